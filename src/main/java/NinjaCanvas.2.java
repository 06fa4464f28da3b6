import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Calendar;
import java.util.Date;
import jg.JgCanvas;
import jg.MediaManager;
import jg.MediaManagerImpl;
import jg.input.PointerInputEventManager;
import jg.util.ArrayList;

public class NinjaCanvas extends JgCanvas {
	float XscreenOffset;
	short XscreenPxls;
	float YscreenOffset;
	Generic gen;
	HelperClass hc;
	ImgObject magicBtn;
	private MediaManager mediaManager;
	short ninjaStarCount;
	float osVersion;
	int padPositionAuto, padBottomY;
	Sfx sfx;
	boolean showVideos;
	StoreItems[] store;
	short userCashCollected;
	short userCheckPoint;
	short userDeathCounter;
	short userHealthCollected;
	short userMagicCollected;
	byte version;
	boolean unlockedEndingHard;
	byte sound;
	byte music;
	byte controlPadState;
	ArrayList screenMps;
	ImgObject[] magicListMps;
	String userName;
	short userHitInvinsibleTime;
	int userMP;
	int userCash;
	int userCredit;
	byte starVelocity;
	boolean userDoubleJump;
	short multiStarCount;
	byte projectileType;
	int[][] levelScoreList;
	int levelScore;
	int highScore;
	int score;
	byte magicPosIdx;
	byte buttonTranspLev;
	boolean attackOnLeft;
	byte analytics;
	byte difficulty;
	boolean[] unLockItems;
	int[] unLockItemsLink;
	byte gameState;
	boolean pauseGame;
	byte curLevel;
	boolean loadBugFixed;
	int HSRanking;
	byte autoLoadScore;
	InAppPurchase inApp;
	byte facebookVar;
	short width;
	short height;
	
	@Override
	public void onSystemEvent(int type) {
		if (type == 0) {
			hc = new HelperClass(this);

			mediaManager = new MediaManagerImpl(this, 156);
			mediaManager.setEnabled(true);
			
			gen = new Generic(this, 132);
			sfx = new Sfx(132, 0);
			sfx.setCanvas(this);
			if (sfx.getDeviceType()==1) {
				showVideos=true;
			} else {
				showVideos=false;
			}
			osVersion = sfx.getVersion();
			
			PointerInputEventManager.setEventsEnabled(true);
			PointerInputEventManager.setMultitouchEnabled(true);
			hc.loadMainText();
			setState((byte) -12);
		} else if (type == 1) {
			sfx.setInterupt(true);
			if (gameState == 40 || gameState == 41) {
				pauseGame();
			}
		} else if (type == 2) {
			sfx.setInterupt(false);
		} else if (type == 5) {
			if (gameState != 6) {
				playGameMusic(); //resume on menu only
			}
			// The session count is persisted at once through the settings record.
			sessions++;
			saveGame(3);
			resumeSounds();
			sfx.updateCredits();
		} else if (type == 3) {
			sfx.closeGame();
		} 
		if ((type==0) || (type==4) || (type==2) || (type==7)) {
			width = (short) canvasGetActiveWidth();
			height = (short) canvasGetActiveHeight();
			//scale factors relative to the 480x320 base layout
			XscreenOffset = (width / 480f); 
			YscreenOffset = (height / 320f);
			XscreenPxls = (short) ((width - 480));
		}
		super.onSystemEvent(type);
	}
	
	void initializeNewGameVar() {
		// Coming from level 8, the store items, score and cash are kept; only the fields below are
		// reset.
		if (curLevel!=8) { //keep powerups when restarting from level 8
			initStoreItems(false);
			
			userMP = store[sfx.S_MaxMP].level;
			userCash = 0;
			highScore = 0;
			score = 0;
			levelScore = 0;
			userDoubleJump = true;
			ninjaStarCount = 40;
			multiStarCount = 0;
			projectileType = 0;
			magicBtn.show=false;
			//=================================== reset all Items
			for (int i=0; i<store.length; i++) {
				// Items whose magicListIndex is -128 keep their level.
				if (store[i].magicListIndex != -128) {
					if (difficulty==0) {
						store[i].level = 2;
					} else {
						store[i].level = 1;
					}
				}
			}
			//===================================
		}
		setStarVelocity((byte)6);
		padPositionAuto = padBottomY;
		curLevel = 1;
		userCheckPoint = 0;
		userHitInvinsibleTime = 1500;
		// This runs after the reset, so these 999 values override the defaults set above.
		if (unLockItemsLink[1]==1) {
			magicBtn.show = true;
			store[sfx.S_MaxMP].level = 999;
			userMP = 999;
			userCash = 999;
			ninjaStarCount = 999;
			multiStarCount = 999;
			
		}
		// The setUser calls come after all values are final, so the objects reflect the final
		// numbers.
		setUserMultiStars();
		setUserMagic();
		setUserCash();
		setUserStars();
		// A revival count of 0 is raised to 2.
		if (hc.revivalItem==0) {
			//make first life
			hc.revivalItem=2;
		}
		hc.storeItemsLocked=true;
	}
	
	int totalCredit, sessions;
	
	/**
	 * The field order and types in each mode must match loadGame exactly, since records have no
	 * tags. Add new fields at the end of a mode only.
	 */
	synchronized void saveGame(int gameMode) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			int i;
			if (gameMode == 3) {
				dos.writeBoolean(unlockedEndingHard);
				dos.writeByte(sound);
				dos.writeByte(music);
				dos.writeByte(controlPadState);
				for (i=0; i<26; i++) {
					dos.writeBoolean(unLockItems[i]);
				}
				for (i=0; i<=1; i++) {
					// Values are written as single bytes, so anything outside -128..127 is
					// truncated.
					dos.writeByte(unLockItemsLink[i]);
				}
				dos.writeBoolean(loadBugFixed);
				// Read back into version by loadGame.
				dos.writeByte(10);
				dos.writeBoolean(attackOnLeft);
				dos.writeUTF(userName);
				dos.writeInt(HSRanking);
				// Each row is saved as 8 ints, but slot 0 of the record carries element 8, so
				// element 0 of a row is never persisted and every row needs at least 9 entries.
				// loadGame mirrors this mapping exactly.
				for (i=0;i<3;i++) {
					for (int x=0; x<8; x++) {
						if (x==0) {
							dos.writeInt(levelScoreList[i][8]);
						} else {
							dos.writeInt(levelScoreList[i][x]);
						}
					}
				}
				dos.writeByte(gen.autoPostScore);
				dos.writeByte(autoLoadScore);
				dos.writeByte(magicPosIdx);
				dos.writeByte(buttonTranspLev);
				dos.writeByte(sfx.unlocked);
				dos.writeByte(analytics);
				dos.writeInt(totalCredit);
				dos.writeInt(sessions);
			} else { 
				if (gameMode == 6) {
					Date cal = Calendar.getInstance().getTime();
					// Milliseconds since the epoch, read back into hc.lastPlayedDate.
					dos.writeLong(cal.getTime());
				} else if (gameMode == 4) {
					if (inApp!=null) {
						// The record length depends on purchasedIDs.length. If inApp is null, an
						// empty record is stored.
						for (i=0;i<inApp.purchasedIDs.length;i++) {
							dos.writeInt(inApp.purchasedIDs[i]);
						}
					}
				} else if (gameMode == 5) {
					//write cost for all items
					dos.writeByte(sfx.salePercent0);
					dos.writeByte(sfx.salePercent1);
					
					dos.writeByte(sfx.S_TornadoKick);
					dos.writeByte(sfx.S_FlamingKnives);
					dos.writeByte(sfx.S_ShadowofDeath);
					dos.writeByte(sfx.S_DragonAttack);
					dos.writeByte(sfx.S_GreenFist);

					dos.writeByte(sfx.S_Invincible);
					dos.writeByte(sfx.S_DoubleJump);
					dos.writeByte(sfx.S_MaxHP);
					dos.writeByte(sfx.S_HPby2);

					dos.writeByte(sfx.S_MaxMP);
					dos.writeByte(sfx.S_MPby4);

					dos.writeByte(sfx.S_NinjaStarAngle);
					dos.writeByte(sfx.S_NinjaStars);
					dos.writeByte(sfx.S_HitTime);
					dos.writeByte(sfx.S_NinjaStarSpeed);
					dos.writeByte(sfx.S_NinjaTriStars);
					dos.writeByte(sfx.S_Revive);
					for (i=0; i<17; i++) {
						byte storeIdx = getStoreLoadOrder(i);
						dos.writeShort(sfx.getStoreItemCost(storeIdx));
					} //write store item costs
				} else {
					short userDeathCounterTemp = 0;
					short userHealthCollectedTemp = 0;
					short userMagicCollectedTemp = 0;
					short userCashCollectedTemp = 0;
					int levelScoreTemp = 0;
					// A level-end save stores the state as the start of the next level: counters
					// and levelScore are zeroed and curLevel is advanced, then the live values are
					// put back after writing.
					if (hc.levelEndSpecialSave==true) { //only for save at level end
						userDeathCounterTemp = userDeathCounter;
						userHealthCollectedTemp = userHealthCollected;
						userMagicCollectedTemp = userMagicCollected;
						userCashCollectedTemp = userCashCollected;
						levelScoreTemp = levelScore; 
						//zero for next level
						userDeathCounter = 0;
						userHealthCollected = 0;
						userMagicCollected = 0;
						userCashCollected = 0;
						levelScore = 0;
						curLevel++;
					}	
					dos.writeByte(curLevel);
					dos.writeByte(difficulty);

					// The level is skipped when it is -128 or when the item is the star angle,
					// which is written separately further down. Null store entries write nothing,
					// and the load loop applies the same tests, so both sides stay aligned.
					for (i=0; i<14; i++) {
						byte storeIdx = getStoreLoadOrder(i);
						if (store[storeIdx]!=null) {
							dos.writeBoolean(store[storeIdx].purchased);
							if (store[storeIdx].level!=-128) {
								if (storeIdx!=sfx.S_NinjaStarAngle) {
									dos.writeShort(store[storeIdx].level);
								}
							}
							// Written for layout only; loadGame reads and discards it.
							dos.writeInt(store[storeIdx].cost);	
						}
					}
					dos.writeInt(userMP); 
					dos.writeInt(userCash);
					
					for (i=0; i<6; i++) {
						if (i>=screenMps.size()) { //write -1 for empty
							dos.writeByte(-1);
						} else { //write ID
							ImgObject item = (ImgObject)screenMps.get(i);
							dos.writeByte(item.ID);
						}
					}
					dos.writeInt(score);
					dos.writeShort(userCheckPoint);
					dos.writeBoolean(userDoubleJump);
					dos.writeShort(ninjaStarCount);
					dos.writeBoolean(magicBtn.show);
					dos.writeShort(userHitInvinsibleTime);
					dos.writeShort(userDeathCounter);
					dos.writeShort(userCashCollected);
					dos.writeShort(userMagicCollected);
					dos.writeShort(userHealthCollected);
	
					dos.writeShort(store[sfx.S_NinjaStarAngle].level);			
	
					dos.writeBoolean(store[sfx.S_NinjaStarSpeed].purchased);
					dos.writeShort(store[sfx.S_NinjaStarSpeed].level);	
					dos.writeInt(store[sfx.S_NinjaStarSpeed].cost);
					dos.writeByte(starVelocity);	
					dos.writeShort(multiStarCount);	
					dos.writeByte(projectileType);
					dos.writeBoolean(false); //unused
					dos.writeInt(levelScore);
					dos.writeInt(userCredit);
					
					for (i=0; i<15; i++) {
						byte storeIdx = getStoreLoadOrder(i);
						dos.writeBoolean(store[storeIdx].locked); //locked status
					}
					
					dos.writeByte(facebookVar);
					
					dos.writeShort(hc.revivalItem);
	
					for (i=0; i<17; i++) {
						byte storeIdx = getStoreLoadOrder(i);
						dos.writeShort(store[storeIdx].boughtCounter);
					} //write bought counter
					dos.writeBoolean(hc.storeItemsLocked);
					if (hc.levelEndSpecialSave==true) { //only for save at level end
						userDeathCounter = userDeathCounterTemp;
						userHealthCollected = userHealthCollectedTemp;
						userMagicCollected = userMagicCollectedTemp;
						userCashCollected = userCashCollectedTemp;
						levelScore = levelScoreTemp;
						curLevel--;
					}	
				}
			}
			byte[] data = bos.toByteArray();
			bos.close();
			dos.close();
			//record slot is gameMode+1
			dataPersistenceSaveToStore(gameMode+1, data);
		} catch (Exception e) {
			e.printStackTrace();	
		}
	}
	
	/**
	 * The index order here is the on-disk order for every store loop (14, 15 and 17 entries), so i
	 * must stay within 0..16. Reordering breaks existing saves. The array is rebuilt from the
	 * current sfx indices on every call.
	 */
	byte getStoreLoadOrder(int i) {
		byte[] storeLoadOrder={sfx.S_TornadoKick, sfx.S_FlamingKnives, sfx.S_ShadowofDeath, sfx.S_DragonAttack, sfx.S_GreenFist,
							sfx.S_Invincible, sfx.S_DoubleJump, sfx.S_MaxHP, sfx.S_HPby2, sfx.S_MaxMP, sfx.S_MPby4, 
							sfx.S_NinjaStarAngle, sfx.S_NinjaStars, sfx.S_HitTime, sfx.S_NinjaStarSpeed, sfx.S_NinjaTriStars, sfx.S_Revive};
		return storeLoadOrder[i];
	}
	
	synchronized boolean loadGame(int gameMode, boolean checkOnly) {
		ByteArrayInputStream bis = null;
		DataInputStream dos = null;
		try {
			int i = gameMode+1;
			byte[] data = dataPersistenceLoadFromStore(i);
			if (data!=null) {
				bis = new ByteArrayInputStream(data);
				dos = new DataInputStream(bis);
				if (gameMode == 3) {
					unlockedEndingHard = dos.readBoolean();
					sound = dos.readByte();
					music = dos.readByte();
					controlPadState = dos.readByte();
					int k;
					for (k=0; k<26; k++) {
						unLockItems[k] = dos.readBoolean();
					}
					for (k=0; k<=1; k++) {
						unLockItemsLink[k] = dos.readByte();
					}
					loadBugFixed = dos.readBoolean();
					version = dos.readByte();
					attackOnLeft = dos.readBoolean();
					userName = dos.readUTF();
					HSRanking = dos.readInt();
					for (k=0;k<3;k++) {
						for (int x=0; x<8; x++) {
							if (x==0) {
								levelScoreList[k][8]=dos.readInt();
							} else {
								levelScoreList[k][x]=dos.readInt();
							}
						}
					}
					gen.autoPostScore = dos.readByte();
					autoLoadScore = dos.readByte();
					magicPosIdx = dos.readByte();
					buttonTranspLev = dos.readByte();
					sfx.unlocked = dos.readByte();
					analytics = dos.readByte();
					totalCredit = dos.readInt();
					sessions = dos.readInt();
				} else if (gameMode==6) {
					hc.lastPlayedDate = dos.readLong();
				} else if (gameMode == 4) {
					if (inApp!=null) {
						for (int k=0;k<inApp.purchasedIDs.length;k++) {
							inApp.purchasedIDs[k]=dos.readInt();
						}
					}
				} else if (gameMode==5) {
					sfx.salePercent0 = dos.readByte();
					sfx.salePercent1 = dos.readByte();
					
					// The item indices are read before the cost loop so that getStoreLoadOrder
					// maps costs through the loaded indices, not the previous ones.
					sfx.S_TornadoKick = dos.readByte();
					sfx.S_FlamingKnives = dos.readByte();
					sfx.S_ShadowofDeath = dos.readByte();
					sfx.S_DragonAttack = dos.readByte();
					sfx.S_GreenFist = dos.readByte();

					sfx.S_Invincible = dos.readByte();
					sfx.S_DoubleJump = dos.readByte();
					sfx.S_MaxHP = dos.readByte();
					sfx.S_HPby2 = dos.readByte();

					sfx.S_MaxMP = dos.readByte();
					sfx.S_MPby4 = dos.readByte();

					sfx.S_NinjaStarAngle = dos.readByte();
					sfx.S_NinjaStars = dos.readByte();
					sfx.S_HitTime = dos.readByte();
					sfx.S_NinjaStarSpeed = dos.readByte();
					sfx.S_NinjaTriStars = dos.readByte();
					sfx.S_Revive = dos.readByte();	
					for (i=0; i<17; i++) {
						byte storeIdx = getStoreLoadOrder(i);
						sfx.setStoreItemCost(storeIdx, dos.readShort()); 
					} //read store item costs
				} else {
					curLevel = dos.readByte();
					difficulty = dos.readByte();
					int k;
					for (k=0; k<14; k++) {
						byte storeIdx = getStoreLoadOrder(k);
						if (store[storeIdx]!=null) {
							store[storeIdx].purchased = dos.readBoolean();
							if (store[storeIdx].level!=-128) {
								if (storeIdx!=sfx.S_NinjaStarAngle) {
									store[storeIdx].level = dos.readShort(); 
								}
							}
							dos.readInt(); //saved cost is skipped
						}
					}
					userMP = dos.readInt();
					userCash = dos.readInt();

					screenMps.clear();
					for (k=0; k<6; k++) {
						byte val = dos.readByte();
						if (val==-1) {
							//no item saved
						} else {
							// An ID with no match in magicListMps falls back to entry 0, so a
							// saved slot always becomes an item.
							int index = 0;
							for(int j=0;j<magicListMps.length;j++) {
								if (magicListMps[j]!=null) {
									if (magicListMps[j].ID==val) {
										index=j;
										break;
									}
								}
							}
							screenMps.add(magicListMps[index]);
						}
					}
					score = dos.readInt();
					// The check stops after score. curLevel, difficulty, store state, userMP,
					// userCash and screenMps have already been overwritten by this point.
					if (checkOnly==true) {
						bis.close();
						dos.close();
						return true;
					}
					userCheckPoint = dos.readShort();
					userDoubleJump = dos.readBoolean();
					ninjaStarCount = dos.readShort();
					magicBtn.show = dos.readBoolean();
					userHitInvinsibleTime = dos.readShort();
					userDeathCounter = dos.readShort();
					userCashCollected = dos.readShort();
					userMagicCollected = dos.readShort();
					userHealthCollected = dos.readShort();

					store[sfx.S_NinjaStarAngle].level = dos.readShort();				

					store[sfx.S_NinjaStarSpeed].purchased = dos.readBoolean(); 
					store[sfx.S_NinjaStarSpeed].level = dos.readShort(); 
					dos.readInt(); //saved cost is skipped
					starVelocity = dos.readByte();	
					multiStarCount = dos.readShort();	
					projectileType = dos.readByte();	
					dos.readBoolean(); //unused
					levelScore = dos.readInt();
					userCredit = dos.readInt();
					
					for (k=0; k<15; k++) {
						byte storeIdx = getStoreLoadOrder(k);
						store[storeIdx].locked = dos.readBoolean(); //load locked status
					}	
					
					facebookVar = dos.readByte();
					
					hc.revivalItem = dos.readShort();
					// -999 marks every revive tier as purchased.
					if (hc.revivalItem==-999) {
						store[sfx.S_ReviveInf].purchased=true;
						store[sfx.S_Revive50].purchased=true;
						store[sfx.S_Revive20].purchased=true;
						store[sfx.S_Revive].purchased=true;
					}
					
					for (k=0; k<17; k++) {
						byte storeIdx = getStoreLoadOrder(k);
						store[storeIdx].boughtCounter = dos.readShort();
					}
					hc.storeItemsLocked = dos.readBoolean();
				}
				bis.close();
				dos.close();
				//apply load info to objects
				setStarVelocity(starVelocity);
				setUserMagic();
				setUserCash();
				setUserStars();
				setUserMultiStars();
				return true;
			} else {
				return false;
			}
		} catch (Exception ex) {
			try {
				if (bis!=null) {
					bis.close();
				}
				if (dos!=null) {
					dos.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			ex.printStackTrace();	
			if (gameMode < 3) { //normal load
				if (curLevel==1 && !unLockItems[0]) { //no save games yet
					hc.storeItemsLocked = true;
				}
				setStarVelocity(starVelocity);
				setUserMagic();
				setUserCash();
				setUserStars();
				setUserMultiStars();
				if (store!=null) {
					// The star angle level is forced to at least 1, or to 2 when purchased.
					if (store[sfx.S_NinjaStarAngle].level < 1) {
						if (store[sfx.S_NinjaStarAngle].purchased) {
							store[sfx.S_NinjaStarAngle].level = 2;
						} else {
							store[sfx.S_NinjaStarAngle].level = 1;
						}
					}
				}
			}
			return true;
		}
	}

}
