import javax.microedition.lcdui.Image;
import jg.Gob;
import jg.JgCanvas;
import jg.MediaManager;
import jg.Resources;
import jg.platform.iphone.video.Player;
import jg.util.ArrayList;
import jg.util.text.WrappedText;

public class NinjaCanvas extends JgCanvas {

	boolean pauseGame;
	WrappedText textwrap;

	Player introVideo; // LOADS PLATFORM SPECIFIC VIDEO PLAYERS

	Generic gen;
	HelperClass hc;
	int fps;
	int totalCredit;
	String scrollHighScores;
	// --------------------------------------------
	// --------------- GAME DIFFICULTY ------------
	// --------------------------------------------
	private MediaManager mediaManager;
	byte difficulty;
	boolean unlockedEndingHard;
	// --------------------------------------------
	// --------------------------------------------

	int textIndex;

	float osVersion;
	Image MenuImg;
	Image MenuImg2;
	Image buttonL;

	AnimObj introHair, introSkel, introZombie, introWolf; // INTRO CUT-SCENE
	AnimObj ember;
	AnimObj dialogAnim;

	boolean isNewGame;

	Gob[] fontDadEndo;
	Gob[] storyFont;
	Gob[] storyFont1;
	WrappedText[] wrapArr;
	TouchArea[] touchArr;

	short userCheckPoint = 0;
	AnimObj menuAnim;

	// controller pad support
	byte controlPadState = 0; // 0=no controller support
	// 1=connected
	// 2=using controller
	byte padConnected;
	AnimObj menuItems;
	short menuIndex;
	short menuIndex2;
	short menuCounter;
	short menuSelIndex;
	short dialogCounter;
	int menuIntMisc;
	float menuMisc;
	float menuMisc2;
	short menuMisc3;
	AnimList helpVec;

	ArrayList screenMps;
	byte magicSelIdx;
	byte userMPSelected; // Magic Purchased
	boolean frameSkip = false;

	byte[] loadedLevels;
	byte selSaveSlotIdx;
	byte gameState;
	byte curLevel;
	short width;
	short height;

	// ACHIEVEMENTS
	int pointerDragdy, pointerDragdy_add, pressedY;
	int padBottomY;
	Sfx sfx;
	boolean showVideos;
	String[] unLockItemsStr;
	boolean[] unLockItems;
	int[] unLockItemsLink;

	void runMenu(int msElapsed) {
		byte key;
		if (gameState == -3) {
			// The load menu reads input through the drag handler so the achievements list can
			// scroll.
			key = hc.runScreenDrag(false);
		} else {
			key = isScreenTouched();
		}

		if (gameState == -1) {
			hc.checkCreditsAwarded();
			// With no video playing, this runs every frame. Stop, close and music start happen
			// only on the first pass after playback ends.
			if (introVideo == null || !introVideo.isPlaying()) {
				setTiming();
				if (introVideo != null) {
					introVideo.stop();
					introVideo.close();
					playGameMusic();
				}
				introVideo = null; // trash collected
			}

			// Counts down from 2000 and restarts once it drops below 0.
			menuCounter -= msElapsed;
			if (menuCounter < 0) {
				menuCounter = 2000;
			}

			if (key == 8) {
				setState((byte) 0);
			}

			if (menuAnim != null) {
				menuAnim.pl.update(msElapsed);
			}
		} else if (gameState == -9) { // INTRO CUT-SCENE
			// The characters animate at half speed; ember and dialog run at full speed.
			introHair.pl.update(msElapsed / 2);
			introSkel.pl.update(msElapsed / 2);
			introWolf.pl.update(msElapsed / 2);
			introZombie.pl.update(msElapsed / 2);
			ember.pl.update(msElapsed);

			// update returns false once the current animation has finished.
			boolean animInProgress = dialogAnim.pl.update(msElapsed);
			if (!animInProgress) { // CHECK IF ANIMATIONS ARE DONE.

				if (dialogAnim.pl.getAnimIndex() < 7)
					dialogAnim.pl.setAnimIndex(2);
				else if (dialogAnim.pl.getAnimIndex() == 6)
					dialogAnim.pl.setAnimIndex(6);
			}

			if (key == 8) {

				// The first tap leaves the sound-only opening. menuCounter starts at 0 with
				// voices, otherwise at 390.
				if (menuSelIndex == 0) {
					if (sfx.hasVoices) {
						menuCounter = 0;
					} else {
						menuCounter = 390;
					}
					hc.fontSetBitmapFont(null, storyFont1);
					menuSelIndex++;
					MenuImg = Resources.getImage(1061);
					dialogAnim.pl.setAnimIndex(2); // Default_IDLE Anim
					int xOffset = width - 20;
					textwrap.wrapText(hc.sceneText[0], xOffset);

				} else if (dialogAnim.state == 0) // DRAG DONE
				{

					// After step 9 shows the last scene text, the next tap ends the intro and
					// starts level 1.
					if (menuSelIndex > 8) {

						eventMore("Level1Intro", "Reached End");

						curLevel = 1;
						menuSelIndex = 40;
						setState((byte) 6);

						return;
					}
					menuSelIndex++;
					hc.fontSetBitmapFont(null, storyFont1);
					// Even steps idle on anim 2, and from step 4 on they hand over through state
					// 3. Odd steps switch to fontDadEndo and drag state 1 with anim 6.
					if ((menuSelIndex % 2 == 0)) {
						dialogAnim.defaultAnim = 2; // Default_IDLE Anim
						if (menuSelIndex > 2) {
							dialogAnim.state = 3;
						} else {
							dialogAnim.pl.setAnimIndex(dialogAnim.defaultAnim);
						}
					} else if ((menuSelIndex % 2 == 1)) {
						hc.fontSetBitmapFont(null, fontDadEndo);
						dialogAnim.state = 1; // DRAG
						dialogAnim.defaultAnim = 6;
					}
					int xOffset = width - 20;
					// Step n shows sceneText[n - 1], so steps 2 to 9 cover sceneText[1] to
					// sceneText[8]. Voices start at step 2.
					if (menuSelIndex == 2) {
						playGameVoices(-1);
						textwrap.wrapText(hc.sceneText[1], xOffset);

					}

					else if (menuSelIndex == 3) {
						textwrap.wrapText(hc.sceneText[2], xOffset);

					} else if (menuSelIndex == 4) {
						dialogAnim.defaultAnim = 1;
						textwrap.wrapText(hc.sceneText[3], xOffset);

					} else if (menuSelIndex == 5) {
						textwrap.wrapText(hc.sceneText[4], xOffset);

					} else if (menuSelIndex == 6) {
						textwrap.wrapText(hc.sceneText[5], xOffset);

					} else if (menuSelIndex == 7) {
						textwrap.wrapText(hc.sceneText[6], xOffset);

					} else if (menuSelIndex == 8) {
						textwrap.wrapText(hc.sceneText[7], xOffset);

					} else if (menuSelIndex == 9) {
						textwrap.wrapText(hc.sceneText[8], xOffset);
					}

				}

			}

			if (menuSelIndex == 2) {

				// dialogCounter only advances after it has reached 500. Between 4000 and 6800 ms
				// the dialog is held on the idle animation.
				if (dialogCounter >= 500) {
					dialogCounter += msElapsed;
					if (dialogCounter > 4000 && dialogCounter < 6800) {
						dialogAnim.pl.setAnimIndex(2); // Default_IDLE Anim
					}
				}

			}

			if (menuSelIndex > 0) {
				runMoveCutSceneCharacters(key, msElapsed);

			} else if (menuSelIndex == 0) { // SOUNDS
				menuIntMisc += msElapsed;
				// one sound per second, menuIndex counts the sounds played
				if (menuIntMisc >= (menuIndex * 1000) && menuIndex <= 4) {
					if (menuIndex == 0)
						playSfx(71);
					else if (menuIndex == 1)
						playSfx(47);
					else if (menuIndex == 2)
						playSfx(51);
					else if (menuIndex == 3)
						playSfx(87);
					else if (menuIndex == 4)
						playSfx(48);

					menuIndex++;
				}
				if (menuCounter > (width / 2) && menuIndex == 5) {
					playSfx(128);
					menuIndex++;
				}
			}

			if (key == 15 && menuSelIndex > 0) {
				eventMore("Level1Intro", "Skipped at " + menuSelIndex);
				menuSelIndex = 40;
				setState((byte) 6);
			}

		}
		// VIDEO BASED INTRO
		else if (gameState == -10) {

			// When the video ends, the cutscene starts at step 1, which skips the sound-only
			// opening.
			if (introVideo == null || !introVideo.isPlaying()) {
				if (introVideo != null) {

					introVideo.stop();
					introVideo.close();
				}

				introVideo = null; // trash collected
				loadGameMusic(56320);
				playGameMusic();
				setState((byte) -9);
				MenuImg = Resources.getImage(1061);
				menuSelIndex = 1;
				setTiming();
			}

		}

		else if (gameState == -8) {

			// At step 0, menuCounter counts down. After that it rises by 5 per frame, not per ms,
			// so reaching 255 takes 51 frames.
			if (menuSelIndex == 0) {
				if (menuCounter > 1) {
					menuCounter -= msElapsed;

				} else {
					menuCounter = 1;
					menuSelIndex++;
					menuCounter = 0;
					menuMisc = 1;
				}
			} else {
				if (menuCounter < 255) {
					menuCounter += 5;
				}

			}

			if (key == 8) {
				playMenuSound();
				// Taps advance up to step 5; only steps below 4 restart the fade.
				if (menuSelIndex < 5) {
					menuSelIndex++;
					if (menuSelIndex < 4) {
						menuCounter = 0;
						menuMisc = 1;
					}

				}
			} else if (key == 15) {
				menuSelIndex = 40;
				setState((byte) 6);
			}
			// This transition waits for menuMisc to turn negative at step 5.
			if (menuSelIndex == 5 && menuMisc < 0) {

				setState((byte) -9);
			}

		}

		else if (gameState == 0) {

			hc.checkCreditsAwarded();
			if (menuIntMisc >= 0)
				menuIntMisc += msElapsed;
			// The 500 ms jingle jumps the counter to 10000 so it plays once. Sound 8 follows after
			// about 100 ms more, and -1 stops the timeline.
			if (menuIntMisc > 500 && menuIntMisc < 10000) {
				menuIntMisc = 10000;
				playSfx(127);
			}
			if (menuIntMisc > 10100) {
				playSfx(8);
				menuIntMisc = -1;
			}
			// menuMisc3 counts time only while no high-score text is set. While the menu is still
			// fading in (menuCounter < 255) it is held at -3.
			if (scrollHighScores.equals("")) {
				if (menuMisc3 >= 0)
					menuMisc3 += msElapsed;
				if (menuCounter < 255) // LOADING MENU
					menuMisc3 = -3;

			}

			// --------- INPUT - menuMisc3------------
			// -4 = pressed FACEBOOK
			// -5 = pressed JoyPad

			if (menuMisc3 == -4) { // FACEBOOK
				if (key == 15) {
					hc.showAd(0, 0, 1);
					// Both dialogs return menuMisc3 to -2: -4 + 2 and -5 + 3.
					menuMisc3 += 2;
				} else if (key == 8) {
					event("Menu - Facebook EXIT");
					menuMisc3 += 2;
					sfx.openLink(2);
				}
			} else if (menuMisc3 == -5) { // Joypad webpage
				if (key == 15) {
					menuMisc3 += 3;
				} else if (key == 8) {
					event("Joypad webpage");
					menuMisc3 += 3;
					sfx.openLink(6);
					postSystemEvent(2);
				}
			} else {

				boolean animInProgress = false;
				if (menuAnim != null)
					animInProgress = menuAnim.pl.update(msElapsed);

				if (menuSelIndex == -1) {

					// animation complete
					if (!animInProgress) {

						// menuIndex2 shrinks by a tenth each frame and never goes below 9; e.g.
						// 100 -> 90 -> 81.
						if ((menuMisc3 == -2 || menuMisc3 == -3) && menuIndex2 > 9) {
							menuIndex2 -= menuIndex2 / 10;
							if (menuIndex2 < 9)
								menuIndex2 = 9;
						}

						short menuMax = 255;
						if (menuCounter < menuMax) // fade in
						{
							// The fade-in speeds up as it goes; e.g. 100 -> 114, capped at 255.
							// Gob 17's alpha follows it.
							menuCounter += (menuCounter / 8) + 2;
							if (menuCounter > menuMax)
								menuCounter = menuMax;
							if (menuAnim != null)
								menuAnim.pl.getGobs()[17].setAlphaLevel(menuCounter);
						}

						if (osVersion >= 4
								&& sfx.zapExists()
								&& key == 24) {

							event("Menu - HEYZAP");
							sfx.openZap();
						}

						else if (key == 29) {
							sfx.showGCAchievements();
							event("Menu - Show GC Achievement");
						} else if (key == 23) {

							sfx.removeAd(1);// CLEAR out Current Ad

							event("Menu - Facebook");

							menuMisc3 = -4;
							hc.fontSetBitmapFont(null, storyFont1);
							textwrap.wrapText(hc.textArr[10],
									width - 50);

						} else if (key == 25 && padConnected > -1) { // JOY CONTROLLER PAD WEBPAGE
							event("Menu - JoyPad");
							menuMisc3 = -5;
							hc.fontSetBitmapFont(null, storyFont1);
							textwrap.wrapText(hc.textArr[11],
									width - 50);

						}

						else if (key == 17) {
							// Frame skipping is enabled only on Android below 30 fps.
							if (fps < 30 && gen.isAndroid) {
								frameSkip = true;
							} else
								frameSkip = false;
							sfx.removeAd(1);// CLEAR out Current Ad

							playSfx(127);
							menuCounter = menuMax;
							if (menuAnim != null)
								menuAnim.pl.getGobs()[17].setAlphaLevel(menuCounter);
							menuItems.pl.setAnimIndex(0);
							menuSelIndex = -3;

						} else if (key == 18) {
							if (gen.isAndroid || osVersion >= 4)
							{
								playSfx(127);
								sfx.showGCLeaderboard();
								event("Menu - Leaderboard");
							}

						} else if (key == 19) {
							sfx.removeAd(1);// CLEAR out Current Ad
							playSfx(127);
							menuCounter = menuMax;
							if (menuAnim != null)
								menuAnim.pl.getGobs()[17].setAlphaLevel(menuCounter);
							menuItems.pl.setAnimIndex(2);
							menuSelIndex = -5; // HELP
							event("Menu - Help");
						} else if (key == 20) {
							sfx.removeAd(1);// CLEAR out Current Ad
							playSfx(127);

							menuCounter = menuMax;
							if (menuAnim != null)
								menuAnim.pl.getGobs()[17].setAlphaLevel(menuCounter);
							menuItems.pl.setAnimIndex(1);
							menuSelIndex = -4; // OPTIONS
							event("Menu - Options");

						} else if (key == 21) {
							sfx.removeAd(1);// CLEAR out Current Ad
							playSfx(127);

							menuCounter = menuMax;
							if (menuAnim != null)
								menuAnim.pl.getGobs()[17].setAlphaLevel(menuCounter);
							menuItems.pl.setAnimIndex(3);
							menuSelIndex = -6; // ABOUT
							event("Menu - About");

						} else if (key == 22)
						{
							sfx.removeAd(1);// CLEAR out Current Ad
							playSfx(127);

							menuCounter = menuMax;
							if (menuAnim != null)
								menuAnim.pl.getGobs()[17].setAlphaLevel(menuCounter);
							menuItems.pl.setAnimIndex(4);
							menuSelIndex = -13; // GOTOWEBSITE
							event("Menu - MoreInfo");

						}
					}

				} else {
					boolean hasAnimChanged = menuItems.pl.update(msElapsed);
					if (!hasAnimChanged) { // CHECK IF ANIMATIONS ARE DONE.

						// Each menu choice stores its target gameState in menuSelIndex (-3 load,
						// -4 options, -5 help, -6 about, -13 web); that state is entered once the
						// menuItems transition animation finishes.
						setState((byte) menuSelIndex);

					}
				}

			}

		} else if (gameState == -3) { // LOAD GAME MENU

			// Input is read only while menuCounter is 0 or the achievements panel is open. A
			// positive menuCounter runs the transition until it passes 2000 ms, and then the slot
			// is loaded or started.
			if (menuCounter == 0 || menuSelIndex == -5) {

				if (menuSelIndex == -1) {
					if (key == 15) {
						playMenuSound();
						setState((byte) 0);
						return;
					} else if (key == 28 && sfx.hasVoices) {
						event("MENULOADGAME - ACHIEVEMENTS");
						MenuImg = Resources.getImage(16386);
						MenuImg2 = Resources.getImage(16385);
						pointerDragdy = pointerDragdy_add = textIndex = 0;
						menuSelIndex = 0;
						menuCounter = 8;
						menuIntMisc = 8;
						stopSound(0); // STOP BACKGROUND MUSIC

						playMenuSound();
						menuSelIndex = -5; // Achievements

						// Even entries are titles wrapped at 240 px in storyFont; odd entries are
						// descriptions wrapped at width - 330 in storyFont1.
						wrapArr = new WrappedText[unLockItemsStr.length];

						for (int i = 0; i < unLockItemsStr.length; i++) {
							wrapArr[i] = new WrappedText(this);
							int strWidth;
							if (i % 2 == 0) {
								hc.fontSetBitmapFont(null, storyFont);
								strWidth = 240;
							} else {
								strWidth = (width - 330);
								hc.fontSetBitmapFont(null, storyFont1);
							}

							wrapArr[i].wrapText(unLockItemsStr[i], strWidth);

						}

						hc.maxSlideXPos = -1020;

						touchArr = new TouchArea[6];

						// The close button is in the bottom-left corner. Five 70x45 tabs are
						// stacked every 45 px from y = 50, with keys 21 to 25.
						touchArr[0] = new TouchArea(0, height - 35, 50, 35,
								(byte) 15); // CLOSE
						touchArr[1] = new TouchArea(0, 50, 70, 45, (byte) 21);
						touchArr[2] = new TouchArea(0, 95, 70, 45, (byte) 22);
						touchArr[3] = new TouchArea(0, 140, 70, 45, (byte) 23);
						touchArr[4] = new TouchArea(0, 185, 70, 45, (byte) 24);
						touchArr[5] = new TouchArea(0, 230, 70, 45, (byte) 25);

					} else if (key == 29 && sfx.freeCreditsON) {
						eventMore("TOUCHED FREECREDITS","LoadMenu");
						sfx.showOfferwall();
					} else if (key == 8) {
						playMenuSound();

						menuSelIndex = -2; // Delete save prompt
					} else if (key == 17 || key == 18 || key == 19) {
						playMenuSound();

						if (key == 17)
							selSaveSlotIdx = 0;
						else if (key == 18)
							selSaveSlotIdx = 1;
						else if (key == 19)
							selSaveSlotIdx = 2;// LAST_SLOT

						// An empty slot asks for difficulty. Otherwise menuCounter becomes
						// positive, which starts the load transition.
						if (loadedLevels[selSaveSlotIdx] == 0) {
							difficulty = 0;
							menuSelIndex = -4; // DIFFICULTY...
							menuIndex = 0;
							setDifficultyText();
						} else // PREVIOUS DATA FOUND
						{
							menuCounter += msElapsed;
							if (menuAnim != null)
								menuAnim.pl.update(msElapsed);
						}
					}
					hc.checkCreditsAwarded();
				} else if (menuSelIndex == -2) { // CHOOSE SLOT TO DELETE
					if (key == 15) {
						playMenuSound();
						menuSelIndex = -1;

					} else if (key == 17 || key == 18 || key == 19) {
						playMenuSound();

						// menuIndex holds the slot as 1 to 3 here. The store delete takes that
						// 1-based number, while loadedLevels is indexed with menuIndex - 1.
						menuIndex = (byte) (key - 17 + 1);
						menuSelIndex = -3; // CONFIRM DELETE GAME..

						if (sfx.isChinese())
							buttonL = Resources.getImage(1039);
						else
							buttonL = Resources.getImage(1056);
					}

				} else if (menuSelIndex == -3) { // CONFIRM DELETE GAME..
					if (key == 15) {
						playMenuSound();
						menuSelIndex = -1;
						if (sfx.isChinese())
							buttonL = Resources.getImage(1040);
						else
							buttonL = Resources.getImage(1058);
					} else if (key == 8) { // Delete SAVE DATA
						playMenuSound();
						dataPersistenceDeleteFromStore((byte) menuIndex);
						loadedLevels[(byte) (menuIndex - 1)] = 0;// DELETED
						menuSelIndex = -1;

						if (sfx.isChinese())
							buttonL = Resources.getImage(1040);
						else
							buttonL = Resources.getImage(1058);
					}

				}

				else if (menuSelIndex == -4) { // DIFFICULTY CHANGE

					if (key == 15) {
						playMenuSound();
						menuSelIndex = -1;
					} else if (key == 17 || key == 18 || key == 19) {
						playMenuSound();

						// Keys 17 to 19 give difficulty 0 to 2.
						menuIndex = (short) (key - 17);
						difficulty = (byte) menuIndex;
						menuMisc2 = 1;
						setDifficultyText();
					} else if (key == 8 // ACCEPT
							&& (difficulty != 2 || unlockedEndingHard)) {

						isNewGame = true;

						if (difficulty == 0)
							event("NEWGAME - NORMAL");
						else if (difficulty == 1)
							event("NEWGAME - HARD");
						else if (difficulty == 2)
							event("NEWGAME - BEATDOWN");
						playMenuSound();

						menuCounter += msElapsed;
						if (menuAnim != null)
							menuAnim.pl.update(msElapsed);

					}

				} else if (menuSelIndex == -5) { // ACHIEVEMENTS
					menuIndex += msElapsed;
					if (menuIndex < 0)
						menuIndex = 0;

					short widthSize = (short) (width-2), heightSize = (short) (height-90);

					// The panel grows in width first, then in height, each step adding half plus
					// one; e.g. 8 -> 13 -> 20 -> 31. Width stops at width - 2 and height at height
					// - 90.
					if (menuCounter < widthSize) {
						menuCounter += (menuCounter / 2) + 1;
					} else {
						if (menuCounter > widthSize)
							menuCounter = widthSize;
						if (menuIntMisc < heightSize) {
							menuIntMisc += (menuIntMisc / 2) + 1;
						}

						if (menuIntMisc > heightSize)
							menuIntMisc = heightSize;

					}

					if (key == 15) { // CLOSE
						if (sfx.isChinese()) {
							MenuImg = Resources.getImage(1037);
							MenuImg2 = Resources.getImage(1041);
						} else {
							MenuImg = Resources.getImage(1053);
							MenuImg2 = Resources.getImage(1059);
						}
						setMenuLoadKeys();
						menuCounter = 0;
						stopSound(1);
						playGameMusic(); // BACKGROUND MUSIC
						playMenuSound();
						menuSelIndex = -1; // LOADGAME

					} else if (!hc.dragMode && hc.touchReleased) {

						// item under the released touch
						short selectedItem = (short) ((-55 - hc.pointerDragdx + pressedY) / 50);
						// With videos hidden, the first row maps to item 1, so item 0 is never
						// selectable.
						if(!showVideos)selectedItem++;
						if (selectedItem >= 0 && selectedItem < unLockItemsLink.length) {
							// While achievement sound 1 plays, any tap only stops it. Items 0 and
							// 1 toggle their link between 0 and 1; later unlocked items play the
							// media id held in unLockItemsLink.
							boolean isPlaying=mediaManager.isPlaying(1);
							if(isPlaying){
								stopSound(1);
							}
							else if(unLockItems[selectedItem])
							{
								if(selectedItem<2)
								{
									// toggle setting
									eventMore("Adjusting Achivmnt",selectedItem+"");
									unLockItemsLink[selectedItem]=(unLockItemsLink[selectedItem]+1)%2;
								}else if(!isPlaying){
									eventMore("Playing Achivmnt",selectedItem+"");
									mediaManager.allocateMedia(1, unLockItemsLink[selectedItem], 1, 5);
									play(1, 1);
								}
							}
						}

					}

				}

				if (menuSelIndex != -5) {
					runLoadGameBackground(msElapsed);
				}

			} else if (menuCounter > 2000) {// After animation complete.

				sfx.removeAd(0);
				if (loadedLevels[selSaveSlotIdx] != 0) { // SAVED GAME IN SLOT
					initStoreItems(false);

					sfx.tooLateToLoadStoreFromServer = true;
					loadGame(selSaveSlotIdx, false);

					if (screenMps.size() > 0) {
						magicSelIdx = 0;
						ImgObject item = (ImgObject) screenMps.get(magicSelIdx);

						userMPSelected = item.ID;
						checkShowMagicButton();
					}

					 if (curLevel == 1 && userCheckPoint == 0 ) {
						// unLockItemsLink[0] == 0 selects the video intro (-10); otherwise the
						// intro starts at -8.
						if(showVideos && unLockItemsLink[0]==0)setState((byte) -10);
						else setState((byte) -8);
					} else {
						menuSelIndex = 40;
						setState((byte) 6);
					}

				} else {

					curLevel = 1;
					initializeNewGameVar();
					sfx.tooLateToLoadStoreFromServer = true;
					saveGame(selSaveSlotIdx);
					if(showVideos && unLockItemsLink[0]==0)
					{
						setState((byte) -10);
					}else setState((byte) -8);
				}

				pauseGame=true;

				if (controlPadState == 1) {
					setControlPad(padBottomY, false);
				} else if (controlPadState == 2) {
					setControlPad(40, false);
				}

				pauseGame=false;

			} else if (menuCounter > 0) {
				menuCounter += msElapsed;
				if (menuAnim != null)
					menuAnim.pl.update(msElapsed);

			}

		}

		else if (gameState == -4) {
			runLoadGameBackground(msElapsed);
			runOptions(key);

		} else if (gameState == -6) {
			int yoffset = 0;
			if (sfx.adCount > 0)
				yoffset = 50;// leave room for the ad

			// menuSelIndex is reused here as elapsed time. It is a short, so after about 32.7 s it
			// wraps negative and is reset to 0.
			menuSelIndex += msElapsed;
			if (menuSelIndex < 0)
				menuSelIndex = 0;

			short widthSize = (short) (width-2), heightSize = (short) (height-60-yoffset);

			if (menuCounter < widthSize) {

				menuCounter += (menuCounter / 2) + 1;
			} else {
				if (menuCounter > widthSize)
					menuCounter = widthSize;
				if (menuIntMisc < heightSize) {
					menuIntMisc += (menuIntMisc / 2) + 1;
				}

				if (menuIntMisc > heightSize)
					menuIntMisc = heightSize;

			}
			if (key == 15) {
				playMenuSound();
				setState((byte) 0);
			}

		}

		else if (gameState == -5) {
			int yoffset = 0;
			if (sfx.adCount > 0)
				yoffset = 50;// leave room for the ad

			menuSelIndex += msElapsed;
			if (menuSelIndex < 0)
				menuSelIndex = 0;

			for (int i = 0; i < helpVec.size(); i++) {
				AnimObj anim = helpVec.get(i);
				boolean animInProgress = anim.pl.update(msElapsed);

				// Only help animation 9 loops, through anims 0 to 5.
				if (animInProgress == false && i == 9) { // cycle through anims 0-5
					int animID = anim.pl.getAnimIndex();
					if (++animID > 5)
						animID = 0;
					anim.pl.setAnimIndex(animID);
				}

			}

			short widthSize = (short) (width-2), heightSize = (short) (height-60-yoffset);

			if (menuCounter < widthSize) {

				menuCounter += (menuCounter / 2) + 1;
			} else {
				if (menuCounter > widthSize)
					menuCounter = widthSize;
				if (menuIntMisc < heightSize) {
					menuIntMisc += (menuIntMisc / 2) + 1;
				}

				if (menuIntMisc > heightSize)
					menuIntMisc = heightSize;

			}
			if (key == 15) {
				playMenuSound();
				setState((byte) 0);
			}
			return;

		} else if (gameState == -13) { // MORE INFO / WEB LINKS
			if (key == 15) {
				// menuSelIndex 0 shows the link list and -1 asks for confirmation. Close backs out
				// of the confirmation first; menuIndex holds the link id.
				if (menuSelIndex == 0) {
					playMenuSound();
					setState((byte) 0);
				} else {
					event("GOTOWEB - CANCEL EXIT");
					menuSelIndex = 0;
				}
			} else if (key == 8) {
				if (menuSelIndex < 0) {
					try {
						event("GOTOWEB - EXIT");
						sfx.openLink(menuIndex);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else if (key == 17) {
				event("GOTOWEB - website");
				menuSelIndex = -1;
				menuIndex = 0;
			} else if (key == 18) {
				event("GOTOWEB - facebook");
				menuSelIndex = -1;
				menuIndex = 2;
			} else if (key == 19) {
				event("GOTOWEB - twitter");
				menuSelIndex = -1;
				menuIndex = 3;
			} else if (key == 20) {
				event("GOTOWEB - storyNinja");
				menuSelIndex = -1;
				menuIndex = 1;
			} else if (key == 21) {
				event("GOTOWEB - storyTwitter");
				menuSelIndex = -1;
				menuIndex = 5;
			}
		} else if (gameState == -12) {
			if (menuSelIndex == 1) {
				loadMenuResources();
				menuSelIndex = 2;
			}
		} else if (gameState == -20) { // LEVEL / CHECKPOINT SELECT
			if (key == 2) {
				if (curLevel > 1) {
					curLevel--;
				}
			} else if (key == 5) {
				// Level select is limited to levels 1 to 8.
				if (curLevel < 8) {
					curLevel++;
				}
			} else if (key == 8) {
				sfx.removeAd(1);
				sfx.removeAd(0);
				totalCredit = 16000;
				if (curLevel == 1) {
					// The chosen checkpoint is kept across initializeNewGameVar.
					short tempCheck = userCheckPoint;
					initializeNewGameVar();
					userCheckPoint = tempCheck;
				} else if (curLevel == 2) {
					level1EndingChanges();
				} else if (curLevel == 8) {
					// For level 8, checkpoints 0, 1 and 2 map to 0, 3019 and 4750.
					short[] stopPoint = new short[3];
					stopPoint[1] = 3019;
					stopPoint[2] = 4750;
					userCheckPoint = stopPoint[userCheckPoint];
				}
				setUserMagic();
				setUserCash();
				menuSelIndex = 40;
				setState((byte) 6);
			} else if (key == 17) {
				if (difficulty > 0) {
					difficulty--;
				}
			} else if (key == 18) {
				if (difficulty < 2) {
					difficulty++;
				}
			} else if (key == 19) {
				if (userCheckPoint > 0) {
					userCheckPoint--;
				}
			} else if (key == 20) {
				userCheckPoint++;
			} else if (key == 15) {
				setState((byte) 0);
			}
		}
	}
}
