/*
 * Reads the html value from a PaymentResult on each call, returning an empty string when the key
 * is absent.
 */
package brilezo;

final class HtmlResultParams implements HtmlInfo {

	private PaymentResult result;

	HtmlResultParams(PaymentResult payment_result) {
		result = payment_result;
	}

	@Override
	public final String getHtml() {
		return result.getValue("com.zong.view.result.html");
	}
}
