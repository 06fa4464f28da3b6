import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import jg.AnimPlayer;
import jg.AnimSet;
import jg.Gob;
import jg.JgCanvas;
import jg.MediaManager;
import jg.util.text.WrappedText;

public class NinjaCanvas extends JgCanvas
{
	private MediaManager mediaManager;

	float osVersion;

	boolean attackOnLeft;

	boolean showVideos;
	boolean isNewGame;

	Image LD_Buttons;
	Image LD_Items;
	Image LD_Tips;
	Image MenuImg;
	Image MenuImg2;
	Image MenuImg3;
	Image MenuImg4;
	Image MenuLock;
	Image MenuMisc;
	Image menuBG;
	Image menuTitle;

	ImgObject jumpBtn;
	ImgObject swordBtn;
	ImgObject magicBtn;
	ImgObject[] magicListMps;

	short width;
	short height;

	/**
	 * These factors scale a fixed layout to the screen. They apply to backgrounds and the main
	 * menu x positions.
	 */
	float YscreenOffset;
	float XscreenOffset;

	byte difficulty;

	boolean[] unLockItems;
	int[] unLockItemsLink;
	boolean unlockedEndingHard;

	// Text scrolling state of the menu screens.
	short textLinesTotal;
	int textIndex;
	int textLinesPerPage;
	WrappedText textwrap;
	WrappedText[] wrapArr;

	Image facebookImg;
	Image heyZapImg;
	Image joypadImg;

	AnimObj menuItems;
	AnimObj menuAnim;

	AnimPlayer pad;
	byte padConnected;

	short menuIndex;
	short menuIndex2;
	short menuCounter;
	short menuSelIndex;
	int menuIntMisc;
	float menuMisc;
	float menuMisc2;
	short menuMisc3;

	byte selSaveSlotIdx;
	byte[] loadedLevels;
	byte[] loadedDiffs;
	byte curLevel;
	byte gameState;

	byte version;

	/**
	 * Order matters: the confirm dialog indexes this array directly, and the info screen lists
	 * entries 0, 2, 3, 1 and 5.
	 */
	final String[] websites = {"www.studio.example", "game.publisher.example/game.htm",
			"www.facebook.com/examplegame", "twitter.com/ExampleStudio", "www.publisher.example", "twitter.com/example_game"};

	String[][] creditArr;
	String[] diffString;
	String onOff[];
	String scrollHighScores;

	Generic gen;
	Sfx sfx;
	HelperClass hc;

	int totalCredit;

	TouchArea[] touchArr;

	Gob[] storyFont;
	Gob[] storyFont1;
	Gob[] storyFont2;
	Gob[] JFont;
	Gob[] fontOnryo;
	Gob[] fontDadEndo;
	Gob[] moneyFont;
	Gob[] moneyLargeFont;

	Image creditCard;
	Image StoreLogo;
	Image StoreBack;
	Image shopBG;
	Image buttonNext;
	Image multiStarImage;
	Image ninjaStarImage;
	Image arrowUp;
	Image arrowDown;
	Image buttonL;
	Image buttonR;

	StoreItems[] store;

	AnimList helpVec;


	void paintGameView3( Graphics g )
	{
		// States 7, 8, 9, 10 and 30 are the store screens and fall through to the else branch.
		// Every other state is painted here.
		if( gameState != 7 && gameState != 8 && gameState != 9 && gameState != 10 && gameState != 30 )
		{
			if( gameState == 32 )
			{
				// Add credits popup over the store.
				final int creditCardX = 105;
				final int creditCardY = 65;
				
				// These touch areas are rebuilt on every paint of this state, replacing whatever
				// the previous screen registered. Area 2 exists even when the free-credits button
				// is not drawn.
				touchArr = new TouchArea[3];
				touchArr[0] = new TouchArea( 120, 120, 60, 50, (byte)15 );
				if( sfx.freeCreditsON )
					touchArr[1] = new TouchArea( width/2, 140, 140, 60, (byte)8 );
				else
					touchArr[1] = new TouchArea( width/2, 115, 140, 60, (byte)8 );
				touchArr[2] = new TouchArea( width/2, 90, 140, 60, (byte)29 );
				
				
				paintStore(g);
				
				
				g.setColor( 0x000000 );
				// Dims the store behind the popup down to hc.endDragY.
				graphicsFillAlphaRect(g, 0, 0, width, hc.endDragY, 180);
				
				paintDialog( g, 90, hc.startDragY, width - 180, 150, 0x6400 );
				
				g.drawImage(StoreBack, touchArr[0].x + touchArr[0].width/2, touchArr[0].y + touchArr[0].height/2, Graphics.HCENTER | Graphics.VCENTER);
				g.drawImage(hc.addCredits, touchArr[1].x + touchArr[1].width/2, touchArr[1].y + touchArr[1].height/2, Graphics.HCENTER | Graphics.VCENTER);
				if( sfx.freeCreditsON )
					g.drawImage(hc.freeCredits, touchArr[2].x + touchArr[2].width/2, touchArr[2].y + touchArr[2].height/2, Graphics.HCENTER | Graphics.VCENTER);
				
				g.drawImage(creditCard, creditCardX, creditCardY, Graphics.TOP | Graphics.LEFT );

	
				hc.fontSetBitmapFont(g,moneyLargeFont);
				fontDrawString(g, String.valueOf( totalCredit ), creditCardX + 40, creditCardY + 3, Graphics.TOP | Graphics.LEFT );
				
				hc.fontSetBitmapFont(g,moneyFont);
				fontDrawString(g, hc.textArr[147], width/2, 70, Graphics.TOP | Graphics.HCENTER );

				textwrap.paint(g, 5 , hc.endDragY + 20, Graphics.TOP | Graphics.LEFT );
				
			}
			else if ( gameState == 31 ) // shop
			{
				// Backgrounds are scaled to the screen, and the reset is needed before the
				// unscaled UI is drawn.
				graphicsSetRotationAndScaling(g, 0, 0, 0 , XscreenOffset, YscreenOffset );
				g.drawImage(shopBG, 0, 0, Graphics.TOP | Graphics.LEFT );
				graphicsResetRotationAndScaling(g);
				
				
				g.drawImage(StoreBack, touchArr[0].x + touchArr[0].width/2, touchArr[0].y, Graphics.TOP | Graphics.HCENTER );
				g.drawImage(StoreLogo, width/2, 2, Graphics.TOP | Graphics.HCENTER );
				
				hc.fontSetBitmapFont(g,moneyFont);
				g.drawImage(hc.freeCredits, width - 5, 5, Graphics.TOP | Graphics.RIGHT );
				if( hc.creditAwarded > 0 )
				{
					fontDrawString(g, String.valueOf( hc.creditAwarded ) + " " + hc.textArr[148], width/2, height/2, Graphics.TOP | Graphics.HCENTER );
				}
				else
				{
					fontDrawString(g, hc.textArr[149], width/2, height/2 - 60, Graphics.TOP | Graphics.HCENTER );
					fontDrawString(g, hc.textArr[150], width/2, height/2 - 30, Graphics.TOP | Graphics.HCENTER );
					fontDrawString(g, hc.textArr[151], width/2, height/2, Graphics.TOP | Graphics.HCENTER );
				}
			}
			else if ( gameState == 29 ) // credit store
			{
				hc.paintCreditStore(g);
			}
			else if ( gameState == -1 ) // title screen
			{
				graphicsSetRotationAndScaling(g, 0, 0, 0 , XscreenOffset, YscreenOffset );
				if( menuBG != null )
					g.drawImage(menuBG, 0, 0, Graphics.TOP | Graphics.LEFT );
				if( menuAnim != null )
				{
					menuAnim.pl.paint(g);
				}
				else
				{
					paintLoadGameBackground(g);
				}
				
				graphicsResetRotationAndScaling(g);
				
				hc.fontSetBitmapFont(g,moneyFont);
				// Text 152 appears only once the counter passes 500.
				if ( menuCounter > 500 )
				{
					fontDrawString(g, hc.textArr[152], width / 2, height - 20, Graphics.TOP | Graphics.HCENTER );
				}
				
				// Blinking credit reward notice.
				if( hc.creditAwarded > 0 && menuCounter % 1000 < 500 )
				{
					fontDrawString(g, String.valueOf( hc.creditAwarded ) + " " + hc.textArr[148], width/2, height/2, Graphics.TOP | Graphics.HCENTER );
				}
				
			}
			else if (gameState == 0) // main menu
			{
				short startX = (short)(130*XscreenOffset);
				short leadX = (short)(100*XscreenOffset);
				short helpX = (short)(135*XscreenOffset);
				short optionX = (short)(265*XscreenOffset);
				short aboutX = (short)(270*XscreenOffset);
				short moreInfoX = (short)(260*XscreenOffset);

				final short row2 = 163;
				final short row3 = 210;
				final short row4 = 255;
				graphicsSetRotationAndScaling(g, 0, 0, 0 , XscreenOffset, YscreenOffset );
				
				// The background is drawn only when both it and menuAnim exist, and it is skipped
				// on frame 7 of animation 1.
				if( menuBG != null  && menuAnim != null && !(menuAnim.pl.getAnimIndex() == 1 && menuAnim.pl.getFrameIndex() == 7))
					g.drawImage(menuBG, 0, 0, Graphics.TOP | Graphics.LEFT );
				
				
				if( menuAnim != null )
				{
					menuAnim.pl.paint(g);
				}
				else
				{
					paintLoadGameBackground(g);
				}
				
				graphicsResetRotationAndScaling(g);
				// Title and menu entries zoom in as menuCounter grows.
				menuMisc = 255f / menuCounter;
				graphicsSetRotationAndScaling(g, width/2, 70, 0 , menuMisc, menuMisc);
				
				
				// Gob 17 of the menu animation is drawn centred at y 50 under the zoom above.
				if( menuAnim != null )
					menuAnim.pl.getGobs()[17].paint(g, width/2 - menuAnim.pl.getGobs()[17].getWidth(0)/2, 50, 0 );
				
				// In English the selected entry is drawn by the highlight animation instead.
				if( menuSelIndex != -3 || !sfx.isEnglish() )
					hc.mainMenu[0].paint(g, startX, row2, 0);
				if( (gen.isAndroid || osVersion >= 4.0) && (menuSelIndex != -14 || !sfx.isEnglish()) )
					hc.mainMenu[1].paint(g, leadX, row3, 0);
				if( menuSelIndex != -5 || !sfx.isEnglish() )
					hc.mainMenu[2].paint(g, helpX, row4, 0);
				if( menuSelIndex != -4 || !sfx.isEnglish() )
					hc.mainMenu[3].paint(g, optionX, row2, 0);
				if( menuSelIndex != -6 || !sfx.isEnglish() )
					hc.mainMenu[4].paint(g, aboutX, row3, 0);
				if( menuSelIndex != -13 || !sfx.isEnglish() )
					hc.mainMenu[5].paint(g, moreInfoX, row4, 0);
				
				graphicsResetRotationAndScaling(g);
				
				// menuIndex2 is a slide offset. Left-side items move by it and right-edge items by
				// twice it.
				paintDialog( g, touchArr[8].x + menuIndex2, touchArr[8].y - 4, touchArr[8].width, touchArr[8].height, 0xFF );
				
				
				if( menuSelIndex != -1 )
				{
					if( menuSelIndex == -3 )
					{
						menuItems.pl.paint(g, startX, row2, 0);
					}
					if( menuSelIndex == -14 )
					{
						menuItems.pl.paint(g, leadX, row3, 0);
					}
					if( menuSelIndex == -5 )
					{
						menuItems.pl.paint(g, helpX, row4, 0);
					}
					if( menuSelIndex == -4 )
					{
						menuItems.pl.paint(g, optionX, row2, 0);
					}
					if( menuSelIndex == -6 )
					{
						menuItems.pl.paint(g, aboutX, row3, 0);
					}
					if( menuSelIndex == -13 )
					{
						menuItems.pl.paint(g, moreInfoX, row4, 0);
					}
				
				}
				hc.fontSetBitmapFont(g,moneyFont);
				if( sfx.gameCenterON )
				{
					if( gen.isAndroid )
					{
						g.drawImage(hc.feintImg, touchArr[11].x + touchArr[11].width/2 + menuIndex2*2 - 20, touchArr[11].y, Graphics.TOP | Graphics.HCENTER );
					}
					else
					{
						g.drawImage(hc.GCImg, touchArr[11].x + touchArr[11].width/2 + menuIndex2*2 - 20, touchArr[11].y, Graphics.TOP | Graphics.HCENTER );
						
						if( sfx.isChinese() )
							fontDrawString(g, hc.textArr[153], width + menuIndex2*2 - 35, 1, Graphics.TOP | Graphics.RIGHT );
						else
							fontDrawString(g, hc.textArr[153], width + menuIndex2*2 - 20, 1, Graphics.TOP | Graphics.RIGHT );
					}
				}
				
				
				g.drawImage(facebookImg, touchArr[8].x + 13 + menuIndex2, touchArr[8].y, Graphics.TOP | Graphics.LEFT );
				if( osVersion >= 4.0 && sfx.zapExists() )
					g.drawImage(heyZapImg, width + menuIndex2*2, 203, Graphics.BOTTOM | Graphics.RIGHT );
					
				
				// -1 hides the pad notice. A value of 1 selects text 155, anything else text 156.
				if( padConnected > -1 )
				{
					g.drawImage(joypadImg, width - 25 + menuIndex2*2, 80, Graphics.TOP | Graphics.RIGHT );
					if( sfx.isChinese() )
						g.setColor(0x00FF00);
					fontDrawString(g, hc.textArr[154], width + menuIndex2*2 - 35, 72, Graphics.TOP | Graphics.RIGHT );
					if( padConnected == 1 )
						fontDrawString(g, hc.textArr[155], width + menuIndex2*2 - 35, 130, Graphics.TOP | Graphics.RIGHT );
					else
						fontDrawString(g, hc.textArr[156], width + menuIndex2*2 - 25, 130, Graphics.TOP | Graphics.RIGHT );
				}


				if( menuMisc3 == -1 )
				{
					hc.fontSetBitmapFont(g,storyFont2);
					paintDialog( g, height - 60, 60 );
					fontDrawString(g, hc.textArr[157], width / 2, height - 32, Graphics.BOTTOM | Graphics.HCENTER );
					hc.fontSetBitmapFont(g,storyFont1);
					fontDrawString(g, hc.textArr[158], 5, height - 5, Graphics.BOTTOM | Graphics.LEFT );
				}
				else if( menuMisc3 == -2 )
				{
					// Scrolling high score ticker.
					hc.fontSetBitmapFont(g,storyFont);
					fontDrawString(g, scrollHighScores, menuIndex, height - 4, Graphics.BOTTOM | Graphics.LEFT );
					
					// The ticker moves 1 px left per frame and restarts at the right edge once it
					// is fully off screen. For example text 300 px wide restarts below -300.
					menuIndex--;
					if( menuIndex + fontStringWidth( scrollHighScores ) < 0 )
						menuIndex = width;
				}
				
				if( menuMisc3 == -4 || menuMisc3 == -5 )
				{
					g.setColor(0);
					graphicsFillAlphaRect(g, 0, 0, width, height, 150);
					paintDialog( g, 0, height/2 - 20, width, height/2 + 10, 0x8B );
					g.setColor(0xFFFFFF);
					
					textwrap.paint(g, 20 , height/2, Graphics.TOP | Graphics.HCENTER );
					
					g.drawImage(buttonL, touchArr[6].x + touchArr[6].width/2, touchArr[6].y + touchArr[6].height/2, Graphics.HCENTER | Graphics.VCENTER );
					g.drawImage(buttonR, touchArr[7].x + touchArr[7].width/2, touchArr[7].y + touchArr[7].height/2, Graphics.HCENTER | Graphics.VCENTER );

				}
			}
			else if ( gameState == 6 ) // level loading screen
			{
				hc.fontSetBitmapFont(g,storyFont1);
				if( menuSelIndex == 40 )
				{
					int startXDescrip = 65;
					int quickTipsX = 200;
					int colorR1 = 0x191970;
					int colorR2 = 0xCD;
					int section2Y = 82;
					g.setColor(0xFF);
					int startX;
					int startY;
					if( !isNewGame )
					{
						// Sale banner.
						graphicsFillVerticalGradient(g, 0, 0, width, 80, 0x900C00, 0x590700);
						hc.fontSetBitmapFont(g,storyFont);
						fontDrawString(g, hc.textArr[159], width/2, 5, Graphics.TOP | Graphics.HCENTER );
						for( int i = 0; i < 2; i++ )
						{
							// The two sale rows sit at y 21 and 50, with their text 8 px lower.
							startY = i*29 + 21;
							startX = 40;
							hc.paintStoreImages(g, startX, startY, i);
							startY += 8;
							hc.fontSetBitmapFont(g,moneyFont);
							if( i == 0 )
								fontDrawString(g, store[i].name + " " + store[i].name2 + " - " + sfx.salePercent0 + "% " + hc.textArr[160], startXDescrip, startY, Graphics.TOP | Graphics.LEFT );
							else
								fontDrawString(g, store[i].name + " " + store[i].name2 + " - " + sfx.salePercent1 + "% " + hc.textArr[160], startXDescrip, startY, Graphics.TOP | Graphics.LEFT );
						}
						startXDescrip = width - 140;
						if( menuCounter > 1 )
							hc.drawButton(g, hc.textArr[79], startXDescrip, 26, 120);
					}
					
					if( !isNewGame )
						graphicsFillVerticalGradient(g, quickTipsX, section2Y, width - quickTipsX, height - section2Y, colorR1, colorR2);
					else
						graphicsFillVerticalGradient(g, quickTipsX, 5, width - quickTipsX, 310, colorR1, colorR2);
					
					quickTipsX += 3;
					section2Y += 3;
					int i;
					// Magic icons, the one being loaded is highlighted.
					if( !isNewGame )
					{
						// Six icons, 40 px apart, starting at x 224. The one matching
						// loadingMagicState is highlighted, and its img3 is copied to magicBtn for
						// the preview below.
						for( i = 0; i < 6; i++ )
						{
							ImgObject item = magicListMps[i];
							if( hc.loadingMagicState == i )
							{
								item.img.paint(g, i*40 + 239 - 15, section2Y, item.anc);
								if( magicBtn.img3 != item.img3 )
									magicBtn.img3 = item.img3;
							}
							else
								item.img2.paint(g, i*40 + 239 - 15, section2Y, item.anc);
						}
					}
					else
					{
						for( i = 0; i < 6; i++ )
						{
							ImgObject item = magicListMps[i];
							if( hc.loadingMagicState == i )
							{
								item.img.paint(g, i*40 + 239 - 15, 45, item.anc);
								if( magicBtn.img3 != item.img3 )
									magicBtn.img3 = item.img3;
							}
							else
								item.img2.paint(g, i*40 + 239 - 15, 45, item.anc);
						}
					}
					
					hc.loadingMark.pl.paint(g);
					if( hc.loadingAnim != null )
						hc.loadingAnim.pl.paint(g);
					if( hc.loadingAnim2 != null )
						hc.loadingAnim2.pl.paint(g);
					
					// Button positions are laid out for a 480-wide screen. A width of 480 gives an
					// offset of 30.
					int xOffset = width + 30 - 480;
					int buttonsY = height - 65;
					hc.fontSetBitmapFont(g,storyFont2);
					g.drawImage(LD_Buttons, quickTipsX, buttonsY - 5, Graphics.TOP | Graphics.LEFT );
					int magicIconY = height - 55;
					// Falls back to the first magic icon until one has been chosen.
					if( magicBtn.img3 != null )
						magicBtn.img3.paint(g, quickTipsX, height - 45, 0);
					else
						magicListMps[0].img3.paint(g, quickTipsX, height - 45, 0);
					
					// Left-handed layout swaps the horizontal nudges and takes its y from the
					// sword button instead of the jump button.
					if( attackOnLeft )
					{
						jumpBtn.img.paint(g, jumpBtn.x - xOffset - 30, swordBtn.y - 5, jumpBtn.anc);
						swordBtn.img.paint(g, swordBtn.x - xOffset - 15, swordBtn.y - 5, swordBtn.anc);
					}
					else
					{
						jumpBtn.img.paint(g, jumpBtn.x - xOffset - 15, jumpBtn.y - 5, jumpBtn.anc);
						swordBtn.img.paint(g, swordBtn.x - xOffset - 30, jumpBtn.y - 5, swordBtn.anc);
					}
					
					// Brings section2Y back to 82 for the left panel.
					section2Y -= 3;
					if( !isNewGame )
						graphicsFillVerticalGradient(g, 0, section2Y, 198, height - 82, colorR1, colorR2);
					else
						graphicsFillVerticalGradient(g, 0, 5, 198, 310, colorR1, colorR2);
					
					if( curLevel == 1 )
					{
						// Item legend for the first level.
						int heightY = 126;
						hc.fontSetBitmapFont(g,moneyFont);
						startX = 15;
						if( !isNewGame )
							g.drawImage(LD_Items, startX, heightY, Graphics.BOTTOM | Graphics.LEFT );
						else
							g.drawImage(LD_Items, startX, 66, Graphics.BOTTOM | Graphics.LEFT );
						
						hc.fontSetBitmapFont(g,moneyFont);
						heightY = 100;
						if( sfx.isChinese() )
							heightY -= 5;
						
						if( !isNewGame )
						{
							fontDrawString(g, hc.textArr[161], 55, heightY + 60, Graphics.BOTTOM | Graphics.LEFT );
							fontDrawString(g, hc.textArr[162], 55, heightY + 105, Graphics.BOTTOM | Graphics.LEFT );
							fontDrawString(g, hc.textArr[163], 55, heightY + 150, Graphics.BOTTOM | Graphics.LEFT );
						}
						else
						{
							fontDrawString(g, hc.textArr[161], 55, heightY, Graphics.BOTTOM | Graphics.LEFT );
							fontDrawString(g, hc.textArr[162], 55, heightY + 45, Graphics.BOTTOM | Graphics.LEFT );
							fontDrawString(g, hc.textArr[163], 55, heightY + 90, Graphics.BOTTOM | Graphics.LEFT );
							fontDrawString(g, hc.textArr[164], 55, heightY + 135, Graphics.BOTTOM | Graphics.LEFT );
							fontDrawString(g, hc.textArr[165], 55, heightY + 180, Graphics.BOTTOM | Graphics.LEFT );
						}
						
						for( i = 0; i < helpVec.size(); i++ )
						{
							AnimObj anim = helpVec.get(i);
							anim.pl.paint(g);
						}
					}
					else
					{
						// Level specific tips.
						quickTipsX = 0;
						startY = 95;
						g.drawImage(LD_Tips, 40, 92, Graphics.TOP | Graphics.LEFT );
						AnimSet animset = getAnimSet(2058, 2051);
						startY += 30;
						short textWidth = 185;
						hc.fontSetBitmapFont(g,storyFont);
						if( curLevel == 2 )
						{
							int fontheight = fontGetHeight();
							textwrap.wrapText( hc.textArr[166], textWidth );
							animset.getGobs()[0].paint(g, quickTipsX, startY, 0);
							// The second marker is at fontheight*5+125 in English and *3
							// otherwise. For example a 20 px font gives 225 or 185.
							if( sfx.isEnglish() )
								animset.getGobs()[0].paint(g, quickTipsX, fontheight*5 + 125, 0);
							else
								animset.getGobs()[0].paint(g, quickTipsX, fontheight*3 + 125, 0);
						}
						else
						{
							int fontheight = fontGetHeight();
							String text;
							if( curLevel == 3 )
							{
								text = hc.textArr[167];
								animset.getGobs()[0].paint(g, quickTipsX, startY, 0);
								animset.getGobs()[0].paint(g, quickTipsX, fontheight*4 + 125, 0);
							}
							else if( curLevel == 5 )
							{
								text = hc.textArr[168];
								animset.getGobs()[0].paint(g, quickTipsX, fontheight*2 + 125, 0);
							}
							else if( curLevel == 7 && difficulty > 0 )
							{
								text = hc.textArr[169];
							}
							else if( curLevel == 6 )
							{
								text = hc.textArr[170];
								if( sfx.isEnglish() )
									animset.getGobs()[0].paint(g, quickTipsX, fontheight*4 + 125, 0);
								else
									animset.getGobs()[0].paint(g, quickTipsX, fontheight*3 + 125, 0);
							}
							else
							{
								text = hc.textArr[171];
							}
							
							// Level 4 uses the default tip, followed by a blank line and a second
							// tip. Level 7 gets its own tip only above difficulty 0.
							if( curLevel == 4 )
							{
								textwrap.wrapText( text + "\n\n" + hc.textArr[172], textWidth );
								if( sfx.isEnglish() )
									animset.getGobs()[0].paint(g, quickTipsX, fontheight*5 + 125, 0);
								else
									animset.getGobs()[0].paint(g, quickTipsX, fontheight*3 + 125, 0);
							}
							else
								textwrap.wrapText( text, textWidth );
							
							// The first marker is always at y 125, one pixel above the tip text.
							animset.getGobs()[0].paint(g, quickTipsX, startY, 0);
						}
						textwrap.paint(g, 15, 126, Graphics.TOP | Graphics.LEFT );
					}
				}
				
				if( menuCounter <= 1 )
				{
					hc.fontSetBitmapFont(g,storyFont1);
					fontDrawString(g, hc.textArr[61], width - 10, height - 60, Graphics.BOTTOM | Graphics.RIGHT );
				}
				else
					g.drawImage(buttonNext, width - 3, height - 10, Graphics.BOTTOM | Graphics.RIGHT );
				
				// The first frame sets the counter to 1, so the launch call on sfx runs once and
				// not every frame. The next button appears from then on.
				if( menuCounter == 0 )
				{
					menuCounter = 1;
					if( curLevel > 1 )
						sfx.appiraterLaunch();
				}
			}
			else if( gameState == -3 ) // save slots menu
			{
				// Ads push MenuImg down 55 px.
				int dy = 0;
				if( sfx.adCount > 0 )
					dy = 55;
				
				paintLoadGameBackground(g);
				
				// Above 1000 the counter is in the second half of the transition, and only the
				// spinning animation is drawn.
				if( menuCounter <= 1000 )
				{
					
					if( menuSelIndex == -4 ) // difficulty selection
					{
						// Pulse the scale of the selected difficulty.
						if( menuAnim != null )
						{
							// menuAnim.speed serves as the direction flag. The scale climbs 0.04
							// per frame to 2, then falls back below 1, about 25 frames each way.
							// Without menuAnim the scale stays put.
							if( menuAnim.speed == 0 )
							{
								menuMisc2 += 0.04;
								if( menuMisc2 >= 2 )
									menuAnim.speed = 1;
							}
							else
							{
								menuMisc2 -= 0.04;
								if( menuMisc2 < 1 )
									menuAnim.speed = 0;
							}
						}
						
						hc.fontSetBitmapFont(g,storyFont2);
						fontDrawString(g, hc.textArr[173], width / 2, touchArr[0].y - 20, Graphics.TOP | Graphics.HCENTER );
						hc.fontSetBitmapFont(g,moneyFont);
						
						for( int i = 0; i < 3; i ++ )
						{
							g.drawImage(MenuMisc, touchArr[i].x, touchArr[i].y, Graphics.TOP | Graphics.LEFT );
							if( menuIndex == i )
							{
								// Only the selected difficulty gets the scale. The reset after
								// each item keeps it from carrying over to the next one.
								graphicsSetRotationAndScaling(g, touchArr[i].x + touchArr[i].width/2, touchArr[i].y + touchArr[i].height/2, 0 , menuMisc2 , menuMisc2);
							}
							// The hard difficulty shows a lock until unlockedEndingHard is set.
							// The next button below is hidden while that locked entry is selected.
							if( i == 2 && !unlockedEndingHard )
							{
								g.drawImage(MenuLock, touchArr[2].x + touchArr[2].width/2, touchArr[2].y + touchArr[2].height/2, Graphics.HCENTER | Graphics.VCENTER );
							}
							else
								fontDrawString(g, diffString[i], touchArr[i].x + touchArr[i].width/2, touchArr[i].y + touchArr[i].height/2, Graphics.TOP | Graphics.HCENTER );
							graphicsResetRotationAndScaling(g);
						}
						
						
						if( sfx.adCount > 0 )
							paintDialog( g, 180, 78 );
						else 
							paintDialog( g, 0, 78 );

						if( menuIndex != 2 || unlockedEndingHard )
						{
							hc.runScaleCycle( g, width - 2, height-4 );
							g.drawImage(buttonNext, width - 2, height-4, Graphics.BOTTOM | Graphics.RIGHT );
							graphicsResetRotationAndScaling(g);
						}
						
					}
					
					else if( menuSelIndex == -5 ) // unlocked extras list
					{
						// The unlocked list always has 37 lines.
						textLinesTotal = 37;
						hc.fontSetBitmapFont(g,storyFont2);
						int headerY = 10;
						if( sfx.adCount > 0 )
						{
							// With ads shown, the header moves to the bottom of the screen.
							headerY = height - this.fontGetHeight() - 5;
						}
						
						fontDrawString(g, hc.textArr[174], width / 2, headerY, Graphics.TOP | Graphics.HCENTER );
						
						
						// The arrows blink, visible in the upper half of every 2000-count cycle.
						if( textIndex != 0 && (menuIndex%2000) > 1000)
						{
							g.drawImage(arrowUp, width - 50, 2, Graphics.TOP | Graphics.HCENTER );
						}
						
						// The down arrow is hidden only when the last page ends exactly on
						// textLinesTotal.
						if( textIndex + textLinesPerPage != textLinesTotal && (menuIndex%2000) > 1000)
						{
							g.drawImage(arrowDown, width - 50, height - 1, Graphics.BOTTOM | Graphics.HCENTER );
						}
						
						paintMenuBox(g, 30, true);
						// The clip follows the menu box, inset 4 px per side. For example width
						// 480 and menuCounter 400 give x 44 and width 392.
						int mainClipStartY = height/2 - menuIntMisc/2 + 11 ;
						int mainClipHeightY = menuIntMisc - 4;
						int mainClipStartX =  (width - menuCounter)/2 + 4;
						int mainClipWidth = menuCounter - 8;
						
						g.setClip(mainClipStartX, mainClipStartY, mainClipWidth, mainClipHeightY);
						short startx = 70;
						int startx2 = 30;
						short startxOffset = 320;
						int boxHeight = 50;
						g.setColor(0xFF);
							
						
						// Two wrapped texts per row.
						for(int i = 0; i < wrapArr.length; ++i) {
							// With videos hidden the loop starts at the second row, i = 2, and row
							// 0 is never drawn.
							if( !showVideos && i == 0 )
								i = 2;
							// Rows are 50 px apart and scroll with the drag offset. For example i
							// = 4 with no drag gives y = 2*50 + 5 = 105. i%4 == 2 darkens every
							// other row.
							int starty = (i/2)*boxHeight + 5 + hc.pointerDragdx;
							if( i%4 == 2 )
								graphicsFillAlphaRect(g, 0, starty, width, boxHeight, 180);
							
							
							hc.fontSetBitmapFont(g,moneyFont);
							// Both branches number the first visible row as 1: without videos i
							// starts at 2, so 2/2 = 1. With videos (0+2)/2 = 1.
							if( !showVideos )
								fontDrawString(g, i/2 + "", 10, starty + 15, Graphics.TOP | Graphics.LEFT );
							else
								fontDrawString(g, (i+2)/2 + "", 10, starty + 15, Graphics.TOP | Graphics.LEFT );
							hc.fontSetBitmapFont(g,JFont);
							wrapArr[i].paint(g, startx, starty + 5, Graphics.TOP | Graphics.LEFT );
							// The pre-increment makes each pass consume two entries, so i advances
							// by two per pass. wrapArr.length must be even, or this read runs past
							// the end.
							wrapArr[++i].paint(g, startxOffset, starty + 5, Graphics.TOP | Graphics.LEFT );
							
							// After the pre-increment i is odd, but i/2 is still the row index (i
							// = 3 gives row 1). unLockItems needs an entry for each row.
							if( !unLockItems[i/2] )
							{
								g.drawImage(MenuLock, startx2, starty, Graphics.TOP | Graphics.LEFT );
							}
							else 
							{
								if( mediaManager.isPlaying( 1 ) )
								{
									g.drawImage(MenuImg2, startx2, starty + 5, Graphics.TOP | Graphics.LEFT );
								}
								else
								{
									// The first two rows show an on/off label taken from
									// unLockItemsLink instead of an image. A link value of 0
									// selects onOff[0].
									if( i/2 < 2 )
									{
										if( unLockItemsLink[i/2] == 0  )
											fontDrawString(g, onOff[0], 35, starty + 10, Graphics.TOP | Graphics.LEFT );
										else
											fontDrawString(g, onOff[1], 35, starty + 10, Graphics.TOP | Graphics.LEFT );
									}
									else
										g.drawImage(MenuImg, startx2, starty + 5, Graphics.TOP | Graphics.LEFT );
								}
							}
							
						}
						// Restores the full-screen clip for anything drawn after the list.
						g.setClip(0, 0, width, height);
						
					} else {
						if( hc.creditAwarded > 0 )
						{
							hc.fontSetBitmapFont(g,JFont);
							fontDrawString(g, String.valueOf( hc.creditAwarded ) + " " + hc.textArr[148], width/2, 5, Graphics.TOP | Graphics.HCENTER );
						}
						
						if( sfx.freeCreditsON )
							g.drawImage(hc.freeCredits, touchArr[6].x + 3, touchArr[6].y + 5, Graphics.TOP | Graphics.LEFT );
						
						// MenuImg is hidden while a confirmation overlay (-2 or -3) is showing.
						if( !(menuSelIndex == -2 || menuSelIndex == -3) )
						{
							g.drawImage(MenuImg, width/2, dy+5, Graphics.TOP | Graphics.HCENTER );
							if( sfx.hasVoices )
							{
								hc.runScaleCycle(g, width/2, height );
								g.drawImage(MenuImg4, width/2, height, Graphics.BOTTOM | Graphics.HCENTER );
								graphicsResetRotationAndScaling(g);
							}
						}

						for(byte i = 0; i < 3; ++i) {
							hc.fontSetBitmapFont(g,storyFont2);
							int yOffset = -5;
							if( sfx.isEnglish() )
								yOffset = 5;
							
							fontDrawString(g, hc.textArr[175] + " " + ( i + 1 ), touchArr[i].x + 30, touchArr[i].y - yOffset, Graphics.BOTTOM | Graphics.LEFT );
							g.drawImage(MenuMisc, touchArr[i].x, touchArr[i].y, Graphics.TOP | Graphics.LEFT );
							hc.fontSetBitmapFont(g,moneyFont);
							
							if( loadedLevels[i] == 0 )
								fontDrawString(g, hc.textArr[176], touchArr[i].x + touchArr[i].width/2, touchArr[i].y + touchArr[i].height/2, Graphics.TOP | Graphics.HCENTER );
							else {
								fontDrawString(g, hc.textArr[177], touchArr[i].x + touchArr[i].width/2, touchArr[i].y + touchArr[i].height/2, Graphics.TOP | Graphics.HCENTER );
								hc.fontSetBitmapFont(g,storyFont1);
								// loadedDiffs entries index diffString, so they must be 0-2. A
								// loadedLevels value of 0 marks an empty slot.
								fontDrawString(g, hc.textArr[178] + " " + loadedLevels[i] + "-" + diffString[loadedDiffs[i]], touchArr[i].x + touchArr[i].width/2, touchArr[i].y + touchArr[i].height + 10, Graphics.TOP | Graphics.HCENTER );
							}
						}
					}
					
					if( menuSelIndex == -2 )
					{
						g.setColor(0xFF0000);
						graphicsFillAlphaRect(g, 0, 0, width, height, 100);
						g.setColor(0xFF);
						graphicsFillAlphaRect(g, 0, 50, width, 20, 120);
						hc.fontSetBitmapFont(g,storyFont1);
						fontDrawString(g, hc.textArr[179], width/2, 53, Graphics.TOP | Graphics.HCENTER );
					}
					else if( menuSelIndex == -3 )
					{
						g.setColor(0xFF0000);
						graphicsFillAlphaRect(g, 0, 0, width, height/2 + 55, 100);
						g.setColor(0xFF);
						graphicsFillAlphaRect(g, 0, height/2 + 57, width, 20, 120);
						hc.fontSetBitmapFont(g,storyFont1);
						// menuIndex is cast to byte to show the slot number.
						fontDrawString(g, hc.textArr[180] + " " + (byte)menuIndex + "?", width/2, height/2 + 60, Graphics.TOP | Graphics.HCENTER );
					}
				}
				
				if( menuCounter > 0 && menuSelIndex != -5 )
				{
					// Spinning transition over the selected slot.
					float scale;
					// Scale ramps up 0.008 per count to 8.0 at a counter of 1000, then falls 0.009
					// per count to 0 at 2000. For example 500 gives 4.0 and 1500 gives 4.5. From
					// 2000 on nothing is drawn.
					if( menuCounter > 1000 )
						scale = (float) ( ( 2000 - menuCounter ) * 0.009 );
					else
						scale = (float) ( menuCounter * 0.008 );
					
					if( scale > 0 )
					{
						int xpos = width/2;
						// The rotation is menuCounter/2 degrees, centred on the slot chosen by
						// selSaveSlotIdx.
						graphicsSetRotationAndScaling(g, xpos, touchArr[selSaveSlotIdx].y + touchArr[selSaveSlotIdx].height/2, menuCounter / 2.0f , scale , scale);
						if( menuAnim != null )
							menuAnim.pl.paint(g, xpos, touchArr[selSaveSlotIdx].y + touchArr[selSaveSlotIdx].height/2, 0 );
						graphicsResetRotationAndScaling(g);
					}
					
				}
				else
				{
					hc.fontSetBitmapFont(g,JFont);
					if( menuSelIndex == -1 )
					{
						g.drawImage(MenuImg2, width - 2, height-4, Graphics.BOTTOM | Graphics.RIGHT );
					}
					if( menuSelIndex == -3 )
					{
						g.drawImage(buttonR, width - 2, height-4, Graphics.BOTTOM | Graphics.RIGHT );
					}
					
					g.drawImage(buttonL, 2, height - 4 , Graphics.BOTTOM | Graphics.LEFT );
				}
				
			}
			else if( gameState == -4 ) // options
			{
				paintLoadGameBackground(g);
				paintOptions(g);
			}
			else if( gameState == -6 ) // about
			{
				int endLinesOffset = 0;
				int titleOffset = 30;
				byte itemOffset = 0;
				
				if( sfx.adCount > 0 )
				{
					itemOffset = 50;
					endLinesOffset = 30;
					titleOffset = 80;
				}
				
				paintLoadGameBackground(g);
				
				g.drawImage(menuTitle, width/2, itemOffset + 10, Graphics.TOP | Graphics.HCENTER );
				paintMenuBox(g, titleOffset, false );

				if( textIndex != 0 && (menuSelIndex%2000) > 1000 ) 
				{
					g.drawImage(arrowUp, width - 50, 2, Graphics.TOP | Graphics.HCENTER );
				}
				if( textIndex + textLinesPerPage != textLinesTotal && (menuSelIndex%2000) > 1000)
				{
					g.drawImage(arrowDown, width - 50, height, Graphics.BOTTOM | Graphics.HCENTER );
				}
				g.drawImage(buttonL, 2, height - 4 , Graphics.BOTTOM | Graphics.LEFT );
				
				final int mainClipStartY = height/2 - menuIntMisc/2 + 4 + endLinesOffset;
				final int mainClipHeightY = menuIntMisc - 4 - endLinesOffset/3;
				final int mainClipStartX =  4;
				final int mainClipWidth = menuCounter - 8;

				final int fontH = fontGetHeight() + 4;
				final int fontH2 = fontGetHeight() + 16;
				// Scrolling moves in whole lines, measured with whichever font is set at this
				// point.
				int idx = textIndex * fontGetHeight() ;
				int starty = 35 - idx + titleOffset;
				
				g.setClip(mainClipStartX, itemOffset + 33, mainClipWidth, mainClipHeightY);
				
				// Each call returns the y for the line after it.
				starty = paintAboutString(g, storyFont, "Ghost Ninja: Zombie Beatdown", starty, fontH);
				g.drawImage(MenuImg3, width/2 - fontStringWidth(" 2011 Example Studio Inc.")/2, starty, Graphics.TOP | Graphics.RIGHT );
				
				starty = paintAboutString(g,fontDadEndo, " 2011 Example Studio Inc.", starty, fontH2);
				
				// getAppProperty returns null when the attribute is absent, and then the version
				// line is left out.
				String mVersion = midlet.getAppProperty("MIDlet-Version");
				if(mVersion != null)
				{
					String version = " " + hc.textArr[277] + " " + mVersion;
					starty = paintAboutString(g, storyFont1, version, starty, fontGetHeight()*2);
				}
				
				starty = paintAboutString(g,fontDadEndo, creditArr[0][0], starty, fontH);
				starty = paintAboutString(g,fontDadEndo, creditArr[1][0], starty, fontGetHeight()*2);
				
				// Each credit group: a heading, then its entries with extra space after the last one.
				for( int i = 2; i < creditArr.length; i++ )
				{
					starty = paintAboutString(g,fontOnryo, creditArr[i][0], starty, fontH);
					for( int j = 1; j < creditArr[i].length; j++ )
					{
						if( j == creditArr[i].length - 1 )
							starty = paintAboutString(g, storyFont, creditArr[i][j], starty, fontH2);
						else
							starty = paintAboutString(g, storyFont, creditArr[i][j], starty, fontH);
					}
				}
				
				// The line count for the about text is fixed, not measured.
				textLinesTotal = 56;
				
			}
			else if( gameState == -5 ) // help
			{
				int endLinesOffset = 0;
				int titleOffset = 30;
				byte itemOffset = 0;
				
				if( sfx.adCount > 0 )
				{
					itemOffset = 50;
					endLinesOffset = 30;
					titleOffset = 80;
				}
				
				paintLoadGameBackground(g);

				g.drawImage(buttonL, 2, height - 4 , Graphics.BOTTOM | Graphics.LEFT );
				g.drawImage(menuTitle, width/2, itemOffset + 10, Graphics.TOP | Graphics.HCENTER );
				paintMenuBox(g, titleOffset, false );
				if( textIndex != 0 &&  ( menuSelIndex%2000 ) > 1000)
				{
					g.drawImage(arrowUp, width - 50, 2, Graphics.TOP | Graphics.HCENTER );
				}
				if( textIndex + textLinesPerPage != textLinesTotal && (menuSelIndex%2000) > 1000 ) 
				{
					g.drawImage(arrowDown, width - 50, height, Graphics.BOTTOM | Graphics.HCENTER );
				}
				
				
				final int mainClipStartY = height/2 - menuIntMisc/2 + 3 + endLinesOffset;
				final int mainClipHeightY = menuIntMisc - 4 - endLinesOffset/3;
				final int mainClipStartX =  4;
				final int mainClipWidth = menuCounter - 8;
				// clipEndY is 5 px below the clip, and sections starting past it are skipped.
				int clipEndY = mainClipStartY + mainClipHeightY + 5;

				g.setClip(mainClipStartX, itemOffset + 33, mainClipWidth, mainClipHeightY);
				
				// Sections are only drawn when they reach into the visible area.
				int idx = textIndex * fontGetHeight() ;
				int startx = 15;
				int starty = 40 - idx + endLinesOffset;
				
				hc.fontSetBitmapFont(g,storyFont2);
				if( starty + fontGetHeight() > mainClipStartY )
					fontDrawString(g, hc.textArr[181], startx, starty, Graphics.TOP | Graphics.LEFT );
				
				// Texts are wrapped only on the first frame.
				if( menuIndex == 0 )
				{
					hc.fontSetBitmapFont(g,storyFont1);
					System.out.println( hc.textArr[182] );
					wrapArr[0].wrapText( hc.textArr[182], width - 10 - pad.getWidth(0) );
				}
				if( starty + wrapArr[0].getHeight() > mainClipStartY )
				{
					pad.paint(g);
					setControlPad( starty + fontGetHeight(), true );
					wrapArr[0].paint(g, pad.getWidth(0), starty + fontGetHeight(), Graphics.TOP | Graphics.LEFT );
				}
				
				
				// Every starty advance sits outside the visibility checks, so each section keeps
				// the same position whether it is drawn or not. Moving an advance inside a check
				// would shift everything below it while scrolling.
				starty += pad.getHeight(0) + fontGetHeight()*2;
				
				if( starty + fontGetHeight() > mainClipStartY )
				{
					hc.fontSetBitmapFont(g,storyFont2);
					fontDrawString(g, hc.textArr[183], startx, starty, Graphics.TOP | Graphics.LEFT );
				}
				starty += fontGetHeight();
				
				hc.fontSetBitmapFont(g,storyFont1);
				if( starty + jumpBtn.img.getHeight(0) > mainClipStartY )
				{
					jumpBtn.img.paint(g, startx, starty, jumpBtn.anc);
					fontDrawString(g, hc.textArr[184], jumpBtn.img.getWidth(0) + startx + 20 , starty + 10, Graphics.TOP | Graphics.LEFT );
				}
				
				starty += jumpBtn.img.getHeight(0) + 10;
				
				if( starty + jumpBtn.img.getHeight(0) > mainClipStartY )
				{
					swordBtn.img.paint(g, startx, starty, swordBtn.anc);
					fontDrawString(g, hc.textArr[185], jumpBtn.img.getWidth(0) + startx + 20 , starty + 10, Graphics.TOP | Graphics.LEFT );
				}
				
				starty += jumpBtn.img.getHeight(0) + 10;
				if( starty + jumpBtn.img.getHeight(0) > mainClipStartY && starty < clipEndY )
				{
					// The text follows the six icons, which are spaced icon width + 5. It starts
					// at 15 + 6*width + 60.
					fontDrawString(g, hc.textArr[186], startx + magicListMps[0].img.getWidth(0)*6 + 60 , starty + 10, Graphics.TOP | Graphics.LEFT );
					for(int i = 0; i < 6; ++i)
						magicListMps[i].img3.paint(g, startx + ( magicListMps[0].img.getWidth(0) + 5 )*i, starty, 0 );
				}
				
				starty += jumpBtn.img.getHeight(0) + 20;
				if( starty + jumpBtn.img.getHeight(0) > mainClipStartY && starty < clipEndY )
				{
					hc.fontSetBitmapFont(g,storyFont2);
					fontDrawString(g, hc.textArr[187], startx, starty, Graphics.TOP | Graphics.LEFT );
				}
				
				starty += fontGetHeight();
				hc.fontSetBitmapFont(g,storyFont1);
				if( menuIndex == 0 )
					wrapArr[1].wrapText( hc.textArr[188], width - startx - 10 );
				if( starty + wrapArr[1].getHeight() > mainClipStartY && starty < clipEndY )
				{
					wrapArr[1].paint(g, startx, starty, Graphics.TOP | Graphics.LEFT  );
				}
				
				starty += wrapArr[1].getHeight() + 10;
				int imgWidth = magicListMps[0].img.getWidth(0) + 10;
				
				// Description of every magic item.
				for( int i = 0; i < store.length; ++i )
				{
					if( store[i].magicListIndex == -128 )
						continue;
					
					if( starty + wrapArr[2].getHeight() > mainClipStartY && starty < clipEndY )
					{
						magicListMps[store[i].magicListIndex].img.paint(g, startx, starty, 0 );
						wrapArr[2].wrapText(store[i].description, width - startx - imgWidth - 10);
						wrapArr[2].paint(g, startx + imgWidth, starty, Graphics.TOP | Graphics.LEFT  );
					}
					
					starty += wrapArr[2].getHeight() + 10;
				}
				
				starty += fontGetHeight();
				if( starty + jumpBtn.img.getHeight(0) > mainClipStartY && starty < clipEndY )
				{
					hc.fontSetBitmapFont(g,storyFont2);
					fontDrawString(g, hc.textArr[189], startx, starty, Graphics.TOP | Graphics.LEFT  );
				}
				starty += fontGetHeight();
				
				hc.fontSetBitmapFont(g,storyFont1);
				wrapArr[3].wrapText( hc.textArr[190], width - imgWidth - 10 );
				if( starty + wrapArr[3].getHeight() > mainClipStartY && starty < clipEndY )
				{
					g.drawImage(ninjaStarImage, startx, starty, Graphics.TOP | Graphics.LEFT  );
					g.drawImage(multiStarImage, startx, starty + 20, Graphics.TOP | Graphics.LEFT  );
					hc.fontSetBitmapFont(g,storyFont1);
					imgWidth = ninjaStarImage.getWidth() + startx + 10;
					wrapArr[3].paint(g, imgWidth, starty, Graphics.TOP | Graphics.LEFT  );
				}
					
				
				starty += wrapArr[3].getHeight() + fontGetHeight();
				if( starty + jumpBtn.img.getHeight(0) > mainClipStartY && starty < clipEndY )
				{
					hc.fontSetBitmapFont(g,storyFont2);
					fontDrawString(g, hc.textArr[191], startx, starty, Graphics.TOP | Graphics.LEFT  );
				}
				
				hc.fontSetBitmapFont(g,storyFont1);
				int yHeight = 50;
				starty +=  55;
				AnimObj LD_obj = helpVec.get(0);
				imgWidth = startx + LD_obj.pl.getWidth(0)/2;
				
				// Enemy animations, each clipped to its own row.
				if( starty < clipEndY )
				{
					// helpVec needs at least ten entries. Rows 0-4 hold one animation each, row 5
					// paints entries 5, 6 and 7 side by side, and 8 and 9 are used at the end.
					for( int i = 5; i >= 0; --i )
					{
						AnimObj rowObj = helpVec.get(i);
						
						// Row clip for helpVec entry i starts at starty + (i-1)*50 + 15. For
						// example starty 400 and i 2 give a 50 px band from 465. Bands wholly
						// outside the main clip are skipped, and bands partly outside are trimmed
						// to it.
						int clipYStart = starty + i*yHeight - yHeight + 15;
						int clipYHeight = yHeight;
						if( clipYStart + 50 < mainClipStartY || clipYStart > mainClipStartY + mainClipHeightY )
							continue;
						if( clipYStart < mainClipStartY )
							clipYStart = mainClipStartY;
						if( clipYStart + 50 > mainClipStartY + mainClipHeightY )
						{
							clipYHeight = mainClipStartY + mainClipHeightY - clipYStart;
						}
						
						g.setClip(imgWidth - 30, clipYStart, width, clipYHeight);
						if( i <= 4 )
							rowObj.pl.paint(g, imgWidth, starty + i*yHeight, 0);
						else
						{
							// 250 is 5 rows of 50, the same y that row 5 would get from starty +
							// i*yHeight.
							rowObj.pl.paint(g, imgWidth, starty + 250, 0);
							rowObj = helpVec.get(6);
							rowObj.pl.paint(g, imgWidth + 60, starty + 250, 0);
							rowObj = helpVec.get(7);
							rowObj.pl.paint(g, imgWidth + 120, starty + 250, 0);
							
						}
					}
					g.setClip(mainClipStartX, mainClipStartY, mainClipWidth, mainClipHeightY);
				}
				imgWidth += 25;
				// wrapArr[4] is anchored at the bottom, so it ends 20 px above the animation rows'
				// end.
				starty -= 20;
				if( menuIndex == 0 )
					wrapArr[4].wrapText( hc.textArr[192], width - imgWidth - 10 );
				if( starty + wrapArr[4].getHeight() > mainClipStartY && starty < clipEndY )
					wrapArr[4].paint(g, imgWidth, starty, Graphics.BOTTOM | Graphics.LEFT  );
				starty += wrapArr[4].getHeight();
				if( menuIndex == 0 )
					wrapArr[5].wrapText( hc.textArr[193], width - imgWidth - 10 );
				if( starty + wrapArr[5].getHeight() > mainClipStartY && starty < clipEndY )
					wrapArr[5].paint(g, imgWidth, starty, Graphics.TOP | Graphics.LEFT  );
				
				starty += 40;
				if( menuIndex == 0 )
					wrapArr[6].wrapText( hc.textArr[194], width - imgWidth - 10 );
				if( starty + wrapArr[5].getHeight() > mainClipStartY && starty < clipEndY )
					wrapArr[6].paint(g, imgWidth, starty, Graphics.TOP | Graphics.LEFT  );

				
				starty += yHeight;
				if( menuIndex == 0 )
					wrapArr[7].wrapText( hc.textArr[195], width - imgWidth - 10 );
				if( starty + wrapArr[7].getHeight() > mainClipStartY && starty < clipEndY )
					wrapArr[7].paint(g, imgWidth, starty, Graphics.TOP | Graphics.LEFT  );
				
				starty += yHeight;
				if( menuIndex == 0 )
					wrapArr[8].wrapText( hc.textArr[196], width - imgWidth - 10 );
				if( starty + wrapArr[8].getHeight() > mainClipStartY && starty < clipEndY )
					wrapArr[8].paint(g, imgWidth, starty, Graphics.TOP | Graphics.LEFT  );

				
				starty += 63;
				imgWidth = 200;
				if( menuIndex == 0 )
					wrapArr[9].wrapText( hc.textArr[197], width - imgWidth - 10 );
				if( starty < clipEndY )
				{
					wrapArr[9].paint(g, imgWidth, starty, Graphics.TOP | Graphics.LEFT  );
				}

				starty += fontGetHeight()*2;
				hc.fontSetBitmapFont(g,storyFont2);
				if( starty < clipEndY )
					fontDrawString(g, hc.textArr[198], startx, starty, Graphics.TOP | Graphics.LEFT );
				starty += fontGetHeight();
				
				hc.fontSetBitmapFont(g,storyFont1);
				if( menuIndex == 0 )
				{
					wrapArr[10].wrapText( hc.textArr[199], width - startx - 10 );
					wrapArr[11].wrapText( hc.textArr[200], width - imgWidth - 10 );
				}
				if( starty < clipEndY )
				{
					wrapArr[10].paint(g, startx, starty, Graphics.TOP | Graphics.LEFT );
					
					imgWidth = startx + 50;
					LD_obj = helpVec.get(9);
					starty += LD_obj.pl.getHeight(0) + wrapArr[10].getHeight() + 10;
					LD_obj.pl.paint(g, imgWidth, starty, 0);
					LD_obj = helpVec.get(8);
					// A helper width of 30 gives x 39, and the text then starts at 109.
					imgWidth = 65 - ( LD_obj.pl.getWidth(0) - 4 );
					LD_obj.pl.paint(g, imgWidth, starty, 0);
					imgWidth += 70;
					wrapArr[11].paint(g, imgWidth, starty - 40, Graphics.TOP | Graphics.LEFT  );
				}
				
				// Non-English Android text takes 85 lines, and all other cases take 94.
				if( !sfx.isEnglish() && gen.isAndroid )
					textLinesTotal = 85;
				else
					textLinesTotal = 94;
				// Marks the one-time wrapping as done. Texts guarded by menuIndex == 0 keep their
				// first wrap until menuIndex is set back to 0.
				menuIndex = 1;
				
			}
			else if( gameState == -13 ) // more info / websites
			{
				int yOffset = 0;
				if( sfx.adCount > 0 )
				{
					// Touch areas are rebuilt each frame. Without ads there are seven, and the
					// seventh is an extra website row at y 240. Ads push the rows down 45 px and
					// drop it, which is why the length is checked before painting it.
					touchArr = new TouchArea[6];
					yOffset = 45;
				}
				else
				{
					touchArr = new TouchArea[7];
					touchArr[6] = new TouchArea( 0, 240, width, 40, (byte)21 );
				}
				
				touchArr[0] = new TouchArea( 0, height-40, 50, 40, (byte)15 );
				touchArr[1] = new TouchArea( width-40, height-40, 50, 40, (byte)8 );
				touchArr[2] = new TouchArea( 0, yOffset + 30, width, 40, (byte)17 );
				touchArr[3] = new TouchArea( 0, yOffset + 75, width, 40, (byte)18 );
				touchArr[4] = new TouchArea( 0, yOffset + 120, width, 40, (byte)19 );
				touchArr[5] = new TouchArea( 0, yOffset + 195, width, 40, (byte)20 );
				
				paintLoadGameBackground(g);
				if( menuSelIndex == -1 )
				{
					// Confirmation before leaving for a website.
					hc.fontSetBitmapFont(g,storyFont1);
					paintDialog( g, height/2 - 10, 78 );
					fontDrawString(g, hc.textArr[201], width / 2, height/2, Graphics.TOP | Graphics.HCENTER );
					// menuIndex selects the website, so it must be 0-5.
					fontDrawString(g, hc.textArr[202] + " " + websites[menuIndex], width / 2, height/2 + 20, Graphics.TOP | Graphics.HCENTER );
					fontDrawString(g, hc.textArr[203], width / 2, height/2 + 40, Graphics.TOP | Graphics.HCENTER );
					
					
					g.drawImage(buttonR, touchArr[1].x, touchArr[1].y + touchArr[1].height/2, Graphics.VCENTER | Graphics.LEFT );
				}
				else
				{
					hc.fontSetBitmapFont(g,storyFont1);
						
					if( sfx.isChinese() )
						fontDrawString(g, hc.textArr[204] + hc.textArr[205], width / 2, height - 5, Graphics.BOTTOM | Graphics.HCENTER );
					else
					{
						fontDrawString(g, hc.textArr[204], width / 2, height - 20, Graphics.BOTTOM | Graphics.HCENTER );
						fontDrawString(g, hc.textArr[205], width / 2, height, Graphics.BOTTOM | Graphics.HCENTER );
					}
					
					hc.fontSetBitmapFont(g,fontOnryo);
					fontDrawString(g, "Example Studio Inc.", width / 2, yOffset + 10, Graphics.TOP | Graphics.HCENTER );
					
					hc.fontSetBitmapFont(g,storyFont);
					paintDialog( g, touchArr[2].y, touchArr[2].height );
					paintDialog( g, touchArr[3].y, touchArr[3].height );
					paintDialog( g, touchArr[4].y, touchArr[4].height );

					fontDrawString(g, websites[0], width / 2, touchArr[2].y + 10, Graphics.TOP | Graphics.HCENTER );
					fontDrawString(g, websites[2], width / 2, touchArr[3].y + 10, Graphics.TOP | Graphics.HCENTER );
					fontDrawString(g, "http://" + websites[3], width / 2, touchArr[4].y + 10, Graphics.TOP | Graphics.HCENTER );
					
					hc.fontSetBitmapFont(g,fontOnryo);
					fontDrawString(g, "Example Publisher", width / 2, yOffset + 175, Graphics.TOP | Graphics.HCENTER );
					
					hc.fontSetBitmapFont(g,storyFont);
					paintDialog( g, touchArr[5].y, touchArr[5].height );
					if( touchArr.length > 6 )
					{
						paintDialog( g, touchArr[6].y, touchArr[6].height );
						fontDrawString(g, "http://" + websites[5], width / 2, touchArr[6].y + 10, Graphics.TOP | Graphics.HCENTER );
					}
					fontDrawString(g, "http://" + websites[1], width / 2, touchArr[5].y + 10, Graphics.TOP | Graphics.HCENTER );
				}
				g.drawImage(buttonL, touchArr[0].x, touchArr[0].y + touchArr[0].height/2, Graphics.VCENTER | Graphics.LEFT );
			}
			else if( gameState == -12 )
			{
				g.setColor(0xFFFFFF);
				g.fillRect(0, 0, width, height);
				
				g.drawImage(MenuImg, width/2, height/2, Graphics.HCENTER | Graphics.VCENTER );
				
				// menuSelIndex is forced to 1 on every frame of this state.
				menuSelIndex = 1;
			}
		}
		else
		{
			if( gameState == 9 )
			{
				// Open the store from the centre, doubling the visible width every frame.
				g.setClip(width/2 - menuCounter, 0, menuCounter*2, height);
				// The counter doubles every frame, so it must start above zero or the clip never
				// opens. With a width of 480 and a start of 1, the state changes to 7 once the
				// counter reaches 256, after eight frames.
				menuCounter += menuCounter;
				if( menuCounter >= width/2 )
					setState( (byte)7 );
			}
			else if( gameState == 10 && menuSelIndex == -2 )
			{
				// Closing mirrors the opening. The visible strip is width - 2*menuCounter, and
				// once the counter reaches half the width the clip is zero wide.
				if( menuCounter < width/2 )
					g.setClip(menuCounter, 0, width - menuCounter*2, height);
				else
					g.setClip(menuCounter, 0, 0, height);
			}
			// Store states 7-10 and 30 all paint the store under whatever clip was set above.
			paintStore(g);
		}
	}
}
