import jg.JgCanvas;
import jg.graphics.Rect;
import jg.util.ArrayList;

// Enemy behaviour, collision responses, scoring, platform checks, gravity and cash handling.
// The members this code calls but does not declare belong to the same class.
public class NinjaCanvas extends JgCanvas {
    AnimObj flyFish;

    AnimObj user;
    AnimObj userCar;

    int vy;

    AnimList animVec;
    AnimList animPlatformVec;
    AnimList animPlatformFrontVec;

    int userJumpTimer;
    boolean userDoubleJumpUsed;

    int[] intersectItemArr;
    short width;
    short height;

    int baseUserYPos;
    int curUserYPos;
    int curUserAnimID;

    Rect screen;
    int vx;

    int levelScore;
    int score;

    int userCash;
    short userCashCollected;

    ArrayList stringVec;

    byte scoreMultVal;

    byte curLevel;
    byte BGNoiseCH;

    boolean userJumpDirUp;
    byte difficulty;

    int flameFish(AnimObj anim, int msElapsed, boolean animInProgress, int pos) {
        checkMagicCollision(anim);
        if (anim.state == 0) {
            if (difficulty == 0) {
                // HP doubles as the leftward drift per tick in both the rising and falling states,
                // so a tougher fish also crosses the screen faster.
                anim.HP = (byte) (randInt(5) + 2);
                anim.enemyType = (byte) (randInt(3) + 22);
            } else {
                anim.HP = (byte) (randInt(6) + 2);
                anim.enemyType = (byte) (randInt(5) + 22);
            }
            anim.state = -1;
            playSfx(96);
        } else if (anim.state == -1) {
            anim.timer++;
            // While rising, enemyType acts as the launch speed and timer as the slowdown. With
            // enemyType 22 the fish climbs 21, 20, ... 0 pixels on successive ticks, 231 in total,
            // before it starts to fall.
            anim.pl.y = (short) (anim.pl.y - (anim.enemyType - anim.timer));
            if ((anim.enemyType - anim.timer) <= 0) {
                anim.timer = 0;
                anim.state = -2;
            }
            anim.pl.x = (short) (anim.pl.x - anim.HP);
        } else if (anim.state == -2) {
            anim.timer++;
            anim.pl.y = (short) (anim.pl.y + anim.timer);
            anim.pl.x = (short) (anim.pl.x - anim.HP);
            if (anim.pl.y > (height + 30)) {
                anim.timerTwo = randInt(3000) + 500;
                anim.state = -3;
            }
        } else if (anim.state == -3) {
            anim.timerTwo -= msElapsed;
            if (anim.timerTwo < 0) {
                // The fish is parked at the bottom-right corner before it starts over.
                anim.pl.x = width;
                anim.pl.y = height;
                anim.timer = 0;
                setStateAndAnim(anim, 1, 0);
            }
        } else if (anim.state == 1) {
            if (!animInProgress) {
                // && binds tighter than ||. Below 10 user HP the drop chance depends on
                // difficulty; from 10 upward it shrinks as the user's HP grows.
                if ((randInt(difficulty + 1) == 0) && (user.HP < 10) || (randInt(user.HP) == 0) && (user.HP >= 10)) {
                    createItem((byte) 5, animPlatformFrontVec, pos);
                }
                anim.timerTwo = 2000;
                anim.state = -3;
                anim.pl.x = width;
                anim.pl.y = height;
            }
            // Returning here skips the bullet and contact checks below while this state lasts.
            return pos;
        } else if (anim.state == -9) {
            if (!animInProgress) {
                flyFish = null;
                pos = removeItem(animPlatformFrontVec, pos);
            }
        } else if (anim.state == 3) {
            setStateDeath(anim);
        }
        if (checkBulletCollision(anim, (byte) 75, 4) || intersectsUsersAttackColBox(anim)) {
            setStateDeath(anim);
            scoreAdd(5);
        } else if (intersectsUser(anim)) {
            userHit(pos, anim);
        }
        return pos;
    }

    int level6Barriers(AnimObj anim, int pos, int msElapsed, boolean animInProgress) {
        // A barrier stops the car only when the car is not in state -6 and not already stopped.
        // The user is placed 30 pixels above the car, and the background noise channel is stopped
        // and marked -1.
        if (userCar.state != -6 && anim.defaultAnim == 0) {
            if (userCar.state != 1 && intersectsBothColBoxes(anim, 0, userCar)) {
                userCar.state = 1;
                userCar.pl.setAnimIndex(5);
                user.state = (byte) 5;
                user.pl.x = userCar.pl.x;
                user.pl.y = (short) (userCar.pl.y - 30);
                stopSound(BGNoiseCH);
                BGNoiseCH = (byte) -1;
                playSfx(113);
            }
        } else if (anim.defaultAnim == 1 && intersectsBothColBoxes(anim, 0, userCar) && anim.state == 0) {
            userCar.onScreen = false;
            userCar.speed = 15;
            curUserYPos = userCar.pl.y;
            userCar.state = (byte) -6;
            userJumpTimer = 0;
            userJumpDirUp = true;
            anim.state = (byte) -1;
            playSfx(114);
        }
        return pos;
    }

    int level6zombie(AnimObj anim, int pos, int msElapsed, boolean animInProgress) {
        // timer 0 marks an untouched zombie, so each one pays cash and score only on first
        // contact.
        if (anim.timer == 0 && intersectsBothColBoxes(anim, 0, userCar)) {
            ImgObject obj = new ImgObject(null, anim.pl.x + 50, anim.pl.y - 60, 1);
            if (anim.anim_link == 14341) {
                playSfx(116);
                if (anim.pl.getAnimIndex() == 0) {
                    anim.pl.setAnimIndex(4);
                }
                userCash += 2;
                obj.ID = (byte) 2;
            } else {
                if (anim.anim_link == 14339) {
                    playSfx(117);
                } else {
                    playSfx(115);
                }
                if (anim.pl.getAnimIndex() == 0) {
                    anim.pl.setAnimIndex(1);
                }
                userCash++;
                obj.ID = (byte) 1;
            }
            // userCar.timerTwo counts hits up to 10. The car's animation moves to 1 on the first
            // hit and to 2 once the count passes 2.
            if (userCar.timerTwo < 10) {
                userCar.timerTwo++;
            }
            if (userCar.pl.getAnimIndex() == 0) {
                userCar.pl.setAnimIndex(1);
            } else if (userCar.timerTwo > 2 && userCar.pl.getAnimIndex() == 1) {
                userCar.pl.setAnimIndex(2);
            }
            anim.timer = (byte) 1;
            stringVec.add(obj);
            setUserCash();
            userCashCollected = (short) (userCashCollected + 1);
            scoreAdd(5);
            anim.state = (byte) 1;
        } else if (anim.timer == 1) {
            if (anim.speed > 30) {
                anim.speed -= 2;
            }
            if (animInProgress) {
                anim.pl.x = (short) (anim.pl.x - (vx - 1));
            }
        }
        return pos;
    }

    void scoreAdd(int value) {
        // The multiplier is raised before it is applied, so even the first award is multiplied. If
        // setScoreMult stores 3, scoreAdd(5) adds 15 to both score and levelScore.
        setScoreMult((byte) (scoreMultVal + 1));
        value *= scoreMultVal;
        score += value;
        levelScore += value;
    }

    boolean isAnimFalling(AnimObj anim, int offset) {
        boolean falling = false;
        int animX = anim.pl.x + offset;
        int animWidth = anim.pl.x - offset;
        for (int j = 0; j < animPlatformVec.size(); j++) {
            AnimObj animPlat = animPlatformVec.get(j);
            if (animPlat.pl.getAbsoluteFrame().isVisible(screen, animPlat.pl.x, animPlat.pl.y) && animPlat.pl.getCollisionBoxesByType(intersectItemArr, 0) != (byte) 0) {
                // intersectItemArr holds the box's x offset at [0] and its width at [2], relative
                // to the platform's x.
                int ATK_X = animPlat.pl.x + intersectItemArr[0];
                int ATK_W = intersectItemArr[2] + ATK_X;
                // animX and animWidth are the right and left ends of the span x±offset. The anim
                // counts as supported when that span overlaps any visible platform's type-0 box.
                // For example, offset 13 at x 100 spans 87..113 and rests on a box covering
                // 110..150.
                if (animX >= ATK_X && animWidth <= ATK_W) {
                    return falling;
                }
            }
        }
        // If no visible platform overlaps the span, including when the platform list is empty, the
        // anim is falling.
        return true;
    }

    int peskyghoul(AnimObj anim, int pos, int msElapsed, boolean animInProgress) {
        int speed;
        boolean bulletHit;
        if (anim.enemyType == 77) {
            if (anim.state == 0) {
                anim.pl.x += 3;
                if (anim.pl.x <= 100 || anim.pl.y >= height - 20) {
                    if (anim.pl.y >= height - 20) {
                        anim.state = (byte) -1;
                        anim.speed = (byte) 0;
                    }
                } else {
                    anim.pl.y += anim.speed + (randInt(3) - 1);
                    if (anim.speed < 7) {
                        anim.speed++;
                    }
                }
            } else if (anim.state == -1) {
                anim.pl.x += 3;
                if (anim.pl.x <= width / 2 || anim.pl.x >= width - 50) {
                    if (anim.pl.x >= width - 50) {
                        anim.pl.transformation = (byte) 2;
                        setStateAndAnim(anim, 7, -2);
                    }
                } else {
                    if (anim.pl.y > user.pl.y) {
                        anim.pl.y -= anim.speed + (randInt(3) - 1);
                        if (anim.speed < 6) {
                            anim.speed++;
                        }
                    }
                }
            } else if (anim.state == -2) {
                if (anim.pl.y > user.pl.y) {
                    anim.pl.y -= 5;
                } else {
                    anim.state = (byte) -3;
                }
            } else if (anim.state == -3) {
                if (anim.pl.x > 100) {
                    anim.pl.x -= 5;
                } else {
                    anim.pl.transformation = (byte) 0;
                    setStateAndAnim(anim, 0, 0);
                }
            } else if (anim.state == 1 && curLevel != (byte) 7) {
                return !animInProgress ? removeItem(animVec, pos) : pos;
            }
            if (checkBulletCollision(anim, (byte) 75, -128)) {
                playSfx(99);
                anim.HP--;
                // A hit that brings HP to 0 does not kill; only going below 0 does.
                if (anim.HP < 0) {
                    scoreAdd(30);
                    // In animation 7 a kill leads to state 10 instead of the usual death.
                    if (anim.pl.getAnimIndex() == 7) {
                        setStateAndAnim(anim, 10, 1);
                        playSfx(100);
                    } else {
                        setStateDeath(anim);
                    }
                }
            }
            if (anim.timer > 0) {
                // timer is a knockback that decays by one each tick. A hit sets it to ±10, which
                // moves the ghoul 10+9+...+1 = 55 pixels in total, with the sign taken from the
                // user's transformation.
                anim.pl.x += anim.timer;
                anim.timer--;
            } else if (anim.timer < 0) {
                anim.pl.x += anim.timer;
                anim.timer++;
            }
            if (intersectsUsersAttackColBox(anim)) {
                if (user.pl.transformation == (byte) 0) {
                    anim.timer = 10;
                } else {
                    anim.timer = -10;
                }
                anim.show = false;
            } else if (!anim.show) {
                anim.show = true;
            }
            if (intersectsUser(anim)) {
                userHit(-1, null);
            }
        } else if (anim.enemyType == 78) {
            if (anim.state == 0) {
                if (curLevel == (byte) 4) {
                    speed = 2;
                    if (isAnimFalling(anim, 13)) {
                        // On level 4 the ghoul turns around at platform edges; elsewhere only the
                        // screen edges turn it. timer holds the direction, 0 for left and 1 for
                        // right, and is kept in step with transformation.
                        if (anim.timer == 0) {
                            anim.pl.transformation = (byte) 2;
                            anim.timer = (byte) 1;
                        } else {
                            anim.pl.transformation = (byte) 0;
                            anim.timer = (byte) 0;
                        }
                    }
                } else {
                    speed = 3;
                }
                if (anim.timer == 0) {
                    anim.pl.x = (short) (anim.pl.x - speed);
                    if (anim.pl.x <= 0) {
                        anim.pl.transformation = (byte) 2;
                        anim.timer = (byte) 1;
                    }
                } else {
                    anim.pl.x = (short) (anim.pl.x + speed);
                    if (anim.pl.x >= width) {
                        anim.pl.transformation = (byte) 0;
                        anim.timer = (byte) 0;
                    }
                }
                // While the sectors differ, the ghoul moves vertically toward baseUserYPos and
                // speeds up by one each tick. When it passes that line it snaps onto it and takes
                // the user's sector.
                if (user.sector != anim.sector) {
                    if (user.sector == (byte) 1) {
                        if (anim.pl.y > baseUserYPos) {
                            anim.pl.y = (short) (anim.pl.y - anim.speed);
                        } else {
                            if (anim.pl.y < baseUserYPos) {
                                anim.pl.y = (short) baseUserYPos;
                                anim.sector = user.sector;
                            }
                        }
                    } else if (anim.pl.y < baseUserYPos) {
                        anim.pl.y += anim.speed;
                    } else if (anim.pl.y > baseUserYPos) {
                        anim.pl.y = (short) baseUserYPos;
                        anim.sector = user.sector;
                    }
                    anim.speed++;
                } else if (anim.speed != 0) {
                    anim.speed = (byte) 0;
                }
                bulletHit = checkBulletCollision(anim, (byte) 75, -128);
                if (bulletHit || intersectsUsersAttackColBox(anim) || ((user.state == 102 && intersectsUserWithItem(anim)) || magicFistHit(anim))) {
                    if (bulletHit) {
                        anim.HP--;
                    } else {
                        // Melee, item and magic-fist hits cost 2 HP; bullets cost 1.
                        anim.HP -= 2;
                    }
                    if (anim.HP < 0) {
                        scoreAdd(20);
                        setStateDeath(anim);
                    } else {
                        setStateAndAnim(anim, 4, -1);
                        playSfx(106);
                    }
                }
            } else if (anim.state == -1) {
                if (!animInProgress) {
                    setStateAndAnim(anim, 5, -2);
                    if (curLevel == (byte) 4) {
                        // The ghoul reappears on the side away from the user.
                        if (user.pl.x > 120) {
                            anim.pl.x = (short) 40;
                        } else {
                            anim.pl.x = (short) (width - 40);
                        }
                        if (isAnimFalling(anim, 13)) {
                            anim.state = (byte) -3;
                            anim.pl.y++;
                        }
                    } else {
                        anim.pl.x = (short) randInt((width / 3) - 20);
                    }
                }
            } else if (anim.state == -2) {
                if (!animInProgress) {
                    setStateAndAnim(anim, 1, 0);
                }
            } else if (anim.state == -3) {
                // timerTwo is the vertical velocity of a hop. It drops by one per tick down to -8,
                // so the ghoul rises, then falls up to 8 pixels a tick while drifting sideways by
                // timerTwo+8.
                anim.pl.y -= anim.timerTwo;
                if (anim.pl.transformation == (byte) 0) {
                    anim.pl.x += anim.timerTwo + 8;
                } else {
                    anim.pl.x -= anim.timerTwo + 8;
                }
                if (anim.timerTwo > -8) {
                    anim.timerTwo--;
                }
                // Past y 280 the ghoul is replaced by a runtime enemy at its position and facing.
                // The caller must use the returned pos, since this entry is removed.
                if (anim.pl.y > 280) {
                    playSfx(96);
                    addRuntimeEnemy(anim.pl.x, anim.pl.y, 1029, 1025, 3, anim.pl.transformation, 0, (byte) -128);
                    return removeItem(animVec, pos);
                }
            } else if (anim.state == 1 && !animInProgress) {
                removeItem(animVec, pos);
            }
            // Only animation 1 hurts the user.
            if (anim.pl.getAnimIndex() == 1 && intersectsUser(anim)) {
                userHit(-1, null);
            }
        } else {
            anim.pl.y = (short) (anim.pl.y + vy);
            if (anim.state == 1) {
                if (!animInProgress) {
                    removeItem(animVec, pos);
                }
            } else {
                int movex;
                int movey;
                if (anim.state == 0) {
                    if (anim.pl.transformation == (byte) 0) {
                        movex = 1;
                    } else {
                        movex = -1;
                    }
                    if (user.pl.y > anim.pl.y) {
                        movey = 0 + 1;
                    } else {
                        movey = 0 - 1;
                    }
                    // These clamps only stop movement further off screen; an anim already outside
                    // can still move back in.
                    if (anim.pl.x < 0 && movex < 0) {
                        movex = 0;
                    }
                    if (anim.pl.x > width && movex > 0) {
                        movex = 0;
                    }
                    if (anim.pl.y < 0) {
                        if (movey < 0) {
                            movey = 0;
                        }
                    }
                    if (anim.pl.y > height && movey > 0) {
                        movey = 0;
                    }
                    anim.pl.x += movex;
                    anim.pl.y += movey;
                    anim.timer += msElapsed;
                    // Here timer counts milliseconds. After 5000 ms, or on a hit, the creature
                    // stops creeping and gets a dash of 5 pixels a tick toward the user's side.
                    if (anim.timer > 5000 || checkBulletCollision(anim, (byte) 75, -128) || intersectsUsersAttackColBox(anim)) {
                        playSfx(101);
                        if (user.pl.x > anim.pl.x) {
                            anim.startx = (byte) 5;
                        } else {
                            anim.startx = (byte) -5;
                        }
                        anim.pl.setAnimIndex(6);
                        anim.state = (byte) -2;
                    }
                    if (anim.pl.x + 10 < user.pl.x) {
                        anim.pl.transformation = (byte) 0;
                    } else if (anim.pl.x - 10 > user.pl.x) {
                        anim.pl.transformation = (byte) 2;
                    }
                } else if (anim.state == -1) {
                    anim.pl.x += anim.startx;
                    if (anim.pl.x < 60 || anim.pl.x > width - 60) {
                        anim.state = (byte) 0;
                        anim.timer = 0;
                        anim.pl.setAnimIndex(0);
                    }
                } else if (anim.state == -2 && !animInProgress) {
                    setStateAndAnim(anim, 7, -1);
                }
                if (intersectsUser(anim)) {
                    userHit(-1, null);
                }
                // Everything in this branch also scrolls with vy and is removed once 200 pixels
                // below the screen.
                if (anim.pl.y > height + 200) {
                    return removeItem(animVec, pos);
                }
            }
        }
        return pos;
    }

    void runGravity() {
        if (levelModeIs1()) {
            // The user falls 6 pixels per tick only when not jumping and above curUserYPos. States
            // 4 and 105 fall without changing state or animation.
            if (userJumpTimer == 0 && user.pl.y < curUserYPos && (user.state < (byte) 5 || user.state == (byte) 105)) {
                user.pl.y += 6;
                if (user.state == (byte) 4 || user.state == (byte) 105) {
                    return;
                }
                user.state = (byte) 2;
                curUserAnimID = 18;
            } else if (user.state == (byte) 2 || curUserAnimID == 4 || (curUserAnimID == 8 && user.state != (byte) 6) || curUserAnimID == 3 || curUserAnimID == 58) {
                // Steps of 6 can overshoot, so landing snaps to curUserYPos. At 97 with the line
                // at 100, the user moves to 103, then back to 100 on the next tick, and the double
                // jump is reset.
                if (user.pl.y >= curUserYPos) {
                    if (userDoubleJumpUsed) {
                        userDoubleJumpUsed = false;
                    }
                    user.state = (byte) 0;
                    curUserAnimID = user.defaultAnim;
                    user.pl.y = (short) curUserYPos;
                }
            }
        }
    }

    void addUserCash(int val) {
        userCash += val;
        // Cash is capped at 999 before the display is refreshed.
        if (userCash > 999) {
            userCash = 999;
        }
        setUserCash();
    }
}
