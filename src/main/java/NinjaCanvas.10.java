import jg.CellLayer;
import jg.JgCanvas;
import jg.input.PointerInputEventManager;
import jg.math.FastMath;
import jg.util.ArrayList;

public class NinjaCanvas extends JgCanvas
{
	static final byte KUNAI_ANIM = 10;

	static final byte KEY_LEFT_DIRECT = 2;
	static final byte KEY_RIGHT_DIRECT = 5;
	static final byte KEY_SELECT = 8;
	static final byte KEY_JUMP = 16;
	static final byte KEY_SLASH = 21;
	
	static final byte KEY_STAR = 27;
	static final byte KEY_LIFE = 29;
	static final byte KEY_MAGIC = 28;
	static final byte KEY_CASH = 7;

	// KEY PRESS POSITIONS

	short padTouchY;

	// ----------------------

	short swordXtouch;
	short swordYTop;
	short buttonTopY;
	short button2TopY;
	short button2WidthX;
	short magicXtouch;
	short magicYtouch;
	short jumpXtouch;
	short jumpYTop;

	// ---------------------- END KEY VALS
	
	HelperClass hc;
	

	boolean jumpPressed = false;
	byte jumpStep;
	int userJumpTimer = 0;
	boolean userJumpHeldDown;
	byte keyPadUpDown;
	byte keyPadLeftRight;
	
	boolean userStopLeft;
	boolean userStopRight;
	
	short userDeathHeight;
	boolean userDeathAnimDone;
	
	int curUserAnimID;
	
	byte ninjaID;
	byte padID;
	byte jumpID;
	
	int pressedX;
	int pressedY;
	int pressedYDraw;
	
	boolean fingerDragging;
	int Dragdx;
	int Dragdy;
	
	byte projectileType;

	AnimList animVec;
	AnimList animPlatformVec;
	AnimList animPlatformFrontVec;
	AnimList itemVec;

	ArrayList screenMps;
	
	byte magicSelIdx;
	boolean pauseForUserMP;

	boolean dragAttack = false;

	AnimObj user;
	int xMainLayer, yMainLayer;

	CellLayer mainLayer, layer2, layer1, layer4;
	TouchArea keyUp, keyDown;
	TouchArea keyUpDrag, keyDownDrag;

	TouchArea keyLeft, keyRight, keyCenter;

	byte padConnected;

	int xLayer1, xLayer2, vx, xLayer4, yLayer1, yLayer2, vy, yLayer4;

	short width, height;

	byte magicBoxSize;

	short ninjaStarCount;
	int curUserYPos;
	short lastUserYStand;
	int baseUserYPos;

	
	int userMP;
	int userCash;
	boolean standState;
	boolean userJumpDirUp;
	boolean userDoubleJump;
	boolean userDoubleJumpUsed;
	
	AnimObj[] objMap;
	
	short multiStarCount;
	
	int userJumpHeightCounter;

	short nStarX;
	short nStarY;
	int dragNinjaX;
	int dragNinjaY;
	
	AbstractLevel level;
	
	boolean onPlatforms = false;
	

	byte mapMoveXBy;
	
	boolean screenStopMode;
	
	boolean pauseGame;
	byte curLevel;
	
	StoreItems[] store;
	Sfx sfx;

	// -----------------------------------

	void runKeyMode1() {
		// Level 4 keeps scrolling by mapMoveXBy every frame, whether or not keys are pressed.
		if (curLevel == 4) {
			level.moveBG(-mapMoveXBy);
		}
		if (!jumpPressed && !keyIsTyped(KEY_JUMP)) {
			if (keyIsPressed((byte) 6)) {
				if (curUserAnimID != 8) {
					if (userJumpTimer <= 0
							&& (user.state != 4 || (standState == true))) {
						if (standState) {
							playSfx(23, true);
							standState = false;
						}
						curUserAnimID = 9;
						user.state = 0;
					}
				}
			} else {
				if (!standState) {
					standState = true;
					curUserAnimID = 1;
					user.state = 0;
				}
			}
		} else if ((userJumpTimer <= 0
				&& (user.state == 0 || (user.state == 4 && curUserYPos == user.pl.y)) && (curUserYPos < baseUserYPos || curLevel == 1 || curLevel == 6))
				|| (userDoubleJump && !userDoubleJumpUsed)) {
			// A timer of 0 means the jump starts from standing, so it records the standing y. A
			// nonzero timer means the player is already in the air, so this uses up the one double
			// jump.
			if (userJumpTimer == 0) {
				if (user.state != 2 && (user.state != 4 || (user.state == 4 && curUserYPos == user.pl.y))) {
					curUserAnimID = 4;
					lastUserYStand = user.pl.y;
				} else {
					curUserAnimID = 8;
					userDoubleJumpUsed = true;
				}
			} else {
				curUserAnimID = 8;
				userDoubleJumpUsed = true;
			}
			
			
			curUserYPos = user.pl.y;

			jumpStep = 5;
			userJumpHeightCounter = 0;
			userJumpTimer = 0;

			userJumpDirUp = true;

			user.state = 0;

			standState = true;
			playSfx(randInt(3) + 27);
		}
		if (keyIsPressed(KEY_LEFT_DIRECT)) {
			if (!userStopLeft
					&& ((user.state != 4) || (user.pl.y < curUserYPos))) {
				// The player sprite moves only when the screen is stopped or the map is at its
				// left edge, and never left of x 20. Otherwise the background scrolls.
				if (screenStopMode || (xMainLayer == 0)) {
					if (user.pl.x > 20) {
						user.pl.x -= user.speed;
					}
				}

				if (!screenStopMode) {
					if (xMainLayer > 0) {
						level.moveBG(user.speed);
					}
				}
			}
			user.pl.transformation = 2;
			if (user.state != 2 && curUserAnimID != 4 && curUserAnimID != 8
					&& user.state != 4) {
				if (standState == false) {
					curUserAnimID = 12;
				} else {
					curUserAnimID = 0;
				}
			}
		} else if (keyIsPressed(KEY_RIGHT_DIRECT)) {
			if (!userStopRight
					&& ((user.state != 4) || (user.pl.y < curUserYPos))) {
				// At the map start the player walks right until mid-screen. After that the
				// background scrolls, unless the screen is stopped.
				if ((screenStopMode && user.pl.x < width - 20)
						|| (xMainLayer == 0 && user.pl.x < width / 2)) {
					user.pl.x += user.speed;
				} else if (!screenStopMode) {
					this.level.moveBG(-user.speed);
				}
			}
			user.pl.transformation = 0;
			if (user.state != 2 && curUserAnimID != 4 && curUserAnimID != 8
					&& user.state != 4) {
				if (standState == false) {
					curUserAnimID = 12;
				} else {
					curUserAnimID = 0;
				}
			}
		} else {
			if (curUserAnimID < 62 && curUserAnimID != 4 && curUserAnimID != 8
					&& user.state != 4 && user.state != 2) {
				if (standState == false) {
					curUserAnimID = 9;
				} else if (user.pl.y >= curUserYPos) {
					curUserAnimID = user.defaultAnim;
				}
			}
		}
		// The stop flags last one frame and must be set again each frame to keep blocking
		// movement.
		if (userStopLeft) {
			userStopLeft = false;
		}
		if (userStopRight) {
			userStopRight = false;
		}

		if (keyIsTyped(KEY_SELECT)||keyIsTyped(KEY_SLASH)) {
			runSlash();
		}

	}

	void runKeyMode2() {
		if (!onPlatforms) {
			level.moveBG(2);
		}

		// In this mode the player moves 6 px per frame and stops once x passes 50 or width - 50,
		// or y passes 90 or 255.
		int speed = 6;

		if (keyIsPressed(KEY_LEFT_DIRECT)) {
			user.pl.transformation = 2;
			if (user.pl.x > 50)
				user.pl.x -= speed;
		} else if (keyIsPressed(KEY_RIGHT_DIRECT)) {
			user.pl.transformation = 0;
			if (user.pl.x < width - 50)
				user.pl.x += speed;
		}

		if (keyIsPressed((byte) 1) || keyPadUpDown == 1) {
			if (user.pl.y > 90)
				user.pl.y -= speed;
		} else if (keyIsPressed((byte) 6)) {
			if (user.pl.y < 255) {
				user.pl.y += speed;
			}
		}

		if (keyIsTyped(KEY_SELECT)||keyIsTyped(KEY_SLASH)) {
			curUserAnimID = 3;
			user.state = 4;
		}
	}

	boolean checkPauseArea() {
		return pointCollidesWithArea(0, 0, 40, 40);
	}

	void checkTouchPause() {
		int cnt = 0;
		while (PointerInputEventManager.popNextEvent()) {
			cnt++;
			// Handles at most 10 pointer events per call.
			if (cnt > 10) {
				break;
			}
			pressedX = PointerInputEventManager.eventGetX();
			pressedY = PointerInputEventManager.eventGetY();
			if (PointerInputEventManager.eventGetType() == 1) {
				if (checkPauseArea()) {
					pauseGame();
				}
			}
		}
	}


	void runKeyLogic(int msElapsed) {
		// Drop-off sequence: speed climbs by 2 up to 40, then the player falls faster each frame.
		// The game reinitialises once the player is more than three screen heights down.
		if (user.state == 6) {
			// the player drops off the screen
			if (user.speed < 40) {
				user.speed += 2;
			} else {
				curUserAnimID = 16;
				user.pl.y += user.timerTwo;
				user.timerTwo++;
				if (user.timerTwo == 5) {
					playSfx(8);
				}
				if (user.pl.y > height * 3) {
					user.state = 5;
					reInit(0);

				}
			}

			checkTouchPause();
			return;

		} else if (user.state == 5) {
			// The game reinitialises only once the death animation flag is set.
			if (userDeathAnimDone) {
				reInit(0);
			}
			checkTouchPause();
			return;
		}

		if (padConnected < 1) {

			int cnt = 0;
			while (PointerInputEventManager.popNextEvent()) {
				cnt++;
				if (cnt > 10) {
					break;
				}
				pressedX = PointerInputEventManager.eventGetX();
				pressedY = PointerInputEventManager.eventGetY();
				byte ID = PointerInputEventManager.eventGetPointerID();
				// press
				if (PointerInputEventManager.eventGetType() == 1) {
					resetDialCounter();

					if (checkPauseArea()) {
						pauseGame();
						return;
					}

					
					
					if (user.state != 5) {
						// Touches left of x 170 drive the pad; touches to the right are buttons,
						// magic selection and star throws.
						if (pressedX < 170) {

							if (!(levelModeIs1())
									&& pointCollidesWithTouch(keyUp)) {
								keyPadUpDown = 1;
								padID = ID;
							} else if (pointCollidesWithTouch(keyDown)) {
		
								keyPadUpDown = 2;
								padID = ID;
							} else {
								keyPadUpDown = 0;
							}

							if (levelModeIs1()) {

								if (pointCollidesWithTouch(keyDownDrag)) {

									keyPadLeftRight = 0;
								} else {
									// On the pad, x below 72 means left and anything else means
									// right.
									if (pressedX < (122 - 50)) {
										padID = ID;
										keyPadLeftRight = 3;
										pressedYDraw = pressedY + padTouchY;
									} else {
										padID = ID;
										pressedYDraw = pressedY + padTouchY;
										keyPadLeftRight = 4;
									}
								}
							} else {

								if (pointCollidesWithTouch(keyLeft)) {
									padID = ID;
									keyPadLeftRight = 3;
								} else {

									if (pointCollidesWithTouch(keyRight)) {
										padID = ID;
										keyPadLeftRight = 4;
									} else {
										if (pointCollidesWithTouch(keyCenter)) {
											padID = ID;

											if (pressedX < (122 - 50)) {
												keyPadLeftRight = 3;
											} else {
												keyPadLeftRight = 4;
											}
										} else {
											keyPadLeftRight = 0;
										}
									}
								}
							}

						} else {
							// jump, sword slash, magic or magic selection

							if (levelModeIs1()
									&& pointCollidesWithArea(jumpXtouch,
											jumpYTop, 85, 50)) {
								jumpID = ID;
								jumpPressed = true;
								userJumpHeldDown = true;

								dragAttack = true;

							} else if (user.state < 101
									&& pointCollidesWithArea(swordXtouch,
											swordYTop, 85, 50)) {
								runSlash();

							} else if (pointCollidesWithArea(magicXtouch,
									magicYtouch, 80, 60)
									&& !pauseForUserMP && user.state < 101) {
								runMagic();
							} else if (pressedY <= 40 && pressedX >= 239) {
								for (int j = 0; j < screenMps.size(); j++) {
									if (pointCollidesWithArea(
											magicBoxSize * j + 239,
											0, magicBoxSize,
											40)) {
										// Maps the touch to a slot. For example, magicBoxSize 40
										// and pressedX 300 give (300-239)/40 = 1.
										magicSelIdx = (byte) ((pressedX - 239) / (magicBoxSize));
										selectMagicId();

									}
								}
							}
							// END MAGIC CHANGE CODE
							// use ninja stars
							if (user.state < 101) {

								if (pressedX > 180) {

									ninjaID = ID;

									nStarX = (short) pressedX;
									nStarY = (short) pressedY;
									dragNinjaX = nStarX;
									dragNinjaY = nStarY;

									if (user.state < 101) {

										if (pressedX > 180) {
											if (((pressedY < (buttonTopY - 10) || (nStarY < (buttonTopY - 10))) && (pressedY > 30 || nStarY > 40))) {
												if (pressedX < button2WidthX
														|| nStarX < button2WidthX || pressedY < button2TopY) {
													hc.ninjaPressed = true;
												}
											}
										}
									}
								}

							}
							// END THROW STARS

						}

						if (pointCollidesWithArea(155, 0, 70, 40)) {
							// Toggles projectileType between 0 and 1.
							projectileType = (byte) ((projectileType + 1) % 2);

						}
					}
				// release
				} else if (PointerInputEventManager.eventGetType() == 3) {
					resetDialCounter();
					// Pointer IDs tie each release to the finger that started that action, so
					// lifting one finger clears only its own control.
					if (ninjaID == ID) {

						hc.ninjaPressed = false;
					}

					if (ninjaID == ID) {
						if (user.state < 101) {

							if (pressedX > 180) {
								if (((pressedY < (buttonTopY - 10) || (nStarY < (buttonTopY - 10))) && (pressedY > 30 || nStarY > 40))) {
									if (pressedX < button2WidthX
											|| nStarX < button2WidthX || pressedY < button2TopY) {

										// A release at the press point, or NinjaStarAngle at level
										// 1, throws straight along the facing: 0 rad for facing
										// right (transformation 0), pi for facing left.
										if ((pressedX == nStarX
												&& pressedY == nStarY)
												|| (store[sfx.S_NinjaStarAngle].level == 1)) {
											if (user.pl.transformation == 0) {
												shootBullet(KUNAI_ANIM, 0.0F);
											} else {
												shootBullet(KUNAI_ANIM,
														3.141593F);
											}
										} else {
											shootBullet(
													KUNAI_ANIM,
													getAngle(nStarX, nStarY,
															pressedX, pressedY));
										}
									}
								}
							}

						}

					}

					if (padID == ID) {
						keyPadUpDown = 0;
						keyPadLeftRight = 0;

					}
					if (jumpID == ID) {
						if (userJumpHeldDown && levelModeIs1()) {
							userJumpHeldDown = false;
						}
					}

					if (fingerDragging) {
						fingerDragging = false;
						Dragdy = 0;
						Dragdx = 0;
					}

				// drag
				} else if (PointerInputEventManager.eventGetType() == 2) {

					if (pressedX < 170) {

						if (levelModeIs1()) {

							if (pointCollidesWithTouch(keyUp)) {

								keyPadUpDown = 1;
								padID = ID;
							} else if (pointCollidesWithTouch(keyDown)) {

								keyPadUpDown = 2;
								padID = ID;
							} else {
								keyPadUpDown = 0;
							}

						} else {

							// Outside mode 1, dragging picks up or down by y bands instead of by
							// the touch areas.
							if (pressedY < (keyUp.y + keyUp.height)) {

								keyPadUpDown = 1;
								padID = ID;
							} else if (pressedY > keyDown.y) {

								keyPadUpDown = 2;
								padID = ID;
							} else {
								keyPadUpDown = 0;
							}
						}

						if (pointCollidesWithTouch(keyDownDrag)
								|| (!(levelModeIs1()) && pointCollidesWithTouch(keyUpDrag))) {

							keyPadLeftRight = 0;
						} else {
							if (pressedX < (122 - 50)) {
								padID = ID;
								keyPadLeftRight = 3;
								pressedYDraw = pressedY + padTouchY;
							} else {
								padID = ID;
								pressedYDraw = pressedY
										+ padTouchY;
								keyPadLeftRight = 4;
							}
						}
					} else {
						if (userJumpTimer == 0 && levelModeIs1()) {

							if (pointCollidesWithArea(jumpXtouch,
									jumpYTop, 85, 50)) {
								jumpID = ID;
								jumpPressed = true;
								userJumpHeldDown = true;

							}
						} else {
							if (dragAttack && user.state < 101) {
								if (pointCollidesWithArea(swordXtouch,
										swordYTop, 85, 50)) {
									runSlash();
									dragAttack = false;
								}
							}
						}
					}
					if (ninjaID == ID) {
						dragNinjaX = pressedX;
						dragNinjaY = pressedY;
					}
				}
			}
		} else {
			checkTouchPause();
			if (sfx.checkJoyState(-1)>0) {

				// joy state -1 is joy present
				keyPadUpDown = sfx.checkJoyState(0);
				keyPadLeftRight = sfx.checkJoyState(1);
				if (user.state < 101) {

					if (sfx.checkJoyState(2)==1) {
						runSlash();
					}
	
					if (!pauseForUserMP && sfx.checkJoyState(4)==1) {
						runMagic();
					}
	
					// Keeps magicSelIdx within 0 to screenMps.size() - 1.
					if ((magicSelIdx>0) && sfx.checkJoyState(5)==1) {
						if (screenMps.size() > 0) {
							magicSelIdx--;
							selectMagicId();
						}
					} else {
						if ((magicSelIdx < (screenMps.size() - 1)) && sfx.checkJoyState(6)==1) {
							magicSelIdx++;
							selectMagicId();
						}
					}
				}
				if (sfx.checkJoyState(3)==1) {
					
					jumpPressed = true;
					userJumpHeldDown = true;
				}

				float starAngle = sfx.checkStarAngle(); 

				// Only an angle below 100 throws; higher values throw nothing this frame.
				if (starAngle<100.0F) {
					if (store[sfx.S_NinjaStarAngle].level == 1) {
						if (user.pl.transformation == 0) {
							shootBullet(KUNAI_ANIM,
									0.0F);
						} else {
							shootBullet(KUNAI_ANIM,
									3.141593F);
						}
					} else {
						shootBullet(KUNAI_ANIM,
								starAngle);
					}
				}
			}
		}

		// Counter keys and movement are skipped when the state is 1 or 101 and above.
		if (user.state < 101) {
			if (user.state != 1) {
				if (keyIsPressed(KEY_STAR)) {
					multiStarCount += 20;
					ninjaStarCount += 20;
					checkLimit(1);
				}

				if (keyIsPressed(KEY_LIFE)) {
					user.HP += 5;
					setUserHP();
					checkLimit(2);
				}

				if (keyIsPressed(KEY_MAGIC)) {
					userMP += 5;
					checkLimit(3);
				}

				if (keyIsPressed(KEY_CASH)) {
					userCash += 50;
					checkLimit(4);
				}
				
				setUserMagic();
				setUserCash();
				setUserStars();
				setUserMultiStars();

				if (levelModeIs1())
					runKeyMode1();
				else
					runKeyMode2();
			}
		}

		runJumpLogic(msElapsed);
		runDebugPosition();
	}

	/**
	 * Get the angle of a touch from it's X and Y coordinates
	 * 
	 * @param xtouch
	 *            : the x touch position upon press
	 * @param ytouch
	 *            : the y touch position upon press
	 * @param xtouch2
	 *            : the x touch position upon drag / release
	 * @param ytouch2
	 *            : the y touch position upon drag / release
	 * @return : the angle in radians
	 */
	float getAngle(int xtouch, int ytouch, int xtouch2, int ytouch2) {
		// A zero x difference is changed to 1 so a straight vertical drag never gives atan2 a zero
		// x. For example, press (200,100) and release (200,160) give atan2(60, 1).
		int x2 = (xtouch2 - xtouch);
		int y2 = (ytouch2 - ytouch);

		if (x2 == 0) {
			x2 = 1;
		}
		return FastMath.atan2(y2, x2);

	}

	/**
	 * Moves the player by jumpStep each frame. jumpStep starts at 5: the rise runs 12 frames at 5
	 * and then 4, 3, 2, 1 (70 px). The fall runs 1, 2, 3, 4 and then 5 per frame until
	 * userJumpTimer is back to 0 (another 70 px), so the player lands at the starting height.
	 */
	void runJumpLogic(int msElapsed) {
		if (userJumpTimer > 0 || userJumpDirUp) {

			if (userJumpTimer < 16 && userJumpDirUp) {
				// While the jump is held, userJumpHeightCounter grows only for timer values 0 to
				// 3, so it reaches at most 4 per jump.
				if (userJumpHeldDown) {
					if (userJumpTimer < 4) {
						userJumpHeightCounter++;
					}
				}
				userJumpTimer++;
				if (userJumpTimer > 12) {
					jumpStep--;
				}
			} else {
				// No increase on the first falling frame, because userJumpDirUp is still true
				// there; that frame keeps the step of 1 left by the rise.
				if (jumpStep < 5 && !userJumpDirUp) {
					jumpStep++;
				}
				userJumpDirUp = false;
				userJumpTimer--;
			}
			if (userJumpDirUp) {
				user.pl.y -= jumpStep;
			} else {
				user.pl.y += jumpStep;
			}

		}

	}

	void runDebugPosition() {
		if (keyIsTyped((byte) 3)) {
			 reInit(-1);
		 }
	}

	void runBackGroundGraphics() {
			// A negative map x freezes the layers and zeroes vx, which ends horizontal spawning
			// for the frame.
			if (xMainLayer >= 0) {
				layer4.viewWindowSetPosition(xLayer4, 0);
				mainLayer.viewWindowSetPosition(xMainLayer, 0);
				layer2.viewWindowSetPosition(xLayer2, 0);
				layer1.viewWindowSetPosition(xLayer1, 0);
			} else {
				vx = 0;
			}
	}

	void runBackGroundGraphicsUpDown() {
			// Same as the horizontal version, using y; both yLayer4 and yMainLayer must be
			// non-negative.
			if (yLayer4 >= 0 && yMainLayer >= 0) {
				layer4.viewWindowSetPosition(0, yLayer4);
				mainLayer.viewWindowSetPosition(0, yMainLayer);
				layer2.viewWindowSetPosition(0, yLayer2);
				layer1.viewWindowSetPosition(0, yLayer1);
			} else {
				vy = 0;
			}
	}

	void runMode1Maps(int msElapsed) {
		runKeyLogic(msElapsed);

		// keep grounded at certain point
		if (userJumpTimer == 0) {
			curUserYPos = baseUserYPos;
		}

		runPlatforms(msElapsed);
		runBackGroundGraphics();

		if (vx < 0) {
			runBackground(0);
		} else if (vx > 0) {
			for (int i = 0; i < objMap.length; i++) {
				if (objMap[i] == null) {
					break;
				}
				// Uses an exact match, so an object appears only on the one scroll position that
				// hits it. For example, width 240 and object width 30 give (240+30+150)/3 = 140,
				// so startx must equal xMainLayer - 146.
				if ((objMap[i].startx == xMainLayer
						- 6
						- (width
								+ objMap[i].pl
										.getWidth(objMap[i].pl.transformation)
								+ 150)
						/ 3) && !objMap[i].show) {

					objMap[i].show = true;

					objMap[i].pl.x = -132;
					objMap[i].pl.x -= objMap[i].pl.getWidth(0);
					distributeObject(i);

				}
			}

		}

		// State 6 is excluded so the drop-off sequence is not cut short by the death check.
		if ((user.pl.y > userDeathHeight) && user.state != 6) {
			playSfx(25);

			user.state = 5;
			userDeathAnimDone = true;
		}

	}

	void runBackground(int xOffset) {

		// objMap is read up to the first null entry; anything after a null entry is never spawned.
		for (int i = 0; i < objMap.length; i++) {
			if (objMap[i] == null) {
				break;
			}
			if (!objMap[i].show) {
				// Accepts a startx up to 10 behind xMainLayer, so an object is still picked up
				// when a scroll step jumps past its exact position. Each unit passed places it 3
				// px further left, e.g. offset 4 places it 12 px further left.
				if (objMap[i].startx <= xMainLayer
						&& objMap[i].startx >= (xMainLayer - 10)) {
					int offset = xMainLayer - objMap[i].startx;
					// Objects with these anim_link values get no width added to xOffset; all
					// others start one sprite width further right.
					if (objMap[i].anim_link == 7169
							|| objMap[i].anim_link == 11264
							|| objMap[i].anim_link == 8193
							|| objMap[i].anim_link == 8192
							|| objMap[i].anim_link == 9218) {
					} else {
						xOffset += objMap[i].pl.getWidth(0);
					}

					// Setting show keeps the object from being positioned and added to a list
					// twice.
					objMap[i].show = true;
					objMap[i].pl
							.setX(width + 3 + xOffset
									- (offset * 3));

					distributeObject(i);

				}
			}
		}
	}

	/**
	 * Places a newly shown object in exactly one list. insert(0) puts it at the front, add puts it
	 * at the end.
	 */
	void distributeObject(int i) {

		if (objMap[i].anim_link != 4100 && objMap[i].anim_link != 9218
				&& objMap[i].anim_link != 8194 && objMap[i].anim_link != 11264
				&& objMap[i].anim_link != 4098 && objMap[i].anim_link != 13312
				&& objMap[i].anim_link != 8192) {
			if ((objMap[i].anim_link == 6147)
					&& (objMap[i].defaultAnim == 8)) {
				animPlatformFrontVec.insert(0, (objMap[i]));
			} else if (objMap[i].anim_link == 4099
					|| objMap[i].anim_link == 13313
					|| objMap[i].anim_link == 12291
					|| objMap[i].anim_link == 11266) {
				if (objMap[i].anim_link == 4099) {
					// For anim_link 4099, records the x position the object had when it appeared.
					objMap[i].defaultAnimDeath = objMap[i].pl.x;
				}

				animPlatformFrontVec.add(objMap[i]);
			} else if (objMap[i].anim_link == 2051
					|| objMap[i].anim_link == 11267) {

				itemVec.add(objMap[i]);
			} else {

				if (objMap[i].backgroundItem) {
					animVec.insert(0, objMap[i]);
				} else {

					animVec.add(objMap[i]);
				}
			}
		} else {
			if (objMap[i].anim_link == 8192) {
				animPlatformVec.insert(0, objMap[i]);
			} else {
				animPlatformVec.add(objMap[i]);
			}

		}

	}

	void runMode2Maps(int msElapsed) {
		runKeyLogic(msElapsed);

		if (userJumpTimer == 0) {
			// keep grounded
			curUserYPos = baseUserYPos;
		}
		runPlatforms(msElapsed);
		runBackGroundGraphicsUpDown();

		if (vy < 0) {
			for (int i = 0; i < objMap.length; i++) {
				if (objMap[i]==null) {
					break;
				}

				// moving up and down
				if ((objMap[i].starty == yMainLayer)
						&& !objMap[i].show) {

					objMap[i].show = true;
					objMap[i].pl.setY(height + 3
							+ objMap[i].pl.getHeight(0));
					
					// For anim_link 9218, records the y position at which the object entered.
					if (objMap[i].anim_link == 9218) {
						objMap[i].defaultAnimDeath = objMap[i].pl.y;
						animPlatformVec.add(objMap[i]);
					} else {
						if (objMap[i].backgroundItem) {
							animVec.insert(0, objMap[i]);
						} else {

							animVec.add(objMap[i]);
						}
					}
				}

			}
		}

		if ((user.pl.y > userDeathHeight) && user.state != 6) {
			user.state = 5;
			userDeathAnimDone = true;
		}

	}
}
