package com.zalleria.payment2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Formatter;

/**
 * Holds a gallery tile's views, so a recycled tile skips findViewById.
 */
public class ItemViewHolder {
    public TextView text;
    public ImageView image;
    public LinearLayout layout;

    public ItemViewHolder(ProductGalleryAdapter adapter) {}

    /**
     * SHA-1 of the UTF-8 bytes as lowercase hex: 20 bytes give 40 characters.
     */
    public static String sha1Hex(String to_encrypt) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("SHA-1");
        byte[] bytes = to_encrypt.getBytes("UTF-8");
        md.update(bytes, 0, bytes.length);
        byte[] sha1hash = md.digest();
        Formatter formatter = new Formatter();
        for (byte b : sha1hash) {
            // %02x prints each byte as two unsigned digits: 10 becomes "0a" and -1 becomes "ff".
            formatter.format("%02x", b);
        }
        return formatter.toString();
    }
}
