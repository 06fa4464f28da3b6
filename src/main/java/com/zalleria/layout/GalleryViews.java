package com.zalleria.layout;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds the views of the payment-method tile that ProductGalleryAdapter is building
 */
public final class GalleryViews
{
	/**
	 * These are static, so one set of views is shared by the whole process.
	 */
	public static LinearLayout layout;
	public static RelativeLayout root;
	public static ImageView image;
	public static TextView text;
}
