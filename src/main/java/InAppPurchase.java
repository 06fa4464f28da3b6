/*
 * Runs an in-app credit store whose prodState byte drives both paint and run: the canvas loop
 * draws a message or a black screen for the current state, and key 15 dismisses result screens.
 * purchase asks api, on the activity's UI thread, to buy the selected pack unless it is already
 * owned, then sets state 2. onActivityResult maps the returned product id to a credit amount, adds
 * it to c.totalCredit, counts it in purchasedIDs, saves, plays a sound and finishes the
 * consumable. The setup methods clear the error and lost-transaction flags and choose the start
 * state: 0 with a product request, 1 if products are already loaded, or S_RESTORE with a restore
 * request.
 */
import android.content.Intent;

import com.zalleria.api.ZalleRiaAPI;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import jg.Resources;
import jg.platform.iphone.payment.PaymentManager;
import jg.platform.iphone.payment.Product;
import jg.platform.iphone.payment.ProductsRequest;
import jg.util.text.WrappedText;

public class InAppPurchase
{
	ProductsRequest prodRequest;
	Product[] products;
	int selectedID;
	/**
	 * productIds, productText, purchasedIDs and freeCredits are parallel arrays indexed by pack
	 * number 0 to 6, and selectedID indexes them.
	 */
	String [] productIds = new String [] {
											"1039413", "1039415", "1039416", "1039458", "1039459", "1039460", "1039461"
										 };
	int[] purchasedIDs = new int[7];
	String [] productText = new String[7];
	String [] formatPrice = null;
	WrappedText[] formatDesciption;
	
	String error;
	
	/**
	 * While true, paint shows only the unfinished-transaction message, and run sends key presses
	 * to the dismissal branch, which clears it on key 15.
	 */
	boolean lostTransactionComplete; 

	public InAppPurchase(NinjaCanvas _canvas)
	{
		c = _canvas;
		
		// These amounts match what onActivityResult credits for the same index.
		productText[0] = "100 " + c.hc.textArr[c.hc.S_Credits];
		productText[1] = "250 " + c.hc.textArr[c.hc.S_Credits];
		productText[2] = "650 " + c.hc.textArr[c.hc.S_Credits];
		productText[3] = "1400 " + c.hc.textArr[c.hc.S_Credits];
		productText[4] = "3000 " + c.hc.textArr[c.hc.S_Credits];
		productText[5] = "7600 " + c.hc.textArr[c.hc.S_Credits];
		productText[6] = "16000 " + c.hc.textArr[c.hc.S_Credits];
		
		
		c.inApp = this; // loadGame fills purchasedIDs only through c.inApp
		c.loadGame(4, false);
		creditPacks = Resources.getImage(16384);
		
		// Field initializers run before the constructor body, so freeCredits already holds its
		// seven entries here.
		freeCreditsWithText = new String[freeCredits.length]; 		
		
		// For index 1 this builds the bonus word, then " 50 ", then the credits word; index 0 has
		// an empty amount.
		for( int i = 0; i < freeCredits.length; i++)
			freeCreditsWithText[i] = c.hc.textArr[c.hc.S_Bonus]+" "+ freeCredits[i] + " " + c.hc.textArr[c.hc.S_Credits];
			
		// purchase and onActivityResult both call api, so it must be set here first.
		api = c.gen.zalleriaAPI;
	}
	
	String [] freeCredits = new String [] {"", "50", "150", "400", "1000", "2600",  "6000"};
	
	Image creditPacks;
	
	String [] freeCreditsWithText;
	
	byte prodState= 0;
	/**
	 * The restore states sit below every other state, so the prodState > S_RESTORE test in run
	 * leaves them unchanged.
	 */
	final byte S_RESTORE = -20;
	final byte S_RESTORE_FAIL = -21;
	final byte S_RESTORE_DONE = -22;

	
	
	public void restoreSucceeded()
	{
	}

	public void restoreFailed()
	{
		prodState = S_RESTORE_FAIL;
	}
	
	/**
	 * selectedID is stored in a field so the runnable can read it later on the UI thread; if the
	 * product is already purchased, prodState does not change.
	 */
	void purchase(int SOME_PRODUCT_ID)
	{
		selectedID = SOME_PRODUCT_ID;
		
		
		MIDlet.DEFAULT_MIDLET.getActivity().runOnUiThread(new Runnable() {
		    public void run() {
		      
		    	if( !api.isProductPurchased(MIDlet.DEFAULT_MIDLET.getActivity(), productIds[selectedID]))
		    	{
		    		api.purchaseProduct(MIDlet.DEFAULT_MIDLET.getActivity(), productIds[selectedID]);
					prodState = 2;
		    	}
		    }
		  });		
	}
		
	public void transactionsChanged()
	{
	}


	/**
	 * The first matching branch wins. States 0, 1 and -1 draw nothing here.
	 */
	void paint(Graphics g)
	{
		if( lostTransactionComplete )
			c.fontDrawString(g, c.hc.textArr[c.hc.S_Processedpreviouslyunfinished], c.width / 2, c.height / 2, 17);
		else if( prodState == 2 || prodState == 3 )
		{
			g.setColor(0x000000);
			g.fillRect(0,0,c.width, c.height);
		}
		else if( prodState == 4 )
		{
			c.fontDrawString(g, c.hc.textArr[269], c.width / 2, c.height - 40, 17);
		}
		else if( prodState == -2 )
		{
			c.fontDrawString(g, c.hc.textArr[270], c.width / 2, c.height - 40, 17);
			c.fontDrawString(g, c.hc.textArr[271], c.width / 2, c.height - 20, 17);
		}
		else if( prodState == -3)
		{
			c.fontDrawString(g, c.hc.textArr[272], c.width / 2, c.height - 40, 17);
		}
		else if( prodState == S_RESTORE )
		{
			c.fontDrawString(g, c.hc.textArr[273], c.width / 2, c.height / 2, 17);	
		}
		else if( prodState == S_RESTORE_FAIL )
		{
			c.fontDrawString(g, c.hc.textArr[c.hc.S_ErrorRestoringPreviouslyPurchasedTransactions], c.width / 2, c.height / 2, 17);	
			c.fontDrawString(g, c.hc.textArr[c.hc.S_TryAgainQuestion], c.width / 2, c.height/2+20, 17);
		}
		else if( prodState == S_RESTORE_DONE )
		{
			c.fontDrawString(g, c.hc.textArr[c.hc.S_PreviouslyPurchasedTransactionsRestored], c.width / 2, c.height/2, 17);
		}
	}
	
	/**
	 * The first branch handles states that are still in progress. The else branch handles the
	 * result screens 4, -2 and -3, and the lost-transaction flag.
	 */
	void run(int msElapsed, int key)
	{
		if( prodState != 4 && prodState != -2 && prodState != -3 && !lostTransactionComplete  )
		{
			if( prodState == -1)
			{
				if( key == 15 )
				{
					c.event("STORE - VC Listing Error=" + prodState);
					// From state -1, key 15 logs the error and switches the canvas to state 7.
					c.setState((byte) 7);
				}
			}
			else if( prodState == S_RESTORE_FAIL )
			{
				if( key == 15 )
				{
					
				}
				else if( key == 15 )
				{
					prodState = S_RESTORE;
					PaymentManager.restoreCompletedTransactions();
				}
			}
			else if( prodState == S_RESTORE_DONE )
			{
				
			}
		}
		else
		{
			if( key == 15)	
			{
				// For example, state -3 logs "STORE - VC Error=-3".
				if( prodState < 0 )
				{
					c.event("STORE - VC Error=" + prodState);
				}

				lostTransactionComplete = false;
				
				// Result states 4, -2 and -3 return to 1. If the flag was set during a restore
				// state, only the flag is cleared.
				if( prodState > S_RESTORE )
					prodState = 1;			
			}
		}
	}



	ZalleRiaAPI api;
	String strID = "";
	
	void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if(resultCode == 10)//PURCHASE COMPLETED
		{			
			// strID is kept in a field so the runnable below finishes the same product.
			strID = data.getStringExtra( "ProductID");
			
			String eventAmount = "";
			
			// State 4 is set before matching, so an id that matches no pack still shows the
			// success text, with no credit and an empty eventAmount.
			prodState = 4;
		
				if( productIds[0].equals(strID) )
				{
					eventAmount = "100";
					
					c.totalCredit += 100;
					purchasedIDs[0]++;

				}
				else if( productIds[1].equals(strID) )
				{
					eventAmount = "250";
					c.totalCredit += 250;
					purchasedIDs[1]++;

				}
				else if( productIds[2].equals(strID) )
				{
					eventAmount = "650";
					c.totalCredit += 650;
					purchasedIDs[2]++;
				}
				else if( productIds[3].equals(strID) )
				{
					eventAmount = "1400";
					c.totalCredit += 1400;
					purchasedIDs[3]++;		
				}
				else if( productIds[4].equals(strID) )
				{
					eventAmount = "3000";
					c.totalCredit += 3000;
					purchasedIDs[4]++;
				}
				else if( productIds[5].equals(strID) )
				{
					eventAmount = "7600";
					c.totalCredit += 7600;
					purchasedIDs[5]++;	
				}
				else if( productIds[6].equals(strID) )
				{
					eventAmount = "16000";
					c.totalCredit += 16000;
					purchasedIDs[6]++;		

				}
					
				c.saveGame(3);
				c.saveGame(4);
				
				c.playSfx(42);
				
				MIDlet.DEFAULT_MIDLET.getActivity().runOnUiThread(new Runnable() {
				    public void run() {
				      
				    	api.finishConsumable(MIDlet.DEFAULT_MIDLET.getActivity(), strID);
				    }
				  });		
				
				
				// For pack 2 this logs "STORE -SOLD CREDIT 650", together with the session count
				// and the current level.
				c.eventThree("STORE -SOLD CREDIT " + eventAmount, "S=" + c.sessions, "L=" + (int) c.curLevel);
		
		}	
		else if( resultCode == 11 ) //PURCHASE CANCELLED
		{
			c.event("STORE - Virtual Sel Canceled");
			
			prodState = 1;
			c.menuIndex = 1;
		}	
		else if( resultCode == 9 )
		{
			prodState = -3;
		}	
		
	}
	
	public void setupRestoreTrans()
	{
		lostTransactionComplete = false; 
		error = null;		
	
		prodState = S_RESTORE;
		PaymentManager.restoreCompletedTransactions();
	}
	
	public void setupProducts()
	{
		lostTransactionComplete = false; 
		error = null;		
	
		prodState = 0;
		// If no request is created, nothing starts and prodState stays 0.
		prodRequest = ProductsRequest.createProductsRequest(productIds);
			
		if( prodRequest != null)	
			prodRequest.start();
	}
	

	public void setupProductsAlreadyLoaded()
	{
		lostTransactionComplete = false; 
		error = null;		

		prodState = 1;
	}
	
	NinjaCanvas c;
	
	public boolean checkProducts()
	{
		// Always reports false.
		return false;
	}
	
}
