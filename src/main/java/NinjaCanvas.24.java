import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import jg.Gob;
import jg.JgCanvas;
import jg.util.ArrayList;
import jg.util.text.WrappedText;

public class NinjaCanvas extends JgCanvas {


/** Background scaling factors */
float XscreenOffset;
float YscreenOffset;

   Sfx sfx;
   WrappedText textwrap;
   Generic gen;
   HelperClass hc;
   
   byte gameState;
   
   


   /** Canvas Width */
   short width;
   /** Canvas Height */
   short height;
   
  
   AnimObj userCar;
   AnimObj introSkel;
   

   Image dollar;
   Image creditCard;

   Image StoreBuy;
   Image StoreLogo;
   Image StoreBack;
   Image shopBG;
   Image storeUpgrade;
   Image slotButton;

   
   
   
   

   /**
    * paintStore reads indices 0 to 19; 0 and 1 are the sale slots.
    */
   StoreItems store[];
   TouchArea touchArr[];
   int totalCredit;
   
   /** Stores the last touched Y value */
   int pressedY;
   /** Stores the last touched X value */
   int pressedX;
   /** TRUE indicates dragging, FALSE indicates a touch event */
   boolean fingerDragging;
   

   int userCash;
   short multiStarCount;

   // //////////////////////////////////////////////////////////////////////////////
   // MENU Variables

   short menuSelIndex;
   /** Stores the array index for selective save item */
   byte selSaveSlotIdx;


   // //////////////////////////////////////////////////////////////////////////////
   /** Last store index whose description was wrapped into the text box */
   short menuMisc3;

   ImgObject magicBtn;
   
   /** A temp float variable used for many purposes */
   float menuMisc;
   
   ArrayList screenMps;
   
   /** Offset used for paintMagicIcons() */
   byte magicBoxOffset;

   /** Width of a magic box. Used for painting the icons */
   byte magicBoxSize;


   Image StoreOk;

   byte magicSelIdx;



   Gob whiteFont[]; 
   Gob storyFont[];
   Gob moneyFont[];
   Gob moneyLargeFont[];

  
   


   short checkPointCounter;
   byte checkPointDeaths;


   AnimObj menuAnim2;

   /** Temporary String for the top user HP status */
   String strUserHP;
   /** Temporary String for the top user MP status */
   String strUserMP;
   /** Temporary String for the top user Cash status */
   String strUserCash;
   /** Temporary String for the top user Stars status */
   String strUserStars;
   
   
   /**
    * Paints the load screen: scaled background animation, characters, car, and the skeleton intro
    * while its state is -2.
    */
   void paintLoadGameBackground(Graphics g) {


      // The reset must follow the background so the characters are drawn unscaled.
      graphicsSetRotationAndScaling(g, 0, 0, 0, XscreenOffset, YscreenOffset);
      if(menuAnim2!=null) menuAnim2.pl.paint(g);
      graphicsResetRotationAndScaling(g);


      paintAnimCharacters(g);

      userCar.pl.paint(g);

      
      if (introSkel.state == -2) {
         // Each frame the skeleton grows by 0.2 scale and its rotation drops by 40; once menuMisc
         // reaches 12 it is no longer painted, which from a scale of 1 takes 55 frames.
         if (menuMisc < 12) {
            menuMisc += 0.2;
            introSkel.speed -= 40;

            //Spin the skeleton while scaling it up.
            graphicsSetRotationAndScaling(g, introSkel.pl.x, introSkel.pl.y - 35, introSkel.speed, menuMisc, menuMisc);
            introSkel.pl.paint(g);
            graphicsResetRotationAndScaling(g);
         }
      }
   }
   


   /** Paints the About text. Pass the texts which you want this function to draw.
    * @param g
    * @param font
    * @param text
    * @param starty
    * @param Sheight
    * @return */
   int paintAboutString(Graphics g, Gob font[], String text, int starty, int Sheight) {
      hc.fontSetBitmapFont(g, font);

      // Lines outside the open range 0 to height are skipped, but starty still advances so calls
      // can be chained for a scrolling column. Example: starty -10 with Sheight 20 draws nothing
      // and returns 10.
      if (starty > 0 && starty < height) {
         fontDrawString(g, text, width/2, starty, 1|16);
      }
      starty += Sheight;
      return starty;
   }

   
/**
 * The selected icon uses img, others img2; icons start at magicBoxOffset + 242 and step by
 * magicBoxSize, so offset 0 and size 30 put icon 2 at x 302.
 */
void paintMagicIcons(Graphics g, int y) {

   for (int i = 0; i < screenMps.size(); i++) {
      ImgObject imgObj = (ImgObject) screenMps.get(i);
      if (magicSelIdx == i) {
         imgObj.img.paint(g, magicBoxOffset + 239 + i * magicBoxSize + 3, y, imgObj.anc);
         // Keeps magicBtn showing the selected magic's img3.
         if(magicBtn.img3!=imgObj.img3) magicBtn.img3 = imgObj.img3;

      } else {
         imgObj.img2.paint(g, magicBoxOffset + 239 + i * magicBoxSize + 3, y, imgObj.anc);
      }
   }
}

/**
 * Same as above, but the row starts at x + 3 instead of a fixed position.
 */
void paintMagicIcons(Graphics g, int y, int x) {
   for (int i = 0; i < screenMps.size(); i++) {
      ImgObject imgObj = (ImgObject) screenMps.get(i);
      if (magicSelIdx == i) {
         imgObj.img.paint(g, i * magicBoxSize + x + 3, y, imgObj.anc);
         if(magicBtn.img3!=imgObj.img3) magicBtn.img3 = imgObj.img3;
      } else {
         imgObj.img2.paint(g,  i * magicBoxSize + x + 3, y, imgObj.anc);
      }
   }
}   


   /** Marks a checkpoint and saves the game. */
   public void setCheckPoint() {
      checkPointDeaths = 0;
      playSfx(6);
      checkPointCounter = 2000;
      saveGame(selSaveSlotIdx);
   }

  

   /**
    * Paints the store: 20 item slots in two rows that scroll sideways by hc.pointerDragdx, a text
    * panel from hc.endDragY down, and, by gameState, the browse view (7), the purchase dialog (8)
    * or the dimmed view (10).
    */
   void paintStore(Graphics g) {

      fontSetSystemFont(0);
      short coinsgap = 23;


      short credityDiv = 47;
      short coinxDiv = 5;
      byte cointYtext = 3;
      /** Vertical offset of the second text line in a slot */
      short fontYoffset = 18;

      short slotGap = 5;
      int slotWidth = slotButton.getWidth() + slotGap;
      short Ygap = 100;
      hc.startDragY = 55;
      // START of SLOT#2
      short Ydrag2 = (short)(hc.startDragY + Ygap);
      // Chinese text needs a taller second line; its coin text shift also differs between Android
      // and other platforms.
      if (sfx.isChinese()) {
         fontYoffset = 22;
         if (gen.isAndroid) {
            cointYtext = 6;
         } else {
            cointYtext = 0;
         }
      }
      hc.endDragY = 252;

      
      
      

      graphicsSetRotationAndScaling(g, 0, 0, 0, XscreenOffset, YscreenOffset);
      g.drawImage(shopBG, 0, 0, 20);
      graphicsResetRotationAndScaling(g);

      // Anchor 36 is BOTTOM|LEFT, so the icons end at y 23 and 47.
      g.drawImage(dollar, coinxDiv, coinsgap, 36);
      g.drawImage(creditCard, coinxDiv, credityDiv, 36);

      fontSetBitmapFont(moneyLargeFont);
      fontDrawString(g, strUserCash, 30, coinsgap-cointYtext, 36);
      // credityDiv changes only after the credit icon is drawn, so on Chinese Android just the
      // number moves up to 41.
      if(sfx.isChinese() && gen.isAndroid) {
         credityDiv = 41;
      }
      fontDrawString(g, String.valueOf(totalCredit), 45, credityDiv, 36);
      fontSetBitmapFont(null);
      
      // The add-credits button is hidden while the purchase dialog is open.
      if (gameState!= 8) {
         g.drawImage(hc.addCredits, width-5, 5, 24);
      }
      g.drawImage(StoreLogo, width /2, 2, 17);
      g.drawImage(storeUpgrade, width /2, 38, 17);
      
      hc.fontSetBitmapFont(g, whiteFont);

      for (int i = 0; i < 20; i++) {
         // Slot i sits in column i/2, even indices on the top row and odd on the bottom; i = 5
         // with no drag lands at x 235, y 155.
         int x = i/2 * 115 + slotGap + hc.pointerDragdx;
         int y = i % 2 == 0 ? hc.startDragY : Ydrag2;
         // Slots fully off screen are skipped; the left test uses slotWidth so a partly visible
         // slot still draws.
         if (x > width || x < -slotWidth)
            continue;


         
         int X = x + 55;
         g.drawImage(slotButton, x, y, 20);

         //Draw sale overlay
         if (i < 2 && !store[i].purchased) {
            g.setColor(0xff0000);
            graphicsFillAlphaRect(g, x + 2, y + 2, slotButton.getWidth() - 4,
                  slotButton.getHeight() - 4, 70);

            hc.fontSetBitmapFont(g, storyFont);
            
            // Non-Android Chinese uses moneyFont for the percentage, then clears it again.
            if (sfx.isChinese() && !gen.isAndroid) {
               fontSetBitmapFont(moneyFont);
            }
            
            if (i == 0) {
               fontDrawString(g, sfx.salePercent0 + "% ",
                     X + 7, y + 68, 17);
            } else {
               fontDrawString(g, sfx.salePercent1 + "% ",
                     X + 7, y + 68, 17);
            }
            
            if (sfx.isChinese() && !gen.isAndroid) {
               fontSetBitmapFont(null);
            }
            
            fontDrawString(g, hc.textArr[211], X + 7,
                  y + 83, 17);
         }
         hc.fontSetBitmapFont(g, whiteFont);
         fontDrawString(g, store[i].name, X, y + 4, 17);
         // && binds tighter than ||, so the star speed item always shows a level; -128 in level or
         // magicListIndex means no level. Owned items show their level, others the level they
         // would reach.
         if (store[i].level != -128 && store[i].magicListIndex != -128 || i == sfx.S_NinjaStarSpeed) {
            if (store[i].purchased)
               fontDrawString(g, store[i].name2 + " "
                     + hc.textArr[122] + " " + store[i].level, X, y
                     + fontYoffset, 17);
            else
               fontDrawString(g, store[i].name2 + " "
                     + hc.textArr[122] + " "
                     + (store[i].level + 1), X, y + fontYoffset, 17);
         } else if(i == sfx.S_NinjaStarAngle){
            fontDrawString(g, store[i].name2 + " - "
                  + hc.textArr[122] + " " + store[i].level, X, y
                  + fontYoffset, 17);
         } else {
            fontDrawString(g, store[i].name2, X, y + fontYoffset, 17);
         }

         
         // Locked slots show locks instead of a price; slots 0 and 1 get two.
         if(hc.lockStoreItems() && hc.isLockedItems(i))
         {
            if(i<2)
            {
               g.drawImage(hc.smallLock, X-40, y+70, 17);
               g.drawImage(hc.smallLock, X+40, y+70, 17);
            }
            else g.drawImage(hc.smallLock, X, y+70, 17);
         }
         else if (store[i].purchased) {
            hc.fontSetBitmapFont(g, moneyFont);
            fontDrawString(g, hc.textArr[212], X, y + 75, 17);
         } else if (getCostofItem(i) == 0) {
            g.setColor(0xff0000);
            graphicsFillAlphaRect(g, x + 2, y + 2, slotButton.getWidth() - 4,
                  slotButton.getHeight() - 4, 70);

            hc.fontSetBitmapFont(g, storyFont);
            fontDrawString(g, hc.textArr[213], X, y
                  + 65, 17);
            hc.fontSetBitmapFont(g, moneyFont);
            if (menuSelIndex == i)
               fontDrawString(g, hc.textArr[283], X, y
                     + 82, 17);
            else
               fontDrawString(g, hc.textArr[284], X, y
                     + 82, 17);
         } else {
            byte moneyYOffset = 60;
            if(sfx.isChinese()) moneyYOffset = 54;
            // The money price shows only for curType 0; the credit price below is drawn for every
            // unowned, unlocked, non-free slot at half the cost, so a cost of 300 shows 150.
            if (store[i].curType == 0) {
               // Draw money icon
               g.drawImage(dollar, X+50, y+70, 24);
               fontSetBitmapFont(moneyFont);
               fontDrawString(g, String.valueOf(getCostofItem(i)), X+40,
                     y + moneyYOffset, 17);
               if(sfx.isChinese() && gen.isAndroid) {
                  fontSetBitmapFont(null);
               }

               // Offer
               if (i > 1 && (!sfx.isChinese() || gen.isAndroid)) {
                  fontDrawString(g, hc.textArr[285], X + 7,
                        y + 75, 17);
               }
            }
            {
               // Draw credit icon
               fontSetBitmapFont(moneyFont);
               g.drawImage(creditCard, X-15, y+70, 24);

               // moneyYOffset is shared, so in English the credit number sits 3 pixels above the
               // money number.
               if (sfx.isEnglish()) moneyYOffset-=3;
               fontDrawString(g, String.valueOf(getCostofItem(i) / 2), X-34,
                  y + moneyYOffset, 17);
               fontSetBitmapFont(null);
            }
         }
         hc.paintStoreImages(g, X, y + 37, i);
      }
      // Color 255 is pure blue; the panel covers endDragY to the screen bottom.
      g.setColor(255);
      graphicsFillAlphaRect(g, 0, hc.endDragY, width,height - hc.endDragY, 80);

      g.setColor(0x000000);

      g.drawRect(0, hc.endDragY, width - 1, height - hc.endDragY - 1);

      

      if (gameState == 7) {
         // Only a plain tap, not a drag, inside the slot band picks a slot.
         if (!hc.dragMode && !fingerDragging && pressedY > hc.startDragY
               && pressedY < hc.endDragY) {
            short offset3 = 3;
            // Column comes from the drag-adjusted x, row from whether the tap is above the bottom
            // of the top slot. Example: slotWidth 115, no drag, tap at x 240 on the bottom row
            // gives (240+3)/115 = 2, index 5.
            short tempIndex = (short)((pressedX - hc.pointerDragdx + offset3) / slotWidth);
            if (pressedY < hc.startDragY + slotButton.getHeight())
               tempIndex = (short)(tempIndex * 2);
            else
               tempIndex = (short)(tempIndex * 2 + 1);

            if (tempIndex < 20) {
               menuSelIndex = tempIndex;
               sfx.removeAd(0);
            }
         }

         //Back button
         g.drawImage(StoreBack, touchArr[0].x + touchArr[0].width/2, touchArr[0].y, 17);

         if (menuSelIndex > -1) {
            hc.fontSetBitmapFont(g, moneyFont);
            // The description is rewrapped only when the selection changes; menuMisc3 holds the
            // last wrapped index, so the sound also plays once per change.
            if (menuSelIndex != menuMisc3) {
               menuMisc3 = menuSelIndex;
               playSfx(43, true);
               textwrap.reset();
               //if the user tries to check the locked upgrade description, show a special description.
               if(hc.lockStoreItems() && hc.isLockedItems(menuSelIndex))
               {
                  textwrap.wrapText(hc.textArr[214], width-90);
               }
               else if(menuSelIndex == sfx.S_NinjaStarAngle && store[sfx.S_NinjaStarAngle].level==2)
               textwrap.wrapText(hc.textArr[215], width-90);
               else textwrap.wrapText(store[menuSelIndex].description, width-90);

               // Sale slots get their sale percentage appended on a new line after the
               // description.
               if (menuSelIndex < 2) {
                  if (menuSelIndex == 0)
                     textwrap.wrapText(textwrap.getText() + "\n"
                           + hc.textArr[216] + " "
                           + sfx.salePercent0 + "% "
                           + hc.textArr[217], width-90);
                  else
                     textwrap.wrapText(textwrap.getText() + "\n"
                           + hc.textArr[216] + " "
                           + sfx.salePercent1 + "% "
                           + hc.textArr[217], width-90);
               }
            }
         }

         int sv = 5;
         // Odd indices highlight the bottom row, whose frame is 3 pixels shorter.
         if (menuSelIndex % 2 == 0)
            paintStoreSelect(g, menuSelIndex / 2 * slotWidth + hc.pointerDragdx + sv,
                  hc.startDragY, slotButton.getWidth(), slotButton.getHeight());
         else
            paintStoreSelect(g, menuSelIndex / 2 * slotWidth + hc.pointerDragdx + sv,
                  Ydrag2, slotButton.getWidth(), slotButton.getHeight() - 3);

         // menuMisc3 was set to menuSelIndex just above, so this opens the dialog only on a
         // released touch that was not a drag, and only for an item that is neither owned nor
         // locked.
         if (menuSelIndex > -1 && !store[menuSelIndex].purchased && (!hc.lockStoreItems() || !hc.isLockedItems(menuSelIndex))
               && (menuSelIndex != menuMisc3 || (hc.touchReleased && !hc.dragMode))) {
            setState((byte) 8);
            // Clearing touchReleased uses up the release so it opens the dialog once.
            hc.touchReleased = false;
         }

         g.setColor(0xffffff);
         textwrap.paint(g, sv, hc.endDragY + 3, 20);

      } else if (gameState == 8) {
         paintDialog(g, 180, height/2 - 100,
               width-180, 190, 255);
         
         
         if (menuSelIndex > -1) {
            int slotSelY = (short)(height/2 - 80);
            int infoPosX = 15;
            int infoPosY = slotSelY + 30;

            int selectedItem = menuSelIndex;
            int itemStrX = width/2;

            hc.fontSetBitmapFont(g, whiteFont);
            //Name
            fontDrawString(g, store[selectedItem].name, itemStrX, slotSelY+4, 17);

            // Subtitle and level
      		if (store[selectedItem].level != -128 && store[selectedItem].magicListIndex != -128 || selectedItem == sfx.S_NinjaStarSpeed) {
      			if (store[selectedItem].purchased)
      				fontDrawString(g, store[selectedItem].name2 + " "
              + hc.textArr[122] + " " + store[selectedItem].level, itemStrX, slotSelY + fontYoffset, 17);
      			else
      				fontDrawString(g, store[selectedItem].name2 + " "
                  + hc.textArr[122] + " " + (store[selectedItem].level + 1), itemStrX, slotSelY + fontYoffset, 17);
      		  }
      		  else if(selectedItem == sfx.S_NinjaStarAngle) {
      			  fontDrawString(g, store[selectedItem].name2 + " - "
               + hc.textArr[122] + " " + store[selectedItem].level, itemStrX, slotSelY + fontYoffset, 17);
      		  }
      	    else
      	    {
      		  fontDrawString(g, store[selectedItem].name2, itemStrX, slotSelY + fontYoffset, 17);
      	    }
            
            
            hc.paintStoreImages(g, itemStrX, slotSelY+35, selectedItem);

            
            //Draw the original "Price" in money font.
            hc.fontSetBitmapFont(g, moneyFont);
            // The dialog shows the money price only when the item is bought with money and
            // userCash covers it; otherwise it shows the half-cost credit price.
            if (store[selectedItem].curType == 0 && userCash >= getCostofItem(selectedItem))// Money
            {
               g.drawImage(dollar, itemStrX, slotSelY + 70, 24);
               fontDrawString(g, String.valueOf(getCostofItem(selectedItem)), itemStrX+10,
                  slotSelY + 75, 17);
            } else// Credit
            {
               g.drawImage(creditCard, itemStrX, slotSelY + 70, 24);
               byte offWidth = 57;
               if(sfx.isEnglish()) offWidth = 57;
               fontDrawString(g, String.valueOf(getCostofItem(selectedItem) / 2), itemStrX+20,
                  slotSelY + 75, 17);
            }
         
            //Draw dialog box and items on the left side            
            paintDialog(g, 2, height/2 - 100,
                  180, 190, 0x0);
            g.setColor(0xffffff);

            fontDrawString(g, hc.textArr[206], infoPosX, infoPosY-20, 20);            
            hc.fontSetBitmapFont(g, moneyFont);

            // The left panel shows the player's current value for the chosen item group; HP and MP
            // items add the maximum level.
            if (selectedItem == sfx.S_HPby2 || selectedItem == sfx.S_MaxHP)
            {
               fontDrawString(g, hc.textArr[218] + strUserHP, infoPosX,
                     infoPosY, 20);
               
               fontDrawString(g, hc.textArr[207] + "=" + store[sfx.S_MaxHP].level, infoPosX,
                     infoPosY+20, 20);
            }
            else if (selectedItem == sfx.S_MPby4 || selectedItem == sfx.S_MaxMP)
            {
               fontDrawString(g, hc.textArr[219] + strUserMP, infoPosX,
                     infoPosY, 20);
               
               fontDrawString(g, hc.textArr[208] + "=" + store[sfx.S_MaxMP].level, infoPosX,
                     infoPosY+20, 20);
            }
            else if(selectedItem == sfx.S_Revive || selectedItem == sfx.S_Revive20 || selectedItem == sfx.S_Revive50 || selectedItem == sfx.S_ReviveInf)
            {
               g.drawImage(hc.reviveImg, infoPosX, infoPosY, 20);
               // -999 in revivalItem stands for unlimited revives and draws the infinity image
               // instead of a number.
               if(hc.revivalItem != -999)
               fontDrawString(g, " = " + (int) hc.revivalItem, 55, infoPosY+10, 20);
               else
               {
            	   fontDrawString(g, " = " , 55, infoPosY+10, 20);
            	   g.drawImage(hc.infinityImg, 75, infoPosY+6, 20);
               }
            }
            else if(selectedItem == sfx.S_NinjaStars)
            {
               fontDrawString(g, hc.textArr[220] + strUserStars, infoPosX,
                     infoPosY, 20);
            }
            else if(selectedItem == sfx.S_NinjaTriStars)
            {
               fontDrawString(g, hc.textArr[221] + multiStarCount, infoPosX,
                  infoPosY, 20);
            }
            else
            {
               fontDrawString(g, hc.textArr[289], infoPosX,
                     infoPosY, 20);
            }
            
            

            //Draw the "Buy" button with a scaling effect.
            int posx = touchArr[0].x + touchArr[0].width /2 - 5;
            // runScaleCycle scales around the Buy button's centre; the reset after StoreBuy keeps
            // BACK and later drawing unscaled.
            hc.drawButtonStore(g, touchArr[0].x-5, height/2-33, touchArr[0].width);
            hc.runScaleCycle(g, posx, touchArr[0].y + touchArr[0].height/2);
            g.drawImage(StoreBuy, posx, height/2, 3);
            graphicsResetRotationAndScaling(g);
            //Draw the "BACK" button below it.
            g.drawImage(StoreBack, width/2, height/2+60, 3);
         }
         else
         {
         	hc.fontSetBitmapFont(g, moneyFont);
            textwrap.paint(g, 5, hc.endDragY + 20, 20);         	
         }
         hc.fontSetBitmapFont(g, moneyFont);
         textwrap.paint(g, 5, hc.endDragY + 3, 20);
      } else if (gameState == 10){

         g.setColor(0);
         // State 10 dims the whole screen; OK and back come from touchArr[0] and touchArr[1] and
         // show only when no item is selected.
         graphicsFillAlphaRect(g, 0, 0, width, height, 130);
         if (menuSelIndex == -1)
         {
            g.setColor(0xffffff);
            textwrap.paint(g, 5, hc.endDragY + 7, 20);
            g.drawImage(StoreOk, touchArr[0].x + touchArr[0].width /2, touchArr[0].y + touchArr[0].height /2, 3);
            g.drawImage(StoreBack, touchArr[1].x + touchArr[1].width /2, touchArr[1].y + touchArr[1].height /2, 3);
         }
      }

   }


}
