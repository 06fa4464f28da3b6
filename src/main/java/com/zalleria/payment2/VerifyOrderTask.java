/*
 * Verifies a payment on a worker thread using a fresh DeviceHelper while a progress dialog is
 * shown. Success clears the stored order id and token and continues to payment. Failure with the
 * static retry flag set offers a retry dialog, and any other failure shows the helper's error.
 */
package com.zalleria.payment2;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;
import com.zalleria.dialogs.DeviceHelper;
import com.zalleria.dialogs.PaymentHelper;
import com.zalleria.config.PurchaseState;

/**
 * Verifies the payment in the background and then continues, offers a retry or shows the error
 */
final class VerifyOrderTask extends AsyncTask
{
	private Context context;
	private ProgressDialog progressDialog;

	PaymentDialog page;
	DeviceHelper helper;
	
	private VerifyOrderTask(PaymentDialog page) {
		this.page = page;
		progressDialog = PaymentHelper.createProgressDialog(page.context);
	}

	VerifyOrderTask(PaymentDialog page, byte marker) {
		this(page);
	}

	private Boolean checkPayment(Context... param) {

		try {
			Looper.prepare();
		} catch (Exception e) {
		}
		context = param[0];
		// The helper is created here and kept in a field, so onPostExecute and RetryDialogListener
		// use the same helper and its error state.
		helper = new DeviceHelper(context);
		return helper.verifyPayment(context);
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return checkPayment((Context[]) params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		Boolean status = (Boolean) result;

		progressDialog.dismiss();
		if (status) {
			// These values are cleared only on success; both failure branches leave them as they
			// are.
			PurchaseState.getInstance().orderId = "";
			PurchaseState.getInstance().token = "";

            PaymentHelper.checkUserAndPay(page.context, page);

		} else if (!status && DeviceHelper.retryRequired) {
			// The dialog is built with the context passed to execute, and the page stays open
			// until the user presses retry.
			AlertDialog alertDialog = new AlertDialog.Builder(context).create();
			alertDialog.setMessage(page.strings.retryMessage());
			alertDialog.setButton(page.strings.retryButtonText(),
					new RetryDialogListener(this));
			alertDialog.show();
			alertDialog.setCancelable(false);
		} else {
			page.dismiss();
			String errorMsg = helper.getErrorMessage();
			int errorCode = helper.getErrorCode();
			PaymentHelper.showErrorDialog(context, errorMsg, errorCode);
		}
	}

	@Override
	protected final void onPreExecute() {
		progressDialog.show();
	}
}
