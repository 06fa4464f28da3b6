import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

import jg.AnimPlayer;
import jg.JgCanvas;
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

	int mapIdx=0;

	boolean userStopLeft=false;
	boolean userStopRight=false;
	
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
	AnimObj userMPShadow=null;
	AnimObj[] userMPDemonFist=null;
	AnimPlayer[] magicInvincibleAnim=new AnimPlayer[3];
	boolean invicible=false;
	byte magicHitCounter=0;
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
	byte userMPSelected=US_MP_SHADOWGRAB;
	
	boolean standState=true;
	byte starVelocity=6;
	boolean userJumpDirUp=false;
	boolean userDoubleJump=true;
	boolean userDoubleJumpUsed=false;
	short multiStarCount=0;
	byte projectileType=0;
	final byte userMaxMPNum=6;
	final short userDropMaxY=255;
	byte mapMoveXBy=3;
	boolean userDeathAnimDone=false;
	
}
