import jg.JgCanvas;

public class NinjaCanvas extends JgCanvas
{

	AbstractLevel level;
	AnimList animVec;
	AnimList animPlatformVec;

	AnimObj menuAnim2;
	AnimObj user, bossAnim;
	AnimObj shadowHand;
	AnimObj userMPShadow;

	BulletObject[] tempAnim;

	int vx, vy;
	short width, height;

	float XscreenOffset;
	byte difficulty;
	int xMainLayer;
	int baseUserYPos;

	byte curLevel;
	boolean user_xywh_FrColBool;
	boolean skelHitTut;

	byte gameState;

	/**
	 * Per-frame update of every object in animVec, picked by anim_link, which packs two bytes as
	 * (high << 8 | low). In most branches state 0 is active, negative states are sub-phases, and 1
	 * or more means dying until its animation ends. Every call to removeItem hands back the index
	 * the loop continues from, so the i++ that follows doesn't skip the next entry.
	 */
	void runAnimAnimation(int msElapsed) {

		user_xywh_FrColBool = false; // cleared at the start of each pass
		int i;
		for (i = 0; i < animVec.size(); i++) {
			AnimObj anim = animVec.get(i);
			// The scroll is applied before update and collision, so every test this frame uses the
			// scrolled position.
			anim.pl.x += vx;

			boolean animInProgress = anim.pl.update(msElapsed);

			checkMagicCollision(anim);

			if (anim.state == 2) {
				if (anim.anim_link != (8 << 8 | 4)) {
					anim.pl.y += 6;

					// The object is lost only when there is no shadow, the shadow timer is under
					// 500, or it is more than 90 below the shadow. With the shadow at y 100, it
					// must pass y 190.
					if (userMPShadow == null
							|| anim.pl.y - 80 > userMPShadow.pl.y + 10
							|| userMPShadow.timer < 500) // isn't caught by the
															// shadow.
					{
						// Both paths still score 10 and play the sound. With shadowClip set, the
						// object is dropped with no death animation.
						if (anim.shadowClip == false)
							setStateDeath(anim);
						else
							i = removeItem(animVec, i);

						scoreAdd(10);
						playSfx(52);
					}

				} else {
					if (animInProgress == false) {
						i = removeItem(animVec, i);
						shadowHand.state = (byte) 0;
					}
				}
			}
			else if (anim.anim_link == (24 << 8 | 5)) {
				anim.pl.y += vy;

				if (anim.defaultAnim == 6)
				{
					if (anim.state == 0) {
						// Timer toggles between 0 and 1, so the step below runs only every other
						// frame: 1 pixel per two frames.
						if (anim.timer == 0) {
							anim.timer = 1;

							if (anim.pl.y < baseUserYPos)
								anim.pl.y += 3;

							else if (user.pl.x < anim.pl.x) {

								anim.pl.x -= 1;
								anim.pl.transformation = (byte) 0;

							} else if (user.pl.x > anim.pl.x) {

								anim.pl.x += 1;
								anim.pl.transformation = (byte) 2;
							}
						} else
							anim.timer = 0;

						if (checkBulletCollision(anim, (byte) 74, (byte) 4)
								|| intersectsBothColBoxes(anim, (byte) 0,
										(byte) 1)) {
							setStateDeath(anim);
							scoreAdd(5);
						} else if (intersectsUser(anim))
							userHit(i);

						if (anim.pl.y > (int) height + 40)
							i = removeItem(animVec, i);
					} else if (anim.state >= 1) {
						if (baseUserYPos > anim.pl.y)
							anim.pl.y += 3;

						if (animInProgress == false)
							i = removeItem(animVec, i);
					}

				} else if (anim.defaultAnim == 8)
				{
					if (animInProgress == false)
						i = removeItem(animVec, i);

					else {
						int yPlatform = checkAnimHitPlatform(anim);

						if (anim.pl.y < yPlatform) {
							// Speed acts as vertical velocity: while positive the object rises,
							// and it falls once speed goes negative. At speed 4 it moves up 4 and
							// sideways 12. Speed stops dropping at -8, where horizontal motion is
							// zero.
							anim.pl.y -= anim.speed;

							if (anim.pl.transformation == (byte) 0)
								anim.pl.x += (anim.speed + 8);
							else
								anim.pl.x -= (anim.speed + 8);

							if (anim.speed > -8)
								anim.speed--;
						}
					}
				} else {
					boolean boundBoxHit = intersect2Anims(user, anim);

					if (anim.state == 0) {
						anim.timer += msElapsed;

						// The next sound plays after timerTwo plus 1000 ms. num 0 and 1 pick their
						// own sounds, and every other value picks 51.
						if (anim.timer > (anim.timerTwo + 1000)) {
							anim.timer = 0;
							anim.timerTwo = randInt(10000) + 5000;
							byte num = (byte) randInt(4);
							anim.pl.transformation = (byte) 2;

							if (num == 0)
								playSfx(47, true);

							else if (num == 1)
								playSfx(48, true);

							else
								playSfx(51, true);

						}
					}

					byte xoffset;
					// States 0, -1 and -2 take three hits in turn: a knockback at 0, another at
					// -1, then death at -2.
					if (anim.state <= 0) {
						if (anim.pl.transformation == (byte) 0) {
							anim.pl.x--;

							if (user.pl.x - 40 > anim.pl.x)
								anim.pl.transformation = (byte) 2;

						} else if (anim.pl.transformation == (byte) 2) {
							anim.pl.x++;

							if (user.pl.x + 40 < anim.pl.x)
								anim.pl.transformation = (byte) 0;
						}
						// enemyType 1 skips the platform checks.
						if (anim.enemyType != 1)
							i = checkPlatforms(anim, i);

						boolean bulletHit = checkBulletCollision(anim,
								(byte) 73, (byte) 2);

						if (boundBoxHit || bulletHit) {
							// A hit counts only while speed is 0, that is, not during a knockback.
							// && binds tighter than ||, so the state 0 test only guards the second
							// box check.
							if (anim.speed == 0
									&& (bulletHit
											|| intersectsBothColBoxes(anim,
													(byte) 0, (byte) 1) || (anim.state == (byte) 0)
									&& intersectsBothColBoxes(anim, (byte) 1,
											(byte) 1))) {

								if (anim.state == (byte) 0) {
									if (randInt(2) == 0)
										playSfx(49, true);

									else
										playSfx(50, true);

									if (anim.pl.transformation == (byte) 2)
										xoffset = 25;
									else
										xoffset = -25;

									// On difficulty 0, the first hit spawns nothing on levels 0
									// and 1.
									if (difficulty > 0 || curLevel > 1)
										addRuntimeElement(anim, anim.pl.x
												+ xoffset, anim.pl.y - 50,
												6, (byte) 0);

									anim.state = -1;
									anim.pl.setAnimIndex(1);
									moveEnemy(anim, 10);
								} else if (anim.state == -1) {
									addRuntimeElement(anim, anim.pl.x,
											anim.pl.y - 50, 8, (byte) 0);
									anim.pl.setAnimIndex(2);
									anim.state = -2;
									moveEnemy(anim, 10);
								} else if (anim.state == -2) {
									scoreAdd(5);
									setStateDeath(anim);
								}
							} else if (intersectsBothColBoxes(anim, (byte) 0,
									(byte) 0)
									|| (anim.state == (byte) 0)
									&& intersectsBothColBoxes(anim, (byte) 1,
											(byte) 0))
								userHit(i);
						}

						// On levels 4 and 8, falling below y 280 swaps this enemy for a runtime
						// enemy at the same spot. The cast applies only to 4, so the link is the
						// int 4 << 8 | 5.
						if ((curLevel == 4 || curLevel == 8)
								&& anim.pl.y > 280) {
							playSfx(96);

							addRuntimeEnemy(anim.pl.x, anim.pl.y,
									(short) 4 << 8 | 5, (short) 4 << 8 | 1,
									(byte) 2, anim.pl.transformation,
									(byte) 0, (byte) 0x80);

							i = removeItem(animVec, i);
							// Continue skips the shared off-screen check at the end, which would
							// otherwise test this removed object and remove a second entry at
							// index i.
							continue;
						} else
							runMoveEnemy(anim);
					} else if (anim.state >= 1) {
						if (animInProgress == false)
							i = removeItem((byte) 5, animVec, i);
					}
				}
			}

			else if (anim.anim_link == (24 << 8 | 2)) // hair zombie
			{
				anim.pl.y += vy;

				i = hairZombie(anim, i, msElapsed, animInProgress);
			}

			else if (anim.anim_link == (24 << 8 | 3))
			{
				if (anim.defaultAnim == 7)
				{
					if (anim.state == 0) {
						anim.pl.y += vy;

						if (anim.pl.transformation == 0)
							anim.pl.x -= 5;

						else
							anim.pl.x += 5;

						if (checkQuickBounds(anim)) {
							if (intersectsUsersAttackColBox(anim)) {
								playSfx(44);
								anim.state = -1;
							} else if (intersectsUser(anim)) {
								// The projectile is removed right after hitting the user.
								userHit(-1);
								i = removeItem(animVec, i);
							}
						}
					}

					else if (anim.state == -1) // moving when hit
					{
						byte xadd;

						if (anim.pl.transformation == (byte) 0)
							xadd = (byte) 7;
						else
							xadd = (byte) -7;

						anim.pl.x += xadd;
						anim.pl.y += 7;
					} else if (anim.state == 1) {
						if (animInProgress == false)
							i = removeItem((byte) 5, animVec, i);
					}

					// Bounds run from -120 on the left to 5 past the right and bottom edges.
					if (anim.pl.x < (0 - (int) 120)
							|| anim.pl.x > ((int) width + 5)
							|| anim.pl.y > ((int) height + 5)) {
						i = removeItem(animVec, i);
						continue;
					}

				} else if (anim.enemyType == 1) {
					anim.pl.y += vy;

					if (anim.state == 0) {
						if (user.pl.x < anim.pl.x)
							anim.pl.transformation = (byte) 0;

						else
							anim.pl.transformation = (byte) 2;

						// Fires only when x is right of -(difficulty * 40 + 40). That is -40 on
						// difficulty 0 and -120 on difficulty 2.
						if (animInProgress == false
								&& anim.pl.x > -(difficulty * 40 + 40)) {
							// Timer 0 allows the throw. Only difficulty 0 sets timer to 1 below,
							// so on that difficulty some wind-ups end without a throw.
							if (anim.pl.getAnimIndex() == 4
									&& anim.timer == 0) {
								anim.pl.setAnimIndex(2);

								AnimObj anim2 = addRuntimeElement(anim,
										anim.pl.x - 8, anim.pl.y - 50,
										7, anim.state);
								anim2.pl.transformation = anim.pl.transformation;

								if (anim.pl.x >= (0 - 120)
										&& anim.pl.x <= ((int) width + 5))
									playSfx(39);
							} else if (anim.pl.getAnimIndex() != anim.defaultAnim
									&& anim.pl.transformation != (byte) 2) {
								if (randInt(2) == 0)
									anim.defaultAnim = 1;
								else
									anim.defaultAnim = 0;

								anim.pl.setAnimIndex(anim.defaultAnim);
							} else {
								anim.pl.setAnimIndex(4);

								if (difficulty == 0) {
									int randonvar = randInt(6);

									if (randonvar < 3)
										anim.timer = 0;

									else
										anim.timer = 1;
								}
							}
						}

						if (checkBulletCollision(anim, (byte) 75, (byte) 2)) {
							anim.HP--;
							anim.pl.setAnimIndex(5);

							if (anim.HP == 0) {
								setStateDeath(anim);
								scoreAdd(30);
							}
						}

						if (intersectsUsersAttackColBox(anim)) {
							playSfx(44, true);
							anim.pl.setAnimIndex(3);

							if (skelHitTut && difficulty < 2
									&& curLevel <= 3) {
								// Cleared before the tutorial is shown, so it appears once.
								skelHitTut = false;
								setTutorial((byte) 13);
							}
						}

						// On level 5, dropping 150 past the bottom ends the skeleton through the
						// dying state.
						if (curLevel == 5 && anim.pl.y > height + 150)
							anim.state = (byte) 1;

						if (intersectsUser(anim))
							userHit(i);

					} else if (anim.state == (byte) 1) {
						if (animInProgress == false)
							i = removeItem((byte) 5, animVec, i);
					}
				}

				else // Normal Skeleton idle and attack.
				{
					if (anim.state < 1) {
						if (animInProgress == false)
							anim.pl.setAnimIndex(anim.defaultAnim);

						anim.timer -= msElapsed;

						if (anim.timer <= 0) {
							// Throws come every 2000 ms. Level 6 always uses the low throw, at y
							// offset 10.
							anim.timer = 2000;

							byte yOffset;

							if (randInt(2) != 0 && curLevel != 6) {
								yOffset = 50;
								anim.pl.setAnimIndex(13);
							} else {
								yOffset = 10;
								anim.pl.setAnimIndex(14);
							}

							AnimObj anim2 = addRuntimeElement(anim,
									anim.pl.x - 15, anim.pl.y - yOffset,
									7, (byte) 0);
							anim2.pl.transformation = anim.pl.transformation;

							if (anim.pl.x >= (0 - 75)
									&& anim.pl.x <= ((int) width + 5))
								playSfx(39);
						}

						i = checkPlatforms(anim, i);

						anim.timerTwo -= msElapsed;

						// randInt(6) below 2 gives state -1 for 100 or 200 ms. Below 5 gives state
						// 0 for 200 to 400 ms. Otherwise state -2 holds for 800 ms.
						if (anim.timerTwo <= 0) {
							int randonvar = randInt(6);

							if (randonvar < 2)
							{
								anim.timerTwo = (short) (randInt(2) * 100 + 100);
								anim.state = (byte) -1;
							} else if (randonvar < 5) {
								anim.state = (byte) 0;
								anim.timerTwo = (short) (randInt(3) * 100 + 200);
							} else
							{
								anim.state = (byte) -2;
								anim.timerTwo = 800;

								if (anim.pl.getAnimIndex() != 13
										&& anim.pl.getAnimIndex() != 14)
									anim.pl.setAnimIndex(12);
							}
						}

						// Moving opposite to the scroll cancels the vx added at the top of the
						// loop, so the skeleton holds its screen position while it walks or the
						// user is near. This only happens in game state 40.
						if (vx <= 0
								&& (anim.state == (byte) 0 || anim.pl.x - 30 < user.pl.x)
								&& anim.pl.x < width) {
							if (gameState == 40 /* gamePlaying */)
								anim.pl.x -= vx;

							if (anim.pl.getAnimIndex() != 13
									&& anim.pl.getAnimIndex() != 14
									&& anim.pl.getAnimIndex() != 11)
								anim.pl.setAnimIndex(11);
						} else if (animInProgress == false
								&& anim.pl.getAnimIndex() == 11)
							anim.pl.setAnimIndex(9);

						if (checkBulletCollision(anim, (byte) 75, (byte) 2)) {
							anim.HP--;
							anim.pl.setAnimIndex(19);

							if (anim.HP == 0) {
								scoreAdd(15);
								setStateDeath(anim);
							} else
								moveEnemy(anim, 5); // move back.

						} else if (anim.speed == 0
								&& intersectsUsersAttackColBox(anim)) {
							anim.pl.setAnimIndex(19);
							// Melee takes 3 - difficulty HP: 3 at difficulty 0, 1 at difficulty 2.
							// HP 5 on difficulty 1 leaves 3. This can jump past zero, so the test
							// is <= 0.
							anim.HP += difficulty - 3;

							if (anim.HP <= 0) {
								scoreAdd(20);
								setStateDeath(anim);
							} else
								moveEnemy(anim, 10); // move back.
						}

						runMoveEnemy(anim);

						if (intersectsUser(anim))
							userHit(i);

						if ((curLevel == 4 || curLevel == 8)
								&& anim.pl.y > 280) {
							playSfx(96);

							addRuntimeEnemy(anim.pl.x, anim.pl.y,
									(short) 4 << 8 | 5, (short) 4 << 8 | 1,
									(byte) 2, anim.pl.transformation,
									(byte) 0, (byte) 0x80);

							i = removeItem(animVec, i);
							continue;
						}
					}

					else if (anim.state >= 1) {
						if (animInProgress == false)
							i = removeItem((byte) 5, animVec, i);
					}
				}
			}

			else if (anim.anim_link == (4 << 8 | 1)) {
				if (animInProgress == false)
					i = removeItem(animVec, i);
			}

			else if (anim.anim_link == (88 << 8)) {
				anim.pl.y += vy;

				if (user.state < 101 && user.state == 4
						&& intersectsBothColBoxes(anim, (byte) 0, (byte) 1)) {
					setState((byte) 42); // User takes a power up.

					menuAnim2 = anim;
					// Start coordinates are saved so state 42 can begin from where the pickup was.
					menuAnim2.startx = menuAnim2.pl.x;
					menuAnim2.starty = menuAnim2.pl.y;

					// Leaves the whole pass once the power-up is taken. The remaining objects are
					// not updated this frame.
					return;
				} else if (curLevel == 7 && anim.pl.y < -80)
					i = removeItem(animVec, i);

			} else if (anim.anim_link == (44 << 8 | 4)) {
				i = peskyghoul(anim, i, msElapsed, animInProgress);
			}

			else if (anim.anim_link == (60 << 8))
			{
				if (anim.state == (byte) 0) {
					if (animInProgress == false)
						setStateAndAnim(anim, (byte) 1, (byte) -1);

				} else if (anim.state == -1) {
					byte bahamuntSpeed;

					// Speeds up to 2 once the boss has 5 HP or less. The object bounces between x
					// 0 and width.
					if (bossAnim.HP > 5)
						bahamuntSpeed = 1;
					else
						bahamuntSpeed = 2;

					if (anim.pl.transformation == (byte) 0) {
						anim.pl.x += bahamuntSpeed;

						if (anim.pl.x > width)
							anim.pl.transformation = (byte) 2;
					} else {
						anim.pl.x -= bahamuntSpeed;

						if (anim.pl.x < 0)
							anim.pl.transformation = (byte) 0;
					}
				}

				if (anim.state == 1)
				{
					if (animInProgress == false)
						i = removeItem(animVec, i);
				}

				else if ((anim.speed == 0 && intersectsBothColBoxes(anim,
						(byte) 0, (byte) 1))
						|| checkBulletCollision(anim, (byte) 75, (byte) 2)
						|| gameState == 26) {
					anim.HP += difficulty - 3;

					if (anim.HP <= 0) {
						playSfx(122);
						scoreAdd(5);
						setStateAndAnim(anim, (byte) 2, (byte) 1);
					} else
						moveEnemy(anim, 12); // move back.

				} else if (intersectsBothColBoxes(anim, (byte) 0, (byte) 0))
					userHit(i);

				runMoveEnemy(anim);
			}

			else if (anim.enemyType == (byte) 79) {
				i = FireBall(anim, i, msElapsed, animInProgress);
			}

			else if (anim.anim_link == (56 << 8)) {
				i = level6Barriers(anim, i, msElapsed, animInProgress);
			}

			else if (anim.anim_link == (56 << 8 | 1)) {
				i = level6Cars(anim, i, msElapsed, animInProgress);
			}

			else if (anim.anim_link == (56 << 8 | 3)
					|| anim.anim_link == (56 << 8 | 4)
					|| anim.anim_link == (56 << 8 | 5)) {
				i = level6zombie(anim, i, msElapsed, animInProgress);
			}

			else if (anim.anim_link == (44 << 8 | 5))
			{
				if (animInProgress == false)
					anim.pl.setAnimIndex(0);

				// This sound plays only on frame 2 and while on screen.
				if (anim.pl.getFrameIndex() == 2 && anim.pl.x < width
						&& anim.pl.x > 0)
					playSfx(98, true);

				if (intersectsBothColBoxes(anim)) {
					playSfx(44, true);
					userHit(i, anim);
				}

			}

			else if (anim.anim_link == (44 << 8 | 1)
					|| anim.anim_link == (72 << 8 | 1)) // handled by the level's boss logic
			{
				i = level.Boss(anim, i, msElapsed, animInProgress);
			}

			else if (anim.anim_link == (44 << 8))
			{
				if (animInProgress == true) {
					if (intersectsBothColBoxes(anim))
						userHit(i, anim);
				} else
					i = removeItem(animVec, i);
			}

			else if (anim.anim_link == (24 << 8 | 1))
			{
				if (anim.defaultAnim == 4)
				{
					if (anim.state == 0 && animInProgress == false) {
						anim.timer -= msElapsed;

						if (anim.timer < 0) {
							anim.timerTwo = 0;
							playSfx(85, true);
							anim.pl.setAnimIndex(4);
							anim.timer = (short) (randInt(2000) + 1500);
						}
					}

					else if (anim.state == 1) {
						anim.pl.y += 5;

						anim.timer -= msElapsed;

						if (anim.pl.y > (int) height + 20
								&& anim.timer < 0) {
							if (difficulty == 0) // Only reconsider on Medium and
													// Hard.
								i = removeItem(animVec, i);

							else {
								anim.state = 0;
								anim.pl.y = (short) anim.starty;
							}
						}
					}
				}

				else if (anim.defaultAnim == 2)
				{
					if (anim.state == 1) {
						if (animInProgress == false) {
							if (vx != 0)
								anim.pl.x = 0 - (int) 40;

							anim.timer -= msElapsed;

							// The respawn delay grows as difficulty falls: 17000 ms at difficulty
							// 0, 12000 at 1, 7000 at 2. It respawns with 3 + difficulty HP.
							if (anim.timer < (difficulty * 5000 - (int) 17000)) {
								anim.HP = (byte) (3 + difficulty);

								anim.pl.y = (short) anim.starty;
								anim.pl.setAnimIndex(2);
								anim.state = (byte) 0;
								anim.timer = 0;
								anim.pl.transformation = (byte) 0;
							}
						}
					}

					else {
						if (anim.state == 0) {
							anim.pl.x += 5;

							if (anim.pl.x > (int) width - 30) {
								// Past 940 on the main layer, on difficulty 0 or 1, the object
								// walks off and is removed instead of turning around.
								if (xMainLayer > (int) 940 && difficulty < 2) {
									anim.pl.x += 5;

									if (anim.pl.x > (int) width + 30)
										i = removeItem(animVec, i);

								} else {
									anim.pl.y = (short) anim.starty;
									anim.pl.setAnimIndex(1);
									anim.state = (byte) -1;
								}
							}
						} else if (anim.state == -1) {
							if (animInProgress == false) {
								if (anim.pl.transformation == (byte) 0) {
									anim.state = (byte) -2;
									anim.pl.transformation = (byte) 2;
								}

								else {
									anim.state = (byte) 0;
									anim.pl.transformation = (byte) 0;
								}

								anim.pl.setAnimIndex(2);
							}
						}

						else if (anim.state == -2) {
							anim.pl.x -= 5;

							if (anim.pl.x < 30) {
								if (xMainLayer > 940 && difficulty < 2) {
									anim.pl.x -= 5;
									if (anim.pl.x < (0 - (int) 30)) {
										i = removeItem(animVec, i);
										continue;
									}

								} else {
									anim.pl.y = (short) anim.starty;
									anim.pl.setAnimIndex(1);
									anim.state = (byte) -1;
								}
							}
						}

						if (anim.pl.getAnimIndex() == 3) {
							if (animInProgress == false)
								anim.pl.setAnimIndex(2);

						} else if (anim.pl.getAnimIndex() != 1
								&& anim.pl.x > user.pl.x - 60
								&& anim.pl.x < user.pl.x + 60) {
							anim.pl.setAnimIndex(3);

							playSfx(85, true);
						}
					}
				}

				// State 1 is dead, so it takes no more damage.
				if (anim.state != 1) {
					if (checkBulletCollision(anim, (byte) 75, (byte) 4)) {
						anim.HP--;

						if (anim.HP == 0) {
							scoreAdd(15);
							setStateDeath(anim);

							if (anim.defaultAnim == 4)
								anim.timer = 5000;
						}
					}

					if (intersectsUsersAttackColBox(anim)) {
						scoreAdd(15);
						setStateDeath(anim);

						if (anim.defaultAnim == 4)
							anim.timer = 5000;
					}

					else if (intersectsUser(anim))
						userHit(i);

				}

				if (anim.state == 3) {
					setStateDeath(anim);
				}
			}

			else if (anim.anim_link == (24 << 8 | 4)) {
				i = runSpiderBoss(anim, i, msElapsed, animInProgress);
			}

			else if (anim.anim_link == (28 << 8 | 4))
			{
				if (anim.state != 1) {
					if (intersectsBothColBoxes(anim))
						userHit(i);

					intersectsUsersAttackandBulletsCollBoxes(anim);
				}

				if (anim.state == 0) {
					if (animInProgress == false) {
						if (randInt(2) == 0)
							setStateAndAnim(anim, (byte) 3, (byte) -1);
						else
							setStateAndAnim(anim, (byte) 2, (byte) -2);
					}
				} else if (anim.state == -1) {
					if (curLevel == 2) // move to the user's position on
										// the screen.
						anim.pl.x = user.pl.x;

					setStateAndAnim(anim, (byte) 1, (byte) 0);
				} else if (anim.state == -2) {
					if (animInProgress == false) {
						anim.timer = 0;
						// Waits randInt(2000) + 200 ms in state -3 before coming back.
						anim.timerTwo = (short) (randInt(2000) + 200);
						setStateAndAnim(anim, (byte) 5, (byte) -3);
					}
				} else if (anim.state == -3) // Waiting out there.
				{
					anim.timer += msElapsed;

					if (anim.timer > anim.timerTwo)
						setStateAndAnim(anim, (byte) 4, (byte) -4);

				} else if (anim.state == -4) {
					if (animInProgress == false) {
						if (curLevel == 2) // move to the user's position
											// on the screen.
							anim.pl.x = user.pl.x;

						setStateAndAnim(anim, (byte) 1, (byte) 0);
					}
				}

				else if (anim.state == 1) {
					anim.pl.y += 5;

					if (anim.pl.y > (int) height) {
						i = removeItem(animVec, i);
						continue;
					}
				}
			}

			else if (anim.anim_link == (36 << 8))
			{
				if (anim.enemyType == (byte) 76) {
					if (anim.pl.getAnimIndex() == (byte) 1) {
						if (curLevel == 8) {
							if (anim.pl.x > (int) width - 50)
								anim.pl.x--;

						}

						else if (anim.pl.y > (int) height - 50)
							anim.pl.y--;

						anim.timer += msElapsed;

						if (anim.timer > 2000)
							anim.pl.setAnimIndex(2);

					} else if (anim.pl.getAnimIndex() == (byte) 2
							|| anim.pl.getAnimIndex() == (byte) 0) {
						if (curLevel == 8)
							anim.pl.x -= 8;
						else
							anim.pl.y -= 8;
					}

					if (anim.pl.y < 0) {
						i = removeItem(animVec, i);
						continue;
					}
				}

				else {
					if (anim.state == (byte) 0) {
						if (anim.pl.x > 460)
							anim.pl.x--;

						else {
							anim.state = -1;
							anim.timer = (short) (randInt(1000) + 500);
							anim.timerTwo = 16;
						}
					}

					else if (anim.state == -1) {
						anim.timer -= msElapsed;

						if (anim.timer < 0) {
							anim.pl.x -= 6;

							// timerTwo is the vertical step. It starts at 15 or 16 and drops by
							// one every second frame, with speed used as the parity flag, which
							// gives an arc. y changes only while staying between 60 and 40 above
							// the user.
							if (anim.pl.y + anim.timerTwo > 60
									&& anim.pl.y + anim.timerTwo < user.pl.y - 40)
								anim.pl.y += anim.timerTwo;

							else if (anim.pl.y < 60)
								anim.pl.y += 2;

							if (anim.speed == 0) {
								anim.timerTwo--;
								anim.speed = 1;
							} else
								anim.speed = (byte) 0;

							// The object bounces between x 20 and 460, reversing with a sound each
							// time.
							if (anim.pl.x < 20) {
								playSfx(74, true);

								anim.state = -2;
								anim.timer = (short) (randInt(1000) + 500);
								if (anim.pl.y > 140)
									anim.timerTwo = 15;
								else
									anim.timerTwo = 16;
							}
						}
					}

					else if (anim.state == -2) {
						anim.timer -= msElapsed;

						if (anim.timer < 0) {
							anim.pl.x += 8;

							if (anim.pl.y + anim.timerTwo > 60
									&& anim.pl.y + anim.timerTwo < user.pl.y - 40)
								anim.pl.y += anim.timerTwo;

							else if (anim.pl.y < 60)
								anim.pl.y += 2;

							if (anim.speed == 0) {
								anim.timerTwo--;
								anim.speed = 1;
							} else
								anim.speed = (byte) 0;

							if (anim.pl.x > 460) {
								playSfx(74, true);

								anim.state = -1;
								anim.timer = (short) (randInt(1000) + 500);
								anim.timerTwo = 15;
							}
						}
					}

					if (anim.state != 1) {
						if (checkBulletCollision(anim, (byte) 75, (byte) 4)
								|| intersectsUsersAttackColBox(anim)) {
							scoreAdd(10);
							setStateDeath(anim);
						} else if (anim.state != (byte) 1 && intersectsUser(anim))
							userHit(i);
					} else if (animInProgress == false)
						i = removeItem(animVec, i);
				}
			} else if (anim.anim_link == (40 << 8 | 1))
			{
				// Integer division: vy 7 on difficulty 1 gives 7 / 2 - 1 = 2. No drift while the
				// user is in state 5.
				if (user.state != (byte) 5)
					anim.pl.y += vy / 2 - difficulty;

				if (anim.defaultAnim == 0) {
					if (anim.state == 0 && anim.pl.y < height) {
						anim.state = -1;

						addRuntimeElement(anim, anim.pl.x, anim.pl.y,
								2, (byte) 0);
						playSfx(60);
					}

					if (anim.pl.y < 0) {
						i = removeItem(animVec, i);
						continue;
					}
				} else if (anim.defaultAnim == 2 || anim.defaultAnim == 1) {
					if (anim.state == 0) {
						anim.timerTwo = randInt(3000) + 1000;
						anim.state--;
					}

					else if (anim.state == -1) {
						if (animInProgress == false)
							anim.pl.setAnimIndex(1);

						anim.timer += msElapsed;

						if (anim.timer > anim.timerTwo) {
							anim.timer = 0;
							anim.pl.setAnimIndex(3);
							anim.state = -2;

						}
						if (anim.pl.y < 0) {
							i = removeItem(animVec, i);
							continue;
						}
					}

					else if (anim.state == -2) {
						anim.timer += msElapsed;

						if (anim.timer > anim.timerTwo + 3000) {
							anim.state = -1;
							anim.timer = 0;
							anim.pl.setAnimIndex(2);
						}
					}
				}

				if (intersectsUser(anim))
					userHit(-1, anim);

			} else if (anim.anim_link == (28 << 8 | 3))
			{
				if (anim.defaultAnim == 0) {
					if (anim.state < 1) {
						if (anim.state == 0 || anim.state == -1) {
							if (anim.state == 0) {
								anim.pl.y -= 2;

								if (anim.pl.y < 100)
									anim.state = -1;

							} else {
								anim.pl.y += 2;

								// enemyType -1 turns back at y 180 rather than at the bottom of
								// the screen.
								if (anim.enemyType == -1)
								{
									if (anim.pl.y > 180)
										anim.state = 0;

								} else if (anim.pl.y > height)
									anim.state = 0;

							}

							anim.timer += msElapsed;

							if (anim.timer >= anim.speed) {
								// Speed is reused as the fire interval in ms. Its base is 1001 at
								// difficulty 0 and 1 at difficulty 2, plus randInt(1500).
								anim.speed = 1001 - difficulty * 500
										+ randInt(1500);

								if (anim.pl.y > -10
										&& anim.pl.y < ((int) width + anim.pl
												.getHeight(0)))
									playSfx(82);

								addRuntimeElement(anim, anim.pl.x,
										anim.pl.y - 30, (byte) 2,
										anim.timerTwo);
								// timerTwo cycles 0, -1, -2, -3, then wraps to 0 at -4, and is
								// passed to each spawned element.
								anim.timerTwo--;

								if (anim.timerTwo <= -4)
									anim.timerTwo = 0;

								anim.timer = 0;

								if (anim.state == 0)
									setStateAndAnim(anim, (byte) 1, (byte) -2);

								else
									setStateAndAnim(anim, (byte) 1, (byte) -3);
							}
						} else if (anim.state == -2) // jumping, then back to state 0
						{
							// The jump sets x absolutely: 80 plus a table entry scaled by
							// XscreenOffset. Facing 2 reads the table backwards, so spiderJump
							// must have an entry for every frame.
							if (anim.pl.transformation == (byte) 0)
								anim.pl.x = (short) (int) (80.0F
										+ spiderJump[anim.pl.getFrameIndex()] * XscreenOffset);
							else
								anim.pl.x = (short) (int) (80.0F + spiderJump[spiderJump.length - 1
										- anim.pl.getFrameIndex()] * XscreenOffset);

							if (animInProgress == false) {
								setStateAndAnim(anim, anim.defaultAnim, (byte) 0);

								if (anim.pl.transformation == (byte) 2)
									anim.pl.transformation = (byte) 0;
								else
									anim.pl.transformation = (byte) 2;
							}
						} else if (anim.state == -3) // jumping, then back to state -1
						{
							if (anim.pl.transformation == (byte) 0)
								anim.pl.x = (short) (int) (80.0F
										+ spiderJump[anim.pl.getFrameIndex()] * XscreenOffset);
							else
								anim.pl.x = (short) (int) (80.0F + spiderJump[spiderJump.length - 1
										- anim.pl.getFrameIndex()] * XscreenOffset);

							if (animInProgress == false) {
								setStateAndAnim(anim, anim.defaultAnim, (byte) -1);

								if (anim.pl.transformation == (byte) 2)
									anim.pl.transformation = (byte) 0;
								else
									anim.pl.transformation = (byte) 2;
							}
						}

						if (checkBulletCollision(anim, (byte) 75, (byte) 3)) {
							anim.HP--;

							// Dies once HP reaches 3 - difficulty, so lower difficulty needs fewer
							// hits. HP 5 at difficulty 0 dies after 2 hits.
							if (anim.HP <= (3 - difficulty)) {
								scoreAdd(20);
								setStateDeath(anim);
							}
						}

						if (intersectsUsersAttackColBox(anim)) {
							scoreAdd(10);
							setStateDeath(anim);
						}

						else if (intersectsUser(anim))
							userHit(i);
					} else {
						if (animInProgress == false)
							i = removeItem(animVec, i);
					}
				} else if (anim.defaultAnim == 2) {
					if (anim.state == 0) {
						if (anim.pl.transformation == (byte) 2)
							anim.pl.x -= 2;
						else
							anim.pl.x += 2;

						anim.pl.y += 2;
					} else if (anim.state == -1) {
						if (anim.pl.transformation == (byte) 2)
							anim.pl.x -= 2;
						else
							anim.pl.x += 2;

						anim.pl.y -= 1;
					} else if (anim.state == -2) {
						if (anim.pl.transformation == (byte) 2)
							anim.pl.x -= 3;
						else
							anim.pl.x += 3;

						anim.pl.y -= 1;
					} else if (anim.state == -3) {
						if (anim.pl.transformation == (byte) 2)
							anim.pl.x -= 3;
						else
							anim.pl.x += 3;
					} else if (anim.state == -4) {
						if (anim.pl.transformation == (byte) 2)
							anim.pl.x -= 2;
						else
							anim.pl.x += 2;

						anim.pl.y -= 1;
					}

					if (intersectsUser(anim)) {
						userHit(-1);
						i = removeItem(animVec, i);
					}

					if (anim.pl.x < 0 || anim.pl.x > width
							|| anim.pl.y < 0 || anim.pl.y > height) {
						i = removeItem(animVec, i);
						continue;
					}
				}
			} else if (anim.anim_link == (72 << 8 | 3))
			{
				if (anim.defaultAnim == 0) {
					if (anim.state < 1) {
						if (anim.state == 0 || anim.state == -1) {
							if (anim.state == 0) {
								anim.pl.y -= 2;

								if (anim.pl.y < 100)
									anim.state = -1;

							} else {
								anim.pl.y += 2;

								if (anim.enemyType == -1)
								{
									if (anim.pl.y > 180)
										anim.state = 0;

								} else if (anim.pl.y > height)
									anim.state = 0;

							}

							anim.timer += msElapsed;

							if (anim.timer >= (1000 + randInt(1000))) {
								anim.timer = 0;

								if (anim.state == 0)
									setStateAndAnim(anim, (byte) 1, (byte) -2);

								else
									setStateAndAnim(anim, (byte) 1, (byte) -3);
							}

						} else if (anim.state == -2) // jumping, then back to state 0
						{
							if (anim.pl.transformation == (byte) 0)
								anim.pl.x = (short) (int) (80.0F
										+ spiderJump[anim.pl.getFrameIndex()] * XscreenOffset);
							else
								anim.pl.x = (short) (int) (80.0F + spiderJump[spiderJump.length - 1
										- anim.pl.getFrameIndex()] * XscreenOffset);

							if (animInProgress == false) {
								setStateAndAnim(anim, anim.defaultAnim, (byte) 0);

								if (anim.pl.transformation == (byte) 2)
									anim.pl.transformation = (byte) 0;
								else
									anim.pl.transformation = (byte) 2;
							}
						} else if (anim.state == -3) // jumping, then back to state -1
						{
							if (anim.pl.transformation == (byte) 0)
								anim.pl.x = (short) (int) (80.0F
										+ spiderJump[anim.pl.getFrameIndex()] * XscreenOffset);
							else
								anim.pl.x = (short) (int) (80.0F + spiderJump[spiderJump.length - 1
										- anim.pl.getFrameIndex()] * XscreenOffset);

							if (animInProgress == false) {
								setStateAndAnim(anim, anim.defaultAnim, (byte) -1);

								if (anim.pl.transformation == (byte) 2)
									anim.pl.transformation = (byte) 0;
								else
									anim.pl.transformation = (byte) 2;
							}
						}

						// While jumping, the object fires every 600 ms. Speed cycles 0, -1, -2, -3
						// as the spawn argument.
						if (anim.state <= -2 && animInProgress == true) {
							anim.timerTwo += msElapsed;

							if (anim.timerTwo > 600) {
								anim.timerTwo = 0;

								if (anim.pl.y > -10
										&& anim.pl.y < ((int) width + anim.pl
												.getHeight(0)))
									playSfx(82);

								addRuntimeElement(anim, anim.pl.x,
										anim.pl.y - 30, (byte) 2,
										anim.speed);
								anim.speed--;

								if (anim.speed <= -4)
									anim.speed = 0;
							}
						}

						if (checkBulletCollision(anim, (byte) 75, (byte) 3)) {
							anim.HP--;

							if (anim.HP <= (3 - difficulty)) {
								scoreAdd(20);
								setStateDeath(anim);
							}
						}

						if (intersectsUsersAttackColBox(anim)) {
							scoreAdd(10);
							setStateDeath(anim);
						}

						else if (intersectsUser(anim))
							userHit(i);
					} else {
						if (animInProgress == false)
							i = removeItem(animVec, i);
					}
				} else if (anim.defaultAnim == 2) {
					if (animInProgress == false)
						anim.pl.setAnimIndex(3);

					if (difficulty > 0) {
						if (anim.state == 0) {
							if (anim.pl.transformation == (byte) 2)
								anim.pl.x -= 1;
							else
								anim.pl.x += 1;
						} else if (anim.state == -1) {
							if (anim.pl.transformation == (byte) 2)
								anim.pl.x -= 1;
							else
								anim.pl.x += 1;
						} else if (anim.state == -2) {
							if (anim.pl.transformation == (byte) 2)
								anim.pl.x -= 1;
							else
								anim.pl.x += 1;
						} else if (anim.state == -3) {
							if (anim.pl.transformation == (byte) 2)
								anim.pl.x -= 1;
							else
								anim.pl.x += 1;
						} else if (anim.state == -4) {
							if (anim.pl.transformation == (byte) 2)
								anim.pl.x -= 1;
							else
								anim.pl.x += 1;
						}
					}

					anim.pl.y += 5;

					if (intersectsUser(anim)) {
						userHit(-1);
						i = removeItem(animVec, i);
					}

					if (anim.pl.x > width || anim.pl.y < 0
							|| anim.pl.y > height) {
						i = removeItem(animVec, i);
						continue;
					}
				}
			}

			else if (anim.anim_link == (40 << 8 | 2))
			{
				if (intersectsBothColBoxes(anim)) {
					userHit(-1, anim);
				}
			}

			else if (anim.anim_link == (4 << 8 | 3)) {
				if (anim.defaultAnim == 1) // Projectile.
				{
					anim.pl.y += 5;

					// State picks the horizontal drift per frame: -2, -1, 0, +1, +2 for states -1
					// to -5.
					if (anim.state == -1)
						anim.pl.x -= 2;

					else if (anim.state == -2)
						anim.pl.x -= 1;

					else if (anim.state == -3)
						;

					else if (anim.state == -4)
						anim.pl.x++;

					else if (anim.state == -5)
						anim.pl.x += 2;

					if (anim.pl.x < -300 || anim.pl.x > width + 300
							|| anim.pl.y > height) {
						i = removeItem(animVec, i);
						continue;
					}

					else if (checkQuickBounds(anim)) {
						if (intersectsUser(anim)) {
							userHit(-1, anim);

							addRuntimeElement(anim, anim.pl.x,
									anim.pl.y, (byte) 2, anim.state);
							i = removeItem(animVec, i);
						}
					}
				}

				else if (anim.defaultAnim == 2) {
					if (animInProgress == false)
						i = removeItem(animVec, i);
				}

				else if (anim.defaultAnim == 0 || anim.defaultAnim == 5)
				{
					if (anim.state != 1)
					{
						anim.timer -= msElapsed;

						if (anim.timer <= 0) {
							anim.timer = 3000;

							// Every 3000 ms timerTwo steps -1, -2, -3, -4, -5 and then back to -1.
							// Each spawn gets the current value.
							if (anim.timerTwo == (byte) -5)
								anim.timerTwo = -1;
							else
								anim.timerTwo--;
						}

						if (checkBulletCollision(anim, (byte) 73, (byte) 2)
								|| intersectsUsersAttackColBox(anim)
								|| (user.state == 102 && intersectsUserWithItem(anim))) {
							if (curLevel == 1)
								playSfx(61, true);
							else
								playSfx(7, true);

							// Two hits: index 0 moves to default 5, then index 5 moves to default
							// 6. Each scores 5.
							if (anim.pl.getAnimIndex() == (byte) 0) {
								scoreAdd(5);
								anim.pl.setAnimIndex(4);
								anim.defaultAnim = (byte) 5;

							} else if (anim.pl.getAnimIndex() == (byte) 5) {
								scoreAdd(5);
								anim.defaultAnim = (byte) 6;
								anim.pl.setAnimIndex(anim.defaultAnim);
							}
						}

						if (animInProgress == false && anim.pl.x > -20
								&& anim.pl.x < ((int) width + 20)) {
							playSfx(70, true);

							// Animation index 3 ends its cycle without spawning.
							if (anim.pl.getAnimIndex() != 3)
								addRuntimeElement(anim, anim.pl.x - 13,
										anim.pl.y, (byte) 1, anim.timerTwo);

							anim.pl.setAnimIndex(anim.defaultAnim);
						}
					}
				}
			}

			else if (anim.anim_link == (48 << 8))
			{
				if (anim.state == (byte) 0) {
					if (anim.pl.x > (int) width - 30)
						anim.pl.x++;

					else {
						if (anim.pl.x > 0)
							playSfx(71);
						anim.pl.setAnimIndex(2);

						anim.state = -50;
					}
				}

				else if (anim.state == -50)
				{
					// The object charges once it is 70 inside the right edge or within 80 of the
					// user.
					if (anim.pl.x < (int) width - 70
							|| anim.pl.x - user.pl.x < 80) {
						anim.state = -60;
						playSfx(72, true);

						anim.pl.transformation = (byte) 0;
						anim.pl.setAnimIndex(0);

					} else if (anim.pl.x > (int) width - 30)
					{
						anim.state = (byte) 0;
						anim.pl.setAnimIndex(1);
					}

				} else if (anim.state == -60)
				{
					if (anim.pl.transformation == (byte) 0) {
						if (anim.pl.x > -50)
							anim.pl.x -= 10;
						else {
							anim.pl.transformation = (byte) 2;
						}

					} else if (anim.pl.transformation == (byte) 2) {
						if (anim.pl.x < (int) width + 50)
							anim.pl.x += 10;
						else
							anim.pl.transformation = (byte) 0;

					}

					if (intersectsUsersAttackColBox(anim)) {
						scoreAdd(15);
						setStateDeath(anim);
					} else if (intersectsUser(anim))
					{
						if (user.state != 5)
							playSfx(72, true);

						userHit(i);
					}
				}

				else if (anim.state >= 1 && animInProgress == false) {
					anim.pl.transformation = (byte) 2;
					i = removeItem((byte) 5, animVec, i);
				}

				if (anim.state != 1) {
					if (checkBulletCollision(anim, (byte) 74, (byte) 6))
					{
						// A bullet hit always forces the charge state.
						if (anim.state != -60) {
							anim.state = -60;
							anim.pl.transformation = (byte) 0;
							anim.pl.setAnimIndex(0);
							playSfx(72, true);
						}

						anim.HP--;

						if (anim.HP <= 0) {
							scoreAdd(20);
							setStateDeath(anim);
						}
					}
				}
			}

			else if (anim.anim_link == (32 << 8 | 1))
			{
				if (anim.state == 0) {
					if (animInProgress == false && anim.onScreen) {
						if (user.pl.x + 40 < anim.pl.x)
							anim.onScreen = false;
					} else if (anim.onScreen == false && user.pl.x + 40 >= anim.pl.x) {
						anim.onScreen = true;
						anim.pl.setAnimIndex(anim.defaultAnim);
					}

					if (animInProgress) {
						if (intersectsUser(anim))
							userHit(-1, anim);
					}

					boolean bulletHit = checkBulletCollision(anim, (byte) 73,
							(byte) 3);
					if (bulletHit || intersectsUsersAttackColBox(anim)
							|| user.state == 102
							&& intersectsUserWithItem(anim)) {
						playSfx(53);
						anim.pl.setAnimIndex(1);
						anim.state = (byte) -1;

						scoreAdd(5);
					}
				} else if (anim.state == (byte) 1) {
					if (anim.pl.getAnimIndex() != 1) {
						anim.pl.setAnimIndex(1);
						playSfx(53);
					}
				}

				if (anim.pl.x - 7 < (0 - (int) 150)) {
					i = removeItem(animVec, i);
					continue;
				}
			}

			else if (anim.anim_link == (28 << 8 | 1)) {
				if (anim.state == 0 && anim.defaultAnim == 0)
				{
					int yposCarZom = 264;

					int theColor;
					theColor = randInt(3); // changing initial color.
					anim.pl.setAnimIndex(theColor);

					AnimObj newAnim = createElement(anim.pl.x + 72,
							222, (short) 28 << 8 | 6, (short) 28 << 8 | 1,
							(byte) 3, (byte) 0, (byte) 0, (byte) 0x80);

					newAnim.backgroundItem = true;

					if (theColor == 1)
					{
						newAnim.pl.x = (short) (anim.pl.x + 57);
						newAnim.pl.y = (short) 224;
					} else if (theColor == 2)
					{
						newAnim.pl.x = (short) (anim.pl.x + 78);
						newAnim.pl.y = (short) 217;
					}

					newAnim.onScreen = false;
					animVec.add(newAnim);

					if (anim.enemyType == -1)
					{
						newAnim = createElement(anim.pl.x + 107, yposCarZom,
								(short) 32 << 8 | 4, (short) 32 << 8 | 1,
								(byte) 0, (byte) 0, (byte) 0, (byte) 0x80);
						newAnim.backgroundItem = true;
						newAnim.onScreen = false;

						animVec.add(newAnim);
					}

					anim.state++;

					animPlatformVec.add(anim);
					i = removeItem(animVec, i);
				}

				else if (anim.defaultAnim == 3)
				{
					if (anim.state == 1) {
						if (anim.pl.getAnimIndex() != 9
								&& anim.pl.getAnimIndex() != 8
								&& animInProgress == false)
							anim.pl.setAnimIndex(9);
					}

					else {
						if (user.state < 101 && intersectsUser(anim))
						{
							if (animInProgress == false) {
								anim.onScreen = true;

								// The first contact plays animation 3, and later contacts play 7.
								if (anim.timer == 0) {
									anim.timer = 1;
									anim.pl.setAnimIndex(3);
								} else
									anim.pl.setAnimIndex(7);

								if (anim.pl.x > -10)
									playSfx(55, true);

							}
						}

						if (animInProgress && anim.onScreen == true) {
							if (intersectsBothColBoxes(anim, (byte) 0,
									(byte) 1)
									|| checkBulletCollision(anim, (byte) 73,
											(byte) 3)
									|| user.state == 102
									&& intersectsUserWithItem(anim)) {
								if (anim.pl.getAnimIndex() != 9) {
									anim.pl.setAnimIndex(9);

									scoreAdd(5);
									anim.state = (byte) 1;
									playSfx(7, true);
								}
							} else if (anim.state == 3)
							{
								anim.state = (byte) 1;
								anim.pl.setAnimIndex(8);

								addRuntimeEnemy(anim.pl.x + 22,
										anim.pl.y, ((short) 4 << 8) | 5,
										((short) 4 << 8) | 1, (byte) 3,
										(byte) 0, (byte) 0, (byte) 0x80);
							}

							else if (intersectsBothColBoxes(anim, (byte) 1, (byte) 0)) {
								userHit(-1, anim);
							}
						}
					}

					if (anim.pl.x + 22 < (0 - (int) 150)) {
						i = removeItem(animVec, i);
						continue;
					}
				}
			}

			// The width is added so an object is removed only once its right edge is past -150,
			// not its left edge. Links (72 << 8 | 1) are left to the boss logic.
			if (((anim.pl.x
					+ anim.pl
							.getWidth((byte) (anim.pl.transformation)) < (0 - (int) 150))
					|| anim.state == 3)
					&& (anim.anim_link != (72 << 8 | 1)))
					// off screen, or state 3: waiting to be removed.

			{
				// A negative index is never passed on to removeItem.
				if (i > -1)
					i = removeItem(animVec, i);
				else
					System.out.println("ERRROR PASSED -1 TO REMOVE ITEM");

			}

		}
	}

	/**
	 * Horizontal jump offsets, one per frame. Each is scaled by XscreenOffset and added to 80.
	 */
	short[] spiderJump;
}
