import javax.microedition.lcdui.Image;

import jg.AnimPlayer;
import jg.JgCanvas;
import jg.MediaManager;
import jg.Resources;

public class NinjaCanvas extends JgCanvas{
	
	private MediaManager mediaManager;

	byte[] loadedLevels;
	byte[] loadedDiffs;
	byte curLevel;
	int highScore;
	int score;
	int userCredit;
	int totalCredit;
	byte difficulty;
	
	short SND_endsHere;
	short width;	
	short height;	
	
	int textLinesPerPage;
	
	//images
	Image MenuImg;
	Image MenuImg2;
	Image MenuImg3;
	Image MenuImg4;
	Image MenuLock;
	Image MenuMisc;
	Image buttonL;
	Image buttonNext;
	Image buttonR;
	Image heyZapImg;
	Image menuBG;
	
	//animations, gobs
	AnimObj introSkel, introHair;
	AnimObj userCar;
	AnimObj userMPShadow;
	AnimObj[] userMPDemonFist;
	AnimObj menuAnim, menuAnim2, menuItems;
	
	//vectors
	AnimList animVec, animPlatformFrontVec;
	
	//class
	Sfx sfx;
	HelperClass hc;
	Generic gen;
	
	//pointers
	AnimObj user;
	
	float menuMisc;
	
	/***************************************************************************************/
	
	void initLoadGameAnimation(){
		animVec.clear();
		animPlatformFrontVec.clear();

		 userCar = createElement(-100, height - 30, 12294, 12290, 0, 0, 6, (byte)0x80);
		 // The previous user object is moved to x = -50 before user is repointed to the new car.
		 if(user != null){
			 user.pl.x = -50;
		 }
		 user = userCar;
		 addRuntimeEnemy(-250, 90, 12295, 12291, 0, 2, 5, (byte)0x80);
		 addRuntimeEnemy(1350, 70, 12295, 12291, 0, 0, 5, (byte)0x80);
		 addRuntimeEnemy(2250, 90, 12295, 12291, 0, 0, 5, (byte)0x80);

		 introHair = addRuntimeEnemy(900, height - 80, 6152, 6146, 1, 0, 5, (byte)0x80);
		 addRuntimeEnemy(-290, height - 70, 12292, 12288, 1, 2, 5, (byte)0x80);
		 addRuntimeEnemy(855, height - 65, 6155, 6149, 0, 0, 5, (byte)0x80);
		 introSkel = addRuntimeEnemy(500, height - 30, 6153, 6147, 17, 0, 3, (byte)0x80);
		 introSkel.state = 0;

		 addRuntimeEnemy(-400, height - 255, 14346, 14340, 0, 0, 5, (byte)0x80);
		 addRuntimeEnemy(width + 60, height - 115, 14347, 14341, 0, 2, 5, (byte)0x80);
		 addRuntimeEnemy(-60, height - 95, 14345, 14339, 0, 0, 5, (byte)0x80);

		 menuMisc = 1.0f;
	}

	void loadMainMenuItems(){
		textLinesPerPage = 15;
		SND_endsHere = 133;

	   // Media is freed before the 14 sound slots and effects are allocated again.
	   mediaManager.freeMedia(-1);
	    
		loadGameMusic(23552);
		if(!sfx.interupt){
			playGameMusic();
		}
		
		// This maps ids SND_endsHere..SND_endsHere+13 (133..146) to resources 31755..31768.
		for(int i=0;i<14;i++){
			mediaManager.allocateMedia(SND_endsHere + i, i + 31755, 1, 0);
		}
		
		loadIntroSfx();
		loadSfx(126, 34830, 1);	
		loadSfx(104, 34816, 1);	
		loadSfx(54, 34817, 1);	
		loadSfx(117, 34837, 1);	
		loadSfx(127, 34832, 1);	
		loadSfx(8, 34822, 1);	
		loadSfx(43, 35863, 1);	
		loadSfx(42, 35861, 1);	
			
	   userMPShadow = null;
	   userMPDemonFist = null;
		
		hc.GCImg = Resources.getImage(1046);
		hc.feintImg =Resources.getImage(1057);

		if(sfx.isChinese()){
			buttonL = Resources.getImage(1040);
			buttonR = Resources.getImage(1045);
			MenuImg = Resources.getImage(1037);
			MenuImg2 = Resources.getImage(1041);
			buttonNext =Resources.getImage(1042);
			MenuImg4 = Resources.getImage(1044);
			menuItems = new AnimObj(0, 0, 0, 0, 1028, 1024, 0, (byte)0x80, this); 
			heyZapImg = Resources.getImage(1035);
		}else{
			buttonL = Resources.getImage(1058);
			buttonR = Resources.getImage(1064);
			MenuImg = Resources.getImage(1053);
			MenuImg2 = Resources.getImage(1059);
			buttonNext =Resources.getImage(1060);
			MenuImg4 = Resources.getImage(1062);
			menuItems = new AnimObj(0, 0, 0, 0, 1030, 1026, 0, (byte)0x80, this); 
			heyZapImg = Resources.getImage(1050);
		}
		
		MenuMisc = Resources.getImage(1033);
		MenuLock = Resources.getImage(1054);
		MenuImg3 = Resources.getImage(1034);

		// If the background fails to load, this is reported and loading goes on, so menuBG keeps
		// its earlier value.
		try{
			menuBG = Resources.getImage(5139);
		}catch(Exception e){
			eventMore("exceptionMenuBG",sfx.getDeviceName());
			e.printStackTrace();
		}	
		try{
			menuAnim2 = new AnimObj(0, 0, 0, 0, 12293, 12289, 0, (byte)0x80, this); 			

			userCar = createElement(-100, height - 30, 12294, 12290, 0, 0, 6, (byte)0x80);
			addRuntimeEnemy(-250, 90, 12295, 12291, 0, 2, 5, (byte)0x80);
			addRuntimeEnemy(1650, 80, 12295, 12291, 0, 0, 5, (byte)0x80);
			addRuntimeEnemy(3250, 90, 12295, 12291, 0, 0, 5, (byte)0x80);

			addRuntimeEnemy(-290, height - 70, 12292, 12288, 1, 2, 5, (byte)0x80);
			addRuntimeEnemy(855, height - 65, 6155, 6149, 0, 0, 5, (byte)0x80);
			introHair = addRuntimeEnemy(1060, height - 35, 6152, 6146, 1, 0, 5, (byte)0x80);
			introSkel = addRuntimeEnemy(500, height - 30, 6153, 6147, 17, 0, 3, (byte)0x80);			

			addRuntimeEnemy(-400, height - 255, 14346, 14340, 0, 0, 5, (byte)0x80);
			addRuntimeEnemy(width + 60, height - 115, 14347, 14341, 0, 2, 5, (byte)0x80);
			addRuntimeEnemy(-60, height - 95, 14345, 14339, 0, 0, 5, (byte)0x80);
					
		}catch(Exception e){
			eventMore("exceptionLoadBG",sfx.getDeviceName());
			e.printStackTrace();
		}	
		
		// reuse the already loaded main menu animation if present
		if(menuAnim !=null && menuAnim.anim_link == 5122){
			menuAnim.pl.setAnimIndex( 1);
		}else{
			// The players are filled in the order 0, 3, 2, 1, 5, 4.
			hc.mainMenu = new AnimPlayer[6];
			
			if(sfx.isChinese()){
				hc.mainMenu[0] = getAnimPlayer(5123, 5120, 0);
				hc.mainMenu[1] = getAnimPlayer(5123, 5120, 3);
				hc.mainMenu[2] = getAnimPlayer(5123, 5120, 2);
				hc.mainMenu[3] = getAnimPlayer(5123, 5120, 1);
				hc.mainMenu[4] = getAnimPlayer(5123, 5120, 5);			
				hc.mainMenu[5] = getAnimPlayer(5123, 5120, 4);
			}else{
				hc.mainMenu[0] = getAnimPlayer(5124, 5121, 0);
				hc.mainMenu[1] = getAnimPlayer(5124, 5121, 3);
				hc.mainMenu[2] = getAnimPlayer(5124, 5121, 2);
				hc.mainMenu[3] = getAnimPlayer(5124, 5121, 1);
				hc.mainMenu[4] = getAnimPlayer(5124, 5121, 5);			
				hc.mainMenu[5] = getAnimPlayer(5124, 5121, 4);
			}			
			try{
				menuAnim = new  AnimObj(0, 0, 0, 0, 5125, 5122, 0, (byte)0x80, this);
				CheckAndCreateAlphaGob(menuAnim, 17);
			}catch(Exception e){
				eventMore("exception",sfx.getDeviceName());
				e.printStackTrace();
			}
		}
		
		// menuAnim is null here if its first construction threw. This needs a gob at index 17.
		if(menuAnim != null){
			menuAnim.pl.getGobs()[17].setAlphaLevel(255);
		}

		loadGameData();
		// This clears animVec and animPlatformFrontVec and creates userCar, introHair and
		// introSkel again, so the scene built in the try block above is replaced by this call's
		// layout.
		initLoadGameAnimation();
	}

	//=========================================================================================================
	void loadGameData() {
		int size = 0;
		int i;	
		for(i=0; i<3; i++){
			if(loadGame(i, false)){
				
				// highScore only ever rises, to the best score among the loaded slots.
				if(highScore < score){
					highScore = score;
				}
				
				loadedLevels[i] = curLevel;
				loadedDiffs[i] = difficulty;
				
			}else{
				// Only the level is reset for an empty slot. loadedDiffs[i] keeps its previous
				// value.
				loadedLevels[i] = 0; // empty slot
			}
			
			// move the slot's credit into the total credit
			if((userCredit != 0) && (!gen.isAndroid)){
				size += userCredit;
				totalCredit = size;
				// The total is saved to slot 3 before the slot's own credit is cleared and saved.
				saveGame(3);
				userCredit = 0;
				saveGame(i);
			}
		}
	}

	void resetJoyPadStates() {
		// This checks joystick states 0 to 7.
		for(int i = 0; i < 8; i++){
			sfx.checkJoyState(i);
		}
	}
	
	
}
