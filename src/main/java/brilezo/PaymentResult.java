/*
 * Carries a payment outcome as a success flag, an int status and a ContentValues map, and moves it
 * through a Parcel. The five views built with this instance read the map on demand, so later puts,
 * including values restored from a Parcel, show through them. toIntent turns the result into
 * Intent extras and picks the extra set from the success flag and the source key.
 */
package brilezo;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class PaymentResult implements Parcelable {

	public static final Parcelable.Creator<PaymentResult> CREATOR = new PaymentResultCreator();
	private final transient CodeLabelInfo codeLabel = new CodeLabelParams(this);
	private final transient HtmlInfo htmlParams = new HtmlResultParams(this);
	private final transient SuccessInfo successInfo = new SuccessInfoParams(this);
	private final transient SuccessResultInfo successParams = new SuccessResultParams(this);
	private final transient ErrorInfo errorParams = new ErrorResultParams(this);
	private Boolean success;
	private int status;
	ContentValues values;

	public PaymentResult() {
		this(new ContentValues());
	}

	public PaymentResult(ContentValues values) {
		this.values = values;
	}

	PaymentResult(Parcel parcel) {
		this(parcel, (byte) 0);
	}

	/**
	 * Reads fields in the order writeToParcel writes them: string, int, parcelable. parseBoolean
	 * gives false for any string other than "true" in any letter case.
	 */
	private PaymentResult(Parcel parcel, byte byte0) {
		success = Boolean.parseBoolean(parcel.readString());
		status = parcel.readInt();
		values = (ContentValues) parcel.readParcelable(getClass().getClassLoader());
	}

	/**
	 * A missing key gives "" rather than null. A key present with a null value still gives null
	 * through getAsString.
	 */
	String getValue(String key) {
		return values.containsKey(key) ? values.getAsString(key) : "";
	}

	public final void setStatus(int status) {
		this.status = status;
	}

	public final void setSuccess(Boolean success) {
		this.success = success;
	}

	/**
	 * Also sets the source to cancel, so toIntent on a non-success result takes the last branch.
	 * For example, setError("E1", "Busy") yields errorCode "E1", errorLabel "Busy" and errorType
	 * 2.
	 */
	public final void setError(String code, String label) {
		values.put("com.zong.view.result.source", "com.zong.result.source.cancel");
		values.put("com.zong.view.result.error.param.code", code);
		values.put("com.zong.view.result.error.param.label", label);
	}

	public final boolean isSuccess() {
		return success;
	}

	public final int getStatus() {
		return status;
	}

	public final Intent toIntent() {
		Intent intent = new Intent();
		if (success) {
			// credits and orderId are added only for the fb.success source. The remaining extras
			// are added on every success, with false or 0 for absent keys.
			if ("com.zong.result.source.fb.success".equals(getValue("com.zong.view.result.source"))) {
				intent.putExtra("credits", successParams.getCredits());
				intent.putExtra("orderId", successParams.getOrderId());
			}
			intent.putExtra("isPartial", successInfo.isPartial());
			intent.putExtra("isMMT", successInfo.isMMT());
			intent.putExtra("isMMO", successInfo.isMMO());
			intent.putExtra("isOneClick", successInfo.isOneClick());
			intent.putExtra("nbMT", successInfo.getNbMMT());
			intent.putExtra("billedAmount", successInfo.getBilledAmount());
			intent.putExtra("priceAmount", successInfo.getPriceAmount());
			intent.putExtra("outPayPref", successInfo.getOutPayPref());
			intent.putExtra("outPayUSD", successInfo.getOutPayUSD());
		} else if ("com.zong.result.source.fb.error".equals(getValue("com.zong.view.result.source"))) {
			// Here errorLabel carries the fbErrorCode value. errorType is 100 for code "0", 101
			// for "1", and left out otherwise.
			intent.putExtra("orderId", errorParams.getOrderId());
			intent.putExtra("errorCode", errorParams.getErrorCode());
			intent.putExtra("errorLabel", errorParams.getFbErrorCode());
			if (errorParams.isCodeZero()) {
				intent.putExtra("errorType", 100);
			} else if (errorParams.isCodeOne()) {
				intent.putExtra("errorType", 101);
			}
		} else {
			intent.putExtra("errorCode", codeLabel.getCode());
			intent.putExtra("errorLabel", codeLabel.getLabel());
			// errorType is 0, 1 or 2 for the error, halt or cancel source; any other source,
			// including none, leaves errorType out.
			if ("com.zong.result.source.error".equals(getValue("com.zong.view.result.source"))) {
				intent.putExtra("errorType", 0);
			} else if ("com.zong.result.source.halt".equals(getValue("com.zong.view.result.source"))) {
				intent.putExtra("errorType", 1);
			} else if ("com.zong.result.source.cancel".equals(getValue("com.zong.view.result.source"))) {
				intent.putExtra("errorType", 2);
			}
		}
		return intent;
	}

	public final HtmlInfo getHtmlParams() {
		return htmlParams;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	public final SuccessInfo getSuccessInfo() {
		return successInfo;
	}

	public final CodeLabelInfo getCodeLabel() {
		return codeLabel;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(success.toString());
		parcel.writeInt(status);
		parcel.writeParcelable(values, flags);
	}
}
