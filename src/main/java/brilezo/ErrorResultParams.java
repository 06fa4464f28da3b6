/*
 * Reads a PaymentResult's error code, fbErrorCode and order id on each call, returning an empty
 * string for any missing key.
 */
package brilezo;

final class ErrorResultParams implements ErrorInfo {

	private PaymentResult result;

	ErrorResultParams(PaymentResult payment_result) {
		result = payment_result;
	}

	@Override
	public final String getErrorCode() {
		return result.getValue("com.zong.view.result.error.param.errorCode");
	}

	@Override
	public final String getFbErrorCode() {
		return result.getValue("com.zong.view.result.error.param.fbErrorCode");
	}

	@Override
	public final String getOrderId() {
		return result.getValue("com.zong.view.result.error.param.orderId");
	}

	@Override
	public final boolean isCodeOne() {
		return "1".equals(getErrorCode());
	}

	@Override
	public final boolean isCodeZero() {
		return "0".equals(getErrorCode());
	}
}
