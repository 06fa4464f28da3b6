package com.zalleria.payment2;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a gallery tile. The tile after the listed methods is "more", which offers the other
 * methods; any other tile selects its method and shows its details.
 */
final class ItemClickListener implements AdapterView.OnItemClickListener {

    private PaymentDialog page;

    ItemClickListener(PaymentDialog page) {
        this.page = page;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        if (position >= this.page.paymentList.size()) {
            this.page.showOptionsDialog(this.page.context, this.page.paymentList);
            return;
        }
        this.page.selectedIndex = position;
        this.page.selectedMethod = (String) this.page.paymentList.get(position);
        this.page.updateSelection();
        this.page.adapter.notifyDataSetChanged();
    }
}
