import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import jg.AnimPlayer;
import jg.Gob;
import jg.JgCanvas;
import jg.Resources;
import jg.graphics.Rect;
import jg.util.text.WrappedText;

public class NinjaCanvas extends JgCanvas {
   int MPSlashShadowBG_ID;
   int[] MagicShadowAnimIds;
   Image MenuImg;
   float XscreenOffset;
   float YscreenOffset;
   short achieveY;
   Image achiveGool;
   Image buttonL;
   short checkPointCounter;
   float demonScale;
   Image dialogBox;
   Gob[] fontOnryo;
   Generic gen;
   HelperClass hc;
   ImgObject jumpBtn;
   ImgObject magicBtn;
   short menuIndex2;
   int menuIntMisc;
   Image menuTitle;
   TouchArea[] optionArr;
   AnimPlayer pad;
   int padBottomY;
   int padPositionAuto;
   Image pauseImgL;
   Rect screen;
   Sfx sfx;
   Gob[] storyFont;
   Gob[] storyFont1;
   ImgObject swordBtn;
   TouchArea[] touchArr;
   AnimObj user;
   final String[] yesNoArr;
   byte sound;
   byte music;
   byte BGNoiseCH;
   String[] onOff;
   String[] controlPadOptions;
   byte controlPadState;
   AnimList animVec;
   AnimList animPlatformVec;
   AnimList animPlatformFrontVec;
   AnimList itemVec;
   ImgObject[] magicListMps;
   AnimObj userMPShadow;
   AnimObj[] userMPDemonFist;
   byte magicPosIdx;
   byte buttonTranspLev;
   boolean attackOnLeft;
   byte analytics;
   byte pauseState;
   short menuCounter;
   short menuSelIndex;
   WrappedText textwrap;
   String[] unLockItemsStr;
   int achievementCounter;
   byte achieve1;
   byte achieve2;
   boolean[] unLockItems;
   int[] unLockItemsLink;
   byte gameState;
   boolean pauseGame;
   byte curLevel;
   boolean shadowLogic;
   short width, height;

   void paintStoreSelect(Graphics g, int x, int y, int w, int h){
      if(menuSelIndex != -1){
         // Cycles the highlight colour through 24-bit RGB values, e.g. 0, 135543, 271086. The
         // modulo keeps it below 0xFFFFFF.
         menuIntMisc = ( menuIntMisc + 135543 ) % 16777215;
         g.setColor(0x7FFFD4);
         g.setColor(menuIntMisc);
         g.drawRect(x, y, w, h);
         g.setColor(menuIntMisc - 100000);
         g.drawRect(x-1, y-1, w+2, h+2);
      }
   }

   void setAchievement(byte index){
   	// Does nothing if the item is already unlocked or sfx.hasVoices is false.
   	if(!unLockItems[index] && sfx.hasVoices){
   	   unLockItems[index]=true;
         if(index == 0 || index == 1)
            unLockItemsLink[index] = 1;
   		// Restarts the hold timer, so a second unlock extends the popup.
   		achievementCounter=0;
   		if(achieve1==-1)
   			achieve1=(byte)(index*2);
   		else
   			achieve2=(byte)(index*2);
   	}
   }

   /**
    * Slides the achievement popup in, holds it, then slides it out.
    * @param ms elapsed time in milliseconds
    */
   void runAchievement(int ms){
   	if(achieve1!=-1 ||achieve2!=-1){
   	   int endTime = 8000;
         int ySpot = height-70;
         // In game state 13 the popup sits 50 pixels higher and stays for 10 s instead of 8 s.
         if(gameState == 13){
            endTime = 10000;
            ySpot = height - 120;
         }

   		if(achievementCounter<endTime){
         	achievementCounter+=ms;
         	// Slides in 1 pixel per call regardless of ms. Only the hold time is measured in
         	// milliseconds.
         	if(achieveY>ySpot)
         		achieveY--;
         }
      	else{
         	if(achieveY<height+5)
         		achieveY++;
         	else if(achieve1!=-1){
         		achieve1=-1;
         		achieve2=-1;
         	}
      	}
   	}
   }

   void resetAchievement(){
   	achieve1=-1;
   	achieve2=-1;
   	// Places the popup just below the screen, the same spot it slides out to.
   	achieveY=(short)(height+5);
   }

   void paintAchievement(Graphics g){
      g.setColor(0xFF6347);
      //Background
      graphicsFillAlphaRect(g, 4, achieveY, width-8, 65, 180);
      graphicsFillVerticalGradient(g, 8, achieveY, width-16, 4, 0xFFFFFF, 0);
      graphicsFillVerticalGradient(g, 8, achieveY+64, width-16, 4, 0, 0xFFFFFF);
      graphicsFillHorizontalGradient(g, 1,achieveY+8,4, 52, 0xFFFFFF,  0);
      graphicsFillHorizontalGradient(g, width-5, achieveY+8, 4, 52,  0, 0xFFFFFF);

      //Rotating icon
      graphicsSetRotationAndScaling(g, achiveGool.getWidth()/2+6, achieveY+10+achiveGool.getHeight()/2, achieveY*3, 1f, 1f);
      g.drawImage(achiveGool,achiveGool.getWidth()/2+6, achieveY+10+achiveGool.getHeight()/2, Graphics.VCENTER | Graphics.HCENTER);
      graphicsResetRotationAndScaling(g);

      //String
      hc.fontSetBitmapFont(g, fontOnryo);
      fontDrawString(g,hc.textArr[222], 56, achieveY+6, Graphics.TOP|Graphics.LEFT);
      hc.fontSetBitmapFont(g, storyFont);
      if(achieve1!=-1)
         fontDrawString(g,unLockItemsStr[achieve1], 56, achieveY+26, Graphics.TOP|Graphics.LEFT);
      if(achieve2!=-1) {
         fontDrawString(g,unLockItemsStr[achieve2], 56, achieveY+44, Graphics.TOP|Graphics.LEFT);
      }

      //Dialog Box
      g.drawImage(dialogBox, 1,achieveY, Graphics.TOP|Graphics.LEFT);
      // The corner image is mirrored and rotated to draw all four corners from one image. Corners
      // are drawn last so they cover the gradient edges.
      g.drawRegion(dialogBox, 0, 0, dialogBox.getWidth(), dialogBox.getHeight(), Sprite.TRANS_MIRROR, width-1,achieveY, Graphics.TOP|Graphics.RIGHT);
      g.drawRegion(dialogBox, 0, 0, dialogBox.getWidth(), dialogBox.getHeight(), Sprite.TRANS_ROT270, 1, achieveY+68, Graphics.BOTTOM|Graphics.LEFT);
      g.drawRegion(dialogBox, 0, 0, dialogBox.getWidth(), dialogBox.getHeight(), Sprite.TRANS_ROT180, width-1, achieveY+68, Graphics.BOTTOM|Graphics.RIGHT);
   }

   void paintDialog(Graphics g, int x, int y, int w, int h, int color){
      //Background
      if(color!=-1){
         g.setColor(color);
         graphicsFillAlphaRect(g, x+2, y+3, w-6, h-6, 200);
      }
      graphicsFillVerticalGradient(g, x+8, y, w-16, 4, 0xFFFFFF, 0);
      graphicsFillVerticalGradient(g, x+8, y+h-4, w-16, 4, 0, 0xFFFFFF);
      graphicsFillHorizontalGradient(g, x+1, y+8,4, h-16, 0xFFFFFF,  0);
      graphicsFillHorizontalGradient(g, x+w-5, y+8, 4, h-16,  0, 0xFFFFFF);

      //Dialog Box
      g.drawImage(dialogBox, x+1,y, Graphics.TOP|Graphics.LEFT);
      g.drawRegion(dialogBox, 0, 0, dialogBox.getWidth(), dialogBox.getHeight(), Sprite.TRANS_MIRROR, x+w-1, y, Graphics.TOP|Graphics.RIGHT);
      g.drawRegion(dialogBox, 0, 0, dialogBox.getWidth(), dialogBox.getHeight(), Sprite.TRANS_ROT270, x+1, y+h, Graphics.BOTTOM|Graphics.LEFT);
      g.drawRegion(dialogBox, 0, 0, dialogBox.getWidth(), dialogBox.getHeight(), Sprite.TRANS_ROT180, x+w-1, y+h, Graphics.BOTTOM|Graphics.RIGHT);
   }

   void paintDialog(Graphics g, int y, int h){
      // Text starts 8 pixels below the dialog top.
      paintDialog(g, y, h, y+8);
   }

   /**
    * Paints the full-width dialog with the wrapped text.
    * @param g
    * @param dialogTopY
    */
   void paintDialog(Graphics g, int dialogTopY, int h, int textY){
      g.setColor(0x8B);
      graphicsFillAlphaRect(g, 4, dialogTopY, width-8, h-3, 180);
      graphicsFillVerticalGradient(g, 8, dialogTopY, width-16, 4, 0xFFFFFF, 0);
      graphicsFillVerticalGradient(g, 8, dialogTopY+h-4, width-16, 4, 0, 0xFFFFFF);
      graphicsFillHorizontalGradient(g, 1, dialogTopY+8,4, h-16, 0xFFFFFF,  0);
      graphicsFillHorizontalGradient(g, width-5, dialogTopY+8, 4, h-16,  0, 0xFFFFFF);
      g.setColor(hc.dialogColor);

      textwrap.paint(g, 10,  textY, Graphics.TOP | Graphics.LEFT);

      g.drawImage(dialogBox, 1,dialogTopY, Graphics.TOP|Graphics.LEFT);
      g.drawRegion(dialogBox, 0, 0, dialogBox.getWidth(), dialogBox.getHeight(), Sprite.TRANS_MIRROR, width-1,dialogTopY, Graphics.TOP|Graphics.RIGHT);
      g.drawRegion(dialogBox, 0, 0, dialogBox.getWidth(), dialogBox.getHeight(), Sprite.TRANS_ROT270, 1, dialogTopY+h, Graphics.BOTTOM|Graphics.LEFT);
      g.drawRegion(dialogBox, 0, 0, dialogBox.getWidth(), dialogBox.getHeight(), Sprite.TRANS_ROT180, width-1, dialogTopY+h, Graphics.BOTTOM|Graphics.RIGHT);
   }

   void setStateOption(){
   	// Starts the options box at 8 by 8 for the grow animation.
   	menuCounter=8;
   	menuIntMisc=8;
   	menuIndex2=0;
      if(sfx.isChinese())
   	   menuTitle = Resources.getImage(5131);
      else
   	   menuTitle = Resources.getImage(5136);

   	// Option touch areas are only installed outside the pause screen.
   	if(!pauseGame){
   		touchArr=optionArr;
   	}
   }

   void resumeSounds(){
         if(curLevel == 3){
            BGNoiseCH = playLoop(88,false);
         }
         else if(curLevel == 4){
            // On levels 4 and 6 noise restarts only if a channel was held before. Level 3 always
            // restarts it.
            if(BGNoiseCH != -1){
               BGNoiseCH = playLoop(91,false);
            }
         }
         else if(curLevel == 6){
            if(BGNoiseCH != -1)
               BGNoiseCH = playLoop(103,false);
         }
   }

   /**
    *
    * @param key
    */
   void runOptions(byte key) {
   	// The box grows width first, then height, each step adding half its size plus one. From 8 the
   	// width runs 13, 20, 31, 47, 71, 107, 161, 242, then snaps to 352; the height then follows the
   	// same steps to 242 and stops at 250.
   	if(menuCounter<300){
   		if(menuCounter<240)
   			menuCounter+=(menuCounter/2+1);
   		else
   			menuCounter=352;
   	}else if(menuIntMisc<250) {
   		if(menuIntMisc<220)
   			menuIntMisc+=(menuIntMisc/2+1);
   		else
   			menuIntMisc=250;
   	}

   	//Back Button
   	if(key == 15){

         // When paused, Back returns to the pause screen instead of the main menu. Options are
         // logged and saved in both cases.
         if(pauseGame){
            sfx.removeAd(0);
            hc.showAd(0,height-50);
            pauseImgL = null;
            pauseState = 0;
         }
         else{
            playMenuSound();
            setState((byte)0);
         }
   		eventMore("OPTIONS", "Magic Pos="+magicPosIdx);
   		eventMore("OPTIONS", "Transparency="+buttonTranspLev);
   		if(attackOnLeft)
   			eventMore("OPTIONS", "attackOnLeft=TRUE");
   		else
   			eventMore("OPTIONS", "attackOnLeft=FALSE");
   		saveGame(3);
   	}

   	if(menuIndex2==0){
   		if(key==17){
   			sound=(byte)((sound+1)%2);
   			// Turning sound off stops only the background noise channel. Turning it on restarts
   			// that level's noise and plays a confirmation effect.
   			if(sound==0){
   				if(BGNoiseCH!=-1)
   					stopSound(BGNoiseCH);
   			}else{
               resumeSounds();
   				playSfx(8);
   			}
   		}else if(key==18){
   			music=(byte)((music+1)%2);
   			if(music==0){
   				// Music plays on channel 0.
   				stopSound(0);
   			}else{
   				playGameMusic();
   			}
   		}else if(key==19){
   			// Cycles auto, bottom and a fixed y of 40.
   			controlPadState=(byte)((controlPadState+1)%3);
   			if(controlPadState==0)//Auto
               setControlPad(padPositionAuto, true);
   			else if(controlPadState==1)
               setControlPad(padBottomY, true);
   			else if(controlPadState==2)
   				setControlPad(40, true);

   		}else if(key==20){
   			attackOnLeft=!attackOnLeft;
   			setJumpAttackPos();
   		}else if(key==21){
   			magicPosIdx=(byte)((magicPosIdx+1)%5);
   			setMagicPos();
   		}else if(key==22){
   			buttonTranspLev=(byte)((buttonTranspLev+1)%5);
   			setButtonTransparency();
   		}else if(key==25){
   			menuIndex2=1;
   			menuCounter=8;
   			menuIntMisc=8;
   		}
   	}else if(menuIndex2==1){
   		// Switching page restarts the open animation from size 8.
   		if(key==25){
   			menuIndex2=0;
   			menuCounter=8;
   			menuIntMisc=8;
   		}else if(key==19){
   			// On the second page the same key toggles analytics instead of the control pad.
   			analytics=(byte)((analytics+1)%2);
   		}
   	}
   }

   void paintCheckPoint(Graphics g) {
      if(checkPointCounter>0) {
         int newY=height/2-80;
         // Levels 4 and 8 show the checkpoint below centre instead of above.
         if(curLevel==4||curLevel==8){
            newY=height/2+60;
         }
         // Height scales twice as fast as width, e.g. counter 500 gives 0.5 by 1.0.
         graphicsSetRotationAndScaling(g, width/2, newY, 0f, (float)(checkPointCounter*0.001), (float)(checkPointCounter*0.002));
      	g.drawImage(MenuImg, width/2, newY, Graphics.VCENTER | Graphics.HCENTER);
      	graphicsResetRotationAndScaling(g);
      }
   }

   void paintOptions(Graphics g) {
      // Draw Buttons
      swordBtn.img.paint(g, swordBtn.x, swordBtn.y, swordBtn.anc);
      jumpBtn.img.paint(g, jumpBtn.x, jumpBtn.y, jumpBtn.anc);
      // Falls back to the first magic entry's icon when the magic button has none.
      if(magicBtn.img3 != null)
         magicBtn.img3.paint(g, magicBtn.x, magicBtn.y, 0);
      else
         magicListMps[0].img3.paint(g, magicBtn.x, magicBtn.y, 0);

      // Draw Title Background
   	g.drawImage(menuTitle ,width/2,  10,  Graphics.HCENTER|Graphics.TOP);
   	paintMenuBox(g, 60, true);

      if(pauseGame){
         //Paint Back/Touch Controller
         g.drawImage(pauseImgL, 2, height-4, Graphics.BOTTOM|Graphics.LEFT);
         if(menuIndex2==0)
            pad.paint(g);
      }
      else{
         g.drawImage(buttonL, 2, height-4, Graphics.BOTTOM|Graphics.LEFT);
      }

      paintDialog(g,optionArr[9].x, optionArr[9].y, optionArr[9].width, optionArr[9].height, 0x8B );
      hc.fontSetBitmapFont(g, storyFont);
   	fontDrawString(g, hc.textArr[223], width-5, height/2+20, Graphics.RIGHT | Graphics.TOP);
   	fontDrawString(g, hc.textArr[224], width-3, height/2+40, Graphics.RIGHT | Graphics.TOP);

   	// Draw Page Number
   	fontDrawString(g, hc.textArr[225], width-10, height/2-40, Graphics.RIGHT | Graphics.TOP);
   	fontDrawString(g, (menuIndex2+1)+" "+hc.textArr[226], width-10, height/2-20, Graphics.RIGHT | Graphics.TOP);

   	// Draw Options
   	g.setClip(width/2-menuCounter/2, height/2- menuIntMisc/2+17, menuCounter, menuIntMisc);

   	if(menuIndex2==0){
   		fontDrawString(g,hc.textArr[227]+": "+onOff[sound], optionArr[1].x+optionArr[1].width/2, optionArr[1].y+11, Graphics.TOP|Graphics.HCENTER);
   		fontDrawString(g,hc.textArr[228]+": "+onOff[music], optionArr[2].x+optionArr[2].width/2, optionArr[2].y+11, Graphics.TOP|Graphics.HCENTER);
         fontDrawString(g,hc.textArr[229]+": "+controlPadOptions[controlPadState], width/2, optionArr[3].y+11, Graphics.TOP|Graphics.HCENTER);
         // Levels 0 to 4 show as 0% to 80%.
         fontDrawString(g,hc.textArr[239]+": "+(buttonTranspLev*20)+"%", width/2, optionArr[6].y+8, Graphics.TOP|Graphics.HCENTER);

      	fontDrawString(g,hc.textArr[230]+":", width/2, optionArr[4].y+11, Graphics.TOP|Graphics.RIGHT);
         // Shifts by half the difference from a 480-pixel layout, e.g. width 320 adds 80.
         swordBtn.img.paint(g, swordBtn.x-70+(480-width)/2, optionArr[4].y, swordBtn.anc);
         jumpBtn.img.paint(g, jumpBtn.x-70+(480-width)/2, optionArr[4].y, jumpBtn.anc);

   		// Stored as 0 to 4 and shown as 1 to 5.
   		fontDrawString(g,hc.textArr[233]+": "+(magicPosIdx+1), width/2, optionArr[5].y+9, Graphics.TOP|Graphics.HCENTER);
   	}else if(menuIndex2==1){
   		fontDrawString(g,hc.textArr[234]+": "+yesNoArr[analytics], width/2, optionArr[3].y+11, Graphics.TOP|Graphics.HCENTER);
   		hc.fontSetBitmapFont(g, storyFont1);
         fontDrawString(g,hc.textArr[235], width/2, optionArr[3].y+30, Graphics.TOP|Graphics.HCENTER);
         fontDrawString(g,hc.textArr[236], width/2, optionArr[3].y+50, Graphics.TOP|Graphics.HCENTER);
         fontDrawString(g,hc.textArr[237], width/2, optionArr[3].y+70, Graphics.TOP|Graphics.HCENTER);
         fontDrawString(g,hc.textArr[238], width/2, optionArr[3].y+90, Graphics.TOP|Graphics.HCENTER);
         hc.fontSetBitmapFont(g, storyFont);
   	}
   }

   void paintMenuBox(Graphics g, int dialogTopY, boolean middle) {
   	// Box size comes from the open animation in runOptions.
   	int dialogWidth=menuCounter;
   	int dialogHeight=menuIntMisc;
   	int menuBoxX=width/2-dialogWidth/2;
   	int menuBoxY;
   	if(middle){
   		// Centres the box, shifted down by a quarter of dialogTopY. Example: height 320, box
   		// height 250 and dialogTopY 60 give y = 160 - 110 = 50.
   		menuBoxY=height/2-(dialogHeight-dialogTopY/2)/2;
   	}else{
   		menuBoxY=dialogTopY;
   	}


     	//Background
     g.setColor(0x8B);
     graphicsFillAlphaRect(g, menuBoxX+4, menuBoxY, dialogWidth-8, dialogHeight+1, 180);
     graphicsFillVerticalGradient(g, menuBoxX+8, menuBoxY, dialogWidth-16, 4, 0xFFFFFF, 0);
     graphicsFillVerticalGradient(g, menuBoxX+8, menuBoxY+dialogHeight, dialogWidth-16, 4, 0, 0xFFFFFF);
     graphicsFillHorizontalGradient(g, menuBoxX+1, menuBoxY+8,4, dialogHeight-12, 0xFFFFFF,  0);
     graphicsFillHorizontalGradient(g, menuBoxX+dialogWidth-5, menuBoxY+8, 4, dialogHeight-12,  0, 0xFFFFFF);
     g.drawImage(dialogBox, menuBoxX+1,menuBoxY, Graphics.TOP|Graphics.LEFT);
     g.drawRegion(dialogBox, 0, 0, dialogBox.getWidth(), dialogBox.getHeight(), Sprite.TRANS_MIRROR, menuBoxX+dialogWidth-1,menuBoxY, Graphics.TOP|Graphics.RIGHT);
     g.drawRegion(dialogBox, 0, 0, dialogBox.getWidth(), dialogBox.getHeight(), Sprite.TRANS_ROT270, menuBoxX+1, menuBoxY+dialogHeight+4, Graphics.BOTTOM|Graphics.LEFT);
     g.drawRegion(dialogBox, 0, 0, dialogBox.getWidth(), dialogBox.getHeight(), Sprite.TRANS_ROT180, menuBoxX+dialogWidth-1, menuBoxY+dialogHeight+4, Graphics.BOTTOM|Graphics.RIGHT);
   }

   void drawText(Graphics g) {
   }

   /**
    * Paint all the Anim Characters
    */
   void paintAnimCharacters(Graphics g){
      // Painted back to front: background platforms, shadow magic, the level 6 far layer, sector 0
      // objects, front platforms, bullets, the user, demon fists, then items.
      int i;

      // Paint BG Platform Animation
      for( i = 0; i < animPlatformVec.size(); i++){
         AnimObj anim = animPlatformVec.get(i);
         if(anim.onScreen && (anim.pl.getAbsoluteFrame().isVisible( screen, anim.pl.x, anim.pl.y ))){

            // This platform's default animation is scaled by the screen offsets about the origin,
            // only on Android.
            if(anim.anim_link==9218 && anim.defaultAnim==0){
               // Scale by the screen offsets on Android
               if(gen.isAndroid)
                  graphicsSetRotationAndScaling(g, 0.0f, 0.0f, 0.0f, XscreenOffset, YscreenOffset);

               anim.pl.paint(g);

               // Clear it (ONLY FOR Android)
               if(gen.isAndroid)
                  graphicsResetRotationAndScaling(g);
            }
            else{
               anim.pl.paint(g);
            }
         }
      }

      // Paint shadow magic
      if( userMPShadow != null ){
         userMPShadow.pl.paint(g);
         if( userMPShadow.state == 0 ){
            // Shadow parts are spaced 30 pixels apart, starting 30 pixels from the shadow.
            for( i = 0; i < MagicShadowAnimIds.length; i++ )
               animationPaint( g, user.pl.getGobs(), MagicShadowAnimIds[i], userMPShadow.pl.x+((i+1)*30), userMPShadow.pl.y, userMPShadow.pl.transformation );

            animationPaint( g, user.pl.getGobs(), MPSlashShadowBG_ID, userMPShadow.pl.x, userMPShadow.pl.y, 0 );
         }
      }


      //Third Layer (Background)
      if(curLevel==6){
         //Animation Objects
         for(i = 0; i < animVec.size(); i++){
            AnimObj anim = animVec.get(i);
            if( anim.sector == 1 ){
               // While shadow magic is active in the same sector, objects in state 2 are clipped
               // to above the shadow's y minus 5. The full-screen clip is restored right after
               // painting.
               shadowLogic = ( userMPShadow != null && userMPShadow.state == 0 && userMPShadow.sector == 1 && anim.state == 2);
               if( shadowLogic ){
                  g.setClip(0, 0, width, userMPShadow.pl.y-5);
               }

               anim.pl.paint(g);
               if( shadowLogic ){
                  g.setClip(0, 0, width, height);
               }
            }
         }

         for(i= 0; i < itemVec.size(); i++){
            AnimObj anim = itemVec.get(i);
            if( anim.onScreen && anim.sector == 1 ){
               anim.pl.paint(g);
            }
         }
         if(user.sector==1)
            paintUser(g);
       }

      //Second Layer
      for(i = 0; i < animVec.size(); i++){
         AnimObj anim = animVec.get(i);

         if( anim.onScreen && anim.sector == 0 ){
            shadowLogic = ( userMPShadow != null && userMPShadow.state == 0 && userMPShadow.sector == 0 && anim.state == 2 );
            if( shadowLogic ){
               g.setClip(0, 0, width, userMPShadow.pl.y-5);
            }


            if( anim.anim_link == 14339 && anim.timer>0 ){
               // Rotate
               graphicsSetRotationAndScaling(g, anim.pl.x, anim.pl.y-20, anim.timerTwo, 1.0f,1.0f);

               // Rotation advances inside paint, so the spin speed depends on how often this
               // method runs.
               anim.timerTwo-=anim.speed; //Rotation Speed
               anim.pl.paint(g);

               graphicsResetRotationAndScaling(g);
            }
            else{
               anim.pl.paint(g);
            }

            if( shadowLogic ){
               g.setClip(0, 0, width, height);
            }
         }
      }

      // Front Platform Animation
      for(i = 0; i < animPlatformFrontVec.size(); i++){
         AnimObj anim = animPlatformFrontVec.get(i);
         if(anim.onScreen)
            anim.pl.paint(g);
      }

      paintBullets(g);

      if( user.sector == 0 )
      paintUser(g);


      if( userMPDemonFist != null ){
         // Every fist shares one scale taken from the first fist's timer, e.g. timer 10 gives 1.3.
         demonScale = (float)(1.0 + userMPDemonFist[0].timer*0.03);
         for(i = 0; i < userMPDemonFist.length; i++ ){
            // The angle is zero when the first fist's transformation is 1. Each fist turns by
            // three times its own speed.
            graphicsSetRotationAndScaling(g, userMPDemonFist[i].pl.x, userMPDemonFist[i].pl.y, (userMPDemonFist[i].speed*3)*(userMPDemonFist[0].pl.transformation-1), demonScale, demonScale );
            userMPDemonFist[i].pl.paint(g);
            graphicsResetRotationAndScaling(g);
         }
      }

      // Item Animation
      for(i= 0; i < itemVec.size(); i++){
         AnimObj anim = itemVec.get(i);
         if( anim.onScreen && anim.pl.getAbsoluteFrame().isVisible( screen, anim.pl.x, anim.pl.y ) ){
            anim.pl.paint(g);
         }
      }
   }
}
