/*
 * Runs an upward-scrolling level. loadResources tiles three background CellLayers and a main layer
 * onto the canvas, re_init fills the level with enemies, platforms and map elements chosen by
 * checkpoint and difficulty, and run advances one frame. moveBG scrolls by lowering the layer y
 * offsets at fixed ratios and raising canvas.vy, and runBackground then reveals map elements whose
 * starty equals the main layer offset. Almost all state is on the shared canvas, while moveUp and
 * HitPlatGoUpHors carry scroll and lift requests from runPlatform to run. loadResources must come
 * first, because it creates the layers, wallAnim and canvas.menuAnim2 that the other methods use.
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
 * Fills in the AbstractLevel hooks for this level: loading, re-initialising, painting, the
 * per-frame run, and per-platform behaviour; its boss and misc hooks do nothing.
 */
public class Level5 extends AbstractLevel{
/**
 * The only link to game state: every layer, object vector, the user and the scroll offsets used
 * here are read from and written to this canvas.
 */
NinjaCanvas canvas;
  Image moon, ground;
  /**
   * PlatGoUpHors1 is assigned only when re_init runs below checkpoint 3, and runPlatform sets its
   * state to -1 when the user stands on any enemyType 21 platform.
   */
  AnimObj  PlatGoUpHors1, PlatGoUpHors2,   largePlatform;
  
  AnimPlayer[] bossParts = new AnimPlayer[5];
  AnimObj[] bossPowerUpVec = new AnimObj[4];
  byte enemyWave = 0;
  /**
   * Filled by re_init from index 2-difficulty up to 4, so difficulty 0 writes only indices 2..4
   * and lower slots keep whatever they held before.
   */
  AnimObj[] ghoulsVec = new AnimObj[5];
   /**
    * One AnimPlayer is placed REPEATS times in the main layer, so the single update in run
    * animates every wall tile together.
    */
   AnimPlayer wallAnim;
  /**
   * Scroll request: 0 none, 1 one extra moveBG step, 2 a second step as well. It is read at the
   * start of run and cleared before canvas.runPlatforms, so values set after that are acted on in
   * the next frame.
   */
  byte moveUp=0;
  /**
   * Cleared at the start of every run so that an enemyType 21 lift raises the user by 3 at most
   * once per frame.
   */
  boolean  HitPlatGoUpHors = false;
  /**
   * Only stores the canvas; nothing is loaded until loadResources.
   */
  public Level5(NinjaCanvas pCanvas){
    canvas=pCanvas;
    
    
  }
  
  /**
   * Drops the animation created in loadResources; canvas.removeAnim's return value replaces the
   * field.
   */
  @Override
  void clearMem(){
	  canvas.menuAnim2 = canvas.removeAnim(canvas.menuAnim2);
  }
  
  @Override
  void loadResources(){
	  // Extra screen width over 480 pixels, used to shift the tiles right on wider screens. Width
	  // 640 gives 160, and 480 gives 0.
	  int deltaX = canvas.width-480;
	  // One scroll stop position, held in the AbstractLevel field.
	  this.screenStopPos= new short[]{1450};
	  
	  canvas.REPEATS=58;
	  // Tile rows for layers 1, 2 and 4: 58*2 = 116 rows, twice as many as the main layer's 58.
	  int rep80= canvas.REPEATS*2;
	  
	  AnimSet tempAs = Resources.getGobAndAnimSet(2054, 2048);
	  Frame wall2 = tempAs.getFrame(0);
	  Frame wall22 = tempAs.getFrame(1);
	    
	    canvas.layer1 = CellLayer.newUnbufferedInstance( canvas.width, canvas.height );
	    // Capacity matches the two entries added per row, 232 in all.
	    canvas.layer1.staticEntitiesSetCapacity( rep80*2 );
	    for ( int j = 0;j < rep80;j++ ){
	    	// Stacks frame 0 down the left edge and frame 1 at x = width, each row one frame
	    	// height below the last.
	    	canvas.layer1.staticEntitiesAdd( wall2, 0, wall2.getHeight( 0 )*j , 0) ;
	    	canvas.layer1.staticEntitiesAdd( wall22, canvas.width, wall2.getHeight( 0 )*j , 0) ;   	
	    }
	    
	    tempAs = Resources.getGobAndAnimSet(10243, 10240);
	    Frame wall = tempAs.getFrame(0);
	    Frame wall2b = tempAs.getFrame(1);
	    
	    canvas.layer2 = CellLayer.newUnbufferedInstance( canvas.width, canvas.height );
	    canvas.layer2.staticEntitiesSetCapacity( rep80*2 );
	    for ( int j = 0;j < rep80;j++ ){
	    	// Same stacking as layer1, but inset 30 pixels from each side.
	    	canvas.layer2.staticEntitiesAdd( wall, 30, wall.getHeight( 0 )*j , 0) ;
	    	canvas.layer2.staticEntitiesAdd( wall2b, canvas.width-30, wall.getHeight( 0 )*j , 0) ;
	    }
	    
	    tempAs =  Resources.getGobAndAnimSet( 4103, 4097);
		Gob [] B4POne =tempAs.getGobs();
		Frame BG4b = tempAs.getFrame(0);
	    
	    canvas.layer4 = CellLayer.newUnbufferedInstance( canvas.width, canvas.height );
	    canvas.layer4.staticEntitiesSetCapacity( rep80*2 );
	    for ( int j = 0;j < rep80;j++ ){
	    	// Both layer4 columns shift with deltaX. At width 640 they sit at x 150 and 370.
	    	canvas.layer4.staticEntitiesAdd( B4POne[0], deltaX/4+110, B4POne[0].getHeight( 0 )*j , 0) ;
	    	canvas.layer4.staticEntitiesAdd( BG4b, deltaX/2+290, B4POne[0].getHeight( 0 )*j , 0) ;
	    }
	    
	    // Created before the main layer because its player is placed into that layer below;
	    // clearMem removes it.
	    canvas.menuAnim2 =new AnimObj( 0, 0, 0, 0, 4107, 4101, 0, (byte)-128 ,canvas);
	    
	  	    
	  	tempAs =  Resources.getGobAndAnimSet( 7175, 7170);
	    
	    wallAnim = AnimPlayer.poolAllocate();
	    wallAnim.setAnimSet(tempAs);
	    wallAnim.setAnimIndex(0 );
	    
	    // The main layer is only as wide as the wall animation plus 300, rather than the full
	    // screen.
	    canvas.mainLayer = CellLayer.newUnbufferedInstance( this.wallAnim.getWidth(  0)+300, canvas.height );
	    // Capacity is REPEATS*3 because each row adds three entries.
	    canvas.mainLayer.staticEntitiesSetCapacity( canvas.REPEATS*3 );
	    for ( int j = 0;j < canvas.REPEATS;j++ ){
	    	// x = 200 + deltaX/3 + deltaX/10 with integer division. Width 640 gives 200 + 53 + 16
	    	// = 269.
	    	canvas.mainLayer.staticEntitiesAdd( wallAnim, 200+deltaX/3+deltaX/10, wallAnim.getHeight( 0 )*j , 0) ;
	    	// The same menuAnim2 player is placed 240 pixels below and 260 above each wall row, 35
	    	// pixels to the right of it.
	    	canvas.mainLayer.staticEntitiesAdd( canvas.menuAnim2.pl, 235+deltaX/3+deltaX/10, wallAnim.getHeight( 0 )*j+240 , 0) ;
	    	canvas.mainLayer.staticEntitiesAdd( canvas.menuAnim2.pl, 235+deltaX/3+deltaX/10, wallAnim.getHeight( 0 )*j-260 , 0) ;

	    }
	    
	    
	    
	    // The layer offsets must be reset before runBackGroundGraphicsUpDown so that it starts
	    // from the top of the level.
	    resetBackground();
	    canvas.runBackGroundGraphicsUpDown();
	    canvas.level5Snd();

  }

  /**
   * Start offsets in ratio 6:4:2:1 (layer1 16620, layer2 11080, layer4 5540, main 2770). These
   * match moveBG's per-step decrements of 3, 2, 1 and 1/2, so all four reach 0 on the same step.
   */
  void resetBackground() {
	canvas.yLayer1 = 16620;
    canvas.yLayer4 = 5540;
    canvas.yLayer2 = 11080;
    canvas.yMainLayer = 2770;
	
  }

  /**
   * Checkpoint blocks are cumulative: checkpoint 0 runs all three population blocks, 1 skips the
   * first, and 2 runs only the last. A restart from a checkpoint then scrolls the level forward to
   * match.
   */
  @Override
  void re_init(){
	  int deltaX = canvas.width-480;
	  AnimObj platformObj;
    this.enemyWave =0;
    canvas.screenStopMode =  true ;
    // Resting y of the user, 70 pixels below the bottom edge; run copies it to curUserYPos
    // whenever userJumpTimer is 0.
    canvas.baseUserYPos = canvas.height+70;
    canvas.user.defaultAnim =1;
    canvas.user.pl.y =301;
    // Resetting the offsets again here makes every restart begin from the top before any
    // fast-forward.
    resetBackground();
    canvas.runBackGroundGraphicsUpDown();
    if(canvas.userCheckPoint < 1){
    canvas.addRuntimeEnemy( canvas.width-50,  canvas.height-200,2058,2051, 0 , 0,1,(byte)7  );
    canvas.addRuntimeEnemy( canvas.width-50,  canvas.height-80,2058,2051, 0 , 0,1,(byte)13  );
    canvas.addRuntimeEnemy( 80,  canvas.height-80,2058, 2051,0, 0,1 ,(byte)6  );
    canvas.addRuntimeEnemy( 80,  canvas.height-260,2058, 2051,0, 0,1 ,(byte)8  );
    canvas.addRuntimeEnemy( 180,  canvas.height-260,2058, 2051,0,0,1 ,(byte)7  );
    canvas.addRuntimeEnemy( canvas.width/2, canvas.height-200,2058, 2051,0, 0,1 ,(byte)7  );

    // Difficulty above 0 adds two enemies and one map element, and difficulty above 1 adds three
    // more items.
    if(canvas.difficulty > 0){
    	canvas.addRuntimeEnemy( canvas.width-50,  canvas.height-138,6152,6146, 1 , 0,5,(byte)-128  );
    	canvas.addRuntimeEnemy( 30,  canvas.height-200,6152,6146, 1 , 0,5,(byte)-128  );
        canvas.addMapElement( canvas.width-100,  2723,6153,6147, 8 , 0, 0,(byte)1);
      }
    if(canvas.difficulty > 1){
    	canvas.addRuntimeEnemy( canvas.width/2,  5,11274,11268, 0 , 0,20,(byte)-128 );
    	canvas.addMapElement( -80,  2725,12295, 12291,0 ,0,3  );
       canvas.addMapElement( canvas.width-100,  2765,6153,6147, 8 , 0,0,(byte)1);
      }
    canvas.addRuntimePlatform( 28, canvas.height-20,9221,9218,0,0,5,(byte)-128);

    platformObj=canvas.addRuntimePlatform( 240, canvas.height-80,  13314,13312, 0,0, 5, (byte)16);
    platformObj.onScreen=false;

    canvas.addRuntimePlatform( canvas.width-20, canvas.height-140,9221,9218, 3, 2,5,(byte)-128);
    platformObj=canvas.addRuntimePlatform( 228, canvas.height-170,  13314, 13312,0, 0,5,(byte)16 );
    // enemyType 16 platforms get differing timer and timerTwo start values; runPlatform in this
    // class does not branch on type 16.
    platformObj.timer= (short)(-1000);
    platformObj.onScreen= false;
    platformObj=canvas.addRuntimePlatform( 148, canvas.height-170,  13314, 13312,0, 0,5,(byte)16);
    platformObj.timer= (short)(-2000);
    platformObj.onScreen= false;
    canvas.addRuntimePlatform( 20, canvas.height-200,9221,9218, 3, 0,5,(byte)-128);

     platformObj=canvas.addRuntimePlatform( 210, canvas.height-280,  13314, 13312,0, 0,5,(byte)16);
    platformObj.timerTwo= (short)(3000);platformObj.timer= (short)(-5000);
    platformObj.onScreen= false;
    platformObj=canvas.addRuntimePlatform( 150, canvas.height-230,  13314,  13312,0, 0,5,(byte)16);
    platformObj.timerTwo= (short)(2500);platformObj.timer= (short)(-5000);
    platformObj.onScreen= false;
    canvas.addRuntimeEnemy(canvas.width/2+20,50,22529,22528, 3 ,0,0,(byte)-128  );
    canvas.addRuntimeEnemy( canvas.width-100,  canvas.height-450,2058,2051, 0 ,0,1 ,(byte)7  );
    canvas.addRuntimeEnemy( canvas.width-100,  canvas.height-570,2058,2051, 0 , 0,1,(byte)12 );
    canvas.addRuntimeEnemy( canvas.width/2,  canvas.height-570,2058, 2051,0 , 0,1 ,(byte)11 );
    canvas.addRuntimeEnemy( 120,  canvas.height-560,2058, 2051,0 , 0,1 ,(byte)8  );
    canvas.addRuntimeEnemy( 80,  canvas.height-500,2058, 2051,0, 0,1 ,(byte)6  );
    canvas.addRuntimeEnemy( 80,  canvas.height-660,2058, 2051,0, 0,1 ,(byte)8  );
    canvas.addRuntimeEnemy( 180,  canvas.height-660,2058, 2051,0, 0,1 ,(byte)7  );
    canvas.addRuntimeEnemy( canvas.width/2, canvas.height-700,2058, 2051,0, 0,1 ,(byte)7  );
    canvas.addRuntimeEnemy( canvas.width-100, canvas.height-700,2058, 2051,0, 0,1 ,(byte)8  );
    canvas.addRuntimeEnemy( 80,  canvas.height-750,2058, 2051,0 , 0 ,1,(byte)6  );
    canvas.addRuntimeEnemy( 180,  canvas.height-850,2058, 2051,0 , 0,1 ,(byte)8  );
    canvas.addRuntimePlatform( 28, canvas.height-340,9221, 9218,0 ,0 ,5,(byte)-128);
    platformObj=canvas.addRuntimePlatform( 225, canvas.height-390, 4105, 4099,0, 0,5,(byte)17);
    platformObj.timer =50;
    platformObj=canvas.addRuntimePlatform( 86, canvas.height-410,  4105, 4099,0, 0, 5,(byte)17);
    platformObj.timer =120;
    platformObj=canvas.addRuntimePlatform( 86, canvas.height-550, 4105, 4099,0, 0, 5,(byte)18);
    platformObj.timer =100;
    canvas.addRuntimePlatform( 20, canvas.height-600,9221,9218, 3, 0, 5, (byte)-128);
    platformObj=canvas.addRuntimePlatform( 205, canvas.height-630, 13314,13312,0, 0, 5, (byte)16);
    platformObj.timerTwo= (short)(2000);platformObj.timer= (short)(0);
    canvas.addRuntimePlatform( canvas.width-20, canvas.height-600, 9221,9218, 3, 2, 5,(byte)-128);
    // Only the easiest difficulty gets this extra platform.
    if(canvas.difficulty==0){
	    platformObj=canvas.addRuntimePlatform( 300, canvas.height-650, 13314, 13312,0, 0,5,(byte)16 );
	    platformObj.timerTwo= (short)(1000);platformObj.timer= (short)(1000);
	    }
    platformObj=canvas.addRuntimePlatform( 272, canvas.height-700,  13314, 13312,0, 0,5,(byte)16 );
    platformObj.timerTwo= (short)(-1000);platformObj.timer= (short)(-1000);
    
    platformObj=canvas.addRuntimePlatform( 172, canvas.height-750,  13314, 13312,0,0,5,(byte)16 );
    platformObj.timerTwo= (short)(-1500);platformObj.timer= (short)(0);

    platformObj=canvas.addRuntimePlatform( 81, canvas.height-800,  13314,13312, 0,0,5,(byte)16);
    platformObj.timerTwo= (short)(-1500);platformObj.timer= (short)(-1000);


    platformObj=canvas.addRuntimePlatform( 172, canvas.height-850, 13314, 13312,0, 0,5,(byte)16);
    platformObj.timerTwo= (short)(-1500);platformObj.timer= (short)(-2000);

    platformObj=canvas.addRuntimePlatform( 272, canvas.height-900,  13314, 13312,0, 0,5,(byte)16);
    platformObj.timerTwo= (short)(-1500);platformObj.timer= (short)(-3000);


    }
    if(canvas.userCheckPoint < 2 ){
        canvas.addMapElement( canvas.width-100,  2715,2058,2051, 0 ,0, 1,(byte)11 );
	    canvas.addMapElement( canvas.width-200,  2615,2058,2051, 0 ,0,1 ,(byte)12 );
	    canvas.addMapElement( 100,  2601,2058,2051, 0 ,0,1 ,(byte)6  );
	    canvas.addMapElement( canvas.width-100,  2605,2058,2051, 0, 0,1 ,(byte)6  );
	    canvas.addMapElement( 80,  2650,2058,2051, 0, 0,1 ,(byte)7  );
	    canvas.addMapElement( canvas.width/2,  2570,2058,2051, 0 ,0,1 ,(byte)12  );
	    canvas.addMapElement( 100,  2550,2058,2051, 0 ,0, 1,(byte)5  );
	    canvas.addMapElement( canvas.width-100,  2550,2058,2051, 0 ,0,1 ,(byte)11  );

    if(canvas.difficulty > 0){
    	// At checkpoint 0 this item waits in objMap until the scroll reveals it; at checkpoint 1
    	// it is added straight to the runtime platforms at y 280.
    	if(canvas.userCheckPoint == 0){
	    	canvas.addMapElement(canvas.width-100, 2664,  6153, 6147, 8, 0, 0,(byte) 1);
    	}else{
    		canvas.addRuntimePlatform(canvas.width-100, 280,  6153, 6147, 8, 0, 0,(byte) 1);
    	}
        canvas.addMapElement( -80,  2615,12295, 12291, 0 ,0,3  );
    }
    if(canvas.difficulty > 1){
    		canvas.addMapElement(90, 2560,  6152, 6146,1 , 0,5,(byte)-128 );
      }
    canvas.addRuntimePlatform( 28, canvas.height-950,9221,9218, 0 ,0,5,(byte)-128);
    platformObj=canvas.addRuntimePlatform( 86, canvas.height-1100,4105,4099, 0 ,0, 5,(byte)17);
    platformObj.timer =120;
    platformObj=canvas.addRuntimePlatform( 86, canvas.height-1050,4105,4099, 0 ,0,5,(byte)18);
    platformObj.timer =120;
    canvas.addMapElement(256,2616,11274, 11268, 0 ,0,20,(byte)-128 );
    canvas.addRuntimePlatform( 106, canvas.height-1150,4105,4099, 0 ,0,5,(byte)19);
    platformObj=canvas.addRuntimePlatform( 272, canvas.height-1150,13314,13312, 0, 0,5,(byte)16);
    platformObj.timerTwo= (short)(1000);platformObj.timer= (short)(-3000);
    platformObj=canvas.addRuntimePlatform( 46, canvas.height-1200,4105,4099, 0 ,0,5,(byte)17);
    platformObj.timer =300;
    platformObj=canvas.addRuntimePlatform( 86, canvas.height-1370,4105,4099, 0 ,0, 5,(byte)18);
    platformObj.timer =120;
    platformObj=canvas.addRuntimePlatform( 81, canvas.height-1400, 13314,13312, 0, 0,5,(byte)16);
    platformObj.timerTwo= (short)(-1500);platformObj.timer= (short)(-1000);
    platformObj=canvas.addRuntimePlatform( 172, canvas.height-1450,13314,13312, 0, 0,5,(byte)16);
    platformObj.timerTwo= (short)(-1500);platformObj.timer= (short)(-2000);
    platformObj=canvas.addRuntimePlatform( 272, canvas.height-1500,13314, 13312,0, 0,5,(byte)16);
    platformObj.timerTwo= (short)(-1500);platformObj.timer= (short)(-3000);
    canvas.addRuntimePlatform( canvas.width-20, canvas.height-1550,9221,9218, 3, 2,5,(byte)-128);
    canvas.addRuntimePlatform( 250, canvas.height-1550,4105,4099, 0 ,0,5,(byte)19);
    canvas.addRuntimePlatform( 150, canvas.height-1550,4105,4099, 0 ,0, 5,(byte)19);
    canvas.addRuntimePlatform( 20, canvas.height-1550,9221,9218, 3 ,0, 5,(byte)-128);
    canvas.addMapElement(canvas.width-90, 2560,  6152, 6146,1 ,0,5, (byte)-128);
    platformObj=canvas.addRuntimePlatform( 81, canvas.height-1600, 13314,13312, 0, 0,5,(byte)16);
    platformObj.timerTwo= (short)(-1500);platformObj.timer= (short)(-1000);
    canvas.addRuntimePlatform( 150, canvas.height-1650,4105,4099, 0, 0,5,(byte)19  );
    canvas.addRuntimePlatform( 250, canvas.height-1700,4105,4099, 0, 0,5,(byte)19  );
    platformObj=canvas.addRuntimePlatform( 350, canvas.height-1700, 13314,13312, 0, 0,5,(byte)16);
    platformObj.timerTwo= (short)(-1500);platformObj.timer= (short)(-1000);

    }
    if(canvas.userCheckPoint < 3){
        canvas.addMapElement( canvas.width/2,  2490, 22529, 22528, 3 , 0,0  );
        canvas.addMapElement( canvas.width,  2470,9219, 9216,1 , 0,5 , (byte)0);
        canvas.addMapElement( 90,  2460,18439,18435, 0 ,0, 5, (byte)-128 );
        canvas.addMapElement( 90,  2290,18439, 18435,0 ,0,5,(byte)-128  );
        canvas.addMapElement( canvas.width,  1150,9219, 9216, 1, 0,5, (byte)0);
        if(canvas.difficulty > 0){
        	canvas.addMapElement( 90,  2280,18439, 18435, 0, 0,5,(byte)-128  );
        	canvas.addMapElement( canvas.width,  1270, 9219, 9216,1, 0, 5,(byte)0  );
          }
        if(canvas.difficulty > 1){
       	 	canvas.addMapElement( canvas.width,  1470,9219, 9216, 1 , 0,5,(byte)0  );
        	canvas.addMapElement( canvas.width,  1370,9219, 9216, 1, 0,5, (byte)0  );
          }
        canvas.addMapElement( canvas.width/2,  2450,7177, 7172, 1 , 0,5,(byte)76  );

    	canvas.addRuntimePlatform( 28,  canvas.height-1750,9221,9218, 0 ,0,5,(byte)-128  );
    	canvas.addRuntimePlatform( deltaX/2+220,  canvas.height-1780,4105, 4099,0 ,0, 5,(byte)20  );
    	// Difficulty 0 adds three ghouls (i = 2..4), 1 adds four and 2 adds five, at y 2500 -
    	// i*150, for example 2200 down to 1900 for difficulty 0. Their fifth argument rises to 3 +
    	// difficulty.
    	for(int i = 2-canvas.difficulty;i<5;i++){
    		 ghoulsVec[i] = canvas.addMapElement(  -50,  2500-i*150,11274,11268, 0 ,0,  3+canvas.difficulty,(byte)77);
    	}


		// Eleven elements centred horizontally at y 2414, 2364 ... 1914.
		for(int i = 0;i<11;i++){
			canvas.addMapElement( canvas.width/2,  2414-i*50,2058,2051, 0 ,0, 1,(byte)6  );
		}

    canvas.addMapElement( canvas.width/2,  2500,2058,2051, 0 ,0,1,(byte)10  );

    canvas.addRuntimePlatform( 120,  canvas.height-4820,4105,4099 , 0 ,0,5,(byte)20 );
    canvas.addRuntimePlatform( 220,  canvas.height-4820,4105,4099 , 0 ,0, 5,(byte)20  );
    canvas.addRuntimePlatform( 320,  canvas.height-4820,4105,4099 , 0 ,0, 5,(byte)20  );


      // Only indices 0..9 are read by the loop below, and unset entries stay 0. Values: 0 picks
      // lane 1, 1 picks lane 2, and any other value (2 or 3 here) picks lane 3.
      byte group[] = new byte[14];
    group[0]=1;
    group[2]=2;
    group[3]=3;
    group[6]=2;
    group[8]=2;
    group[9]=1;
    group[10]=1;
    group[12]=1;
    group[13]=2;

    // Ten rows of three creeps at y 2000 down to 1550, each with a 7177 element 50 above its row.
    // For example, row 2 has group 2, so creep3 becomes type 6.
    for(int i = 0;i<10;i++){
      // group[i] picks the lane whose creep is replaced by type 6
        byte creep1 = 13;
        byte creep2 = 13;
        byte creep3= 13;
      // Above difficulty 0 the lanes get three different creep types instead of all 13.
      if(canvas.difficulty!=0){
    	  creep1 = 9;
    	  creep2 = 12;
          creep3= 11;
      }
      if(group[i]==0)creep1= 6;
      else{if(group[i]==1)creep2= 6;
      		else  creep3= 6;
      }

      // creep1
      canvas.addMapElement(  140,  2000-i*50,2058,2051, 0 ,0, 1,creep1  );
      // creep2
      canvas.addMapElement(  canvas.width/2,  2000-i*50,2058,2051, 0 ,0, 1,creep2  );
      // creep3
      canvas.addMapElement(  340,  2000-i*50,2058,2051, 0 , 0,1,creep3  );
      canvas.addMapElement( canvas.width/2,  1950-i*50,7177,7172, 1 , 0,5,(byte)76  );
    }

    // The enemyType 21 lift, far above the start; runPlatform drives it.
    PlatGoUpHors1= canvas.addRuntimePlatform( 0, canvas.height-7850,4105,4099,0 , 0,5,(byte)21 );

    for(int i = 0;i<12;i++){
      // y = 100*difficulty + 1500 - (150 - 25*difficulty)*i. Difficulty 0 gives 1500 down to -150
      // in steps of 150, and difficulty 2 gives 1700 down to 600 in steps of 100.
      canvas.addMapElement( 90 ,  canvas.difficulty*100 + 1500 - (150 - canvas.difficulty*25)*i,18439,18435, 0 ,0,5, (byte)-128 );
    }

    }

    // restarting at a checkpoint: scroll the level up to it
    if (canvas.userCheckPoint>0){

    // Checkpoint 1 is reached once yLayer4 falls to 5250 (290 steps from 5540), and checkpoint 2
    // at 5000 (540 steps), so restarting scrolls 304 or 545 steps to land just past them.
    short userMoved=304;
    if(canvas.userCheckPoint == 2) userMoved=545;
    for(int i =0;i<userMoved;i++){
    	// runBackground runs on each step, so map elements are revealed in the same order as in
    	// normal play.
    	moveBG(1);
    	runBackground();
    }
  // Each moveBG step adds 3 to vy, so platforms and their starty move down by 3 per step: 912
  // pixels for checkpoint 1 and 1635 for checkpoint 2.
  for(int i = 0;i<canvas.animPlatformVec.size();i++){
    AnimObj obj = canvas.animPlatformVec.get( i );
               obj.pl.y+=userMoved*3;
               obj.starty+=userMoved*3;
           }
    // After the fast-forward the user is placed a third of the way down the screen, with state 2
    // and animation 18.
    canvas.user.pl.y= (short)(canvas.height/3);
    canvas.user.state = 2;
    canvas.curUserAnimID = 18;
    }

  }

  @Override
  void  paint( Graphics g){
    // Clears to black, then draws main layer, layer4 and layer2, each over the previous one.
    g.setColor( 0 );g.fillRect( 0,0 ,canvas.width , canvas.height );
    canvas.mainLayer.viewWindowPaint( g );
    canvas.layer4.viewWindowPaint( g );
    canvas.layer2.viewWindowPaint( g );

  }
  /**
   * Draws layer1 separately from paint, so anything drawn between the two calls appears beneath
   * it.
   */
  @Override
  void paintEnd(Graphics g){
    canvas.layer1.viewWindowPaint( g );
  }

  /**
   * dir is ignored. Each call moves layer1, layer2 and layer4 up by 3, 2 and 1 and adds 3 to vy.
   * The main layer moves 1 whenever yLayer4 becomes even, for example 5540 -> 5539 (no change) ->
   * 5538 (2769). Once yLayer4 reaches 0, calls do nothing.
   */
  @Override
  void  moveBG( int dir){
    if ( canvas.yLayer4>0 ){
      canvas.vy+=3;
      canvas.yLayer1-=3;
      canvas.yLayer4--;
      canvas.yLayer2-=2;
      if(canvas.yLayer4%2==0)canvas.yMainLayer--;

    }
  }


  /**
   * Order each frame: checkpoint check, keys, scrolling, user adjustment, platforms, layer
   * positions, map reveal, animations, pruning, then the fall check. It returns true only after a
   * fall restart.
   */
  @Override
  boolean  run( int elapsed ) {
    int i;
    HitPlatGoUpHors =false;
    boolean endOfLevel=false;
    // checkpoints are reached by how far the background has scrolled
    if((canvas.yLayer4 <= 5250 && canvas.userCheckPoint == 0) || (canvas.yLayer4 <= 5000 && canvas.userCheckPoint == 1)){
    	canvas.userCheckPoint++;
    	// Reports the level, new checkpoint and checkpointDeaths through canvas.eventMore before
    	// saving the checkpoint.
    	canvas.eventMore("Game Lev="+canvas.curLevel+ " CP="+(canvas.userCheckPoint),"deaths="+canvas.checkPointDeaths  );
        canvas.setCheckPoint();
    }

	  canvas.runKeyLogic( elapsed );
	  // While key code 29 is held, the user is moved to the top of the screen and one extra scroll
	  // step is taken.
	  if(canvas.keyIsPressed( (byte)29 )){	 canvas.user.pl.y=0;moveBG(1); }
	  // User states of 101 and above disable scrolling here; runPlatform uses the same threshold.
	  if(canvas.user.state < 101){
		// Scroll threshold: above a third of the height before checkpoint 2, then above half plus
		// 40. At height 800 that is 266, then 440. A pending moveUp also scrolls.
		if((canvas.user.pl.y < canvas.height/3 && canvas.userCheckPoint<2) ||  moveUp >=1  ||(canvas.user.pl.y < (canvas.height/2) +40 && canvas.userCheckPoint>=2) )        moveBG(1);
	     
	    if(moveUp == 2) moveBG(1);
	  }


    // Adding vy to the user keeps it in step with the world as it scrolls down.
    if( canvas.vy>0 ){ canvas.user.pl.y+=canvas.vy; canvas.curUserYPos+=canvas.vy;}

    if(canvas.userJumpTimer==0){
      canvas.curUserYPos = canvas.baseUserYPos;
    }
    // Cleared before the platforms run so that only requests made in this frame carry over to the
    // next.
    moveUp =0;
      canvas.runPlatforms( elapsed );

    // Positioned after moveBG has changed the offsets, so this frame's scroll is what gets
    // painted.
    canvas.layer4.viewWindowSetPosition( 0, canvas.yLayer4 );
    canvas.mainLayer.viewWindowSetPosition( 0, canvas.yMainLayer );
    canvas.layer2.viewWindowSetPosition( 0, canvas.yLayer2 );
    canvas.layer1.viewWindowSetPosition( 0, canvas.yLayer1 );


    runBackground();

    canvas.menuAnim2.pl.update( elapsed );

    // Updating the shared player animates every wall tile in the main layer.
    wallAnim.update( elapsed );

    // Platforms more than 150 pixels below the screen are removed. The index returned by
    // canvas.removeItem becomes the loop counter before i++.
    for ( i = 0 ; i < (canvas.animPlatformVec.size()) ; i++ ){
      AnimObj anim= canvas.animPlatformVec.get( i );
      if( anim.pl.y > canvas.height+150 )
                i = canvas.removeItem( canvas.animPlatformVec, i );
    }
    // Falling more than 60 pixels below the screen restarts the level via reInit(0). The sound is
    // skipped when gameState is 41.
    if(canvas.user.pl.y > canvas.height+60&& canvas.user.state < 101){
    	if(canvas.gameState != 41) canvas.playSfx(25);
    	canvas.reInit(0);canvas.runUserUpdates( elapsed);
      return true;
    }
    return endOfLevel;
  }

  /**
   * Runs only while vy is positive. objMap is scanned up to its first null, so entries past a gap
   * are never seen.
   */
  void runBackground() {
    if ( canvas.vy>0 ) {
      for ( int i = 0; i < canvas.objMap.length; i++ ) {
    	  if(canvas.objMap[i]== null) break;
          // An exact starty == yMainLayer match plus the show flag reveals each element only once.
          if ( canvas.objMap[i].starty==canvas.yMainLayer && !canvas.objMap[i].show) {
            canvas.objMap[i].show = true;
          // Revealed elements enter at y 3, and anim_link 7172 at height + 3; that branch adds the
          // element to no vector.
          canvas.objMap[i].pl.y=3;
            if ( canvas.objMap[i].anim_link==7172 )canvas.objMap[i].pl.y+=canvas.height;
            else if( canvas.objMap[i].anim_link == 2051)canvas.itemVec.add( canvas.objMap[i]);
            else if( canvas.objMap[i].anim_link == 6147 && canvas.objMap[i].defaultAnim == 8){
            	// 6147 elements with defaultAnim 8 go to the front of animPlatformFrontVec, and
            	// 12291 elements to its back; background items go to the front of animVec and all
            	// others to its back.
            	if(canvas.animPlatformFrontVec.size() > 0) canvas.animPlatformFrontVec.insert(0, canvas.objMap[i]);
            	else canvas.animPlatformFrontVec.add( canvas.objMap[i]);
            }
            else if( canvas.objMap[i].anim_link == 12291) canvas.animPlatformFrontVec.add( canvas.objMap[i]);
            
            else if( canvas.objMap[i].backgroundItem) canvas.animVec.insert(0, canvas.objMap[i]);
            else canvas.animVec.add( canvas.objMap[i]);

          }
      }
  }
}

  /**
   * Returns stopEnemyMove for the platforms it handles and -1 for any other, including an
   * enemyType 21 platform when canvas.onPlatforms is false.
   */
  @Override
  int runPlatform(AnimObj platform, int elapsed, boolean onPlatform, int stopEnemyMove ,boolean flipDir){

  // sideways moving lift
  if ( platform.enemyType == 21 ){
      // In user states 101 and above the lift only syncs curUserYPos.
      if(canvas.user.state >= 101){canvas.curUserYPos= canvas.user.pl.y; return stopEnemyMove;}
      if ( platform.state == 0 ) {
          if ( onPlatform && platform.pl.y>0 ){
        	  canvas.curUserYPos=canvas.user.pl.y;
        	  // PlatGoUpHors1 is started, whichever type 21 platform the user is on.
        	  PlatGoUpHors1.state = -1;
        	  }

      }else if(platform.state == -1){
    	  // While the user is above it, the lift rises 3 a frame and timerTwo drops 3. From 0, it
    	  // takes 1001 rises to pass -3000 and reach state -2.
    	  if( canvas.user.pl.y<platform.pl.y){ platform.timerTwo -=3; platform.pl.y-=3;}
          if(onPlatform && !HitPlatGoUpHors) { HitPlatGoUpHors =true;canvas.user.pl.y-=3; canvas.curUserYPos = canvas.user.pl.y;  }
          if(platform.timerTwo<-3000){ platform.state=-2;}
      }else if(platform.state == -2){
    	  if(onPlatform ){
    		  canvas.curUserYPos = canvas.user.pl.y;

              // Standing on a finished lift opens state 21 with the lift as menuAnim and the
              // selection reset to 0.
              canvas.menuSelIndex = 0;
              canvas.menuAnim = platform;
              canvas.setState((byte)21);
          }
      }
     int startPoint = 25;
  // timer sets horizontal direction: 0 moves right 3 a frame and 1 moves left, between x 25 and
  // width - platform width. At width 480 and platform width 100, that is 25..380. Any other timer
  // value stops horizontal motion.
  int endpoint = canvas.width+startPoint - platform.pl.getWidth(  0 ) - 25;
  if(platform.timer == 0){
	  platform.pl.x+=3;
	  if(onPlatform)canvas.user.pl.x+=3;
      if ( platform.pl.x>endpoint ) { platform.timer = 1;}
  }else if(platform.timer ==1){
	  platform.pl.x-=3;
	  if(onPlatform)canvas.user.pl.x-=3;
      if ( platform.pl.x<startPoint ) { platform.timer = 0;}
  }
  if( canvas.onPlatforms ) return stopEnemyMove;
  }
    else if( platform.enemyType == 20){
    	 // Stepping on any type 20 platform starts every type 20 platform that is below the top
    	 // edge.
    	 if ( platform.state == 0 ) {
    		 if(onPlatform && canvas.user.state < 101){
    	    for(int j = 0;j<canvas.animPlatformVec.size();j++){
    	    	AnimObj obj= canvas.animPlatformVec.get( j );
    	        if(obj.enemyType == 20 &&  obj.pl.y>0 ){
	    	        canvas.curUserYPos=canvas.user.pl.y;

	    	        obj.state = -1; 

    	        }
    	    }
    		 }

    }else  if(platform.state == -1){
    				byte speed =3;
    			  	// The speed doubles to 6 once timerTwo has passed -2000.
    			  	if(platform.timerTwo <-2000){speed =6;}
		    	    if(onPlatform){ 
			    	    // Above half height plus 40, the push down cancels the rise below, so the
			    	    // lift holds its screen position and moveUp scrolls the world instead.
			    	    // Lower down, the user and lift rise together by speed.
			    	    if(platform.pl.y < (canvas.height/2) +40 ){
		    	    		platform.pl.y+=speed;  canvas.user.pl.y+=speed;
		    	    		moveUp=1;
		    	    		}
			    	    if(canvas.user.state < 101)canvas.user.pl.y -= speed; 
			    	    canvas.curUserYPos=canvas.user.pl.y;
		    	        
			    	}
		    	    else if(canvas.userJumpDirUp &&  platform.timerTwo <-2000 && platform.pl.x==220) canvas.user.pl.y-= 3;
		    	    if(canvas.user.state < 101  && canvas.user.pl.y<platform.pl.y) { platform.pl.y-=speed; platform.timerTwo -=speed; }
		    	    // Past -3000 the lift finishes. HP -1 marks its first frame in state -2, which
		    	    // resets HP to 0.
		    	    if(platform.timerTwo <-3000){ platform.HP =-1; platform.state=-2;}
		    	    if(platform.timerTwo <-2000) moveUp=2;
		    	    
		    	// A lift that leaves the top before finishing resets to the user's y (or the
		    	// bottom edge if the user is below the screen) and returns to state 0.
		    	if(platform.pl.y<0 && canvas.user.state != 5 ){ 
		    		if(canvas.user.pl.y<canvas.height) platform.pl.y= canvas.user.pl.y;
		    		else platform.pl.y= canvas.height;
		    		platform.timerTwo= 0; platform.state = 0;}
	    	
		    	    
    }else if(platform.state == -2){
    	if(platform.HP ==-1) platform.HP=0;
    	if(onPlatform){
	    	 // A finished lift creeps up 1 a frame until it is near mid-screen, then rises 3 with
	    	 // scrolling while yLayer4 stays above 4000.
	    	 if(platform.pl.y > (canvas.height/2) +60){ platform.pl.y--; canvas.user.pl.y--; }
	    	 else if(canvas.yLayer4 > 4000){ canvas.user.pl.y -= 3; platform.pl.y-=3; moveUp=1;}
	    	 canvas.curUserYPos=canvas.user.pl.y;
    	}
    }
    return stopEnemyMove;

    }
    else if(platform.anim_link == 9218 && platform.defaultAnim == 0 ){
    	// Standing on this platform above height - 40 asks for one scroll step.
    	if(onPlatform){  canvas.curUserYPos=canvas.user.pl.y;
    	if(platform.pl.y < canvas.height-40) {moveUp = 1;} }
    	return stopEnemyMove;
    }
    return -1;

  }    

  /**
   * The level has no boss behaviour and always returns 0.
   */
  @Override
  int Boss(AnimObj boss, int behaviorID, int elapsed, boolean flipDir){
	  return 0;
  }    


/**
 * The level has no case-specific extra behaviour; every case_ is ignored.
 */
@Override
void runMisc(int case_) {
}

}
