import jg.JgCanvas;
import jg.util.ArrayList;

public class NinjaCanvas extends JgCanvas {
    byte curLevel;
    short userHealthCollected, userMagicCollected, userCashCollected, ninjaStarCount, multiStarCount;
    AnimList itemVec;
    StoreItems[] store;
    Sfx sfx;
    AnimObj user;
    int userMP;
    boolean user_xywh_FrColBool;
    byte difficulty, projectileType;
    short magicMsgTimer, magicMsgPosX;
    byte magicMsgType;
    ArrayList screenMps;
    int vy, vx;

    short height;
    short width;

    void runItems(int msElapsed) {
        user_xywh_FrColBool = false;
        for (int i = 0; i < itemVec.size(); i++) {
            AnimObj anim = itemVec.get(i);
            // The scroll offset is applied before the update.
            anim.pl.y += vy;
            anim.pl.x += vx;

            boolean animInProgress = anim.pl.update(msElapsed);
            if (anim.anim_link == 2051) {
                if (anim.state == 0) {
                    if(checkBulletCollision(anim,(byte)0x49,-128) || intersectsUsersAttackColBox(anim)
                            || user.state == 102 && intersectsUserWithItem(anim) || magicFistHit(anim)) {
                        playSfx(130);
                        byte randItem = -1;

                        // For any other enemyType randItem stays -1, so only the enemyType tests
                        // below can match.
                        if (anim.enemyType == 9)randItem = (byte) randInt(3);
                        else if (anim.enemyType == 13)randItem = (byte) (randInt(3) + 3);

                        // Types 6 and 35 are tested first, so the randItem cases never apply to
                        // them.
                        if (anim.enemyType == 6) {
                            if (randInt(difficulty+4) == 0)setStateAndAnim(anim, 15, 1);
                            else setStateAndAnim(anim, 1, 1);
                        }
                        else if (anim.enemyType == 35) {
                            setStateAndAnim(anim, 15, 1);
                        }
                        else if (anim.enemyType == 7 || randItem == 0)setStateAndAnim(anim, 3, 1);
                        else if (anim.enemyType == 8 || randItem == 1) {
                            // On difficulty 0 outside level 7, one roll in four passes 6 instead
                            // of 4.
                            if (difficulty == 0 && randInt(4) == 0 && curLevel != 7)setStateAndAnim(anim, 6, 1);
                            else setStateAndAnim(anim, 4, 1);
                        }
                        else if (anim.enemyType == 5 || randItem == 2)setStateAndAnim(anim, 2, 1);
                        else if (anim.enemyType == 11 || randItem == 3)setStateAndAnim(anim, 5, 1);
                        else if (anim.enemyType == 12 || randItem == 4)setStateAndAnim(anim, 6, 1);
                        else if (anim.enemyType == 10 || randItem == 5)setStateAndAnim(anim, 7, 1);
                        AnimObj dieAnim = addRuntimeEnemy(anim.pl.x, anim.pl.y, 2058,
                                2051, 8, 0, 0, (byte) -128);
                        // State -1 drops this object once its animation finishes.
                        dieAnim.state = -1;
                        // The timer is the pickup's vertical speed. While positive, y drops by
                        // timer/150, so the item rises; at 500 ms with 50 ms frames that is 3 px.
                        // Once negative, y grows by up to about 6 px per frame.
                        if(curLevel==7)anim.timer = 300;
                        else anim.timer = 500;
                    }
                } else if (anim.state == 1) {
                    if (!this.levelModeIs1()) {
                        anim.pl.y += 12;
                        if (anim.pl.y > height) {
                            this.removeItem(itemVec, i);
                            // Returning ends the whole pass, so items after index i get no scroll
                            // offset or update until the next call.
                            return;
                        }
                    }
                    else if (curLevel == 6) {
                        if ((anim.sector == 0 && anim.pl.y < height - 40) || anim.sector == 1
                                && anim.pl.y < height - 90) {
                            // The speed stops growing once the timer passes -600. Movement stops
                            // at height-40 for sector 0 and height-90 for sector 1.
                            if (anim.timer >= -600)anim.timer -= msElapsed;
                            anim.pl.y -= anim.timer / 100;
                        }
                    }
                    else if (anim.timer >= 0) {
                        anim.timer -= msElapsed;
                        anim.pl.y -= anim.timer / 150;
                    }
                    else if (anim.pl.y < this.checkAnimHitPlatform(anim)) {
                        if (anim.timer >= -600)anim.timer -= msElapsed;
                        anim.pl.y -= anim.timer / 100;
                    }
                    // The item expires once timerTwo has counted down to -6000 ms.
                    if (anim.timerTwo <= -6000) {
                        this.removeItem(this.itemVec, i);
                        return;
                    }
                    anim.timerTwo -= msElapsed;
                    if (anim.timerTwo < -4000) {
                        // Java's remainder keeps the sign of the dividend, so timerTwo % 400 runs
                        // from -399 to 0. The item is hidden while the value is above -200, which
                        // makes it blink every 200 ms during its last 2000 ms.
                        if (anim.timerTwo % 400 > -200) {
                            if (anim.onScreen == true)anim.onScreen = false;
                        }
                        else if (anim.onScreen == false)anim.onScreen = true;
                    }
                    if (intersectsUserWithItem(anim) && anim.timer < 0) {
                        if (anim.pl.getAnimIndex() == 1) {
                            ninjaStarCount += 20;
                            if (ninjaStarCount > 999)ninjaStarCount = 999;
                            this.setUserStars();
                        }
                        else if(anim.pl.getAnimIndex() == 15) {
                            // Only the first pickup switches from type 0; any other type is kept.
                            if(projectileType == 0)projectileType = 1;
                            multiStarCount += 20;
                            if (multiStarCount > 999)multiStarCount = 999;
                            this.setUserMultiStars();
                        }
                        else if (anim.pl.getAnimIndex() == 3) {
                            playSfx(38,true);
                            ++userMagicCollected;
                            // The message resets only when this +1 brings userMP up to the max.
                            if (screenMps.size() > 0 && userMP == store[sfx.S_MaxMP].level - 1)	{
                                magicMsgTimer = 0;
                                magicMsgPosX = -100;
                                magicMsgType = 0;
                            }
                            ++userMP;
                            if (userMP > store[sfx.S_MaxMP].level)userMP = store[sfx.S_MaxMP].level;
                            setUserMagic();
                            checkShowMagicButton();
                        }
                        else if (anim.pl.getAnimIndex() == 4) {
                            playSfx(36,true);
                            ++userCashCollected;
                            addUserCash(1);
                        }
                        else if (anim.pl.getAnimIndex() == 2) {
                            playSfx(37,true);
                            ++userHealthCollected;
                            ++user.HP;
                            if (user.HP > store[sfx.S_MaxHP].level)user.HP = (byte)(store[sfx.S_MaxHP].level);
                            setUserHP();
                            checkHeartBeat();
                        }
                        else if (anim.pl.getAnimIndex() == 6) {
                            playSfx(36,true);
                            ++userCashCollected;
                            addUserCash(5);
                        }
                        else if (anim.pl.getAnimIndex() == 7) {
                            playSfx(37,true);
                            ++userHealthCollected;
                            (user.HP) += 5;
                            if (user.HP > store[sfx.S_MaxHP].level)
                                user.HP = (byte) (store[sfx.S_MaxHP].level);
                            setUserHP();
                            checkHeartBeat();
                        }
                        else if (anim.pl.getAnimIndex() == 5) {
                            playSfx(38,true);
                            ++userMagicCollected;
                            // The message resets only when MP is not yet full and the +5 reaches
                            // the max.
                            if (screenMps.size() > 0	&& userMP != store[sfx.S_MaxMP].level
                                    && userMP >= store[sfx.S_MaxMP].level - 5) {
                                magicMsgTimer = 0;
                                magicMsgPosX = -100;
                            }
                            userMP += 5;
                            if (userMP > store[sfx.S_MaxMP].level)userMP = store[sfx.S_MaxMP].level;
                            setUserMagic();
                            checkShowMagicButton();
                        }
                        this.removeItem(this.itemVec, i);
                        return;
                    }
                }
                else if (anim.state == -1 && !animInProgress) i = this.removeItem(this.itemVec, i);

                // An item more than 150 px past the left edge is dropped, except on level 3, where
                // it is reinserted.
                if (anim.pl.x + anim.pl.getWidth(anim.pl.transformation) < -150) {
                    if(curLevel == 3)i = removeItemReinsert(this.itemVec, i, anim);
                    else i = this.removeItem(this.itemVec, i);
                }
            }
            else if (anim.anim_link == 11267) {
                if (anim.state == 0) {
                    // The wait is drawn once per cycle. On difficulty 0 it is 3000 plus
                    // randInt(2000); on difficulty 1 it is 4000 plus randInt(3000). State -2 then
                    // lasts timerTwo + 1000.
                    anim.timerTwo = difficulty * 1000 + 3000 + randInt(difficulty * 1000 + 2000);
                    anim.state--;
                    if (anim.pl.x < width+ 60 && anim.pl.x > -40)
                        playSfx(97,true);
                }
                else if (anim.state == -1) {
                    if (!animInProgress)anim.pl.setAnimIndex(2);
                    anim.timer += msElapsed;
                    if (anim.timer > anim.timerTwo) {
                        anim.timer = 0;
                        anim.pl.setAnimIndex(3);
                        anim.state = -2;
                    }
                    // The user is hit only in state -1.
                    if (this.intersectsBothColBoxes(anim))userHit(-1, anim);
                }
                else if (anim.state == -2) {
                    anim.timer += msElapsed;
                    if (anim.timer > anim.timerTwo + 1000) {
                        if (anim.pl.x < width + 60 && anim.pl.x > -40)
                            playSfx(97,true);
                        anim.state = -1;
                        anim.timer = 0;
                        anim.pl.setAnimIndex(1);
                    }
                }
                if (anim.pl.x < -40)i = this.removeItem(this.itemVec, i);
            }
        }
    }

    void moveEnemy(AnimObj anim, int speed) {
        if (this.difficulty > 0) {
            // The speed's sign makes the object move away from the user. This only happens on
            // difficulty above 0.
            if (anim.pl.x > this.user.pl.x)anim.speed = speed;
            else anim.speed = -speed;
        }
    }

    void runMoveEnemy(AnimObj anim) {
        // Speed moves one step toward 0 on each call, so speed 5 covers 5+4+3+2+1 = 15 px in
        // total.
        if (anim.speed != 0) {
            anim.pl.x += anim.speed;
            if (anim.speed > 0)--anim.speed;
            else ++anim.speed;
        }
    }

    boolean checkQuickBounds(AnimObj anim) {
        // Both bounds are exclusive: the object must be within 82 px of the user horizontally.
        return anim.pl.x > this.user.pl.x - 82 && anim.pl.x < this.user.pl.x + 82;
    }
}
