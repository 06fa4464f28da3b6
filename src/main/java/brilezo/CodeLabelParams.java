/*
 * Reads the error code and label from a PaymentResult's values on each call; a missing key yields
 * an empty string.
 */
package brilezo;

final class CodeLabelParams implements CodeLabelInfo {

	private PaymentResult result;

	CodeLabelParams(PaymentResult payment_result) {
		result = payment_result;
	}

	@Override
	public final String getCode() {
		return result.getValue("com.zong.view.result.error.param.code");
	}

	@Override
	public final String getLabel() {
		return result.getValue("com.zong.view.result.error.param.label");
	}
}
