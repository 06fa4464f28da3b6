package com.zalleria.payment2;

import android.view.View;

/**
 * Shows the payment list again and hides the detail view
 */
final class ReturnToListListener implements View.OnClickListener
{
	private PaymentDialog page;

	ReturnToListListener(PaymentDialog page) { this.page = page; }

	@Override
	public final void onClick(View view) {
		// The gallery is shown and the detail view hidden. The adapter refresh makes the list
		// redraw.
		page.paymentGallery.setVisibility(View.VISIBLE);
		page.detailLayout.setVisibility(View.GONE);
		page.adapter.notifyDataSetChanged();
	}
}
