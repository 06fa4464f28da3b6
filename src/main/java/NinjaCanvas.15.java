import jg.JgCanvas;

public class NinjaCanvas extends JgCanvas {
	int baseUserYPos;
	AnimObj bossArmL;
	AnimObj bossArmR;
	AnimObj bossEye1;
	AnimObj bossEye2;
	AnimObj bossEye3;
	AnimObj bossEye4;
	AnimObj bossToothL;
	AnimObj bossToothR;
	boolean frameSkip;
	Sfx sfx;
	AnimObj user;
	AnimList animVec;
	int curUserAnimID;
	byte difficulty;
	byte bossCollisions;
	AnimObj bossAnim;
	byte curLevel;
	short width;
	short height;

	/**
	 * Index 20 is the attack pose and 0 and 1 are the normal poses, which differ only in the arm
	 * animations. Severed limbs (state 1) keep their current animation.
	 */
	void setSpiderAnim(int animIdx) {
		bossAnim.pl.setAnimIndex(animIdx);
		if (animIdx == 20) {
			if (bossArmL.state != 1) {
				bossArmL.pl.setAnimIndex(14);
			}

			if (bossArmR.state != 1) {
				bossArmR.pl.setAnimIndex(15);
			}

			if (bossToothL.state != 1) {
				bossToothL.pl.setAnimIndex(12);
			}

			if (bossToothR.state != 1) {
				bossToothR.pl.setAnimIndex(13);
			}

			bossEye1.pl.setAnimIndex(16);
			bossEye2.pl.setAnimIndex(17);
			bossEye3.pl.setAnimIndex(18);
			bossEye4.pl.setAnimIndex(19);
		}
		else if (animIdx == 0 || animIdx == 1) {
			if (animIdx == 0) {
				if (bossArmL.state != 1) {
					bossArmL.pl.setAnimIndex(4);
				}

				if (bossArmR.state != 1) {
					bossArmR.pl.setAnimIndex(5);
				}
			}
			else {
				if (bossArmL.state != 1) {
					bossArmL.pl.setAnimIndex(3);
				}

				if (bossArmR.state != 1) {
					bossArmR.pl.setAnimIndex(2);
				}
			}

			if (bossToothL.state != 1) {
				bossToothL.pl.setAnimIndex(10);
			}

			if (bossToothR.state != 1) {
				bossToothR.pl.setAnimIndex(11);
			}

			// eyes already knocked out (anim 22) keep their animation
			if (bossEye1.pl.getAnimIndex() != 22) {
				bossEye1.pl.setAnimIndex(6);
			}

			if (bossEye2.pl.getAnimIndex() != 22) {
				bossEye2.pl.setAnimIndex(7);
			}

			if (bossEye3.pl.getAnimIndex() != 22) {
				bossEye3.pl.setAnimIndex(8);
			}

			if (bossEye4.pl.getAnimIndex() != 22) {
				bossEye4.pl.setAnimIndex(9);
			}
		}
	}

	int runSpiderBoss(AnimObj anim, int i, int msElapsed, boolean animInProgress) {
		int ypos;

		if (anim.pl.getAnimIndex() == 23) {
			// projectile: the state holds its direction
			if (anim.state == 0) {
				anim.pl.x -= 5;
				anim.pl.y -= 4;
			}
			else if (anim.state == -1) {
				anim.pl.y -= 6;
			}
			else if (anim.state == -2) {
				anim.pl.x += 5;
				anim.pl.y -= 4;
			}

			if (anim.state == -3) {
				anim.pl.x += 5;
				anim.pl.y -= 4;
			}
			else if (anim.state == -4) {
				anim.pl.x += 6;
			}
			else if (anim.state == -5) {
				anim.pl.x += 5;
				anim.pl.y += 4;
			}

			if (anim.state == -6) {
				anim.pl.x -= 5;
				anim.pl.y -= 4;
			}
			else if (anim.state == -7) {
				anim.pl.x -= 6;
			}
			else if (anim.state == -8) {
				anim.pl.x -= 5;
				anim.pl.y += 4;
			}

			if (intersectsBothColBoxes(anim, 0, 0) == true) {
				userHit(i, anim);
			}

			// On difficulty 0 a projectile also disappears when its animation ends.
			if (anim.pl.y < 0 || anim.pl.x < 0 || anim.pl.x > width || difficulty == 0 && animInProgress == false) {
				i = removeItem(animVec, i);
			}
		}
		else {
			if (anim.pl.getAnimIndex() == 22) {
				// A knocked-out eye snaps back to the boss and its default animation once its
				// animation has finished.
				if (animInProgress == false) {
					anim.pl.x = bossAnim.pl.x;
					anim.pl.y = bossAnim.pl.y;
					anim.pl.setAnimIndex(anim.defaultAnim);
				}
			}
			else {
				if (anim.defaultAnim == 24 && animInProgress == false) {
					i = removeItem(animVec, i);
				}
				else {
					if (bossAnim.equals(anim)) {
						if (bossAnim.state == -1) {
							if (bossAnim.pl.y > height + 3) {
								setSpiderLimbsY(-6);
							}
							else {
								bossAnim.state = -2;
							}
						}
						else if (bossAnim.state == -2) {
							// Direction cycles with enemyType: 0 becomes -1 (fires straight up),
							// -1 becomes -2 (fires up-right), and -2 resets to 0 (fires up-left)
							// and starts the attack pose.
							ypos = 260;
							bossAnim.state = -3;
							// The next descent stops a random 50 to 219 px below the screen
							// bottom.
							bossAnim.timerTwo = (short)(randInt(170) + 50);
							if (bossAnim.enemyType <= -2) {
								bossAnim.enemyType = 0;
								bossAnim.state = -4;
								setSpiderAnim(20);
								if (bossArmL.state != 1 && bossArmR.state != 1) {
									playSfx(78);
								}

								// With only the right arm severed, skip state -4 and go straight
								// to the mirrored pose (-5), swapping the left and right animation
								// indices.
								if (bossArmL.state != 1 && bossArmR.state == 1) {
									bossAnim.state = -5;
									bossArmL.pl.setAnimIndex(15);
									if (bossToothL.state != 1) {
										bossToothL.pl.setAnimIndex(13);
									}

									if (bossToothR.state != 1) {
										bossToothR.pl.setAnimIndex(12);
									}

									setSpiderTrans(2);
									bossEye1.pl.setAnimIndex(19);
									bossEye2.pl.setAnimIndex(18);
									bossEye3.pl.setAnimIndex(17);
									bossEye4.pl.setAnimIndex(16);
								}
							}
							else {
								bossAnim.enemyType--;
							}

							addRuntimeElement(bossAnim, bossAnim.pl.x, ypos, 23, bossAnim.enemyType);
							playSfx(79);
						}
						else if (bossAnim.state == -3) {
							if (bossAnim.pl.y < height + bossAnim.timerTwo) {
								setSpiderLimbsY(3);
							}
							else {
								bossAnim.state = -1;
							}
						}
						else if (bossAnim.state == -4 && animInProgress == false) {
							bossAnim.state = -5;
							if (bossArmL.state != 1) {
								playSfx(78);
								bossAnim.pl.setAnimIndex(20);
								setSpiderTrans(2);
								if (bossToothL.state != 1) {
									bossToothL.pl.setAnimIndex(13);
								}

								if (bossToothR.state != 1) {
									bossToothR.pl.setAnimIndex(12);
								}

								bossEye1.pl.setAnimIndex(19);
								bossEye2.pl.setAnimIndex(18);
								bossEye3.pl.setAnimIndex(17);
								bossEye4.pl.setAnimIndex(16);
							}
						}
						else if (bossAnim.state == -5 && animInProgress == false) {
							bossAnim.state = -3;
							setSpiderAnim(0);
							setSpiderTrans(0);
						}
						else if (bossAnim.state == -6) {
							if (bossAnim.pl.y - bossAnim.pl.getHeight(0) < height) {
								setSpiderLimbsY(5);
							}
							else {
								// Net x shift over the sweep is zero: -width/2 here, +width
								// entering -9, -width/2 leaving it.
								setSpiderLimbsX(width / 2 * -1);
								setSpiderLimbsY(bossAnim.pl.getHeight(0) / 2);
								setSpiderTrans(5);
								bossAnim.state = -7;
								bossAnim.timer = 1000;
							}
						}
						else if (bossAnim.state == -7) {
							// Rises 8 + difficulty px per frame. The first volley comes after 1000
							// ms and later ones every 2000 ms.
							setSpiderLimbsY(-8 - difficulty);
							bossAnim.timer -= msElapsed;
							if (bossAnim.timer < 0) {
								bossAnim.timer = 2000;
								addRuntimeElement(bossAnim, bossAnim.pl.x + 100, bossAnim.pl.y, 23, -3);
								addRuntimeElement(bossAnim, bossAnim.pl.x + 100, bossAnim.pl.y, 23, -4);
								addRuntimeElement(bossAnim, bossAnim.pl.x + 100, bossAnim.pl.y, 23, -5);
								playSfx(79);
							}

							if (bossAnim.pl.y + bossAnim.pl.getWidth(0) / 2 < 0) {
								bossAnim.state = -9;
								setSpiderLimbsX(width);
								setSpiderTrans(6);
								bossAnim.timer = 1000;
							}
						}
						else if (bossAnim.state == -9) {
							setSpiderLimbsY(8);
							bossAnim.timer -= msElapsed;
							if (bossAnim.timer < 0) {
								bossAnim.timer = 2000;
								addRuntimeElement(bossAnim, bossAnim.pl.x - 100, bossAnim.pl.y, 23, -6);
								addRuntimeElement(bossAnim, bossAnim.pl.x - 100, bossAnim.pl.y, 23, -7);
								addRuntimeElement(bossAnim, bossAnim.pl.x - 100, bossAnim.pl.y, 23, -8);
								playSfx(79);
							}

							if (bossAnim.pl.y - bossAnim.pl.getWidth(0) / 2 > height) {
								setSpiderAnim(0);
								bossAnim.state = -1;
								setSpiderLimbsX(-width / 2);
								setSpiderTrans(0);
							}
						}
						else {
							if (bossAnim.state == -62) {
								// boss was hit: shake, then resume the state saved in bossArmL.defaultAnim
								bossEye1.timer -= msElapsed;
								// Resume only when timerTwo is 1, after the -5 step that undid the
								// last +5, so the limbs end where they were before the hit. States
								// above -6 go back to descending (-3); the side-sweep states -6,
								// -7 and -9 are restored as saved.
								if (bossEye1.timer <= 0 && bossEye1.timerTwo == 1) {
									if (bossArmL.defaultAnim > -6) {
										bossAnim.state = -3;
									}
									else {
										bossAnim.state = (byte)bossArmL.defaultAnim;
									}

									setSpiderAnim(0);
								}
								else if (sfx.getPaintNow() == false || frameSkip == false) {
									if (bossEye1.timerTwo == 1) {
										bossEye1.timerTwo = 0;
										setSpiderLimbsY(5);
										setSpiderLimbsX(5);
									}
									else {
										bossEye1.timerTwo = 1;
										setSpiderLimbsY(-5);
										setSpiderLimbsX(-5);
									}
								}
							}
							else {
								if (bossAnim.state == -10) {
									if (bossAnim.pl.y > height + 8) {
										setSpiderLimbsY(-8);
									}
									else {
										playSfx(77);
										bossAnim.state = -11;
										bossAnim.pl.setAnimIndex(34);
										bossEye1.onScreen = false;
										bossEye2.onScreen = false;
										bossEye3.onScreen = false;
										bossEye4.onScreen = false;
									}
								}
								else if (bossAnim.state == -11 && animInProgress == false) {
									setState((byte)13);
								}
							}
						}

						// Eight parts are counted: four eyes when knocked out, plus two arms and
						// two teeth when they fall off screen. Only then can hits on the body
						// bring it to the defeat state -10.
						if (bossCollisions == 8 && bossAnim.state > -6) {
							if (intersectsUsersAttackMultiCollBoxes(anim) == true) {
								if (bossAnim.HP < 0) {
									bossAnim.state = -10;
								}
							}
						}
					}
					else {
						if (anim.state != 1 && bossAnim.state != -62) {
							if (intersectsUsersAttackMultiCollBoxes(anim) == true) {
								// Save the current state so the shake in -62 can return to it.
								bossArmL.defaultAnim = bossAnim.state;
								bossAnim.state = -62;
								playSfx(80);
								// Aim the return shot at the player's third of the screen; with
								// width 240, x < 100 fires up-left, x < 140 straight up, otherwise
								// up-right.
								if (user.pl.x < width / 3 + 20) {
									addRuntimeElement(bossAnim, bossAnim.pl.x, bossAnim.pl.y, 23, 0);
								}
								else if (user.pl.x < width * 2 / 3 - 20) {
									addRuntimeElement(bossAnim, bossAnim.pl.x, bossAnim.pl.y, 23, -1);
								}
								else {
									addRuntimeElement(bossAnim, bossAnim.pl.x, bossAnim.pl.y, 23, -2);
								}

								if (bossArmL.pl.transformation == 2) {
									setSpiderTrans(0);
								}

								bossEye1.timerTwo = 1;
								bossEye1.timer = 500;
								bossAnim.pl.setAnimIndex(27);
								bossArmL.pl.setAnimIndex(28);
								bossArmR.pl.setAnimIndex(29);
								if (bossToothL.pl.getAnimIndex() != 21) {
									bossToothL.pl.setAnimIndex(25);
								}

								if (bossToothR.pl.getAnimIndex() != 21) {
									bossToothR.pl.setAnimIndex(26);
								}

								if (bossEye1.pl.getAnimIndex() == 22) {
								}
								else {
									bossEye1.pl.setAnimIndex(30);
								}

								if (bossEye2.pl.getAnimIndex() == 22) {
								}
								else {
									bossEye2.pl.setAnimIndex(31);
								}

								if (bossEye3.pl.getAnimIndex() == 22) {
								}
								else {
									bossEye3.pl.setAnimIndex(32);
								}

								if (bossEye4.pl.getAnimIndex() == 22) {
								}
								else {
									bossEye4.pl.setAnimIndex(33);
								}

								// Parts cannot be severed while the boss is mirrored
								// (transformation 2).
								if (anim.HP <= 0 && bossAnim.pl.transformation != 2) {
									playSfx(129);
									playSfx(8);
									if (anim.equals(bossArmL) == true || anim.equals(bossArmR) == true) {
										anim.state = 1;
										int xoffset = -1;
										if (anim.equals(bossArmL) == true) {
											xoffset = 1;
										}

										// xoffset is 1 for the left arm and -1 for the right. The
										// second debris piece is mirrored; both are removed once
										// their animation ends.
										addRuntimeElement(bossAnim, bossAnim.pl.x - xoffset * 80, bossAnim.pl.y - 40, 24, 0);
										AnimObj temp = addRuntimeElement(bossAnim, bossAnim.pl.x - xoffset * 100, bossAnim.pl.y - 40, 24, 0);
										temp.pl.transformation = 2;
										anim.pl.y -= 20;
									}
									else if (anim.equals(bossToothL) == false && anim.equals(bossToothR) == false) {
										if (anim.equals(bossEye1) == true || anim.equals(bossEye2) == true || anim.equals(bossEye3) == true || anim.equals(bossEye4) == true) {
											anim.onScreen = true;
											bossCollisions++;
											anim.state = 1;
											int xoffset = 0;
											if (anim.equals(bossEye1) == true) {
												xoffset = 40;
											}
											else if (anim.equals(bossEye2) == true) {
												xoffset = 15;
											}
											else if (anim.equals(bossEye3) == true) {
												xoffset = -15;
											}
											else if (anim.equals(bossEye4) == true) {
												xoffset = -40;
											}

											anim.pl.setAnimIndex(22);
											// The knocked-out eye is shifted according to the boss
											// orientation (0, 6 or 5) so it lands in the same
											// place relative to the body.
											if (bossAnim.pl.transformation == 0) {
												anim.pl.y -= 45;
												anim.pl.x -= xoffset;
											}
											else if (bossAnim.pl.transformation == 6) {
												anim.pl.y += xoffset;
												anim.pl.x -= 45;
											}
											else if (bossAnim.pl.transformation == 5) {
												anim.pl.y -= xoffset;
												anim.pl.x += 45;
											}
										}
									}
									else {
										anim.state = 1;
										int xoffset = -1;
										if (anim.equals(bossToothL) == true) {
											xoffset = 1;
										}

										anim.pl.setAnimIndex(21);
										if (bossAnim.pl.transformation == 0) {
											anim.pl.y -= 100;
											anim.pl.x -= xoffset * 20;
										}
										else if (bossAnim.pl.transformation == 6) {
											anim.pl.y += xoffset * 20;
											anim.pl.x -= 100;
										}
										else if (bossAnim.pl.transformation == 5) {
											anim.pl.y -= xoffset * 20;
											anim.pl.x += 100;
										}
									}
								}
							}
						}
					}
				}
			}
		}

		// a severed part falls off the screen
		if (anim.state == 1) {
			if (bossEye1.equals(anim) != true && bossEye2.equals(anim) != true && bossEye3.equals(anim) != true && bossEye4.equals(anim) != true) {
				// defaultAnimDeath works as a fall speed: the part moves 0, 1, 1, 2, 2, 3… px per
				// frame and accelerates.
				anim.defaultAnimDeath++;
				anim.pl.y += anim.defaultAnimDeath / 2;
				if (anim.pl.y - anim.pl.getHeight(0) > height) {
					bossCollisions++;
					// Each lost part, short of the eighth, starts a side sweep and adds extra
					// enemies: one at difficulty 1, two from difficulty 2. randInt(width - 100) +
					// 50 keeps them 50 px from either edge.
					if (bossAnim.state > -6 && bossCollisions < 8) {
						bossAnim.state = -6;
						setSpiderAnim(1);
						AnimObj temp;
						if (difficulty > 0) {
							temp = new AnimObj(randInt(width - 100) + 50, height, 0, 1, 7177, 7172, 5, (byte)-128, this);
							animVec.add(temp);
						}

						if (difficulty > 1) {
							temp = new AnimObj(randInt(width - 100) + 50, height, 0, 1, 7177, 7172, 5, (byte)-128, this);
							animVec.add(temp);
						}
					}

					anim.pl.y = -20;
					anim.onScreen = false;
					i = removeItem(animVec, i);
				}
			}
		}

		if (anim.state != 1 && intersectsUserMultiCollBoxes(anim) == true) {
			userHit(-1);
		}

		return i;
	}

	int hairZombie(AnimObj enemy, int i, int msElapsed, boolean isUserinMiddleOfAttack_QuickAnimCheckOnly) {
		if (enemy.defaultAnim == 3) {
			if (enemy.pl.getAnimIndex() != 3) {
				enemy.pl.setAnimIndex(3);
			}

			if (isUserinMiddleOfAttack_QuickAnimCheckOnly == false) {
				i = removeItem(animVec, i);
			}
		}
		else if (enemy.state == 1) {
			enemy.timer -= msElapsed;
			if (curLevel != 6 && enemy.pl.y < checkAnimHitPlatform(enemy)) {
				// timerTwo is the fall speed; it grows by 1 per frame and is capped at 15.
				enemy.pl.y += enemy.timerTwo;
				if (enemy.timerTwo < 15) {
					enemy.timerTwo++;
				}
			}

			// The revive threshold rises with difficulty: -8000 ms at difficulty 0, -4000 ms at
			// difficulty 2. The revived enemy gets difficulty + 3 HP.
			if (enemy.timer < difficulty * 2000 - 8000) {
				enemy.timer = 0;
				playSfx(87);
				setStateAndAnim(enemy, 6, -2);
				enemy.HP = (byte)(difficulty + 3);
			}
		}
		else {
			if (enemy.state == 0) {
				if (curLevel != 6 && enemy.pl.y < checkAnimHitPlatform(enemy)) {
					enemy.pl.y += enemy.timerTwo;
					if (enemy.timerTwo < 15) {
						enemy.timerTwo++;
					}
				}
				else {
					enemy.state = -3;
					enemy.timerTwo = 0;
				}
			}
			else if (enemy.state == -3) {
				enemy.pl.x--;
				if (curLevel != 6 && enemy.pl.y < checkAnimHitPlatform(enemy)) {
					enemy.pl.x += 3;
					if (enemy.pl.y < checkAnimHitPlatform(enemy) && curLevel != 6) {
						enemy.state = 0;
					}
					else {
						enemy.pl.transformation = 2;
						enemy.state = -1;
					}
				}
			}
			else if (enemy.state == -1) {
				// Walking right; at an edge, step back 3 px and turn to walk left.
				enemy.pl.x++;
				if (curLevel != 6 && enemy.pl.y < checkAnimHitPlatform(enemy)) {
					enemy.state = -3;
					enemy.pl.transformation = 0;
					enemy.pl.x -= 3;
				}
			}
			else if (enemy.state == -2) {
				if (isUserinMiddleOfAttack_QuickAnimCheckOnly == false) {
					enemy.pl.setAnimIndex(2);
					if (enemy.pl.x > user.pl.x) {
						enemy.pl.transformation = 0;
						enemy.state = -3;
					}
					else {
						enemy.pl.transformation = 2;
						enemy.state = -1;
					}
				}
			}

			if (checkBulletCollision(enemy, (byte)75, 2) == true) {
				enemy.HP--;
				if ((enemy.HP) <= 0) {
					addRuntimeElement(enemy, enemy.pl.x, enemy.pl.y - 60, 3, 0);
					scoreAdd(5);
					setStateDeath(enemy);
				}
				else {
					moveEnemy(enemy, 4);
				}
			}

			if (enemy.speed == 0 && intersectsUsersAttackColBox(enemy) == true) {
				// Each melee hit costs 4 - difficulty HP: 4 at difficulty 0, 2 at difficulty 2.
				enemy.HP += difficulty - 4;
				if (enemy.HP <= 0) {
					addRuntimeElement(enemy, enemy.pl.x, enemy.pl.y - 50, 3, 0);
					scoreAdd(5);
					setStateDeath(enemy);
				}
				else {
					moveEnemy(enemy, 8);
				}
			}
			else if (enemy.state != -2 && intersectsUser(enemy) == true) {
				userHit(i);
			}

			runMoveEnemy(enemy);

			if ((curLevel == 4 || curLevel == 8) && enemy.pl.y > 280) {
				playSfx(96);
				addRuntimeEnemy(enemy.pl.x, enemy.pl.y, 1029, 1025, 2, enemy.pl.transformation, 0, (byte)-128);
				i = removeItem(animVec, i);
			}
			else if (enemy.pl.y > height + 80 || curLevel == 7 && enemy.pl.y < -20) {
				i = removeItem(animVec, i);
			}
		}

		return i;
	}

	void standardCollisionCheck(AnimObj enemy, int i) {
		if (checkBulletCollision(enemy, (byte)75, -128) == true) {
			enemy.HP--;
			// A bullet kills only when HP reaches exactly 0. A melee hit kills outright, and the
			// user is hurt only if no melee hit landed.
			if (enemy.HP == 0) {
				setStateDeath(enemy);
			}
		}

		if (intersectsUsersAttackColBox(enemy) == true) {
			setStateDeath(enemy);
		}
		else if (intersectsUser(enemy) == true) {
			userHit(i);
		}
	}

	int checkPlatforms(AnimObj enemy, int i) {
		// Falls 5 px per frame while above a platform and is dropped once below the user's base y.
		if (curLevel != 6 && enemy.pl.y < checkAnimHitPlatform(enemy)) {
			enemy.pl.y += 5;
			if (enemy.pl.y > baseUserYPos) {
				i = removeItem(animVec, i);
			}
		}

		return i;
	}

	int level6Cars(AnimObj anim, int i, int msElapsed, boolean isUserinMiddleOfAttack_QuickAnimCheckOnly) {
		if (anim.state == 0) {
			anim.sector = 1;
			int speed = 12;
			anim.pl.y += speed;
			// timer accumulates the x drift so the wrap below can return x to where the car
			// started.
			anim.timer += 13;
			anim.pl.x += 13;
			// off the bottom: restart at the top from where the car started
			if (anim.pl.y > height + 90) {
				anim.pl.x -= anim.timer;
				anim.timer = 0;
				anim.pl.y = 0;
				anim.pl.setAnimIndex(randInt(2));
				playSfx(104);
			}

			// the car runs over other enemies in its lane
			if (anim.pl.y > 210 && anim.pl.y < height) {
				for (int k = 0; k < animVec.size(); k++) {
					AnimObj enemy = animVec.get(k);
					// Anything with x in [car x, car x + 60) is killed, except objects whose
					// anim_link is 14337 and those already in state 1.
					if (enemy.anim_link != 14337 && enemy.state != 1 && enemy.pl.x >= anim.pl.x && enemy.pl.x < anim.pl.x + 60) {
						setStateDeath(enemy);
						scoreAdd(5);
					}
				}
			}

			// The user.state check makes the kill fire only once.
			if (anim.pl.y > height / 2 && intersectsUserMultiCollBoxes(anim) && user.state != 6) {
				playSfx(25);
				user.sector = 0;
				user.HP = 0;
				setUserHP();
				curUserAnimID = 8;
				user.state = 6;
			}
		}

		return i;
	}

	int FireBall(AnimObj anim, int i, int msElapsed, boolean isUserinMiddleOfAttack_QuickAnimCheckOnly) {
		if (anim.state == 0) {
			// Upward speed starts at 23 - speed and drops by 1 each frame. With speed 3 the ball
			// rises 20 + 19 + … + 1 = 210 px before falling.
			anim.timer = (short)(23 - anim.speed);
			anim.state = -1;
		}
		else if (anim.state == -1) {
			anim.pl.y -= anim.timer;
			anim.timer--;
			if (anim.pl.y > height + 50) {
				// Balls with startx below 500 fire once. Others wait about 2000 ms in state -2 and
				// relaunch from starty.
				if (anim.startx < 500) {
					i = removeItem(animVec, i);
					return i;
				}
				anim.state = -2;
			}

			if (intersectsUser(anim) == true) {
				userHit(i, anim);
			}
		}
		else if (anim.state == -2) {
			anim.timerTwo -= msElapsed;
			if (anim.timerTwo < -2000) {
				anim.timerTwo = 0;
				anim.state = -1;
				anim.timer = (short)(23 - anim.speed);
				anim.pl.y = (short)anim.starty;
			}
		}

		return i;
	}
}
