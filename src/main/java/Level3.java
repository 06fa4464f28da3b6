/*
 * Builds and runs one side-scrolling level. loadResources loads images and sound and creates the
 * parallax layers: a cave backdrop, a mountain strip with the occasional animated volcano, an
 * empty main layer and a tiled roof. re_init then fills the main layer with ground sections, jump
 * markers, spikes, fish, enemies, ledges and a save point, chosen by difficulty and by the current
 * checkpoint. On each tick, run moves the mist and acid bubbles with the canvas velocity, advances
 * the map, and raises the checkpoint or ends the level once the main-layer offset passes fixed
 * positions. loadResources must run before re_init, because re_init repositions and fills layers
 * that loadResources creates.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import jg.AnimPlayer;
import jg.AnimSet;
import jg.CellLayer;
import jg.Frame;
import jg.Gob;
import jg.Resources;

public class Level3 extends AbstractLevel {
AnimPlayer acidBubble1;
AnimPlayer acidBubble2;
/**
 * Millisecond countdowns that run() decreases by mSec. When a countdown goes below zero, the
 * bubble respawns and the timer resets to at most 7499, which still fits in a short.
 */
short acidBubbleTimer1;
short acidBubbleTimer2;
Image acidLake;
AnimObj chaseFish;
Image mist;
AnimPlayer volcano;
short mistX;
byte moveMist;
/**
 * Indexed by canvas.userCheckPoint. run() advances the checkpoint once xMainLayer reaches the next
 * entry, and re_init scrolls forward by the current entry when restarting. An entry of 0 selects
 * the from-start layout.
 */
int[] stopPoints={0,560,1120,1690,196000,1960,100000};

NinjaCanvas canvas;

/**
 * Keeps the canvas. Every layer, sound and map element of the level is created and held through
 * it.
 */
public Level3(NinjaCanvas thecanvas){
 super();
 canvas=thecanvas;
}

  void clearMem(){}

  void loadResources(){
  // Adds a sixth of the screen width to the fourth checkpoint position. For example, XscreenPxls
  // 240 adds 40, moving 1690 to 1730.
  stopPoints[3]+=canvas.XscreenPxls/6;
acidLake=Resources.getImage(8198);
mist=Resources.getImage(8203);

	screenStopPos=new short[1];
	screenStopPos[0]=3050;

acidBubble1 = canvas.getAnimPlayer(10245,10242,2);
acidBubble2 = canvas.getAnimPlayer(10245,10242,2);

// REPEATS sets how many copies each layer gets. With 26, the counts are 9 cave images, 14 mountain
// slots, 39 main-layer slots plus 3, and 52 roof cells.
canvas.REPEATS=26;

int skyRepeats=canvas.REPEATS/3+1;
Image BackCaveTiles=Resources.getImage(8200);
Gob cave=Gob.createFromImage(BackCaveTiles,0);
// The layer is made 80 taller than the cave image because each copy is placed at y 80.
canvas.layer4 = CellLayer.newUnbufferedInstance(canvas.width, BackCaveTiles.getHeight()+80);
canvas.layer4.staticEntitiesSetCapacity(skyRepeats);
int j;
for(j=0;j<skyRepeats;++j){
	canvas.layer4.staticEntitiesAdd(cave,BackCaveTiles.getWidth()*j,80,0);
}
canvas.layer4.viewWindowSetPosition(0,0);

int greenMountRepeats=(canvas.REPEATS/2)+1;
volcano = canvas.getAnimPlayer(8195,8192, 8);
AnimSet animSet = volcano.getAnimSet();
Frame greenFrame = animSet.getFrame(14);
Frame greenFrameNOVolcano = animSet.getFrame(26);
canvas.layer2 = CellLayer.newUnbufferedInstance(canvas.width, volcano.getHeight(0)+150);
// Capacity is doubled because a volcano slot adds two entities: the mountain frame without a
// volcano plus the animated volcano offset by 95.
canvas.layer2.staticEntitiesSetCapacity(greenMountRepeats*2);
for (j = 0; j < greenMountRepeats; ++j) {
	// When randInt(6) returns 0, this slot shows the animated volcano. Otherwise it gets the plain
	// mountain frame.
	if(canvas.randInt(6)==0){
		canvas.layer2.staticEntitiesAdd(greenFrameNOVolcano, greenFrame.getWidth(0)*j, 150, 0);
		canvas.layer2.staticEntitiesAdd(volcano, greenFrame.getWidth(0) * j + 95, 150, 0);
	}else{
		canvas.layer2.staticEntitiesAdd(greenFrame, greenFrame.getWidth(0)*j, 150, 0);
	}
}
canvas.layer2.viewWindowSetPosition(0, 0);

int roadsRepeats=(canvas.REPEATS*3)/2;
      //Main Layer
    canvas.mainLayer = CellLayer.newUnbufferedInstance(canvas.width,canvas.height); //create layer to hold objects
    canvas.mainLayer.staticEntitiesSetCapacity(roadsRepeats+3);
    canvas.mainLayer.viewWindowSetPosition(0,0); 

skyRepeats=(canvas.REPEATS*2);
Image roof=Resources.getImage(8201);
	canvas.layer1 = CellLayer.newUnbufferedInstance(canvas.width,roof.getHeight());
	// The roof is a one-row tile grid of skyRepeats cells, each filled with tile 1.
	canvas.layer1.tilesNewGrid(skyRepeats, 1, roof, roof.getWidth(),roof.getHeight() );
	for (j = 0; j < skyRepeats; ++j) {
		canvas.layer1.tilesSetCell(j, 0, 1);
	}
	canvas.layer1.viewWindowSetPosition(0, 0);

canvas.level3Snd();

canvas.BGNoiseCH = canvas.playLoop(88, false);
canvas.playSfx(59);
}

 /**
  * Rebuilds the level's map objects on start or restart. It resets every layer view to 0, clears
  * both object vectors and allocates a fresh 300-slot objMap before placing anything.
  */
 void re_init(){
canvas.mainLayer.viewWindowSetPosition(0,0);
canvas.layer1.viewWindowSetPosition(0,0);
canvas.layer2.viewWindowSetPosition(0,0);
canvas.layer4.viewWindowSetPosition(0,0);
canvas.animVec.clear();
canvas.animPlatformVec.clear();
canvas.objMap=new AnimObj[300];

// Fixed y rows used for placement: the fish row near the bottom, the ground strip, three
// jump-marker heights and the enemy ground row.
final int lowFishY=canvas.height-40;
final int lowGroundY=30;
final int carJumpy=105;
final int jumpy=carJumpy+65;
final int jumpy2=jumpy+40;
final int groundy=240;
final int spritesWidth=8;

int z, x, y, count;
// Mountain frame indices laid out in order. Frames 2 and 3 are followed by a gap, and frame 4 is
// preceded by an end piece.
int[] BGList ={4,1,0,4,5,2,3,0,4,1,4,5,2,3,0};
canvas.baseUserYPos = canvas.height+130;

// A checkpoint equal to the position 1120 (stopPoints[2]) is turned into index 2, so later
// stopPoints lookups use it as an index.
if (canvas.userCheckPoint == 1120) {
    canvas.userCheckPoint = 2;
}

canvas.user.pl.y = (short) (-80);
canvas.user.state=2;
canvas.curUserAnimID = 18;
x = 0;

 AnimSet animSet = canvas.getAnimSet(8195,8192);

// Starting from the beginning, the first section becomes a runtime platform, and two mid-screen
// platforms are added. A third is added only on screens wider than 532.
if(stopPoints[canvas.userCheckPoint]==0){
canvas.addRuntimePlatform( 0, lowGroundY, 8195,8192,BGList[0],0,0,(byte)-128);
	canvas.animPlatformVec.add(new AnimObj(canvas.width/2 - 20, canvas.height/2, 0, 2, 9221, 9218, 0, (byte)-128,canvas));
	canvas.animPlatformVec.add(new AnimObj(canvas.width/2 + 110, canvas.height/2, 0, 2, 9221, 9218, 0, (byte)-128,canvas));
	if (canvas.width > 532) {
		canvas.animPlatformVec.add(new AnimObj(canvas.width/2 + 174, canvas.height/2, 0, 2, 9221, 9218, 0, (byte)-128,canvas));
	}
}else{
	canvas.addMapElement( 0, lowGroundY, 8195,8192,BGList[0],0,0,(byte)-128);
}
canvas.addMapElement(35, lowGroundY, 8195,8192,6,0,0,(byte)-128);
// framewidth is the running x offset of the next section. It starts at x, which is 0.
int framesize=0,framewidth;
framewidth=x;

int[] object_xywhCol = new int[5];

// Places sections for z 1 to 11. BGList has 15 entries, so z%BGList.length equals z here and the
// list never wraps.
for (z = 1; z < 12; z++) {
       Frame greenMountLayerFrame = animSet.getFrame(BGList[z%BGList.length]);

       greenMountLayerFrame.getBounds(0, object_xywhCol); //get actual frame width and height from image

  if(BGList[z%BGList.length]==4){
     canvas.addMapElement(framewidth+35+spritesWidth,lowGroundY, 8195,8192,7,0,0,(byte)-128);
     framewidth+=spritesWidth;
  }

  canvas.addMapElement(framewidth+35+spritesWidth,lowGroundY, 8195,8192,BGList[z%BGList.length],0,0,(byte)-128);
  // Section advance is a third of the frame's right edge (x plus width). For example, x 0 and
  // width 300 give 100.
  framesize=(object_xywhCol[0]+object_xywhCol[2])/3;
       
        //deadly hole
	if (z < 11) {
		// Places a marker pair every 35 units across the section. A framesize of 100 gives 100/35
		// = 2 pairs, at offsets 0 and 35. Each pair also gets a second marker at y 280.
		for (y = 0; y < framesize / (spritesWidth+27); ++y) {
			if(z>=9){
				canvas.addMapElement(35+spritesWidth+framewidth + (y * (spritesWidth+27)), jumpy, 2058, 2051, 0, 0, 1,(byte)6);
				canvas.addMapElement(35+spritesWidth+framewidth + (y * (spritesWidth+27)), 280, 2058, 2051, 0, 0, 1,(byte)6);//stop lower jump
			}else{
				// randInt(7) picks the marker type. A result of 0 gives type 9, 1 gives type 12,
				// and anything else gives type 8. From z 9 onward, the type is always 6.
				int r=canvas.randInt(7);
				if(r==0){
					canvas.addMapElement(35+spritesWidth+framewidth + (y * (spritesWidth+27)), jumpy, 2058, 2051, 0, 0, 1,(byte)9);
				}else if(r==1){
					canvas.addMapElement(35+spritesWidth+framewidth + (y * (spritesWidth+27)), jumpy, 2058, 2051, 0, 0, 1,(byte)12);
				}else{
				canvas.addMapElement(35+spritesWidth+framewidth + (y * (spritesWidth+27)), jumpy, 2058, 2051, 0, 0, 1,(byte)8);
				}
				canvas.addMapElement(35+spritesWidth+framewidth + (y * (spritesWidth+27)), 280, 2058, 2051, 0, 0, 1,(byte)9);//stop lower jump
			}
		}
	}
 framewidth+=framesize;

        // After frame 2, or after frame 3 while framewidth is under 1000, the ground is broken.
        // The code adds an end piece and a fish near the bottom, then skips 35 units and adds a
        // start piece.
        if (BGList[z%BGList.length]==2 || (BGList[z%BGList.length]==3 && framewidth < 1000)) {
	    canvas.addMapElement(35+spritesWidth+framewidth,lowGroundY, 8195,8192,7,0,0,(byte)-128);
	    canvas.addMapElement(35+spritesWidth+framewidth+spritesWidth+7,canvas.height-40, 6151,6145,4,0,5,(byte)-128);//stop jump
            framewidth+=35;
	    canvas.addMapElement(43+framewidth,lowGroundY, 8195,8192,6,0,0,(byte)-128);
            framewidth+=spritesWidth;
        }else if (BGList[z%BGList.length]==4) {
           // With this BGList, z 8 is the position whose frame is 4, so a 400-unit gap opens there
           // before the next start piece.
           if(z==8){
             framewidth+=400;
           }else if(z==9){
               framewidth+=400;
           }
	   canvas.addMapElement(35+spritesWidth+framewidth,lowGroundY, 8195,8192,6,0,0,(byte)-128);
           framewidth+=spritesWidth;
       }
}

// Once the map is built, the layers are placed. The roof layer is set at three times the
// main-layer offset, matching the ratio used in the restart scroll below.
canvas.layer4.viewWindowSetPosition(10, 0);
canvas.mainLayer.viewWindowSetPosition(canvas.xMainLayer,0);
canvas.layer2.viewWindowSetPosition(10,0);
canvas.layer1.viewWindowSetPosition(canvas.xMainLayer*3,0);

canvas.addMapElement(16,(canvas.height/2)-40, 22529, 22528,3,0,0);
canvas.addMapElement(1115,(canvas.height/2)-10, 22529, 22528,3,0,0);

canvas.addMapElement(2, canvas.height/2, 9221,9218,2,0,0);
canvas.addMapElement(1,carJumpy, 2058, 2051, 0,0,1,(byte)6);
canvas.addMapElement(57,97, 2058, 2051, 0,0,1,(byte)9);
canvas.addMapElement(324,97, 2058, 2051, 0,0,1,(byte)13);
canvas.addMapElement(345,97, 2058, 2051, 0,0,1,(byte)13);
canvas.addMapElement(460,97, 2058, 2051, 0,0,1,(byte)6);
canvas.addMapElement(6,lowGroundY, 13315, 13313, 0,0,1,(byte)-128);
canvas.addMapElement(135,lowGroundY, 13315, 13313, 0,0,1,(byte)-128);//spike
canvas.addMapElement(323,lowGroundY, 13315, 13313, 0,0,1,(byte)-128);//spike
canvas.addMapElement(723,lowGroundY, 13315, 13313, 0,0,1,(byte)-128);//spike
canvas.addMapElement(1150,lowGroundY, 13315, 13313, 0,0,1,(byte)-128);//spike
canvas.addMapElement(1300,lowGroundY, 13315, 13313, 0,0,1,(byte)-128);//spike
canvas.addMapElement(1600,lowGroundY, 13315, 13313, 0,0,1,(byte)-128);//spike
// Difficulty tiers add objects cumulatively: above 0 adds the first extra set, and above 1 adds
// more on top of it.
if(canvas.difficulty>0){
	canvas.addMapElement(465,lowGroundY, 13315, 13313, 0,0,1,(byte)-128);//spike
	canvas.addMapElement(713,lowGroundY, 13315, 13313, 0,0,1,(byte)-128);//spike
	canvas.addMapElement(703,lowGroundY, 13315, 13313, 0,0,1,(byte)-128);//spike
	canvas.addMapElement(1180,lowGroundY, 13315, 13313, 0,0,1,(byte)-128);//spike
	canvas.addMapElement(1390,lowGroundY, 13315, 13313, 0,0,1,(byte)-128);//spike
	canvas.addMapElement(1500,lowGroundY, 13315, 13313, 0,0,1,(byte)-128);//spike
}
if(canvas.difficulty>1){
	canvas.addMapElement(1210,lowGroundY, 13315, 13313, 0,0,1,(byte)-128);//spike
	canvas.addMapElement(1410,lowGroundY, 13315, 13313, 0,0,1,(byte)-128);//spike
	canvas.addMapElement(1850,lowGroundY, 13315, 13313, 0,0,1,(byte)-128);//spike
}

// The first fish is kept so that paintEnd can draw it in one animation state.
chaseFish=canvas.addMapElement(2, lowFishY, 6151,6145,2,0,5,(byte)-128);//fish
canvas.addMapElement(15, lowFishY, 6151,6145,4,0,5,(byte)-128);//fish
if(canvas.difficulty>0){canvas.addMapElement(1575, lowFishY, 6151,6145,4,0,5,(byte)-128);}//fish

canvas.addMapElement(60,groundy, 6152, 6146, 1,0,5,(byte)-128);
canvas.addMapElement(120,groundy, 6152, 6146, 1,0,5,(byte)-128);
canvas.addMapElement(670,groundy, 6152, 6146, 1,0,5,(byte)-128);
canvas.addMapElement(900,groundy, 6152, 6146, 1,0,5,(byte)-128);
canvas.addMapElement(1610,groundy, 6152, 6146, 1,0,5,(byte)-128);
if(canvas.difficulty>0){
	canvas.addMapElement(1020,groundy, 6152, 6146, 1,0,5,(byte)-128);
}
if(canvas.difficulty>1){
	canvas.addMapElement(3, canvas.height/2, 6152, 6146,1, 0,5,(byte)-128);
	canvas.addMapElement(650,groundy, 6152, 6146, 1,0,5,(byte)-128);
}

canvas.addMapElement(35,groundy, 6155,6149,0,0,5);
canvas.addMapElement(80,groundy, 6155,6149,0,0,5);
canvas.addMapElement(130,groundy, 6155,6149,0,0,5);
canvas.addMapElement(160,groundy, 6155,6149,0,0,5);
canvas.addMapElement(190,groundy, 6155,6149,0,0,5);
canvas.addMapElement(190,groundy, 6155,6149,0,0,5);
canvas.addMapElement(1650,groundy, 6155,6149,0,0,5);
if(canvas.difficulty>0){
	canvas.addMapElement(650,groundy, 6155,6149,0,0,5);
	canvas.addMapElement(850,groundy, 6155,6149,0,0,5);
	canvas.addMapElement(1090,groundy, 6155,6149,0,0,5);
}
canvas.addMapElement(293,225,  8196, 8193,0,0,5);
canvas.addMapElement(505,225,  8196, 8193,0,0,5);

// plat1 is kept so that its defaultAnimDeath can be set when the level restarts from a checkpoint.
AnimObj plat1= canvas.addMapElement(375,132,  4105,4099,0,0,5,(byte)2);
   canvas.addMapElement((375-25),132,  4105,4099,0,0,5,(byte)3);//ledge

if(canvas.difficulty>0){
	canvas.addMapElement(230,groundy,6153, 6147, 8,0,0,(byte)1);
	canvas.addMapElement(1655,groundy,6153, 6147, 8,0,0,(byte)1);
}
canvas.addMapElement(563,groundy,6153, 6147, 8,0,0,(byte)1);
canvas.addMapElement(713,groundy,6153, 6147, 8,0,0,(byte)1);//small spike nests
canvas.addMapElement(823,groundy,6153, 6147, 8,0,0,(byte)1);//small spike nests
if(canvas.difficulty>1){
	canvas.addMapElement(1755,groundy,6153, 6147, 8,0,0,(byte)1);
}

//monsters that fall on you as map loads
canvas.addMapElement(605, 70, 9219,9216,1,0,5,(byte)0);
canvas.addMapElement(730, 70, 9219,9216,1,0,5,(byte)0);

canvas.addMapElement( 1130, 90, 9219,9216,1,0,5,(byte)0);
// This equality test means only difficulty 1 gets this enemy. Difficulty 2 gets the three below
// instead.
if(canvas.difficulty==1){
	canvas.addMapElement(1040, 90, 9219,9216,1,0,5,(byte)0);
}
if(canvas.difficulty>1){
	canvas.addMapElement(1240, 90, 9219,9216,1,0,5,(byte)0);
	canvas.addMapElement(1440, 90, 9219,9216,1,0,5,(byte)0);
	canvas.addMapElement(655, 70, 9219,9216,1,0,5,(byte)0);
}//more meteors

// For checkpoints 0 to 2, the save point sits at 1130. For later checkpoints, it sits one unit
// past that checkpoint's stop position.
if(canvas.userCheckPoint < 3){
	canvas.addMapElement(1130,canvas.height, 8197,8194,0,0,5,(byte)-128);//save point
}else{
	canvas.addMapElement(stopPoints[canvas.userCheckPoint]+1,canvas.height, 8197,8194,0,0,5,(byte)-128);//save point
}

// The scaffold ledges appear only on the lowest difficulty.
if(canvas.difficulty==0){
		//Scaffold platforms
	canvas.addMapElement(1130,150, 4105,4099,0,0,5,(byte)3);//ledge
	canvas.addMapElement(1230,150, 4105,4099,0,0,5,(byte)3);//ledge
	canvas.addMapElement(1340,150, 4105,4099,0,0,5,(byte)3);//ledge
	canvas.addMapElement(1450,150, 4105,4099,0,0,5,(byte)3);//ledge
	canvas.addMapElement(1550,150, 4105,4099,0,0,5,(byte)3);//ledge
}

if(canvas.difficulty>0){
	canvas.addMapElement(1300,287,  12292,12288,1,2,5);
}

canvas.addMapElement(1140,350, 7177,7172,1,0,5,(byte)76);//table
canvas.addMapElement(1576,350, 7177,7172,1,0,5,(byte)76);//table

//overhead spike balls
	if(canvas.difficulty>0){
		for ( y = 0; y < 5; ++y) {
			canvas.addMapElement(1200+(y*60),350,  7177,7172,1,0,5,(byte)76);//table
		}
	}

	if(canvas.difficulty>1){
		for ( y = 0; y < 5; ++y) {
			canvas.addMapElement(1230+(y*60),350,  7177,7172,1,0,5,(byte)76);//table
		}
	}
	canvas.addMapElement(1300,350,  7177,7172,1,0,5,(byte)76);//table

for ( y = 0; y < 5; ++y) {
	canvas.addMapElement(1700+(y*40),350,  7177,7172,1,0,5,(byte)76);//table
}

canvas.addMapElement(779,jumpy, 2058, 2051, 0,0,1,(byte)10);
canvas.addMapElement(906,jumpy, 2058, 2051, 0,0,1,(byte)6);
// This higher jump marker is added only when difficulty is below 1.
if(canvas.difficulty<1){
canvas.addMapElement(1250,jumpy2, 2058, 2051, 0,0,1,(byte)10);
}

for ( y = 0; y < 5; ++y) {
	canvas.addMapElement(1326+(y*30),jumpy2, 2058, 2051, 0,0,1,(byte)9);
}

canvas.addMapElement(1500,jumpy2, 2058, 2051, 0,0,1,(byte)10);
for ( y = 0; y < 3; ++y) {
	canvas.addMapElement(1526+(y*30),jumpy2, 2058, 2051, 0,0,1,(byte)9);
}

//finish with scroll to screen check position
if(stopPoints[canvas.userCheckPoint]!=0){
	//for restarting from checkpoint
	for ( count = 0; count < stopPoints[canvas.userCheckPoint]; ++count) {
		// Replays scrolling, one step per unit of the checkpoint position. Each step raises
		// xMainLayer by 1 through moveBG, so checkpoint 1 (560) runs 560 steps.
		moveBG(-3);
		canvas.runBackground( canvas.xMainLayer*3);
	}
	// After the replay, the background graphics are drawn once at the new offsets.
	canvas.runBackGroundGraphics();
	plat1.defaultAnimDeath=-600;
}
}

/**
 * Draws the level backdrop: black bands, the acid lake, the cave and mountain layers, both bubbles
 * and the mist.
 */
void paint(Graphics g){
g.setColor(0);
g.fillRect(0,0,canvas.width,80);//stop picture layer2 show bottom
g.fillRect(0,220,canvas.width,30);//stop layer2's sky above lake

// Anchor 36 is Graphics.BOTTOM | Graphics.LEFT, so y canvas.height puts the lake's bottom edge on
// the screen's bottom edge. The two copies start at x 0 and 285.
g.drawImage(acidLake,0,canvas.height,36);
g.drawImage(acidLake,285,canvas.height,36);

canvas.layer4.viewWindowPaint(g);
canvas.layer2.viewWindowPaint(g);

acidBubble1.paint(g);
acidBubble2.paint(g);

g.drawImage(mist,mistX,canvas.height,36);
}

/**
 * Draws the roof layer. It draws the kept fish only while that fish is on animation index 3 and
 * its state is not 2.
 */
void paintEnd(Graphics g){
canvas.layer1.viewWindowPaint(g);
if(chaseFish.pl.getAnimIndex()==3&&chaseFish.state!=2){
 chaseFish.pl.paint(g);
}
}

 /**
  * Adds dist to canvas.vx and shifts the layer offsets one unit per call, in ratios of 5, 2, 1 and
  * 1. Offsets decrease for positive dist and increase for zero or negative dist.
  */
 void moveBG(int dist){
canvas.vx+=dist;
if(dist>0){
canvas.xLayer1-=5;
canvas.xLayer2-=2;
canvas.xLayer4--;
canvas.xMainLayer--;
 }else{
canvas.xLayer1+=5;
canvas.xLayer2+=2;
canvas.xLayer4++;
canvas.xMainLayer++;
}
}

    /**
     * Per-tick update driven by elapsed milliseconds. It always returns false.
     */
    boolean run(int mSec){

//mist
if(moveMist%5==0){
mistX--;
}
if(moveMist++ >10){
moveMist=0;
}
// Once the mist is entirely off the left edge, it wraps to the right edge at canvas.width.
if(mistX+mist.getWidth()<0){
mistX=canvas.width;
}
// The mist and both bubbles also move by canvas.vx, so they follow the scroll.
mistX+=canvas.vx;

acidBubbleTimer1-=mSec;
if(acidBubbleTimer1 <0){
// Respawns the first bubble 2500 to 7499 ms later, depending on randInt's range. It goes at a
// random x from 10 upward and a y within the lake's height less 30, restarting animation 2 with a
// sound.
acidBubbleTimer1=(short)(2500+canvas.randInt(5000));
acidBubble1.setAnimIndex(2);
acidBubble1.x=(short)(10+canvas.randInt(canvas.width-10));
acidBubble1.y=(short)(canvas.height-canvas.randInt(acidLake.getHeight()-30));
canvas.playSfx(83,true);
}
acidBubbleTimer2-=mSec;

if(acidBubbleTimer2 <0){
acidBubbleTimer2=(short)(2500+canvas.randInt(4000));
acidBubble2.setAnimIndex(2);
acidBubble2.x=(short)(10+canvas.randInt(canvas.width-10));
acidBubble2.y=(short)(canvas.height-canvas.randInt(acidLake.getHeight()-30));
canvas.playSfx(84,true);

}
acidBubble1.x+=canvas.vx;
acidBubble2.x+=canvas.vx;
acidBubble1.update(mSec);
acidBubble2.update(mSec);
volcano.update(mSec);
canvas.runMode1Maps(mSec);

// Reaching the next stop position advances the checkpoint, logs the checkpoint and death count,
// and saves the checkpoint.
if ((canvas.xMainLayer+0) >= stopPoints[canvas.userCheckPoint+1]) {
canvas.userCheckPoint++;
canvas.eventMore("Game Lev="+canvas.curLevel+" CP="+canvas.userCheckPoint,"deaths="+canvas.checkPointDeaths );
canvas.setCheckPoint();
}

// A main-layer offset of 2000 or more switches the canvas to state 27.
if((canvas.xMainLayer+0) >= 2000){
canvas.setState((byte)27);
}
return(false);
}

/**
 * Returns -1 for every platform, so this level adds no platform behaviour of its own.
 */
int runPlatform(AnimObj map,int mSec,boolean onThisPlatform,int direction,boolean userInvicible){
return(-1);//do nothing default
}

/**
 * Returns 0 without acting on any of its arguments.
 */
int Boss(AnimObj map,int direction, int mSec,boolean isUserInvicible){
    return(0);
}
void runMisc(int mSec){
}
}
