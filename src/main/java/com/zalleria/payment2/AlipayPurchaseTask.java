/*
 * Completes the Alipay purchase on a worker thread while a progress dialog is shown. Back on the
 * UI thread, success consumes the purchase for consumable products and continues to the user check
 * and payment step, while failure shows the helper's error message. The byte constructor only
 * delegates to the private one.
 */
package com.zalleria.payment2;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Looper;
import com.zalleria.dialogs.Logger;
import com.zalleria.dialogs.PaymentHelper;
import com.zalleria.config.ConfigStore;

/**
 * Completes the Alipay purchase in the background and reports the result
 */
final class AlipayPurchaseTask extends AsyncTask
{
	private PaymentDialog page;
	private ProgressDialog progressDialog;

	private AlipayPurchaseTask(PaymentDialog page) {
		this.page = page;
		progressDialog = PaymentHelper.createProgressDialog(page.context);
	}

	AlipayPurchaseTask(PaymentDialog page, byte marker) {
		this(page);
	}

	private Boolean runPurchase() {

		try {
			// AsyncTask reuses pool threads, and a second prepare on a thread that already has a
			// Looper throws; that exception is swallowed so the purchase still runs.
			Looper.prepare();
		} catch (Exception e) {
		}
		return page.deviceHelper.completeAlipayPurchase(page.context);
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return runPurchase();
	}

	@Override
	protected final void onPostExecute(Object result) {
		Boolean status = (Boolean) result;
		progressDialog.dismiss();
		if (status) {
			if (ConfigStore.getInstance().getProductType()
					.equals("CONSUMABLE")) {
				page.deviceHelper.consumePurchase(page.context);

			}
			Logger.log("Alipay Purchase success", "AliPay Purchase Success");

            PaymentHelper.checkUserAndPay(page.context, page);

		} else {
			String errorMsg = page.deviceHelper.getErrorMessage();
			PaymentHelper.showMessageDialog(page.context, errorMsg);
		}
		// This runs after both branches, so the page closes even when an error dialog has just
		// been shown.
		page.dismiss();
		super.onPostExecute(result);
	}

	@Override
	protected final void onPreExecute() {
		progressDialog.show();
		super.onPreExecute();
	}
}
