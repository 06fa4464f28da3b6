package com.zalleria.payment;

import android.widget.Toast;

import com.zalleria.layout.LocaleResolver;
import com.zalleria.strings.LocalizedStrings;

final class ToastTask implements Runnable {
    private Services services = null;

    ToastTask(Services services) {
        this.services = services;
    }

    @Override
    public final void run() {
        LocalizedStrings strings = LocaleResolver.resolve(this.services.getResources().getConfiguration().locale);
        Toast.makeText(this.services.getApplicationContext(), strings.getToastMessage(), Toast.LENGTH_SHORT).show();
    }
}
