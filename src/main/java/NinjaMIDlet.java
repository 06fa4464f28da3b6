/*
 * Ties the MIDlet lifecycle to one game canvas. startApp builds and shows it on the first call and
 * only re-shows it afterwards, pauseApp hides it, and destroyApp posts system event 3 to it.
 * Activity results either pause the game or go to the canvas's in-app handler.
 */
import android.content.Intent;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class NinjaMIDlet extends MIDlet
{
	private NinjaCanvas	canvas;		

	@Override
	public void startApp() 
	{
		if (canvas == null)
		{
			canvas = new NinjaCanvas(this);
			
			Display.getDisplay(this).setCurrent(canvas);
			canvas.showNotify();
		}
		else
		{
			canvas.showNotify();
		}
	}

	@Override
	public void destroyApp(boolean unconditional)
	{
		canvas.postSystemEvent(3);		
	}

	@Override
	public void pauseApp()
	{
		canvas.hideNotify();
	}
	
	@Override
	public void onActivityResult( int requestCode, int resultCode, Intent data ) {

		// 999 as both request and result code asks the game to reload
		if ( requestCode == 999 && resultCode == 999)
		{
			// The reload request pauses the game only in states 40 or 41; in any other state it
			// does nothing.
			if(canvas.gameState == 40||canvas.gameState == 41)
				canvas.pauseGame();	
		}
		else if(canvas.inApp!=null)
			canvas.inApp.onActivityResult( requestCode, resultCode, data );
	}

}
