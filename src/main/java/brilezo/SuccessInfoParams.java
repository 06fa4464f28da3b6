/*
 * Exposes the success fields of a PaymentResult, reading its values on every call. String getters
 * go through getValue and give an empty string for a missing key. Flag and number getters check
 * for the key first and fall back to false, 0 or 0.0, leaving conversion of a stored value to
 * ContentValues. PaymentResult.toIntent copies the flags and amounts from this view into Intent
 * extras.
 */
package brilezo;

final class SuccessInfoParams implements SuccessInfo {

	private PaymentResult result;

	SuccessInfoParams(PaymentResult paymentResult) {
		result = paymentResult;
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
		// The conditional's Boolean result is unboxed to the primitive return; with no isMMT key,
		// for example, the method returns false.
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
		// Feeds the nbMT extra in toIntent; an absent key gives 0.
		return result.values.containsKey("com.zong.view.result.success.param.nbMMT") ?
			   result.values.getAsInteger("com.zong.view.result.success.param.nbMMT") : Integer.valueOf(0);
	}

	@Override
	public final float getBilledAmount() {
		// An absent key gives 0.0F; a stored Float 2.5 is returned as 2.5.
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
		// Read into the outPayUSD extra on success, with the same 0.0F fallback.
		return result.values.containsKey("com.zong.view.result.success.param.outPayUSD") ?
			   result.values.getAsFloat("com.zong.view.result.success.param.outPayUSD") : Float.valueOf(0.0F);
	}
}
