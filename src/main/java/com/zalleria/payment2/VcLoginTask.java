package com.zalleria.payment2;

import android.app.Activity;
import android.content.DialogInterface;

import com.zalleria.config.PurchaseState;
import com.zalleria.dialogs.DeviceHelper;
import com.zalleria.dialogs.PaymentHelper;

/**
 * Posted when virtual credit is selected without a VC login: the account login opens over the
 * payment page. Afterwards a fresh payment page takes the saved VC selection up again when there
 * is a VC order to pay; without one the purchase ends, as the page itself does on coming back
 * from the VC screen.
 */
final class VcLoginTask implements Runnable, DialogInterface.OnDismissListener {

    private PaymentDialog page;

    VcLoginTask(PaymentDialog page) {
        this.page = page;
    }

    @Override
    public final void run() {
        AccountDialog login = new AccountDialog(this.page.context);
        login.setOnDismissListener(this);
        login.show();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        final Activity activity = (Activity) this.page.context;
        if (PurchaseState.getInstance().pendingOrderId.trim().equals("") || !DeviceHelper.isVcAvailable()) {
            DeviceHelper.screenState = "";
            PaymentHelper.finishAfterPayment(activity, this.page);
        } else {
            PaymentHelper.showPaymentDialog(activity, this.page);
        }
    }
}
