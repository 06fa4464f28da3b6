import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import jg.Gob;
import jg.JgCanvas;
import jg.util.text.WrappedText;

/**
 * This is the game canvas: shared images, fonts, animations and per-state counters that the paint
 * methods read and advance.
 */
public class NinjaCanvas extends JgCanvas
{
    Gob[] JFont;
    Image MenuImg;
    Image MenuImg2;
    Image MenuImg3;
    Image StoreNo;
    Image StoreOk;
    Image StoreYes;
    float XscreenOffset;
    float YscreenOffset;
    Image arrowDown;
    Image buttonL;
    Image buttonNext;
    Image buttonR;
    AnimObj dialogAnim;
    AnimObj ember;
    Image facebookImg;
    boolean facebookSupported;
    Gob[] fontOnryo;
    Generic gen;
    HelperClass hc;
    AnimObj introHair;
    AnimObj introSkel;
    AnimObj introWolf;
    AnimObj introZombie;
    AbstractLevel level;
    AnimObj menuAnim;
    AnimObj menuAnim2;
    int menuIntMisc;
    AnimObj menuItems;
    float menuMisc;
    float menuMisc2;
    short menuMisc3;
    Image menuTitle;
    Gob[] moneyFont;
    Gob[] moneyLargeFont;
    ImgObject pause;
    Sfx sfx;
    Gob[] storyFont;
    Gob[] storyFont1;
    Gob[] storyFont2;
    int textIndex;
    TouchArea[] touchArr;
    AnimObj user;
    AnimObj userCar;
    short userCashCollected;
    short userCheckPoint;
    short userDeathCounter;
    short userHealthCollected;
    short userMagicCollected;
    String[][] creditArr;
    String[] diffString;
    AnimList animPlatformVec;
    int levelScore;
    int highScore;
    int score;
    byte difficulty;
    short menuIndex;
    short menuCounter;
    short menuSelIndex;
    WrappedText textwrap;
    AnimObj bossAnim;
    byte gameState;
    byte curLevel;
    short width;
    short height;
    
    
    
    /**
     * This draws the current screen by branching on gameState. Fields such as menuSelIndex,
     * menuCounter, menuIntMisc, menuMisc and menuMisc3 mean something different in each state.
     * Several branches also advance those counters and positions as they paint, so every paint
     * call moves the animation one step. State 14 draws nothing here, and any state not listed
     * goes to paintGameView3.
     */
    void paintGameView2(final Graphics g) {
        String[] textArr;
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
            textArr = this.hc.textArr;
            final String title = textArr[62];
            this.fontDrawString(g, title, this.width / 2, 60, 17);
            textArr = this.hc.textArr;
            String prefix = textArr[67];
            prefix = String.valueOf(prefix);
            this.fontDrawString(g, String.valueOf(prefix) + " " + this.diffString[this.difficulty] + ".", this.width / 2, 80, 17);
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
                String base = strTemp;
                base = String.valueOf(base);
                textArr = this.hc.textArr;
                final String suffix = textArr[65];
                strTemp = String.valueOf(base) + suffix;
            }
            else {
                String base = strTemp;
                base = String.valueOf(base);
                textArr = this.hc.textArr;
                final String suffix = textArr[64];
                strTemp = String.valueOf(base) + suffix + " " + this.diffString[diff] + "?";
            }
            // A fixed English sentence is used only when there are no voices and the language is
            // not Chinese. Every other case builds the sentence from text entry 63.
            if (!this.sfx.hasVoices && !this.sfx.isChinese()) {
                final WrappedText textwrap = this.textwrap;
                textArr = this.hc.textArr;
                String intro = textArr[66];
                intro = String.valueOf(intro);
                textwrap.wrapText(String.valueOf(intro) + " " + this.diffString[diff] + ".\n " + "All your items will go with you. You will have new enemy intelligence, more achievements, the alternate ending " + strTemp, this.width - 20);
            }
            else {
                final WrappedText textwrap = this.textwrap;
                textArr = this.hc.textArr;
                String intro = textArr[66];
                intro = String.valueOf(intro);
                // String.valueOf turns a null table entry into "null". Without it, new
                // StringBuilder(null) would throw a NullPointerException.
                StringBuilder builder = new StringBuilder(String.valueOf(intro));
                builder = builder.append(" ").append(this.diffString[diff]).append(".\n ");
                textArr = this.hc.textArr;
                textwrap.wrapText(builder.append(textArr[63]).append(strTemp).toString(), this.width - 20);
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
                        textArr = this.hc.textArr;
                        final String line1 = textArr[68];
                        this.fontDrawString(g, line1, this.touchArr[3].x + this.touchArr[3].width / 2, this.touchArr[3].y + 15, 17);
                        textArr = this.hc.textArr;
                        final String line2 = textArr[69];
                        this.fontDrawString(g, line2, this.touchArr[4].x + this.touchArr[4].width / 2, this.touchArr[4].y + 15, 17);
                        // The negation runs inside paint, so the sign of menuMisc3 flips once per
                        // painted frame. The hint is drawn whenever the value is non-zero,
                        // whatever its sign.
                        if (this.menuMisc3 != 0) {
                            this.hc.fontSetBitmapFont(g, this.storyFont1);
                            textArr = this.hc.textArr;
                            final String hint = textArr[70];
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
                            textArr = this.hc.textArr;
                            final String line = textArr[71];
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
                                textArr = this.hc.textArr;
                                final String line1 = textArr[72];
                                this.fontDrawString(g, line1, xwordStart, numyOff + 90, 40);
                                textArr = this.hc.textArr;
                                final String line2 = textArr[73];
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
                                textArr = this.hc.textArr;
                                final String line = textArr[74];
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
                                textArr = this.hc.textArr;
                                final String line = textArr[75];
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
                                textArr = this.hc.textArr;
                                final String line = textArr[76];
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
                                textArr = this.hc.textArr;
                                final String line = textArr[77];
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
                                textArr = this.hc.textArr;
                                final String line = textArr[78];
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
                                final HelperClass hc = this.hc;
                                textArr = this.hc.textArr;
                                final String label = textArr[79];
                                hc.drawButton(g, label, 5, 5, 85);
                                this.hc.fontSetBitmapFont(g, this.storyFont2);
                                g.drawImage(this.buttonNext, this.touchArr[0].x, this.touchArr[0].y + this.touchArr[0].height / 2, 6);
                                if (this.menuMisc3 == 0) {
                                    g.drawImage(this.hc.reviveImg, this.width - 60, 40, 36);
                                    this.fontDrawString(g, "x" + (int)this.hc.revivalItem, this.width - 29, 40, 36);
                                    if (this.facebookSupported) {
                                        this.paintDialog(g, this.touchArr[1].x, this.touchArr[1].y + 4, this.touchArr[1].width, this.touchArr[1].height - 8, 255);
                                        g.drawImage(this.facebookImg, this.touchArr[1].x + this.touchArr[1].width / 2, this.touchArr[1].y + this.touchArr[1].height / 2, 3);
                                        this.hc.fontSetBitmapFont(g, this.moneyFont);
                                        textArr = this.hc.textArr;
                                        final String line1 = textArr[80];
                                        this.fontDrawString(g, line1, this.width - 3, this.touchArr[1].y - 10, 40);
                                        textArr = this.hc.textArr;
                                        final String line2 = textArr[81];
                                        this.fontDrawString(g, line2, this.width - 3, this.touchArr[1].y + 5, 40);
                                    }
                                }
                            }
                            if (this.menuMisc3 == -2) {
                                textArr = this.hc.textArr;
                                final String line1 = textArr[88];
                                this.fontDrawString(g, line1, this.width / 2, 180, 17);
                                textArr = this.hc.textArr;
                                final String line2 = textArr[89];
                                this.fontDrawString(g, line2, this.width / 2, 200, 17);
                            }
                            else if (this.menuMisc3 == -3) {
                                textArr = this.hc.textArr;
                                final String line1 = textArr[90];
                                this.fontDrawString(g, line1, this.width / 2, 180, 17);
                                textArr = this.hc.textArr;
                                final String line2 = textArr[91];
                                this.fontDrawString(g, line2, this.width / 2, 200, 17);
                                textArr = this.hc.textArr;
                                final String line3 = textArr[92];
                                final String prefix = String.valueOf(line3);
                                final StringBuilder builder = new StringBuilder(String.valueOf(prefix));
                                final String separator = " ";
                                builder.append(separator).append(this.diffString[this.difficulty]).append(" ");
                                textArr = this.hc.textArr;
                                final String suffix = textArr[93];
                                this.fontDrawString(g, builder.append(suffix).toString(), this.width / 2, 220, 17);
                                textArr = this.hc.textArr;
                                final String line4 = textArr[94];
                                this.fontDrawString(g, line4, this.width / 2, 240, 17);
                            }
                            else if (this.menuMisc3 == -4) {
                                textArr = this.hc.textArr;
                                final String line = textArr[95];
                                this.fontDrawString(g, line, this.width / 2, 180, 17);
                            }
                            else if (this.menuMisc3 == -5) {
                                textArr = this.hc.textArr;
                                final String line = textArr[96];
                                this.fontDrawString(g, line, this.width / 2, 180, 17);
                            }
                            else if (this.menuSelIndex == 5) {
                                if (this.menuIntMisc > 1) {
                                    this.hc.fontSetBitmapFont(g, this.storyFont);
                                    textArr = this.hc.textArr;
                                    final String line = textArr[97];
                                    this.fontDrawString(g, line, this.width / 2, 150, 17);
                                }
                                this.hc.fontSetBitmapFont(g, this.storyFont1);
                                if (this.menuIntMisc == 2) {
                                    textArr = this.hc.textArr;
                                    final String line = textArr[98];
                                    this.fontDrawString(g, line, this.width / 2, 180, 17);
                                }
                                else if (this.menuIntMisc == 3) {
                                    textArr = this.hc.textArr;
                                    final String line1 = textArr[99];
                                    this.fontDrawString(g, line1, this.width / 2, 180, 17);
                                    textArr = this.hc.textArr;
                                    final String line2 = textArr[100];
                                    this.fontDrawString(g, line2, this.width / 2, 200, 17);
                                }
                                else if (this.menuIntMisc == 4) {
                                    textArr = this.hc.textArr;
                                    final String line1 = textArr[101];
                                    this.fontDrawString(g, line1, this.width / 2, 180, 17);
                                    textArr = this.hc.textArr;
                                    final String line2 = textArr[102];
                                    this.fontDrawString(g, line2, this.width / 2, 200, 17);
                                }
                                else if (this.menuIntMisc == 5) {
                                    textArr = this.hc.textArr;
                                    final String line = textArr[103];
                                    this.fontDrawString(g, line, this.width / 2, 180, 17);
                                }
                                else if (this.menuIntMisc == 6 || this.menuIntMisc == 10) {
                                    textArr = this.hc.textArr;
                                    final String line1 = textArr[104];
                                    this.fontDrawString(g, line1, this.width / 2, 180, 17);
                                    textArr = this.hc.textArr;
                                    final String line2 = textArr[105];
                                    this.fontDrawString(g, line2, this.width / 2, 200, 17);
                                }
                                else if (this.menuIntMisc == 7) {
                                    textArr = this.hc.textArr;
                                    final String line = textArr[106];
                                    this.fontDrawString(g, line, this.width / 2, 180, 17);
                                }
                                else if (this.menuIntMisc == 8) {
                                    textArr = this.hc.textArr;
                                    final String line1 = textArr[107];
                                    this.fontDrawString(g, line1, this.width / 2, 180, 17);
                                    textArr = this.hc.textArr;
                                    final String line2 = textArr[108];
                                    this.fontDrawString(g, line2, this.width / 2, 200, 17);
                                }
                                else if (this.menuIntMisc == 9) {
                                    textArr = this.hc.textArr;
                                    final String line = textArr[61];
                                    this.fontDrawString(g, line, this.width / 2, 200, 17);
                                }
                                else if (this.menuIntMisc == 11) {
                                    textArr = this.hc.textArr;
                                    final String line1 = textArr[109];
                                    this.fontDrawString(g, line1, this.width / 2, 180, 17);
                                    textArr = this.hc.textArr;
                                    final String line2 = textArr[110];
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
                                textArr = this.hc.textArr;
                                final String line1 = textArr[114];
                                this.fontDrawString(g, line1, this.width / 2, 70, 17);
                                textArr = this.hc.textArr;
                                final String line2 = textArr[115];
                                this.fontDrawString(g, line2, this.width / 2, 90, 17);
                            }
                            else if (this.menuSelIndex == -2) {
                                this.paintDialog(g, 20, 60, this.width - 40, this.height - 150, 255);
                                this.hc.MiniEndo.pl.paint(g);
                                this.hc.fontSetBitmapFont(g, this.moneyFont);
                                textArr = this.hc.textArr;
                                final String line = textArr[116];
                                this.fontDrawString(g, line, this.width / 2, 90, 17);
                                this.hc.paintchoice(g, this.width / 2, 110);
                                final HelperClass hc = this.hc;
                                textArr = this.hc.textArr;
                                final String label = textArr[79];
                                hc.drawButton(g, label, this.touchArr[2].x - 3, this.touchArr[2].y, this.touchArr[2].width + 6);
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
                                textArr = this.hc.textArr;
                                final String line1 = textArr[279];
                                this.fontDrawString(g, line1, 10, 85, 20);
                                textArr = this.hc.textArr;
                                final String line2 = textArr[280];
                                this.fontDrawString(g, line2, 10, 105, 20);
                                textArr = this.hc.textArr;
                                final String line3 = textArr[281];
                                this.fontDrawString(g, line3, 10, 125, 20);
                                textArr = this.hc.textArr;
                                final String line4 = textArr[282];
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
                                            textArr = this.hc.textArr;
                                            final String line = textArr[146];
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
                                    textArr = this.hc.textArr;
                                    final String line = textArr[61];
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
                                    String levelText = String.valueOf(this.curLevel);
                                    levelText = String.valueOf(levelText);
                                    g.drawString(String.valueOf(levelText), this.width / 2, this.height / 2, 17);
                                    // Transforms 5 and 6 are Sprite.TRANS_ROT90 and TRANS_ROT270,
                                    // so each pair of arrows points in opposite directions.
                                    // Entries 0 and 1 are for level, 3 and 4 for difficulty, and 5
                                    // and 6 for checkpoint, so touchArr needs at least 7 entries.
                                    g.drawRegion(this.arrowDown, 0, 0, this.arrowDown.getWidth(), this.arrowDown.getHeight(), 5, this.touchArr[0].x, this.touchArr[0].y, 20);
                                    g.drawRegion(this.arrowDown, 0, 0, this.arrowDown.getWidth(), this.arrowDown.getHeight(), 6, this.touchArr[1].x, this.touchArr[1].y, 20);
                                    g.drawRegion(this.arrowDown, 0, 0, this.arrowDown.getWidth(), this.arrowDown.getHeight(), 5, this.touchArr[3].x, this.touchArr[3].y, 20);
                                    g.drawRegion(this.arrowDown, 0, 0, this.arrowDown.getWidth(), this.arrowDown.getHeight(), 6, this.touchArr[4].x, this.touchArr[4].y, 20);
                                    String difficultyText = String.valueOf(this.diffString[this.difficulty]);
                                    difficultyText = String.valueOf(difficultyText);
                                    g.drawString(String.valueOf(difficultyText), this.width / 2, this.touchArr[4].y, 17);
                                    g.drawString("Difficulty", this.width / 2, this.touchArr[4].y - 20, 17);
                                    g.drawRegion(this.arrowDown, 0, 0, this.arrowDown.getWidth(), this.arrowDown.getHeight(), 5, this.touchArr[5].x, this.touchArr[5].y, 20);
                                    g.drawRegion(this.arrowDown, 0, 0, this.arrowDown.getWidth(), this.arrowDown.getHeight(), 6, this.touchArr[6].x, this.touchArr[6].y, 20);
                                    String checkPointText = String.valueOf(this.userCheckPoint);
                                    checkPointText = String.valueOf(checkPointText);
                                    g.drawString(String.valueOf(checkPointText), this.width / 2, this.touchArr[6].y, 17);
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
}
