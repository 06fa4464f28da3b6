import jg.AnimPlayer;
import jg.Gob;
import jg.JgCanvas;
import jg.input.PointerInputEventManager;
import jg.math.FastMath;
import jg.platform.iphone.video.Player;
import jg.util.text.WrappedText;

public class NinjaCanvas extends JgCanvas
{
	String gameString;
	TouchArea[] optionArr,pauseArr;
	TouchArea[] touchArr;

	AnimPlayer [] magicInvincibleAnim;
	AbstractLevel level;
	HelperClass hc;
	WrappedText	textwrap;
	Player introVideo;
	
	Sfx sfx;
	StoreItems[]		store;
	Gob[]			storyFont;
	
	BulletList 			animBulletVec;

	byte			gameState,pauseState,curLevel;
	boolean			pauseGame;
	
	byte			flameCounter,flameMoveMode;
	BulletObject[]	tempAnim;
	byte[] 			magicCost;
 	
	byte 			magicMsgType,keyPadUpDown,keyPadLeftRight,padID,padConnected;
	short			width,height;
	int				pointerDragdy,pointerDragdy_add,userMPSlashOpen,
					userMPSlashClose,MPSlashShadowBG_ID,curUserX,curUserY,
					pressedX,pressedY,textLinesPerPage;
	int[] 			MagicShadowAnimIds;
	boolean fingerDragging,invicible,pauseForUserMP;
	int		 Dragdx,Dragdy,textIndex,curUserAnimID;
	byte	 userMPSelected;
	short	 textLinesTotal,userHitCounter,magicMsgTimer,invicibleTimer,shadowAliveAnimName;
	short 	magicMsgPosX;
	
	byte 	magicHitCounter,tutorialType;
	AnimObj user,userMPShadow,dialogAnim;
	
 	short slashCounter,idleUserCounter;
	
	float	 spinMoveX,spinMoveY;
	boolean showVideos,standState;
		
	ImgObject magicBtn;
	
	void playVideo()
	{
		if(showVideos)
		{
			introVideo = Player.createPlayer("/demovideo.mp4");
			// the player may be null if the resource could not be loaded
	
			stopSound(0);
	
			// Ticks are slowed to at least 300 ms while the video plays.
			frameTimingSetMinMillisPerTick(300);
	
			if(introVideo != null)
				introVideo.play();
		}
	}
	byte slashVal;
	int userMP;
	int userJumpTimer;
	
	public void checkMagicMove(int msElapsed)
	{
		boolean animInProgress=false;
		if(user.state==101)
		{
			animInProgress=user.pl.update(msElapsed);
			for(int i=0;i<tempAnim.length;i++)
			{
				if(tempAnim[i]!=null)tempAnim[i].pl.update(msElapsed);
			}
		}
		else if(user.state ==102 && user.pl.getFrameIndex()<5)
		{
			user.pl.update(msElapsed);
		}
		
		if(padConnected==1)
		{
			if(user.state==101)
			{
				// The newest flame bounces between y 30 and height-30 at 5 px per tick until a
				// button places it.
				if(flameMoveMode==0)
				{
					tempAnim[flameCounter].pl.y-=5;
					if(tempAnim[flameCounter].pl.y<30)
						flameMoveMode=1;
				}
				else{
					tempAnim[flameCounter].pl.y+=5;
					if(tempAnim[flameCounter].pl.y>height-30)
					flameMoveMode=0;
				}
				if(sfx.checkJoyState(2)==1 || sfx.checkJoyState(3)==1)
				{
					if(flameCounter==0)
						doneWithFlame();
					else
						addFlame(20, height/2);
				}
			}
			else if(user.state==102)
			{
				float angle= sfx.checkStarAngle();
				// Only angles below 100 start a spin kick; larger values leave the move waiting.
				if(angle<100)
					setupSpinKick(angle);
			}
		}
		else
		{
			byte ID;
			int releasedX,releasedY,diffX,diffY;
			for (int j=0;PointerInputEventManager.popNextEvent() && j < 10;j++)
			{
				ID = PointerInputEventManager.eventGetPointerID();
				// 3: pointer released
				if (PointerInputEventManager.eventGetType() == 3)
				{
					if(padID==ID)
					{
						keyPadUpDown = 0;
						keyPadLeftRight = 0;
					}
					
					
					// runMagic sets pressedX to -1, so a release with no press since the magic
					// started is ignored.
					if(pressedX>0)
					{
						releasedX = PointerInputEventManager.eventGetX();
						releasedY = PointerInputEventManager.eventGetY();
	
						diffX=releasedX-pressedX;
						diffY=releasedY-pressedY;
						// A swipe needs more than 10 px of travel on either axis; shorter releases
						// are not spin kicks.
						if(user.state==102 && 
								(diffY>10 || diffY<-10 ||diffX>10 || diffX <-10))
						{
							// only after some frames of the animation have elapsed
							if(user.pl.getFrameIndex() > 3)
							{
								float angle= getAngle(pressedX,pressedY,releasedX,releasedY);
								 
								setupSpinKick(angle);
								 
							}
						}
						else if(user.state==101&&!animInProgress)
						{
							// Returning here leaves any remaining queued pointer events for the
							// next call.
							if(releasedY<20)return;	//screen bar
							addFlame(releasedX,releasedY);
							// Placing the last flame ends the move at once.
							if(flameCounter==0)
								doneWithFlame();
						}
					}
				}
				else
					// 1: pointer pressed
					if (PointerInputEventManager.eventGetType() == 1)
					{
						pressedX = PointerInputEventManager.eventGetX();
						pressedY = PointerInputEventManager.eventGetY();
					}
			}
		}
	}
	public 	void setupSpinKick(float angle)
	{
		 curUserY = user.pl.y;
		 curUserX = user.pl.x;
		 
		// A 13 px step per tick split along the angle, e.g. angle 0 gives spinMoveX 13 and
		// spinMoveY 0.
		spinMoveX =FastMath.cos(angle)*13;
		spinMoveY =FastMath.sin(angle)*13;
		 
		curUserAnimID=42;
		pauseForUserMP=false;
	}
	/**
	 * Flames fill tempAnim from the last slot down: with three flames the first call uses index 2,
	 * then 1, then 0. Once flameCounter reaches 0, further calls only move the flame at index 0.
	 */
	public void addFlame(int releasedX, int releasedY)
	{
		if(padConnected==1)
		{
			if(curLevel==5 || curLevel==2)
			{
				releasedX+=30;
			}
		}
		
		if(flameCounter>0)
		{
			flameCounter--;
			tempAnim[flameCounter]=new BulletObject((short)releasedX,(short)releasedY, 27, user.pl.getAnimSet());
			animBulletVec.add(tempAnim[flameCounter]);
		}
		else
		{
			tempAnim[flameCounter].pl.x=(short)releasedX;
			tempAnim[flameCounter].pl.y=(short)releasedY;
		}
	}
	
	public void doneWithFlame()
	{
		for(int i = 0; i < tempAnim.length;i++)
		{
			if(tempAnim[i]!=null)tempAnim[i].pl.setAnimIndex(28);
		}
		// tempAnim is null from here on, so user.state must leave 101 before checkMagicMove
		// iterates it again.
		tempAnim=null;
		pauseForUserMP=false;
		checkShowMagicButton();
		user.state=0;
	}
	
	public boolean pointCollidesWithArea(int x1, int y1, int pwidth, int pheight)
	{
		return (pressedX >= x1 && 
			   pressedY >= y1 &&
			   pressedX < x1 + pwidth && 
			   pressedY < y1 + pheight);
	}
	
	public boolean pointCollidesWithArea(ImgObject imgObj)
	{
		// anchor 24: x marks the right edge of the image
		if(imgObj.anc==24)
		{
			if(pressedX < imgObj.x-imgObj.img.getWidth(0) || 
				pressedY < imgObj.y || pressedX >= imgObj.x ||
				pressedY >= imgObj.y + imgObj.img.getHeight(0))
				return false;
		}
		else if(pressedX < imgObj.x || pressedY < imgObj.y ||
				pressedX >= imgObj.x + imgObj.img.getWidth(0) || 
				pressedY >= imgObj.y + imgObj.img.getHeight(0))
				return false;
		return true;
	}
	
	public boolean pointCollidesWithTouch(TouchArea obj)
	{
		return (pressedX >= obj.x && 
			   pressedY >= obj.y &&
			   pressedX < obj.x + obj.width && 
			   pressedY < obj.y + obj.height);
	}
		
	byte isScreenTouched()
	{
		// -128 means nothing was hit.
		byte ret=-128;
						
		if(gameState==13)
			fingerDragging=false;
		// At most 10 events are drained per call. pressedX/pressedY take every event's position,
		// so hit tests use the latest one, and an early return leaves later events queued.
		for (int j=0;PointerInputEventManager.popNextEvent() && j < 10;j++)
		{
			pressedX = PointerInputEventManager.eventGetX();
			pressedY = PointerInputEventManager.eventGetY();

			// event types: 1 pressed, 2 dragged, 3 released
			if(gameState==-5 || gameState==-6 ||gameState==-3)
			{
				if (PointerInputEventManager.eventGetType() == 3)
				{
					if(fingerDragging)
					{
						fingerDragging=false;
						Dragdy=0;
						Dragdx=0;
					}
				}
				else if (PointerInputEventManager.eventGetType() == 1)
				{
					fingerDragging=true;
					Dragdy=pressedY;
					Dragdx=pressedX;
				}
				else if (PointerInputEventManager.eventGetType() == 2)
				{
					if((gameState==7 || gameState==29) &&  Dragdx>=410)
						return ret;
					
					pointerDragdy+=(pressedY-Dragdy);
					int tempDy=(pressedY-Dragdy);
					Dragdy=pressedY;
	
					// scroll the text by one line per 15 pixels dragged
					if(textIndex+(tempDy/15) >= 0 
					   && textIndex + (tempDy/15) <=textLinesTotal-textLinesPerPage)
					{
						pointerDragdy_add+=tempDy;
						textIndex=(byte)(-pointerDragdy_add /15);
					}
	
					if(textIndex > textLinesTotal - textLinesPerPage)
					{
						textIndex = (byte)(textLinesTotal - textLinesPerPage);
						pointerDragdy_add = -textIndex *15;
					}
					if(textIndex < 0)
					{
						textIndex = 0;
						pointerDragdy_add = 0;
					}
				}
			}
			else if(gameState==13 && PointerInputEventManager.eventGetType() == 1)
			{
				fingerDragging=true;
			}
			if (PointerInputEventManager.eventGetType() == 3)
			{
				if(!pauseGame)
				{
					for(int i=0; i < touchArr.length;i++)
					{
						if(pointCollidesWithTouch(touchArr[i]))
						{
							ret=touchArr[i].key;
							return ret;
						}
					}
				}
				else
				{
					if(pauseState==4)
					{
						for(int i=0; i < optionArr.length;i++)
						{
							if(pointCollidesWithTouch(optionArr[i]))
							{
								ret=optionArr[i].key;
								return ret;
							}
						}
					}
					else
					{
						for(int i=0; i < pauseArr.length;i++)
						{
							if(pointCollidesWithTouch(pauseArr[i]))
							{
								ret=pauseArr[i].key;
								return ret;
							}
						}
					}
				}
			}
		}
		
		// 8 is the same key the tutorial's full-screen touch area returns.
		if(sfx.checkJoyState(-1)==1 && sfx.checkJoyState(7)==1 &&
					gameState!=-3)
			ret = 8;
		
		return ret;
	}
	void setTutorial(byte type)
	{
		// The whole top 222 px of the screen becomes a single key-8 area, replacing the previous
		// touch areas.
		touchArr=new TouchArea[1];
		touchArr[0]=new TouchArea(0,0,width,222, (byte)8);
		
		pauseForUserMP=true;
		tutorialType=type;
		hc.fontSetBitmapFont(null,storyFont);
		
		// Types without a dialog animation leave dialogAnim null; an unlisted type also leaves
		// gameString and the wrapped text unchanged.
		dialogAnim=null;
		if(type==0)
		{
			dialogAnim=createElement(0,0,2058, 2051, 4, 0,0,
					(byte)-128);
			gameString = hc.textArr[12];
			textwrap.wrapText(hc.textArr[13],width-20);
		}
		else if(type==1)
		{
			dialogAnim=createElement(0,0,2058, 2051, 3, 0,0,
					(byte)-128);
			gameString = hc.textArr[14];
			textwrap.wrapText(hc.textArr[15],width-20);
		}
		
		else if(type==2)
		{
			dialogAnim=createElement(0,0,2058, 2051, 1, 0,0,
					(byte)-128);
			gameString = hc.textArr[16];
			textwrap.wrapText(hc.textArr[17],width-20);
		}
		
		else if(type==3)
		{
			gameString = hc.textArr[18];
			textwrap.wrapText(hc.textArr[19],width-20);
		}
		else if(type==4)
		{
			dialogAnim=createElement(0,0,2058, 2051, 0, 0,0,
					(byte)-128);
			gameString = hc.textArr[20];
			textwrap.wrapText(hc.textArr[21],width-20);
		}
		
		else if(type==5)
		{
			gameString = hc.textArr[22];
			textwrap.wrapText(hc.textArr[23],width-20);
		}
		else if(type==6)
		{
			gameString = hc.textArr[24];
			textwrap.reset();
		}
		
		else if(type==7)
		{
			gameString = hc.textArr[22];
			textwrap.wrapText(hc.textArr[25],width-20);
		}
		else if(type==8)
		{
			gameString = hc.textArr[22];
			textwrap.wrapText(hc.textArr[26],width-20);
		}
		
		
		else if(type==9)
		{
			dialogAnim=createElement(0,0,2058, 2051, 15, 0,0,
					(byte)-128);
			gameString = hc.textArr[27];
			textwrap.wrapText(hc.textArr[28],width-20);
		}
		
		else if(type==11)
		{
			gameString = hc.textArr[29];
			textwrap.wrapText(hc.textArr[30],width-20);
		}
		else if(type==12)
		{
			gameString = hc.textArr[31];
			textwrap.wrapText(hc.textArr[32],width-20);
		}
		else if(type==13)
		{
			gameString = hc.textArr[33];
			textwrap.wrapText(hc.textArr[34],width-20);
		}
		
		else if(type==14)
		{
			gameString = hc.textArr[35];
			textwrap.wrapText(hc.textArr[36],width-20);
		}
		
		else if(type==15)
		{
			gameString = hc.textArr[37];
			textwrap.wrapText(hc.textArr[38],width-20);
		}
	}
	
	void runMagic()
	{
		// A second Shadow of Death is not cast while one is active.
		if(!(userMPSelected==103 && userMPShadow!=null))
		{
			if(magicBtn.show)
			{
				// The cost is paid first; the check then asks whether the remaining MP could pay
				// for another cast, and if not starts the low-MP message off screen at x -120.
				userMP-=magicCost[userMPSelected-101];
				if(userMP -magicCost[userMPSelected-101]<0)
				{
					magicMsgTimer=0;
					magicMsgPosX=-120;
					magicMsgType=1;
				}
				setUserMagic();
				user.state=userMPSelected;
				pauseForUserMP =true;
				userHitCounter=-1;
				user.show=true;
				
				checkShowMagicButton();
				if(userMPSelected==101)
				{
					playSfx(15);
					pressedX=-1;
					pressedY=-1;
					flameCounter = (byte)store[sfx.S_FlamingKnives].level;
					tempAnim=new BulletObject[flameCounter];
					 
					curUserAnimID=52;
					
					if(padConnected==1)
						addFlame(20, height/2);
				}	
				else if(userMPSelected==102)
				{
					playSfx(11);
					curUserAnimID=42;
					magicHitCounter=0;
					pressedX=-1;
					pressedY=-1;
				}
				else if(userMPSelected==103){
					playSfx(13);
					if(user.pl.transformation==2)
						user.pl.transformation=0;
					curUserAnimID=25;
					if(store[sfx.S_ShadowofDeath].level==1)
					{
						MagicShadowAnimIds=new int[1];
						userMPSlashOpen=29;	userMPSlashClose=30;
						shadowAliveAnimName=45;
					}
					else if(store[sfx.S_ShadowofDeath].level==2)
					{
						MagicShadowAnimIds=new int[3];
						userMPSlashOpen=31;	userMPSlashClose=32;
						shadowAliveAnimName=44;
					}
					else
					{
						MagicShadowAnimIds=new int[5];
						userMPSlashOpen=33;	userMPSlashClose=34;
						shadowAliveAnimName=43;
					}
					MPSlashShadowBG_ID=getNextAnimIdx();
					animationInitialize(MPSlashShadowBG_ID,user.anim_link,shadowAliveAnimName);
					
					for(int i=0;i<MagicShadowAnimIds.length;i++)
					{
						MagicShadowAnimIds[i]=getNextAnimIdx();
					}
				}
				else if(userMPSelected==104){
					playSfx(16);
					user.timer=1300;
					if(store[sfx.S_DragonAttack].level==1)
						curUserAnimID=40;
					else if(store[sfx.S_DragonAttack].level==2)
						curUserAnimID=39;
					else if(store[sfx.S_DragonAttack].level==3)
						curUserAnimID=41;
				}
				else if(userMPSelected==105){
					playSfx(12);
					curUserAnimID=46;
				}
				else if(userMPSelected==106){
					invicible=true;
					playSfx(14);
					curUserAnimID=53;
					magicInvincibleAnim[0].setAnimIndex(56);
					magicInvincibleAnim[1].setAnimIndex(55);
					magicInvincibleAnim[2].setAnimIndex(54);
					
					// The longest duration, 17000, still fits in the short invicibleTimer.
					if(store[sfx.S_Invincible].level==1)
						invicibleTimer=8000;
					else if(store[sfx.S_Invincible].level==2)
						invicibleTimer=12000;
					else if(store[sfx.S_Invincible].level==3)
						invicibleTimer=17000;
				}
			}
		}
	}
	
	void runMoveBG_X(int value, int posi, AnimList platform, boolean moveNow)
	{
		AnimObj anim;
		for(int i=0;i<posi;i++)
		{
			anim=platform.get(i);
			anim.pl.x += value;
			// Objects with anim_link 4099 also keep their death position in step with the
			// platform.
			if(anim.anim_link==4099)anim.defaultAnimDeath += value;
		}
		if(moveNow)level.moveBG(value);
	}
	
	void runSlash()
	{
		if(!standState)
		{
			curUserAnimID=17;
			user.pl.setAnimIndex(curUserAnimID);
			playSfx(30,true);
		}
		else
		{
			// A slash within 600 of the previous one continues the 0, 1, 2 combo; after a longer
			// pause the combo restarts at 0.
			if(slashCounter<600)
			{
				slashVal=(byte)(++slashVal%3);}
			else
				slashVal=0;
			slashCounter=0;
					
			if(slashVal==0)
			{
				playSfx(30);
				if(levelModeIs1() && userJumpTimer==0)
					curUserAnimID=2;
				else
					curUserAnimID=3;
			}
			else if(slashVal==1)
			{
				playSfx(31);
				if(levelModeIs1() && userJumpTimer==0)
					curUserAnimID=57;
				else
					curUserAnimID=58;
			}
			else if(slashVal==2)
			{
				playSfx(32);
				if(levelModeIs1() && userJumpTimer==0)
					curUserAnimID=59;
				else
					curUserAnimID=60;
			}
		}
		user.state = 4;
	}
	
	void resetDialCounter()
	{
		// Only pushes the idle counter back when it is above -4000; lower values are kept.
		if(idleUserCounter>-4000)
			idleUserCounter=-6000;
	}
	
	@Override
	public boolean keyIsTyped(byte val)
	{
		boolean ret=false;
		if(super.keyIsTyped(val))
		{
			resetDialCounter();
			ret=true;
		}
		return ret;
	}
	
	@Override
	public boolean keyIsPressed(byte val)
	{
		// Keys 2, 5, 6 and 1 come from the on-screen pad state, which is cleared when its pointer
		// is released, and do not reset the idle counter.
		boolean ret=true;
		if(val==2)
		{
			if(keyPadLeftRight!=3)
				ret = false;
		}
		else if(val==5)
		{
			if(keyPadLeftRight!=4)
				ret = false;
		}
		else if(val==6)
		{
			if(keyPadUpDown!=2)
				ret = false;
		}
		else if(val==1)
		{
			if(keyPadUpDown!=1)
			ret = false;
		}
		else
		{
			if(super.keyIsPressed(val))
			{
				resetDialCounter();
			}
			else
			{
				ret = false;
			}
		}
		
		return ret;
	}
}
