/*
 * Runs a side-scrolling level in two phases: first on foot across two lanes in the rain, then in a
 * vehicle over a run of checkpointed stretches. loadResources builds the background layers once.
 * re_init and loadCheckpoint1Items spawn enemies and obstacles only for the sections not yet
 * passed. Each frame, run steps a state machine keyed on c.userCar.state, and runMisc then
 * animates the rain and the floating money labels. paint and paintEnd draw the background, the car
 * with the objects below it, the direction arrows, the labels and the rain. Progress is shared
 * with NinjaCanvas through c.userCheckPoint and c.xLayer2; moveBG advances c.xLayer2, and run
 * compares it against checkPoints to end each stretch.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import jg.AnimSet;
import jg.CellLayer;
import jg.Frame;
import jg.Resources;
import jg.input.PointerInputEventManager;
import jg.util.ArrayList;

public class Level6 extends AbstractLevel
{
    /**
     * Live raindrops, all RainClass instances; refilled in re_init only at checkpoint 0, and
     * drained by runMisc once a later checkpoint is reached.
     */
    ArrayList rainVec = new ArrayList();
    Image rain, markFly;
    /**
     * Wind state read by run and runMisc: 0 drifts drops left and pushes the background with
     * moveBG(2), 2 does the reverse, and 1 means straight rain with no push.
     */
    byte rainDirection = 1;
    /**
     * Milliseconds until rainDirection next changes; starts at 0 so the first on-foot frame
     * changes it at once.
     */
    int rainTimer = 0;
    /**
     * Scroll distances in c.xLayer2 units; section n ends when c.xLayer2 reaches checkPoints[n +
     * 1]. The last entry is large enough that index userCheckPoint + 1 stays in bounds up to
     * checkpoint 5.
     */
    int[] checkPoints;
    /**
     * Top carSpeed for the current stretch, set by getMaxSpeed; on checkpoint 3, run reuses it as
     * a millisecond accumulator for its speed ramp.
     */
    int maxSpeed;
    /**
     * Countdown in milliseconds to the next random thunder sound. It is a short, so the largest
     * base reload of 8000 + 15000 = 23000 still fits.
     */
    short thunderTimer;
    /**
     * Rotation in degrees applied when drawing every drop; runMisc sets it to 45, -45 or 0 from
     * rainDirection.
     */
    byte rainAngle = 0;
    /**
     * controlsPopup lets tutorial 11 show only on the first boarding; hintPopup arms tutorial 15
     * and is set again whenever loadCheckpoint1Items runs below checkpoint 5.
     */
    boolean controlsPopup = true, hintPopup;
    /**
     * Pixels the world scrolls per frame while driving. It is a byte, which is enough because the
     * highest cap, reached on checkpoint 3, is 40.
     */
    byte carSpeed;
    AnimObj tempUser;
    /**
     * carEngineTimer counts engine warm-up milliseconds up to 1800, and -1 means a warm-up sound
     * is still to be played. sectionTimer is the 400 ms window for a second jump press that
     * switches lanes.
     */
    short carEngineTimer, sectionTimer = 0;
    NinjaCanvas c;


    public Level6(NinjaCanvas c)
    {
        super();
        // Seven stretch boundaries; for example, restarting at checkpoint 2 shifts c.xLayer2 by
        // 9400, and that stretch ends at 16000.
        checkPoints = new int[]{0, 2550, 9400, 16000, 24000, 31500, 100000};
        this.c = c;
    }


    void loadResources()
    {
        // Sets the shared REPEATS value on the canvas before the layers are built.
        c.REPEATS = 100;

        // A single stop position, set far beyond any checkpoint distance used here.
        screenStopPos = new short[1];
        screenStopPos[0] = 32000;

        rain = Resources.getImage(14352);
        markFly = Resources.getImage(14351);

        // mainLayer, layer4 and layer1 are created only with the screen width; the visible scenery
        // of this level all goes on layer2.
        c.mainLayer = CellLayer.newUnbufferedInstance(c.width, 2);
        c.layer4 = CellLayer.newUnbufferedInstance(c.width, 2);

        c.layer1 = CellLayer.newUnbufferedInstance(c.width, 2);
        int repeats = 350;
        int width1 = 88;
        AnimSet set2 = Resources.getGobAndAnimSet(12293, 12289);
        Frame frm = set2.getFrame(0);
        c.layer2 = CellLayer.newUnbufferedInstance(c.width, c.height);
        // Capacity of 440 matches exactly what follows: 350 ground tiles, 88 buildings and 2
        // closing frames.
        c.layer2.staticEntitiesSetCapacity(440);
        int width2 = -245;
        int i;
        // Tiles frame 0 edge to edge at y 263, each copy placed one frame width after the last.
        for (i = 0; i < repeats; i++)
        {
            c.layer2.staticEntitiesAdd(frm, i * frm.getWidth(0), 263, 0);
        }

        // Fixed order of frame indices that repeats along the street, so the skyline is the same
        // on every play.
        int[] roadslist = new int[]
        {    3,1,6,8,9,12,11,4,2,5,7,10,9,3,1,6,8,9,10,11,4,2,5,7,12,9,11};

        // Lays 88 buildings starting at x -245 and cycles through roadslist. Frames 1 to 6 advance
        // the cursor by fixed spans that differ from their own widths, so those pairs can overlap
        // or leave gaps; every other frame advances by its own width.
        for (i = 0; i < width1; i++)
        {
            int index = i % roadslist.length;
            int buildID = roadslist[index];
            frm = set2.getFrame(buildID);
            c.layer2.staticEntitiesAdd(frm, width2, 263, 0);

            if (buildID == 3 || buildID == 4)
            {
                width2 += 551;
            }
            else if (buildID == 5 || buildID == 6)
            {
                width2 += 415;
            }
            else if (buildID == 1 || buildID == 2)
            {
                width2 += 201;
            }
            else
            {
                width2 += frm.getWidth(0);
            }
        }
        // Closes the skyline with frames 12 and then 11; the cursor moves by frame 12's width so
        // that the two sit side by side.
        int buildID = 12;
        frm = set2.getFrame(buildID);
        c.layer2.staticEntitiesAdd(set2.getFrame(buildID), width2, 263, 0);
        width2 += frm.getWidth(0);
        buildID = 11;
        c.layer2.staticEntitiesAdd(set2.getFrame(buildID), width2, 263, 0);

        // Starts the level's sound set and then an initial effect once the layers are ready.
        c.level6Snd();
        c.playSfx(59);
    }

    /**
     * Runs on every start or restart. It resets timers, the player and the layers, and then either
     * builds the full opening section (checkpoint 0) or skips to the saved stretch.
     */
    void re_init()
    {
        thunderTimer = 5000;
        c.user.pl.y = (short) c.baseUserYPos;
        // Restores the speed cap for the checkpoint being resumed; the ramp on checkpoint 3 may
        // have turned maxSpeed into a timer.
        getMaxSpeed();
        carSpeed = 0;
        c.user.show = true;
        // All four layers start at the same x of 10, so the parallax offsets set later begin from
        // one common origin.
        c.layer4.viewWindowSetPosition(10, 0);
        c.mainLayer.viewWindowSetPosition(10, 0);
        c.layer2.viewWindowSetPosition(10, 0);
        c.layer1.viewWindowSetPosition(10, 0);
        // Clears the horizontal drift that moveBG accumulates and that runMisc adds to every drop.
        c.vx = 0;
        // y position of the upper lane
        int ySector1 = c.baseUserYPos - 50;

        // The opening on-foot section with its rain is built only at checkpoint 0; later
        // checkpoints begin straight in the vehicle phase.
        if (c.userCheckPoint == 0)
        {
            rainVec.clear();
            for (int i = 0; i < 30; i++)
            {
                RainClass rainObj = new RainClass();
                rainObj.x = c.randInt(c.width);
                rainObj.y = c.randInt(c.height);
                // Drop speed also sets the drop's scale (speed / 7) in paintEnd and how far down
                // it falls in runMisc.
                rainObj.speed = c.randInt(5) + 4;
                rainVec.add(rainObj);
            }

            c.addMapElement(50, c.baseUserYPos - 20, 22529, 22528, 3, 0, 0);
            c.addMapElement(335, c.baseUserYPos, 6155, 6149, 0, 0, 5);
            // Elements whose sector is set to 1 belong to the upper lane at ySector1; those left
            // at the default sit on the lower lane.
            c.addMapElement(350, ySector1, 6155, 6149, 0, 0, 5).sector = 1;
            // Higher difficulty adds extra elements here and further down, at 385/390, at 220 in
            // the air and at 500.
            if (c.difficulty > 0)
            {
                c.addMapElement(385, c.baseUserYPos, 6155, 6149, 0, 0, 5);
                c.addMapElement(390, ySector1, 6155, 6149, 0, 0, 5).sector = 1;
            }
            c.addMapElement(685, c.baseUserYPos, 6155, 6149, 0, 0, 5);
            c.addMapElement(690, ySector1, 6155, 6149, 0, 0, 5).sector = 1;

            c.addRuntimeEnemy(210, 0, 14343, 14337, 1, 0, 5, (byte) 0x80);
            c.addMapElement(700, 0, 14343, 14337, 1, 0, 5);

            // Enemies 45 px apart in groups: four per lane at 960 and 720, then pairs on both
            // lanes at 1280, 1680, 2280 and 2680.
            for (int i = 0; i < 4; i++)
            {
                c.addRuntimeEnemy(960 + i * 45, c.baseUserYPos, 10245, 10242, 1, 0, 0, (byte) 0x80);
                c.addRuntimeEnemy(720 + i * 45, ySector1, 10245, 10242, 1, 0, 0, (byte) 0x80).sector = 1;
            }
            for (int i = 0; i < 2; i++)
            {
                c.addRuntimeEnemy(1680 + i * 45, c.baseUserYPos, 10245, 10242, 1, 0, 0, (byte) 0x80);
                c.addRuntimeEnemy(1680 + i * 45, ySector1, 10245, 10242, 1, 0, 0, (byte) 0x80).sector = 1;
                c.addRuntimeEnemy(1280 + i * 45, c.baseUserYPos, 10245, 10242, 1, 0, 0, (byte) 0x80);
                c.addRuntimeEnemy(1280 + i * 45, ySector1, 10245, 10242, 1, 0, 0, (byte) 0x80).sector = 1;
                c.addRuntimeEnemy(2280 + i * 45, c.baseUserYPos, 10245, 10242, 1, 0, 0, (byte) 0x80);
                c.addRuntimeEnemy(2280 + i * 45, ySector1, 10245, 10242, 1, 0, 0, (byte) 0x80).sector = 1;
                c.addRuntimeEnemy(2680 + i * 45, c.baseUserYPos, 10245, 10242, 1, 0, 0, (byte) 0x80);
                c.addRuntimeEnemy(2680 + i * 45, ySector1, 10245, 10242, 1, 0, 0, (byte) 0x80).sector = 1;
            }

            c.addMapElement(220, c.baseUserYPos, 12292, 12288, 1, 2, 5);
            c.addMapElement(220, ySector1, 12292, 12288, 1, 2, 5).sector = 1;
            c.addMapElement(350, c.baseUserYPos, 12292, 12288, 1, 2, 5);
            c.addMapElement(500, c.baseUserYPos, 12292, 12288, 1, 2, 5);
            c.addMapElement(500, ySector1, 12292, 12288, 1, 2, 5).sector = 1;
            c.addMapElement(750, c.baseUserYPos, 12292, 12288, 1, 2, 5);
            c.addMapElement(800, ySector1, 12292, 12288, 1, 2, 5).sector = 1;

            if (c.difficulty > 1)
            {
                c.addMapElement(220, 40, 12295, 12291, 0, 0, 3);
            }
            c.addMapElement(420, 40, 12295, 12291, 0, 0, 3);
            c.addMapElement(720, 40, 12295, 12291, 0, 0, 3);

            c.addMapElement(235, c.baseUserYPos, 6152, 6146, 1, 0, 5, (byte) 0x80);
            c.addMapElement(250, ySector1, 6152, 6146, 1, 0, 4, (byte) 0x80).sector = 1;
            c.addMapElement(400, c.baseUserYPos, 6152, 6146, 1, 0, 5, (byte) 0x80);
            c.addMapElement(600, c.baseUserYPos, 6152, 6146, 1, 0, 5, (byte) 0x80);

            c.addMapElement(200, c.baseUserYPos, 6153, 6147, 11, 0, 3);
            c.addMapElement(600, c.baseUserYPos, 6153, 6147, 11, 0, 3);
            c.addMapElement(400, ySector1, 6153, 6147, 11, 0, 3).sector = 1;

            c.addMapElement(236, c.baseUserYPos, 11274, 11268, 1, 0, 6, (byte) 78);
            if (c.difficulty > 0)
            {
                c.addMapElement(500, c.baseUserYPos, 11274, 11268, 1, 0, 6, (byte) 78);
            }
            c.addMapElement(800, c.baseUserYPos, 11274, 11268, 1, 0, 6, (byte) 78);

            // Kept as c.userCar; run starts boarding once this element has scrolled to x 350 or
            // less.
            c.userCar = c.addMapElement(850, c.baseUserYPos, 12294, 12290, 3, 0, 6, (byte) 0x80);
        }

        // Any restart after the opening skips the on-foot controls: the sword button is hidden and
        // BGNoiseCH is cleared so that the engine loop can be started again.
        if (c.userCheckPoint >= 1)
        {
            c.BGNoiseCH = -1;
            c.swordBtn.show = false;
        }
        else
        {
            c.setControlPad(c.padBottomY, false);
        }

        // Jumps the background straight to the saved stretch. For example, checkpoint 3 adds 16000
        // to c.xLayer2, and mainLayer follows at one third of that, about 5333, keeping the
        // parallax ratio moveBG uses.
        if (c.userCheckPoint > 0)
        {
            // Passes true so that a car is created for a restart at checkpoint 1; at checkpoint 2
            // and above, loadCheckpoint1Items builds the car itself either way.
            loadCheckpoint1Items(true);
            c.xLayer2 += checkPoints[c.userCheckPoint];
            c.xMainLayer = c.xLayer2 / 3;
            c.runBackGroundGraphics();
        }
    }

    void clearMem()
    {
    }

    /**
     * Draws the background layer and, only in the on-foot section, a 30x10 shadow ellipse centred
     * under the player.
     */
    void paint(Graphics g)
    {
        c.layer2.viewWindowPaint(g);

        if (c.userCheckPoint == 0)
        {
            g.setColor(50, 50, 50);
            // While the player is below the lane baseline the shadow follows the player's y;
            // otherwise it stays on the baseline during a jump.
            if (c.user.pl.y > c.baseUserYPos)
            {
                g.fillArc(c.user.pl.x - 15, c.user.pl.y - 5, 30, 10, 0, 360);
            }
            else
            {
                g.fillArc(c.user.pl.x - 15, c.baseUserYPos - 5, 30, 10, 0, 360);
            }
        }
    }

    /**
     * Draws everything that must sit above the normal scene: the player or the car, the objects
     * lower on screen than the car, the lane arrows, the money labels and the rain.
     */
    void paintEnd(Graphics g)
    {
        // Player state 102 while the car is still idle (state 0) is drawn through the normal
        // player painter.
        if (c.user.state == 102 && c.userCar.state == 0)
        {
            c.paintUser(g);
        }
        else
        {
            // In state -6 the car is drawn rotated by the negative of its speed, so it tilts with
            // its climb and fall and levels out as speed nears 0.
            if (c.userCar.state == -6)
            {
                c.graphicsSetRotationAndScaling(g, c.userCar.pl.x, c.userCar.pl.y, -c.userCar.speed, 1.0f, 1.0f);
                c.userCar.pl.paint(g);
                c.graphicsResetRotationAndScaling(g);
            }
            else if (c.userCar.state != 0)
            {

                // The car sprite is drawn here only once the player is hidden inside it, or in
                // state 1, when the markFly image is also placed at the player's position.
                if (!c.user.show || c.userCar.state == 1)
                {
                    c.userCar.pl.paint(g);
                    if (c.userCar.state == 1)
                    {
                        g.drawImage(markFly, c.user.pl.x, c.user.pl.y, Graphics.BOTTOM | Graphics.HCENTER);
                    }
                }

                // Objects whose y is greater than the car's are redrawn so that they overlap it,
                // which gives simple depth sorting by y.
                for (int i = 0; i < c.animVec.size(); i++)
                {
                    AnimObj obj = c.animVec.get(i);
                    if (obj.pl.y > c.userCar.pl.y)
                    {
                        obj.pl.paint(g);
                    }
                }
            }
        }

        // In the vehicle phase a red box with an arrow shows the current steering input: 1 means
        // up and 2 means down.
        if (c.userCheckPoint > 0)
        {
            if (c.keyPadUpDown == 1)
            {
                c.paintDialog(g, c.width / 2 - 20, 35, 40, 40, 0xff0000);
                g.drawImage(c.arrowUp, c.width / 2, 39, Graphics.HCENTER | Graphics.TOP);
            }
            else if (c.keyPadUpDown == 2)
            {
                c.paintDialog(g, c.width / 2 - 20, 35, 40, 40, 0xff0000);
                g.drawImage(c.arrowDown, c.width / 2, 39, Graphics.HCENTER | Graphics.TOP);
            }
        }

        // Money labels rise as their anc timer runs down. For example, anc 0 draws 48 px above the
        // label's y, and anc -1000 draws 148 px above, just before runMisc removes it.
        c.hc.fontSetBitmapFont(g, c.moneyLargeFont);
        for (int i = 0; i < c.stringVec.size(); i++)
        {
            ImgObject stringObj = (ImgObject) c.stringVec.get(i);
            c.fontDrawString(g, String.valueOf(stringObj.ID), stringObj.x + 2, stringObj.y - 48 + (stringObj.anc / 10), Graphics.LEFT | Graphics.TOP);
            g.drawImage(c.dollar, stringObj.x, stringObj.y - 50 + (stringObj.anc / 10), Graphics.RIGHT | Graphics.TOP);
        }

        // Each drop is rotated by rainAngle and scaled by speed / 7, so the fastest drops are
        // drawn largest.
        for (int i = 0; i < rainVec.size(); i++)
        {
            RainClass O = (RainClass) rainVec.get(i);
            c.graphicsSetRotationAndScaling(g, O.x + rain.getHeight() / 2, O.y, rainAngle, (float) (O.speed / 7.0), (float) (O.speed / 7.0));
            g.drawImage(rain, O.x, O.y, Graphics.HCENTER | Graphics.TOP);
            if (c.gameState != 22)
            {
                c.graphicsResetRotationAndScaling(g);
            }
        }
    }

    /**
     * Scrolls the world by xmove pixels. c.vx accumulates the drift applied to the rain, layer2
     * moves the opposite way, and mainLayer is kept at one third of layer2. For example,
     * moveBG(-12) adds 12 to c.xLayer2.
     */
    void moveBG(int xmove)
    {
        c.vx += xmove;
        c.xLayer2 += (xmove)*-1;

        c.xMainLayer = c.xLayer2 / 3;
    }

    /**
     * Runs one frame. c.userCar.state picks the phase: 0 is on foot, -1 and -2 are boarding, and
     * the other values are driving or the states around it. Every path ends with runMisc and a car
     * animation update, and the method returns false each time.
     */
    boolean run(int aTime)
    {
        // Thunder plays only in the on-foot section. Each time the countdown drops below 0 one of
        // three sounds is picked, and the next one follows after 8000 ms plus a random extra.
        if (c.userCheckPoint < 1)
        {
            thunderTimer -= aTime;
            if (thunderTimer < 0)
            {
                int ranVal = c.randInt(3);
                if (ranVal == 0)
                {
                    c.playSfx(110);
                }
                else if (ranVal == 1)
                {
                    c.playSfx(109);
                }
                else
                {
                    c.playSfx(107);
                }
                thunderTimer = (short) (8000 + c.randInt(15000));
            }
        }

        if (c.userCar.state == 0)
        {

            // Every 5 to 10 seconds the wind moves one step, 0 to 1 to 2. Reaching 3 instead picks
            // a random direction.
            rainTimer -= aTime;
            if (rainTimer < 0)
            {
                rainDirection++;
                if (rainDirection == 3)
                {
                    rainDirection = (byte) c.randInt(3);
                }
                rainTimer = 5000 + c.randInt(5000);
            }

            // The wind pushes the background 2 px per frame only while the player is at or right
            // of the screen centre and not in states 4 or 5.
            if (c.user.state != 5 && c.user.state != 4)
            {
                if (c.user.pl.x >= c.width / 2)
                {
                    if (rainDirection == 0)
                    {
                        moveBG(2);
                    }
                    else if (rainDirection == 2)
                    {
                        moveBG(-2);
                    }
                }
            }

            if (sectionTimer > 0)
            {
                sectionTimer -= aTime;
            }

            c.runMode1Maps(aTime);

            // Lane change takes a double press: the first press opens a 400 ms window, and a press
            // inside it flips the sector and moves the baseline between height - 40 and height -
            // 90. The window is not closed by the flip, so another quick press flips back.
            if (c.jumpPressed || c.keyIsTyped(NinjaCanvas.KEY_JUMP))
            {
                if (sectionTimer > 0)
                {
                    c.user.sector = (byte) ((c.user.sector + 1) % 2);

                    if (c.user.sector == 0)
                    {
                        c.baseUserYPos = c.height - 40;
                    }
                    else
                    {
                        c.baseUserYPos = c.height - 90;
                    }
                }
                else
                {
                    sectionTimer = 400;
                }
            }

            // Stops a falling player in the upper lane at that lane's baseline, ends the jump, and
            // leaves states above 101 alone.
            if (c.user.sector == 1 && c.user.pl.y > c.baseUserYPos && !c.userJumpDirUp && c.user.state <= 101)
            {
                c.userJumpTimer = 0;
                c.user.pl.y = (short) c.baseUserYPos;
            }

            // check for car trigger
            if (c.userCar.pl.x <= 350 && c.user.state != 5 && c.user.state != 6)
            {
                // Only the first trigger at checkpoint 0 records checkpoint 1 and spawns the later
                // obstacles. The false argument keeps the car already placed by re_init.
                if (c.userCheckPoint == 0)
                {
                    c.userCheckPoint = 1;
                    c.eventMore("Game Lev=" + (int) c.curLevel + " CP=" + (int) c.userCheckPoint, "deaths=" + (int) c.checkPointDeaths);

                    c.setCheckPoint();
                    // reinit
                    loadCheckpoint1Items(false);
                }
                c.swordBtn.show = false;
                c.setControlPad(40, true);

                // Resets the player to a plain state and stops the wind before boarding, and sets
                // idleUserCounter far below zero.
                c.user.state = 0;
                c.user.pl.transformation = 0;
                c.curUserAnimID = 0;
                rainDirection = 1;

                c.userCar.state = -1;
                c.idleUserCounter = -30000;
                c.keyPadUpDown = c.keyPadLeftRight = 0;
                // Kills the remaining on-foot objects in both lists by their anim_link values, so
                // none can hit the player while boarding.
                for (int i = 0; i < c.animVec.size(); i++)
                {
                    AnimObj obj = c.animVec.get(i);
                    if (obj.anim_link == 11268 || obj.anim_link == 6147 || obj.anim_link == 6149
                            || obj.anim_link == 12288 || obj.anim_link == 6146 || obj.anim_link == 12291)
                    {
                        c.setStateDeath(obj);
                    }
                }
                for (int i = 0; i < c.animPlatformFrontVec.size(); i++)
                {
                    AnimObj obj = c.animPlatformFrontVec.get(i);
                    if (obj.anim_link == 12291)
                    {
                        c.setStateDeath(obj);
                    }
                }

                // A player in the upper lane is given a jump and moved to the lower lane, because
                // boarding walks along that baseline.
                if (c.user.sector == 1)
                {
                    c.curUserAnimID = 8;
                    c.userJumpTimer = 0;
                    c.userJumpDirUp = true;
                    c.user.state = 0;
                    c.baseUserYPos = c.height - 40;
                    c.user.sector = 0;
                    c.runJumpLogic(aTime);
                }
            }
        }
        else if (c.userCar.state == -1 || c.userCar.state == -2)
        {
            c.runPlatforms(aTime);
            if (c.userCar.state == -1)
            {
                if (c.user.pl.y < c.baseUserYPos)
                {
                    c.curUserAnimID = 8;
                    c.user.state = 0;
                }
                else
                {
                    c.curUserAnimID = 0;
                }

                if (c.user.pl.x < c.userCar.pl.x)
                {
                    c.user.pl.x += 2;
                }
                else
                {
                    c.userCar.state = -2;
                    c.curUserAnimID = 8;
                    c.userJumpTimer = 0;
                    c.userJumpDirUp = true;
                    c.user.state = 0;
                }
            }
            else if (c.userCar.state == -2)
            {
                if (c.user.pl.y < 230 && c.user.pl.y > 220 && !c.userJumpDirUp)
                {
                    // Boarding completes here: the player is hidden, the car switches to animation
                    // 4, and state -3 starts the clear-out of leftover objects.
                    c.playSfx(112);
                    carEngineTimer = 0;

                    c.user.show = false;
                    c.userCar.pl.setAnimIndex(4);
                    c.userCar.state = -3;

                    if (controlsPopup)
                    {
                        c.setTutorial((byte) 11);
                        controlsPopup = false;
                    }

                    for (int i = 0; i < c.animVec.size(); i++)
                    {
                        if (c.animVec.get(i).anim_link == 12290)
                        {
                            c.animVec.remove(i);
                        }
                    }

                }
                else
                {
                    c.user.pl.y--;
                }

            }
            // Jump physics and the pause check run in both boarding states; curUserYPos is
            // resynced to the baseline whenever no jump is in progress.
            c.runJumpLogic(aTime);
            c.checkTouchPause();

            if (c.userJumpTimer == 0)
            {
                c.curUserYPos = c.baseUserYPos;
            }
        }
        else
        {
            // Vehicle phase. Steering input comes from touch when no pad is connected, otherwise
            // from the joystick state.
            if (c.padConnected < 1)
            {
                int counter = 0;
                // At most 10 pointer events are handled per frame, so a burst of events cannot
                // stall the frame. A touch in the upper half steers up (1) and one in the lower
                // half steers down (2); type 3 clears both axes.
                while (counter < 10 && PointerInputEventManager.popNextEvent())
                {
                    c.pressedX = PointerInputEventManager.eventGetX();
                    c.pressedY = PointerInputEventManager.eventGetY();

                    if ((PointerInputEventManager.eventGetType() == 1)
                            || (PointerInputEventManager.eventGetType() == 2))
                    {
                        if (c.checkPauseArea() && PointerInputEventManager.eventGetType() == 1)
                        {
                            c.pauseGame();
                        }
                        else
                        {
                            if (c.pressedY < c.height / 2)
                            {
                                c.keyPadUpDown = 1;
                            }
                            else
                            {
                                c.keyPadUpDown = 2;
                            }
                        }
                    }
                    else if (PointerInputEventManager.eventGetType() == 3)
                    {
                        c.keyPadUpDown = c.keyPadLeftRight = 0;
                    }
                    else if (PointerInputEventManager.eventGetType() == 2)
                    {
                        if (c.pressedY < c.height / 2)
                        {
                            c.keyPadUpDown = 1;
                        }
                        else
                        {
                            c.keyPadUpDown = 2;
                        }
                    }
                    counter++;
                }
            }
            else
            {
                c.checkTouchPause();
                c.keyPadUpDown = c.sfx.checkJoyState(0);
            }

            // States -5 and 1 are handled here and return early without steering or scrolling.
            // States -3, -4 and -6 fall through to the driving code below.
            if (c.userCar.state != -4 && c.userCar.state != -3 && c.userCar.state != -6)
            {
                // End of a stretch. The car stops and the checkpoint advances and is saved.
                // Reaching 5 is stored back as 4 and switches the game to state 23, so it is never
                // kept as 5.
                if (c.userCar.state == -5)
                {
                    carSpeed = 0;
                    c.userCar.state = -4;

                    if (c.userCheckPoint < checkPoints.length)
                    {
                        c.userCheckPoint++;

                        if (c.userCheckPoint < 5)
                        {
                            c.eventMore("Game Lev=" + (int) c.curLevel + " CP=" + (int) c.userCheckPoint, "deaths=" + (int) c.checkPointDeaths);
                        }
                        c.setCheckPoint();
                    }
                    getMaxSpeed();


                    if (c.userCheckPoint == 5)
                    {
                        c.userCheckPoint = 4;
                        c.setState((byte) 23);
                    }

                    runMisc(aTime);
                    c.userCar.pl.update(aTime);
                    return false;
                }

                // State 1 throws the player 20 px right and 10 px up per frame. Once past three
                // screen widths the player is set to state 5 with the death animation marked done.
                if (c.userCar.state == 1)
                {
                    c.userCar.onScreen = true;
                    c.user.pl.x += 20;
                    c.user.pl.y -= 10;
                    if (c.user.pl.x > c.width * 3)
                    {
                        c.user.state = 5;
                        c.userDeathAnimDone = true;
                        c.runMode1Maps(aTime);
                    }
                }

                runMisc(aTime);
                c.userCar.pl.update(aTime);
                return false;
            }

            // Vertical and horizontal steering speed is carSpeed capped at 5, so the car handles
            // the same at any scroll speed above 5.
            byte moveSpeed;
            if (carSpeed < 5)
            {
                moveSpeed = carSpeed;
            }
            else
            {
                moveSpeed = 5;
            }


            if (c.keyPadUpDown == 1)
            {
                // The car is kept between y 240 and height - 2; up and down are ignored past those
                // limits.
                if (c.userCar.pl.y > 240)
                {
                    c.userCar.pl.y -= moveSpeed;
                }
            }
            else if (c.keyPadUpDown == 2)
            {
                if (c.userCar.pl.y < c.height - 2)
                {
                    c.userCar.pl.y += moveSpeed;
                }
            }

            // After boarding, the car eases left until its x reaches 75, the driving position that
            // checkpoint restarts also use.
            if (c.userCar.pl.x > 75)
            {
                c.userCar.pl.x -= moveSpeed;
            }

            // In state -3 every other object scrolls left by carSpeed and is removed past x -40.
            // When only the car is left in animVec, driving proper begins (-4).
            if (c.userCar.state == -3)
            {
                for (int i = 0; i < c.animVec.size(); i++)
                {
                    AnimObj obj = c.animVec.get(i);
                    if (!obj.equals(c.userCar))
                    {
                        obj.pl.x -= carSpeed;
                        if (obj.pl.x < -40)
                        {
                            i = c.removeItem(c.animVec, i);
                        }
                    }
                }

                if (c.animVec.size() == 1)
                {
                    c.userCar.state = -4;
                }
            }

            // For the first 1800 ms the engine warms up and the world does not scroll. A value of
            // -1 replays the start sound from 0, and reaching 1800 starts the looping engine
            // sound.
            if (carEngineTimer < 1800)
            {
                // Tutorial 15 shows once per arming, only at checkpoint 4 on the easiest
                // difficulty and after exactly three deaths.
                if (hintPopup && (c.userDeathCounter == 3) && c.difficulty == 0 && c.userCheckPoint == 4)
                {
                    c.setTutorial((byte) 15);
                    hintPopup = false;
                }

                if (carEngineTimer == -1)
                {
                    carEngineTimer = 0;
                    c.playSfx(112);
                }
                else
                {
                    carEngineTimer += aTime;
                    if (carEngineTimer >= 1800)
                    {
                        c.userCar.pl.setAnimIndex(0);
                        c.BGNoiseCH = c.playLoop(103, false);
                    }
                }
            }
            else
            {
                // Once warmed up, the world scrolls by carSpeed each frame, so c.xLayer2 grows by
                // carSpeed per frame toward the next boundary.
                moveBG(-carSpeed);
                // Checkpoint 3 ramps one step per frame up to 10, then one more step each time
                // maxSpeed passes 500 ms, capped at 40. Elsewhere speed climbs one step per frame
                // to maxSpeed; for example, checkpoint 1 on difficulty 1 tops out at 14.
                if (c.userCheckPoint == 3)
                {
                    maxSpeed += aTime;
                    if (carSpeed < 10)
                    {
                        carSpeed++;
                    }
                    if (maxSpeed > 500 && carSpeed < 40)
                    {
                        maxSpeed = 0;
                        carSpeed++;
                    }

                }
                else
                {
                    if (carSpeed < maxSpeed)
                    {
                        carSpeed++;
                    }
                }
            }

            c.runBackGroundGraphics();
            c.runBackground(0);
            c.runDebugPosition();

            // State -6 is a jump arc: y falls by the speed while the speed drops by 1 each frame,
            // so the car climbs, then falls, and lands at curUserYPos back in state -4.
            if (c.userCar.state == -6)
            {
                c.userCar.pl.y -= c.userCar.speed;
                c.userCar.speed--;
                if (c.userCar.pl.y >= c.curUserYPos)
                {
                    c.userCar.onScreen = true;
                    c.userCar.pl.y = (short) c.curUserYPos;
                    c.userCar.state = -4;
                }
                runMisc(aTime);
                c.userCar.pl.update(aTime);
                return false;
            }
            else
            {
                // check for the end of the current section
                int m = checkPoints[c.userCheckPoint + 1];
                // For example, at checkpoint 1 the stretch ends once c.xLayer2 reaches 9400; state
                // -5 is then handled at the start of the next frame.
                if (c.xLayer2 >= m)
                {
                    c.userCar.state = -5;
                }
                runMisc(aTime);
                c.userCar.pl.update(aTime);
                return false;
            }
        }

        runMisc(aTime);
        c.userCar.pl.update(aTime);
        return false;
    }

    /**
     * Adds obstacles and pickups for every stretch not yet passed, each block guarded by
     * c.userCheckPoint, so resuming at a later checkpoint skips earlier blocks. Positions step
     * through five rows, y 240 to 320 in 20 px steps, matching the car's steering band.
     */
    void loadCheckpoint1Items(boolean init)
    {
        if (init)
        {
            // Only a restart at checkpoint 1 creates the car here, at the player's x; the first
            // pass reuses the car placed by re_init.
            if (c.userCheckPoint == 1)
            {
                c.userCar = c.addRuntimeEnemy(c.user.pl.x, c.baseUserYPos, 12294, 12290, 3, 0, 6, (byte) 0x80);
            }
        }

        if (c.userCheckPoint < 2)
        {
            for (int i = 0; i < 11; i++)
            {
                // Eleven pickups 200 px apart from 1034, each in a random row.
                c.addMapElement(1034 + i * 200, 240 + c.randInt(5) * 20, 14345, 14339, 0, 0, 6, (byte) 0x80);
            }

            // Barrier columns at 200 px spacing, each leaving one or two rows open to steer
            // through.
            c.addMapElement(1234, 260, 14342, 14336, 0, 0, 6, (byte) 0x80);
            c.addMapElement(1234, 280, 14342, 14336, 0, 0, 6, (byte) 0x80);
            c.addMapElement(1234, 300, 14342, 14336, 0, 0, 6, (byte) 0x80);
            c.addMapElement(1234, 320, 14342, 14336, 0, 0, 6, (byte) 0x80);
            c.addMapElement(1434, 240, 14342, 14336, 0, 0, 6, (byte) 0x80);
            c.addMapElement(1434, 300, 14342, 14336, 0, 0, 6, (byte) 0x80);
            c.addMapElement(1434, 320, 14342, 14336, 0, 0, 6, (byte) 0x80);
            c.addMapElement(1634, 240, 14342, 14336, 0, 0, 6, (byte) 0x80);
            c.addMapElement(1634, 260, 14342, 14336, 0, 0, 6, (byte) 0x80);
            c.addMapElement(1634, 320, 14342, 14336, 0, 0, 6, (byte) 0x80);
            c.addMapElement(1834, 240, 14342, 14336, 0, 0, 6, (byte) 0x80);
            c.addMapElement(1834, 260, 14342, 14336, 0, 0, 6, (byte) 0x80);
            c.addMapElement(1834, 280, 14342, 14336, 0, 0, 6, (byte) 0x80);
            c.addMapElement(1834, 300, 14342, 14336, 0, 0, 6, (byte) 0x80);

            for (int i = 0; i < 3; i++)
            {
                c.addMapElement(2034 + i * 200, 240, 14342, 14336, 0, 0, 6, (byte) 0x80);
                c.addMapElement(2034 + i * 200, 260, 14342, 14336, 0, 0, 6, (byte) 0x80);
                c.addMapElement(2134 + i * 200, 300, 14342, 14336, 0, 0, 6, (byte) 0x80);
                c.addMapElement(2134 + i * 200, 320, 14342, 14336, 0, 0, 6, (byte) 0x80);
            }
            c.addMapElement(2800, 260, 14342, 14336, 0, 0, 6, (byte) 0x80);
            c.addMapElement(2800, 280, 14342, 14336, 0, 0, 6, (byte) 0x80);
            c.addMapElement(2800, 300, 14342, 14336, 0, 0, 6, (byte) 0x80);
        }
        else
        {
            // From checkpoint 2 on, the car is created already driving at x 75 with the player
            // hidden. Setting carEngineTimer to -1 makes run play the engine start sound again.
            carEngineTimer = -1;
            c.user.show = false;
            c.userCar = c.createElement(75, c.baseUserYPos, 12294, 12290, 4, 0, 6, (byte) 0x80);
            c.userCar.state = -4;
        }

        if (c.userCheckPoint < 3)
        {
            c.addMapElement(3170, 260, 14342, 14336, 1, 0, 6, (byte) 0x80);
            c.addMapElement(3170, 300, 14342, 14336, 1, 0, 6, (byte) 0x80);

            // Full five-row walls at 3200 and 3900. The single elements at 3170 and 3880 are
            // created with a different mode argument (1).
            for (int i = 0; i < 5; i++)
            {
                c.addMapElement(3200, 240 + i * 20, 14342, 14336, 0, 0, 6, (byte) 0x80);
            }

            for (int i = 0; i < 4; i++)
            {
                c.addMapElement(3450 + i * 100, 240 + c.randInt(5) * 20, 14345, 14339, 0, 0, 6, (byte) 0x80);
                if (i != 0)
                {
                    c.addMapElement(3400 + i * 100, 240 + c.randInt(5) * 20, 14342, 14336, 0, 0, 6, (byte) 0x80);
                }
            }

            c.addMapElement(3880, 280, 14342, 14336, 1, 0, 6, (byte) 0x80);
            for (int i = 0; i < 5; i++)
            {
                c.addMapElement(3900, 240 + i * 20, 14342, 14336, 0, 0, 6, (byte) 0x80);
            }

            for (int i = 0; i < 5; i++)
            {
                c.addMapElement(4150 + i * 100, 240 + c.randInt(5) * 20, 14345, 14339, 0, 0, 6, (byte) 0x80).backgroundItem = true;
                // Two stacked pieces in adjacent rows picked at random. For example, blocks = 2
                // gives rows 280 and 300.
                int blocks = c.randInt(4);
                if (blocks == 0)
                {
                    c.addMapElement(4100 + i * 100, 240, 14342, 14336, 0, 0, 6, (byte) 0x80);
                }
                else
                {
                    c.addMapElement(4100 + i * 100, 240 + blocks * 20, 14342, 14336, 0, 0, 6, (byte) 0x80);
                }
                if (blocks == 3)
                {
                    c.addMapElement(4100 + i * 100, 320, 14342, 14336, 0, 0, 6, (byte) 0x80);
                }
                else
                {
                    c.addMapElement(4100 + i * 100, 240 + (blocks + 1) * 20, 14342, 14336, 0, 0, 6, (byte) 0x80);
                }
            }

            for (int i = 0; i < 3; i++)
            {
                // Three stacked pieces starting at a random row 0 to 2. The first column has only
                // two on the easiest difficulty.
                int blocks = c.randInt(3);
                c.addMapElement(4600 + i * 150, 240 + blocks * 20, 14342, 14336, 0, 0, 6, (byte) 0x80);
                c.addMapElement(4600 + i * 150, 240 + (blocks + 1) * 20, 14342, 14336, 0, 0, 6, (byte) 0x80);
                if (c.difficulty > 0 || i > 0)
                {
                    c.addMapElement(4600 + i * 150, 240 + (blocks + 2) * 20, 14342, 14336, 0, 0, 6, (byte) 0x80);
                }
            }
        }

        if (c.userCheckPoint < 4)
        {
            for (int i = 0; i < 15; i++)
            {
                // These pickups are marked backgroundItem, as are those placed at 4150.
                c.addMapElement(5000 + i * 200, 240 + c.randInt(5) * 20, 14345, 14339, 0, 0, 6, (byte) 0x80).backgroundItem = true;
            }

            // Alternating walls every 200 px: rows 240 to 280 at multiples of 400 from 5000, and
            // rows 280 to 320 in between from 5200, so the open gap switches between bottom and
            // top.
            for (int i = 0; i < 7; i++)
            {
                c.addMapElement(5000 + i * 400, 240, 14342, 14336, 0, 0, 6, (byte) 0x80);
                c.addMapElement(5000 + i * 400, 260, 14342, 14336, 0, 0, 6, (byte) 0x80);
                c.addMapElement(5000 + i * 400, 280, 14342, 14336, 0, 0, 6, (byte) 0x80);
            }
            for (int i = 0; i < 7; i++)
            {
                c.addMapElement(5200 + i * 400, 280, 14342, 14336, 0, 0, 6, (byte) 0x80);
                c.addMapElement(5200 + i * 400, 300, 14342, 14336, 0, 0, 6, (byte) 0x80);
                c.addMapElement(5200 + i * 400, 320, 14342, 14336, 0, 0, 6, (byte) 0x80);
            }
        }

        if (c.userCheckPoint < 5)
        {
            // Re-arms the checkpoint 4 hint every time this final block is loaded.
            hintPopup = true;
            c.addMapElement(8200, 240, 14342, 14336, 1, 0, 6, (byte) 0x80);
            for (int i = 0; i < 5; i++)
            {
                c.addMapElement(8220, 240 + i * 20, 14342, 14336, 0, 0, 6, (byte) 0x80);
            }
            c.addMapElement(8600, 320, 14342, 14336, 1, 0, 6, (byte) 0x80);
            for (int i = 0; i < 5; i++)
            {
                c.addMapElement(8620, 240 + i * 20, 14342, 14336, 0, 0, 6, (byte) 0x80);
            }
            c.addMapElement(9000, 240, 14342, 14336, 1, 0, 6, (byte) 0x80);
            for (int i = 0; i < 5; i++)
            {
                c.addMapElement(9020, 240 + i * 20, 14342, 14336, 0, 0, 6, (byte) 0x80);
            }
            c.addMapElement(9400, 240, 14342, 14336, 1, 0, 6, (byte) 0x80);
            for (int i = 0; i < 5; i++)
            {
                c.addMapElement(9420, 240 + i * 20, 14342, 14336, 0, 0, 6, (byte) 0x80);
            }
            for (int i = 0; i < 4; i++)
            {
                c.addMapElement(9820, 240 + i * 20, 14342, 14336, 0, 0, 6, (byte) 0x80);
            }
            c.addMapElement(10000, 340, 14342, 14336, 1, 0, 6, (byte) 0x80);
            c.addMapElement(10200, 240, 14342, 14336, 1, 0, 6, (byte) 0x80);

            for (int i = 0; i < 5; i++)
            {
                c.addMapElement(10320, 240 + i * 20, 14342, 14336, 0, 0, 6, (byte) 0x80);
            }

            c.addMapElement(8020, 280 + c.randInt(3) * 20, 14345, 14339, 0, 0, 6, (byte) 0x80);
            c.addMapElement(8080, 280 + c.randInt(3) * 20, 14345, 14339, 0, 0, 6, (byte) 0x80);
            c.addMapElement(8360, 280 + c.randInt(3) * 20, 14345, 14339, 0, 0, 6, (byte) 0x80);

            c.addMapElement(8440, 240 + c.randInt(5) * 20, 14345, 14339, 0, 0, 6, (byte) 0x80);
            c.addMapElement(8820, 240 + c.randInt(5) * 20, 14345, 14339, 0, 0, 6, (byte) 0x80);

            c.addMapElement(8900, 260 + c.randInt(4) * 20, 14345, 14339, 0, 0, 6, (byte) 0x80);
            c.addMapElement(9200, 260 + c.randInt(4) * 20, 14345, 14339, 0, 0, 6, (byte) 0x80);

            c.addMapElement(9260, 240 + c.randInt(5) * 20, 14345, 14339, 0, 0, 6, (byte) 0x80);
            c.addMapElement(9320, 240 + c.randInt(5) * 20, 14345, 14339, 0, 0, 6, (byte) 0x80);
            c.addMapElement(9560, 240 + c.randInt(5) * 20, 14345, 14339, 0, 0, 6, (byte) 0x80);
            c.addMapElement(9640, 240 + c.randInt(5) * 20, 14345, 14339, 0, 0, 6, (byte) 0x80);
            c.addMapElement(9740, 240 + c.randInt(4) * 20, 14345, 14339, 0, 0, 6, (byte) 0x80);
            c.addMapElement(9940, 240 + c.randInt(2) * 20, 14345, 14339, 0, 0, 6, (byte) 0x80);
            c.addMapElement(10040, 240 + c.randInt(5) * 20, 14345, 14339, 0, 0, 6, (byte) 0x80);

            c.addMapElement(10140, 320, 14345, 14339, 0, 0, 6, (byte) 0x80);
            c.addMapElement(10240, 240 + c.randInt(5) * 20, 14345, 14339, 0, 0, 6, (byte) 0x80);
        }
    }

    /**
     * Returns -1 without using any of its arguments.
     */
    int runPlatform(AnimObj anim, int msElapsed, boolean onThisPlatform, int i, boolean animInProgress)
    {
        return -1;
    }

    /**
     * Returns 0 without using any of its arguments.
     */
    int Boss(AnimObj obj, int zone, int aTime, boolean bossIn)
    {
        return 0;
    }

    /**
     * Picks the speed cap for the current checkpoint. Checkpoint 4 is 19 and checkpoint 2 is 13 on
     * difficulty 0, otherwise 14 + difficulty. All other checkpoints get 12 + 2 * difficulty, so
     * difficulty 2 gives 16.
     */
    void getMaxSpeed()
    {
        if (c.userCheckPoint == 4)
        {
            maxSpeed = 19;
        }
        else
        {
            if (c.userCheckPoint == 2)
            {
                if (c.difficulty == 0)
                {
                    maxSpeed = 13;
                }
                else
                {
                    maxSpeed = 14 + c.difficulty;
                }
            }
            else
            {
                maxSpeed = 12 + c.difficulty * 2;
            }
        }
    }

    /**
     * Per-frame upkeep for the money labels and rain, called at the end of every path through run.
     */
    void runMisc(int aTime)
    {
        ImgObject stringObj;
        for (int i = 0; i < c.stringVec.size(); i++)
        {
            stringObj = (ImgObject) c.stringVec.get(i);
            // Labels count down and are removed below -1000; i is stepped back so the item shifted
            // into the freed slot is not skipped.
            stringObj.anc -= aTime;
            if (stringObj.anc < -1000)
            {
                c.stringVec.remove(stringObj);
                i--;
            }
        }

        for (int i = 0; i < rainVec.size(); i++)
        {

            RainClass O = (RainClass) rainVec.get(i);
            // Every drop drifts 3 px sideways with the wind, and rainAngle is set to tilt the
            // drawn streaks the same way.
            if (rainDirection == 0)
            {
                O.x -= 3;
                rainAngle = 45;
            }
            else if (rainDirection == 2)
            {
                O.x += 3;
                rainAngle = -45;
            }
            else
            {
                rainAngle = 0;
            }
            O.y += O.speed;
            // Faster drops fall further before resetting. For example, speed 8 reaches the full
            // height, while speed 4 stops 120 px above the bottom.
            if (O.y > c.height - (8 - O.speed) * 30)
            {
                // After checkpoint 0, drops that reach the limit are removed instead of recycled,
                // so the rain thins out and stops.
                if (c.userCheckPoint > 0)
                {
                    rainVec.remove(i);
                    i--;
                }
                else
                {
                    O.y = -rain.getHeight();
                }
            }

            // Drops follow the background drift in c.vx and wrap around horizontally with a 15 px
            // margin on both sides.
            O.x += c.vx;
            if ((O.x - 15) > (c.width))
            {
                O.x = -15;
            }

            if ((O.x + 15) < 0)
            {
                O.x = (c.width + 15);
            }
        }
    }

    /**
     * One raindrop: its screen position and the fall speed in pixels per frame, which also sets
     * its drawn scale.
     */
    class RainClass
    {
        int x, y, speed;
    }

}
