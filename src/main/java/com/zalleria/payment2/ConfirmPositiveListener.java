package com.zalleria.payment2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.zalleria.config.AppConfig;
import com.zalleria.dialogs.Logger;

/**
 * "Download" in the Alipay update prompt (showConfirmDialog): opens the update address that
 * UpdateCheckTask stored in AppConfig.updateUrl.
 */
final class ConfirmPositiveListener implements DialogInterface.OnClickListener {

    private Context context;

    ConfirmPositiveListener(PaymentDialog page, Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            this.context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(AppConfig.getInstance().updateUrl)));
        } catch (Exception e) {
            // No address, or nothing on the device can open it.
            Logger.log("Error in Alipay update", e.getMessage());
        }
    }
}
