import javax.microedition.lcdui.Image;

import jg.AnimPlayer;
import jg.AnimSet;
import jg.Gob;
import jg.JgCanvas;
import jg.Resources;
import jg.graphics.Rect;
import jg.util.ArrayList;

public class NinjaCanvas extends JgCanvas
{
	Sfx sfx;

	Generic gen;

	HelperClass hc;

	byte difficulty;

	byte gameState;

	boolean[] unLockItems;

	Rect screen;

	ArrayList screenMps;

	ImgObject[] magicListMps;

	byte magicSelIdx;

	byte userMPSelected;

	byte magicPosIdx;

	byte controlPadState;

	int padPositionAuto;

	AnimPlayer[] magicInvincibleAnim;

	int sessions;

	StoreItems[] store;

	byte buttonTranspLev;

	AnimObj pauseMenu;

	boolean pauseGame;

	TouchArea[] pauseArr;

	AnimPlayer pad;

	byte magicBoxOffset;

	byte magicBoxSize;

	boolean attackOnLeft;

	int padBottomY;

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

	ImgObject swordBtn;

	ImgObject jumpBtn;

	ImgObject magicBtn;

	ImgObject pause;

	short magicXtouch;

	short magicYtouch;

	short swordXtouch;

	short jumpXtouch;

	short jumpYTop;

	short swordYTop;

	TouchArea[] optionArr;

	Image joypadImg;

	Image shopBG;

	Image facebookImg;

	byte SND_WINGAME;

	AnimPlayer heartAnim;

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
			magicBtn.x = (short) magicXtouch;
		} else if (magicPosIdx == 1) {
			magicXtouch = (short) (width - 270);
			magicYtouch = buttonTopY;
			magicBtn.x = (short) magicXtouch;
		} else if (magicPosIdx == 2) {
			magicXtouch = (short) (width - 290);
			magicYtouch = buttonTopY;
			magicBtn.x = (short) magicXtouch;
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
	 * a hue change by HueValue, or, for -1, filter type 0 with value 150.
	 */
	AnimSet changeGobColor(int HueValue, int RP_GOB, int RP_ANIM) {
		AnimSet as = getAnimSet(RP_GOB, RP_ANIM);
		Gob s[];
		if (HueValue == -1)
			s = Resources.getGobsFiltered(RP_GOB, new Filter(
					0, 150));
		else
			s = Resources.getGobsFiltered(RP_GOB, new Filter(
					2, HueValue));
		as.setGobs(s);
		return as;
	}
}
