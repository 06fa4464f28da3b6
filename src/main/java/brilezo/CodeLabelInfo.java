package brilezo;

/**
 * The error code and label of a payment result.
 */
public interface CodeLabelInfo {

    String getCode();

    String getLabel();
}
