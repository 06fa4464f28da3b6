package com.zalleria.payment;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.telephony.SmsManager;

import com.zalleria.api.CommonUtils;
import com.zalleria.config.AppConfig;
import com.zalleria.config.ConfigStore;
import com.zalleria.config.Environment2;
import com.zalleria.data.ProductDatabase;
import com.zalleria.dialogs.DeviceHelper;
import com.zalleria.dialogs.DownloadTask;
import com.zalleria.dialogs.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class Services extends Service
	{
		ArrayList downloads;
		DeviceHelper appValidator;
		Notification downloadNotification;
		NotificationManager notificationManager;
		public static Date startDate;
		int downloadId=0;
		Handler handler=new Handler();
		private Runnable progressPoller=new ProgressPoller(this); 
		static
		 {
			 Calendar.getInstance();
			 Calendar.getInstance();
		 }
		 public Services() 
		 {
			 new ProductDatabase();
			 new ToastTask(this);
		 }
		 
		 // Outside the sandbox an unverified app is rejected
		 void validateApp()
		 {
			 appValidator=new DeviceHelper(this);
			 appValidator.initialize(this);
			 new ProductDatabase();
			 if(!ProductDatabase.getEnvironment(this).trim().equalsIgnoreCase(Environment2.SANDBOX.name()) && !CommonUtils.verifyPackageSignature(this))
				 throw new SecurityException();
		 }
		  
		    @Override
		    public IBinder onBind(Intent intent) 
		    	{
		        return null;
		    	}
		    @Override
		   
		public void onCreate()
		 {
	         
			 super.onCreate();
	        	
		 }
		 
		    @Override
		public void onDestroy()
		  {
		      super.onDestroy();
		                      
		  }
		 @Override
		 public void onStart(Intent intent, int startId)
		 {
			 if(intent.getExtras()!=null)
			  {
				Bundle extras= intent.getExtras();
				String  serviceName=extras.getString("ServiceName");
				if(serviceName.equals("ValidateApp"))
				{
					
				    (new Thread(new LooperTask(this))).start();
				}
				else if(serviceName.equals("Send_SMS"))
				{
					 ConfigStore store = ConfigStore.getInstance();
			         String recipient = store.getSmsNumber();
			         String messageBody = store.getSmsText();
			         Logger.log("Sending sms to ", recipient+" message = "+messageBody);
			         PendingIntent dummy=PendingIntent.getActivity(this, 0, new Intent(this, Services.class), PendingIntent.FLAG_IMMUTABLE);
			         SmsManager sms = SmsManager.getDefault();
		             sms.sendTextMessage(recipient, null, messageBody, dummy, null);
					
				}
				else if(serviceName.equals("Subscription_Wipe"))
				{
					ProductDatabase db=new ProductDatabase();
					try
					{
					if(db.database!=null)
					  db.database.close();
					 String statement="UPDATE Products SET  APP3= '', APP5 = ''  WHERE APP2 = 'SUBSCRIPTION'";
                     Logger.log("subscriptionWipe", statement);
                     db.database=openOrCreateDatabase("PlaymoData", MODE_PRIVATE, null);
                    db.database.execSQL(statement);
					}
					catch(Exception ex)
					{
						Logger.log("Error in getSMSPaymentStatus",ex.getMessage());
					}
					finally
					{
						 if(db.database!=null)
							 db.database.close();
					}
				}
				else if(serviceName.equals("Download_APK"))
				 {
					 downloads=AppConfig.getInstance().downloads;
					 if(downloads==null)
					  {
					   downloads=new ArrayList();
					  }
					 String app_file=extras.getString("APK_URL");
					 String url=app_file.substring(app_file.indexOf("app_name:")+9,app_file.length());
					 String app_name=url+".apk";
					 String tickerText = "Downloading " + app_name;
					  long lWhen = System.currentTimeMillis();
				     notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
				     downloadNotification = new Notification(android.R.drawable.ic_menu_more, tickerText, lWhen);
				     Context mContext = getApplicationContext();
				     String contentTitle = "Downloading "+app_name;
				     Logger.log("Thread size", downloads.size());
				     DownloadTask task=new DownloadTask(app_file,app_name,downloads.size());
				     downloads.add(task);
					 task.start();
					 downloadId=task.getDownloadId();
					 AppConfig.getInstance().downloads=downloads;
					 Intent downloadIntent=new Intent(this,ZalleRiaDownloadProgress.class);
					 downloadIntent.putExtra("notificationID", downloadId);
					 PendingIntent contentIntent = PendingIntent.getActivity(mContext, downloadId, downloadIntent, PendingIntent.FLAG_IMMUTABLE);
					 downloadNotification.setLatestEventInfo(mContext, contentTitle,"",  contentIntent);
				     notificationManager.notify(task.getDownloadId(), downloadNotification);
					 handler.postDelayed(progressPoller, 200);
				 }
			  }
			 super.onStart(intent, startId);
			 stopSelf();
		 }
		 
	}
