package com.zalleria.payment2;

import android.view.View;

/**
 * The terms text (402) beside the agreement box: tapping it ticks or unticks the box.
 */
final class PriceClickListener implements View.OnClickListener {

    private PaymentDialog page;

    PriceClickListener(PaymentDialog page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        this.page.agreeCheckBox.setChecked(!this.page.agreeCheckBox.isChecked());
    }
}
