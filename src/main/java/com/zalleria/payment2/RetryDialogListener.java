/*
 * When the retry button is pressed, it dismisses the verifying task's payment page and clears the
 * static retry flag and the activity state. It then asks the task's helper to retry with the page
 * context.
 */
package com.zalleria.payment2;

import android.content.DialogInterface;
import com.zalleria.dialogs.DeviceHelper;
import com.zalleria.state.ActivityState;

// Button listener of the retry dialog shown by VerifyOrderTask
final class RetryDialogListener implements DialogInterface.OnClickListener
{
	private VerifyOrderTask task;

	RetryDialogListener(VerifyOrderTask task) { this.task = task; }
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		task.page.dismiss();
		task.page.dismiss();
		DeviceHelper.retryRequired = false;
		ActivityState.value = 0;
		task.helper.retry(task.page.context);
	}

}
