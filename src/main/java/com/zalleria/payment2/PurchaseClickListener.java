/*
 * Handles the purchase button in a fixed order. It first blocks Google Checkout and operator
 * credit in the sandbox environment, then requires the agreement checkbox, then records the chosen
 * method as the last payment. Finally it starts the background task that matches
 * page.selectedMethod, passing the page, a zero marker byte and the page context. If no known
 * method string matches, a task starts only when the gallery's selected item reads as the SMS
 * method.
 */
package com.zalleria.payment2;

import android.content.Context;
import android.util.Log;
import android.view.View;
import com.zalleria.data.ProductDatabase;
import com.zalleria.dialogs.DeviceHelper;
import com.zalleria.dialogs.Logger;
import com.zalleria.dialogs.PaymentHelper;
import com.zalleria.config.AppConfig;
import com.zalleria.config.Environment2;
import com.zalleria.config.PaymentSession;

/**
 * "Purchase" button is pressed
 */
final class PurchaseClickListener implements View.OnClickListener
{
    private PaymentDialog page;

    PurchaseClickListener(PaymentDialog page) { this.page = page; }

    @Override
    public final void onClick(View view) {
        // The sandbox guard runs before the agreement check, so these two methods only log a
        // warning and the click does nothing else, with no message shown to the user.
        if (ProductDatabase.getEnvironment(page.context)
                .equals(Environment2.SANDBOX.name())
                && (page.selectedMethod
                .equals(page.strings.googleCheckoutMethod()) || page.selectedMethod
                .equals(page.strings.operatorCreditMethod()))) {
            Log.w("<< PayKit >>", "This option is not available in Sandbox mode.");
            return;
        }
        // Without agreement the user sees a message, and nothing is saved or started.
        if (!page.agreeCheckBox.isChecked()) {
            Context context = page.context;
            PaymentStrings strings = page.strings;
            DeviceHelper.showMessage(context, strings.agreementRequiredMessage());
            return;
        }
        // The method is saved before dispatch, so it is recorded even if the task later fails or
        // an unmatched method starts nothing.
        ProductDatabase.saveLastPayment(page.context,
                page.selectedMethod);

        Logger.log("selected item", page.paymentGallery
                .getSelectedItemPosition());
        Log.i("<< PayKit >>", "Starting " + page.selectedMethod + "...");
        // Methods are matched by string equality against page.strings in this order, and the first
        // match wins.
        if (page.selectedMethod.equals(page.strings.alipayMethod())) {
            try {
                Log.i("PayKit", "Alipay Payment Starting...");
                if (PaymentHelper.isAlipayInstalled(page.context)) {
                    // When Alipay is reported installed, the Alipay payment task runs directly.
                    new AlipayTask(page, (byte) 0).execute(new Context[]{page.context});
                } else if (AppConfig.getInstance().alipayUpdateRequired
                        && PaymentHelper.isAlipayInstalled(page.context)) {
                    Logger.log("Alipay error",
                            "AliPay package isn't the latest one");
                } else {
                    // Otherwise an update check task runs instead of a payment.
                    new UpdateCheckTask(page, (byte) 0).execute(new Context[]{page.context});
                }
            } catch (Exception ex) {
                // Exceptions from starting the task are logged and not rethrown, and the listener
                // closes nothing.
                ex.getMessage();
                Logger.logException();
            }
        } else if (page.selectedMethod.equals(page.strings.cherryCreditMethod())) {
            try {
                new CherryCreditTask(page, (byte) 0).execute(new Context[]{page.context});
            } catch (Exception ex) {
                ex.getMessage();
                Logger.logException();
            }
        } else if (page.selectedMethod.equals(page.strings.verifyOrderMethod())) {
            new VerifyOrderTask(page, (byte) 0).execute(new Context[]{page.context});
        } else if (page.selectedMethod.equals(page.strings.zongCheckMethod())) {
            // Zong check and Google Checkout record the method in the shared session before their
            // task starts.
            PaymentSession.getInstance().setSelectedMethod(page.strings.zongCheckMethod());
            new ZongCheckTask(page, (byte) 0).execute(new Context[]{page.context});
        } else if (page.selectedMethod.equals(page.strings.zongMethod())) {
            new ZongTask(page, (byte) 0).execute(new Context[]{page.context});
        } else if (page.selectedMethod.equals(page.strings.operatorCreditMethod())) {
            new OperatorCreditTask(page, (byte) 0).execute(new Context[]{page.context});
        } else if (page.selectedMethod.equals(page.strings.googleCheckoutMethod())) {
            PaymentSession.getInstance().setSelectedMethod(page.strings.googleCheckoutMethod());
            // Only Google Checkout also marks the session as confirmed before its task.
            PaymentSession.getInstance().setConfirmed(true);
            new GoogleCheckoutTask(page, (byte) 0).execute(new Context[]{page.context});
        } else {
            PaymentSession paySession = PaymentSession.getInstance();
            // This fallback compares the gallery's selected item text, not selectedMethod, and
            // only the SMS method starts a task.
            if (page.paymentGallery.getSelectedItem().toString()
                    .equals(page.strings.smsMethod())) {
                paySession.setSelectedMethod(page.strings.smsMethod());
                new SmsVerifyTask(page, (byte) 0).execute(new Context[]{page.context});
            }
        }
    }
}
