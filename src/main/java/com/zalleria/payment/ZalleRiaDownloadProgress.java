package com.zalleria.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalleria.config.AppConfig;
import com.zalleria.config.Environment2;
import com.zalleria.data.ProductDatabase;
import com.zalleria.dialogs.Logger;
import com.zalleria.dialogs.PaymentHelper;
import com.zalleria.dialogs.PurchaseItem;
import com.zalleria.layout.HeaderBarBuilder;
import com.zalleria.layout.LocaleResolver;
import com.zalleria.strings.LocalizedStrings;

import java.util.Date;

public class ZalleRiaDownloadProgress extends Activity {

    private LinearLayout buttonLayout = null;
    private LinearLayout contentLayout = null;
    private LinearLayout headerLayout = null;
    private LinearLayout infoLayout = null;
    static TextView percentageLabel = null;
    private TextView nameLabel = null;
    private TextView dateLabel = null;
    static Button primaryButton = null;
    private Button secondaryButton = null;
    private RelativeLayout rootLayout;
    static ProgressBar progressBar = null;
    private ImageView imageViewSandbox;

    LocalizedStrings strings;
    Context context = null;
    PurchaseItem download = null;
    Handler handler = new Handler();

    final Runnable watchTask = new DownloadProgressRunnable(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.strings = LocaleResolver.resolve(getResources().getConfiguration().locale);
        this.context = this;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.buttonLayout = new LinearLayout(this.context);
        this.contentLayout = new LinearLayout(this.context);
        this.infoLayout = new LinearLayout(this.context);
        percentageLabel = new TextView(this.context);
        this.nameLabel = new TextView(this.context);
        this.dateLabel = new TextView(this.context);
        primaryButton = new Button(this.context);
        this.secondaryButton = new Button(this.context);
        float scaleFactor = PaymentHelper.getScaleFactor((Activity) this.context);
        rootLayout = new RelativeLayout(this.context);
        RelativeLayout.LayoutParams lpParent = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        rootLayout.setLayoutParams(lpParent);
        imageViewSandbox = new ImageView(this.context);
        Drawable imgSandbox = PaymentHelper.loadDrawable(this.context, "com/move/drawableresource/streammediasandbox.png");
        imageViewSandbox.setImageDrawable(imgSandbox);
        RelativeLayout.LayoutParams lpSandbox = new RelativeLayout.LayoutParams((int) (126.0f * scaleFactor), (int) (80.0f * scaleFactor));
        lpSandbox.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lpSandbox.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        imageViewSandbox.setLayoutParams(lpSandbox);
        imageViewSandbox.setId(206);

        this.contentLayout.setOrientation(LinearLayout.VERTICAL);
        this.contentLayout.setBackgroundColor(Color.argb(200, 226, 226, 226));
        this.contentLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        headerLayout = HeaderBarBuilder.buildHeader((Activity) this.context);
        headerLayout.setPadding(0, 0, 0, 0);
        this.infoLayout.setOrientation(LinearLayout.VERTICAL);
        this.infoLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1.0f));
        this.infoLayout.setPadding((int) (10.0f * scaleFactor), 0, (int) (10.0f * scaleFactor), 0);

        percentageLabel.setId(100);
        percentageLabel.setTextColor(Color.BLACK);
        LinearLayout.LayoutParams p_text = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        p_text.setMargins(0, (int) (5.0f * scaleFactor), 0, (int) (5.0f * scaleFactor));
        percentageLabel.setLayoutParams(p_text);

        this.nameLabel.setTextColor(Color.BLACK);
        this.nameLabel.setId(101);
        this.nameLabel.setLayoutParams(p_text);
        this.dateLabel.setTextColor(Color.BLACK);
        this.dateLabel.setId(102);
        this.dateLabel.setLayoutParams(p_text);

        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        llp.setMargins((int) (15.0f * scaleFactor), (int) (15.0f * scaleFactor), (int) (15.0f * scaleFactor), (int) (scaleFactor * 15.0f));
        this.buttonLayout.setLayoutParams(llp);
        this.buttonLayout.setWeightSum(2.0f);

        primaryButton.setId(103);
        primaryButton.setText(this.strings.getPrimaryLabel());
        primaryButton.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
        this.secondaryButton.setId(104);
        this.secondaryButton.setText(this.strings.getSecondaryLabel());
        this.secondaryButton.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));

        progressBar = new ProgressBar(this.context, null, android.R.attr.progressBarStyleHorizontal);

        this.buttonLayout.addView(this.secondaryButton);
        this.buttonLayout.addView(primaryButton);

        this.infoLayout.addView(this.nameLabel);
        this.infoLayout.addView(this.dateLabel);
        this.infoLayout.addView(progressBar);
        this.infoLayout.addView(percentageLabel);
        this.contentLayout.addView(headerLayout);
        this.contentLayout.addView(this.infoLayout);
        this.contentLayout.addView(this.buttonLayout);

        rootLayout.addView(this.contentLayout);
        rootLayout.addView(imageViewSandbox);

        setContentView(rootLayout);
        Intent intent = getIntent();
        int ID = intent.getIntExtra("notificationID", 0);
        if (AppConfig.getInstance().downloads != null) {
            this.download = (PurchaseItem) AppConfig.getInstance().downloads.get(ID);
        } else {
            this.download = new PurchaseItem("", intent.getStringExtra("apkName"), ID);
            this.download.setTimeStarted(intent.getLongExtra("timeStarted", new Date().getTime()));
            this.download.setDownloadPercentage(intent.getIntExtra("downloadPercentage", 100));
        }
        ProductDatabase db = new ProductDatabase();
        if (!db.getEnvironment(this).trim().equalsIgnoreCase(Environment2.SANDBOX.name())) {
            imageViewSandbox = (ImageView) findViewById(206);
            imageViewSandbox.setVisibility(View.GONE);
        }
        this.handler.post(this.watchTask);
        this.nameLabel.setText(this.strings.getNameLabel() + ": " + this.download.getName());
        this.dateLabel.setText(this.strings.getDateLabel() + ": " + this.download.getTimeStarted().toLocaleString());
        primaryButton.setOnClickListener(new CancelDownloadListener(this));
        this.secondaryButton.setOnClickListener(new CloseDownloadListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                this.handler.removeCallbacks(this.watchTask);
                Logger.log("Removing ", "call back");
            } catch (Exception e) {
                Logger.log("error in handler", e.getMessage() + " ");
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        try {
            this.handler.removeCallbacks(this.watchTask);
            Logger.log("Removing ", "call back");
        } catch (Exception e) {
            Logger.log("error in handler", e.getMessage() + " ");
        }
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        this.handler.post(this.watchTask);
    }
}
