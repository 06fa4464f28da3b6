import jg.Frame;
import jg.JgCanvas;

public class NinjaCanvas extends JgCanvas {
    
    int[] MagicShadowAnimIds;
    Frame colFrame;
    AnimObj bossAnim;
    AnimObj flyFish;
    AnimObj shadowHand;
    AnimObj user;
    AnimObj userMPShadow;
    AnimList animVec;
    AnimList animPlatformFrontVec;
    AnimObj userMPDemonFist[];
    boolean invicible;
    boolean pauseForUserMP;
    boolean standState;
    boolean userJumpDirUp;
    boolean user_xywh_FrColBool;
    BulletList animBulletVec;
    byte magicHitCounter;
    byte curLevel;
    byte starVelocity;
    byte starVelAng1;
    byte starVelAng2;
    byte starVelDiag;
    byte difficulty;
    int vx;
    short userHitCounter;
    short userHitInvinsibleTime;
    int userMP;
    int userCash;
    short ninjaStarCount;
    short multiStarCount;
    short width;
    short height;
    int curUserAnimID;
    StoreItems store[];
    Sfx sfx;

    int[] user_xywh_FrCol;
    int[] userAttack_xywh_FrCol;
    int[] object_xywh;
    int[] object_xywhForCol;
    int[] checkMagic_xywh;
    int[] intersectItemArr;

    void checkLimit(int i) {
        // Each value is capped and its display refreshed only when it actually exceeded the cap.
        // Codes 3/5, 4/6 and 2/7 share a cap.
        if (i == 1) {
            if (ninjaStarCount > 999) {
                ninjaStarCount = 999;
                setUserStars();
            }
        } else if (i == 15) {
            if (multiStarCount > 999) {
                multiStarCount = 999;
                setUserMultiStars();
            }
        } else if (i == 3 || i == 5) {
            if (userMP > 99) {
                userMP = 99;
                setUserMagic();
            }
        } else if (i == 4 || i == 6) {
            if (userCash > 999) {
                userCash = 999;
                setUserCash();
            }
        } else if ((i == 2 || i == 7) && user.HP > 99) {
            user.HP = 99;
            setUserHP();
        }

    }

    boolean runSpikes(AnimObj s) {
        if (s.state == 0) {
            if (checkBulletCollision(s, (byte) 73, -128)) {
                s.timer++;
                s.timerTwo = 10;
            }
            if (s.timerTwo > 0) {
                s.timerTwo--;
                // The shake alternates +2 and -2 over ten frames, so the spike ends where it
                // started.
                if (s.timerTwo % 2 == 0) {
                    s.pl.x -= 2;
                } else {
                    s.pl.x += 2;
                }
            }
            // The spike drops when the user comes within 24 - 2*difficulty px of it, so higher
            // difficulties need a closer approach. It also drops on exactly difficulty+1 bullet
            // hits, which are counted only in state 0.
            if ((user.pl.x + 24) - (difficulty * 2) > s.pl.x || s.timer == difficulty + 1) {
                s.state = -1;
                playSfx(89);
            }
        } else if (s.state == -1) {
            s.pl.y += 9;
            for (int i = 0; i < animVec.size(); i++) {
                AnimObj a = animVec.get(i);
                if (a.anim_link != 13313 && a.anim_link != 18433 && a.state != 1) {
                    if (intersect2Anims(s, a)) {
                        setStateDeath(a);
                        scoreAdd(5);
                    }
                }
            }
            if (curLevel == 4 && flyFish != null && flyFish.state != 1
                    && flyFish.pl.y < height && intersect2Anims(s, flyFish)) {
                setStateDeath(flyFish);
                scoreAdd(5);
            }
            if (intersectsBothColBoxes(s)) {
                userHit(-1);
            }
            // Returning true tells the caller the spike has fallen below the screen.
            if (s.pl.y > height) {
                return true;
            }
            return false;

        }
        return false;
    }

    void setStarVelocity(byte velocity) {
        starVelocity = velocity;
        // These approximate sin 30°, cos 30° and sin 45°. Each is cut toward zero: a velocity of
        // 10 gives 5, 8 and 7.
        starVelAng1 = (byte) (starVelocity * .5);
        starVelAng2 = (byte) (starVelocity * .86);
        starVelDiag = (byte) (starVelocity * .7);
    }

void runBulletAnimation(int timeElapsed) {
        for (int i = 0; i < animBulletVec.size(); i++) {
            BulletObject a = animBulletVec.get(i);
            if (a.pl.getAnimIndex() == 10) {
                // Bullets with xpos > -1 keep their position in xpos/ypos and copy it to pl
                // truncated. The others move pl directly.
                if(a.xpos > -1) {
                    if (vx != 0) a.xpos += vx;
                    a.xpos += a.moveX;
                    a.ypos += a.moveY;
                    a.pl.x = (short) a.xpos;
                    a.pl.y = (short) a.ypos;
                } else {
                    a.pl.x += vx;
                    a.pl.x = (short) (a.pl.x + a.moveX);
                    a.pl.y = (short) (a.pl.y + a.moveY);
                }
                a.pl.update(timeElapsed);
            } else if (a.pl.getAnimIndex() == 28) {
                a.pl.x += vx;
                a.pl.x += 12;
                a.pl.update(timeElapsed);
            }
            // The edges are uneven: 10 px past the left, 100 px above the top, none on the right
            // or bottom.
            if (a.pl.y < -100 || a.pl.x > width || a.pl.x < -10 || a.pl.y > height) {
                // The loop continues from the index removeItem returns.
                i = removeItem(animBulletVec, i);
            }
        }
    }

    void userHit(int enType) {
        userHit(enType, null);
    }

    void userHit(int enType, AnimObj a) {
        // These states ignore every hit. State 105 is ignored only with animation 46; otherwise it
        // falls into the attacking branch below.
        if (user.state == 6 || user.state == 5 || user.state == 103
                || user.state == 101 || (user.state == 105 && curUserAnimID == 46)) {
        } else if (user.state == 102 || user.state == 104
                || user.state == 105 || invicible) {
            // With -2 the caller must pass a non-null a, which loses HP only on difficulty 0.
            if (enType == -2) {
                if (difficulty == 0) {
                    a.HP--;
                }
            } else {
                if (invicible && difficulty > 0 && user.state != 102) {
                } else if (enType > -1 && (a == null || a.anim_link == 12291
                        || a.anim_link == 11266)) {
                    if (user.state == 102) {
                        magicHitCounter++;
                        // In state 102, the number of kills per use is capped by the tornado kick
                        // item level.
                        if (magicHitCounter > store[sfx.S_TornadoKick].level) {
                            return;
                        }
                    }

                    scoreAdd(10);
                    AnimObj anim;
                    if (a != null && (a.anim_link == 12291 || a.anim_link == 11266)) {
                        anim = animPlatformFrontVec.get(enType);
                    } else {
                        anim = animVec.get(enType);
                    }
                    setStateDeath(anim);
                }
            }
            return;
        } else {
            user.HP--;
            checkHeartBeat();
            // HP 0 still survives a hit; death comes only when the count drops below zero. It is
            // then clamped back to 0 for display.
            if (user.HP == -1) {
                playSfx(randInt(3) + 24);
                pauseForUserMP = false;
                user.HP = 0;
                setUserHP();
                user.state = 5;
                userJumpDirUp = false;
                if (standState) {
                    curUserAnimID = 13;
                } else {
                    curUserAnimID = 16;
                }
            } else {
                playSfx(randInt(5) + 18);
                userHitCounter = userHitInvinsibleTime;
                if (!standState) {
                    curUserAnimID = 19;
                } else {
                    curUserAnimID = 11;
                }
                user.state = 1;
            }
            setUserHP();
        }
    }

    boolean checkBulletCollision(AnimObj s, byte magicType, int burnAnim) {
        for (int i = 0; i < animBulletVec.size(); i++) {
            BulletObject b = animBulletVec.get(i);
            if (b.pl.getAnimIndex() == 28) {
                if (pointIntersetcsBox(b.pl.x, b.pl.y, s)) {
                    playSfx(96);
                    // -128 means no burn animation. The burn path breaks out and the method
                    // returns false, so the hit shows only in s.state becoming 3.
                    if (burnAnim != -128) {
                        scoreAdd(5);
                        s.state = 3;
                        addRuntimeEnemy(s.pl.x, s.pl.y, 1029, 1025, burnAnim,
                                s.pl.transformation, 0, (byte) -128);
                        removeItem(animBulletVec, i);
                        break;
                    } else {
                        addRuntimeEnemy(s.pl.x, b.pl.y, 1029, 1025, 5,
                                b.pl.transformation, 0, (byte) -128);
                        removeItem(animBulletVec, i);
                        return true;
                    }
                }
            } else {
                if (pointIntersetcsBox(b.pl.x, b.pl.y, s)) {
                    byte t = magicType;
                    // Type 75 picks the effect from the target's HP: 74 when it has 1 HP left, 73
                    // otherwise.
                    if (magicType == 75) {
                        if (s.HP == 1) {
                            t = 74;
                        } else {
                            t = 73;
                        }
                    }
                    if (t == 73) {
                        addRuntimeElement(b.pl.x + 3, b.pl.y + 5, 0, (byte) 73);
                    } else if (t == 74) {
                        addRuntimeElement(b.pl.x + 3, b.pl.y + 5, 0, (byte) 74);
                    }
                    removeItem(animBulletVec, i);
                    return true;
                }
            }
        }
        return false;
    }

    boolean hitMagic(AnimObj s) {
        // Magic contact hurts only on difficulty 0 while invincible.
        return invicible && difficulty == 0 && intersect2Anims(user, s);
    }

    void checkMagicCollision(AnimObj a) {
        // Bosses, enemies with deadByMagic -1 and those in state 1 are never hit by magic.
        if (bossAnim == null || a.anim_link != bossAnim.anim_link) {
            if (a.deadByMagic != -1 && a.state != 1) {
                // The shadow catches enemies only after its timer passes 300, and only ones at or
                // above its y.
                if (userMPShadow != null && userMPShadow.state == 0
                        && userMPShadow.timer > 300) {
                    if (a.anim_link != 11266 && a.pl.y <= userMPShadow.pl.y) {
                        // For this object only the lower half of its type-0 box counts. Its width
                        // is set to 0 so the full box width is not subtracted from the reach
                        // below.
                        if (a.anim_link == 7172) {
                            a.pl.getCollisionBoxesByType(checkMagic_xywh, 0);
                            checkMagic_xywh[3] = checkMagic_xywh[3] / 2;
                            checkMagic_xywh[1] += checkMagic_xywh[3];
                            checkMagic_xywh[2] = 0;
                        } else {
                            Frame f = a.pl.getAbsoluteFrame();
                            checkMagic_xywh[0] = f.getOffsetX(a.pl.transformation);
                            checkMagic_xywh[1] = f.offsetY;
                            checkMagic_xywh[2] = f.width;
                            checkMagic_xywh[3] = f.height;
                        }
                        checkMagic_xywh[0] += a.pl.x;
                        checkMagic_xywh[1] += a.pl.y;


                        Frame tmp = userMPShadow.pl.getAbsoluteFrame();
                        object_xywh[0] = userMPShadow.pl.x + tmp.getOffsetX(userMPShadow.pl.transformation) - 5;
                        object_xywh[1] = userMPShadow.pl.y + tmp.offsetY;
                        // The shadow's reach grows by 30 px per shadow animation. For example, 3
                        // ids, a 40 px frame and a 20 px target give 4*30+40-20+10 = 150. A target
                        // wider than the reach makes this negative, and then nothing is caught.
                        object_xywh[2] = (MagicShadowAnimIds.length + 1) * 30 + tmp.width
                                - checkMagic_xywh[2] + 10;
                        if (object_xywh[2] < 0) {
                            return;
                        }
                        // The shadow box starts 24 px left of the frame (5 above, 19 here), and
                        // the target is tested only as a 2 px wide strip at its left edge. Setting
                        // a.state to 2 below makes this test skip the enemy on later frames.
                        boolean eneIntersects = a.state != 2 && intersects(object_xywh[0] - 19, object_xywh[1],
                                object_xywh[2], tmp.height,
                                checkMagic_xywh[0], checkMagic_xywh[1], 2, checkMagic_xywh[3]);
                        if (eneIntersects) {
                            // The hand is placed and added to animVec only while its state is 0.
                            // Setting it to 2 stops a second enemy in the same frame from adding
                            // it again. It goes 70 px left of the enemy, or 90 px right and
                            // mirrored if that would put it left of the shadow.
                            if (shadowHand.state == 0) {
                                short x = (short) (a.pl.x - 70);
                                if (x < userMPShadow.pl.x) {
                                    shadowHand.pl.transformation = 2;
                                    x = (short) (a.pl.x + 90);
                                } else {
                                    shadowHand.pl.transformation = 0;
                                }
                                shadowHand.pl.x = x;
                                shadowHand.pl.y = (short) (userMPShadow.pl.y + 20);
                                shadowHand.state = 2;
                                shadowHand.show = true;
                                animVec.add(shadowHand);
                            }
                            a.state = 2;
                        }
                    }
                } else if (user.state == 104) {
                    if (intersectsUsersAttackColBoxByType(a, 1)
                            || intersectsUsersAttackColBoxByType(a, 2)) {
                        setStateDeath(a);
                        scoreAdd(5);
                    }
                } else {
                    if (magicFistHit(a)) {
                        setStateDeath(a);
                        scoreAdd(5);
                    }
                }
            }
        }
    }

    boolean magicFistHit(AnimObj a) {
        if (userMPDemonFist != null) {
            for (int i = 0; i < userMPDemonFist.length; i++) {
                if (intersect2Anims(userMPDemonFist[i], a)) {
                    return true;
                }
            }
        }
        return false;
    }

    boolean pointIntersetcsBox(int x, int y, AnimObj a) {
        if (a.anim_link == 6149) {
            colFrame = a.pl.getAbsoluteFrame();
            for (byte i = 0; i < 2; i++) {
                colFrame.getCollisionBoxesByType(a.pl.transformation, object_xywhForCol, i);
                int x2 = a.pl.x + object_xywhForCol[0];
                int y2 = a.pl.y + object_xywhForCol[1];
                // The box is extended 5 px upward, and edges count as inside. Object 6149 is
                // tested against its type 0 and 1 boxes, all others against the whole frame.
                if (x >= x2 && x <= x2 + object_xywhForCol[2]
                        && y >= y2 - 5 && y <= y2 + object_xywhForCol[3]) {
                    return true;
                }
            }
        } else {
            colFrame = a.pl.getAbsoluteFrame();
            int x2 = a.pl.x + colFrame.getOffsetX(a.pl.transformation);
            int y2 = a.pl.y + colFrame.offsetY;
            if (x >= x2 && x <= x2 + colFrame.width
                    && y >= y2 - 5 && y <= y2 + colFrame.height) {
                return true;
            }
        }
        return false;
    }

    public boolean intersectsBothColBoxes(AnimObj a) {
        return intersectsBothColBoxes(a, 0, 0);
    }

    public boolean intersectsBothColBoxes(AnimObj a, int objColBox, int userColBox) {
        boolean collTest = false;
        // While the hit timer runs, only tests against the user's type-0 box are suppressed.
        if (userHitCounter > 0 && userColBox == 0) {
            collTest = false;
        } else if (a.sector != user.sector
                || a.pl.getCollisionBoxesByType(object_xywhForCol, objColBox) == 0) {
            collTest = false;
        } else {
            // The flag records that user_xywh_FrCol holds the type-0 box, so the other overloads
            // can reuse it without reloading.
            if (userColBox == 0) {
                user_xywh_FrColBool = true;
            } else {
                user_xywh_FrColBool = false;
            }
            if (user.pl.getCollisionBoxesByType(user_xywh_FrCol, userColBox) != 0) {
                int x1 = a.pl.x + object_xywhForCol[0];
                int y1 = a.pl.y + object_xywhForCol[1];
                int w1 = object_xywhForCol[2];
                int h1 = object_xywhForCol[3];
                int x2 = user.pl.x + user_xywh_FrCol[0];
                int y2 = user.pl.y + user_xywh_FrCol[1];
                collTest = intersects(x1, y1, w1, h1, x2, y2, user_xywh_FrCol[2], user_xywh_FrCol[3]);
            }
        }
        return collTest;
    }

    public boolean intersectsBothColBoxes(AnimObj a, int objColBox, AnimObj user) {
        boolean collTest = false;
        if (userHitCounter > 0) {
            collTest = false;
        } else if (a.sector != user.sector
                || a.pl.getCollisionBoxesByType(object_xywhForCol, objColBox) == 0) {
            collTest = false;
        } else {
            // The cached box is reused whenever the flag is set, whichever object filled it.
            if (!user_xywh_FrColBool) {
                user.pl.getCollisionBoxesByType(user_xywh_FrCol, 0);
                user_xywh_FrColBool = true;
            }
            int x1 = a.pl.x + object_xywhForCol[0];
            int y1 = a.pl.y + object_xywhForCol[1];
            int w1 = object_xywhForCol[2];
            int h1 = object_xywhForCol[3];
            int x2 = user.pl.x + user_xywh_FrCol[0];
            int y2 = user.pl.y + user_xywh_FrCol[1];
            collTest = intersects(x1, y1, w1, h1, x2, y2, user_xywh_FrCol[2], user_xywh_FrCol[3]);
        }
        return collTest;
    }

    public boolean intersectsUserMultiCollBoxes(AnimObj a) {
        if (userHitCounter > 0) {
            return false;
        }
        // 5 ints per box, so up to 8 boxes fit.
        int[] xywh = new int[40];
        int boxAmount = a.pl.getCollisionBoxes(xywh);
        if (boxAmount == 0) {
            return false;
        }
        if (!user_xywh_FrColBool) {
            user.pl.getCollisionBoxesByType(user_xywh_FrCol, 0);
            user_xywh_FrColBool = true;
        }

        // shrink the user's box to a thin strip for this object and force a reload next time
        if (a.anim_link == 14337) {
            // The strip covers user.pl.y-2 to user.pl.y.
            user_xywh_FrCol[1] = -2;
            user_xywh_FrCol[3] = 2;
            user_xywh_FrColBool = false;
        }


        for (int i = 0; i < boxAmount; i++) {
            int x1 = a.pl.x + xywh[i * 5];
            int y1 = a.pl.y + xywh[i * 5 + 1];
            int w1 = xywh[i * 5 + 2];
            int h1 = xywh[i * 5 + 3];
            int x2 = user.pl.x + user_xywh_FrCol[0];
            int y2 = user.pl.y + user_xywh_FrCol[1];
            if (intersects(x1, y1, w1, h1, x2, y2, user_xywh_FrCol[2], user_xywh_FrCol[3])) {
                return true;
            }
        }
        return false;
    }

    public boolean intersectsUsersAttackMultiCollBoxes(AnimObj a) {
        int[] xywh = new int[40];
        int boxAmount = a.pl.getCollisionBoxesByType(xywh, 0);
        if (boxAmount == 0) {
            return false;
        }
        boolean swordHit = false;
        if (user.pl.getCollisionBoxesByType(object_xywhForCol, 1) != 0) {
            swordHit = true;
        }
        // In state 102 with no sword box, the user's body box acts as the attack box.
        if (user.state == 102 && !swordHit) {
            user.pl.getCollisionBoxesByType(object_xywhForCol, 0);
        }

        for (int i = 0; i < boxAmount; i++) {
            if (swordHit || user.state == 102) {
                int x1 = a.pl.x + xywh[i * 5];
                int y1 = a.pl.y + xywh[i * 5 + 1];
                int w1 = xywh[i * 5 + 2];
                int h1 = xywh[i * 5 + 3];
                int x2 = user.pl.x + object_xywhForCol[0];
                int y2 = user.pl.y + object_xywhForCol[1];
                if (intersects(x1, y1, w1, h1, x2, y2, object_xywhForCol[2], object_xywhForCol[3])) {
                    // A sword or fist hit costs 3 HP and pushes a 12 px/frame away from the user
                    // if it is not already moving. At most one hit counts per call.
                    a.HP -= 3;
                    if (a.speed == 0 && user.state <= 101) {
                        if (a.pl.x > user.pl.x) {
                            a.speed = -12;
                        } else {
                            a.speed = 12;
                        }
                    }
                    return true;
                }
            }
            if (magicFistHit(a)) {
                a.HP -= 3;
                if (a.speed == 0 && user.state <= 101) {
                    if (a.pl.x > user.pl.x) {
                        a.speed = -12;
                    } else {
                        a.speed = 12;
                    }
                }
                return true;
            }

            for (int j = 0; j < animBulletVec.size(); j++) {
                BulletObject b = animBulletVec.get(j);
                int x1 = a.pl.x + xywh[i * 5];
                int y1 = a.pl.y + xywh[i * 5 + 1];
                int w1 = xywh[i * 5 + 2];
                int h1 = xywh[i * 5 + 3];
                int x2 = b.pl.x;
                int y2 = b.pl.y;
                // Bullets are treated as 5x5 boxes and cost 1 HP.
                if (intersects(x1, y1, w1, h1, x2, y2, 5, 5)) {
                    addRuntimeElement(b.pl.x + 5, b.pl.y, 0, (byte) 74);
                    removeItem(animBulletVec, j);
                    a.HP--;
                    return true;
                }
            }
        }
        return false;
    }

    public boolean intersectsUsersAttackandBulletsCollBoxes(AnimObj a) {
        int swordHit = user.pl.getCollisionBoxesByType(userAttack_xywh_FrCol, 1);
        if (swordHit == 0 && animBulletVec.size() == 0) {
            return false;
        }
        // Only the first box is read from this array.
        int[] xywh = new int[8];
        int boxAmount = a.pl.getCollisionBoxes(xywh);
        if (boxAmount == 0 && animBulletVec.size() == 0) {
            return false;
        }


        if (swordHit != 0) {
            int x1 = a.pl.x + xywh[0];
            int y1 = a.pl.y + xywh[1];
            int w1 = xywh[2];
            int h1 = xywh[3];
            int x2 = user.pl.x + userAttack_xywh_FrCol[0];
            int y2 = user.pl.y + userAttack_xywh_FrCol[1];
            if (intersects(x1, y1, w1, h1, x2, y2, userAttack_xywh_FrCol[2], userAttack_xywh_FrCol[3])) {
                a.HP -= 3;
                scoreAdd(10);
                setStateDeath(a);
                // The enemy is moved to its box origin so the death animation starts where the box
                // was.
                a.pl.x += xywh[0];
                a.pl.y += xywh[1];
                return true;
            }
        }

        for (int j = 0; j < animBulletVec.size(); j++) {
            BulletObject b = animBulletVec.get(j);
            int x1 = a.pl.x + xywh[0];
            int y1 = a.pl.y + xywh[1];
            int x2 = b.pl.x;
            int y2 = b.pl.y;
            if (intersects(x1, y1, xywh[2], xywh[3], x2, y2, 5, 5)) {
                if (b.pl.getAnimIndex() == 28) {
                    scoreAdd(5);
                    a.state = 3;
                    addRuntimeEnemy(b.pl.x + 5, b.pl.y, 1029, 1025, 4, a.pl.transformation, 0, (byte) -128);
                } else {
                    addRuntimeElement(b.pl.x + 5, b.pl.y, 0, (byte) 74);
                    a.HP--;
                    // The threshold drops with difficulty: difficulty 0 kills at HP 1, difficulty
                    // 1 at 0.
                    if (a.HP <= 1 - difficulty) {
                        scoreAdd(20);
                        a.pl.x += xywh[0];
                        a.pl.y += xywh[1];
                        setStateDeath(a);
                    }
                }
                removeItem(animBulletVec, j);
                return true;
            }
        }
        return false;
    }

    public short intersectItemOnPlatform(AnimObj anim, AnimObj a, int collTypeAmount) {
        // Returns -128 for no hit, so a box whose top is at y -128 cannot be told apart from a
        // miss.
        if (a.enemyType == 16 && a.timer < 1) {
            return -128;
        }

        for (int i = 0; i < collTypeAmount; i++) {
            if (a.pl.getCollisionBoxesByType(intersectItemArr, i) != 0) {
                int x1 = a.pl.x + intersectItemArr[0];
                int y1 = a.pl.y + intersectItemArr[1];
                int x2 = x1 + intersectItemArr[2];
                int y2 = y1 + intersectItemArr[3];
                // Only anim's origin point is tested, edges included. The box top y is returned
                // for landing.
                if (anim.pl.x >= x1 && anim.pl.x <= x2
                        && anim.pl.y >= y1 && anim.pl.y <= y2) {
                    return (short) y1;
                }
            }
        }
        return -128;
    }

}
