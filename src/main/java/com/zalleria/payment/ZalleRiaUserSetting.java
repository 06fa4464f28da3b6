package com.zalleria.payment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.zalleria.api.CommonUtils;
import com.zalleria.config.Environment2;
import com.zalleria.data.ProductDatabase;
import com.zalleria.layout.LocaleResolver;
import com.zalleria.strings.LocalizedStrings;

public class ZalleRiaUserSetting extends Activity
    {
   
    private ListView listView;
    static LocalizedStrings texts;
    private ImageView  logoImageView;
   private RelativeLayout rlayout;
    
    
    
  public final void setupList()
	    {
		this.setContentView(rlayout);
		
		new ProductDatabase();
		if(!(ProductDatabase.getEnvironment(this).trim().equalsIgnoreCase(Environment2.SANDBOX.name())))
		  {
		 logoImageView = (ImageView)this.findViewById(905);
		 logoImageView.setVisibility(View.GONE);
		  }
		
		SettingsAdapter adapter=new SettingsAdapter(this, (byte) 0);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new SettingItemClickListener(this));
	}
    
    /** Called when the activity is first created. */
    
    @Override
    protected void onCreate(Bundle savedInstanceState) 
        {
        super.onCreate(savedInstanceState);
        
        texts = LocaleResolver.resolve(getResources().getConfiguration().locale);
    	rlayout=new RelativeLayout(this);
    	RelativeLayout.LayoutParams param= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
         rlayout.setLayoutParams(param);
         logoImageView = CommonUtils.createLogoImage(this, 905);
         
       int color=Color.rgb(0xe2, 226, 226);
        rlayout.setBackgroundColor(color);
        
        listView=new ListView(this);
        listView.setBackgroundColor(color);
        listView.setCacheColorHint(color);
        rlayout.addView(listView);
        rlayout.addView(logoImageView);
       
        new SaveSettingsTask(this, (byte) 0).execute(this);
        
        }
    
    }
