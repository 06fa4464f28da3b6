package com.zalleria.payment2;

import android.content.DialogInterface;

import java.util.ArrayList;

/**
 * A choice in the "more" dialog: the chosen method joins the gallery's list and leaves the
 * choices. The adapter then highlights and selects it as pendingMethod.
 */
final class OptionSelectListener implements DialogInterface.OnClickListener {

    private PaymentDialog page;
    private ArrayList list;

    OptionSelectListener(PaymentDialog page, ArrayList list) {
        this.page = page;
        this.list = list;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final String method = (String) this.page.availableList.get(which);
        this.list.add(method);
        this.page.pendingMethod = method;
        // Drops the method from availableList, and marks when no choice is left.
        this.page.filterMethods();
        dialog.dismiss();
        this.page.adapter.notifyDataSetChanged();
        this.page.paymentGallery.setSelection(this.list.indexOf(method));
    }
}
