import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Calendar;
import java.util.Date;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDlet;

import jg.AnimPlayer;
import jg.AnimSet;
import jg.CellLayer;
import jg.Frame;
import jg.Gob;
import jg.GobSet;
import jg.JgCanvas;
import jg.MediaManager;
import jg.MediaManagerImpl;
import jg.Resources;
import jg.graphics.Rect;
import jg.input.PointerInputEventManager;
import jg.math.FastMath;
import jg.platform.iphone.video.Player;
import jg.social.facebook.Facebook;
import jg.util.ArrayList;
import jg.util.FastRandom;
import jg.util.IntHashtable;
import jg.util.text.WrappedText;

/**
 * Game canvas holding menu, store, level and player state. Most ids are plain fields given their
 * values in the constructor, and the code that reads them relies on those exact numbers.
 */
public class NinjaCanvas extends JgCanvas{
	
	/**
	 * super(m) runs first. Fields given a value where they are declared below still hold their
	 * defaults until it returns. They are set before the first statement after it.
	 */
	public NinjaCanvas(MIDlet m){
		super(m);
		
		keyPadCenter=72;
		padTopY=40;
		keyPadUpDown=0;
		keyPadLeftRight=0;
		KP_NONE=0;
		KP_UP=1;
		KP_DOWN=2;
		KP_LEFT=3;
		KP_RIGHT=4;
		magicPosIdx=1;
		buttonTranspLev=2;
		attackOnLeft=true;
		fingerDragging=false;
		Dragdx=0;
		Dragdy=0;
		analytics=1;
		pressedX=-1;
		pauseCounter=0;
		pauseState=0;
		difficulty=2;
		// -128 is Byte.MIN_VALUE, the lowest value a byte can hold.
		NULL=-128;
		dialogCounter=0;
		dialogMediaID=0;
		menuIndex=0;
		menuCounter=0;
		menuSelIndex=0;
		loadedLevels=new byte[3];
		loadedDiffs=new byte[3];
		selSaveSlotIdx=0;
		selSaveSettingIdx=3;
		selSaveStoreIdx=4;
		selSaveStoreData=5;
		selSavedDate=6;
		textLinesPerPage=15;
		// This passes the canvas to WrappedText before the rest of this constructor has run, so
		// any field assigned further down is still 0 or null at that point.
		textwrap=new WrappedText(this);
		unLockItemsStr=new String[52];
		LK_intro=0;
		LK_cheatB=1;
		LK_RapH=2;
		LK_L1Boss1B=3;
		LK_L1Boss2N=4;
		LK_L1Boss3H=5;
		LK_L1Boss4N=6;
		LK_L2Endo1H=7;
		LK_L2Endo2B=8;
		LK_L3H=9;
		LK_L4N=10;
		LK_L4N2=11;
		LK_L4H=12;
		LK_L4H2=13;
		LK_L4B=14;
		LK_L4B2=15;
		LK_L5N=16;
		LK_L5H=17;
		LK_L5B=18;
		LK_L5B2=19;
		LK_L6H=20;
		LK_L6B=21;
		LK_L8HapH=22;
		LK_L8HapB=23;
		LK_L8SadH=24;
		LK_L8SadB=25;
		achievementCounter=30000;
		achieve1=-1;
		achieve2=-1;
		// unLockItemsStr must be created first, because its length sizes this array: 52 / 2 = 26
		// flags. That matches the 26 entries in unLockItemsLink and the LK_ ids 0 to 25, so change
		// all three together.
		unLockItems=new boolean[unLockItemsStr.length/2];
		// Indexed by the LK_ ids, one entry per id in the same order. Entries 0 and 1 are 0.
		unLockItemsLink=new int[]{
			0,0,40973,38912,38914,38916,38917,38913,38915,40967,
			38922,38923,38924,38925,38919,38920,40968,38921,38918,40966,
			40960,40961,40962,40963,40965,40964
		};
		bossHalfHP=25;
		bossCollisions=0;
		bossAnim=null;
		AnimSetList=new IntHashtable(40);
		prevState=0;
		gameState=0;
		// Menu, intro and web screens use negative ids, the main menu is 0, the store, scene and
		// win screens use 6 to 32, and play uses 40 and up. Keep new ids inside the matching band.
		GS_LEVEL_DEBUG=-20;
		GS_LEADERBOARD=-14;
		GS_GOTOWEB=-13;
		GS_LOGO=-12;
		GS_INTRONEWGAMEVIDEO=-10;
		GS_LEVEL1INTRO=-9;
		GS_INTRONEWGAME=-8;
		GS_ABOUT=-6;
		GS_MENUHELP=-5;
		GS_MENUOPTIONS=-4;
		GS_MENULOADGAME=-3;
		GS_MENUSTART=-1;
		GS_MAINMENU=0;
		GS_GAMELOADING=6;
		GS_STORE=7;
		GS_STORE_YESNO=8;
		GS_STORE_INTRO=9;
		GS_STORE_OUTTRO=10;
		GS_LEVEL1BOSSTALK=11;
		GS_LEVEL1OUTTRO=12;
		GS_LEVELWIN=13;
		GS_LEVEL_SELECT=14;
		GS_LEVEL2SCENE=15;
		GS_LEVEL2BOSSTALK=16;
		GS_LEVEL3INTRO=17;
		GS_LEVEL4INTRO=18;
		GS_LEVEL4BOSSTALK=19;
		GS_LEVEL4OUTRO=20;
		GS_LEVEL5OUTRO=21;
		GS_LEVEL6INTRO=22;
		GS_LEVEL6OUTRO=23;
		GS_LEVEL8INTRO=24;
		GS_LEVEL8BOSSTALK=25;
		GS_LEVEL8ENDING=26;
		GS_LEVELWINSCENE=27;
		GS_ENDINGCREDITS=28;
		GS_STORE_CREDITS=29;
		GS_STORE_CHOICE=30;
		GS_STORE_FREECREDITS=31;
		GS_STORE_FREE_OR_ADD=32;
		GS_GAME=40;
		GS_GAME_START=41;
		GS_GAME_ENTERSTORE=42;
		GS_LEVELBOSSLOADING=43;
		GS_REVIVE=44;
		pauseGame=false;
		MAP_BOX_SKELETON=1;
		MAP_CLOUD_VERT=2;
		MAP_CLOUD_HORS=3;
		MAP_CLOUD_CIRC=4;
		MAP_HP=5;
		MAP_NINJASTARS=6;
		MAP_MP=7;
		MAP_MONEY=8;
		MAP_MP_HP_CASH=9;
		MAP_HPx5=10;
		MAP_MPx5=11;
		MAP_MONEYx5=12;
		MAP_MP_HP_CASHx5=13;
		MAP_PLAT_BOSS=14;
		MAP_CLOUD_DROP=15;
		MAP_PLAT_DISAPPEAR=16;
		MAP_CLOUD_VERT2=17;
		MAP_CLOUD_HORS2=18;
		MAP_PLAT_DROP=19;
		MAP_PLAT_GO_UP=20;
		MAP_PLAT_GO_UP_HORS=21;
		MAP_PLAT_SPECIAL1=22;
		MAP_PLAT_SPECIAL2=23;
		MAP_BOSS_LIGHTNING=24;
		MAP_MULTISTAR=35;
		E_ZOMBIE=70;
		E_WOLF=71;
		E_RAVEN=72;
		E_SPARK_SMALL=73;
		E_SPARK_LARGE=74;
		E_CHECK_HP=75;
		E_BAT=76;
		E_GHOUL=77;
		E_GHOULHOP=78;
		E_FIREBALL=79;
		curLevel=4;
		// Sized 5 like user_xywh_FrCol, which keeps the fifth slot aligned between the two.
		userAttack_xywh_FrCol=new int[5];
		object_xywh=new int[4];
		object_xywhForCol=new int[5];
		loadBugFixed=true;
		maxHitXDistance=82;
		session=null;
		scrollHighScores="";
		HSRanking=-1;
		autoLoadScore=1;
		inApp=null;
		skelHitTut=true;
		facebookVar=50;
		BpadStart=-10;
		BpadClose=-11;
		BpadAttack=2;
		BpadJump=3;
		BpadMagic=4;
		// 18 offsets rising from 0 to 336. The steps grow from 2 to 40 and then shrink back to 6,
		// so keep the values ascending when editing.
		spiderJump=new short[]{0,2,8,11,12,24,52,71,99,131,168,206,245,285,307,320,330,336};
		animIdx=0;
		padID=0;
		ninjaID=0;
		jumpID=0;
		dragAttack=true;
		pressedYDraw=0;
		platSpeed=3;
		ninjaStarSize=5;
		checkMagic_xywh=new int[5];
		intersectItemArr=new int[5];
		object_xywhPlat=new int[5];
		scaleX=0.3F;
		scaleY=0.1F;
		strUserHP="";
		strUserMP="";
		strUserCash="";
		strUserStars="";
		strMultiStars="";
		shadowLogic=false;
		SND_CHANNEL=0;
		musicList=new int[]{27648,24576,25600,26624};
		channelCounter=1;
		SND_STOREINTRO=1;
		SND_STOREOUT1=2;
		SND_STOREOUT2=3;
		SND_STORERETURN=4;
		SND_DIALING=5;
		SND_CHECKPOINT=6;
		SND_ENEMYDEATH=7;
		SND_ENEMYDEATH2=8;
		SND_HEARTBEATING=9;
		SND_LEVELWINNUMBERMOVE=10;
		SND_MAGICSPINKICK=11;
		SND_MAGICSHOOTGREEN=12;
		SND_MAGICSHADOW=13;
		SND_MAGICINVICIBLE=14;
		SND_MAGICFLAME=15;
		SND_MAGICDRAGON=16;
		SND_MAGICSELECTION=17;
		SND_MARKHIT1=18;
		SND_MARKHIT2=19;
		SND_MARKHIT3=20;
		SND_MARKHIT4=21;
		SND_MARKHIT5=22;
		SND_MARKDUCK=23;
		SND_MARKDIE=24;
		SND_MARKDIE2=25;
		SND_MARKDIE3=26;
		SND_MARKJUMP1=27;
		SND_MARKJUMP2=28;
		SND_MARKJUMP3=29;
		SND_MARKSWORD1=30;
		SND_MARKSWORD2=31;
		SND_MARKSWORD3=32;
		SND_MARKWINTHUMBSUP=33;
		SND_NINJASTAR=34;
		SND_PADCHANGE=35;
		SND_POWERUPCOIN=36;
		SND_POWERUPHEART=37;
		SND_POWERUPMAGIC=38;
		SND_SKELETONTHROW=39;
		SND_SKELETONDEATH=40;
		SND_SPIDERSMALLDEATH=41;
		SND_STOREPURCHASEDITEM=42;
		SND_STORESELECTITEM=43;
		SND_SWORDBLOCK=44;
		SND_TELEPORT=45;
		SND_WINLEVEL=46;
		SND_ZOMBIEMOAN=47;
		SND_ZOMBIEMOAN2=48;
		SND_ZOMBIEDEATH=49;
		SND_ZOMBIEDEATH2=50;
		SND_ZOMBIEBRAINS=51;
		SND_SHADOWBURP=52;
		SND_CARHAIRZOMBIERETREAT=53;
		SND_CARJUMP=54;
		SND_CARZOMBIEGRAB=55;
		SND_CROW=56;
		SND_CROWDEATH=57;
		SND_CROWDROPPING=58;
		SND_ENDOAPPEAR=59;
		SND_FLAMEHEAD=60;
		SND_FENCEZOMBIERATTLE=61;
		SND_ONRYOSHOOT=62;
		SND_ONRYOHIT=63;
		SND_ONRYOKNIFEATTACK=64;
		SND_ONRYOHITGROUND=65;
		SND_ONRYODEATH=66;
		SND_ONRYOLAUGH1=67;
		SND_ONRYOLAUGH2=68;
		SND_ONRYOLEVEL8FLAME=69;
		SND_WALLZOMBIETHROW=70;
		SND_WOLFLOOKATMARKGROWL=71;
		SND_WOLFHITMARK=72;
		SND_WOLFDEATH=73;
		SND_BATATTACK=74;
		SND_BATDEATH=75;
		SND_SPIDERBLUEDEATH=76;
		SND_SPIDERBOSSEXPLOSION=77;
		SND_SPIDERBOSSSWIPE=78;
		SND_SPIDERBOSSSHOOT=79;
		SND_SPIDERBOSSHIT=80;
		SND_SPIDERDEATH=81;
		SND_SPIDERSHOOT=82;
		SND_ACIDBUBBLES=83;
		SND_ACIDBUBBLES2=84;
		SND_FISHSPLASH=85;
		SND_HAIRZOMBIEDEATH=86;
		SND_HAIRZOMBIERISES=87;
		SND_LEV3BGNOISE=88;
		SND_SPIKEDROP=89;
		SND_DADFIRESHIELD=90;
		SND_DADFIRE=91;
		SND_DADHITROCK=92;
		SND_DADSHOOT=93;
		SND_DADSMOKEBOMB=94;
		SND_DADSWORD=95;
		SND_FLAMEFISH=96;
		SND_LAVARISEFIREBALLS=97;
		SND_SWINGBLADE=98;
		SND_GHOULHIT=99;
		SND_GHOULDEATH=100;
		SND_GHOULHIT2=101;
		SND_LEVEL6RAIN=102;
		SND_LEVEL6CARENGINE=103;
		SND_CARDRIVEBY=104;
		SND_GHOULGREENDEATH=105;
		SND_GHOULGREENHIT=106;
		SND_LEVEL6WINDSOUNDS=107;
		SND_LEVEL6WIND=108;
		SND_LEVEL6THUNDER2=109;
		SND_LEVEL6THUNDER1=110;
		SND_LEVEL6HOUSESMASH=111;
		SND_LEVEL6CARSTART=112;
		SND_LEVEL6CARCRASH=113;
		SND_LEVEL6CARJUMP=114;
		SND_ZOMBIECARHITGIRL=115;
		SND_ZOMBIECARHIT2=116;
		SND_ZOMBIECARHIT1=117;
		SND_ENDINGEVILABSOBSION=118;
		SND_ENDINGKISS=119;
		SND_ENDINGLIGHTNING=120;
		SND_LAVAMANAPPEAR=121;
		SND_LAVAMANDEATH=122;
		SND_MARKCONVERTEDTOEVIL=123;
		SND_ONRYOSTATUEPOSSES=124;
		SND_WINGAME=125;
		SND_SKELETONLAUGH=126;
		SND_SWORDMENU=127;
		SND_EEEEP=128;
		SND_SPIDERBOSSLOSELIMB=129;
		SND_OPENBOX=130;
		SND_DADHIT=131;
		SND_ENDOREWARD=132;
		// Both markers equal 133, one past the last sound id, SND_ENDOREWARD = 132. A new sound
		// goes in at 133 and moves both markers up by one.
		SND_startOther=133;
		SND_endsHere=133;
		SKHeight=20;
		
		// The layout is fixed at 480x320, so every hard-coded coordinate below assumes this size.
		width=480;
		height=320;
		
		if(height<320){//shift the layout down on screens shorter than 320
			YScreenOffset=(byte)(320-height);
		}
	}

	
	
	/**
	 * Order matters: the confirm dialog indexes this array directly, and the info screen lists
	 * entries 0, 2, 3, 1 and 5.
	 */
	final String[] websites={					
					"www.samplestudio.example",
					"game.sampleart.example/game.htm",
					"www.facebook.com/samplestudio",
					"twitter.com/SampleStudio",
					"www.sampleart.example",
					"twitter.com/samplegame"
					};
	final String seb="Alex Morrow";
	final String danny="Jordan Pike";
	final String morgan="Casey Lund";
	final String nikki="Robin Vale";
	final String Company=" 2011 Sample Studio LLC";
	String[][]	creditArr={
			{"Developed By: Sample Studio LLC"},
			{"Art By: Sample Art Co."},
			{"Programming, Game Design and Music", seb},
			{"Artist", danny},
			{"Game Concept, Sound Effects and Story",seb,danny},
			{"Videos", danny},
			{"Ending and Video Music","Taylor Reed"},
			{"Marketing",morgan,seb,danny},
			{"Starring",seb +" as Mark, Dad and Zombies",morgan+" as Grampa Endo",nikki+" as Onryo and Amber" },
			{"Testing",seb,nikki,danny,morgan,"Sam Dorsey"},		
			{"Notes","Got ideas for updates? Bugs? Thoughts? Please send them to:","support@samplestudio.example","Check us out on facebook, twitter,",websites[0],"and "+websites[1],"for information on up coming updates, contests, and more."},
		
		};
	final String[] yesNoArr=new String[2];
	/**
	 * Every combined anchor stays below 128 (the largest, BOTTOM|RIGHT, is 40), so it fits in a
	 * byte.
	 */
	final byte ancTL=Graphics.TOP|Graphics.LEFT;//Anchor Top Left
	final byte ancTR=Graphics.TOP|Graphics.RIGHT;//Anchor Top Right
	final byte ancBL=Graphics.BOTTOM|Graphics.LEFT;//Anchor bottom Left
	final byte ancBR=Graphics.BOTTOM|Graphics.RIGHT;//Anchor bottom right
	final byte ancTH=Graphics.TOP|Graphics.HCENTER;//Anchor top Horizontal center
	final byte ancVH=Graphics.VCENTER|Graphics.HCENTER;//vertical Horizontal center
	final byte ancBH=Graphics.BOTTOM|Graphics.HCENTER;//Anchor bottom Horizontal center
	final byte ancVR=Graphics.VCENTER|Graphics.RIGHT;//Anchor vertical right
	final byte ancVL=Graphics.VCENTER|Graphics.LEFT;//Anchor vertical left
	final byte ancGN=0;//None
	final byte ancGFX=2;
	
	int xMainLayer=0;
	int yMainLayer=0;
	
	/*
	 * Selects the text of the hardest difficulty
	 */
	boolean unlockedEndingHard=false;
	byte sound=1;
	byte music=1;
	byte BGNoiseCH=-1;//channel for background noise
	/**
	 * The times rise in order. The final 9999999 sits far past the others and acts as the end of
	 * the list.
	 */
	int[] menuSfxTimes={2000,5000,8000,12000,24000,9999999};
	/**
	 * Seeded with the current time, so each run produces a different sequence.
	 */
	FastRandom rand=new FastRandom( System.currentTimeMillis() );
	
	String[] diffString=new String[3];//used to indicate level difficulty
	String[] onOff=new String[2];
	String[] controlPadOptions=new String[3];

	// controller pad support
	// 0=no controller support
	// 1=connected
	// 2=using controller
	byte controlPadState=0;	
			
	ArrayList stringVec=new ArrayList();
	AnimList animVec=new AnimList(200);
	BulletList animBulletVec=new BulletList(40);
	AnimList animPlatformVec=new AnimList(64);
	AnimList animPlatformFrontVec=new AnimList(64);
	AnimList itemVec=new AnimList(90);
	AnimList helpVec=new AnimList(15);
	short curBulletTime=0;
	final short bulletTimeDelay=300;
	
	final byte BL_TL=0;
	final byte BL_T=1;
	final byte BL_TR=2;
	final byte BL_L=3;
	final byte BL_R=4;
	final byte BL_BL=5;
	final byte BL_B=6;
	final byte BL_BR=7;
	
	int[] user_xywh_FrCol=new int[5];
	boolean user_xywh_FrColBool=false;
	int[] user_xywh_EFrame=new int[5];
	byte YScreenOffset=0;
	
	//Enemy states (0 = alive, <0 = alive sub-states, >0 = death sequence)
	final byte ES_DEADBURN=3;
	final byte ES_DEADDROP=2;
	final byte ES_DEADANIM=1;
	final byte ES_ALIVE=0;
	final byte ES_ALIVE_STATE1=-1;
	final byte ES_ALIVE_STATE2=-2;
	final byte ES_ALIVE_STATE3=-3;
	final byte ES_ALIVE_STATE4=-4;
	final byte ES_ALIVE_STATE5=-5;
	final byte ES_ALIVE_STATE6=-6;
	final byte ES_ALIVE_STATE7=-7;
	final byte ES_ALIVE_STATE8=-8;
	final byte ES_ALIVE_STATE9=-9;
	final byte ES_ALIVE_STATE10=-10;
	final byte ES_ALIVE_STATE11=-11;
	final byte ES_ALIVE_STATE12=-12;
	final byte ES_ALIVE_STATE13=-13;
	final byte ES_ALIVE_STATE14=-14;
	final byte ES_ALIVE_STATE15=-15;
	final byte ES_ALIVE_STATE16=-16;
	final byte ES_ALIVE_TURN=-50;
	final byte ES_ALIVE_RUSH=-60;
	final byte ES_ALIVE_RUSH2=-61;
	final byte ES_ALIVE_HIT=-62;
	
	byte HudHeight=20;

	/**
	 * Next free slot in objMap, and the running animation index
	 */
	int mapIdx=0;

	boolean userStopLeft=false;
	boolean userStopRight=false;
	
	//user cannot move right
	boolean screenStopMode=false;
	byte curScreenStop=0;
	final short objRemOffset=150;
	
	boolean moveUser=false;
	String movePosition="";
	
	final byte buttonSize=48;

	int[][] levelScoreList=new int[3][9];
	int levelScore=0;
	int highScore=0;
	int score=0;
	String scoreMult="";
	final short scoreMultTimerMax=2000;
	
	final byte US_MP_FLAME=101;
	final byte US_MP_KICK=102;
	final byte US_MP_SHADOWGRAB=103;
	final byte US_MP_DRAGONATTACK=104;
	final byte US_MP_PUNCH=105;
	final byte US_MP_INVINCIBLE=106;

	/**
	 * A leading zero makes these octal literals. 00 to 06 equal their decimal values, but 08 or 09
	 * would not compile.
	 */
	final byte US_STAND=00;
	final byte US_HIT=01;
	final byte US_FALLING=02;
	final byte US_DUCK=03;
	final byte US_SLASH=04;
	final byte US_DEAD=05;
	final byte US_DEAD_JUMP=06;
	final byte US_TUTORIAL=20;
	/**
	 * Six costs, the same count as the US_MP_ ids 101 to 106, userMaxMPNum and maxMagicSlots. Keep
	 * them in step when adding a magic.
	 */
	byte[] magicCost={
		2,
		2,
		1,
		1,
		2,
		4
	};
	ArrayList screenMps=new ArrayList();
	ImgObject[] magicListMps=new ImgObject[8];
	byte maxMagicSlots=6;
	byte magicSelIdx=0;
	final short magicGameScreenX=239;
	final short magicSelectedY=205;
	final short magicOwnedY=260;
	//the animation playing on users shadow
	AnimObj userMPShadow=null;
	AnimObj[] userMPDemonFist=null;
	AnimPlayer[] magicInvincibleAnim=new AnimPlayer[3];
	boolean invicible=false;
	byte magicHitCounter=0;
	//stops user from moving left/right when kicking
	byte stopKicking=0;
	boolean pauseForUserMP=false;
	byte flameCounter=0;
	boolean tutorialOn=false;
	boolean tutDirectionPad=false;
	byte tutorialType=-1;
	String userName="";
	boolean jumpPressed=false;
	byte jumpStep=5;
	int userJumpTimer=0;
	int userJumpHeightCounter=0;
	boolean userJumpHeldDown=false;
	short userHitCounter=0;
	short userHitInvinsibleTime=1500;
	int curUserAnimID=0;
	int userMP=0;
	int userCash=0;
	int userCredit=0;
	int lives=10;
	// Magic Purchased
	byte userMPSelected=US_MP_SHADOWGRAB;
	
	//if player is standing on the tower or not
	boolean standState=true;
	byte starVelocity=6;
	boolean userJumpDirUp=false;
	boolean userDoubleJump=true;
	boolean userDoubleJumpUsed=false;
	short multiStarCount=0;
	// 0 : Ninja Star, otherwise MultiStar
	byte projectileType=0;
	final byte userMaxMPNum=6;
	final short userDropMaxY=255;
	byte mapMoveXBy=3;
	boolean userDeathAnimDone=false;

	/**
	 * Ids the constructor assigns. They stay plain non-final fields; the code that reads them uses
	 * the literal numbers.
	 */
	int keyPadCenter, padTopY, bossHalfHP, maxHitXDistance, platSpeed, ninjaStarSize;
	byte KP_NONE, KP_UP, KP_DOWN, KP_LEFT, KP_RIGHT;
	byte NULL;
	byte selSaveSettingIdx, selSaveStoreIdx, selSaveStoreData, selSavedDate;
	byte LK_intro, LK_cheatB, LK_RapH, LK_L1Boss1B, LK_L1Boss2N, LK_L1Boss3H, LK_L1Boss4N,
		LK_L2Endo1H, LK_L2Endo2B, LK_L3H, LK_L4N, LK_L4N2, LK_L4H, LK_L4H2, LK_L4B, LK_L4B2,
		LK_L5N, LK_L5H, LK_L5B, LK_L5B2, LK_L6H, LK_L6B, LK_L8HapH, LK_L8HapB, LK_L8SadH,
		LK_L8SadB;
	byte GS_LEVEL_DEBUG, GS_LEADERBOARD, GS_GOTOWEB, GS_LOGO, GS_INTRONEWGAMEVIDEO, GS_LEVEL1INTRO,
		GS_INTRONEWGAME, GS_ABOUT, GS_MENUHELP, GS_MENUOPTIONS, GS_MENULOADGAME, GS_MENUSTART,
		GS_MAINMENU, GS_GAMELOADING, GS_STORE, GS_STORE_YESNO, GS_STORE_INTRO, GS_STORE_OUTTRO,
		GS_LEVEL1BOSSTALK, GS_LEVEL1OUTTRO, GS_LEVELWIN, GS_LEVEL_SELECT, GS_LEVEL2SCENE,
		GS_LEVEL2BOSSTALK, GS_LEVEL3INTRO, GS_LEVEL4INTRO, GS_LEVEL4BOSSTALK, GS_LEVEL4OUTRO,
		GS_LEVEL5OUTRO, GS_LEVEL6INTRO, GS_LEVEL6OUTRO, GS_LEVEL8INTRO, GS_LEVEL8BOSSTALK,
		GS_LEVEL8ENDING, GS_LEVELWINSCENE, GS_ENDINGCREDITS, GS_STORE_CREDITS, GS_STORE_CHOICE,
		GS_STORE_FREECREDITS, GS_STORE_FREE_OR_ADD, GS_GAME, GS_GAME_START, GS_GAME_ENTERSTORE,
		GS_LEVELBOSSLOADING, GS_REVIVE;
	byte MAP_BOX_SKELETON, MAP_CLOUD_VERT, MAP_CLOUD_HORS, MAP_CLOUD_CIRC, MAP_HP, MAP_NINJASTARS,
		MAP_MP, MAP_MONEY, MAP_MP_HP_CASH, MAP_HPx5, MAP_MPx5, MAP_MONEYx5, MAP_MP_HP_CASHx5,
		MAP_PLAT_BOSS, MAP_CLOUD_DROP, MAP_PLAT_DISAPPEAR, MAP_CLOUD_VERT2, MAP_CLOUD_HORS2,
		MAP_PLAT_DROP, MAP_PLAT_GO_UP, MAP_PLAT_GO_UP_HORS, MAP_PLAT_SPECIAL1, MAP_PLAT_SPECIAL2,
		MAP_BOSS_LIGHTNING, MAP_MULTISTAR;
	byte E_ZOMBIE, E_WOLF, E_RAVEN, E_SPARK_SMALL, E_SPARK_LARGE, E_CHECK_HP, E_BAT, E_GHOUL,
		E_GHOULHOP, E_FIREBALL;
	Object session;
	byte BpadStart, BpadClose, BpadAttack, BpadJump, BpadMagic;
	float scaleX, scaleY;
	short SND_CHANNEL, SND_STOREINTRO, SND_STOREOUT1, SND_STOREOUT2, SND_STORERETURN, SND_DIALING,
		SND_CHECKPOINT, SND_ENEMYDEATH, SND_ENEMYDEATH2, SND_HEARTBEATING, SND_LEVELWINNUMBERMOVE,
		SND_MAGICSPINKICK, SND_MAGICSHOOTGREEN, SND_MAGICSHADOW, SND_MAGICINVICIBLE,
		SND_MAGICFLAME, SND_MAGICDRAGON, SND_MAGICSELECTION, SND_MARKHIT1, SND_MARKHIT2,
		SND_MARKHIT3, SND_MARKHIT4, SND_MARKHIT5, SND_MARKDUCK, SND_MARKDIE, SND_MARKDIE2,
		SND_MARKDIE3, SND_MARKJUMP1, SND_MARKJUMP2, SND_MARKJUMP3, SND_MARKSWORD1, SND_MARKSWORD2,
		SND_MARKSWORD3, SND_MARKWINTHUMBSUP, SND_NINJASTAR, SND_PADCHANGE, SND_POWERUPCOIN,
		SND_POWERUPHEART, SND_POWERUPMAGIC, SND_SKELETONTHROW, SND_SKELETONDEATH,
		SND_SPIDERSMALLDEATH, SND_STOREPURCHASEDITEM, SND_STORESELECTITEM, SND_SWORDBLOCK,
		SND_TELEPORT, SND_WINLEVEL, SND_ZOMBIEMOAN, SND_ZOMBIEMOAN2, SND_ZOMBIEDEATH,
		SND_ZOMBIEDEATH2, SND_ZOMBIEBRAINS, SND_SHADOWBURP, SND_CARHAIRZOMBIERETREAT, SND_CARJUMP,
		SND_CARZOMBIEGRAB, SND_CROW, SND_CROWDEATH, SND_CROWDROPPING, SND_ENDOAPPEAR,
		SND_FLAMEHEAD, SND_FENCEZOMBIERATTLE, SND_ONRYOSHOOT, SND_ONRYOHIT, SND_ONRYOKNIFEATTACK,
		SND_ONRYOHITGROUND, SND_ONRYODEATH, SND_ONRYOLAUGH1, SND_ONRYOLAUGH2, SND_ONRYOLEVEL8FLAME,
		SND_WALLZOMBIETHROW, SND_WOLFLOOKATMARKGROWL, SND_WOLFHITMARK, SND_WOLFDEATH,
		SND_BATATTACK, SND_BATDEATH, SND_SPIDERBLUEDEATH, SND_SPIDERBOSSEXPLOSION,
		SND_SPIDERBOSSSWIPE, SND_SPIDERBOSSSHOOT, SND_SPIDERBOSSHIT, SND_SPIDERDEATH,
		SND_SPIDERSHOOT, SND_ACIDBUBBLES, SND_ACIDBUBBLES2, SND_FISHSPLASH, SND_HAIRZOMBIEDEATH,
		SND_HAIRZOMBIERISES, SND_LEV3BGNOISE, SND_SPIKEDROP, SND_DADFIRESHIELD, SND_DADFIRE,
		SND_DADHITROCK, SND_DADSHOOT, SND_DADSMOKEBOMB, SND_DADSWORD, SND_FLAMEFISH,
		SND_LAVARISEFIREBALLS, SND_SWINGBLADE, SND_GHOULHIT, SND_GHOULDEATH, SND_GHOULHIT2,
		SND_LEVEL6RAIN, SND_LEVEL6CARENGINE, SND_CARDRIVEBY, SND_GHOULGREENDEATH,
		SND_GHOULGREENHIT, SND_LEVEL6WINDSOUNDS, SND_LEVEL6WIND, SND_LEVEL6THUNDER2,
		SND_LEVEL6THUNDER1, SND_LEVEL6HOUSESMASH, SND_LEVEL6CARSTART, SND_LEVEL6CARCRASH,
		SND_LEVEL6CARJUMP, SND_ZOMBIECARHITGIRL, SND_ZOMBIECARHIT2, SND_ZOMBIECARHIT1,
		SND_ENDINGEVILABSOBSION, SND_ENDINGKISS, SND_ENDINGLIGHTNING, SND_LAVAMANAPPEAR,
		SND_LAVAMANDEATH, SND_MARKCONVERTEDTOEVIL, SND_ONRYOSTATUEPOSSES, SND_SKELETONLAUGH,
		SND_SWORDMENU, SND_EEEEP, SND_SPIDERBOSSLOSELIMB, SND_OPENBOX, SND_DADHIT, SND_ENDOREWARD,
		SND_startOther;

	int REPEATS;//written and read by the levels
	boolean fromRevive;//set by HelperClass before it opens the credit store from the revive screen

	/**
	 * These factors scale a fixed layout to the screen. They apply to backgrounds and the main
	 * menu x positions.
	 */
	float XscreenOffset;
	short XscreenPxls;
	float YscreenOffset;
	Generic gen;
	// text strings for the menus
	HelperClass hc;
	/**
	 * Main Hook for SFX and Voice Playing
	 */
	private MediaManager mediaManager;
	short ninjaStarCount;
	float osVersion;
	int padPositionAuto, padBottomY;
	Sfx sfx;
	boolean showVideos;
	/**
	 * paintStore reads indices 0 to 19; 0 and 1 are the sale slots.
	 */
	StoreItems[] store;
	short userCashCollected;
	short userDeathCounter;
	short userHealthCollected;
	short userMagicCollected;
	byte version;
	byte magicPosIdx;
	byte buttonTranspLev;
	boolean attackOnLeft;
	byte analytics;
	//difficulty of game
	byte difficulty;
	boolean[] unLockItems;
	int[] unLockItemsLink;
	boolean pauseGame;
	boolean loadBugFixed;
	int HSRanking;
	HighScoreCL hs;
	byte autoLoadScore;
	InAppPurchase inApp;
	byte facebookVar;
	
	@Override
	public void onSystemEvent(int type) {
		if (type == 0) {
			hc = new HelperClass(this);

			mediaManager = new MediaManagerImpl(this, 156);
			mediaManager.setEnabled(true);
			
			gen = new Generic(this, 132);
			sfx = new Sfx(132, 0);
			sfx.setCanvas(this);
			if (sfx.getDeviceType()==1) {
				showVideos=true;
			} else {
				showVideos=false;
			}
			osVersion = sfx.getVersion();
			
			PointerInputEventManager.setEventsEnabled(true);
			PointerInputEventManager.setMultitouchEnabled(true);
			hc.loadMainText();
			setState((byte) -12);
		} else if (type == 1) {
			sfx.setInterupt(true);
			if (gameState == 40 || gameState == 41) {
				pauseGame();
			}
		} else if (type == 2) {
			sfx.setInterupt(false);
		} else if (type == 5) {
			if (gameState != 6) {
				playGameMusic(); //resume on menu only
			}
			// The session count is persisted at once through the settings record.
			sessions++;
			saveGame(3);
			resumeSounds();
			sfx.updateCredits();
		} else if (type == 3) {
			sfx.closeGame();
		} 
		if ((type==0) || (type==4) || (type==2) || (type==7)) {
			width = (short) canvasGetActiveWidth();
			height = (short) canvasGetActiveHeight();
			//scale factors relative to the 480x320 base layout
			XscreenOffset = (width / 480f); 
			YscreenOffset = (height / 320f);
			XscreenPxls = (short) ((width - 480));
		}
		super.onSystemEvent(type);
	}
	
	void initializeNewGameVar() {
		// Coming from level 8, the store items, score and cash are kept; only the fields below are
		// reset.
		if (curLevel!=8) { //keep powerups when restarting from level 8
			initStoreItems(false);
			
			userMP = store[sfx.S_MaxMP].level;
			userCash = 0;
			highScore = 0;
			score = 0;
			levelScore = 0;
			userDoubleJump = true;
			ninjaStarCount = 40;
			multiStarCount = 0;
			projectileType = 0;
			magicBtn.show=false;
			//=================================== reset all Items
			for (int i=0; i<store.length; i++) {
				// Items whose magicListIndex is -128 keep their level.
				if (store[i].magicListIndex != -128) {
					if (difficulty==0) {
						store[i].level = 2;
					} else {
						store[i].level = 1;
					}
				}
			}
			//===================================
		}
		setStarVelocity((byte)6);
		padPositionAuto = padBottomY;
		curLevel = 1;
		userCheckPoint = 0;
		userHitInvinsibleTime = 1500;
		// This runs after the reset, so these 999 values override the defaults set above.
		if (unLockItemsLink[1]==1) {
			magicBtn.show = true;
			store[sfx.S_MaxMP].level = 999;
			userMP = 999;
			userCash = 999;
			ninjaStarCount = 999;
			multiStarCount = 999;
			
		}
		// The setUser calls come after all values are final, so the objects reflect the final
		// numbers.
		setUserMultiStars();
		setUserMagic();
		setUserCash();
		setUserStars();
		// A revival count of 0 is raised to 2.
		if (hc.revivalItem==0) {
			//make first life
			hc.revivalItem=2;
		}
		hc.storeItemsLocked=true;
	}
	
	int totalCredit, sessions;
	
	/**
	 * The field order and types in each mode must match loadGame exactly, since records have no
	 * tags. Add new fields at the end of a mode only.
	 */
	synchronized void saveGame(int gameMode) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int i;
			if (gameMode == 3) {
				dos.writeBoolean(unlockedEndingHard);
				dos.writeByte(sound);
				dos.writeByte(music);
				dos.writeByte(controlPadState);
				for (i=0; i<26; i++) {
					dos.writeBoolean(unLockItems[i]);
				}
				for (i=0; i<=1; i++) {
					// Values are written as single bytes, so anything outside -128..127 is
					// truncated.
					dos.writeByte(unLockItemsLink[i]);
				}
				dos.writeBoolean(loadBugFixed);
				// Read back into version by loadGame.
				dos.writeByte(10);
				dos.writeBoolean(attackOnLeft);
				dos.writeUTF(userName);
				dos.writeInt(HSRanking);
				// Each row is saved as 8 ints, but slot 0 of the record carries element 8, so
				// element 0 of a row is never persisted and every row needs at least 9 entries.
				// loadGame mirrors this mapping exactly.
				for (i=0;i<3;i++) {
					for (int x=0; x<8; x++) {
						if (x==0) {
							dos.writeInt(levelScoreList[i][8]);
						} else {
							dos.writeInt(levelScoreList[i][x]);
						}
					}
				}
				dos.writeByte(gen.autoPostScore);
				dos.writeByte(autoLoadScore);
				dos.writeByte(magicPosIdx);
				dos.writeByte(buttonTranspLev);
				dos.writeByte(sfx.unlocked);
				dos.writeByte(analytics);
				dos.writeInt(totalCredit);
				dos.writeInt(sessions);
			} else { 
				if (gameMode == 6) {
					Date cal = Calendar.getInstance().getTime();
					// Milliseconds since the epoch, read back into hc.lastPlayedDate.
					dos.writeLong(cal.getTime());
				} else if (gameMode == 4) {
					if (inApp!=null) {
						// The record length depends on purchasedIDs.length. If inApp is null, an
						// empty record is stored.
						for (i=0;i<inApp.purchasedIDs.length;i++) {
							dos.writeInt(inApp.purchasedIDs[i]);
						}
					}
				} else if (gameMode == 5) {
					//write cost for all items
					dos.writeByte(sfx.salePercent0);
					dos.writeByte(sfx.salePercent1);
					
					dos.writeByte(sfx.S_TornadoKick);
					dos.writeByte(sfx.S_FlamingKnives);
					dos.writeByte(sfx.S_ShadowofDeath);
					dos.writeByte(sfx.S_DragonAttack);
					dos.writeByte(sfx.S_GreenFist);

					dos.writeByte(sfx.S_Invincible);
					dos.writeByte(sfx.S_DoubleJump);
					dos.writeByte(sfx.S_MaxHP);
					dos.writeByte(sfx.S_HPby2);

					dos.writeByte(sfx.S_MaxMP);
					dos.writeByte(sfx.S_MPby4);

					dos.writeByte(sfx.S_NinjaStarAngle);
					dos.writeByte(sfx.S_NinjaStars);
					dos.writeByte(sfx.S_HitTime);
					dos.writeByte(sfx.S_NinjaStarSpeed);
					dos.writeByte(sfx.S_NinjaTriStars);
					dos.writeByte(sfx.S_Revive);
					for (i=0; i<17; i++) {
						byte storeIdx = getStoreLoadOrder(i);
						dos.writeShort(sfx.getStoreItemCost(storeIdx));
					} //write store item costs
				} else {
					short userDeathCounterTemp = 0;
					short userHealthCollectedTemp = 0;
					short userMagicCollectedTemp = 0;
					short userCashCollectedTemp = 0;
					int levelScoreTemp = 0;
					// A level-end save stores the state as the start of the next level: counters
					// and levelScore are zeroed and curLevel is advanced, then the live values are
					// put back after writing.
					if (hc.levelEndSpecialSave==true) { //only for save at level end
						userDeathCounterTemp = userDeathCounter;
						userHealthCollectedTemp = userHealthCollected;
						userMagicCollectedTemp = userMagicCollected;
						userCashCollectedTemp = userCashCollected;
						levelScoreTemp = levelScore; 
						//zero for next level
						userDeathCounter = 0;
						userHealthCollected = 0;
						userMagicCollected = 0;
						userCashCollected = 0;
						levelScore = 0;
						curLevel++;
					}	
					dos.writeByte(curLevel);
					dos.writeByte(difficulty);

					// The level is skipped when it is -128 or when the item is the star angle,
					// which is written separately further down. Null store entries write nothing,
					// and the load loop applies the same tests, so both sides stay aligned.
					for (i=0; i<14; i++) {
						byte storeIdx = getStoreLoadOrder(i);
						if (store[storeIdx]!=null) {
							dos.writeBoolean(store[storeIdx].purchased);
							if (store[storeIdx].level!=-128) {
								if (storeIdx!=sfx.S_NinjaStarAngle) {
									dos.writeShort(store[storeIdx].level);
								}
							}
							// Written for layout only; loadGame reads and discards it.
							dos.writeInt(store[storeIdx].cost);	
						}
					}
					dos.writeInt(userMP); 
					dos.writeInt(userCash);
					
					for (i=0; i<6; i++) {
						if (i>=screenMps.size()) { //write -1 for empty
							dos.writeByte(-1);
						} else { //write ID
							ImgObject item = (ImgObject)screenMps.get(i);
							dos.writeByte(item.ID);
						}
					}
					dos.writeInt(score);
					dos.writeShort(userCheckPoint);
					dos.writeBoolean(userDoubleJump);
					dos.writeShort(ninjaStarCount);
					dos.writeBoolean(magicBtn.show);
					dos.writeShort(userHitInvinsibleTime);
					dos.writeShort(userDeathCounter);
					dos.writeShort(userCashCollected);
					dos.writeShort(userMagicCollected);
					dos.writeShort(userHealthCollected);
	
					dos.writeShort(store[sfx.S_NinjaStarAngle].level);			
	
					dos.writeBoolean(store[sfx.S_NinjaStarSpeed].purchased);
					dos.writeShort(store[sfx.S_NinjaStarSpeed].level);	
					dos.writeInt(store[sfx.S_NinjaStarSpeed].cost);
					dos.writeByte(starVelocity);	
					dos.writeShort(multiStarCount);	
					dos.writeByte(projectileType);
					dos.writeBoolean(false); //unused
					dos.writeInt(levelScore);
					dos.writeInt(userCredit);
					
					for (i=0; i<15; i++) {
						byte storeIdx = getStoreLoadOrder(i);
						dos.writeBoolean(store[storeIdx].locked); //locked status
					}
					
					dos.writeByte(facebookVar);
					
					dos.writeShort(hc.revivalItem);
	
					for (i=0; i<17; i++) {
						byte storeIdx = getStoreLoadOrder(i);
						dos.writeShort(store[storeIdx].boughtCounter);
					} //write bought counter
					dos.writeBoolean(hc.storeItemsLocked);
					if (hc.levelEndSpecialSave==true) { //only for save at level end
						userDeathCounter = userDeathCounterTemp;
						userHealthCollected = userHealthCollectedTemp;
						userMagicCollected = userMagicCollectedTemp;
						userCashCollected = userCashCollectedTemp;
						levelScore = levelScoreTemp;
						curLevel--;
					}	
				}
			}
			byte[] data = bos.toByteArray();
			bos.close();
			dos.close();
			//record slot is gameMode+1
			dataPersistenceSaveToStore(gameMode+1, data);
		} catch (Exception e) {
			e.printStackTrace();	
		}
	}
	
	/**
	 * The index order here is the on-disk order for every store loop (14, 15 and 17 entries), so i
	 * must stay within 0..16. Reordering breaks existing saves. The array is rebuilt from the
	 * current sfx indices on every call.
	 */
	byte getStoreLoadOrder(int i) {
		byte[] storeLoadOrder={sfx.S_TornadoKick, sfx.S_FlamingKnives, sfx.S_ShadowofDeath, sfx.S_DragonAttack, sfx.S_GreenFist,
							sfx.S_Invincible, sfx.S_DoubleJump, sfx.S_MaxHP, sfx.S_HPby2, sfx.S_MaxMP, sfx.S_MPby4, 
							sfx.S_NinjaStarAngle, sfx.S_NinjaStars, sfx.S_HitTime, sfx.S_NinjaStarSpeed, sfx.S_NinjaTriStars, sfx.S_Revive};
		return storeLoadOrder[i];
	}
	
	synchronized boolean loadGame(int gameMode, boolean checkOnly) {
		ByteArrayInputStream bis = null;
		DataInputStream dos = null;
		try {
			int i = gameMode+1;
			byte[] data = dataPersistenceLoadFromStore(i);
			if (data!=null) {
				bis = new ByteArrayInputStream(data);
				dos = new DataInputStream(bis);
				if (gameMode == 3) {
					unlockedEndingHard = dos.readBoolean();
					sound = dos.readByte();
					music = dos.readByte();
					controlPadState = dos.readByte();
					int k;
					for (k=0; k<26; k++) {
						unLockItems[k] = dos.readBoolean();
					}
					for (k=0; k<=1; k++) {
						unLockItemsLink[k] = dos.readByte();
					}
					loadBugFixed = dos.readBoolean();
					version = dos.readByte();
					attackOnLeft = dos.readBoolean();
					userName = dos.readUTF();
					HSRanking = dos.readInt();
					for (k=0;k<3;k++) {
						for (int x=0; x<8; x++) {
							if (x==0) {
								levelScoreList[k][8]=dos.readInt();
							} else {
								levelScoreList[k][x]=dos.readInt();
							}
						}
					}
					gen.autoPostScore = dos.readByte();
					autoLoadScore = dos.readByte();
					magicPosIdx = dos.readByte();
					buttonTranspLev = dos.readByte();
					sfx.unlocked = dos.readByte();
					analytics = dos.readByte();
					totalCredit = dos.readInt();
					sessions = dos.readInt();
				} else if (gameMode==6) {
					hc.lastPlayedDate = dos.readLong();
				} else if (gameMode == 4) {
					if (inApp!=null) {
						for (int k=0;k<inApp.purchasedIDs.length;k++) {
							inApp.purchasedIDs[k]=dos.readInt();
						}
					}
				} else if (gameMode==5) {
					sfx.salePercent0 = dos.readByte();
					sfx.salePercent1 = dos.readByte();
					
					// The item indices are read before the cost loop so that getStoreLoadOrder
					// maps costs through the loaded indices, not the previous ones.
					sfx.S_TornadoKick = dos.readByte();
					sfx.S_FlamingKnives = dos.readByte();
					sfx.S_ShadowofDeath = dos.readByte();
					sfx.S_DragonAttack = dos.readByte();
					sfx.S_GreenFist = dos.readByte();

					sfx.S_Invincible = dos.readByte();
					sfx.S_DoubleJump = dos.readByte();
					sfx.S_MaxHP = dos.readByte();
					sfx.S_HPby2 = dos.readByte();

					sfx.S_MaxMP = dos.readByte();
					sfx.S_MPby4 = dos.readByte();

					sfx.S_NinjaStarAngle = dos.readByte();
					sfx.S_NinjaStars = dos.readByte();
					sfx.S_HitTime = dos.readByte();
					sfx.S_NinjaStarSpeed = dos.readByte();
					sfx.S_NinjaTriStars = dos.readByte();
					sfx.S_Revive = dos.readByte();	
					for (i=0; i<17; i++) {
						byte storeIdx = getStoreLoadOrder(i);
						sfx.setStoreItemCost(storeIdx, dos.readShort()); 
					} //read store item costs
				} else {
					curLevel = dos.readByte();
					difficulty = dos.readByte();
					int k;
					for (k=0; k<14; k++) {
						byte storeIdx = getStoreLoadOrder(k);
						if (store[storeIdx]!=null) {
							store[storeIdx].purchased = dos.readBoolean();
							if (store[storeIdx].level!=-128) {
								if (storeIdx!=sfx.S_NinjaStarAngle) {
									store[storeIdx].level = dos.readShort(); 
								}
							}
							dos.readInt(); //saved cost is skipped
						}
					}
					userMP = dos.readInt();
					userCash = dos.readInt();

					screenMps.clear();
					for (k=0; k<6; k++) {
						byte val = dos.readByte();
						if (val==-1) {
							//no item saved
						} else {
							// An ID with no match in magicListMps falls back to entry 0, so a
							// saved slot always becomes an item.
							int index = 0;
							for(int j=0;j<magicListMps.length;j++) {
								if (magicListMps[j]!=null) {
									if (magicListMps[j].ID==val) {
										index=j;
										break;
									}
								}
							}
							screenMps.add(magicListMps[index]);
						}
					}
					score = dos.readInt();
					// The check stops after score. curLevel, difficulty, store state, userMP,
					// userCash and screenMps have already been overwritten by this point.
					if (checkOnly==true) {
						bis.close();
						dos.close();
						return true;
					}
					userCheckPoint = dos.readShort();
					userDoubleJump = dos.readBoolean();
					ninjaStarCount = dos.readShort();
					magicBtn.show = dos.readBoolean();
					userHitInvinsibleTime = dos.readShort();
					userDeathCounter = dos.readShort();
					userCashCollected = dos.readShort();
					userMagicCollected = dos.readShort();
					userHealthCollected = dos.readShort();

					store[sfx.S_NinjaStarAngle].level = dos.readShort();				

					store[sfx.S_NinjaStarSpeed].purchased = dos.readBoolean(); 
					store[sfx.S_NinjaStarSpeed].level = dos.readShort(); 
					dos.readInt(); //saved cost is skipped
					starVelocity = dos.readByte();	
					multiStarCount = dos.readShort();	
					projectileType = dos.readByte();	
					dos.readBoolean(); //unused
					levelScore = dos.readInt();
					userCredit = dos.readInt();
					
					for (k=0; k<15; k++) {
						byte storeIdx = getStoreLoadOrder(k);
						store[storeIdx].locked = dos.readBoolean(); //load locked status
					}	
					
					facebookVar = dos.readByte();
					
					hc.revivalItem = dos.readShort();
					// -999 marks every revive tier as purchased.
					if (hc.revivalItem==-999) {
						store[sfx.S_ReviveInf].purchased=true;
						store[sfx.S_Revive50].purchased=true;
						store[sfx.S_Revive20].purchased=true;
						store[sfx.S_Revive].purchased=true;
					}
					
					for (k=0; k<17; k++) {
						byte storeIdx = getStoreLoadOrder(k);
						store[storeIdx].boughtCounter = dos.readShort();
					}
					hc.storeItemsLocked = dos.readBoolean();
				}
				bis.close();
				dos.close();
				//apply load info to objects
				setStarVelocity(starVelocity);
				setUserMagic();
				setUserCash();
				setUserStars();
				setUserMultiStars();
				return true;
			} else {
				return false;
			}
		} catch (Exception ex) {
			try {
				if (bis!=null) {
					bis.close();
				}
				if (dos!=null) {
					dos.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			ex.printStackTrace();	
			if (gameMode < 3) { //normal load
				if (curLevel==1 && !unLockItems[0]) { //no save games yet
					hc.storeItemsLocked = true;
				}
				setStarVelocity(starVelocity);
				setUserMagic();
				setUserCash();
				setUserStars();
				setUserMultiStars();
				if (store!=null) {
					// The star angle level is forced to at least 1, or to 2 when purchased.
					if (store[sfx.S_NinjaStarAngle].level < 1) {
						if (store[sfx.S_NinjaStarAngle].purchased) {
							store[sfx.S_NinjaStarAngle].level = 2;
						} else {
							store[sfx.S_NinjaStarAngle].level = 1;
						}
					}
				}
			}
			return true;
		}
	}

	Rect screen;

	AnimObj pauseMenu;

	/** Offset used for paintMagicIcons() */
	byte magicBoxOffset;

	/** Width of a magic box. Used for painting the icons */
	byte magicBoxSize;

	TouchArea keyLeft;

	TouchArea keyDownDrag, keyUpDrag;

	TouchArea keyDown, keyRight, keyUp, keyCenter;

	short width, height;

	byte SKHeight;

	short heightMinusSK;

	short padTouchY;

	short button2TopY;

	short button2WidthX;

	short buttonTopY;

	short userDeathHeight;

	short magicXtouch;

	short magicYtouch;

	short swordXtouch;

	short jumpXtouch;

	short jumpYTop;

	short swordYTop;

	Image joypadImg;

	Image shopBG;

	Image facebookImg;

	byte SND_WINGAME;

	Image MPScroll;

	short achieveY;

	Image achiveGool;

	Image arrowDown, arrowUp, arrowRight;

	Image StoreOk;

	Image StoreBack;

	Image StoreLeave;

	Image StoreBuy;

	Image StoreLogo;

	Image StoreYes;

	Image StoreNo;

	Image LD_Tips;

	Image LD_Buttons;

	Image LD_Items;

	Image dialogBox;

	Image dollar;

	Image ninjaStarImage;

	Image multiStarImage;

	Gob[] JFont;

	Gob[] fontOnryo;

	Gob[] fontDadEndo;

	Gob[] fontScoreMult;

	Gob[] moneyFont;

	Gob[] moneyLargeFont;

	Gob[] whiteFont;

	Gob[] storyFont;

	Gob[] storyFont1;

	Gob[] storyFont2;

	AnimObj shadowHand;

	/**
	 * Rebuilds the magic selection list and the whole store from scratch; magicListMps must
	 * already hold its six entries, as loadMenuResources sets them before calling this. The save
	 * to slot 5 is skipped only when NeedNotSave is true.
	 */
	synchronized void initStoreItems(boolean NeedNotSave)
	{

		screenMps.clear();
		for (int i = 0; i < 6; i++)
			screenMps.add(magicListMps[i]);
		// Selection restarts at the first entry, so userMPSelected takes the ID of
		// magicListMps[0].
		magicSelIdx = 0;
		ImgObject ii = (ImgObject) screenMps.get(magicSelIdx);
		userMPSelected = ii.ID;
		store = null;
		// Slots are indexed by the sfx.S_ constants; any of the 20 slots not assigned below stays
		// null.
		store = new StoreItems[20];
		// On difficulty 0 double jump costs 20 less than the listed price.
		if (difficulty == 0)
			store[sfx.S_DoubleJump] = new StoreItems(sfx.getStoreItemCost(
					sfx.S_DoubleJump) - 20, null, -128);
		else
			store[sfx.S_DoubleJump] = new StoreItems(sfx
					.getStoreItemCost(sfx.S_DoubleJump), null, -128);
		store[sfx.S_NinjaStarAngle] = new StoreItems(sfx
				.getStoreItemCost(sfx.S_NinjaStarAngle), null, 2);
		// On difficulties 0 and 1 the star angle upgrade starts as already owned.
		if (difficulty < 2)
			store[sfx.S_NinjaStarAngle].purchased = true;
		store[sfx.S_NinjaStarSpeed] = new StoreItems(sfx
				.getStoreItemCost(sfx.S_NinjaStarSpeed), null, 0);
		store[sfx.S_TornadoKick] = new StoreItems(1, sfx
				.getStoreItemCost(sfx.S_TornadoKick), magicListMps[0].img, 1);
		// magicListIndex links this store item to its entry in magicListMps.
		store[sfx.S_TornadoKick].magicListIndex = 0;
		store[sfx.S_FlamingKnives] = new StoreItems(1, sfx
				.getStoreItemCost(sfx.S_FlamingKnives), magicListMps[1].img, 1);
		store[sfx.S_FlamingKnives].magicListIndex = 1;
		store[sfx.S_ShadowofDeath] = new StoreItems(sfx
				.getStoreItemCost(sfx.S_ShadowofDeath), magicListMps[2].img, 1);
		store[sfx.S_ShadowofDeath].magicListIndex = 2;
		store[sfx.S_DragonAttack] = new StoreItems(sfx
				.getStoreItemCost(sfx.S_DragonAttack), magicListMps[3].img, 1);
		store[sfx.S_DragonAttack].magicListIndex = 3;
		store[sfx.S_GreenFist] = new StoreItems(1, sfx
				.getStoreItemCost(sfx.S_GreenFist), magicListMps[4].img, 1);
		store[sfx.S_GreenFist].magicListIndex = 4;
		store[sfx.S_Invincible] = new StoreItems(1, sfx
				.getStoreItemCost(sfx.S_Invincible), magicListMps[5].img, 1);
		store[sfx.S_Invincible].magicListIndex = 5;
		store[sfx.S_HitTime] = new StoreItems(1, sfx
				.getStoreItemCost(sfx.S_HitTime), null, -128);

		store[sfx.S_HPby2] = new StoreItems(sfx.getStoreItemCost(sfx.S_HPby2),
				null, 2);
		store[sfx.S_MPby4] = new StoreItems(1, sfx.getStoreItemCost(sfx.S_MPby4),
				null, 4);
		store[sfx.S_NinjaStars] = new StoreItems(sfx
				.getStoreItemCost(sfx.S_NinjaStars), null, -128);
		store[sfx.S_MaxHP] = new StoreItems(1, sfx.getStoreItemCost(sfx.S_MaxHP),
				null, 15);
		store[sfx.S_MaxMP] = new StoreItems(1, sfx.getStoreItemCost(sfx.S_MaxMP),
				null, 25);
		store[sfx.S_NinjaTriStars] = new StoreItems(1, sfx
				.getStoreItemCost(sfx.S_NinjaTriStars), null, -128);
		store[sfx.S_Revive] = new StoreItems(1, sfx.getStoreItemCost(sfx.S_Revive),
				null, -128);
		store[sfx.S_Revive20] = new StoreItems(1, sfx
				.getStoreItemCost(sfx.S_Revive20), null, -128);
		store[sfx.S_Revive50] = new StoreItems(1, sfx
				.getStoreItemCost(sfx.S_Revive50), null, -128);
		store[sfx.S_ReviveInf] = new StoreItems(1, sfx
				.getStoreItemCost(sfx.S_ReviveInf), null, -128);
		hc.loadStoreText();
		if (!NeedNotSave)
			saveGame(5);
	}

	private void loadMenuResources() {
		// Derived from the screen size; for example, at 480x320 buttonTopY is 270, button2TopY
		// 225, padTouchY -224 and userDeathHeight 440.
		screen = new Rect(0, 0, width + 2, height + 50);
		userDeathHeight = (short) (height + 120);
		buttonTopY = (short) (height - 50);
		heightMinusSK = (short) (height - SKHeight);
		padTouchY = (short) -(height - 96);
		button2TopY = (short) (buttonTopY - 45);
		button2WidthX = (short) (width - 85);
		int i;
		// Unlock flags are cleared before loading so that only saved data can set them.
		for (i = 0; i < unLockItems.length; i++)
			unLockItems[i] = false;
		loadGame(5, false);
		loadGame(3, false);
		sfx.loadServerData();
		setTiming();
		achieveY = (short) (height + 5);
		pauseArr = new TouchArea[8];
		// These five areas stack without gaps: 10-55, 55-94, 94-128, 128-159 and 159-199.
		pauseArr[0] = new TouchArea(width / 2 - 50, 10, 100, 45, (byte) 15);
		pauseArr[1] = new TouchArea(width / 2 - 50, 55, 100, 39, (byte) 21);
		pauseArr[2] = new TouchArea(width / 2 - 40, 94, 80, 34, (byte) 19);
		pauseArr[3] = new TouchArea(width / 2 - 30, 128, 60, 31, (byte) 20);
		pauseArr[4] = new TouchArea(width / 2 - 50, 159, 100, 40, (byte) 18);
		pauseArr[5] = (new TouchArea(0, buttonTopY, 50, 50, (byte) 27));
		pauseArr[6] = (new TouchArea(width - 50, buttonTopY, 50, 50,
				(byte) 29));
		pauseArr[7] = new TouchArea(width - 80, height / 2 - 10, 80, 70,
				(byte) 22);
		int w = 100;
		int h = 40;
		int x = width / 2 - w / 2;
		optionArr = new TouchArea[10];
		optionArr[0] = new TouchArea(0, height - 40, 50, 40, (byte) 15);
		optionArr[1] = new TouchArea(width / 2 - w - 20, 50, w, h, (byte) 17);
		optionArr[2] = new TouchArea(width / 2 + 20, 50, w, h, (byte) 18);
		w = 240;
		h = 40;
		x = width / 2 - w / 2;
		// From here the option rows are spaced 40 px apart, from y 90 to 290.
		optionArr[3] = new TouchArea(x, 90, 300, h, (byte) 19);
		optionArr[4] = new TouchArea(x, 130, 300, h, (byte) 20);
		optionArr[5] = new TouchArea(x, 170, w, h, (byte) 21);
		optionArr[6] = new TouchArea(x, 210, w, h, (byte) 22);
		optionArr[7] = new TouchArea(x, 250, w, h, (byte) 23);
		optionArr[8] = new TouchArea(x, 290, w, h, (byte) 24);
		optionArr[9] = new TouchArea(width - 65, height / 2 + 10, 70, 60,
				(byte) 25);
		joypadImg = Resources.getImage(18454);
		shopBG = Resources.getImage(18458);
		facebookImg = Resources.getImage(18450);
		hc.smallLock = Resources.getImage(18460);
		hc.hitTimeImg = Resources.getImage(18452);
		hc.DjumpImg = Resources.getImage(18449);
		hc.MiniEndo = new AnimObj(0, 0, 0, 2,
				18436, 18432,
				0, (byte) -128, NinjaCanvas.this);
		hc.reviveImg = Resources.getImage(2125);
		hc.infinityImg = Resources.getImage(18453);
		hc.unlockGame = Resources.getImage(2132);
		achiveGool = Resources.getImage(2110);
		arrowDown = Resources.getImage(2072);
		arrowUp = Resources.getImage(2074);
		arrowRight = Resources.getImage(2073);
		dialogBox = Resources.getImage(2076);
		// Only Android overrides the win sound id.
		if (gen.isAndroid)
			SND_WINGAME = 46;
		Gob[] gobsMenu2;
		// The Chinese branch takes fontOnryo and fontDadEndo from the first two menu gobs and
		// leaves JFont, whiteFont and the story fonts unloaded.
		if (sfx.isChinese()) {
			hc.freeCredits = Resources.getImage(2093);
			StoreOk = Resources.getImage(2091);
			StoreBack = Resources.getImage(2087);
			StoreLeave = Resources.getImage(2089);
			StoreBuy = Resources.getImage(2088);
			StoreLogo = Resources.getImage(2086);
			StoreYes = Resources.getImage(2092);
			StoreNo = Resources.getImage(2090);
			LD_Tips = Resources.getImage(2099);
			LD_Buttons = Resources.getImage(2085);
			LD_Items = Resources.getImage(2098);
			gobsMenu2 = Resources
					.getGobs(2056);
			pauseMenu = new AnimObj(width / 2, 0, 0, 0,
					2057,
					2050, 0, (byte) -128,
					NinjaCanvas.this);

			fontOnryo = new Gob[1];
			fontDadEndo = new Gob[1];
			fontOnryo[0] = gobsMenu2[0];
			fontDadEndo[0] = gobsMenu2[1];

		} else {
			hc.freeCredits = Resources.getImage(2109);
			hc.smallLock = Resources
					.getImage(18460);
			hc.hitTimeImg = Resources
					.getImage(18452);
			hc.DjumpImg = Resources
					.getImage(18449);
			hc.MiniEndo = new AnimObj(
					0,
					0,
					0,
					2,
					18436,
					18432,
					0, (byte) -128, NinjaCanvas.this);

			StoreOk = Resources.getImage(2107);
			StoreBack = Resources.getImage(2103);
			StoreLeave = Resources.getImage(2105);
			StoreBuy = Resources.getImage(2104);
			StoreLogo = Resources.getImage(2102);
			StoreYes = Resources.getImage(2108);
			StoreNo = Resources.getImage(2106);
			LD_Tips = Resources.getImage(2124);
			LD_Buttons = Resources.getImage(2081);
			LD_Items = Resources.getImage(2123);
			JFont = Resources.getGobs(2059);
			whiteFont = Resources.getGobs(2071);
			storyFont = Resources.getGobs(2066);
			storyFont1 = Resources.getGobs(2068);
			storyFont2 = Resources.getGobs(2067);
			fontOnryo = Resources.getGobs(2070);
			fontDadEndo = Resources.getGobs(2069);
			gobsMenu2 = Resources
					.getGobs(2060);
			pauseMenu = new AnimObj(width / 2, 0, 0, 0,
					2064,
					2053, 0, (byte) -128,
					NinjaCanvas.this);
		}
		fontScoreMult = Resources.getGobs(2065);
		moneyFont = Resources.getGobs(2062);
		moneyLargeFont = Resources.getGobs(2063);

		// Boxes grow with extra width past 480; at width 800 the size is 93 and the offset 26. The
		// byte cast holds the size only up to width 1011.
		magicBoxSize = (byte) (((width - 480) / 6) + 40);
		magicBoxOffset = (byte) ((width - 480) / 12);

		// Entries sit 40 px apart, leftward from the right edge.
		magicListMps[0] = new ImgObject(gobsMenu2[0], width - 1, 0, 0, (byte) 102);

		magicListMps[1] = new ImgObject(gobsMenu2[1], width - 41, 0, 0, (byte) 101);

		magicListMps[2] = new ImgObject(gobsMenu2[2], width - 81, 0, 0, (byte) 103);

		magicListMps[3] = new ImgObject(gobsMenu2[3], width - 121, 0, 0, (byte) 104);

		magicListMps[4] = new ImgObject(gobsMenu2[4], width - 161, 0, 0, (byte) 105);

		magicListMps[5] = new ImgObject(gobsMenu2[5], width - 201, 0, 0, (byte) 106);

		magicListMps[0].img3 = Gob.createFromImage(Resources
				.getImage(2083), 0);
		magicListMps[1].img3 = Gob.createFromImage(Resources
				.getImage(2079), 0);
		magicListMps[2].img3 = Gob.createFromImage(Resources
				.getImage(2082), 0);
		magicListMps[3].img3 = Gob.createFromImage(Resources
				.getImage(2078), 0);
		magicListMps[4].img3 = Gob.createFromImage(Resources
				.getImage(2080), 0);
		magicListMps[5].img3 = Gob.createFromImage(Resources
				.getImage(2077), 0);

		// gobsMenu2 needs at least 15 gobs, since indexes 8 to 14 are read. img3 becomes an alpha
		// gob here so setButtonTransparency can fade it.
		for (i = 0; i < 6; i++) {
			magicListMps[i].img2 = gobsMenu2[i + 8];
			magicListMps[i].img3 = magicListMps[i].img3.createAlphaGob();
		}

		pad = getAnimPlayer(2055,
				2049, 8);
		// Alpha copies of the pad gobs let pad frame 1 be drawn at alpha 50 while the rest use
		// 100.
		Gob[] spr = new Gob[pad.getGobs().length];
		for (i = 0; i < spr.length; i++) {
			spr[i] = pad.getGobs()[i].createAlphaGob();
			spr[i].setAlphaLevel(100);
		}
		spr[1].setAlphaLevel(50);
		pad.getAnimSet().setGobs(spr);
		pad.x = (short) pad.getWidth(0);
		padBottomY = height - 144;
		// The pad is a 144x144 square split into 48 px cells. keyRight reaches 20 px past the
		// square, keyCenter shares code 5 with keyRight, and both drag areas use code 6.
		// setControlPad keeps these y offsets of 0, 48 and 96.
		keyUp = new TouchArea(0, padBottomY, 144, 48, (byte) 1);
		keyDown = new TouchArea(0, padBottomY + 96, 144, 48, (byte) 6);
		keyLeft = new TouchArea(0, padBottomY, 48, 144, (byte) 2);
		keyRight = new TouchArea(96, padBottomY, 68, 144, (byte) 5);
		keyCenter = new TouchArea(48, padBottomY + 48, 48, 48, (byte) 5);
		keyDownDrag = new TouchArea(48, padBottomY + 96, 48, 48, (byte) 6);
		keyUpDrag = new TouchArea(48, padBottomY, 48, 48, (byte) 6);
		// The sword and jump buttons become alpha gobs so their transparency can change; magicBtn
		// stays as loaded.
		swordBtn = new ImgObject(gobsMenu2[6], width - 70, height - 40, 0);
		swordBtn.img = swordBtn.img.createAlphaGob();
		jumpBtn = new ImgObject(gobsMenu2[14], width - 160, height - 40, 0);
		jumpBtn.img = jumpBtn.img.createAlphaGob();
		magicBtn = new ImgObject(gobsMenu2[6], width - 250, height - 40, 0);
		pause = new ImgObject(gobsMenu2[7], 0, 0, 0);
		heartAnim = getAnimPlayer(2058,
				2051, 10);
		heartAnim.x = 20;
		MPScroll = Resources.getImage(2119);
		dollar = Resources.getImage(2101);
		ninjaStarImage = Resources
				.getImage(2121);
		multiStarImage = Resources
				.getImage(2120);
		shadowHand = addRuntimeEnemy(0, 0, 2061,
				2052, 38, 0, 0, (byte) -128);
		magicInvincibleAnim[0] = getAnimPlayer(2061,
				2052, 56);
		magicInvincibleAnim[1] = getAnimPlayer(2061,
				2052, 55);
		magicInvincibleAnim[2] = getAnimPlayer(2061,
				2052, 54);
		// These calls need the button rows, the buttons and magicListMps created above, so they
		// must stay after them.
		setJumpAttackPos();
		setMagicPos();
		setButtonTransparency();
		initStoreItems(true);

		// The session count is raised before saveGame(3) stores it.
		sessions++;
		loadMainMenuItems();
		if (!sfx.interupt)
			hc.checkCreditGiveaway();
		saveGame(3);
		setState((byte) -1);
		// Runs last because every resource above has been read from the pack.
		Resources.deactivatePack();
	}

	/**
	 * Swaps the sword and jump columns (width-160 and width-70) and their rows. Each touch area
	 * starts 15 px left of its image, and each image sits 10 px below its touch top.
	 */
	void setJumpAttackPos() {
		if (attackOnLeft) {
			swordBtn.x = (short) (width - 160);
			jumpBtn.x = (short) (width - 70);
			jumpXtouch = (short) (jumpBtn.x - 15);
			swordXtouch = (short) (swordBtn.x - 15);
			jumpYTop = button2TopY;
			swordYTop = buttonTopY;
		} else {
			swordBtn.x = (short) (width - 70);
			jumpBtn.x = (short) (width - 160);
			jumpXtouch = (short) (jumpBtn.x - 15);
			swordXtouch = (short) (swordBtn.x - 15);
			swordYTop = button2TopY;
			jumpYTop = buttonTopY;
		}
		swordBtn.y = (short) (swordYTop + 10);
		jumpBtn.y = (short) (jumpYTop + 10);
	}

	void setMagicPos() {
		// Positions 0 to 2 share the bottom button row, moving 20 px further left per step.
		// Positions 3 and 4 sit at the right edge, with the image 10 px right of the touch x. Any
		// other value keeps the old x and only updates y.
		if (magicPosIdx == 0) {
			magicXtouch = (short) (width - 250);
			magicYtouch = buttonTopY;
			magicBtn.x = magicXtouch;
		} else if (magicPosIdx == 1) {
			magicXtouch = (short) (width - 270);
			magicYtouch = buttonTopY;
			magicBtn.x = magicXtouch;
		} else if (magicPosIdx == 2) {
			magicXtouch = (short) (width - 290);
			magicYtouch = buttonTopY;
			magicBtn.x = magicXtouch;
		} else if (magicPosIdx == 3) {
			magicXtouch = (short) (width - 80);
			magicYtouch = 130;
			magicBtn.x = (short) (magicXtouch + 10);
		} else if (magicPosIdx == 4) {
			magicXtouch = (short) (width - 80);
			magicYtouch = 160;
			magicBtn.x = (short) (magicXtouch + 10);
		}
		magicBtn.y = (short) (magicYtouch + 10);
	}

	void setButtonTransparency() {
		// Levels 0 to 4 map to alpha values 255, 200, 150, 100 and 60; any other level leaves
		// alpha at 0.
		short alphaC = 0;
		if (buttonTranspLev == 0)
			alphaC = 255;
		else if (buttonTranspLev == 1)
			alphaC = 200;
		else if (buttonTranspLev == 2)
			alphaC = 150;
		else if (buttonTranspLev == 3)
			alphaC = 100;
		else if (buttonTranspLev == 4)
			alphaC = 60;
		for (int i = 0; i < 6; i++)
			magicListMps[i].img3.setAlphaLevel(alphaC);
		swordBtn.img.setAlphaLevel(alphaC);
		jumpBtn.img.setAlphaLevel(alphaC);
	
	}

	void setControlPad(int posY, boolean playVoice) {
		// The last requested position is kept while the game is not paused.
		if (!pauseGame)
			padPositionAuto = posY;
		// The pad only moves when controlPadState is 0, while paused, or in state -5.
		if (controlPadState == 0 || pauseGame || gameState == -5) {
			pad.y = (short) posY;
			keyUp.y = posY;
			keyDown.y = posY + 96;
			keyLeft.y = posY;
			keyRight.y = posY;
			keyCenter.y = posY + 48;
			keyDownDrag.y = posY + 96;
			keyUpDrag.y = posY;
		}
	}

	/**
	 * Loads the gobs of RP_GOB through a filter and sets them on the anim set:
	 * a hue change by HueValue, or, for -1, a grey filter with value 150.
	 */
	AnimSet changeGobColor(int HueValue, int RP_GOB, int RP_ANIM) {
		AnimSet as = getAnimSet(RP_GOB, RP_ANIM);
		Gob s[];
		if (HueValue == -1)
			s = Resources.getGobsFiltered(RP_GOB, new Filter(
					Filter.METHOD_MAKE_GREY, 150));
		else
			s = Resources.getGobsFiltered(RP_GOB, new Filter(
					Filter.METHOD_CHANGE_HUE, HueValue));
		as.setGobs(s);
		return as;
	}

Image MenuLock;
Image heyZapImg;
Image MenuMisc;
Image MenuImg4;
Image menuBG;
	
  short userXPosScroll;
  
short checkPointCounter;
byte checkPointDeaths;
byte keyMode;

AbstractLevel level;

int xLayer1, yLayer1;//stores the layer scroll positions
int xLayer2, yLayer2;
int xLayer4, yLayer4;

/**
 * Map objects
 */
AnimObj[] objMap;

short lastUserYStand;//player in air if this is not -1

Frame colFrame;

AnimObj userCar;
AnimObj introWolf;
AnimObj introZombie;

AnimObj user;

AnimObj dialogAnim;

boolean facebookSupported;

byte scoreMultVal;
short scoreMultPosX;
short scoreMultTimer;
AnimObj ember;

short SND_endsHere;
short voiceStartAt;

short pauseCounter;
Image storeUpgrade;

Image creditCard;
Image creditCard2;
Image creditCard3;

byte bossCollisions;

Image get3revives;

IntHashtable AnimSetList;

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

	byte[] loadedLevels;
	byte[] loadedDiffs;
	
	int textLinesPerPage;
	
	//animations, gobs
	AnimObj introSkel, introHair;
	AnimObj menuAnim, menuAnim2, menuItems;
	
	/***************************************************************************************/
	
	void initLoadGameAnimation(){
		animVec.clear();
		animPlatformFrontVec.clear();

		 userCar = createElement(-100, height - 30, 12294, 12290, 0, 0, 6, (byte)0x80);
		 // The previous user object is moved to x = -50 before user is repointed to the new car.
		 if(user != null){
			 user.pl.x = -50;
		 }
		 user = userCar;
		 addRuntimeEnemy(-250, 90, 12295, 12291, 0, 2, 5, (byte)0x80);
		 addRuntimeEnemy(1350, 70, 12295, 12291, 0, 0, 5, (byte)0x80);
		 addRuntimeEnemy(2250, 90, 12295, 12291, 0, 0, 5, (byte)0x80);

		 introHair = addRuntimeEnemy(900, height - 80, 6152, 6146, 1, 0, 5, (byte)0x80);
		 addRuntimeEnemy(-290, height - 70, 12292, 12288, 1, 2, 5, (byte)0x80);
		 addRuntimeEnemy(855, height - 65, 6155, 6149, 0, 0, 5, (byte)0x80);
		 introSkel = addRuntimeEnemy(500, height - 30, 6153, 6147, 17, 0, 3, (byte)0x80);
		 introSkel.state = 0;

		 addRuntimeEnemy(-400, height - 255, 14346, 14340, 0, 0, 5, (byte)0x80);
		 addRuntimeEnemy(width + 60, height - 115, 14347, 14341, 0, 2, 5, (byte)0x80);
		 addRuntimeEnemy(-60, height - 95, 14345, 14339, 0, 0, 5, (byte)0x80);

		 menuMisc = 1.0f;
	}

	void loadMainMenuItems(){
		textLinesPerPage = 15;
		SND_endsHere = 133;

	   // Media is freed before the 14 sound slots and effects are allocated again.
	   mediaManager.freeMedia(-1);
	    
		loadGameMusic(23552);
		if(!sfx.interupt){
			playGameMusic();
		}
		
		// This maps ids SND_endsHere..SND_endsHere+13 (133..146) to resources 31755..31768.
		for(int i=0;i<14;i++){
			mediaManager.allocateMedia(SND_endsHere + i, i + 31755, 1, 0);
		}
		
		loadIntroSfx();
		loadSfx(126, 34830, 1);	
		loadSfx(104, 34816, 1);	
		loadSfx(54, 34817, 1);	
		loadSfx(117, 34837, 1);	
		loadSfx(127, 34832, 1);	
		loadSfx(8, 34822, 1);	
		loadSfx(43, 35863, 1);	
		loadSfx(42, 35861, 1);	
			
	   userMPShadow = null;
	   userMPDemonFist = null;
		
		hc.GCImg = Resources.getImage(1046);
		hc.feintImg =Resources.getImage(1057);

		if(sfx.isChinese()){
			buttonL = Resources.getImage(1040);
			buttonR = Resources.getImage(1045);
			MenuImg = Resources.getImage(1037);
			MenuImg2 = Resources.getImage(1041);
			buttonNext =Resources.getImage(1042);
			MenuImg4 = Resources.getImage(1044);
			menuItems = new AnimObj(0, 0, 0, 0, 1028, 1024, 0, (byte)0x80, this); 
			heyZapImg = Resources.getImage(1035);
		}else{
			buttonL = Resources.getImage(1058);
			buttonR = Resources.getImage(1064);
			MenuImg = Resources.getImage(1053);
			MenuImg2 = Resources.getImage(1059);
			buttonNext =Resources.getImage(1060);
			MenuImg4 = Resources.getImage(1062);
			menuItems = new AnimObj(0, 0, 0, 0, 1030, 1026, 0, (byte)0x80, this); 
			heyZapImg = Resources.getImage(1050);
		}
		
		MenuMisc = Resources.getImage(1033);
		MenuLock = Resources.getImage(1054);
		MenuImg3 = Resources.getImage(1034);

		// If the background fails to load, this is reported and loading goes on, so menuBG keeps
		// its earlier value.
		try{
			menuBG = Resources.getImage(5139);
		}catch(Exception e){
			eventMore("exceptionMenuBG",sfx.getDeviceName());
			e.printStackTrace();
		}	
		try{
			menuAnim2 = new AnimObj(0, 0, 0, 0, 12293, 12289, 0, (byte)0x80, this); 			

			userCar = createElement(-100, height - 30, 12294, 12290, 0, 0, 6, (byte)0x80);
			addRuntimeEnemy(-250, 90, 12295, 12291, 0, 2, 5, (byte)0x80);
			addRuntimeEnemy(1650, 80, 12295, 12291, 0, 0, 5, (byte)0x80);
			addRuntimeEnemy(3250, 90, 12295, 12291, 0, 0, 5, (byte)0x80);

			addRuntimeEnemy(-290, height - 70, 12292, 12288, 1, 2, 5, (byte)0x80);
			addRuntimeEnemy(855, height - 65, 6155, 6149, 0, 0, 5, (byte)0x80);
			introHair = addRuntimeEnemy(1060, height - 35, 6152, 6146, 1, 0, 5, (byte)0x80);
			introSkel = addRuntimeEnemy(500, height - 30, 6153, 6147, 17, 0, 3, (byte)0x80);			

			addRuntimeEnemy(-400, height - 255, 14346, 14340, 0, 0, 5, (byte)0x80);
			addRuntimeEnemy(width + 60, height - 115, 14347, 14341, 0, 2, 5, (byte)0x80);
			addRuntimeEnemy(-60, height - 95, 14345, 14339, 0, 0, 5, (byte)0x80);
					
		}catch(Exception e){
			eventMore("exceptionLoadBG",sfx.getDeviceName());
			e.printStackTrace();
		}	
		
		// reuse the already loaded main menu animation if present
		if(menuAnim !=null && menuAnim.anim_link == 5122){
			menuAnim.pl.setAnimIndex( 1);
		}else{
			// The players are filled in the order 0, 3, 2, 1, 5, 4.
			hc.mainMenu = new AnimPlayer[6];
			
			if(sfx.isChinese()){
				hc.mainMenu[0] = getAnimPlayer(5123, 5120, 0);
				hc.mainMenu[1] = getAnimPlayer(5123, 5120, 3);
				hc.mainMenu[2] = getAnimPlayer(5123, 5120, 2);
				hc.mainMenu[3] = getAnimPlayer(5123, 5120, 1);
				hc.mainMenu[4] = getAnimPlayer(5123, 5120, 5);			
				hc.mainMenu[5] = getAnimPlayer(5123, 5120, 4);
			}else{
				hc.mainMenu[0] = getAnimPlayer(5124, 5121, 0);
				hc.mainMenu[1] = getAnimPlayer(5124, 5121, 3);
				hc.mainMenu[2] = getAnimPlayer(5124, 5121, 2);
				hc.mainMenu[3] = getAnimPlayer(5124, 5121, 1);
				hc.mainMenu[4] = getAnimPlayer(5124, 5121, 5);			
				hc.mainMenu[5] = getAnimPlayer(5124, 5121, 4);
			}			
			try{
				menuAnim = new  AnimObj(0, 0, 0, 0, 5125, 5122, 0, (byte)0x80, this);
				CheckAndCreateAlphaGob(menuAnim, 17);
			}catch(Exception e){
				eventMore("exception",sfx.getDeviceName());
				e.printStackTrace();
			}
		}
		
		// menuAnim is null here if its first construction threw. This needs a gob at index 17.
		if(menuAnim != null){
			menuAnim.pl.getGobs()[17].setAlphaLevel(255);
		}

		loadGameData();
		// This clears animVec and animPlatformFrontVec and creates userCar, introHair and
		// introSkel again, so the scene built in the try block above is replaced by this call's
		// layout.
		initLoadGameAnimation();
	}

	//=========================================================================================================
	void loadGameData() {
		int size = 0;
		int i;	
		for(i=0; i<3; i++){
			if(loadGame(i, false)){
				
				// highScore only ever rises, to the best score among the loaded slots.
				if(highScore < score){
					highScore = score;
				}
				
				loadedLevels[i] = curLevel;
				loadedDiffs[i] = difficulty;
				
			}else{
				// Only the level is reset for an empty slot. loadedDiffs[i] keeps its previous
				// value.
				loadedLevels[i] = 0; // empty slot
			}
			
			// move the slot's credit into the total credit
			if((userCredit != 0) && (!gen.isAndroid)){
				size += userCredit;
				totalCredit = size;
				// The total is saved to slot 3 before the slot's own credit is cleared and saved.
				saveGame(3);
				userCredit = 0;
				saveGame(i);
			}
		}
	}

	void resetJoyPadStates() {
		// This checks joystick states 0 to 7.
		for(int i = 0; i < 8; i++){
			sfx.checkJoyState(i);
		}
	}

	//
	WrappedText textwrap;
	/** Stores the last touched Y value */
	int pressedY;

	boolean isNewGame;

	float menuMisc, menuMisc2;

	short menuIndex, menuIndex2, menuCounter, menuMisc3;
	short menuSelIndex;
	int menuIntMisc;

	WrappedText[] wrapArr;

	byte prevState;
	// images
	Image menuTitle, MenuImg, MenuImg2, MenuImg3, slotButton;
	Image buttonNext, buttonL, buttonR;

	/**
	 * Array for handling touchscreen input
	 */
	TouchArea[] touchArr;

	int textIndex;
	short textLinesTotal;
	int pointerDragdy, pointerDragdy_add;

	Player introVideo;

	/**
	 * Saves the current state as prevState, resets the shared per-state data, then builds touch
	 * areas, images and animations for the new state. touchArr is cleared first, so a state whose
	 * case builds none (44, 27, 43, 40, 42) leaves it null.
	 */
	void setState(byte state) {
		sfx.paintNow(true);
		prevState = gameState;
		gameState = state;
		fontSetSystemFont(1);
		touchArr = null;
		resetJoyPadStates();

		// Entering state 40 keeps userHitCounter and standState as they were; every other state
		// resets both.
		if (gameState != 40) {
			userHitCounter = 0;
			standState = true;
		}
		switch (gameState) {
		case 15: {
			this.textwrap.reset();
			loadGameMusic(56320);
			playGameMusic();
			if (sfx.isChinese())
				buttonL = Resources.getImage(1043);
			else
				buttonL = Resources.getImage(54272);
			buttonR = buttonNext;
			hc.loadCustSceneText(gameState);

			touchArr = new TouchArea[3];
			touchArr[0] = new TouchArea(width - 60, height - 40, 60, 40, (byte) 8);
			touchArr[1] = new TouchArea(0, 0, 40, 40, (byte) 15);
			touchArr[2] = new TouchArea(0, height - 40, 40, 40, (byte) 27);

			// place the mini Endo beside the user, mirrored when the user is on the right half
			int tempX;
			byte horizMirror = 0;
			// For example, with width 480 and the user at x 300, Endo goes to x 225 with
			// transformation 2; with the user at x 200 it goes to x 275 unmirrored. The sum is
			// cast to short.
			if (user.pl.x > width / 2) {
				tempX = -75;
				horizMirror = 2;
			} else
				tempX = 75;
			menuAnim = hc.MiniEndo;
			menuAnim.pl.setAnimIndex(2);
			menuAnim.pl.x = (short) (user.pl.x + tempX);
			menuAnim.pl.y = (short) (height - 40);
			menuAnim.pl.transformation = horizMirror;

			menuItems = new AnimObj(user.pl.x, height - 40, horizMirror, 1, 22529, 22528, 0, (byte) -128, this);
			// The alpha gob must exist before getGobs()[11] is indexed on the next line.
			CheckAndCreateAlphaGob(menuItems, 11);
			menuItems.pl.getGobs()[11].setAlphaLevel(0);
			menuSelIndex = 0;
			menuCounter = 0;
			menuMisc = 0.000001f;
			playSfx(59);
			break;
		}
		case 44:
			hc.setRevive();
			break;
		case -1:
			hc.creditAwarded = 0;
			menuCounter = 1000;
			touchArr = new TouchArea[1];
			touchArr[0] = new TouchArea(0, 0, width, height, (byte) 8);
			hc.showAd(0, 0);
			break;
		case 0:
			hc.creditAwarded = 0;
			hc.showAd(0, 0, 1);
			touchArr = new TouchArea[12];

			// Only the x of the six menu areas scales by XscreenOffset, truncated by the int cast.
			// For example, an offset of 1.5 puts the columns at x 150 and 382; y stays fixed.
			touchArr[0] = new TouchArea((int) (100 * XscreenOffset), 130, 145, 45, (byte) 17);
			touchArr[1] = new TouchArea((int) (100 * XscreenOffset), 175, 145, 50, (byte) 18);
			touchArr[2] = new TouchArea((int) (100 * XscreenOffset), 225, 145, 50, (byte) 19);

			touchArr[3] = new TouchArea((int) (255 * XscreenOffset), 130, 120, 45, (byte) 20);
			touchArr[4] = new TouchArea((int) (255 * XscreenOffset), 175, 120, 50, (byte) 21);
			touchArr[5] = new TouchArea((int) (255 * XscreenOffset), 225, 125, 50, (byte) 22);

			touchArr[6] = new TouchArea(0, height - 50, 100, 50, (byte) 15);
			touchArr[7] = new TouchArea(width - 90, height - 50, 90, 50, (byte) 8);

			touchArr[8] = new TouchArea(width - 70, height / 2 + 50, 70, 50, (byte) 23);
			touchArr[9] = new TouchArea(width - 120, height / 2 - 10, 120, 55, (byte) 24);

			touchArr[10] = new TouchArea(width - 70, 70, 70, 70, (byte) 25);
			touchArr[11] = new TouchArea(width - 70, 10, 70, 60, (byte) 29);

			// touch state
			this.textwrap.reset();
			menuIntMisc = 0;
			menuMisc = 0;
			menuMisc3 = 0;
			menuIndex = width;
			menuSelIndex = -1;
			menuCounter = 0;
			// menuAnim may still be null on the first entry. Its gob 17 takes its alpha from
			// menuCounter, which was just zeroed.
			if (menuAnim != null) {
				menuAnim.pl.setAnimIndex(1);
				menuAnim.pl.getGobs()[17].setAlphaLevel(menuCounter);
			}
			userCheckPoint = 0;
			hc.fontSetBitmapFont(null, JFont);
			menuIndex2 = 70;
			// A new client each visit loads the top-ten ticker afresh (menuMisc3 -2, or -3 if none).
			hs = new HighScoreCL(this, 0);
			if (autoLoadScore == 1)
				hs.getTopScores();
			break;
		case -3:
			hc.creditAwarded = 0;
			pointerDragdy = 0;
			hc.dragMode = false;
			hc.pointerDragdx = 0;

			if (menuAnim != null) {
				menuAnim.pl.setAnimIndex(3);
			}
			setMenuLoadKeys();
			menuSelIndex = -1;
			menuCounter = 0;
			menuMisc2 = 1;
			menuIndex = 0;
			break;
		case -4:
			setStateOption();
			break;
		case -5: {
			// Twelve new WrappedText objects replace any from an earlier visit.
			wrapArr = new WrappedText[12];
			for (int i = 0; i < wrapArr.length; i++) {
				wrapArr[i] = new WrappedText(this);
			}
			menuIndex = 0;
			menuSelIndex = 0;
			menuCounter = 8;
			menuIntMisc = 8;
			if (sfx.isChinese())
				menuTitle = Resources.getImage(5129);
			else
				menuTitle = Resources.getImage(5134);
			touchArr = new TouchArea[1];
			touchArr[0] = new TouchArea(0, height - 40, 50, 40, (byte) 15);
			pointerDragdy = 0;
			pointerDragdy_add = 0;
			textIndex = 0;
			textLinesTotal = 30;
			// Clearing first keeps repeated visits from piling up entries. The order of the adds
			// is the order of the list.
			helpVec.clear();
			AnimObj obj = new AnimObj(0, 0, 0, 0, 2058, 2051, 0, (byte) -128, this);
			helpVec.add(obj);
			obj = new AnimObj(0, 0, 0, 1, 2058, 2051, 0, (byte) -128, this);
			helpVec.add(obj);
			obj = new AnimObj(0, 0, 0, 4, 2058, 2051, 0, (byte) -128, this);
			helpVec.add(obj);

			obj = new AnimObj(0, 0, 0, 2, 2058, 2051, 0, (byte) -128, this);
			helpVec.add(obj);
			obj = new AnimObj(0, 0, 0, 3, 2058, 2051, 0, (byte) -128, this);
			helpVec.add(obj);
			obj = new AnimObj(0, 0, 0, 6, 2058, 2051, 0, (byte) -128, this);
			helpVec.add(obj);
			obj = new AnimObj(0, 0, 0, 7, 2058, 2051, 0, (byte) -128, this);
			helpVec.add(obj);
			obj = new AnimObj(0, 0, 0, 5, 2058, 2051, 0, (byte) -128, this);
			helpVec.add(obj);
			obj = new AnimObj(0, 0, 0, 8, 6153, 6147, 0, (byte) -128, this);
			helpVec.add(obj);
			obj = new AnimObj(0, 0, 0, 0, 6153, 6147, 0, (byte) -128, this);
			helpVec.add(obj);
			break;
		}
		case -6:
			pointerDragdy = 0;
			pointerDragdy_add = 0;
			textIndex = 0;
			textLinesTotal = 30;
			menuSelIndex = 0;

			if (sfx.isChinese())
				menuTitle = Resources.getImage(5127);
			else
				menuTitle = Resources.getImage(5126);
			menuCounter = 8;
			menuIntMisc = 8;
			touchArr = new TouchArea[1];
			touchArr[0] = new TouchArea(0, height - 40, 50, 40, (byte) 15);
			break;
		case -13:
			this.textwrap.reset();
			touchArr = new TouchArea[5];
			touchArr[0] = new TouchArea(0, height - 40, 50, 40, (byte) 15);
			touchArr[1] = new TouchArea(width - 40, height - 40, 50, 40, (byte) 8);
			touchArr[2] = new TouchArea(0, 100, width, 40, (byte) 17);
			touchArr[3] = new TouchArea(0, 150, width, 40, (byte) 18);
			touchArr[4] = new TouchArea(0, 200, width, 40, (byte) 19);
			menuSelIndex = 0;
			menuIndex = 0;
			break;
		case 27:
			menuMisc = 1;
			menuSelIndex = 0;
			break;
		case 13:
			hc.showAd(0, height - 50);
			touchArr = new TouchArea[3];
			touchArr[0] = new TouchArea(width / 2 - 180, 150, 80, 50, (byte) 23); // left
			touchArr[1] = new TouchArea(width / 2 - 40, 150, 80, 50, (byte) 24); // center
			touchArr[2] = new TouchArea(width / 2 + 100, 150, 80, 50, (byte) 25); // right

			if (sfx.isChinese()) {
				MenuImg = Resources.getImage(1036);
				buttonR = Resources.getImage(1045);
				buttonL = Resources.getImage(1039);
			} else {
				MenuImg = Resources.getImage(1052);
				buttonR = Resources.getImage(1064);
				buttonL = Resources.getImage(1056);
			}

			this.textwrap.reset();
			menuIntMisc = 0;
			menuMisc3 = 0;

			// Returning from state 10 skips the achievements, the save and the font change. It
			// also returns before Resources.deactivatePack() at the end of the method.
			if (prevState == 10) {
				hc.setLevelWinTouchArr();
				menuSelIndex = 5;
				return;
			}

			// The id is "Level" plus curLevel as a decimal number plus diffString[difficulty]. For
			// example, level 2 gives "Level2" followed by that entry. difficulty must be a valid
			// index into diffString, or this line throws.
			hc.postGameCenterAchievement("Level" + curLevel + diffString[difficulty], 100);

			// Achievements depend on difficulty and level together. A level with no branch here
			// grants nothing, and some levels grant two.
			if (difficulty == 2) {
				if (curLevel == 1) {
					setAchievement((byte) 3);
				} else if (curLevel == 2) {
					setAchievement((byte) 8);
				} else if (curLevel == 4) {
					setAchievement((byte) 14);
					setAchievement((byte) 15);
				} else if (curLevel == 5) {
					setAchievement((byte) 18);
					setAchievement((byte) 19);
				} else if (curLevel == 6) {
					setAchievement((byte) 21);
				}
			}
			if (difficulty == 1) {
				if (curLevel == 1) {
					setAchievement((byte) 5);
				} else if (curLevel == 2) {
					setAchievement((byte) 7);
				} else if (curLevel == 3) {
					setAchievement((byte) 9);
				} else if (curLevel == 4) {
					setAchievement((byte) 12);
					setAchievement((byte) 13);
				} else if (curLevel == 5) {
					setAchievement((byte) 17);
				} else if (curLevel == 6) {
					setAchievement((byte) 20);
				}
			}
			if (difficulty == 0) {
				if (curLevel == 1) {
					setAchievement((byte) 4);
					setAchievement((byte) 6);
				} else if (curLevel == 4) {
					setAchievement((byte) 10);
					setAchievement((byte) 11);
				} else if (curLevel == 5) {
					setAchievement((byte) 16);
				}
			}

			menuIndex = 0;
			// The save runs after the achievements are set.
			saveGame(3);
			menuSelIndex = 0;
			hc.fontSetBitmapFont(null, moneyFont);
			menuCounter = 0;
			userCheckPoint = 0;
			break;
		case 43:
			menuIndex = 0;
			break;

		case 11:
		case 12:
		case 16:
		case 19:
		case 20:
		case 23:
		case 25:
		case 26:
			buttonR = buttonNext;
			// States 26 and 23 keep whatever buttonL already holds.
			if (gameState != 26 && gameState != 23) {
				if (sfx.isChinese())
					buttonL = Resources.getImage(1043);
				else
					buttonL = Resources.getImage(54272);
			}
			touchArr = new TouchArea[3];
			touchArr[0] = new TouchArea(width - 60, height - 40, 60, 40, (byte) 8);
			touchArr[1] = new TouchArea(0, 0, 40, 40, (byte) 15);
			touchArr[2] = new TouchArea(0, height - 40, 40, 40, (byte) 27);

			// initialize
			menuMisc = 1;
			menuSelIndex = 0;

			// menuItems is dropped for this whole group. menuAnim is replaced only for 16 and 19;
			// the others keep the previous one.
			menuItems = null;
			if (gameState == 16 || gameState == 19) {
				menuAnim = createElement(width - 120, height + 120, 18437, 18433, 11, 0, 1, (byte) -128);
				menuAnim.speed = 26;
			}

			// State 23 starts the dialog past the right edge (x = width + frame width) with state
			// 4. States 19, 20 and 26 start it past the left edge (x = -frame width) with state 2,
			// and 26 then sets it to 0.
			if (gameState != 19 && gameState != 20 && gameState != 26) {
				if (gameState == 23) {
					user.show = false;
					dialogAnim = createElement(width, height, 20483, 20480, 6, 0, 3, (byte) -128);
					dialogAnim.pl.x += (short) (dialogAnim.pl.getAbsoluteFrame().getWidth(0));
					dialogAnim.state = 4;
				}
			} else {
				dialogAnim = createElement(0, height, 20483, 20480, 4, 0, 3, (byte) -128);
				dialogAnim.pl.x = (short) (-dialogAnim.pl.getAbsoluteFrame().getWidth(0));
				dialogAnim.state = 2;

				if (gameState == 19) {
					menuCounter = 0;
					menuAnim = createElement(width + 120, height / 2, 18437, 18433, 1, 0, 1, (byte) -128);
					menuAnim2 = createElement(0, 0, 20484, 20481, 0, 0, 3, (byte) -128);
				} else if (gameState == 26) {
					menuSelIndex = 4;
					menuAnim = createElement(user.pl.x, user.pl.y, 19457, 19456, 1, 0, 1, (byte) -128);

					// State 26 swaps the three areas for five: the same first three plus two
					// centred 220x50 buttons.
					touchArr = new TouchArea[5];
					touchArr[0] = new TouchArea(width - 60, height - 40, 60, 40, (byte) 8);
					touchArr[1] = new TouchArea(0, 0, 40, 40, (byte) 15);
					touchArr[2] = new TouchArea(0, height - 40, 40, 40, (byte) 27);

					touchArr[3] = new TouchArea(width / 2 - 110, height / 2 - 70, 220, 50, (byte) 17);
					touchArr[4] = new TouchArea(width / 2 - 110, height / 2 + 20, 220, 50, (byte) 18);

					dialogAnim.state = 0;
					menuAnim2 = createElement(0, 0, 20485, 20482, 0, 0, 3, (byte) -128);
				} else if (gameState == 20) {
					removeVoices(9);
					loadVoices(6, 46080);
					loadGameMusic(55296);
					playGameMusic();
				}
			}
			// States 12, 20 and 26 load no scene text here.
			if (gameState != 12 && gameState != 20 && gameState != 26)
				hc.loadCustSceneText(gameState);
			break;

		case -9:
		case 17:
		case 18:
		case 22:
		case 24:
			menuSelIndex = 0;
			menuCounter = 0;
			touchArr = new TouchArea[2];
			touchArr[0] = new TouchArea(width - 60, height - 40, 60, 40, (byte) 8);
			touchArr[1] = new TouchArea(0, height - 40, 60, 40, (byte) 15);

			if (gameState == -9) {
				menuIntMisc = 0;
				menuIndex = 0;

				// Game memory is cleared before any intro sound or element is loaded.
				clearGameMemory();

				// Start initializing intro elements
				loadIntroSfx();
				loadSfx(128, 33798, 1);
				// Voice slots 1 to 9 map to resources 3072 to 3080, and are allocated only when
				// sfx.hasVoices is set.
				for (int i = 0; i < 9; i++) {
					if (sfx.hasVoices)
						mediaManager.allocateMedia(i + 1, i + 3072, 1, 0);
				}
				// Create intro elements
				dialogAnim = createElement(0, height, 20483, 20480, 2, 0, 3, (byte) -128);
				dialogAnim.pl.x = (short) (-dialogAnim.pl.getAbsoluteFrame().getWidth(0));

				// For example, with height 320 and width 480, all five figures stand at y 245, at
				// x 120, 96, 360, 384 and 240.
				int zoff = height - 75;
				introSkel = createElement(width / 4, zoff, 6153, 6147, 11, 2, 3, (byte) -128);
				introWolf = createElement(width / 5, zoff, 12292, 12288, 1, 2, 5, (byte) -128);

				introHair = createElement(width - width / 4, zoff, 6152, 6146, 1, 0, 5, (byte) -128);
				introZombie = createElement(width - width / 5, zoff, 6155, 6149, 0, 0, 5, (byte) -128);
				ember = createElement(width / 2, zoff, 6150, 6144, 0, 0, 5, (byte) -128);

				// Each figure's animation set is replaced by the one from changeGobColor, built
				// from the same two ids used to create it.
				introSkel.pl.setAnimSet(changeGobColor(-1, 6153, 6147));
				introWolf.pl.setAnimSet(changeGobColor(-1, 12292, 12288));
				introHair.pl.setAnimSet(changeGobColor(-1, 6152, 6146));
				introZombie.pl.setAnimSet(changeGobColor(-1, 6155, 6149));
				ember.pl.setAnimSet(changeGobColor(-1, 6150, 6144));

				//
				MenuImg = Resources.getImage(21517);
				MenuImg2 = Resources.getImage(1047);
				menuAnim = createElement(63, 255, 9220, 9217, 0, 0, 3, (byte) -128);
				dialogAnim.state = 2;

				menuAnim2 = createElement(0, 0, 7173, 7168, 0, 0, 0, (byte) -128);

				MenuImg3 = Resources.getImage(1032);
			} else if (gameState == 22) {
				dialogAnim = createElement(0, height, 20483, 20480, 2, 0, 3, (byte) -128);
				dialogAnim.pl.x -= (short) (dialogAnim.pl.getAbsoluteFrame().getWidth(0));
				hc.fontSetBitmapFont(null, storyFont1);
				this.textwrap.wrapText("", 0);
				dialogAnim.state = 2;
				hc.loadCustSceneText(gameState);
			} else {
				dialogAnim = createElement(width, height, 20483, 20480, 6, 0, 3, (byte) -128);
				dialogAnim.pl.x += (short) (dialogAnim.pl.getAbsoluteFrame().getWidth(0));
				hc.fontSetBitmapFont(null, fontDadEndo);
				this.textwrap.wrapText("", 0);
				dialogAnim.state = 4;
				hc.loadCustSceneText(gameState);
			}
			if (sfx.isChinese())
				buttonL = Resources.getImage(1043);
			else
				buttonL = Resources.getImage(54272);
			buttonR = buttonNext;
			break;

		case 28:
			if (sfx.isChinese()) {
				buttonL = Resources.getImage(43010);
				menuTitle = Resources.getImage(43009);
			} else {
				buttonL = Resources.getImage(43011);
				menuTitle = Resources.getImage(43008);
			}
			menuSelIndex = 0;
			menuIntMisc = 0;
			menuCounter = 0;
			touchArr = new TouchArea[2];
			touchArr[0] = new TouchArea(width - 60, height - 115, 60, 40, (byte) 8);
			touchArr[1] = new TouchArea(0, height - 115, 90, 40, (byte) 27);
			break;
		case -10: {
			clearGameMemory();
			// The player can be null, so play() is called only when it exists.
			introVideo = Player.createPlayer("/intro.mp4");
			hc.fontSetBitmapFont(null, storyFont1);
			int xOffset = width - 20;
			hc.loadCustSceneText(0);
			this.textwrap.wrapText(hc.sceneText[0], xOffset);
			buttonR = buttonNext;
			touchArr = new TouchArea[1];
			touchArr[0] = new TouchArea(width - 60, height - 40, 60, 40, (byte) 8);
			stopSound(0);
			frameTimingSetMinMillisPerTick(300);
			if (introVideo != null) {
				introVideo.play();
			}
			break;
		}
		case -8:
			clearGameMemory();
			hc.loadCustSceneText(0);
			loadGameMusic(56320);
			playGameMusic();
			buttonR = buttonNext;
			if (sfx.isChinese())
				buttonL = Resources.getImage(1043);
			else
				buttonL = Resources.getImage(54272);
			menuMisc = 0.001f;
			menuSelIndex = 0;
			menuCounter = 1000;
			menuTitle = Resources.getImage(21521);
			if (sfx.isChinese())
				menuAnim = new AnimObj(0, 0, 0, 0, 21508, 21504, 0, (byte) -128, this);
			else
				menuAnim = new AnimObj(0, 0, 0, 0, 21510, 21506, 0, (byte) -128, this);
			// Alpha gobs 1 to 3 are created; index 0 is left alone.
			for (int i = 1; i < 4; i++) {
				CheckAndCreateAlphaGob(menuAnim, i);
			}
			touchArr = new TouchArea[2];
			touchArr[0] = new TouchArea(0, height - 50, 60, 50, (byte) 15);
			touchArr[1] = new TouchArea(0, 0, width, height, (byte) 8);
			break;
		case -20:
			touchArr = new TouchArea[8];
			touchArr[0] = new TouchArea(width / 2 - 60, height / 2, 40, 40, (byte) 2);
			touchArr[1] = new TouchArea(width / 2 + 60, height / 2, 40, 40, (byte) 5);
			touchArr[2] = new TouchArea(width / 2 + 120, height / 2, 40, 40, (byte) 8);
			touchArr[3] = new TouchArea(width / 2 - 60, height / 2 + 80, 40, 40, (byte) 17);
			touchArr[4] = new TouchArea(width / 2 + 60, height / 2 + 80, 40, 40, (byte) 18);

			touchArr[5] = new TouchArea(width / 2 - 60, height / 2 - 110, 40, 40, (byte) 19);
			touchArr[6] = new TouchArea(width / 2 + 60, height / 2 - 110, 40, 40, (byte) 20);
			touchArr[7] = new TouchArea(0, height - 50, 60, 50, (byte) 15);

			userCheckPoint = 0;
			break;

		case 6: {
			stopSound(1);
			buttonR = buttonNext;
			menuCounter = 0;

			touchArr = new TouchArea[2];
			touchArr[0] = new TouchArea(width - 60, height - 40, 60, 40, (byte) 8);
			touchArr[1] = new TouchArea(0, 0, width, 80, (byte) 29);
			hc.loadingMagicState = 0;
			hc.loadingAnim = null;
			hc.loadingAnim2 = null;

			// Loading hints are built only when menuSelIndex is 40, and only on level 1. They are
			// stacked 45 px apart: y 250, 205, 160 when continuing, y 280 down to 100 for a new
			// game. The mark sits lower (y 240) when continuing.
			if (menuSelIndex == 40) {
				helpVec.clear();

				if (!isNewGame)
					hc.loadingMark = new AnimObj(320, 240, 0, 42, 2061, 2052, 0, (byte) -128, this);
				else
					hc.loadingMark = new AnimObj(320, 205, 0, 42, 2061, 2052, 0, (byte) -128, this);

				if (curLevel == 1) {
					AnimObj obj;
					if (!isNewGame) {
						obj = new AnimObj(38, 250, 0, 3, 2058, 2051, 0, (byte) -128, this);
						helpVec.add(obj);

						obj = new AnimObj(38, 205, 0, 2, 2058, 2051, 0, (byte) -128, this);
						helpVec.add(obj);

						obj = new AnimObj(38, 160, 0, 0, 2058, 2051, 0, (byte) -128, this);
						helpVec.add(obj);
					} else {
						obj = new AnimObj(38, 280, 0, 1, 2058, 2051, 0, (byte) -128, this);
						helpVec.add(obj);

						obj = new AnimObj(38, 235, 0, 4, 2058, 2051, 0, (byte) -128, this);
						helpVec.add(obj);

						obj = new AnimObj(38, 190, 0, 3, 2058, 2051, 0, (byte) -128, this);
						helpVec.add(obj);
						obj = new AnimObj(38, 145, 0, 2, 2058, 2051, 0, (byte) -128, this);
						helpVec.add(obj);
						obj = new AnimObj(38, 100, 0, 0, 2058, 2051, 0, (byte) -128, this);
						helpVec.add(obj);
					}
				}
			}
			break;
		}
		case 41:
			touchArr = new TouchArea[1];
			touchArr[0] = new TouchArea(0, 0, 40, 40, (byte) 15);
			menuMisc = 0.001f;
			menuMisc2 = 1.0f;
			if (sfx.isChinese()) {
				menuAnim = new AnimObj(width / 2, height / 2, 0, 1, 21509, 21505, 0, (byte) -128, this);
				menuItems = new AnimObj(-250, height / 2, 0, 0, 21509, 21505, 0, (byte) -128, this);
			} else {
				menuAnim = new AnimObj(width / 2, height / 2, 0, 1, 21511, 21507, 0, (byte) -128, this);
				menuItems = new AnimObj(-250, height / 2, 0, 0, 21511, 21507, 0, (byte) -128, this);
			}
			break;
		case 40:
			resetDialCounter();
			keyPadUpDown = 0;
			keyPadLeftRight = 0;
			break;
		case 42:
			menuSelIndex = 0;
			break;
		case 32:
			touchArr = new TouchArea[2];
			touchArr[0] = new TouchArea(width / 2 - 60, height / 2, 60, 50, (byte) 15);
			touchArr[1] = new TouchArea(width / 2 - 140, 0, 140, 60, (byte) 8);
			menuSelIndex = -1;
			hc.showAd(0, 0);
			break;
		case 31:
			touchArr = new TouchArea[2];
			touchArr[0] = new TouchArea(75, 0, 70, 50, (byte) 16);
			touchArr[1] = new TouchArea(width - 140, 0, 140, 60, (byte) 29);
			menuIntMisc = 0;
			hc.creditAwarded = 0;
			break;
		case 29: {
			hc.fontSetBitmapFont(null, moneyFont);
			// The text is wrapped only when free credits are on; otherwise it is reset.
			if (sfx.freeCreditsON) {
				// Wants the free credits string
				this.textwrap.wrapText(hc.textArr[hc.S_NeedCredits], width - 20);
			} else
				this.textwrap.reset();
			touchArr = new TouchArea[3];
			touchArr[0] = new TouchArea(75, 0, 70, 50, (byte) 15);
			touchArr[1] = new TouchArea(width - 80, height - 70, 80, 70, (byte) 8);
			touchArr[2] = new TouchArea(width - 140, 0, 140, 60, (byte) 29);
			menuIndex = 0;
			menuSelIndex = -1;
			// menuMisc3 starts at -1, the same as the selection.
			menuMisc3 = menuSelIndex;
			pointerDragdy = 0;
			hc.dragMode = false;
			hc.pointerDragdx = 0;

			boolean getList = false;

			// One InAppPurchase is created on the first visit and kept.
			if (inApp == null) {
				getList = true;
				inApp = new InAppPurchase(this);
			}

			hc.maxSlideXPos = 0;

			// reuse the product list when it is already loaded
			if (!getList && inApp.prodState != -1 && inApp.formatPrice != null) {
				menuIndex = 1;
				inApp.setupProductsAlreadyLoaded();
			} else
				inApp.setupProducts();
			break;
		}
		case 9:
			PointerInputEventManager.clearAllEvents();
			// set up for quit/retry menu option
			if (prevState != 42 && prevState != 15)
				hc.lastGameState = prevState;
			else
				hc.lastGameState = 40;

			hc.fontSetBitmapFont(null, moneyFont);
			hc.pointerDragdx = 0;
			pointerDragdy = 0;
			hc.dragMode = false;
			menuCounter = 1;
			this.textwrap.reset();
			hc.showAd(0, height - 50);
			break;
		case 7: {
			pressedY = -1;
			// Coming from state 8 keeps the current selection; any other source resets it.
			if (prevState != 8) {
				menuSelIndex = -1;
				hc.showAd(0, height - 50);
			}
			menuMisc3 = menuSelIndex;
			// With 10 columns, a 80 px slotButton and width 480, the limit is -10*85 + 475 = -375.
			// slotButton must already be loaded.
			int columns = 20 / 2;
			hc.maxSlideXPos = -columns * (slotButton.getWidth() + 5) + width - 5;
			menuMisc2 = 1.0f;
			textLinesPerPage = 9;
			// The source state picks the loop. Coming from 10, the loop held in menuIndex2 is
			// stopped first.
			if (prevState == 9) {
				menuIndex2 = playLoop(1, false);
			} else if (prevState == 10) {
				stopSound(menuIndex2);
				menuIndex2 = playLoop(4, false);
			} else if (prevState == 29) {
				menuSelIndex = -1;
				hc.showAd(0, height - 50);
				hc.fontSetBitmapFont(null, moneyFont);
				this.textwrap.reset();
			}
			menuCounter = 0;
			touchArr = new TouchArea[3];
			touchArr[0] = new TouchArea(75, 0, 70, 50, (byte) 15);
			touchArr[1] = new TouchArea(width - 90, 125, 90, 65, (byte) 8);
			touchArr[2] = new TouchArea(width - 140, 0, 140, 60, (byte) 16);
			touchArr[1] = new TouchArea(width - 90, 125, 90, 65, (byte) 8);
			break;
		}
		case 8:
			touchArr = new TouchArea[2];
			touchArr[1] = new TouchArea(0, 0, width, height, (byte) 15);
			touchArr[0] = new TouchArea(width / 2 + 100, height / 2 - 30, 90, 65, (byte) 8);
			break;
		case 10:
			// The user is shown again unless this is level 6 with a checkpoint set.
			if (curLevel != 6 || userCheckPoint == 0) {
				user.show = true;
			}
			// Only a menuAnim2 whose anim_link is 22528 goes back to animation 3 at its start
			// position.
			if (menuAnim2 != null && menuAnim2.anim_link == 22528) {
				menuAnim2.pl.setAnimIndex(3);
				menuAnim2.pl.x = (short) menuAnim2.startx;
				menuAnim2.pl.y = (short) menuAnim2.starty;
			}
			menuSelIndex = -1;
			menuCounter = 1;
			hc.fontSetBitmapFont(null, moneyFont);
			// It is an even pick between loop 3 with S_AlrightGet and loop 2 with S_ComeGo. Either way
			// the loop in menuIndex2 is stopped first.
			if (randInt(2) == 0) {
				stopSound(menuIndex2);
				menuIndex2 = playLoop(3, false);
				this.textwrap.wrapText(hc.textArr[hc.S_AlrightGet], width - 20);
			} else {
				stopSound(menuIndex2);
				menuIndex2 = playLoop(2, false);
				this.textwrap.wrapText(hc.textArr[hc.S_ComeGo], width - 20);
			}
			touchArr = new TouchArea[2];
			touchArr[0] = new TouchArea(width / 2 + 60, height - 50, 60, 50, (byte) 8);
			touchArr[1] = new TouchArea(width / 2 - 120, height - 50, 60, 50, (byte) 15);
			break;
		case -12:
			touchArr = new TouchArea[1];
			touchArr[0] = new TouchArea(width - 60, 220, 60, 50, (byte) 8);
			MenuImg = Resources.getImage(18457);
			menuIndex = 0;
			break;
		}
		// This runs after every case, except the return taken for state 13 when coming from 10.
		Resources.deactivatePack();
	}

    ArrayList sceneTextArr; // lines of the current scene text, wrapped to the screen width
    short dialogCounter;
    short dialogMediaID;
    /**
     * FPS Counter
     */
    int fpsTimer;
    int fps;
    int fpsCounter;
    int animIdx;

    /**
     * Splits the text resource into lines no wider than the screen less 20 pixels. Each byte read
     * becomes one char, '\r' is dropped, and '\n' ends a line. On a read error the stack trace is
     * printed and the lines gathered so far are kept.
     */
    void readText(int resID, boolean lowerCase) {
        int val;
        int curWidth;
        char tv;
        StringBuffer tempBuffer = new StringBuffer();
        DataInputStream in = Resources.getStream(resID);
        sceneTextArr = null;
        sceneTextArr = new ArrayList();
        try {
            val = in.read();
            while (val >= 0) {
                tv = (char) val;
                if (tv != ' ' && tv != '\n') {
                    if (tv != '\r') {
                        tempBuffer.append(tv);
                    }
                } else {
                    tempBuffer.append(tv);
                    if (lowerCase)
                        curWidth = fontStringWidth(tempBuffer.toString().trim().toLowerCase());
                    else
                        curWidth = fontStringWidth(tempBuffer.toString().trim());
                    // Measured on the buffer including the word just finished, so the word that
                    // crosses the limit moves to the next line. With width 240, a line wraps once
                    // it reaches 220 pixels.
                    if (curWidth >= width - 20) {
                        String tempString;
                        if (lowerCase)
                            tempString = tempBuffer.toString().trim().toLowerCase();
                        else
                            tempString = tempBuffer.toString().trim();
                        int stringIdx = tempString.lastIndexOf(' ');
                        sceneTextArr.add(tempString.substring(0, stringIdx));
                        // Keeps only the overflowing last word, and the space after it, in the
                        // buffer.
                        tempBuffer.delete(0, stringIdx + 1);
                    }
                    if (tv == '\n') {
                        if (lowerCase)
                            sceneTextArr.add(tempBuffer.toString().trim().toLowerCase());
                        else
                            sceneTextArr.add(tempBuffer.toString().trim());
                        tempBuffer.delete(0, tempBuffer.length());
                    }
                }
                val = in.read();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    AnimObj addMapElement(int x, int y, int RP_Gob, int RP_ANIM, int animName, int tranformation, int HP) {
        objMap[mapIdx++] = new AnimObj(x, y, tranformation, animName, RP_Gob, RP_ANIM, HP, (byte) -128, this);
        // For the boss set, the element is kept in bossAnim and its slot in objMap is emptied, so
        // the next element added reuses it.
        if (RP_ANIM == 6148) {
            bossAnim = objMap[mapIdx - 1];
            objMap[--mapIdx] = null;
            return bossAnim;
        } else if ((RP_ANIM == 7169 && animName != 0x03) ||
                RP_ANIM == 10242 ||
                RP_ANIM == 1027 ||
                RP_ANIM == 4098)
            objMap[mapIdx - 1].backgroundItem = true;
        return objMap[mapIdx - 1];
    }

    int getNextAnimIdx() {
        // Wraps before incrementing, so the result is always between 1 and Integer.MAX_VALUE and
        // never 0 or negative.
        if (animIdx == Integer.MAX_VALUE) animIdx = 0;
        animIdx++;
        return animIdx;
    }

    AnimObj addMapElement(int x, int y, int RP_GOB, int animSetName, int animName, int tranformation, int HP, byte enemyType) {
        // the boss picks one of three animation sets at random
        if (animSetName == 14339) {
            int value = randInt(3);
            switch (value) {
                // Case 0 keeps the set and animation passed in.
                case 0:
                    break;
                case 1:
                    RP_GOB = 14346;
                    animSetName = 14340;
                    animName = 0;
                    break;
                case 2:
                    RP_GOB = 14347;
                    animSetName = 14341;
                    animName = 0;
                    break;
                default:
                    break;
            }
        }
        objMap[mapIdx++] = new AnimObj(x, y, tranformation, animName, RP_GOB, animSetName, HP, enemyType, this);
        if (animSetName == 4099 ||
                animSetName == 9218 ||
                animSetName == 7169 ||
                animSetName == 4100 ||
                animSetName == 11264 ||
                animSetName == 8192 ||
                (animSetName == 6147 && animName == 8)) {
            objMap[mapIdx - 1].backgroundItem = true;
        }

        // Only enemy type 0x10 gets an alpha gob. The other overload always passes -128.
        if (enemyType == 0x10) {
            CheckAndCreateAlphaGob(objMap[mapIdx - 1], 0);
        }
        return objMap[mapIdx - 1];
    }

    /**
     * Returns null when RP_ANIM is already cached, so a non-null result means the set was loaded
     * by this call. The cache is keyed by RP_ANIM alone, and RP_GOB only matters on the first
     * load.
     */
    AnimSet addAnimSet(int RP_GOB, int RP_ANIM) {
        AnimSet animset = null;
        if (!AnimSetList.containsKey(RP_ANIM)) {
            GobSet temp = Resources.getGobSetAndAnimSet(RP_GOB, RP_ANIM);
            animset = temp.getAnimSet();
            AnimSetList.put(RP_ANIM, animset);
        }
        return animset;
    }

    AnimSet getAnimSet(int RP_GOB, int RP_ANIM) {
        AnimSet animset = null;
        // Set 13312 is never cached and is fetched from Resources on every call.
        if (RP_ANIM == 13312) { animset = Resources.getAnimSet(RP_ANIM); } else if (!AnimSetList.containsKey(RP_ANIM)) {
            GobSet temp = Resources.getGobSetAndAnimSet(RP_GOB, RP_ANIM);
            animset = temp.getAnimSet();
            AnimSetList.put(RP_ANIM, animset);
        } else
            animset = (AnimSet) AnimSetList.get(RP_ANIM);
        return animset;
    }

    /**
     * Always returns null, so callers can clear their reference by assigning the result.
     */
    AnimPlayer removeAnim(AnimPlayer anim) {
        if (anim != null)
            AnimSetList.remove(anim.getAnimSet().getResourceId());
        return null;
    }

    AnimObj removeAnim(AnimObj anim) {
        if (anim != null) {
            // pl is cleared only when anim_link had no cache entry to remove.
            if (AnimSetList.remove(anim.anim_link) == null)
                anim.pl = null;
        }
        return null;
    }

    AnimPlayer getAnimPlayer(int RP_GOB, int RP_ANIM, int AnimName) {
        AnimPlayer tempPL = AnimPlayer.poolAllocate();
        tempPL.setAnimSet(getAnimSet(RP_GOB, RP_ANIM));
        tempPL.setAnimIndex(AnimName);
        return tempPL;
    }

    void setTiming() {
        // A minimum of 30 ms per tick caps the loop at about 33 ticks per second.
        frameTimingSetMinMillisPerTick(30);
    }

    // Runs once per tick: updates input, joypad state and the FPS counter, then the menu or the game.
    @Override
    public void tickGameLogic() {
        // Milliseconds
        int msElapsed = frameTimingGetElapsedMillisSinceLastTick();
        // lets you update key input state queries
        keyUpdateStates();

        padConnected = sfx.checkJoyState(-1);

        fpsTimer += msElapsed;
        if (fpsTimer >= 1000) {
            // Resetting to 0 drops the overshoot, so a tick ending at 1010 ms loses 10 ms.
            fpsTimer = 0;
            fps = fpsCounter;
            fpsCounter = 0;
        }
        // Zero and negative states are menus, and positive states are gameplay.
        if (gameState <= 0)
            runMenu(msElapsed);
        else
            runGame(msElapsed);
    }

    // The per-frame logic of the states above 0, as runMenu holds that of the others.
    void runGame(int ms) {
        byte key = -128;
        // Play reads the pointer itself (runKeyLogic, checkMagicMove) and so does the revive
        // screen (runRevive); the store and the credit store scroll their items sideways; here
        // the touch areas serve the pause menu, tutorials and every screen that has them.
        if (gameState == 7 || gameState == 29)
            key = hc.runScreenDrag(true);
        else if (pauseGame || tutorialType > -1 || touchArr != null && gameState != 40 && gameState != 44)
            key = isScreenTouched();

        runAchievement(ms);

        if (pauseGame) {
            // The scroll opens with animation 0 and closes with 1; play resumes once it is shut.
            if (!pauseMenu.pl.update(ms) && pauseMenu.pl.getAnimIndex() == 1) {
                sfx.removeAd(0);
                pauseGame = false;
            } else if (pauseState == 4) {
                runOptions(key);
            } else if (pauseState == 3) {
                // quit confirmation: no (27) on the left, yes (29) on the right
                if (key == 27) {
                    pauseImgL = pauseImgR = null;
                    pauseState = 0;
                } else if (key == 29) {
                    sfx.removeAd(0);
                    pauseGame = false;
                    pauseImgL = pauseImgR = null;
                    clearGameMemory();
                    loadMainMenuItems();
                    setState((byte) 0);
                }
            } else if (key == 15) {
                pauseMenu.pl.setAnimIndex(1);
            } else if (key == 20) {
                pauseState = 4;
                setStateOption();
                pauseImgL = Resources.getImage(sfx.isChinese() ? 1040 : 1058);
            } else if (key == 18) {
                pauseState = 3;
                pauseImgL = Resources.getImage(sfx.isChinese() ? 1039 : 1056);
                pauseImgR = Resources.getImage(sfx.isChinese() ? 1045 : 1064);
            }
        } else if (gameState == 6) {
            hc.loadingMark.pl.update(ms);
            for (int i = 0; i < helpVec.size(); i++)
                helpVec.get(i).pl.update(ms);
            // The first paint shows the loading text and sets menuCounter to 1; the level loads on
            // the next tick, and from then on Next (8) starts it with its music.
            if (menuCounter == 1) {
                clearGameMemory();
                switch (curLevel) {
                case 1: level = new Level1(this); break;
                case 2: level = new Level2(this); break;
                case 3: level = new Level3(this); break;
                case 4: level = new Level4(this); break;
                case 5: level = new Level5(this); break;
                case 6: level = new Level6(this); break;
                case 7: level = new Level7(this); break;
                default: level = new Level8(this); break;
                }
                resetAchievement();
                loadGameResources();
                menuCounter = 2;
            } else if (key == 8 && menuCounter > 1) {
                playGameMusic();
                // Levels 3, 4, 6 and 8 open with their story scene when started from the beginning.
                setState((byte) (userCheckPoint != 0 ? 41 : curLevel == 3 ? 17 : curLevel == 4 ? 18 : curLevel == 6 ? 22 : curLevel == 8 ? 24 : 41));
            }
        } else if (gameState == 41) {
            // READY spins open, then folds away while GO slides in from the left; GO then folds
            // and play starts.
            if (key == 15) {
                pauseGame();
            } else if (menuAnim.state == 0) {
                menuMisc += ms / 500f;
                if (menuMisc >= 1) {
                    menuMisc = 1;
                    menuAnim.state = 1;
                }
                menuAnim.timer = (short) (360 - 360 * menuMisc);
            } else if (menuItems.pl.x < width / 2) {
                menuMisc -= ms / 500f;
                menuItems.pl.x = (short) Math.min(width / 2, menuItems.pl.x + (width / 2 + 250) * ms / 500);
            } else if ((menuMisc2 -= ms / 300f) <= 0) {
                setState((byte) 40);
            }
        } else if (gameState == 40) {
            if (tutorialType > -1) {
                if (key == 8) {
                    pauseForUserMP = false;
                    tutorialType = -1;
                }
            } else if (pauseForUserMP) {
                // A spell being cast holds the level; knives and the tornado kick take aim first.
                if (user.state == 101 || user.state == 102)
                    checkMagicMove(ms);
                else
                    runUserUpdates(ms);
            } else {
                // The scroll offsets are summed by moveBG during the frame.
                vx = vy = 0;
                // The level reads the keys and runs the platforms; true ends the frame.
                if (!level.run(ms)) {
                    runGravity();
                    runUserUpdates(ms);
                    runMagicAnimations(ms);
                    runItems(ms);
                    runAnimAnimation(ms);
                    runBulletAnimation(ms);
                }
                runPad(ms);
                heartAnim.update(ms);
                jumpPressed = false;
                if (curBulletTime < 300)
                    curBulletTime += ms;
                if (slashCounter < 600)
                    slashCounter += ms;
                if (userHitCounter > 0)
                    userHitCounter -= ms;
                if (checkPointCounter > 0)
                    checkPointCounter -= ms;
                // Messages slide in from the left; the multiplier from the right, and a chain of
                // scores ends once its 2000 ms run out.
                if (magicMsgTimer < 3000) {
                    magicMsgTimer += ms;
                    if (magicMsgPosX < 10)
                        magicMsgPosX += 10;
                }
                if (scoreMultTimer < 2000) {
                    scoreMultTimer += ms;
                    if (scoreMultPosX > width - 10)
                        scoreMultPosX -= 10;
                } else if (scoreMultVal > 0) {
                    scoreMultVal = 0;
                    resetScoreMult();
                }
            }
        } else if (gameState == 42) {
            // The player vanishes into the store shell, whose evaporation opens the store.
            if (menuSelIndex == 0) {
                user.show = false;
                menuAnim2.pl.setAnimIndex(0);
                menuSelIndex = 1;
            } else if (!menuAnim2.pl.update(ms)) {
                setState((byte) 9);
            }
        } else if (gameState == 43) {
            // Once the notice has been painted (paint sets menuIndex to 1), the boss talk starts.
            if (menuIndex == 1)
                setState((byte) (curLevel == 1 ? 11 : curLevel == 2 ? 16 : curLevel == 4 ? 19 : 25));
        } else if (gameState == 44) {
            hc.runRevive(ms);
        } else if (gameState == 11 || gameState == 25) {
            // A boss talk: the boss comes in from the right while the view zooms in (menuMisc 1 to
            // 2); each tap shows its next line, and after the last (or Skip) the fight starts.
            int first = gameState == 11 ? 0 : 12, last = gameState == 11 ? -4 : -5;
            bossAnim.pl.update(ms);
            if (key == 27 || key == 8 && menuSelIndex == last) {
                startBoss();
            } else if (menuSelIndex == 0) {
                if (bossAnim.pl.x > 2 * width / 3) {
                    bossAnim.pl.x -= 4;
                } else if ((menuMisc += ms / 500f) >= 2) {
                    menuSelIndex = -1;
                    sceneLine(first, storyFont1);
                    playGameVoices(first);
                }
            } else if (key == 8) {
                sceneLine(first - 1 - --menuSelIndex, storyFont1);
                playGameVoices(first - 1 - menuSelIndex);
            }
        } else if (gameState == 12) {
            // Level 1's outro: the boss falls (0) and has taken the magic powers, the double jump
            // and the star angle (-4, for 2.5 s); it says two lines (-5, -6), then the level is won.
            bossAnim.pl.update(ms);
            if (menuSelIndex == 0) {
                menuAnim = null;
                menuCounter = 0;
                if ((menuMisc += ms / 1000f) >= 2 || key == 27) {
                    menuSelIndex = -4;
                    level1EndingChanges();
                }
            }
            if (key == 27 || key == 8 && menuSelIndex == -6) {
                setState((byte) 13);
            } else if (key == 8 && menuSelIndex < 0 || menuSelIndex == -4 && (menuCounter += ms) > 2500) {
                sceneLine(-1 - --menuSelIndex, storyFont1);
                playGameVoices(-5 - menuSelIndex);
            }
        } else if (gameState == 13) {
            // The level's results: the rows count up in turn (1 cash, 2 magic, 3 health, 4
            // deaths), a reward box is picked (-1) and shown (-2), and the results stand with the
            // high score, Next and Endo's store (5). From here saves record the next level.
            if (menuSelIndex == 0) {
                hc.levelEndSpecialSave = true;
                if ((menuCounter += ms / 3) > 450)
                    menuSelIndex = 1;
            } else if (menuSelIndex > 0 && menuSelIndex < 5) {
                int total = menuSelIndex == 1 ? userCashCollected : menuSelIndex == 2 ? userMagicCollected
                        : menuSelIndex == 3 ? userHealthCollected : userDeathCounter;
                if (menuIntMisc < total) {
                    menuIntMisc = Math.min(total, menuIntMisc + 1 + total / 40);
                } else {
                    menuIntMisc = 0;
                    menuSelIndex = (short) (menuSelIndex == 4 ? -1 : menuSelIndex + 1);
                }
            } else if (menuSelIndex == -1) {
                if (key >= 23 && key <= 25) {
                    hc.getRandomItem(key - 23);
                    hc.setLevelWinTouchArr();
                    menuSelIndex = -2;
                }
            } else if (key == 20 && menuIntMisc <= 1 || key == 17 && menuSelIndex == -2) {
                setState((byte) 9);
            } else if (menuSelIndex == -2 && key != -128) {
                menuSelIndex = 5;
                if (highScore < score)
                    highScore = score;
                // Posts the total and the level score; HSRanking and menuIntMisc 5 or 6 come back.
                if (gen.autoPostScore == 1)
                    postScores();
            } else if (menuIntMisc == 6 && key == 18) {
                postScores();
            } else if (menuIntMisc > 2 && (key == 17 || key == 18)) {
                menuIntMisc = 0;
            } else if (menuIntMisc <= 1 && key == 8) {
                // Next: the level that the level-end save recorded
                curLevel++;
                userDeathCounter = userHealthCollected = userMagicCollected = userCashCollected = 0;
                levelScore = 0;
                hc.levelEndSpecialSave = false;
                menuSelIndex = 40;
                setState((byte) 6);
            }
        } else if (gameState == 15) {
            // Level 2's scene: Endo appears (-1) beside the player and offers his store, whose
            // shell grows in (-2); after his lines (or Skip) the screen closes (-12) on the store.
            menuAnim.pl.update(ms);
            menuItems.pl.update(ms);
            if (menuSelIndex <= -2 && menuItems.timer < 255)
                menuItems.timer = (short) Math.min(255, menuItems.timer + ms / 4);
            if (menuSelIndex == 0 && key != 8) {
                sceneLine(0, storyFont1);
            } else if (menuSelIndex == -12) {
                if (menuCounter >= width / 2)
                    setState((byte) 9);
            } else if (key == 27 || key == 8 && menuSelIndex == -6) {
                menuSelIndex = -12;
                menuCounter = 0;
            } else if (key == 8 && (menuSelIndex != -2 || menuItems.timer > 250)) {
                sceneLine(-(--menuSelIndex), storyFont1);
                playGameVoices(-menuSelIndex);
            }
        } else if (gameState == 16) {
            // Level 2's boss talk: Onryo rises from below (-3), says her lines (-4 to -7) and
            // flies off (-8); the spider boss then comes with the next wave.
            menuAnim.pl.update(ms);
            if (key == 27) {
                startBoss();
            } else if (menuSelIndex > -3) {
                menuSelIndex = -3;
            } else if (menuSelIndex == -3) {
                menuAnim.pl.y -= menuAnim.speed;
                if (--menuAnim.speed <= 0) {
                    menuSelIndex = -4;
                    sceneLine(7, storyFont1);
                    playGameVoices(7);
                }
            } else if (menuSelIndex == -8) {
                menuAnim.pl.y -= ++menuAnim.speed;
                if (menuAnim.pl.y < 0)
                    startBoss();
            } else if (key == 8 && --menuSelIndex > -8) {
                sceneLine(3 - menuSelIndex, storyFont1);
                playGameVoices(3 - menuSelIndex);
            }
        } else if (gameState == 17 || gameState == 18 || gameState == 22 || gameState == 24) {
            // A level's opening scene: once the view is revealed (paint moves menuSelIndex from 0
            // to 1), each tap shows the next line with the speakers taking turns; after the last
            // (or Skip, 15) play starts.
            int lines = gameState == 22 ? 3 : gameState == 18 ? 10 : 12;
            dialogAnim.pl.update(ms);
            if (key == 15 || key == 8 && dialogAnim.state == 0 && menuSelIndex == lines) {
                setState((byte) 41);
                return;
            } else if (menuSelIndex == 0) {
                sceneLine(0, gameState == 22 ? storyFont1 : fontDadEndo);
            } else if (key == 8 && dialogAnim.state == 0) {
                sceneTurn(menuSelIndex++);
            }
            runMoveCutSceneCharacters(key, ms);
        } else if (gameState == 19 || gameState == 20) {
            // Level 4's boss talk and outro: Endo from the left and Dad (menuAnim2) from the right
            // take turns, a line a tap from -3 on; then the fight starts or the level is won.
            int first = gameState == 19 ? 10 : 19, last = gameState == 19 ? -11 : -8;
            menuAnim2.pl.update(ms);
            if (key == 27 || key == 8 && dialogAnim.state == 0 && menuSelIndex == last) {
                if (gameState == 19)
                    startBoss();
                else
                    setState((byte) 13);
                return;
            } else if (menuSelIndex == 0) {
                menuSelIndex = -3;
                sceneLine(first, storyFont1);
            } else if (key == 8 && dialogAnim.state == 0) {
                sceneTurn(first - 3 - --menuSelIndex);
            }
            runMoveCutSceneCharacters(key, ms);
        } else if (gameState == 21) {
            // Level 5's outro: the top lift (menuAnim) carries the player up and out; then the
            // level is won.
            menuAnim.pl.y -= 3;
            user.pl.y -= 3;
            if (user.pl.y < 0)
                setState((byte) 13);
        } else if (gameState == 23) {
            // Level 6's outro: the Book of Evil comes in spinning (-5); after Next the speakers
            // take turns (-6 to -8), then the level is won.
            if (key == 27 || key == 8 && dialogAnim.state == 0 && menuSelIndex == -8) {
                setState((byte) 13);
                return;
            } else if (menuSelIndex == 0) {
                menuSelIndex = -5;
                menuIntMisc = width / 2;
                menuMisc = 0.01f;
                menuCounter = 0;
                MenuImg = Resources.getImage(sfx.isChinese() ? 21513 : 21512);
                MenuImg2 = Resources.getImage(sfx.isChinese() ? 21514 : 21518);
            } else if (menuSelIndex == -5) {
                if ((menuMisc += ms / 1000f) < 1) {
                    menuCounter += ms / 2;
                } else {
                    menuMisc = 1;
                    menuCounter = 0;
                    if (key == 8) {
                        menuSelIndex = -6;
                        sceneLine(3, fontDadEndo);
                    }
                }
            } else {
                if (key == 8 && dialogAnim.state == 0)
                    sceneTurn(-3 - --menuSelIndex);
                runMoveCutSceneCharacters(key, ms);
            }
        } else if (gameState == 26) {
            // Level 8's end: the statue rises (4) and speaks (3), flies off (2 to 0), Mark takes
            // the book (-1, -2), and the choice (-3) leads to the happy ending (-5 to -13) or the
            // sad one (-31 to -36); the enemies left burn out meanwhile. Then the credits.
            runAnimAnimation(ms);
            menuAnim.pl.update(ms);
            if (key == 27 && menuSelIndex < -3 || key == 8 && dialogAnim.state == 0 && (menuSelIndex == -13 || menuSelIndex == -36)) {
                // The ending's unlockables from Hard up; an ending on Hard opens Beatdown, one on
                // Beatdown the cheat mode.
                if (difficulty > 0) {
                    unlockedEndingHard = true;
                    setAchievement((byte) ((menuSelIndex <= -30 ? 23 : 21) + difficulty));
                }
                if (difficulty == 2)
                    setAchievement((byte) 1);
                saveGame(3);
                setState((byte) 28);
                return;
            } else if (menuSelIndex == 4) {
                if ((bossAnim.pl.y -= 2) < bossAnim.starty - 60) {
                    menuSelIndex = 3;
                    sceneLine(17, storyFont1);
                }
            } else if (menuSelIndex == 3) {
                if (key == 8)
                    menuSelIndex = 2;
            } else if (menuSelIndex > -3) {
                bossAnim.pl.y -= 4;
                if ((menuCounter += ms) > 600) {
                    menuCounter = 0;
                    user.show = --menuSelIndex >= 0;
                }
            } else if (menuSelIndex == -3) {
                if (key == 17 || key == 18) {
                    hc.loadCustSceneText(key == 17 ? 1000 : 1001);
                    menuSelIndex = (short) (key == 17 ? -5 : -31);
                    sceneTurn(0);
                }
            } else if (key == 8 && dialogAnim.state == 0) {
                sceneTurn((menuSelIndex <= -31 ? -31 : -5) - --menuSelIndex);
            }
            runMoveCutSceneCharacters(key, ms);
        } else if (gameState == 27) {
            // Levels 3 and 7 end with the view zooming in on the player for two seconds.
            if ((menuMisc += ms / 2000f) >= 2)
                setState((byte) 13);
        } else if (gameState == 28) {
            // The ending credits: the box opens, width first (menuSelIndex 0), then a heading and
            // two lines at a time, 2.5 s each. Next (8) starts the next difficulty from level 1
            // with the items kept (initializeNewGameVar); Main Menu (27) leaves.
            if (menuSelIndex == 0) {
                if (menuCounter < width) {
                    menuCounter = (short) Math.min(width, menuCounter + menuCounter / 2 + 1);
                } else if (menuIntMisc < height - 6) {
                    menuIntMisc = Math.min(height - 6, menuIntMisc + menuIntMisc / 2 + 1);
                } else {
                    menuSelIndex = -1;
                    menuIndex = 0;
                    textIndex = 1;
                    menuIndex2 = 0;
                }
            } else if ((menuIndex2 += ms) > 2500) {
                menuIndex2 = 0;
                if ((textIndex += 2) >= creditArr[menuIndex].length) {
                    textIndex = 1;
                    menuIndex = (short) ((menuIndex + 1) % creditArr.length);
                }
            }
            if (key == 27) {
                clearGameMemory();
                loadMainMenuItems();
                setState((byte) 0);
            } else if (key == 8) {
                if (difficulty < 2)
                    difficulty++;
                initializeNewGameVar();
                saveGame(selSaveSlotIdx);
                setState((byte) (showVideos && unLockItemsLink[0] == 0 ? -10 : -8));
            }
        } else if (gameState >= 29 && gameState <= 32 && key == 29 && sfx.freeCreditsON) {
            // The free-credits button opens the offerwall; 31 shows what it awards.
            eventMore("TOUCHED FREECREDITS", "Store");
            sfx.showOfferwall();
            if (gameState != 31)
                setState((byte) 31);
        } else if (gameState == 7) {
            // An item is chosen in paintStore; Back leaves through the outro, + adds credits.
            if (key == 15)
                setState((byte) 10);
            else if (key == 16)
                setState((byte) 32);
        } else if (gameState == 8) {
            if (key == 8)
                buyStoreItem(menuSelIndex);
            else if (key == 15)
                setState((byte) 7);
        } else if (gameState == 10) {
            // OK (8) closes the store as it opened and returns where it was entered from.
            if (menuSelIndex == -2) {
                menuCounter += menuCounter;
                if (menuCounter >= width / 2)
                    setState(hc.lastGameState);
            } else if (key == 8) {
                menuSelIndex = -2;
            } else if (key == 15) {
                setState((byte) 7);
            }
        } else if (gameState == 29) {
            // The pack list's Back returns to the revive screen or the store; results and
            // errors are left through InAppPurchase.run.
            if (key == 15 && (inApp.prodState == 0 || inApp.prodState == 1) && !inApp.lostTransactionComplete) {
                setState(fromRevive ? (byte) 44 : (byte) 7);
                fromRevive = false;
            } else
                inApp.run(ms, key);
        } else if (gameState == 31) {
            hc.checkCreditsAwarded();
            if (key == 16)
                setState(prevState);
        } else if (gameState == 32) {
            if (key == 15)
                setState((byte) 7);
            else if (key == 8)
                setState((byte) 29);
        }
        // The scenes with the pause button at the top left pause as play does.
        if (key == 15 && !pauseGame && touchArr != null && touchArr.length > 2 && touchArr[1].y == 0)
            pauseGame();
    }

    /**
     * After its talk the boss fights: level 1's waits in state -10 and level 4's in 99 (their
     * Boss), level 8's is not yet in play, and level 2's comes with the next wave.
     */
    void startBoss() {
        if (curLevel == 1)
            bossAnim.state = 0;
        else if (curLevel == 4)
            bossAnim.state = -1;
        else if (curLevel == 8)
            animVec.add(bossAnim);
        setState((byte) 40);
    }

    /** Posts the total and the level score; "posting highscore" (2) shows until a code comes back. */
    void postScores() {
        menuIntMisc = 2;
        hs.setupPost(score, userName, diffString[difficulty], curLevel, levelScore);
        hs.Post();
    }

    /** Wraps line i of the scene text into the dialog, in font. */
    void sceneLine(int i, Gob[] font) {
        hc.fontSetBitmapFont(null, font);
        textwrap.wrapText(hc.sceneText[i], width - 20);
    }

    /**
     * The speaker leaves and the other comes in from the other side (runMoveCutSceneCharacters),
     * Dad on the right and Endo on the left, to say line i.
     */
    void sceneTurn(int i) {
        boolean toRight = dialogAnim.pl.x < width / 2;
        dialogAnim.state = (byte) (toRight ? 1 : 3);
        dialogAnim.defaultAnim = toRight ? 6 : 2;
        sceneLine(i, toRight ? fontDadEndo : storyFont1);
    }

    /**
     * Slide states for the speaker: 1 exits left and then enters from the right as state 4. State
     * 3 exits right and then enters from the left as state 2. States 2 and 4 stop at the edge,
     * start the voice and settle in state 0.
     */
    void runMoveCutSceneCharacters(byte key, int msElapsed) {
        if (dialogAnim.state == 1) {
            int imgWidth = dialogAnim.pl.getAbsoluteFrame().getWidth(0);
            if (dialogAnim.pl.x > 3 - imgWidth) {
                // Accelerates each tick. Starting from 0, the speed runs 1, 2, 3, 4, 6, 8, 11
                // pixels.
                dialogAnim.speed += (dialogAnim.speed / 4) + 1;
                dialogAnim.pl.x -= dialogAnim.speed;
            } else {
                dialogAnim.pl.setAnimIndex(dialogAnim.defaultAnim);
                imgWidth = dialogAnim.pl.getAbsoluteFrame().getWidth(0);
                dialogAnim.speed = 0;
                dialogAnim.pl.x = (short) (width + imgWidth);
                dialogAnim.state = 4;
            }
        } else if (dialogAnim.state == 2) {
            if (dialogAnim.pl.x < 0) {
                dialogAnim.speed += (dialogAnim.speed / 4) + 1;
                dialogAnim.pl.x += dialogAnim.speed;
                // Clamped because the growing step can overshoot the resting x.
                if (dialogAnim.pl.x > 0) dialogAnim.pl.x = 0;
            } else {
                playGameVoices(-1);
                dialogAnim.state = 0;
                dialogAnim.speed = 0;
            }
        } else if (dialogAnim.state == 3) {
            int imgWidth = dialogAnim.pl.getAbsoluteFrame().getWidth(0);
            if (dialogAnim.pl.x - imgWidth < width) {
                dialogAnim.speed += (dialogAnim.speed / 4) + 1;
                dialogAnim.pl.x += dialogAnim.speed;
            } else {
                dialogAnim.pl.setAnimIndex(dialogAnim.defaultAnim);
                imgWidth = dialogAnim.pl.getAbsoluteFrame().getWidth(0);
                dialogAnim.speed = 0;
                dialogAnim.pl.x = (short) (-imgWidth);
                dialogAnim.state = 2;
            }
        } else if (dialogAnim.state == 4) {
            if (dialogAnim.pl.x > width) {
                dialogAnim.speed += (dialogAnim.speed / 4) + 1;
                dialogAnim.pl.x -= dialogAnim.speed;
                if (dialogAnim.pl.x < width) dialogAnim.pl.x = width;
            } else {
                playGameVoices(-1);
                dialogAnim.state = 0;
                dialogAnim.speed = 0;
            }
        }
        //Dialog Sound playing still?
        if (dialogCounter < 500 && sound == (byte) 1 && sfx.hasVoices || dialogCounter < 5000 && (sound == (byte) 0 || !sfx.hasVoices))
            dialogCounter += msElapsed;
        else if (dialogAnim.state == 0 && (!mediaManager.isPlaying(dialogMediaID) || sound == (byte) 0 || !sfx.hasVoices)) {
            // On the right, in states 19 and 20, each animation index moves to the next odd one: 0
            // to 1, 2 to 3, 4 to 5.
            if (dialogAnim.pl.x > width / 2 && (gameState == 19 || gameState == 20)) // speaker on the right
            {
                if (menuAnim2.pl.getAnimIndex() == 0)
                    menuAnim2.pl.setAnimIndex(1);
                else if (menuAnim2.pl.getAnimIndex() == 2)
                    menuAnim2.pl.setAnimIndex(3);
                else if (menuAnim2.pl.getAnimIndex() == 4)
                    menuAnim2.pl.setAnimIndex(5);
            } else if (gameState == 26) {
                if (dialogAnim.pl.x > width / 2) // speaker on the right
                {
                    if (menuAnim2.pl.getAnimIndex() == 0) { menuAnim2.pl.setAnimIndex(1); } else if (menuAnim2.pl.getAnimIndex() == 4) { menuAnim2.pl.setAnimIndex(5); } else if (menuAnim2.pl.getAnimIndex() == 6) { menuAnim2.pl.setAnimIndex(7); }
                } else {
                    if (menuSelIndex == -41) {
                        if (menuAnim2.pl.getAnimIndex() == 2) { menuAnim2.pl.setAnimIndex(3); }
                    } else {
                        if (dialogAnim.pl.getAnimIndex() <= 4) { dialogAnim.pl.setAnimIndex(8); }
                    }
                }
            } else {
                if (dialogAnim.pl.getAnimIndex() <= 2) { dialogAnim.pl.setAnimIndex(9); } else if (dialogAnim.pl.getAnimIndex() <= 4) { dialogAnim.pl.setAnimIndex(8); } else if (dialogAnim.pl.getAnimIndex() <= 6) { dialogAnim.pl.setAnimIndex(10); } else if (dialogAnim.pl.getAnimIndex() <= 6) { dialogAnim.pl.setAnimIndex(10); }
            }
        }
    }

    void setDifficultyText() {
        int xOffset = width - 20;
        // wrap the description of the selected difficulty
        hc.fontSetBitmapFont(null, storyFont1);
        // Only menuIndex 0 to 2 rewrap, and any other value leaves the previous text. The hardest
        // level uses S_DiffBeatdown2 once unlockedEndingHard is set, and S_DiffBeatdown before that.
        if (menuIndex == 0) { textwrap.wrapText(hc.textArr[hc.S_DiffNormal], xOffset); } else if (menuIndex == 1) { textwrap.wrapText(hc.textArr[hc.S_DiffHard], xOffset); } else if (menuIndex == 2) {
            if (!unlockedEndingHard) { textwrap.wrapText(hc.textArr[hc.S_DiffBeatdown], xOffset); } else { textwrap.wrapText(hc.textArr[hc.S_DiffBeatdown2], xOffset); }
        }
    }

    void setMenuLoadKeys() {
        touchArr = new TouchArea[0x7];
        // Three 100x60 buttons sit at a third of the height: 30 pixels from the left, centred, and
        // 30 pixels from the right. With width 480 they start at x 30, 190 and 350.
        touchArr[0] = new TouchArea(30, height / 3, 100, 60, (byte) 17);
        touchArr[1] = new TouchArea(width / 2 - 50, height / 3, 100, 60, (byte) 18);
        touchArr[2] = new TouchArea(width - 130, height / 3, 100, 60, (byte) 19);
        touchArr[3] = new TouchArea(0, height - 50, 50, 50, (byte) 15);
        touchArr[4] = new TouchArea(width - 100, height - 50, 100, 50, (byte) 8);
        touchArr[5] = new TouchArea(width / 2 - 95, height - 50, 190, 50, (byte) 28);
        touchArr[6] = new TouchArea(width - 130, 0, 130, 50, (byte) 29);
    }

	String scrollHighScores;

	short userCheckPoint = 0;

	boolean frameSkip = false;

	/** Stores the array index for selective save item */
	byte selSaveSlotIdx;

	String[] unLockItemsStr;

	void runMenu(int msElapsed) {
		byte key;
		if (gameState == -3) {
			// The load menu reads input through the drag handler so the achievements list can
			// scroll.
			key = hc.runScreenDrag(false);
		} else {
			key = isScreenTouched();
		}

		if (gameState == -1) {
			hc.checkCreditsAwarded();
			// With no video playing, this runs every frame. Stop, close and music start happen
			// only on the first pass after playback ends.
			if (introVideo == null || !introVideo.isPlaying()) {
				setTiming();
				if (introVideo != null) {
					introVideo.stop();
					introVideo.close();
					playGameMusic();
				}
				introVideo = null; // trash collected
			}

			// Counts down from 2000 and restarts once it drops below 0.
			menuCounter -= msElapsed;
			if (menuCounter < 0) {
				menuCounter = 2000;
			}

			if (key == 8) {
				setState((byte) 0);
			}

			if (menuAnim != null) {
				menuAnim.pl.update(msElapsed);
			}
		} else if (gameState == -9) { // INTRO CUT-SCENE
			// The characters animate at half speed; ember and dialog run at full speed.
			introHair.pl.update(msElapsed / 2);
			introSkel.pl.update(msElapsed / 2);
			introWolf.pl.update(msElapsed / 2);
			introZombie.pl.update(msElapsed / 2);
			ember.pl.update(msElapsed);

			// update returns false once the current animation has finished.
			boolean animInProgress = dialogAnim.pl.update(msElapsed);
			if (!animInProgress) { // CHECK IF ANIMATIONS ARE DONE.

				if (dialogAnim.pl.getAnimIndex() < 7)
					dialogAnim.pl.setAnimIndex(2);
				else if (dialogAnim.pl.getAnimIndex() == 6)
					dialogAnim.pl.setAnimIndex(6);
			}

			if (key == 8) {

				// The first tap leaves the sound-only opening. menuCounter starts at 0 with
				// voices, otherwise at 390.
				if (menuSelIndex == 0) {
					if (sfx.hasVoices) {
						menuCounter = 0;
					} else {
						menuCounter = 390;
					}
					hc.fontSetBitmapFont(null, storyFont1);
					menuSelIndex++;
					MenuImg = Resources.getImage(1061);
					dialogAnim.pl.setAnimIndex(2); // Default_IDLE Anim
					int xOffset = width - 20;
					textwrap.wrapText(hc.sceneText[0], xOffset);

				} else if (dialogAnim.state == 0) // DRAG DONE
				{

					// After step 9 shows the last scene text, the next tap ends the intro and
					// starts level 1.
					if (menuSelIndex > 8) {

						eventMore("Level1Intro", "Reached End");

						curLevel = 1;
						menuSelIndex = 40;
						setState((byte) 6);

						return;
					}
					menuSelIndex++;
					hc.fontSetBitmapFont(null, storyFont1);
					// Even steps idle on anim 2, and from step 4 on they hand over through state
					// 3. Odd steps switch to fontDadEndo and drag state 1 with anim 6.
					if ((menuSelIndex % 2 == 0)) {
						dialogAnim.defaultAnim = 2; // Default_IDLE Anim
						if (menuSelIndex > 2) {
							dialogAnim.state = 3;
						} else {
							dialogAnim.pl.setAnimIndex(dialogAnim.defaultAnim);
						}
					} else if ((menuSelIndex % 2 == 1)) {
						hc.fontSetBitmapFont(null, fontDadEndo);
						dialogAnim.state = 1; // DRAG
						dialogAnim.defaultAnim = 6;
					}
					int xOffset = width - 20;
					// Step n shows sceneText[n - 1], so steps 2 to 9 cover sceneText[1] to
					// sceneText[8]. Voices start at step 2.
					if (menuSelIndex == 2) {
						playGameVoices(-1);
						textwrap.wrapText(hc.sceneText[1], xOffset);

					}

					else if (menuSelIndex == 3) {
						textwrap.wrapText(hc.sceneText[2], xOffset);

					} else if (menuSelIndex == 4) {
						dialogAnim.defaultAnim = 1;
						textwrap.wrapText(hc.sceneText[3], xOffset);

					} else if (menuSelIndex == 5) {
						textwrap.wrapText(hc.sceneText[4], xOffset);

					} else if (menuSelIndex == 6) {
						textwrap.wrapText(hc.sceneText[5], xOffset);

					} else if (menuSelIndex == 7) {
						textwrap.wrapText(hc.sceneText[6], xOffset);

					} else if (menuSelIndex == 8) {
						textwrap.wrapText(hc.sceneText[7], xOffset);

					} else if (menuSelIndex == 9) {
						textwrap.wrapText(hc.sceneText[8], xOffset);
					}

				}

			}

			if (menuSelIndex == 2) {

				// dialogCounter only advances after it has reached 500. Between 4000 and 6800 ms
				// the dialog is held on the idle animation.
				if (dialogCounter >= 500) {
					dialogCounter += msElapsed;
					if (dialogCounter > 4000 && dialogCounter < 6800) {
						dialogAnim.pl.setAnimIndex(2); // Default_IDLE Anim
					}
				}

			}

			if (menuSelIndex > 0) {
				runMoveCutSceneCharacters(key, msElapsed);

			} else if (menuSelIndex == 0) { // SOUNDS
				menuIntMisc += msElapsed;
				// one sound per second, menuIndex counts the sounds played
				if (menuIntMisc >= (menuIndex * 1000) && menuIndex <= 4) {
					if (menuIndex == 0)
						playSfx(71);
					else if (menuIndex == 1)
						playSfx(47);
					else if (menuIndex == 2)
						playSfx(51);
					else if (menuIndex == 3)
						playSfx(87);
					else if (menuIndex == 4)
						playSfx(48);

					menuIndex++;
				}
				if (menuCounter > (width / 2) && menuIndex == 5) {
					playSfx(128);
					menuIndex++;
				}
			}

			if (key == 15 && menuSelIndex > 0) {
				eventMore("Level1Intro", "Skipped at " + menuSelIndex);
				menuSelIndex = 40;
				setState((byte) 6);
			}

		}
		// VIDEO BASED INTRO
		else if (gameState == -10) {

			// When the video ends, the cutscene starts at step 1, which skips the sound-only
			// opening.
			if (introVideo == null || !introVideo.isPlaying()) {
				if (introVideo != null) {

					introVideo.stop();
					introVideo.close();
				}

				introVideo = null; // trash collected
				loadGameMusic(56320);
				playGameMusic();
				setState((byte) -9);
				MenuImg = Resources.getImage(1061);
				menuSelIndex = 1;
				setTiming();
			}

		}

		else if (gameState == -8) {

			// At step 0, menuCounter counts down. After that it rises by 5 per frame, not per ms,
			// so reaching 255 takes 51 frames.
			if (menuSelIndex == 0) {
				if (menuCounter > 1) {
					menuCounter -= msElapsed;

				} else {
					menuCounter = 1;
					menuSelIndex++;
					menuCounter = 0;
					menuMisc = 1;
				}
			} else {
				if (menuCounter < 255) {
					menuCounter += 5;
				}

			}

			if (key == 8) {
				playMenuSound();
				// Taps advance up to step 5; only steps below 4 restart the fade.
				if (menuSelIndex < 5) {
					menuSelIndex++;
					if (menuSelIndex < 4) {
						menuCounter = 0;
						menuMisc = 1;
					}

				}
			} else if (key == 15) {
				menuSelIndex = 40;
				setState((byte) 6);
			}
			// This transition waits for menuMisc to turn negative at step 5.
			if (menuSelIndex == 5 && menuMisc < 0) {

				setState((byte) -9);
			}

		}

		else if (gameState == 0) {

			hc.checkCreditsAwarded();
			if (menuIntMisc >= 0)
				menuIntMisc += msElapsed;
			// The 500 ms jingle jumps the counter to 10000 so it plays once. Sound 8 follows after
			// about 100 ms more, and -1 stops the timeline.
			if (menuIntMisc > 500 && menuIntMisc < 10000) {
				menuIntMisc = 10000;
				playSfx(127);
			}
			if (menuIntMisc > 10100) {
				playSfx(8);
				menuIntMisc = -1;
			}
			// menuMisc3 counts time only while no high-score text is set. While the menu is still
			// fading in (menuCounter < 255) it is held at -3.
			if (scrollHighScores.equals("")) {
				if (menuMisc3 >= 0)
					menuMisc3 += msElapsed;
				if (menuCounter < 255) // LOADING MENU
					menuMisc3 = -3;

			}

			// --------- INPUT - menuMisc3------------
			// -4 = pressed FACEBOOK
			// -5 = pressed JoyPad

			if (menuMisc3 == -4) { // FACEBOOK
				if (key == 15) {
					hc.showAd(0, 0, 1);
					// Both dialogs return menuMisc3 to -2: -4 + 2 and -5 + 3.
					menuMisc3 += 2;
				} else if (key == 8) {
					event("Menu - Facebook EXIT");
					menuMisc3 += 2;
					sfx.openLink(2);
				}
			} else if (menuMisc3 == -5) { // Joypad webpage
				if (key == 15) {
					menuMisc3 += 3;
				} else if (key == 8) {
					event("Joypad webpage");
					menuMisc3 += 3;
					sfx.openLink(6);
					postSystemEvent(2);
				}
			} else {

				boolean animInProgress = false;
				if (menuAnim != null)
					animInProgress = menuAnim.pl.update(msElapsed);

				if (menuSelIndex == -1) {

					// animation complete
					if (!animInProgress) {

						// menuIndex2 shrinks by a tenth each frame and never goes below 9; e.g.
						// 100 -> 90 -> 81.
						if ((menuMisc3 == -2 || menuMisc3 == -3) && menuIndex2 > 9) {
							menuIndex2 -= menuIndex2 / 10;
							if (menuIndex2 < 9)
								menuIndex2 = 9;
						}

						short menuMax = 255;
						if (menuCounter < menuMax) // fade in
						{
							// The fade-in speeds up as it goes; e.g. 100 -> 114, capped at 255.
							// Gob 17's alpha follows it.
							menuCounter += (menuCounter / 8) + 2;
							if (menuCounter > menuMax)
								menuCounter = menuMax;
							if (menuAnim != null)
								menuAnim.pl.getGobs()[17].setAlphaLevel(menuCounter);
						}

						if (osVersion >= 4
								&& sfx.zapExists()
								&& key == 24) {

							event("Menu - HEYZAP");
							sfx.openZap();
						}

						else if (key == 29) {
							sfx.showGCAchievements();
							event("Menu - Show GC Achievement");
						} else if (key == 23) {

							sfx.removeAd(1);// CLEAR out Current Ad

							event("Menu - Facebook");

							menuMisc3 = -4;
							hc.fontSetBitmapFont(null, storyFont1);
							textwrap.wrapText(hc.textArr[hc.S_CheckFacebook],
									width - 50);

						} else if (key == 25 && padConnected > -1) { // JOY CONTROLLER PAD WEBPAGE
							event("Menu - JoyPad");
							menuMisc3 = -5;
							hc.fontSetBitmapFont(null, storyFont1);
							textwrap.wrapText(hc.textArr[hc.S_WantJoypad],
									width - 50);

						}

						else if (key == 17) {
							// Frame skipping is enabled only on Android below 30 fps.
							if (fps < 30 && gen.isAndroid) {
								frameSkip = true;
							} else
								frameSkip = false;
							sfx.removeAd(1);// CLEAR out Current Ad

							playSfx(127);
							menuCounter = menuMax;
							if (menuAnim != null)
								menuAnim.pl.getGobs()[17].setAlphaLevel(menuCounter);
							menuItems.pl.setAnimIndex(0);
							menuSelIndex = -3;

						} else if (key == 18) {
							if (gen.isAndroid || osVersion >= 4)
							{
								playSfx(127);
								sfx.showGCLeaderboard();
								event("Menu - Leaderboard");
							}

						} else if (key == 19) {
							sfx.removeAd(1);// CLEAR out Current Ad
							playSfx(127);
							menuCounter = menuMax;
							if (menuAnim != null)
								menuAnim.pl.getGobs()[17].setAlphaLevel(menuCounter);
							menuItems.pl.setAnimIndex(2);
							menuSelIndex = -5; // HELP
							event("Menu - Help");
						} else if (key == 20) {
							sfx.removeAd(1);// CLEAR out Current Ad
							playSfx(127);

							menuCounter = menuMax;
							if (menuAnim != null)
								menuAnim.pl.getGobs()[17].setAlphaLevel(menuCounter);
							menuItems.pl.setAnimIndex(1);
							menuSelIndex = -4; // OPTIONS
							event("Menu - Options");

						} else if (key == 21) {
							sfx.removeAd(1);// CLEAR out Current Ad
							playSfx(127);

							menuCounter = menuMax;
							if (menuAnim != null)
								menuAnim.pl.getGobs()[17].setAlphaLevel(menuCounter);
							menuItems.pl.setAnimIndex(3);
							menuSelIndex = -6; // ABOUT
							event("Menu - About");

						} else if (key == 22)
						{
							sfx.removeAd(1);// CLEAR out Current Ad
							playSfx(127);

							menuCounter = menuMax;
							if (menuAnim != null)
								menuAnim.pl.getGobs()[17].setAlphaLevel(menuCounter);
							menuItems.pl.setAnimIndex(4);
							menuSelIndex = -13; // GOTOWEBSITE
							event("Menu - MoreInfo");

						}
					}

				} else {
					boolean hasAnimChanged = menuItems.pl.update(msElapsed);
					if (!hasAnimChanged) { // CHECK IF ANIMATIONS ARE DONE.

						// Each menu choice stores its target gameState in menuSelIndex (-3 load,
						// -4 options, -5 help, -6 about, -13 web); that state is entered once the
						// menuItems transition animation finishes.
						setState((byte) menuSelIndex);

					}
				}

			}

		} else if (gameState == -3) { // LOAD GAME MENU

			// Input is read only while menuCounter is 0 or the achievements panel is open. A
			// positive menuCounter runs the transition until it passes 2000 ms, and then the slot
			// is loaded or started.
			if (menuCounter == 0 || menuSelIndex == -5) {

				if (menuSelIndex == -1) {
					if (key == 15) {
						playMenuSound();
						setState((byte) 0);
						return;
					} else if (key == 28 && sfx.hasVoices) {
						event("MENULOADGAME - ACHIEVEMENTS");
						MenuImg = Resources.getImage(16386);
						MenuImg2 = Resources.getImage(16385);
						pointerDragdy = pointerDragdy_add = textIndex = 0;
						menuSelIndex = 0;
						menuCounter = 8;
						menuIntMisc = 8;
						stopSound(0); // STOP BACKGROUND MUSIC

						playMenuSound();
						menuSelIndex = -5; // Achievements

						// Even entries are titles wrapped at 240 px in storyFont; odd entries are
						// descriptions wrapped at width - 330 in storyFont1.
						wrapArr = new WrappedText[unLockItemsStr.length];

						for (int i = 0; i < unLockItemsStr.length; i++) {
							wrapArr[i] = new WrappedText(this);
							int strWidth;
							if (i % 2 == 0) {
								hc.fontSetBitmapFont(null, storyFont);
								strWidth = 240;
							} else {
								strWidth = (width - 330);
								hc.fontSetBitmapFont(null, storyFont1);
							}

							wrapArr[i].wrapText(unLockItemsStr[i], strWidth);

						}

						hc.maxSlideXPos = -1020;

						touchArr = new TouchArea[6];

						// The close button is in the bottom-left corner. Five 70x45 tabs are
						// stacked every 45 px from y = 50, with keys 21 to 25.
						touchArr[0] = new TouchArea(0, height - 35, 50, 35,
								(byte) 15); // CLOSE
						touchArr[1] = new TouchArea(0, 50, 70, 45, (byte) 21);
						touchArr[2] = new TouchArea(0, 95, 70, 45, (byte) 22);
						touchArr[3] = new TouchArea(0, 140, 70, 45, (byte) 23);
						touchArr[4] = new TouchArea(0, 185, 70, 45, (byte) 24);
						touchArr[5] = new TouchArea(0, 230, 70, 45, (byte) 25);

					} else if (key == 29 && sfx.freeCreditsON) {
						eventMore("TOUCHED FREECREDITS","LoadMenu");
						sfx.showOfferwall();
					} else if (key == 8) {
						playMenuSound();

						menuSelIndex = -2; // Delete save prompt
					} else if (key == 17 || key == 18 || key == 19) {
						playMenuSound();

						if (key == 17)
							selSaveSlotIdx = 0;
						else if (key == 18)
							selSaveSlotIdx = 1;
						else if (key == 19)
							selSaveSlotIdx = 2;// LAST_SLOT

						// An empty slot asks for difficulty. Otherwise menuCounter becomes
						// positive, which starts the load transition.
						if (loadedLevels[selSaveSlotIdx] == 0) {
							difficulty = 0;
							menuSelIndex = -4; // DIFFICULTY...
							menuIndex = 0;
							setDifficultyText();
						} else // PREVIOUS DATA FOUND
						{
							menuCounter += msElapsed;
							if (menuAnim != null)
								menuAnim.pl.update(msElapsed);
						}
					}
					hc.checkCreditsAwarded();
				} else if (menuSelIndex == -2) { // CHOOSE SLOT TO DELETE
					if (key == 15) {
						playMenuSound();
						menuSelIndex = -1;

					} else if (key == 17 || key == 18 || key == 19) {
						playMenuSound();

						// menuIndex holds the slot as 1 to 3 here. The store delete takes that
						// 1-based number, while loadedLevels is indexed with menuIndex - 1.
						menuIndex = (byte) (key - 17 + 1);
						menuSelIndex = -3; // CONFIRM DELETE GAME..

						if (sfx.isChinese())
							buttonL = Resources.getImage(1039);
						else
							buttonL = Resources.getImage(1056);
					}

				} else if (menuSelIndex == -3) { // CONFIRM DELETE GAME..
					if (key == 15) {
						playMenuSound();
						menuSelIndex = -1;
						if (sfx.isChinese())
							buttonL = Resources.getImage(1040);
						else
							buttonL = Resources.getImage(1058);
					} else if (key == 8) { // Delete SAVE DATA
						playMenuSound();
						dataPersistenceDeleteFromStore((byte) menuIndex);
						loadedLevels[(byte) (menuIndex - 1)] = 0;// DELETED
						menuSelIndex = -1;

						if (sfx.isChinese())
							buttonL = Resources.getImage(1040);
						else
							buttonL = Resources.getImage(1058);
					}

				}

				else if (menuSelIndex == -4) { // DIFFICULTY CHANGE

					if (key == 15) {
						playMenuSound();
						menuSelIndex = -1;
					} else if (key == 17 || key == 18 || key == 19) {
						playMenuSound();

						// Keys 17 to 19 give difficulty 0 to 2.
						menuIndex = (short) (key - 17);
						difficulty = (byte) menuIndex;
						menuMisc2 = 1;
						setDifficultyText();
					} else if (key == 8 // ACCEPT
							&& (difficulty != 2 || unlockedEndingHard)) {

						isNewGame = true;

						if (difficulty == 0)
							event("NEWGAME - NORMAL");
						else if (difficulty == 1)
							event("NEWGAME - HARD");
						else if (difficulty == 2)
							event("NEWGAME - BEATDOWN");
						playMenuSound();

						menuCounter += msElapsed;
						if (menuAnim != null)
							menuAnim.pl.update(msElapsed);

					}

				} else if (menuSelIndex == -5) { // ACHIEVEMENTS
					menuIndex += msElapsed;
					if (menuIndex < 0)
						menuIndex = 0;

					short widthSize = (short) (width-2), heightSize = (short) (height-90);

					// The panel grows in width first, then in height, each step adding half plus
					// one; e.g. 8 -> 13 -> 20 -> 31. Width stops at width - 2 and height at height
					// - 90.
					if (menuCounter < widthSize) {
						menuCounter += (menuCounter / 2) + 1;
					} else {
						if (menuCounter > widthSize)
							menuCounter = widthSize;
						if (menuIntMisc < heightSize) {
							menuIntMisc += (menuIntMisc / 2) + 1;
						}

						if (menuIntMisc > heightSize)
							menuIntMisc = heightSize;

					}

					if (key == 15) { // CLOSE
						if (sfx.isChinese()) {
							MenuImg = Resources.getImage(1037);
							MenuImg2 = Resources.getImage(1041);
						} else {
							MenuImg = Resources.getImage(1053);
							MenuImg2 = Resources.getImage(1059);
						}
						setMenuLoadKeys();
						menuCounter = 0;
						stopSound(1);
						playGameMusic(); // BACKGROUND MUSIC
						playMenuSound();
						menuSelIndex = -1; // LOADGAME

					} else if (!hc.dragMode && hc.touchReleased) {

						// item under the released touch
						short selectedItem = (short) ((-55 - hc.pointerDragdx + pressedY) / 50);
						// With videos hidden, the first row maps to item 1, so item 0 is never
						// selectable.
						if(!showVideos)selectedItem++;
						if (selectedItem >= 0 && selectedItem < unLockItemsLink.length) {
							// While achievement sound 1 plays, any tap only stops it. Items 0 and
							// 1 toggle their link between 0 and 1; later unlocked items play the
							// media id held in unLockItemsLink.
							boolean isPlaying=mediaManager.isPlaying(1);
							if(isPlaying){
								stopSound(1);
							}
							else if(unLockItems[selectedItem])
							{
								if(selectedItem<2)
								{
									// toggle setting
									eventMore("Adjusting Achivmnt",selectedItem+"");
									unLockItemsLink[selectedItem]=(unLockItemsLink[selectedItem]+1)%2;
								}else if(!isPlaying){
									eventMore("Playing Achivmnt",selectedItem+"");
									mediaManager.allocateMedia(1, unLockItemsLink[selectedItem], 1, 5);
									play(1, 1);
								}
							}
						}

					}

				}

				if (menuSelIndex != -5) {
					runLoadGameBackground(msElapsed);
				}

			} else if (menuCounter > 2000) {// After animation complete.

				sfx.removeAd(0);
				if (loadedLevels[selSaveSlotIdx] != 0) { // SAVED GAME IN SLOT
					initStoreItems(false);

					sfx.tooLateToLoadStoreFromServer = true;
					loadGame(selSaveSlotIdx, false);

					if (screenMps.size() > 0) {
						magicSelIdx = 0;
						ImgObject item = (ImgObject) screenMps.get(magicSelIdx);

						userMPSelected = item.ID;
						checkShowMagicButton();
					}

					 if (curLevel == 1 && userCheckPoint == 0 ) {
						// unLockItemsLink[0] == 0 selects the video intro (-10); otherwise the
						// intro starts at -8.
						if(showVideos && unLockItemsLink[0]==0)setState((byte) -10);
						else setState((byte) -8);
					} else {
						menuSelIndex = 40;
						setState((byte) 6);
					}

				} else {

					curLevel = 1;
					initializeNewGameVar();
					sfx.tooLateToLoadStoreFromServer = true;
					saveGame(selSaveSlotIdx);
					if(showVideos && unLockItemsLink[0]==0)
					{
						setState((byte) -10);
					}else setState((byte) -8);
				}

				pauseGame=true;

				if (controlPadState == 1) {
					setControlPad(padBottomY, false);
				} else if (controlPadState == 2) {
					setControlPad(40, false);
				}

				pauseGame=false;

			} else if (menuCounter > 0) {
				menuCounter += msElapsed;
				if (menuAnim != null)
					menuAnim.pl.update(msElapsed);

			}

		}

		else if (gameState == -4) {
			runLoadGameBackground(msElapsed);
			runOptions(key);

		} else if (gameState == -6) {
			int yoffset = 0;
			if (sfx.adCount > 0)
				yoffset = 50;// leave room for the ad

			// menuSelIndex is reused here as elapsed time. It is a short, so after about 32.7 s it
			// wraps negative and is reset to 0.
			menuSelIndex += msElapsed;
			if (menuSelIndex < 0)
				menuSelIndex = 0;

			short widthSize = (short) (width-2), heightSize = (short) (height-60-yoffset);

			if (menuCounter < widthSize) {

				menuCounter += (menuCounter / 2) + 1;
			} else {
				if (menuCounter > widthSize)
					menuCounter = widthSize;
				if (menuIntMisc < heightSize) {
					menuIntMisc += (menuIntMisc / 2) + 1;
				}

				if (menuIntMisc > heightSize)
					menuIntMisc = heightSize;

			}
			if (key == 15) {
				playMenuSound();
				setState((byte) 0);
			}

		}

		else if (gameState == -5) {
			int yoffset = 0;
			if (sfx.adCount > 0)
				yoffset = 50;// leave room for the ad

			menuSelIndex += msElapsed;
			if (menuSelIndex < 0)
				menuSelIndex = 0;

			for (int i = 0; i < helpVec.size(); i++) {
				AnimObj anim = helpVec.get(i);
				boolean animInProgress = anim.pl.update(msElapsed);

				// Only help animation 9 loops, through anims 0 to 5.
				if (animInProgress == false && i == 9) { // cycle through anims 0-5
					int animID = anim.pl.getAnimIndex();
					if (++animID > 5)
						animID = 0;
					anim.pl.setAnimIndex(animID);
				}

			}

			short widthSize = (short) (width-2), heightSize = (short) (height-60-yoffset);

			if (menuCounter < widthSize) {

				menuCounter += (menuCounter / 2) + 1;
			} else {
				if (menuCounter > widthSize)
					menuCounter = widthSize;
				if (menuIntMisc < heightSize) {
					menuIntMisc += (menuIntMisc / 2) + 1;
				}

				if (menuIntMisc > heightSize)
					menuIntMisc = heightSize;

			}
			if (key == 15) {
				playMenuSound();
				setState((byte) 0);
			}
			return;

		} else if (gameState == -13) { // MORE INFO / WEB LINKS
			if (key == 15) {
				// menuSelIndex 0 shows the link list and -1 asks for confirmation. Close backs out
				// of the confirmation first; menuIndex holds the link id.
				if (menuSelIndex == 0) {
					playMenuSound();
					setState((byte) 0);
				} else {
					event("GOTOWEB - CANCEL EXIT");
					menuSelIndex = 0;
				}
			} else if (key == 8) {
				if (menuSelIndex < 0) {
					try {
						event("GOTOWEB - EXIT");
						sfx.openLink(menuIndex);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else if (key == 17) {
				event("GOTOWEB - website");
				menuSelIndex = -1;
				menuIndex = 0;
			} else if (key == 18) {
				event("GOTOWEB - facebook");
				menuSelIndex = -1;
				menuIndex = 2;
			} else if (key == 19) {
				event("GOTOWEB - twitter");
				menuSelIndex = -1;
				menuIndex = 3;
			} else if (key == 20) {
				event("GOTOWEB - storyNinja");
				menuSelIndex = -1;
				menuIndex = 1;
			} else if (key == 21) {
				event("GOTOWEB - storyTwitter");
				menuSelIndex = -1;
				menuIndex = 5;
			}
		} else if (gameState == -12) {
			if (menuSelIndex == 1) {
				loadMenuResources();
				menuSelIndex = 2;
			}
		} else if (gameState == -20) { // LEVEL / CHECKPOINT SELECT
			if (key == 2) {
				if (curLevel > 1) {
					curLevel--;
				}
			} else if (key == 5) {
				// Level select is limited to levels 1 to 8.
				if (curLevel < 8) {
					curLevel++;
				}
			} else if (key == 8) {
				sfx.removeAd(1);
				sfx.removeAd(0);
				totalCredit = 16000;
				if (curLevel == 1) {
					// The chosen checkpoint is kept across initializeNewGameVar.
					short tempCheck = userCheckPoint;
					initializeNewGameVar();
					userCheckPoint = tempCheck;
				} else if (curLevel == 2) {
					level1EndingChanges();
				} else if (curLevel == 8) {
					// For level 8, checkpoints 0, 1 and 2 map to 0, 3019 and 4750.
					short[] stopPoint = new short[3];
					stopPoint[1] = 3019;
					stopPoint[2] = 4750;
					userCheckPoint = stopPoint[userCheckPoint];
				}
				setUserMagic();
				setUserCash();
				menuSelIndex = 40;
				setState((byte) 6);
			} else if (key == 17) {
				if (difficulty > 0) {
					difficulty--;
				}
			} else if (key == 18) {
				if (difficulty < 2) {
					difficulty++;
				}
			} else if (key == 19) {
				if (userCheckPoint > 0) {
					userCheckPoint--;
				}
			} else if (key == 20) {
				userCheckPoint++;
			} else if (key == 15) {
				setState((byte) 0);
			}
		}
	}

	String gameString;
	TouchArea[] optionArr,pauseArr;

	byte			gameState,pauseState,curLevel;
	
	byte			flameMoveMode;
	BulletObject[]	tempAnim;
 	
	byte 			magicMsgType,keyPadUpDown,keyPadLeftRight,padID,padConnected;
	int[] 			MagicShadowAnimIds;
	short	 shadowAliveAnimName;
	
 	short slashCounter,idleUserCounter;
	
	float	 spinMoveX,spinMoveY;
		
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
			for (int j=0;j < 10 && PointerInputEventManager.popNextEvent();j++)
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
		for (int j=0;j < 10 && PointerInputEventManager.popNextEvent();j++)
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
			gameString = hc.textArr[hc.S_CASH];
			textwrap.wrapText(hc.textArr[hc.S_CollectCash],width-20);
		}
		else if(type==1)
		{
			dialogAnim=createElement(0,0,2058, 2051, 3, 0,0,
					(byte)-128);
			gameString = hc.textArr[hc.S_MAGICPOINTS];
			textwrap.wrapText(hc.textArr[hc.S_TAPAMAGIC],width-20);
		}
		
		else if(type==2)
		{
			dialogAnim=createElement(0,0,2058, 2051, 1, 0,0,
					(byte)-128);
			gameString = hc.textArr[hc.S_NINJASTARS];
			textwrap.wrapText(hc.textArr[hc.S_YouveCollected],width-20);
		}
		
		else if(type==3)
		{
			gameString = hc.textArr[hc.S_DOUBLEJUMP];
			textwrap.wrapText(hc.textArr[hc.S_PressJump],width-20);
		}
		else if(type==4)
		{
			dialogAnim=createElement(0,0,2058, 2051, 0, 0,0,
					(byte)-128);
			gameString = hc.textArr[hc.S_MAGICBOX];
			textwrap.wrapText(hc.textArr[hc.S_OpenaMagicBox],width-20);
		}
		
		else if(type==5)
		{
			gameString = hc.textArr[hc.S_HINT];
			textwrap.wrapText(hc.textArr[hc.S_ShootTriStars],width-20);
		}
		else if(type==6)
		{
			gameString = hc.textArr[hc.S_MagicPointsMP];
			textwrap.reset();
		}
		
		else if(type==7)
		{
			gameString = hc.textArr[hc.S_HINT];
			textwrap.wrapText(hc.textArr[hc.S_DontLikeMoving],width-20);
		}
		else if(type==8)
		{
			gameString = hc.textArr[hc.S_HINT];
			textwrap.wrapText(hc.textArr[hc.S_AvoidTheBoss],width-20);
		}
		
		
		else if(type==9)
		{
			dialogAnim=createElement(0,0,2058, 2051, 15, 0,0,
					(byte)-128);
			gameString = hc.textArr[hc.S_NINATRISTARS];
			textwrap.wrapText(hc.textArr[hc.S_SwipeYourThumb],width-20);
		}
		
		else if(type==11)
		{
			gameString = hc.textArr[hc.S_CARCONTROLS];
			textwrap.wrapText(hc.textArr[hc.S_ToMoveTheCar],width-20);
		}
		else if(type==12)
		{
			gameString = hc.textArr[hc.S_SPIDERBOSSWEAKPOINTS];
			textwrap.wrapText(hc.textArr[hc.S_EyesTeethAnd],width-20);
		}
		else if(type==13)
		{
			gameString = hc.textArr[hc.S_BOXSKELETONABILITY];
			textwrap.wrapText(hc.textArr[hc.S_TheBoxSkeletons],width-20);
		}
		
		else if(type==14)
		{
			gameString = hc.textArr[hc.S_BOSSHINT];
			textwrap.wrapText(hc.textArr[hc.S_Dontbeafraid],width-20);
		}
		
		else if(type==15)
		{
			gameString = hc.textArr[hc.S_CHECKPOINTHINT];
			textwrap.wrapText(hc.textArr[hc.S_Memorizationiskey],width-20);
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

	static final byte KUNAI_ANIM = 10;

	static final byte KEY_LEFT_DIRECT = 2;
	static final byte KEY_RIGHT_DIRECT = 5;
	static final byte KEY_SELECT = 8;
	static final byte KEY_JUMP = 16;
	static final byte KEY_SLASH = 21;
	
	static final byte KEY_STAR = 27;
	static final byte KEY_LIFE = 29;
	static final byte KEY_MAGIC = 28;
	static final byte KEY_CASH = 7;

	byte ninjaID;
	byte jumpID;
	
	/** Stores the last touched X value */
	int pressedX;
	int pressedYDraw;
	
	/** TRUE indicates dragging, FALSE indicates a touch event */
	boolean fingerDragging;
	int Dragdx;
	int Dragdy;
	
	boolean dragAttack = false;

	CellLayer mainLayer, layer2, layer1, layer4;

	short nStarX;
	short nStarY;
	int dragNinjaX;
	int dragNinjaY;
	
	boolean onPlatforms = false;
	
	// -----------------------------------

	void runKeyMode1() {
		// Level 4 keeps scrolling by mapMoveXBy every frame, whether or not keys are pressed.
		if (curLevel == 4) {
			level.moveBG(-mapMoveXBy);
		}
		if (!jumpPressed && !keyIsTyped(KEY_JUMP)) {
			if (keyIsPressed((byte) 6)) {
				if (curUserAnimID != 8) {
					if (userJumpTimer <= 0
							&& (user.state != 4 || (standState == true))) {
						if (standState) {
							playSfx(23, true);
							standState = false;
						}
						curUserAnimID = 9;
						user.state = 0;
					}
				}
			} else {
				if (!standState) {
					standState = true;
					curUserAnimID = 1;
					user.state = 0;
				}
			}
		} else if ((userJumpTimer <= 0
				&& (user.state == 0 || (user.state == 4 && curUserYPos == user.pl.y)) && (curUserYPos < baseUserYPos || curLevel == 1 || curLevel == 6))
				|| (userDoubleJump && !userDoubleJumpUsed)) {
			// A timer of 0 means the jump starts from standing, so it records the standing y. A
			// nonzero timer means the player is already in the air, so this uses up the one double
			// jump.
			if (userJumpTimer == 0) {
				if (user.state != 2 && (user.state != 4 || (user.state == 4 && curUserYPos == user.pl.y))) {
					curUserAnimID = 4;
					lastUserYStand = user.pl.y;
				} else {
					curUserAnimID = 8;
					userDoubleJumpUsed = true;
				}
			} else {
				curUserAnimID = 8;
				userDoubleJumpUsed = true;
			}
			
			
			curUserYPos = user.pl.y;

			jumpStep = 5;
			userJumpHeightCounter = 0;
			userJumpTimer = 0;

			userJumpDirUp = true;

			user.state = 0;

			standState = true;
			playSfx(randInt(3) + 27);
		}
		if (keyIsPressed(KEY_LEFT_DIRECT)) {
			if (!userStopLeft
					&& ((user.state != 4) || (user.pl.y < curUserYPos))) {
				// The player sprite moves only when the screen is stopped or the map is at its
				// left edge, and never left of x 20. Otherwise the background scrolls.
				if (screenStopMode || (xMainLayer == 0)) {
					if (user.pl.x > 20) {
						user.pl.x -= user.speed;
					}
				}

				if (!screenStopMode) {
					if (xMainLayer > 0) {
						level.moveBG(user.speed);
					}
				}
			}
			user.pl.transformation = 2;
			if (user.state != 2 && curUserAnimID != 4 && curUserAnimID != 8
					&& user.state != 4) {
				if (standState == false) {
					curUserAnimID = 12;
				} else {
					curUserAnimID = 0;
				}
			}
		} else if (keyIsPressed(KEY_RIGHT_DIRECT)) {
			if (!userStopRight
					&& ((user.state != 4) || (user.pl.y < curUserYPos))) {
				// At the map start the player walks right until mid-screen. After that the
				// background scrolls, unless the screen is stopped.
				if ((screenStopMode && user.pl.x < width - 20)
						|| (xMainLayer == 0 && user.pl.x < width / 2)) {
					user.pl.x += user.speed;
				} else if (!screenStopMode) {
					this.level.moveBG(-user.speed);
				}
			}
			user.pl.transformation = 0;
			if (user.state != 2 && curUserAnimID != 4 && curUserAnimID != 8
					&& user.state != 4) {
				if (standState == false) {
					curUserAnimID = 12;
				} else {
					curUserAnimID = 0;
				}
			}
		} else {
			if (curUserAnimID < 62 && curUserAnimID != 4 && curUserAnimID != 8
					&& user.state != 4 && user.state != 2) {
				if (standState == false) {
					curUserAnimID = 9;
				} else if (user.pl.y >= curUserYPos) {
					curUserAnimID = user.defaultAnim;
				}
			}
		}
		// The stop flags last one frame and must be set again each frame to keep blocking
		// movement.
		if (userStopLeft) {
			userStopLeft = false;
		}
		if (userStopRight) {
			userStopRight = false;
		}

		if (keyIsTyped(KEY_SELECT)||keyIsTyped(KEY_SLASH)) {
			runSlash();
		}

	}

	void runKeyMode2() {
		if (!onPlatforms) {
			level.moveBG(2);
		}

		// In this mode the player moves 6 px per frame and stops once x passes 50 or width - 50,
		// or y passes 90 or 255.
		int speed = 6;

		if (keyIsPressed(KEY_LEFT_DIRECT)) {
			user.pl.transformation = 2;
			if (user.pl.x > 50)
				user.pl.x -= speed;
		} else if (keyIsPressed(KEY_RIGHT_DIRECT)) {
			user.pl.transformation = 0;
			if (user.pl.x < width - 50)
				user.pl.x += speed;
		}

		if (keyIsPressed((byte) 1) || keyPadUpDown == 1) {
			if (user.pl.y > 90)
				user.pl.y -= speed;
		} else if (keyIsPressed((byte) 6)) {
			if (user.pl.y < 255) {
				user.pl.y += speed;
			}
		}

		if (keyIsTyped(KEY_SELECT)||keyIsTyped(KEY_SLASH)) {
			curUserAnimID = 3;
			user.state = 4;
		}
	}

	boolean checkPauseArea() {
		return pointCollidesWithArea(0, 0, 40, 40);
	}

	void checkTouchPause() {
		int cnt = 0;
		while (PointerInputEventManager.popNextEvent()) {
			cnt++;
			// Handles at most 10 pointer events per call.
			if (cnt > 10) {
				break;
			}
			pressedX = PointerInputEventManager.eventGetX();
			pressedY = PointerInputEventManager.eventGetY();
			if (PointerInputEventManager.eventGetType() == 1) {
				if (checkPauseArea()) {
					pauseGame();
				}
			}
		}
	}

	void runKeyLogic(int msElapsed) {
		// Drop-off sequence: speed climbs by 2 up to 40, then the player falls faster each frame.
		// The game reinitialises once the player is more than three screen heights down.
		if (user.state == 6) {
			// the player drops off the screen
			if (user.speed < 40) {
				user.speed += 2;
			} else {
				curUserAnimID = 16;
				user.pl.y += user.timerTwo;
				user.timerTwo++;
				if (user.timerTwo == 5) {
					playSfx(8);
				}
				if (user.pl.y > height * 3) {
					user.state = 5;
					reInit(0);

				}
			}

			checkTouchPause();
			return;

		} else if (user.state == 5) {
			// The game reinitialises only once the death animation flag is set.
			if (userDeathAnimDone) {
				reInit(0);
			}
			checkTouchPause();
			return;
		}

		if (padConnected < 1) {

			int cnt = 0;
			while (PointerInputEventManager.popNextEvent()) {
				cnt++;
				if (cnt > 10) {
					break;
				}
				pressedX = PointerInputEventManager.eventGetX();
				pressedY = PointerInputEventManager.eventGetY();
				byte ID = PointerInputEventManager.eventGetPointerID();
				// press
				if (PointerInputEventManager.eventGetType() == 1) {
					resetDialCounter();

					if (checkPauseArea()) {
						pauseGame();
						return;
					}

					
					
					if (user.state != 5) {
						// Touches left of x 170 drive the pad; touches to the right are buttons,
						// magic selection and star throws.
						if (pressedX < 170) {

							if (!(levelModeIs1())
									&& pointCollidesWithTouch(keyUp)) {
								keyPadUpDown = 1;
								padID = ID;
							} else if (pointCollidesWithTouch(keyDown)) {
		
								keyPadUpDown = 2;
								padID = ID;
							} else {
								keyPadUpDown = 0;
							}

							if (levelModeIs1()) {

								if (pointCollidesWithTouch(keyDownDrag)) {

									keyPadLeftRight = 0;
								} else {
									// On the pad, x below 72 means left and anything else means
									// right.
									if (pressedX < (122 - 50)) {
										padID = ID;
										keyPadLeftRight = 3;
										pressedYDraw = pressedY + padTouchY;
									} else {
										padID = ID;
										pressedYDraw = pressedY + padTouchY;
										keyPadLeftRight = 4;
									}
								}
							} else {

								if (pointCollidesWithTouch(keyLeft)) {
									padID = ID;
									keyPadLeftRight = 3;
								} else {

									if (pointCollidesWithTouch(keyRight)) {
										padID = ID;
										keyPadLeftRight = 4;
									} else {
										if (pointCollidesWithTouch(keyCenter)) {
											padID = ID;

											if (pressedX < (122 - 50)) {
												keyPadLeftRight = 3;
											} else {
												keyPadLeftRight = 4;
											}
										} else {
											keyPadLeftRight = 0;
										}
									}
								}
							}

						} else {
							// jump, sword slash, magic or magic selection

							if (levelModeIs1()
									&& pointCollidesWithArea(jumpXtouch,
											jumpYTop, 85, 50)) {
								jumpID = ID;
								jumpPressed = true;
								userJumpHeldDown = true;

								dragAttack = true;

							} else if (user.state < 101
									&& pointCollidesWithArea(swordXtouch,
											swordYTop, 85, 50)) {
								runSlash();

							} else if (pointCollidesWithArea(magicXtouch,
									magicYtouch, 80, 60)
									&& !pauseForUserMP && user.state < 101) {
								runMagic();
							} else if (pressedY <= 40 && pressedX >= 239) {
								for (int j = 0; j < screenMps.size(); j++) {
									if (pointCollidesWithArea(
											magicBoxSize * j + 239,
											0, magicBoxSize,
											40)) {
										// Maps the touch to a slot. For example, magicBoxSize 40
										// and pressedX 300 give (300-239)/40 = 1.
										magicSelIdx = (byte) ((pressedX - 239) / (magicBoxSize));
										selectMagicId();

									}
								}
							}
							// END MAGIC CHANGE CODE
							// use ninja stars
							if (user.state < 101) {

								if (pressedX > 180) {

									ninjaID = ID;

									nStarX = (short) pressedX;
									nStarY = (short) pressedY;
									dragNinjaX = nStarX;
									dragNinjaY = nStarY;

									if (user.state < 101) {

										if (pressedX > 180) {
											if (((pressedY < (buttonTopY - 10) || (nStarY < (buttonTopY - 10))) && (pressedY > 30 || nStarY > 40))) {
												if (pressedX < button2WidthX
														|| nStarX < button2WidthX || pressedY < button2TopY) {
													hc.ninjaPressed = true;
												}
											}
										}
									}
								}

							}
							// END THROW STARS

						}

						if (pointCollidesWithArea(155, 0, 70, 40)) {
							// Toggles projectileType between 0 and 1.
							projectileType = (byte) ((projectileType + 1) % 2);

						}
					}
				// release
				} else if (PointerInputEventManager.eventGetType() == 3) {
					resetDialCounter();
					// Pointer IDs tie each release to the finger that started that action, so
					// lifting one finger clears only its own control.
					if (ninjaID == ID) {

						hc.ninjaPressed = false;
					}

					if (ninjaID == ID) {
						if (user.state < 101) {

							if (pressedX > 180) {
								if (((pressedY < (buttonTopY - 10) || (nStarY < (buttonTopY - 10))) && (pressedY > 30 || nStarY > 40))) {
									if (pressedX < button2WidthX
											|| nStarX < button2WidthX || pressedY < button2TopY) {

										// A release at the press point, or NinjaStarAngle at level
										// 1, throws straight along the facing: 0 rad for facing
										// right (transformation 0), pi for facing left.
										if ((pressedX == nStarX
												&& pressedY == nStarY)
												|| (store[sfx.S_NinjaStarAngle].level == 1)) {
											if (user.pl.transformation == 0) {
												shootBullet(KUNAI_ANIM, 0.0F);
											} else {
												shootBullet(KUNAI_ANIM,
														3.141593F);
											}
										} else {
											shootBullet(
													KUNAI_ANIM,
													getAngle(nStarX, nStarY,
															pressedX, pressedY));
										}
									}
								}
							}

						}

					}

					if (padID == ID) {
						keyPadUpDown = 0;
						keyPadLeftRight = 0;

					}
					if (jumpID == ID) {
						if (userJumpHeldDown && levelModeIs1()) {
							userJumpHeldDown = false;
						}
					}

					if (fingerDragging) {
						fingerDragging = false;
						Dragdy = 0;
						Dragdx = 0;
					}

				// drag
				} else if (PointerInputEventManager.eventGetType() == 2) {

					if (pressedX < 170) {

						if (levelModeIs1()) {

							if (pointCollidesWithTouch(keyUp)) {

								keyPadUpDown = 1;
								padID = ID;
							} else if (pointCollidesWithTouch(keyDown)) {

								keyPadUpDown = 2;
								padID = ID;
							} else {
								keyPadUpDown = 0;
							}

						} else {

							// Outside mode 1, dragging picks up or down by y bands instead of by
							// the touch areas.
							if (pressedY < (keyUp.y + keyUp.height)) {

								keyPadUpDown = 1;
								padID = ID;
							} else if (pressedY > keyDown.y) {

								keyPadUpDown = 2;
								padID = ID;
							} else {
								keyPadUpDown = 0;
							}
						}

						if (pointCollidesWithTouch(keyDownDrag)
								|| (!(levelModeIs1()) && pointCollidesWithTouch(keyUpDrag))) {

							keyPadLeftRight = 0;
						} else {
							if (pressedX < (122 - 50)) {
								padID = ID;
								keyPadLeftRight = 3;
								pressedYDraw = pressedY + padTouchY;
							} else {
								padID = ID;
								pressedYDraw = pressedY
										+ padTouchY;
								keyPadLeftRight = 4;
							}
						}
					} else {
						if (userJumpTimer == 0 && levelModeIs1()) {

							if (pointCollidesWithArea(jumpXtouch,
									jumpYTop, 85, 50)) {
								jumpID = ID;
								jumpPressed = true;
								userJumpHeldDown = true;

							}
						} else {
							if (dragAttack && user.state < 101) {
								if (pointCollidesWithArea(swordXtouch,
										swordYTop, 85, 50)) {
									runSlash();
									dragAttack = false;
								}
							}
						}
					}
					if (ninjaID == ID) {
						dragNinjaX = pressedX;
						dragNinjaY = pressedY;
					}
				}
			}
		} else {
			checkTouchPause();
			if (sfx.checkJoyState(-1)>0) {

				// joy state -1 is joy present
				keyPadUpDown = sfx.checkJoyState(0);
				keyPadLeftRight = sfx.checkJoyState(1);
				if (user.state < 101) {

					if (sfx.checkJoyState(2)==1) {
						runSlash();
					}
	
					if (!pauseForUserMP && sfx.checkJoyState(4)==1) {
						runMagic();
					}
	
					// Keeps magicSelIdx within 0 to screenMps.size() - 1.
					if ((magicSelIdx>0) && sfx.checkJoyState(5)==1) {
						if (screenMps.size() > 0) {
							magicSelIdx--;
							selectMagicId();
						}
					} else {
						if ((magicSelIdx < (screenMps.size() - 1)) && sfx.checkJoyState(6)==1) {
							magicSelIdx++;
							selectMagicId();
						}
					}
				}
				if (sfx.checkJoyState(3)==1) {
					
					jumpPressed = true;
					userJumpHeldDown = true;
				}

				float starAngle = sfx.checkStarAngle(); 

				// Only an angle below 100 throws; higher values throw nothing this frame.
				if (starAngle<100.0F) {
					if (store[sfx.S_NinjaStarAngle].level == 1) {
						if (user.pl.transformation == 0) {
							shootBullet(KUNAI_ANIM,
									0.0F);
						} else {
							shootBullet(KUNAI_ANIM,
									3.141593F);
						}
					} else {
						shootBullet(KUNAI_ANIM,
								starAngle);
					}
				}
			}
		}

		// Counter keys and movement are skipped when the state is 1 or 101 and above.
		if (user.state < 101) {
			if (user.state != 1) {
				if (keyIsPressed(KEY_STAR)) {
					multiStarCount += 20;
					ninjaStarCount += 20;
					checkLimit(1);
				}

				if (keyIsPressed(KEY_LIFE)) {
					user.HP += 5;
					setUserHP();
					checkLimit(2);
				}

				if (keyIsPressed(KEY_MAGIC)) {
					userMP += 5;
					checkLimit(3);
				}

				if (keyIsPressed(KEY_CASH)) {
					userCash += 50;
					checkLimit(4);
				}
				
				setUserMagic();
				setUserCash();
				setUserStars();
				setUserMultiStars();

				if (levelModeIs1())
					runKeyMode1();
				else
					runKeyMode2();
			}
		}

		runJumpLogic(msElapsed);
		runDebugPosition();
	}

	/**
	 * Get the angle of a touch from it's X and Y coordinates
	 * 
	 * @param xtouch
	 *            : the x touch position upon press
	 * @param ytouch
	 *            : the y touch position upon press
	 * @param xtouch2
	 *            : the x touch position upon drag / release
	 * @param ytouch2
	 *            : the y touch position upon drag / release
	 * @return : the angle in radians
	 */
	float getAngle(int xtouch, int ytouch, int xtouch2, int ytouch2) {
		// A zero x difference is changed to 1 so a straight vertical drag never gives atan2 a zero
		// x. For example, press (200,100) and release (200,160) give atan2(60, 1).
		int x2 = (xtouch2 - xtouch);
		int y2 = (ytouch2 - ytouch);

		if (x2 == 0) {
			x2 = 1;
		}
		return FastMath.atan2(y2, x2);

	}

	/**
	 * Moves the player by jumpStep each frame. jumpStep starts at 5: the rise runs 12 frames at 5
	 * and then 4, 3, 2, 1 (70 px). The fall runs 1, 2, 3, 4 and then 5 per frame until
	 * userJumpTimer is back to 0 (another 70 px), so the player lands at the starting height.
	 */
	void runJumpLogic(int msElapsed) {
		if (userJumpTimer > 0 || userJumpDirUp) {

			if (userJumpTimer < 16 && userJumpDirUp) {
				// While the jump is held, userJumpHeightCounter grows only for timer values 0 to
				// 3, so it reaches at most 4 per jump.
				if (userJumpHeldDown) {
					if (userJumpTimer < 4) {
						userJumpHeightCounter++;
					}
				}
				userJumpTimer++;
				if (userJumpTimer > 12) {
					jumpStep--;
				}
			} else {
				// No increase on the first falling frame, because userJumpDirUp is still true
				// there; that frame keeps the step of 1 left by the rise.
				if (jumpStep < 5 && !userJumpDirUp) {
					jumpStep++;
				}
				userJumpDirUp = false;
				userJumpTimer--;
			}
			if (userJumpDirUp) {
				user.pl.y -= jumpStep;
			} else {
				user.pl.y += jumpStep;
			}

		}

	}

	void runDebugPosition() {
		if (keyIsTyped((byte) 3)) {
			 reInit(-1);
		 }
	}

	void runBackGroundGraphics() {
			// A negative map x freezes the layers and zeroes vx, which ends horizontal spawning
			// for the frame.
			if (xMainLayer >= 0) {
				layer4.viewWindowSetPosition(xLayer4, 0);
				mainLayer.viewWindowSetPosition(xMainLayer, 0);
				layer2.viewWindowSetPosition(xLayer2, 0);
				layer1.viewWindowSetPosition(xLayer1, 0);
			} else {
				vx = 0;
			}
	}

	void runBackGroundGraphicsUpDown() {
			// Same as the horizontal version, using y; both yLayer4 and yMainLayer must be
			// non-negative.
			if (yLayer4 >= 0 && yMainLayer >= 0) {
				layer4.viewWindowSetPosition(0, yLayer4);
				mainLayer.viewWindowSetPosition(0, yMainLayer);
				layer2.viewWindowSetPosition(0, yLayer2);
				layer1.viewWindowSetPosition(0, yLayer1);
			} else {
				vy = 0;
			}
	}

	void runMode1Maps(int msElapsed) {
		runKeyLogic(msElapsed);

		// keep grounded at certain point
		if (userJumpTimer == 0) {
			curUserYPos = baseUserYPos;
		}

		runPlatforms(msElapsed);
		runBackGroundGraphics();

		if (vx < 0) {
			runBackground(0);
		} else if (vx > 0) {
			for (int i = 0; i < objMap.length; i++) {
				if (objMap[i] == null) {
					break;
				}
				// Uses an exact match, so an object appears only on the one scroll position that
				// hits it. For example, width 240 and object width 30 give (240+30+150)/3 = 140,
				// so startx must equal xMainLayer - 146.
				if ((objMap[i].startx == xMainLayer
						- 6
						- (width
								+ objMap[i].pl
										.getWidth(objMap[i].pl.transformation)
								+ 150)
						/ 3) && !objMap[i].show) {

					objMap[i].show = true;

					objMap[i].pl.x = -132;
					objMap[i].pl.x -= objMap[i].pl.getWidth(0);
					distributeObject(i);

				}
			}

		}

		// State 6 is excluded so the drop-off sequence is not cut short by the death check.
		if ((user.pl.y > userDeathHeight) && user.state != 6) {
			playSfx(25);

			user.state = 5;
			userDeathAnimDone = true;
		}

	}

	void runBackground(int xOffset) {

		// objMap is read up to the first null entry; anything after a null entry is never spawned.
		for (int i = 0; i < objMap.length; i++) {
			if (objMap[i] == null) {
				break;
			}
			if (!objMap[i].show) {
				// Accepts a startx up to 10 behind xMainLayer, so an object is still picked up
				// when a scroll step jumps past its exact position. Each unit passed places it 3
				// px further left, e.g. offset 4 places it 12 px further left.
				if (objMap[i].startx <= xMainLayer
						&& objMap[i].startx >= (xMainLayer - 10)) {
					int offset = xMainLayer - objMap[i].startx;
					// Objects with these anim_link values get no width added to xOffset; all
					// others start one sprite width further right.
					if (objMap[i].anim_link == 7169
							|| objMap[i].anim_link == 11264
							|| objMap[i].anim_link == 8193
							|| objMap[i].anim_link == 8192
							|| objMap[i].anim_link == 9218) {
					} else {
						xOffset += objMap[i].pl.getWidth(0);
					}

					// Setting show keeps the object from being positioned and added to a list
					// twice.
					objMap[i].show = true;
					objMap[i].pl
							.setX(width + 3 + xOffset
									- (offset * 3));

					distributeObject(i);

				}
			}
		}
	}

	/**
	 * Places a newly shown object in exactly one list. insert(0) puts it at the front, add puts it
	 * at the end.
	 */
	void distributeObject(int i) {

		if (objMap[i].anim_link != 4100 && objMap[i].anim_link != 9218
				&& objMap[i].anim_link != 8194 && objMap[i].anim_link != 11264
				&& objMap[i].anim_link != 4098 && objMap[i].anim_link != 13312
				&& objMap[i].anim_link != 8192) {
			if ((objMap[i].anim_link == 6147)
					&& (objMap[i].defaultAnim == 8)) {
				animPlatformFrontVec.insert(0, (objMap[i]));
			} else if (objMap[i].anim_link == 4099
					|| objMap[i].anim_link == 13313
					|| objMap[i].anim_link == 12291
					|| objMap[i].anim_link == 11266) {
				if (objMap[i].anim_link == 4099) {
					// For anim_link 4099, records the x position the object had when it appeared.
					objMap[i].defaultAnimDeath = objMap[i].pl.x;
				}

				animPlatformFrontVec.add(objMap[i]);
			} else if (objMap[i].anim_link == 2051
					|| objMap[i].anim_link == 11267) {

				itemVec.add(objMap[i]);
			} else {

				if (objMap[i].backgroundItem) {
					animVec.insert(0, objMap[i]);
				} else {

					animVec.add(objMap[i]);
				}
			}
		} else {
			if (objMap[i].anim_link == 8192) {
				animPlatformVec.insert(0, objMap[i]);
			} else {
				animPlatformVec.add(objMap[i]);
			}

		}

	}

	void runMode2Maps(int msElapsed) {
		runKeyLogic(msElapsed);

		if (userJumpTimer == 0) {
			// keep grounded
			curUserYPos = baseUserYPos;
		}
		runPlatforms(msElapsed);
		runBackGroundGraphicsUpDown();

		if (vy < 0) {
			for (int i = 0; i < objMap.length; i++) {
				if (objMap[i]==null) {
					break;
				}

				// moving up and down
				if ((objMap[i].starty == yMainLayer)
						&& !objMap[i].show) {

					objMap[i].show = true;
					objMap[i].pl.setY(height + 3
							+ objMap[i].pl.getHeight(0));
					
					// For anim_link 9218, records the y position at which the object entered.
					if (objMap[i].anim_link == 9218) {
						objMap[i].defaultAnimDeath = objMap[i].pl.y;
						animPlatformVec.add(objMap[i]);
					} else {
						if (objMap[i].backgroundItem) {
							animVec.insert(0, objMap[i]);
						} else {

							animVec.add(objMap[i]);
						}
					}
				}

			}
		}

		if ((user.pl.y > userDeathHeight) && user.state != 6) {
			user.state = 5;
			userDeathAnimDone = true;
		}

	}

    int curUserX, curUserY;

    /**
     * On level 1 the ground line is the result. Otherwise the first visible platform that the
     * enemy intersects gives the Y, and height + 200 (below the screen) means no platform was hit.
     */
    short checkAnimHitPlatform(AnimObj enemy) {
        if (curLevel == 1) {
            return (short) baseUserYPos;
        }
        short yPos;
        for (int i = 0; i < animPlatformVec.size(); i++) {
            AnimObj anim = animPlatformVec.get(i);
            if (anim.pl.getAbsoluteFrame().isVisible(
                    screen, anim.pl.x, anim.pl.y)) {
                yPos = intersectItemOnPlatform(enemy, anim, 1);
                // -128 is the "no intersection" result from intersectItemOnPlatform.
                if (yPos != -128) {
                    return yPos;
                }
            }
        }
        return (short) (height + 200);
    }

    void changeKeyMode(int type) {
        // Repeating the current mode does nothing, so the user state is not reset again.
        if (keyMode != type) {
            if (type == 1) {
                screenStopMode = true;

                user.state = 2;
                user.defaultAnim = 1;
            } else {
                user.defaultAnim = 18;
                standState = true;
            }
            keyMode = (byte) type;
            // States 101 and up keep their current animation; only the stored default changes.
            if (user.state < 101) {
                curUserAnimID = user.defaultAnim;
            }
        }
    }

    void checkHeartBeat() {
        // Beat Heart
        if (user.HP < 2 && heartAnim.getAnimIndex() == 10) {

            playSfx(9);
            heartAnim.setAnimIndex(11);
        } else if (user.HP >= 2 && heartAnim.getAnimIndex() == 11) {
            heartAnim.setAnimIndex(10);
        }

    }

    void runMagicAnimations(int msElapsed) {
        if (user.state == 102 && !pauseForUserMP) {
            if (curUserAnimID == 42) {
                user.pl.x += (short) spinMoveX;
                user.pl.y += (short) spinMoveY;

                // The kick continues while stopKicking is 4 or less and the user stays inside the
                // screen (plus 60 below). Otherwise the position saved in curUserX/curUserY is
                // restored.
                if (stopKicking <= 4 && user.pl.y >= 0
                        && user.pl.y <= height + 60
                        && user.pl.x <= width && user.pl.x >= 0) {
                    // stopKicking only starts counting once magicHitCounter reaches the item's
                    // store level.
                    if (magicHitCounter >= store[sfx.S_TornadoKick].level) {
                        stopKicking++;
                    }
                } else {
                    curUserAnimID = 26;
                    user.pl.setAnimIndex(curUserAnimID);
                    user.pl.x = (short) curUserX;
                    user.pl.y = (short) curUserY;
                    stopKicking = 0;
                }

            }
        } else {
            if (userMPDemonFist != null) {
                for (int i = 0; i < userMPDemonFist.length; i++) {
                    userMPDemonFist[i].timer++;
                    userMPDemonFist[i].pl.y -= userMPDemonFist[i].speed;
                    // Speed drops by 1 each tick, so the fist first rises and then falls. A start
                    // speed of 5 moves it up 5, 4, 3, 2, 1, then down.
                    userMPDemonFist[i].speed--;
                    if (userMPDemonFist[i].pl.transformation == 0) {
                        userMPDemonFist[i].pl.x += 4;

                    } else {
                        userMPDemonFist[i].pl.x -= 4;
                    }
                    userMPDemonFist[i].pl.x += vx;
                    // The whole volley is dropped once the last fist passes height + 100, and the
                    // loop stops because the array is gone.
                    if (userMPDemonFist[userMPDemonFist.length - 1].pl.y > height + 100) {
                        userMPDemonFist = null;

                        break;
                    }

                }
            }
        }

    }

    int getStorePos(int ID) {
        // IDs 101 to 105 map to their own slots. Any other ID maps to the Invincible slot.
        return ID == 101 ?
            sfx.S_FlamingKnives : ID == 102 ?
            sfx.S_TornadoKick : ID == 103 ?
            sfx.S_ShadowofDeath : ID == 104 ?
            sfx.S_DragonAttack : ID == 105 ?
            sfx.S_GreenFist : sfx.S_Invincible;
    }

    void level1EndingChanges() {

        for (int i = 0; i < screenMps.size(); i++) {
            ImgObject item = (ImgObject) screenMps.get(i);
            if (!store[getStorePos(item.ID)].locked) {
                screenMps.remove(i);
                // Step back so the element shifted into slot i is not skipped.
                i--;
            }
        }
        if (screenMps.size() == 0) {
            magicBtn.show = false;
        } else {
            magicSelIdx = 0;
            ImgObject selItem = (ImgObject) screenMps.get(magicSelIdx);
            userMPSelected = selItem.ID;
        }
        // handle double jump

        if (!store[sfx.S_DoubleJump].locked) {
            userDoubleJump = false;
            store[sfx.S_DoubleJump].purchased = false;
        }
        // handle angle double shoot
        if (!store[sfx.S_NinjaStarAngle].locked) {
            store[sfx.S_NinjaStarAngle].purchased = false;
            if (difficulty == 0) {
                store[sfx.S_NinjaStarAngle].level = 2;
            } else {
                store[sfx.S_NinjaStarAngle].level = 1;
            }

        }
        // make all other items off

        for (int i = 0; i < store.length; i++) {
            // -128 marks items with no magic list entry; they are left untouched.
            if (store[i].magicListIndex != -128) {
                if (!store[i].locked) {
                    store[i].purchased = false;
                    // On difficulty 0 upgrades reset fully. Otherwise each one drops one level,
                    // and level 0 stays 0.
                    if (difficulty == 0) {
                        store[i].level = 0;
                    } else if (store[i].level == 3) {
                        store[i].level = 2;
                    } else if (store[i].level == 2) {
                        store[i].level = 1;
                    } else if (store[i].level == 1) {
                        store[i].level = 0;
                    }
                }
            }
        }
        hc.storeItemsLocked = false;
    }

    // Pick the pad animation that matches the current direction/fire keys
    void runPad(int msElapsed) {
        pad.update(msElapsed);
        if (levelModeIs1()) {
            // Diagonal combinations are tested before single directions, or they would never
            // match.
            if (keyPadUpDown == 2 && keyPadLeftRight == 3) {
                pad.setAnimIndex(11);
            } else if (keyPadUpDown == 2 && keyPadLeftRight == 4) {
                pad.setAnimIndex(14);
            } else if (keyPadLeftRight == 3) {
                pad.setAnimIndex(10);
            } else if (keyIsPressed(KEY_RIGHT_DIRECT)) {
                pad.setAnimIndex(12);
            } else if (keyPadUpDown == 2) {
                pad.setAnimIndex(13);
            } else {
                if (pad.getAnimIndex() != 9) {
                    pad.setAnimIndex(9);
                }
            }
        } else {
            if (keyPadUpDown == 2 && keyPadLeftRight == 3) {
                pad.setAnimIndex(4);
            } else if (keyPadUpDown == 2 && keyPadLeftRight == 4) {
                pad.setAnimIndex(5);
            } else if (keyPadUpDown == 1 && keyPadLeftRight == 3) {
                pad.setAnimIndex(6);
            } else if (keyPadUpDown == 1 && keyPadLeftRight == 4) {
                pad.setAnimIndex(7);
            } else if (keyPadLeftRight == 3) {
                pad.setAnimIndex(0);
            } else if (keyIsPressed(KEY_RIGHT_DIRECT)) {
                pad.setAnimIndex(1);
            } else if (keyPadUpDown == 1) {
                pad.setAnimIndex(2);
            } else if (keyPadUpDown == 2) {
                pad.setAnimIndex(3);
            } else {
                if (pad.getAnimIndex() != 8) {
                    pad.setAnimIndex(8);
                }
            }
        }
    }

	int userMPSlashOpen;
	int userMPSlashClose;

	short			  invicibleTimer, magicMsgTimer, magicMsgPosX;
	/**
	 * Price rules per item. For S_MaxHP, S_MaxMP and S_HPby2 the price rises by half the base cost
	 * per purchase, e.g. cost 100 bought twice gives 100 + 2*100/2 = 200. The integer division
	 * floors odd products.
	 */
	int getCostofItem( int selectedItem )
	{
		int cost;
		if( selectedItem == sfx.S_MaxHP ||
				selectedItem == sfx.S_MaxMP ||
				selectedItem == sfx.S_HPby2 )
		{
			cost = store[ selectedItem ].cost + store[ selectedItem ].boughtCounter * store[ selectedItem ].cost / 2;
		}
		else if( selectedItem == sfx.S_NinjaStarSpeed )
		{
			cost = store[ selectedItem ].cost + 30* store[ selectedItem ].level;
		}
		else if( selectedItem == sfx.S_NinjaStarAngle )
		{
			cost = store[ selectedItem ].cost + store[ selectedItem ].level * store[ selectedItem ].cost / 2;
		}
		else if( selectedItem == sfx.S_NinjaStars )
		{
			// Each purchase adds 2 to the price, capped at 40.
			cost = store[ selectedItem ].cost + store[ selectedItem ].boughtCounter*( 2 );
			if( cost > 40 )
			cost = 40;
		}
		else if( selectedItem == sfx.S_DragonAttack || selectedItem == sfx.S_ShadowofDeath )
		{
			// The first S_DragonAttack (level 0) is free. Later levels follow the
			// half-cost-per-level rule.
			if( store[ selectedItem ].level == 0 && selectedItem == sfx.S_DragonAttack )
			cost = 0;
			else
			cost = store[ selectedItem ].cost + store[ selectedItem ].cost * store[ selectedItem ].level / 2;
		}
		else
		cost = store[ selectedItem ].cost;

		// The sale applies by store index 0 and 1, not by item constant, after the item price is
		// worked out. For example, 200 at 25% gives 200 - 50 = 150, truncated.
		if( selectedItem == 0 )
		cost -= ( ( cost*sfx.salePercent0 )/100 );
		else if( selectedItem == 1 )
		cost -= ( ( cost*sfx.salePercent1 )/100 );

		return cost;
	}

	/**
	 * The store's Buy: item i is paid in cash when it is sold for cash and the cash covers it, as
	 * the dialog shows, else in credits at half the price; the item is then applied and kept
	 * (locked, so level1EndingChanges leaves it). When neither covers it, the purchase is refused
	 * and the add-credits popup opens.
	 */
	void buyStoreItem(int i)
	{
		StoreItems item = store[i];
		int cost = getCostofItem(i);
		if (item.curType == 0 && userCash >= cost)
		{
			userCash -= cost;
			setUserCash();
		}
		else if (totalCredit >= cost / 2)
		{
			totalCredit -= cost / 2;
			saveGame(3);
		}
		else
		{
			textwrap.wrapText(hc.textArr[item.curType == 0 ? hc.S_NotenoughMAGICCOINS : hc.S_NotenoughCREDITS], width - 90);
			setState((byte) 32);
			return;
		}
		item.boughtCounter++;
		item.locked = true;
		if (item.magicListIndex != -128)
		{
			// A magic power joins the magic list on its first level; level 3 is its last.
			ImgObject magic = magicListMps[item.magicListIndex];
			if (screenMps.indexOf(magic) < 0)
			{
				screenMps.add(magic);
				magicSelIdx = (byte) (screenMps.size() - 1);
				selectMagicId();
			}
			item.purchased = ++item.level >= 3;
		}
		else if (i == sfx.S_DoubleJump)
			item.purchased = userDoubleJump = true;
		else if (i == sfx.S_NinjaStarAngle)
		{
			// Level 2 aims the stars in eight directions; bought at level 2 they aim freely.
			if (item.level < 2)
				item.level++;
			else
				item.purchased = true;
		}
		else if (i == sfx.S_HitTime)
		{
			item.purchased = true;
			userHitInvinsibleTime *= 2;
		}
		else if (i == sfx.S_NinjaStarSpeed)
		{
			item.level++;
			setStarVelocity((byte) (starVelocity + 1));
		}
		else if (i == sfx.S_MaxHP)
			item.level++;
		else if (i == sfx.S_MaxMP)
			item.level += 5;
		else if (i == sfx.S_HPby2)
		{
			user.HP = (byte) Math.min(user.HP + item.level, store[sfx.S_MaxHP].level);
			setUserHP();
		}
		else if (i == sfx.S_MPby4)
		{
			userMP = Math.min(userMP + item.level, store[sfx.S_MaxMP].level);
			setUserMagic();
		}
		else if (i == sfx.S_NinjaStars)
		{
			ninjaStarCount = (short) Math.min(ninjaStarCount + 20, 999);
			setUserStars();
		}
		else if (i == sfx.S_NinjaTriStars)
		{
			if (projectileType == 0)
				projectileType = 1;
			multiStarCount = (short) Math.min(multiStarCount + 20, 999);
			setUserMultiStars();
		}
		else if (i == sfx.S_ReviveInf)
		{
			// Unlimited revives (-999) leave no revive item to buy.
			hc.revivalItem = -999;
			store[sfx.S_Revive].purchased = store[sfx.S_Revive20].purchased = store[sfx.S_Revive50].purchased = item.purchased = true;
		}
		else
			hc.revivalItem += i == sfx.S_Revive ? 3 : i == sfx.S_Revive20 ? 20 : 50;
		saveGame(selSaveSlotIdx);
		playSfx(42);
		textwrap.wrapText(hc.textArr[hc.S_Yourpurchaseiscomplete], width - 90);
		setState((byte) 7);
	}

	/**
	 * Returns true if any character falls outside space, '!', ',' to '9', 'A' to 'Z' or 'a' to
	 * 'z'. An empty name returns false. A null name throws inside the try and returns true.
	 */
	boolean isInvalidChars(String name){
		boolean rvalue = true;
		try{
			char nameList[] = name.toCharArray();
			for( int i= 0; i<nameList.length; i++ )
				if( nameList[i] != ' ' && nameList[i] !='!'){
					if( nameList[i] < ',' || nameList[i] > 'z' ||
						nameList[i] > '9' && nameList[i] < 'A' || nameList[i] > 'Z' && nameList[i] < 'a')
						return rvalue;
				}
			rvalue = false;
		}catch(Exception e){
			return rvalue;
		}
		return rvalue;
	}

	void runLoadGameBackground(int msElapsed)
	{
			if( sfx.interupt )
				return ;

		for(int i=0; i< animVec.size(); i++)
		{
			AnimObj anim = animVec.get(i);
			boolean animInProgress = anim.pl.update(msElapsed);

			// Sequence: walk left to x 219 (state 0), then wait until the finished animation has
			// looped more than 10 times while on screen (state -1). Then userCar drives in 20 px
			// per frame until within 40 px (state -2), after which both move off.
			if( anim.anim_link == 6147 )
			{
				if( !animInProgress && anim.onScreen )
				{
					anim.timer++;
					anim.pl.setAnimIndex(12);
					playSfx( 126 );
					if( anim.timer == 11 )
					playSfx( 104 );
				}
				if( anim.state == 0 && anim.pl.x > 219 )
				anim.pl.x--;
				else if( anim.state == 0 )
				{
					anim.state = -1;
					anim.pl.setAnimIndex(12);
					playSfx( 126 );
				}
				else if( anim.state == -1 && anim.timer > 10 )
				{
					userCar.pl.x+=20;
					if( userCar.pl.x > anim.pl.x - 40 )
					{
						anim.state = -2;
						anim.onScreen = false;
						playSfx( 54 );
						playSfx( 117 );
					}
				}
				else if( anim.state == -2 )
				{
					userCar.pl.x+=20;
					anim.pl.x+=15;
					anim.pl.y-=8;
				}
			}
			else if( anim.anim_link == 14339 || anim.anim_link == 14340 || anim.anim_link == 14341  )
			{
				// Drifts 1 px per frame in the facing direction and sinks 1 px on every x
				// divisible by 3.
				if( anim.pl.transformation == 0 )
					anim.pl.x += 1;
				else
					anim.pl.x -=1;
				if( anim.pl.x%3 == 0 )
					anim.pl.y++;
			}
			else
			{
				if( anim.pl.transformation == 0 )
				anim.pl.x--;
				else
				anim.pl.x++;
			}

			if( anim.anim_link == 6149 )
			{
				// timerTwo is never reset, so menuSfxTimes holds ascending total times. It needs
				// an entry for every value anim.timer reaches.
				anim.timerTwo += msElapsed;
				// one sound cue per timer step
				if( anim.timerTwo > menuSfxTimes[anim.timer] )
				{
					anim.pl.transformation = 2;
					if( anim.timer == 0 )
					playSfx( 51 );
					else if( anim.timer == 1 )
					playSfx( 47 );
					else if( anim.timer == 2 )
					playSfx( 48 );
					else if( anim.timer == 3 )
					playSfx( 71 );
					else if( anim.timer == 4 )
					playSfx( 87 );
					anim.timer++;
				}
			}
		}
		// The intro restarts once introHair has scrolled 40 px past the left edge.
		if( introHair.pl.x < -40 )
		initLoadGameAnimation();
	}

	void moveCamera( AnimObj animCam, AnimObj	target )
	{
	// Speed grows by one on every call and is not reset here, so the camera accelerates. Each axis
	// is clamped so it cannot overshoot. From 0 toward 10 it goes 1, 3, 6, then clamps to 10.
	animCam.speed++;
		if( animCam.startx < target.pl.x )
		{
			animCam.startx += ( animCam.speed );
			if( animCam.startx > target.pl.x  )
			animCam.startx = target.pl.x;
		}
		else if( animCam.startx > target.pl.x  )
		{
			animCam.startx -= ( animCam.speed );
			if( animCam.startx < target.pl.x  )
			animCam.startx = target.pl.x;
		}
		if( animCam.starty < target.pl.y  )
		{
			animCam.starty += ( animCam.speed);
			if( animCam.starty > target.pl.y  )
			animCam.starty = target.pl.y;
		}
		else if( animCam.starty > target.pl.y  )
		{
			animCam.starty -= ( animCam.speed);
			if( animCam.starty < target.pl.y  )
			animCam.starty = target.pl.y;
		}
	}

	public void runUserUpdates(int msElapsed)
	{
		int i;
		byte xoffset;

		// The index must be set before update() so a finished clip is detected on the current
		// animation.
		if (user.pl.getAnimIndex() != curUserAnimID)
			user.pl.setAnimIndex(curUserAnimID);
		boolean animationInProgress = user.pl.update(msElapsed);

		if (!animationInProgress)
		{
			// am i done with fist swing?
			if (user.state == 103 &&
			curUserAnimID == 25)
			{
				if (userJumpTimer <= 0 && user.state != 2)
				{
					user.state = 0;
					curUserAnimID = user.defaultAnim;
				}
				else
				{
					user.state = 2;
					curUserAnimID = 18;
				}
				int ypos = 11;
				// On levels 1 and 6 the shadow stands on the base ground line. Elsewhere, while
				// airborne in mode 1, it uses the last standing y so it is not placed mid-air.
				if (curLevel == 1 || curLevel == 6)
					ypos += baseUserYPos;
				else
				{
					if (lastUserYStand != -1  && levelModeIs1() &&
					(userJumpTimer > 0 || user.state == 2))
						ypos += lastUserYStand;
					else
						ypos += user.pl.y;
				}
				// The shadow spawns 40 px further left per S_ShadowofDeath level.
				userMPShadow = addRuntimeElement(user, user.pl.x - (store[ sfx.S_ShadowofDeath].level * 40), ypos, userMPSlashOpen, -1);
				userMPShadow.sector = user.sector;
				checkShowMagicButton();
			}
			else // you finished a shadow of death move
			if (user.state == 106)
			{
				pauseForUserMP = false;
				checkShowMagicButton();
				if (userJumpTimer <= 0 && user.state != 2)
				{
					user.state = 0;
					curUserAnimID = user.defaultAnim;
				}
				else
				{
					user.state = 2;
					curUserAnimID = 18;
				}
				invicible = true;
			}
			else // you are done with green fist moves
			if (user.state == 105)
			{
				// Green fist chain: clip 46, then 50, then 51 (spawn fists), then back to stand or
				// jump.
				if (curUserAnimID == 46)
				{
					curUserAnimID = 50;
					pauseForUserMP = false;
					checkShowMagicButton();
				}
				else if (curUserAnimID == 50)
				{
					curUserAnimID = 51;
					if (user.pl.transformation == 0)
						xoffset = 40;
					else
						xoffset = -40;
					// Expects S_GreenFist level of at least 1, since element 0 is written
					// unconditionally. Only the first three fists get explicit speeds.
					userMPDemonFist = new AnimObj[store[ sfx.S_GreenFist].level];
					for (i = 0; i < store[ sfx.S_GreenFist].level; i++)
						userMPDemonFist[i] = addRuntimeElement(user, user.pl.x + xoffset, user.pl.y - 50, 47, -1);
					userMPDemonFist[0].speed = 10;
					if (userMPDemonFist.length > 1)
					userMPDemonFist[1].speed = 16;
					if (userMPDemonFist.length > 2)
					userMPDemonFist[2].speed = 20;
				}
				else
				{
					userDoubleJumpUsed = false;
					if (userJumpTimer <= 0 && user.state != 2)
					{
						user.state = 0;
						curUserAnimID = user.defaultAnim;
					}
					else
					{
						user.state = 2;
						curUserAnimID = 18;
					}
				}
			}
			else // you are done with dying
			if (user.state == 5)
			{
				// Death plays clip 14 and then 15. userDeathAnimDone is set only after 15
				// finishes. On platforms it goes straight to 15.
				if (curUserAnimID == 15)
					userDeathAnimDone = true;
				else if (onPlatforms)
					curUserAnimID = 15;
				else
					curUserAnimID = 14;
			}
			else //its neither a fist attack a shadow of death
			{
				if (user.state == 1			||
				user.state == 4	||
				user.state == 104	||
				user.state == 102)
				{
					if (userDoubleJumpUsed && user.pl.y >= curUserYPos)
						userDoubleJumpUsed = false;
					pauseForUserMP = false;
					if (user.state == 104 || user.state == 102 )
						checkShowMagicButton();
					user.state = 0;
				}
				if (!standState)
					curUserAnimID = 9;
				else
				{
					if (user.pl.y < curUserYPos)
					{
						user.state = 2;
						curUserAnimID = 18;
					}
					else
						curUserAnimID = user.defaultAnim;
				}
			}
			user.pl.setAnimIndex(curUserAnimID);
			user.startx = user.starty = 0;
		}

		if (user.state == 5)
		{
			user.HP = 0;
			setUserHP();
			// The dead user falls 3 px per frame until reaching the base line on levels 1 and 6,
			// or until on platforms.
			if (!onPlatforms && (user.pl.y < baseUserYPos || curLevel != 1 && curLevel != 6))
				user.pl.y += 3;
			else if (curUserAnimID == 14)
				curUserAnimID = 15;
		}
		else if (user.state == 104)
		{
			if (user.timer >= 0)
			{
				user.timer -= msElapsed;
				if (user.timer < 0)
					pauseForUserMP = false;
			}
			else
			if (levelModeIs1() && userJumpTimer == 0 && user.pl.y < curUserYPos)
				user.pl.y += 6;
		}
		else if (invicible) // SOD invicibility
		{
			magicInvincibleAnim[0].update(msElapsed);
			magicInvincibleAnim[1].update(msElapsed);
			invicibleTimer -= msElapsed;
			if (invicibleTimer < 0)
				invicible = false;
			else if (invicibleTimer <= 2185)
				magicInvincibleAnim[2].update(msElapsed);
		}

		if (userMPShadow != null)
		{
			// The shadow is shifted by vx/vy every frame.
			userMPShadow.pl.x += vx; userMPShadow.pl.y += vy;
			// Shadow states: -1 opening clip, 0 active for 5000 ms, 1 closing clip, then removed.
			// Effect layers start staggered at 4000, 3000 and 2000 ms remaining, depending on
			// whether MagicShadowAnimIds has 3 or 5 entries.
			if (userMPShadow.state == 0)
			{
				userMPShadow.timer -= msElapsed;
				if (userMPShadow.timer < 0)
				{
					userMPShadow.state = 1;
					userMPShadow.pl.setAnimIndex(userMPSlashClose);
					pauseForUserMP = true;
				}
				else
				{
					if (userMPShadow.timer < 4000)
					{
						animationUpdate(MagicShadowAnimIds[0], msElapsed);
						if (MagicShadowAnimIds.length >= 3)
						animationUpdate(MagicShadowAnimIds[2], msElapsed);
						if (MagicShadowAnimIds.length == 5)
						animationUpdate(MagicShadowAnimIds[4], msElapsed);
					}
					if (userMPShadow.timer < 3000 && MagicShadowAnimIds.length >= 3)
					animationUpdate(MagicShadowAnimIds[1], msElapsed);
					if (userMPShadow.timer < 2000 && MagicShadowAnimIds.length == 5)
					animationUpdate(MagicShadowAnimIds[3], msElapsed);
				}
			}
			if (!userMPShadow.pl.update(msElapsed))
			{
				if (userMPShadow.state == -1)
				{
					pauseForUserMP = false;
					userMPShadow.pl.setAnimIndex(35);
					for( int magicCount = 0; magicCount < MagicShadowAnimIds.length; magicCount++ )
						animationInitialize(MagicShadowAnimIds[magicCount], userMPShadow.anim_link, 35);
					userMPShadow.state = 0;
					userMPShadow.timer = 5000;
				}
				else if (userMPShadow.state == 1)
				{
					pauseForUserMP = false;
					userMPShadow = null;
					checkShowMagicButton();
					user.state = 0;
				}
			}
		}
	}

	void shootBullet(int animName, float angle)
	{
		byte yOffset;
		// A 300 ms cooldown applies, and nothing is thrown with both star counts at zero.
		if (curBulletTime < 300 || (ninjaStarCount <= 0 && multiStarCount <= 0 ))
			return;
		// If one kind is used up, the other kind is forced.
		if (ninjaStarCount == 0)
			projectileType = (byte) 1;
		else if (multiStarCount == 0)
			projectileType = (byte) 0;
		if (!standState)
		{
			yOffset = 10;
			curUserAnimID = 22;
		}
		else
		{
			if (levelModeIs1())
				curUserAnimID = 21;
			else
				curUserAnimID = 20;
			yOffset = 33;
		}
		user.pl.setAnimIndex(curUserAnimID);
		float moveX;
		float moveY;
		if ( store[sfx.S_NinjaStarAngle].purchased == true )
		{
			// With S_NinjaStarAngle bought, aim is free. Otherwise the throw is snapped to eight
			// directions.
			moveX = (float)starVelocity*FastMath.cos(angle);
			moveY = (float)starVelocity*FastMath.sin(angle);
			BulletObject bullet = new BulletObject(user.pl.x, (short)(user.pl.y-yOffset), animName, user.pl.getAnimSet(), moveX, moveY);
			animBulletVec.add(bullet);
			if( moveX < 0 )
				user.pl.transformation = 2;
			else if( moveX > 0 )
				user.pl.transformation = 0;
		}
		else
			getStartMovement(angle, 0, yOffset, animName);
		if (projectileType == (byte) 1)
		{
			if ( store[sfx.S_NinjaStarAngle].purchased == true )
			{
				// Multi stars add two extra stars at plus and minus 0.3 rad around the aim.
				float ang1X = (float)starVelocity*FastMath.cos((float)(angle+.3));
				float ang1Y = (float)starVelocity*FastMath.sin((float)(angle+.3));
				moveX = (float) starVelocity*FastMath.cos((float)(angle-.3));
				moveY = (float) starVelocity*FastMath.sin((float)(angle-.3));
				BulletObject bullet = new BulletObject(user.pl.x, (short)(user.pl.y-yOffset), animName, user.pl.getAnimSet(), ang1X, ang1Y);
				animBulletVec.add(bullet);
				BulletObject bullet1 = new BulletObject(
				user.pl.x, (short)( user.pl.y-yOffset), animName, user.pl.getAnimSet(), moveX, moveY);
				animBulletVec.add(bullet1);
			}
			else
			{
				getStartMovement(angle, 1, yOffset, animName);
				getStartMovement(angle, 2, yOffset, animName);
			}
		multiStarCount--;
		setUserMultiStars();
		}
		else
		{
			ninjaStarCount--;
			if (ninjaStarCount == 0)
			{
				// Running out of plain stars shows message type 2 from x -120.
				magicMsgTimer = 00000;
				magicMsgPosX = -120;
				magicMsgType = 2;
			}
			setUserStars();
		}
		curBulletTime = 0;
		playSfx( 34 );//throwing ninja stars and multi stars
		user.state = 4;
	}

	void getStartMovement(float angle, int type, byte yOffset, int animName)
	{
		int moveX = 0;
		int moveY = 0;
		
		if (padConnected == 1)
		{
			// With a pad, angles below -pi are wrapped by 2*pi so they map into the sectors below.
			if (angle < -3.141593F)
				angle+=6.283186F;
		}
		// radians to degrees, then snap to one of eight directions
		angle *= 57.295773F;
		if (angle <= 22 && angle >= -22)
		{
			moveX = starVelocity;
			if (type == 0)
				moveY = 0;
			else if (type == 1)
				moveY = -3;
			else if (type == 2)
				moveY = 3;
		} // hor right
		else if (angle >= 157 || angle <= -157)
		{
			moveX = -starVelocity;
			if (type == 0)
				moveY = 0;
			else if (type == 1)
			moveY = -3;
			else if (type == 2)
				moveY = 3;
		}
		else if (angle < -112)
		{
			if (type == 0)
			{
				moveY = -starVelDiag;
				moveX = -starVelDiag;
			}
			else if (type == 1)
			{
				moveY = -starVelAng1;
				moveX = -starVelAng2;
			}
			else if (type == 2)
			{
				moveY = -starVelAng2;
				moveX = -starVelAng1;
			}
		}
		else if (angle < -67)
		{
			moveY = -starVelocity;
			if (type == 0)
				moveX = 0;
			else if (type == 1)
				moveX = -3;
			else if (type == 2)
				moveX = 3;
		}
		else if (angle < -22)
		{
			if (type == 0)
			{
				moveY = -starVelDiag;
				moveX = starVelDiag;
			}
			else if (type == 1)
			{
				moveY = -starVelAng1;
				moveX = starVelAng2;
			}
			else if (type == 2)
			{
				moveY = -starVelAng2;
				moveX = starVelAng1;
			}
		}
		else if (angle > 112)
		{
			if (type == 0)
			{
				moveY = starVelDiag;
				moveX = -starVelDiag;
			}
			else if (type == 1)
			{
				moveY = starVelAng1;
				moveX = -starVelAng2;
			}
			else if (type == 2)
			{
				moveY = starVelAng2;
				moveX = -starVelAng1;
			}
		}
		else if (angle > 67)
		{
			moveY = starVelocity;
			if (type == 0)
			moveX = 0;
			else if (type == 1)
				moveX = -3;
			else if (type == 2)
				moveX = 3;
		}
		else if (angle > 22)
		{
			if (type == 0)
			{
				moveY = starVelDiag;
				moveX = starVelDiag;
			}
			else if (type == 1)
			{
				moveY = starVelAng1;
				moveX = starVelAng2;
			}
			else if (type == 2)
			{
				moveY = starVelAng2;
				moveX = starVelAng1;
			}
		}

		// The user turns to face the throw. A purely vertical throw keeps the current facing.
		if( moveX < 0 )
		user.pl.transformation = 2;
		else if( moveX > 0 )
		user.pl.transformation = 0;
		
		BulletObject bullet = new BulletObject(user.pl.x, (short) (user.pl.y - yOffset), animName, user.pl.getAnimSet(), (short) moveX, (short) moveY);
		animBulletVec.add(bullet);
	}

	void addBirdPoop(AnimObj anim, int msElapsed)
	{
		// A drop happens only after the 1500 ms cooldown and while the bird is on screen, more
		// than 80 px short of user.pl.x + width.
		if (anim.timer >= 0)
			anim.timer -= msElapsed;
		else if (((user.pl.x + width) - 80 > anim.pl.x) && anim.pl.x > 0)
		{
			addRuntimeElement( anim, anim.pl.x, anim.pl.y, 3, 0 );
			anim.timer = 1500;
			playSfx( 58 );//bird throwing poop
		}
	}

	//////////////////////////////////////////////////////////////
	// animation procedures
	int removeItemReinsert(AnimList list, int pos, AnimObj anim)
	{
		// -128 means no item is dropped.
		return removeItemReinsert((byte) - 128, list, pos, anim);
	}

	int removeItemReinsert(byte item, AnimList list, int pos, AnimObj anim)
	{
		anim.show = false;
		// Resets the object to its spawn point and default clip so it can reappear later.
		anim.pl.x = (short) (anim.startx - anim.pl.getWidth(anim.pl.transformation) / 3);
		anim.pl.y = (short) anim.starty;
		anim.state = 0;
		if( anim.anim_link == 12288 )
			anim.pl.transformation = 2;
		else
			anim.pl.transformation = 0;
		anim.pl.setAnimIndex(anim.defaultAnim);
		return removeItem(item, list, pos);
	}

	int removeItem(BulletList list, int pos)
	{
		list.remove(pos);
		// Returns pos - 1 so a caller's i++ revisits the slot the next element shifted into.
		return --pos;
	}

	int removeItem(AnimList list, int pos)
	{
		list.remove(pos);
		return --pos;
	}

	int removeItem(byte item, AnimList list, int pos)
	{
		// createItem reads list.get(pos), so it must run before remove.
		if (item != - 128)
			createItem(item, list, pos);
		list.remove(pos);
		return --pos;
	}

	void createItem(byte item, AnimList list, int pos)
	{
		// Only item 5 creates a drop, a potion spawned 30 px above the removed object in the same
		// sector.
		if (item == 5)
		{
			AnimObj temp = list.get(pos);
			AnimObj HP_potion1 =	new AnimObj(	temp.pl.x , temp.pl.y - 30, 0,
			2 ,	2058 , 2051 , 1 , (byte)5,this);
			HP_potion1.sector = temp.sector;
			HP_potion1.state = 1;
			itemVec.add(HP_potion1);
		}
	}

	AnimObj createElement(	int x, int y,
                            int RP_Gob,
                            int RP_ANIM,
                            int animName,
                            int tranformation,
                            int HP,
                            byte enemyType)
	{
		AnimObj temp =	new AnimObj(x, y ,tranformation ,animName,RP_Gob , RP_ANIM , HP, enemyType,this);
		return temp;
	}

	void CheckAndCreateAlphaGob(AnimObj temp, int index )
	{
			AnimPlayer player = temp.pl;

			Gob sprite = player.getGobs()[index];

			sprite.createAlphaGob();

			Gob[] sps = player.getGobs();
			// Replaces the gob at index with its alpha version and writes the array back to the
			// anim set.
			sps[index] = sps[index].createAlphaGob();

			player.getAnimSet().setGobs(sps);
	}

	void CheckAndCreateAlphaGob(AnimObj temp)
	{
		for (int index = 0; index < temp.pl.getGobs().length; index++)
		{
			AnimPlayer player = temp.pl;
			Gob[] gobs = player.getGobs();
			Gob sprite = gobs[index];
			sprite.createAlphaGob();

			Gob[] sps = player.getGobs();
			sps[index] = sps[index].createAlphaGob();

			player.getAnimSet().setGobs(sps);
		}
	}

	AnimObj addRuntimePlatform(AnimObj anim, int x, int y, int animationName, int state)
	{
		AnimObj temp = new AnimObj(x, y, anim.pl.transformation, animationName, anim.pl.getAnimSet(), anim.anim_link, 0, (byte) - 128 ,this);
		temp.show = true;
		temp.state = (byte) state;
		// A platform built from the user's own animation is returned but not listed.
		if( anim.anim_link != user.anim_link )
			animPlatformVec.add(temp);
		return temp;
	}

	AnimObj addRuntimePlatform(int x, int y,
                               int RP_GOB,
                               int animSetName,
                               int animName,
                               int tranformation,
                               int HP,
                               byte enemyType)
	{
		AnimObj temp =	new AnimObj(x, y ,tranformation ,animName,RP_GOB , animSetName , HP, enemyType,this);

		temp.show = true;

		// Enemy type 16 gets an alpha version of gob 0 and skips the 8192 background check.
		if(enemyType == 16 )
		{
		CheckAndCreateAlphaGob(temp, 0);
		}
		else if(animSetName == 8192 )//background items are drawn first
		temp.backgroundItem = true;
		if(animSetName == 9218 && animName == 0 )
		{
			temp.backgroundItem = true;
			animPlatformVec.insert(0, temp);//inserted first so it is drawn behind the rest
		}
		else if(enemyType == 1)
		animPlatformFrontVec.add(temp);
		else
		animPlatformVec.add(temp);
		return temp;
	}

    /**
     * Lists are chosen by the new object's anim_link: 3*4096+3 = 12291 goes to the front platform
     * list, 2*1024+3 = 2051 to the items, and anything else to animVec.
     */
    AnimObj addRuntimeEnemy(int x, int y, int RP_GOB, int animSetName, int animName, int tranformation, int HP, byte enemyType){
        AnimObj temp = new AnimObj(x, y, tranformation, animName, RP_GOB, animSetName, HP, enemyType, this);
        temp.show = true;
        if(temp.anim_link == 3*4096+3){
            animPlatformFrontVec.add(temp);
        }else if(temp.anim_link == 2*1024+3){
            itemVec.add(temp);
        }else{
            // An anim_link of 10*1024+2 = 10242 still goes to animVec, flagged as a background
            // item.
            if(temp.anim_link == 10*1024+2) temp.backgroundItem = true;
            animVec.add(temp);
        }
        return temp;
    }

    /**
     * The list is chosen by the parent's anim_link. A parent sharing the user's anim_link gets its
     * element returned but added to no list.
     */
    AnimObj addRuntimeElement(AnimObj anim, int x, int y, int animationName, int state){
        AnimObj temp = new AnimObj(x, y, anim.pl.transformation, animationName,
                anim.pl.getAnimSet(), anim.anim_link, 0, (byte)0x80, this);
        temp.sector = anim.sector;
        temp.show = true;
        temp.state = (byte)state;

        if(anim.anim_link == 3*4096+3){
            animPlatformFrontVec.add(temp);
        }else if(anim.anim_link != user.anim_link) {
            animVec.add(temp);
        }
        return temp;
    }

    /**
     * Only enemy codes 70 to 74 create an object; any other value does nothing.
     */
    void addRuntimeElement(int x, int y, int anc, byte enemy){
        if(enemy == 70){
            AnimObj temp = new AnimObj(x, y, anc, 0,
                    6155, 6149, 0, (byte)0x80, this);
            temp.show = true;
            animVec.add(temp);
        }else if(enemy == 71){
            AnimObj temp = new AnimObj(x, y, anc, 1,
                    12292, 12288, 0, (byte)0x80, this);
            temp.show = true;
            animVec.add(temp);
        }else if(enemy == 72){
            AnimObj temp = new AnimObj(x, y, anc, 0,
                    12295, 12291, 0, (byte)0x80, this);
            temp.show = true;
            animPlatformFrontVec.add(temp);
        }else if(enemy == 73){
            AnimObj temp = new AnimObj(x, y, anc, 0,
                    18438, 18434, 0, (byte)0x80, this);
            temp.show = true;
            animPlatformFrontVec.add(temp);
        }else if(enemy == 74){
            AnimObj temp = new AnimObj(x, y, anc, 1,
                    18438, 18434, 0, (byte)0x80, this);
            temp.show = true;
            animPlatformFrontVec.add(temp);
        }
    }

    void setStateDeath(AnimObj anim){
        anim.state = 1;
        anim.pl.setAnimIndex(anim.defaultAnimDeath);
        if(anim.deathSnd == 0){
            // no own death sound: pick one of the two default ones
            if(randInt(2) == 0) playSfx(7);
            else playSfx(8);
        }else{
            playSfx(anim.deathSnd);
        }
    }

    void setStateAndAnim(AnimObj anim, int animName, int state){
        // The state is narrowed to a byte, so values outside -128..127 wrap.
        anim.state = (byte)state;
        anim.pl.setAnimIndex(animName);
    }

    //----------------------------------------------------- front and back platform animations
    void runPlatforms(int msElapsed){
        // Both flags are cleared before either list runs, so nothing carries over from the
        // previous call.
        onPlatforms = false;
        user_xywh_FrColBool = false;
        AnimObj anim;
        for(int a = 0; a < animPlatformFrontVec.size(); ){
            anim = animPlatformFrontVec.get(a);
            // The loop does not advance by itself: the next index is runPlatformAnimation's return
            // value plus one.
            a = runPlatformAnimation(anim, a, msElapsed, animPlatformFrontVec) + 1;
        }
        for(int a = 0; a < animPlatformVec.size(); ){
            anim = animPlatformVec.get(a);
            a = runPlatformAnimation(anim, a, msElapsed, animPlatformVec) + 1;
        }
    }

int curUserYPos,baseUserYPos;
// Boss objects
AnimObj bossAnim,bossToothL,bossToothR,bossArmL,bossArmR,bossEye1,bossEye2,bossEye3,bossEye4;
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

	/**
	 * Index 20 is the attack pose and 0 and 1 are the normal poses, which differ only in the arm
	 * animations. Severed limbs (state 1) keep their current animation.
	 */
	void setSpiderAnim(int animIdx) {
		bossAnim.pl.setAnimIndex(animIdx);
		if (animIdx == 20) {
			if (bossArmL.state != 1) {
				bossArmL.pl.setAnimIndex(14);
			}

			if (bossArmR.state != 1) {
				bossArmR.pl.setAnimIndex(15);
			}

			if (bossToothL.state != 1) {
				bossToothL.pl.setAnimIndex(12);
			}

			if (bossToothR.state != 1) {
				bossToothR.pl.setAnimIndex(13);
			}

			bossEye1.pl.setAnimIndex(16);
			bossEye2.pl.setAnimIndex(17);
			bossEye3.pl.setAnimIndex(18);
			bossEye4.pl.setAnimIndex(19);
		}
		else if (animIdx == 0 || animIdx == 1) {
			if (animIdx == 0) {
				if (bossArmL.state != 1) {
					bossArmL.pl.setAnimIndex(4);
				}

				if (bossArmR.state != 1) {
					bossArmR.pl.setAnimIndex(5);
				}
			}
			else {
				if (bossArmL.state != 1) {
					bossArmL.pl.setAnimIndex(3);
				}

				if (bossArmR.state != 1) {
					bossArmR.pl.setAnimIndex(2);
				}
			}

			if (bossToothL.state != 1) {
				bossToothL.pl.setAnimIndex(10);
			}

			if (bossToothR.state != 1) {
				bossToothR.pl.setAnimIndex(11);
			}

			// eyes already knocked out (anim 22) keep their animation
			if (bossEye1.pl.getAnimIndex() != 22) {
				bossEye1.pl.setAnimIndex(6);
			}

			if (bossEye2.pl.getAnimIndex() != 22) {
				bossEye2.pl.setAnimIndex(7);
			}

			if (bossEye3.pl.getAnimIndex() != 22) {
				bossEye3.pl.setAnimIndex(8);
			}

			if (bossEye4.pl.getAnimIndex() != 22) {
				bossEye4.pl.setAnimIndex(9);
			}
		}
	}

	int runSpiderBoss(AnimObj anim, int i, int msElapsed, boolean animInProgress) {
		int ypos;

		if (anim.pl.getAnimIndex() == 23) {
			// projectile: the state holds its direction
			if (anim.state == 0) {
				anim.pl.x -= 5;
				anim.pl.y -= 4;
			}
			else if (anim.state == -1) {
				anim.pl.y -= 6;
			}
			else if (anim.state == -2) {
				anim.pl.x += 5;
				anim.pl.y -= 4;
			}

			if (anim.state == -3) {
				anim.pl.x += 5;
				anim.pl.y -= 4;
			}
			else if (anim.state == -4) {
				anim.pl.x += 6;
			}
			else if (anim.state == -5) {
				anim.pl.x += 5;
				anim.pl.y += 4;
			}

			if (anim.state == -6) {
				anim.pl.x -= 5;
				anim.pl.y -= 4;
			}
			else if (anim.state == -7) {
				anim.pl.x -= 6;
			}
			else if (anim.state == -8) {
				anim.pl.x -= 5;
				anim.pl.y += 4;
			}

			if (intersectsBothColBoxes(anim, 0, 0) == true) {
				userHit(i, anim);
			}

			// On difficulty 0 a projectile also disappears when its animation ends.
			if (anim.pl.y < 0 || anim.pl.x < 0 || anim.pl.x > width || difficulty == 0 && animInProgress == false) {
				i = removeItem(animVec, i);
			}
		}
		else {
			if (anim.pl.getAnimIndex() == 22) {
				// A knocked-out eye snaps back to the boss and its default animation once its
				// animation has finished.
				if (animInProgress == false) {
					anim.pl.x = bossAnim.pl.x;
					anim.pl.y = bossAnim.pl.y;
					anim.pl.setAnimIndex(anim.defaultAnim);
				}
			}
			else {
				if (anim.defaultAnim == 24 && animInProgress == false) {
					i = removeItem(animVec, i);
				}
				else {
					if (bossAnim.equals(anim)) {
						if (bossAnim.state == -1) {
							if (bossAnim.pl.y > height + 3) {
								setSpiderLimbsY(-6);
							}
							else {
								bossAnim.state = -2;
							}
						}
						else if (bossAnim.state == -2) {
							// Direction cycles with enemyType: 0 becomes -1 (fires straight up),
							// -1 becomes -2 (fires up-right), and -2 resets to 0 (fires up-left)
							// and starts the attack pose.
							ypos = 260;
							bossAnim.state = -3;
							// The next descent stops a random 50 to 219 px below the screen
							// bottom.
							bossAnim.timerTwo = (short)(randInt(170) + 50);
							if (bossAnim.enemyType <= -2) {
								bossAnim.enemyType = 0;
								bossAnim.state = -4;
								setSpiderAnim(20);
								if (bossArmL.state != 1 && bossArmR.state != 1) {
									playSfx(78);
								}

								// With only the right arm severed, skip state -4 and go straight
								// to the mirrored pose (-5), swapping the left and right animation
								// indices.
								if (bossArmL.state != 1 && bossArmR.state == 1) {
									bossAnim.state = -5;
									bossArmL.pl.setAnimIndex(15);
									if (bossToothL.state != 1) {
										bossToothL.pl.setAnimIndex(13);
									}

									if (bossToothR.state != 1) {
										bossToothR.pl.setAnimIndex(12);
									}

									setSpiderTrans(2);
									bossEye1.pl.setAnimIndex(19);
									bossEye2.pl.setAnimIndex(18);
									bossEye3.pl.setAnimIndex(17);
									bossEye4.pl.setAnimIndex(16);
								}
							}
							else {
								bossAnim.enemyType--;
							}

							addRuntimeElement(bossAnim, bossAnim.pl.x, ypos, 23, bossAnim.enemyType);
							playSfx(79);
						}
						else if (bossAnim.state == -3) {
							if (bossAnim.pl.y < height + bossAnim.timerTwo) {
								setSpiderLimbsY(3);
							}
							else {
								bossAnim.state = -1;
							}
						}
						else if (bossAnim.state == -4 && animInProgress == false) {
							bossAnim.state = -5;
							if (bossArmL.state != 1) {
								playSfx(78);
								bossAnim.pl.setAnimIndex(20);
								setSpiderTrans(2);
								if (bossToothL.state != 1) {
									bossToothL.pl.setAnimIndex(13);
								}

								if (bossToothR.state != 1) {
									bossToothR.pl.setAnimIndex(12);
								}

								bossEye1.pl.setAnimIndex(19);
								bossEye2.pl.setAnimIndex(18);
								bossEye3.pl.setAnimIndex(17);
								bossEye4.pl.setAnimIndex(16);
							}
						}
						else if (bossAnim.state == -5 && animInProgress == false) {
							bossAnim.state = -3;
							setSpiderAnim(0);
							setSpiderTrans(0);
						}
						else if (bossAnim.state == -6) {
							if (bossAnim.pl.y - bossAnim.pl.getHeight(0) < height) {
								setSpiderLimbsY(5);
							}
							else {
								// Net x shift over the sweep is zero: -width/2 here, +width
								// entering -9, -width/2 leaving it.
								setSpiderLimbsX(width / 2 * -1);
								setSpiderLimbsY(bossAnim.pl.getHeight(0) / 2);
								setSpiderTrans(5);
								bossAnim.state = -7;
								bossAnim.timer = 1000;
							}
						}
						else if (bossAnim.state == -7) {
							// Rises 8 + difficulty px per frame. The first volley comes after 1000
							// ms and later ones every 2000 ms.
							setSpiderLimbsY(-8 - difficulty);
							bossAnim.timer -= msElapsed;
							if (bossAnim.timer < 0) {
								bossAnim.timer = 2000;
								addRuntimeElement(bossAnim, bossAnim.pl.x + 100, bossAnim.pl.y, 23, -3);
								addRuntimeElement(bossAnim, bossAnim.pl.x + 100, bossAnim.pl.y, 23, -4);
								addRuntimeElement(bossAnim, bossAnim.pl.x + 100, bossAnim.pl.y, 23, -5);
								playSfx(79);
							}

							if (bossAnim.pl.y + bossAnim.pl.getWidth(0) / 2 < 0) {
								bossAnim.state = -9;
								setSpiderLimbsX(width);
								setSpiderTrans(6);
								bossAnim.timer = 1000;
							}
						}
						else if (bossAnim.state == -9) {
							setSpiderLimbsY(8);
							bossAnim.timer -= msElapsed;
							if (bossAnim.timer < 0) {
								bossAnim.timer = 2000;
								addRuntimeElement(bossAnim, bossAnim.pl.x - 100, bossAnim.pl.y, 23, -6);
								addRuntimeElement(bossAnim, bossAnim.pl.x - 100, bossAnim.pl.y, 23, -7);
								addRuntimeElement(bossAnim, bossAnim.pl.x - 100, bossAnim.pl.y, 23, -8);
								playSfx(79);
							}

							if (bossAnim.pl.y - bossAnim.pl.getWidth(0) / 2 > height) {
								setSpiderAnim(0);
								bossAnim.state = -1;
								setSpiderLimbsX(-width / 2);
								setSpiderTrans(0);
							}
						}
						else {
							if (bossAnim.state == -62) {
								// boss was hit: shake, then resume the state saved in bossArmL.defaultAnim
								bossEye1.timer -= msElapsed;
								// Resume only when timerTwo is 1, after the -5 step that undid the
								// last +5, so the limbs end where they were before the hit. States
								// above -6 go back to descending (-3); the side-sweep states -6,
								// -7 and -9 are restored as saved.
								if (bossEye1.timer <= 0 && bossEye1.timerTwo == 1) {
									if (bossArmL.defaultAnim > -6) {
										bossAnim.state = -3;
									}
									else {
										bossAnim.state = (byte)bossArmL.defaultAnim;
									}

									setSpiderAnim(0);
								}
								else if (sfx.getPaintNow() == false || frameSkip == false) {
									if (bossEye1.timerTwo == 1) {
										bossEye1.timerTwo = 0;
										setSpiderLimbsY(5);
										setSpiderLimbsX(5);
									}
									else {
										bossEye1.timerTwo = 1;
										setSpiderLimbsY(-5);
										setSpiderLimbsX(-5);
									}
								}
							}
							else {
								if (bossAnim.state == -10) {
									if (bossAnim.pl.y > height + 8) {
										setSpiderLimbsY(-8);
									}
									else {
										playSfx(77);
										bossAnim.state = -11;
										bossAnim.pl.setAnimIndex(34);
										bossEye1.onScreen = false;
										bossEye2.onScreen = false;
										bossEye3.onScreen = false;
										bossEye4.onScreen = false;
									}
								}
								else if (bossAnim.state == -11 && animInProgress == false) {
									setState((byte)13);
								}
							}
						}

						// Eight parts are counted: four eyes when knocked out, plus two arms and
						// two teeth when they fall off screen. Only then can hits on the body
						// bring it to the defeat state -10.
						if (bossCollisions == 8 && bossAnim.state > -6) {
							if (intersectsUsersAttackMultiCollBoxes(anim) == true) {
								if (bossAnim.HP < 0) {
									bossAnim.state = -10;
								}
							}
						}
					}
					else {
						if (anim.state != 1 && bossAnim.state != -62) {
							if (intersectsUsersAttackMultiCollBoxes(anim) == true) {
								// Save the current state so the shake in -62 can return to it.
								bossArmL.defaultAnim = bossAnim.state;
								bossAnim.state = -62;
								playSfx(80);
								// Aim the return shot at the player's third of the screen; with
								// width 240, x < 100 fires up-left, x < 140 straight up, otherwise
								// up-right.
								if (user.pl.x < width / 3 + 20) {
									addRuntimeElement(bossAnim, bossAnim.pl.x, bossAnim.pl.y, 23, 0);
								}
								else if (user.pl.x < width * 2 / 3 - 20) {
									addRuntimeElement(bossAnim, bossAnim.pl.x, bossAnim.pl.y, 23, -1);
								}
								else {
									addRuntimeElement(bossAnim, bossAnim.pl.x, bossAnim.pl.y, 23, -2);
								}

								if (bossArmL.pl.transformation == 2) {
									setSpiderTrans(0);
								}

								bossEye1.timerTwo = 1;
								bossEye1.timer = 500;
								bossAnim.pl.setAnimIndex(27);
								bossArmL.pl.setAnimIndex(28);
								bossArmR.pl.setAnimIndex(29);
								if (bossToothL.pl.getAnimIndex() != 21) {
									bossToothL.pl.setAnimIndex(25);
								}

								if (bossToothR.pl.getAnimIndex() != 21) {
									bossToothR.pl.setAnimIndex(26);
								}

								if (bossEye1.pl.getAnimIndex() == 22) {
								}
								else {
									bossEye1.pl.setAnimIndex(30);
								}

								if (bossEye2.pl.getAnimIndex() == 22) {
								}
								else {
									bossEye2.pl.setAnimIndex(31);
								}

								if (bossEye3.pl.getAnimIndex() == 22) {
								}
								else {
									bossEye3.pl.setAnimIndex(32);
								}

								if (bossEye4.pl.getAnimIndex() == 22) {
								}
								else {
									bossEye4.pl.setAnimIndex(33);
								}

								// Parts cannot be severed while the boss is mirrored
								// (transformation 2).
								if (anim.HP <= 0 && bossAnim.pl.transformation != 2) {
									playSfx(129);
									playSfx(8);
									if (anim.equals(bossArmL) == true || anim.equals(bossArmR) == true) {
										anim.state = 1;
										int xoffset = -1;
										if (anim.equals(bossArmL) == true) {
											xoffset = 1;
										}

										// xoffset is 1 for the left arm and -1 for the right. The
										// second debris piece is mirrored; both are removed once
										// their animation ends.
										addRuntimeElement(bossAnim, bossAnim.pl.x - xoffset * 80, bossAnim.pl.y - 40, 24, 0);
										AnimObj temp = addRuntimeElement(bossAnim, bossAnim.pl.x - xoffset * 100, bossAnim.pl.y - 40, 24, 0);
										temp.pl.transformation = 2;
										anim.pl.y -= 20;
									}
									else if (anim.equals(bossToothL) == false && anim.equals(bossToothR) == false) {
										if (anim.equals(bossEye1) == true || anim.equals(bossEye2) == true || anim.equals(bossEye3) == true || anim.equals(bossEye4) == true) {
											anim.onScreen = true;
											bossCollisions++;
											anim.state = 1;
											int xoffset = 0;
											if (anim.equals(bossEye1) == true) {
												xoffset = 40;
											}
											else if (anim.equals(bossEye2) == true) {
												xoffset = 15;
											}
											else if (anim.equals(bossEye3) == true) {
												xoffset = -15;
											}
											else if (anim.equals(bossEye4) == true) {
												xoffset = -40;
											}

											anim.pl.setAnimIndex(22);
											// The knocked-out eye is shifted according to the boss
											// orientation (0, 6 or 5) so it lands in the same
											// place relative to the body.
											if (bossAnim.pl.transformation == 0) {
												anim.pl.y -= 45;
												anim.pl.x -= xoffset;
											}
											else if (bossAnim.pl.transformation == 6) {
												anim.pl.y += xoffset;
												anim.pl.x -= 45;
											}
											else if (bossAnim.pl.transformation == 5) {
												anim.pl.y -= xoffset;
												anim.pl.x += 45;
											}
										}
									}
									else {
										anim.state = 1;
										int xoffset = -1;
										if (anim.equals(bossToothL) == true) {
											xoffset = 1;
										}

										anim.pl.setAnimIndex(21);
										if (bossAnim.pl.transformation == 0) {
											anim.pl.y -= 100;
											anim.pl.x -= xoffset * 20;
										}
										else if (bossAnim.pl.transformation == 6) {
											anim.pl.y += xoffset * 20;
											anim.pl.x -= 100;
										}
										else if (bossAnim.pl.transformation == 5) {
											anim.pl.y -= xoffset * 20;
											anim.pl.x += 100;
										}
									}
								}
							}
						}
					}
				}
			}
		}

		// a severed part falls off the screen
		if (anim.state == 1) {
			if (bossEye1.equals(anim) != true && bossEye2.equals(anim) != true && bossEye3.equals(anim) != true && bossEye4.equals(anim) != true) {
				// defaultAnimDeath works as a fall speed: the part moves 0, 1, 1, 2, 2, 3… px per
				// frame and accelerates.
				anim.defaultAnimDeath++;
				anim.pl.y += anim.defaultAnimDeath / 2;
				if (anim.pl.y - anim.pl.getHeight(0) > height) {
					bossCollisions++;
					// Each lost part, short of the eighth, starts a side sweep and adds extra
					// enemies: one at difficulty 1, two from difficulty 2. randInt(width - 100) +
					// 50 keeps them 50 px from either edge.
					if (bossAnim.state > -6 && bossCollisions < 8) {
						bossAnim.state = -6;
						setSpiderAnim(1);
						AnimObj temp;
						if (difficulty > 0) {
							temp = new AnimObj(randInt(width - 100) + 50, height, 0, 1, 7177, 7172, 5, (byte)-128, this);
							animVec.add(temp);
						}

						if (difficulty > 1) {
							temp = new AnimObj(randInt(width - 100) + 50, height, 0, 1, 7177, 7172, 5, (byte)-128, this);
							animVec.add(temp);
						}
					}

					anim.pl.y = -20;
					anim.onScreen = false;
					i = removeItem(animVec, i);
				}
			}
		}

		if (anim.state != 1 && intersectsUserMultiCollBoxes(anim) == true) {
			userHit(-1);
		}

		return i;
	}

	int hairZombie(AnimObj enemy, int i, int msElapsed, boolean isUserinMiddleOfAttack_QuickAnimCheckOnly) {
		if (enemy.defaultAnim == 3) {
			if (enemy.pl.getAnimIndex() != 3) {
				enemy.pl.setAnimIndex(3);
			}

			if (isUserinMiddleOfAttack_QuickAnimCheckOnly == false) {
				i = removeItem(animVec, i);
			}
		}
		else if (enemy.state == 1) {
			enemy.timer -= msElapsed;
			if (curLevel != 6 && enemy.pl.y < checkAnimHitPlatform(enemy)) {
				// timerTwo is the fall speed; it grows by 1 per frame and is capped at 15.
				enemy.pl.y += enemy.timerTwo;
				if (enemy.timerTwo < 15) {
					enemy.timerTwo++;
				}
			}

			// The revive threshold rises with difficulty: -8000 ms at difficulty 0, -4000 ms at
			// difficulty 2. The revived enemy gets difficulty + 3 HP.
			if (enemy.timer < difficulty * 2000 - 8000) {
				enemy.timer = 0;
				playSfx(87);
				setStateAndAnim(enemy, 6, -2);
				enemy.HP = (byte)(difficulty + 3);
			}
		}
		else {
			if (enemy.state == 0) {
				if (curLevel != 6 && enemy.pl.y < checkAnimHitPlatform(enemy)) {
					enemy.pl.y += enemy.timerTwo;
					if (enemy.timerTwo < 15) {
						enemy.timerTwo++;
					}
				}
				else {
					enemy.state = -3;
					enemy.timerTwo = 0;
				}
			}
			else if (enemy.state == -3) {
				enemy.pl.x--;
				if (curLevel != 6 && enemy.pl.y < checkAnimHitPlatform(enemy)) {
					enemy.pl.x += 3;
					if (enemy.pl.y < checkAnimHitPlatform(enemy) && curLevel != 6) {
						enemy.state = 0;
					}
					else {
						enemy.pl.transformation = 2;
						enemy.state = -1;
					}
				}
			}
			else if (enemy.state == -1) {
				// Walking right; at an edge, step back 3 px and turn to walk left.
				enemy.pl.x++;
				if (curLevel != 6 && enemy.pl.y < checkAnimHitPlatform(enemy)) {
					enemy.state = -3;
					enemy.pl.transformation = 0;
					enemy.pl.x -= 3;
				}
			}
			else if (enemy.state == -2) {
				if (isUserinMiddleOfAttack_QuickAnimCheckOnly == false) {
					enemy.pl.setAnimIndex(2);
					if (enemy.pl.x > user.pl.x) {
						enemy.pl.transformation = 0;
						enemy.state = -3;
					}
					else {
						enemy.pl.transformation = 2;
						enemy.state = -1;
					}
				}
			}

			if (checkBulletCollision(enemy, (byte)75, 2) == true) {
				enemy.HP--;
				if ((enemy.HP) <= 0) {
					addRuntimeElement(enemy, enemy.pl.x, enemy.pl.y - 60, 3, 0);
					scoreAdd(5);
					setStateDeath(enemy);
				}
				else {
					moveEnemy(enemy, 4);
				}
			}

			if (enemy.speed == 0 && intersectsUsersAttackColBox(enemy) == true) {
				// Each melee hit costs 4 - difficulty HP: 4 at difficulty 0, 2 at difficulty 2.
				enemy.HP += difficulty - 4;
				if (enemy.HP <= 0) {
					addRuntimeElement(enemy, enemy.pl.x, enemy.pl.y - 50, 3, 0);
					scoreAdd(5);
					setStateDeath(enemy);
				}
				else {
					moveEnemy(enemy, 8);
				}
			}
			else if (enemy.state != -2 && intersectsUser(enemy) == true) {
				userHit(i);
			}

			runMoveEnemy(enemy);

			if ((curLevel == 4 || curLevel == 8) && enemy.pl.y > 280) {
				playSfx(96);
				addRuntimeEnemy(enemy.pl.x, enemy.pl.y, 1029, 1025, 2, enemy.pl.transformation, 0, (byte)-128);
				i = removeItem(animVec, i);
			}
			else if (enemy.pl.y > height + 80 || curLevel == 7 && enemy.pl.y < -20) {
				i = removeItem(animVec, i);
			}
		}

		return i;
	}

	void standardCollisionCheck(AnimObj enemy, int i) {
		if (checkBulletCollision(enemy, (byte)75, -128) == true) {
			enemy.HP--;
			// A bullet kills only when HP reaches exactly 0. A melee hit kills outright, and the
			// user is hurt only if no melee hit landed.
			if (enemy.HP == 0) {
				setStateDeath(enemy);
			}
		}

		if (intersectsUsersAttackColBox(enemy) == true) {
			setStateDeath(enemy);
		}
		else if (intersectsUser(enemy) == true) {
			userHit(i);
		}
	}

	int checkPlatforms(AnimObj enemy, int i) {
		// Falls 5 px per frame while above a platform and is dropped once below the user's base y.
		if (curLevel != 6 && enemy.pl.y < checkAnimHitPlatform(enemy)) {
			enemy.pl.y += 5;
			if (enemy.pl.y > baseUserYPos) {
				i = removeItem(animVec, i);
			}
		}

		return i;
	}

	int level6Cars(AnimObj anim, int i, int msElapsed, boolean isUserinMiddleOfAttack_QuickAnimCheckOnly) {
		if (anim.state == 0) {
			anim.sector = 1;
			int speed = 12;
			anim.pl.y += speed;
			// timer accumulates the x drift so the wrap below can return x to where the car
			// started.
			anim.timer += 13;
			anim.pl.x += 13;
			// off the bottom: restart at the top from where the car started
			if (anim.pl.y > height + 90) {
				anim.pl.x -= anim.timer;
				anim.timer = 0;
				anim.pl.y = 0;
				anim.pl.setAnimIndex(randInt(2));
				playSfx(104);
			}

			// the car runs over other enemies in its lane
			if (anim.pl.y > 210 && anim.pl.y < height) {
				for (int k = 0; k < animVec.size(); k++) {
					AnimObj enemy = animVec.get(k);
					// Anything with x in [car x, car x + 60) is killed, except objects whose
					// anim_link is 14337 and those already in state 1.
					if (enemy.anim_link != 14337 && enemy.state != 1 && enemy.pl.x >= anim.pl.x && enemy.pl.x < anim.pl.x + 60) {
						setStateDeath(enemy);
						scoreAdd(5);
					}
				}
			}

			// The user.state check makes the kill fire only once.
			if (anim.pl.y > height / 2 && intersectsUserMultiCollBoxes(anim) && user.state != 6) {
				playSfx(25);
				user.sector = 0;
				user.HP = 0;
				setUserHP();
				curUserAnimID = 8;
				user.state = 6;
			}
		}

		return i;
	}

	int FireBall(AnimObj anim, int i, int msElapsed, boolean isUserinMiddleOfAttack_QuickAnimCheckOnly) {
		if (anim.state == 0) {
			// Upward speed starts at 23 - speed and drops by 1 each frame. With speed 3 the ball
			// rises 20 + 19 + … + 1 = 210 px before falling.
			anim.timer = (short)(23 - anim.speed);
			anim.state = -1;
		}
		else if (anim.state == -1) {
			anim.pl.y -= anim.timer;
			anim.timer--;
			if (anim.pl.y > height + 50) {
				// Balls with startx below 500 fire once. Others wait about 2000 ms in state -2 and
				// relaunch from starty.
				if (anim.startx < 500) {
					i = removeItem(animVec, i);
					return i;
				}
				anim.state = -2;
			}

			if (intersectsUser(anim) == true) {
				userHit(i, anim);
			}
		}
		else if (anim.state == -2) {
			anim.timerTwo -= msElapsed;
			if (anim.timerTwo < -2000) {
				anim.timerTwo = 0;
				anim.state = -1;
				anim.timer = (short)(23 - anim.speed);
				anim.pl.y = (short)anim.starty;
			}
		}

		return i;
	}

// Enemy behaviour, collision responses, scoring, platform checks, gravity and cash handling.
// The members this code calls but does not declare belong to the same class.
    AnimObj flyFish;

    int[] intersectItemArr;

    int flameFish(AnimObj anim, int msElapsed, boolean animInProgress, int pos) {
        checkMagicCollision(anim);
        if (anim.state == 0) {
            if (difficulty == 0) {
                // HP doubles as the leftward drift per tick in both the rising and falling states,
                // so a tougher fish also crosses the screen faster.
                anim.HP = (byte) (randInt(5) + 2);
                anim.enemyType = (byte) (randInt(3) + 22);
            } else {
                anim.HP = (byte) (randInt(6) + 2);
                anim.enemyType = (byte) (randInt(5) + 22);
            }
            anim.state = -1;
            playSfx(96);
        } else if (anim.state == -1) {
            anim.timer++;
            // While rising, enemyType acts as the launch speed and timer as the slowdown. With
            // enemyType 22 the fish climbs 21, 20, ... 0 pixels on successive ticks, 231 in total,
            // before it starts to fall.
            anim.pl.y = (short) (anim.pl.y - (anim.enemyType - anim.timer));
            if ((anim.enemyType - anim.timer) <= 0) {
                anim.timer = 0;
                anim.state = -2;
            }
            anim.pl.x = (short) (anim.pl.x - anim.HP);
        } else if (anim.state == -2) {
            anim.timer++;
            anim.pl.y = (short) (anim.pl.y + anim.timer);
            anim.pl.x = (short) (anim.pl.x - anim.HP);
            if (anim.pl.y > (height + 30)) {
                anim.timerTwo = randInt(3000) + 500;
                anim.state = -3;
            }
        } else if (anim.state == -3) {
            anim.timerTwo -= msElapsed;
            if (anim.timerTwo < 0) {
                // The fish is parked at the bottom-right corner before it starts over.
                anim.pl.x = width;
                anim.pl.y = height;
                anim.timer = 0;
                setStateAndAnim(anim, 1, 0);
            }
        } else if (anim.state == 1) {
            if (!animInProgress) {
                // && binds tighter than ||. Below 10 user HP the drop chance depends on
                // difficulty; from 10 upward it shrinks as the user's HP grows.
                if ((randInt(difficulty + 1) == 0) && (user.HP < 10) || (randInt(user.HP) == 0) && (user.HP >= 10)) {
                    createItem((byte) 5, animPlatformFrontVec, pos);
                }
                anim.timerTwo = 2000;
                anim.state = -3;
                anim.pl.x = width;
                anim.pl.y = height;
            }
            // Returning here skips the bullet and contact checks below while this state lasts.
            return pos;
        } else if (anim.state == -9) {
            if (!animInProgress) {
                flyFish = null;
                pos = removeItem(animPlatformFrontVec, pos);
            }
        } else if (anim.state == 3) {
            setStateDeath(anim);
        }
        if (checkBulletCollision(anim, (byte) 75, 4) || intersectsUsersAttackColBox(anim)) {
            setStateDeath(anim);
            scoreAdd(5);
        } else if (intersectsUser(anim)) {
            userHit(pos, anim);
        }
        return pos;
    }

    int level6Barriers(AnimObj anim, int pos, int msElapsed, boolean animInProgress) {
        // A barrier stops the car only when the car is not in state -6 and not already stopped.
        // The user is placed 30 pixels above the car, and the background noise channel is stopped
        // and marked -1.
        if (userCar.state != -6 && anim.defaultAnim == 0) {
            if (userCar.state != 1 && intersectsBothColBoxes(anim, 0, userCar)) {
                userCar.state = 1;
                userCar.pl.setAnimIndex(5);
                user.state = (byte) 5;
                user.pl.x = userCar.pl.x;
                user.pl.y = (short) (userCar.pl.y - 30);
                stopSound(BGNoiseCH);
                BGNoiseCH = (byte) -1;
                playSfx(113);
            }
        } else if (anim.defaultAnim == 1 && intersectsBothColBoxes(anim, 0, userCar) && anim.state == 0) {
            userCar.onScreen = false;
            userCar.speed = 15;
            curUserYPos = userCar.pl.y;
            userCar.state = (byte) -6;
            userJumpTimer = 0;
            userJumpDirUp = true;
            anim.state = (byte) -1;
            playSfx(114);
        }
        return pos;
    }

    int level6zombie(AnimObj anim, int pos, int msElapsed, boolean animInProgress) {
        // timer 0 marks an untouched zombie, so each one pays cash and score only on first
        // contact.
        if (anim.timer == 0 && intersectsBothColBoxes(anim, 0, userCar)) {
            ImgObject obj = new ImgObject(null, anim.pl.x + 50, anim.pl.y - 60, 1);
            if (anim.anim_link == 14341) {
                playSfx(116);
                if (anim.pl.getAnimIndex() == 0) {
                    anim.pl.setAnimIndex(4);
                }
                userCash += 2;
                obj.ID = (byte) 2;
            } else {
                if (anim.anim_link == 14339) {
                    playSfx(117);
                } else {
                    playSfx(115);
                }
                if (anim.pl.getAnimIndex() == 0) {
                    anim.pl.setAnimIndex(1);
                }
                userCash++;
                obj.ID = (byte) 1;
            }
            // userCar.timerTwo counts hits up to 10. The car's animation moves to 1 on the first
            // hit and to 2 once the count passes 2.
            if (userCar.timerTwo < 10) {
                userCar.timerTwo++;
            }
            if (userCar.pl.getAnimIndex() == 0) {
                userCar.pl.setAnimIndex(1);
            } else if (userCar.timerTwo > 2 && userCar.pl.getAnimIndex() == 1) {
                userCar.pl.setAnimIndex(2);
            }
            anim.timer = (byte) 1;
            stringVec.add(obj);
            setUserCash();
            userCashCollected = (short) (userCashCollected + 1);
            scoreAdd(5);
            anim.state = (byte) 1;
        } else if (anim.timer == 1) {
            if (anim.speed > 30) {
                anim.speed -= 2;
            }
            if (animInProgress) {
                anim.pl.x = (short) (anim.pl.x - (vx - 1));
            }
        }
        return pos;
    }

    void scoreAdd(int value) {
        // The multiplier is raised before it is applied, so even the first award is multiplied. If
        // setScoreMult stores 3, scoreAdd(5) adds 15 to both score and levelScore.
        setScoreMult((byte) (scoreMultVal + 1));
        value *= scoreMultVal;
        score += value;
        levelScore += value;
    }

    boolean isAnimFalling(AnimObj anim, int offset) {
        boolean falling = false;
        int animX = anim.pl.x + offset;
        int animWidth = anim.pl.x - offset;
        for (int j = 0; j < animPlatformVec.size(); j++) {
            AnimObj animPlat = animPlatformVec.get(j);
            if (animPlat.pl.getAbsoluteFrame().isVisible(screen, animPlat.pl.x, animPlat.pl.y) && animPlat.pl.getCollisionBoxesByType(intersectItemArr, 0) != (byte) 0) {
                // intersectItemArr holds the box's x offset at [0] and its width at [2], relative
                // to the platform's x.
                int ATK_X = animPlat.pl.x + intersectItemArr[0];
                int ATK_W = intersectItemArr[2] + ATK_X;
                // animX and animWidth are the right and left ends of the span x±offset. The anim
                // counts as supported when that span overlaps any visible platform's type-0 box.
                // For example, offset 13 at x 100 spans 87..113 and rests on a box covering
                // 110..150.
                if (animX >= ATK_X && animWidth <= ATK_W) {
                    return falling;
                }
            }
        }
        // If no visible platform overlaps the span, including when the platform list is empty, the
        // anim is falling.
        return true;
    }

    int peskyghoul(AnimObj anim, int pos, int msElapsed, boolean animInProgress) {
        int speed;
        boolean bulletHit;
        if (anim.enemyType == 77) {
            if (anim.state == 0) {
                anim.pl.x += 3;
                if (anim.pl.x <= 100 || anim.pl.y >= height - 20) {
                    if (anim.pl.y >= height - 20) {
                        anim.state = (byte) -1;
                        anim.speed = (byte) 0;
                    }
                } else {
                    anim.pl.y += anim.speed + (randInt(3) - 1);
                    if (anim.speed < 7) {
                        anim.speed++;
                    }
                }
            } else if (anim.state == -1) {
                anim.pl.x += 3;
                if (anim.pl.x <= width / 2 || anim.pl.x >= width - 50) {
                    if (anim.pl.x >= width - 50) {
                        anim.pl.transformation = (byte) 2;
                        setStateAndAnim(anim, 7, -2);
                    }
                } else {
                    if (anim.pl.y > user.pl.y) {
                        anim.pl.y -= anim.speed + (randInt(3) - 1);
                        if (anim.speed < 6) {
                            anim.speed++;
                        }
                    }
                }
            } else if (anim.state == -2) {
                if (anim.pl.y > user.pl.y) {
                    anim.pl.y -= 5;
                } else {
                    anim.state = (byte) -3;
                }
            } else if (anim.state == -3) {
                if (anim.pl.x > 100) {
                    anim.pl.x -= 5;
                } else {
                    anim.pl.transformation = (byte) 0;
                    setStateAndAnim(anim, 0, 0);
                }
            } else if (anim.state == 1 && curLevel != (byte) 7) {
                return !animInProgress ? removeItem(animVec, pos) : pos;
            }
            if (checkBulletCollision(anim, (byte) 75, -128)) {
                playSfx(99);
                anim.HP--;
                // A hit that brings HP to 0 does not kill; only going below 0 does.
                if (anim.HP < 0) {
                    scoreAdd(30);
                    // In animation 7 a kill leads to state 10 instead of the usual death.
                    if (anim.pl.getAnimIndex() == 7) {
                        setStateAndAnim(anim, 10, 1);
                        playSfx(100);
                    } else {
                        setStateDeath(anim);
                    }
                }
            }
            if (anim.timer > 0) {
                // timer is a knockback that decays by one each tick. A hit sets it to ±10, which
                // moves the ghoul 10+9+...+1 = 55 pixels in total, with the sign taken from the
                // user's transformation.
                anim.pl.x += anim.timer;
                anim.timer--;
            } else if (anim.timer < 0) {
                anim.pl.x += anim.timer;
                anim.timer++;
            }
            if (intersectsUsersAttackColBox(anim)) {
                if (user.pl.transformation == (byte) 0) {
                    anim.timer = 10;
                } else {
                    anim.timer = -10;
                }
                anim.show = false;
            } else if (!anim.show) {
                anim.show = true;
            }
            if (intersectsUser(anim)) {
                userHit(-1, null);
            }
        } else if (anim.enemyType == 78) {
            if (anim.state == 0) {
                if (curLevel == (byte) 4) {
                    speed = 2;
                    if (isAnimFalling(anim, 13)) {
                        // On level 4 the ghoul turns around at platform edges; elsewhere only the
                        // screen edges turn it. timer holds the direction, 0 for left and 1 for
                        // right, and is kept in step with transformation.
                        if (anim.timer == 0) {
                            anim.pl.transformation = (byte) 2;
                            anim.timer = (byte) 1;
                        } else {
                            anim.pl.transformation = (byte) 0;
                            anim.timer = (byte) 0;
                        }
                    }
                } else {
                    speed = 3;
                }
                if (anim.timer == 0) {
                    anim.pl.x = (short) (anim.pl.x - speed);
                    if (anim.pl.x <= 0) {
                        anim.pl.transformation = (byte) 2;
                        anim.timer = (byte) 1;
                    }
                } else {
                    anim.pl.x = (short) (anim.pl.x + speed);
                    if (anim.pl.x >= width) {
                        anim.pl.transformation = (byte) 0;
                        anim.timer = (byte) 0;
                    }
                }
                // While the sectors differ, the ghoul moves vertically toward baseUserYPos and
                // speeds up by one each tick. When it passes that line it snaps onto it and takes
                // the user's sector.
                if (user.sector != anim.sector) {
                    if (user.sector == (byte) 1) {
                        if (anim.pl.y > baseUserYPos) {
                            anim.pl.y = (short) (anim.pl.y - anim.speed);
                        } else {
                            if (anim.pl.y < baseUserYPos) {
                                anim.pl.y = (short) baseUserYPos;
                                anim.sector = user.sector;
                            }
                        }
                    } else if (anim.pl.y < baseUserYPos) {
                        anim.pl.y += anim.speed;
                    } else if (anim.pl.y > baseUserYPos) {
                        anim.pl.y = (short) baseUserYPos;
                        anim.sector = user.sector;
                    }
                    anim.speed++;
                } else if (anim.speed != 0) {
                    anim.speed = (byte) 0;
                }
                bulletHit = checkBulletCollision(anim, (byte) 75, -128);
                if (bulletHit || intersectsUsersAttackColBox(anim) || ((user.state == 102 && intersectsUserWithItem(anim)) || magicFistHit(anim))) {
                    if (bulletHit) {
                        anim.HP--;
                    } else {
                        // Melee, item and magic-fist hits cost 2 HP; bullets cost 1.
                        anim.HP -= 2;
                    }
                    if (anim.HP < 0) {
                        scoreAdd(20);
                        setStateDeath(anim);
                    } else {
                        setStateAndAnim(anim, 4, -1);
                        playSfx(106);
                    }
                }
            } else if (anim.state == -1) {
                if (!animInProgress) {
                    setStateAndAnim(anim, 5, -2);
                    if (curLevel == (byte) 4) {
                        // The ghoul reappears on the side away from the user.
                        if (user.pl.x > 120) {
                            anim.pl.x = (short) 40;
                        } else {
                            anim.pl.x = (short) (width - 40);
                        }
                        if (isAnimFalling(anim, 13)) {
                            anim.state = (byte) -3;
                            anim.pl.y++;
                        }
                    } else {
                        anim.pl.x = (short) randInt((width / 3) - 20);
                    }
                }
            } else if (anim.state == -2) {
                if (!animInProgress) {
                    setStateAndAnim(anim, 1, 0);
                }
            } else if (anim.state == -3) {
                // timerTwo is the vertical velocity of a hop. It drops by one per tick down to -8,
                // so the ghoul rises, then falls up to 8 pixels a tick while drifting sideways by
                // timerTwo+8.
                anim.pl.y -= anim.timerTwo;
                if (anim.pl.transformation == (byte) 0) {
                    anim.pl.x += anim.timerTwo + 8;
                } else {
                    anim.pl.x -= anim.timerTwo + 8;
                }
                if (anim.timerTwo > -8) {
                    anim.timerTwo--;
                }
                // Past y 280 the ghoul is replaced by a runtime enemy at its position and facing.
                // The caller must use the returned pos, since this entry is removed.
                if (anim.pl.y > 280) {
                    playSfx(96);
                    addRuntimeEnemy(anim.pl.x, anim.pl.y, 1029, 1025, 3, anim.pl.transformation, 0, (byte) -128);
                    return removeItem(animVec, pos);
                }
            } else if (anim.state == 1 && !animInProgress) {
                removeItem(animVec, pos);
            }
            // Only animation 1 hurts the user.
            if (anim.pl.getAnimIndex() == 1 && intersectsUser(anim)) {
                userHit(-1, null);
            }
        } else {
            anim.pl.y = (short) (anim.pl.y + vy);
            if (anim.state == 1) {
                if (!animInProgress) {
                    removeItem(animVec, pos);
                }
            } else {
                int movex;
                int movey;
                if (anim.state == 0) {
                    if (anim.pl.transformation == (byte) 0) {
                        movex = 1;
                    } else {
                        movex = -1;
                    }
                    if (user.pl.y > anim.pl.y) {
                        movey = 0 + 1;
                    } else {
                        movey = 0 - 1;
                    }
                    // These clamps only stop movement further off screen; an anim already outside
                    // can still move back in.
                    if (anim.pl.x < 0 && movex < 0) {
                        movex = 0;
                    }
                    if (anim.pl.x > width && movex > 0) {
                        movex = 0;
                    }
                    if (anim.pl.y < 0) {
                        if (movey < 0) {
                            movey = 0;
                        }
                    }
                    if (anim.pl.y > height && movey > 0) {
                        movey = 0;
                    }
                    anim.pl.x += movex;
                    anim.pl.y += movey;
                    anim.timer += msElapsed;
                    // Here timer counts milliseconds. After 5000 ms, or on a hit, the creature
                    // stops creeping and gets a dash of 5 pixels a tick toward the user's side.
                    if (anim.timer > 5000 || checkBulletCollision(anim, (byte) 75, -128) || intersectsUsersAttackColBox(anim)) {
                        playSfx(101);
                        if (user.pl.x > anim.pl.x) {
                            anim.startx = (byte) 5;
                        } else {
                            anim.startx = (byte) -5;
                        }
                        anim.pl.setAnimIndex(6);
                        anim.state = (byte) -2;
                    }
                    if (anim.pl.x + 10 < user.pl.x) {
                        anim.pl.transformation = (byte) 0;
                    } else if (anim.pl.x - 10 > user.pl.x) {
                        anim.pl.transformation = (byte) 2;
                    }
                } else if (anim.state == -1) {
                    anim.pl.x += anim.startx;
                    if (anim.pl.x < 60 || anim.pl.x > width - 60) {
                        anim.state = (byte) 0;
                        anim.timer = 0;
                        anim.pl.setAnimIndex(0);
                    }
                } else if (anim.state == -2 && !animInProgress) {
                    setStateAndAnim(anim, 7, -1);
                }
                if (intersectsUser(anim)) {
                    userHit(-1, null);
                }
                // Everything in this branch also scrolls with vy and is removed once 200 pixels
                // below the screen.
                if (anim.pl.y > height + 200) {
                    return removeItem(animVec, pos);
                }
            }
        }
        return pos;
    }

    void runGravity() {
        if (levelModeIs1()) {
            // The user falls 6 pixels per tick only when not jumping and above curUserYPos. States
            // 4 and 105 fall without changing state or animation.
            if (userJumpTimer == 0 && user.pl.y < curUserYPos && (user.state < (byte) 5 || user.state == (byte) 105)) {
                user.pl.y += 6;
                if (user.state == (byte) 4 || user.state == (byte) 105) {
                    return;
                }
                user.state = (byte) 2;
                curUserAnimID = 18;
            } else if (user.state == (byte) 2 || curUserAnimID == 4 || (curUserAnimID == 8 && user.state != (byte) 6) || curUserAnimID == 3 || curUserAnimID == 58) {
                // Steps of 6 can overshoot, so landing snaps to curUserYPos. At 97 with the line
                // at 100, the user moves to 103, then back to 100 on the next tick, and the double
                // jump is reset.
                if (user.pl.y >= curUserYPos) {
                    if (userDoubleJumpUsed) {
                        userDoubleJumpUsed = false;
                    }
                    user.state = (byte) 0;
                    curUserAnimID = user.defaultAnim;
                    user.pl.y = (short) curUserYPos;
                }
            }
        }
    }

    void addUserCash(int val) {
        userCash += val;
        // Cash is capped at 999 before the display is refreshed.
        if (userCash > 999) {
            userCash = 999;
        }
        setUserCash();
    }

    int vy, vx;

    void runItems(int msElapsed) {
        user_xywh_FrColBool = false;
        for (int i = 0; i < itemVec.size(); i++) {
            AnimObj anim = itemVec.get(i);
            // The scroll offset is applied before the update.
            anim.pl.y += vy;
            anim.pl.x += vx;

            boolean animInProgress = anim.pl.update(msElapsed);
            if (anim.anim_link == 2051) {
                if (anim.state == 0) {
                    if(checkBulletCollision(anim,(byte)0x49,-128) || intersectsUsersAttackColBox(anim)
                            || user.state == 102 && intersectsUserWithItem(anim) || magicFistHit(anim)) {
                        playSfx(130);
                        byte randItem = -1;

                        // For any other enemyType randItem stays -1, so only the enemyType tests
                        // below can match.
                        if (anim.enemyType == 9)randItem = (byte) randInt(3);
                        else if (anim.enemyType == 13)randItem = (byte) (randInt(3) + 3);

                        // Types 6 and 35 are tested first, so the randItem cases never apply to
                        // them.
                        if (anim.enemyType == 6) {
                            if (randInt(difficulty+4) == 0)setStateAndAnim(anim, 15, 1);
                            else setStateAndAnim(anim, 1, 1);
                        }
                        else if (anim.enemyType == 35) {
                            setStateAndAnim(anim, 15, 1);
                        }
                        else if (anim.enemyType == 7 || randItem == 0)setStateAndAnim(anim, 3, 1);
                        else if (anim.enemyType == 8 || randItem == 1) {
                            // On difficulty 0 outside level 7, one roll in four passes 6 instead
                            // of 4.
                            if (difficulty == 0 && randInt(4) == 0 && curLevel != 7)setStateAndAnim(anim, 6, 1);
                            else setStateAndAnim(anim, 4, 1);
                        }
                        else if (anim.enemyType == 5 || randItem == 2)setStateAndAnim(anim, 2, 1);
                        else if (anim.enemyType == 11 || randItem == 3)setStateAndAnim(anim, 5, 1);
                        else if (anim.enemyType == 12 || randItem == 4)setStateAndAnim(anim, 6, 1);
                        else if (anim.enemyType == 10 || randItem == 5)setStateAndAnim(anim, 7, 1);
                        AnimObj dieAnim = addRuntimeEnemy(anim.pl.x, anim.pl.y, 2058,
                                2051, 8, 0, 0, (byte) -128);
                        // State -1 drops this object once its animation finishes.
                        dieAnim.state = -1;
                        // The timer is the pickup's vertical speed. While positive, y drops by
                        // timer/150, so the item rises; at 500 ms with 50 ms frames that is 3 px.
                        // Once negative, y grows by up to about 6 px per frame.
                        if(curLevel==7)anim.timer = 300;
                        else anim.timer = 500;
                    }
                } else if (anim.state == 1) {
                    if (!this.levelModeIs1()) {
                        anim.pl.y += 12;
                        if (anim.pl.y > height) {
                            this.removeItem(itemVec, i);
                            // Returning ends the whole pass, so items after index i get no scroll
                            // offset or update until the next call.
                            return;
                        }
                    }
                    else if (curLevel == 6) {
                        if ((anim.sector == 0 && anim.pl.y < height - 40) || anim.sector == 1
                                && anim.pl.y < height - 90) {
                            // The speed stops growing once the timer passes -600. Movement stops
                            // at height-40 for sector 0 and height-90 for sector 1.
                            if (anim.timer >= -600)anim.timer -= msElapsed;
                            anim.pl.y -= anim.timer / 100;
                        }
                    }
                    else if (anim.timer >= 0) {
                        anim.timer -= msElapsed;
                        anim.pl.y -= anim.timer / 150;
                    }
                    else if (anim.pl.y < this.checkAnimHitPlatform(anim)) {
                        if (anim.timer >= -600)anim.timer -= msElapsed;
                        anim.pl.y -= anim.timer / 100;
                    }
                    // The item expires once timerTwo has counted down to -6000 ms.
                    if (anim.timerTwo <= -6000) {
                        this.removeItem(this.itemVec, i);
                        return;
                    }
                    anim.timerTwo -= msElapsed;
                    if (anim.timerTwo < -4000) {
                        // Java's remainder keeps the sign of the dividend, so timerTwo % 400 runs
                        // from -399 to 0. The item is hidden while the value is above -200, which
                        // makes it blink every 200 ms during its last 2000 ms.
                        if (anim.timerTwo % 400 > -200) {
                            if (anim.onScreen == true)anim.onScreen = false;
                        }
                        else if (anim.onScreen == false)anim.onScreen = true;
                    }
                    if (intersectsUserWithItem(anim) && anim.timer < 0) {
                        if (anim.pl.getAnimIndex() == 1) {
                            ninjaStarCount += 20;
                            if (ninjaStarCount > 999)ninjaStarCount = 999;
                            this.setUserStars();
                        }
                        else if(anim.pl.getAnimIndex() == 15) {
                            // Only the first pickup switches from type 0; any other type is kept.
                            if(projectileType == 0)projectileType = 1;
                            multiStarCount += 20;
                            if (multiStarCount > 999)multiStarCount = 999;
                            this.setUserMultiStars();
                        }
                        else if (anim.pl.getAnimIndex() == 3) {
                            playSfx(38,true);
                            ++userMagicCollected;
                            // The message resets only when this +1 brings userMP up to the max.
                            if (screenMps.size() > 0 && userMP == store[sfx.S_MaxMP].level - 1)	{
                                magicMsgTimer = 0;
                                magicMsgPosX = -100;
                                magicMsgType = 0;
                            }
                            ++userMP;
                            if (userMP > store[sfx.S_MaxMP].level)userMP = store[sfx.S_MaxMP].level;
                            setUserMagic();
                            checkShowMagicButton();
                        }
                        else if (anim.pl.getAnimIndex() == 4) {
                            playSfx(36,true);
                            ++userCashCollected;
                            addUserCash(1);
                        }
                        else if (anim.pl.getAnimIndex() == 2) {
                            playSfx(37,true);
                            ++userHealthCollected;
                            ++user.HP;
                            if (user.HP > store[sfx.S_MaxHP].level)user.HP = (byte)(store[sfx.S_MaxHP].level);
                            setUserHP();
                            checkHeartBeat();
                        }
                        else if (anim.pl.getAnimIndex() == 6) {
                            playSfx(36,true);
                            ++userCashCollected;
                            addUserCash(5);
                        }
                        else if (anim.pl.getAnimIndex() == 7) {
                            playSfx(37,true);
                            ++userHealthCollected;
                            (user.HP) += 5;
                            if (user.HP > store[sfx.S_MaxHP].level)
                                user.HP = (byte) (store[sfx.S_MaxHP].level);
                            setUserHP();
                            checkHeartBeat();
                        }
                        else if (anim.pl.getAnimIndex() == 5) {
                            playSfx(38,true);
                            ++userMagicCollected;
                            // The message resets only when MP is not yet full and the +5 reaches
                            // the max.
                            if (screenMps.size() > 0	&& userMP != store[sfx.S_MaxMP].level
                                    && userMP >= store[sfx.S_MaxMP].level - 5) {
                                magicMsgTimer = 0;
                                magicMsgPosX = -100;
                            }
                            userMP += 5;
                            if (userMP > store[sfx.S_MaxMP].level)userMP = store[sfx.S_MaxMP].level;
                            setUserMagic();
                            checkShowMagicButton();
                        }
                        this.removeItem(this.itemVec, i);
                        return;
                    }
                }
                else if (anim.state == -1 && !animInProgress) i = this.removeItem(this.itemVec, i);

                // An item more than 150 px past the left edge is dropped, except on level 3, where
                // it is reinserted.
                if (anim.pl.x + anim.pl.getWidth(anim.pl.transformation) < -150) {
                    if(curLevel == 3)i = removeItemReinsert(this.itemVec, i, anim);
                    else i = this.removeItem(this.itemVec, i);
                }
            }
            else if (anim.anim_link == 11267) {
                if (anim.state == 0) {
                    // The wait is drawn once per cycle. On difficulty 0 it is 3000 plus
                    // randInt(2000); on difficulty 1 it is 4000 plus randInt(3000). State -2 then
                    // lasts timerTwo + 1000.
                    anim.timerTwo = difficulty * 1000 + 3000 + randInt(difficulty * 1000 + 2000);
                    anim.state--;
                    if (anim.pl.x < width+ 60 && anim.pl.x > -40)
                        playSfx(97,true);
                }
                else if (anim.state == -1) {
                    if (!animInProgress)anim.pl.setAnimIndex(2);
                    anim.timer += msElapsed;
                    if (anim.timer > anim.timerTwo) {
                        anim.timer = 0;
                        anim.pl.setAnimIndex(3);
                        anim.state = -2;
                    }
                    // The user is hit only in state -1.
                    if (this.intersectsBothColBoxes(anim))userHit(-1, anim);
                }
                else if (anim.state == -2) {
                    anim.timer += msElapsed;
                    if (anim.timer > anim.timerTwo + 1000) {
                        if (anim.pl.x < width + 60 && anim.pl.x > -40)
                            playSfx(97,true);
                        anim.state = -1;
                        anim.timer = 0;
                        anim.pl.setAnimIndex(1);
                    }
                }
                if (anim.pl.x < -40)i = this.removeItem(this.itemVec, i);
            }
        }
    }

    void moveEnemy(AnimObj anim, int speed) {
        if (this.difficulty > 0) {
            // The speed's sign makes the object move away from the user. This only happens on
            // difficulty above 0.
            if (anim.pl.x > this.user.pl.x)anim.speed = speed;
            else anim.speed = -speed;
        }
    }

    void runMoveEnemy(AnimObj anim) {
        // Speed moves one step toward 0 on each call, so speed 5 covers 5+4+3+2+1 = 15 px in
        // total.
        if (anim.speed != 0) {
            anim.pl.x += anim.speed;
            if (anim.speed > 0)--anim.speed;
            else ++anim.speed;
        }
    }

    boolean checkQuickBounds(AnimObj anim) {
        // Both bounds are exclusive: the object must be within 82 px of the user horizontally.
        return anim.pl.x > this.user.pl.x - 82 && anim.pl.x < this.user.pl.x + 82;
    }

	boolean skelHitTut;

	/**
	 * Per-frame update of every object in animVec, picked by anim_link, which packs two bytes as
	 * (high << 8 | low). In most branches state 0 is active, negative states are sub-phases, and 1
	 * or more means dying until its animation ends. Every call to removeItem hands back the index
	 * the loop continues from, so the i++ that follows doesn't skip the next entry.
	 */
	void runAnimAnimation(int msElapsed) {

		user_xywh_FrColBool = false; // cleared at the start of each pass
		int i;
		for (i = 0; i < animVec.size(); i++) {
			AnimObj anim = animVec.get(i);
			// The scroll is applied before update and collision, so every test this frame uses the
			// scrolled position.
			anim.pl.x += vx;

			boolean animInProgress = anim.pl.update(msElapsed);

			checkMagicCollision(anim);

			if (anim.state == 2) {
				if (anim.anim_link != (8 << 8 | 4)) {
					anim.pl.y += 6;

					// The object is lost only when there is no shadow, the shadow timer is under
					// 500, or it is more than 90 below the shadow. With the shadow at y 100, it
					// must pass y 190.
					if (userMPShadow == null
							|| anim.pl.y - 80 > userMPShadow.pl.y + 10
							|| userMPShadow.timer < 500) // isn't caught by the
															// shadow.
					{
						// Both paths still score 10 and play the sound. With shadowClip set, the
						// object is dropped with no death animation.
						if (anim.shadowClip == false)
							setStateDeath(anim);
						else
							i = removeItem(animVec, i);

						scoreAdd(10);
						playSfx(52);
					}

				} else {
					if (animInProgress == false) {
						i = removeItem(animVec, i);
						shadowHand.state = (byte) 0;
					}
				}
			}
			else if (anim.anim_link == (24 << 8 | 5)) {
				anim.pl.y += vy;

				if (anim.defaultAnim == 6)
				{
					if (anim.state == 0) {
						// Timer toggles between 0 and 1, so the step below runs only every other
						// frame: 1 pixel per two frames.
						if (anim.timer == 0) {
							anim.timer = 1;

							if (anim.pl.y < baseUserYPos)
								anim.pl.y += 3;

							else if (user.pl.x < anim.pl.x) {

								anim.pl.x -= 1;
								anim.pl.transformation = (byte) 0;

							} else if (user.pl.x > anim.pl.x) {

								anim.pl.x += 1;
								anim.pl.transformation = (byte) 2;
							}
						} else
							anim.timer = 0;

						if (checkBulletCollision(anim, (byte) 74, (byte) 4)
								|| intersectsBothColBoxes(anim, (byte) 0,
										(byte) 1)) {
							setStateDeath(anim);
							scoreAdd(5);
						} else if (intersectsUser(anim))
							userHit(i);

						if (anim.pl.y > (int) height + 40)
							i = removeItem(animVec, i);
					} else if (anim.state >= 1) {
						if (baseUserYPos > anim.pl.y)
							anim.pl.y += 3;

						if (animInProgress == false)
							i = removeItem(animVec, i);
					}

				} else if (anim.defaultAnim == 8)
				{
					if (animInProgress == false)
						i = removeItem(animVec, i);

					else {
						int yPlatform = checkAnimHitPlatform(anim);

						if (anim.pl.y < yPlatform) {
							// Speed acts as vertical velocity: while positive the object rises,
							// and it falls once speed goes negative. At speed 4 it moves up 4 and
							// sideways 12. Speed stops dropping at -8, where horizontal motion is
							// zero.
							anim.pl.y -= anim.speed;

							if (anim.pl.transformation == (byte) 0)
								anim.pl.x += (anim.speed + 8);
							else
								anim.pl.x -= (anim.speed + 8);

							if (anim.speed > -8)
								anim.speed--;
						}
					}
				} else {
					boolean boundBoxHit = intersect2Anims(user, anim);

					if (anim.state == 0) {
						anim.timer += msElapsed;

						// The next sound plays after timerTwo plus 1000 ms. num 0 and 1 pick their
						// own sounds, and every other value picks 51.
						if (anim.timer > (anim.timerTwo + 1000)) {
							anim.timer = 0;
							anim.timerTwo = randInt(10000) + 5000;
							byte num = (byte) randInt(4);
							anim.pl.transformation = (byte) 2;

							if (num == 0)
								playSfx(47, true);

							else if (num == 1)
								playSfx(48, true);

							else
								playSfx(51, true);

						}
					}

					byte xoffset;
					// States 0, -1 and -2 take three hits in turn: a knockback at 0, another at
					// -1, then death at -2.
					if (anim.state <= 0) {
						if (anim.pl.transformation == (byte) 0) {
							anim.pl.x--;

							if (user.pl.x - 40 > anim.pl.x)
								anim.pl.transformation = (byte) 2;

						} else if (anim.pl.transformation == (byte) 2) {
							anim.pl.x++;

							if (user.pl.x + 40 < anim.pl.x)
								anim.pl.transformation = (byte) 0;
						}
						// enemyType 1 skips the platform checks.
						if (anim.enemyType != 1)
							i = checkPlatforms(anim, i);

						boolean bulletHit = checkBulletCollision(anim,
								(byte) 73, (byte) 2);

						if (boundBoxHit || bulletHit) {
							// A hit counts only while speed is 0, that is, not during a knockback.
							// && binds tighter than ||, so the state 0 test only guards the second
							// box check.
							if (anim.speed == 0
									&& (bulletHit
											|| intersectsBothColBoxes(anim,
													(byte) 0, (byte) 1) || (anim.state == (byte) 0)
									&& intersectsBothColBoxes(anim, (byte) 1,
											(byte) 1))) {

								if (anim.state == (byte) 0) {
									if (randInt(2) == 0)
										playSfx(49, true);

									else
										playSfx(50, true);

									if (anim.pl.transformation == (byte) 2)
										xoffset = 25;
									else
										xoffset = -25;

									// On difficulty 0, the first hit spawns nothing on levels 0
									// and 1.
									if (difficulty > 0 || curLevel > 1)
										addRuntimeElement(anim, anim.pl.x
												+ xoffset, anim.pl.y - 50,
												6, (byte) 0);

									anim.state = -1;
									anim.pl.setAnimIndex(1);
									moveEnemy(anim, 10);
								} else if (anim.state == -1) {
									addRuntimeElement(anim, anim.pl.x,
											anim.pl.y - 50, 8, (byte) 0);
									anim.pl.setAnimIndex(2);
									anim.state = -2;
									moveEnemy(anim, 10);
								} else if (anim.state == -2) {
									scoreAdd(5);
									setStateDeath(anim);
								}
							} else if (intersectsBothColBoxes(anim, (byte) 0,
									(byte) 0)
									|| (anim.state == (byte) 0)
									&& intersectsBothColBoxes(anim, (byte) 1,
											(byte) 0))
								userHit(i);
						}

						// On levels 4 and 8, falling below y 280 swaps this enemy for a runtime
						// enemy at the same spot. The cast applies only to 4, so the link is the
						// int 4 << 8 | 5.
						if ((curLevel == 4 || curLevel == 8)
								&& anim.pl.y > 280) {
							playSfx(96);

							addRuntimeEnemy(anim.pl.x, anim.pl.y,
									(short) 4 << 8 | 5, (short) 4 << 8 | 1,
									(byte) 2, anim.pl.transformation,
									(byte) 0, (byte) 0x80);

							i = removeItem(animVec, i);
							// Continue skips the shared off-screen check at the end, which would
							// otherwise test this removed object and remove a second entry at
							// index i.
							continue;
						} else
							runMoveEnemy(anim);
					} else if (anim.state >= 1) {
						if (animInProgress == false)
							i = removeItem((byte) 5, animVec, i);
					}
				}
			}

			else if (anim.anim_link == (24 << 8 | 2)) // hair zombie
			{
				anim.pl.y += vy;

				i = hairZombie(anim, i, msElapsed, animInProgress);
			}

			else if (anim.anim_link == (24 << 8 | 3))
			{
				if (anim.defaultAnim == 7)
				{
					if (anim.state == 0) {
						anim.pl.y += vy;

						if (anim.pl.transformation == 0)
							anim.pl.x -= 5;

						else
							anim.pl.x += 5;

						if (checkQuickBounds(anim)) {
							if (intersectsUsersAttackColBox(anim)) {
								playSfx(44);
								anim.state = -1;
							} else if (intersectsUser(anim)) {
								// The projectile is removed right after hitting the user.
								userHit(-1);
								i = removeItem(animVec, i);
							}
						}
					}

					else if (anim.state == -1) // moving when hit
					{
						byte xadd;

						if (anim.pl.transformation == (byte) 0)
							xadd = (byte) 7;
						else
							xadd = (byte) -7;

						anim.pl.x += xadd;
						anim.pl.y += 7;
					} else if (anim.state == 1) {
						if (animInProgress == false)
							i = removeItem((byte) 5, animVec, i);
					}

					// Bounds run from -120 on the left to 5 past the right and bottom edges.
					if (anim.pl.x < (0 - 120)
							|| anim.pl.x > ((int) width + 5)
							|| anim.pl.y > ((int) height + 5)) {
						i = removeItem(animVec, i);
						continue;
					}

				} else if (anim.enemyType == 1) {
					anim.pl.y += vy;

					if (anim.state == 0) {
						if (user.pl.x < anim.pl.x)
							anim.pl.transformation = (byte) 0;

						else
							anim.pl.transformation = (byte) 2;

						// Fires only when x is right of -(difficulty * 40 + 40). That is -40 on
						// difficulty 0 and -120 on difficulty 2.
						if (animInProgress == false
								&& anim.pl.x > -(difficulty * 40 + 40)) {
							// Timer 0 allows the throw. Only difficulty 0 sets timer to 1 below,
							// so on that difficulty some wind-ups end without a throw.
							if (anim.pl.getAnimIndex() == 4
									&& anim.timer == 0) {
								anim.pl.setAnimIndex(2);

								AnimObj anim2 = addRuntimeElement(anim,
										anim.pl.x - 8, anim.pl.y - 50,
										7, anim.state);
								anim2.pl.transformation = anim.pl.transformation;

								if (anim.pl.x >= (0 - 120)
										&& anim.pl.x <= ((int) width + 5))
									playSfx(39);
							} else if (anim.pl.getAnimIndex() != anim.defaultAnim
									&& anim.pl.transformation != (byte) 2) {
								if (randInt(2) == 0)
									anim.defaultAnim = 1;
								else
									anim.defaultAnim = 0;

								anim.pl.setAnimIndex(anim.defaultAnim);
							} else {
								anim.pl.setAnimIndex(4);

								if (difficulty == 0) {
									int randonvar = randInt(6);

									if (randonvar < 3)
										anim.timer = 0;

									else
										anim.timer = 1;
								}
							}
						}

						if (checkBulletCollision(anim, (byte) 75, (byte) 2)) {
							anim.HP--;
							anim.pl.setAnimIndex(5);

							if (anim.HP == 0) {
								setStateDeath(anim);
								scoreAdd(30);
							}
						}

						if (intersectsUsersAttackColBox(anim)) {
							playSfx(44, true);
							anim.pl.setAnimIndex(3);

							if (skelHitTut && difficulty < 2
									&& curLevel <= 3) {
								// Cleared before the tutorial is shown, so it appears once.
								skelHitTut = false;
								setTutorial((byte) 13);
							}
						}

						// On level 5, dropping 150 past the bottom ends the skeleton through the
						// dying state.
						if (curLevel == 5 && anim.pl.y > height + 150)
							anim.state = (byte) 1;

						if (intersectsUser(anim))
							userHit(i);

					} else if (anim.state == (byte) 1) {
						if (animInProgress == false)
							i = removeItem((byte) 5, animVec, i);
					}
				}

				else // Normal Skeleton idle and attack.
				{
					if (anim.state < 1) {
						if (animInProgress == false)
							anim.pl.setAnimIndex(anim.defaultAnim);

						anim.timer -= msElapsed;

						if (anim.timer <= 0) {
							// Throws come every 2000 ms. Level 6 always uses the low throw, at y
							// offset 10.
							anim.timer = 2000;

							byte yOffset;

							if (randInt(2) != 0 && curLevel != 6) {
								yOffset = 50;
								anim.pl.setAnimIndex(13);
							} else {
								yOffset = 10;
								anim.pl.setAnimIndex(14);
							}

							AnimObj anim2 = addRuntimeElement(anim,
									anim.pl.x - 15, anim.pl.y - yOffset,
									7, (byte) 0);
							anim2.pl.transformation = anim.pl.transformation;

							if (anim.pl.x >= (0 - 75)
									&& anim.pl.x <= ((int) width + 5))
								playSfx(39);
						}

						i = checkPlatforms(anim, i);

						anim.timerTwo -= msElapsed;

						// randInt(6) below 2 gives state -1 for 100 or 200 ms. Below 5 gives state
						// 0 for 200 to 400 ms. Otherwise state -2 holds for 800 ms.
						if (anim.timerTwo <= 0) {
							int randonvar = randInt(6);

							if (randonvar < 2)
							{
								anim.timerTwo = (short) (randInt(2) * 100 + 100);
								anim.state = (byte) -1;
							} else if (randonvar < 5) {
								anim.state = (byte) 0;
								anim.timerTwo = (short) (randInt(3) * 100 + 200);
							} else
							{
								anim.state = (byte) -2;
								anim.timerTwo = 800;

								if (anim.pl.getAnimIndex() != 13
										&& anim.pl.getAnimIndex() != 14)
									anim.pl.setAnimIndex(12);
							}
						}

						// Moving opposite to the scroll cancels the vx added at the top of the
						// loop, so the skeleton holds its screen position while it walks or the
						// user is near. This only happens in game state 40.
						if (vx <= 0
								&& (anim.state == (byte) 0 || anim.pl.x - 30 < user.pl.x)
								&& anim.pl.x < width) {
							if (gameState == 40 /* gamePlaying */)
								anim.pl.x -= vx;

							if (anim.pl.getAnimIndex() != 13
									&& anim.pl.getAnimIndex() != 14
									&& anim.pl.getAnimIndex() != 11)
								anim.pl.setAnimIndex(11);
						} else if (animInProgress == false
								&& anim.pl.getAnimIndex() == 11)
							anim.pl.setAnimIndex(9);

						if (checkBulletCollision(anim, (byte) 75, (byte) 2)) {
							anim.HP--;
							anim.pl.setAnimIndex(19);

							if (anim.HP == 0) {
								scoreAdd(15);
								setStateDeath(anim);
							} else
								moveEnemy(anim, 5); // move back.

						} else if (anim.speed == 0
								&& intersectsUsersAttackColBox(anim)) {
							anim.pl.setAnimIndex(19);
							// Melee takes 3 - difficulty HP: 3 at difficulty 0, 1 at difficulty 2.
							// HP 5 on difficulty 1 leaves 3. This can jump past zero, so the test
							// is <= 0.
							anim.HP += difficulty - 3;

							if (anim.HP <= 0) {
								scoreAdd(20);
								setStateDeath(anim);
							} else
								moveEnemy(anim, 10); // move back.
						}

						runMoveEnemy(anim);

						if (intersectsUser(anim))
							userHit(i);

						if ((curLevel == 4 || curLevel == 8)
								&& anim.pl.y > 280) {
							playSfx(96);

							addRuntimeEnemy(anim.pl.x, anim.pl.y,
									(short) 4 << 8 | 5, (short) 4 << 8 | 1,
									(byte) 2, anim.pl.transformation,
									(byte) 0, (byte) 0x80);

							i = removeItem(animVec, i);
							continue;
						}
					}

					else if (anim.state >= 1) {
						if (animInProgress == false)
							i = removeItem((byte) 5, animVec, i);
					}
				}
			}

			else if (anim.anim_link == (4 << 8 | 1)) {
				if (animInProgress == false)
					i = removeItem(animVec, i);
			}

			else if (anim.anim_link == (88 << 8)) {
				anim.pl.y += vy;

				if (user.state < 101 && user.state == 4
						&& intersectsBothColBoxes(anim, (byte) 0, (byte) 1)) {
					setState((byte) 42); // User takes a power up.

					menuAnim2 = anim;
					// Start coordinates are saved so state 42 can begin from where the pickup was.
					menuAnim2.startx = menuAnim2.pl.x;
					menuAnim2.starty = menuAnim2.pl.y;

					// Leaves the whole pass once the power-up is taken. The remaining objects are
					// not updated this frame.
					return;
				} else if (curLevel == 7 && anim.pl.y < -80)
					i = removeItem(animVec, i);

			} else if (anim.anim_link == (44 << 8 | 4)) {
				i = peskyghoul(anim, i, msElapsed, animInProgress);
			}

			else if (anim.anim_link == (60 << 8))
			{
				if (anim.state == (byte) 0) {
					if (animInProgress == false)
						setStateAndAnim(anim, (byte) 1, (byte) -1);

				} else if (anim.state == -1) {
					byte bahamuntSpeed;

					// Speeds up to 2 once the boss has 5 HP or less. The object bounces between x
					// 0 and width.
					if (bossAnim.HP > 5)
						bahamuntSpeed = 1;
					else
						bahamuntSpeed = 2;

					if (anim.pl.transformation == (byte) 0) {
						anim.pl.x += bahamuntSpeed;

						if (anim.pl.x > width)
							anim.pl.transformation = (byte) 2;
					} else {
						anim.pl.x -= bahamuntSpeed;

						if (anim.pl.x < 0)
							anim.pl.transformation = (byte) 0;
					}
				}

				if (anim.state == 1)
				{
					if (animInProgress == false)
						i = removeItem(animVec, i);
				}

				else if ((anim.speed == 0 && intersectsBothColBoxes(anim,
						(byte) 0, (byte) 1))
						|| checkBulletCollision(anim, (byte) 75, (byte) 2)
						|| gameState == 26) {
					anim.HP += difficulty - 3;

					if (anim.HP <= 0) {
						playSfx(122);
						scoreAdd(5);
						setStateAndAnim(anim, (byte) 2, (byte) 1);
					} else
						moveEnemy(anim, 12); // move back.

				} else if (intersectsBothColBoxes(anim, (byte) 0, (byte) 0))
					userHit(i);

				runMoveEnemy(anim);
			}

			else if (anim.enemyType == (byte) 79) {
				i = FireBall(anim, i, msElapsed, animInProgress);
			}

			else if (anim.anim_link == (56 << 8)) {
				i = level6Barriers(anim, i, msElapsed, animInProgress);
			}

			else if (anim.anim_link == (56 << 8 | 1)) {
				i = level6Cars(anim, i, msElapsed, animInProgress);
			}

			else if (anim.anim_link == (56 << 8 | 3)
					|| anim.anim_link == (56 << 8 | 4)
					|| anim.anim_link == (56 << 8 | 5)) {
				i = level6zombie(anim, i, msElapsed, animInProgress);
			}

			else if (anim.anim_link == (44 << 8 | 5))
			{
				if (animInProgress == false)
					anim.pl.setAnimIndex(0);

				// This sound plays only on frame 2 and while on screen.
				if (anim.pl.getFrameIndex() == 2 && anim.pl.x < width
						&& anim.pl.x > 0)
					playSfx(98, true);

				if (intersectsBothColBoxes(anim)) {
					playSfx(44, true);
					userHit(i, anim);
				}

			}

			else if (anim.anim_link == (44 << 8 | 1)
					|| anim.anim_link == (72 << 8 | 1)) // handled by the level's boss logic
			{
				i = level.Boss(anim, i, msElapsed, animInProgress);
			}

			else if (anim.anim_link == (44 << 8))
			{
				if (animInProgress == true) {
					if (intersectsBothColBoxes(anim))
						userHit(i, anim);
				} else
					i = removeItem(animVec, i);
			}

			else if (anim.anim_link == (24 << 8 | 1))
			{
				if (anim.defaultAnim == 4)
				{
					if (anim.state == 0 && animInProgress == false) {
						anim.timer -= msElapsed;

						if (anim.timer < 0) {
							anim.timerTwo = 0;
							playSfx(85, true);
							anim.pl.setAnimIndex(4);
							anim.timer = (short) (randInt(2000) + 1500);
						}
					}

					else if (anim.state == 1) {
						anim.pl.y += 5;

						anim.timer -= msElapsed;

						if (anim.pl.y > (int) height + 20
								&& anim.timer < 0) {
							if (difficulty == 0) // Only reconsider on Medium and
													// Hard.
								i = removeItem(animVec, i);

							else {
								anim.state = 0;
								anim.pl.y = (short) anim.starty;
							}
						}
					}
				}

				else if (anim.defaultAnim == 2)
				{
					if (anim.state == 1) {
						if (animInProgress == false) {
							if (vx != 0)
								anim.pl.x = 0 - 40;

							anim.timer -= msElapsed;

							// The respawn delay grows as difficulty falls: 17000 ms at difficulty
							// 0, 12000 at 1, 7000 at 2. It respawns with 3 + difficulty HP.
							if (anim.timer < (difficulty * 5000 - 17000)) {
								anim.HP = (byte) (3 + difficulty);

								anim.pl.y = (short) anim.starty;
								anim.pl.setAnimIndex(2);
								anim.state = (byte) 0;
								anim.timer = 0;
								anim.pl.transformation = (byte) 0;
							}
						}
					}

					else {
						if (anim.state == 0) {
							anim.pl.x += 5;

							if (anim.pl.x > (int) width - 30) {
								// Past 940 on the main layer, on difficulty 0 or 1, the object
								// walks off and is removed instead of turning around.
								if (xMainLayer > 940 && difficulty < 2) {
									anim.pl.x += 5;

									if (anim.pl.x > (int) width + 30)
										i = removeItem(animVec, i);

								} else {
									anim.pl.y = (short) anim.starty;
									anim.pl.setAnimIndex(1);
									anim.state = (byte) -1;
								}
							}
						} else if (anim.state == -1) {
							if (animInProgress == false) {
								if (anim.pl.transformation == (byte) 0) {
									anim.state = (byte) -2;
									anim.pl.transformation = (byte) 2;
								}

								else {
									anim.state = (byte) 0;
									anim.pl.transformation = (byte) 0;
								}

								anim.pl.setAnimIndex(2);
							}
						}

						else if (anim.state == -2) {
							anim.pl.x -= 5;

							if (anim.pl.x < 30) {
								if (xMainLayer > 940 && difficulty < 2) {
									anim.pl.x -= 5;
									if (anim.pl.x < (0 - 30)) {
										i = removeItem(animVec, i);
										continue;
									}

								} else {
									anim.pl.y = (short) anim.starty;
									anim.pl.setAnimIndex(1);
									anim.state = (byte) -1;
								}
							}
						}

						if (anim.pl.getAnimIndex() == 3) {
							if (animInProgress == false)
								anim.pl.setAnimIndex(2);

						} else if (anim.pl.getAnimIndex() != 1
								&& anim.pl.x > user.pl.x - 60
								&& anim.pl.x < user.pl.x + 60) {
							anim.pl.setAnimIndex(3);

							playSfx(85, true);
						}
					}
				}

				// State 1 is dead, so it takes no more damage.
				if (anim.state != 1) {
					if (checkBulletCollision(anim, (byte) 75, (byte) 4)) {
						anim.HP--;

						if (anim.HP == 0) {
							scoreAdd(15);
							setStateDeath(anim);

							if (anim.defaultAnim == 4)
								anim.timer = 5000;
						}
					}

					if (intersectsUsersAttackColBox(anim)) {
						scoreAdd(15);
						setStateDeath(anim);

						if (anim.defaultAnim == 4)
							anim.timer = 5000;
					}

					else if (intersectsUser(anim))
						userHit(i);

				}

				if (anim.state == 3) {
					setStateDeath(anim);
				}
			}

			else if (anim.anim_link == (24 << 8 | 4)) {
				i = runSpiderBoss(anim, i, msElapsed, animInProgress);
			}

			else if (anim.anim_link == (28 << 8 | 4))
			{
				if (anim.state != 1) {
					if (intersectsBothColBoxes(anim))
						userHit(i);

					intersectsUsersAttackandBulletsCollBoxes(anim);
				}

				if (anim.state == 0) {
					if (animInProgress == false) {
						if (randInt(2) == 0)
							setStateAndAnim(anim, (byte) 3, (byte) -1);
						else
							setStateAndAnim(anim, (byte) 2, (byte) -2);
					}
				} else if (anim.state == -1) {
					if (curLevel == 2) // move to the user's position on
										// the screen.
						anim.pl.x = user.pl.x;

					setStateAndAnim(anim, (byte) 1, (byte) 0);
				} else if (anim.state == -2) {
					if (animInProgress == false) {
						anim.timer = 0;
						// Waits randInt(2000) + 200 ms in state -3 before coming back.
						anim.timerTwo = (short) (randInt(2000) + 200);
						setStateAndAnim(anim, (byte) 5, (byte) -3);
					}
				} else if (anim.state == -3) // Waiting out there.
				{
					anim.timer += msElapsed;

					if (anim.timer > anim.timerTwo)
						setStateAndAnim(anim, (byte) 4, (byte) -4);

				} else if (anim.state == -4) {
					if (animInProgress == false) {
						if (curLevel == 2) // move to the user's position
											// on the screen.
							anim.pl.x = user.pl.x;

						setStateAndAnim(anim, (byte) 1, (byte) 0);
					}
				}

				else if (anim.state == 1) {
					anim.pl.y += 5;

					if (anim.pl.y > (int) height) {
						i = removeItem(animVec, i);
						continue;
					}
				}
			}

			else if (anim.anim_link == (36 << 8))
			{
				if (anim.enemyType == (byte) 76) {
					if (anim.pl.getAnimIndex() == (byte) 1) {
						if (curLevel == 8) {
							if (anim.pl.x > (int) width - 50)
								anim.pl.x--;

						}

						else if (anim.pl.y > (int) height - 50)
							anim.pl.y--;

						anim.timer += msElapsed;

						if (anim.timer > 2000)
							anim.pl.setAnimIndex(2);

					} else if (anim.pl.getAnimIndex() == (byte) 2
							|| anim.pl.getAnimIndex() == (byte) 0) {
						if (curLevel == 8)
							anim.pl.x -= 8;
						else
							anim.pl.y -= 8;
					}

					if (anim.pl.y < 0) {
						i = removeItem(animVec, i);
						continue;
					}
				}

				else {
					if (anim.state == (byte) 0) {
						if (anim.pl.x > 460)
							anim.pl.x--;

						else {
							anim.state = -1;
							anim.timer = (short) (randInt(1000) + 500);
							anim.timerTwo = 16;
						}
					}

					else if (anim.state == -1) {
						anim.timer -= msElapsed;

						if (anim.timer < 0) {
							anim.pl.x -= 6;

							// timerTwo is the vertical step. It starts at 15 or 16 and drops by
							// one every second frame, with speed used as the parity flag, which
							// gives an arc. y changes only while staying between 60 and 40 above
							// the user.
							if (anim.pl.y + anim.timerTwo > 60
									&& anim.pl.y + anim.timerTwo < user.pl.y - 40)
								anim.pl.y += anim.timerTwo;

							else if (anim.pl.y < 60)
								anim.pl.y += 2;

							if (anim.speed == 0) {
								anim.timerTwo--;
								anim.speed = 1;
							} else
								anim.speed = (byte) 0;

							// The object bounces between x 20 and 460, reversing with a sound each
							// time.
							if (anim.pl.x < 20) {
								playSfx(74, true);

								anim.state = -2;
								anim.timer = (short) (randInt(1000) + 500);
								if (anim.pl.y > 140)
									anim.timerTwo = 15;
								else
									anim.timerTwo = 16;
							}
						}
					}

					else if (anim.state == -2) {
						anim.timer -= msElapsed;

						if (anim.timer < 0) {
							anim.pl.x += 8;

							if (anim.pl.y + anim.timerTwo > 60
									&& anim.pl.y + anim.timerTwo < user.pl.y - 40)
								anim.pl.y += anim.timerTwo;

							else if (anim.pl.y < 60)
								anim.pl.y += 2;

							if (anim.speed == 0) {
								anim.timerTwo--;
								anim.speed = 1;
							} else
								anim.speed = (byte) 0;

							if (anim.pl.x > 460) {
								playSfx(74, true);

								anim.state = -1;
								anim.timer = (short) (randInt(1000) + 500);
								anim.timerTwo = 15;
							}
						}
					}

					if (anim.state != 1) {
						if (checkBulletCollision(anim, (byte) 75, (byte) 4)
								|| intersectsUsersAttackColBox(anim)) {
							scoreAdd(10);
							setStateDeath(anim);
						} else if (anim.state != (byte) 1 && intersectsUser(anim))
							userHit(i);
					} else if (animInProgress == false)
						i = removeItem(animVec, i);
				}
			} else if (anim.anim_link == (40 << 8 | 1))
			{
				// Integer division: vy 7 on difficulty 1 gives 7 / 2 - 1 = 2. No drift while the
				// user is in state 5.
				if (user.state != (byte) 5)
					anim.pl.y += vy / 2 - difficulty;

				if (anim.defaultAnim == 0) {
					if (anim.state == 0 && anim.pl.y < height) {
						anim.state = -1;

						addRuntimeElement(anim, anim.pl.x, anim.pl.y,
								2, (byte) 0);
						playSfx(60);
					}

					if (anim.pl.y < 0) {
						i = removeItem(animVec, i);
						continue;
					}
				} else if (anim.defaultAnim == 2 || anim.defaultAnim == 1) {
					if (anim.state == 0) {
						anim.timerTwo = randInt(3000) + 1000;
						anim.state--;
					}

					else if (anim.state == -1) {
						if (animInProgress == false)
							anim.pl.setAnimIndex(1);

						anim.timer += msElapsed;

						if (anim.timer > anim.timerTwo) {
							anim.timer = 0;
							anim.pl.setAnimIndex(3);
							anim.state = -2;

						}
						if (anim.pl.y < 0) {
							i = removeItem(animVec, i);
							continue;
						}
					}

					else if (anim.state == -2) {
						anim.timer += msElapsed;

						if (anim.timer > anim.timerTwo + 3000) {
							anim.state = -1;
							anim.timer = 0;
							anim.pl.setAnimIndex(2);
						}
					}
				}

				if (intersectsUser(anim))
					userHit(-1, anim);

			} else if (anim.anim_link == (28 << 8 | 3))
			{
				if (anim.defaultAnim == 0) {
					if (anim.state < 1) {
						if (anim.state == 0 || anim.state == -1) {
							if (anim.state == 0) {
								anim.pl.y -= 2;

								if (anim.pl.y < 100)
									anim.state = -1;

							} else {
								anim.pl.y += 2;

								// enemyType -1 turns back at y 180 rather than at the bottom of
								// the screen.
								if (anim.enemyType == -1)
								{
									if (anim.pl.y > 180)
										anim.state = 0;

								} else if (anim.pl.y > height)
									anim.state = 0;

							}

							anim.timer += msElapsed;

							if (anim.timer >= anim.speed) {
								// Speed is reused as the fire interval in ms. Its base is 1001 at
								// difficulty 0 and 1 at difficulty 2, plus randInt(1500).
								anim.speed = 1001 - difficulty * 500
										+ randInt(1500);

								if (anim.pl.y > -10
										&& anim.pl.y < ((int) width + anim.pl
												.getHeight(0)))
									playSfx(82);

								addRuntimeElement(anim, anim.pl.x,
										anim.pl.y - 30, (byte) 2,
										anim.timerTwo);
								// timerTwo cycles 0, -1, -2, -3, then wraps to 0 at -4, and is
								// passed to each spawned element.
								anim.timerTwo--;

								if (anim.timerTwo <= -4)
									anim.timerTwo = 0;

								anim.timer = 0;

								if (anim.state == 0)
									setStateAndAnim(anim, (byte) 1, (byte) -2);

								else
									setStateAndAnim(anim, (byte) 1, (byte) -3);
							}
						} else if (anim.state == -2) // jumping, then back to state 0
						{
							// The jump sets x absolutely: 80 plus a table entry scaled by
							// XscreenOffset. Facing 2 reads the table backwards, so spiderJump
							// must have an entry for every frame.
							if (anim.pl.transformation == (byte) 0)
								anim.pl.x = (short) (int) (80.0F
										+ spiderJump[anim.pl.getFrameIndex()] * XscreenOffset);
							else
								anim.pl.x = (short) (int) (80.0F + spiderJump[spiderJump.length - 1
										- anim.pl.getFrameIndex()] * XscreenOffset);

							if (animInProgress == false) {
								setStateAndAnim(anim, anim.defaultAnim, (byte) 0);

								if (anim.pl.transformation == (byte) 2)
									anim.pl.transformation = (byte) 0;
								else
									anim.pl.transformation = (byte) 2;
							}
						} else if (anim.state == -3) // jumping, then back to state -1
						{
							if (anim.pl.transformation == (byte) 0)
								anim.pl.x = (short) (int) (80.0F
										+ spiderJump[anim.pl.getFrameIndex()] * XscreenOffset);
							else
								anim.pl.x = (short) (int) (80.0F + spiderJump[spiderJump.length - 1
										- anim.pl.getFrameIndex()] * XscreenOffset);

							if (animInProgress == false) {
								setStateAndAnim(anim, anim.defaultAnim, (byte) -1);

								if (anim.pl.transformation == (byte) 2)
									anim.pl.transformation = (byte) 0;
								else
									anim.pl.transformation = (byte) 2;
							}
						}

						if (checkBulletCollision(anim, (byte) 75, (byte) 3)) {
							anim.HP--;

							// Dies once HP reaches 3 - difficulty, so lower difficulty needs fewer
							// hits. HP 5 at difficulty 0 dies after 2 hits.
							if (anim.HP <= (3 - difficulty)) {
								scoreAdd(20);
								setStateDeath(anim);
							}
						}

						if (intersectsUsersAttackColBox(anim)) {
							scoreAdd(10);
							setStateDeath(anim);
						}

						else if (intersectsUser(anim))
							userHit(i);
					} else {
						if (animInProgress == false)
							i = removeItem(animVec, i);
					}
				} else if (anim.defaultAnim == 2) {
					if (anim.state == 0) {
						if (anim.pl.transformation == (byte) 2)
							anim.pl.x -= 2;
						else
							anim.pl.x += 2;

						anim.pl.y += 2;
					} else if (anim.state == -1) {
						if (anim.pl.transformation == (byte) 2)
							anim.pl.x -= 2;
						else
							anim.pl.x += 2;

						anim.pl.y -= 1;
					} else if (anim.state == -2) {
						if (anim.pl.transformation == (byte) 2)
							anim.pl.x -= 3;
						else
							anim.pl.x += 3;

						anim.pl.y -= 1;
					} else if (anim.state == -3) {
						if (anim.pl.transformation == (byte) 2)
							anim.pl.x -= 3;
						else
							anim.pl.x += 3;
					} else if (anim.state == -4) {
						if (anim.pl.transformation == (byte) 2)
							anim.pl.x -= 2;
						else
							anim.pl.x += 2;

						anim.pl.y -= 1;
					}

					if (intersectsUser(anim)) {
						userHit(-1);
						i = removeItem(animVec, i);
					}

					if (anim.pl.x < 0 || anim.pl.x > width
							|| anim.pl.y < 0 || anim.pl.y > height) {
						i = removeItem(animVec, i);
						continue;
					}
				}
			} else if (anim.anim_link == (72 << 8 | 3))
			{
				if (anim.defaultAnim == 0) {
					if (anim.state < 1) {
						if (anim.state == 0 || anim.state == -1) {
							if (anim.state == 0) {
								anim.pl.y -= 2;

								if (anim.pl.y < 100)
									anim.state = -1;

							} else {
								anim.pl.y += 2;

								if (anim.enemyType == -1)
								{
									if (anim.pl.y > 180)
										anim.state = 0;

								} else if (anim.pl.y > height)
									anim.state = 0;

							}

							anim.timer += msElapsed;

							if (anim.timer >= (1000 + randInt(1000))) {
								anim.timer = 0;

								if (anim.state == 0)
									setStateAndAnim(anim, (byte) 1, (byte) -2);

								else
									setStateAndAnim(anim, (byte) 1, (byte) -3);
							}

						} else if (anim.state == -2) // jumping, then back to state 0
						{
							if (anim.pl.transformation == (byte) 0)
								anim.pl.x = (short) (int) (80.0F
										+ spiderJump[anim.pl.getFrameIndex()] * XscreenOffset);
							else
								anim.pl.x = (short) (int) (80.0F + spiderJump[spiderJump.length - 1
										- anim.pl.getFrameIndex()] * XscreenOffset);

							if (animInProgress == false) {
								setStateAndAnim(anim, anim.defaultAnim, (byte) 0);

								if (anim.pl.transformation == (byte) 2)
									anim.pl.transformation = (byte) 0;
								else
									anim.pl.transformation = (byte) 2;
							}
						} else if (anim.state == -3) // jumping, then back to state -1
						{
							if (anim.pl.transformation == (byte) 0)
								anim.pl.x = (short) (int) (80.0F
										+ spiderJump[anim.pl.getFrameIndex()] * XscreenOffset);
							else
								anim.pl.x = (short) (int) (80.0F + spiderJump[spiderJump.length - 1
										- anim.pl.getFrameIndex()] * XscreenOffset);

							if (animInProgress == false) {
								setStateAndAnim(anim, anim.defaultAnim, (byte) -1);

								if (anim.pl.transformation == (byte) 2)
									anim.pl.transformation = (byte) 0;
								else
									anim.pl.transformation = (byte) 2;
							}
						}

						// While jumping, the object fires every 600 ms. Speed cycles 0, -1, -2, -3
						// as the spawn argument.
						if (anim.state <= -2 && animInProgress == true) {
							anim.timerTwo += msElapsed;

							if (anim.timerTwo > 600) {
								anim.timerTwo = 0;

								if (anim.pl.y > -10
										&& anim.pl.y < ((int) width + anim.pl
												.getHeight(0)))
									playSfx(82);

								addRuntimeElement(anim, anim.pl.x,
										anim.pl.y - 30, (byte) 2,
										anim.speed);
								anim.speed--;

								if (anim.speed <= -4)
									anim.speed = 0;
							}
						}

						if (checkBulletCollision(anim, (byte) 75, (byte) 3)) {
							anim.HP--;

							if (anim.HP <= (3 - difficulty)) {
								scoreAdd(20);
								setStateDeath(anim);
							}
						}

						if (intersectsUsersAttackColBox(anim)) {
							scoreAdd(10);
							setStateDeath(anim);
						}

						else if (intersectsUser(anim))
							userHit(i);
					} else {
						if (animInProgress == false)
							i = removeItem(animVec, i);
					}
				} else if (anim.defaultAnim == 2) {
					if (animInProgress == false)
						anim.pl.setAnimIndex(3);

					if (difficulty > 0) {
						if (anim.state == 0) {
							if (anim.pl.transformation == (byte) 2)
								anim.pl.x -= 1;
							else
								anim.pl.x += 1;
						} else if (anim.state == -1) {
							if (anim.pl.transformation == (byte) 2)
								anim.pl.x -= 1;
							else
								anim.pl.x += 1;
						} else if (anim.state == -2) {
							if (anim.pl.transformation == (byte) 2)
								anim.pl.x -= 1;
							else
								anim.pl.x += 1;
						} else if (anim.state == -3) {
							if (anim.pl.transformation == (byte) 2)
								anim.pl.x -= 1;
							else
								anim.pl.x += 1;
						} else if (anim.state == -4) {
							if (anim.pl.transformation == (byte) 2)
								anim.pl.x -= 1;
							else
								anim.pl.x += 1;
						}
					}

					anim.pl.y += 5;

					if (intersectsUser(anim)) {
						userHit(-1);
						i = removeItem(animVec, i);
					}

					if (anim.pl.x > width || anim.pl.y < 0
							|| anim.pl.y > height) {
						i = removeItem(animVec, i);
						continue;
					}
				}
			}

			else if (anim.anim_link == (40 << 8 | 2))
			{
				if (intersectsBothColBoxes(anim)) {
					userHit(-1, anim);
				}
			}

			else if (anim.anim_link == (4 << 8 | 3)) {
				if (anim.defaultAnim == 1) // Projectile.
				{
					anim.pl.y += 5;

					// State picks the horizontal drift per frame: -2, -1, 0, +1, +2 for states -1
					// to -5.
					if (anim.state == -1)
						anim.pl.x -= 2;

					else if (anim.state == -2)
						anim.pl.x -= 1;

					else if (anim.state == -3)
						;

					else if (anim.state == -4)
						anim.pl.x++;

					else if (anim.state == -5)
						anim.pl.x += 2;

					if (anim.pl.x < -300 || anim.pl.x > width + 300
							|| anim.pl.y > height) {
						i = removeItem(animVec, i);
						continue;
					}

					else if (checkQuickBounds(anim)) {
						if (intersectsUser(anim)) {
							userHit(-1, anim);

							addRuntimeElement(anim, anim.pl.x,
									anim.pl.y, (byte) 2, anim.state);
							i = removeItem(animVec, i);
						}
					}
				}

				else if (anim.defaultAnim == 2) {
					if (animInProgress == false)
						i = removeItem(animVec, i);
				}

				else if (anim.defaultAnim == 0 || anim.defaultAnim == 5)
				{
					if (anim.state != 1)
					{
						anim.timer -= msElapsed;

						if (anim.timer <= 0) {
							anim.timer = 3000;

							// Every 3000 ms timerTwo steps -1, -2, -3, -4, -5 and then back to -1.
							// Each spawn gets the current value.
							if (anim.timerTwo == (byte) -5)
								anim.timerTwo = -1;
							else
								anim.timerTwo--;
						}

						if (checkBulletCollision(anim, (byte) 73, (byte) 2)
								|| intersectsUsersAttackColBox(anim)
								|| (user.state == 102 && intersectsUserWithItem(anim))) {
							if (curLevel == 1)
								playSfx(61, true);
							else
								playSfx(7, true);

							// Two hits: index 0 moves to default 5, then index 5 moves to default
							// 6. Each scores 5.
							if (anim.pl.getAnimIndex() == (byte) 0) {
								scoreAdd(5);
								anim.pl.setAnimIndex(4);
								anim.defaultAnim = (byte) 5;

							} else if (anim.pl.getAnimIndex() == (byte) 5) {
								scoreAdd(5);
								anim.defaultAnim = (byte) 6;
								anim.pl.setAnimIndex(anim.defaultAnim);
							}
						}

						if (animInProgress == false && anim.pl.x > -20
								&& anim.pl.x < ((int) width + 20)) {
							playSfx(70, true);

							// Animation index 3 ends its cycle without spawning.
							if (anim.pl.getAnimIndex() != 3)
								addRuntimeElement(anim, anim.pl.x - 13,
										anim.pl.y, (byte) 1, anim.timerTwo);

							anim.pl.setAnimIndex(anim.defaultAnim);
						}
					}
				}
			}

			else if (anim.anim_link == (48 << 8))
			{
				if (anim.state == (byte) 0) {
					if (anim.pl.x > (int) width - 30)
						anim.pl.x++;

					else {
						if (anim.pl.x > 0)
							playSfx(71);
						anim.pl.setAnimIndex(2);

						anim.state = -50;
					}
				}

				else if (anim.state == -50)
				{
					// The object charges once it is 70 inside the right edge or within 80 of the
					// user.
					if (anim.pl.x < (int) width - 70
							|| anim.pl.x - user.pl.x < 80) {
						anim.state = -60;
						playSfx(72, true);

						anim.pl.transformation = (byte) 0;
						anim.pl.setAnimIndex(0);

					} else if (anim.pl.x > (int) width - 30)
					{
						anim.state = (byte) 0;
						anim.pl.setAnimIndex(1);
					}

				} else if (anim.state == -60)
				{
					if (anim.pl.transformation == (byte) 0) {
						if (anim.pl.x > -50)
							anim.pl.x -= 10;
						else {
							anim.pl.transformation = (byte) 2;
						}

					} else if (anim.pl.transformation == (byte) 2) {
						if (anim.pl.x < (int) width + 50)
							anim.pl.x += 10;
						else
							anim.pl.transformation = (byte) 0;

					}

					if (intersectsUsersAttackColBox(anim)) {
						scoreAdd(15);
						setStateDeath(anim);
					} else if (intersectsUser(anim))
					{
						if (user.state != 5)
							playSfx(72, true);

						userHit(i);
					}
				}

				else if (anim.state >= 1 && animInProgress == false) {
					anim.pl.transformation = (byte) 2;
					i = removeItem((byte) 5, animVec, i);
				}

				if (anim.state != 1) {
					if (checkBulletCollision(anim, (byte) 74, (byte) 6))
					{
						// A bullet hit always forces the charge state.
						if (anim.state != -60) {
							anim.state = -60;
							anim.pl.transformation = (byte) 0;
							anim.pl.setAnimIndex(0);
							playSfx(72, true);
						}

						anim.HP--;

						if (anim.HP <= 0) {
							scoreAdd(20);
							setStateDeath(anim);
						}
					}
				}
			}

			else if (anim.anim_link == (32 << 8 | 1))
			{
				if (anim.state == 0) {
					if (animInProgress == false && anim.onScreen) {
						if (user.pl.x + 40 < anim.pl.x)
							anim.onScreen = false;
					} else if (anim.onScreen == false && user.pl.x + 40 >= anim.pl.x) {
						anim.onScreen = true;
						anim.pl.setAnimIndex(anim.defaultAnim);
					}

					if (animInProgress) {
						if (intersectsUser(anim))
							userHit(-1, anim);
					}

					boolean bulletHit = checkBulletCollision(anim, (byte) 73,
							(byte) 3);
					if (bulletHit || intersectsUsersAttackColBox(anim)
							|| user.state == 102
							&& intersectsUserWithItem(anim)) {
						playSfx(53);
						anim.pl.setAnimIndex(1);
						anim.state = (byte) -1;

						scoreAdd(5);
					}
				} else if (anim.state == (byte) 1) {
					if (anim.pl.getAnimIndex() != 1) {
						anim.pl.setAnimIndex(1);
						playSfx(53);
					}
				}

				if (anim.pl.x - 7 < (0 - 150)) {
					i = removeItem(animVec, i);
					continue;
				}
			}

			else if (anim.anim_link == (28 << 8 | 1)) {
				if (anim.state == 0 && anim.defaultAnim == 0)
				{
					int yposCarZom = 264;

					int theColor;
					theColor = randInt(3); // changing initial color.
					anim.pl.setAnimIndex(theColor);

					AnimObj newAnim = createElement(anim.pl.x + 72,
							222, (short) 28 << 8 | 6, (short) 28 << 8 | 1,
							(byte) 3, (byte) 0, (byte) 0, (byte) 0x80);

					newAnim.backgroundItem = true;

					if (theColor == 1)
					{
						newAnim.pl.x = (short) (anim.pl.x + 57);
						newAnim.pl.y = (short) 224;
					} else if (theColor == 2)
					{
						newAnim.pl.x = (short) (anim.pl.x + 78);
						newAnim.pl.y = (short) 217;
					}

					newAnim.onScreen = false;
					animVec.add(newAnim);

					if (anim.enemyType == -1)
					{
						newAnim = createElement(anim.pl.x + 107, yposCarZom,
								(short) 32 << 8 | 4, (short) 32 << 8 | 1,
								(byte) 0, (byte) 0, (byte) 0, (byte) 0x80);
						newAnim.backgroundItem = true;
						newAnim.onScreen = false;

						animVec.add(newAnim);
					}

					anim.state++;

					animPlatformVec.add(anim);
					i = removeItem(animVec, i);
				}

				else if (anim.defaultAnim == 3)
				{
					if (anim.state == 1) {
						if (anim.pl.getAnimIndex() != 9
								&& anim.pl.getAnimIndex() != 8
								&& animInProgress == false)
							anim.pl.setAnimIndex(9);
					}

					else {
						if (user.state < 101 && intersectsUser(anim))
						{
							if (animInProgress == false) {
								anim.onScreen = true;

								// The first contact plays animation 3, and later contacts play 7.
								if (anim.timer == 0) {
									anim.timer = 1;
									anim.pl.setAnimIndex(3);
								} else
									anim.pl.setAnimIndex(7);

								if (anim.pl.x > -10)
									playSfx(55, true);

							}
						}

						if (animInProgress && anim.onScreen == true) {
							if (intersectsBothColBoxes(anim, (byte) 0,
									(byte) 1)
									|| checkBulletCollision(anim, (byte) 73,
											(byte) 3)
									|| user.state == 102
									&& intersectsUserWithItem(anim)) {
								if (anim.pl.getAnimIndex() != 9) {
									anim.pl.setAnimIndex(9);

									scoreAdd(5);
									anim.state = (byte) 1;
									playSfx(7, true);
								}
							} else if (anim.state == 3)
							{
								anim.state = (byte) 1;
								anim.pl.setAnimIndex(8);

								addRuntimeEnemy(anim.pl.x + 22,
										anim.pl.y, ((short) 4 << 8) | 5,
										((short) 4 << 8) | 1, (byte) 3,
										(byte) 0, (byte) 0, (byte) 0x80);
							}

							else if (intersectsBothColBoxes(anim, (byte) 1, (byte) 0)) {
								userHit(-1, anim);
							}
						}
					}

					if (anim.pl.x + 22 < (0 - 150)) {
						i = removeItem(animVec, i);
						continue;
					}
				}
			}

			// The width is added so an object is removed only once its right edge is past -150,
			// not its left edge. Links (72 << 8 | 1) are left to the boss logic.
			if (((anim.pl.x
					+ anim.pl
							.getWidth(anim.pl.transformation) < (0 - 150))
					|| anim.state == 3)
					&& (anim.anim_link != (72 << 8 | 1)))
					// off screen, or state 3: waiting to be removed.

			{
				// A negative index is never passed on to removeItem.
				if (i > -1)
					i = removeItem(animVec, i);
				else
					System.out.println("ERRROR PASSED -1 TO REMOVE ITEM");

			}

		}
	}

	/**
	 * Horizontal jump offsets, one per frame. Each is scaled by XscreenOffset and added to 80.
	 */
	short[] spiderJump;

    byte starVelAng1;
    byte starVelAng2;
    byte starVelDiag;

    int[] userAttack_xywh_FrCol;
    int[] object_xywh;
    int[] object_xywhForCol;
    int[] checkMagic_xywh;

    void checkLimit(int i) {
        // Each value is capped and its display refreshed only when it actually exceeded the cap.
        // Codes 3/5, 4/6 and 2/7 share a cap.
        if (i == 1) {
            if (ninjaStarCount > 999) {
                ninjaStarCount = 999;
                setUserStars();
            }
        } else if (i == 15) {
            if (multiStarCount > 999) {
                multiStarCount = 999;
                setUserMultiStars();
            }
        } else if (i == 3 || i == 5) {
            if (userMP > 99) {
                userMP = 99;
                setUserMagic();
            }
        } else if (i == 4 || i == 6) {
            if (userCash > 999) {
                userCash = 999;
                setUserCash();
            }
        } else if ((i == 2 || i == 7) && user.HP > 99) {
            user.HP = 99;
            setUserHP();
        }

    }

    boolean runSpikes(AnimObj s) {
        if (s.state == 0) {
            if (checkBulletCollision(s, (byte) 73, -128)) {
                s.timer++;
                s.timerTwo = 10;
            }
            if (s.timerTwo > 0) {
                s.timerTwo--;
                // The shake alternates +2 and -2 over ten frames, so the spike ends where it
                // started.
                if (s.timerTwo % 2 == 0) {
                    s.pl.x -= 2;
                } else {
                    s.pl.x += 2;
                }
            }
            // The spike drops when the user comes within 24 - 2*difficulty px of it, so higher
            // difficulties need a closer approach. It also drops on exactly difficulty+1 bullet
            // hits, which are counted only in state 0.
            if ((user.pl.x + 24) - (difficulty * 2) > s.pl.x || s.timer == difficulty + 1) {
                s.state = -1;
                playSfx(89);
            }
        } else if (s.state == -1) {
            s.pl.y += 9;
            for (int i = 0; i < animVec.size(); i++) {
                AnimObj a = animVec.get(i);
                if (a.anim_link != 13313 && a.anim_link != 18433 && a.state != 1) {
                    if (intersect2Anims(s, a)) {
                        setStateDeath(a);
                        scoreAdd(5);
                    }
                }
            }
            if (curLevel == 4 && flyFish != null && flyFish.state != 1
                    && flyFish.pl.y < height && intersect2Anims(s, flyFish)) {
                setStateDeath(flyFish);
                scoreAdd(5);
            }
            if (intersectsBothColBoxes(s)) {
                userHit(-1);
            }
            // Returning true tells the caller the spike has fallen below the screen.
            if (s.pl.y > height) {
                return true;
            }
            return false;

        }
        return false;
    }

    void setStarVelocity(byte velocity) {
        starVelocity = velocity;
        // These approximate sin 30°, cos 30° and sin 45°. Each is cut toward zero: a velocity of
        // 10 gives 5, 8 and 7.
        starVelAng1 = (byte) (starVelocity * .5);
        starVelAng2 = (byte) (starVelocity * .86);
        starVelDiag = (byte) (starVelocity * .7);
    }

void runBulletAnimation(int timeElapsed) {
        for (int i = 0; i < animBulletVec.size(); i++) {
            BulletObject a = animBulletVec.get(i);
            if (a.pl.getAnimIndex() == 10) {
                // Bullets with xpos > -1 keep their position in xpos/ypos and copy it to pl
                // truncated. The others move pl directly.
                if(a.xpos > -1) {
                    if (vx != 0) a.xpos += vx;
                    a.xpos += a.moveX;
                    a.ypos += a.moveY;
                    a.pl.x = (short) a.xpos;
                    a.pl.y = (short) a.ypos;
                } else {
                    a.pl.x += vx;
                    a.pl.x = (short) (a.pl.x + a.moveX);
                    a.pl.y = (short) (a.pl.y + a.moveY);
                }
                a.pl.update(timeElapsed);
            } else if (a.pl.getAnimIndex() == 28) {
                a.pl.x += vx;
                a.pl.x += 12;
                a.pl.update(timeElapsed);
            }
            // The edges are uneven: 10 px past the left, 100 px above the top, none on the right
            // or bottom.
            if (a.pl.y < -100 || a.pl.x > width || a.pl.x < -10 || a.pl.y > height) {
                // The loop continues from the index removeItem returns.
                i = removeItem(animBulletVec, i);
            }
        }
    }

    void userHit(int enType) {
        userHit(enType, null);
    }

    void userHit(int enType, AnimObj a) {
        // These states ignore every hit. State 105 is ignored only with animation 46; otherwise it
        // falls into the attacking branch below.
        if (user.state == 6 || user.state == 5 || user.state == 103
                || user.state == 101 || (user.state == 105 && curUserAnimID == 46)) {
        } else if (user.state == 102 || user.state == 104
                || user.state == 105 || invicible) {
            // With -2 the caller must pass a non-null a, which loses HP only on difficulty 0.
            if (enType == -2) {
                if (difficulty == 0) {
                    a.HP--;
                }
            } else {
                if (invicible && difficulty > 0 && user.state != 102) {
                } else if (enType > -1 && (a == null || a.anim_link == 12291
                        || a.anim_link == 11266)) {
                    if (user.state == 102) {
                        magicHitCounter++;
                        // In state 102, the number of kills per use is capped by the tornado kick
                        // item level.
                        if (magicHitCounter > store[sfx.S_TornadoKick].level) {
                            return;
                        }
                    }

                    scoreAdd(10);
                    AnimObj anim;
                    if (a != null && (a.anim_link == 12291 || a.anim_link == 11266)) {
                        anim = animPlatformFrontVec.get(enType);
                    } else {
                        anim = animVec.get(enType);
                    }
                    setStateDeath(anim);
                }
            }
            return;
        } else {
            user.HP--;
            checkHeartBeat();
            // HP 0 still survives a hit; death comes only when the count drops below zero. It is
            // then clamped back to 0 for display.
            if (user.HP == -1) {
                playSfx(randInt(3) + 24);
                pauseForUserMP = false;
                user.HP = 0;
                setUserHP();
                user.state = 5;
                userJumpDirUp = false;
                if (standState) {
                    curUserAnimID = 13;
                } else {
                    curUserAnimID = 16;
                }
            } else {
                playSfx(randInt(5) + 18);
                userHitCounter = userHitInvinsibleTime;
                if (!standState) {
                    curUserAnimID = 19;
                } else {
                    curUserAnimID = 11;
                }
                user.state = 1;
            }
            setUserHP();
        }
    }

    boolean checkBulletCollision(AnimObj s, byte magicType, int burnAnim) {
        for (int i = 0; i < animBulletVec.size(); i++) {
            BulletObject b = animBulletVec.get(i);
            if (b.pl.getAnimIndex() == 28) {
                if (pointIntersetcsBox(b.pl.x, b.pl.y, s)) {
                    playSfx(96);
                    // -128 means no burn animation. The burn path breaks out and the method
                    // returns false, so the hit shows only in s.state becoming 3.
                    if (burnAnim != -128) {
                        scoreAdd(5);
                        s.state = 3;
                        addRuntimeEnemy(s.pl.x, s.pl.y, 1029, 1025, burnAnim,
                                s.pl.transformation, 0, (byte) -128);
                        removeItem(animBulletVec, i);
                        break;
                    } else {
                        addRuntimeEnemy(s.pl.x, b.pl.y, 1029, 1025, 5,
                                b.pl.transformation, 0, (byte) -128);
                        removeItem(animBulletVec, i);
                        return true;
                    }
                }
            } else {
                if (pointIntersetcsBox(b.pl.x, b.pl.y, s)) {
                    byte t = magicType;
                    // Type 75 picks the effect from the target's HP: 74 when it has 1 HP left, 73
                    // otherwise.
                    if (magicType == 75) {
                        if (s.HP == 1) {
                            t = 74;
                        } else {
                            t = 73;
                        }
                    }
                    if (t == 73) {
                        addRuntimeElement(b.pl.x + 3, b.pl.y + 5, 0, (byte) 73);
                    } else if (t == 74) {
                        addRuntimeElement(b.pl.x + 3, b.pl.y + 5, 0, (byte) 74);
                    }
                    removeItem(animBulletVec, i);
                    return true;
                }
            }
        }
        return false;
    }

    boolean hitMagic(AnimObj s) {
        // Magic contact hurts only on difficulty 0 while invincible.
        return invicible && difficulty == 0 && intersect2Anims(user, s);
    }

    void checkMagicCollision(AnimObj a) {
        // Bosses, enemies with deadByMagic -1 and those in state 1 are never hit by magic.
        if (bossAnim == null || a.anim_link != bossAnim.anim_link) {
            if (a.deadByMagic != -1 && a.state != 1) {
                // The shadow catches enemies only after its timer passes 300, and only ones at or
                // above its y.
                if (userMPShadow != null && userMPShadow.state == 0
                        && userMPShadow.timer > 300) {
                    if (a.anim_link != 11266 && a.pl.y <= userMPShadow.pl.y) {
                        // For this object only the lower half of its type-0 box counts. Its width
                        // is set to 0 so the full box width is not subtracted from the reach
                        // below.
                        if (a.anim_link == 7172) {
                            a.pl.getCollisionBoxesByType(checkMagic_xywh, 0);
                            checkMagic_xywh[3] = checkMagic_xywh[3] / 2;
                            checkMagic_xywh[1] += checkMagic_xywh[3];
                            checkMagic_xywh[2] = 0;
                        } else {
                            Frame f = a.pl.getAbsoluteFrame();
                            checkMagic_xywh[0] = f.getOffsetX(a.pl.transformation);
                            checkMagic_xywh[1] = f.offsetY;
                            checkMagic_xywh[2] = f.width;
                            checkMagic_xywh[3] = f.height;
                        }
                        checkMagic_xywh[0] += a.pl.x;
                        checkMagic_xywh[1] += a.pl.y;


                        Frame tmp = userMPShadow.pl.getAbsoluteFrame();
                        object_xywh[0] = userMPShadow.pl.x + tmp.getOffsetX(userMPShadow.pl.transformation) - 5;
                        object_xywh[1] = userMPShadow.pl.y + tmp.offsetY;
                        // The shadow's reach grows by 30 px per shadow animation. For example, 3
                        // ids, a 40 px frame and a 20 px target give 4*30+40-20+10 = 150. A target
                        // wider than the reach makes this negative, and then nothing is caught.
                        object_xywh[2] = (MagicShadowAnimIds.length + 1) * 30 + tmp.width
                                - checkMagic_xywh[2] + 10;
                        if (object_xywh[2] < 0) {
                            return;
                        }
                        // The shadow box starts 24 px left of the frame (5 above, 19 here), and
                        // the target is tested only as a 2 px wide strip at its left edge. Setting
                        // a.state to 2 below makes this test skip the enemy on later frames.
                        boolean eneIntersects = a.state != 2 && intersects(object_xywh[0] - 19, object_xywh[1],
                                object_xywh[2], tmp.height,
                                checkMagic_xywh[0], checkMagic_xywh[1], 2, checkMagic_xywh[3]);
                        if (eneIntersects) {
                            // The hand is placed and added to animVec only while its state is 0.
                            // Setting it to 2 stops a second enemy in the same frame from adding
                            // it again. It goes 70 px left of the enemy, or 90 px right and
                            // mirrored if that would put it left of the shadow.
                            if (shadowHand.state == 0) {
                                short x = (short) (a.pl.x - 70);
                                if (x < userMPShadow.pl.x) {
                                    shadowHand.pl.transformation = 2;
                                    x = (short) (a.pl.x + 90);
                                } else {
                                    shadowHand.pl.transformation = 0;
                                }
                                shadowHand.pl.x = x;
                                shadowHand.pl.y = (short) (userMPShadow.pl.y + 20);
                                shadowHand.state = 2;
                                shadowHand.show = true;
                                animVec.add(shadowHand);
                            }
                            a.state = 2;
                        }
                    }
                } else if (user.state == 104) {
                    if (intersectsUsersAttackColBoxByType(a, 1)
                            || intersectsUsersAttackColBoxByType(a, 2)) {
                        setStateDeath(a);
                        scoreAdd(5);
                    }
                } else {
                    if (magicFistHit(a)) {
                        setStateDeath(a);
                        scoreAdd(5);
                    }
                }
            }
        }
    }

    boolean magicFistHit(AnimObj a) {
        if (userMPDemonFist != null) {
            for (int i = 0; i < userMPDemonFist.length; i++) {
                if (intersect2Anims(userMPDemonFist[i], a)) {
                    return true;
                }
            }
        }
        return false;
    }

    boolean pointIntersetcsBox(int x, int y, AnimObj a) {
        if (a.anim_link == 6149) {
            colFrame = a.pl.getAbsoluteFrame();
            for (byte i = 0; i < 2; i++) {
                colFrame.getCollisionBoxesByType(a.pl.transformation, object_xywhForCol, i);
                int x2 = a.pl.x + object_xywhForCol[0];
                int y2 = a.pl.y + object_xywhForCol[1];
                // The box is extended 5 px upward, and edges count as inside. Object 6149 is
                // tested against its type 0 and 1 boxes, all others against the whole frame.
                if (x >= x2 && x <= x2 + object_xywhForCol[2]
                        && y >= y2 - 5 && y <= y2 + object_xywhForCol[3]) {
                    return true;
                }
            }
        } else {
            colFrame = a.pl.getAbsoluteFrame();
            int x2 = a.pl.x + colFrame.getOffsetX(a.pl.transformation);
            int y2 = a.pl.y + colFrame.offsetY;
            if (x >= x2 && x <= x2 + colFrame.width
                    && y >= y2 - 5 && y <= y2 + colFrame.height) {
                return true;
            }
        }
        return false;
    }

    public boolean intersectsBothColBoxes(AnimObj a) {
        return intersectsBothColBoxes(a, 0, 0);
    }

    public boolean intersectsBothColBoxes(AnimObj a, int objColBox, int userColBox) {
        boolean collTest = false;
        // While the hit timer runs, only tests against the user's type-0 box are suppressed.
        if (userHitCounter > 0 && userColBox == 0) {
            collTest = false;
        } else if (a.sector != user.sector
                || a.pl.getCollisionBoxesByType(object_xywhForCol, objColBox) == 0) {
            collTest = false;
        } else {
            // The flag records that user_xywh_FrCol holds the type-0 box, so the other overloads
            // can reuse it without reloading.
            if (userColBox == 0) {
                user_xywh_FrColBool = true;
            } else {
                user_xywh_FrColBool = false;
            }
            if (user.pl.getCollisionBoxesByType(user_xywh_FrCol, userColBox) != 0) {
                int x1 = a.pl.x + object_xywhForCol[0];
                int y1 = a.pl.y + object_xywhForCol[1];
                int w1 = object_xywhForCol[2];
                int h1 = object_xywhForCol[3];
                int x2 = user.pl.x + user_xywh_FrCol[0];
                int y2 = user.pl.y + user_xywh_FrCol[1];
                collTest = intersects(x1, y1, w1, h1, x2, y2, user_xywh_FrCol[2], user_xywh_FrCol[3]);
            }
        }
        return collTest;
    }

    public boolean intersectsBothColBoxes(AnimObj a, int objColBox, AnimObj user) {
        boolean collTest = false;
        if (userHitCounter > 0) {
            collTest = false;
        } else if (a.sector != user.sector
                || a.pl.getCollisionBoxesByType(object_xywhForCol, objColBox) == 0) {
            collTest = false;
        } else {
            // The cached box is reused whenever the flag is set, whichever object filled it.
            if (!user_xywh_FrColBool) {
                user.pl.getCollisionBoxesByType(user_xywh_FrCol, 0);
                user_xywh_FrColBool = true;
            }
            int x1 = a.pl.x + object_xywhForCol[0];
            int y1 = a.pl.y + object_xywhForCol[1];
            int w1 = object_xywhForCol[2];
            int h1 = object_xywhForCol[3];
            int x2 = user.pl.x + user_xywh_FrCol[0];
            int y2 = user.pl.y + user_xywh_FrCol[1];
            collTest = intersects(x1, y1, w1, h1, x2, y2, user_xywh_FrCol[2], user_xywh_FrCol[3]);
        }
        return collTest;
    }

    public boolean intersectsUserMultiCollBoxes(AnimObj a) {
        if (userHitCounter > 0) {
            return false;
        }
        // 5 ints per box, so up to 8 boxes fit.
        int[] xywh = new int[40];
        int boxAmount = a.pl.getCollisionBoxes(xywh);
        if (boxAmount == 0) {
            return false;
        }
        if (!user_xywh_FrColBool) {
            user.pl.getCollisionBoxesByType(user_xywh_FrCol, 0);
            user_xywh_FrColBool = true;
        }

        // shrink the user's box to a thin strip for this object and force a reload next time
        if (a.anim_link == 14337) {
            // The strip covers user.pl.y-2 to user.pl.y.
            user_xywh_FrCol[1] = -2;
            user_xywh_FrCol[3] = 2;
            user_xywh_FrColBool = false;
        }


        for (int i = 0; i < boxAmount; i++) {
            int x1 = a.pl.x + xywh[i * 5];
            int y1 = a.pl.y + xywh[i * 5 + 1];
            int w1 = xywh[i * 5 + 2];
            int h1 = xywh[i * 5 + 3];
            int x2 = user.pl.x + user_xywh_FrCol[0];
            int y2 = user.pl.y + user_xywh_FrCol[1];
            if (intersects(x1, y1, w1, h1, x2, y2, user_xywh_FrCol[2], user_xywh_FrCol[3])) {
                return true;
            }
        }
        return false;
    }

    public boolean intersectsUsersAttackMultiCollBoxes(AnimObj a) {
        int[] xywh = new int[40];
        int boxAmount = a.pl.getCollisionBoxesByType(xywh, 0);
        if (boxAmount == 0) {
            return false;
        }
        boolean swordHit = false;
        if (user.pl.getCollisionBoxesByType(object_xywhForCol, 1) != 0) {
            swordHit = true;
        }
        // In state 102 with no sword box, the user's body box acts as the attack box.
        if (user.state == 102 && !swordHit) {
            user.pl.getCollisionBoxesByType(object_xywhForCol, 0);
        }

        for (int i = 0; i < boxAmount; i++) {
            if (swordHit || user.state == 102) {
                int x1 = a.pl.x + xywh[i * 5];
                int y1 = a.pl.y + xywh[i * 5 + 1];
                int w1 = xywh[i * 5 + 2];
                int h1 = xywh[i * 5 + 3];
                int x2 = user.pl.x + object_xywhForCol[0];
                int y2 = user.pl.y + object_xywhForCol[1];
                if (intersects(x1, y1, w1, h1, x2, y2, object_xywhForCol[2], object_xywhForCol[3])) {
                    // A sword or fist hit costs 3 HP and pushes a 12 px/frame away from the user
                    // if it is not already moving. At most one hit counts per call.
                    a.HP -= 3;
                    if (a.speed == 0 && user.state <= 101) {
                        if (a.pl.x > user.pl.x) {
                            a.speed = -12;
                        } else {
                            a.speed = 12;
                        }
                    }
                    return true;
                }
            }
            if (magicFistHit(a)) {
                a.HP -= 3;
                if (a.speed == 0 && user.state <= 101) {
                    if (a.pl.x > user.pl.x) {
                        a.speed = -12;
                    } else {
                        a.speed = 12;
                    }
                }
                return true;
            }

            for (int j = 0; j < animBulletVec.size(); j++) {
                BulletObject b = animBulletVec.get(j);
                int x1 = a.pl.x + xywh[i * 5];
                int y1 = a.pl.y + xywh[i * 5 + 1];
                int w1 = xywh[i * 5 + 2];
                int h1 = xywh[i * 5 + 3];
                int x2 = b.pl.x;
                int y2 = b.pl.y;
                // Bullets are treated as 5x5 boxes and cost 1 HP.
                if (intersects(x1, y1, w1, h1, x2, y2, 5, 5)) {
                    addRuntimeElement(b.pl.x + 5, b.pl.y, 0, (byte) 74);
                    removeItem(animBulletVec, j);
                    a.HP--;
                    return true;
                }
            }
        }
        return false;
    }

    public boolean intersectsUsersAttackandBulletsCollBoxes(AnimObj a) {
        int swordHit = user.pl.getCollisionBoxesByType(userAttack_xywh_FrCol, 1);
        if (swordHit == 0 && animBulletVec.size() == 0) {
            return false;
        }
        // Only the first box is read from this array.
        int[] xywh = new int[8];
        int boxAmount = a.pl.getCollisionBoxes(xywh);
        if (boxAmount == 0 && animBulletVec.size() == 0) {
            return false;
        }


        if (swordHit != 0) {
            int x1 = a.pl.x + xywh[0];
            int y1 = a.pl.y + xywh[1];
            int w1 = xywh[2];
            int h1 = xywh[3];
            int x2 = user.pl.x + userAttack_xywh_FrCol[0];
            int y2 = user.pl.y + userAttack_xywh_FrCol[1];
            if (intersects(x1, y1, w1, h1, x2, y2, userAttack_xywh_FrCol[2], userAttack_xywh_FrCol[3])) {
                a.HP -= 3;
                scoreAdd(10);
                setStateDeath(a);
                // The enemy is moved to its box origin so the death animation starts where the box
                // was.
                a.pl.x += xywh[0];
                a.pl.y += xywh[1];
                return true;
            }
        }

        for (int j = 0; j < animBulletVec.size(); j++) {
            BulletObject b = animBulletVec.get(j);
            int x1 = a.pl.x + xywh[0];
            int y1 = a.pl.y + xywh[1];
            int x2 = b.pl.x;
            int y2 = b.pl.y;
            if (intersects(x1, y1, xywh[2], xywh[3], x2, y2, 5, 5)) {
                if (b.pl.getAnimIndex() == 28) {
                    scoreAdd(5);
                    a.state = 3;
                    addRuntimeEnemy(b.pl.x + 5, b.pl.y, 1029, 1025, 4, a.pl.transformation, 0, (byte) -128);
                } else {
                    addRuntimeElement(b.pl.x + 5, b.pl.y, 0, (byte) 74);
                    a.HP--;
                    // The threshold drops with difficulty: difficulty 0 kills at HP 1, difficulty
                    // 1 at 0.
                    if (a.HP <= 1 - difficulty) {
                        scoreAdd(20);
                        a.pl.x += xywh[0];
                        a.pl.y += xywh[1];
                        setStateDeath(a);
                    }
                }
                removeItem(animBulletVec, j);
                return true;
            }
        }
        return false;
    }

    public short intersectItemOnPlatform(AnimObj anim, AnimObj a, int collTypeAmount) {
        // Returns -128 for no hit, so a box whose top is at y -128 cannot be told apart from a
        // miss.
        if (a.enemyType == 16 && a.timer < 1) {
            return -128;
        }

        for (int i = 0; i < collTypeAmount; i++) {
            if (a.pl.getCollisionBoxesByType(intersectItemArr, i) != 0) {
                int x1 = a.pl.x + intersectItemArr[0];
                int y1 = a.pl.y + intersectItemArr[1];
                int x2 = x1 + intersectItemArr[2];
                int y2 = y1 + intersectItemArr[3];
                // Only anim's origin point is tested, edges included. The box top y is returned
                // for landing.
                if (anim.pl.x >= x1 && anim.pl.x <= x2
                        && anim.pl.y >= y1 && anim.pl.y <= y2) {
                    return (short) y1;
                }
            }
        }
        return -128;
    }

	int[] object_xywhPlat;
	// ----------------------------------------------------------------------------------
	
	//user stats as display strings
	String strUserHP;
	/** Temporary String for the top user MP status */
	String strUserMP;
	/** Temporary String for the top user Cash status */
	String strUserCash;
	/** Temporary String for the top user Stars status */
	String strUserStars;
	String strMultiStars;	

	public byte intersectJumpObjectColBox(AnimObj hitObj,int types)
	{
		// The user's type-0 box is fetched once and reused while this flag stays set.
		if(!user_xywh_FrColBool)
		{
			user.pl.getCollisionBoxesByType(user_xywh_FrCol,0);
			user_xywh_FrColBool = true;
		}

		int userX = user_xywh_FrCol[0]+user.pl.x;
		int userWidth = user_xywh_FrCol[2]+userX;
		int userHeight = user_xywh_FrCol[1]+user_xywh_FrCol[3]+user.pl.y;

		for(int i1 = 0;i1 < types;i1++)
		{
			
			// The first type without a box ends the search with 0, and later types are not
			// checked.
			if(hitObj.pl.getCollisionBoxesByType(object_xywhPlat,i1)==0)
				return 0;
		
			int rectX = object_xywhPlat[0] + hitObj.pl.x;
			int rectY = object_xywhPlat[1] + hitObj.pl.y;
			int rectWidth = object_xywhPlat[2] + rectX;
			int rectHeight = object_xywhPlat[3] + rectY;
		
			// Only the user's bottom edge is tested against the box's vertical span, so the user
			// must be level with it, not just overlapping.
			if( ((rectWidth < rectX)||(rectWidth >userX)) && ((userWidth < userX)||(userWidth > rectX)) && ((userHeight >= rectY) && (userHeight <= rectHeight)))
				return 1;

		}
		return 0;
	}

	public boolean intersectsUsersAttackColBox(AnimObj hitObj)
	{
		return intersectsUsersAttackColBoxByType(hitObj,1);
	}

	public boolean intersectsUsersAttackColBoxByType(AnimObj hitObj,int type)
	{
		boolean hit = false;
		// This is false when the user's current frame has no box of this type.
		if(user.pl.getCollisionBoxesByType(userAttack_xywh_FrCol,type)!=0)
			hit = intersects(user.pl.x+userAttack_xywh_FrCol[0], user.pl.y+userAttack_xywh_FrCol[1], userAttack_xywh_FrCol[2], userAttack_xywh_FrCol[3], hitObj);
		return hit;
	}

	public boolean intersectsUser(AnimObj hitObj)
	{
		// No hit is reported while userHitCounter is positive or the object is in another sector.
		return (userHitCounter<=0)&&(hitObj.sector==user.sector)?intersectsUserWithItem(hitObj):false;
	}

	public boolean intersectsUserWithItem(AnimObj hitObj)
	{
		
		if(!user_xywh_FrColBool)
		{
			user.pl.getCollisionBoxesByType(user_xywh_FrCol,0);
			user_xywh_FrColBool = true;
		}
		return intersects(user.pl.x+user_xywh_FrCol[0],user.pl.y+user_xywh_FrCol[1],user_xywh_FrCol[2],user_xywh_FrCol[3],hitObj);
	}
	
	public boolean intersect2Anims(AnimObj obj1,AnimObj hitObj)
	{
		Frame objFr = obj1.pl.getAbsoluteFrame();
		return intersects(obj1.pl.x+objFr.getOffsetX(obj1.pl.transformation),obj1.pl.y+objFr.offsetY,objFr.width,objFr.height,hitObj);
	}

	public boolean intersects(int x,int y,int width,int height,AnimObj hitObj)
	{
		if(hitObj.sector!=user.sector)
			return false;

		Frame objFr = hitObj.pl.getAbsoluteFrame();

		return intersects(x,y,width,height,hitObj.pl.x + objFr.getOffsetX(hitObj.pl.transformation),hitObj.pl.y + objFr.offsetY,objFr.width,objFr.height);
	}

	/**
	 * Widths become right and bottom edges, and the strict comparisons mean edges that only touch
	 * do not count: x=0,width=10 against rectX=10 gives 10>10, so no hit. The "< start"
	 * alternatives accept a negative width or height.
	 */
	public boolean intersects(int x,int y,int width,int height,int rectX,int rectY,int rectWidth,int rectHeight)
	{
		width += x;
		height += y;
		rectWidth += rectX;
		rectHeight += rectY;
		return ((rectWidth < rectX)||(rectWidth > x))&&
			((rectHeight < rectY)||(rectHeight > y))&&
			((width < x)||(width > rectX))&&
			((height < y)||(height > rectY));
	}

	/**
	 * The user box here is a fixed 24 wide, centred on user.pl.x. Its vertical extent comes from
	 * the type-0 box, with 2 px of slack above the item and 5 below.
	 */
	public void intersectsMapItem(AnimObj hitObj)
	{
		Frame itemFr = hitObj.pl.getAbsoluteFrame();

		int x = hitObj.pl.x + itemFr.getOffsetX(hitObj.pl.transformation);
		int y = hitObj.pl.y + itemFr.offsetY;
		int Width = x + itemFr.width;
		int Height = y + itemFr.height;

		if(!user_xywh_FrColBool)
		{
			user.pl.getCollisionBoxesByType(user_xywh_FrCol,0);
			user_xywh_FrColBool = true;
		}

		//left user corner
		int userRectX = user.pl.x - 12;
		int userRectY = user.pl.y + user_xywh_FrCol[1];
		int userRectWidth = userRectX + 24;
		int userRectHeight = userRectY + user_xywh_FrCol[3];

		// Side contact needs the user's bottom 10 or more below the item top. With the item at
		// x=100, a right edge of 104 gives 99<100, so the user stops moving right.
		if((userRectWidth > x)&&(userRectHeight > y-2)&&(Width > userRectX)&&(userRectY <= Height+5))
		{
			//user reaches well below the item's top: side contact
			if(userRectHeight >= y+10 )
			{
				//stop right user
				if(userRectWidth-5<x)
					userStopRight = true;
				//stop left
				else
					userStopLeft = true;
			}
			//otherwise the user lands on top of the item
			else if(!userJumpDirUp)
			{
				// Landing only applies while not moving upward; the user's y is pinned as the new
				// rest height.
				userJumpTimer = 0;
				curUserYPos = user.pl.y;
			}
		}



	}

	//USER MAGIC PRESELECTED------------------------------------------------------
	void checkShowMagicButton()
	{
		//magic ids start at 101
		if((userMP >= magicCost[userMPSelected - 101])&&(screenMps.size() > 0)&&(userMPShadow==null)&&(!pauseForUserMP))
			magicBtn.show = true;
		else
			magicBtn.show = false;
	}

	void setUserHP()
	{
		strUserHP = String.valueOf(user.HP);
	}

	void setUserMagic()
	{
		strUserMP = String.valueOf(userMP);
	}

	void setUserCash()
	{
		strUserCash = String.valueOf(userCash);
	}
	
	void setUserStars()
	{
		strUserStars = String.valueOf(ninjaStarCount);
	}
	
	void setUserMultiStars()
	{
		strMultiStars = String.valueOf(multiStarCount);
	}	

	ImgObject swordBtn,magicBtn,jumpBtn,pause;

	AnimPlayer   pad,heartAnim;

	Image pauseImgL;
	Image pauseImgR;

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
					fontDrawString(g, hc.textArr[hc.S_StarsDepleted], 10, 60, 20);
					fontDrawString(g, hc.textArr[hc.S_Collectorbuymore], 10, 76, 20);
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
					fontDrawString(g, hc.textArr[hc.S_MaxMagicReached], magicMsgPosX, 40, 20);
				}
				else if(magicMsgType==1)
				{
					if(userMP==0)
						fontDrawString(g, hc.textArr[hc.S_MagicPointsEmpty], magicMsgPosX, 40, 20);
					else
						fontDrawString(g, hc.textArr[hc.S_MagicPointsLow], magicMsgPosX, 40, 20);
				}
				else if(magicMsgType==2)
				{
					fontDrawString(g, hc.textArr[hc.S_NinjaStarsDepleted], magicMsgPosX, 40, 20);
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
						fontDrawString(g, hc.textArr[hc.S_MagicPowers], 10, 30, 20);
						g.drawImage(MPScroll, 210, 26, 24);
						fontDrawString(g, hc.textArr[hc.S_MagicPoints], 220, 30, 20);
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
						fontDrawString(g, hc.textArr[hc.S_MagicPowersconsumeMP], 350, 60, 17);
						fontDrawString(g, hc.textArr[hc.S_Formoreinfo], 350, 140, 17);
						fontDrawString(g, hc.textArr[hc.S_gotoMainMenuHelp], 350, 160, 17);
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
						fontDrawString(g, hc.textArr[hc.S_HintOpenEndosspecialMagicBox], 10, 110, 20);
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
							fontDrawString(g, hc.textArr[hc.S_HINTYourBLADEis], 10, 110, 20);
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
						fontDrawString(g, hc.textArr[hc.S_HitATTACKwhenready], width/2, 40, 17);
					else
						fontDrawString(g, hc.textArr[hc.S_TAPthescreentosummon], width/2, 40, 17);
					fontDrawString(g, flameCounter+" "+hc.textArr[hc.S_remaining], width/2, 60, 17);
				}
				else if(user.state==102)
				{
					g.setColor(255);
					graphicsFillAlphaRect(g, 0, 35, width, 45, 100);
					hc.fontSetBitmapFont(g, storyFont);
					if(padConnected==1)
						fontDrawString(g, hc.textArr[hc.S_FLICKVirtualStick], width/2, 50, 17);
					else
						fontDrawString(g, hc.textArr[hc.S_SWIPEyourthumb], width/2, 50, 17);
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
				fontDrawString(g, hc.textArr[hc.S_Loading], width-10, height-60, 40);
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
				fontDrawString(g, hc.textArr[hc.S_Joypad], width-offset*10+50, 78, 40);
				if(padConnected==1)
					fontDrawString(g, hc.textArr[hc.S_Ready], width-offset*10+50, 139, 24);
				else
					fontDrawString(g, hc.textArr[hc.S_Searching], width-offset*10+60, 139, 24);
			}

			short startY1=(short) 90;
			hc.fontSetBitmapFont(g, storyFont2);
			g.setColor(16777215);
			fontDrawString(g, hc.textArr[hc.S_Info], startX, startY1, 20);
			hc.fontSetBitmapFont(g, storyFont1);
			// Each label must stay at the same y as its value below: +20 level score, +40 score,
			// +60 max MP, +80 max HP.
			fontDrawString(g, hc.textArr[hc.S_LevelScore], startX, startY1+fontheight, 20);
			fontDrawString(g, hc.textArr[hc.S_TotalScore], startX, startY1+40, 20);
			fontDrawString(g, hc.textArr[hc.S_MaxHP], startX, startY1+80, 20);
			fontDrawString(g, hc.textArr[hc.S_MaxMP], startX, startY1+60, 20);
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
				fontDrawString(g, hc.textArr[hc.S_GameSaved], width*pauseCounter/4000-50, 243, 17);
			}

			if(pauseState==3)
			{
				g.setColor(0);
				graphicsFillAlphaRect(g, 0, 0, width, height, 190);
				paintDialog(g, 5, 165, width-10, height-170, 255);
				hc.fontSetBitmapFont(g, storyFont2);
				fontDrawString(g, hc.textArr[hc.S_GototheMainMenu], width/2, 170, 17);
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

/**
 * This is the game canvas: shared images, fonts, animations and per-state counters that the paint
 * methods read and advance.
 */
    /**
     * This draws the current screen by branching on gameState. Fields such as menuSelIndex,
     * menuCounter, menuIntMisc, menuMisc and menuMisc3 mean something different in each state.
     * Several branches also advance those counters and positions as they paint, so every paint
     * call moves the animation one step. State 14 draws nothing here, and any state not listed
     * goes to paintGameView3.
     */
    void paintGameView2(final Graphics g) {
        if (this.gameState == 28) {
            this.level.paint(g);
            for (int i = 0; i < this.animPlatformVec.size(); ++i) {
                final AnimObj anim = this.animPlatformVec.get(i);
                // Platforms at x -600 or below, or not flagged onScreen, are skipped.
                if (anim.pl.x > -600 && anim.onScreen) {
                    anim.pl.paint(g);
                }
            }
            this.menuAnim.pl.paint(g);
            // ember is optional, and it is also skipped while menuAnim shows animation index 6.
            if (this.ember != null && this.menuAnim.pl.getAnimIndex() != 6) {
                this.ember.pl.paint(g);
            }
            g.setColor(0);
            this.paintMenuBox(g, 1, false);
            if (this.menuSelIndex == 0) {
                // While menuSelIndex is 0, everything drawn after this point is clipped to a
                // menuCounter by menuIntMisc rectangle, which grows to reveal the screen. Nothing
                // later in this branch resets the clip.
                g.setClip(0, 0, this.menuCounter, this.menuIntMisc);
            }
            this.hc.fontSetBitmapFont(g, this.storyFont2);
            g.drawImage(this.menuTitle, this.width / 2, 10, 17);
            final String title = this.hc.textArr[this.hc.S_YouvecompletedGhostNinja];
            this.fontDrawString(g, title, this.width / 2, 60, 17);
            final String prefix = this.hc.textArr[this.hc.S_on];
            this.fontDrawString(g, prefix + " " + this.diffString[this.difficulty] + ".", this.width / 2, 80, 17);
            this.hc.fontSetBitmapFont(g, this.storyFont1);
            // This is the difficulty being offered next, one above the current one and capped at
            // 2: 0 gives 1, 1 gives 2, and 2 stays 2. diffString therefore needs at least three
            // entries.
            byte diff = (byte)(this.difficulty + 1);
            if (diff > 2) {
                diff = 2;
            }
            String strTemp = " ";
            // At difficulty 2 or above, when voices are present, the offer text names no
            // difficulty.
            if (this.difficulty >= 2 && this.sfx.hasVoices) {
                final String suffix = this.hc.textArr[this.hc.S_andyournewcheatmode];
                strTemp = strTemp + suffix;
            }
            else {
                final String suffix = this.hc.textArr[this.hc.S_andofcourseagreater];
                strTemp = strTemp + suffix + " " + this.diffString[diff] + "?";
            }
            // A fixed English sentence is used only when there are no voices and the language is
            // not Chinese. Every other case builds the sentence from S_HitMainMenutocheck.
            if (!this.sfx.hasVoices && !this.sfx.isChinese()) {
                final String intro = this.hc.textArr[this.hc.S_HitNexttostart];
                this.textwrap.wrapText(intro + " " + this.diffString[diff] + ".\n " + "All your items will go with you. You will have new enemy intelligence, more achievements, the alternate ending " + strTemp, this.width - 20);
            }
            else {
                final String intro = this.hc.textArr[this.hc.S_HitNexttostart];
                this.textwrap.wrapText(intro + " " + this.diffString[diff] + ".\n " + this.hc.textArr[this.hc.S_HitMainMenutocheck] + strTemp, this.width - 20);
            }
            this.textwrap.paint(g, 10, 100, 17);
            if (this.menuSelIndex < 0) {
                // Anchor 6 is LEFT|VCENTER, so the image is centred on the touch area's middle
                // height.
                g.drawImage(this.buttonNext, this.touchArr[0].x, this.touchArr[0].y + this.touchArr[0].height / 2, 6);
                this.hc.fontSetBitmapFont(g, this.JFont);
                g.drawImage(this.buttonL, this.touchArr[1].x + 7, this.touchArr[1].y + this.touchArr[1].height / 2, 6);
                final int ySpaceSmall = this.fontGetHeight() + 4;
                final int i = this.fontGetHeight() + 16;
                // Credits: entry 0 of each creditArr row is a heading drawn every time, so each
                // row needs at least one entry. textIndex and textIndex + 1 form a two-line window
                // below it. Each paintAboutString result becomes the y of the next line.
                int starty = 245;
                starty = this.paintAboutString(g, this.fontOnryo, this.creditArr[this.menuIndex][0], starty, ySpaceSmall);
                // The length checks stop the window from reading past a short row.
                if (this.creditArr[this.menuIndex].length > this.textIndex) {
                    starty = this.paintAboutString(g, this.storyFont, this.creditArr[this.menuIndex][this.textIndex], starty, ySpaceSmall);
                }
                if (this.creditArr[this.menuIndex].length > this.textIndex + 1) {
                    this.paintAboutString(g, this.storyFont, this.creditArr[this.menuIndex][this.textIndex + 1], starty, ySpaceSmall);
                }
                return;
            }
        }
        else {
            if (this.gameState == 26) {
                // The zoom transform is skipped on Android. The origin is the boss's head at
                // menuSelIndex 3 and the screen centre otherwise.
                if (!this.gen.isAndroid) {
                    if (this.menuSelIndex == 3) {
                        this.graphicsSetRotationAndScaling(g, this.bossAnim.pl.x + this.bossAnim.pl.getWidth(0) / 2, this.bossAnim.pl.y - 40, 0.0f, this.menuMisc, this.menuMisc);
                    }
                    else {
                        this.graphicsSetRotationAndScaling(g, this.width / 2, this.height / 2, 0.0f, this.menuMisc, this.menuMisc);
                    }
                }
                this.level.paint(g);
                this.paintAnimCharacters(g);
                if (this.menuSelIndex <= -2 || (!this.user.show && this.menuSelIndex == -1)) {
                    this.menuAnim.pl.paint(g);
                }
                // There is no null check on ember here, unlike the state above, so it must exist
                // for these menuSelIndex values.
                if (this.menuSelIndex > -5 || this.menuSelIndex == -29 || this.menuSelIndex <= -37) {
                    this.ember.pl.paint(g);
                }
                if (this.menuSelIndex >= 0) {
                    this.user.pl.paint(g);
                }
                this.level.paintEnd(g);
                // The reset comes before the dialog, pause and button images so they stay
                // unscaled.
                this.graphicsResetRotationAndScaling(g);
                // From -41 down, dialogAnim itself is hidden and menuAnim2 is drawn in its place
                // and orientation.
                if (this.menuSelIndex <= -41) {
                    this.menuAnim2.pl.paint(g, this.dialogAnim.pl.x, this.dialogAnim.pl.y, this.dialogAnim.pl.transformation);
                }
                else {
                    // Dialog states 1 and 2 show only dialogAnim, states above 2 show only
                    // menuAnim2, and state 0 shows both. Negative states show only dialogAnim.
                    if (this.dialogAnim.state <= 2) {
                        this.dialogAnim.pl.paint(g);
                    }
                    if (this.dialogAnim.state > 2 || this.dialogAnim.state == 0) {
                        this.menuAnim2.pl.paint(g, this.dialogAnim.pl.x, this.dialogAnim.pl.y, this.dialogAnim.pl.transformation);
                    }
                }
                this.pause.img.paint(g, this.pause.x, this.pause.y, this.pause.anc);
                // The dialog box is drawn for 3, -3, and -5 or below except -29, -37 and -38. -14
                // skips the box but keeps the button logic.
                if (this.menuSelIndex == 3 || this.menuSelIndex == -3 || (this.menuSelIndex <= -5 && this.menuSelIndex != -38 && this.menuSelIndex != -37 && this.menuSelIndex != -29)) {
                    if (this.menuSelIndex != -14) {
                        this.paintDialog(g, 0, 78);
                    }
                    if (this.menuSelIndex != -3 && this.dialogAnim.state == 0) {
                        g.drawImage(this.buttonR, this.touchArr[0].x, this.touchArr[0].y + this.touchArr[0].height / 2, 6);
                    }
                    if (this.menuSelIndex == -3) {
                        this.paintDialog(g, this.touchArr[3].x, this.touchArr[3].y, this.touchArr[3].width, this.touchArr[3].height, 16711680);
                        this.paintDialog(g, this.touchArr[4].x - 2, this.touchArr[4].y, this.touchArr[4].width + 4, this.touchArr[4].height, 16711680);
                        this.hc.fontSetBitmapFont(g, this.JFont);
                        final String line1 = this.hc.textArr[this.hc.S_Kusaimononifutaoshiro];
                        this.fontDrawString(g, line1, this.touchArr[3].x + this.touchArr[3].width / 2, this.touchArr[3].y + 15, 17);
                        final String line2 = this.hc.textArr[this.hc.S_Kusaimomonofetaoshirow];
                        this.fontDrawString(g, line2, this.touchArr[4].x + this.touchArr[4].width / 2, this.touchArr[4].y + 15, 17);
                        // The negation runs inside paint, so the sign of menuMisc3 flips once per
                        // painted frame. The hint is drawn whenever the value is non-zero,
                        // whatever its sign.
                        if (this.menuMisc3 != 0) {
                            this.hc.fontSetBitmapFont(g, this.storyFont1);
                            final String hint = this.hc.textArr[this.hc.S_LoadingNoDots];
                            this.fontDrawString(g, hint, this.width / 2, this.height - 40, 33);
                            this.menuMisc3 *= -1;
                        }
                    }
                }
                // Achievements are drawn last so they sit above everything else.
                this.paintAchievement(g);
            }
            else if (this.gameState == 23) {
                this.level.paint(g);
                this.userCar.pl.paint(g);
                this.level.paintEnd(g);
                this.pause.img.paint(g, this.pause.x, this.pause.y, this.pause.anc);
                // The player is clipped to the area right of x 349. The clip is then restored to
                // the full screen.
                g.setClip(349, 0, this.width, this.height);
                this.user.pl.paint(g);
                g.setClip(0, 0, this.width, this.height);
                if (this.menuSelIndex == -5) {
                    // The image zooms in and rotates around (menuIntMisc, height/2). The second
                    // image and the button appear once the scale reaches 1.
                    this.graphicsSetRotationAndScaling(g, this.menuIntMisc, this.height / 2, this.menuCounter, this.menuMisc, this.menuMisc);
                    g.drawImage(this.MenuImg, this.menuIntMisc, this.height / 2, 3);
                    if (this.menuMisc >= 1.0f) {
                        // Anchor 17 is TOP|HCENTER, so this image hangs from the bottom edge of
                        // MenuImg.
                        g.drawImage(this.MenuImg2, this.menuIntMisc, this.height / 2 + this.MenuImg.getHeight() / 2, 17);
                        g.drawImage(this.buttonR, this.touchArr[0].x, this.touchArr[0].y + this.touchArr[0].height / 2, 6);
                    }
                }
                else if (this.menuSelIndex <= -6) {
                    g.drawImage(this.MenuImg, this.menuIntMisc, this.height / 2, 3);
                    g.drawImage(this.MenuImg2, this.menuIntMisc, this.height / 2 + this.MenuImg.getHeight() / 2, 17);
                    this.dialogAnim.pl.paint(g);
                    if (this.dialogAnim.state == 0) {
                        this.paintDialog(g, 0, 78);
                        g.drawImage(this.buttonR, this.touchArr[0].x, this.touchArr[0].y + this.touchArr[0].height / 2, 6);
                    }
                }
            }
            else {
                if (this.gameState == 15) {
                    this.level.paint(g);
                    this.paintAnimCharacters(g);
                    this.level.paintEnd(g);
                    this.pause.img.paint(g, this.pause.x, this.pause.y, this.pause.anc);
                    if (this.menuSelIndex < 0) {
                        this.menuAnim.pl.paint(g);
                    }
                    this.paintDialog(g, 0, 78);
                    if (this.menuSelIndex == -2) {
                        // The scale falls as the item timer rises: a timer of 51 gives 5.0, and
                        // 255 gives about 1.0. The 1.0E-5 keeps a timer of 0 from dividing by
                        // zero, though it then gives a very large scale.
                        this.menuMisc2 = (float)(255.0 / (this.menuItems.timer + 1.0E-5));
                        // The transform wraps only the menuItems paint and is reset straight after
                        // it, so the buttons drawn below stay unscaled.
                        this.graphicsSetRotationAndScaling(g, this.menuItems.pl.x, this.menuItems.pl.y, 0.0f, this.menuMisc2, this.menuMisc2);
                    }
                    if (this.menuSelIndex <= -2) {
                        this.menuItems.pl.paint(g);
                    }
                    if (this.menuSelIndex == -2) {
                        this.graphicsResetRotationAndScaling(g);
                    }
                    // The right button stays hidden while the items are still scaling in (timer at
                    // or below 250 with menuSelIndex -2). It also stays hidden for -10.
                    if ((this.menuItems.timer > 250 || this.menuSelIndex != -2) && this.menuSelIndex != -10) {
                        g.drawImage(this.buttonR, this.touchArr[0].x, this.touchArr[0].y + this.touchArr[0].height / 2, 6);
                    }
                    g.drawImage(this.buttonL, this.touchArr[2].x, this.touchArr[2].y + this.touchArr[2].height / 2, 6);
                    if (this.menuSelIndex == -12) {
                        // Each frame adds a third of the counter plus one (0, 1, 2, 3, 5, 7, 10,
                        // 14, ...). Black bars close in from both edges and cover the whole screen
                        // once the counter reaches half the width. The growth happens inside
                        // paint, so its speed follows the paint rate.
                        this.menuCounter += (short)(this.menuCounter / 3 + 1);
                        g.setColor(0);
                        g.fillRect(0, 0, this.menuCounter, this.height);
                        g.fillRect(this.width - this.menuCounter, 0, this.menuCounter, this.height);
                    }
                }
                else if (this.gameState != 14) {
                    if (this.gameState == 13) {
                        // This combination draws only one line of text, with no level or
                        // characters behind it.
                        if (this.menuSelIndex == 5 && this.menuIntMisc == 9) {
                            final String line = this.hc.textArr[this.hc.S_LoadingNameEntry];
                            this.fontDrawString(g, line, this.width / 2, 200, 17);
                        }
                        else {
                            this.level.paint(g);
                            // Level 1 draws no characters in this summary.
                            if (this.curLevel != 1) {
                                this.paintAnimCharacters(g);
                            }
                            this.level.paintEnd(g);
                            if (this.menuAnim != null) {
                                this.menuAnim.pl.paint(g);
                            }
                            if (this.menuItems != null) {
                                this.menuItems.pl.paint(g);
                            }
                            if (this.curLevel == 8 && this.ember != null) {
                                this.ember.pl.paint(g);
                            }
                            g.setColor(0);
                            // While menuSelIndex is 0, the dark cover follows menuCounter from 0
                            // up to 150. After that it stays at 150.
                            if (this.menuCounter < 150 && this.menuSelIndex == 0) {
                                this.graphicsFillAlphaRect(g, 0, 0, this.width, this.height, this.menuCounter % 150);
                            }
                            else {
                                this.graphicsFillAlphaRect(g, 0, 0, this.width, this.height, 150);
                            }
                            // numyOff nudges only the label rows, and only for Chinese. Each row
                            // sets its own value, and the last row reuses the value set for the
                            // row above it. The numbers keep fixed y positions.
                            byte numyOff = 0;
                            if (this.sfx.isChinese() && this.gen.isAndroid) {
                                numyOff = 5;
                            }
                            // Labels end at width/2 - 60 and numbers start at width/2 - 45,
                            // leaving a 15-pixel gap. With width 480 that is 180 and 195.
                            final int xwordStart = this.width / 2 - 60;
                            final int xword2 = this.width / 2 - 45;
                            g.drawImage(this.MenuImg, this.width / 2, 5, 17);
                            // The rows appear in turn: the first two after menuCounter 250, the
                            // next after 350, and the rest as menuSelIndex reaches 2, 3, 4 and 5.
                            // Once menuSelIndex is 1 or more, the first three rows no longer wait
                            // on the counter.
                            if (this.menuCounter > 250 || this.menuSelIndex >= 1) {
                                this.hc.fontSetBitmapFont(g, this.storyFont1);
                                final String line1 = this.hc.textArr[this.hc.S_LEVELSCORE];
                                this.fontDrawString(g, line1, xwordStart, numyOff + 90, 40);
                                final String line2 = this.hc.textArr[this.hc.S_TOTALSCORE];
                                this.fontDrawString(g, line2, xwordStart, numyOff + 125, 40);
                                this.hc.fontSetBitmapFont(g, this.storyFont2);
                                this.fontDrawString(g, "" + this.levelScore, xword2, 90, 36);
                                this.fontDrawString(g, "" + this.score, xword2, 125, 36);
                            }
                            if (this.menuCounter > 350 || this.menuSelIndex >= 1) {
                                if (this.sfx.isChinese()) {
                                    if (this.gen.isAndroid) {
                                        numyOff = 8;
                                    }
                                    else {
                                        numyOff = 3;
                                    }
                                }
                                this.hc.fontSetBitmapFont(g, this.fontOnryo);
                                final String line = this.hc.textArr[this.hc.S_CASHCOLLECTED];
                                this.fontDrawString(g, line, xwordStart, numyOff + 150, 40);
                                this.hc.fontSetBitmapFont(g, this.moneyLargeFont);
                                // While a row is the current menuSelIndex, it shows the running
                                // menuIntMisc instead of the stored total.
                                if (this.menuSelIndex == 1) {
                                    this.fontDrawString(g, "" + this.menuIntMisc, xword2, 153, 36);
                                }
                                else {
                                    this.fontDrawString(g, "" + this.userCashCollected, xword2, 153, 36);
                                }
                            }
                            if (this.menuSelIndex >= 2) {
                                if (this.sfx.isChinese()) {
                                    if (this.gen.isAndroid) {
                                        numyOff = 2;
                                    }
                                    else {
                                        numyOff = -3;
                                    }
                                }
                                this.hc.fontSetBitmapFont(g, this.fontOnryo);
                                final String line = this.hc.textArr[this.hc.S_MAGICCOLLECTED];
                                this.fontDrawString(g, line, xwordStart, numyOff + 180, 40);
                                this.hc.fontSetBitmapFont(g, this.JFont);
                                if (this.menuSelIndex == 2) {
                                    this.fontDrawString(g, "" + this.menuIntMisc, xword2, 177, 36);
                                }
                                else {
                                    this.fontDrawString(g, "" + this.userMagicCollected, xword2, 177, 36);
                                }
                            }
                            if (this.menuSelIndex >= 3) {
                                if (this.sfx.isChinese()) {
                                    if (this.gen.isAndroid) {
                                        numyOff = 8;
                                    }
                                    else {
                                        numyOff = 3;
                                    }
                                }
                                this.hc.fontSetBitmapFont(g, this.fontOnryo);
                                final String line = this.hc.textArr[this.hc.S_HEALTHCOLLECTED];
                                this.fontDrawString(g, line, xwordStart, numyOff + 210, 40);
                                this.hc.fontSetBitmapFont(g, this.storyFont2);
                                if (this.menuSelIndex == 3) {
                                    this.fontDrawString(g, "" + this.menuIntMisc, xword2, 213, 36);
                                }
                                else {
                                    this.fontDrawString(g, "" + this.userHealthCollected, xword2, 213, 36);
                                }
                            }
                            if (this.menuSelIndex >= 4) {
                                numyOff = 0;
                                if (this.sfx.isChinese() && this.gen.isAndroid) {
                                    numyOff = 5;
                                }
                                this.hc.fontSetBitmapFont(g, this.storyFont);
                                final String line = this.hc.textArr[this.hc.S_DEATHS];
                                this.fontDrawString(g, line, xwordStart, numyOff + 243, 40);
                                this.hc.fontSetBitmapFont(g, this.storyFont);
                                if (this.menuSelIndex == 4) {
                                    this.fontDrawString(g, "" + this.menuIntMisc, xword2, 243, 36);
                                }
                                else {
                                    this.fontDrawString(g, "" + this.userDeathCounter, xword2, 243, 36);
                                }
                            }
                            if (this.menuSelIndex > 4) {
                                this.hc.fontSetBitmapFont(g, this.storyFont1);
                                final String line = this.hc.textArr[this.hc.S_HIGHSCORE];
                                this.fontDrawString(g, line, xwordStart, numyOff + 266, 40);
                                this.hc.fontSetBitmapFont(g, this.storyFont2);
                                this.fontDrawString(g, "" + this.highScore, xword2, 266, 36);
                            }
                            // Popups are checked in order: menuMisc3 of -2 or below wins, then a
                            // menuIntMisc above 1, then the normal menuMisc3 >= 0 buttons. A
                            // menuMisc3 of -1 with menuIntMisc at 1 or below draws no popup.
                            if (this.menuMisc3 <= -2) {
                                this.hc.fontSetBitmapFont(g, this.storyFont1);
                                this.paintDialog(g, 130, 130);
                                g.drawImage(this.facebookImg, this.width / 2, 135, 17);
                                if (this.menuMisc3 == -4 || this.menuMisc3 == -5) {
                                    g.drawImage(this.buttonR, this.touchArr[3].x + 30, this.touchArr[3].y + this.touchArr[3].height / 2, 3);
                                    g.drawImage(this.buttonL, this.touchArr[2].x + this.touchArr[2].width / 2, this.touchArr[2].y + this.touchArr[2].height / 2, 3);
                                }
                            }
                            else if (this.menuIntMisc > 1 && this.menuSelIndex == 5) {
                                this.hc.fontSetBitmapFont(g, this.storyFont1);
                                this.paintDialog(g, 130, 130);
                                // Codes 6 and 10 get Yes and No buttons. Codes 2, 7 and 9 get no
                                // button, and every other code gets OK.
                                if (this.menuIntMisc == 6 || this.menuIntMisc == 10) {
                                    g.drawImage(this.StoreYes, this.touchArr[3].x + 30, this.touchArr[3].y + this.touchArr[3].height / 2, 3);
                                    g.drawImage(this.StoreNo, this.touchArr[2].x + this.touchArr[2].width / 2, this.touchArr[2].y + this.touchArr[2].height / 2, 3);
                                }
                                else if (this.menuIntMisc != 2 && this.menuIntMisc != 7 && this.menuIntMisc != 9) {
                                    g.drawImage(this.StoreOk, this.touchArr[3].x + 30, this.touchArr[3].y + this.touchArr[3].height / 2, 3);
                                }
                            }
                            else if (this.menuMisc3 >= 0 && this.menuSelIndex == 5) {
                                final String label = this.hc.textArr[this.hc.S_EndosStore];
                                this.hc.drawButton(g, label, 5, 5, 85);
                                this.hc.fontSetBitmapFont(g, this.storyFont2);
                                g.drawImage(this.buttonNext, this.touchArr[0].x, this.touchArr[0].y + this.touchArr[0].height / 2, 6);
                                if (this.menuMisc3 == 0) {
                                    g.drawImage(this.hc.reviveImg, this.width - 60, 40, 36);
                                    this.fontDrawString(g, "x" + (int)this.hc.revivalItem, this.width - 29, 40, 36);
                                    if (this.facebookSupported) {
                                        this.paintDialog(g, this.touchArr[1].x, this.touchArr[1].y + 4, this.touchArr[1].width, this.touchArr[1].height - 8, 255);
                                        g.drawImage(this.facebookImg, this.touchArr[1].x + this.touchArr[1].width / 2, this.touchArr[1].y + this.touchArr[1].height / 2, 3);
                                        this.hc.fontSetBitmapFont(g, this.moneyFont);
                                        final String line1 = this.hc.textArr[this.hc.S_PostscoreonFACEBOOK];
                                        this.fontDrawString(g, line1, this.width - 3, this.touchArr[1].y - 10, 40);
                                        final String line2 = this.hc.textArr[this.hc.S_getFREEREVIVEitem];
                                        this.fontDrawString(g, line2, this.width - 3, this.touchArr[1].y + 5, 40);
                                    }
                                }
                            }
                            if (this.menuMisc3 == -2) {
                                final String line1 = this.hc.textArr[this.hc.S_Pleasewait];
                                this.fontDrawString(g, line1, this.width / 2, 180, 17);
                                final String line2 = this.hc.textArr[this.hc.S_Postingscorelevel];
                                this.fontDrawString(g, line2, this.width / 2, 200, 17);
                            }
                            else if (this.menuMisc3 == -3) {
                                final String line1 = this.hc.textArr[this.hc.S_PostSuccessful];
                                this.fontDrawString(g, line1, this.width / 2, 180, 17);
                                final String line2 = this.hc.textArr[this.hc.S_Didyouknowyourscore];
                                this.fontDrawString(g, line2, this.width / 2, 200, 17);
                                final String line3 = this.hc.textArr[this.hc.S_thegameon] + " " + this.diffString[this.difficulty] + " " + this.hc.textArr[this.hc.S_andwillcontinuewith];
                                this.fontDrawString(g, line3, this.width / 2, 220, 17);
                                final String line4 = this.hc.textArr[this.hc.S_TAPtocontinueandreceive];
                                this.fontDrawString(g, line4, this.width / 2, 240, 17);
                            }
                            else if (this.menuMisc3 == -4) {
                                final String line = this.hc.textArr[this.hc.S_Couldnotlogin];
                                this.fontDrawString(g, line, this.width / 2, 180, 17);
                            }
                            else if (this.menuMisc3 == -5) {
                                final String line = this.hc.textArr[this.hc.S_Couldnotpostmessage];
                                this.fontDrawString(g, line, this.width / 2, 180, 17);
                            }
                            else if (this.menuSelIndex == 5) {
                                if (this.menuIntMisc > 1) {
                                    this.hc.fontSetBitmapFont(g, this.storyFont);
                                    final String line = this.hc.textArr[this.hc.S_Leaderboard];
                                    this.fontDrawString(g, line, this.width / 2, 150, 17);
                                }
                                this.hc.fontSetBitmapFont(g, this.storyFont1);
                                if (this.menuIntMisc == 2) {
                                    final String line = this.hc.textArr[this.hc.S_Postinghighscore];
                                    this.fontDrawString(g, line, this.width / 2, 180, 17);
                                }
                                else if (this.menuIntMisc == 3) {
                                    final String line1 = this.hc.textArr[this.hc.S_Yourleaderboardname];
                                    this.fontDrawString(g, line1, this.width / 2, 180, 17);
                                    final String line2 = this.hc.textArr[this.hc.S_Pleasetryagain];
                                    this.fontDrawString(g, line2, this.width / 2, 200, 17);
                                }
                                else if (this.menuIntMisc == 4) {
                                    final String line1 = this.hc.textArr[this.hc.S_Yourleaderboardnameisover];
                                    this.fontDrawString(g, line1, this.width / 2, 180, 17);
                                    final String line2 = this.hc.textArr[this.hc.S_Pleaseshortenit];
                                    this.fontDrawString(g, line2, this.width / 2, 200, 17);
                                }
                                else if (this.menuIntMisc == 5) {
                                    final String line = this.hc.textArr[this.hc.S_Scorepostcomplete];
                                    this.fontDrawString(g, line, this.width / 2, 180, 17);
                                }
                                else if (this.menuIntMisc == 6 || this.menuIntMisc == 10) {
                                    final String line1 = this.hc.textArr[this.hc.S_Networkconnectionerror];
                                    this.fontDrawString(g, line1, this.width / 2, 180, 17);
                                    final String line2 = this.hc.textArr[this.hc.S_Makesureinternetaccess];
                                    this.fontDrawString(g, line2, this.width / 2, 200, 17);
                                }
                                else if (this.menuIntMisc == 7) {
                                    final String line = this.hc.textArr[this.hc.S_Checkingifenteredname];
                                    this.fontDrawString(g, line, this.width / 2, 180, 17);
                                }
                                else if (this.menuIntMisc == 8) {
                                    final String line1 = this.hc.textArr[this.hc.S_Enterednameisalready];
                                    this.fontDrawString(g, line1, this.width / 2, 180, 17);
                                    final String line2 = this.hc.textArr[this.hc.S_Pleasetryadifferent];
                                    this.fontDrawString(g, line2, this.width / 2, 200, 17);
                                }
                                else if (this.menuIntMisc == 9) {
                                    final String line = this.hc.textArr[this.hc.S_Loading];
                                    this.fontDrawString(g, line, this.width / 2, 200, 17);
                                }
                                else if (this.menuIntMisc == 11) {
                                    final String line1 = this.hc.textArr[this.hc.S_Yournamehasinvalid];
                                    this.fontDrawString(g, line1, this.width / 2, 180, 17);
                                    final String line2 = this.hc.textArr[this.hc.S_Pleaseuseonly];
                                    this.fontDrawString(g, line2, this.width / 2, 200, 17);
                                }
                            }
                            // Both panels use negative menuSelIndex values, so none of the score
                            // rows above (which need 1 or more) are drawn with them.
                            if (this.menuSelIndex == -1) {
                                this.paintDialog(g, 20, 60, this.width - 40, this.height - 150, 255);
                                this.hc.MiniEndo.pl.paint(g);
                                g.setColor(16777215);
                                this.hc.drawButton(g, "1", this.touchArr[0].x, this.touchArr[0].y, this.touchArr[0].width);
                                this.hc.drawButton(g, "2", this.touchArr[1].x, this.touchArr[1].y, this.touchArr[1].width);
                                this.hc.drawButton(g, "3", this.touchArr[2].x, this.touchArr[2].y, this.touchArr[2].width);
                                this.hc.fontSetBitmapFont(g, this.moneyFont);
                                final String line1 = this.hc.textArr[this.hc.S_Welldoneyoungninja];
                                this.fontDrawString(g, line1, this.width / 2, 70, 17);
                                final String line2 = this.hc.textArr[this.hc.S_Itwillhelpyouon];
                                this.fontDrawString(g, line2, this.width / 2, 90, 17);
                            }
                            else if (this.menuSelIndex == -2) {
                                this.paintDialog(g, 20, 60, this.width - 40, this.height - 150, 255);
                                this.hc.MiniEndo.pl.paint(g);
                                this.hc.fontSetBitmapFont(g, this.moneyFont);
                                final String line = this.hc.textArr[this.hc.S_Youhavereceived];
                                this.fontDrawString(g, line, this.width / 2, 90, 17);
                                this.hc.paintchoice(g, this.width / 2, 110);
                                final String label = this.hc.textArr[this.hc.S_EndosStore];
                                this.hc.drawButton(g, label, this.touchArr[2].x - 3, this.touchArr[2].y, this.touchArr[2].width + 6);
                            }
                            this.paintAchievement(g);
                        }
                    }
                    else if (this.gameState == 16) {
                        // Only this state checks bossAnim for null. States 11, 12 and 25 use it
                        // without a check, so it must be set before entering them.
                        if (this.bossAnim != null && !this.gen.isAndroid) {
                            this.graphicsSetRotationAndScaling(g, this.bossAnim.startx, this.bossAnim.starty - 60, 0.0f, this.menuMisc, this.menuMisc);
                        }
                        this.level.paint(g);
                        this.paintAnimCharacters(g);
                        this.level.paintEnd(g);
                        if (this.menuSelIndex <= -3) {
                            this.menuAnim.pl.paint(g);
                        }
                        this.graphicsResetRotationAndScaling(g);
                        if (this.menuSelIndex <= -4 && this.menuSelIndex > -8) {
                            this.paintDialog(g, 0, 78);
                            // Anchor 24 is TOP|RIGHT and anchor 20 is TOP|LEFT, which pins the
                            // buttons to the two screen edges.
                            g.drawImage(this.buttonR, this.width - 2, this.touchArr[0].y, 24);
                            g.drawImage(this.buttonL, 5, this.touchArr[0].y, 20);
                        }
                        this.paintCheckPoint(g);
                    }
                    else if (this.gameState != 11 && this.gameState != 25) {
                        if (this.gameState == 27) {
                            if (!this.gen.isAndroid) {
                                this.graphicsSetRotationAndScaling(g, this.user.pl.x, this.user.pl.y, 0.0f, this.menuMisc, this.menuMisc);
                            }
                            this.level.paint(g);
                            this.paintAnimCharacters(g);
                            this.level.paintEnd(g);
                            this.graphicsResetRotationAndScaling(g);
                        }
                        else if (this.gameState == 12) {
                            // On non-Android, menuSelIndex -5 to -7 and -12 or below scale about
                            // the boss start position. Of these, -5 to -7 keep that transform
                            // through the boss paint, because the second transform below skips
                            // them.
                            if (!this.gen.isAndroid && ((this.menuSelIndex <= -5 && this.menuSelIndex >= -7) || this.menuSelIndex <= -12)) {
                                this.graphicsSetRotationAndScaling(g, this.bossAnim.startx, this.bossAnim.starty - 60, 0.0f, this.menuMisc, this.menuMisc);
                            }
                            this.level.paint(g);
                            if (this.menuSelIndex > -4) {
                                this.paintMagicIcons(g, 0);
                            }
                            if (this.menuAnim != null) {
                                this.menuAnim.pl.paint(g);
                            }
                            if (this.menuItems != null) {
                                this.menuItems.pl.paint(g);
                            }
                            if (this.user.show) {
                                this.user.pl.paint(g);
                            }
                            // menuSelIndex above -5, or -8 and below, scales about the boss's
                            // current position 30 pixels up. This replaces any transform set
                            // above.
                            if (this.menuSelIndex > -5 || this.menuSelIndex <= -8) {
                                this.graphicsSetRotationAndScaling(g, this.bossAnim.pl.x, this.bossAnim.pl.y - 30, 0.0f, this.menuMisc, this.menuMisc);
                            }
                            this.bossAnim.pl.paint(g);
                            this.graphicsResetRotationAndScaling(g);
                            this.pause.img.paint(g, this.pause.x, this.pause.y, this.pause.anc);
                            if (this.menuSelIndex <= -5 && this.menuSelIndex > -7) {
                                this.paintDialog(g, 0, 78);
                                g.drawImage(this.buttonR, this.width - 2, this.touchArr[0].y, 24);
                            }
                            // With -5, this box is drawn on top of the dialog drawn just above.
                            if (this.menuSelIndex == -4 || this.menuSelIndex == -5) {
                                final int starty = 80;
                                this.paintDialog(g, 2, starty, 220, 85, 16711680);
                                this.hc.fontSetBitmapFont(g, this.moneyFont);
                                final String line1 = this.hc.textArr[this.hc.S_BossHas];
                                this.fontDrawString(g, line1, 10, 85, 20);
                                final String line2 = this.hc.textArr[this.hc.S_StolenMagicPowers];
                                this.fontDrawString(g, line2, 10, 105, 20);
                                final String line3 = this.hc.textArr[this.hc.S_StolenDoubleJumpAbility];
                                this.fontDrawString(g, line3, 10, 125, 20);
                                final String line4 = this.hc.textArr[this.hc.S_DowngradedNinjaStartAngle];
                                this.fontDrawString(g, line4, 10, 145, 20);
                            }
                        }
                        else if (this.gameState != 19 && this.gameState != 20) {
                            if (this.gameState == 21) {
                                this.level.paint(g);
                                this.paintAnimCharacters(g);
                                this.level.paintEnd(g);
                            }
                            else if (this.gameState != 17 && this.gameState != 18 && this.gameState != 22 && this.gameState != 24) {
                                if (this.gameState == -9) {
                                    if (this.menuSelIndex == 0) {
                                        // XscreenOffset and YscreenOffset are used as x and y
                                        // scale factors about the origin, here and in the menu
                                        // scenes below.
                                        this.graphicsSetRotationAndScaling(g, 0.0f, 0.0f, 0.0f, this.XscreenOffset, this.YscreenOffset);
                                        g.drawImage(this.MenuImg, 0, 0, 20);
                                        this.graphicsResetRotationAndScaling(g);
                                        this.ember.pl.paint(g);
                                        this.introHair.pl.paint(g);
                                        this.introSkel.pl.paint(g);
                                        this.introWolf.pl.paint(g);
                                        this.introZombie.pl.paint(g);
                                        if (this.introSkel.pl.x > this.width / 2 - 50) {
                                            g.setColor(0);
                                            g.fillRect(0, 0, this.menuCounter, this.height);
                                            g.fillRect(this.width - this.menuCounter, 0, this.menuCounter, this.height);
                                            if (this.menuCounter < this.width) {
                                                // The bars widen by a tenth of the counter plus one
                                                // until the counter reaches width. The last step can
                                                // overshoot by up to that step.
                                                this.menuCounter += (short)(this.menuCounter / 10 + 1);
                                            }
                                        }
                                        // Once the counter passes half the width, the bars have
                                        // met and the screen is black, so the line of text appears
                                        // on black. Until then the four intro figures step 1 pixel
                                        // every other frame, with ember.speed acting as the frame
                                        // counter.
                                        if (this.menuCounter > this.width / 2) {
                                            this.hc.fontSetBitmapFont(g, this.storyFont);
                                            final String line = this.hc.textArr[this.hc.S_EEEEP];
                                            this.fontDrawString(g, line, this.width / 2, this.height / 2, 17);
                                        }
                                        else if (this.ember.speed % 2 == 0) {
                                            this.introHair.pl.x--;
                                            this.introSkel.pl.x++;
                                            this.introWolf.pl.x++;
                                            this.introZombie.pl.x--;
                                        }
                                        ++this.ember.speed;
                                    }
                                    else {
                                        this.graphicsSetRotationAndScaling(g, 0.0f, 0.0f, 0.0f, this.XscreenOffset, this.YscreenOffset);
                                        if (this.menuSelIndex == 1) {
                                            final float scale = (float)(1.5 * (this.dialogAnim.pl.x + this.dialogAnim.pl.getWidth(0)) / this.dialogAnim.pl.getWidth(0));
                                        }
                                        g.drawImage(this.MenuImg, 0, 0, 20);
                                        // Each layer is drawn at x 0 and again at x 240 in the
                                        // scaled space, so two copies sit side by side.
                                        g.drawImage(this.MenuImg, 240, 0, 20);
                                        g.drawImage(this.MenuImg3, 0, 60, 20);
                                        g.drawImage(this.MenuImg3, 240, 60, 20);
                                        this.menuAnim2.pl.paint(g, 0, 50, 0);
                                        this.menuAnim2.pl.paint(g, 240, 50, 0);
                                        g.drawImage(this.MenuImg2, 0, this.height - 55, 36);
                                        g.drawImage(this.MenuImg2, 240, this.height - 55, 36);
                                        g.drawImage(this.MenuImg2, 0, this.height, 36);
                                        g.drawImage(this.MenuImg2, 240, this.height, 36);
                                        this.menuAnim.pl.paint(g, 0, 10, 0);
                                        this.graphicsResetRotationAndScaling(g);
                                        this.dialogAnim.pl.paint(g);
                                        // The counter climbs by 5 per frame up to 655. Only past
                                        // 400 is the near-white (0xF5F5F5) cover drawn, with 655 -
                                        // menuCounter. It appears at 250 on the frame the counter
                                        // reaches 405 and drops to 0 at 655. After that neither
                                        // the counter nor the cover changes.
                                        if (this.menuSelIndex == 2 && this.menuCounter < 655) {
                                            this.menuCounter += 5;
                                            if (this.menuCounter > 400) {
                                                g.setColor(16119285);
                                                this.graphicsFillAlphaRect(g, 0, 0, this.width, this.height, 655 - this.menuCounter);
                                            }
                                        }
                                        if (this.dialogAnim.state == 0) {
                                            this.paintDialog(g, 0, 78);
                                        }
                                    }
                                    if (this.menuSelIndex == 0 || this.dialogAnim.state == 0) {
                                        g.drawImage(this.buttonR, this.touchArr[0].x, this.touchArr[0].y + this.touchArr[0].height / 2, 6);
                                    }
                                    if (this.menuSelIndex > 0) {
                                        g.drawImage(this.buttonL, 2, this.touchArr[0].y + this.touchArr[0].height / 2, 6);
                                    }
                                }
                                else if (this.gameState == -10) {
                                    this.hc.fontSetBitmapFont(g, this.storyFont1);
                                    final String line = this.hc.textArr[this.hc.S_Loading];
                                    this.fontDrawString(g, line, this.width - 10, this.height - 60, 40);
                                }
                                else if (this.gameState == -8) {
                                    // The zoom grows by 0.05 per frame up to 1, in about 20
                                    // frames, while rotating by menuCounter - 1. It is multiplied
                                    // into XscreenOffset and YscreenOffset.
                                    if (this.menuMisc < 1.0f && this.menuSelIndex == 0) {
                                        this.menuMisc += 0.05;
                                        this.graphicsSetRotationAndScaling(g, this.width / 2, this.height / 2, this.menuCounter - 1, this.menuMisc * this.XscreenOffset, this.menuMisc * this.YscreenOffset);
                                    }
                                    else if (this.menuSelIndex == 4) {
                                        final float menuMisc = this.menuMisc;
                                        if (menuMisc < 1.5f) {
                                            // Gob 3 is made fully opaque on every frame while the
                                            // scale climbs by 0.1 toward 1.5.
                                            this.menuAnim.pl.getGobs()[3].setAlphaLevel(255);
                                            this.menuMisc += 0.1;
                                        }
                                        this.graphicsSetRotationAndScaling(g, 0.0f, 0.0f, 0.0f, this.menuMisc * this.XscreenOffset, this.menuMisc * this.YscreenOffset);
                                    }
                                    else if (this.menuSelIndex == 5) {
                                        // The next x is x + x/2 + 5, so x grows by about half of
                                        // itself every frame. Starting from 0 and dropping
                                        // fractions it runs 5, 12, 23, 39, 63, 99, 153, 234, 356,
                                        // 539, 813, which passes 800 on the eleventh frame. From
                                        // then on menuMisc stays at -0.1, a negative scale factor
                                        // for the transform below.
                                        this.menuAnim.pl.x += this.menuAnim.pl.x / 2 + 5;
                                        // This must stay after the x update, because it adds half
                                        // of the already-advanced x. In the same frame the block
                                        // further down still takes 6 off startx.
                                        this.menuAnim.startx += this.menuAnim.pl.x / 2 + 20;
                                        if (this.menuAnim.pl.x > 800) {
                                            this.menuMisc = (float)-0.1;
                                        }
                                        this.graphicsSetRotationAndScaling(g, this.menuAnim.pl.x, 0.0f, 0.0f, this.menuMisc * this.XscreenOffset, this.menuMisc * this.YscreenOffset);
                                    }
                                    else {
                                        this.graphicsSetRotationAndScaling(g, 0.0f, 0.0f, 0.0f, this.XscreenOffset, this.YscreenOffset);
                                        if (this.menuSelIndex != 0) {
                                            // The gob index comes from menuSelIndex. Values other
                                            // than 0, 4 and 5 reach this line, so it must stay a
                                            // valid index, in practice 1 to 3.
                                            this.menuAnim.pl.getGobs()[this.menuSelIndex].setAlphaLevel(this.menuCounter);
                                        }
                                    }
                                    // The title is drawn under whichever transform the branch
                                    // above set.
                                    g.drawImage(this.menuTitle, 0, 0, 20);
                                    if (this.menuSelIndex == 4 || this.menuSelIndex == 5) {
                                        if (this.menuSelIndex == 5) {
                                            if (this.menuAnim.startx > -64) {
                                                this.menuAnim.startx -= 6;
                                            }
                                            if (this.menuAnim.starty > 0) {
                                                this.menuAnim.starty -= 5;
                                            }
                                        }
                                        else if (this.menuAnim.startx < 160) {
                                            this.menuAnim.startx += 10;
                                            this.menuAnim.starty += 5;
                                        }
                                        this.graphicsSetRotationAndScaling(g, this.menuAnim.startx + 70, this.menuAnim.starty, 0.0f, this.menuMisc, this.menuMisc);
                                        this.menuAnim.pl.getGobs()[3].paint(g, this.menuAnim.startx, this.menuAnim.starty, 0);
                                    }
                                    else if (this.menuSelIndex > 0 && this.menuSelIndex < 4) {
                                        // Gobs 1 to 3 are drawn without the transform.
                                        this.graphicsResetRotationAndScaling(g);
                                        this.menuAnim.pl.getGobs()[this.menuSelIndex].paint(g);
                                    }
                                    this.graphicsResetRotationAndScaling(g);
                                    if (this.menuSelIndex != 5) {
                                        // Anchor 10 is VCENTER|RIGHT.
                                        g.drawImage(this.buttonR, this.width - 10, this.height - 30, 10);
                                        g.drawImage(this.buttonL, 10, this.height - 30, 6);
                                    }
                                }
                                else if (this.gameState == -20) {
                                    // The fill uses whatever colour is current when this branch
                                    // starts.
                                    g.setClip(0, 0, this.width, this.height);
                                    g.fillRect(0, 0, this.width, this.height);
                                    g.setColor(16711680);
                                    g.drawString("DEBUG MODE - Select Level", this.width / 2, this.touchArr[2].y - 40, 17);
                                    g.drawString("OK", this.touchArr[2].x, this.touchArr[2].y, 20);
                                    final String levelText = String.valueOf(this.curLevel);
                                    g.drawString(levelText, this.width / 2, this.height / 2, 17);
                                    // Transforms 5 and 6 are Sprite.TRANS_ROT90 and TRANS_ROT270,
                                    // so each pair of arrows points in opposite directions.
                                    // Entries 0 and 1 are for level, 3 and 4 for difficulty, and 5
                                    // and 6 for checkpoint, so touchArr needs at least 7 entries.
                                    g.drawRegion(this.arrowDown, 0, 0, this.arrowDown.getWidth(), this.arrowDown.getHeight(), 5, this.touchArr[0].x, this.touchArr[0].y, 20);
                                    g.drawRegion(this.arrowDown, 0, 0, this.arrowDown.getWidth(), this.arrowDown.getHeight(), 6, this.touchArr[1].x, this.touchArr[1].y, 20);
                                    g.drawRegion(this.arrowDown, 0, 0, this.arrowDown.getWidth(), this.arrowDown.getHeight(), 5, this.touchArr[3].x, this.touchArr[3].y, 20);
                                    g.drawRegion(this.arrowDown, 0, 0, this.arrowDown.getWidth(), this.arrowDown.getHeight(), 6, this.touchArr[4].x, this.touchArr[4].y, 20);
                                    final String difficultyText = String.valueOf(this.diffString[this.difficulty]);
                                    g.drawString(difficultyText, this.width / 2, this.touchArr[4].y, 17);
                                    g.drawString("Difficulty", this.width / 2, this.touchArr[4].y - 20, 17);
                                    g.drawRegion(this.arrowDown, 0, 0, this.arrowDown.getWidth(), this.arrowDown.getHeight(), 5, this.touchArr[5].x, this.touchArr[5].y, 20);
                                    g.drawRegion(this.arrowDown, 0, 0, this.arrowDown.getWidth(), this.arrowDown.getHeight(), 6, this.touchArr[6].x, this.touchArr[6].y, 20);
                                    final String checkPointText = String.valueOf(this.userCheckPoint);
                                    g.drawString(checkPointText, this.width / 2, this.touchArr[6].y, 17);
                                    g.drawString("Checkpoint", this.width / 2, this.touchArr[6].y - 20, 17);
                                    this.paintAchievement(g);
                                }
                                else {
                                    this.paintGameView3(g);
                                }
                            }
                            else {
                                // States 17, 18, 22 and 24 share this reveal. menuCounter grows by
                                // about a fifth of itself each frame (0, 1, 2, 3, 4, 5, 7, 9, ...)
                                // until it passes width. On Android it jumps straight to width +
                                // 1, so the reveal finishes on the first frame.
                                if (this.menuSelIndex == 0) {
                                    if (this.menuCounter <= this.width) {
                                        this.menuCounter += (short)(this.menuCounter / 5 + 1);
                                    }
                                    if (this.gen.isAndroid) {
                                        this.menuCounter = (short)(this.width + 1);
                                    }
                                    // x is the part of the screen not yet revealed. Once the
                                    // counter passes width, x is clamped to 0 and menuSelIndex
                                    // moves on, which ends the reveal. The translate below
                                    // therefore adds 0 on that frame, so the undo that runs only
                                    // while menuSelIndex is 0 is not needed then.
                                    int x = this.width - this.menuCounter;
                                    if (x < 0) {
                                        x = 0;
                                        ++this.menuSelIndex;
                                    }
                                    if (!this.gen.isAndroid && (this.gameState == 18 || this.gameState == 24)) {
                                        g.translate(x / 4, 0);
                                    }
                                    // temp is the revealed fraction. For example, with width 480
                                    // and menuCounter 120, x is 360 and temp is 0.25. An exact 0
                                    // is replaced by 1.0E-4 so the transform never gets a zero
                                    // scale.
                                    float temp = this.width - x;
                                    temp /= this.width;
                                    if (temp == 0.0f) {
                                        temp = (float)1.0E-4;
                                    }
                                    // State 22 scales both axes about the screen centre, 17 scales
                                    // only x, and 18 and 24 scale only y from the top centre.
                                    // Android skips the transform but still runs the counter.
                                    if (!this.gen.isAndroid) {
                                        if (this.gameState == 22) {
                                            this.graphicsSetRotationAndScaling(g, this.width / 2, this.height / 2, 0.0f, temp, temp);
                                        }
                                        else if (this.gameState == 17) {
                                            this.graphicsSetRotationAndScaling(g, this.width / 2, this.height / 2, 0.0f, temp, 1.0f);
                                        }
                                        else {
                                            this.graphicsSetRotationAndScaling(g, this.width / 2, 0.0f, 0.0f, 1.0f, temp);
                                        }
                                    }
                                }
                                this.level.paint(g);
                                // During the slide this blacks out a strip 25 pixels tall starting
                                // at y 295.
                                if (!this.gen.isAndroid && this.menuSelIndex == 0 && (this.gameState == 18 || this.gameState == 24)) {
                                    g.setColor(0);
                                    g.fillRect(0, 295, this.width, 25);
                                }
                                if (this.gameState == 17 || this.gameState == 18 || this.gameState == 24) {
                                    this.paintAnimCharacters(g);
                                }
                                this.level.paintEnd(g);
                                this.graphicsResetRotationAndScaling(g);
                                if (this.menuSelIndex == 0) {
                                    // Translating by the negative of the current offset returns
                                    // the origin to (0, 0) after the slide's translate.
                                    g.translate(-g.getTranslateX(), -g.getTranslateY());
                                }
                                g.setColor(0);
                                this.graphicsFillAlphaRect(g, 0, 0, this.width, this.height, 100);
                                if (this.dialogAnim.state == 0) {
                                    this.paintDialog(g, 0, 78);
                                }
                                this.dialogAnim.pl.paint(g);
                                if (this.dialogAnim.state == 0) {
                                    g.drawImage(this.buttonR, this.touchArr[0].x, this.touchArr[0].y + this.touchArr[0].height / 2, 6);
                                }
                                g.drawImage(this.buttonL, 2, this.touchArr[0].y + this.touchArr[0].height / 2, 6);
                                // The fade-in of state 18 shares menuCounter with the reveal
                                // above, so both add to it on the same frame. If the reveal has
                                // already advanced menuSelIndex this frame, the fade is skipped.
                                // Otherwise it covers from 255 - menuCounter down to 0, and then
                                // menuSelIndex moves on.
                                if (this.menuSelIndex == 0 && this.gameState == 18) {
                                    if (this.menuCounter < 255) {
                                        this.menuCounter += 5;
                                    }
                                    else {
                                        ++this.menuSelIndex;
                                    }
                                    g.setColor(0);
                                    if (this.menuCounter < 255) {
                                        this.graphicsFillAlphaRect(g, 0, 0, this.width, this.height, 255 - this.menuCounter);
                                    }
                                    else {
                                        this.graphicsFillAlphaRect(g, 0, 0, this.width, this.height, 0);
                                    }
                                }
                            }
                        }
                        else {
                            this.level.paint(g);
                            this.paintAnimCharacters(g);
                            this.level.paintEnd(g);
                            this.pause.img.paint(g, this.pause.x, this.pause.y, this.pause.anc);
                            // The dialog box shows at dialog state 0 for -3 and below, and always
                            // for -9 and -10.
                            if ((this.dialogAnim.state == 0 && this.menuSelIndex <= -3) || this.menuSelIndex == -9 || this.menuSelIndex == -10) {
                                this.paintDialog(g, 0, 78);
                            }
                            if (this.dialogAnim.state <= 2) {
                                this.dialogAnim.pl.paint(g);
                            }
                            if (this.dialogAnim.state > 2 || this.dialogAnim.state == 0) {
                                this.menuAnim2.pl.paint(g, this.dialogAnim.pl.x, this.dialogAnim.pl.y, this.dialogAnim.pl.transformation);
                            }
                            this.menuAnim.pl.paint(g);
                            if (this.dialogAnim.state == 0) {
                                g.drawImage(this.buttonR, this.touchArr[0].x, this.touchArr[0].y + this.touchArr[0].height / 2, 6);
                            }
                            // The left button exists only in state 19.
                            if (this.gameState == 19 && this.menuSelIndex <= -3) {
                                g.drawImage(this.buttonL, this.touchArr[2].x + 5, this.touchArr[2].y + this.touchArr[2].height / 2, 6);
                            }
                        }
                    }
                    else {
                        if (!this.gen.isAndroid) {
                            this.graphicsSetRotationAndScaling(g, this.bossAnim.startx, this.bossAnim.starty - 60, 0.0f, this.menuMisc, this.menuMisc);
                        }
                        this.level.paint(g);
                        this.paintAnimCharacters(g);
                        this.bossAnim.pl.paint(g);
                        // State 11 leaves out the level's foreground layer, and the boss is drawn
                        // over the characters.
                        if (this.gameState == 25) {
                            this.level.paintEnd(g);
                        }
                        this.graphicsResetRotationAndScaling(g);
                        this.pause.img.paint(g, this.pause.x, this.pause.y, this.pause.anc);
                        // The dialog waits until the zoom factor reaches 2.
                        if (this.menuSelIndex <= -1 && this.menuMisc >= 2.0f) {
                            this.paintDialog(g, 0, 78);
                            g.drawImage(this.buttonR, this.touchArr[0].x, this.touchArr[0].y + this.touchArr[0].height / 2, 6);
                            g.drawImage(this.buttonL, this.touchArr[2].x + 5, this.touchArr[2].y + this.touchArr[2].height / 2, 6);
                        }
                    }
                }
            }
        }
    }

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
				fontDrawString(g, hc.textArr[hc.S_GetCredits], width/2, 70, Graphics.TOP | Graphics.HCENTER );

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
					fontDrawString(g, String.valueOf( hc.creditAwarded ) + " " + hc.textArr[hc.S_NewCreditsAwarded], width/2, height/2, Graphics.TOP | Graphics.HCENTER );
				}
				else
				{
					fontDrawString(g, hc.textArr[hc.S_NoCreditsyet], width/2, height/2 - 60, Graphics.TOP | Graphics.HCENTER );
					fontDrawString(g, hc.textArr[hc.S_Allofferrequirementscompleted], width/2, height/2 - 30, Graphics.TOP | Graphics.HCENTER );
					fontDrawString(g, hc.textArr[hc.S_Tryadifferentoffer], width/2, height/2, Graphics.TOP | Graphics.HCENTER );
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
					fontDrawString(g, hc.textArr[hc.S_TaptoStart], width / 2, height - 20, Graphics.TOP | Graphics.HCENTER );
				}
				
				// Blinking credit reward notice.
				if( hc.creditAwarded > 0 && menuCounter % 1000 < 500 )
				{
					fontDrawString(g, String.valueOf( hc.creditAwarded ) + " " + hc.textArr[hc.S_NewCreditsAwarded], width/2, height/2, Graphics.TOP | Graphics.HCENTER );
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
							fontDrawString(g, hc.textArr[hc.S_Achievements], width + menuIndex2*2 - 35, 1, Graphics.TOP | Graphics.RIGHT );
						else
							fontDrawString(g, hc.textArr[hc.S_Achievements], width + menuIndex2*2 - 20, 1, Graphics.TOP | Graphics.RIGHT );
					}
				}
				
				
				g.drawImage(facebookImg, touchArr[8].x + 13 + menuIndex2, touchArr[8].y, Graphics.TOP | Graphics.LEFT );
				if( osVersion >= 4.0 && sfx.zapExists() )
					g.drawImage(heyZapImg, width + menuIndex2*2, 203, Graphics.BOTTOM | Graphics.RIGHT );
					
				
				// -1 hides the pad notice. A value of 1 selects S_Ready, anything else S_Searching.
				if( padConnected > -1 )
				{
					g.drawImage(joypadImg, width - 25 + menuIndex2*2, 80, Graphics.TOP | Graphics.RIGHT );
					if( sfx.isChinese() )
						g.setColor(0x00FF00);
					fontDrawString(g, hc.textArr[hc.S_Joypad], width + menuIndex2*2 - 35, 72, Graphics.TOP | Graphics.RIGHT );
					if( padConnected == 1 )
						fontDrawString(g, hc.textArr[hc.S_Ready], width + menuIndex2*2 - 35, 130, Graphics.TOP | Graphics.RIGHT );
					else
						fontDrawString(g, hc.textArr[hc.S_Searching], width + menuIndex2*2 - 25, 130, Graphics.TOP | Graphics.RIGHT );
				}


				if( menuMisc3 == -1 )
				{
					hc.fontSetBitmapFont(g,storyFont2);
					paintDialog( g, height - 60, 60 );
					fontDrawString(g, hc.textArr[hc.S_LoadingTopTenScores], width / 2, height - 32, Graphics.BOTTOM | Graphics.HCENTER );
					hc.fontSetBitmapFont(g,storyFont1);
					fontDrawString(g, hc.textArr[hc.S_Cancel], 5, height - 5, Graphics.BOTTOM | Graphics.LEFT );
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
						fontDrawString(g, hc.textArr[hc.S_OnSaleLimitedTime], width/2, 5, Graphics.TOP | Graphics.HCENTER );
						for( int i = 0; i < 2; i++ )
						{
							// The two sale rows sit at y 21 and 50, with their text 8 px lower.
							startY = i*29 + 21;
							startX = 40;
							hc.paintStoreImages(g, startX, startY, i);
							startY += 8;
							hc.fontSetBitmapFont(g,moneyFont);
							if( i == 0 )
								fontDrawString(g, store[i].name + " " + store[i].name2 + " - " + sfx.salePercent0 + "% " + hc.textArr[hc.S_OFF], startXDescrip, startY, Graphics.TOP | Graphics.LEFT );
							else
								fontDrawString(g, store[i].name + " " + store[i].name2 + " - " + sfx.salePercent1 + "% " + hc.textArr[hc.S_OFF], startXDescrip, startY, Graphics.TOP | Graphics.LEFT );
						}
						startXDescrip = width - 140;
						if( menuCounter > 1 )
							hc.drawButton(g, hc.textArr[hc.S_EndosStore], startXDescrip, 26, 120);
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
							fontDrawString(g, hc.textArr[hc.S_ContainsItems], 55, heightY + 60, Graphics.BOTTOM | Graphics.LEFT );
							fontDrawString(g, hc.textArr[hc.S_HPRestoresHealth], 55, heightY + 105, Graphics.BOTTOM | Graphics.LEFT );
							fontDrawString(g, hc.textArr[hc.S_MPActivatesMagic], 55, heightY + 150, Graphics.BOTTOM | Graphics.LEFT );
						}
						else
						{
							fontDrawString(g, hc.textArr[hc.S_ContainsItems], 55, heightY, Graphics.BOTTOM | Graphics.LEFT );
							fontDrawString(g, hc.textArr[hc.S_HPRestoresHealth], 55, heightY + 45, Graphics.BOTTOM | Graphics.LEFT );
							fontDrawString(g, hc.textArr[hc.S_MPActivatesMagic], 55, heightY + 90, Graphics.BOTTOM | Graphics.LEFT );
							fontDrawString(g, hc.textArr[hc.S_CoinsBuyUpgrades], 55, heightY + 135, Graphics.BOTTOM | Graphics.LEFT );
							fontDrawString(g, hc.textArr[hc.S_20NinjaStars], 55, heightY + 180, Graphics.BOTTOM | Graphics.LEFT );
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
							textwrap.wrapText( hc.textArr[hc.S_SummaryYourMAGIC], textWidth );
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
								text = hc.textArr[hc.S_BoxSkeletonsenemies];
								animset.getGobs()[0].paint(g, quickTipsX, startY, 0);
								animset.getGobs()[0].paint(g, quickTipsX, fontheight*4 + 125, 0);
							}
							else if( curLevel == 5 )
							{
								text = hc.textArr[hc.S_HINTBuydoublejump];
								animset.getGobs()[0].paint(g, quickTipsX, fontheight*2 + 125, 0);
							}
							else if( curLevel == 7 && difficulty > 0 )
							{
								text = hc.textArr[hc.S_LevelTipIfMarkgoesabove];
							}
							else if( curLevel == 6 )
							{
								text = hc.textArr[hc.S_TapJumptwicequicklyto];
								if( sfx.isEnglish() )
									animset.getGobs()[0].paint(g, quickTipsX, fontheight*4 + 125, 0);
								else
									animset.getGobs()[0].paint(g, quickTipsX, fontheight*3 + 125, 0);
							}
							else
							{
								text = hc.textArr[hc.S_TogetFREECREDITScheck];
							}
							
							// Level 4 uses the default tip, followed by a blank line and a second
							// tip. Level 7 gets its own tip only above difficulty 0.
							if( curLevel == 4 )
							{
								textwrap.wrapText( text + "\n\n" + hc.textArr[hc.S_Differentmagicpowers], textWidth );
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
					fontDrawString(g, hc.textArr[hc.S_Loading], width - 10, height - 60, Graphics.BOTTOM | Graphics.RIGHT );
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
						fontDrawString(g, hc.textArr[hc.S_SelectDifficulty], width / 2, touchArr[0].y - 20, Graphics.TOP | Graphics.HCENTER );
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
						
						fontDrawString(g, hc.textArr[hc.S_Unlockables], width / 2, headerY, Graphics.TOP | Graphics.HCENTER );
						
						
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
							fontDrawString(g, String.valueOf( hc.creditAwarded ) + " " + hc.textArr[hc.S_NewCreditsAwarded], width/2, 5, Graphics.TOP | Graphics.HCENTER );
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
							
							fontDrawString(g, hc.textArr[hc.S_Slot] + " " + ( i + 1 ), touchArr[i].x + 30, touchArr[i].y - yOffset, Graphics.BOTTOM | Graphics.LEFT );
							g.drawImage(MenuMisc, touchArr[i].x, touchArr[i].y, Graphics.TOP | Graphics.LEFT );
							hc.fontSetBitmapFont(g,moneyFont);
							
							if( loadedLevels[i] == 0 )
								fontDrawString(g, hc.textArr[hc.S_NewGame], touchArr[i].x + touchArr[i].width/2, touchArr[i].y + touchArr[i].height/2, Graphics.TOP | Graphics.HCENTER );
							else {
								fontDrawString(g, hc.textArr[hc.S_StartGame], touchArr[i].x + touchArr[i].width/2, touchArr[i].y + touchArr[i].height/2, Graphics.TOP | Graphics.HCENTER );
								hc.fontSetBitmapFont(g,storyFont1);
								// loadedDiffs entries index diffString, so they must be 0-2. A
								// loadedLevels value of 0 marks an empty slot.
								fontDrawString(g, hc.textArr[hc.S_LevelNoDots] + " " + loadedLevels[i] + "-" + diffString[loadedDiffs[i]], touchArr[i].x + touchArr[i].width/2, touchArr[i].y + touchArr[i].height + 10, Graphics.TOP | Graphics.HCENTER );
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
						fontDrawString(g, hc.textArr[hc.S_Selectagametdelete], width/2, 53, Graphics.TOP | Graphics.HCENTER );
					}
					else if( menuSelIndex == -3 )
					{
						g.setColor(0xFF0000);
						graphicsFillAlphaRect(g, 0, 0, width, height/2 + 55, 100);
						g.setColor(0xFF);
						graphicsFillAlphaRect(g, 0, height/2 + 57, width, 20, 120);
						hc.fontSetBitmapFont(g,storyFont1);
						// menuIndex is cast to byte to show the slot number.
						fontDrawString(g, hc.textArr[hc.S_Areyousureyouwant] + " " + (byte)menuIndex + "?", width/2, height/2 + 60, Graphics.TOP | Graphics.HCENTER );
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
					String version = " " + hc.textArr[hc.S_Version] + " " + mVersion;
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
					fontDrawString(g, hc.textArr[hc.S_ControlPad], startx, starty, Graphics.TOP | Graphics.LEFT );
				
				// Texts are wrapped only on the first frame.
				if( menuIndex == 0 )
				{
					hc.fontSetBitmapFont(g,storyFont1);
					System.out.println( hc.textArr[hc.S_WalkingMode] );
					wrapArr[0].wrapText( hc.textArr[hc.S_WalkingMode], width - 10 - pad.getWidth(0) );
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
					fontDrawString(g, hc.textArr[hc.S_Buttons], startx, starty, Graphics.TOP | Graphics.LEFT );
				}
				starty += fontGetHeight();
				
				hc.fontSetBitmapFont(g,storyFont1);
				if( starty + jumpBtn.img.getHeight(0) > mainClipStartY )
				{
					jumpBtn.img.paint(g, startx, starty, jumpBtn.anc);
					fontDrawString(g, hc.textArr[hc.S_JumpPresstwicefordoublejump], jumpBtn.img.getWidth(0) + startx + 20 , starty + 10, Graphics.TOP | Graphics.LEFT );
				}
				
				starty += jumpBtn.img.getHeight(0) + 10;
				
				if( starty + jumpBtn.img.getHeight(0) > mainClipStartY )
				{
					swordBtn.img.paint(g, startx, starty, swordBtn.anc);
					fontDrawString(g, hc.textArr[hc.S_AttackPress3timesfor], jumpBtn.img.getWidth(0) + startx + 20 , starty + 10, Graphics.TOP | Graphics.LEFT );
				}
				
				starty += jumpBtn.img.getHeight(0) + 10;
				if( starty + jumpBtn.img.getHeight(0) > mainClipStartY && starty < clipEndY )
				{
					// The text follows the six icons, which are spaced icon width + 5. It starts
					// at 15 + 6*width + 60.
					fontDrawString(g, hc.textArr[hc.S_MagicbytypeDetailsbelow], startx + magicListMps[0].img.getWidth(0)*6 + 60 , starty + 10, Graphics.TOP | Graphics.LEFT );
					for(int i = 0; i < 6; ++i)
						magicListMps[i].img3.paint(g, startx + ( magicListMps[0].img.getWidth(0) + 5 )*i, starty, 0 );
				}
				
				starty += jumpBtn.img.getHeight(0) + 20;
				if( starty + jumpBtn.img.getHeight(0) > mainClipStartY && starty < clipEndY )
				{
					hc.fontSetBitmapFont(g,storyFont2);
					fontDrawString(g, hc.textArr[hc.S_Magic], startx, starty, Graphics.TOP | Graphics.LEFT );
				}
				
				starty += fontGetHeight();
				hc.fontSetBitmapFont(g,storyFont1);
				if( menuIndex == 0 )
					wrapArr[1].wrapText( hc.textArr[hc.S_Youcanselectyourmagictype], width - startx - 10 );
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
					fontDrawString(g, hc.textArr[hc.S_NinjaStarsandTriStars], startx, starty, Graphics.TOP | Graphics.LEFT  );
				}
				starty += fontGetHeight();
				
				hc.fontSetBitmapFont(g,storyFont1);
				wrapArr[3].wrapText( hc.textArr[hc.S_YoucanswitchbetweenNinjaStars], width - imgWidth - 10 );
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
					fontDrawString(g, hc.textArr[hc.S_MagicBoxandPowerUps], startx, starty, Graphics.TOP | Graphics.LEFT  );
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
					wrapArr[4].wrapText( hc.textArr[hc.S_MagicBoxOpenthebox], width - imgWidth - 10 );
				if( starty + wrapArr[4].getHeight() > mainClipStartY && starty < clipEndY )
					wrapArr[4].paint(g, imgWidth, starty, Graphics.BOTTOM | Graphics.LEFT  );
				starty += wrapArr[4].getHeight();
				if( menuIndex == 0 )
					wrapArr[5].wrapText( hc.textArr[hc.S_NinjaStarsCollect20ninjastars], width - imgWidth - 10 );
				if( starty + wrapArr[5].getHeight() > mainClipStartY && starty < clipEndY )
					wrapArr[5].paint(g, imgWidth, starty, Graphics.TOP | Graphics.LEFT  );
				
				starty += 40;
				if( menuIndex == 0 )
					wrapArr[6].wrapText( hc.textArr[hc.S_MagicMoneyCollectmoney], width - imgWidth - 10 );
				if( starty + wrapArr[5].getHeight() > mainClipStartY && starty < clipEndY )
					wrapArr[6].paint(g, imgWidth, starty, Graphics.TOP | Graphics.LEFT  );

				
				starty += yHeight;
				if( menuIndex == 0 )
					wrapArr[7].wrapText( hc.textArr[hc.S_HealthPointsHPEachhitfrom], width - imgWidth - 10 );
				if( starty + wrapArr[7].getHeight() > mainClipStartY && starty < clipEndY )
					wrapArr[7].paint(g, imgWidth, starty, Graphics.TOP | Graphics.LEFT  );
				
				starty += yHeight;
				if( menuIndex == 0 )
					wrapArr[8].wrapText( hc.textArr[hc.S_MagicPointsMPEachtime], width - imgWidth - 10 );
				if( starty + wrapArr[8].getHeight() > mainClipStartY && starty < clipEndY )
					wrapArr[8].paint(g, imgWidth, starty, Graphics.TOP | Graphics.LEFT  );

				
				starty += 63;
				imgWidth = 200;
				if( menuIndex == 0 )
					wrapArr[9].wrapText( hc.textArr[hc.S_5Timesofeachitem], width - imgWidth - 10 );
				if( starty < clipEndY )
				{
					wrapArr[9].paint(g, imgWidth, starty, Graphics.TOP | Graphics.LEFT  );
				}

				starty += fontGetHeight()*2;
				hc.fontSetBitmapFont(g,storyFont2);
				if( starty < clipEndY )
					fontDrawString(g, hc.textArr[hc.S_Enemies], startx, starty, Graphics.TOP | Graphics.LEFT );
				starty += fontGetHeight();
				
				hc.fontSetBitmapFont(g,storyFont1);
				if( menuIndex == 0 )
				{
					wrapArr[10].wrapText( hc.textArr[hc.S_Mostenemiescanbekilled], width - startx - 10 );
					wrapArr[11].wrapText( hc.textArr[hc.S_TheBoxSkeletonis], width - imgWidth - 10 );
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
					fontDrawString(g, hc.textArr[hc.S_Youareabouttoexitthe], width / 2, height/2, Graphics.TOP | Graphics.HCENTER );
					// menuIndex selects the website, so it must be 0-5.
					fontDrawString(g, hc.textArr[hc.S_thebrowserto] + " " + websites[menuIndex], width / 2, height/2 + 20, Graphics.TOP | Graphics.HCENTER );
					fontDrawString(g, hc.textArr[hc.S_Areyousure], width / 2, height/2 + 40, Graphics.TOP | Graphics.HCENTER );
					
					
					g.drawImage(buttonR, touchArr[1].x, touchArr[1].y + touchArr[1].height/2, Graphics.VCENTER | Graphics.LEFT );
				}
				else
				{
					hc.fontSetBitmapFont(g,storyFont1);
						
					if( sfx.isChinese() )
						fontDrawString(g, hc.textArr[hc.S_Taponeofthelinksabovetoopen] + hc.textArr[hc.S_theminyourbrowser], width / 2, height - 5, Graphics.BOTTOM | Graphics.HCENTER );
					else
					{
						fontDrawString(g, hc.textArr[hc.S_Taponeofthelinksabovetoopen], width / 2, height - 20, Graphics.BOTTOM | Graphics.HCENTER );
						fontDrawString(g, hc.textArr[hc.S_theminyourbrowser], width / 2, height, Graphics.BOTTOM | Graphics.HCENTER );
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

   /**
    * Paints the load screen: scaled background animation, characters, car, and the skeleton intro
    * while its state is -2.
    */
   void paintLoadGameBackground(Graphics g) {


      // The reset must follow the background so the characters are drawn unscaled.
      graphicsSetRotationAndScaling(g, 0, 0, 0, XscreenOffset, YscreenOffset);
      if(menuAnim2!=null) menuAnim2.pl.paint(g);
      graphicsResetRotationAndScaling(g);


      paintAnimCharacters(g);

      userCar.pl.paint(g);

      
      if (introSkel.state == -2) {
         // Each frame the skeleton grows by 0.2 scale and its rotation drops by 40; once menuMisc
         // reaches 12 it is no longer painted, which from a scale of 1 takes 55 frames.
         if (menuMisc < 12) {
            menuMisc += 0.2;
            introSkel.speed -= 40;

            //Spin the skeleton while scaling it up.
            graphicsSetRotationAndScaling(g, introSkel.pl.x, introSkel.pl.y - 35, introSkel.speed, menuMisc, menuMisc);
            introSkel.pl.paint(g);
            graphicsResetRotationAndScaling(g);
         }
      }
   }
   
   /** Paints the About text. Pass the texts which you want this function to draw.
    * @param g
    * @param font
    * @param text
    * @param starty
    * @param Sheight
    * @return */
   int paintAboutString(Graphics g, Gob font[], String text, int starty, int Sheight) {
      hc.fontSetBitmapFont(g, font);

      // Lines outside the open range 0 to height are skipped, but starty still advances so calls
      // can be chained for a scrolling column. Example: starty -10 with Sheight 20 draws nothing
      // and returns 10.
      if (starty > 0 && starty < height) {
         fontDrawString(g, text, width/2, starty, 1|16);
      }
      starty += Sheight;
      return starty;
   }

/**
 * The selected icon uses img, others img2; icons start at magicBoxOffset + 242 and step by
 * magicBoxSize, so offset 0 and size 30 put icon 2 at x 302.
 */
void paintMagicIcons(Graphics g, int y) {

   for (int i = 0; i < screenMps.size(); i++) {
      ImgObject imgObj = (ImgObject) screenMps.get(i);
      if (magicSelIdx == i) {
         imgObj.img.paint(g, magicBoxOffset + 239 + i * magicBoxSize + 3, y, imgObj.anc);
         // Keeps magicBtn showing the selected magic's img3.
         if(magicBtn.img3!=imgObj.img3) magicBtn.img3 = imgObj.img3;

      } else {
         imgObj.img2.paint(g, magicBoxOffset + 239 + i * magicBoxSize + 3, y, imgObj.anc);
      }
   }
}

/**
 * Same as above, but the row starts at x + 3 instead of a fixed position.
 */
void paintMagicIcons(Graphics g, int y, int x) {
   for (int i = 0; i < screenMps.size(); i++) {
      ImgObject imgObj = (ImgObject) screenMps.get(i);
      if (magicSelIdx == i) {
         imgObj.img.paint(g, i * magicBoxSize + x + 3, y, imgObj.anc);
         if(magicBtn.img3!=imgObj.img3) magicBtn.img3 = imgObj.img3;
      } else {
         imgObj.img2.paint(g,  i * magicBoxSize + x + 3, y, imgObj.anc);
      }
   }
}   

   /** Marks a checkpoint and saves the game. */
   public void setCheckPoint() {
      checkPointDeaths = 0;
      playSfx(6);
      checkPointCounter = 2000;
      saveGame(selSaveSlotIdx);
   }

   /**
    * Paints the store: 20 item slots in two rows that scroll sideways by hc.pointerDragdx, a text
    * panel from hc.endDragY down, and, by gameState, the browse view (7), the purchase dialog (8)
    * or the dimmed view (10).
    */
   void paintStore(Graphics g) {

      fontSetSystemFont(0);
      short coinsgap = 23;


      short credityDiv = 47;
      short coinxDiv = 5;
      byte cointYtext = 3;
      /** Vertical offset of the second text line in a slot */
      short fontYoffset = 18;

      short slotGap = 5;
      int slotWidth = slotButton.getWidth() + slotGap;
      short Ygap = 100;
      hc.startDragY = 55;
      // START of SLOT#2
      short Ydrag2 = (short)(hc.startDragY + Ygap);
      // Chinese text needs a taller second line; its coin text shift also differs between Android
      // and other platforms.
      if (sfx.isChinese()) {
         fontYoffset = 22;
         if (gen.isAndroid) {
            cointYtext = 6;
         } else {
            cointYtext = 0;
         }
      }
      hc.endDragY = 252;

      
      
      

      graphicsSetRotationAndScaling(g, 0, 0, 0, XscreenOffset, YscreenOffset);
      g.drawImage(shopBG, 0, 0, 20);
      graphicsResetRotationAndScaling(g);

      // Anchor 36 is BOTTOM|LEFT, so the icons end at y 23 and 47.
      g.drawImage(dollar, coinxDiv, coinsgap, 36);
      g.drawImage(creditCard, coinxDiv, credityDiv, 36);

      fontSetBitmapFont(moneyLargeFont);
      fontDrawString(g, strUserCash, 30, coinsgap-cointYtext, 36);
      // credityDiv changes only after the credit icon is drawn, so on Chinese Android just the
      // number moves up to 41.
      if(sfx.isChinese() && gen.isAndroid) {
         credityDiv = 41;
      }
      fontDrawString(g, String.valueOf(totalCredit), 45, credityDiv, 36);
      fontSetBitmapFont(null);
      
      // The add-credits button is hidden while the purchase dialog is open.
      if (gameState!= 8) {
         g.drawImage(hc.addCredits, width-5, 5, 24);
      }
      g.drawImage(StoreLogo, width /2, 2, 17);
      g.drawImage(storeUpgrade, width /2, 38, 17);
      
      hc.fontSetBitmapFont(g, whiteFont);

      for (int i = 0; i < 20; i++) {
         // Slot i sits in column i/2, even indices on the top row and odd on the bottom; i = 5
         // with no drag lands at x 235, y 155.
         int x = i/2 * 115 + slotGap + hc.pointerDragdx;
         int y = i % 2 == 0 ? hc.startDragY : Ydrag2;
         // Slots fully off screen are skipped; the left test uses slotWidth so a partly visible
         // slot still draws.
         if (x > width || x < -slotWidth)
            continue;


         
         int X = x + 55;
         g.drawImage(slotButton, x, y, 20);

         //Draw sale overlay
         if (i < 2 && !store[i].purchased) {
            g.setColor(0xff0000);
            graphicsFillAlphaRect(g, x + 2, y + 2, slotButton.getWidth() - 4,
                  slotButton.getHeight() - 4, 70);

            hc.fontSetBitmapFont(g, storyFont);
            
            // Non-Android Chinese uses moneyFont for the percentage, then clears it again.
            if (sfx.isChinese() && !gen.isAndroid) {
               fontSetBitmapFont(moneyFont);
            }
            
            if (i == 0) {
               fontDrawString(g, sfx.salePercent0 + "% ",
                     X + 7, y + 68, 17);
            } else {
               fontDrawString(g, sfx.salePercent1 + "% ",
                     X + 7, y + 68, 17);
            }
            
            if (sfx.isChinese() && !gen.isAndroid) {
               fontSetBitmapFont(null);
            }
            
            fontDrawString(g, hc.textArr[hc.S_SALE], X + 7,
                  y + 83, 17);
         }
         hc.fontSetBitmapFont(g, whiteFont);
         fontDrawString(g, store[i].name, X, y + 4, 17);
         // && binds tighter than ||, so the star speed item always shows a level; -128 in level or
         // magicListIndex means no level. Owned items show their level, others the level they
         // would reach.
         if (store[i].level != -128 && store[i].magicListIndex != -128 || i == sfx.S_NinjaStarSpeed) {
            if (store[i].purchased)
               fontDrawString(g, store[i].name2 + " "
                     + hc.textArr[hc.S_Level] + " " + store[i].level, X, y
                     + fontYoffset, 17);
            else
               fontDrawString(g, store[i].name2 + " "
                     + hc.textArr[hc.S_Level] + " "
                     + (store[i].level + 1), X, y + fontYoffset, 17);
         } else if(i == sfx.S_NinjaStarAngle){
            fontDrawString(g, store[i].name2 + " - "
                  + hc.textArr[hc.S_Level] + " " + store[i].level, X, y
                  + fontYoffset, 17);
         } else {
            fontDrawString(g, store[i].name2, X, y + fontYoffset, 17);
         }

         
         // Locked slots show locks instead of a price; slots 0 and 1 get two.
         if(hc.lockStoreItems() && hc.isLockedItems(i))
         {
            if(i<2)
            {
               g.drawImage(hc.smallLock, X-40, y+70, 17);
               g.drawImage(hc.smallLock, X+40, y+70, 17);
            }
            else g.drawImage(hc.smallLock, X, y+70, 17);
         }
         else if (store[i].purchased) {
            hc.fontSetBitmapFont(g, moneyFont);
            fontDrawString(g, hc.textArr[hc.S_SOLD], X, y + 75, 17);
         } else if (getCostofItem(i) == 0) {
            g.setColor(0xff0000);
            graphicsFillAlphaRect(g, x + 2, y + 2, slotButton.getWidth() - 4,
                  slotButton.getHeight() - 4, 70);

            hc.fontSetBitmapFont(g, storyFont);
            fontDrawString(g, hc.textArr[hc.S_FREE], X, y
                  + 65, 17);
            hc.fontSetBitmapFont(g, moneyFont);
            if (menuSelIndex == i)
               fontDrawString(g, hc.textArr[hc.S_TouchBuy], X, y
                     + 82, 17);
            else
               fontDrawString(g, hc.textArr[hc.S_TouchtoSelect], X, y
                     + 82, 17);
         } else {
            byte moneyYOffset = 60;
            if(sfx.isChinese()) moneyYOffset = 54;
            // The money price shows only for curType 0; the credit price below is drawn for every
            // unowned, unlocked, non-free slot at half the cost, so a cost of 300 shows 150.
            if (store[i].curType == 0) {
               // Draw money icon
               g.drawImage(dollar, X+50, y+70, 24);
               fontSetBitmapFont(moneyFont);
               fontDrawString(g, String.valueOf(getCostofItem(i)), X+40,
                     y + moneyYOffset, 17);
               if(sfx.isChinese() && gen.isAndroid) {
                  fontSetBitmapFont(null);
               }

               // Offer
               if (i > 1 && (!sfx.isChinese() || gen.isAndroid)) {
                  fontDrawString(g, hc.textArr[hc.S_OR], X + 7,
                        y + 75, 17);
               }
            }
            {
               // Draw credit icon
               fontSetBitmapFont(moneyFont);
               g.drawImage(creditCard, X-15, y+70, 24);

               // moneyYOffset is shared, so in English the credit number sits 3 pixels above the
               // money number.
               if (sfx.isEnglish()) moneyYOffset-=3;
               fontDrawString(g, String.valueOf(getCostofItem(i) / 2), X-34,
                  y + moneyYOffset, 17);
               fontSetBitmapFont(null);
            }
         }
         hc.paintStoreImages(g, X, y + 37, i);
      }
      // Color 255 is pure blue; the panel covers endDragY to the screen bottom.
      g.setColor(255);
      graphicsFillAlphaRect(g, 0, hc.endDragY, width,height - hc.endDragY, 80);

      g.setColor(0x000000);

      g.drawRect(0, hc.endDragY, width - 1, height - hc.endDragY - 1);

      

      if (gameState == 7) {
         // Only a plain tap, not a drag, inside the slot band picks a slot.
         if (!hc.dragMode && !fingerDragging && pressedY > hc.startDragY
               && pressedY < hc.endDragY) {
            short offset3 = 3;
            // Column comes from the drag-adjusted x, row from whether the tap is above the bottom
            // of the top slot. Example: slotWidth 115, no drag, tap at x 240 on the bottom row
            // gives (240+3)/115 = 2, index 5.
            short tempIndex = (short)((pressedX - hc.pointerDragdx + offset3) / slotWidth);
            if (pressedY < hc.startDragY + slotButton.getHeight())
               tempIndex = (short)(tempIndex * 2);
            else
               tempIndex = (short)(tempIndex * 2 + 1);

            if (tempIndex < 20) {
               menuSelIndex = tempIndex;
               sfx.removeAd(0);
            }
         }

         //Back button
         g.drawImage(StoreBack, touchArr[0].x + touchArr[0].width/2, touchArr[0].y, 17);

         if (menuSelIndex > -1) {
            hc.fontSetBitmapFont(g, moneyFont);
            // The description is rewrapped only when the selection changes; menuMisc3 holds the
            // last wrapped index, so the sound also plays once per change.
            if (menuSelIndex != menuMisc3) {
               menuMisc3 = menuSelIndex;
               playSfx(43, true);
               textwrap.reset();
               //if the user tries to check the locked upgrade description, show a special description.
               if(hc.lockStoreItems() && hc.isLockedItems(menuSelIndex))
               {
                  textwrap.wrapText(hc.textArr[hc.S_Temporarilyequippedandunavailable], width-90);
               }
               else if(menuSelIndex == sfx.S_NinjaStarAngle && store[sfx.S_NinjaStarAngle].level==2)
               textwrap.wrapText(hc.textArr[hc.S_NinjaStarsAngleUpgradeLevel2], width-90);
               else textwrap.wrapText(store[menuSelIndex].description, width-90);

               // Sale slots get their sale percentage appended on a new line after the
               // description.
               if (menuSelIndex < 2) {
                  if (menuSelIndex == 0)
                     textwrap.wrapText(textwrap.getText() + "\n"
                           + hc.textArr[hc.S_ONSALE] + " "
                           + sfx.salePercent0 + "% "
                           + hc.textArr[hc.S_DISCOUNTFORALIMITEDTIME], width-90);
                  else
                     textwrap.wrapText(textwrap.getText() + "\n"
                           + hc.textArr[hc.S_ONSALE] + " "
                           + sfx.salePercent1 + "% "
                           + hc.textArr[hc.S_DISCOUNTFORALIMITEDTIME], width-90);
               }
            }
         }

         int sv = 5;
         // Odd indices highlight the bottom row, whose frame is 3 pixels shorter.
         if (menuSelIndex % 2 == 0)
            paintStoreSelect(g, menuSelIndex / 2 * slotWidth + hc.pointerDragdx + sv,
                  hc.startDragY, slotButton.getWidth(), slotButton.getHeight());
         else
            paintStoreSelect(g, menuSelIndex / 2 * slotWidth + hc.pointerDragdx + sv,
                  Ydrag2, slotButton.getWidth(), slotButton.getHeight() - 3);

         // menuMisc3 was set to menuSelIndex just above, so this opens the dialog only on a
         // released touch that was not a drag, and only for an item that is neither owned nor
         // locked.
         if (menuSelIndex > -1 && !store[menuSelIndex].purchased && (!hc.lockStoreItems() || !hc.isLockedItems(menuSelIndex))
               && (menuSelIndex != menuMisc3 || (hc.touchReleased && !hc.dragMode))) {
            setState((byte) 8);
            // Clearing touchReleased uses up the release so it opens the dialog once.
            hc.touchReleased = false;
         }

         g.setColor(0xffffff);
         textwrap.paint(g, sv, hc.endDragY + 3, 20);

      } else if (gameState == 8) {
         paintDialog(g, 180, height/2 - 100,
               width-180, 190, 255);
         
         
         if (menuSelIndex > -1) {
            int slotSelY = (short)(height/2 - 80);
            int infoPosX = 15;
            int infoPosY = slotSelY + 30;

            int selectedItem = menuSelIndex;
            int itemStrX = width/2;

            hc.fontSetBitmapFont(g, whiteFont);
            //Name
            fontDrawString(g, store[selectedItem].name, itemStrX, slotSelY+4, 17);

            // Subtitle and level
      		if (store[selectedItem].level != -128 && store[selectedItem].magicListIndex != -128 || selectedItem == sfx.S_NinjaStarSpeed) {
      			if (store[selectedItem].purchased)
      				fontDrawString(g, store[selectedItem].name2 + " "
              + hc.textArr[hc.S_Level] + " " + store[selectedItem].level, itemStrX, slotSelY + fontYoffset, 17);
      			else
      				fontDrawString(g, store[selectedItem].name2 + " "
                  + hc.textArr[hc.S_Level] + " " + (store[selectedItem].level + 1), itemStrX, slotSelY + fontYoffset, 17);
      		  }
      		  else if(selectedItem == sfx.S_NinjaStarAngle) {
      			  fontDrawString(g, store[selectedItem].name2 + " - "
               + hc.textArr[hc.S_Level] + " " + store[selectedItem].level, itemStrX, slotSelY + fontYoffset, 17);
      		  }
      	    else
      	    {
      		  fontDrawString(g, store[selectedItem].name2, itemStrX, slotSelY + fontYoffset, 17);
      	    }
            
            
            hc.paintStoreImages(g, itemStrX, slotSelY+35, selectedItem);

            
            //Draw the original "Price" in money font.
            hc.fontSetBitmapFont(g, moneyFont);
            // The dialog shows the money price only when the item is bought with money and
            // userCash covers it; otherwise it shows the half-cost credit price.
            if (store[selectedItem].curType == 0 && userCash >= getCostofItem(selectedItem))// Money
            {
               g.drawImage(dollar, itemStrX, slotSelY + 70, 24);
               fontDrawString(g, String.valueOf(getCostofItem(selectedItem)), itemStrX+10,
                  slotSelY + 75, 17);
            } else// Credit
            {
               g.drawImage(creditCard, itemStrX, slotSelY + 70, 24);
               byte offWidth = 57;
               if(sfx.isEnglish()) offWidth = 57;
               fontDrawString(g, String.valueOf(getCostofItem(selectedItem) / 2), itemStrX+20,
                  slotSelY + 75, 17);
            }
         
            //Draw dialog box and items on the left side            
            paintDialog(g, 2, height/2 - 100,
                  180, 190, 0x0);
            g.setColor(0xffffff);

            fontDrawString(g, hc.textArr[hc.S_Info], infoPosX, infoPosY-20, 20);            
            hc.fontSetBitmapFont(g, moneyFont);

            // The left panel shows the player's current value for the chosen item group; HP and MP
            // items add the maximum level.
            if (selectedItem == sfx.S_HPby2 || selectedItem == sfx.S_MaxHP)
            {
               fontDrawString(g, hc.textArr[hc.S_CurrentHP] + strUserHP, infoPosX,
                     infoPosY, 20);
               
               fontDrawString(g, hc.textArr[hc.S_MaxHP] + "=" + store[sfx.S_MaxHP].level, infoPosX,
                     infoPosY+20, 20);
            }
            else if (selectedItem == sfx.S_MPby4 || selectedItem == sfx.S_MaxMP)
            {
               fontDrawString(g, hc.textArr[hc.S_CurrentMP] + strUserMP, infoPosX,
                     infoPosY, 20);
               
               fontDrawString(g, hc.textArr[hc.S_MaxMP] + "=" + store[sfx.S_MaxMP].level, infoPosX,
                     infoPosY+20, 20);
            }
            else if(selectedItem == sfx.S_Revive || selectedItem == sfx.S_Revive20 || selectedItem == sfx.S_Revive50 || selectedItem == sfx.S_ReviveInf)
            {
               g.drawImage(hc.reviveImg, infoPosX, infoPosY, 20);
               // -999 in revivalItem stands for unlimited revives and draws the infinity image
               // instead of a number.
               if(hc.revivalItem != -999)
               fontDrawString(g, " = " + (int) hc.revivalItem, 55, infoPosY+10, 20);
               else
               {
            	   fontDrawString(g, " = " , 55, infoPosY+10, 20);
            	   g.drawImage(hc.infinityImg, 75, infoPosY+6, 20);
               }
            }
            else if(selectedItem == sfx.S_NinjaStars)
            {
               fontDrawString(g, hc.textArr[hc.S_CurrentNinjaStars] + strUserStars, infoPosX,
                     infoPosY, 20);
            }
            else if(selectedItem == sfx.S_NinjaTriStars)
            {
               fontDrawString(g, hc.textArr[hc.S_CurrentTriStars] + multiStarCount, infoPosX,
                  infoPosY, 20);
            }
            else
            {
               fontDrawString(g, hc.textArr[hc.S_None], infoPosX,
                     infoPosY, 20);
            }
            
            

            //Draw the "Buy" button with a scaling effect.
            int posx = touchArr[0].x + touchArr[0].width /2 - 5;
            // runScaleCycle scales around the Buy button's centre; the reset after StoreBuy keeps
            // BACK and later drawing unscaled.
            hc.drawButtonStore(g, touchArr[0].x-5, height/2-33, touchArr[0].width);
            hc.runScaleCycle(g, posx, touchArr[0].y + touchArr[0].height/2);
            g.drawImage(StoreBuy, posx, height/2, 3);
            graphicsResetRotationAndScaling(g);
            //Draw the "BACK" button below it.
            g.drawImage(StoreBack, width/2, height/2+60, 3);
         }
         else
         {
         	hc.fontSetBitmapFont(g, moneyFont);
            textwrap.paint(g, 5, hc.endDragY + 20, 20);         	
         }
         hc.fontSetBitmapFont(g, moneyFont);
         textwrap.paint(g, 5, hc.endDragY + 3, 20);
      } else if (gameState == 10){

         g.setColor(0);
         // State 10 dims the whole screen; OK and back come from touchArr[0] and touchArr[1] and
         // show only when no item is selected.
         graphicsFillAlphaRect(g, 0, 0, width, height, 130);
         if (menuSelIndex == -1)
         {
            g.setColor(0xffffff);
            textwrap.paint(g, 5, hc.endDragY + 7, 20);
            g.drawImage(StoreOk, touchArr[0].x + touchArr[0].width /2, touchArr[0].y + touchArr[0].height /2, 3);
            g.drawImage(StoreBack, touchArr[1].x + touchArr[1].width /2, touchArr[1].y + touchArr[1].height /2, 3);
         }
      }

   }

   int MPSlashShadowBG_ID;
   float demonScale;
   int achievementCounter;
   byte achieve1;
   byte achieve2;
   boolean shadowLogic;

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
      fontDrawString(g,hc.textArr[hc.S_ACHIEVEMENT], 56, achieveY+6, Graphics.TOP|Graphics.LEFT);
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
   	fontDrawString(g, hc.textArr[hc.S_More], width-5, height/2+20, Graphics.RIGHT | Graphics.TOP);
   	fontDrawString(g, hc.textArr[hc.S_Options], width-3, height/2+40, Graphics.RIGHT | Graphics.TOP);

   	// Draw Page Number
   	fontDrawString(g, hc.textArr[hc.S_PAGE], width-10, height/2-40, Graphics.RIGHT | Graphics.TOP);
   	fontDrawString(g, (menuIndex2+1)+" "+hc.textArr[hc.S_of2], width-10, height/2-20, Graphics.RIGHT | Graphics.TOP);

   	// Draw Options
   	g.setClip(width/2-menuCounter/2, height/2- menuIntMisc/2+17, menuCounter, menuIntMisc);

   	if(menuIndex2==0){
   		fontDrawString(g,hc.textArr[hc.S_Sound]+": "+onOff[sound], optionArr[1].x+optionArr[1].width/2, optionArr[1].y+11, Graphics.TOP|Graphics.HCENTER);
   		fontDrawString(g,hc.textArr[hc.S_Music]+": "+onOff[music], optionArr[2].x+optionArr[2].width/2, optionArr[2].y+11, Graphics.TOP|Graphics.HCENTER);
         fontDrawString(g,hc.textArr[hc.S_ControlPadPosition]+": "+controlPadOptions[controlPadState], width/2, optionArr[3].y+11, Graphics.TOP|Graphics.HCENTER);
         // Levels 0 to 4 show as 0% to 80%.
         fontDrawString(g,hc.textArr[hc.S_ButtonTransparency]+": "+(buttonTranspLev*20)+"%", width/2, optionArr[6].y+8, Graphics.TOP|Graphics.HCENTER);

      	fontDrawString(g,hc.textArr[hc.S_ButtonPositions]+":", width/2, optionArr[4].y+11, Graphics.TOP|Graphics.RIGHT);
         // Shifts by half the difference from a 480-pixel layout, e.g. width 320 adds 80.
         swordBtn.img.paint(g, swordBtn.x-70+(480-width)/2, optionArr[4].y, swordBtn.anc);
         jumpBtn.img.paint(g, jumpBtn.x-70+(480-width)/2, optionArr[4].y, jumpBtn.anc);

   		// Stored as 0 to 4 and shown as 1 to 5.
   		fontDrawString(g,hc.textArr[hc.S_MagicButtonPosition]+": "+(magicPosIdx+1), width/2, optionArr[5].y+9, Graphics.TOP|Graphics.HCENTER);
   	}else if(menuIndex2==1){
   		fontDrawString(g,hc.textArr[hc.S_Shareanonymoususagestatistics]+": "+yesNoArr[analytics], width/2, optionArr[3].y+11, Graphics.TOP|Graphics.HCENTER);
   		hc.fontSetBitmapFont(g, storyFont1);
         fontDrawString(g,hc.textArr[hc.S_Helpusimprovethisgames], width/2, optionArr[3].y+30, Graphics.TOP|Graphics.HCENTER);
         fontDrawString(g,hc.textArr[hc.S_usageinformationsuchasyoursettings], width/2, optionArr[3].y+50, Graphics.TOP|Graphics.HCENTER);
         fontDrawString(g,hc.textArr[hc.S_preferencesThisinformationwill], width/2, optionArr[3].y+70, Graphics.TOP|Graphics.HCENTER);
         fontDrawString(g,hc.textArr[hc.S_toidentifyyouorshared], width/2, optionArr[3].y+90, Graphics.TOP|Graphics.HCENTER);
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

// Game canvas: drawing the player and bullets, the invincibility effect, background music and
// voice playback, sound effects, and magic selection.
    int lastTrackID;

    int[] musicList;

    byte channelCounter;

    void paintBullets(Graphics g) {
        for (int i = 0; i < animBulletVec.size(); i++) {
            animBulletVec.get(i).pl.paint(g);
        }
    }

    void paintUser(Graphics g) {


        // Layer 0 is drawn behind the player and layer 1 in front, so the effect wraps the sprite.
        paintUserInvicible(g, 0);

        if (user.state == 6) {
            // Scale is 1 + speed * 0.1 on both axes, so speed 5 draws at 1.5x, rotated by speed.
            graphicsSetRotationAndScaling(g, user.pl.x, user.pl.y, user.speed, (float) (user.speed * 0.1 + 1.0), (float) (user.speed * 0.1 + 1.0));
        }
        // A hit player shows only for the first 75 of every 150 counts; pauseForUserMP keeps it
        // drawn through the blink.
        if ((userHitCounter % 150 < 75 || pauseForUserMP) && user.show)
            user.pl.paint(g);
        // The reset must use the same state test as the setup above, or the transform leaks into
        // later drawing.
        if (user.state == 6) graphicsResetRotationAndScaling(g);
        paintUserInvicible(g, 1);


    }

    void paintUserInvicible(Graphics g, int BackorFront) {
        if (invicible) {
            // Once the timer is down to 2185 or less, a third animation is also drawn 80 pixels
            // above the player.
            if (invicibleTimer <= 2185) {
                magicInvincibleAnim[2].paint(g, user.pl.x, user.pl.y - 80, user.pl.transformation);
            }
            // blink slowly between 2000 and 4000, quickly below 2000
            if (invicibleTimer <= 2000 || invicibleTimer > 4000 || invicibleTimer % 1000 >= 250) {
                // Below 2000 the effect shows only when timer % 200 is 100 or more; at 2150, 2150
                // % 1000 = 150 is under 250, so the line above hides it.
                if (invicibleTimer >= 2000 || invicibleTimer % 200 >= 100) {
                    magicInvincibleAnim[BackorFront].paint(g, user.pl.x, user.pl.y, user.pl.transformation);
                }
            }
        }
    }

    void loadGameMusic(int musicType) {
        try {
            // 24576 picks the level track instead of a media name; levels cycle through four
            // entries of musicList.
            if (musicType == 24576) {
                mediaManager.allocateMedia(0, musicList[curLevel % 4], -1, 0);
                lastTrackID = musicList[curLevel % 4];
                // The second track of the cycle plays at volume 90, all others at 100.
                if (curLevel % 4 == 1) mediaManager.setChannelVolume(0, 90);
                else mediaManager.setChannelVolume(0, 100);
            } else {
                mediaManager.allocateMedia(0, musicType, -1, 0);
                lastTrackID = musicType;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void playGameMusic() {
        try {
            if (mediaManager.isEnabled() && music == 1)
                mediaManager.startChannel(0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void playGameVoices(int pos) {
        try {
            // The counter is reset even when voices are off and the method returns early.
            dialogCounter = 0;
            if (!mediaManager.isEnabled() || sound != 1 || !sfx.hasVoices) return;
            if (gameState == -9) {
                dialogMediaID = menuSelIndex;
            } else if (gameState == 23) {
                // Each state maps the menu index to a voice with its own offset, so reordering
                // voice media shifts these constants.
                dialogMediaID = (short) ((voiceStartAt) - 6 - menuSelIndex);
            } else if (gameState == 22) {
                if (menuSelIndex == 0)
                    dialogMediaID = (short) ((voiceStartAt) + menuSelIndex);
                else dialogMediaID = (short) ((voiceStartAt) - 1 + menuSelIndex);
            } else if (gameState == 24) {
                if (menuSelIndex == 0)
                    dialogMediaID = (voiceStartAt);
                else if (menuSelIndex > 21)
                    dialogMediaID = (short) ((voiceStartAt) - 2 + menuSelIndex);
                else
                    dialogMediaID = (short) ((voiceStartAt) - 1 + menuSelIndex);
            } else if (gameState == 17) {
                if (menuSelIndex == 0)
                    dialogMediaID = (voiceStartAt);
                else if (menuSelIndex > 11)
                    dialogMediaID = (short) ((voiceStartAt) - 2 + menuSelIndex);
                else
                    dialogMediaID = (short) ((voiceStartAt) - 1 + menuSelIndex);
            } else if (gameState == 18) {
                if (menuSelIndex > 13)
                    dialogMediaID = (short) ((voiceStartAt) - 3 + menuSelIndex);
                else if (menuSelIndex > 9)
                    dialogMediaID = (short) ((voiceStartAt) - 2 + menuSelIndex);
                else
                    dialogMediaID = (short) ((voiceStartAt) - 1 + menuSelIndex);
            } else if (gameState == 19) {
                if (menuSelIndex > -10)
                    dialogMediaID = (short) ((voiceStartAt) - 3 - (menuSelIndex));
                else
                    dialogMediaID = (short) ((voiceStartAt) - 4 - (menuSelIndex));
            } else if (gameState == 20) {
                dialogMediaID = (short) ((voiceStartAt) - 3 - menuSelIndex);
            } else if (gameState == 12) {
                dialogMediaID = (short) (voiceStartAt + 4 + pos);
            } else if (gameState == 26) {
                if (menuSelIndex == 4)
                    dialogMediaID = (short) ((voiceStartAt) + 6);
                else if (menuSelIndex <= -30) {
                    if (menuSelIndex > -40) {
                        dialogMediaID = (short) (voiceStartAt - 31 - menuSelIndex);

                    } else {
                        dialogMediaID = (short) (voiceStartAt - 34 - menuSelIndex);

                    }

                } else
                    dialogMediaID = (short) ((voiceStartAt) - 5 - menuSelIndex);
            } else {
                dialogMediaID = (short) (voiceStartAt + pos);
            }

            if (sfx.hasVoices) mediaManager.startChannel(1, dialogMediaID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void playMenuSound() {
        if (gen.isAndroid) playSfx(SND_endsHere + 3);
        else playSfx(SND_endsHere + randInt(14));
    }

    void loadSfx(int mediaIdPos, int mediaName, int loop, int priority) {
        if (gameState == 6) {
            // In state 6 with index 40, media that does not loop forever is loaded through sfx
            // instead.
            if (menuSelIndex == 40 && loop != -1) {
                sfx.load(mediaIdPos);
            } else
                mediaManager.allocateMedia(mediaIdPos, mediaName, loop, priority);
        } else
            mediaManager.allocateMedia(mediaIdPos, mediaName, loop, priority);
    }

    void loadSfx(int mediaIdPos, int mediaName, int loop) {
        loadSfx(mediaIdPos, mediaName, loop, 0);
    }

    public byte playSfx(int mediaName) {
        return playSfx(mediaName, false);
    }

    byte playLoop(int mediaID, boolean checkIfPlaying) {
        byte channel = channelCounter;
        try {
            if (sound == 0) {
                // Returning -1 here makes a later stopSound call do nothing.
                channel = -1;

            } else {
                // The background noise channel is skipped so effects never cut it off.
                if (channelCounter == BGNoiseCH) channelCounter++;
                channel = channelCounter;

                // The channel is still returned when the sound is already playing and nothing new
                // starts.
                if (!checkIfPlaying || (checkIfPlaying && !mediaManager.isPlaying(mediaID))) {
                    mediaManager.startChannel(channelCounter, mediaID);
                    channelCounter++;
                    // Effect channels rotate from 1 to 9; channel 0 is left to music.
                    if (channelCounter > 9) channelCounter = 1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channel;
    }

    public byte playSfx(int mediaID, boolean checkIfPlaying) {
        try {
            if (sound == 1) {
                // Below state 7 effects use the rotating channels; from 7 on they go through sfx.
                if (gameState < 7) {
                    return playLoop(mediaID, checkIfPlaying);
                } else {

                    sfx.play(mediaID);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return channelCounter;
    }

    public void play(int channel, int mediaID) {
        if (mediaManager.isEnabled()) {
            mediaManager.startChannel(channel, mediaID);
        }
    }

    public void stopSound(int channel) {
        if (channel == -1) return;

        try {
            mediaManager.stopChannel(channel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void selectMagicId() {

        ImgObject item = (ImgObject) screenMps.get(magicSelIdx);
        // The sound plays only when the choice changes, but the button check always runs.
        if (userMPSelected != item.ID) {
            playSfx(17);
            userMPSelected = item.ID;
        }
        checkShowMagicButton();
    }
}
