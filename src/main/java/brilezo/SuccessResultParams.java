/*
 * Exposes the same success keys as SuccessInfoParams plus orderId and credits. It reads a
 * PaymentResult's values on each call with the same defaults: an empty string for missing text
 * keys, and false, 0 or 0.0 for missing flags and numbers. Because both views read identical keys,
 * they return identical values for shared getters on the same result. Within PaymentResult, only
 * getCredits and getOrderId of this view are read, and only when the source is fb.success.
 */
package brilezo;

final class SuccessResultParams implements SuccessResultInfo {

	private PaymentResult result;

	SuccessResultParams(PaymentResult paymentResult) {
		result = paymentResult;
	}

	@Override
	public final String getOrderId() {
		// Reads the success-side orderId key, which is separate from the error-side orderId that
		// ErrorResultParams reads.
		return result.getValue("com.zong.view.result.success.param.orderId");
	}

	@Override
	public final String getCredits() {
		// Returned as the stored text and not parsed; toIntent puts it in the credits extra as a
		// String.
		return result.getValue("com.zong.view.result.success.param.credits");
	}

	@Override
	public final String getTitle() {
		return result.getValue("com.zong.view.result.success.param.title");
	}

	@Override
	public final String getSms() {
		return result.getValue("com.zong.view.result.success.param.sms");
	}

	@Override
	public final String getHelp() {
		return result.getValue("com.zong.view.result.success.param.help");
	}

	@Override
	public final String getDescription() {
		return result.getValue("com.zong.view.result.success.param.description");
	}

	@Override
	public final String getCharge() {
		return result.getValue("com.zong.view.result.success.param.charge");
	}

	@Override
	public final boolean isMMT() {
		// A missing key gives false; the Boolean from the conditional is unboxed on return.
		return result.values.containsKey("com.zong.view.result.success.param.isMMT") ?
				result.values.getAsBoolean("com.zong.view.result.success.param.isMMT") : Boolean.valueOf(false);
	}

	@Override
	public final boolean isMMO() {
		return result.values.containsKey("com.zong.view.result.success.param.isMMO") ?
				result.values.getAsBoolean("com.zong.view.result.success.param.isMMO") : Boolean.valueOf(false);
	}

	@Override
	public final boolean isOneClick() {
		return result.values.containsKey("com.zong.view.result.success.param.isOneClick") ?
				result.values.getAsBoolean("com.zong.view.result.success.param.isOneClick") : Boolean.valueOf(false);
	}

	@Override
	public final boolean isPartial() {
		return result.values.containsKey("com.zong.view.result.success.param.isPartial") ?
				result.values.getAsBoolean("com.zong.view.result.success.param.isPartial") : Boolean.valueOf(false);
	}

	@Override
	public final int getNbMMT() {
		// A missing key gives 0; a stored Integer 3 returns 3.
		return result.values.containsKey("com.zong.view.result.success.param.nbMMT") ?
				result.values.getAsInteger("com.zong.view.result.success.param.nbMMT") : Integer.valueOf(0);
	}

	@Override
	public final float getBilledAmount() {
		// A missing key gives 0.0F.
		return result.values.containsKey("com.zong.view.result.success.param.billedAmount") ?
				result.values.getAsFloat("com.zong.view.result.success.param.billedAmount") : Float.valueOf(0.0F);
	}

	@Override
	public final float getPriceAmount() {
		return result.values.containsKey("com.zong.view.result.success.param.priceAmount") ?
				result.values.getAsFloat("com.zong.view.result.success.param.priceAmount") : Float.valueOf(0.0F);
	}

	@Override
	public final float getOutPayPref() {
		return result.values.containsKey("com.zong.view.result.success.param.outPayPref") ?
				result.values.getAsFloat("com.zong.view.result.success.param.outPayPref") : Float.valueOf(0.0F);
	}

	@Override
	public final float getOutPayUSD() {
		return result.values.containsKey("com.zong.view.result.success.param.outPayUSD") ?
				result.values.getAsFloat("com.zong.view.result.success.param.outPayUSD") : Float.valueOf(0.0F);
	}
}
