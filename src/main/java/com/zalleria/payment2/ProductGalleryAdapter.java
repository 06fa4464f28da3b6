package com.zalleria.payment2;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import com.zalleria.dialogs.Logger;
import com.zalleria.dialogs.PaymentHelper;
import com.zalleria.layout.GalleryViews;

/**
 * Feeds the payment-method gallery: one tile per entry in items, plus a trailing "more" tile
 * unless host.noMethodsLeft is set.
 */
final class ProductGalleryAdapter extends BaseAdapter {
    private PaymentDialog host;
    private ArrayList items;

    public ProductGalleryAdapter(PaymentDialog paymentDialog, ArrayList arrayList) {
        this.host = paymentDialog;
        this.items = arrayList;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        // Example: 3 methods give 4 tiles, with position 3 being "more"; with noMethodsLeft they
        // give 3.
        return this.host.noMethodsLeft ? this.items.size() : this.items.size() + 1;
    }

    @Override // android.widget.Adapter
    public final Object getItem(int i) {
        return (String) this.items.get(i);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        return i;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ItemViewHolder itemViewHolder;
        View rowView;
        // No recycled view, so build a 210x120 tile with the image above the text.
        if (view == null) {
            Context context = this.host.context;
            LinearLayout layout = new LinearLayout(context);
            GalleryViews.layout = layout;
            // Ids 101 to 103 are looked up again below to fill the holder; keep them in step.
            GalleryViews.layout.setId(103);
            GalleryViews.root = new RelativeLayout(context);
            Gallery.LayoutParams layoutParams = new Gallery.LayoutParams(210, 120);
            GalleryViews.root.setPadding(1, 0, 1, 0);
            GalleryViews.root.setLayoutParams(layoutParams);
            GalleryViews.layout.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
            GalleryViews.layout.setLayoutParams(layoutParams2);
            ImageView imageView = new ImageView(context);
            GalleryViews.image = imageView;
            GalleryViews.image.setId(102);
            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(210, 0);
            // Height 0 with weight 1 lets the image take whatever height the text leaves.
            layoutParams3.weight = 1.0f;
            GalleryViews.image.setLayoutParams(layoutParams3);
            TextView textView = new TextView(context);
            GalleryViews.text = textView;
            LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(210, LayoutParams.WRAP_CONTENT);
            layoutParams4.weight = 0.0f;
            GalleryViews.text.setLayoutParams(layoutParams4);
            GalleryViews.text.setGravity(Gravity.CENTER);
            GalleryViews.text.setId(101);
            // Black text on a white tile inside a light grey border.
            GalleryViews.text.setTextColor(Color.BLACK);
            GalleryViews.layout.addView(GalleryViews.image);
            GalleryViews.layout.addView(GalleryViews.text);
            GalleryViews.layout.setGravity(Gravity.CENTER);
            GalleryViews.layout.setBackgroundColor(Color.WHITE);
            GalleryViews.root.setBackgroundColor(Color.rgb(230, 230, 230));
            GalleryViews.root.addView(GalleryViews.layout);
            View newView = GalleryViews.root;
            itemViewHolder = new ItemViewHolder(this);
            itemViewHolder.image = (ImageView) newView.findViewById(102);
            itemViewHolder.text = (TextView) newView.findViewById(101);
            itemViewHolder.layout = (LinearLayout) newView.findViewById(103);
            newView.setTag(itemViewHolder);
            // The last position's view gets the tag 555, which replaces the holder.
            if (i == getCount() - 1) {
                newView.setTag(Integer.valueOf(555));
            }
            rowView = newView;
        } else {
            itemViewHolder = (ItemViewHolder) view.getTag();
            rowView = view;
        }
        // For the "more" position items.get(i) throws, and the empty catch skips highlighting
        // there.
        try {
            if (((String) this.items.get(i)).equals(this.host.selectedMethod)) {
                itemViewHolder.layout.setBackgroundColor(Color.rgb(224, 242, 169));
                this.host.contentView = rowView;
            }
        } catch (Exception e) {
        }
        // Default for a first-time user: with nothing selected, position 0 is highlighted.
        // Clearing active makes this happen only once.
        if (i == 0 && this.host.active && this.host.selectedMethod.equals(""))
        {
            itemViewHolder.layout.setBackgroundColor(Color.rgb(224, 242, 169));
            this.host.contentView = rowView;
            Logger.log("Process selected for ", "First time user");
            this.host.active = false;
        }
        // Moves the highlight to pendingMethod. contentView, the tile highlighted before, must
        // already be set, because it is reset to white first.
        if (i < this.items.size() && ((String) this.items.get(i)).equals(this.host.pendingMethod)) {
            this.host.contentView.findViewById(103).setBackgroundColor(Color.WHITE);
            itemViewHolder.layout.setBackgroundColor(Color.rgb(224, 242, 169));
            this.host.contentView = rowView;
            this.host.selectedMethod = this.host.pendingMethod;
            this.host.selectMethod(this.host.selectedMethod);
        }
        // Same as i < items.size(): a real method tile.
        if (i < getCount() - (this.host.noMethodsLeft ? 0 : 1)) {
            if (((String) this.items.get(i)).equals(this.host.strings.getOperatorMethod()) || ((String) this.items.get(i)).equals(this.host.strings.getAltOperatorMethod())) {
                // Operator methods show the carrier prefix and the carrier name.
                itemViewHolder.text.setText(this.host.strings.getCarrierPrefix() + PaymentHelper.getCarrierName(this.host.context));
                itemViewHolder.text.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.text.setVisibility(View.GONE);
            }
            itemViewHolder.image.setImageDrawable(this.host.getMethodIcon((String) this.items.get(i)));
        } else if (!this.host.noMethodsLeft) {
            // The "more" tile shows its icon only.
            itemViewHolder.text.setVisibility(View.GONE);
            itemViewHolder.image.setImageDrawable(PaymentHelper.loadDrawable(this.host.context, "com/move/drawableresource/more.png"));
        } else {
            rowView.setTag(Integer.valueOf(555));
        }
        return rowView;
    }
}
