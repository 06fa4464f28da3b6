package com.zalleria.widget.carousel;

import android.content.Context;
import android.widget.Gallery;

/**
 * The horizontal strip of payment-method tiles in the payment page (id 501). PaymentDialog drives
 * it as a Gallery: adapter, spacing, selection and item clicks.
 */
public class ImageCarousel extends Gallery {

    public ImageCarousel(Context context) {
        super(context);
    }
}
