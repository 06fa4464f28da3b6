package brilezo;

/**
 * The page a payment result carries.
 */
public interface HtmlInfo {

    String getHtml();
}
