/*
 * Runs a vertically scrolling climb level on the shared NinjaCanvas. loadResources builds the
 * tiled background and wall layers and a ring of reusable platforms, and re_init then resets
 * progress or resumes from canvas.userCheckPoint. Each tick, run advances timer and distance,
 * steps the scrollState stage machine that sets screenSpeed and spawn spacing, spawns platforms
 * and enemies below the screen, scrolls the layers and carries the user upward, and removes
 * objects that pass the top. paint draws the back layers and paintEnd draws the front layer, the
 * ghoul and the ending shell. re_init repositions the layers that loadResources creates, so
 * loadResources must run first.
 */
import javax.microedition.lcdui.Graphics;

import jg.AnimPlayer;
import jg.AnimSet;
import jg.CellLayer;
import jg.Frame;
import jg.Gob;
import jg.Resources;

public class Level7 extends AbstractLevel {

    /**
     * Stage of the run state machine: 0-3 before checkpoint 1, 4-9 before checkpoint 2, then 10
     * (waiting), 18-39 (speeding up) and 40-42 (ending).
     */
    int scrollState;
    /**
     * Spawn spacing: a spawn happens once timer exceeds yScrollAmount * (screenSpeed / 2 + 1).
     */
    int yScrollAmount;
    NinjaCanvas canvas;
    /**
     * Advances by screenSpeed each tick and resets at each spawn. At speed -1 it counts down, so
     * nothing spawns while scrolling is halted.
     */
    int timer;
    /**
     * Scroll step per tick; -1 halts layer scrolling and stops carrying the user.
     */
    byte screenSpeed;
    AnimPlayer wallAnim;
    /**
     * A state of 0x80 marks the ghoul inactive, and it then sinks below the screen.
     */
    AnimObj flyingGool;
    AnimPlayer bossParts[] = new AnimPlayer[5];
    AnimObj bossPowerUpVec[] = new AnimObj[4];
    AnimObj largePlatform;
    AnimObj endingShell;
    /**
     * Checkpoint or end platform; in the ending its timerTwo holds the distance at which it was
     * placed.
     */
    AnimObj checkPointAnim;
   

    /**
     * Progress counter checked against the stage thresholds. On difficulty 0, several stages add
     * 1000 so that later thresholds arrive sooner.
     */
    int distance;
    final byte PlatCacheSize =8;
    /**
     * Ring of pooled platforms reused by addDissappearPlat.
     */
    AnimObj[] disappearPlat = new AnimObj[PlatCacheSize];
    byte platIdx = 0;
    

    public Level7(NinjaCanvas canvas) {
        this.canvas = canvas;
    }

    void clearMem() {

    }

    void loadResources() {
        int x;
        // Extra width beyond 480 spread into x offsets; for example, width 640 gives inc 160, and
        // the layer4 columns land at 150 and 370.
        int inc = canvas.width-480;

        canvas.screenStopMode = true;
        screenStopPos = new short[1];
        screenStopPos[0] = 1450;
        canvas.REPEATS = 58;
        // 116 rows of two entries each, so the capacity is 232.
        x = 2 * canvas.REPEATS;
        AnimSet animSet = Resources.getGobAndAnimSet(2054, 2048);
        Frame frame1 = animSet.getFrame(0);
        Frame frame2 = animSet.getFrame(1);
        canvas.layer1 = CellLayer.newUnbufferedInstance(canvas.width, canvas.height);
        canvas.layer1.staticEntitiesSetCapacity(x * 2);


        // After this loop x equals REPEATS * 2, so the later capacities x * 2 are also 232.
        for (x = 0; x < canvas.REPEATS * 2; x++) {
            Frame frame3 = frame1;
            canvas.layer1.staticEntitiesAdd(frame3, 0, frame1.getHeight(0) * x, 0);
            canvas.layer1.staticEntitiesAdd(frame2, canvas.width, frame1.getHeight(0) * x, 0);
        }
        canvas.layer1.viewWindowSetPosition(0, 0);
        animSet = Resources.getGobAndAnimSet(10243, 10240);
        frame1 = animSet.getFrame(0);
        frame2 = animSet.getFrame(1);
        canvas.layer2 = CellLayer.newUnbufferedInstance(canvas.width, canvas.height);
        canvas.layer2.staticEntitiesSetCapacity(x * 2);

        for (x = 0; x < canvas.REPEATS * 2; x++) {
            Frame frame3 = frame1;
            canvas.layer2.staticEntitiesAdd(frame3, 30, frame1.getHeight(0) * x, 0);
            canvas.layer2.staticEntitiesAdd(frame2, canvas.width - 30, frame1.getHeight(0) * x, 0);
        }
        canvas.layer2.viewWindowSetPosition(0, 0);

        animSet = Resources.getGobAndAnimSet(4103, 4097);

        Gob cloud[] = animSet.getGobs();
        frame2 = animSet.getFrame(0);

        // layer4 is only one cloud gob tall.
        canvas.layer4 = CellLayer.newUnbufferedInstance(canvas.width, cloud[0].getHeight(0));
        canvas.layer4.staticEntitiesSetCapacity(x * 2);


        for (x = 0; x < canvas.REPEATS * 2; x++) {
            Gob r3 = cloud[0];
            canvas.layer4.staticEntitiesAdd(r3, 110 + inc/4, cloud[0].getHeight(0) * x, 0);
            canvas.layer4.staticEntitiesAdd(frame2, 290  + inc/2 , cloud[0].getHeight(0) * x, 0);
        }

        canvas.menuAnim2 = new AnimObj(0, 0, 0, 0, 4107, 4101, 0, (byte) 0x80, canvas);

        animSet = Resources.getGobAndAnimSet(7175, 7170);

        wallAnim = AnimPlayer.poolAllocate();
        wallAnim.setAnimSet(animSet);
        wallAnim.setAnimIndex(0);

        // Three entries per row, hence a capacity of REPEATS * 3.
        canvas.mainLayer = CellLayer.newUnbufferedInstance(300 + wallAnim.getWidth(0), 1060);
        canvas.mainLayer.staticEntitiesSetCapacity(canvas.REPEATS * 3);


        for (x = 0; x < canvas.REPEATS; x++) {
            canvas.mainLayer.staticEntitiesAdd(wallAnim, 200 + inc/3 + inc/10, wallAnim.getHeight(0) * x, 0);
            // The menuAnim2 player is placed 240 below and 260 above each wall tile row.
            canvas.mainLayer.staticEntitiesAdd(canvas.menuAnim2.pl, 235 + inc/3 + inc/10, 240 + wallAnim.getHeight(0) * x, 0);
            canvas.mainLayer.staticEntitiesAdd(canvas.menuAnim2.pl, 235 + inc/3 + inc/10, -260 + wallAnim.getHeight(0) * x, 0);
        }

        // pool of reusable disappearing platforms, parked off screen
        for (x = 0; x < disappearPlat.length; x++) {
            disappearPlat[x] = canvas.addRuntimePlatform(-200, 0, 13314, 13312, 0, 0, 5, (byte) 16);
            disappearPlat[x].show = false;
        }

        
        canvas.addAnimSet(6152, 6146);
        canvas.level7Snd();
    }

    /**
     * Takes the next ring slot, so a ninth call reuses the slot that the first call used, then
     * shows it at the given position and puts it at the front of animPlatformVec.
     */
    void addDissappearPlat(int xPos, int yPos) {

        // The index advances before use, so the first platform taken is slot 1.
        platIdx = (byte) ((platIdx + 1) % PlatCacheSize);
        if (scrollState < 3) {
            // In stages below 3 the platform counts as a background item; later it is cleared.
            disappearPlat[platIdx].backgroundItem = true;
        } else if (disappearPlat[platIdx].backgroundItem) {
            disappearPlat[platIdx].backgroundItem = false;
        }
        disappearPlat[platIdx].show = true;
        // Lifetime scales with speed: speed 3 gives 900, and speed 0 gives 0.
        disappearPlat[platIdx].timer = (short) (screenSpeed * 300);
        disappearPlat[platIdx].pl.x = (short) xPos;
        disappearPlat[platIdx].pl.y = (short) yPos;
        canvas.animPlatformVec.insert(0, disappearPlat[platIdx]);
    }

    /**
     * Checkpoint 0 starts fresh at stage 0. Checkpoint 1 and any other value resume through the
     * matching setup method.
     */
    void re_init() {
        if(canvas.userCheckPoint==0)
        {
            scrollState = 0;
            yScrollAmount = 20;
            screenSpeed = 0;
            canvas.user.speed = screenSpeed + 4;
            distance = 0;
        }else if(canvas.userCheckPoint==1)
             setupCheckpoint1();
        else
             setupCheckpoint2();

        // Created below the screen and made inactive at once; stage 18 activates it.
        flyingGool = canvas.createElement(canvas.width / 2, canvas.height + 100, 11274, 11268, 0, 0, 5, (byte) 0x4D);
        flyingGool.state = (byte) 0x80;


        endingShell = canvas.createElement(canvas.width / 2, 0, 22529, 22528, 1, 0, 0, (byte) 0x80);
        canvas.CheckAndCreateAlphaGob(endingShell, 11);
        timer = 0;
        canvas.screenStopMode = true;
        canvas.baseUserYPos = canvas.height + 60;
        canvas.user.defaultAnim = 1;
        canvas.curUserAnimID = canvas.user.defaultAnim;
        // All four layers rewind to their origin.
        canvas.layer4.viewWindowSetPosition(0, 0);
        canvas.mainLayer.viewWindowSetPosition(0, 0);
        canvas.layer2.viewWindowSetPosition(0, 0);
        canvas.layer1.viewWindowSetPosition(0, 0);


        // Starting enemy and platform near the screen centre.
        canvas.addRuntimeEnemy(canvas.width / 2, canvas.height / 2 + 30, 22529, 22528, 3, 0, 0, (byte) 0x80);
        canvas.addRuntimePlatform(canvas.width / 2 - 30, canvas.height / 2 + 50, 9221, 9218, 2, 0, 5, (byte) 0x80);
    }

    void paint(Graphics g) {
        
        // Clears to black, then mainLayer, layer4 and layer2 are drawn in that order, so each
        // later layer paints over the earlier ones.
        g.setColor(0);
        g.fillRect(0, 0, canvas.width, canvas.height);
        canvas.mainLayer.viewWindowPaint(g);

        canvas.layer4.viewWindowPaint(g);
        canvas.layer2.viewWindowPaint(g);
    }

    /**
     * The front layer is drawn first, then the ghoul and the shell. While the shell timer is below
     * 255, only gob 11 is drawn, offset 22 right and raised by the shell height minus 4.
     */
    void paintEnd(Graphics g) {
        canvas.layer1.viewWindowPaint(g);

        flyingGool.pl.paint(g);

        if(endingShell.timer<255){
            Gob spr = endingShell.pl.getGobs()[11];
             spr.paint(g, endingShell.pl.x + 22, endingShell.pl.y-endingShell.pl.getHeight(0)+4, endingShell.pl.transformation);
        }
        else
            endingShell.pl.paint(g);
    }

    /**
     * Parallax steps: layer1 moves speed + 3, layer2 moves speed + 2, and layer4 and mainLayer
     * move speed + 1. For speed 2 that gives 5, 4 and 3, and vy drops by 5.
     */
    void moveBG(int speedScrolling) {


        canvas.vy -= speedScrolling + 3;
        canvas.yLayer1 += speedScrolling + 3;
        canvas.yLayer4 += speedScrolling + 1;
        canvas.yLayer2 += speedScrolling + 2;
        canvas.yMainLayer += speedScrolling + 1;

    }

    /**
     * Resumes at stage 4 with distance 7000. Difficulty 0 gets 8000 and speed 4; other
     * difficulties get speed 5.
     */
    void setupCheckpoint1()
    {
             yScrollAmount = 20;
            distance = 7000;
            if (canvas.difficulty == 0) {
                distance += 1000;
                screenSpeed = 4;
            } else {
                screenSpeed = 5;
            }
            canvas.user.speed = screenSpeed + 4;
            scrollState = 4;
    }

    void setupCheckpoint2()
    {
              yScrollAmount = 10;

                // The speed equals the difficulty, so difficulty 0 starts at 0, which still adds 1
                // to distance per tick.
                screenSpeed = canvas.difficulty;
                canvas.user.speed = screenSpeed + 4;
                scrollState = 18;
                // Stage 18's threshold is 18000, so 1000 of distance must pass before the first
                // advance.
                distance = 17000;
    }
    /**
     * Each path returns false. A fall or an HP below 0 re-initialises through canvas.reInit(0)
     * before returning.
     */
    boolean run(int timeInc) {
         if(canvas.userCheckPoint==0)
        {
            // Each stage advances once distance passes its threshold, raising screenSpeed and
            // keeping the user speed 4 above it.
            if (scrollState == 0 && distance > 1000) {
            yScrollAmount = 15;
            if (canvas.difficulty == 0) {
                screenSpeed = 1;
            } else {
                screenSpeed = 2;
            }
            canvas.user.speed = screenSpeed + 4;
            scrollState++;
        } else if (scrollState == 1 && distance > 2000) {
            yScrollAmount = 20;
            if (canvas.difficulty == 0) {
                distance += 1000;
                screenSpeed = 2;
            } else {
                screenSpeed = 3;
            }
            canvas.user.speed = screenSpeed + 4;
            scrollState++;
        } else if (scrollState == 2 && distance > 4000) {
            if (canvas.difficulty == 0) {
                distance += 1000;
                screenSpeed = 3;
            } else {
                screenSpeed = 4;
            }
            canvas.user.speed = screenSpeed + 4;
            scrollState++;
        } else if (scrollState == 3 && distance > 7000) {
            // At 7000 the game records checkpoint 1, logs it, saves it, and continues from the
            // checkpoint 1 setup.
            canvas.userCheckPoint = 1;
            canvas.eventMore("Game Lev="+(int)canvas.curLevel+" CP="+(int)canvas.userCheckPoint,"deaths="+(int)canvas.checkPointDeaths);
            canvas.setCheckPoint();
            setupCheckpoint1();
        }
        }else if(canvas.userCheckPoint==1)
        {
             if (scrollState == 4 && distance > 10000) {

                if (canvas.difficulty == 0) {
                    distance += 2000;
                    screenSpeed = 5;
                } else {
                    screenSpeed = 6;
                }
                canvas.user.speed = screenSpeed + 4;
                scrollState++;
            } else if (scrollState == 5 && distance > 12000) {
                scrollState++;
            } else if (scrollState == 6 && distance > 14000) {
                screenSpeed = (byte) (5 + canvas.difficulty);
                scrollState++;
            } else if (scrollState == 7 && distance > 16000) {

                yScrollAmount = 23 + canvas.difficulty;
                scrollState++;
            } else if (scrollState == 8 && distance > 16960) {
                screenSpeed = 2;

               canvas.user.speed = screenSpeed + 4;
               checkPointAnim = canvas.addRuntimePlatform(28, canvas.height+40, 9221, 9218, 0, 0, 5, (byte) 0x80);
                scrollState++;
            } else if (scrollState == 9 && distance > 17000) {

                // Layer offsets reset before checkpoint 2 is saved.
                canvas.yLayer4=0;
                canvas.yMainLayer=0;
                canvas.yLayer2=0;
                canvas.yLayer1=0;

                canvas.userCheckPoint = 2;
                canvas.eventMore("Game Lev="+(int)canvas.curLevel+" CP="+(int)canvas.userCheckPoint,"deaths="+(int)canvas.checkPointDeaths);
                canvas.setCheckPoint();
                setupCheckpoint2();
                // Overrides the 18 set by setupCheckpoint2 and halts scrolling until
                // checkPointCounter runs out.
                scrollState=10;
                screenSpeed=-1;
             }
        }else {

            // Once the counter expires, the platform animation switches and the stage returns to
            // 18 at the difficulty's speed.
            if ( scrollState ==10 && canvas.checkPointCounter<=0)
            {
                checkPointAnim.pl.setAnimIndex(1);
                setupCheckpoint2();
            }
            else if (scrollState > 17 && scrollState < 40 && distance > scrollState * 1000) {

                // The climb ends after stage 25 + 3 * difficulty, for example 26 on difficulty 0
                // and 29 on difficulty 1. yScrollAmount 5000 then pushes the next spawn far off.
                if (scrollState > 25 + canvas.difficulty * 3) {
                    scrollState = 40;
                   
                    
                    yScrollAmount =  5000;
                } else {
                    // The ghoul is switched on at stage 18 and off again once a stage of at least
                    // 19 + 2 * difficulty is passed, which is stage 19 on difficulty 0.
                    if (scrollState == 18) {
                        flyingGool.state =0;
                    } else if (scrollState >= 19+canvas.difficulty*2)
                       flyingGool.state=(byte)0x80;

                    scrollState++;


                    // While slow, an odd stage is skipped with 1000 added to distance; for
                    // example, from 18 at speed 0 the stage goes to 20.
                    if (screenSpeed < 3 && (scrollState % 2) == 1) {
                        scrollState++;
                        distance += 1000;

                    }

                    // Every fourth stage widens the spawn spacing.
                    if ((scrollState % 4) == 0) {
                        yScrollAmount++;

                    }
                    // Speed rises on even stages up to 13 - 2 * difficulty, which is 11 on
                    // difficulty 1. The user speed follows only while screenSpeed is below 7.
                    if (screenSpeed < 13 - 2*canvas.difficulty && (scrollState % 2) == 0) {
                        screenSpeed++;
                    }

                    if (screenSpeed < 7) {
                        canvas.user.speed = screenSpeed + 3;
                    }
                }
                
            }
             else if (scrollState == 40) {
                // slow down and place the end platform
                if (screenSpeed > 1) {
                    // Each tick trims spacing and speed together until speed reaches 1.
                    yScrollAmount--;
                    screenSpeed--;
                    canvas.user.speed = screenSpeed + 4;
                } else {
                    canvas.user.speed = 3;
                    scrollState++;
                    // The end platform enters below the screen, and the current distance is
                    // recorded.
                    checkPointAnim = canvas.addRuntimePlatform(28, canvas.height+40, 9221, 9218, 0, 0, 5, (byte) 0x80);
                    checkPointAnim.timerTwo=distance;
                }
            }
            else if(scrollState==41)
                {
                    // At speed 1 this needs 21 more ticks, after which scrolling halts.
                    if(distance> 20+ checkPointAnim.timerTwo){
                        screenSpeed=-1;
                        scrollState++;
                    }
                }
            else if(scrollState==42)
            {
                // Fires when the user stands within 2 pixels of the end platform's y or below it
                // and curUserYPos matches the user's y.
                if(canvas.user.pl.y+2>=checkPointAnim.pl.y && canvas.curUserYPos==canvas.user.pl.y)
                {
                     canvas.setState((byte)27);
                }
            }
        }

       
        // Speed 0 still advances by 1 so that stage thresholds are reached. At speed -1 both
        // values decrease.
        if (screenSpeed == 0) {

            timer++;
            distance++;
        } else {

            timer += screenSpeed;
            distance += screenSpeed;
        }


        // spawn a new platform and enemies below the screen
        if (timer > yScrollAmount * (screenSpeed / 2 + 1)) {
            timer = 0;
            // Keeps spawns at least 100 pixels from the left edge.
            int xPos = canvas.randInt(canvas.width - 200) + 100;
            int yPos = canvas.height + 60;
            int typeRand;
            // Before checkpoint 2 the platform type is random; afterwards only the bridge type (2)
            // spawns.
            if(canvas.userCheckPoint<2)
            {
                 typeRand = canvas.randInt(3);
            }
            else
                typeRand = 2;
            if(typeRand == 0)
            {
                // In early stages a background platform is built directly instead of through
                // addRuntimePlatform.
                if (scrollState < 3) {
                            AnimObj obj = new AnimObj(xPos, yPos, 0, 2, 9221, 9218, 5, (byte) 0x80,canvas);
                            obj.backgroundItem=true;
                            obj.show=true;
                            canvas.animPlatformVec.insert( 0,obj);
                    }else
                    canvas.addRuntimePlatform( xPos, yPos, 9221, 9218, 2, 0, 5, (byte) 0x80);

            }
            else if(typeRand == 1)
            {
                addDissappearPlat(xPos,yPos);

            }
            else{
                AnimObj bridge = canvas.addRuntimePlatform( xPos, yPos, 4105, 4099, 0, 0, 5, (byte) 19);
                // Scales with speed, for example 13 at speed 4.
                bridge.timerTwo=3*screenSpeed+1;
            }

            if(canvas.userCheckPoint<2){

                // Higher difficulty shrinks the roll range, and speeds above 6 add a second roll.
                if(canvas.randInt(10-canvas.difficulty)==0 || (screenSpeed>6 && canvas.randInt(screenSpeed)==0) )
                    canvas.addRuntimeEnemy(xPos+35,yPos-15,6152,6146,1,0,5,(byte)0x80);

                int r = canvas.randInt(8+canvas.difficulty);
                if(r==0)
                    canvas.addRuntimeEnemy(xPos+30,yPos-50,2058,2051,0,0,1,(byte)0x08);
                else if (r<(4+canvas.difficulty) || canvas.difficulty==0)
                    canvas.addRuntimeEnemy(xPos+30,yPos-50,2058,2051,0,0,1,(byte)9);
                
            }else{
 
                // After checkpoint 2, difficulty 0 uses range 10; otherwise the range is speed +
                // 1, with a floor of 3.
                int r ;
                if(canvas.difficulty==0)
                    r=10;
                else
                    r=screenSpeed+1;
                if(r<3)
                    r=3;
                if(screenSpeed<11 && canvas.randInt(r)==0)
                    canvas.addRuntimeEnemy(xPos+35,yPos-15,6152,6146,1,0,5,(byte)0x80);
                if(canvas.difficulty==0)
                    r = canvas.randInt(14);
                else
                    r = canvas.randInt(20+canvas.difficulty);
                if(r==0)
                    canvas.addRuntimeEnemy(canvas.randInt(canvas.width-200)+130,yPos-50,2058,2051,0,0,1,(byte)8);
                else if (r==1)
                    canvas.addRuntimeEnemy(canvas.randInt(canvas.width-200)+130,yPos-50,2058,2051,0,0,1,(byte)11);
                else if(r==11)
                    canvas.addRuntimeEnemy(xPos+30,yPos-50,2058,2051,0,0,1,(byte)0xa);
                else if(r<10)
                    canvas.addRuntimeEnemy(canvas.randInt(canvas.width-200)+130,yPos-50,2058,2051,0,0,1,(byte)9);
                
            }
        }




        // Items in state 1 shift by screenSpeed each tick.
        for (int t = 0; t < canvas.itemVec.size(); t++) {
            AnimObj item = canvas.itemVec.get(t);
           
            if (item.state == 1)
            {
                item.pl.y+=screenSpeed;
            }
        }
        // Background layers scroll only while not halted.
        if (screenSpeed > -1) {
            moveBG(screenSpeed);

        }
        
        // An active ghoul is animated and driven by peskyghoul, and it goes inactive when its
        // state becomes 1. An inactive ghoul sinks 3 per tick until it is 100 below the screen.
        if (flyingGool.state != (byte) 0x80) {
                boolean pukePlaying = flyingGool.pl.update(timeInc);
                canvas.peskyghoul(flyingGool, 0, timeInc, pukePlaying);
                if(flyingGool.state==1)
                        flyingGool.state=(byte) 0x80;
        }
        else{
            if(flyingGool.pl.y<canvas.height + 100){
                flyingGool.pl.update(timeInc);
                flyingGool.pl.y+=3;
            }
        }
        if(scrollState < 43)
        {
          canvas.runMode2Maps(timeInc);
        }else
            canvas.checkTouchPause();
      
       

        // A user on platforms rises speed + 3, the same as layer1 and vy.
        if (canvas.onPlatforms && screenSpeed > -1) {
            canvas.user.pl.y -= (screenSpeed + 3);
            canvas.curUserYPos = canvas.user.pl.y;
        }
        canvas.menuAnim2.pl.update(timeInc);
        wallAnim.update(timeInc);
        // Pushed above the top, the user is clamped to 20 and hit at most once per invincibility
        // window. Only difficulty above 0 loses HP.
        if (canvas.curUserYPos < 0) {
            canvas.user.pl.y = 20;
            canvas.curUserYPos = canvas.user.pl.y;
            if (canvas.userHitCounter <= 0) {
                if (canvas.difficulty > 0) {
                    canvas.user.HP--;
                    canvas.setUserHP();
                }
                if(canvas.user.state<101)
                    canvas.curUserAnimID=1;
                // The invincibility window gets 1000 added.
                canvas.userHitCounter = (short) (canvas.userHitInvinsibleTime+1000);
                canvas.checkHeartBeat();
            }
        }

        // removes platforms that scrolled off the top
        for (int t = 0; t < canvas.animPlatformVec.size(); t++) {
            AnimObj obj = canvas.animPlatformVec.get(t);
            // Platforms past -90 are hidden and removed; t takes the index returned by removeItem
            // so the loop resumes from there.
            if (obj.pl.y < -90) {

                obj.show=false;
                t=canvas.removeItem(canvas.animPlatformVec, t);
               
            }
        }
        // removes items that scrolled off the top
        for (int t = 0; t < canvas.itemVec.size(); t++) {
            AnimObj obj = canvas.itemVec.get(t);
            // When vy is -1, items drift down 1 per tick.
            if (canvas.vy == -1) {
                obj.pl.y++;
            }
            if (obj.pl.y < -30) {
                t=canvas.removeItem(canvas.itemVec, t);
             }
        }
        // && binds tighter than ||, so HP below 0 triggers this on its own, whatever the user's
        // position or state.
        if (canvas.user.pl.y > canvas.height + 40 && canvas.user.state<101 || canvas.user.HP<0) {
            canvas.playSfx(25);
            canvas.user.state=5;
            canvas.reInit(0);
            return false;
        }

        return false;
    }
    void runMisc(int timeInc){

    }

    /**
     * Returns 0 without using its arguments.
     */
    int Boss(AnimObj pnpc,int index,int timeInc,boolean isBackgroundAnim){
        return 0;
    }
    /**
     * Returns -1 without using its arguments.
     */
    int runPlatform(AnimObj obj,int timeInc, boolean userOnPlatform, int x,boolean isBackgroundAnim){
        return -1;
    }
}
