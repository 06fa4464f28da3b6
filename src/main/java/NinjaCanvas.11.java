import jg.AnimPlayer;
import jg.JgCanvas;
import jg.graphics.Rect;
import jg.util.ArrayList;

public class NinjaCanvas extends JgCanvas {

    int curUserX, curUserY;

    // Rect
    Rect screen;

    // Animobj
    AnimObj user;

    ArrayList screenMps;
    boolean userDoubleJump;
    AnimList animPlatformVec;

    AnimPlayer pad;

    /**
     * On level 1 the ground line is the result. Otherwise the first visible platform that the
     * enemy intersects gives the Y, and height + 200 (below the screen) means no platform was hit.
     */
    short checkAnimHitPlatform(AnimObj enemy) {
        if (curLevel == 1) {
            return (short) baseUserYPos;
        }
        short yPos;
        for (int i = 0; i < animPlatformVec.size(); i++) {
            AnimObj anim = animPlatformVec.get(i);
            if (anim.pl.getAbsoluteFrame().isVisible(
                    screen, anim.pl.x, anim.pl.y)) {
                yPos = intersectItemOnPlatform(enemy, anim, 1);
                // -128 is the "no intersection" result from intersectItemOnPlatform.
                if (yPos != -128) {
                    return yPos;
                }
            }
        }
        return (short) (height + 200);
    }

    boolean standState;
    // keys
    byte keyMode;
    boolean screenStopMode;

    byte curLevel;

    void changeKeyMode(int type) {
        // Repeating the current mode does nothing, so the user state is not reset again.
        if (keyMode != type) {
            if (type == 1) {
                screenStopMode = true;

                user.state = 2;
                user.defaultAnim = 1;
            } else {
                user.defaultAnim = 18;
                standState = true;
            }
            keyMode = (byte) type;
            // States 101 and up keep their current animation; only the stored default changes.
            if (user.state < 101) {
                curUserAnimID = user.defaultAnim;
            }
        }
    }

    HelperClass hc;

    void checkHeartBeat() {
        // Beat Heart
        if (user.HP < 2 && heartAnim.getAnimIndex() == 10) {

            playSfx(9);
            heartAnim.setAnimIndex(11);
        } else if (user.HP >= 2 && heartAnim.getAnimIndex() == 11) {
            heartAnim.setAnimIndex(10);
        }

    }

    StoreItems store[];

    byte stopKicking;

    float spinMoveX;

    float spinMoveY;

    short width, height;

    void runMagicAnimations(int msElapsed) {
        if (user.state == 102 && !pauseForUserMP) {
            if (curUserAnimID == 42) {
                user.pl.x += (short) spinMoveX;
                user.pl.y += (short) spinMoveY;

                // The kick continues while stopKicking is 4 or less and the user stays inside the
                // screen (plus 60 below). Otherwise the position saved in curUserX/curUserY is
                // restored.
                if (stopKicking <= 4 && user.pl.y >= 0
                        && user.pl.y <= height + 60
                        && user.pl.x <= width && user.pl.x >= 0) {
                    // stopKicking only starts counting once magicHitCounter reaches the item's
                    // store level.
                    if (magicHitCounter >= store[sfx.S_TornadoKick].level) {
                        stopKicking++;
                    }
                } else {
                    curUserAnimID = 26;
                    user.pl.setAnimIndex(curUserAnimID);
                    user.pl.x = (short) curUserX;
                    user.pl.y = (short) curUserY;
                    stopKicking = 0;
                }

            }
        } else {
            if (userMPDemonFist != null) {
                for (int i = 0; i < userMPDemonFist.length; i++) {
                    userMPDemonFist[i].timer++;
                    userMPDemonFist[i].pl.y -= userMPDemonFist[i].speed;
                    // Speed drops by 1 each tick, so the fist first rises and then falls. A start
                    // speed of 5 moves it up 5, 4, 3, 2, 1, then down.
                    userMPDemonFist[i].speed--;
                    if (userMPDemonFist[i].pl.transformation == 0) {
                        userMPDemonFist[i].pl.x += 4;

                    } else {
                        userMPDemonFist[i].pl.x -= 4;
                    }
                    userMPDemonFist[i].pl.x += vx;
                    // The whole volley is dropped once the last fist passes height + 100, and the
                    // loop stops because the array is gone.
                    if (userMPDemonFist[userMPDemonFist.length - 1].pl.y > height + 100) {
                        userMPDemonFist = null;

                        break;
                    }

                }
            }
        }

    }

    boolean pauseForUserMP;

    byte magicHitCounter;

    int vx;

    byte magicSelIdx;

    ImgObject magicBtn;

    AnimPlayer heartAnim;

    int getStorePos(int ID) {
        // IDs 101 to 105 map to their own slots. Any other ID maps to the Invincible slot.
        return ID == 101 ?
            sfx.S_FlamingKnives : ID == 102 ?
            sfx.S_TornadoKick : ID == 103 ?
            sfx.S_ShadowofDeath : ID == 104 ?
            sfx.S_DragonAttack : ID == 105 ?
            sfx.S_GreenFist : sfx.S_Invincible;
    }

    void level1EndingChanges() {

        for (int i = 0; i < screenMps.size(); i++) {
            ImgObject item = (ImgObject) screenMps.get(i);
            if (!store[getStorePos(item.ID)].locked) {
                screenMps.remove(i);
                // Step back so the element shifted into slot i is not skipped.
                i--;
            }
        }
        if (screenMps.size() == 0) {
            magicBtn.show = false;
        } else {
            magicSelIdx = 0;
            ImgObject selItem = (ImgObject) screenMps.get(magicSelIdx);
            userMPSelected = (byte) selItem.ID;
        }
        // handle double jump

        if (!store[sfx.S_DoubleJump].locked) {
            userDoubleJump = false;
            store[sfx.S_DoubleJump].purchased = false;
        }
        // handle angle double shoot
        if (!store[sfx.S_NinjaStarAngle].locked) {
            store[sfx.S_NinjaStarAngle].purchased = false;
            if (difficulty == 0) {
                store[sfx.S_NinjaStarAngle].level = 2;
            } else {
                store[sfx.S_NinjaStarAngle].level = 1;
            }

        }
        // make all other items off

        for (int i = 0; i < store.length; i++) {
            // -128 marks items with no magic list entry; they are left untouched.
            if (store[i].magicListIndex != -128) {
                if (!store[i].locked) {
                    store[i].purchased = false;
                    // On difficulty 0 upgrades reset fully. Otherwise each one drops one level,
                    // and level 0 stays 0.
                    if (difficulty == 0) {
                        store[i].level = 0;
                    } else if (store[i].level == 3) {
                        store[i].level = 2;
                    } else if (store[i].level == 2) {
                        store[i].level = 1;
                    } else if (store[i].level == 1) {
                        store[i].level = 0;
                    }
                }
            }
        }
        hc.storeItemsLocked = false;
    }

    int curUserAnimID;

    byte userMPSelected;

    AnimObj[] userMPDemonFist;

    int baseUserYPos;

    // Pick the pad animation that matches the current direction/fire keys
    void runPad(int msElapsed) {
        pad.update(msElapsed);
        if (levelModeIs1()) {
            // Diagonal combinations are tested before single directions, or they would never
            // match.
            if (keyPadUpDown == 2 && keyPadLeftRight == 3) {
                pad.setAnimIndex(11);
            } else if (keyPadUpDown == 2 && keyPadLeftRight == 4) {
                pad.setAnimIndex(14);
            } else if (keyPadLeftRight == 3) {
                pad.setAnimIndex(10);
            } else if (keyIsPressed((byte) 5)) {
                pad.setAnimIndex(12);
            } else if (keyPadUpDown == 2) {
                pad.setAnimIndex(13);
            } else {
                if (pad.getAnimIndex() != 9) {
                    pad.setAnimIndex(9);
                }
            }
        } else {
            if (keyPadUpDown == 2 && keyPadLeftRight == 3) {
                pad.setAnimIndex(4);
            } else if (keyPadUpDown == 2 && keyPadLeftRight == 4) {
                pad.setAnimIndex(5);
            } else if (keyPadUpDown == 1 && keyPadLeftRight == 3) {
                pad.setAnimIndex(6);
            } else if (keyPadUpDown == 1 && keyPadLeftRight == 4) {
                pad.setAnimIndex(7);
            } else if (keyPadLeftRight == 3) {
                pad.setAnimIndex(0);
            } else if (keyIsPressed((byte) 5)) {
                pad.setAnimIndex(1);
            } else if (keyPadUpDown == 1) {
                pad.setAnimIndex(2);
            } else if (keyPadUpDown == 2) {
                pad.setAnimIndex(3);
            } else {
                if (pad.getAnimIndex() != 8) {
                    pad.setAnimIndex(8);
                }
            }
        }
    }

    Sfx sfx;

    byte difficulty;

    byte keyPadUpDown;
    byte keyPadLeftRight;

}
