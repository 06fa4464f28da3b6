/*
 * Builds and runs a side-scrolling lava stage with a boss fight at its end. loadResources must run
 * before re_init, paint and runMisc, because it creates the wall, lava and roof layers, the ember
 * particles, the acid bubbles and the mist that those methods use. re_init resets boss state,
 * places every map element for the current difficulty and checkpoint, and then pre-scrolls to that
 * checkpoint. Each tick, run advances checkpoints, spawns timed items and keeps the user on screen
 * against the map's drift, then calls runMisc and the canvas's map runner. Boss is a state machine
 * keyed on anim.state; it shares c.bossCollisions with its projectiles, and paintEnd reads the
 * boss HP flag it sets.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import jg.AnimPlayer;
import jg.AnimSet;
import jg.CellLayer;
import jg.Frame;
import jg.Resources;

// Level-code for Level 4

public class Level4 extends AbstractLevel
{
	/**
	 * Vertical speed for the boss's hop in state -2. Each tick y drops by bossSpeed+15 and
	 * bossSpeed falls by 1, so the steps run 15, 14, … 0 upward and then 1, 2, … downward. It is
	 * reset to 0 when the boss lands.
	 */
	int bossSpeed = 0;
	AnimPlayer lava, lava2;
	/**
	 * Scroll positions of the checkpoints, indexed by c.userCheckPoint. run moves to the next
	 * checkpoint when xMainLayer reaches the next entry, and index 2 also bounds enemy spawning
	 * and item placement near the boss.
	 */
	short[] stopPoint = { 0, 1440, 2900, 16000 };
	byte stopIdx = 0;
	int bossTotalHits = 0;
	/**
	 * Set when the boss lands while attack animation 5 is still playing. The boss then holds still
	 * until that animation ends.
	 */
	boolean BossStayDown;
	AnimPlayer acidBubble1, acidBubble2;
	/**
	 * Milliseconds left until the matching acid bubble is respawned at a new random spot.
	 */
	short acidBubbleTimer1;
	short acidBubbleTimer2;
	NinjaCanvas c;
	Image mist;
	/**
	 * Mist x position. runMisc moves it left and wraps it to the right edge once it is fully off
	 * screen.
	 */
	short mistX;
	/**
	 * Counter that cycles from 0 to 11. On 0, 5 and 10 the mist moves one extra pixel.
	 */
	byte moveMist;
	/**
	 * Twenty rising particles, each with its own delay, speed, horizontal drift and animation
	 * rate.
	 */
	EmberObj[] emberList;
	boolean bossFlyMode, tutBossHelp;
	short emberTimer;
	short bossPrevState;
	int enemyTimer;
	boolean paintBossHP = false;
	/**
	 * Boss HP at spawn. Boss compares the current HP with fractions of this value (25 and 12 at
	 * half and quarter) to pick attack rates and moves.
	 */
	byte BossMaxHP = 50;
	/**
	 * End of the scrolling area. Its value plus 10 is the only screen stop, and runMisc cancels
	 * the map drift once xMainLayer passes it.
	 */
	final short levelStop = 3040;
	/**
	 * Alternates the boss's follow-up after a radial burst is cleared: 0 leads to a dive (state
	 * -6), 1 leads to the projectile rain (state -10).
	 */
	int bossMoveDecider = 0;
	AnimPlayer[] animWalls = new AnimPlayer[3];

	public Level4(NinjaCanvas canvas)
	{
		c = canvas;
	}


	/**
	 * Frees the lava player and the canvas's flying fish. removeAnim's return value is stored back
	 * into each reference.
	 */
	void clearMem()
	{
		lava = c.removeAnim(lava);
		c.flyFish = c.removeAnim(c.flyFish);
	}

	void loadResources()
	{
		// Re-arms the one-time boss tutorial that run shows after repeated deaths at the boss
		// checkpoint.
		tutBossHelp = true;
		mist = Resources.getImage(11281);
		acidBubble1 = c.getAnimPlayer(1029, 1025, 0);
		acidBubble2 = c.getAnimPlayer(1029, 1025, 1);
		emberList = new EmberObj[20];
		for (int i = 0; i < emberList.length; i++)
		{
			emberList[i] = new EmberObj();
			emberList[i].pl = c.getAnimPlayer(17409, 17408, 0);
			emberList[i].speed = (byte)(c.randInt(10) + 1);
			// Horizontal drift is -speed plus a random amount up to twice speed, so embers lean
			// either way around zero.
			emberList[i].pos = (byte)(-emberList[i].speed + c.randInt(emberList[i].speed * 2));
			// Random start delay, so that embers do not all appear on the first frame.
			emberList[i].timer = (short)c.randInt(500);
			emberList[i].appearSpeed = (byte)(c.randInt(3) + 1);
		}
		screenStopPos = new short[1];
		screenStopPos[0] = (short) (levelStop + 10);
		c.REPEATS = 57;
		c.mainLayer = CellLayer.newUnbufferedInstance(1, 1);
		animWalls[0] = c.getAnimPlayer(14344, 14338, 9);
		animWalls[1] = c.getAnimPlayer(14344, 14338, 10);
		animWalls[2] = c.getAnimPlayer(14344, 14338, 8);
		int repeatTile = 21;
		int Framewidth = 0;
		// The wall strip: 21 tiles alternating animWalls[0] and animWalls[1], then two
		// animWalls[2] tiles, each placed at the running x. The capacity of repeatTile+2 is
		// exactly that many entries.
		c.layer2 = CellLayer.newUnbufferedInstance(c.width, animWalls[0].getHeight(0));
		c.layer2.staticEntitiesSetCapacity(repeatTile + 2);
		int j;
		for (j = 0; j < repeatTile; j++)
		{
			int tileId = j % 2;
			c.layer2.staticEntitiesAdd(animWalls[tileId], Framewidth, 220, 0);
			Framewidth += animWalls[tileId].getWidth(0);
		}
		for (j = 0; j < 2; j++)
		{
			c.layer2.staticEntitiesAdd(animWalls[2], Framewidth, 220, 0);
			Framewidth += animWalls[2].getWidth(0);
		}

		AnimSet animSet = c.getAnimSet(11270, 11264);
		Frame groundMerge = animSet.getFrame(12);
		lava = c.getAnimPlayer(11273, 11267, 0);
		lava2 = c.getAnimPlayer(11273, 11267, 4);
		// Lava strip along the bottom 122 pixels. paint translates to c.height-122 before drawing
		// it.
		c.layer4 = CellLayer.newUnbufferedInstance(c.width, 122);
		// Two lava players per 454-pixel repeat, plus the two groundMerge frames: 57*2+2 = 116
		// entries.
		c.layer4.staticEntitiesSetCapacity(c.REPEATS * 2 + 2);
		// lava2 is offset by 454 minus lava's own width within each repeat.
		int xOffset = 454 - lava.getWidth(0);
		CellLayer layer4 = c.layer4;

		for (j = 0; j < c.REPEATS; j++)
		{
			layer4.staticEntitiesAdd(lava, j * 454, 0, 0);
			layer4.staticEntitiesAdd(lava2, j * 454 + xOffset, 0, 0);
		}
		// Two merge frames at fixed x positions 9020 and 9108, the second raised by 198.
		layer4.staticEntitiesAdd(groundMerge, 9020, 0, 0);
		groundMerge = animSet.getFrame(6);
		layer4.staticEntitiesAdd(groundMerge, 9108, -198, 0);


		// Roof row of 57*4 = 228 cells, every one set to tile 1 of the roof image.
		int l1Repeats = c.REPEATS * 4;
		Image roof = Resources.getImage(11277);
		c.layer1 = CellLayer.newUnbufferedInstance(c.width, roof.getHeight());
		c.layer1.tilesNewGrid(l1Repeats, 1, roof, roof.getWidth(), roof.getHeight());
		for (j = 0; j < l1Repeats; j++)
		{
			c.layer1.tilesSetCell(j, 0, 1);
		}
		c.level4Snd();

		c.playSfx(59);
	}


	/**
	 * Stops any loop that the boss left playing, so a restart does not keep the boss noise
	 * running.
	 */
	void re_init()
	{
		if (c.BGNoiseCH != -1)
		{
			c.stopSound(c.BGNoiseCH);
			c.BGNoiseCH = -1;
		}
		BossStayDown = false;
		bossMoveDecider = 0;
		bossSpeed = 0;
		bossTotalHits = 0;
		paintBossHP = false;
		// Map drift of 1 per tick. run subtracts it from the user's x, and runMisc sets it to 0
		// past levelStop.
		c.mapMoveXBy = 1;
		c.screenStopMode = true;
		c.layer4.viewWindowSetPosition(10, 0);
		c.layer1.viewWindowSetPosition(c.xMainLayer * 3, 0);
		c.mainLayer.viewWindowSetPosition(10, 0);
		c.layer2.viewWindowSetPosition(10, 0);
		int jumpy = 90;
		int groundy = 138;
		c.baseUserYPos = c.height + 187;
		// The user starts above the screen at y -80 in state 2.
		c.user.pl.y = -80;
		c.user.state = 2;
		c.curUserAnimID = 18;

		c.addMapElement(360, groundy, 11274, 11268, 1, 0, 6, (byte) 78);
		c.addMapElement(500, groundy, 11274, 11268, 1, 0, 6, (byte) 78);
		c.addMapElement(800, groundy, 11274, 11268, 1, 0, 6, (byte) 78);
		c.addMapElement(1000, groundy, 11274, 11268, 1, 0, 6, (byte) 78);
		c.addMapElement(1200, groundy, 11274, 11268, 1, 0, 6, (byte) 78);
		c.addMapElement(1400, groundy, 11274, 11268, 1, 0, 6, (byte) 78);
		c.addMapElement(1600, groundy, 11274, 11268, 1, 0, 6, (byte) 78);
		c.addMapElement(2200, groundy, 11274, 11268, 1, 0, 6, (byte) 78);


		// Extra pixels beyond a 480-wide screen. The first background pieces are shifted right by
		// this amount, and a filler piece at screenOffset-237 covers the gap.
		int screenOffset = c.width - 480;
		c.addMapElement(0, groundy, 22529, 22528, 3, 0, 0);
		c.addMapElement(stopPoint[2] - 100, 103, 22529, 22528, 3, 0, 0);


		int framewidth = 190;
		int[] BGList = {0, 1, 2, 3, 4, 0, 2, 3, 5, 4, 0, 1, 2, 3, 4, 5, 4};
		AnimSet animSet = c.getAnimSet(11270, 11264);

		if (screenOffset > 0)
		{
			AnimObj obj = c.addRuntimePlatform(screenOffset - 237, 0, 11270, 11264, 4, 0, 0, (byte) -128);
			obj.backgroundItem = true;
		}

		AnimObj obj = c.addRuntimePlatform(screenOffset + 0, 0, 11270, 11264, BGList[0], 0, 0, (byte) -128);
		obj.backgroundItem = true;
		obj = c.addRuntimePlatform(screenOffset + 1 * 540, 0, 11270, 11264, BGList[1], 0, 0, (byte) -128);
		obj.backgroundItem = true;
		int[] object_xywhCol = new int[5];
		int j;


		// background segments, each with a row of items along it
		for (j = 2; j < 28; j++)
		{
			{
				// Segments run from j=2 to 27 through BGList cyclically. Frames 1, 2 and 3 overlap
				// the previous segment by 37, 38 and 42 units.
				Frame roadsFrame = animSet.getFrame(BGList[j % BGList.length]);
				roadsFrame.getBounds(0, object_xywhCol);
				int frameOffset = 0;
				if (BGList[j % BGList.length] == 1)
				{
					frameOffset = -37;
				}
				else if (BGList[j % BGList.length] == 2)
				{
					frameOffset = -38;
				}
				else if (BGList[j % BGList.length] == 3)
				{
					frameOffset = -42;
				}
				framewidth += frameOffset;
				c.addMapElement(framewidth, 0, 11270, 11264, BGList[j % BGList.length], 0, 0, (byte) -128);
				// Segment length is a third of the frame's bounding right edge (x+width). One item
				// is placed every 35 units, framesize/35-1 in all: a framesize of 175 gives 4
				// items.
				int framesize = (object_xywhCol[0] + object_xywhCol[2]) / 3;
				for (int m = 0; m < framesize/35 - 1; m++)
				{
					int prob = c.randInt(12);
					// The last segment, j==27, always gets item type 9. Otherwise randInt(12)
					// picks type 9 below 4, type 6 below 8, and type 8 for the rest.
					if ((prob < 4) || j == 27 )
					{
						// Items start at the segment's position before the overlap was subtracted.
						c.addMapElement(framewidth - frameOffset + m * 35, jumpy, 2058, 2051, 0, 0, 1, (byte) 9);
					}
					else if (prob < 8)
					{
						c.addMapElement(framewidth - frameOffset + m * 35, jumpy, 2058, 2051, 0, 0, 1, (byte) 6);
					}
					else
					{
						c.addMapElement(framewidth - frameOffset + m * 35, jumpy, 2058, 2051, 0, 0, 1, (byte) 8);
					}
				}

				framewidth += framesize;
			}
		}


		int bossAt = 2970;
		byte item = 5;
		// On the easiest difficulty at the boss checkpoint, one helper item per checkpoint death
		// is added, capped at 3 (x = 2870, 2905, 2940). The type is 10 instead of 5 after more
		// than 5 deaths.
		if ((c.difficulty == 0) && (c.userCheckPoint == 2))
		{
			byte maxHelp = c.checkPointDeaths > 3 ? 3 : c.checkPointDeaths;
			if (c.checkPointDeaths > 5)
			{
				item = 10;
			}
			for (int m = 0; m < maxHelp; m++)
			{
				c.addMapElement(m * 35 + 2870, jumpy, 2058, 2051, 0, 0, 1, item);
			}

		}

		c.addMapElement(2900, 102, 4105, 4099, 0, 0, 5, (byte) 3);
		// Closing background frame 23, placed where the segment loop ended.
		c.addMapElement(framewidth, 0, 11270, 11264, 23, 0, 0, (byte) -128);
		// The boss, with BossMaxHP hit points. It is kept in c.bossAnim so that paintEnd can draw
		// its HP bar.
		c.bossAnim = c.addMapElement(bossAt, 232, 11271, 11265, 1, 0, BossMaxHP, (byte) -128);
		


		if (c.difficulty > 0)
		{
			c.addMapElement(9, 132, 4105, 4099, 0, 0, 5, (byte) 15);
		}
		else
		{
			// Difficulty 0 uses runtime platforms shifted by the extra screen width instead of a
			// map element at x 9.
			c.addRuntimePlatform(530 + c.width - 480, 132, 4105, 4099, 0, 0, 5, (byte) 15);
			c.addRuntimePlatform(630 + c.width - 480, 132, 4105, 4099, 0, 0, 5, (byte) 15);
		}
		c.addMapElement(574, 0, 11275, 11269, 0, 0, 5, (byte) -128);

		if (c.difficulty > 0)
		{
			c.addMapElement(10, 0, 11275, 11269, 0, 0, 5, (byte) -128);
		}
		if (c.difficulty > 1)
		{
			c.addMapElement(1794, 0, 11275, 11269, 0, 0, 5, (byte) -128);
			c.addMapElement(1930, 0, 11275, 11269, 0, 0, 5, (byte) -128);
		}

		c.addMapElement(1, 70, 2058, 2051, 0, 0, 1, (byte) 8);
		c.addMapElement(57, jumpy, 2058, 2051, 0, 0, 1, (byte) 9);
		c.addMapElement(107, jumpy, 2058, 2051, 0, 0, 1, (byte) 8);
		c.addMapElement(157, jumpy, 2058, 2051, 0, 0, 1, (byte) 9);
		c.addMapElement(345, jumpy, 2058, 2051, 0, 0, 1, (byte) 11);
		c.addMapElement(400, jumpy, 2058, 2051, 0, 0, 1, (byte) 8);
		c.addMapElement(830, jumpy, 2058, 2051, 0, 0, 1, (byte) 12);
		c.addMapElement(910, jumpy, 2058, 2051, 0, 0, 1, (byte) 9);
		c.addMapElement(1090, jumpy, 2058, 2051, 0, 0, 1, (byte) 9);
		c.addMapElement(1220, jumpy, 2058, 2051, 0, 0, 1, (byte) 11);
		c.addMapElement(1630, jumpy, 2058, 2051, 0, 0, 1, (byte) 5);
		c.addMapElement(1800, jumpy, 2058, 2051, 0, 0, 1, (byte) 9);
		c.addMapElement(1930, jumpy, 2058, 2051, 0, 0, 1, (byte) 9);
		c.addMapElement(2180, jumpy, 2058, 2051, 0, 0, 1, (byte) 9);
		c.addMapElement(2600, jumpy, 2058, 2051, 0, 0, 1, (byte) 12);
		c.addMapElement(2680, jumpy, 2058, 2051, 0, 0, 1, (byte) 8);
		c.addMapElement(2850, jumpy, 2058, 2051, 0, 0, 1, (byte) 6);


		c.addMapElement(1380, groundy, 12292, 12288, 1, 2, 5);

		c.addMapElement(520, -20, 13315, 13313, 0, 0, 1, (byte) -128);
		c.addMapElement(800, -20, 13315, 13313, 0, 0, 1, (byte) -128);
		c.addMapElement(1650, -20, 13315, 13313, 0, 0, 1, (byte) -128);
		c.addMapElement(2100, -20, 13315, 13313, 0, 0, 1, (byte) -128);
		c.addMapElement(2550, -20, 13315, 13313, 0, 0, 1, (byte) -128);
		c.addMapElement(350, -20, 13315, 13313, 0, 0, 1, (byte) -128);
		if (c.difficulty > 0)
		{
			c.addMapElement(1250, -20, 13315, 13313, 0, 0, 1, (byte) -128);
			c.addMapElement(1890, -20, 13315, 13313, 0, 0, 1, (byte) -128);
		}
		if (c.difficulty > 1)
		{
			c.addMapElement(450, -20, 13315, 13313, 0, 0, 1, (byte) -128);
			c.addMapElement(1000, -20, 13315, 13313, 0, 0, 1, (byte) -128);
			c.addMapElement(1450, -20, 13315, 13313, 0, 0, 1, (byte) -128);
		}


		c.addMapElement(90, groundy, 6152, 6146, 1, 0, 5, (byte) -128);
		c.addMapElement(371, groundy, 6152, 6146, 1, 0, 5, (byte) -128);
		c.addMapElement(570, groundy, 6152, 6146, 1, 0, 5, (byte) -128);
		c.addMapElement(710, groundy, 6152, 6146, 1, 0, 5, (byte) -128);
		c.addMapElement(750, groundy, 6152, 6146, 1, 0, 5, (byte) -128);
		c.addMapElement(901, groundy, 6152, 6146, 1, 0, 5, (byte) -128);
		c.addMapElement(1040, groundy, 6152, 6146, 1, 0, 5, (byte) -128);
		c.addMapElement(1570, groundy, 6152, 6146, 1, 0, 5, (byte) -128);
		c.addMapElement(1770, groundy, 6152, 6146, 1, 0, 5, (byte) -128);
		c.addMapElement(1920, groundy, 6152, 6146, 1, 0, 5, (byte) -128);
		c.addMapElement(2070, groundy, 6152, 6146, 1, 0, 5, (byte) -128);
		c.addMapElement(2250, groundy, 6152, 6146, 1, 0, 5, (byte) -128);

		if (c.difficulty > 0)
		{
			c.addMapElement(2, groundy, 6152, 6146, 1, 0, 5, (byte) -128);
			c.addMapElement(2300, groundy, 6152, 6146, 1, 0, 5, (byte) -128);
		}

		// Nine elements at 250 + 350n (250, 600, … 3050). On difficulty 0 the one at n=3 (x 1300)
		// is left out.
		for (int n = 0; n < 9; n++)
		{
			if ((c.difficulty != 0) || (n != 3))
			{
				c.addMapElement(250 + n * 350, groundy, 6153, 6147, 11, 0, 3);
			}
		}
		if (c.difficulty > 1)
		{
			c.addMapElement(1450, groundy, 6153, 6147, 11, 0, 3);
			c.addMapElement(939, groundy, 6153, 6147, 11, 0, 3);
		}


		c.addMapElement(1400, groundy, 6153, 6147, 8, 0, 0, (byte) 1);
		if (c.difficulty > 0)
		{
			c.addMapElement(1070, groundy, 6153, 6147, 8, 0, 0, (byte) 1);
			c.addMapElement(1920, groundy, 6153, 6147, 8, 0, 0, (byte) 1);
		}
		if (c.difficulty > 1)
		{
			c.addMapElement(440, groundy, 6153, 6147, 8, 0, 0, (byte) 1);
			c.addMapElement(1170, groundy, 6153, 6147, 8, 0, 0, (byte) 1);
			c.addMapElement(2630, groundy, 6153, 6147, 8, 0, 0, (byte) 1);
		}


		c.addMapElement(252, 50, 1031, 1027, 0, 0, 5);
		c.addMapElement(1302, 50, 1031, 1027, 0, 0, 5);
		c.addMapElement(2052, 50, 1031, 1027, 0, 0, 5);
		c.addMapElement(2252, 50, 1031, 1027, 0, 0, 5);
		if (c.difficulty > 1)
		{
			c.addMapElement(552, 50, 1031, 1027, 0, 0, 5);
			c.addMapElement(748, 50, 1031, 1027, 0, 0, 5);
			c.addMapElement(1362, 50, 1031, 1027, 0, 0, 5);
		}


		c.addMapElement(35, groundy, 6155, 6149, 0, 0, 5);
		c.addMapElement(80, groundy, 6155, 6149, 0, 0, 5);
		c.addMapElement(130, groundy, 6155, 6149, 0, 0, 5);
		c.addMapElement(160, groundy, 6155, 6149, 0, 0, 5);
		c.addMapElement(190, groundy, 6155, 6149, 0, 0, 5);
		c.addMapElement(390, groundy, 6155, 6149, 0, 0, 5);
		c.addMapElement(780, groundy, 6155, 6149, 0, 0, 5);

		// Difficulty 0 is treated as 1. Spacing is 130-39*tempDiff: 91 for 1, with 39 tries, and
		// 52 for 2, with 49 tries. Positions strictly between 1300 and 1350, and from 2700
		// (stopPoint[2]-200) on, are skipped.
		byte tempDiff = c.difficulty == 0 ? (byte) 1 : c.difficulty;

		for (int n = 0; n < tempDiff * 10 + 29; n++)
		{
			int posx = 250 + (80 - tempDiff * 39 + 50) * n;
			if ((posx <= 1300) || (posx >= 1350))
			{
				if (posx < stopPoint[2] - 200)
					c.addMapElement(posx, groundy, 6155, 6149, 0, 0, 5);
			}
		}


		// Six elements at the screen bottom: one at 450 and a row of five 60 apart from 1450 and
		// from 2250.
		c.addMapElement(450, c.height, 7177, 7172, 1, 0, 5, (byte) 76);
		for (j = 0; j < 5; j++)
		{
			c.addMapElement(j * 60 + 1450, c.height, 7177, 7172, 1, 0, 5, (byte) 76);
		}
		for (j = 0; j < 5; j++)
		{
			c.addMapElement(j * 60 + 2250, c.height, 7177, 7172, 1, 0, 5, (byte) 76);
		}


		if (c.userCheckPoint < 2)
		{
			// The flying fish exists only before the boss checkpoint, 15 units past the current
			// stop point. run changes its state when the checkpoint advances.
			c.flyFish = c.addMapElement(stopPoint[c.userCheckPoint] + 15, c.height, 11272, 11266, 1, 0, 1, (byte) -128);
		}


		// scroll the map forward to the current checkpoint
		if (stopPoint[c.userCheckPoint] > 0)
		{
			// Each moveBG(-3) adds 3 to xLayer4, so xMainLayer (xLayer4/3) moves 1 per step.
			// stopPoint[cp] steps bring the main layer up to that checkpoint, and the background
			// is advanced with it on every step.
			for (j = 0; j < stopPoint[c.userCheckPoint]; j++)
			{
				moveBG(-3);
				c.runBackground(c.xMainLayer * 3);
			}
			c.runBackGroundGraphics();
		}
		c.addAnimSet(18437, 18433);
	}


	void paint(Graphics g)
	{

		// Black band over the top 223 pixels and a red band from y 295 to 320, both hard-coded,
		// behind the layers.
		g.setColor(0x000000);
		g.fillRect(0, 0, c.width, 223);
		g.setColor(187, 6, 1);
		g.fillRect(0, 295, c.width, 25);

		c.layer2.viewWindowPaint(g);


		g.translate(0, c.height - 122);

		c.layer4.viewWindowPaint(g);

		// Undoes the translation, so the bubbles and mist below are drawn in screen coordinates.
		g.translate(0, -c.height + 122);

		// Bubbles and mist are skipped on skipped frames to save drawing time.
		if (!c.frameSkip)
		{
			acidBubble1.paint(g);
			acidBubble2.paint(g);

			g.drawImage(mist, mistX, c.height, Graphics.BOTTOM | Graphics.LEFT);
		}
	}


	void paintEnd(Graphics g)
	{
		// Roof and particles are drawn after the main scene, so they appear in front of it. The HP
		// bar sits 110 pixels above the boss.
		c.layer1.viewWindowPaint(g);
		if (paintBossHP)
			paintBossHP2(g, c, BossMaxHP, c.bossAnim.pl.x, c.bossAnim.pl.y - 110);
		if (!c.frameSkip)
		{
			for (int i = 0; i < emberList.length; i++)
				if (emberList[i].timer <= 0) emberList[i].pl.paint(g);
		}
	}

	void moveBG(int value)
	{
		// right is positive, left is negative
		c.vx += value;
		if (value > 0)
		{
			c.xLayer1 -= 5;
			c.xLayer4 += value;
			// xMainLayer and xLayer2 are derived from xLayer4 at one third and one half rate,
			// which gives the parallax.
			c.xMainLayer = c.xLayer4 / 3; //middle layer...
			c.xLayer2 = -(c.xLayer4 / 2);
		}
		else if (value < 0)
		{
			c.xLayer1 += 5;
			// Subtracting a negative value adds its magnitude, so moveBG(-3) advances xLayer4 by 3
			// and xMainLayer by 1.
			c.xLayer4 -= value;
			c.xMainLayer = c.xLayer4 / 3;
			c.xLayer2 = c.xLayer4 / 2;
		}
	}

	boolean run(int msElapsed)
	{
		if (c.user.state != 5)
		{
			// Index userCheckPoint+1 is read here, so stopPoint needs an entry beyond the last
			// reachable checkpoint.
			if ((c.xMainLayer) >= stopPoint[c.userCheckPoint + 1])
			{
				c.userCheckPoint++;
				c.eventMore("Game Lev=" + c.curLevel + " CP=" + c.userCheckPoint, "deaths=" + c.checkPointDeaths);
				c.setCheckPoint();
				if (c.flyFish != null)
					c.setStateAndAnim(c.flyFish, 0, -9);
			}
			enemyTimer -= msElapsed;


			// Timed spawns happen only between 950-100*difficulty and stopPoint[2]. The interval
			// is 12000 ms on difficulty 0, 10000 on 1 and 8000 on 2. Each spawn lands at a random
			// x from 200 near the bottom.
			if (enemyTimer < 0 && c.xMainLayer < stopPoint[2] && c.xMainLayer > 950 - c.difficulty * 100)
			{

				c.itemVec.add(new AnimObj(200 + c.randInt(280), c.height - 20, 0, 1, 11273,
						11267, 0, (byte) -128, c));
				enemyTimer = 12000 - c.difficulty * 2000;
			}

			if (c.user.state < 101)
			{
				if (c.user.state != 1)
				{
					// The map carries the user left by mapMoveXBy each tick, and the right key cancels
					// that.
					c.user.pl.x -= c.mapMoveXBy;
				}

				// With userStopRight set, the user is carried back twice as fast. Past x -12 the
				// user's HP is set to 0 and a hit is applied.
				if (c.userStopRight)
				{
					c.user.pl.x -= c.mapMoveXBy;
					if (c.user.pl.x < -12)
					{
						c.user.HP = 0;
						c.userHit(-1);
						c.setUserHP();
					}
				}

				if (c.keyIsPressed(NinjaCanvas.KEY_RIGHT_DIRECT))
				{
					c.user.pl.x += c.mapMoveXBy;
				}

				// Undoes one step when the user is off either edge, so the user cannot leave the
				// screen through the drift or the key.
				if (c.user.pl.x < 0)
				{
					c.user.pl.x += c.mapMoveXBy;
				}
				else if (c.user.pl.x > c.width)
				{
					c.user.pl.x -= c.mapMoveXBy;
				}
			}

			// The boss tutorial is shown once, after more than one death at the boss checkpoint.
			if (tutBossHelp && c.userCheckPoint == 2 && c.checkPointDeaths > 1)
			{
				c.setTutorial((byte) 14);
				tutBossHelp = false;
			}
		}
		runMisc(msElapsed);

		c.runMode1Maps(msElapsed);

		// Always returns false.
		return false;
	}

	/**
	 * Only objects linked to 11266, the flying fish placed by re_init, are handled, by the
	 * canvas's flame fish routine. Every other object gets -1.
	 */
	int runPlatform(AnimObj anim, int i, boolean onThisPlatform, int objIndex, boolean animInProgress)
	{
		if (anim.anim_link == 11266)
		{
			return c.flameFish(anim, i, animInProgress, objIndex);
		}
		else
		{
			return -1;
		}
	}

	/**
	 * Runs one tick for the boss or one of its projectiles. It returns the list index i, which
	 * changes when removeItem removes a projectile.
	 */
	int Boss(AnimObj anim, int i, int msElapsed, boolean animInProgress)
	{

		// boss projectiles
		if (anim.defaultAnim == 10)
		{
			final int magicSpeed = 3;

			if (anim.state == -8)
			{
				anim.pl.y += magicSpeed;
				if (anim.pl.y > c.height + anim.pl.getHeight(0))
				{
					c.bossCollisions--;
					i = c.removeItem(c.animVec, i);
				}
			}
			else
			{

				if (anim.state == 0)
				{
					anim.pl.x += magicSpeed;
				}
				else if (anim.state == -1)
				{
					anim.pl.x += magicSpeed;
					anim.pl.y += 2 - c.randInt(2);
				}
				else if (anim.state == -2)
				{
					anim.pl.y += magicSpeed;
				}
				else if (anim.state == -3)
				{
					anim.pl.x -= magicSpeed;
					anim.pl.y += 2 - c.randInt(2);
				}
				else if (anim.state == -4)
				{
					anim.pl.x -= magicSpeed;
				}
				else if (anim.state == -5)
				{
					anim.pl.x -= magicSpeed;
					anim.pl.y -= 1;
				}
				else if (anim.state == -6)
				{
					anim.pl.y -= magicSpeed;
				}
				else if (anim.state == -7)
				{
					anim.pl.x += magicSpeed;
					anim.pl.y -= 1;
				}

				if (anim.pl.x < 0 || anim.pl.x > c.width || anim.pl.y < 0)
				{
					c.bossCollisions--;
					i = c.removeItem(c.animVec, i);
				}
				else if (anim.pl.y > c.height + anim.pl.getHeight(0))
				{
					c.bossCollisions--;
					i = c.removeItem(c.animVec, i);
				}
			}

			if (c.intersectsUser(anim))
				c.userHit(-1);
			return i;
		}

		if (anim.state == 0)
		{
			c.setState((byte) 43);
			anim.state = 99;
		}
		else if (anim.state == -1)
		{

			paintBossHP = true;
			anim.state = -2;
			anim.pl.setAnimIndex(16);

		}
		else if (anim.state == -2)
		{
			// A hit sets the timer to -4500, below the -4000 threshold, so the boss attacks on its
			// first tick back in state -2. Each hit also adds to bossCollisions, which decides
			// when the radial burst comes.
			if (c.intersectsUsersAttackMultiCollBoxes(anim) || c.intersectsUsersAttackColBoxByType(anim, 2))
			{
				c.playSfx(131);
				bossTotalHits++;
				c.bossCollisions++;
				anim.timer = -4500;
				anim.state = -5;
				anim.pl.setAnimIndex(6);
				return i;
			}

			if (!BossStayDown)
			{
				anim.pl.y -= bossSpeed + 15;
				bossSpeed--;
			}
			else if (!animInProgress)
			{
				BossStayDown = false;
				anim.pl.setAnimIndex(16);
			}

			if (anim.pl.y > anim.starty)
			{
				if (animInProgress && (anim.pl.getAnimIndex() == 5))
					BossStayDown = true;
				else
					anim.pl.setAnimIndex(16);
				anim.pl.y = (short) anim.starty;
				bossSpeed = 0;

				// Death is only triggered on landing, and only with the boss at least 40 pixels
				// inside the right edge.
				if (anim.HP <= 0 && anim.pl.x < (c.width - 40))
				{
					c.setStateAndAnim(anim, 11, 1);
					return i;
				}

				// After about 3 to 4 hits counted in bossCollisions, the next landing starts the
				// radial burst (state -3).
				if (c.bossCollisions >= c.randInt(2) + 3)
				{
					c.playSfx(90);
					c.setStateAndAnim(anim, 7, -3);
					return i;
				}
			}



			anim.timer -= msElapsed;
			// The timer counts down from 0, so at full HP an attack comes every 4000 ms. Below half
			// HP it restarts at -2000 and below a quarter at -3000, so the next attack comes after
			// 2000 or 1000 ms.
			if (anim.timer <= -4000)
			{
				c.playSfx(95, true);

				anim.pl.setAnimIndex(5);
				if (anim.HP < (BossMaxHP / 2))
				{
					anim.timer = -2000;
				}
				if (anim.HP < (BossMaxHP / 4))
				{
					anim.timer = -3000;
				}
				else if (anim.HP >= (BossMaxHP / 2))
					anim.timer = 0;
			}

			if (!BossStayDown)
			{
				// transformation 0 walks left and 2 walks right, 4 pixels per tick, turning at 50
				// pixels from either edge.
				if (anim.pl.transformation == 0)
				{
					anim.pl.x -= 4;
					if (anim.pl.x < 50) anim.pl.transformation = 2;
				}
				else if (anim.pl.transformation == 2)
				{
					anim.pl.x += 4;
					if (anim.pl.x > (c.width - 50)) anim.pl.transformation = 0;
				}
			}

			// When animation 12 ends, the boss is parked 50 pixels past the right edge.
			if (!animInProgress && (anim.pl.getAnimIndex() == 12))
			{
				anim.pl.x = (short) (c.width + 50);
			}
		}
		else if (anim.state == -5)
		{
			if (!animInProgress)
			{
				if (anim.pl.getAnimIndex() == 12)
				{
					anim.pl.x = (short) (c.width + 50);
				}
				anim.state = -2;
			}
		}
		else if (anim.state == -3)
		{
			// One projectile for each direction state 0 to -7, with bossCollisions set to that
			// count of 8.
			for (int j = 0; j > -8; j--)
			{
				c.addRuntimeElement(anim, anim.pl.x, anim.pl.y - 50, 10, j);
				c.playSfx(93);
			}
			c.bossCollisions = 8;
			anim.state = -4;
		}
		else if (anim.state == -4)
		{
			if (!animInProgress)
			{
				anim.pl.setAnimIndex(8);
				c.BGNoiseCH = c.playLoop(91, false);
			}

			// Once all 8 projectiles are gone, the boss alternates between the dive (-6) and the
			// rain (-10). On the rain path the loop keeps playing until state -11 stops it.
			if (c.bossCollisions <= 0)
			{
				c.bossCollisions = 0;
				if (bossMoveDecider == 0)
				{
					c.stopSound(c.BGNoiseCH);
					c.BGNoiseCH = -1;
					c.playSfx(94);
					c.setStateAndAnim(anim, 12, -6);
					bossMoveDecider = 1;
				}
				else if (bossMoveDecider == 1)
				{
					c.playSfx(94);
					c.setStateAndAnim(anim, 12, -10);
					bossMoveDecider = 0;
				}
			}
		}
		else if (anim.state == -6)
		{
			if (!animInProgress)
			{
				paintBossHP = false;
				// Hidden for 1000 ms plus a random amount before the dive.
				anim.timer = (short) (1000 + c.randInt(1000));
				anim.state = -7;
			}
		}
		else if (anim.state == -7)
		{
			anim.timer -= msElapsed;
			if (anim.timer < 0)
			{
				// The boss reappears 100 pixels from the user, on the side toward the screen
				// centre, facing the user, at y -10.
				if (c.user.pl.x > c.width / 2)
				{
					anim.pl.transformation = 2;
					anim.pl.x = (short) (c.user.pl.x - 100);
				}
				else
				{
					anim.pl.transformation = 0;
					anim.pl.x = (short) (c.user.pl.x + 100);
				}
				paintBossHP = true;
				anim.pl.y = -10;
				c.setStateAndAnim(anim, 13, -8);
			}
		}
		else if (anim.state == -8)
		{
			if (anim.pl.transformation == 0) anim.pl.x -= 5;
			else anim.pl.x += 5;
			anim.pl.y += 10;
			if (!animInProgress)
			{

				if (anim.pl.getAnimIndex() != 14)
				{
					anim.pl.setAnimIndex(14);

				}


				if (c.intersectsUsersAttackMultiCollBoxes(anim))
				{
					c.playSfx(131);
					anim.pl.setAnimIndex(6);
					return i;
				}


			}
			// On landing, bossCollisions counts dives. After more than 3, the boss leaves through
			// animation 12 into state -5 and returns to state -2 off the right edge.
			if (anim.pl.y > anim.starty)
			{
				anim.pl.y = (short) anim.starty;
				if (anim.HP <= 0 && anim.pl.x < (c.width - 40))
				{
					c.setStateAndAnim(anim, 11, 1);
					return i;
				}
				if (c.bossCollisions > 3)
				{
					c.bossCollisions = 0;
					c.setStateAndAnim(anim, 12, -5);
					c.playSfx(94);
				}
				else
				{
					c.bossCollisions++;
					int decider;
					// Above 37 HP (3/4 of 50) the boss always dives again, and between 26 and 37
					// it picks at random. At 25 or less it always attacks with animation 5 (state
					// -9) before diving again.
					if (anim.HP > ((3 * BossMaxHP) / 4))
					{
						decider = 1;
					}
					else if (anim.HP > (BossMaxHP / 2))
					{
						decider = c.randInt(2);
					}
					else
					{
						decider = 0;
					}

					if (decider == 0)
					{
						c.playSfx(95);
						c.setStateAndAnim(anim, 5, -9);
					}
					else
					{
						c.setStateAndAnim(anim, 12, -6);
						c.playSfx(94);
					}
				}
			}

		}
		else if (anim.state == -9)
		{
			if (!animInProgress)
			{
				c.setStateAndAnim(anim, 12, -6);
				c.playSfx(94);
			}
		}
		else if (anim.state == -10)
		{
			// wider screens get one extra projectile per row
			int smallOffset = 0;
			if (c.width > 480) smallOffset = 1;
			anim.state = -11;
			for (int j = 0; j < 6 + smallOffset; j++)
			{
				// Five rows at heights -50 to -650, spaced 90 apart (135 in the last row), then a
				// diagonal row of ten with a randomly chosen slope.
				c.addRuntimeElement(anim, j * 90, -50, 10, -8);
				c.playSfx(93);
			}
			for (int j = 0; j < 5 + smallOffset; j++)
			{
				c.addRuntimeElement(anim, j * 90 + 45, -200, 10, -8);
			}
			for (int j = 0; j < 6 + smallOffset; j++)
			{
				c.addRuntimeElement(anim, j * 90, -350, 10, -8);
			}
			for (int j = 0; j < 5 + smallOffset; j++)
			{
				c.addRuntimeElement(anim, j * 90 + 45, -475, 10, -8);
			}
			for (int j = 0; j < 4 + smallOffset; j++)
			{
				c.addRuntimeElement(anim, j * 135 + 45, -650, 10, -8);
				c.addRuntimeElement(anim, j * 135, -650, 10, -8);
			}
			if (c.randInt(2) == 0)
				for (int j = 0; j < 10 + smallOffset; j++)
				{
					c.addRuntimeElement(anim, j * 45, -900 - j * 20, 10, -8);
				}
			else
				for (int j = 0; j < 10 + smallOffset; j++)
				{
					c.addRuntimeElement(anim, j * 45 + 90, -1200 + j * 30, 10, -8);
				}

			paintBossHP = false;
			// One per projectile spawned above: 6+5+6+5+8+10 = 40, and 7 more when smallOffset is 1.
			// State -11 waits for every one of them to be removed, because each removal decrements
			// bossCollisions.
			c.bossCollisions = (byte) (40 + 7 * smallOffset);
		}
		else if (anim.state == -11)
		{
			if (c.bossCollisions <= 0)
			{
				c.stopSound(c.BGNoiseCH);
				c.BGNoiseCH = -1;
				anim.pl.x = (short) (c.width + 50);
				c.setStateAndAnim(anim, 4, -2);
				paintBossHP = true;
			}
		}
		else if (anim.state == -12)
		{
			// State -12 only leads into the rain.
			anim.state = -10;
		}
		else if (anim.state == 1)
		{
			// After the death animation, the canvas moves to state 20.
			if (!animInProgress) c.setState((byte) 20);
		}



		// Contact damage. The user is pushed 15 pixels per tick away from the boss, easing by 1
		// each tick, and the push ends at the screen edges, where x is set to 20 or width-20.
		if (c.intersectsBothColBoxes(anim, 1, 0))
		{
			if (c.user.state < 101)
			{

				c.userHit(-1);
				if (anim.speed == 0)
				{
					if (anim.pl.x > (c.user.pl.x))
					{
						anim.speed = -15;
					}
					else
					{
						anim.speed = 15;
					}
				}
			}
		}

		// push the user away from the boss
		if (anim.speed != 0)
		{
			c.user.pl.x += anim.speed;
			if (c.user.pl.x < 10 || c.user.pl.x > (c.width - 20))
			{
				anim.speed = 0;
				if (c.user.pl.x < 20) c.user.pl.x = 20;
				else c.user.pl.x = (short) (c.width - 20);
			}
			else if (anim.speed > 0) anim.speed--;
			else anim.speed++;
		}

		return i;
	}



	void runMisc(int msElapsed)
	{
		lava.update(msElapsed);
		lava2.update(msElapsed);

		// The mist moves 1 pixel every tick plus 1 more on three ticks out of every twelve.
		if ((moveMist % 5) == 0) mistX--;
		if (moveMist++ > 10) moveMist = 0;
		if (mistX + mist.getWidth() < 0)
		{
			mistX = c.width;
		}
		mistX--;

		acidBubbleTimer1 -= msElapsed;
		if (acidBubbleTimer1 < 0)
		{
			// Bubbles respawn every 500 ms plus a random amount, at x of at least 10 and within 55
			// pixels above the screen bottom.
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

		for (int i = 0; i < emberList.length; i++)
		{
			// While its timer is positive an ember waits. After that its animation runs at
			// 1/appearSpeed of real time and it drifts by c.vx plus pos and rises by speed.
			if (emberList[i].timer > 0) emberList[i].timer -= msElapsed;
			else if (emberList[i].pl.update(msElapsed / emberList[i].appearSpeed))
			{
				emberList[i].pl.x += c.vx + (emberList[i].pos);
				emberList[i].pl.y -= emberList[i].speed;
			}
			else
			{
				// Once update returns false, the ember is reset. The new speed is randInt(3)+1, a
				// narrower range than the randInt(10)+1 used at load, and the delay is random up
				// to 1000 ms.
				emberList[i].pl.setAnimIndex(0);
				emberList[i].pl.x = (short) (c.randInt(c.width - 20) + 20);
				emberList[i].pl.y = (short) (c.randInt(c.height - 40) + 40);
				emberList[i].speed = (byte) (c.randInt(3) + 1);
				emberList[i].pos = ((byte) (-emberList[i].speed + c.randInt(emberList[i].speed * 2)));
				emberList[i].timer = (short) c.randInt(1000);
				emberList[i].appearSpeed = (byte) (c.randInt(3) + 1);
			}
		}

		acidBubble1.update(msElapsed);
		acidBubble2.update(msElapsed);

		// Bubbles are shifted by the scroll velocity, so they stay fixed on the lava.
		acidBubble1.x += c.vx;
		acidBubble2.x += c.vx;

		if (c.xMainLayer > levelStop) c.mapMoveXBy = 0;

	}

}
