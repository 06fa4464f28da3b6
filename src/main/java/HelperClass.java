/*
 * Runs the revive-after-death sequence, the credit store grid with its touch dragging and the
 * random reward box, and loads the game's text resources. Credits, the user, levels and save slots
 * are read and changed through the NinjaCanvas held in c. runRevive and paintRevive share a phase
 * number in c.menuSelIndex and the touch areas that setRevive places in c.touchArr. The store
 * painters read the scroll offset and release flag that runScreenDrag leaves in this object's
 * fields, and getRandomItem records its outcome in gameWinSelected for paintchoice to draw. The
 * loaders split resource streams at newlines into textArr and canvas arrays; until loadMainText
 * has filled textArr, the painters here find only null entries.
 */
import java.io.DataInputStream;
import java.io.InputStreamReader;
import java.util.Calendar;
import java.util.Date;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import jg.AnimPlayer;
import jg.Gob;
import jg.Resources;
import jg.input.PointerInputEventManager;

public class HelperClass {
	
	/**
	 * Every method here reaches game state through this reference; the constructor sets it, and no
	 * method here reassigns it.
	 */
	NinjaCanvas c;
	
	Image DjumpImg;
	Image GCImg;
	AnimObj MiniEndo;
	Image addCredits;
	/**
	 * Created when phase 0 of the revive is left and set back to null when phase 5 finishes;
	 * paintRevive draws it only from phase 3 on, while it is set.
	 */
	AnimPlayer endoFlame;
	Image feintImg;
	Image freeCredits;
	Image hitTimeImg;
	Image infinityImg;
	byte lastGameState;
	AnimObj loadingAnim;
	AnimObj loadingAnim2;
	byte loadingMagicState;
	AnimObj loadingMark;
	AnimPlayer[] mainMenu;
	Image reviveImg;
	Image smallLock;
	Image unlockGame;
	
	// indices into textArr
	final byte S_NeedCredits = 0;
	final byte S_StoreWelcome = 1;
	final byte S_NoCredits = 2;
	final byte S_AhCredits = 3;
	final byte S_AlrightGet = 4;
	final byte S_ComeGo = 5;
	final byte S_DiffNormal = 6;
	final byte S_DiffHard = 7;
	final byte S_DiffBeatdown = 8;
	final byte S_DiffBeatdown2 = 9;
	final byte S_CheckFacebook = 10;
	final byte S_WantJoypad = 11;
	final byte S_CASH = 12;
	final byte S_CollectCash = 13;
	final byte S_MAGICPOINTS = 14;
	final byte S_TAPAMAGIC = 15;
	final byte S_NINJASTARS = 16;
	final byte S_YouveCollected = 17;
	final byte S_DOUBLEJUMP = 18;
	final byte S_PressJump = 19;
	final byte S_MAGICBOX = 20;
	final byte S_OpenaMagicBox = 21;
	final byte S_HINT = 22;
	final byte S_ShootTriStars = 23;
	final byte S_MagicPointsMP = 24;
	final byte S_DontLikeMoving = 25;
	final byte S_AvoidTheBoss = 26;
	final byte S_NINATRISTARS = 27;
	final byte S_SwipeYourThumb = 28;
	final byte S_CARCONTROLS = 29;
	final byte S_ToMoveTheCar = 30;
	final byte S_SPIDERBOSSWEAKPOINTS = 31;
	final byte S_EyesTeethAnd = 32;
	final byte S_BOXSKELETONABILITY = 33;
	final byte S_TheBoxSkeletons = 34;
	final byte S_BOSSHINT = 35;
	final byte S_Dontbeafraid = 36;
	final byte S_CHECKPOINTHINT = 37;
	final byte S_Memorizationiskey = 38;
	final byte S_Youvereceived100Credits = 39;
	final byte S_NotenoughMAGICCOINS = 40;
	final byte S_NotenoughCREDITS = 41;
	final byte S_2HPpointsdead = 42;
	final byte S_2HPpointscutscene = 43;
	final byte S_Yourpurchaseiscomplete = 44;
	final byte S_AhyesGood = 45;
	final byte S_MaxMagicReached = 46;
	final byte S_MagicPointsEmpty = 47;
	final byte S_MagicPointsLow = 48;
	final byte S_NinjaStarsDepleted = 49;
	final byte S_MagicPowers = 50;
	final byte S_MagicPoints = 51;
	final byte S_MagicPowersconsumeMP = 52;
	final byte S_Formoreinfo = 53;
	final byte S_gotoMainMenuHelp = 54;
	final byte S_HintOpenEndosspecialMagicBox = 55;
	final byte S_HitATTACKwhenready = 56;
	final byte S_TAPthescreentosummon = 57;
	final byte S_remaining = 58;
	final byte S_FLICKVirtualStick = 59;
	final byte S_SWIPEyourthumb = 60;
	final byte S_Loading = 61;
	final byte S_YouvecompletedGhostNinja = 62;
	final byte S_HitMainMenutocheck = 63;
	final byte S_andofcourseagreater = 64;
	final byte S_andyournewcheatmode = 65;
	final byte S_HitNexttostart = 66;
	final byte S_on = 67;
	final byte S_Kusaimononifutaoshiro = 68;
	final byte S_Kusaimomonofetaoshirow = 69;
	final byte S_LoadingNoDots = 70;
	final byte S_LoadingNameEntry = 71;
	final byte S_LEVELSCORE = 72;
	final byte S_TOTALSCORE = 73;
	final byte S_CASHCOLLECTED = 74;
	final byte S_MAGICCOLLECTED = 75;
	final byte S_HEALTHCOLLECTED = 76;
	final byte S_DEATHS = 77;
	final byte S_HIGHSCORE = 78;
	final byte S_EndosStore = 79;
	final byte S_PostscoreonFACEBOOK = 80;
	final byte S_getFREEREVIVEitem = 81;
	final byte S_ScorePosting = 82;
	final byte S_LEADERBOARD = 83;
	final byte S_LeaderboardRanking = 84;
	final byte S_isunknownPosta = 85;
	final byte S_scoretogetranked = 86;
	final byte S_sRANKING = 87;
	final byte S_Pleasewait = 88;
	final byte S_Postingscorelevel = 89;
	final byte S_PostSuccessful = 90;
	final byte S_Didyouknowyourscore = 91;
	final byte S_thegameon = 92;
	final byte S_andwillcontinuewith = 93;
	final byte S_TAPtocontinueandreceive = 94;
	final byte S_Couldnotlogin = 95;
	final byte S_Couldnotpostmessage = 96;
	final byte S_Leaderboard = 97;
	final byte S_Postinghighscore = 98;
	final byte S_Yourleaderboardname = 99;
	final byte S_Pleasetryagain = 100;
	final byte S_Yourleaderboardnameisover = 101;
	final byte S_Pleaseshortenit = 102;
	final byte S_Scorepostcomplete = 103;
	final byte S_Networkconnectionerror = 104;
	final byte S_Makesureinternetaccess = 105;
	final byte S_Checkingifenteredname = 106;
	final byte S_Enterednameisalready = 107;
	final byte S_Pleasetryadifferent = 108;
	final byte S_Yournamehasinvalid = 109;
	final byte S_Pleaseuseonly = 110;
	final byte S_1 = 111;
	final byte S_2 = 112;
	final byte S_3 = 113;
	final byte S_Welldoneyoungninja = 114;
	final byte S_Itwillhelpyouon = 115;
	final byte S_Youhavereceived = 116;
	final byte S_Back = 117;
	final byte S_ListMode = 118;
	final byte S_TotalScore = 119;
	final byte S_LevelScore = 120;
	final byte S_Difficulty = 121;
	final byte S_Level = 122;
	final byte S_Ranking = 123;
	final byte S_UserRanking = 124;
	final byte S_TopScores = 125;
	final byte S_Rank = 126;
	final byte S_PlayerName = 127;
	/**
	 * From 128 on the indices are declared short, because a Java byte only reaches 127; the
	 * numbering continues without gaps.
	 */
	final short S_Score = 128;
	final short S_Country = 129;
	final short S_DifficultyNoColon = 130;
	final short S_Lev = 131;
	final short S_WelcometotheLeaderboard = 132;
	final short S_Selectyouroptionsabove = 133;
	final short S_andhitLoadScores = 134;
	final short S_ORtapthe = 135;
	final short S_GameCenterLeaderboard = 136;
	final short S_LoadingScores = 137;
	final short S_ErrorLoadingScores = 138;
	final short S_Adjusttheleaderboard = 139;
	final short S_andselectLoadScores = 140;
	final short S_YourHighScoreis = 141;
	final short S_YourLevelScoreis = 142;
	final short S_LevelScoreisanew = 143;
	final short S_Youmustcompletealevel = 144;
	final short S_TrychangingListMode = 145;
	final short S_EEEEP = 146;
	final short S_GetCredits = 147;
	final short S_NewCreditsAwarded = 148;
	final short S_NoCreditsyet = 149;
	final short S_Allofferrequirementscompleted = 150;
	final short S_Tryadifferentoffer = 151;
	final short S_TaptoStart = 152;
	final short S_Achievements = 153;
	final short S_Joypad = 154;
	final short S_Ready = 155;
	final short S_Searching = 156;
	final short S_LoadingTopTenScores = 157;
	final short S_Cancel = 158;
	final short S_OnSaleLimitedTime = 159;
	final short S_OFF = 160;
	final short S_ContainsItems = 161;
	final short S_HPRestoresHealth = 162;
	final short S_MPActivatesMagic = 163;
	final short S_CoinsBuyUpgrades = 164;
	final short S_20NinjaStars = 165;
	final short S_SummaryYourMAGIC = 166;
	final short S_BoxSkeletonsenemies = 167;
	final short S_HINTBuydoublejump = 168;
	final short S_LevelTipIfMarkgoesabove = 169;
	final short S_TapJumptwicequicklyto = 170;
	final short S_TogetFREECREDITScheck = 171;
	final short S_Differentmagicpowers = 172;
	final short S_SelectDifficulty = 173;
	final short S_Unlockables = 174;
	final short S_Slot = 175;
	final short S_NewGame = 176;
	final short S_StartGame = 177;
	final short S_LevelNoDots = 178;
	final short S_Selectagametdelete = 179;
	final short S_Areyousureyouwant = 180;
	final short S_ControlPad = 181;
	final short S_WalkingMode = 182;
	final short S_Buttons = 183;
	final short S_JumpPresstwicefordoublejump = 184;
	final short S_AttackPress3timesfor = 185;
	final short S_MagicbytypeDetailsbelow = 186;
	final short S_Magic = 187;
	final short S_Youcanselectyourmagictype = 188;
	final short S_NinjaStarsandTriStars = 189;
	final short S_YoucanswitchbetweenNinjaStars = 190;
	final short S_MagicBoxandPowerUps = 191;
	final short S_MagicBoxOpenthebox = 192;
	final short S_NinjaStarsCollect20ninjastars = 193;
	final short S_MagicMoneyCollectmoney = 194;
	final short S_HealthPointsHPEachhitfrom = 195;
	final short S_MagicPointsMPEachtime = 196;
	final short S_5Timesofeachitem = 197;
	final short S_Enemies = 198;
	final short S_Mostenemiescanbekilled = 199;
	final short S_TheBoxSkeletonis = 200;
	final short S_Youareabouttoexitthe = 201;
	final short S_thebrowserto = 202;
	final short S_Areyousure = 203;
	final short S_Taponeofthelinksabovetoopen = 204;
	final short S_theminyourbrowser = 205;
	final short S_Info = 206;
	final short S_MaxHP = 207;
	final short S_MaxMP = 208;
	final short S_GameSaved = 209;
	final short S_GototheMainMenu = 210;
	final short S_SALE = 211;
	final short S_SOLD = 212;
	final short S_FREE = 213;
	final short S_Temporarilyequippedandunavailable = 214;
	final short S_NinjaStarsAngleUpgradeLevel2 = 215;
	final short S_ONSALE = 216;
	final short S_DISCOUNTFORALIMITEDTIME = 217;
	final short S_CurrentHP = 218;
	final short S_CurrentMP = 219;
	final short S_CurrentNinjaStars = 220;
	final short S_CurrentTriStars = 221;
	final short S_ACHIEVEMENT = 222;
	final short S_More = 223;
	final short S_Options = 224;
	final short S_PAGE = 225;
	final short S_of2 = 226;
	final short S_Sound = 227;
	final short S_Music = 228;
	final short S_ControlPadPosition = 229;
	final short S_ButtonPositions = 230;
	final short S_AutomaticPostScore = 231;
	final short S_AtStartLoadTop10Scores = 232;
	final short S_MagicButtonPosition = 233;
	final short S_Shareanonymoususagestatistics = 234;
	final short S_Helpusimprovethisgames = 235;
	final short S_usageinformationsuchasyoursettings = 236;
	final short S_preferencesThisinformationwill = 237;
	final short S_toidentifyyouorshared = 238;
	final short S_ButtonTransparency = 239;
	final short S_Igotascoreof = 240;
	final short S_onlevel = 241;
	final short S_inGhostNinjaZombieBeatdownFree = 242;
	final short S_UseaREVIVEitem = 243;
	final short S_Get = 244;
	final short S_andMoreat = 245;
	final short S_TryAgain = 246;
	final short S_100FreeCredits = 247;
	final short S_TurnAdsOn = 248;
	final short S_StoreitemspurchasedwithCredits = 249;
	final short S_TurnonAdsfor100FREE = 250;
	final short S_Withthispurchaseyougetanextra = 251;
	final short S_Creditsforfree = 252;
	final short S_EnterEndosStoretoRedeemit = 253;
	final short S_5CREDITS = 254;
	final short S_25NINJASTARS = 255;
	final short S_50NINJASTARS = 256;
	final short S_25TRISTARS = 257;
	final short S_50TRISTARS = 258;
	final short S_50MAGICCOINS = 259;
	final short S_INSTANTREVIVE = 260;
	final short S_MAXHPINCREASEBY1 = 261;
	final short S_10CREDITS = 262;
	final short S_MAXMPINCREASEBY5 = 263;
	final short S_MAGICREFILL = 264;
	final short S_Bonus = 265;
	final short S_Credits = 266;
	final short S_Processedpreviouslyunfinished = 267;
	/**
	 * These six constants lack the S_ prefix but index textArr like all the others.
	 */
	final short ProcessingYourPurchase = 268;
	final short PurchaseComplete = 269;
	final short Thisuserisnotauthorized = 270;
	final short TryFREECREDITS = 271;
	final short Networkerrorwhileprocessingtransaction = 272;
	final short RestoringPreviouslyPurchasedTransactions = 273;
	final short S_ErrorRestoringPreviouslyPurchasedTransactions = 274;
	final short S_TryAgainQuestion = 275;
	final short S_PreviouslyPurchasedTransactionsRestored = 276;
	final short S_Version = 277;
	final short S_HINTYourBLADEis = 278;
	final short S_BossHas = 279;
	final short S_StolenMagicPowers = 280;
	final short S_StolenDoubleJumpAbility = 281;
	final short S_DowngradedNinjaStartAngle = 282;
	final short S_TouchBuy = 283;
	final short S_TouchtoSelect = 284;
	final short S_OR = 285;
	final short S_StarsDepleted = 286;
	final short S_Collectorbuymore = 287;
	final short S_FREECREDITS = 288;
	final short S_None = 289;
	final short S_AreyouSureYouwantToExit = 290;
	final short S_YES = 291;
	/**
	 * 292 is the highest index, which is why textArr is allocated with 293 entries.
	 */
	final short S_NO = 292;
	
	
	public HelperClass(NinjaCanvas c){
		this.c = c;
	}
	
	/**
	 * Prepares the death dialog: phase 0 in menuSelIndex, scale 1.0 for the pulsing buy button,
	 * and five touch areas whose key bytes are the values runRevive tests (8 revive box, 15 try
	 * again, 16 store logo, 17 the 40x40 top-left corner, 18 a zero-sized area). Clearing
	 * creditAwarded lets checkCreditsAwarded grant pending credits once more while this dialog is
	 * open.
	 */
	void setRevive(){
		c.menuSelIndex = 0;
		c.menuMisc2 = 1.0f;
		c.touchArr = new TouchArea[5];
		c.touchArr[3] = new TouchArea(132, 10, 240, 118, (byte) 8);
		c.touchArr[1] = new TouchArea(202, 200, 100, 41, (byte) 15);
		c.touchArr[2] = new TouchArea(132, 135, 240, 55, (byte) 16);
		c.touchArr[0] = new TouchArea(0, 0, 0, 0, (byte) 18);
		c.touchArr[4] = new TouchArea(0, 0, 40, 40, (byte) 17);
		
		creditAwarded = 0;
		// The ad is requested at the left edge, 50 pixels above the bottom of the screen.
		showAd(0, c.height-50);
	}
	
	/**
	 * Paints by phase: phase 0 is the static dialog laid out from the touch areas that setRevive
	 * created, and every later phase only draws the rescue animation that runRevive advances.
	 */
	void paintRevive(Graphics g){
		if(c.menuSelIndex == 0){
			g.setColor(0);
			// Dims the screen from y 20 down with alpha 150, behind the dialog boxes.
			c.graphicsFillAlphaRect(g, 0, 20, c.width, c.height, 150);
			c.paintDialog(g, c.touchArr[1].x, c.touchArr[1].y, c.touchArr[1].width, c.touchArr[1].height, 255);
			c.paintDialog(g, c.touchArr[2].x, c.touchArr[2].y, c.touchArr[2].width, c.touchArr[2].height, 0xA52A2A);
			c.paintDialog(g, 26, 48, 105, 50, 0);
			fontSetBitmapFont(g, c.storyFont);
			c.paintDialog(g, c.touchArr[3].x, c.touchArr[3].y, c.touchArr[3].width, c.touchArr[3].height, 0xff0000);
			
			g.setColor(0xffffff);
			g.drawImage(c.StoreLogo, c.touchArr[2].x + c.touchArr[2].width/2, c.touchArr[2].y + c.touchArr[2].height/2, Graphics.VCENTER|Graphics.HCENTER);
			c.fontDrawString(g, textArr[S_TryAgain], c.touchArr[1].x+c.touchArr[1].width/2, c.touchArr[1].y+c.touchArr[1].height/2-7, Graphics.TOP|Graphics.HCENTER);
			g.drawImage(c.creditCard, 40, 62, Graphics.TOP|Graphics.LEFT);
			fontSetBitmapFont(g, c.moneyLargeFont);
			c.fontDrawString(g, String.valueOf(c.totalCredit) , 80, 66, Graphics.TOP|Graphics.LEFT);
			fontSetBitmapFont(g, c.storyFont);
			// A revivalItem of -999 stands for an unlimited supply and is shown as an infinity
			// image after the x; any positive value is drawn as "x n".
			if((revivalItem > 0) || (revivalItem == -999)){
				c.fontDrawString(g, textArr[S_UseaREVIVEitem], c.touchArr[3].x+c.touchArr[3].width/2, c.touchArr[3].y+20, Graphics.TOP|Graphics.HCENTER);
				g.drawImage(reviveImg, c.touchArr[3].x+c.touchArr[3].width/2, 92, Graphics.BOTTOM|Graphics.RIGHT);
				if(revivalItem != -999)
					c.fontDrawString(g, "x " + revivalItem, c.touchArr[3].x+c.touchArr[3].width/2, 93, Graphics.BOTTOM|Graphics.LEFT);
				else{
					c.fontDrawString(g, "x", c.touchArr[3].x+c.touchArr[3].width/2, 93, Graphics.BOTTOM|Graphics.LEFT);
					g.drawImage(infinityImg, c.touchArr[3].x+c.touchArr[3].width/2+13, 95, Graphics.BOTTOM|Graphics.LEFT);
				}
				
			}
			else{
				// With no revives left, the buy button pulses only when at least half the revive
				// price is available, the same amount runRevive deducts for a pack of three.
				// Example: a price of 40 shows the button from 20 credits up and prints 20 beside
				// the card.
				if(c.totalCredit >= c.getCostofItem(c.sfx.S_Revive)/2){
					drawButtonStore(g, 235, 48, 100);
					runScaleCycle(g, 287, 82);
					g.drawImage(c.StoreBuy, 253, 60, Graphics.TOP|Graphics.LEFT);
					// Undoes the scaling that runScaleCycle applied, so the images that follow
					// draw at normal size.
					c.graphicsResetRotationAndScaling(g);
				}
				else
					g.drawImage(addCredits, 230, 60 , Graphics.TOP|Graphics.LEFT);
				g.drawImage(reviveImg, 187, 92, Graphics.BOTTOM|Graphics.RIGHT);
				
				c.fontDrawString(g, "x " + revivalItem, 187, 93, Graphics.BOTTOM|Graphics.LEFT);
				g.drawImage(c.get3revives, 160, 20, Graphics.TOP|Graphics.LEFT);
				g.drawImage(c.creditCard,282, 15, Graphics.TOP|Graphics.LEFT);
				fontSetBitmapFont(g, c.moneyFont);
				c.fontDrawString(g, String.valueOf(c.getCostofItem(c.sfx.S_Revive)/2) , 322, 19, Graphics.TOP|Graphics.LEFT);
			}
		}
		else{
			MiniEndo.pl.paint(g);
				if(c.menuSelIndex >= 3){
				endoFlame.paint(g);
				// On level 6 after a checkpoint the flame is drawn five more times, with offsets
				// built from half and whole frame widths and from 30, so it covers a wider block.
				if(c.curLevel == 6 && c.userCheckPoint != 0){
					endoFlame.paint(g, endoFlame.getWidth(0)/2, 0, 0);
					endoFlame.paint(g, 0, 30, 0);
					endoFlame.paint(g, endoFlame.getWidth(0)/2, 30, 0);
					endoFlame.paint(g, endoFlame.getWidth(0), 0, 0);
					endoFlame.paint(g, endoFlame.getWidth(0), 30, 0);
				}
			}
		}
	}
	
	/**
	 * Advances the revive one phase per step through menuSelIndex: 0 handles taps on the dialog, 1
	 * flies MiniEndo in, 2 waits for its animation, 3 and 4 play endoFlame, and 5 finishes and
	 * leaves through setState. Phases 2 to 5 move on only on a call where the current animation's
	 * update returns false, so no phase is skipped.
	 */
	void runRevive(int msElapsed){
		// Read once per call; the values tested below are the key bytes given to the touch areas
		// in setRevive.
		byte key = c.isScreenTouched();
		if(c.menuSelIndex == 0){
			// Pending credits are polled on every frame of the dialog, so a grant that arrives
			// while it is open is added at once.
			checkCreditsAwarded();
			if((key == 8)){
				// Using an owned revive starts the animation: the ad is removed, endoFlame is
				// created and MiniEndo is placed at the right screen edge on the top row with
				// transformation 0, the value phase 1 uses while the user is to its left.
				if((revivalItem > 0) || (revivalItem == -999)){
					c.sfx.removeAd(0);
					endoFlame = c.getAnimPlayer(18436, 18432, 5);
					c.menuSelIndex++;
					MiniEndo.pl.setAnimIndex(0);
					MiniEndo.pl.x = c.width;
					MiniEndo.pl.y = 0;
					MiniEndo.pl.transformation = 0;
					
					// On level 6 past a checkpoint the user is moved 30 pixels above the car and
					// hidden, and the car's state is set to -4 before the rescue plays.
					if(c.curLevel == 6 && c.userCheckPoint != 0){
						c.user.pl.x = c.userCar.pl.x;
						c.user.pl.y = (short)(c.userCar.pl.y-30);
						c.userCar.state = -4;
						c.user.show = false;
						c.userHitCounter = 0;
					}
						
					// Analytics event carrying the level and the checkpoint counter as strings.
					c.eventThree("Death - Revive", c.curLevel+"", c.checkPointCounter+"");
				}
				else{
					// Without revives: if half the price is affordable it is deducted and three
					// revives are added, then both the current slot and slot 3 are saved so the
					// credit total and the item count persist together. Otherwise the credit store
					// state is entered with fromRevive set, and touchReleased is cleared because
					// paintCreditStore acts on it.
					if((c.totalCredit >= c.getCostofItem(c.sfx.S_Revive)/2)){
						c.totalCredit -= c.getCostofItem(c.sfx.S_Revive)/2;
						revivalItem+=3;
						c.saveGame(c.selSaveSlotIdx);
						c.saveGame(3);
						c.eventThree("Death - Purchase Revive", c.curLevel+"", c.sessions+"");
					}
					else{
						c.sfx.removeAd(0);
						c.fromRevive = true;
						c.eventThree("Death - Credit Store", c.curLevel+"", c.sessions+"");
						c.setState((byte) 29);
						touchReleased = false;
					}
				}
			}
			else if((key == 15)){
				// Try again: the level is re-initialised with -1, then one frame of platforms
				// (skipped on level 5), animations, items and user updates runs straight away,
				// with userHitCounter set to 1 before the animations.
				c.sfx.removeAd(0);
				c.reInit(-1);
				if(c.curLevel != 5)
					c.runPlatforms(msElapsed);
				c.userHitCounter = 1;
				c.runAnimAnimation(msElapsed);
				c.runItems(msElapsed);
				c.runUserUpdates(0);
			}
			else if(key == 16){
				// The store logo leaves for state 9 after removing the ad, with its own analytics
				// event.
				c.sfx.removeAd(0);
				c.setState((byte) 9);
				c.eventMore("STORE - Enter","User Death Menu");
			}
			else if(key == 17){
				c.pauseGame();
			}
		}
		else if(c.menuSelIndex == 1){
			// checkX becomes true only on a call where MiniEndo already sits at width/2+80 or
			// less; the phase ends on such a call once the vertical move has stopped as well.
			boolean checkX = false;
			
			// The horizontal move eases by one seventieth of x per frame. Example: starting at 480
			// the steps are 6 each time (480, 474, 468) until the target is reached.
			if(MiniEndo.pl.x > c.width/2 + 80) MiniEndo.pl.x -= MiniEndo.pl.x/70;
			else checkX = true;
			// The vertical target is height/2-40 while the user is below the screen, and 70 pixels
			// above the user otherwise. The step is y/10+1, so from y 0 it moves 1 at a time until
			// 10, then 2, and from 100 on a flat 11.
			if(((MiniEndo.pl.y < c.height/2-40) && (c.user.pl.y > c.height)) || ((c.user.pl.y < c.height) && (MiniEndo.pl.y < (c.user.pl.y-70)))) {
				if(MiniEndo.pl.y/10 < 10)
					MiniEndo.pl.y += MiniEndo.pl.y/10 + 1;
				else MiniEndo.pl.y += 11;
			}
			else if(checkX){
				MiniEndo.pl.setAnimIndex(4);
				c.menuSelIndex++;
			}
			// MiniEndo is turned toward the user every frame: 0 while the user is to its left, 2
			// otherwise.
			if(c.user.pl.x < MiniEndo.pl.x)
				MiniEndo.pl.transformation = 0;
			else
				MiniEndo.pl.transformation = 2;
		}
		else if(c.menuSelIndex == 2){
			
			// When MiniEndo's animation (index 4, set as phase 1 ended) finishes, c.playSfx(14) is
			// played and the flame is anchored at the user's x, with a y chosen per case.
			if(!MiniEndo.pl.update(msElapsed)){
				c.playSfx(14);
				endoFlame.x = c.user.pl.x;
				// On level 6 without a checkpoint the flame uses baseUserYPos and the user's speed
				// and timerTwo are reset; on other levels a user who has fallen below the screen
				// gets the flame at height/3, which keeps it on screen.
				if(c.curLevel == 6){
					if(c.userCheckPoint == 0){
						c.user.speed = 3;
						c.user.timerTwo = 0;
						endoFlame.y = (short) c.baseUserYPos;
					}
					else{
						endoFlame.y = c.user.pl.y;
					}
				}else{
					if(c.user.pl.y > c.height)
						endoFlame.y = (short)(c.height/3);
					else
						endoFlame.y = c.user.pl.y;
				}
				c.menuSelIndex+=1;
			}
		}
		
		else if(c.menuSelIndex == 3){
			// When the flame animation ends it switches to index 6, and the user is set standing:
			// state 0 with animation 1 when c.levelModeIs1() is true, otherwise state 2 with
			// animation 18 applied directly.
			if(!endoFlame.update(msElapsed)){
				endoFlame.setAnimIndex(6);
				c.menuSelIndex++;
				if(c.levelModeIs1()){
					c.user.state = 0;
					c.curUserAnimID = 1;
				}
				else{
					c.curUserAnimID = 18;
					c.user.state = 2;
					c.user.pl.setAnimIndex(c.curUserAnimID);
				}
				c.standState = true;
				c.runUserUpdates(0);
				// A user below the screen on any level but 2 and 6, and every user on level 7, is
				// brought to the flame's height, and a runtime platform is added at x-30, y+17.
				if((((c.user.pl.y > c.height))&&(c.curLevel != 2)&&(c.curLevel != 6)) || (c.curLevel == 7)){
					c.user.pl.y = endoFlame.y;
					c.addRuntimePlatform(c.user.pl.x-30, c.user.pl.y+17,
							4105, 4099,
							0, 0, 5, (byte) -128);
				}
				else if((c.curLevel==6)&&(c.userCheckPoint > 0)){
					// On level 6 after a checkpoint the car animation restarts, the loop sound's
					// channel is kept in BGNoiseCH, and animVec entries with anim_link 14336 and
					// defaultAnim 0 in the left half of the screen are removed. The loop continues
					// from the index that removeItem returns.
					c.userCar.pl.setAnimIndex(0);
					c.BGNoiseCH = c.playLoop(103, false);
					for(int i = 0; i < c.animVec.size(); i++){
						AnimObj anim = c.animVec.get(i);
						if((anim.anim_link == 14336)&(anim.defaultAnim == 0)){
							if(anim.pl.x < c.width/2){
								i = c.removeItem(c.animVec, i);
							}
						}
					}
				}
				// All cases end with the user at the flame's y, including the one that already set
				// it.
				c.user.pl.y = endoFlame.y;
			}
		}
		else if(c.menuSelIndex == 4){
			// Waits for the second flame animation, then starts MiniEndo's animation 3 for the
			// last phase.
			if(!endoFlame.update(msElapsed)){
				c.menuSelIndex ++;
				MiniEndo.pl.setAnimIndex(3);
			}
		}
		else if(c.menuSelIndex == 5){
			if(!MiniEndo.pl.update(msElapsed)){
				// -999 is never decremented, so an unlimited supply stays unlimited.
				if(revivalItem != -999)
					revivalItem--;
				initHP();
				c.userDoubleJumpUsed = false;
				c.userJumpTimer = 0;
				c.userJumpDirUp = false;
				// After the state change, userHitCounter grants twice the normal invincibility
				// time, except on level 6 after a checkpoint, where it is 0. Example: a
				// userHitInvinsibleTime of 40 gives 80.
				c.setState((byte) 41);
				if((c.curLevel == 6)&&(c.userCheckPoint != 0)){
					c.userHitCounter = 0;
				}
				else{
					c.userHitCounter = (short)(c.userHitInvinsibleTime*2);
				}
				c.userDeathAnimDone = false;
				
				// Saving the current slot makes the spent revive and the restored HP persist.
				c.saveGame(c.selSaveSlotIdx);
				endoFlame = null;
			}
		}
	}
	
	boolean lockStoreItems(){
		return storeItemsLocked;
	}
	
	/**
	 * Returns true for NinjaStarAngle and DoubleJump whatever their data; any other index counts
	 * as unlocked only when its magicListIndex is -128.
	 */
	boolean isLockedItems(int i){
		if((i != c.sfx.S_NinjaStarAngle)&&(i != c.sfx.S_DoubleJump)){
			if(c.store[i].magicListIndex == -128)
				return false;
		}
		return true;
	}
	
	/**
	 * Direction of the pulse: true grows, false shrinks. It starts false and setRevive sets
	 * menuMisc2 to 1.0, so the first call drops the scale to 0.985 and turns it to growing.
	 */
	boolean scaleCycle;
	/**
	 * Moves menuMisc2 by 0.015 per call between about 1.0 and 1.4 and applies it as a uniform
	 * scale around (x, y). From 1.0 it takes 27 calls to reach 1.4 (1.0 + 27 * 0.015 = 1.405).
	 * Callers reset the scaling after drawing the scaled image.
	 */
	void runScaleCycle(Graphics g, int x, int y){
		if(scaleCycle){
			c.menuMisc2 += 0.015;
			if(c.menuMisc2 >= 1.4){
				scaleCycle = false;
			}
		}
		else{
			c.menuMisc2 -= 0.015;
			if(c.menuMisc2 < 1.0f){
				scaleCycle = true;
			}
		}
		c.graphicsSetRotationAndScaling(g, x, y, 0, c.menuMisc2, c.menuMisc2);
	}
	
	/**
	 * Sets the base HP before c.setUserHP() runs: on difficulty 0, 11 on level 1, 9 on level 2 and
	 * 8 on every other level; any other difficulty gets 6 whatever the level.
	 */
	void initHP(){
		if(c.difficulty == 0){
			if(c.curLevel == 1)
				c.user.HP = 11;
			else if(c.curLevel == 2)
				c.user.HP = 9;
			else
				c.user.HP = 8;
		}
		else
			c.user.HP = 6;
		c.setUserHP();
	}
	
	final byte magicMaxInit = 25;
	final byte hpMaxInit = 15;
	
	boolean levelEndSpecialSave = false;
	
	/**
	 * Ads count as on while c.sfx.unlocked is below 8; from 8 up showAd does nothing and the
	 * credit store adds slot 8.
	 */
	boolean adsAreOn(){
		return c.sfx.unlocked < 8;
	}
	
	void showAd(int x, int y, int type){
		if(adsAreOn())
			c.sfx.showAd(x, y, type);
	}
	
	/**
	 * Shorthand for showAd with type 0.
	 */
	void showAd(int x, int y){
		showAd(x, y, 0);
	}
	
	/**
	 * Once-per-dialog latch: after a grant it holds the granted amount, so later non-zero reports
	 * are ignored until setRevive clears it.
	 */
	int creditAwarded;
	/**
	 * Moves credits reported by c.sfx into totalCredit: it shows the alert, adds them, records
	 * them in the latch, asks c.sfx to remove that amount and saves slot 3. Example: a report of
	 * 100 with the latch at 0 raises 250 credits to 350 and sets creditAwarded to 100.
	 */
	void checkCreditsAwarded(){
		int newCredits = c.sfx.getCredits();
		if((newCredits != 0)&(creditAwarded == 0)){
			c.sfx.showAlertCredits(newCredits);
			c.totalCredit += newCredits;
			creditAwarded = (short) newCredits;
			c.sfx.removeCredits(newCredits);
			c.saveGame(3);
		}
	}
	
	/**
	 * Number of owned revives, with -999 meaning unlimited; every path here that adds or subtracts
	 * checks for -999 first or runs only when the value is not -999.
	 */
	short revivalItem;
	final byte storeSize = 20;
	/**
	 * Consumes at most 10 queued pointer events per call and turns them into a scroll offset in
	 * pointerDragdx or a tap. leftRight picks horizontal drags, which count only when the press
	 * began between startDragY and endDragY, or vertical ones, which count anywhere. A release
	 * that did not turn into a drag returns the key of the touch area hit; otherwise the call
	 * returns -128 after easing the offset.
	 */
	byte runScreenDrag(boolean leftRight){
			// touchReleased is cleared at the start of every call, so it is true only after a call
			// that popped a release event.
			touchReleased = false;
			final int pointerEvents = 10;
		    int times = 0;
		    while((times<pointerEvents)&&PointerInputEventManager.popNextEvent()) {
		        times++;
		        c.pressedX = PointerInputEventManager.eventGetX();
		        c.pressedY = PointerInputEventManager.eventGetY();
		        // Type 1 is handled as a press: it records the start point, keeps the current
		        // offset as the base and clears dragMode. prevDragVal starts at 0 because the
		        // pressed point equals the start point just stored.
		        if (PointerInputEventManager.eventGetType() == 1){
		        	c.fingerDragging = true;
		        	c.Dragdy = c.pressedY;
		        	c.Dragdx = c.pressedX;
		        	oldDragXoffset = pointerDragdx;
		        	dragMode = false;
		        	if(leftRight)
		        		prevDragVal = c.pressedX - c.Dragdx;
		        	else
		        		prevDragVal = c.pressedY - c.Dragdy;
		        }
		        else if (PointerInputEventManager.eventGetType() == 3){
		        	// Type 3 is handled as a release: drag tracking stops, the start point is
		        	// zeroed and touchReleased is raised.
		        	if(c.fingerDragging){
		        		c.fingerDragging = false;
				        c.Dragdy = 0;
				        c.Dragdx = 0;
		        	}
		        	touchReleased = true;
		        }
		        else if (PointerInputEventManager.eventGetType() == 2){
		        	// Type 2 moves the finger: pointerDragdy is the distance from the start, and
		        	// dragSpeed is the change since the previous move with its sign reversed. The
		        	// offset follows only once the distance exceeds 5 pixels either way, and after
		        	// that it keeps following even back inside the band. Example: moves of 4 and
		        	// then 10 pixels set the offset to base+10 and dragSpeed to -6.
		        	if(leftRight){
		        		if((c.Dragdy > startDragY)&&(c.Dragdy < endDragY)){
		        			c.pointerDragdy = c.pressedX - c.Dragdx;
		        			dragSpeed = prevDragVal - c.pointerDragdy;
		        			prevDragVal = c.pointerDragdy;
			        		if(((c.pointerDragdy <-5)||((c.pointerDragdy >5)) || dragMode)){
			        			pointerDragdx = oldDragXoffset + c.pointerDragdy;
			        			dragMode =  true;
			        		}
		        		}
		        	}
		        	else{
		        		c.pointerDragdy = c.pressedY - c.Dragdy;
		        		dragSpeed = prevDragVal - c.pointerDragdy;
		        		prevDragVal = c.pointerDragdy;
		        		if(((c.pointerDragdy <-5)||((c.pointerDragdy >5)) || dragMode)){
		        			pointerDragdx = oldDragXoffset + c.pointerDragdy;
		        			dragMode =  true;
		        		}
		        	}
		        }
		        // A release ends as a tap only when no drag happened; the first touch area
		        // containing the point wins, so overlapping areas resolve in array order.
		        if((!dragMode)&&(PointerInputEventManager.eventGetType() == 3)){
	        		for(int i=0; i<c.touchArr.length; i++){
	        			if(c.pointCollidesWithTouch(c.touchArr[i])){
	        				return c.touchArr[i].key;
	        			}
	        		}
	        	}
			}
		    // With the finger up, the offset settles. Above 0 it springs back by a sixth (by 1
		    // once it is 6 or less); below maxSlideXPos it springs up the same way; otherwise the
		    // leftover dragSpeed glides it on, losing 1 per call. Example: 30 becomes 25, 21, 18;
		    // a dragSpeed of -12 adds 11, 10, ... 1, which is 66 pixels in all.
		    if(!c.fingerDragging){
				if(pointerDragdx > 0){
					dragSpeed = 0;
					if(pointerDragdx > 6){
						pointerDragdx-=pointerDragdx/6;
					}
					else
						pointerDragdx--;
				}
				else if(pointerDragdx < maxSlideXPos){
					dragSpeed = 0;
					// Example below the limit: with maxSlideXPos -200 and an offset of -236 the
					// offset becomes -236 - (-36/6) = -230; within 6 of the limit it climbs by 1.
					if(pointerDragdx < (maxSlideXPos-6)){
						pointerDragdx-=(pointerDragdx-maxSlideXPos)/6;
					}
					else
						pointerDragdx++;
				}
				else if(dragSpeed != 0){
					if(dragSpeed > 0)
						dragSpeed--;
					else
						dragSpeed++;
					pointerDragdx-=dragSpeed;
				}	
			}
		    return -128;
	}
	
	/**
	 * Drag bookkeeping: oldDragXoffset is the offset when the finger went down, pointerDragdx the
	 * live offset added to every slot x, prevDragVal the previous distance from the start,
	 * dragSpeed the reversed per-move change used for gliding, and dragMode whether the 5-pixel
	 * threshold has been crossed.
	 */
	int oldDragXoffset;
	int pointerDragdx;
	int prevDragVal;
	int dragSpeed;
	boolean dragMode;
	/**
	 * Lower bound of the scroll offset; 0 is the upper bound.
	 */
	int maxSlideXPos;
	
	boolean storeItemsLocked;
	
	/**
	 * The band in which horizontal drags and taps on the grid must fall; paintCreditStore sets it
	 * to 55 and 252 on every paint, and the description text sits below endDragY.
	 */
	short endDragY;
	short startDragY;
	/**
	 * Draws the credit pack grid and handles its taps in the same call. Slots lie in two rows,
	 * even indices at startDragY and odd ones at 155, in column i/2, shifted by pointerDragdx. Tap
	 * handling reads touchReleased and dragMode as runScreenDrag last left them.
	 */
	void paintCreditStore(Graphics g){
		short creditCardX = 5,  creditCardY = 47;
		int yItemStart = 53;
		startDragY = 55;
		short slot2Y = 155;
		// Column pitch is the button width plus 5. Example: with a 110-pixel button the pitch is
		// 115, and column 2 starts at pointerDragdx + 3 + 230 + 2.
		int slotWidth = c.slotButton.getWidth()+5;
		
		c.fontSetSystemFont(0);
		endDragY = 252;
		
		// Only the background is scaled by XscreenOffset and YscreenOffset; the scaling is reset
		// before anything else is drawn.
		c.graphicsSetRotationAndScaling(g, 0, 0, 0, c.XscreenOffset, c.YscreenOffset);
		g.drawImage(c.shopBG, 0, 0, Graphics.TOP|Graphics.LEFT);
		c.graphicsResetRotationAndScaling(g);
		
		g.drawImage(c.creditCard, creditCardX, creditCardY, Graphics.LEFT|Graphics.BOTTOM);
		
		c.fontSetBitmapFont(c.moneyLargeFont);
		// For Chinese text on Android the total's baseline moves from 47 to 41; the card image has
		// already been drawn at 47.
		if(c.sfx.isChinese() && c.gen.isAndroid) creditCardY = 41;
		c.fontDrawString(g, String.valueOf(c.totalCredit), creditCardX+40, creditCardY, Graphics.BOTTOM|Graphics.LEFT);
		c.fontSetBitmapFont(null);
			
		g.drawImage(c.StoreLogo, c.width/2, 2, Graphics.TOP|Graphics.HCENTER);
		
		// The corner shows StoreOk once lost transactions have been completed; otherwise StoreBack
		// and the free-credits badge appear only while c.inApp.prodState is neither 2 nor 3.
		if(c.inApp.lostTransactionComplete){
			g.drawImage(c.StoreOk, c.touchArr[0].x+c.touchArr[0].width/2, c.touchArr[0].y+c.touchArr[0].height/2, Graphics.VCENTER|Graphics.HCENTER);
		}
		else if((c.inApp.prodState != 2) && (c.inApp.prodState != 3)){
			g.drawImage(c.StoreBack, c.touchArr[0].x+c.touchArr[0].width/2, c.touchArr[0].y, Graphics.TOP|Graphics.HCENTER);
			if(c.sfx.freeCreditsON)
				g.drawImage(freeCredits, c.width-5, 5, Graphics.TOP|Graphics.RIGHT);
		}
		
		// Panel behind the description text, filled with alpha 100 and outlined from endDragY to
		// the bottom of the screen.
		g.setColor(255);
		c.graphicsFillAlphaRect(g, 0, endDragY, c.width, c.height-endDragY, 100);
		g.setColor(0);
		g.drawRect(0, endDragY, c.width-1, c.height-endDragY-1);
		
		// The grid and its input run only while prodState is 0 or 1 and no lost-transaction notice
		// is shown; c.inApp.paint at the end runs in every case.
		if(((c.inApp.prodState == 0)||(c.inApp.prodState == 1))&&(!c.inApp.lostTransactionComplete)){
			g.drawImage(c.inApp.creditPacks, c.width/2, yItemStart, Graphics.BOTTOM|Graphics.HCENTER);
			fontSetBitmapFont(g, c.whiteFont);
			
			g.setColor(0xFAEBD7);
			
		
			// One slot per entry of c.inApp.freeCredits, with its product text and bonus text;
			// slots 7 and 8 are added after them when their conditions hold.
			for(int i=0; i < c.inApp.freeCredits.length; i++){
				 paintCreditStoreItem(g, i, c.inApp.productText[i], c.inApp.freeCreditsWithText[i]);
			}
			if(c.sfx.freeCreditsON)
				paintCreditStoreItem(g, 7, textArr[S_FREECREDITS], "");
			if(!adsAreOn())
				paintCreditStoreItem(g, 8, textArr[S_100FreeCredits], textArr[S_TurnAdsOn]);
			
			// With menuSelIndex 8 and menuIndex 0 or 1, a pulsing buy button is drawn over
			// touchArr[1], and the scaling is undone before the next image.
			if(((c.menuIndex == 0)||(c.menuIndex == 1)) && (c.menuSelIndex == 8)){
				int posx = c.touchArr[1].x+c.touchArr[1].width/2-5;
				drawButtonStore(g, c.touchArr[1].x-5, c.touchArr[1].y+5, c.touchArr[1].width);
				runScaleCycle(g, posx, c.touchArr[1].y+c.touchArr[1].height/2);
				g.drawImage(c.StoreBuy, posx, c.touchArr[1].y+c.touchArr[1].height/2, Graphics.VCENTER|Graphics.HCENTER);
				c.graphicsResetRotationAndScaling(g);
			}
			// -2 is the value set after the free-credits slot was tapped; it draws the highlight
			// at column 3 of the lower row, where slot 7 sits (7/2 = 3, odd).
			if(c.menuSelIndex == -2){
				c.paintStoreSelect(g, pointerDragdx + 3 + slotWidth*3 + 2, slot2Y , c.slotButton.getWidth(), c.slotButton.getHeight()-3);
			}
			else if((c.menuSelIndex%2)==0){
				// Any other index highlights column menuSelIndex/2, on the top row when it is even
				// and on the lower row, 3 pixels shorter, when it is odd.
				c.paintStoreSelect(g, pointerDragdx + 3 + ((c.menuSelIndex/2)*slotWidth)+2, startDragY , c.slotButton.getWidth(), c.slotButton.getHeight());
			}
			else{
				c.paintStoreSelect(g, pointerDragdx + 3 + ((c.menuSelIndex/2)*slotWidth)+2, slot2Y , c.slotButton.getWidth(), c.slotButton.getHeight()-3);
			}
			// A tap is mapped to a slot only when no drag happened, the finger is up, and the last
			// press lies inside the grid band.
			if((dragMode==false)&&(!c.fingerDragging)&&(c.pressedY > startDragY)&&(c.pressedY < endDragY)){
				// Column from x is (3 - offset + pressedX) / slotWidth, doubled, plus 1 in the
				// lower row. Example: an offset of -50, pressedX 200 and a pitch of 115 give 253 /
				// 115 = 2, so a top-row press selects slot 4 and a lower one slot 5.
				short tempIndex = (short) ((3-pointerDragdx + c.pressedX)/slotWidth);
				if(c.pressedY < startDragY+c.slotButton.getHeight()){
					tempIndex*=2;
				}
				else{
					tempIndex*=2;
					tempIndex++;
				}
				// The free-credits entry (slot 7) and the ads-on entry (slot 8) count only while
				// they are drawn. A tap on a slot that is not drawn leaves the selection unchanged.
				int maxItems = c.inApp.freeCredits.length;
				if(c.sfx.freeCreditsON) maxItems++;
				// With ads off the count is fixed at 9 so slot 8 can be picked; slot 7 is still
				// refused in the test below unless free credits are on.
				if(!adsAreOn()) maxItems = 9;
				if((touchReleased)&&(tempIndex < maxItems)&&(tempIndex != 7 || c.sfx.freeCreditsON))
					c.menuSelIndex = tempIndex;
				// Slots 0 to 6 buy on release: touchReleased is cleared so the purchase starts
				// only once, menuIndex becomes 2, and c.inApp.purchase receives the slot index.
				if((touchReleased)&&((c.menuSelIndex < 7)&&(c.menuSelIndex > -1))){
						touchReleased = false;
						c.event("STORE - Virtual Sel Purchased="+c.menuSelIndex);
						c.menuIndex = 2;
						c.inApp.purchase(c.menuSelIndex);
				}
			}
			
			// Slot 7 buys nothing. On a release without a drag it sets both menuSelIndex and
			// menuMisc3 to -2, opens the offer wall with its own wrapped message and switches to
			// state 31.
			if(c.menuSelIndex == 7){
				if((touchReleased)&&(!dragMode)){
					c.menuMisc3 = -2;
					c.menuSelIndex = -2;
					c.eventMore("TOUCHED FREECREDITS","NextToAddCreditButtons");
					c.sfx.showOfferwall();
					c.textwrap.wrapText("Complete an offer to earn FREE Credits.", c.width-70);
					touchReleased = false;
					c.setState((byte) 31);
				}
			}
			else if((c.menuSelIndex > -1) && (c.menuSelIndex != c.menuMisc3)){
				// menuMisc3 holds the index whose text is already wrapped, so the description is
				// rebuilt and the sound played only when the selection changes. Slot 0 shows the
				// base text alone, slot 8 wraps the ads offer, and slots 1 to 6 add a line with
				// that pack's freeCredits bonus.
				fontSetBitmapFont(g, c.moneyFont);
				c.menuMisc3 = c.menuSelIndex;
				c.playSfx(43, true);
				c.textwrap.reset();
				c.textwrap.wrapText(textArr[S_StoreitemspurchasedwithCredits], c.width-60);
				if(c.menuSelIndex == 8){
					c.textwrap.wrapText(textArr[S_TurnonAdsfor100FREE], c.width-80);
				}else if(c.menuSelIndex > 0)
					c.textwrap.wrapText(c.textwrap.getText() + "\n\n" + textArr[S_Withthispurchaseyougetanextra] + " " + c.inApp.freeCredits[c.menuSelIndex] + " " + textArr[S_Creditsforfree], c.width-70);
			}
			
			g.setColor(0xffffff);
			// The wrapped description is painted 3 pixels below the top of the panel.
			c.textwrap.paint(g, 5, endDragY+3, Graphics.TOP|Graphics.LEFT);
		}
		
		fontSetBitmapFont(g, c.moneyFont);
		// The in-app overlay is drawn last, over the grid, with moneyFont set.
		c.inApp.paint(g);
	}
	
	/**
	 * Raised by runScreenDrag on a release and cleared by the code that acts on it.
	 */
	boolean touchReleased;
	
	/**
	 * Draws slot i in column i/2 with a fixed 115-pixel pitch, on the top row for even i and at y
	 * 155 for odd i, with texts centred 55 pixels in. Slot 0 gets no bonus line.
	 */
	void paintCreditStoreItem(Graphics g, int i, String productText, String freeCreditsWithText){
		int slotY;
		short slotWidth = 115;
		short slot2Y = 155;
		int itemX = pointerDragdx + 3 + ((i/2)*slotWidth)+2;
		int itemStrX = itemX + 55;
		if((i%2)==0){
			slotY = startDragY;
		}
		else{
			slotY = slot2Y;
		}
		int itemImgY = slotY+37;
		g.drawImage(c.slotButton, itemX, slotY, Graphics.LEFT|Graphics.TOP);
		fontSetBitmapFont(g, c.whiteFont);
		c.fontDrawString(g, productText, itemStrX, slotY+8, Graphics.HCENTER|Graphics.TOP);
		
		
		if(i > 0){
			c.fontSetSystemFont(0);
			c.fontDrawString(g, freeCreditsWithText, itemStrX, itemImgY+40, Graphics.HCENTER|Graphics.TOP);
		}
		
		
		// A price is drawn only when formatPrice exists, reaches index i, and holds a value there;
		// otherwise the slot shows no price.
		if((c.inApp.formatPrice != null)&&(i < c.inApp.formatPrice.length)&&(c.inApp.formatPrice[i] != null)){	//null pointer fix
			c.fontSetSystemFont(1);
			c.fontDrawString(g, c.inApp.formatPrice[i], itemStrX, slotY+30, Graphics.HCENTER|Graphics.TOP);
		}
		
		// Card art by slot: the plain card for 0, 1 and 7, the second card for 2 to 4, the third
		// for 5 and 6; slot 8 gets none.
		if((i == 0)||(i == 1)||(i == 7))
			g.drawImage(c.creditCard, itemStrX, itemImgY+12, Graphics.HCENTER|Graphics.VCENTER);
		else if((i == 2)||(i == 3)||(i == 4))
			g.drawImage(c.creditCard2, itemStrX, itemImgY+12, Graphics.HCENTER|Graphics.VCENTER);
		else if((i == 5)||(i == 6)){
			g.drawImage(c.creditCard3, itemStrX, itemImgY+12, Graphics.HCENTER|Graphics.VCENTER);
		}
	}
	
	/**
	 * Milliseconds since the epoch; getDaySincePlayed treats 0 as no recorded play and logs no
	 * event for it.
	 */
	long lastPlayedDate;
	
	/**
	 * Loads slot 6, then grants c.sfx.freeCredits when getDaySincePlayed reports at least one
	 * whole day; a clock set back gives a negative count and no grant.
	 */
	void checkCreditGiveaway(){
		c.loadGame(6, false);
		if(getDaySincePlayed() > 0){
			c.sfx.showAlertFreeCredits();
			c.totalCredit += c.sfx.freeCredits;
			c.saveGame(6);								//update credits and date played
		}
	}
	
	/**
	 * Whole days between now and lastPlayedDate, truncated: 36 hours is 129,600,000 ms, giving 1,
	 * while 23 hours gives 0. With lastPlayedDate at 0 the count runs from the epoch, so it is
	 * large and positive, and the analytics event is skipped.
	 */
	int getDaySincePlayed(){
		Date cal = Calendar.getInstance().getTime();
		long now = cal.getTime();
		int days = (int)((now - lastPlayedDate)/1000/60/60/24);
		if(lastPlayedDate != 0){
			c.eventMore("Last Played", String.valueOf(days));
		}
		return days;
	}
	
	/**
	 * Chooses between a bitmap font and a plain colour by language. Outside Chinese the font is
	 * set on c. In Chinese with a Graphics no font is set and the draw colour becomes white;
	 * without a Graphics only dialogColor is chosen, by matching fontDadEndo, fontOnryo, or white
	 * for any other or a null font.
	 */
	void fontSetBitmapFont(Graphics g, Gob[] fontGob){
		if(!c.sfx.isChinese())
			c.fontSetBitmapFont(fontGob);
		else if(g != null)
			g.setColor(16777215);
		else if(fontGob != null){
			if(fontGob.equals(c.fontDadEndo))
				dialogColor = 9498256;
			else if(fontGob.equals(c.fontOnryo))
				dialogColor = 16761035;
			else
				dialogColor = 0xFFFFFF;
		}
		else dialogColor = 0xFFFFFF;
	}
	/**
	 * Colour picked by the last Chinese call of fontSetBitmapFont made without a Graphics; it
	 * starts as white.
	 */
	int dialogColor = 0xFFFFFF;
	
	boolean ninjaPressed = false;
	
	/**
	 * An item's own image takes priority; otherwise the art is picked by index, with the four
	 * revive variants sharing reviveImg and only ReviveInf adding the infinity mark. Indices that
	 * match no branch draw nothing.
	 */
	void paintStoreImages(Graphics g, int itemStrX, int itemImgY, int i){
		if(c.store[i].image != null){
			c.store[i].image.paint(g, itemStrX-15, itemImgY, 0);
		}
		else if(i == c.sfx.S_DoubleJump){
			g.drawImage(DjumpImg, itemStrX, itemImgY, Graphics.TOP|Graphics.HCENTER);
		}
		else if((i == c.sfx.S_Revive)||(i == c.sfx.S_Revive20)||(i == c.sfx.S_Revive50)||(i == c.sfx.S_ReviveInf)){
			g.drawImage(reviveImg, itemStrX, itemImgY, Graphics.HCENTER|Graphics.TOP);
			if(i == c.sfx.S_ReviveInf)
				g.drawImage(infinityImg, itemStrX+30, itemImgY+6, Graphics.TOP|Graphics.HCENTER);
		}
		else if(i == c.sfx.S_HitTime){
			g.drawImage(hitTimeImg, itemStrX, itemImgY, Graphics.HCENTER|Graphics.TOP);
		}
		else if((i == c.sfx.S_MaxHP)||(i == c.sfx.S_HPby2)){
			c.heartAnim.paint(g, itemStrX - 30, itemImgY, 0);
		}
		else if((i == c.sfx.S_MaxMP)||(i == c.sfx.S_MPby4)){
			g.drawImage(c.MPScroll, itemStrX, itemImgY+3, Graphics.TOP|Graphics.HCENTER);
		}
		else if((i == c.sfx.S_NinjaStarAngle)||(i == c.sfx.S_NinjaStars)||(i == c.sfx.S_NinjaStarSpeed)){
			g.drawImage(c.ninjaStarImage, itemStrX, itemImgY+3, Graphics.TOP|Graphics.HCENTER);
		}
		else if(i == c.sfx.S_NinjaTriStars){
			g.drawImage(c.multiStarImage, itemStrX, itemImgY, Graphics.TOP|Graphics.HCENTER);
		}
	}

	/**
	 * Bands stacked from startY: a 15-pixel gradient, a 20-pixel solid band with the label, and a
	 * 10-pixel gradient, 45 pixels in all, framed by a dialog 51 tall that starts 2 above and
	 * reaches 5 past each side.
	 */
	void drawButton(Graphics g, String text, int startXDescrip, int startY, int buttonWidth){
		c.graphicsFillVerticalGradient(g, startXDescrip, startY, buttonWidth, 15, 0xFFC0CB, 0xFF0000);
		g.setColor(0xFF0000);
		g.fillRect(startXDescrip, startY+15, buttonWidth, 20);
		c.graphicsFillVerticalGradient(g, startXDescrip, startY+35, buttonWidth, 10, 0xFF0000, 0x5E0415);
		fontSetBitmapFont(g, c.moneyFont);
		c.fontDrawString(g, text, startXDescrip + buttonWidth/2, startY+15, Graphics.TOP|Graphics.HCENTER);
		c.paintDialog(g, startXDescrip - 5, startY -2, buttonWidth+10, 51, -1);
		
	}
	
	/**
	 * Same layout without a label: 20 + 25 + 15 = 60 pixels of gradient, solid and gradient,
	 * framed by a 66-pixel dialog that starts 2 above.
	 */
	void drawButtonStore(Graphics g, int startXDescrip, int startY, int buttonWidth){
		c.graphicsFillVerticalGradient(g, startXDescrip, startY, buttonWidth, 20, 16777215, 3329330);
		g.setColor(3329330);
		g.fillRect(startXDescrip, startY+20, buttonWidth, 25);
		c.graphicsFillVerticalGradient(g, startXDescrip, startY+45, buttonWidth, 15, 3329330, 0x6400);
		c.paintDialog(g, startXDescrip - 5, startY -2, buttonWidth+10, 66, -1);
		
	}
	
	/**
	 * Outcome code written by getRandomItem and read by paintchoice; values 0 to 10 follow the
	 * order of the reward branches.
	 */
	byte gameWinSelected;
	/**
	 * Rolls c.randInt(50) and applies one reward directly: under 7 gives 5 credits, 7 to 14 and 15
	 * to 24 give 25 or 50 ninja stars, 25 to 32 and 33 to 39 give 25 or 50 tri stars, 40 to 44
	 * give 50 cash, and 45 up gives a prize that depends on the box. The current slot is saved at
	 * the end in every case, and credit prizes also save slot 3.
	 */
	void getRandomItem(int box) {
		int choice = c.randInt(50);
		// On level 1 with DragonAttack still at level 0 nothing is granted and gameWinSelected
		// keeps its old value; paintchoice tests the same condition first and shows that item
		// instead.
		if((c.store[c.sfx.S_DragonAttack].level == 0)&&(c.curLevel == 1)){
			// no random item here; paintchoice shows the dragon attack instead
		}
		else if(choice < 7){
			c.totalCredit += 5;
			c.saveGame(3);
			gameWinSelected = 0;
		}
		else if(choice < 15){
			c.ninjaStarCount += 25;
			c.setUserStars();
			gameWinSelected = 1;
		}
		else if(choice < 25){
			c.ninjaStarCount += 50;
			c.setUserStars();
			gameWinSelected = 2;
		}
		else if(choice < 33){
			c.multiStarCount += 25;
			// Tri-star prizes also switch projectileType to 1 before the count is pushed to the
			// user.
			c.projectileType = 1;
			c.setUserMultiStars();
			gameWinSelected = 3;
		}
		else if(choice < 40){
			c.multiStarCount += 50;
			c.projectileType = 1;
			c.setUserMultiStars();
			gameWinSelected = 4;
		}
		else if(choice < 45){
			c.userCash += 50;
			c.setUserCash();
			gameWinSelected = 5;
		}
		else{
			// Box 0: 45 to 47 give a revive, 48 up raise the MaxHP level by 1, and a revive roll
			// also falls to MaxHP when revives are unlimited. Box 1: 45 to 47 give 10 credits,
			// higher rolls raise the MaxMP level by 5. Any other box: 45 to 47 a revive, otherwise
			// userMP is refilled to the MaxMP level. Example: 46 with box 0 and 2 revives leaves 3
			// and code 6.
			if(box == 0){
				//revive or MAX HP + 1
				if((choice < 48)&&(revivalItem != -999)){
					revivalItem++;
					gameWinSelected = 6;
				}
				else{
					c.store[c.sfx.S_MaxHP].level++; 
					gameWinSelected = 7;
				}
			}
			else if(box == 1){
				//credits or MAX MP +5
				if(choice < 48){
					c.totalCredit += 10;
					c.saveGame(3);
					gameWinSelected = 8;
				}
				else{
					c.store[c.sfx.S_MaxMP].level += 5; 
					gameWinSelected = 9;
				}
			}
			else{
				if((choice < 48)&&(revivalItem != -999)){
					revivalItem+=1;
					gameWinSelected = 6;
				}
				else{
					c.userMP = c.store[c.sfx.S_MaxMP].level;
					c.setUserMagic();
					gameWinSelected = 10;
				}
			}
		}
		c.saveGame(c.selSaveSlotIdx);
	}
	
	/**
	 * Shows the outcome that getRandomItem left in gameWinSelected, centred on x, with the icon 50
	 * below y and the new running total beside it.
	 */
	void paintchoice(Graphics g, int x, int y){
		int imageY = y+50;
		if((c.store[c.sfx.S_DragonAttack].level == 0)&&(c.curLevel == 1)){
			c.fontDrawString(g, c.store[c.sfx.S_DragonAttack].name, x, y, Graphics.HCENTER|Graphics.TOP);
			c.fontDrawString(g, textArr[S_EnterEndosStoretoRedeemit], x, y+20, Graphics.HCENTER|Graphics.TOP);
			// The DragonAttack entry is drawn from its own store image, the same one
			// paintStoreImages prefers.
			c.store[c.sfx.S_DragonAttack].image.paint(g, x-15, imageY, 0);
		}
		else if(gameWinSelected == 0){
			c.fontDrawString(g, textArr[S_5CREDITS], x, y, Graphics.HCENTER|Graphics.TOP);
			g.drawImage(c.creditCard, x-5, imageY, Graphics.RIGHT|Graphics.TOP);
			fontSetBitmapFont(g, c.moneyLargeFont);
			c.fontDrawString(g, String.valueOf(c.totalCredit), x, imageY+5, Graphics.TOP|Graphics.LEFT);
		}
		else if(gameWinSelected == 1){
			c.fontDrawString(g, textArr[S_25NINJASTARS], x, y, Graphics.HCENTER|Graphics.TOP);
			g.drawImage(c.ninjaStarImage, x, imageY, Graphics.RIGHT|Graphics.TOP);
			c.fontDrawString(g, "x"+c.ninjaStarCount, x, imageY+5, Graphics.TOP|Graphics.LEFT);
		}
		else if(gameWinSelected == 2){
			c.fontDrawString(g, textArr[S_50NINJASTARS], x, y, Graphics.HCENTER|Graphics.TOP);
			g.drawImage(c.ninjaStarImage, x, imageY, Graphics.RIGHT|Graphics.TOP);
			c.fontDrawString(g, "x"+c.ninjaStarCount, x, imageY+5, Graphics.TOP|Graphics.LEFT);
		}
		else if(gameWinSelected == 3){
			c.fontDrawString(g, textArr[S_25TRISTARS], x, y, Graphics.HCENTER|Graphics.TOP);
			g.drawImage(c.multiStarImage, x, imageY, Graphics.RIGHT|Graphics.TOP);
			c.fontDrawString(g, "x"+c.multiStarCount, x, imageY+5, Graphics.TOP|Graphics.LEFT);
		}
		else if(gameWinSelected == 4){
			c.fontDrawString(g, textArr[S_50TRISTARS], x, y, Graphics.HCENTER|Graphics.TOP);
			g.drawImage(c.multiStarImage, x, imageY, Graphics.RIGHT|Graphics.TOP);
			c.fontDrawString(g, "x"+c.multiStarCount, x, imageY+5, Graphics.TOP|Graphics.LEFT);
		}
		else if(gameWinSelected == 5){
			c.fontDrawString(g, textArr[S_50MAGICCOINS], x, y, Graphics.HCENTER|Graphics.TOP);
			g.drawImage(c.dollar, x, imageY, Graphics.RIGHT|Graphics.TOP);
			c.fontDrawString(g, "x"+c.userCash, x, imageY+5, Graphics.TOP|Graphics.LEFT);
		}
		else if(gameWinSelected == 6){
			c.fontDrawString(g, textArr[S_INSTANTREVIVE], x, y, Graphics.HCENTER|Graphics.TOP);
			g.drawImage(reviveImg, x, imageY, Graphics.RIGHT|Graphics.TOP);
			c.fontDrawString(g, "x"+revivalItem, x, imageY+10, Graphics.TOP|Graphics.LEFT);
		}
		else if(gameWinSelected == 7){
			c.fontDrawString(g, textArr[S_MAXHPINCREASEBY1], x, y, Graphics.HCENTER|Graphics.TOP);
			c.fontDrawString(g, textArr[S_MaxHP] + "=" + c.store[c.sfx.S_MaxHP].level, x, imageY+5, Graphics.HCENTER|Graphics.TOP);
		}
		else if(gameWinSelected == 8){
			c.fontDrawString(g, textArr[S_10CREDITS], x, y, Graphics.HCENTER|Graphics.TOP);
			g.drawImage(c.creditCard, x-5, imageY, Graphics.RIGHT|Graphics.TOP);
			fontSetBitmapFont(g, c.moneyLargeFont);
			c.fontDrawString(g, String.valueOf(c.totalCredit), x, imageY+5, Graphics.TOP|Graphics.LEFT);
		}else if(gameWinSelected == 9){
			c.fontDrawString(g, textArr[S_MAXMPINCREASEBY5], x, y, Graphics.HCENTER|Graphics.TOP);
			c.fontDrawString(g, textArr[S_MaxMP] + "       " + "=" + c.store[c.sfx.S_MaxMP].level, x, imageY+5, Graphics.HCENTER|Graphics.TOP);
			g.drawImage(c.MPScroll, x+15, imageY, Graphics.RIGHT|Graphics.TOP);
		}else if(gameWinSelected == 10){
			c.fontDrawString(g, textArr[S_MAGICREFILL], x, y, Graphics.HCENTER|Graphics.TOP);
			g.drawImage(c.MPScroll, x, imageY, Graphics.RIGHT|Graphics.TOP);
			c.fontDrawString(g, "x"+c.userMP, x, imageY+5, Graphics.TOP|Graphics.LEFT);
		}
	}
	
	/**
	 * Replaces touchArr with six areas keyed 8, 15, 17, 18, 19 and 20, placed relative to the
	 * screen size. Example: on a 480x320 screen key 8 covers the 60x40 corner at (420, 280) and
	 * key 15 the 60x60 square at (390, 80).
	 */
	void setLevelWinTouchArr(){
		c.touchArr = new TouchArea[6];
		c.touchArr[0] = new TouchArea(c.width-60, c.height-40, 60, 40, (byte)8);
		c.touchArr[1] = new TouchArea(c.width-90, c.height/2-80, 60, 60, (byte)15);
		c.touchArr[2] = new TouchArea(c.width/2-100, 210, 60, 60, (byte)17);
		c.touchArr[3] = new TouchArea(c.width/2+40, 210, 60, 60, (byte)18);
		c.touchArr[4] = new TouchArea(c.width-125, c.height/2-20, 125, 60, (byte)19);
		c.touchArr[5] = new TouchArea(0, 0, 90, 50, (byte)20);
	}
	
	void postGameCenterAchievement(String val, int percent){
		c.sfx.postGCAchievement(val, percent);
	}

	/**
	 * Lines of the last loaded scene, at most 30; entries that receive no line stay null.
	 */
	String sceneText[];
	/**
	 * Picks a stream by scene number and language, with some scenes sharing one (15 with 16, 18
	 * with 19, 22 with 23, 24 with 25), then reads it one char at a time. Each newline ends a
	 * trimmed entry, and text after the last newline becomes one more entry when there is room. A
	 * 31st newline throws inside the loop; the catch prints it and the first 30 entries remain.
	 */
	void loadCustSceneText(int scene){
		sceneText = new String[30];
		int i = 0;
		
		DataInputStream is = null;
		InputStreamReader isr;
		StringBuffer inputLine = new StringBuffer();
		// Each scene has one stream for Chinese and a separate one for all other languages; scenes
		// 1000 and 1001 have their own pairs.
		if(c.sfx.isChinese()){
			if(scene == 0){
				is = Resources.getStream(17427);
			}
			else if(scene == 11){
				is = Resources.getStream(17429);
			}
			else if((scene == 15)||(scene == 16)){
				is = Resources.getStream(17431);
			}
			else if(scene == 17){
				is = Resources.getStream(17433);
			}
			else if((scene == 18)||(scene == 19)){
				is = Resources.getStream(17435);
			}
			else if((scene == 22)||(scene == 23)){
				is = Resources.getStream(17437);
			}
			else if((scene == 24)||(scene == 25)){
				is = Resources.getStream(17439);
			}
			else if(scene == 1000){
				is = Resources.getStream(17423);
			}
			else if(scene == 1001){
				is = Resources.getStream(17425);
			}
			else{
				System.out.println(scene + " scene error");
			}
		}
		else{
			if(scene == 0){
				is = Resources.getStream(17426);
			}
			else if(scene == 11){
				is = Resources.getStream(17428);
			}
			else if((scene == 15)||(scene == 16)){
				is = Resources.getStream(17430);
			}
			else if(scene == 17){
				is = Resources.getStream(17432);
			}
			else if((scene == 18)||(scene == 19)){
				is = Resources.getStream(17434);
			}
			else if((scene == 22)||(scene == 23)){
				is = Resources.getStream(17436);
			}
			else if((scene == 24)||(scene == 25)){
				is = Resources.getStream(17438);
			}
			else if(scene == 1000){
				is = Resources.getStream(17422);
			}
			else if(scene == 1001){
				is = Resources.getStream(17424);
			}
			else{
				System.out.println(scene + " scene error");
			}
		}
		// InputStreamReader without a charset decodes with the platform default.
		isr = new InputStreamReader(is);
        try{
        	// read returns -1 at the end of the stream, which ends the loop.
        	int val = isr.read();
        	while (val>=0) {
        		if((char)val == '\n'){
        			sceneText[i] = inputLine.toString().trim();
        			inputLine = new StringBuffer();
        			i+=1;
				}
	    		else{
	    			inputLine.append((char)val);
	    		}
        		val = isr.read();
        	}
        	if(i < sceneText.length){
        		sceneText[i] = inputLine.toString().trim();
        	}
        }
        catch(Exception e){
            e.printStackTrace();
        }
	}
	
	/**
	 * Sized 293, the highest index constant plus one.
	 */
	String textArr[] = new String[293];
	void loadMainText(){
		DataInputStream is;
		InputStreamReader isr;
		int i = 0;
		StringBuffer inputLine = new StringBuffer();
		if(c.sfx.isChinese())
			is = Resources.getStream(17441);
		else
			is = Resources.getStream(17440);
		isr = new InputStreamReader(is);
        try{
        	int val = isr.read();
        	while (val>=0) {
        		if((char)val == '\n'){
        			if(i < 11){
        				c.creditArr[i][0] = inputLine.toString().trim();
        			}
        			else if(i < 17){
        				c.creditArr[10][i-10] = inputLine.toString().trim();
        			}else if(i < 19){
        				c.yesNoArr[i-17] = inputLine.toString().trim();
        			}else if(i < 22){
        				c.diffString[i-19] = inputLine.toString().trim();
        			}else if(i < 24){
        				c.onOff[i-22] = inputLine.toString().trim();
        			}else if(i < 27){
        				c.controlPadOptions[i-24] = inputLine.toString().trim();
        			}else if(i < 79){
        				c.unLockItemsStr[i-27] = inputLine.toString().trim();
        			}else{
        				textArr[i-79] = inputLine.toString().trim();
        			}
        			inputLine = new StringBuffer();
        			i+=1;
				}
	    		else{
	    			inputLine.append((char)val);
	    		}
        		val = isr.read();
        	}
        	if(i < textArr.length){
        		textArr[i] = inputLine.toString().trim();
        	}
        
        	// In the second stream, line n is stored at textArr[n], so each index constant names
        	// the line with its value.
        	if(c.sfx.isChinese())
        		is = Resources.getStream(17421);
        	else
        		is = Resources.getStream(17420);
        	isr = new InputStreamReader(is);
        	inputLine = new StringBuffer();
        	i = 0;
        	boolean stopLine = false;
			val = isr.read();
			while (val>=0) {
			if((char)val == '\n'){
					// stopLine lasts only until the end of the current line, so the next entry is
					// read in full again.
					stopLine = false;
	    			textArr[i] = inputLine.toString().trim();
	    			inputLine = new StringBuffer();
	    			i+=1;
	    		}
	    		else if((char)val == '~'){		// '~' marks a line break inside one entry
	    			// with free credits on, lines 40 and 41 keep only their text up to the first break
	    			if(c.sfx.freeCreditsON){
	    				// The break is still appended below and later stripped by trim(), so each
	    				// of these entries keeps only its first segment.
	    				if(i == S_NotenoughCREDITS)
	    					stopLine = true;
	    				if(i == S_NotenoughMAGICCOINS)
	    					stopLine = true;
	    			}
	    			inputLine.append('\n');
	    		}
	    		else if(stopLine == false)
	    			inputLine.append((char)val);
        		val = isr.read();
        	}
        	if(i < textArr.length){
        		textArr[i] = inputLine.toString().trim();
        	}
        	c.sfx.setExitText();
        	System.gc();
        }
        catch(Exception e){
            e.printStackTrace();
        }
	}
	
	void loadStoreText(){
		DataInputStream is;
		InputStreamReader isr;
		int i = 0;
		StringBuffer inputLine = new StringBuffer();
		
		if(c.sfx.isChinese())
			is = Resources.getStream(17443);
		else
			is = Resources.getStream(17442);
		isr = new InputStreamReader(is);
        try{
        	int val = isr.read();
        	while (val>=0) {
        		if((char)val == '\n'){
        			if(i == 0){
        				c.store[c.sfx.S_DoubleJump].name = inputLine.toString().trim();
        			}else if(i == 1){
        				c.store[c.sfx.S_DoubleJump].name2 = inputLine.toString().trim();
        			}else if(i == 2){
        				c.store[c.sfx.S_DoubleJump].description = inputLine.toString().trim();
        			}else if(i == 3){
        				c.store[c.sfx.S_NinjaStarAngle].name = inputLine.toString().trim();
        			}else if(i == 4){
        				c.store[c.sfx.S_NinjaStarAngle].name2 = inputLine.toString().trim();
        			}else if(i == 5){
        				c.store[c.sfx.S_NinjaStarAngle].description = inputLine.toString().trim();
        			}else if(i == 6){
        				c.store[c.sfx.S_NinjaStarSpeed].name = inputLine.toString().trim();
        			}else if(i == 7){
        				c.store[c.sfx.S_NinjaStarSpeed].name2 = inputLine.toString().trim();
        			}else if(i == 8){
        				c.store[c.sfx.S_NinjaStarSpeed].description = inputLine.toString().trim();
        			}else if(i == 9){
        				c.store[c.sfx.S_TornadoKick].name = inputLine.toString().trim();
        			}else if(i == 10){
        				c.store[c.sfx.S_TornadoKick].name2 = inputLine.toString().trim();
        			}else if(i == 11){
        				c.store[c.sfx.S_TornadoKick].description = inputLine.toString().trim();
        			}else if(i == 12){
        				c.store[c.sfx.S_FlamingKnives].name = inputLine.toString().trim();
        			}else if(i == 13){
        				c.store[c.sfx.S_FlamingKnives].name2 = inputLine.toString().trim();
        			}else if(i == 14){
        				c.store[c.sfx.S_FlamingKnives].description = inputLine.toString().trim();
        			}else if(i == 15){
        				c.store[c.sfx.S_ShadowofDeath].name = inputLine.toString().trim();
        			}else if(i == 16){
        				c.store[c.sfx.S_ShadowofDeath].name2 = inputLine.toString().trim();
        			}else if(i == 17){
        				c.store[c.sfx.S_ShadowofDeath].description = inputLine.toString().trim();
        			}else if(i == 18){
        				c.store[c.sfx.S_DragonAttack].name = inputLine.toString().trim();
        			}else if(i == 19){
        				c.store[c.sfx.S_DragonAttack].name2 = inputLine.toString().trim();
        			}else if(i == 20){
        				c.store[c.sfx.S_DragonAttack].description = inputLine.toString().trim();
        			}else if(i == 21){
        				c.store[c.sfx.S_GreenFist].name = inputLine.toString().trim();
        			}else if(i == 22){
        				c.store[c.sfx.S_GreenFist].name2 = inputLine.toString().trim();
        			}else if(i == 23){
        				c.store[c.sfx.S_GreenFist].description = inputLine.toString().trim();
        			}else if(i == 24){
        				c.store[c.sfx.S_Invincible].name = inputLine.toString().trim();
        			}else if(i == 25){
        				c.store[c.sfx.S_Invincible].name2 = inputLine.toString().trim();
        			}else if(i == 26){
        				c.store[c.sfx.S_Invincible].description = inputLine.toString().trim();
        			}else if(i == 27){
        				c.store[c.sfx.S_HitTime].name = inputLine.toString().trim();
        			}else if(i == 28){
        				c.store[c.sfx.S_HitTime].name2 = inputLine.toString().trim();
        			}else if(i == 29){
        				c.store[c.sfx.S_HitTime].description = inputLine.toString().trim();
        			}else if(i == 30){
        				c.store[c.sfx.S_HPby2].name = inputLine.toString().trim();
        			}else if(i == 31){
        				c.store[c.sfx.S_HPby2].name2 = inputLine.toString().trim();
        			}else if(i == 32){
        				c.store[c.sfx.S_HPby2].description = inputLine.toString().trim();
        			}else if(i == 33){
        				c.store[c.sfx.S_MPby4].name = inputLine.toString().trim();
        			}else if(i == 34){
        				c.store[c.sfx.S_MPby4].name2 = inputLine.toString().trim();
        			}else if(i == 35){
        				c.store[c.sfx.S_MPby4].description = inputLine.toString().trim();
        			}else if(i == 36){
        				c.store[c.sfx.S_NinjaStars].name = inputLine.toString().trim();
        			}else if(i == 37){
        				c.store[c.sfx.S_NinjaStars].name2 = inputLine.toString().trim();
        			}else if(i == 38){
        				c.store[c.sfx.S_NinjaStars].description = inputLine.toString().trim();
        			}else if(i == 39){
        				c.store[c.sfx.S_MaxHP].name = inputLine.toString().trim();
        			}else if(i == 40){
        				c.store[c.sfx.S_MaxHP].name2 = inputLine.toString().trim();
        			}else if(i == 41){
        				c.store[c.sfx.S_MaxHP].description = inputLine.toString().trim();
        			}else if(i == 42){
        				c.store[c.sfx.S_MaxMP].name = inputLine.toString().trim();
        			}else if(i == 43){
        				c.store[c.sfx.S_MaxMP].name2 = inputLine.toString().trim();
        			}else if(i == 44){
        				c.store[c.sfx.S_MaxMP].description = inputLine.toString().trim();
        			}else if(i == 45){
        				c.store[c.sfx.S_NinjaTriStars].name = inputLine.toString().trim();
        			}else if(i == 46){
        				c.store[c.sfx.S_NinjaTriStars].name2 = inputLine.toString().trim();
        			}else if(i == 47){
        				c.store[c.sfx.S_NinjaTriStars].description = inputLine.toString().trim();
        			}else if(i == 48){
        				c.store[c.sfx.S_Revive].name = inputLine.toString().trim();
        				c.store[c.sfx.S_Revive20].name = c.store[c.sfx.S_Revive].name;
        				c.store[c.sfx.S_Revive50].name = c.store[c.sfx.S_Revive].name;
        				c.store[c.sfx.S_ReviveInf].name = c.store[c.sfx.S_Revive].name;
        			}else if(i == 49){
        				c.store[c.sfx.S_Revive].name2 = inputLine.toString().trim();
        			}else if(i == 50){
        				c.store[c.sfx.S_Revive].description = inputLine.toString().trim();
        				c.store[c.sfx.S_Revive20].description = c.store[c.sfx.S_Revive].description;
        				c.store[c.sfx.S_Revive50].description = c.store[c.sfx.S_Revive].description;
        			}else if(i == 51){
        				c.store[c.sfx.S_Revive20].name2 = inputLine.toString().trim();
        			}else if(i == 52){
        				c.store[c.sfx.S_Revive50].name2 = inputLine.toString().trim();
        			}else if(i == 53){
        				c.store[c.sfx.S_ReviveInf].name2 = inputLine.toString().trim();
        			}else if(i == 54){
        				c.store[c.sfx.S_ReviveInf].description = inputLine.toString().trim();
        			}
        			inputLine = new StringBuffer();
        			i+=1;
				}else if((char)val == '~'){
					inputLine.append('\n');
				}
	    		else{
	    			inputLine.append((char)val);
	    		}
        		val = isr.read();
        	}
        	if(i < c.store.length){
        		c.store[i].description = inputLine.toString().trim();
        	}
        }
        catch(Exception e){
            e.printStackTrace();
        }
	}
}
