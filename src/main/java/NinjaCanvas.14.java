import jg.JgCanvas;
import jg.graphics.Rect;

public class NinjaCanvas extends JgCanvas {
int vx;int vy;AnimList animVec;
int xMainLayer;
// Screen and map
short width,height;
AbstractLevel level;
Rect screen;
byte curLevel;
int curUserYPos,baseUserYPos;
int userJumpTimer,curUserAnimID;boolean onPlatforms,userJumpDirUp,userDoubleJumpUsed;
// Objects
AnimList animPlatformFrontVec;
BulletObject[]tempAnim;
AnimObj user;
byte difficulty;
// Boss objects
AnimObj bossAnim,bossToothL,bossToothR,bossArmL,bossArmR,bossEye1,bossEye2,bossEye3,bossEye4;
byte bossCollisions;
/**
 * Runs one platform-list item for a frame and returns the index the caller's loop should continue
 * from, since items may be removed or reinserted along the way.
 */
int runPlatformAnimation(final AnimObj anim, int index, int msElapsed, final AnimList platformVec) {
      anim.pl.x+=vx;anim.pl.y+=vy;
      // Background items far off the left are kept but not updated; type 2 re-anchors its
      // left-right range to where it now sits.
      if(anim.backgroundItem){if(anim.pl.x<-600){
         if(anim.enemyType==2) anim.defaultAnimDeath=anim.pl.x;
         return index;
      }}
      else if(anim.pl.x+anim.pl.getWidth(anim.pl.transformation)<-150){index=removeItemReinsert(platformVec,index,anim);return index;}
      // On level 5, items other than type 18 are only updated while their frame is visible on
      // screen.
      if(curLevel!=5||anim.enemyType==18||anim.pl.getAbsoluteFrame().isVisible(screen,anim.pl.x,anim.pl.y)){
         boolean animInProgress=anim.pl.update(msElapsed),onThisPlatform=false;
         // Land on the platform, but not while the user is jumping up
         if(!userJumpDirUp&&intersectJumpObjectColBox(anim,1)==1){userJumpTimer=0;onPlatforms=onThisPlatform=true;if(userDoubleJumpUsed&&anim.onScreen)userDoubleJumpUsed=false;}
         // The level hook runs before the type-specific branches, so it sees onThisPlatform before
         // they move the platform or the user.
         int levelPlatReturn=level.runPlatform(anim,msElapsed,onThisPlatform,index,animInProgress);if(anim.enemyType==15){ // platform that falls a while after being stepped on
            if(anim.state==0){if(onThisPlatform){curUserYPos=user.pl.y;anim.state=-1;}}
            else if(anim.state==-1){
               short waitTime=500;if(difficulty==0) waitTime=1000;
               anim.timerTwo+=msElapsed;if(anim.timerTwo>waitTime)anim.state=-2;
               if(onThisPlatform) curUserYPos=user.pl.y;
            }else if(anim.state==-2){anim.timer++;anim.pl.y+=anim.timer;if(onThisPlatform)curUserYPos=user.pl.y;if(anim.pl.y>height+30)index=removeItem(platformVec,index);}}
         else if(anim.enemyType==3){ // move platform up & down
            if(anim.state==0){anim.pl.y+=3;if(onThisPlatform){user.pl.y+=3;curUserYPos=user.pl.y;}if(anim.pl.y>anim.starty+100)anim.state=-1;}
            else if(anim.state==-1){anim.pl.y-=3;if(onThisPlatform){user.pl.y-=3;curUserYPos=user.pl.y;}if(anim.pl.y<anim.starty)anim.state=0;}}
         else if(anim.enemyType==2){ // move platform left & right
            // defaultAnimDeath is the left end of the 100 px range and follows the scroll. While
            // ridden, the world scrolls instead of the platform, and the anchor shifts by the same
            // 3 px.
            anim.defaultAnimDeath+=vx;
            if(anim.state==0){
               if(onThisPlatform){curUserYPos=user.pl.y;runMoveBG_X(-3,index,platformVec,true);anim.defaultAnimDeath-=3;}else anim.pl.x+=3;
               if(anim.pl.x>anim.defaultAnimDeath+100)anim.state=-1;}
            else if(anim.state==-1){
               if(onThisPlatform){curUserYPos=user.pl.y;runMoveBG_X(3,index,platformVec,true);anim.defaultAnimDeath+=3;}else anim.pl.x-=3;
               if(anim.pl.x<anim.defaultAnimDeath)anim.state=0;}}
         else if(anim.enemyType==4){ // move platform along a diamond path
            anim.defaultAnimDeath+=vx;
            // Each leg moves 3 px in x and y. The path reaches 42 px either side of the anchor and
            // returns to it.
            if(anim.state==0){anim.pl.y+=3;if(onThisPlatform){user.pl.y+=3;curUserYPos=user.pl.y;runMoveBG_X(-3,index,platformVec,true);anim.defaultAnimDeath-=3;}else anim.pl.x+=3;if(anim.pl.x>anim.defaultAnimDeath+42)anim.state=-1;}
            else if(anim.state==-1){anim.pl.y+=3;if(onThisPlatform){user.pl.y+=3;curUserYPos=user.pl.y;runMoveBG_X(3,index,platformVec,true);anim.defaultAnimDeath+=3;}else anim.pl.x-=3;if(anim.pl.x<=anim.defaultAnimDeath)anim.state=-2;}
            else if(anim.state==-2){anim.pl.y-=3;if(onThisPlatform){user.pl.y-=3;curUserYPos=user.pl.y;runMoveBG_X(3,index,platformVec,true);anim.defaultAnimDeath+=3;}else anim.pl.x-=3;if(anim.pl.x<=anim.defaultAnimDeath-42)anim.state=-3;}
            else if(anim.state==-3){anim.pl.y-=3;if(onThisPlatform){user.pl.y-=3;curUserYPos=user.pl.y;runMoveBG_X(-3,index,platformVec,true);anim.defaultAnimDeath-=3;}else anim.pl.x+=3;if(anim.pl.x>anim.defaultAnimDeath)anim.state=0;}}
         else if(anim.enemyType==14){ // Boss: spider setup
            // Runs once: bossAnim.state leaves 0 here. The eight parts share the boss's anim set
            // and link, and the eyes start hidden.
            if(anim.pl.y<=255&&bossAnim.state==0){
               changeKeyMode(1);bossAnim.state=-1;bossAnim.onScreen=false;bossCollisions=0;final byte life=15;
               bossToothL=new AnimObj(bossAnim.pl.x,bossAnim.pl.y,0,10,bossAnim.pl.getAnimSet(),bossAnim.anim_link,life,(byte)-128,this);
               bossToothR=new AnimObj(bossAnim.pl.x,bossAnim.pl.y,0,11,bossAnim.pl.getAnimSet(),bossAnim.anim_link,life,(byte)-128,this);
               bossArmL=new AnimObj(bossAnim.pl.x,bossAnim.pl.y,0,4,bossAnim.pl.getAnimSet(),bossAnim.anim_link,life,(byte)-128,this);
               bossArmR=new AnimObj(bossAnim.pl.x,bossAnim.pl.y,0,5,bossAnim.pl.getAnimSet(),bossAnim.anim_link,life,(byte)-128,this);
               bossEye1=new AnimObj(bossAnim.pl.x,bossAnim.pl.y,0,6,bossAnim.pl.getAnimSet(),bossAnim.anim_link,life,(byte)-128,this);
               bossEye2=new AnimObj(bossAnim.pl.x,bossAnim.pl.y,0,7,bossAnim.pl.getAnimSet(),bossAnim.anim_link,life,(byte)-128,this);
               bossEye3=new AnimObj(bossAnim.pl.x,bossAnim.pl.y,0,8,bossAnim.pl.getAnimSet(),bossAnim.anim_link,life,(byte)-128,this);
               bossEye4=new AnimObj(bossAnim.pl.x,bossAnim.pl.y,0,9,bossAnim.pl.getAnimSet(),bossAnim.anim_link,life,(byte)-128,this);
               animVec.add(bossToothL);animVec.add(bossToothR);animVec.add(bossArmL);animVec.add(bossArmR);
               animVec.add(bossEye1);animVec.add(bossEye2);animVec.add(bossEye3);animVec.add(bossEye4);
               bossEye1.onScreen=bossEye2.onScreen=bossEye3.onScreen=bossEye4.onScreen=false;user.pl.transformation=0;
            }if(onThisPlatform) curUserYPos=user.pl.y;}
         else if(anim.anim_link==8194){ // repeating scrolling platforms
            if(anim.defaultAnim==0){
               if(anim.state==0){
                  // Spaces four copies evenly over width plus the platform width. For example,
                  // with width 240 and a platform 80 wide, xSpace is 80, so copies sit at +80,
                  // +160 and +240.
                  final int xSpace=(width+anim.pl.getWidth(0))/4;
                  addRuntimePlatform(anim,anim.pl.x+xSpace,anim.pl.y,anim.pl.getAnimIndex(),-1);addRuntimePlatform(anim,anim.pl.x+xSpace*2,anim.pl.y,
                        anim.pl.getAnimIndex(),-1);addRuntimePlatform(anim,anim.pl.x+xSpace*3,anim.pl.y,anim.pl.getAnimIndex(),-1);anim.state=-1;}
               else if(anim.state==-1){
                  if(onThisPlatform){
                     curUserYPos=user.pl.y;runMoveBG_X(3,animPlatformFrontVec.size(),animPlatformFrontVec,false);runMoveBG_X(3,index,platformVec,true);
                  }else anim.pl.x-=3;
                  // A copy that leaves the left edge wraps to the right edge at its start height.
                  if(anim.pl.x+anim.pl.getWidth(0)<0){anim.pl.x=width;anim.pl.y=(short)anim.starty;}
                  // While xMainLayer<280, copies left of the threshold sink 1 px per frame. At
                  // xMainLayer 100 the threshold is 180.
                  if(xMainLayer<280&&anim.pl.x<240-(xMainLayer-80)*3)anim.pl.y++;
               }}}
         else if(anim.enemyType==16){ // fading platforms
            if(anim.state==0){
               // A timer at or below 0 means hidden, and the user cannot stand on it.
               if(anim.timer>0){if(!anim.onScreen){anim.pl.getGobs()[0].setAlphaLevel(255);anim.onScreen=true;}if(onThisPlatform)curUserYPos=user.pl.y;}
               else{if(anim.onScreen)anim.onScreen=false;if(onThisPlatform)onPlatforms=false;}
               anim.timer+=msElapsed;
               // Fades out during the last second. At timerTwo+2500, val is 500, which gives alpha
               // 127.
               if(anim.timer>anim.timerTwo+2000){final int val=anim.timerTwo+3000-anim.timer;if(val>0)anim.pl.getGobs()[0].setAlphaLevel(val*255/1000);}
               // Hidden for 2 s while the timer counts up from -2000 to 0.
               if(anim.timer>anim.timerTwo+3000){anim.timer=-2000;anim.onScreen=false;}}
            else if(anim.state==1){if(anim.onScreen)anim.onScreen=false;}
            else if(anim.state==-1){// spawn three more fading platforms
               anim.state=0;final short xOffset=105;
               // Each copy starts 750 ms later than the previous one, so they appear in sequence.
               AnimObj tempAnim=addRuntimePlatform(anim.pl.x+xOffset,152,13314,13312,0,0,5,(byte)16);
               tempAnim.timer=-750;tempAnim.timerTwo=anim.timerTwo;
               tempAnim=addRuntimePlatform(anim.pl.x+xOffset+105,122,13314,13312,0,0,5,(byte)16);
               tempAnim.timer=-1500;tempAnim.timerTwo=anim.timerTwo;
               tempAnim=addRuntimePlatform(anim.pl.x+xOffset+105+105,152,13314,13312,0,0,5,
                  (byte)16);tempAnim.timer=-2250;tempAnim.timerTwo=anim.timerTwo;
            }else if(anim.state==-2){// spawn four more fading platforms
               // The last gap shrinks with difficulty: +20 px at difficulty 0 and 0 at difficulty
               // 2.
               anim.state=0;final short xOffset=105; short[]yPos=new short[]{222,192,132,80};int[]xPos=new int[]{xOffset,xOffset+105,xOffset,xOffset+105+20-difficulty*10};
               for(int k=0;k<yPos.length;k++){
                  AnimObj tempAnim=addRuntimePlatform(anim.pl.x+xPos[k],yPos[k],13314,13312,
                     0,0,5,(byte)16);tempAnim.timer=(short)-((k+1)*750);tempAnim.timerTwo=anim.timerTwo;
               }
            }}
         else if(anim.enemyType==19){ // platform that drops after being stepped on
            // Delay before dropping: 50 ms on level 7, 500 ms elsewhere.
            if(anim.state==0){if(onThisPlatform){anim.state=-1;if(curLevel==7)anim.timer=50;else anim.timer=500;}}
            else if(anim.state==-1){if(anim.timer>0)anim.timer-=msElapsed;else{anim.timerTwo++;anim.pl.y+=anim.timerTwo;}if(anim.pl.y>height+100)index=removeItem(platformVec,index);}
            if(onThisPlatform)curUserYPos=user.pl.y;
         }else if(anim.enemyType==17){ // horizontal moving floor
            if(anim.state==0){if(onThisPlatform){curUserYPos=user.pl.y;user.pl.x+=3;}
               // Here timer is the travel distance from startx, not a clock.
               anim.pl.x+=3;if(anim.pl.x>anim.startx+anim.timer)anim.state=-1;
            }else if(anim.state==-1){if(onThisPlatform){curUserYPos=user.pl.y;user.pl.x-=3;}
               anim.pl.x-=3;if(anim.pl.x<anim.startx)anim.state=0;}}
         else if(anim.enemyType==18){ // vertical moving floor
            // starty follows the vertical scroll so the range stays in place on screen.
            anim.starty+=vy;
            if(anim.state==0){if(onThisPlatform){user.pl.y+=3;curUserYPos=user.pl.y;}
               anim.pl.y+=3;if(anim.pl.y>anim.starty+anim.timer)anim.state=-1;
            }else if(anim.state==-1){if(onThisPlatform){user.pl.y-=3;curUserYPos=user.pl.y;}
               anim.pl.y-=3;if(anim.pl.y<anim.starty)anim.state=0;}}
         else if(anim.anim_link==12291){ // flying birds
            checkMagicCollision(anim);
            if(anim.sector!=user.sector)anim.sector=user.sector;
            if(anim.defaultAnim==3){
               // A dropped item falls 4 px per frame until baseUserYPos, then it is removed.
               if(anim.pl.y<baseUserYPos)anim.pl.y+=4;else index=removeItem(platformVec,index);
               if(checkQuickBounds(anim)&&intersectsUser(anim)){userHit(-1);index=removeItem(platformVec,index);}}
            else{
               if(anim.state!=1){
                  // A melee hit removes 3-difficulty HP (2 at difficulty 1). A bullet removes 1.
                  if(anim.speed==0&&intersectsUsersAttackColBox(anim)){anim.HP+=difficulty-3;anim.pl.setAnimIndex(4);if(anim.HP<=0){scoreAdd(20);setStateDeath(anim);}else moveEnemy(anim,15);}
                  else if(checkBulletCollision(anim,(byte)75,3)){anim.HP--;anim.pl.setAnimIndex(4);if(anim.HP<=0){scoreAdd(20);setStateDeath(anim);}else moveEnemy(anim,5);}
                  else if(intersectsUser(anim)){userHit(index,anim);}runMoveEnemy(anim);if(anim.speed!=0)anim.pl.y+=2;// falling bird
               }if(anim.speed==0){// swooping bird
               // Swoop cycle: fly left to x 0, then turn right and track 60 px above the user
               // until mid-screen, then dive left at difficulty+4 px per frame and reset height.
               if(anim.state==0){if(anim.pl.x>0)anim.pl.x-=2;else{playSfx(56);anim.state=-50;anim.pl.transformation=2;}addBirdPoop(anim,msElapsed);}
               else if(anim.state==-50){
                  if(anim.pl.y>=user.pl.y-60&&anim.pl.x>=width/2){playSfx(56);anim.state=-60;anim.pl.transformation=0;}
                  else{anim.pl.x+=3;if(user.pl.y-60>anim.pl.y)anim.pl.y+=2;else if(user.pl.y<anim.pl.y)anim.pl.y-=2;}addBirdPoop(anim,msElapsed);}else if(anim.state==-60){if(anim.pl.x+30>0)anim.pl.x-=difficulty+4;else{if(curLevel==5)anim.pl.y=0;else anim.pl.y=(short)anim.starty;anim.state=0;}}}
               // Check if dead
               if(anim.state==1){if(!animInProgress)index=removeItem((byte)5,platformVec,index);}
               else if(anim.state==3)index=removeItem(platformVec,index);else if(!animInProgress)anim.pl.setAnimIndex(0);
            }}
         else if(anim.anim_link==18434){// removed once its animation ends
            if(!animInProgress)index=removeItem(platformVec,index);
         }else if(anim.anim_link==6147){// spawns its enemy once
            if(anim.state==0){addRuntimeEnemy(anim.pl.x+35,anim.pl.y+3,6153,6147,1,0,difficulty*2+2,(byte)1);anim.state=-1;}intersectsMapItem(anim);checkBulletCollision(anim,(byte)73,-128);if(anim.pl.x+anim.pl.getWidth(anim.pl.transformation)/2<-150)index=removeItem(platformVec,index);}
         else if(anim.anim_link==13313){// spikes
            if(runSpikes(anim))index=removeItem(platformVec,index);}
         else if(levelPlatReturn>-1) index=levelPlatReturn; // The platform item was handled in level
         else if(anim.anim_link==9218&&anim.defaultAnim==0){// rising platform
            if(curLevel==2){
               // Rises 6 px per frame and carries the user, pulling them up to its top if they are
               // below it.
               if(anim.state==0){if(anim.pl.y<=height-120)changeKeyMode(1);if(!levelModeIs1()&&(onThisPlatform||user.pl.y>=anim.pl.y)){if(user.pl.y>anim.pl.y)user.pl.y=anim.pl.y;anim.pl.y-=6;user.pl.y-=6;level.moveBG(2);}}
               else if(anim.state==-1){anim.pl.setAnimIndex(1);anim.state=-2;}
               else if(anim.state==-2&&!animInProgress){changeKeyMode(2);index=removeItem(platformVec,index);return index;}
               if(anim.pl.y<-anim.pl.getHeight(0))index=removeItem(platformVec,index);
            }if(onThisPlatform)curUserYPos=user.pl.y;}
         else if(anim.anim_link==4098){// wall that hurts the user - does not need curUserYPos
            if(intersectsBothColBoxes(anim))userHit(-1,anim);
            // State 5 clears onPlatforms even when this wall is not the one touched.
            if(user.state==5)onPlatforms=false;
         }else if(anim.anim_link==7169){// wall the user can land on
            if(!userJumpDirUp&&intersectJumpObjectColBox(anim,2)==1){
               // The landing sound plays only when coming down from a jump or from anim 18.
               if(userJumpTimer!=0||curUserAnimID==18)playSfx(54);userJumpTimer=0;curUserYPos=user.pl.y;level.runMisc(-1);}
            if(anim.pl.x+100<-150)index=removeItem(platformVec,index);
         }else if(onThisPlatform)curUserYPos=user.pl.y;
      }return index;
   }
/**
 * Only teeth and arms still in state 0 follow. The eyes and body always move.
 */
void setSpiderLimbsY(final int y){ // Move all limbs at once.
   if(bossToothL.state==0&&bossToothL.state!=1)bossToothL.pl.y+=y;
   if(bossToothR.state==0&&bossToothR.state!=1)bossToothR.pl.y+=y;
   if(bossArmL.state==0&&bossArmL.state!=1)bossArmL.pl.y+=y;
   if(bossArmR.state==0&&bossArmR.state!=1)bossArmR.pl.y+=y;
   bossEye1.pl.y+=y;bossEye2.pl.y+=y;bossEye3.pl.y+=y;bossEye4.pl.y+=y;bossAnim.pl.y+=y;
}
/**
 * Same rule as setSpiderLimbsY, applied to x.
 */
void setSpiderLimbsX(final int x){ // Move all limbs at once.
   if(bossToothL.state==0&&bossToothL.state!=1)bossToothL.pl.x+=x;
   if(bossToothR.state==0&&bossToothR.state!=1)bossToothR.pl.x+=x;
   if(bossArmL.state==0&&bossArmL.state!=1)bossArmL.pl.x+=x;
   if(bossArmR.state==0&&bossArmR.state!=1)bossArmR.pl.x+=x;
   bossEye1.pl.x+=x;bossEye2.pl.x+=x;bossEye3.pl.x+=x;bossEye4.pl.x+=x;bossAnim.pl.x+=x;
}
void setSpiderTrans(final int anc){bossAnim.pl.setTransformation(anc);bossArmL.pl.setTransformation(anc);bossArmR.pl.setTransformation(anc);bossToothL.pl.setTransformation(anc);bossToothR.pl.setTransformation(anc);bossEye1.pl.setTransformation(anc);bossEye2.pl.setTransformation(anc);bossEye3.pl.setTransformation(anc);bossEye4.pl.setTransformation(anc);}
}
