package com.zalleria.payment2;

import android.view.View;

import com.zalleria.config.ConfigStore;
import com.zalleria.payment.ZalleRiaMainActivity;

/**
 * The restore button (905): closes the page and checks the purchase with the server again. A
 * product bought before comes back as already purchased (result 10); otherwise the payment page
 * opens anew.
 */
final class RestoreClickListener implements View.OnClickListener {

    private PaymentDialog page;

    RestoreClickListener(PaymentDialog page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        this.page.dismiss();
        // The page belongs to the purchase activity, which runs the check.
        ((ZalleRiaMainActivity) this.page.context).checkPurchase(ConfigStore.getInstance().getProductId());
    }
}
