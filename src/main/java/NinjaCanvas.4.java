import javax.microedition.lcdui.Image;

import jg.AnimPlayer;
import jg.CellLayer;
import jg.Frame;
import jg.JgCanvas;
import jg.MediaManager;
import jg.Resources;
import jg.social.facebook.Facebook;
import jg.util.ArrayList;
import jg.util.FastRandom;
import jg.util.IntHashtable;

public class NinjaCanvas extends JgCanvas {

Image MenuLock;
Image heyZapImg;
Image MenuImg;
Image MenuImg2;
Image MenuMisc;
Image MenuImg3;
Image MenuImg4;
Image buttonL;
Image buttonR;
Image menuTitle;
Image menuBG;
	
  byte padConnected;
  
  int padBottomY;
  byte keyPadUpDown;//if user is holding up or down on control pad
  byte keyPadLeftRight;//if user is holding left or right on control pad
  
  short userXPosScroll;
  
  int vx;
  int vy;
HelperClass hc;
short userCheckPoint;
int curUserYPos;
short checkPointCounter;
short userDeathCounter;
byte checkPointDeaths;
byte analytics;
int baseUserYPos;
byte keyMode;

short magicMsgTimer;

Sfx sfx;
private MediaManager mediaManager;
byte stopKicking;//stops user from moving left/right when kicking

AbstractLevel level;
CellLayer mainLayer;
CellLayer layer1;
CellLayer layer2;
CellLayer layer4;

int xLayer1, yLayer1;//stores the layer scroll positions
int xLayer2, yLayer2;
int xLayer4, yLayer4;
int xMainLayer, yMainLayer;

AnimObj[] objMap;
int mapIdx;

short lastUserYStand;//player in air if this is not -1
boolean pauseForUserMP;
byte tutorialType;

Frame colFrame;

AnimPlayer pad;//the touch pad

byte sound;
byte BGNoiseCH;

FastRandom rand;
ArrayList stringVec;

AnimList animVec;
BulletList animBulletVec;
AnimList animPlatformVec;
AnimList animPlatformFrontVec;
AnimList itemVec;
ImgObject swordBtn;//the sword buttons

AnimObj userCar;
AnimObj menuItems;
AnimObj introSkel;
AnimObj introWolf;
AnimObj introHair;
AnimObj introZombie;
AnimObj userMPShadow;//the animation playing on users shadow


AnimObj user;
AnimObj[] userMPDemonFist;
boolean userDoubleJumpUsed;
int userJumpTimer;
int curUserAnimID;
boolean standState;//if player is standing on the tower or not
boolean userJumpDirUp;

boolean userDeathAnimDone;

AnimObj menuAnim;
AnimObj menuAnim2;
AnimObj dialogAnim;
AnimObj shadowHand;

boolean facebookSupported;
boolean userStopLeft;
boolean userStopRight;
boolean screenStopMode;//user cannot move right

byte curScreenStop;

String scoreMult;
byte scoreMultVal;
short scoreMultPosX;
short scoreMultTimer;
AnimObj ember;

short userHealthCollected;
short userCashCollected;
short userMagicCollected;

short SND_endsHere;
short voiceStartAt;
byte SND_WINGAME;

byte pauseState;
short pauseCounter;
AnimObj pauseMenu;
boolean pauseGame;
Image slotButton;
Image storeUpgrade;

Image creditCard;
Image creditCard2;
Image creditCard3;
byte difficulty;//difficulty of game

AnimObj bossAnim;
AnimObj bossArmL;
AnimObj bossArmR;
AnimObj bossToothL;
AnimObj bossToothR;
AnimObj bossEye1;
AnimObj bossEye2;
AnimObj bossEye3;
AnimObj bossEye4;
byte bossCollisions;

Image get3revives;

IntHashtable AnimSetList;
byte gameState;
byte curLevel;
short width;
short height;

private void clearGameMemory() {
	
	slotButton = null;
	storeUpgrade = null;
	
	creditCard = null;
	creditCard2 = null;
	creditCard3 = null;
	
	hc.addCredits = null;
	
	userDeathCounter = 0;
	
	userCashCollected = 0;
	userMagicCollected = 0;
	userHealthCollected = 0;
	
	objMap = null;
	// A fresh 300-slot map replaces the old one, and mapIdx starts again from slot 0.
	objMap = new AnimObj[300];
	mapIdx = 0;
	
	if (level != null)
		level.clearMem();
	level = null;

	// Tiles are disposed before each layer reference is dropped; a null layer is skipped.
	if (mainLayer != null)	
		mainLayer.tilesDispose();
	mainLayer = null;
	
	if (layer1 != null)
		layer1.tilesDispose();
	layer1 = null;
	
	if (layer2 != null)
		layer2.tilesDispose();
	layer2 = null;
	
	if (layer4 != null)
		layer4.tilesDispose();
	layer4 = null;
	
	stringVec.clear();
	
	// Each animation goes through removeAnim before the lists are emptied below.
	for (int i = 0; i < animVec.size(); i++) {
		
		AnimObj anim = animVec.get(i);
		removeAnim(anim);
	}
	
	itemVec.clear();
	animVec.clear();
	animPlatformVec.clear();
	animPlatformFrontVec.clear();
	animBulletVec.clear();
	
	introSkel = removeAnim(introSkel);
	introWolf = removeAnim(introWolf);
	introHair = removeAnim(introHair);
	introZombie = removeAnim(introZombie);
		
	ember = removeAnim(ember);
	dialogAnim = removeAnim(dialogAnim);
	userCar = removeAnim(userCar);
	menuItems = removeAnim(menuItems);
	menuAnim = removeAnim(menuAnim);
	menuAnim2 = removeAnim(menuAnim2);

	bossAnim = removeAnim(bossAnim);

	bossArmL = removeAnim(bossArmL);
	bossArmR = removeAnim(bossArmR);
	bossToothL = removeAnim(bossToothL);
	bossToothR = removeAnim(bossToothR);
	bossEye1 = removeAnim(bossEye1);
	bossEye2 = removeAnim(bossEye2);
	bossEye3 = removeAnim(bossEye3);
	bossEye4 = removeAnim(bossEye4);
	
	MenuLock = null;
	heyZapImg = null;
	MenuImg = null;
	MenuImg2 = null;
	MenuMisc = null;
	MenuImg3 = null;
	MenuImg4 = null;
	
	buttonL = null;
	buttonR = null;
	menuTitle = null;
	menuBG = null;
	
	// The cleared table also drops the shadow hand's set, but shadowHand itself lives on, so its
	// set is added back under key 2052.
	AnimSetList.clear();
	
	//put the shadow hand anim set back in once the list is cleared
	if (shadowHand != null) {
		AnimSetList.put(2052, shadowHand.pl.getAnimSet());
	}

	System.gc();
}

//This loads all important files into memory for the game
private void loadGameResources() {		
	
	facebookSupported = Facebook.isSupported();

	vx = 0;
	vy = 0;
	NinjaCanvas.this.setTiming();
		
	checkPointCounter = 0;
	
	//Load character graphics
	user = new AnimObj(userXPosScroll, 0, 0,1,2061,2052,100, (byte)0x80, this);

	addAnimSet(1029,1025);	
	addAnimSet(18438,18434);	
	addAnimSet(18436,18432);
		
	user.starty = user.startx = 0;
	animationLoadResource(user.anim_link);
	user.show = true;
	
	//reload each level music so it is ready
	mediaManager.freeMedia(-1);//clear all media
	System.gc();

	// Voice slots start at 133, just above the fixed slots allocated here, the highest being 132.
	SND_endsHere = 133;
	// Levels 3, 4, 6 and 8 share one music track, and every other level uses the other one.
	if (curLevel == 3 || curLevel == 4 || curLevel == 6 || curLevel == 8)
		loadGameMusic(56320);
	else
		loadGameMusic(24576);
	loadSfx(130,32799,1);
	mediaManager.allocateMedia(1,41984,1,5);
	mediaManager.allocateMedia(2,41985,1,5);
	mediaManager.allocateMedia(3,41986,1,5);
	mediaManager.allocateMedia(4,35862,1,5);
	mediaManager.allocateMedia(132,22531,1,5);
	
	loadSfx(5,32771,1,4);
	loadSfx(6,34819,1,4);
	loadSfx(7,34821,1);
	loadSfx(8,34822,1);
	loadSfx(9,32773,1,3);
	loadSfx(10,35844,1);
	loadSfx(11,32781,1,2);
	loadSfx(12,32780,1,2);
	loadSfx(13,32779,1,2);
	loadSfx(14,32777,1,2);
	loadSfx(15,32776,1,2);
	loadSfx(16,32775,1,2);
	loadSfx(17,32778,1,2);
	loadSfx(18,32786,1);
	loadSfx(19,32787,1);
	loadSfx(20,32788,1);
	loadSfx(21,32789,1);
	loadSfx(22,32790,1);
	loadSfx(23,32785,1);
	loadSfx(24,32782,1,4);
	loadSfx(25,32783,1,4);
	loadSfx(26,32784,1,4);
	loadSfx(27,32791,1);
	loadSfx(28,32792,1);
	loadSfx(29,32793,1);
	loadSfx(30,32794,1);
	loadSfx(31,32795,1);
	loadSfx(32,32796,1);
	loadSfx(33,32797,1,4);
	loadSfx(34,32798,1);
	loadSfx(36,32801,1);
	loadSfx(37,32802,1);
	loadSfx(38,32803,1);
	loadSfx(39,32805,1);
	loadSfx(40,35850,1,2);
	loadSfx(41,35859,1,2);
	loadSfx(42,35861,1);
	loadSfx(43,35863,1);
	loadSfx(44,34831,1,2);
	loadSfx(45,32806,1,4);
	loadSfx(46,32808,1,4);
	loadSfx(47,34842,1,2);
	loadSfx(48,34843,1,2);
	loadSfx(49,34840,1,3);
	loadSfx(50,34841,1,3);
	loadSfx(51,34836,1,3);
	loadSfx(52,32804,1,2);
	loadSfx(96,35843,1,2);
	
	BGNoiseCH = -1;

	level.loadResources();

	slotButton = Resources.getImage(18459);
	
	creditCard = Resources.getImage(18442);
	creditCard2 = Resources.getImage(18443);
	creditCard3 = Resources.getImage(18444);

	// The Chinese build swaps in its own store, credit, menu and revive images; both branches set
	// the same four fields.
	if (sfx.isChinese()) {
		storeUpgrade = Resources.getImage(2100);
		hc.addCredits = Resources.getImage(18445);
		MenuImg = Resources.getImage(18446);
		get3revives = Resources.getImage(18448);
	} else {
		storeUpgrade = Resources.getImage(2133);
		hc.addCredits = Resources.getImage(18440);
		MenuImg = Resources.getImage(18441);
		get3revives = Resources.getImage(18451);
	}
	
	// Sound is muted while the first reInit and the first platform, item and animation passes run,
	// so setup plays no effects; the old setting is restored afterwards.
	byte tempSound = sound;
	sound = 0;//avoid problems with sound
	reInit(-1);
	if (curLevel != 5)
		runPlatforms(0);
	runItems(0);
	runAnimAnimation(0);
	sound = tempSound;

	// Deactivated only after the last getImage call above; any later resource loads would follow
	// this.
	Resources.deactivatePack();//finished load resources so unlock it!
	
}

/**
 * Frees the slots given by loadVoices and rolls SND_endsHere back to voiceStartAt. Only the most
 * recent block is tracked, so numSounds should match the count given to the last loadVoices call.
 */
void removeVoices(int numSounds) {
	
	for (int i=voiceStartAt;i<voiceStartAt + numSounds; i++) {
		if (sfx.hasVoices)
			mediaManager.freeMedia(i);
	}
	SND_endsHere = voiceStartAt;
}

/**
 * Voice clips take consecutive media slots from SND_endsHere upward, and voiceStartAt remembers
 * where this block began for removeVoices. For example, with SND_endsHere at 133,
 * loadVoices(6,37888) fills slots 133 to 138 from resources 37888 to 37893 and leaves SND_endsHere
 * at 139.
 */
void loadVoices(int numSounds,int RP_StartName) {
	
	int medSlot = SND_endsHere;	
	voiceStartAt = (short)medSlot;
	for (int i=0;i<numSounds;i++)
		if (sfx.hasVoices)
			mediaManager.allocateMedia(SND_endsHere+i,RP_StartName + i,1,5);
	
	// The counter advances even when voices are off, so slot numbers stay the same either way.
	SND_endsHere += numSounds;	
}

void level1Snd() {
	loadSfx(53, 31745, 1);
	loadSfx(54, 34817, 1);
	loadSfx(55, 34818, 1);
	
	loadSfx(56, 32768, 1);	
	loadSfx(57,32769,1,2);
	loadSfx(58,32770,1);
	loadSfx(59,32772,1,4);
	loadSfx(60,34825,1,4);
	loadSfx(61,34823,1);
	loadSfx(62,31754,1,2);
	loadSfx(63, 31751, 1,3);
	loadSfx(64, 31753, 1,2);	
	loadSfx(65, 31752, 1,4);
	loadSfx(66, 31750, 1,4);	
	loadSfx(67, 35846, 1,4);
	loadSfx(68, 35847, 1,4);
	loadSfx(69, 35848, 1,4);
	loadSfx(70, 32807, 1);
	loadSfx(71, 34835, 1,2);
	loadSfx(72, 34834, 1,2);
	loadSfx(73, 34833, 1,3);
	
	loadVoices(6,37888);
	
}

void level2Snd() {
	loadSfx(74,33792,1);
	loadSfx(75,31744,1,2);
	
	loadSfx(56, 32768, 1);	
	loadSfx(57,32769,1,2);
	loadSfx(58, 32770, 1);
	loadSfx(59, 32772, 1,4);	
	loadSfx(60, 34825, 1,3);
	
	loadSfx(76,35851,1,2);
	loadSfx(77,35852,1,4);
	loadSfx(78,35856,1,3);
	loadSfx(79,35855,1,3);
	
	loadSfx(80, 35853, 1,3);
	loadSfx(81, 35857, 1,2);
	loadSfx(82, 35858, 1);	
	loadSfx(129, 35854, 1,3);	
	
	loadVoices(11,39936);	
	
}

void level3Snd() {
	loadSfx(83,35840,1);
	loadSfx(84,35841,1);
	
	loadSfx(74,33792,1);	
	loadSfx(75,31744,1,2);
	loadSfx(53,31745,1,2);		
	
	loadSfx(59,32772,1,4);

	loadSfx(85,34824,1);
	loadSfx(86,34828,1,2);
	loadSfx(87,34829,1,2);
	loadSfx(88,33802,-1,5);
	loadSfx(89, 35860, 1,3);
	
	loadSfx(71, 34835, 1,2);
	loadSfx(72, 34834, 1,2);
	loadSfx(73, 34833, 1,2);
	loadVoices(16,44032);
	
}

void level4Snd() {
	
	loadSfx(105, 36864, 1,2);
	loadSfx(106, 36865, 1);
	loadSfx(131,33795,1,3);
	loadSfx(90,33794,1,4);
	loadSfx(91,33793,-1,5);
	loadSfx(92,34820,1,4);
	loadSfx(93,33796,1,4);
	loadSfx(94,35842,1,4);
	loadSfx(95, 33797, 1,4);
	
	loadSfx(59,32772,1,4);
	loadSfx(86,34828,1,2);
	loadSfx(87,34829,1,2);

	loadSfx(97,31749,1,4);
	loadSfx(89,35860,1,3);	
	loadSfx(98,35864,1,2);	
	loadSfx(70,32807,1);

	loadSfx(71, 34835, 1,2);
	loadSfx(72, 34834, 1,2);
	loadSfx(73, 34833, 1,2);
	loadVoices(13,53248);

}

void level5Snd() {
	
	loadSfx(74,33792,1);
	loadSfx(75,31744,1,3);

	loadSfx(56, 32768, 1);	
	loadSfx(57,32769,1,3);
	loadSfx(58, 32770, 1);

	loadSfx(99, 34827, 1,3);
	loadSfx(100, 34826, 1,3);	
	loadSfx(101, 31746, 1,3);
	
	loadSfx(86, 34828, 1,2);
	loadSfx(87, 34829, 1);	
	loadSfx(81, 35857, 1,2);
	loadSfx(82, 35858, 1);
	
}

void level6Snd() {

	loadSfx(103,36867, -1,5);
	loadSfx(104,34816,1,2);

	loadSfx(54,34817,1,2);
	loadSfx(56,32768,1);

	loadSfx(57,32769,1,2);
	loadSfx(58,32770,1);

	loadSfx(59, 32772, 1,4);
	loadSfx(105, 36864, 1,2);
	loadSfx(106, 36865, 1);
	
	loadSfx(86,34828,1,2);
	loadSfx(87,34829,1);

	loadSfx(107, 36874, 1,3);	
	loadSfx(108,36873,1,3);
	loadSfx(109,36872,1,3);
	loadSfx(110,36871,1,3);	
	loadSfx(111, 32774, 1,4);	
	loadSfx(112, 36869, 1,4);	
	loadSfx(113, 36866, 1,4);	
	loadSfx(114, 36868, 1,4);	
	
	loadSfx(71, 34835, 1,2);
	loadSfx(72, 34834, 1,2);
	loadSfx(73, 34833, 1,2);
	
	loadSfx(115, 34839, 1,2);
	loadSfx(116, 34838, 1,2);	
	loadSfx(117, 34837, 1,2);
	
	loadVoices(6,47104);
	
}

void level7Snd() {
	
	loadSfx(99,34827,1,2);
	loadSfx(100,34826,1,2);
	
	loadSfx(86,34828,1,2);
	loadSfx(87, 34829, 1,2);	
}

void level8Snd() {
	
	loadSfx(74, 33792, 1);
	loadSfx(75, 31744, 1,2);	
	loadSfx(118,33799,1,4);
	loadSfx(119, 33800, 1,4);
	
	loadSfx(120, 33801, 1,4);
	loadSfx(59,32772,1,4);
	
	loadSfx(92, 34820, 1,4);
	
	loadSfx(101,31746,1,3);
	loadSfx(86,34828,1,2);
	
	loadSfx(87, 34829, 1);	
	loadSfx(121,31747,1,2);
	loadSfx(122,31748,1,3);
	loadSfx(97,31749,1,2);
	
	loadSfx(123, 35845, 1,4);
	loadSfx(69, 35848, 1,4);	
	loadSfx(67, 35846, 1,4);
	loadSfx(68, 35847, 1,4);

	loadSfx(63, 31751, 1,4);
	loadSfx(65, 31752, 1,4);
	loadSfx(66, 31750, 1,4);	
	loadSfx(124, 35849, 1,4);
	loadSfx(64, 31753, 1,4);
	loadSfx(77,35852,1,4);	
	
	loadSfx(89,35860,1,3);	
	loadSfx(98, 35864, 1,2);
	loadSfx(70,32807,1);	

	loadSfx(SND_WINGAME,33803,1,4);
	
	loadVoices(21,49152);
	
}

/**
 * Analytics events are sent only when analytics is 1. The same rule holds for eventMore and
 * eventThree.
 */
void event(String s) {
	if (analytics == 1)
	sfx.event(s);
}

void eventMore(String s,String Params) {
	if (analytics == 1)
	sfx.eventMore(s,Params);
}

void eventThree(String s,String Params,String three) {
	if (analytics == 1)
	sfx.eventThree(s,Params,three);
}

/**
 * A userDead of 0 only counts a lost life and switches to state 44, leaving the level as it is.
 * Any other value, such as -1 from loadGameResources, resets the player, layers, lists and level.
 */
void reInit(int userDead) {	
				
			if (userDead == 0) {//meaning lost life
				
				// Logs the level, checkpoint and difficulty of each death before the counters go
				// up.
				eventMore("Game Death - L=" + curLevel,"CP=" + userCheckPoint + " Diff=" + difficulty);
		
				userDeathCounter++;
				checkPointDeaths++;
								
				setState((byte)44);	
														
			
			} else
				
				{
				
				colFrame = null;
				
				keyPadUpDown = 0;
				keyPadLeftRight = 0;
				swordBtn.show = true;//if user died then kicking button is showing again
				pad.x = (short)pad.getWidth(0);
				// -1 marks the player as in the air until a stand position is recorded.
				lastUserYStand = -1;
				pauseForUserMP = false;
				tutorialType = -1;
				
				stringVec.clear();

				userMPShadow = null;				
				userMPDemonFist = null;

				bossCollisions = 0;

				userDeathAnimDone = false;
				
				bossEye4 = null;
				bossEye3 = null;
				bossEye2 = null;
				bossEye1 = null;
				bossToothR = null;
				bossToothL = null;
				bossArmR = null;
				bossArmL = null;
	
				screenStopMode = false;
				userStopRight = false;
				userStopLeft = false;
				userJumpTimer = 0;
				userJumpDirUp = false;				

				setInitLevelMode();
				
				// The base standing line is 40 pixels above the bottom of the screen; e.g. a
				// height of 320 gives 280.
				baseUserYPos = this.height - 40;
				// Key mode 1 (every level except 2) starts the user at y 0, and the other mode
				// starts the user at y 150; both start x at mid-screen.
				if (levelModeIs1()) {
					
					curUserYPos = 0;					
					user.pl.y = 0;
					userXPosScroll = (short)(this.width/2);
					
				}
				else {
				
					userXPosScroll = (short)(this.width/2);
					user.pl.y = (short)150;
					
				}

				user.sector = 0;
				
				yMainLayer = xMainLayer = 0;
				xLayer4 = xLayer2 = xLayer1 = yLayer4 = yLayer2 = yLayer1 = 0;
				user.speed = 3;
				user.timerTwo = 0;
				user.pl.x = userXPosScroll;
				stopKicking = 0;
				
				hc.initHP();
				
				user.show = true;
				user.pl.transformation = 0;

				//reset character states
				checkHeartBeat();
				checkShowMagicButton();

				// On level 6 the touch pad is not put back after a reset.
				if (curLevel != 6)
				setControlPad(padBottomY,false);//show touch pad again when dead
				
				user.state = 0;				
				standState = true;
				curUserAnimID = 1;				
				curScreenStop = 0;
				
				itemVec.clear();
				animVec.clear();
				animPlatformVec.clear();
				animPlatformFrontVec.clear();
				animBulletVec.clear();
				// The old map is dropped and collected before the new 300-slot array is made, so
				// both are never held at the same time.
				objMap = null;
				
				System.gc();
				
				objMap = new AnimObj[300];
				
				mapIdx = 0;
				level.moveBG = 0;
							
				userDoubleJumpUsed = false;	

				resetScoreMult();
				
				magicMsgTimer = 30000;
				
				runBackGroundGraphics();				
				level.re_init();
				// State 6 is left alone. Every other state moves to 41.
				if (gameState != 6)
				setState((byte)41);
				System.gc();
				
			}
}

void resetScoreMult() {
	
	// Puts the multiplier 60 pixels past the right edge of the screen, so it starts out of view.
	scoreMultPosX = (short)(this.width + 60);
	scoreMultTimer = 2000;
}

/**
 * The text is rebuilt only for values above 1, so 3 gives "x3". For 1 or less, scoreMult keeps its
 * previous text while the value and timer still change.
 */
void setScoreMult(byte val) {
	scoreMultVal = val;
	scoreMultTimer = 0;
	if (val > 1)
		scoreMult = "x" + String.valueOf(scoreMultVal);
}

boolean levelModeIs1() {
	
	return keyMode == 1;
}

/**
 * Level 2 is the only level using key mode 2.
 */
void setInitLevelMode() {
	
	if (curLevel == 2)
		keyMode = 2;
	else
		keyMode = 1;
}

/**
 * Returns a value from 0 to upperlimit - 1; upperlimit must be positive, since zero throws
 * ArithmeticException and a negative limit gives values up to zero.
 */
public int randInt(int upperlimit) {
    
    int rand = this.rand.nextInt();
    
    // The unsigned shift clears the sign bit, so the remainder below is never negative; for
    // example -7 becomes 2147483644, and 2147483644 % 10 is 4.
    rand = rand >>> 1;
    
    int randVal = rand % upperlimit;
    
    return randVal;
    
}

/**
 * Resets the credit award and opens the pause menu at its first entry. The ad is shown 50 pixels
 * above the bottom of the screen.
 */
void pauseGame() {
	
	hc.creditAwarded = 0;
	
	// The joystick state is checked only when no pad is connected.
	if (padConnected == 0)
		sfx.checkJoyState(-10);

	pauseGame = true;
	pauseState = 0;
	pauseCounter = 5000;
	pauseMenu.pl.setAnimIndex(0);
	hc.showAd(0,this.height - 50);
	
}

void loadIntroSfx() {
	loadSfx(47,34842,1);
	loadSfx(48,34843,1);

	loadSfx(51,34836,1);
	loadSfx(87,34829,1);

	loadSfx(71, 34835, 1);
}

}
