/*
 * Builds and runs the first side-scrolling level. loadResources creates the parallax CellLayers on
 * the shared NinjaCanvas and wraps the tutorial texts. re_init then places the level's enemies,
 * items, platforms and the boss according to difficulty and the saved checkpoint, and scrolls
 * forward to that checkpoint; it relies on the layers and screenStopPos that loadResources sets
 * up. Each frame, run detects the boss screen stop and checkpoint crossings, drifts the clouds and
 * respawns the ninja-star pickup; Boss drives the boss and its projectiles as a state machine.
 * paint and paintEnd draw the layers, tutorial dialogs and boss overlays from the layer offsets
 * that moveBG keeps on the canvas.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import jg.AnimPlayer;
import jg.AnimSet;
import jg.CellLayer;
import jg.Frame;
import jg.Gob;
import jg.Resources;
import jg.util.text.WrappedText;

public class Level1
  extends AbstractLevel
{
  /**
   * Starting and maximum boss HP, set from difficulty in loadResources; Boss compares the live HP
   * with half of it, and paint passes it to paintBossHP2.
   */
  byte BossHP;
  AnimObj NinjaStarsItem;
  /**
   * Direction of the current off-screen dash in state -7; flipped each time the boss passes the
   * far edge.
   */
  boolean bossGoLeft = false;
  /**
   * Dash speed in pixels per frame; reset to 0 at the start of each pass and increased by one per
   * frame up to a difficulty-based cap.
   */
  int bossSpeed = 0;
  /**
   * True for the 1100-unit window after a hit in state -61, during which further hits are ignored
   * and the boss jitters.
   */
  boolean bossHit;
  short bossHitTimer;
  /**
   * When true, paint shows the one-line boss hint; it is set by the hint timer or by a melee hit
   * that does no damage, and cleared when the boss takes damage.
   */
  boolean bossText;
  int bossTextTimer;
  byte bossTextCounter;
  Image cloud;
  AnimPlayer driveIn;
  Image ground;
  int curCheckPoint;
  /**
   * Cloud image x; run moves it left and wraps it back to the right edge.
   */
  short xclouds;
  Image moon;
  AnimObj level1End;
  /**
   * Frame counter from 0 to 11 that throttles cloud movement to three pixels per twelve frames.
   */
  byte moveCloud = 0;
  
  // the last entry lies beyond the end of the level
  final short[] checkPointAt = { 0, 350, 720, 1580, 2470, 32099 };
  /**
   * Copied from runMisc and reset to 0 by run each frame; paintEnd redraws nearby zombies only
   * while it holds -1.
   */
  int paintZombie;
  /**
   * Platform elements kept for later adjustment: slots 0 to 3 come from the staircase loop, 4 only
   * at difficulty 0, 5 and 6 from two fixed placements.
   */
  AnimObj[] plats = new AnimObj[7];
  NinjaCanvas c;
  
  public Level1(NinjaCanvas c)
  {
    this.c = c;
  }
  
  @Override
  void clearMem() {}
  
  @Override
  void loadResources()
  {
    // A failure to load the cloud image is ignored and leaves cloud null.
    try
    {
      this.cloud = Image.createImage("/clouds.png");
    }
    catch (Exception ex) {}
    // One screen stop, at xMainLayer 2580, where run halts scrolling and brings in the boss.
    this.screenStopPos = new short[1];
    this.screenStopPos[0] = 2580;
    
    this.moon = Resources.getImage(2118);
    
    // REPEATS sets how many tiles each layer gets; the far layer4 gets half of them (10), each one
    // image width apart at y 20.
    this.c.REPEATS = 20;
    int repeat = this.c.REPEATS / 2;
    Image bgi = Resources.getImage(1061);
    Gob bg = Gob.createFromImage(bgi, 0);
    this.c.layer4 = CellLayer.newUnbufferedInstance(this.c.width, bgi.getHeight() + 20);
    this.c.layer4.staticEntitiesSetCapacity(repeat);
    for (int i = 0; i < repeat; i++) {
      this.c.layer4.staticEntitiesAdd(bg, bgi.getWidth() * i, 20, 0);
    }
    Image bgi2 = Resources.getImage(1032);
    Gob bg2 = Gob.createFromImage(bgi2, 0);
    // mainLayer is tiled REPEATS times at y 90; the layer is made taller by that 90-pixel offset
    // so the tiles fit.
    this.c.mainLayer = CellLayer.newUnbufferedInstance(this.c.width, bgi2.getHeight() + 90);
    this.c.mainLayer.staticEntitiesSetCapacity(this.c.REPEATS);
    for (int i = 0; i < this.c.REPEATS; i++) {
      this.c.mainLayer.staticEntitiesAdd(bg2, bgi2.getWidth() * i, 90, 0);
    }
    repeat = this.c.REPEATS * 2;
    AnimSet a = Resources.getAnimSet(7168);
    a.setGobs(Resources.getGobs(7173));
    Frame f2 = a.getFrame(0);
    // layer2 uses frame 0 of the anim set, tiled twice REPEATS (40) times at y 40.
    this.c.layer2 = CellLayer.newUnbufferedInstance(this.c.width, f2.getHeight(0) + 40);
    this.c.layer2.staticEntitiesSetCapacity(repeat);
    for (int i = 0; i < repeat; i++) {
      this.c.layer2.staticEntitiesAdd(f2, f2.getWidth(0) * i, 40, 0);
    }
    // level1End is created off-screen; its anim set also supplies the road frames, the drive-in
    // animation and the sprite strip added to layer1 below.
    this.level1End = this.c.createElement(this.c.width, this.c.height, 7174, 7169, 5, 0, 0, (byte)-128);
    
    this.level1End.onScreen = false;
    
    repeat = 3 * this.c.REPEATS / 2;
    
    a = this.level1End.pl.getAnimSet();
    
    Frame f = a.getFrame(0);
    
    // Road frame indices; offset is the x where the next road piece starts.
    int[] roadList = { 0, 1, 1, 0, 3, 2, 1, 0, 1, 3, 2 };
    int offset = 500;
    
    Image bgi3 = Resources.getImage(1048);
    this.ground = Resources.getImage(1047);
    Gob bg3 = Gob.createFromImage(this.ground, 0);
    Gob bg4 = Gob.createFromImage(bgi3, 0);
    // Capacity is 80 checkerboard cells plus 48 spare slots; the extra entities added below are 1
    // + 10 + 1 + 35 = 47, which fits.
    this.c.layer1 = CellLayer.newUnbufferedInstance(this.c.width, this.ground.getHeight() * 4 + 64);
    this.c.layer1.staticEntitiesSetCapacity(this.c.REPEATS * 4 + 48);
    
    int groundImageHeight = this.ground.getHeight();
    int groundImageWidth = bg3.getWidth(0);
    int groundInterval = groundImageWidth * 2;
    // Builds two ground rows as a checkerboard: each step of two tile widths puts bg3 top-left and
    // bottom-right and bg4 in the other two cells.
    for (int i = 0; i < this.c.REPEATS; i++)
    {
      this.c.layer1.staticEntitiesAdd(bg3, groundInterval * i, groundImageHeight * 2 + 64, 0);
      
      this.c.layer1.staticEntitiesAdd(bg3, groundInterval * i + groundImageWidth, groundImageHeight * 3 + 64, 0);
      
      this.c.layer1.staticEntitiesAdd(bg4, groundInterval * i + groundImageWidth, groundImageHeight * 2 + 64, 0);
      
      this.c.layer1.staticEntitiesAdd(bg4, groundInterval * i, groundImageHeight * 3 + 64, 0);
    }
    // The ground image is only needed while layer1 is built, so the reference is dropped
    // afterwards.
    this.ground = null;
    this.c.layer1.staticEntitiesAdd(a.getFrame(7), 170, 50, 0);
    this.driveIn = AnimPlayer.poolAllocate();
    this.driveIn.setAnimSet(a);
    this.driveIn.setAnimIndex(4);
    // Ten road pieces from x 500; after the first, each starts 50 pixels before the previous one
    // ends, so neighbours overlap by 50.
    for (int i = 0; i < 10; i++)
    {
      if (i > 0) {
        offset -= 50;
      }
      f = a.getFrame(roadList[(i % (roadList.length - 1))]);
      this.c.layer1.staticEntitiesAdd(f, offset, 64, 0);
      offset += f.getWidth(0);
    }
    this.c.layer1.staticEntitiesAdd(this.driveIn, 480, 64, 0);
    // Steps back 98 pixels and lays 35 copies of gob 8 end to end at y 115.
    offset -= 98;
    Gob sp = a.getGobs()[8];
    for (int i = 0; i < 35; i++)
    {
      this.c.layer1.staticEntitiesAdd(sp, offset, 115, 0);
      offset += sp.getWidth(0);
    }
    this.c.layer1.viewWindowSetPosition(0, 0);
    
    this.c.level1Snd();
    // Boss HP is 12 at difficulty 0, 19 at 1 and 26 at 2.
    this.BossHP = ((byte)(12 + 7 * this.c.difficulty));
    // Tutorials are switched on only below difficulty 2 on a fresh start: checkpoint 0, no cash
    // and no ninja stars.
    if ((this.c.difficulty < 2) && (this.c.userCheckPoint == 0) && (this.c.userCash == 0) && (this.c.ninjaStarCount == 0))
    {
      this.tutCash = true;this.tutMagic = true;this.tutStars = true;this.tutJump = true;this.c.tutorialOn = true;this.tutBoxes = true;this.tutMagicCost = true;this.tutPlatForm = true;
      this.tutBossShield = true;this.tutMultiStars = true;
    }
    this.bossInvincible[0] = this.c.getAnimPlayer(2061, 2052, 56);
    this.bossInvincible[1] = this.c.getAnimPlayer(2061, 2052, 55);
    
    // moneyFont is selected first; the seven tutorial texts are then wrapped to half the screen
    // width, one WrappedText per TW_ slot.
    this.c.hc.fontSetBitmapFont(null, this.c.moneyFont);
    for (int i = 0; i < this.textwrapArr.length; i++) {
      this.textwrapArr[i] = new WrappedText(this.c);
    }
    this.textwrapArr[TW_MAGIC_BOX].wrapText(this.c.hc.textArr[this.c.hc.S_OpenaMagicBox], this.c.width / 2);
    
    this.textwrapArr[TW_DBL_JUMP].wrapText(this.c.hc.textArr[this.c.hc.S_PressJump], this.c.width / 2);
    
    this.textwrapArr[TW_NINA_STARS].wrapText(this.c.hc.textArr[this.c.hc.S_YouveCollected], this.c.width / 2);
    
    this.textwrapArr[TW_MAGIC_USE].wrapText(this.c.hc.textArr[this.c.hc.S_TAPAMAGIC], this.c.width / 2);
    this.textwrapArr[TW_MAGIC_COST].wrapText(this.c.hc.textArr[this.c.hc.S_MagicPointsMP], this.c.width / 2);
    this.textwrapArr[TW_SHIELD_MAGIC].wrapText(this.c.hc.textArr[this.c.hc.S_DontLikeMoving], this.c.width / 2);
    this.textwrapArr[TW_CASH].wrapText(this.c.hc.textArr[this.c.hc.S_CollectCash], this.c.width / 2);
  }
  
  /**
   * Tutorial flags, all off unless loadResources enables them; Boss clears tutBossShield after
   * showing its tutorial once.
   */
  boolean tutCash = false;boolean tutMagic = false;boolean tutStars = false;boolean tutJump = false;boolean tutBoxes = false;boolean tutMagicCost = false;boolean tutPlatForm = false;boolean tutBossShield = false;boolean tutMultiStars = false;
  AnimPlayer[] bossInvincible = new AnimPlayer[2];
  WrappedText[] textwrapArr = new WrappedText[7];
  /**
   * Slots in textwrapArr for each wrapped tutorial text.
   */
  final byte TW_NINA_STARS = 0;final byte TW_DBL_JUMP = 1;final byte TW_MAGIC_BOX = 2;final byte TW_MAGIC_USE = 3;final byte TW_MAGIC_COST = 4;final byte TW_SHIELD_MAGIC = 5;final byte TW_CASH = 6;
  /**
   * Layer-1 positions at which each tutorial dialog is anchored, in TW_ order apart from slots 2
   * and 3 (magic box at 2450, magic use at 3210).
   */
  final short[] tutorialPosX = { 590, 1400, 2450, 3210, 4140, 4677, 7500 };
  
  @Override
  void re_init()
  {
    // Resets the player height, the checkpoint position and all boss bookkeeping so a restart from
    // any checkpoint begins clean.
    this.c.user.pl.y = (short)this.c.baseUserYPos;
    
    this.curCheckPoint = this.checkPointAt[this.c.userCheckPoint];
    this.bossGoLeft = false;
    this.bossSpeed = 0;
    this.bossHit = false;
    this.bossHitTimer = 0;
    this.bossText = false;
    this.bossTextTimer = 0;
    this.bossTextCounter = 0;
    
    int carJumpy = 105;
    int jumpy = 190;
    
    // Layer1 scrolls three times as fast as mainLayer, so its view starts at three times
    // xMainLayer.
    this.c.layer4.viewWindowSetPosition(10, 0);
    this.c.mainLayer.viewWindowSetPosition(this.c.xMainLayer, 0);
    this.c.layer2.viewWindowSetPosition(10, 0);
    this.c.layer1.viewWindowSetPosition(this.c.xMainLayer * 3, 0);
    
    this.c.addMapElement(350, 132, 4105, 4099, 0, 0, 5, (byte)2);
    
    this.c.addMapElement(315, 132, 4105, 4099, 0, 0, 5, (byte)3);
    
    this.c.addMapElement(430, 100, 4105, 4099, 0, 0, 5, (byte)4);
    
    this.c.addMapElement(600, this.c.baseUserYPos, 4106, 4100, 2, 0, 5);
    
    this.c.addMapElement(540, this.c.baseUserYPos, 4106, 4100, 1, 0, 5);
    
    this.c.addMapElement(480, this.c.baseUserYPos, 4106, 4100, 0, 0, 5);
    
    this.c.addMapElement(35, this.c.baseUserYPos, 6155, 6149, 0, 0, 5);
    
    this.c.addMapElement(50, this.c.baseUserYPos, 6155, 6149, 0, 0, 5);
    
    this.c.addMapElement(160, this.c.baseUserYPos, 6155, 6149, 0, 0, 5);
    
    this.c.addMapElement(280, this.c.baseUserYPos, 6155, 6149, 0, 0, 5);
    
    this.c.addMapElement(480, this.c.baseUserYPos, 6155, 6149, 0, 0, 5);
    
    this.c.addMapElement(554, this.c.baseUserYPos, 6155, 6149, 0, 0, 5);
    
    this.c.addMapElement(454, this.c.baseUserYPos, 6155, 6149, 0, 0, 5);
    if (this.c.difficulty > 0) {
      this.c.addMapElement(654, this.c.baseUserYPos, 6155, 6149, 0, 0, 5);
    }
    this.c.addMapElement(724, this.c.baseUserYPos, 6155, 6149, 0, 0, 5);
    
    this.c.addMapElement(804, this.c.baseUserYPos, 6155, 6149, 0, 0, 5);
    
    this.c.addMapElement(904, this.c.baseUserYPos, 6155, 6149, 0, 0, 5);
    
    this.c.addMapElement(1004, this.c.baseUserYPos, 6155, 6149, 0, 0, 5);
    
    this.c.addMapElement(1104, this.c.baseUserYPos, 6155, 6149, 0, 0, 5);
    // At difficulty 2 adds 14 more elements at x 25, 125, …, 1325, skipping x 225 when resuming
    // from checkpoint 1 and x 625 when resuming from checkpoint 2.
    if (this.c.difficulty > 1) {
      for (int i = 0; i < 14; i++) {
        if ((this.c.userCheckPoint != 2) || (i != 6)) {
          if ((this.c.userCheckPoint != 1) || (i != 2)) {
            this.c.addMapElement(i * 100 + 25, this.c.baseUserYPos, 6155, 6149, 0, 0, 5);
          }
        }
      }
    }
    this.c.addMapElement(0, 255, 2058, 2051, 0, 0, 1, (byte)6);
    
    this.c.addMapElement(12, 255, 2058, 2051, 0, 0, 1, (byte)6);
    
    this.c.addMapElement(75, jumpy, 2058, 2051, 0, 0, 1, (byte)12);
    
    this.c.addMapElement(690, 106, 2058, 2051, 0, 0, 1, (byte)6);
    
    this.c.addMapElement(170, this.c.baseUserYPos, 10245, 10242, 1, 0, 0);
    
    this.c.addMapElement(540, this.c.baseUserYPos, 10245, 10242, 1, 0, 0);
    
    this.c.addMapElement(817, this.c.baseUserYPos, 10245, 10242, 1, 0, 0);
    if (this.c.difficulty > 1)
    {
      this.c.addMapElement(220, this.c.baseUserYPos, 10245, 10242, 1, 0, 0);
      
      this.c.addMapElement(1050, this.c.baseUserYPos, 10245, 10242, 1, 0, 0);
      
      this.c.addMapElement(1200, this.c.baseUserYPos, 10245, 10242, 1, 0, 0);
    }
    // These two elements are placed only when the player resumes before checkpoint 1 and before
    // checkpoint 2 respectively.
    if (this.c.userCheckPoint < 1) {
      this.c.addMapElement(180, this.c.baseUserYPos, 12292, 12288, 1, 2, 5);
    }
    this.c.addMapElement(300, this.c.baseUserYPos, 12292, 12288, 1, 2, 5);
    
    this.c.addMapElement(450, this.c.baseUserYPos, 12292, 12288, 1, 2, 5);
    if (this.c.userCheckPoint < 2) {
      this.c.addMapElement(520, this.c.baseUserYPos, 12292, 12288, 1, 2, 5);
    }
    this.c.addMapElement(880, this.c.baseUserYPos, 12292, 12288, 1, 2, 5);
    
    this.c.addMapElement(980, this.c.baseUserYPos, 12292, 12288, 1, 2, 5);
    if (this.c.difficulty > 0)
    {
      this.c.addMapElement(570, this.c.baseUserYPos, 12292, 12288, 1, 2, 5);
      
      this.c.addMapElement(1250, this.c.baseUserYPos, 12292, 12288, 1, 2, 5);
    }
    if (this.c.difficulty > 1)
    {
      this.c.addMapElement(680, this.c.baseUserYPos, 12292, 12288, 1, 2, 5);
      
      this.c.addMapElement(1080, this.c.baseUserYPos, 12292, 12288, 1, 2, 5);
    }
    this.c.addMapElement(100, jumpy, 2058, 2051, 0, 0, 1, (byte)8);
    
    this.c.addMapElement(123, carJumpy, 2058, 2051, 0, 0, 1, (byte)12);
    
    this.c.addMapElement(150, carJumpy, 2058, 2051, 0, 0, 1, (byte)6);
    
    this.c.addMapElement(181, jumpy, 2058, 2051, 0, 0, 1, (byte)12);
    
    this.c.addMapElement(195, carJumpy, 2058, 2051, 0, 0, 1, (byte)6);
    
    this.c.addMapElement(220, jumpy, 2058, 2051, 0, 0, 1, (byte)9);
    
    this.c.addMapElement(240, carJumpy, 2058, 2051, 0, 0, 1, (byte)9);
    
    this.c.addMapElement(290, carJumpy, 2058, 2051, 0, 0, 1, (byte)12);
    
    this.c.addMapElement(260, jumpy, 2058, 2051, 0, 0, 1, (byte)9);
    
    this.c.addMapElement(301, 50, 2058, 2051, 0, 0, 1, (byte)12);
    
    this.c.addMapElement(340, 50, 2058, 2051, 0, 0, 1, (byte)11);
    
    this.c.addMapElement(388, 40, 2058, 2051, 0, 0, 1, (byte)13);
    
    this.c.addMapElement(465, 50, 2058, 2051, 0, 0, 1, (byte)12);
    
    this.c.addMapElement(500, 40, 2058, 2051, 0, 0, 1, (byte)11);
    
    this.c.addMapElement(560, 104, 2058, 2051, 0, 0, 1, (byte)6);
    
    this.c.addMapElement(560, jumpy, 2058, 2051, 0, 0, 1, (byte)12);
    
    this.c.addMapElement(600, 104, 2058, 2051, 0, 0, 1, (byte)11);
    
    this.c.addMapElement(2360, jumpy, 2058, 2051, 0, 0, 1, (byte)12);
    
    this.c.addMapElement(2374, jumpy, 2058, 2051, 0, 0, 1, (byte)12);
    
    this.c.addMapElement(2388, jumpy, 2058, 2051, 0, 0, 1, (byte)12);
    // Seventeen items 40 pixels apart from x 660 at y 210: a random value of 0 gives type 11, 1
    // gives 12, anything else 9; the random bound grows with difficulty.
    for (int i = 0; i < 17; i++)
    {
      int rand = this.c.randInt(this.c.difficulty + 6);
      if (rand == 0) {
        this.c.addMapElement(40 * i + 660, 210, 2058, 2051, 0, 0, 1, (byte)11);
      } else if (rand == 1) {
        this.c.addMapElement(40 * i + 660, 210, 2058, 2051, 0, 0, 1, (byte)12);
      } else {
        this.c.addMapElement(40 * i + 660, 210, 2058, 2051, 0, 0, 1, (byte)9);
      }
    }
    this.c.addMapElement(350, 40, 12295, 12291, 0, 0, 3);
    
    this.c.addMapElement(700, 40, 12295, 12291, 0, 0, 3);
    
    this.c.addMapElement(1250, 40, 12295, 12291, 0, 0, 3);
    if (this.c.difficulty > 0)
    {
      this.c.addMapElement(580, 40, 12295, 12291, 0, 0, 3);
      
      this.c.addMapElement(650, 40, 12295, 12291, 0, 0, 3);
      
      this.c.addMapElement(750, 40, 12295, 12291, 0, 0, 3);
      
      this.c.addMapElement(1690, 40, 12295, 12291, 0, 0, 3);
      
      this.c.addMapElement(1890, 40, 12295, 12291, 0, 0, 3);
      
      this.c.addMapElement(2070, 40, 12295, 12291, 0, 0, 3);
    }
    if (this.c.difficulty > 1)
    {
      this.c.addMapElement(150, 40, 12295, 12291, 0, 0, 3);
      
      this.c.addMapElement(850, 40, 12295, 12291, 0, 0, 3);
      
      this.c.addMapElement(950, 40, 12295, 12291, 0, 0, 3);
      
      this.c.addMapElement(1450, 40, 12295, 12291, 0, 0, 3);
      
      this.c.addMapElement(1750, 40, 12295, 12291, 0, 0, 3);
      
      this.c.addMapElement(1950, 40, 12295, 12291, 0, 0, 3);
      
      this.c.addMapElement(2150, 40, 12295, 12291, 0, 0, 3);
    }
    this.c.addMapElement(1050, this.c.baseUserYPos, 6153, 6147, 11, 0, 3);
    if (this.c.difficulty > 0)
    {
      this.c.addMapElement(950, this.c.baseUserYPos, 6153, 6147, 11, 0, 3);
      
      this.c.addMapElement(900, this.c.baseUserYPos, 6153, 6147, 11, 0, 3);
      
      this.c.addMapElement(1000, this.c.baseUserYPos, 6153, 6147, 11, 0, 3);
      
      this.c.addMapElement(595, 151, 6153, 6147, 8, 0, 0, (byte)1);
    }
    if (this.c.difficulty > 1)
    {
      this.c.addMapElement(200, this.c.baseUserYPos, 6153, 6147, 11, 0, 3);
      
      this.c.addMapElement(350, this.c.baseUserYPos, 6153, 6147, 11, 0, 3);
      
      this.c.addMapElement(103, this.c.baseUserYPos, 6153, 6147, 8, 0, 0, (byte)1);
      
      this.c.addMapElement(523, 92, 6153, 6147, 8, 0, 0, (byte)1);
      
      this.c.addMapElement(700, this.c.baseUserYPos - 5, 6153, 6147, 8, 0, 0, (byte)1);
      
      this.c.addMapElement(1135, this.c.baseUserYPos, 6153, 6147, 11, 0, 3);
      
      this.c.addMapElement(1300, this.c.baseUserYPos, 6153, 6147, 11, 0, 3);
    }
    for (int i = 0; i < 6; i++) {
      this.c.addMapElement(140 * i + 1330, this.c.height, 4104, 4098, 0, 0, 5);
    }
    this.c.addMapElement(1352, 142, 1031, 1027, 0, 0, 5);
    
    this.c.addMapElement(1452, 152, 1031, 1027, 0, 0, 5);
    if (this.c.difficulty > 0) {
      this.c.addMapElement(1402, 132, 1031, 1027, 0, 0, 5);
    }
    if (this.c.difficulty > 1)
    {
      this.c.addMapElement(1540, 168, 1031, 1027, 0, 0, 5);
      
      this.c.addMapElement(1840, 132, 1031, 1027, 0, 0, 5);
      
      this.c.addMapElement(1987, 132, 1031, 1027, 0, 0, 5);
    }
    this.c.addMapElement(1480, 132, 4105, 4099, 0, 0, 5, (byte)3);
    
    this.c.addMapElement(1500, 132, 4105, 4099, 0, 0, 5, (byte)2);
    
    this.c.addMapElement(1550, 152, 4105, 4099, 0, 0, 5, (byte)2);
    
    this.c.addMapElement(1600, 172, 4105, 4099, 0, 0, 5, (byte)2);
    
    this.c.addMapElement(1650, 152, 4105, 4099, 0, 0, 5, (byte)2);
    
    this.c.addMapElement(1700, 172, 4105, 4099, 0, 0, 5, (byte)2);
    if (this.c.difficulty == 0)
    {
      this.c.addMapElement(1525, 220, 4105, 4099, 0, 0, 5, (byte)2);
      
      this.c.addMapElement(1625, 220, 4105, 4099, 0, 0, 5, (byte)2);
      
      this.c.addMapElement(1725, 220, 4105, 4099, 0, 0, 5, (byte)2);
      
      this.c.addMapElement(1850, 220, 4105, 4099, 0, 0, 5, (byte)2);
      
      this.c.addMapElement(1975, 220, 4105, 4099, 0, 0, 5, (byte)2);
      
      this.c.addMapElement(2075, 220, 4105, 4099, 0, 0, 5, (byte)2);
      
      this.c.addMapElement(2200, 220, 4105, 4099, 0, 0, 5, (byte)2);
    }
    // Three elements in a rising diagonal; each gets timerTwo 2000 and an alpha gob set up by the
    // canvas.
    AnimObj anim = this.c.addMapElement(1790, 200, 13314, 13312, 0, 0, 5, (byte)16);
    anim.timerTwo = 2000;
    this.c.CheckAndCreateAlphaGob(anim, 0);
    anim = this.c.addMapElement(1835, 160, 13314, 13312, 0, 0, 5, (byte)16);
    anim.timerTwo = 2000;
    this.c.CheckAndCreateAlphaGob(anim, 0);
    anim = this.c.addMapElement(1875, 120, 13314, 13312, 0, 0, 5, (byte)16);
    anim.timerTwo = 2000;
    this.c.CheckAndCreateAlphaGob(anim, 0);
    
    this.c.addMapElement(1340, jumpy, 2058, 2051, 0, 0, 1, (byte)6);
    
    this.c.addMapElement(1385, jumpy, 2058, 2051, 0, 0, 1, (byte)12);
    
    this.c.addMapElement(1430, jumpy, 2058, 2051, 0, 0, 1, (byte)7);
    
    this.c.addMapElement(1480, jumpy, 2058, 2051, 0, 0, 1, (byte)9);
    // Seventeen items 50 pixels apart from x 1500 at y 60; a random 0 from randInt(5) gives type
    // 12, otherwise 9.
    for (int i = 0; i < 17; i++) {
      if (this.c.randInt(5) == 0) {
        this.c.addMapElement(50 * i + 1500, 60, 2058, 2051, 0, 0, 1, (byte)12);
      } else {
        this.c.addMapElement(50 * i + 1500, 60, 2058, 2051, 0, 0, 1, (byte)9);
      }
    }
    // Kept in plats so their position can be changed later.
    this.plats[5] = this.c.addMapElement(1920, 200, 4105, 4099, 0, 0, 5, (byte)19);
    
    this.plats[6] = this.c.addMapElement(1923, 160, 4105, 4099, 0, 0, 5, (byte)19);
    
    this.c.addMapElement(1945, 172, 4105, 4099, 0, 0, 5, (byte)2);
    
    this.c.addMapElement(2000, 152, 4105, 4099, 0, 0, 5, (byte)2);
    
    this.c.addMapElement(2050, 132, 4105, 4099, 0, 0, 5, (byte)2);
    
    this.c.addMapElement(2100, 152, 4105, 4099, 0, 0, 5, (byte)2);
    // Staircase of four platforms: x 2150, 2190, 2230, 2270 at y 200, 180, 160, 140.
    for (int i = 0; i < 4; i++) {
      this.plats[i] = this.c.addMapElement(40 * i + 2150, 200 - 20 * i, 4105, 4099, 0, 0, 5, (byte)19);
    }
    // At difficulty 0 platforms 2 and 3 are each moved 25 pixels left, and a fifth platform is
    // added at x 2300.
    if (this.c.difficulty == 0)
    {
      this.plats[2].pl.x = ((short)(this.plats[2].pl.x - 10));
      this.plats[2].pl.x = ((short)(this.plats[2].pl.x - 15));
      this.plats[3].pl.x = ((short)(this.plats[3].pl.x - 25));
      this.plats[4] = this.c.addMapElement(2300, 200, 4105, 4099, 0, 0, 5, (byte)19);
    }
    // The boss is created at the screen-stop x with state -10 but is added to animVec only when
    // run reaches the screen stop.
    this.c.bossAnim = this.c.createElement(this.screenStopPos[0], this.c.baseUserYPos - 25, 18437, 18433, 11, 0, this.BossHP, (byte)-128);
    
    this.c.bossAnim.state = -10;
    
    // The pickup by the boss arena is type 6, or 35 at difficulty 0; run respawns it after it is
    // collected.
    byte starType = 6;
    if (this.c.difficulty == 0) {
      starType = 35;
    }
    this.NinjaStarsItem = this.c.addMapElement(this.screenStopPos[0], jumpy, 2058, 2051, 0, 0, 1, starType);
    
    this.c.addMapElement(this.screenStopPos[0] + 10, jumpy, 2058, 2051, 0, 0, 1, (byte)10);
    
    int[] carX = { 45, 120, 248, 781, 822, 859, 910, 948, 990, 1080, 1157 };
    
    // Per car, whether the extra (byte)-1 argument is passed; difficulty 1 turns it on for cars 8
    // and 9, difficulty 2 for all cars.
    boolean[] carBottomZombie = { false, false, true, false, true, false, true, true, false, false, true };
    if (this.c.difficulty == 1)
    {
      carBottomZombie[8] = true;
      carBottomZombie[9] = true;
    }
    if (this.c.difficulty > 1) {
      for (int i = 0; i < carBottomZombie.length; i++) {
        carBottomZombie[i] = true;
      }
    }
    int ypos = 270;
    ypos -= 6;
    for (int i = 0; i < carX.length; i++) {
      if (carBottomZombie[i] != false) {
        this.c.addMapElement(carX[i], 270, 7174, 7169, 0, 0, 0, (byte)-1);
      } else {
        this.c.addMapElement(carX[i], 270, 7174, 7169, 0, 0, 0);
      }
    }
    // When resuming, the background is stepped forward one xMainLayer unit at a time,
    // checkPointAt[checkpoint] times (for example 350 steps for checkpoint 1), with runBackground
    // called after each step using the layer-1 offset.
    if (this.checkPointAt[this.c.userCheckPoint] != 0)
    {
      for (int j = 0; j < this.checkPointAt[this.c.userCheckPoint]; j++)
      {
        moveBG(-3);
        this.c.runBackground(this.c.xMainLayer * 3);
      }
      this.c.runBackGroundGraphics();
    }
    // Then sets the offsets directly from the checkpoint: for 720, xLayer1 2160, xMainLayer 720,
    // xLayer2 1440 and xLayer4 72.
    if (this.curCheckPoint > 0)
    {
      this.c.xLayer1 = (this.curCheckPoint * 3);
      this.c.xMainLayer = this.curCheckPoint;
      this.c.xLayer2 = (this.curCheckPoint * 2);
      this.c.xLayer4 = (this.curCheckPoint / 10);
      
      this.c.runBackGroundGraphics();
    }
    this.c.addAnimSet(8196, 8193);
  }
  
  @Override
  void paint(Graphics g)
  {
    // Fills the top half black as sky, then paints back to front: far layer, moon, cloud,
    // mainLayer, layer2, tutorial dialogs, layer1 and the boss overlays.
    g.setColor(0);
    g.fillRect(0, 0, this.c.width, this.c.height / 2);
    
    this.c.layer4.viewWindowPaint(g);
    
    // The moon's x falls as xLayer4 grows, so it drifts left at one tenth of the mainLayer rate;
    // anchor 20 is TOP|LEFT.
    g.drawImage(this.moon, this.c.width - this.c.xLayer4, 0, 20);
    
    g.drawImage(this.cloud, this.xclouds, this.c.SKHeight, 20);
    
    this.c.mainLayer.viewWindowPaint(g);
    
    this.c.layer2.viewWindowPaint(g);
    
    // Each dialog is drawn at its tutorialPosX minus xLayer1 and only while that x lies between
    // -middleWidth and the screen width; for example, at width 240 the first dialog (590) shows
    // for xLayer1 from 351 to 726.
    int middleWidth = this.c.width / 2 + 17;
    g.setColor(16777215);
    if ((this.c.xLayer1 > this.tutorialPosX[0] - this.c.width) && (this.c.xLayer1 < this.tutorialPosX[0] + middleWidth))
    {
      int xtemp = -this.c.xLayer1 + this.tutorialPosX[0];
      this.c.paintDialog(g, xtemp, 60, middleWidth, 80, -1);
      this.textwrapArr[TW_NINA_STARS].paint(g, xtemp + 10, 75, 17);
    }
    if ((this.c.xLayer1 > this.tutorialPosX[1] - this.c.width) && (this.c.xLayer1 < this.tutorialPosX[1] + middleWidth))
    {
      int xtemp = -this.c.xLayer1 + this.tutorialPosX[1];
      int dbx = 60;
      this.c.paintDialog(g, xtemp, 60, middleWidth, dbx, -1);
      this.textwrapArr[TW_DBL_JUMP].paint(g, xtemp + 10, 75, 17);
    }
    if ((this.c.xLayer1 > this.tutorialPosX[2] - this.c.width) && (this.c.xLayer1 < this.tutorialPosX[2] + middleWidth))
    {
      int dbx = 70;
      int xtemp = -this.c.xLayer1 + this.tutorialPosX[2];
      this.c.paintDialog(g, xtemp, 40, middleWidth, dbx, -1);
      this.textwrapArr[TW_MAGIC_BOX].paint(g, xtemp + 10, 50, 17);
    }
    int xtemp;
    if ((this.c.xLayer1 > this.tutorialPosX[3] - this.c.width) && (this.c.xLayer1 < this.tutorialPosX[3] + middleWidth))
    {
      int dbx = 88;
      xtemp = -this.c.xLayer1 + this.tutorialPosX[3];
      this.c.paintDialog(g, xtemp, 40, middleWidth, dbx, -1);
      this.textwrapArr[TW_MAGIC_USE].paint(g, xtemp + 10, 50, 17);
      
      short startX = 10;short startY = 96;
      
      // Draws each MP icon on screen in a row 40 pixels apart under the magic-use text.
      for (int i = 0; i < this.c.screenMps.size(); i++)
      {
        ImgObject imgO = (ImgObject)this.c.screenMps.get(i);
        imgO.img2.paint(g, xtemp + startX + i * 40, startY, imgO.anc);
        imgO.img2.paint(g, xtemp + startX + i * 40, startY, imgO.anc);
      }
    }
    if ((this.c.xLayer1 > this.tutorialPosX[4] - this.c.width) && (this.c.xLayer1 < this.tutorialPosX[4] + middleWidth))
    {
      int dbx = 160;
      xtemp = -this.c.xLayer1 + this.tutorialPosX[4];
      
      this.c.paintDialog(g, xtemp, 30, middleWidth, dbx, -1);
      this.textwrapArr[TW_MAGIC_COST].paint(g, xtemp + 10, 35, 17);
      this.tutorialPosX[4] = 4140;
      int posi = 0;
      // One row per store entry that has a magic list index, 22 pixels apart: icon, name in
      // storyFont, then cost in JFont. posi counts only the listed entries, so skipped entries
      // leave no gap.
      for (int j = 0; j < this.c.store.length; j++) {
        if (this.c.store[j].magicListIndex != -128)
        {
          this.c.hc.fontSetBitmapFont(g, this.c.storyFont);
          this.c.magicListMps[this.c.store[j].magicListIndex].img.paint(g, xtemp + 20, 50 + posi * 22, 0);
          
          this.c.fontDrawString(g, this.c.store[j].name, xtemp + 50 + 20, 53 + posi * 22, 20);
          
          this.c.hc.fontSetBitmapFont(g, this.c.JFont);
          this.c.fontDrawString(g, "" + this.c.magicCost[this.c.store[j].magicListIndex], xtemp + 200 + 20, 53 + posi * 22 - 3, 20);
          
          posi++;
        }
      }
    }
    if ((this.c.xLayer1 > this.tutorialPosX[5] - this.c.width) && (this.c.xLayer1 < this.tutorialPosX[5] + middleWidth))
    {
      int dby = 30;int dbx = 80;
      xtemp = -this.c.xLayer1 + this.tutorialPosX[5];
      this.c.paintDialog(g, xtemp, dby, middleWidth, dbx, -1);
      this.textwrapArr[TW_SHIELD_MAGIC].paint(g, xtemp + 10, 40, 20);
      
      this.c.magicListMps[5].img.paint(g, xtemp + 200, 40, 0);
      
      // Anchor 24 is TOP|RIGHT, so the scroll image ends at xtemp + 210.
      g.drawImage(this.c.MPScroll, xtemp + 210, 70, 24);
    }
    if ((this.c.xLayer1 > this.tutorialPosX[6] - this.c.width) && (this.c.xLayer1 < this.tutorialPosX[6] + middleWidth))
    {
      int dby = 20;int dbx = 95;
      xtemp = -this.c.xLayer1 + this.tutorialPosX[6];
      this.c.paintDialog(g, xtemp, dby, middleWidth, dbx, -1);
      this.textwrapArr[TW_CASH].paint(g, xtemp + 10, 28, 20);
      
      // For Chinese text the pause icon is moved 10 pixels lower.
      if (this.c.sfx.isChinese()) {
        dby += 10;
      }
      this.c.pause.img.paint(g, xtemp + 54, dby + 52, this.c.pause.anc);
    }
    this.c.layer1.viewWindowPaint(g);
    // level1End is drawn only while its onScreen flag is set.
    if (this.level1End.onScreen) {
      this.level1End.pl.paint(g);
    }
    // Boss extras appear only during the screen stop in game state 40; in states -60 and -8 shield
    // layer 0 is drawn here and layer 1 in paintEnd.
    if ((this.c.screenStopMode == true) && (this.c.bossAnim != null) && (this.c.gameState == 40))
    {
      if ((this.c.bossAnim.state == -60) || (this.c.bossAnim.state == -8))
      {
        this.bossInvincible[0].paint(g, this.c.bossAnim.pl.x, this.c.bossAnim.pl.y, this.c.bossAnim.pl.transformation);
      }
      if (this.bossText)
      {
        this.c.paintDialog(g, 10, 140, this.c.width - 20, 22, 16711680);
        this.c.hc.fontSetBitmapFont(g, this.c.moneyFont);
        
        // Without ninja stars or multi stars the hint points to the magic box; otherwise the
        // tri-star hint is shown with its line breaks turned into spaces so it fits the
        // single-line box.
        if ((this.c.ninjaStarCount == 0) && (this.c.multiStarCount == 0)) {
          this.c.fontDrawString(g, this.c.hc.textArr[this.c.hc.S_HintOpenEndosspecialMagicBox], this.c.width / 2, 145, 17);
        } else {
          this.c.fontDrawString(g, this.c.hc.textArr[this.c.hc.S_ShootTriStars].replace('\n',' '), this.c.width / 2, 145, 17);
        }
      }
      paintBossHP2(g, this.c, this.BossHP, this.c.bossAnim.pl.x, this.c.bossAnim.pl.y);
    }
  }
  
  @Override
  void paintEnd(Graphics g)
  {
    // Draws shield layer 1 over everything drawn before paintEnd, under the same conditions as
    // layer 0 in paint.
    if ((this.c.screenStopMode) && (this.c.bossAnim != null) && (this.c.gameState == 40))
    {
      if ((this.c.bossAnim.state == -60) || (this.c.bossAnim.state == -8))
      {
        this.bossInvincible[1].paint(g, this.c.bossAnim.pl.x, this.c.bossAnim.pl.y, this.c.bossAnim.pl.transformation);
      }
    }
    // Redraws on-screen zombies (anim_link 6149) within 100 pixels of the screen centre on top of
    // the rest.
    if (this.paintZombie == -1) {
      for (int i = 0; i < this.c.animVec.size(); i++)
      {
        AnimObj anim = this.c.animVec.get(i);
        if ((anim.onScreen) && 
          (anim.anim_link == 6149) && 
          (anim.pl.x > this.c.width / 2 - 100) && 
          (anim.pl.x < this.c.width / 2 + 100)) {
          anim.pl.paint(g);
        }
      }
    }
  }
  
  @Override
  void moveBG(int xstep)
  {
    // A positive xstep scrolls one way, a negative one the other: xLayer1 moves by the full step,
    // xMainLayer by 1, xLayer2 by 2, and xLayer4 by 1 each time xMainLayer lands on a multiple of
    // 10.
    this.c.vx += xstep;
    this.c.xLayer1 -= xstep;
    if (xstep > 0)
    {
      this.c.xMainLayer--;
      this.c.xLayer2 -= 2;
      if (this.c.xMainLayer % 10 == 0) {
        this.c.xLayer4--;
      }
    }
    else
    {
      this.c.xMainLayer++;
      this.c.xLayer2 += 2;
      if (this.c.xMainLayer % 10 == 0) {
        this.c.xLayer4++;
      }
    }
  }
  
  @Override
  boolean run(int time)
  {
    // Exact equality is enough because moveBG changes xMainLayer by exactly 1 per call, so the
    // stop position (2580) cannot be skipped. The map stays there while the screen is stopped, so
    // the stop is taken only once.
    if (!this.c.screenStopMode && this.c.xMainLayer == this.c.level.screenStopPos[this.c.curScreenStop])
    {
      // On the first screen stop the boss is placed just past the right edge and added to animVec,
      // the game state changes to 43, and the rest of the frame is skipped.
      this.c.screenStopMode = true;
      if (this.c.curScreenStop == 0)
      {
        this.c.curUserAnimID = 1;
        this.c.user.pl.setAnimIndex(1);
        this.c.bossAnim.pl.setX(this.c.width + 3);
        
        this.c.setState((byte)43);
        
        this.c.animVec.add(this.c.bossAnim);
        return false;
      }
    }
    // The drive-in animation on layer1 advances every frame, stopped or not.
    this.driveIn.update(time);
    if (this.c.screenStopMode)
    {
      // After the pickup is taken (state 1) its speed field counts elapsed time; past 10000 at
      // difficulty 0, 20000 at 1 or 30000 at 2 it is reset to its start height and re-added to
      // itemVec.
      if ((this.NinjaStarsItem.state == 1) && (this.NinjaStarsItem.speed >= 0))
      {
        this.NinjaStarsItem.speed += time;
        if (this.NinjaStarsItem.speed > 10000 + this.c.difficulty * 10000)
        {
          this.NinjaStarsItem.onScreen = true;
          this.NinjaStarsItem.timerTwo = 0;
          this.NinjaStarsItem.speed = 0;
          this.NinjaStarsItem.state = 0;
          this.NinjaStarsItem.pl.setAnimIndex(0);
          
          this.NinjaStarsItem.pl.y = (short)this.NinjaStarsItem.starty;
          
          this.c.itemVec.add(this.NinjaStarsItem);
        }
      }
    }
    else if (this.c.xMainLayer >= this.checkPointAt[(this.c.userCheckPoint + 1)])
    {
      // Checkpoints advance only while scrolling, one per crossing; the position is saved through
      // setCheckPoint and logged with the death count.
      this.c.userCheckPoint = ((byte)(this.c.userCheckPoint + 1));
      this.curCheckPoint = this.checkPointAt[this.c.userCheckPoint];
      this.c.eventMore("Game Lev=" + this.c.curLevel + " CP=" + this.c.userCheckPoint, "deaths=" + this.c.checkPointDeaths);
      this.c.setCheckPoint();
    }
    // Moves the cloud one pixel on counter values 0, 5 and 10 of each 12-frame cycle, and wraps it
    // to the right edge once it is fully off the left.
    if (this.moveCloud % 5 == 0) {
      this.xclouds = ((short)(this.xclouds - 1));
    }
    if (this.moveCloud++ > 10) {
      this.moveCloud = 0;
    }
    if (this.xclouds + this.cloud.getWidth() < 0)
    {
      this.xclouds = this.c.width;
    }
    // Cleared each frame so paintEnd redraws zombies only when runMisc has set it to -1.
    this.paintZombie = 0;
    
    this.c.runMode1Maps(time);
    
    return false;
  }
  
  @Override
  int runPlatform(AnimObj anim, int i, boolean isFalling, int timer, boolean floorDrop)
  {
    // Level 1 has no platform logic of its own; -1 is returned for every call.
    return -1;
  }
  
  /**
   * Advances both shield overlays; called in states -60 and -8, the same states in which paint and
   * paintEnd draw them.
   */
  void updateShield(int time)
  {
    this.bossInvincible[0].update(time);
    this.bossInvincible[1].update(time);
  }
  
  /**
   * Fires up to three projectiles from 50 pixels left of and 5 above the boss, with states -1, -2
   * and -3 for down-left, down and down-right.
   */
  void onryoShoot(AnimObj anim)
  {
    this.c.playSfx(62);
    // At difficulty 0 the value from randInt(3) names one direction to leave out; elsewhere -1
    // matches none, so all three fire.
    byte nossIgnore = -1;
    if (this.c.difficulty == 0) {
      nossIgnore = (byte)this.c.randInt(3);
    }
    if (nossIgnore != 0) {
      this.c.addRuntimeElement(anim, anim.pl.x - 50, anim.pl.y - 5, 7, -1);
    }
    if (nossIgnore != 1) {
      this.c.addRuntimeElement(anim, anim.pl.x - 50, anim.pl.y - 5, 7, -2);
    }
    if (nossIgnore != 2) {
      this.c.addRuntimeElement(anim, anim.pl.x - 50, anim.pl.y - 5, 7, -3);
    }
    anim.pl.setAnimIndex(12);
  }
  
  @Override
  int Boss(AnimObj anim, int i, int timer, boolean isFalling)
  {
    // projectiles added by onryoShoot; states -1, -2 and -3 give the direction
    if (anim.defaultAnim == 7)
    {
      // Projectiles fall 3 + difficulty pixels per frame, and the diagonal ones also move 2 +
      // difficulty sideways; on reaching heightMinusSK they land, and one that leaves the side of
      // the screen first is removed.
      if (anim.state == -1) {
        if ((anim.pl.y < this.c.heightMinusSK) && (anim.pl.x > 0))
        {
          anim.pl.y = ((short)(anim.pl.y + 3 + this.c.difficulty));
          anim.pl.x = ((short)(anim.pl.x - (2 + this.c.difficulty)));
        }
        else if (anim.pl.y >= this.c.heightMinusSK)
        {
          // The last argument of setStateAndAnim is the new state, as the boss branches below
          // show, so a landed projectile enters state 1.
          this.c.setStateAndAnim(anim, 8, 1);
        }
        else
        {
          // removeItem returns the updated loop index, which Boss passes back to the caller.
          i = this.c.removeItem(this.c.animVec, i);
        }
      } else if (anim.state == -2)
      {
        if (anim.pl.y < this.c.heightMinusSK) {
          anim.pl.y = ((short)(anim.pl.y + 3 + this.c.difficulty));
        } else {
          this.c.setStateAndAnim(anim, 8, 1);
        }
      }
      else if (anim.state == -3) {
        if ((anim.pl.y < this.c.heightMinusSK) && (anim.pl.x < this.c.width))
        {
          anim.pl.y = ((short)(anim.pl.y + 3 + this.c.difficulty));
          anim.pl.x = ((short)(anim.pl.x + (2 + this.c.difficulty)));
        }
        else if (anim.pl.y >= this.c.heightMinusSK)
        {
          this.c.setStateAndAnim(anim, 8, 1);
        }
        else
        {
          i = this.c.removeItem(this.c.animVec, i);
        }
      }
      // A landed projectile is removed once it is no longer falling; one still in flight that
      // touches the player lands at once and hurts the player.
      if (anim.state == 1)
      {
        if (!isFalling) {
          i = this.c.removeItem(this.c.animVec, i);
        }
      }
      else if (this.c.intersectsUser(anim))
      {
        this.c.setStateAndAnim(anim, 8, 1);
        this.c.userHit(-1, anim);
      }
    }
    else
    {
      // Dash turn-around margin: the boss goes 65 pixels past a screen edge before reversing.
      int xoffset = 65;
      // Below difficulty 2, time spent in the walking states -6 to -1 builds toward a hint (10000
      // at difficulty 0, 15000 at 1); the hint appears at most three times, and the timer restarts
      // only when the boss takes damage.
      if (this.c.difficulty < 2) {
        if ((anim.state <= -1) && (anim.state >= -6) && (this.bossTextCounter < 3))
        {
          if (this.bossTextTimer < 10000 + 5000 * this.c.difficulty) {
            this.bossTextTimer += timer;
          } else if (!this.bossText)
          {
            this.bossTextCounter = ((byte)(this.bossTextCounter + 1));
            this.bossText = true;
          }
        }
      }
      // State 1 is the defeated boss: the game state changes to 12.
      if (anim.state == 1)
      {
        this.c.setState((byte)12);
        this.c.playSfx(66);
      }
      else if (anim.state == 0)
      {
        if (!isFalling) {
          anim.pl.setAnimIndex(11);
        }
        // State 0 first moves the boss into the 75 to 80 height band in 5-pixel steps, then slides
        // it right with speed rising by one per frame until it reaches two thirds of the width,
        // and switches to -6.
        if (anim.pl.y < 75) {
          anim.pl.y = ((short)(anim.pl.y + 5));
        } else if (anim.pl.y > 80) {
          anim.pl.y = ((short)(anim.pl.y - 5));
        } else if (anim.pl.x < 2 * this.c.width / 3) {
          anim.pl.x = ((short)(anim.pl.x + anim.timer));
          
          anim.timer += 1;
        }
        else
        {
          // The direction-pad tutorial is shown once, the first time the boss finishes this entry.
          if (this.c.tutDirectionPad)
          {
            this.c.setTutorial((byte)5);
            this.c.tutDirectionPad = false;
          }
          anim.state = -6;
          anim.pl.setAnimIndex(0);
        }
      }
      else if (anim.state == -1)
      {
        if (!isFalling) {
          anim.pl.setAnimIndex(11);
        }
        // State -1 walks left 2 pixels per frame to mid-screen, fires, and starts the -2 timer.
        if (anim.pl.x > this.c.width / 2) {
          anim.pl.x = ((short)(anim.pl.x - 2));
        } else {
          onryoShoot(anim);
          anim.state = -2;
          
          anim.timerTwo = 0;
        }
      }
      else if (anim.state == -2)
      {
        // State -2 walks on to one third of the width, firing whenever more than 1000 has passed
        // since the last volley, then switches to -5.
        anim.timerTwo += timer;
        if (!isFalling) {
          anim.pl.setAnimIndex(11);
        }
        if (anim.pl.x > this.c.width / 3)
        {
          anim.pl.x = ((short)(anim.pl.x - 2));
          if (anim.timerTwo > 1000) {
            onryoShoot(anim);
            anim.timerTwo = 0;
          }
        }
        else
        {
          anim.state = -5;
          
          anim.pl.setAnimIndex(0);
        }
      }
      else if (anim.state == -5)
      {
        if (!isFalling)
        {
          // States -5 and -6 wait until the boss lands; -5 restarts state 0 with transformation 2
          // and speed 2, and -6 fires and turns back with transformation 0 for state -1, closing
          // the loop 0, -6, -1, -2, -5.
          anim.state = 0;
          
          anim.pl.transformation = 2;anim.pl.setAnimIndex(11);anim.timer = 2;
        }
      }
      else if (anim.state == -6)
      {
        if (!isFalling)
        {
          onryoShoot(anim);
          anim.state = -1;
          
          anim.pl.transformation = 0;
        }
      }
      else if (anim.state == -60)
      {
        // State -60 follows a damaging hit: the shielded boss falls with speed rising by one per
        // frame up to 4, 8 or 12 by difficulty, drifts sideways while showing animation 10, and
        // hurts the player on contact unless the player's state is 102.
        updateShield(timer);
        if ((this.tutBossShield) && (anim.pl.y > this.c.height / 2 + 20))
        {
          this.c.setTutorial((byte)8);
          this.tutBossShield = false;
        }
        if ((this.c.intersectsUser(anim)) && (this.c.user.state != 102))
        {
          this.c.playSfx(68, true);
          this.c.userHit(-1);
        }
        if (anim.pl.getAnimIndex() == 10)
        {
          if (anim.pl.transformation == 0)
          {
            if (anim.pl.x < this.c.width) {
              anim.pl.x = ((short)(anim.pl.x + anim.timer));
            }
          }
          else if (anim.pl.x > 0) {
            anim.pl.x = ((short)(anim.pl.x - anim.timer));
          }
        }
        // On reaching baseUserYPos the boss enters the vulnerable state -61 with its speed reset.
        if (anim.pl.y < this.c.baseUserYPos)
        {
          anim.pl.y = ((short)(anim.pl.y + anim.timer));
          if (anim.timer < this.c.difficulty * 4 + 4) {
            anim.timer += 1;
          }
        }
        else
        {
          anim.timer = 0;
          this.c.setStateAndAnim(anim, 3, -61);
        }
      }
      else if (anim.state == -61)
      {
        // State -61 rises back to y 80 with speed capped at 10; then, after three damaging hits in
        // the cycle, it goes to -8 to dash, otherwise it restarts state 0.
        if ((!isFalling) || (anim.pl.getAnimIndex() == 5))
        {
          if (anim.pl.getAnimIndex() == 20) {
            anim.pl.setAnimIndex(5);
          }
          if (anim.pl.y > 80)
          {
            anim.pl.y -= anim.timer;
            anim.timer += 1;
            if (anim.timer > 10) {
              anim.timer = 10;
            }
          }
          else if (this.c.bossCollisions == 3)
          {
            this.c.setStateAndAnim(anim, 5, -8);
          }
          else
          {
            anim.pl.transformation = 2;
            this.c.setStateAndAnim(anim, 11, 0);
            anim.timer = 2;
          }
        }
        // While vulnerable, a bullet, the player's attack boxes, or at difficulty 0 shielded
        // contact costs one HP, followed by an 1100-unit window in which further hits are ignored.
        if (!this.bossHit)
        {
          boolean userHit = this.c.intersectsUser(anim);
          if ((this.c.checkBulletCollision(anim, (byte)73, -128)) || (this.c.intersectsUsersAttackColBox(anim)) || (this.c.intersectsUsersAttackColBoxByType(anim, 2)) || ((userHit) && (this.c.user.state == 102) && (this.c.difficulty < 1)))
          {
            this.c.playSfx(63);
            this.bossHit = true;
            anim.pl.setAnimIndex(20);
            anim.HP = ((byte)(anim.HP - 1));
            checkBossDeath(anim);
            // A kill ends this call at once, since state 1 is the defeated state handled above.
            if (anim.state == 1) {
              return i;
            }
          }
        }
        else
        {
          // During the hit window the boss jitters by small random offsets each frame.
          this.bossHitTimer = ((short)(this.bossHitTimer + timer));
          if (this.bossHitTimer > 1100)
          {
            this.bossHit = false;
            this.bossHitTimer = 0;
          }
          else
          {
            anim.pl.x = ((short)(anim.pl.x + (3 - this.c.randInt(7))));
            anim.pl.y = ((short)(anim.pl.y + (2 - this.c.randInt(6))));
          }
        }
      }
      else if (anim.state == -7)
      {
        // State -7 dashes across the screen and out past the far edge; at difficulty 0 each step
        // is 2 pixels shorter.
        int speedAdjust = 0;
        if (this.c.difficulty == 0) {
          speedAdjust = 2;
        }
        if (!isFalling)
        {
          anim.pl.setAnimIndex(6);
          if ((anim.pl.x > -45) && (anim.pl.x < this.c.width + 45)) {
            this.c.playSfx(64);
          }
        }
        // The boss waits out anim.timer (2000 after each turn) before every pass, and returns
        // early, so it cannot be hit while waiting.
        if (anim.timer > 0)
        {
          anim.timer -= timer;
          return i;
        }
        // Past the edge the boss steps 20 pixels back, faces the other way, takes a new height
        // (height - 20 at difficulty 0, otherwise baseUserYPos + 15 or 70 pixels higher at random)
        // and restarts its speed.
        if (this.bossGoLeft) {
          if (anim.pl.x > -xoffset) {
            anim.pl.x = ((short)(anim.pl.x - (this.bossSpeed - speedAdjust)));
          } else {
            anim.pl.x = ((short)(anim.pl.x + 20));
            anim.pl.transformation = 2;
            if (this.c.difficulty == 0) {
              anim.pl.y = ((short)(this.c.height - 20));
            } else {
              anim.pl.y = ((short)(this.c.baseUserYPos + 15 - this.c.randInt(2) * 70));
            }
            this.bossGoLeft = (!this.bossGoLeft);
            this.bossSpeed = 0;
            anim.timer = 2000;
          }
        }
        else if (anim.pl.x < this.c.width + xoffset) {
          anim.pl.x = ((short)(anim.pl.x + (this.bossSpeed - speedAdjust)));
        } else {
          anim.pl.x = ((short)(anim.pl.x - 20));
          anim.pl.transformation = 0;
          if (this.c.difficulty == 0) {
            anim.pl.y = ((short)(this.c.height - 20));
          } else {
            anim.pl.y = ((short)(this.c.baseUserYPos + 15 - this.c.randInt(2) * 70));
          }
          this.bossGoLeft = (!this.bossGoLeft);
          this.bossSpeed = 0;
          anim.timer = 2000;
        }
        // Dash speed caps at 6, 12 or 18 by difficulty.
        if (this.bossSpeed < 6 + this.c.difficulty * 6) {
          this.bossSpeed += 1;
        }
      }
      else if (anim.state == -8)
      {
        // State -8 rises 6 pixels per frame. With six collisions in the cycle it stops at y 86,
        // clears the count and restarts state 0; otherwise it leaves past y -20 and starts a dash
        // from a random side.
        updateShield(timer);
        if (this.c.bossCollisions == 6)
        {
          if (anim.pl.y > 86)
          {
            anim.pl.y -= 6;
          }
          else
          {
            anim.timer = 2;
            this.c.bossCollisions = 0;
            
            this.c.setStateAndAnim(anim, 11, 0);
          }
        }
        else if (anim.pl.y > -20) {
          anim.pl.y -= 6;
        } else {
          this.c.setStateAndAnim(anim, 6, -7);
          this.c.playSfx(67, true);
          this.bossSpeed = 0;
          if (this.c.randInt(2) == 0)
          {
            this.bossGoLeft = false;
            anim.pl.x = ((short)-xoffset);
            anim.pl.transformation = 2;
          }
          else
          {
            this.bossGoLeft = true;
            anim.pl.x = ((short)(this.c.width + xoffset));
            anim.pl.transformation = 0;
          }
        }
      }
      // Hit checks apply to states -7 to 0; the shield states -8, -60 and -61 are handled above.
      if (anim.state >= -7)
      {
        boolean userHit = this.c.intersectsUser(anim);
        if ((anim.state >= -6) && (this.c.bossCollisions < 3))
        {
          // Only a bullet, shielded contact (player state 102), a type-2 attack box or the magic
          // fist does damage in the walking states; a plain attack-box hit only plays a sound and
          // shows the hint.
          if (!this.c.checkBulletCollision(anim, (byte)73, -128)) {
            if ((!userHit) || (this.c.user.state != 102)) {
              if (!this.c.intersectsUsersAttackColBoxByType(anim, 2)) {
                if (!this.c.magicFistHit(anim))
                {
                  if (this.c.intersectsUsersAttackColBox(anim))
                  {
                    this.c.playSfx(68, true);
                    this.bossText = true;
                  }
                  return i;
                }
              }
            }
          }
          this.bossText = false;
          this.bossTextTimer = 0;
          
          this.c.playSfx(63);
          // The boss faces the player when they are more than 50 pixels to either side, then falls
          // shielded in state -60.
          if (this.c.user.pl.x > anim.pl.x + 50)
          {
            anim.pl.transformation = 0;
            this.c.setStateAndAnim(anim, 10, -60);
          }
          else if (this.c.user.pl.x < anim.pl.x - 50)
          {
            anim.pl.transformation = 2;
            this.c.setStateAndAnim(anim, 10, -60);
          }
          else
          {
            this.c.setStateAndAnim(anim, 2, -60);
          }
          anim.timer = 0;
          anim.HP = ((byte)(anim.HP - 1));
          this.c.bossCollisions += 1;
          // Past half HP above difficulty 0, a random 0 from randInt(3) sends a type 71
          // reinforcement from far left; otherwise a type 70 comes from the right, plus one from
          // the left above difficulty 0.
          if ((this.c.randInt(3) == 0) && (anim.HP < this.BossHP / 2) && (this.c.difficulty > 0))
          {
            this.c.addRuntimeElement(-200, this.c.baseUserYPos, 2, (byte)71);
          }
          else
          {
            if (this.c.difficulty > 0) {
              this.c.addRuntimeElement(-10, this.c.baseUserYPos, 2, (byte)70);
            }
            this.c.addRuntimeElement(this.c.width + 10, this.c.baseUserYPos, 0, (byte)70);
          }
          checkBossDeath(anim);
        }
        else if ((anim.pl.y > this.c.height / 2) && (anim.pl.x > 0) && (anim.pl.x < this.c.width))
        {
          // During a dash the boss can be hit only while low on screen and inside the width; each
          // hit sends it up in state -8, counts a collision and brings a reinforcement.
          if ((this.c.checkBulletCollision(anim, (byte)73, -128)) || (this.c.intersectsUsersAttackColBox(anim)) || (this.c.intersectsUsersAttackColBoxByType(anim, 2)) || ((userHit) && (this.c.user.state == 102)) || (this.c.magicFistHit(anim)))
          {
            this.c.playSfx(63);
            
            this.c.setStateAndAnim(anim, 20, -8);
            if (this.c.difficulty == 0) {
              this.c.addRuntimeElement(this.c.width + 10, this.c.baseUserYPos, 0, (byte)70);
            } else {
              this.c.addRuntimeElement(this.c.width + 5, 40, 0, (byte)72);
            }
            this.c.bossCollisions += 1;
            anim.HP = ((byte)(anim.HP - 1));
            checkBossDeath(anim);
          }
          else if (userHit)
          {
            this.c.playSfx(68, true);
            this.c.userHit(-1);
          }
        }
      }
    }
    return i;
  }
  
  void checkBossDeath(AnimObj anim)
  {
    // Boss treats state 1 as defeated; checkBossDeath only hands a boss with no HP left to
    // setStateDeath.
    if (anim.HP <= 0)
    {
      anim.timer = 0;
      this.c.setStateDeath(anim);
    }
  }
  
  @Override
  void runMisc(int timeTaken)
  {
    // Stored for paintEnd; run resets it to 0 each frame.
    this.paintZombie = timeTaken;
  }
}
