/*
 * Handles the reset confirmation buttons. The positive button points the settings manager at the
 * settings screen and runs a ResetTask with it; any other button does nothing.
 */
package com.zalleria.payment;

import android.content.Context;
import android.content.DialogInterface;

import com.zalleria.dialogs.ResetTask;
import com.zalleria.dialogs.SettingsManager;

final class SettingDialogClickListener implements DialogInterface.OnClickListener {

    SettingDialogClickListener(SettingItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE: {
                SettingsManager mgr = SettingsManager.getInstance();
                // The context must be set before the task starts, because the same context is
                // passed into execute.
                mgr.context = this.parent.settings;
                new ResetTask(mgr, (byte) 0).execute(new Context[] {
                        mgr.context
                });
                break;
            }
        }
    }

    private SettingItemClickListener parent;
}
