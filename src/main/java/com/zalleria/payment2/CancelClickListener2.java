package com.zalleria.payment2;

import android.app.Activity;
import android.view.View;
import com.zalleria.dialogs.Logger;
import com.zalleria.dialogs.PaymentHelper;
import com.zalleria.state.ActivityState;

/**
 * "Cancel" button is pressed: resets the activity state and closes the payment page
 */
final class CancelClickListener2 implements View.OnClickListener
{
	private PaymentDialog page;

	CancelClickListener2(PaymentDialog page) { this.page = page; }

	@Override
	public final void onClick(View view) {
		try {
			// The shared activity state is cleared before closing. page.context must be an
			// Activity; if it isn't, the cast fails and the error is only logged.
			ActivityState.value = 0;
			PaymentHelper.finishAfterPayment((Activity) page.context, page);
		} catch (Exception e) {
			Logger.log("cancel btn", e.getMessage());
		}
	}
}
