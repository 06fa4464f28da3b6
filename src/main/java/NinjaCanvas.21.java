import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import jg.AnimPlayer;
import jg.Gob;
import jg.JgCanvas;
import jg.util.ArrayList;

public class NinjaCanvas extends JgCanvas
{
	short   nStarX;
	short   nStarY;
	int     dragNinjaX;
	int     dragNinjaY;

	short width;
	short height;

	byte  curLevel;			// Current level

	AnimObj   	   dialogAnim;

	AbstractLevel         level;

	HelperClass      		hc;

	Sfx    			    sfx;

	Generic    			    gen;

	int  fpsCounter;

	Gob[]     			JFont;
	Gob[]     			moneyFont;
	Gob[]				moneyLargeFont;
	Gob[]			    storyFont;
	Gob[]				storyFont1;
	Gob[]				storyFont2;
	Gob[] 				fontScoreMult;

	String scoreMult;

	Image					MPScroll, StoreOk, dollar, arrowRight, ninjaStarImage,multiStarImage;

	ImgObject swordBtn,magicBtn,jumpBtn,pause;

	AnimPlayer   pad,heartAnim;

	byte[] magicCost;

	StoreItems store[];

	AnimObj   menuItems,pauseMenu,menuAnim;

	boolean  frameSkip;

	Image joypadImg;
	Image pauseImgL;
	Image pauseImgR;

	float  menuMisc;
	float  menuMisc2;
	AnimObj  user;
	byte controlPadState;

	boolean pauseGame;

	short   userCheckPoint;
	byte keyPadLeftRight;

	int  pressedYDraw;
	String gameString;
	ArrayList  screenMps;
	ImgObject[] magicListMps;
	boolean pauseForUserMP;
	byte flameCounter;
	byte tutorialType;

	byte magicMsgType;

	byte projectileType;   // 0 : Ninja Star, otherwise MultiStar

	short     ninjaStarCount;
	short    multiStarCount,magicMsgTimer;
	byte    pauseState;
   	short pauseCounter;
	byte scoreMultVal;

	int   userMP;

	short scoreMultTimer,magicMsgPosX,scoreMultPosX;

	byte padConnected;
	TouchArea[] pauseArr;
	int levelScore;
	int score;
	short menuIndex;
	byte gameState;
	String strUserHP;
	String strUserMP;
	String strUserCash;
	String strUserStars;
	String strMultiStars;

	@Override
	public void paintGameView(Graphics g)
	{
		// Black clear is skipped only in state 40 on screens 320 tall or less; every other state,
		// and taller screens, start from a black view.
		if(gameState!=40 || height>320)
		{
			g.setColor(0);
			g.fillRect(0, 0, width, height);
		}
		g.setClip(0, 0, width, height);

		// States 40 and above are in-level views; lower states go to paintGameView2.
		if(gameState>=40)
		{
			level.paint(g);
			paintAnimCharacters(g);
			level.paintEnd(g);

			// HUD
			heartAnim.paint(g);
			g.drawImage(MPScroll, 70, 0, 20);
			g.drawImage(dollar, 112, 0, 20);
			pause.img.paint(g, pause.x, pause.y, pause.anc);
			hc.fontSetBitmapFont(g, storyFont1);
			if(projectileType==0)
			{
				g.drawImage(ninjaStarImage, 172, 0, 20);
				fontDrawString(g, strUserStars, 192, 4, 20);
			}
			else
			{
				g.drawImage(multiStarImage, 170, 0, 20);
				fontDrawString(g, strMultiStars, 192, 4, 20);
			}

			if(hc.ninjaPressed)
			{
				// With no stars of either kind left, a message replaces the aiming arrow.
				if(ninjaStarCount<=0 && multiStarCount<=0)
				{
					hc.fontSetBitmapFont(g, moneyFont);
					fontDrawString(g, hc.textArr[286], 10, 60, 20);
					fontDrawString(g, hc.textArr[287], 10, 76, 20);
				}
				else if(store[sfx.S_NinjaStarAngle].purchased)
				{
					// aiming arrow towards the drag position
					graphicsSetRotationAndScaling(g, nStarX, nStarY,
							getAngle(nStarX, nStarY, dragNinjaX, dragNinjaY) * 180.0F / 3.141593F, 1.0F, 1.0F);
					// Anchor 6 is left and vertical centre, so the arrow starts at the star and
					// turns around it.
					g.drawImage(arrowRight, nStarX, nStarY, 6);
					graphicsResetRotationAndScaling(g);
					if(projectileType==0)
						g.drawImage(ninjaStarImage, nStarX, nStarY, 3);
					else
						g.drawImage(multiStarImage, nStarX, nStarY, 3);
				}
			}

			hc.fontSetBitmapFont(g, storyFont2);
			fontDrawString(g, strUserHP, 45, 4, 20);
			// English text uses its own fonts and y offsets; other languages keep storyFont2 at y
			// 4.
			if(sfx.isEnglish())
			{
				hc.fontSetBitmapFont(g, JFont);
				fontDrawString(g, strUserMP, 90, -1, 20);
				hc.fontSetBitmapFont(g, moneyLargeFont);
				fontDrawString(g, strUserCash, 135, 3, 20);
			}
			else
			{
				fontDrawString(g, strUserMP, 90, 4, 20);
				fontDrawString(g, strUserCash, 135, 4, 20);
			}
			paintMagicIcons(g, 0);

			// on-screen controls only when no game pad is connected
			if(padConnected<1)
			{
				if(swordBtn.show)
				{
					swordBtn.img.paint(g, swordBtn.x, swordBtn.y, swordBtn.anc);
					if(levelModeIs1())
						jumpBtn.img.paint(g, jumpBtn.x, jumpBtn.y, jumpBtn.anc);
					if(magicBtn.img3!=null && magicBtn.show)
						magicBtn.img3.paint(g, magicBtn.x, magicBtn.y, 0);
				}
				// On level 6 the pad is hidden once a checkpoint has been reached.
				if(curLevel!=6 || userCheckPoint==0)
				{
					if(controlPadState<=0 && keyPadLeftRight!=0 && pressedYDraw<=0 && levelModeIs1())
						pad.paint(g, 0, pressedYDraw, 0);
					else
						pad.paint(g);
				}
			}

			// The multiplier shows only above 1 and while its timer is under 2000; levels 4 and 8
			// draw it 150 px above the bottom instead of at y 50.
			if(scoreMultVal>1 && scoreMultTimer<2000)
			{
				fontSetBitmapFont(fontScoreMult);
				if(curLevel!=4 && curLevel!=8)
					fontDrawString(g, scoreMult, scoreMultPosX, 50, 24);
				else
					fontDrawString(g, scoreMult, scoreMultPosX, height-150, 24);
				fontSetBitmapFont(null);
			}

			if(magicMsgTimer<3000)
			{
				hc.fontSetBitmapFont(g, moneyFont);
				if(magicMsgType==0)
				{
					fontDrawString(g, hc.textArr[46], magicMsgPosX, 40, 20);
				}
				else if(magicMsgType==1)
				{
					if(userMP==0)
						fontDrawString(g, hc.textArr[47], magicMsgPosX, 40, 20);
					else
						fontDrawString(g, hc.textArr[48], magicMsgPosX, 40, 20);
				}
				else if(magicMsgType==2)
				{
					fontDrawString(g, hc.textArr[49], magicMsgPosX, 40, 20);
				}
			}

			if(pauseForUserMP)
			{
				if(tutorialType>-1)
				{
					// tutorial dialog
					g.setColor(0);
					graphicsFillAlphaRect(g, 0, 0, width, height, 100);
					int dialogBoxHeight;
					if(tutorialType==1)
					{
						dialogBoxHeight=108;
						paintDialog(g, 25, dialogBoxHeight, 55);
						hc.fontSetBitmapFont(g, storyFont);
						paintMagicIcons(g, 0);
						short xPos=10;
						// Icons are spaced 40 px apart, e.g. the third at x 90 with the default
						// xPos of 10.
						for(int i=0;i<screenMps.size();i++)
						{
							ImgObject item=(ImgObject) screenMps.get(i);
							short yPos;
							if(!sfx.isEnglish() && gen.isAndroid)
							{
								yPos=75;
							}
							else
							{
								yPos=96;
								if(sfx.isChinese())
									xPos=100;
							}
							item.img2.paint(g, i*40+xPos, yPos, item.anc);
							item.img2.paint(g, i*40+xPos, yPos, item.anc);
						}
					}
					else if(tutorialType==6)
					{
						dialogBoxHeight=165;
						paintDialog(g, 25, dialogBoxHeight, 55);
						hc.fontSetBitmapFont(g, storyFont1);
						fontDrawString(g, hc.textArr[50], 10, 30, 20);
						g.drawImage(MPScroll, 210, 26, 24);
						fontDrawString(g, hc.textArr[51], 220, 30, 20);
						hc.fontSetBitmapFont(g, storyFont);
						// list of the magic store items with their MP cost
						int posi=0;
						for(int i=0;i<store.length;i++)
						{
							// -128 marks store items outside the magic list; posi counts only
							// listed items so rows stay packed 22 px apart.
							if(store[i].magicListIndex!=-128)
							{
								hc.fontSetBitmapFont(g, storyFont);
								magicListMps[store[i].magicListIndex].img.paint(g, 10, posi*22+50, 0);
								fontDrawString(g, store[i].name, 50, posi*22+56, 20);
								hc.fontSetBitmapFont(g, JFont);
								fontDrawString(g, String.valueOf(magicCost[store[i].magicListIndex]), 200,
										posi*22+53, 20);
								posi++;
							}
						}
						fontDrawString(g, hc.textArr[52], 350, 60, 17);
						fontDrawString(g, hc.textArr[53], 350, 140, 17);
						fontDrawString(g, hc.textArr[54], 350, 160, 17);
					}
					else if(tutorialType==10)
					{
						dialogBoxHeight=108;
						paintDialog(g, 25, dialogBoxHeight, 55);
						if(sfx.isEnglish())
							pause.img.paint(g, 206, 72, pause.anc);
					}
					else if(tutorialType==0)
					{
						dialogBoxHeight=108;
						paintDialog(g, 25, dialogBoxHeight, 55);
						byte imgOffy=94;
						short imgOffx=59;
						if(sfx.isChinese())
						{
							imgOffy=77;
							if(!gen.isAndroid)
								imgOffx=259;
						}
						pause.img.paint(g, imgOffx, imgOffy, pause.anc);
					}
					else if(tutorialType==5)
					{
						dialogBoxHeight=108;
						paintDialog(g, 25, dialogBoxHeight, 55);
						g.drawImage(ninjaStarImage, 55, 30, 20);
						g.drawImage(multiStarImage, 80, 30, 20);
						hc.fontSetBitmapFont(g, storyFont1);
						fontDrawString(g, hc.textArr[55], 10, 110, 20);
					}
					else
					{
						dialogBoxHeight=110;
						paintDialog(g, 25, dialogBoxHeight, 55);
						if(tutorialType==7)
						{
							magicListMps[5].img.paint(g, 229, 72, 0);
							if(sfx.isEnglish())
								g.drawImage(MPScroll, 230, 91, 24);
						}
						else if(tutorialType==12)
						{
							hc.fontSetBitmapFont(g, storyFont1);
							fontDrawString(g, hc.textArr[278], 10, 110, 20);
						}
					}

					hc.fontSetBitmapFont(g, storyFont1);
					if(tutorialType!=6)
					{
						fontDrawString(g, gameString, 10, 35, 20);
						if(dialogAnim!=null)
						{
							byte imgYOff=56;
							if(sfx.isChinese())
								imgYOff=52;
							// Position is reset and the animation advanced by 30 on every painted
							// frame, so its speed follows the paint rate.
							dialogAnim.pl.y=0;
							dialogAnim.pl.paint(g, fontStringWidth(gameString)+15+dialogAnim.pl.getWidth(0)/2,
									imgYOff, 0);
							dialogAnim.pl.update(30);
						}
					}
					// The random offset each frame makes the OK image jitter; anchor 40 is
					// bottom-right.
					g.drawImage(StoreOk, width/2+randInt(2), dialogBoxHeight+57+randInt(2), 40);
				}
				else if(user.state==101)
				{
					g.setColor(255);
					graphicsFillAlphaRect(g, 0, 35, width, 45, 100);
					hc.fontSetBitmapFont(g, storyFont);
					if(padConnected==1)
						fontDrawString(g, hc.textArr[56], width/2, 40, 17);
					else
						fontDrawString(g, hc.textArr[57], width/2, 40, 17);
					fontDrawString(g, flameCounter+" "+hc.textArr[58], width/2, 60, 17);
				}
				else if(user.state==102)
				{
					g.setColor(255);
					graphicsFillAlphaRect(g, 0, 35, width, 45, 100);
					hc.fontSetBitmapFont(g, storyFont);
					if(padConnected==1)
						fontDrawString(g, hc.textArr[59], width/2, 50, 17);
					else
						fontDrawString(g, hc.textArr[60], width/2, 50, 17);
				}
			}

			paintCheckPoint(g);

			if(gameState==41)
			{
				g.setColor(0);
				graphicsFillAlphaRect(g, 0, 0, width, height, 100);
				if(menuMisc>0.0F)
				{
					if(menuAnim!=null)
					{
						// The menu animation's timer is used as the rotation angle and menuMisc as
						// vertical scale.
						graphicsSetRotationAndScaling(g, menuAnim.pl.x, menuAnim.pl.y, menuAnim.timer, 1.0F, menuMisc);
						menuAnim.pl.paint(g);
					}
					graphicsResetRotationAndScaling(g);
				}
				// A menuMisc2 of 0 collapses the menu items to nothing vertically.
				graphicsSetRotationAndScaling(g, menuItems.pl.x, menuItems.pl.y, 0.0F, 1.0F, menuMisc2);
				menuItems.pl.paint(g);
				graphicsResetRotationAndScaling(g);
				// With frameSkip, paintNow is flipped every frame so only every other frame is
				// pushed; state 41 flips even while paused for MP.
				if(frameSkip)
					sfx.paintNow(!sfx.getPaintNow());
			}
			else if(gameState==43)
			{
				hc.fontSetBitmapFont(g, storyFont1);
				if(sfx.isEnglish())
				{
					// 0xFF0000 red strip behind the text, English only; the text itself is white.
					g.setColor(16711680);
					graphicsFillAlphaRect(g, width-90, height-80, 90, 20, 150);
				}
				g.setColor(16777215);
				fontDrawString(g, hc.textArr[61], width-10, height-60, 40);
				// Forced to 1 on every paint while state 43 is shown.
				menuIndex=1;
			}
			else if(gameState==44)
			{
				hc.paintRevive(g);
			}
			else if(frameSkip && !pauseForUserMP)
			{
				sfx.paintNow(!sfx.getPaintNow());
			}
			else
			{
				// Without frame skipping, or while paused for MP, every frame is pushed.
				sfx.paintNow(true);
			}
		}
		else
		{
			paintGameView2(g);
		}

		if(pauseGame)
		{
			g.setColor(0);
			// State 3 lays its own darker 190 overlay later, so the 130 one is left out to avoid
			// stacking.
			if(pauseState!=3)
				graphicsFillAlphaRect(g, 0, 0, width, height, 130);
			pauseMenu.pl.paint(g);

			// slide offset follows the pause menu's intro/outro animation
			int offset;
			// Animation 1 plays the panel in reverse, so frame 0 maps to offset 4 and the panel
			// moves back out.
			if(pauseMenu.pl.getAnimIndex()==1)
				offset=4-pauseMenu.pl.getFrameIndex();
			else
				offset=pauseMenu.pl.getFrameIndex();

			byte fontheight=20;
			short highlightWidth=180;
			// The pause panel slides with the animation frame: each offset step moves it 20 px,
			// e.g. offset 4 gives startX -45 and the values column at 45.
			short startX=(short) (offset*20-highlightWidth+55);
			short startValue=(short) (startX+90);
			short dialogX=(short) (startX-10);
			short startY=140;
			paintDialog(g, startX-10, 80, startY, 160, 255);

			if(padConnected>-1)
			{
				hc.fontSetBitmapFont(g, moneyFont);
				// The joypad panel slides in from the right by 10 px per offset step.
				g.drawImage(joypadImg, width-offset*10+55, 80, 24);
				fontDrawString(g, hc.textArr[154], width-offset*10+50, 78, 40);
				if(padConnected==1)
					fontDrawString(g, hc.textArr[155], width-offset*10+50, 139, 24);
				else
					fontDrawString(g, hc.textArr[156], width-offset*10+60, 139, 24);
			}

			short startY1=(short) 90;
			hc.fontSetBitmapFont(g, storyFont2);
			g.setColor(16777215);
			fontDrawString(g, hc.textArr[206], startX, startY1, 20);
			hc.fontSetBitmapFont(g, storyFont1);
			// Each label must stay at the same y as its value below: +20 level score, +40 score,
			// +60 max MP, +80 max HP.
			fontDrawString(g, hc.textArr[120], startX, startY1+fontheight, 20);
			fontDrawString(g, hc.textArr[119], startX, startY1+40, 20);
			fontDrawString(g, hc.textArr[207], startX, startY1+80, 20);
			fontDrawString(g, hc.textArr[208], startX, startY1+60, 20);
			hc.fontSetBitmapFont(g, moneyFont);
			fontDrawString(g, ""+levelScore, startValue, startY1+fontheight, 20);
			fontDrawString(g, ""+score, startValue, startY1+40, 20);
			fontDrawString(g, ""+(int) store[sfx.S_MaxHP].level, startValue, startY1+80, 20);
			fontDrawString(g, ""+(int) store[sfx.S_MaxMP].level, startValue, startY1+60, 20);
			g.drawImage(hc.reviveImg, startX, startY1+100, 20);
			// -999 marks unlimited revivals
			if(hc.revivalItem!=-999)
			{
				fontDrawString(g, "x "+(int) hc.revivalItem, startX+35, startY1+120, 20);
			}
			else
			{
				fontDrawString(g, "x", startX+35, startY1+120, 20);
				g.drawImage(hc.infinityImg, startX+48, startY1+110, 20);
			}

			// The banner slides right as pauseCounter grows and is hidden from 5000 on, e.g. width
			// 480 and counter 2000 put its box at x 130.
			if(pauseCounter<5000)
			{
				paintDialog(g, width*pauseCounter/4000-110, 236, 120, 30, 255);
				hc.fontSetBitmapFont(g, storyFont);
				fontDrawString(g, hc.textArr[209], width*pauseCounter/4000-50, 243, 17);
			}

			if(pauseState==3)
			{
				g.setColor(0);
				graphicsFillAlphaRect(g, 0, 0, width, height, 190);
				paintDialog(g, 5, 165, width-10, height-170, 255);
				hc.fontSetBitmapFont(g, storyFont2);
				fontDrawString(g, hc.textArr[210], width/2, 170, 17);
				// States 3 and 4 read pauseArr[5], and state 3 also pauseArr[6], so the array
				// needs at least seven entries here.
				g.drawImage(pauseImgL, pauseArr[5].x+10, pauseArr[5].y+pauseArr[5].height/2, 6);
				g.drawImage(pauseImgR, pauseArr[6].x, pauseArr[6].y+pauseArr[6].height/2, 6);
			}
			else if(pauseState==4)
			{
				g.setColor(0);
				graphicsFillAlphaRect(g, 0, 0, width, height, 190);
				paintOptions(g);
				g.drawImage(pauseImgL, pauseArr[5].x+5, pauseArr[5].y+pauseArr[5].height/2, 6);
			}
		}
		// Counts painted frames.
		fpsCounter++;
	}
}
