import javax.microedition.lcdui.Image;
import jg.Gob;
import jg.JgCanvas;
import jg.MediaManager;
import jg.Resources;
import jg.input.PointerInputEventManager;
import jg.platform.iphone.video.Player;
import jg.util.text.WrappedText;

public class NinjaCanvas extends JgCanvas {
	String[] diffString;

	private MediaManager mediaManager;
	//
	byte curLevel;
	//
	WrappedText textwrap;
	int pressedY;

	//
	AnimObj user;

	byte difficulty;
	boolean isNewGame;

	float menuMisc, menuMisc2;

	AnimObj menuAnim;
	AnimObj ember;
	AnimObj introSkel;
	AnimObj introZombie;
	AnimObj introHair;
	AnimObj introWolf;
	AnimObj menuAnim2;
	AnimObj dialogAnim;

	float XscreenOffset;

	short menuIndex, menuIndex2, menuCounter, menuMisc3;
	short menuSelIndex;
	int menuIntMisc;

	WrappedText[] wrapArr;
	short userHitCounter;
	HelperClass hc;

	byte keyPadUpDown;
	byte keyPadLeftRight;
	int textLinesPerPage;

	byte prevState;
	// images
	Image menuTitle, MenuImg, MenuImg2, MenuImg3, slotButton;
	Image buttonNext, buttonL, buttonR;

	Gob JFont[];
	Gob moneyFont[];
	Gob fontDadEndo[];
	Gob storyFont1[];

	// anims only for menu
	AnimObj menuItems;

	boolean standState;

	TouchArea[] touchArr;

	int textIndex;
	short textLinesTotal;
	int pointerDragdy, pointerDragdy_add;
	AnimList helpVec;
	byte gameState;
	short userCheckPoint;
	Sfx sfx;

	InAppPurchase inApp;

	short height;
	short width;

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
			menuIndex = (short) width;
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
				this.textwrap.wrapText(hc.textArr[0], width - 20);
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
			// It is an even pick between loop 3 with textArr[4] and loop 2 with textArr[5]. Either
			// way the loop in menuIndex2 is stopped first.
			if (randInt(2) == 0) {
				stopSound(menuIndex2);
				menuIndex2 = playLoop(3, false);
				this.textwrap.wrapText(hc.textArr[4], width - 20);
			} else {
				stopSound(menuIndex2);
				menuIndex2 = playLoop(2, false);
				this.textwrap.wrapText(hc.textArr[5], width - 20);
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

}
