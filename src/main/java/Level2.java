/*
 * Builds and runs a vertically scrolling stage on the shared NinjaCanvas `c`, which holds nearly
 * all the state this class reads and writes. loadResources tiles frames into four CellLayers and
 * must run before re_init, which resets those layers' view windows and sets the starting wave from
 * the saved checkpoint. Each frame, run releases the next scripted enemy wave when few enough
 * enemies remain, scrolls the layers, and in the final boss wave respawns the boss power-ups on a
 * timer. paint draws the back layers, and paintEnd draws the front wall layer and boss parts over
 * them. Wave 13 creates largePlatform, which waves 14, 16, 17 and 18 then use.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import jg.AnimPlayer;
import jg.AnimSet;
import jg.CellLayer;
import jg.Frame;
import jg.Gob;
import jg.Resources;

/**
 * The level keeps no canvas state of its own; every layer, enemy list, user and boss reference is
 * reached through `c`.
 */
public class Level2 extends AbstractLevel {
   /**
    * Canvas that owns the layers, enemy and item lists, user and boss objects this level drives.
    */
   NinjaCanvas c;
   public Level2(NinjaCanvas c)
   {
   	this.c = c;
   }
   Image moon;
   Image ground;
   AnimObj largePlatform;
   /**
    * One shared player tiled down the main layer, so every wall copy shows the same frame; run
    * advances it once per frame.
    */
   AnimPlayer wallAnim;
   AnimPlayer[] bossParts = new AnimPlayer[5];
   /**
    * Boss power-up items created in wave 21 and respawned on a timer by run once enemyWave is 22.
    */
   AnimObj[] bossPowerUpVec = new AnimObj[4];
   /**
    * Index of the next wave run will spawn; re_init sets it from c.userCheckPoint, and each spawn
    * step that passes the gate increments it by one, even when no branch matches.
    */
   byte enemyWave = 0;
   /**
    * Cleared after the first time wave 14 opens state 15; nothing shown sets it back, so that
    * happens once per Level2 instance.
    */
   boolean showStore = true;
   /**
    * Counts boss tutorial showings; nothing shown resets it, so the tutorial appears at most three
    * times per instance.
    */
   byte showBossTut = 0;
   /**
    * Set true by re_init and cleared when the boss tutorial shows, so it shows at most once per
    * restart.
    */
   boolean showTutOnce;

   /**
    * Level2 has nothing to release here; the method body is empty.
    */
   void clearMem()// Level2
   {
   }
   void loadResources()//Level2
   {
      // Horizontal slack beyond a 480-pixel-wide screen, used to push columns right on wider
      // screens: a 640 width gives 160, a 480 width gives 0.
      int screenxOffset = c.width-480;
   	//Stop the background from scrolling at this position.
      screenStopPos = new short[1];
      // Only one stop position is set for this level.
      screenStopPos[0] = 1450; 

      //The background layers repeat twice as many times as the main layer
      c.REPEATS = 58;
      // With REPEATS at 58 this gives 116 tiles per background column, twice the 58 rows of the
      // main layer.
      int wallRepeats = c.REPEATS*2;                                     


      // Each layer reserves capacity for wallRepeats*2 entries because every loop pass adds two
      // entries, one per column.
      AnimSet animSet = Resources.getGobAndAnimSet(2054, 2048);
      Frame wallFrame = animSet.getFrame(0);
      Frame wallFrame2 = animSet.getFrame(1);
      int j;
      c.layer1 = CellLayer.newUnbufferedInstance(c.width, c.height);
      c.layer1.staticEntitiesSetCapacity(wallRepeats*2);
      for (j=0;j<wallRepeats;j++)
      {
         // Left column at x 0 and right column at x c.width, each stepped by the first frame's
         // height; the -2 and -50 y offsets shift the two columns' seams apart.
         c.layer1.staticEntitiesAdd(wallFrame, 0, wallFrame.getHeight(0)*j-2, 0);
         c.layer1.staticEntitiesAdd(wallFrame2, c.width, wallFrame.getHeight(0)*j-50, 0);
      }
      //***END LAYER 1******

      //Left and right walls
      animSet = Resources.getGobAndAnimSet(10243, 10240);
      wallFrame = animSet.getFrame(0);
      wallFrame2 = animSet.getFrame(1);
      c.layer2 = CellLayer.newUnbufferedInstance(c.width, c.height);
      c.layer2.staticEntitiesSetCapacity(wallRepeats*2);
      for (j=0;j<wallRepeats;j++)
      {
         // Side walls sit 30 pixels in from each screen edge, stacked with no gap.
         c.layer2.staticEntitiesAdd(wallFrame, 30, wallFrame.getHeight(0)*j, 0);
         c.layer2.staticEntitiesAdd(wallFrame2, c.width-30, wallFrame.getHeight(0)*j, 0);
      }
      //***END LAYER 2******

      animSet = Resources.getGobAndAnimSet(4103, 4097);
      Gob[] bg4Gobs = animSet.getGobs();
      Frame bg4Frame = animSet.getFrame(0);
      c.layer4 = CellLayer.newUnbufferedInstance(c.width, c.height);
      c.layer4.staticEntitiesSetCapacity(wallRepeats*2);

      for (j=0;j<wallRepeats;j++)
      {
         // Two columns that shift right by different shares of screenxOffset, a quarter and a
         // half; at a width of 640 they land at x 150 and 370.
         c.layer4.staticEntitiesAdd(bg4Gobs[0], screenxOffset/4+110, j*  (bg4Gobs[0].getHeight(0)), 0);
         c.layer4.staticEntitiesAdd(bg4Frame, screenxOffset/2+290, j*  (bg4Gobs[0].getHeight(0)), 0);
      }
      //***END LAYER 4******

      //Create the sign animation
      c.menuAnim2 = new AnimObj(0,0,0,0,4107, 4101,0,(byte)-128,c);
      
      //Create a wall anim that repeats along the main layer
      animSet = Resources.getGobAndAnimSet(7175, 7170);
      // A pooled player is used here so the same AnimPlayer can be added many times to the main
      // layer as one shared, animated entity.
      wallAnim = AnimPlayer.poolAllocate();
      wallAnim.setAnimSet(animSet);
      wallAnim.setAnimIndex(0);
      // The main layer is only as wide as the wall animation plus 300 pixels, not the whole screen
      // width.
      c.mainLayer = CellLayer.newUnbufferedInstance(wallAnim.getWidth(0)+300, c.height);
      // Capacity is REPEATS*3 because each row adds one wall and two signs.
      c.mainLayer.staticEntitiesSetCapacity(c.REPEATS*3);
      
      //Place the wall anim with a sign below and above it
      for (j=0;j<c.REPEATS;j++)
      {
         // At a width of 640 the wall lands at 160/3+200+160/10 = 53+200+16 = 269; the signs sit
         // 35 pixels further right.
         c.mainLayer.staticEntitiesAdd(wallAnim, (screenxOffset/3+200)+screenxOffset/10, wallAnim.getHeight(0)*j, 0);
         // Both signs reuse c.menuAnim2.pl, 240 pixels below and 260 above each wall tile; run
         // updates that player each frame, so all signs animate together.
         c.mainLayer.staticEntitiesAdd(c.menuAnim2.pl, (screenxOffset/3+235)+screenxOffset/10, wallAnim.getHeight(0)*j+240, 0);
         c.mainLayer.staticEntitiesAdd(c.menuAnim2.pl, (screenxOffset/3+235)+screenxOffset/10, wallAnim.getHeight(0)*j-260, 0);
      }
      //***END MAIN LAYER******

      //Check Points
      if (c.userCheckPoint == 0) c.userCheckPoint = 1;
      // A stored checkpoint of 0 is raised to 1 so re_init starts enemyWave at the first real
      // wave.
      c.level2Snd();
   }
   /**
    * Needs loadResources to have built every layer first, since it resets their view windows; it
    * also sets showTutOnce again so the boss tutorial can show after a restart.
    */
   void re_init()//Level2
   {
      showTutOnce = true;
      c.baseUserYPos = c.height+130;
      // The user starts a third of the way down the screen, using animation 18 as both default and
      // current animation.
      c.user.pl.y = (short) (c.height/3);
      c.user.defaultAnim = 18;
      c.curUserAnimID = c.user.defaultAnim;
      c.user.pl.setAnimIndex(c.curUserAnimID);
      c.layer4.viewWindowSetPosition(0,0);
      c.mainLayer.viewWindowSetPosition(0,0);
      c.layer2.viewWindowSetPosition(0,0);
      c.layer1.viewWindowSetPosition(0,0);
      // Restarting from a checkpoint resumes at that wave: checkpoint 13 skips waves 1 to 12,
      // checkpoint 20 goes straight to the wave-20 state switch.
      enemyWave = (byte) c.userCheckPoint;
      //Animation sets used by this level
      c.addAnimSet(6155, 6149);
      c.addAnimSet(7177, 7172);
      c.addAnimSet(10244, 10241); 
      c.addAnimSet(7176, 7171); 
      c.addAnimSet(18439, 18435); 
      c.addAnimSet(12295, 12291); 
      c.addAnimSet(9219, 9216); 
      c.addAnimSet(9221, 9218); 
      c.addAnimSet(6154, 6148); 
      c.addAnimSet(18437, 18433); 

   }

   /**
    * Clears to black, then draws the main layer first and layers 4 and 2 after it, so later layers
    * draw over earlier ones.
    */
   void paint(Graphics g)
   {
      g.setColor(0);
      g.fillRect(0,0,c.width,c.height);

      c.mainLayer.viewWindowPaint(g);
      c.layer4.viewWindowPaint(g);
      c.layer2.viewWindowPaint(g);
      // Sets the horizontal translation back to zero and leaves the vertical one as it is.
      g.translate(-g.getTranslateX(), 0);

   }
   /**
    * Runs after the level's other drawing so the layer-1 walls and the boss end up on top.
    */
   void paintEnd(Graphics g)
   {
      c.layer1.viewWindowPaint(g);

      // The boss is drawn only once bossToothL exists; bossAnim and the bullets are painted
      // whenever this block runs, while each other part is drawn only when flagged onScreen.
      if (c.bossToothL != null)
      {
         c.bossAnim.pl.paint(g);
         if (c.bossArmL.onScreen) c.bossArmL.pl.paint(g);
         if (c.bossArmR.onScreen) c.bossArmR.pl.paint(g);
         if (c.bossToothL.onScreen) c.bossToothL.pl.paint(g);
         if (c.bossToothR.onScreen) c.bossToothR.pl.paint(g);
         if (c.bossEye1.onScreen)  c.bossEye1.pl.paint(g);
         if (c.bossEye2.onScreen)  c.bossEye2.pl.paint(g);
         if (c.bossEye3.onScreen)  c.bossEye3.pl.paint(g);
         if (c.bossEye4.onScreen)  c.bossEye4.pl.paint(g);
         c.paintBullets(g);
      }
   }
   /**
    * Moves the layers at different rates for parallax; run passes 2, so vy drops by 6 and layers
    * 1, 2 and 4 move 6, 4 and 2, while the main layer always moves 1 whatever the multiplier.
    */
   void moveBG(int multiplier)//Level2
   {
      c.vy -= (3*multiplier);
      c.yLayer1+=3*multiplier;
      c.yLayer4+=1*multiplier;
      c.yLayer2+=2*multiplier;
      c.yMainLayer+=1;
   }
   boolean run(int msElapsed)//Level2
   {
      //add enemies to our current list of enemies.
      //Waves 14 and 20 wait until the screen is clear of enemies.
      if (c.animVec.size() <= c.difficulty && (enemyWave != 14 && enemyWave != 20 || c.animVec.size() == 0))
      {
         if (enemyWave == 1)
         {
            // Random x starts 50 pixels in from the left and spans a range 100 pixels narrower
            // than the screen; difficulty 1 adds a third copy, and difficulty 2 adds three more
            // enemies below the screen.
            c.addRuntimeEnemy(c.randInt(c.width-100)+50, c.height, 7177, 7172, 1, 0, 3, (byte)76);
            c.addRuntimeEnemy(c.randInt(c.width-100)+50, c.height, 7177, 7172, 1, 0, 3, (byte)76);
            if (c.difficulty >0) c.addRuntimeEnemy(c.randInt(c.width-100)+50, c.height, 7177, 7172, 1, 0, 3, (byte)76);
            if (c.difficulty >1) 
            {
               c.addRuntimeEnemy(80, c.height+100, 7176, 7171, 0, 0, 5, (byte)-128);
               c.addRuntimeEnemy(70, c.height+920, 10244, 10241, 0, 0, 5, (byte)-128);
               c.addRuntimeEnemy(c.width*2/5, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
            }

         }
         else if (enemyWave == 2)
         {
            c.addRuntimeEnemy(c.randInt(c.width-100)+50, c.height, 7177, 7172, 1, 0,3, (byte)76);
            c.addRuntimeEnemy(c.randInt(c.width-100)+50, c.height, 7177, 7172, 1, 0,3, (byte)76);
            c.addRuntimeEnemy(c.randInt(c.width-100)+50, c.height, 7177, 7172, 1, 0,3, (byte)76);
            c.addRuntimeEnemy(c.randInt(c.width-100)+50, c.height, 7177, 7172, 1, 0,3, (byte)76);

            if (c.difficulty >0) 
            {
               c.addRuntimeEnemy(80, c.height, 7176, 7171, 0, 0, 5, (byte)-128);
               c.addRuntimeEnemy(c.width-60, c.height+360, 10244, 10241, 0, 2, 2, (byte)-128);
            }
            if (c.difficulty >1) 
            {
               c.addRuntimeEnemy(70, c.height, 10244, 10241, 0, 0, 5, (byte)-128);
               c.addRuntimeEnemy(c.width/6, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
               c.addRuntimeEnemy(c.width*2/6, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);

            }
         }
         else if (enemyWave == 3)
         {
            c.addRuntimeEnemy(c.randInt(c.width-100)+50, c.height, 7177, 7172, 1, 0,3, (byte)76);
            c.addRuntimeEnemy(c.randInt(c.width-100)+50, c.height, 7177, 7172, 1, 0,3, (byte)76);

            c.addRuntimeEnemy(80, c.height, 7176, 7171, 0, 0, 5, (byte)-128);

            // Falls in from above the top edge, y = -randInt(500); state 1 with timer -1 is the
            // setup every falling item of type 2058/2051 gets in this method.
            AnimObj temp = c.addRuntimeEnemy(c.randInt(c.width-60)+60, -c.randInt(500), 2058, 2051, 2, 0, 1, (byte)-128);
            temp.state = 1;
            temp.timer = -1;


            if (c.difficulty >0) 
            {
               c.addRuntimeEnemy(c.width*2/5, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
               c.addRuntimeEnemy(c.width*3/5, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
               c.addRuntimeEnemy(c.width*4/5, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
            }
            if (c.difficulty >1) 
            {
               c.addRuntimeEnemy(80, c.height+100, 18439, 18435, 0, 0, 5, (byte)-128);
               c.addRuntimeEnemy(c.width-60, c.height+160, 10244, 10241, 0, 2, 2, (byte)-128);
            }
         }
         else if (enemyWave == 4)
         {
            // Drops 20 falling items plus one of type 7; when randInt(4) yields 0 the type comes
            // from randInt(2)+5, otherwise from randInt(4)+1. Each gets timerTwo 10000.
            for (int i=0;i<20;i++)
            {
               AnimObj temp;
               if (c.randInt(4) == 0)  temp = c.addRuntimeEnemy(c.randInt(c.width-60)+60, -c.randInt(700), 2058, 2051, c.randInt(2)+5, 0, 1, (byte)-128);
               else temp = c.addRuntimeEnemy(c.randInt(c.width-60)+60, -c.randInt(700), 2058, 2051, c.randInt(4)+1, 0, 1, (byte)-128);
               temp.state = 1;
               temp.timer = -1;
               temp.timerTwo = 10000;
            }
            AnimObj temp = c.addRuntimeEnemy(c.randInt(c.width-60)+60, -c.randInt(500), 2058, 2051, 7, 0, 1, (byte)-128);
            temp.state = 1;
            temp.timer = -1;
            temp.timerTwo = 10000;

            if (c.difficulty >0) c.addRuntimeEnemy(c.randInt(c.width-100)+50, c.height, 7177, 7172, 1, 0,3, (byte)76);
            if (c.difficulty >1) c.addRuntimeEnemy(c.randInt(c.width-100)+50, c.height, 7177, 7172, 1, 0,3, (byte)76);
         }
         else if (enemyWave == 5)
         {
            // Enemies of the 10244/10241 set come in pairs, the left one at x 70 or 80 and the
            // right one at c.width-60 with the 2 argument in the sixth position, stepped further
            // down the screen.
            c.addRuntimeEnemy(70, c.height+80, 10244, 10241, 0, 0, 5, (byte)-128);
            c.addRuntimeEnemy(c.width-60, c.height+320, 10244, 10241, 0, 2, 2, (byte)-128);
         }
         else if (enemyWave == 6)
         {
            c.addRuntimeEnemy(70, c.height, 10244, 10241, 0, 0, 5, (byte)-128);
            c.addRuntimeEnemy(c.width-60, c.height+160, 10244, 10241, 0, 2, 2, (byte)-128);
            c.addRuntimeEnemy(70, c.height+320, 10244, 10241, 0, 0, 5, (byte)-128);
            c.addRuntimeEnemy(c.width-60, c.height+480, 10244, 10241, 0, 2, 2, (byte)-128);

            if (c.difficulty >0) {
            }
            if (c.difficulty >1) 
               c.addRuntimeEnemy(80, c.height+100, 18439, 18435, 0, 0, 5, (byte)-128);
         }
         else if (enemyWave == 7)
         {
            c.addRuntimeEnemy(c.width*2/5, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
            c.addRuntimeEnemy(c.width*3/5, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
            c.addRuntimeEnemy(c.width*4/5, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
            if (c.difficulty >0) 
            {
               c.addRuntimeEnemy(c.randInt(c.width-100)+50, c.height, 7177, 7172, 1, 0,3, (byte)76);
            }
            if (c.difficulty >1) 
            {
               c.addRuntimeEnemy(c.randInt(c.width-100)+50, c.height, 7177, 7172, 1, 0,3, (byte)76);
            }
         }
         else if (enemyWave == 8)
         {
            // Six evenly spaced enemies at sixths of the width; the last sits at c.width itself.
            c.addRuntimeEnemy(c.width/6, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
            c.addRuntimeEnemy(c.width*2/6, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
            c.addRuntimeEnemy(c.width*3/6, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
            c.addRuntimeEnemy(c.width*4/6, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
            c.addRuntimeEnemy(c.width*5/6, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
            c.addRuntimeEnemy(c.width*6/6, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
            if (c.difficulty >0) c.addRuntimeEnemy(80, c.height, 7176, 7171, 0, 0, 5, (byte)-128);
            if (c.difficulty >1) 
            {
               c.addRuntimeEnemy(c.randInt(c.width-100)+50, c.height, 7177, 7172, 1, 0,3, (byte)76);

            }
         }
         else if (enemyWave == 9)
         {
            c.addRuntimeEnemy(c.width/6, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
            c.addRuntimeEnemy(c.width*2/6, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
            c.addRuntimeEnemy(c.width*3/6, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
            c.addRuntimeEnemy(c.width*4/6, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
            c.addRuntimeEnemy(c.width*5/6, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
            c.addRuntimeEnemy(c.width*6/6, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
            c.addRuntimeEnemy(c.width*3/12, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
            if (c.difficulty >0) c.addRuntimeEnemy(80, c.height+100, 18439, 18435, 0, 0, 5, (byte)-128);
            if (c.difficulty >1) 
            {
               c.addRuntimeEnemy(c.randInt(c.width-100)+50, c.height, 7177, 7172, 1, 0,3, (byte)76);

            }
         }
         else if (enemyWave == 10)
         {
            // Columns at twelfths of the width; 4/12 and 11/12 are skipped, leaving gaps.
            c.addRuntimeEnemy(c.width/12, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
            c.addRuntimeEnemy(c.width*2/12, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
            c.addRuntimeEnemy(c.width*3/12, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
            c.addRuntimeEnemy(c.width*5/12, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
            c.addRuntimeEnemy(c.width*6/12, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
            c.addRuntimeEnemy(c.width*7/12, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
            c.addRuntimeEnemy(c.width*8/12, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
            c.addRuntimeEnemy(c.width*9/12, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
            c.addRuntimeEnemy(c.width*10/12, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
            c.addRuntimeEnemy(c.width*12/12, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
            byte temp1 = c.difficulty;
            if (c.difficulty >1) 
            {
               c.addRuntimeEnemy(c.randInt(c.width-100)+50, c.height, 7177, 7172, 1, 0,3, (byte)76);
            }
         }
         else if (enemyWave == 11)
         {
            c.addRuntimeEnemy(c.width*2/12, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
            c.addRuntimeEnemy(c.width*3/12, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
            c.addRuntimeEnemy(c.width*4/12, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
            c.addRuntimeEnemy(c.width*5/12, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
            c.addRuntimeEnemy(c.width*6/12, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
            c.addRuntimeEnemy(c.width*7/12, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
            c.addRuntimeEnemy(c.width*8/12, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
            c.addRuntimeEnemy(c.width*10/12, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
            c.addRuntimeEnemy(c.width*11/12, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);

            byte temp = c.difficulty;
            if (c.difficulty >1) 
            {
               c.addRuntimeEnemy(c.randInt(c.width-100)+50, c.height, 7177, 7172, 1, 0,3, (byte)76);
            }
         }
         else if (enemyWave == 12)
         {
            c.addRuntimeEnemy(c.width*2/12, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
            c.addRuntimeEnemy(c.width*3/12, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
            c.addRuntimeEnemy(c.width*4/12, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
            c.addRuntimeEnemy(c.width*5/12, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
            c.addRuntimeEnemy(c.width*6/12, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
            c.addRuntimeEnemy(c.width*7/12, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
            c.addRuntimeEnemy(c.width*8/12, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
            c.addRuntimeEnemy(c.width*9/12, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
            if (c.difficulty >0) c.addRuntimeEnemy(c.width*10/12, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
            if (c.difficulty >1) 
            {
               c.addRuntimeEnemy(c.randInt(c.width-100)+50, c.height, 7177, 7172, 1, 0,3, (byte)76);
            }
         }
         else if (enemyWave == 13)
         {
            // Saves the checkpoint only the first time this wave is reached, so restarting at
            // checkpoint 13 does not log or save again.
            if (c.userCheckPoint != enemyWave)
            {
               c.userCheckPoint = enemyWave;
               c.eventMore("Game Lev="+c.curLevel+" CP="+c.userCheckPoint, "deaths="+c.checkPointDeaths);
               c.setCheckPoint();
            }
            // These spawns start above the screen or far to the left at negative coordinates,
            // instead of below it as in earlier waves.
            c.addRuntimeEnemy(80, -10, 18439, 18435, 0, 0, 5, (byte)-1);
            if (c.difficulty >0) 
            {
               c.addRuntimeEnemy(-240, 100, 12295, 12291, 0, 0, 3, (byte)-128);
               c.addRuntimeEnemy(80, -140, 7176, 7171, 0, 0, 5, (byte)-1);
            }
            if (c.difficulty >1) 
            {
               c.addRuntimeEnemy(80, c.height+400, 18439, 18435, 0, 0, 5, (byte)-128);
               c.addRuntimeEnemy(-300, 80, 12295, 12291, 0, 0, 3, (byte)-128);
               c.addRuntimeEnemy(80, c.height+350, 7176, 7171, 0, 0, 5, (byte)-128);
            }

            // Kept so later waves can line enemies up on its top edge, at pl.y-3; waves 14, 16 and
            // 17 read it, and wave 18 sets its state to -1.
            largePlatform = c.addRuntimePlatform(28, c.height+20, 9221, 9218, 0, 0, 5, (byte)-128);

         }
         else if (enemyWave == 14) 
         {
            // Ten enemies queue off each edge, 20 pixels apart: x -20 to -200 on the left and
            // c.width+20 to c.width+200 on the right. Each starts on a random frame so they don't
            // animate in step.
            for (int i=0;i<10;i++)
            {
               AnimObj anim = c.addRuntimeEnemy(-20-i*20, largePlatform.pl.y-3, 6155, 6149, 0, 0, 5, (byte)1);
               anim.pl.setFrameIndex(c.randInt(anim.pl.getFrameNumber()));
            }
            for (int i=0;i<10;i++)
            {
               AnimObj anim = c.addRuntimeEnemy(c.width+20+i*20, largePlatform.pl.y-3, 6155, 6149, 0, 0, 5, (byte)1);
               anim.pl.setFrameIndex(c.randInt(anim.pl.getFrameNumber()));
            }
            if (showStore) 
            {
               // State 15 is opened only the first time, because showStore is cleared at once.
               c.setState((byte)15);
               showStore = false;
            }
            // Returns early after incrementing, so this frame skips the extra falling item,
            // runMode2Maps, scrolling and the animation updates below.
            enemyWave++;
            return false;
         }
         else if (enemyWave == 15)
         {
            c.addRuntimeEnemy(80, -40, 7176, 7171, 0, 0, 5, (byte)-1);
            c.addRuntimeEnemy(80, -100, 7176, 7171, 0, 0, 5, (byte)-1);
            c.addRuntimeEnemy(80, -200, 7176, 7171, 0, 0, 5, (byte)-1);
            c.addRuntimeEnemy(-40, 150, 12295, 12291, 0, 0, 3, (byte)-128);
            if (c.difficulty >0) 
            {
               c.addRuntimeEnemy(-140, 100, 12295, 12291, 0, 0, 3, (byte)-128);
               c.addRuntimeEnemy(80, -300, 7176, 7171, 0, 0, 5, (byte)-1);
            }
            if (c.difficulty >1) 
            {
               c.addRuntimeEnemy(-300, 100, 12295, 12291, 0, 0, 3, (byte)-128);
               c.addRuntimeEnemy(80, c.height+700, 7176, 7171, 0, 0, 5, (byte)-128);
            }

         }
         else if (enemyWave == 16)
         {
            c.addRuntimeEnemy(80, -200, 18439, 18435, 0, 0, 5, (byte)-1);
            c.addRuntimeEnemy(80, -100, 18439, 18435, 0, 0, 5, (byte)-1);
            c.addRuntimeEnemy(-40, 150, 12295, 12291, 0, 0, 3, (byte)-128);
            // A single enemy on the platform, entering from just past the right edge.
            c.addRuntimeEnemy(c.width+40, largePlatform.pl.y-3, 6155, 6149, 0, 0, 5, (byte)1);
            if (c.difficulty >0) 
            {
               c.addRuntimeEnemy(-140, 100, 12295, 12291, 0, 0, 3, (byte)-128);
               c.addRuntimeEnemy(80, -300, 18439, 18435, 0, 0, 5, (byte)-1);
            }
            if (c.difficulty >1) 
            {
               c.addRuntimeEnemy(80, -350, 18439, 18435, 0, 0, 5, (byte)-1);
               c.addRuntimeEnemy(-300, 100, 12295, 12291, 0, 0, 3, (byte)-128);
            }

         }
         else if (enemyWave == 17)
         {
            for (int i=0;i<5;i++)
            {
               AnimObj anim = c.addRuntimeEnemy(-20-i*20, largePlatform.pl.y-3, 6155, 6149, 0, 0, 5, (byte)1);
               anim.pl.setFrameIndex(c.randInt(anim.pl.getFrameNumber()));
            }
            for (int i=0;i<5;i++)
            {
               AnimObj anim = c.addRuntimeEnemy(c.width+20+i*20, largePlatform.pl.y-3, 6155, 6149, 0, 0, 5, (byte)1);
               anim.pl.setFrameIndex(c.randInt(anim.pl.getFrameNumber()));
            }
            if (c.difficulty > 0)
            {
               c.addRuntimeEnemy(c.width*2/12, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
               c.addRuntimeEnemy(c.width*4/12, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
               c.addRuntimeEnemy(c.width*5/12, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
               c.addRuntimeEnemy(80, -10, 18439, 18435, 0, 0, 5, (byte)-1);
               c.addRuntimeEnemy(80, -100, 7176, 7171, 0, 0, 5, (byte)-1);
            }

            if (c.difficulty > 1)
            {
               c.addRuntimeEnemy(c.width*6/12, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
               c.addRuntimeEnemy(c.width*7/12, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
               c.addRuntimeEnemy(c.width*8/12, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
               c.addRuntimeEnemy(c.width*10/12, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
               c.addRuntimeEnemy(80, c.height+500, 7176, 7171, 0, 0, 5, (byte)-128);
               c.addRuntimeEnemy(c.randInt(c.width-100)+50, c.height, 7177, 7172, 1, 0,3, (byte)76);
               c.addRuntimeEnemy(80, c.height+450, 18439, 18435, 0, 0, 5, (byte)-128);

            }

            c.addRuntimeEnemy(80, -200, 18439, 18435, 0, 0, 5, (byte)-1);
            c.addRuntimeEnemy(80, -400, 18439, 18435, 0, 0, 5, (byte)-1);
            c.addRuntimeEnemy(80, -150, 7176, 7171, 0, 0, 5, (byte)-1);
            c.addRuntimeEnemy(80, -300, 7176, 7171, 0, 0, 5, (byte)-1);

            c.addRuntimeEnemy(-40, 100, 12295, 12291, 0, 0, 3, (byte)-128);

            c.addRuntimeEnemy(c.randInt(c.width-100)+50, c.height, 7177, 7172, 1, 0,3, (byte)76);


         }

         else if (enemyWave == 18)
         {
            // State -1 is set on the platform before this wave's flood of enemies.
            largePlatform.state = -1;

            int rand1 = 0;
            int rand2 = 0;
            int rand3 = 0;

            // Spawns difficulty*10+25 rows, 25, 35 or 45, each 100 pixels lower than the last, so
            // with difficulty 1 the last row is at c.height+3400.
            for (int i=0;i<c.difficulty*10+25;i++)
            {
               if (c.difficulty == 0)
               {
                  // Difficulty 0 picks one column from any twelfth of the width; higher
                  // difficulties pick one column per band, two bands at difficulty 1 and three at
                  // difficulty 2.
                  rand1 = c.randInt(12)+1;                
               }
               else if (c.difficulty == 1)
               {
                  rand1 = c.randInt(6)+1;
                  rand2 = c.randInt(5)+7;
               }
               else if (c.difficulty == 2)
               {
                  rand1 = c.randInt(3)+1;
                  rand2 = c.randInt(4)+4;
                  rand3 = c.randInt(3)+8;
               }

               c.addRuntimeEnemy(c.width*rand1/12, c.height+i*100, 9219, 9216, 1, 0, 5, (byte)76);
               if (c.difficulty >=1)c.addRuntimeEnemy(c.width*rand2/12, c.height+i*100, 9219, 9216, 1, 0, 5, (byte)76);
               if (c.difficulty ==2)c.addRuntimeEnemy(c.width*rand3/12, c.height+i*100, 9219, 9216, 1, 0, 5, (byte)76);

            }
            for (int i=0;i<20;i++)
            {
               AnimObj temp;
               if (c.randInt(4) == 0)  temp = c.addRuntimeEnemy(c.randInt(c.width-80)+60, -c.randInt(700), 2058, 2051, c.randInt(2)+5, 0, 1, (byte)-128);
               else temp = c.addRuntimeEnemy(c.randInt(c.width-80)+60, -c.randInt(700), 2058, 2051, c.randInt(4)+1, 0, 1, (byte)-128);
               temp.state = 1;
               temp.timer = -1;
               temp.timerTwo = 10000;
            }
         }

         else if (enemyWave == 19)
         {
            // Gaps shrink as difficulty rises, yOffset = 200, 180 or 160; at difficulty 2 the
            // eighth enemy sits at c.height+300+160*8 = c.height+1580.
            int startY = c.height+300;
            int yOffset = 200-c.difficulty*20;


            if (c.difficulty > 0)
            {
               c.addRuntimeEnemy(c.width-60, startY+yOffset*5, 10244, 10241, 0, 2, 2, (byte)-128);
               c.addRuntimeEnemy(80, startY+yOffset*6, 10244, 10241, 0, 0, 5, (byte)-128);
               c.addRuntimeEnemy(c.width*8/12, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
               c.addRuntimeEnemy(c.width*10/12, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);

            }
            if (c.difficulty > 1)
            {
               c.addRuntimeEnemy(c.width*1/12, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
               c.addRuntimeEnemy(c.width*12/12, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
               c.addRuntimeEnemy(c.width-60, startY+yOffset*7, 10244, 10241, 0, 2, 2, (byte)-128);
               c.addRuntimeEnemy(80, startY+yOffset*8, 10244, 10241, 0, 0, 5, (byte)-128);

               c.addRuntimeEnemy(c.width*1/2, c.height+620, 9219, 9216, 1, 0, 5, (byte)76);

            }

            // The base pattern alternates right and left sides at steps 1 to 4; higher
            // difficulties add steps 5 to 8 further down.
            c.addRuntimeEnemy(c.width-60, startY+yOffset, 10244, 10241, 0, 2, 2, (byte)-128);
            c.addRuntimeEnemy(80, startY+yOffset*2, 10244, 10241, 0, 0, 5, (byte)-128);
            c.addRuntimeEnemy(c.width-60, startY+yOffset*3, 10244, 10241, 0, 2, 2, (byte)-128);
            c.addRuntimeEnemy(80, startY+yOffset*4, 10244, 10241, 0, 0, 5, (byte)-128);

            c.addRuntimeEnemy(c.width*2/12, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
            c.addRuntimeEnemy(c.width*4/12, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
            c.addRuntimeEnemy(c.width*6/12, c.height+20, 9219, 9216, 1, 0, 5, (byte)76);
         }  
         else if (enemyWave == 20)
         {
            // Same one-time checkpoint save as wave 13; this wave is reached only when no enemies
            // remain, and then it switches to state 43.
            if (c.userCheckPoint != enemyWave)
            {
               c.userCheckPoint = enemyWave;
               c.eventMore("Game Lev="+c.curLevel+" CP="+c.userCheckPoint, "deaths="+c.checkPointDeaths);
               c.setCheckPoint();
            }
            c.setState((byte)43);
         }  
         else if (enemyWave == 21)
         {
            // Sets up the boss arena around yStart = c.height+250: four power-ups, the platforms
            // and the boss body.
            int yStart = c.height+250;
            byte itemOffsetX = 90; 
            bossPowerUpVec[0] = c.addRuntimeEnemy(itemOffsetX, yStart-190, 2058, 2051, 0, 0, 1, (byte)10);
            bossPowerUpVec[0].state = 1;
            bossPowerUpVec[0].timer = -1;
            // Starts 1000 ms below the respawn limit that run checks, difficulty*20000+30000; at
            // difficulty 1 it starts at 49000 against a limit of 50000, so once accumulated time
            // passes 1000 ms the item respawns.
            bossPowerUpVec[0].timerTwo = (c.difficulty*20000)+30000-1000;

            bossPowerUpVec[1] = c.addRuntimeEnemy(c.width-itemOffsetX, yStart-190, 2058, 2051, 7, 0, 1, (byte)10);
            bossPowerUpVec[1].state = 1;
            bossPowerUpVec[1].timer = -1;
            bossPowerUpVec[1].timerTwo = (c.difficulty*20000)+30000-1000;

            // These two are not given state 1, timer or timerTwo here.
            bossPowerUpVec[2] = c.addRuntimeEnemy(itemOffsetX, yStart-40, 2058, 2051, 0, 0, 1, (byte)6);
            bossPowerUpVec[3] = c.addRuntimeEnemy(c.width-itemOffsetX, yStart-40, 2058, 2051, 0, 0, 1, (byte)12);


            // Screens up to 500 wide get one centre platform; wider ones get two, 64 pixels apart.
            // At a width of 640 they sit at 80+175 = 255 and 80+239 = 319.
            if (c.width <= 500)
            {
               c.addRuntimePlatform((c.width-480)/2+207, yStart-105, 9221, 9218, 2, 0, 5, (byte)-128);
            }
            else{
               c.addRuntimePlatform((c.width-480)/2+175, yStart-105, 9221, 9218, 2, 0, 5, (byte)-128);
               c.addRuntimePlatform((c.width-480)/2+239, yStart-105, 9221, 9218, 2, 0, 5, (byte)-128);

            }
            c.addRuntimePlatform(0, yStart-55, 9221, 9218, 5, 0, 5, (byte)-128);
            c.addRuntimePlatform(0, yStart-150, 9221, 9218, 4, 0, 5, (byte)-128);

            c.addRuntimePlatform(c.width, yStart-55, 9221, 9218, 5, 2, 5, (byte)-128);
            c.addRuntimePlatform(c.width, yStart-150, 9221, 9218, 4, 2, 5, (byte)-128);
            c.addRuntimePlatform(28, yStart+15, 9221, 9218, 0, 0, 5, (byte)14);

            // Stored on the canvas; run checks its state for the boss tutorial, and paintEnd draws
            // it.
            c.bossAnim = c.addRuntimeEnemy(c.width/2, yStart+200, 6154, 6148, 0, 0, 0, (byte)-128);

         }
         // Every wave before 20 that reaches this point also drops one type-2 falling item; wave
         // 14 returns before it.
         if (enemyWave < 20)
         {
            AnimObj temp = c.addRuntimeEnemy(c.randInt(c.width-150)+75, -c.randInt(500), 2058, 2051, 2, 0, 1, (byte)-128);
            temp.state = 1;
            temp.timer = -1;
         }

         enemyWave++;

      }
      c.runMode2Maps(msElapsed);
      // enemyWave has usually just been incremented, so this tests the next wave: scrolling stops
      // once wave 13 has spawned (value 14), resumes after wave 18 (value 19) and stops again
      // after wave 20 (value 21).
      if (c.user.state == 1 && (enemyWave < 14 || enemyWave == 19 || enemyWave == 20) )
         moveBG(2); //scroll the background

      // Advances the shared sign and wall players once here, which moves every copy placed in the
      // main layer.
      c.menuAnim2.pl.update(msElapsed);
      wallAnim.update(msElapsed);

      // Runs only after wave 21 has spawned and the counter sits at 22, while the user's state is
      // not 5.
      if (c.user.state != 5 && enemyWave == 22)
      {
         if (c.bossAnim.state == -2 && showBossTut < 3 && showTutOnce)
         {
            c.setTutorial((byte)12);
            showBossTut++;
            showTutOnce = false;
         }

         // The power-up array is read only after bossToothL exists.
         if (c.bossToothL != null)
         {
            for (int i=0;i<bossPowerUpVec.length;i++)
            {
               if (bossPowerUpVec[i].state == 1)
               {
                  // Only items in state 1 accumulate msElapsed toward the difficulty*20000+30000
                  // limit, which is 30 s, 50 s or 70 s at difficulties 0, 1 and 2.
                  bossPowerUpVec[i].timerTwo += msElapsed;
                  if (bossPowerUpVec[i].timerTwo > ((c.difficulty*20000)+30000))
                  {
                     bossPowerUpVec[i].timerTwo = 0;
                     bossPowerUpVec[i].pl.setAnimIndex(0);
                     bossPowerUpVec[i].pl.x =(short) bossPowerUpVec[i].startx;
                     // Items with enemyType 10 go back to y 54 with animation 7 and stay in state
                     // 1, so they keep respawning; others go to y 232 and drop to state 0, which
                     // stops their timer.
                     if (bossPowerUpVec[i].enemyType == 10) 
                     {
                        bossPowerUpVec[i].pl.y = 54;
                        bossPowerUpVec[i].pl.setAnimIndex(7);
                     }
                     else
                     {
                        bossPowerUpVec[i].pl.y = 232;
                        bossPowerUpVec[i].state = 0;
                     }
                     // Either way the item returns to its start x and is added to c.itemVec again.
                     c.itemVec.add(bossPowerUpVec[i]);
                  }
               }
            }
         }
      }

      return false;
   }
   /**
    * No platform handling here; every call returns -1, whatever the arguments.
    */
   int runPlatform(AnimObj anim, int msElapsed, boolean onThisPlatform, int i, boolean animInProgress)//Level2
   {
      return -1;
   }
   /**
    * No boss handling here; every call returns 0, whatever the arguments.
    */
   int Boss(AnimObj anim, int i, int msElapsed, boolean animInProgress)//Level2
   {
      return 0;
   }

   /**
    * The body is empty, so any value passed in has no effect.
    */
   void runMisc(int value)
   {

   }
}
