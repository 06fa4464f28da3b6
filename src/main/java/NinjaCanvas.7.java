import java.io.DataInputStream;

import jg.AnimPlayer;
import jg.AnimSet;
import jg.Gob;
import jg.GobSet;
import jg.JgCanvas;
import jg.MediaManager;
import jg.Resources;
import jg.util.ArrayList;
import jg.util.IntHashtable;
import jg.util.text.WrappedText;

public class NinjaCanvas extends JgCanvas {

    byte padConnected; // joypad state, refreshed every tick
    /*
     * Text Specific Stuff
     */
    Gob[] storyFont1;
    ArrayList sceneTextArr; // lines of the current scene text, wrapped to the screen width
    /**
     * Sound
     */
    byte sound;
    /**
     * Main Menu Strings and Pointers
     */
    WrappedText textwrap; // drawable area for my text box.
    HelperClass hc; // text strings for the menus
    /**
     * Array for handling touchscreen input
     */
    TouchArea[] touchArr; // setup for touch areas
    /**
     * Main Hook for SFX and Voice Playing
     */
    private MediaManager mediaManager;
    Sfx sfx;
    IntHashtable AnimSetList;
    /**
     * Map objects
     */
    AnimObj[] objMap;
    AnimObj bossAnim; // the boss, kept as soon as it is created
    /**
     * variables for handling cutscene/conversation app logic
     */
    AnimObj menuAnim2;
    AnimObj dialogAnim;
    short dialogCounter;
    short dialogMediaID;
    /**
     *  variables for handling the menu navigation system
     */
    short menuIndex;
    short menuSelIndex;
    /*
     * Game State
     */
    byte gameState; //Main gameState
    /*
     * Selects the text of the hardest difficulty
     */
    boolean unlockedEndingHard;
    /**
     * FPS Counter
     */
    int fpsTimer;
    int fps;
    int fpsCounter;
    /**
     * Next free slot in objMap, and the running animation index
     */
    int mapIdx;
    int animIdx;
    short width;
    short height;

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
        // For the boss set, the element is kept in bossAnim and mapIdx is stepped back one, so the
        // next element added reuses its slot in objMap.
        if (RP_ANIM == 6148) {
            bossAnim = objMap[mapIdx - 1];
            objMap[mapIdx--] = null;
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
        // level uses textArr[9] once unlockedEndingHard is set, and textArr[8] before that.
        if (menuIndex == 0) { textwrap.wrapText(hc.textArr[6], xOffset); } else if (menuIndex == 1) { textwrap.wrapText(hc.textArr[7], xOffset); } else if (menuIndex == 2) {
            if (!unlockedEndingHard) { textwrap.wrapText(hc.textArr[8], xOffset); } else { textwrap.wrapText(hc.textArr[9], xOffset); }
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

}
