package com.zalleria.payment;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.zalleria.dialogs.PaymentHelper;
import com.zalleria.layout.LocaleResolver;
import com.zalleria.strings.LocalizedStrings;

public class ZalleRiaUserDashboard extends TabActivity 
{
	private TabHost tabHost;
    private LinearLayout tabLayout;
    private FrameLayout contentFrame;
    private TabWidget tabWidget;
    private Intent tabIntent;
    private TabHost.TabSpec tabSpec;    
    
    private LocalizedStrings texts;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        texts = LocaleResolver.resolve(getResources().getConfiguration().locale);
    	
        tabHost = new TabHost(this,null);
        tabHost.setId(android.R.id.tabhost);
       
        FrameLayout.LayoutParams relParam=new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.FILL_PARENT,
        FrameLayout.LayoutParams.FILL_PARENT);
        tabHost.setLayoutParams(relParam);
          
        tabLayout = new LinearLayout(this);
        tabLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams relParam1= new LinearLayout.LayoutParams(
        		LinearLayout.LayoutParams.FILL_PARENT,
        		LinearLayout.LayoutParams.FILL_PARENT);
        tabLayout.setLayoutParams(relParam1);

        contentFrame = new FrameLayout(this);
        contentFrame.setId(android.R.id.tabcontent);
        FrameLayout.LayoutParams relParam2= new FrameLayout.LayoutParams(
        		FrameLayout.LayoutParams.FILL_PARENT,
        		FrameLayout.LayoutParams.FILL_PARENT);
        contentFrame.setLayoutParams(relParam2);

        tabWidget = new TabWidget(this);
        tabWidget.setId(android.R.id.tabs);
        LinearLayout.LayoutParams relParam3= new LinearLayout.LayoutParams(
        		LinearLayout.LayoutParams.FILL_PARENT,
        		LinearLayout.LayoutParams.WRAP_CONTENT);
        tabWidget.setLayoutParams(relParam3);

        tabLayout.addView(tabWidget);
        tabLayout.addView(contentFrame);

        tabHost.addView(tabLayout);        
        setContentView(tabHost);
        
        tabHost = getTabHost();
      
       //for tab 1
       tabIntent = new Intent().setClass(this, ZalleRiaMyAccount.class);
       float d=PaymentHelper.getDisplayDensity(this);
       Drawable icon;
       
       if(d==1.5)//hdpi display
       {
    	   icon=PaymentHelper.loadDrawable(ZalleRiaUserDashboard.this,"com/move/drawableresource/streammedia_my_account.png");    
       }
       else //mdpi display
       {
          icon=PaymentHelper.loadDrawable(ZalleRiaUserDashboard.this,"com/move/drawableresource/streammedia_my_account_mdpi.png");    
       }
         
       tabSpec = tabHost.newTabSpec("My Account").setIndicator(texts.getMyAccountTabName(),icon).setContent(tabIntent);
       tabHost.addTab(tabSpec);
         
      //for tab 2
       tabIntent = new Intent().setClass(this, ZalleRiaUserSetting.class);
       if(d==1.5)
       {
       icon=PaymentHelper.loadDrawable(ZalleRiaUserDashboard.this,"com/move/drawableresource/streammedia_setting.png");    
       }
       else
       {
       icon=PaymentHelper.loadDrawable(ZalleRiaUserDashboard.this,"com/move/drawableresource/streammedia_setting_mdpi.png"); 
       }
       tabSpec = tabHost.newTabSpec("Settings").setIndicator(texts.getSettingsTabName(),icon).setContent(tabIntent);
       tabSpec.setContent(tabIntent);
       tabHost.addTab(tabSpec);
       //for tab 3
       tabIntent = new Intent().setClass(this, ZalleRiaAppStore.class);
       if(d==1.5)
       {
    	   icon=PaymentHelper.loadDrawable(ZalleRiaUserDashboard.this,"com/move/drawableresource/streammedia_appstore.png");    
       }
       else
       {
         icon=PaymentHelper.loadDrawable(ZalleRiaUserDashboard.this,"com/move/drawableresource/streammedia_appstore_mdpi.png"); 
       }
	
       tabSpec = tabHost.newTabSpec("More Apps").setIndicator(texts.getMoreAppsTabName(),icon).setContent(tabIntent);
       tabSpec.setContent(tabIntent);
       tabHost.addTab(tabSpec);    
         
     tabHost.setCurrentTab(0);
}
    
   
   }
