/*
 * Runs one side-scrolling volcano stage and its two-part boss fight, called by the canvas through
 * the AbstractLevel hooks. loadResources builds the parallax layers (walls, lava strip, roof
 * tiles) and the ember particles; re_init then places map elements for each section the saved
 * checkpoint has not yet passed, and must run second because it repositions those layers. Each
 * frame, run records checkpoints, scrolls the map and triggers the boss; runPlatform and Boss
 * drive puzzles, the statue and the flying boss through state numbers. Those methods share plat1,
 * plat2, statue, stopUser, paintBossHP and BossMaxHP, and the paint methods read the same state.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import jg.AnimPlayer;
import jg.AnimSet;
import jg.CellLayer;
import jg.Resources;

public class Level8 extends AbstractLevel
{
	/**
	 * Frame counter for the mist drift. It cycles 0 to 11 and resets, and runMisc adds an extra
	 * step on the frames where it is 0, 5 or 10, so 3 frames in every 12 move the mist two pixels
	 * instead of one.
	 */
	byte moveMist;
	/**
	 * Left edge of the mist image. runMisc sends it back to c.width once the whole image has
	 * scrolled past the left border.
	 */
	short mistX;
	int enemyTimer;
	// boss1 volcano lvl 8
	AnimObj statue;
	/**
	 * firstPlat is the horizontal stop mark for the rotating puzzle. movePlat3 is the weight that
	 * starts the puzzle, and movePlat1 and movePlat2 are the two see-saw platforms it spawns.
	 * plat1 and plat2 are the pair the boss fight moves around.
	 */
	AnimObj firstPlat, plat1, plat2, movePlat1, movePlat2, movePlat3;
	/**
	 * Twenty-five floating fire particles, each with its own delay, drift and rise speed.
	 */
	EmberObj[] emberList;
	/**
	 * Map position where the screen locks for the boss. re_init overwrites it with 4894 plus a
	 * third of XscreenPxls, and the boss platforms are placed relative to it.
	 */
	int bossStopAt = 4894;
	/**
	 * While true, run skips runMode1Maps. It is set when the flying boss dies and cleared when the
	 * falling ember finishes or the statue pull-down ends.
	 */
	boolean stopUser = false;
	AnimPlayer lava, lava2, acidBubble1, acidBubble2;
	/**
	 * Wall pieces: indices 0 to 5 hold frames 2 to 7 of one set, and index 6 holds frame 8 as the
	 * closing piece.
	 */
	AnimPlayer[] animWalls = new AnimPlayer[7];
	Image mist;
	short acidBubbleTimer1, acidBubbleTimer2;
	boolean bossFlyMode;
	short bossPrevState;
	int bossTotalHits = 0;
	/**
	 * Gates the HP bar in paintEnd. It is on while either boss phase is active and off during the
	 * cut-scene between them.
	 */
	boolean paintBossHP = false;
	/**
	 * Stays -1 until re_init sets it to 20 + 5 * difficulty (for example 30 on difficulty 2). The
	 * last cut-scene state lowers it to 10 + 2 * difficulty for the statue phase. It is read as
	 * the divisor for the boss speed and drop counts.
	 */
	byte BossMaxHP = -1;
	NinjaCanvas c;
	/**
	 * Shield overlay for the dive and rise states: element 0 is painted behind the main layer in
	 * paint and element 1 in front of it in paintEnd.
	 */
	AnimPlayer[] bossInvincible = new AnimPlayer[2];

	public Level8(NinjaCanvas c)
	{
		this.c = c;
	}

	/**
	 * Checkpoint thresholds compared with xMainLayer. stopIdx moves through them in order, and the
	 * last entry is what stopIdx points at after the second checkpoint is recorded.
	 */
	short[] stopPoint = { 3019, 4750, 30000 };
	/**
	 * Index of the next checkpoint still to record.
	 */
	byte stopIdx = 0;

	/**
	 * Releases the lava player and the flying fish. The result of removeAnim is stored back so
	 * these fields no longer hold the old references.
	 */
	@Override
	void clearMem()
	{
		lava = c.removeAnim(lava);
		c.flyFish = c.removeAnim(c.flyFish);
	}

	/**
	 * Builds the level's static layers and particles once. It also sets stopIdx from the saved
	 * checkpoint: at or beyond 4750 it becomes 2, at or beyond 3019 it becomes 1, and otherwise it
	 * keeps its current value.
	 */
	@Override
	void loadResources()
	{
        int startTile;

		mist = Resources.getImage(11281);
		// Both bubbles come from the same animation set and use frames 0 and 1. runMisc restarts
		// them at random spots.
		acidBubble1 = c.getAnimPlayer(1029, 1025, 0);
		acidBubble2 = c.getAnimPlayer(1029, 1025, 1);
		// fire dots
        emberList = new EmberObj[25];
		for (int i = 0; i < emberList.length; i++)
		{
			emberList[i] = new EmberObj();
			// All embers share one animation. The speed, drift and start delay are set randomly so
			// the particles do not move in step, and runMisc sets these values again when each
			// particle respawns.
			emberList[i].pl = c.getAnimPlayer(17409, 17408, 0);
			emberList[i].speed = (byte) (c.randInt(10) + 1);
			// Drift starts at -speed and adds a random amount of up to twice speed, so the
			// sideways motion can go either way.
			emberList[i].pos = (byte) (-emberList[i].speed + c.randInt(emberList[i].speed * 2));
			emberList[i].timer = (short) c.randInt(500);
			emberList[i].appearSpeed = (byte) (c.randInt(3) + 1);
		}
		screenStopPos = new short[1];
		screenStopPos[0] = 14894;
		// Number of 454-pixel lava slots. The roof layer uses eight tiles per slot, which gives
		// 296 columns.
		c.REPEATS = 37;
		c.layer2 = CellLayer.newUnbufferedInstance(c.width, 2);
		c.mainLayer = CellLayer.newUnbufferedInstance(c.width, 2);
		lava = c.getAnimPlayer(11273, 11267, 0);
		lava2 = c.getAnimPlayer(11273, 11267, 4);
		c.layer4 = CellLayer.newUnbufferedInstance(c.width, c.height);
		// Each slot holds two lava entities, so the capacity is REPEATS * 2.
		c.layer4.staticEntitiesSetCapacity(c.REPEATS * 2);
		// Right-aligns the second lava strip in each slot. For example, with a strip 300 pixels
		// wide the offset is 154, so lava2 covers 154 to 454 and meets the next slot's first
		// strip.
		int xOffset = 454 - lava.getWidth(0);
		for (int i = 0; i < c.REPEATS; i++)
		{
			c.layer4.staticEntitiesAdd(lava, i * 454, c.height - 122, 0);
			c.layer4.staticEntitiesAdd(lava2, (i * 454) + xOffset, c.height - 122, 0);

		}
		// walls
		startTile = 41;
		// Indices 0 to 5 receive frames 2 to 7. Frame 8 goes into index 6 separately below.
		for (int i = 2; i < 8; i++)
		{
			animWalls[i - 2] = c.getAnimPlayer(14344, 14338, i);
		}
		animWalls[6] = c.getAnimPlayer(14344, 14338, 8);
		// create bottom part
		c.layer2 = CellLayer.newUnbufferedInstance(c.width, c.height);
		// 41 cycling pieces plus 2 end pieces make the 43 entities this capacity allows.
		c.layer2.staticEntitiesSetCapacity(43);
		int tempI = 0;
		int difX = 0;
		// The pieces cycle through indices 0 to 5. Each piece moves x forward by its own width
		// minus 86, so neighbouring pieces overlap by 86 pixels and hide their seams.
		for (int i = 0; i < startTile; i++)
		{
			tempI = i % 6;
			c.layer2.staticEntitiesAdd(animWalls[ tempI], difX, 220, 0);
			difX += animWalls[ tempI].getWidth(0) - 86;
		}
		// Two copies of the closing piece are placed after the cycle with no overlap.
		for (int i = 0; i < 2; i++)
		{
			c.layer2.staticEntitiesAdd(animWalls[ 6], difX, 220, 0);
			difX += animWalls[ 6].getWidth(0);
		}
		// create grid of object
		int l1Repeats = c.REPEATS * 8;
		Image roof = Resources.getImage(11277);
		c.layer1 = CellLayer.newUnbufferedInstance(c.width, roof.getHeight());
		// One row of l1Repeats roof cells, each the size of the roof image. Every cell is set to
		// tile 1 below.
		c.layer1.tilesNewGrid(l1Repeats, 1, roof, roof.getWidth(), roof.getHeight());
		for (int i = 0; i < l1Repeats; i++)
		{
			c.layer1.tilesSetCell(i, 0, 1);
		}
		c.level8Snd();
		c.playSfx(59);
		// get stop point
		if (c.userCheckPoint >= stopPoint[1])
			stopIdx = 2;
		else if (c.userCheckPoint >= stopPoint[0])
			stopIdx = 1;

		// Frame 56 is the back half of the shield and frame 55 the front half, painted on either
		// side of the main layer.
		bossInvincible[0] = c.getAnimPlayer(2061, 2052, 56);
		bossInvincible[1] = c.getAnimPlayer(2061, 2052, 55);
	}

	/**
	 * Clears and repopulates the map for a fresh start or a restart from a checkpoint. Sections
	 * before the saved checkpoint are skipped. The code then replays the scroll up to that
	 * checkpoint so that the layers and elements line up.
	 */
	@Override
	void re_init()
	{
		// For example, if XscreenPxls is 90, the boss lock happens at 4924.
		bossStopAt = 4894 + (c.XscreenPxls / 3);
		// This must be set before the boss element is created below, because that element is given
		// BossMaxHP.
		BossMaxHP = (byte) (c.difficulty * 5 + 20);
		c.user.show = true;
		plat1 = plat2 = null;
		bossTotalHits = 0;
		paintBossHP = false;
		c.mapMoveXBy = 3;
		// The layer windows go back to the origin. The checkpoint replay at the end then moves
		// them forward again.
		c.layer4.viewWindowSetPosition(0, 0);
		c.layer1.viewWindowSetPosition(0, 0);
		c.mainLayer.viewWindowSetPosition(0, 0);
		c.layer2.viewWindowSetPosition(0, 0);
		int jumpy = 60;
		int groundy = 138;
		int lavaY = c.height - 20;
		byte diffSwap;
		AnimObj obj1, temp;

		c.baseUserYPos = c.height + 187;
		c.user.pl.y = -80;
		c.user.state = 2;
		c.curUserAnimID = 18;
		// Frame bounds from this set tell createBGLev4Piece how far to step after each background
		// piece.
		AnimSet animSet = c.getAnimSet(11270, 11264);
		// main platform
		if (c.userCheckPoint < stopPoint[0])
		{
			// This first block runs only when no checkpoint has been reached yet.
			c.addRuntimeEnemy(240, 132, 22529, 22528, 3, 0, 0, (byte) -128);
			// The extra platform is only needed when the screen is wider than the base, and it is
			// placed 237 pixels left of that extra width.
			if (c.XscreenPxls > 0)
			{
				obj1 = c.addRuntimePlatform(c.XscreenPxls - 237, 0, 11270, 11264, 4, 0, 0, (byte) -128);
				obj1.backgroundItem = true;
			}
			// This element goes straight into animPlatformVec as a background item, instead of
			// through addRuntimePlatform.
			obj1 = new AnimObj(c.XscreenPxls + 0, 0, 0, 0, 11270, 11264, 0, (byte) -128, c);
			obj1.backgroundItem = true;
			c.animPlatformVec.add(obj1);
			c.addMapElement(10, 132, 4105, 4099, 0, 0, 5, (byte) 15);
			c.addMapElement(40, 132, 4105, 4099, 0, 0, 5, (byte) 15);
			obj1 = c.addMapElement(70, 132, 13314, 13312, 0, 0, 5, (byte) 16);
			obj1.timerTwo = -1000;
			// The weight has enemyType 22. Standing on it starts the see-saw puzzle in
			// runPlatform. It is only created in this first block, and that block's condition also
			// lets the next block run, so firstPlat exists whenever the puzzle does.
			movePlat3 = c.addMapElement(100, 200, 4105, 4099, 0, 0, 5, (byte) 22);
			c.addMapElement(3, 80, 9219, 9216, 1, 6, 5, (byte) 76);
			c.addMapElement(15, 120, 9219, 9216, 1, 6, 5, (byte) 76);
			c.addMapElement(50, 80, 9219, 9216, 1, 6, 5, (byte) 76);
			c.addMapElement(70, 80, 9219, 9216, 1, 6, 5, (byte) 76);
			c.addMapElement(400, 160, 9219, 9216, 1, 6, 5, (byte) 76);
			c.addMapElement(500, 280, 9219, 9216, 1, 6, 5, (byte) 76);
			c.addMapElement(501, 220, 9219, 9216, 1, 6, 5, (byte) 76);
			c.addMapElement(600, 80, 9219, 9216, 1, 6, 5, (byte) 76);
			c.addMapElement(601, 160, 9219, 9216, 1, 6, 5, (byte) 76);
			c.addMapElement(700, 250, 9219, 9216, 1, 6, 5, (byte) 76);
			c.addMapElement(701, 160, 9219, 9216, 1, 6, 5, (byte) 76);
			c.addMapElement(800, 160, 9219, 9216, 1, 6, 5, (byte) 76);
			c.addMapElement(801, 80, 9219, 9216, 1, 6, 5, (byte) 76);
			c.addMapElement(802, 140, 9219, 9216, 1, 6, 5, (byte) 76);
			c.addMapElement(900, 150, 9219, 9216, 1, 6, 5, (byte) 76);
			c.addMapElement(901, 280, 9219, 9216, 1, 6, 5, (byte) 76);
			c.addMapElement(902, 260, 9219, 9216, 1, 6, 5, (byte) 76);
			c.addMapElement(1000, 150, 9219, 9216, 1, 6, 5, (byte) 76);
			c.addMapElement(1001, 130, 9219, 9216, 1, 6, 5, (byte) 76);
			c.addMapElement(1002, 280, 9219, 9216, 1, 6, 5, (byte) 76);
			c.addMapElement(1003, 260, 9219, 9216, 1, 6, 5, (byte) 76);
			c.addMapElement(1100, 150, 9219, 9216, 1, 6, 5, (byte) 76);
			c.addMapElement(1101, 130, 9219, 9216, 1, 6, 5, (byte) 76);
			c.addMapElement(1102, 80, 9219, 9216, 1, 6, 5, (byte) 76);
			c.addMapElement(1103, 60, 9219, 9216, 1, 6, 5, (byte) 76);

			c.addMapElement(1500, c.height, 7177, 7172, 1, 0, 5, (byte) 76);
			c.addMapElement(1800, c.height, 7177, 7172, 1, 0, 5, (byte) 76);
			// ceiling
			c.addMapElement(1110, 0, 11275, 11269, 0, 0, 5, (byte) -128);
			c.addMapElement(1592, 0, 11275, 11269, 0, 0, 5, (byte) -128);
			c.addMapElement(2000, 0, 11275, 11269, 0, 0, 5, (byte) -128);
			c.addMapElement(2100, 0, 11275, 11269, 0, 0, 5, (byte) -128);
			// Ceiling pieces at x 2300, 2370 and so on up to 2720.
			for (int i = 0; i < 7; i++)
				c.addMapElement((1000 + (1300 + i * 70)), 0, 11275, 11269, 0, 0, 5, (byte) -128);

			// background fire
			c.addMapElement(1300, 50, 11274, 11268, 0, 0, 20, (byte) -128);
			c.addMapElement(1500, 50, 11274, 11268, 0, 0, 20, (byte) -128);
			// lava
			if (c.difficulty > 0)
			{
				// These lava hazards are added only above the lowest difficulty.
				c.addMapElement(200, c.height, 11273, 11267, 1, 0, 0, (byte) -128);
				c.addMapElement(1210, c.height, 11273, 11267, 1, 0, 0, (byte) -128);
				c.addMapElement(1500, c.height, 11273, 11267, 1, 0, 0, (byte) -128);
				c.addMapElement(1800, c.height, 11273, 11267, 1, 0, 0, (byte) -128);
				c.addMapElement(2200, c.height, 11273, 11267, 1, 0, 0, (byte) -128);
			}
			// first enemy
			c.addRuntimeEnemy(350, jumpy, 2058, 2051, 0, 0, 1, (byte) 6);
			// creating jumping enemies
			diffSwap = 13;
			// Enemy type for the fourth slot of each group: 13 on difficulty 0, 9 on difficulty 1,
			// 12 on difficulty 2. Any other value keeps 13.
			if (c.difficulty == 1)
				diffSwap = 9;
			else if (c.difficulty == 2)
				diffSwap = 12;

			// Twenty jumpers every 50 units from x 0 to 950. For example, x 0, 250, 500 and 750
			// get type 11, x 150, 400, 650 and 900 get diffSwap, and the rest get type 9.
			for (int i = 0; i < 20; i++)
			{
				if (i % 5 == 0)
					c.addMapElement(i * 50, jumpy, 2058, 2051, 0, 0, 1, (byte) 11);
				else if (i % 5 == 3)
					c.addMapElement(i * 50, jumpy, 2058, 2051, 0, 0, 1, diffSwap);
				else
					c.addMapElement(i * 50, jumpy, 2058, 2051, 0, 0, 1, (byte) 9);
			}
			c.addMapElement(1000, 160, 2058, 2051, 0, 0, 1, (byte) 10);
			// A second row at y 200 from x 1000 to 1950. Every fourth enemy (1000, 1200, …) gets
			// type 11, the one two places after it gets diffSwap, and the rest get type 9.
			for (int i = 0; i < 20; i++)
			{
				if (i % 4 == 0)
					c.addMapElement(1000 + i * 50, 200, 2058, 2051, 0, 0, 1, (byte) 11);
				else if (i % 4 == 2)
					c.addMapElement(1000 + i * 50, 200, 2058, 2051, 0, 0, 1, diffSwap);
				else
					c.addMapElement(1000 + i * 50, 200, 2058, 2051, 0, 0, 1, (byte) 9);
			}

		}
		// checkpoint 1
		if (c.userCheckPoint <= stopPoint[0])
		{
			// This block runs when the player starts before the first checkpoint or exactly at it.
			c.addMapElement(3240, c.height / 2 - 30, 22529, 22528, 3, 0, 0);
			c.addMapElement(3020, jumpy, 2058, 2051, 0, 0, 1, (byte) 11);
			c.addMapElement(3120, jumpy, 2058, 2051, 0, 0, 1, (byte) 13);
			diffSwap = 13;
			if (c.difficulty == 1)
				diffSwap = 9;
			else if (c.difficulty == 2)
				diffSwap = 12;

			int startAt = 3220;
			// With i from 1 to 6, the x values run 3270 to 3520: 3370 gets diffSwap, 3470 gets
			// type 11, and the rest get type 9.
			for (int i = 1; i < 7; i++)
			{
				if (i % 5 == 0)
					c.addMapElement((startAt + i * 50), jumpy, 2058, 2051, 0, 0, 1, (byte) 11);
				else if (i % 5 == 3)
					c.addMapElement((startAt + i * 50), jumpy, 2058, 2051, 0, 0, 1, diffSwap);
				else
					c.addMapElement((startAt + i * 50), jumpy, 2058, 2051, 0, 0, 1, (byte) 9);
			}
			c.addMapElement(3595, jumpy, 2058, 2051, 0, 0, 1, (byte) 13);
			c.addMapElement(3690, jumpy, 2058, 2051, 0, 0, 1, (byte) 13);
			for (int i = 1; i < 7; i++)
			{
				c.addMapElement(3740 + i * 30, jumpy, 2058, 2051, 0, 0, 1, (byte) 8);
			}
			c.addMapElement(3946, jumpy, 2058, 2051, 0, 0, 1, (byte) 11);
			c.addMapElement(4020, jumpy, 2058, 2051, 0, 0, 1, (byte) 13);
			c.addMapElement(4040, 100, 2058, 2051, 0, 0, 1, (byte) 13);
			for (int i = 0; i < 5; i++)
			{
				c.addMapElement(4100 + i * 50, jumpy, 2058, 2051, 0, 0, 1, (byte) 8);
			}
			c.addMapElement(4350, jumpy, 2058, 2051, 0, 0, 1, (byte) 5);
			c.addMapElement(4525, 20, 2058, 2051, 0, 0, 1, (byte) 10);
			// path to platforms
			firstPlat = c.addMapElement(2851, 100, 13314, 13312, 0, 0, 5, (byte) 16);
			c.addMapElement(2850, 0, 11270, 11264, 1, 0, 0, (byte) -128);
			// double jumping platforms
			temp = c.addMapElement(3020, 182, 13314, 13312, 0, 0, 5, (byte) 16);
			// Gives 500, 0 and -500 for difficulty 0, 1 and 2.
			temp.timerTwo = 500 - 500 * c.difficulty;
			temp.state = -1;
			c.addMapElement(3019, c.height + 50, 18437, 18433, 15, 0, 0, (byte) 79);
			temp = null;
			int create_x = 3120;
			// Each call places one background piece and returns the x for the next one, so these
			// calls must stay in order.
			create_x = createBGLev4Piece(create_x, 2, animSet);
			create_x = createBGLev4Piece(create_x, 8, animSet);
			create_x = createBGLev4Piece(create_x, 10, animSet);
			// fire
			obj1 = c.addMapElement(3220, 50, 11274, 11268, 0, 0, 20, (byte) -128);
			c.addMapElement(3211, 50, 1031, 1027, 0, 0, 5);
			c.addMapElement(3230, 50, 1031, 1027, 0, 0, 5);
			c.addMapElement(3295, 50, 1031, 1027, 0, 0, 5);
			c.addMapElement(3355, c.height + 50, 18437, 18433, 15, 0, 0, (byte) 79);
			temp = c.addMapElement(3350, 132, 4105, 4099, 0, 0, 5, (byte) 15);
			// falling mines
			temp = c.addMapElement(3400, c.height + 50, 18437, 18433, 15, 0, 0, (byte) 79);
			// A negative speed is stored on this mine. The later mines use -1, -2 and -3.
			temp.speed = -4;
			temp = null;
			create_x = createBGLev4Piece(create_x, 2, animSet);
			create_x = createBGLev4Piece(create_x, 5, animSet);
			create_x = createBGLev4Piece(create_x, 7, animSet);
			c.addMapElement(3421, -20, 13315, 13313, 0, 0, 1, (byte) -128);
			for (int i = 0; i < 5; i++)
				c.addMapElement(3450 + i * 30, -20, 13315, 13313, 0, 0, 1, (byte) -128);
			c.addMapElement(3441, groundy, 6152, 6146, 1, 0, 5, (byte) -128);
			c.addMapElement(3481, groundy, 6152, 6146, 1, 0, 5, (byte) -128);
			c.addMapElement(3521, groundy, 6152, 6146, 1, 0, 5, (byte) -128);
			if (c.difficulty > 0)
			{
				c.addMapElement(3290, groundy, 6152, 6146, 1, 0, 5, (byte) -128);
				c.addMapElement(3830, groundy, 6152, 6146, 1, 0, 5, (byte) -128);
			}
			if (c.difficulty > 0)
			{
				c.addMapElement(3285, c.height, 7177, 7172, 1, 0, 5, (byte) 76);
				c.addMapElement(3525, c.height, 7177, 7172, 1, 0, 5, (byte) 76);
				c.addMapElement(3545, c.height, 7177, 7172, 1, 0, 5, (byte) 76);
			}
			if (c.difficulty > 1)
			{
				c.addMapElement(3435, c.height, 7177, 7172, 1, 0, 5, (byte) 76);
				c.addMapElement(3465, c.height, 7177, 7172, 1, 0, 5, (byte) 76);
				c.addMapElement(3485, c.height, 7177, 7172, 1, 0, 5, (byte) 76);
				c.addMapElement(3845, c.height, 7177, 7172, 1, 0, 5, (byte) 76);
				c.addMapElement(4045, c.height, 7177, 7172, 1, 0, 5, (byte) 76);
				c.addMapElement(4145, c.height, 7177, 7172, 1, 0, 5, (byte) 76);
				c.addMapElement(4345, c.height, 7177, 7172, 1, 0, 5, (byte) 76);
				c.addMapElement(4445, c.height, 7177, 7172, 1, 0, 5, (byte) 76);
				for (int i = 0; i < 5; i++)
					c.addMapElement(4205 + i * 25, c.height, 7177, 7172, 1, 0, 5, (byte) 76);
			}
			c.addMapElement(3590, c.height + 50, 18437, 18433, 15, 0, 0, (byte) 79);
			temp = c.addMapElement(3585, 132, 4105, 4099, 0, 0, 5, (byte) 15);
			temp = c.addMapElement(3625, c.height + 50, 18437, 18433, 15, 0, 0, (byte) 79);
			temp.speed = -1;
			temp = c.addMapElement(3620, 132, 4105, 4099, 0, 0, 5, (byte) 15);
			temp = c.addMapElement(3670, c.height + 50, 18437, 18433, 15, 0, 0, (byte) 79);
			temp.speed = -2;
			temp = c.addMapElement(3665, 132, 4105, 4099, 0, 0, 5, (byte) 15);
			temp = c.addMapElement(3705, c.height + 50, 18437, 18433, 15, 0, 0, (byte) 79);
			temp.speed = -3;
			temp = null;
			// This background run starts at a fixed x rather than continuing from the previous
			// piece.
			create_x = 3660;
			create_x = createBGLev4Piece(create_x, 2, animSet);
			create_x = createBGLev4Piece(create_x, 3, animSet);
			create_x = createBGLev4Piece(create_x, 7, animSet);

			c.addMapElement(3740, 80, 9219, 9216, 1, 6, 5, (byte) 76);
			c.addMapElement(3800, 80, 9219, 9216, 1, 6, 5, (byte) 76);
			c.addMapElement(3801, 100, 9219, 9216, 1, 6, 5, (byte) 76);
			c.addMapElement(3860, 80, 9219, 9216, 1, 6, 5, (byte) 76);
			c.addMapElement(3861, 100, 9219, 9216, 1, 6, 5, (byte) 76);
			// fire area
			c.addMapElement(3831, 50, 11274, 11268, 0, 0, 20, (byte) -128);
			c.addMapElement(3015, -20, 13315, 13313, 0, 0, 1, (byte) -128);
			c.addMapElement(3832, -20, 13315, 13313, 0, 0, 1, (byte) -128);
			c.addMapElement(3852, -20, 13315, 13313, 0, 0, 1, (byte) -128);
			c.addMapElement(3872, -20, 13315, 13313, 0, 0, 1, (byte) -128);
			c.addMapElement(3892, -20, 13315, 13313, 0, 0, 1, (byte) -128);
			c.addMapElement(3932, c.height + 50, 18437, 18433, 15, 0, 0, (byte) 79);
			temp = c.addMapElement(3920, 250, 13314, 13312, 0, 0, 5, (byte) 16);
			temp.state = -2;
			temp.timerTwo = 500 - 500 * c.difficulty;
			c.addMapElement(4010, c.height + 50, 18437, 18433, 15, 0, 0, (byte) 79);
			create_x += 100;
			create_x = createBGLev4Piece(create_x, 2, animSet);
			create_x = createBGLev4Piece(create_x, 8, animSet);
			create_x = createBGLev4Piece(create_x, 9, animSet);
			c.addMapElement(4120, 50, 1031, 1027, 0, 0, 5);
			c.addMapElement(4230, 50, 1031, 1027, 0, 0, 5);
			c.addMapElement(4270, 50, 1031, 1027, 0, 0, 5);
			c.addMapElement(4100, lavaY, 11273, 11267, 1, 0, 0, (byte) -128);
			c.addMapElement(4210, lavaY, 11273, 11267, 1, 0, 0, (byte) -128);
			c.addMapElement(3100, lavaY, 11273, 11267, 1, 0, 0, (byte) -128);
			c.addMapElement(3210, lavaY, 11273, 11267, 1, 0, 0, (byte) -128);
			// moving platforms
			obj1 = c.addMapElement(4320, 250, 13314, 13312, 0, 0, 5, (byte) 16);
			obj1.timerTwo = -500;
			c.addMapElement(4355, 222, 4105, 4099, 0, 0, 5, (byte) 15);
			obj1 = c.addMapElement(4390, 182, 13314, 13312, 0, 0, 5, (byte) 16);
			obj1.timerTwo = -500;
			c.addMapElement(4356, 132, 4105, 4099, 0, 0, 5, (byte) 15);
			obj1 = c.addMapElement(4391, 80, 13314, 13312, 0, 0, 5, (byte) 16);
			obj1.timerTwo = -1000;
			temp = c.addMapElement(4401, c.height + 50, 18437, 18433, 15, 0, 0, (byte) 79);
			temp.speed = -3;
			c.addMapElement(4430, 80, 4105, 4099, 0, 0, 5, (byte) 15);
			c.addMapElement(4460, 80, 4105, 4099, 0, 0, 5, (byte) 15);
			// Extra ground enemies at difficulty 1 and above, and another at difficulty 2.
			if (c.difficulty > 0)
				c.addMapElement(4570, groundy, 6153, 6147, 8, 0, 0, (byte) 1);
			if (c.difficulty > 1)
				c.addMapElement(3820, groundy, 6153, 6147, 8, 0, 0, (byte) 1);
			c.addMapElement(4600, groundy, 6155, 6149, 0, 0, 5);
		}
		// checkpoint 2
		if (c.userCheckPoint <= stopPoint[1])
		{
			// This block runs unless the player starts beyond the second checkpoint, and it is the
			// only place that creates statue, plat1, plat2 and the boss.
			c.addMapElement(4515, jumpy, 2058, 2051, 0, 0, 1, (byte) 8);
			c.addMapElement(4545, jumpy, 2058, 2051, 0, 0, 1, (byte) 8);
			c.addMapElement(4575, jumpy, 2058, 2051, 0, 0, 1, (byte) 7);
			c.addMapElement(4660, c.height / 2 - 30, 22529, 22528, 3, 0, 0);
			int create_x = 4458;
			create_x = createBGLev4Piece(create_x, 2, animSet);
			create_x = createBGLev4Piece(create_x, 0, animSet);
			c.addMapElement(4678, 0, 11270, 11264, 6, 0, 0, (byte) -128);
			c.addMapElement(4734, 0, 11270, 11264, 6, 0, 0, (byte) -128);
			// boss code
			statue = c.addMapElement(4750, 0, 11270, 11264, 23, 0, 10, (byte) 24);
			c.addMapElement(4892, 0, 11270, 11264, 6, 0, 0, (byte) -128);
			// platform
			plat2 = c.addMapElement(bossStopAt - 45, 110, 13314, 13312, 0, 0, 5, (byte) 16);
			plat2.timerTwo = -1500;
			plat1 = c.addMapElement(bossStopAt - 55, 170, 13314, 13312, 0, 0, 5, (byte) 16);
			plat1.timerTwo = -1500;
			// boss1 volcano
			c.bossAnim = c.createElement(0, c.height / 2, 18437, 18433, 11, 0, BossMaxHP, (byte) -128);
			c.bossAnim.pl.x = (short) (c.width + (c.bossAnim.pl.getWidth(0) / 2) + 20);
			c.addMapElement(4751, 60, 2058, 2051, 0, 0, 1, (byte) 10);
			c.addMapElement(4752, 160, 2058, 2051, 0, 0, 1, (byte) 10);
		}
		// update user position to check point if any
		if (c.userCheckPoint != 0)
		{
			// Each pass calls moveBG(-3), which raises xMainLayer by one, and then runs the
			// background. So starting at checkpoint 3019 replays 3019 scroll steps.
			for (int i = 0; i < c.userCheckPoint; i++)
			{
				moveBG(-3);// move map
				c.runBackground(c.xMainLayer * 3);
			}
			c.runBackGroundGraphics();
		}

		c.flyFish = c.addMapElement(200, 0, 11272, 11266, 1, 0, 1, (byte) -128);
		c.flyFish.backgroundItem = true;
		// Animation sets registered here for later use, including the ember set used in the boss
		// cut-scene.
		c.addAnimSet(15363, 15361);
		c.addAnimSet(20485, 20482);
		c.addAnimSet(19457, 19456);
	}

	// this method only applies to level 8
	int createBGLev4Piece(int create_x, int item, AnimSet animSet)
	{
		// Places background piece number item at create_x. Items 3 and 8 are first shifted 40 to
		// the left. The method returns create_x advanced by a third of the frame's x plus width
		// (bounds entries 0 and 2); for example, x 10 and width 290 advance 100.
		int[] object_xywh = new int[5];
		animSet.getFrame(item).getBounds(0, object_xywh);
		if (item == 3)
		{
			create_x -= 40;
		}
		else if (item == 8)
		{
			create_x -= 40;
		}
		c.addMapElement(create_x, 0, 11270, 11264, item, 0, 0, (byte) -128);
		create_x += (object_xywh[0] + object_xywh[2]) / 3;
		return create_x;
	}

	/**
	 * Draws everything behind the main layer: black fill, the red strip that covers the ground
	 * gap, the wall and lava layers, bubbles and mist, and the back half of the boss shield.
	 */
	@Override
	void paint(Graphics g)
	{
		g.setColor(0);
		// Between map positions 30 and 4630 only a 45-pixel band at y 180 is blacked out. Outside
		// that range the whole top 225 pixels are filled.
		if (c.xMainLayer >= 30 && c.xMainLayer <= 4630)
		{
			g.fillRect(0, 180, c.width, 45);
		}
		else
		{
			g.fillRect(0, 0, c.width, 225);
		}
		// In game states 25 and 26 the strip is drawn only while menuMisc is below 1.3 or on
		// Android.
		if (c.gameState != 25 && c.gameState != 26)
		{
			g.setColor(187, 6, 1);
			g.fillRect(0, 295, c.width, 25);// to cover small gap in ground
		}
		else if ((c.menuMisc < 1.3) || c.gen.isAndroid)
		{
			g.setColor(187, 6, 1);
			g.fillRect(0, 295, c.width, 25);// to cover small gap in ground
		}

		c.layer2.viewWindowPaint(g);
		c.layer4.viewWindowPaint(g);
		// On skipped frames the bubbles and mist are not drawn.
		if (!c.frameSkip)
		{
			acidBubble1.paint(g);
			acidBubble2.paint(g);
			g.drawImage(mist, mistX, c.height, Graphics.BOTTOM | Graphics.LEFT);
		}
		// other boss states
		if (c.screenStopMode && c.gameState == 40)
		{
			if (c.bossAnim.state == -2 || c.bossAnim.state == -3)
			{
				bossInvincible[0].paint(g, c.bossAnim.pl.x, c.bossAnim.pl.y, c.bossAnim.pl.transformation);
			}
		}
	}

	/**
	 * Draws over the main layer: the boss HP bar and the front shield half, then the roof layer,
	 * the scaled boss during the cut-scene, the ember and the fire particles.
	 */
	@Override
	void paintEnd(Graphics g)
	{
		if (c.gameState == 40 && paintBossHP)// before main layer
		{
			// The bar follows the boss until state -13. From -13 onward it is drawn at a fixed
			// spot, 305 by 70.
			if (c.bossAnim.state > -13)
			{ // not the last stage
				paintBossHP2(g, c, BossMaxHP, c.bossAnim.pl.x, c.bossAnim.pl.y);
			}
			else if (c.bossAnim.state <= -13)
			{
				paintBossHP2(g, c, BossMaxHP, 305, 70);
			}
			// other boss states
			if (c.screenStopMode)
			{
				if (c.bossAnim.state == -2 || c.bossAnim.state == -3)
				{
					bossInvincible[1].paint(g, c.bossAnim.pl.x, c.bossAnim.pl.y, c.bossAnim.pl.transformation);
				}
			}
		}
		// The roof is painted after the HP bar and shield, so it covers them where they overlap.
		c.layer1.viewWindowPaint(g);
		// last state move dragon off screen
		if (c.bossAnim.state >= -11 && !c.bossAnim.onScreen)
		{
			// speed and timerTwo are reused as tenths of the x and y scale. A value of 5 scales by
			// 0.5, and state -7 keeps rerolling both to make the boss pulse.
			c.graphicsSetRotationAndScaling(g, c.bossAnim.pl.x, c.bossAnim.pl.y - 20, 0.0F, (float) (c.bossAnim.speed * 0.1), (float) (c.bossAnim.timerTwo * 0.1));
			c.bossAnim.pl.paint(g);
			c.graphicsResetRotationAndScaling(g);
		}
		// The ember created in boss state -11 is drawn only while the statue's state is -6 or
		// lower.
		if (statue.state <= -6 && c.ember.onScreen)
		{
			c.ember.pl.paint(g);
		}
		if (!c.frameSkip)
		{
			// Particles still waiting out their delay (timer above zero) are not drawn.
			for (int i = 0; i < emberList.length; i++)
			{
				if (emberList[i].timer <= 0)
					emberList[i].pl.paint(g);
			}
		}
	}

	/**
	 * Advances both shield halves. It is called only from the dive and rise states, so the shield
	 * animates only then.
	 */
	void updateShield(int msElapsed)
	{
		bossInvincible[0].update(msElapsed);
		bossInvincible[1].update(msElapsed);
	}

	/**
	 * Scrolls the map by one step. A negative argument moves xMainLayer forward by one and the
	 * background layers the other way. For example, moveBG(-3) adds 3 to xLayer4, sets xLayer2 to
	 * half of xLayer4 and xLayer1 to twice xLayer4, which gives the parallax. It also adds the
	 * argument to vx.
	 */
	@Override
	void moveBG(int mapMoveXCounter_)// 3 normal
	{
		c.vx += mapMoveXCounter_;
		if (mapMoveXCounter_ > 0)
		{
			c.xMainLayer--;
		}
		else if (mapMoveXCounter_ < 0)
		{
			c.xMainLayer++;
		}
		c.xLayer4 -= mapMoveXCounter_;
		c.xLayer2 = (c.xLayer4 / 2);
		c.xLayer1 = (c.xLayer4 * 2);
	}

	/**
	 * Per-frame update: boss lock, checkpoint recording, puzzle-driven scrolling, the player's map
	 * logic, wall animation and effects. It returns false on its only path.
	 */
	@Override
	boolean run(int msElapsed)
	{
		// While key 29 is held, the player's y is forced to 0.
		if (c.keyIsPressed((byte) 29))
			c.user.pl.y = 0;
		/* ______________ Checkpoints ______________ */
		if (!c.screenStopMode && c.xMainLayer >= bossStopAt)
		{
			// Once the map reaches bossStopAt, the screen locks. Both fight platforms get a 5500
			// timer and are hidden, and the game switches to state 43. Because screenStopMode is
			// set, this happens only once.
			paintBossHP = true;
			c.screenStopMode = true;
			plat1.timer = 5500;
			plat1.onScreen = false;
			plat2.onScreen = false;
			plat2.timer = plat1.timer;
			c.setState((byte) 43);
		}

		// Records a checkpoint only the first time its threshold is passed, then advances stopIdx.
		if (c.xMainLayer > stopPoint[stopIdx])
		{
			if (c.userCheckPoint < stopPoint[stopIdx])
			{
				if (stopIdx == 0)
				{
					// Passing the first checkpoint halts puzzle scrolling and sends the flying
					// fish to state -9.
					moveBG = 0;
					if (c.flyFish != null)
						c.setStateAndAnim(c.flyFish, 0, -9);
				}
				c.userCheckPoint = stopPoint[stopIdx];
				stopIdx++;
				c.eventMore("Game Lev=" + c.curLevel + " CP=" + c.userCheckPoint, "deaths=" + c.checkPointDeaths);
				c.setCheckPoint();
			}
		}
		// A non-zero moveBG field is the scroll speed set by the puzzle platforms, and it scrolls
		// the map every frame until they reset it.
		if (moveBG != 0)
		{
			moveBG(moveBG);
		}
		if (!stopUser)
		{
			c.runMode1Maps(msElapsed);
		}
		for (int i = 0; i < animWalls.length; i++)
		{
			animWalls[i].update(msElapsed);
		}
		runMisc(msElapsed);

		return false;
	}

	/**
	 * Animates the lava, fire particles, mist and bubbles. These effects run independently of the
	 * map.
	 */
	@Override
	void runMisc(int msElapsed)
	{
		lava.update(msElapsed);
		lava2.update(msElapsed);
		// Each particle first counts its timer down to zero, then animates and drifts until its
		// animation update returns false, then respawns with new values.
		for (int i = 0; i < emberList.length; i++)
		{
			if (emberList[i].timer > 0)
			{
				emberList[i].timer -= msElapsed;
			}
			else
			{
				// Dividing by appearSpeed slows the animation. For example, 33 ms at appearSpeed 3
				// advances it by 11 ms, with integer division.
				if (emberList[i].pl.update(msElapsed / emberList[i].appearSpeed))
				{
					// The particle moves with the scroll (vx) plus its own drift, and rises by
					// speed each frame.
					emberList[i].pl.x += c.vx + emberList[i].pos;
					emberList[i].pl.y -= emberList[i].speed;
				}
				else
				{
					// On respawn the particle restarts at frame 0 in a random spot at least 20
					// pixels in from the left and 40 down from the top, and waits up to
					// randInt(1000) ms.
					emberList[i].pl.setAnimIndex(0);
					emberList[i].pl.x = (short) (c.randInt(c.width - 20) + 20);
					emberList[i].pl.y = (short) (c.randInt(c.height - 40) + 40);
					emberList[i].speed = (byte) (c.randInt(3) + 1);
					emberList[i].pos = (byte) (-emberList[i].speed + c.randInt(emberList[i].speed * 2));
					emberList[i].timer = (short) c.randInt(1000);
					emberList[i].appearSpeed = (byte) (c.randInt(3) + 1);
				}
			}
		}
		// mist
		if (moveMist % 5 == 0)
		{
			// Extra step on the frames where moveMist is 0, 5 or 10.
			mistX--;
		}
		// The post-increment compares the old value, so the reset happens after the counter shows
		// 11.
		if (moveMist++ > 10)
		{
			moveMist = 0;
		}
		if ((mistX + mist.getWidth()) < 0)
		{
			mistX = c.width;
		}
		mistX--;
		// bubbles
		acidBubbleTimer1 -= msElapsed;
		// When the timer runs out, the bubble is restarted at a random x and within 55 pixels of
		// the bottom. The next pop comes 500 ms plus up to randInt(2000) ms later.
		if (acidBubbleTimer1 < 0)
		{
			acidBubbleTimer1 = (short) (c.randInt(2000) + 500);
			acidBubble1.setAnimIndex(1);
			acidBubble1.x = (short) (c.randInt(c.width - 10) + 10);
			acidBubble1.y = (short) (c.height - c.randInt(55));
		}
		acidBubbleTimer2 -= msElapsed;
		if (acidBubbleTimer2 < 0)
		{
			acidBubbleTimer2 = (short) (c.randInt(2000) + 500);
			acidBubble2.setAnimIndex(0);
			acidBubble2.x = (short) (c.randInt(c.width - 10) + 10);
			acidBubble2.y = (short) (c.height - c.randInt(55));
		}
		acidBubble1.update(msElapsed);
		acidBubble2.update(msElapsed);

		// background
		acidBubble1.x += c.vx;
		// Both bubbles are shifted by vx so they stay fixed on the map while it scrolls.
		acidBubble2.x += c.vx;
	}

	/**
	 * Per-platform update for this level's special objects, chosen by anim_link or enemyType. It
	 * returns the possibly adjusted list index, or -1 for objects it does not handle.
	 */
	@Override
	int runPlatform(AnimObj obj, int msElapsed, boolean onThisPlatform, int index, boolean restrictMovement)
	{
		if (obj.anim_link == 11266)
			index = c.flameFish(obj, msElapsed, restrictMovement, index);
		else if (obj.enemyType == 22)// weights
		{
			// Weight, state 0: on its first update it spawns the two see-saw platforms, 60 pixels
			// to the left and 100 up, and 60 pixels to the right and 100 down. Both get type 23.
			if (obj.state == 0)
			{// inactive
				movePlat1 = c.addRuntimePlatform(obj, obj.pl.x - 60, obj.pl.y - 100, obj.pl.getAnimIndex(), 0);
				movePlat2 = c.addRuntimePlatform(obj, obj.pl.x + 60, obj.pl.y + 100, obj.pl.getAnimIndex(), 0);
				movePlat1.enemyType = 23;// rotating puzzle
				movePlat2.enemyType = 23;
				obj.state = -1;
			}
			else if (obj.state == -1)
			{
				// Stepping on the weight puts all three pieces in state -2 and sets the moveBG
				// field to -3, so run scrolls the map each frame.
				if (onThisPlatform)
				{
					movePlat1.state = -2;
					movePlat2.state = -2;
					movePlat3.state = -2;
					moveBG = -3;
				}
			}
			else if (obj.state == -2)
			{
				// Horizontal motion happens only while timer is 0. The stop check sets timer to 1,
				// which freezes the weight in place.
				if (obj.timer == 0)
				{
					obj.pl.x -= moveBG;
				}
			}
			// While the player stands on the weight, the landing height follows the player.
			if (onThisPlatform)
			{
				c.curUserYPos = c.user.pl.y;
			}
		} // end weights
		else if (obj.enemyType == 23)// .....rotating puzzle
		{
			int speed_ = 2;
			// Standing on either see-saw platform also starts the puzzle.
			if (obj.state == 0)
			{
				if (onThisPlatform)
				{
					movePlat1.state = -2;
					movePlat2.state = -2;
					movePlat3.state = -2;
					moveBG = -3;
				}
			}
			else if (obj.state == -2)
			{
				// In state -2, movePlat1 sinks 2 pixels a frame and movePlat2 rises, and each
				// carries the player along.
				if (obj.equals(movePlat1))
				{
					obj.pl.y += speed_;
					if (onThisPlatform)
					{
						c.user.pl.y += speed_;// makes user position once with surface
						c.curUserYPos = c.user.pl.y;
					}
				}
				else
				{
					// When the rising platform passes above y 80, both switch to state -3 and
					// reverse, so they keep see-sawing.
					if (obj.pl.y < 80)
					{
						movePlat1.state = -3;
						movePlat2.state = -3;
					}
					obj.pl.y -= speed_;
					if (onThisPlatform)
					{
						c.user.pl.y -= speed_;// makes user position once with surface
						c.curUserYPos = c.user.pl.y;
					}
					// move close to object to a stop then reset
					if ((obj.pl.x + obj.pl.getWidth(0)) > (firstPlat.pl.x - 5))
					{
						// When movePlat2's right edge comes within 5 pixels of firstPlat, the
						// timers freeze horizontal motion and the scroll stops.
						movePlat1.timer = 1;
						movePlat2.timer = 1;
						movePlat3.timer = 1;
						moveBG = 0;// stop
					}
				}
				// The shift is the negative of moveBG, so 3 pixels to the right per frame while
				// moveBG is -3.
				if (obj.timer == 0)
				{
					obj.pl.x -= moveBG;
				}
			}
			else if (obj.state == -3)
			{
				if (obj.equals(movePlat1))
				{
					// In state -3 the roles swap: movePlat1 rises and flips both platforms back to
					// -2 once it is above y 80.
					if (obj.pl.y < 80)
					{
						movePlat1.state = -2;
						movePlat2.state = -2;
					}
					obj.pl.y -= speed_;
					if (onThisPlatform)
					{
						c.user.pl.y -= speed_;// makes user position once with surface
						c.curUserYPos = c.user.pl.y;
					}
				}

				else
				{
					obj.pl.y += speed_;
					if (onThisPlatform)
					{
						c.user.pl.y += speed_;// makes user position once with surface
						c.curUserYPos = c.user.pl.y;
					}
					// move close to object to a stop then reset
					if ((obj.pl.x + obj.pl.getWidth(0)) > (firstPlat.pl.x - 5))
					{
						movePlat1.timer = 1;
						movePlat2.timer = 1;
						movePlat3.timer = 1;
						moveBG = 0;// stop
					}
				}
				if (obj.timer == 0)
				{
					obj.pl.x -= moveBG;
				}
			}
		}// end rotating puzzle
		else if (obj.enemyType == 24)// hand statue last boss
		{
			// Statue, state 0: inactive, and acts only as ground. Boss state -13 sets it to -1
			// when the second phase starts.
			if (obj.state == 0)
			{// inactive
				if (onThisPlatform)
					c.curUserYPos = c.user.pl.y;
			}
			else if (obj.state == -1)
			{
				// Plays pull-down animation 15 and enters state 10.
				c.setStateAndAnim(obj, 15, 10);// pulldown
			}
			else
			{
				if (obj.state == 10)
				{// end pulldown
					// When the pull-down ends, the sword button and pad come back, the player can
					// move again, and attacks begin in dropping mode (-2).
					if (obj.pl.getTimeElapsed() >= obj.pl.getDuration())
					{
						c.swordBtn.show = true;
						c.pad.x = (short) c.pad.getWidth(0);
						stopUser = false;
						statue.state = -2;// active
						c.setState((byte) 41);
					}
				}

				else if (statue.state == -2)// active waiting for user
				{
					// Dropping mode waits for the current animation to finish before counting
					// time.
					if (obj.pl.getDuration() <= obj.pl.getTimeElapsed())
					{
						statue.timer += msElapsed;
						// The delay is 800 ms plus 50 per remaining hit point. For example, 14 HP
						// gives 1500 ms, so drops come faster as the boss weakens.
						if (statue.timer > (800 + (c.bossAnim.HP * 50)))
						{
							statue.timer = 0;
							// A random x keeps drops away from the screen edges. On difficulty 1
							// there is a 1 in 5 chance (randInt(5) == 0) of aiming at the player,
							// and on difficulty 2 a 1 in 2 chance.
							int random_x = c.randInt(c.width - 80) + 40;
							// sometimes drop on user
							if (c.difficulty > 0 && (c.randInt(8 - (c.difficulty * 3)) == 0))
								random_x = c.user.pl.x;
							// put it to don't look symmetric
							if (random_x > 300)
								statue.pl.setAnimIndex(22);
							else
								statue.pl.setAnimIndex(21);
							// Frames 22 and 21 are chosen by x so the animation matches the side.
							// The spawned element uses animation 18 of the statue's set.
							c.playSfx(120);
							c.addRuntimeElement(statue, random_x, 10, 18, 0);
						}
					}

				} // end active
				else if (statue.state == -3)// shooting
				{
					statue.timer += msElapsed;
					// The delay is 500 + 100 * HP - 150 * difficulty. For example, 10 HP on
					// difficulty 1 gives 1350 ms. No flame is added while animVec already holds 30
					// or more items.
					if (statue.timer > 500 + (c.bossAnim.HP * 100) - (c.difficulty * 150)
							&& c.animVec.size() < 30)
					{
						statue.timer = 0;
						int random_x = c.randInt(c.width - 80) + 40;
						// don't drop it on player
						if (((random_x > (c.user.pl.x - 40)) && (random_x < (c.user.pl.x + 50))))
						{
							// If the chosen x falls within the player's band (40 pixels left to 50
							// right), it is pushed 100 pixels toward the wider half of the screen.
							if (c.user.pl.x < c.width / 2)
								random_x += 100;
							else
								random_x -= 100;
						}
						// change anim for each flame
						if (random_x > 300)
							statue.pl.setAnimIndex(17);
						else
							statue.pl.setAnimIndex(16);
						// A flame spawned left of the player is given type 0, otherwise type 2, so
						// it travels toward the player.
						byte type;
						if (random_x < c.user.pl.x)
							type = 0;// go right
						else
							type = 2;// go left

						c.playSfx(121, true);
						c.addRuntimeEnemy(random_x, 230, 15362, 15360, 0, type, 3, (byte) -128);
					}
				}
				else if (statue.state == -4)// shot pain (after being hit)
				{
					// wait till it finishes then choose a state
					if (obj.pl.getDuration() <= obj.pl.getTimeElapsed())
					{
						// Switch to the other attack than the one saved in timerTwo when the hit
						// landed: each hit swaps dropping and shooting, and only this starts -3.
						if (statue.timerTwo == -2)
						{
							statue.state = -3;
						}
						else if (statue.timerTwo == -3)
						{
							statue.state = -2;
						}
					}
				}

				// State 1 is set when HP reaches zero. The fight platforms move off-screen, the
				// statue's position is saved, and the statue replaces c.bossAnim before the game
				// enters state 26.
				if (statue.state == 1)
				{
					plat1.state = 1;
					plat2.state = 1;
					plat1.pl.x = (short) (2 * c.width);
					plat2.pl.x = (short) (2 * c.width);
					statue.startx = statue.pl.x;
					statue.starty = statue.pl.y;
					statue.state = -5;// rise & fly
					c.bossAnim = statue;
					c.setState((byte) 26);
				}
				// check bullet hit
				else if (c.intersectsBothColBoxes(statue, 1, 1) || c.intersectsBothColBoxes(statue, 1, 2))
				{
					// A hit is checked in every state from 10 onward, including while in pain.
					c.playSfx(92);// different sound than bullet
					statue.timer = 0;
					// The state the statue was in (-2 dropping or -3 shooting) is kept in
					// timerTwo, so the pain state -4 can switch to the other one once the pain
					// animation ends.
					statue.timerTwo = statue.state;
					c.setStateAndAnim(statue, 20, -4);
					// HP is read from c.bossAnim. That is still the first boss object, which its
					// state -13 refilled to BossMaxHP, until this statue reaches state 1.
					c.bossAnim.HP--;
					if (c.bossAnim.HP <= 0)// boss dies
					{
						c.idleUserCounter = -32000;
						c.setStateAndAnim(statue, 20, 1);
					}
				}
				if (onThisPlatform)
					c.curUserYPos = c.user.pl.y;
			}
		} // end hand statue
		else
			index = -1;
		return index;
	}

	@Override
	int Boss(AnimObj obj, int index, int msElapsed, boolean restrictMovement)
	{
		// Falling star hazards, selected by default animation 15.
		if (obj.defaultAnim == 15)// star
		{
			if (obj.state == 0)
			{// inactive
				// Picks a stop height of 200 plus randInt(2) * 30 and starts at x 40 or width -
				// 40.
				obj.timerTwo = 200 + (c.randInt(2) * 30);
				if (c.randInt(2) == 0)
					obj.pl.x = 40;
				else
					obj.pl.x = (short) (c.width - 40);
				obj.startx = obj.pl.x;
				obj.state = -1;// fall
			}
			else if (obj.state == -1)// fall
			{
				// Speed grows by one each frame and is subtracted from y, so the star speeds up
				// until y passes the stop height, where it is clamped.
				obj.speed++;
				obj.pl.y -= obj.speed;
				if (obj.pl.y < obj.timerTwo)
				{
					obj.pl.y = (short) obj.timerTwo;
					obj.state = -2;// fly away
				}
			}
			else if (obj.state == -2)// fly away
			{
				// Stars from the left half leave to the right at 5 pixels a frame, and the others
				// leave to the left at 7. Each is removed 40 pixels past either edge.
				if (obj.startx < c.width / 2)
					obj.pl.x += 5;
				else
					obj.pl.x -= 7;
				if (obj.pl.x < -40 || obj.pl.x > (c.width + 40))
				{
					index = c.removeItem(c.animVec, index);
				}
			}
			// Stars hurt the player only while the boss still has hit points.
			if (c.bossAnim.HP > 0)
			{
				if (c.intersectsUser(obj))
					c.userHit(index, obj);
			}
		}
		else
		{
			// States 0 and -1 patrol left and right. Speed ramps toward -5 or +5, and the boss
			// turns around within 40 pixels of an edge.
			if (obj.state == 0 || obj.state == -1)
			{
				obj.pl.x += obj.speed;
				// dragon start position
				if (obj.state == 0)
				{
					if (obj.speed > -5)
					{
						obj.speed--;
					}
					if (obj.pl.x < 40)
					{
						obj.state = -1;
						obj.pl.transformation = 2;
					}
				}
				else if (obj.state == -1)
				{
					if (obj.speed < 5)
					{
						obj.speed++;
					}
					if (obj.pl.x > c.width - 40)
					{
						obj.state = 0;// switch directions
						obj.pl.transformation = 0;
					}
				}
				// fly above user to throw items and try kill user
				if (c.user.pl.x > (obj.pl.x - 10) && c.user.pl.x < (obj.pl.x + 10))
				{
					// When the player is within 10 pixels below it horizontally, the boss stops
					// and dives (state -2, animation 2). This check overrides dropping.
					obj.pl.transformation = 0;
					c.setStateAndAnim(obj, 2, -2);
					obj.speed = 0;
				}
				else if (obj.HP > BossMaxHP / 2)
				{// more than half HP drop moving objects
					// Above half HP it roars every second and drops (BossMaxHP + 5 - HP) / 5 mines
					// at speed 6. For example, with a maximum of 25 and 20 HP that is 2 mines.
					obj.timer += msElapsed;
					if (obj.timer > 1000)
					{
						obj.pl.setAnimIndex(12); // roar
						obj.timer = 0;
						// The count grows as HP falls, so the drops get heavier before the boss
						// switches to single drops.
						for (int i = 0; i < (BossMaxHP + 5 - obj.HP) / 5; i++)
						{
							c.addRuntimeEnemy(c.randInt(c.width - 40) + 40, c.height + 50, 18437, 18433, 15, 0, 0, (byte) 79).speed = 6;
							c.playSfx(69);
						}
					}
					if (!restrictMovement)
						obj.pl.setAnimIndex(11); // air anim
				}
				else
				{ // one item across level
					// At half HP or less it drops a single hazard from x 0 every 1.5 seconds.
					obj.timer += msElapsed;
					if (obj.timer > 1500)
					{
						obj.pl.setAnimIndex(12); // roar
						obj.timer = 0;
						c.addRuntimeEnemy(0, c.height + 50, 18437, 18433, 15, 0, 0, (byte) -128);
						c.playSfx(69);
					}
					if (!restrictMovement)
						obj.pl.setAnimIndex(11); // air anim
				}

			}
			else if (obj.state == -2)
			{// dive onto the ground
				// Dive: speed grows each frame and the boss hurts the player on contact until it
				// reaches y 230. It then lands and switches to the rise state -3.
				updateShield(msElapsed);
				obj.pl.y += obj.speed;
				if (obj.pl.y < 230)
				{
					obj.speed++;
					if (c.intersectsBothColBoxes(obj))
					{
						c.playSfx(68, true);
						c.userHit(index, obj);
					}
				}
				else
				{
					obj.speed = 0;
					obj.pl.y = 230;
					c.setStateAndAnim(obj, 3, -3);
				}
			}
			else if (obj.state == -3)
			{// rise back to the start height
				updateShield(msElapsed);
				// Rise: speed decreases each frame and the boss drifts one pixel toward the centre
				// until it is back at starty. It then faces the player and resumes patrolling.
				obj.pl.y += obj.speed;
				if (obj.pl.x < c.width / 2)
					obj.pl.x++;
				else
					obj.pl.x--;
				if (obj.pl.y > obj.starty)
				{
					obj.speed--;
				}
				else
				{
					obj.speed = 0;
					obj.pl.y = (short) obj.starty;
					if (obj.pl.x > c.user.pl.x)
					{
						obj.pl.transformation = 2;
						c.setStateAndAnim(obj, 11, -1);
					}
					else
					{
						obj.pl.transformation = 0;
						c.setStateAndAnim(obj, 11, 0);
					}
				}
			}
			else if (obj.state == -4)
			{// chase the user
				// Chase: speed changes by 2 a frame up to a limit of (HP + 2) * 40 / BossMaxHP +
				// 10 in either direction. For example, 10 of 20 HP gives 34. Inside a 20-pixel
				// dead zone the speed is kept as it is.
				if (!restrictMovement)
				{
					obj.pl.setAnimIndex(6);
					c.playSfx(64);
				}
				if (obj.pl.x < c.user.pl.x - 20)
				{
					obj.pl.transformation = 2;
					if (obj.speed < (obj.HP + 2) * 40 / BossMaxHP + 10)
						obj.speed += 2;
				}
				else if (obj.pl.x > c.user.pl.x + 20)
				{
					obj.pl.transformation = 0;
					if (obj.speed > -10 - (obj.HP + 2) * 40 / BossMaxHP)
						obj.speed -= 2;
				}
				obj.pl.x += obj.speed;
				// Vertical tracking moves 1 pixel a frame toward the player's y.
				if (obj.pl.y < c.user.pl.y)
					obj.pl.y++;
				else
					obj.pl.y--;
				if (c.intersectsBothColBoxes(obj))
				{
					c.playSfx(68, true);
					c.userHit(index, obj);
				}
			}
			// Check bullet hit
			if (!(obj.state <= -7) && c.checkBulletCollision(obj, (byte) 73, -128))
			{
				// Bullets are checked only before the cut-scene states (-7 and below). Only the
				// sound is handled here.
				c.playSfx(67, true);
			}

			// States -5 and -6 are the shaken reaction to a hit. On the next unrestricted frame,
			// -5 goes back to rising (-3), and -6 starts a chase (-4).
			if (obj.state == -5)
			{// lift
				obj.pl.y += c.randInt(6) - 3;
				obj.pl.x += c.randInt(6) - 3;
				obj.pl.y--;
				if (!restrictMovement)
				{
					c.setStateAndAnim(obj, 5, -3);
				}

			}
			else if (obj.state == -6)
			{// lift
				obj.pl.y--;
				obj.pl.x += c.randInt(6) - 3;
				if (!restrictMovement)
				{
					c.setStateAndAnim(obj, 6, -4);
					c.playSfx(64);
				}
			}
			else if (obj.state != -14 && obj.state != -2 && obj.state != -3 && (c.intersectsUsersAttackColBox(obj) || c.intersectsUsersAttackColBoxByType(obj, 2) || c.hitMagic(obj)))
			{
				// Melee, type-2 attacks and magic count as hits, except during the dive, the rise
				// and the final state -14. A hit during a chase leads to -5; any other hit leads
				// to -6.
				obj.speed = 0;
				obj.HP--;
				// On death the player loses control, the platforms and HP bar are hidden, and the
				// boss starts the exit cut-scene in state -7 with its speed and timerTwo at 1.
				if (obj.HP <= 0)
				{
					c.playSfx(66);
					c.swordBtn.show = false;
					c.pad.x = 0;
					c.idleUserCounter = -32000;
					c.user.state = 0;
					plat1.onScreen = false;
					plat2.onScreen = false;
					plat1.state = 1;
					plat2.state = 1;
					paintBossHP = false;
					obj.timer = 0;
					obj.onScreen = false;
					obj.speed = 1;
					obj.timerTwo = 1;
					stopUser = true;
					c.user.pl.transformation = 2;
					// exit monster
					c.setStateAndAnim(obj, 9, -7);
					// turn remaining hazards into effects
					for (int i = 0; i < c.animVec.size(); i++)
					{
						// From here obj names the scanned item, not the boss. Matching hazards are
						// replaced by effect enemies (frames 2, 3 and 4 of set 1025), and i takes
						// the index removeItem returns.
						obj = c.animVec.get(i);
						if (obj.anim_link == 6149)
						{
							c.addRuntimeEnemy(obj.pl.x, obj.pl.y, 1029, 1025, 2, obj.pl.transformation, 0, (byte) -128);
							i = c.removeItem(c.animVec, i);
						}
						else if (obj.anim_link == 11268)
						{
							c.addRuntimeEnemy(obj.pl.x, obj.pl.y, 1029, 1025, 3, obj.pl.transformation, 0, (byte) -128);
							i = c.removeItem(c.animVec, i);
						}
						else if (obj.anim_link == 9216)
						{
							c.addRuntimeEnemy(obj.pl.x, obj.pl.y, 1029, 1025, 4, obj.pl.transformation, 0, (byte) -128);
							i = c.removeItem(c.animVec, i);
						}
					}
				}
				else
				{
					if (obj.state == -4)
					{
						c.playSfx(63);
						c.setStateAndAnim(obj, 20, -5);
					}
					else
					{
						c.playSfx(63);
						c.setStateAndAnim(obj, 20, -6);
					}
				}

			}
			else if (obj.state == -7)
			{
				// Cut-scene: input is cleared, and the player is walked left to x 20 and then
				// faced right.
				c.keyPadUpDown = 0;
				c.keyPadLeftRight = 0;
				c.runPad(msElapsed);
				// speed and timerTwo are rerolled every frame because paintEnd uses them as scale
				// factors.
				obj.speed = 3 + c.randInt(15);
				obj.timerTwo = 3 + c.randInt(15);
				c.curUserYPos = 232;
				c.runJumpLogic(msElapsed);
				if (c.user.pl.x > 20)
				{
					if (c.userJumpTimer == 0)
					{
						c.curUserAnimID = 0;
					}
					c.user.pl.x -= 5;
					c.user.pl.transformation = 2;
				}
				else
				{
					if (c.user.pl.getAnimIndex() != 1)
						c.curUserAnimID = 1;
					c.user.pl.transformation = 0;
				}
				obj.timer += msElapsed;
				// The horizontal jitter is biased toward the middle: to the right when left of
				// width / 2 - 40, to the left when right of width / 2. y is pushed back into the
				// 110 to 150 band.
				if (obj.pl.x < c.width / 2 - 40)
				{
					obj.pl.x += c.randInt(9) - 3;
				}
				else if (obj.pl.x > c.width / 2)
				{
					obj.pl.x += c.randInt(8) - 5;
				}
				else
					obj.pl.x += c.randInt(11) - 5;
				obj.pl.y += c.randInt(11) - 5;
				if (obj.pl.y > 150)
					obj.pl.y -= 5;
				if (obj.pl.y < 110)
					obj.pl.y += 5;
				// After 10 seconds the boss becomes visible and is lifted by its own height; state
				// -10 later adds that height back.
				if (obj.timer >= 10000)// ten seconds
				{
					obj.onScreen = true;
					obj.pl.y -= obj.pl.getHeight(0);
					obj.pl.transformation = 1;
					obj.timer = 0;
					c.setStateAndAnim(obj, 20, -8);
				}
			}
			else if (obj.state == -8)
			{
				// Falls with an accelerating step (0, 1, 2, … pixels) and is clamped at y 185.
				obj.pl.y += obj.timer;
				obj.timer++;
				if (obj.pl.y > 185)
				{
					c.playSfx(65);
					obj.pl.y = 185;
					obj.state = -9;
					c.curUserAnimID = 0;
				}
			}
			else if (obj.state == -9)
			{
				// The player walks right 2 pixels a frame until within 20 pixels of the boss.
				c.user.pl.x += 2;
				if (c.user.pl.x > obj.pl.x - 20)
				{
					c.curUserAnimID = 21;
					obj.state = -10;// hoist
				}
			}
			else if (obj.state == -10)
			{
				// On the next unrestricted frame the player starts a jump with speed 15 and the
				// boss is set back down by its height.
				if (!restrictMovement)
				{
					c.playSfx(63);
					c.curUserAnimID = 8;
					c.user.pl.setAnimIndex(c.curUserAnimID);
					c.user.state = 0;
					c.userJumpTimer = 0;
					c.userJumpDirUp = true;
					obj.pl.transformation = 0;
					obj.state = -11;// wait player
					obj.pl.setAnimIndex(5); // dragon fall
					obj.speed = 0;
					obj.pl.y += obj.pl.getHeight(0);
					c.user.speed = 15;
				}
			}
			else if (obj.state == -11)
			{
				c.curUserAnimID = 8;
				c.user.state = 0;
				// The player moves left and slows from 15 to 3. Meanwhile the boss accelerates
				// upward, and its x is kept at 200 or more.
				if (c.user.pl.x > 10)
					c.user.pl.x -= c.user.speed;
				if (c.user.speed > 3)
					c.user.speed--;
				c.runJumpLogic(msElapsed);
				if (obj.pl.y > 110)
				{
					obj.speed++;
					obj.pl.y -= obj.speed;
					if (obj.pl.x > 200)
					{
						obj.pl.x -= obj.speed;
					}
					else
						obj.pl.x = 200;
				}
				else if (c.userJumpTimer == 0)
				{
					// Once the boss is above y 110 and the player has landed, the ember appears at
					// the boss position and the boss is hidden.
					c.playSfx(118);
					c.curUserAnimID = 1;
					c.user.state = 0;
					c.ember = c.createElement(obj.pl.x, obj.pl.y, 15363, 15361, 0, 0, 1, (byte) -128);
					// The ember is inserted two places before the end of the platform list.
					c.animPlatformVec.insert(c.animPlatformVec.size() - 2, c.ember);
					obj.onScreen = false;
					obj.state = -12;
				}
			}
			else if (obj.state == -12)
			{
				// Waits for the ember's first animation to finish, then switches it to frame 1 and
				// lets it fall.
				if (!c.ember.pl.update(msElapsed))
				{
					c.ember.pl.setAnimIndex(1);
					obj.state = -13;
				}
			}
			else if (obj.state == -13)
			{
				// The ember accelerates down to y 205 and starts its explode animation once. When
				// that animation ends, the statue phase starts.
				c.ember.speed++;
				c.ember.pl.y += c.ember.speed;
				if (c.ember.pl.y >= 205)
				{
					c.ember.pl.y = 205;
					if (c.ember.pl.getAnimIndex() != 3)// explode anim
					{
						c.playSfx(65);
						c.ember.pl.setAnimIndex(3);
					}
					if (!c.ember.pl.update(msElapsed))
					{
						c.playSfx(124);
						obj.state = -14;
						statue.state = -1;
						stopUser = false;
						paintBossHP = true;
						plat1.state = 0;
						plat2.state = 0;
						// The statue phase gets a smaller HP pool, for example 14 on difficulty 2,
						// refilled on c.bossAnim.
						BossMaxHP = (byte) (10 + c.difficulty * 2);
						c.bossAnim.HP = BossMaxHP;
						// open rock from air and come down
						AnimObj temp = c.addRuntimeEnemy(c.width / 4, 0, 2058, 2051, 7, 0, 0, (byte) -128);
						// The rock enters state 1 (fall) straight away.
						temp.state = 1;// fall
					}
				}
			}
			// In the window where plat1's timer lies between -500 and 0, the pair gets a new x.
			// This does not happen once the statue has reached its rise state.
			if ((plat1.timer > -500) && (plat1.timer < 0))
			{// new location for the moving platforms
				if (statue.state > -5)
				{
					int x_pos;
					// In the statue phase x is 155 plus randInt(width - 210). Otherwise the left
					// margin is 30, 15 or 0 extra for difficulty 0, 1 or 2, plus 55. plat2 sits 5
					// pixels left of plat1.
					if (c.bossAnim.state == -14)
						x_pos = 155 + c.randInt(c.width - 210);
					else
					{
						int left_backoff = 30 - (15 * c.difficulty);
						x_pos = left_backoff + 55 + c.randInt(c.width - 110 - left_backoff);
					}
					plat1.pl.x = (short) x_pos;
					plat2.pl.x = (short) (x_pos - 5);// attach the two
				}
			}

			// Pause touch input is checked during the cut-scene states -7 to -13.
			if (obj.state != -14 && obj.state <= -7 && obj.state != -14)
				c.checkTouchPause();
		}
		
		return index;

	}

	void runBoss2(int msElapsed)
	{
	}

}
