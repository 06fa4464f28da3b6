/*
 * Defines integer identifiers, grouped by the name prefixes ANIM_, GOB_, IMG_, SND_ and TXT_, plus
 * one length constant per numbered block of identifiers. Each identifier splits into a block
 * number, value >> 10, and an offset within that block, value & 0x3FF. For example, 0x1C03 is 7 *
 * 0x400 + 3, so it is offset 3 of block 7. For each block n from 1 to 55, RPn_LENGTH equals the
 * highest offset in that block plus one, so identifiers and lengths agree only while they are
 * edited together. The file has no methods and no mutable state; users read the values as
 * compile-time constants.
 */
package jg.constants;

/**
 * An interface lets an implementing class use every name unqualified; other code writes RP.NAME.
 * Fields of an interface are implicitly public, static and final, so the explicit modifiers below
 * add nothing. Each initializer is a constant expression, so javac copies the value into every
 * class that reads it. A changed number therefore reaches callers only after they are recompiled
 * too.
 */
public interface RP
{
	/**
	 * The whole file is sorted by name, not by value, so neighbouring lines usually belong to
	 * different blocks. 0x1800 is 6 * 0x400 + 0, the first entry of block 6. That block holds six
	 * ANIM_ names at 0x1800 to 0x1805, the matching GOB_ names at 0x1806 to 0x180B and the IMG_
	 * names at 0x180C to 0x1811, which gives RP6_LENGTH 18.
	 */
	public static final int  ANIM_AMBERCRY=		0x1800;
	public static final int  ANIM_BARREL=		0x1000;
	public static final int  ANIM_BARRIERS=		0x3800;
	public static final int  ANIM_BAT=			0x2400;
	public static final int  ANIM_BG2_LEV3=		0x2000;
	public static final int  ANIM_BG3_FRAME=	0x1C00;
	public static final int  ANIM_BG4_FRAME=	0x1C01;
	public static final int  ANIM_BGCAVE2=		0x1C02;
	public static final int  ANIM_BGCAVE3=		0x2800;
	public static final int  ANIM_BGCAVE4=		0x1001;
	/**
	 * 0x800 opens block 2, the largest block. It has 87 entries from 0x800 to 0x856: six ANIM_,
	 * eighteen GOB_ and sixty-three IMG_ constants. Each offset from 0 to 0x56 is taken by exactly
	 * one of them, which is why RP2_LENGTH is 87.
	 */
	public static final int  ANIM_BG_LAYER1_2=	0x800;
	public static final int  ANIM_BG_LEV4=		0x2C00;
	public static final int  ANIM_CARS=			0x3801;
	public static final int  ANIM_CARZOMBIE1=	0x2001;
	/**
	 * Block 20, 0x5000 to 0x5008, has nine entries. They are the same three suffixes, CHARACTERS,
	 * CHARACTERSDAD and CHARACTERSEND, under ANIM_ at offsets 0 to 2, GOB_ at 3 to 5 and IMG_ at 6
	 * to 8.
	 */
	public static final int  ANIM_CHARACTERS=	0x5000;
	public static final int  ANIM_CHARACTERSDAD=	0x5001;
	public static final int  ANIM_CHARACTERSEND=	0x5002;
	public static final int  ANIM_COLUMNS=		0x3802;
	public static final int  ANIM_CONCESSION=	0x2401;
	public static final int  ANIM_CONTROLSTICK=	0x801;
	/**
	 * 0x400 is the lowest value in the file, so no identifier is zero and none falls in block 0.
	 * Inside a block, offsets follow the alphabetical order of the full names. Here
	 * ANIM_C_MENU_SELECTIONS is 0x400, ANIM_LAVA_BUBBLES 0x401, ANIM_MENU_SELECTIONS 0x402 and
	 * ANIM_WALLTHROW 0x403, and the GOB_ names with the same suffixes continue at 0x404 to 0x407.
	 */
	public static final int  ANIM_C_MENU_SELECTIONS =	0x400;
	public static final int  ANIM_C_PAUSESCROLL=	0x802;
	public static final int  ANIM_C_STARTMENU=	0x1400;
	/**
	 * Block 21 runs from 0x5400 to 0x5412, 19 entries, and matches RP21_LENGTH. The plain and C_
	 * forms of STORYANIM1 and TEXTS share this block: ANIM_ takes 0x5400 to 0x5403, GOB_ 0x5404 to
	 * 0x5407 and IMG_ the rest.
	 */
	public static final int  ANIM_C_STORYANIM1=	0x5400;
	public static final int  ANIM_C_TEXTS=		0x5401;
	public static final int  ANIM_DAD=			0x2C01;
	public static final int  ANIM_EMBER=		0x4400;
	/**
	 * Block 22 is the only block that mixes four prefixes. ANIM_EVAPORATE is 0x5800, GOB_EVAPORATE
	 * 0x5801, IMG_EVAPORATE 0x5802 and SND_ENDOREWARD 0x5803, four entries in all, matching
	 * RP22_LENGTH 4.
	 */
	public static final int  ANIM_EVAPORATE=	0x5800;
	public static final int  ANIM_FISHES=		0x1801;
	public static final int  ANIM_FLAMEHEAD=	0x2801;
	public static final int  ANIM_FLYINGFISH=	0x2C02;
	public static final int  ANIM_GIRLZOMBIE=	0x1802;
	public static final int  ANIM_HELLHOUND=	0x3000;
	public static final int  ANIM_ITEMS=		0x803;
	public static final int  ANIM_JUMPINGSPIDER=	0x1C03;
	public static final int  ANIM_LAVA=			0x2C03;
	public static final int  ANIM_LAVAZOMBIE=	0x3C00;
	public static final int  ANIM_LAVA_BUBBLES=	0x401;
	public static final int  ANIM_LEV6BG=		0x3001;
	public static final int  ANIM_MARK=			0x804;
	public static final int  ANIM_MARKBOOK=		0x4C00;
	public static final int  ANIM_MENU_SELECTIONS =	0x402;
	/**
	 * Block 18 spans 0x4800 to 0x481E, 31 entries, matching RP18_LENGTH. ANIM_ holds offsets 0 to
	 * 3, GOB_ offsets 4 to 7, and IMG_ names fill offsets 8 to 0x1E.
	 */
	public static final int  ANIM_MINI_ENDO=	0x4800;
	public static final int  ANIM_MISS_AMBERDYCE=	0x4801;
	public static final int  ANIM_MISS_AMBERDYCE2=	0x3C01;
	public static final int  ANIM_NAILBOARD=	0x1002;
	public static final int  ANIM_PAUSESCROLL=	0x805;
	public static final int  ANIM_PESKYGHOUL=	0x2C04;
	public static final int  ANIM_PLATFORMACID=	0x2002;
	/**
	 * Block 13 is small. ANIM_PLATFORMDISAPPEAR and ANIM_SPIKE sit at 0x3400 and 0x3401, the GOB_
	 * pair at 0x3402 and 0x3403, and the IMG_ pair at 0x3404 and 0x3405, six entries for
	 * RP13_LENGTH 6.
	 */
	public static final int  ANIM_PLATFORMDISAPPEAR=0x3400;
	public static final int  ANIM_PLATFORMS=	0x1003;
	public static final int  ANIM_PLATFORMSMETAL=	0x1004;
	public static final int  ANIM_PLATFORMSROCKS=	0x2402;
	public static final int  ANIM_RAMCAR=		0x3002;
	public static final int  ANIM_RAVEN=		0x3003;
	public static final int  ANIM_SKELETONTHROW=	0x1803;
	public static final int  ANIM_SPARK=		0x4802;
	public static final int  ANIM_SPIDERBOSS=	0x1804;
	public static final int  ANIM_SPIKE=		0x3401;
	public static final int  ANIM_STARTMENU=	0x1401;
	public static final int  ANIM_STARTSCREEN=	0x1402;
	public static final int  ANIM_STORYANIM1=	0x5402;
	public static final int  ANIM_SWINGBLADE=	0x2C05;
	public static final int  ANIM_SWINGSPIDER=	0x1C04;
	public static final int  ANIM_TEXTS=		0x5403;
	public static final int  ANIM_TORCH=		0x1005;
	public static final int  ANIM_TOXIC_PUDDLE=	0x2802;
	public static final int  ANIM_WALLTHROW=	0x403;
	public static final int  ANIM_WEBSHOOTER=	0x4803;
	public static final int  ANIM_ZOMBIE=		0x1805;
	public static final int  ANIM_ZOMBIEWALKER=	0x3803;
	public static final int  ANIM_ZOMBIEWALKER2=	0x3804;
	public static final int  ANIM_ZOMBIEWALKER3=	0x3805;
	/**
	 * GOB_ names take the offsets right after their block's ANIM_ entries. GOB_AMBERCRY is 0x1806
	 * because ANIM_ already uses 0x1800 to 0x1805 in block 6. The GOB_ offset of a suffix can
	 * therefore differ from its ANIM_ offset by the ANIM_ count of that block.
	 */
	public static final int  GOB_AMBERCRY=		0x1806;
	public static final int  GOB_BARREL=		0x1006;
	public static final int  GOB_BARRIERS=		0x3806;
	public static final int  GOB_BAT=			0x2403;
	public static final int  GOB_BG2_LEV3=		0x2003;
	public static final int  GOB_BG3_FRAME=		0x1C05;
	public static final int  GOB_BG4_FRAME=		0x1C06;
	public static final int  GOB_BGCAVE2=		0x1C07;
	public static final int  GOB_BGCAVE3=		0x2803;
	public static final int  GOB_BGCAVE4=		0x1007;
	public static final int  GOB_BG_LAYER1_2=	0x806;
	public static final int  GOB_BG_LEV4=		0x2C06;
	public static final int  GOB_CARS=			0x3807;
	public static final int  GOB_CARZOMBIE1=	0x2004;
	public static final int  GOB_CHARACTERS=	0x5003;
	public static final int  GOB_CHARACTERSDAD=	0x5004;
	public static final int  GOB_CHARACTERSEND=	0x5005;
	public static final int  GOB_COLUMNS=		0x3808;
	public static final int  GOB_CONCESSION=	0x2404;
	public static final int  GOB_CONTROLSTICK=	0x807;
	public static final int  GOB_C_MAGICITEMS=	0x808;
	public static final int  GOB_C_MENU_SELECTIONS =	0x404;
	public static final int  GOB_C_PAUSESCROLL=	0x809;
	public static final int  GOB_C_STARTMENU=	0x1403;
	public static final int  GOB_C_STORYANIM1=	0x5404;
	public static final int  GOB_C_TEXTS=		0x5405;
	public static final int  GOB_DAD=			0x2C07;
	public static final int  GOB_EMBER=			0x4401;
	public static final int  GOB_EVAPORATE=		0x5801;
	public static final int  GOB_FISHES=		0x1807;
	public static final int  GOB_FLAMEHEAD=		0x2804;
	public static final int  GOB_FLYINGFISH=	0x2C08;
	public static final int  GOB_GIRLZOMBIE=	0x1808;
	public static final int  GOB_HELLHOUND=		0x3004;
	public static final int  GOB_ITEMS=			0x80A;
	/**
	 * Several GOB_ names in block 2, such as this one and the other ...FONT names, have no ANIM_
	 * constant with the same suffix. Suffixes do not pair one to one across prefixes, so one
	 * prefix's value cannot be computed from another's by a fixed distance.
	 */
	public static final int  GOB_JOKERFONT=		0x80B;
	public static final int  GOB_JUMPINGSPIDER=	0x1C08;
	public static final int  GOB_LAVA=			0x2C09;
	public static final int  GOB_LAVAZOMBIE=	0x3C02;
	public static final int  GOB_LAVA_BUBBLES=	0x405;
	public static final int  GOB_LEV6BG=		0x3005;
	public static final int  GOB_MAGICITEMS=	0x80C;
	public static final int  GOB_MARK=			0x80D;
	public static final int  GOB_MARKBOOK=		0x4C01;
	public static final int  GOB_MENU_SELECTIONS =	0x406;
	public static final int  GOB_MINI_ENDO=		0x4804;
	public static final int  GOB_MISS_AMBERDYCE=	0x4805;
	public static final int  GOB_MISS_AMBERDYCE2=	0x3C03;
	public static final int  GOB_MONEYFONT=		0x80E;
	public static final int  GOB_MONEYLARGEFONT=	0x80F;
	public static final int  GOB_NAILBOARD=		0x1008;
	public static final int  GOB_PAUSESCROLL=	0x810;
	public static final int  GOB_PESKYGHOUL=	0x2C0A;
	public static final int  GOB_PLATFORMACID=	0x2005;
	public static final int  GOB_PLATFORMDISAPPEAR=	0x3402;
	public static final int  GOB_PLATFORMS=		0x1009;
	public static final int  GOB_PLATFORMSMETAL=	0x100A;
	public static final int  GOB_PLATFORMSROCKS=	0x2405;
	public static final int  GOB_RAMCAR=		0x3006;
	public static final int  GOB_RAVEN=			0x3007;
	public static final int  GOB_SCOREFONT=		0x811;
	public static final int  GOB_SKELETONTHROW=	0x1809;
	public static final int  GOB_SPARK=			0x4806;
	public static final int  GOB_SPIDERBOSS=	0x180A;
	public static final int  GOB_SPIKE=			0x3403;
	public static final int  GOB_STARTMENU=		0x1404;
	public static final int  GOB_STARTSCREEN=	0x1405;
	public static final int  GOB_STORYANIM1=	0x5406;
	public static final int  GOB_STORYFONT=		0x812;
	public static final int  GOB_STORYFONT2=	0x813;
	public static final int  GOB_STORYFONTBW=	0x814;
	public static final int  GOB_STORYFONTDADENDO=	0x815;
	public static final int  GOB_STORYFONTSUPERNINJA=	0x816;
	public static final int  GOB_SWINGBLADE=	0x2C0B;
	public static final int  GOB_SWINGSPIDER=	0x1C09;
	public static final int  GOB_TEXTS=			0x5407;
	public static final int  GOB_TORCH=			0x100B;
	public static final int  GOB_TOXIC_PUDDLE=	0x2805;
	public static final int  GOB_WALLTHROW=		0x407;
	public static final int  GOB_WEBSHOOTER=	0x4807;
	public static final int  GOB_WHITEFONT=		0x817;
	public static final int  GOB_ZOMBIE=		0x180B;
	public static final int  GOB_ZOMBIEWALKER=	0x3809;
	public static final int  GOB_ZOMBIEWALKER2=	0x380A;
	public static final int  GOB_ZOMBIEWALKER3=	0x380B;
	/**
	 * IMG_ABOUTMENU is block 5, offset 6. ANIM_C_STARTMENU, ANIM_STARTMENU and ANIM_STARTSCREEN
	 * already fill 0x1400 to 0x1402, and their GOB_ counterparts fill 0x1403 to 0x1405. Block 5
	 * ends at IMG_STARTSCREENBG, 0x1413, which gives 20 entries.
	 */
	public static final int  IMG_ABOUTMENU=		0x1406;
	public static final int  IMG_ACID=			0x2006;
	public static final int  IMG_ADDCREDIT=		0x4808;
	public static final int  IMG_AMBERCRY=		0x180C;
	public static final int  IMG_ARROWDOWN=		0x818;
	public static final int  IMG_ARROWRIGHT=	0x819;
	public static final int  IMG_ARROWUP=		0x81A;
	public static final int  IMG_BARREL=		0x100C;
	public static final int  IMG_BARRIERS=		0x380C;
	public static final int  IMG_BAT=			0x2406;
	public static final int  IMG_BG2_LEV3=		0x2007;
	public static final int  IMG_BG3_FRAME=		0x1C0A;
	public static final int  IMG_BG4_FRAME=		0x1C0B;
	public static final int  IMG_BGCAVE2=		0x1C0C;
	public static final int  IMG_BGCAVE3=		0x2806;
	public static final int  IMG_BGCAVE4=		0x100D;
	public static final int  IMG_BG_LAYER1_2=	0x81B;
	public static final int  IMG_BG_LEV3_BACK=	0x2008;
	public static final int  IMG_BG_LEV3_ROOF=	0x2009;
	public static final int  IMG_BG_LEV4=		0x2C0C;
	public static final int  IMG_BG_LEV4_ROOF=	0x2C0D;
	public static final int  IMG_BG_TREES=		0x408;
	public static final int  IMG_BLOODSPLAT=	0x409;
	public static final int  IMG_BOOKOFEVIL=	0x5408;
	public static final int  IMG_BOX=			0x81C;
	public static final int  IMG_BUTTONINVINSIBLE=	0x81D;
	public static final int  IMG_BUTTONKIDSATTACK=	0x81E;
	public static final int  IMG_BUTTONKNIVES=	0x81F;
	public static final int  IMG_BUTTONPUNCH=	0x820;
	public static final int  IMG_BUTTONS=		0x821;
	public static final int  IMG_BUTTONSHADOW=	0x822;
	public static final int  IMG_BUTTONTORNADO=	0x823;
	public static final int  IMG_CARS=			0x380D;
	public static final int  IMG_CARZOMBIE1=	0x200A;
	public static final int  IMG_CHARACTERS=	0x5006;
	public static final int  IMG_CHARACTERSDAD=	0x5007;
	public static final int  IMG_CHARACTERSEND=	0x5008;
	public static final int  IMG_CHECKPOINT=	0x4809;
	public static final int  IMG_COLUMNS=		0x380E;
	public static final int  IMG_CONCESSION=	0x2407;
	/**
	 * 0xA800 is 42 * 0x400. This constant, IMG_C_CONGRATS, IMG_C_MAINMENU and IMG_MAINMENU form
	 * block 42 at offsets 0 to 3, matching RP42_LENGTH 4. The blocks on either side, 41 at 0xA400
	 * and 43 at 0xAC00, hold only SND_ names.
	 */
	public static final int  IMG_CONGRATS=		0xA800;
	public static final int  IMG_CONTROLSTICK=	0x824;
	public static final int  IMG_COPYWRITE=		0x40A;
	public static final int  IMG_CREDITCARD=	0x480A;
	public static final int  IMG_CREDITCARD2=	0x480B;
	public static final int  IMG_CREDITCARD3=	0x480C;
	/**
	 * 0x4000 is 16 * 0x400. Block 16 holds only this, IMG_PAUSEVOICE and IMG_PLAYVOICE, hence
	 * RP16_LENGTH 3. IMG_C_CREDITPACKS lies in a different block at 0x480F, so a C_ name does not
	 * have to share a block with its plain form.
	 */
	public static final int  IMG_CREDITPACKS=	0x4000;
	public static final int  IMG_C_ABOUTMENU=	0x1407;
	public static final int  IMG_C_ADDCREDIT=	0x480D;
	public static final int  IMG_C_BOOKOFEVIL=	0x5409;
	public static final int  IMG_C_BUTTONS=		0x825;
	public static final int  IMG_C_CHECKPOINT=	0x480E;
	public static final int  IMG_C_CONGRATS=	0xA801;
	public static final int  IMG_C_CREDITPACKS=	0x480F;
	public static final int  IMG_C_ENDOSTORE=	0x826;
	public static final int  IMG_C_E_BACK=		0x827;
	public static final int  IMG_C_E_BUY=		0x828;
	public static final int  IMG_C_E_LEAVE=		0x829;
	public static final int  IMG_C_E_NO=		0x82A;
	public static final int  IMG_C_E_OK=		0x82B;
	public static final int  IMG_C_E_YES=		0x82C;
	public static final int  IMG_C_FREECREDITS=	0x82D;
	public static final int  IMG_C_GAMESAVED=	0x1408;
	public static final int  IMG_C_GET3REVIVES=	0x4810;
	public static final int  IMG_C_HELP=		0x82E;
	public static final int  IMG_C_HELPMENU=	0x1409;
	public static final int  IMG_C_HEYZAP=		0x40B;
	public static final int  IMG_C_HUD=			0x82F;
	public static final int  IMG_C_LEADERBOARD=	0x4402;
	public static final int  IMG_C_LEVELCOMPLETE=	0x40C;
	public static final int  IMG_C_LOADGAME=	0x40D;
	public static final int  IMG_C_LOADNEXT=	0x4403;
	public static final int  IMG_C_LOADPREV=	0x4404;
	public static final int  IMG_C_LOADSCORES=	0x4405;
	public static final int  IMG_C_MAGICITEMS=	0x830;
	public static final int  IMG_C_MAGICSPELLS=	0x100E;
	public static final int  IMG_C_MAINMENU=	0xA802;
	public static final int  IMG_C_MENU_SELECTIONS =	0x40E;
	public static final int  IMG_C_NO=			0x40F;
	public static final int  IMG_C_OK=			0x140A;
	public static final int  IMG_C_OPTIONSMENU=	0x140B;
	public static final int  IMG_C_PAUSESCROLL=	0x831;
	public static final int  IMG_C_PICKUPITEMS=	0x832;
	public static final int  IMG_C_QUICKTIPS=	0x833;
	public static final int  IMG_C_RETRIEVEDBOOK=	0x540A;
	public static final int  IMG_C_SKBACK=		0x410;
	public static final int  IMG_C_SKDELETE=	0x411;
	public static final int  IMG_C_SKNEXT=		0x412;
	public static final int  IMG_C_SKSKIP=		0x413;
	public static final int  IMG_C_STARTMENU=	0x140C;
	public static final int  IMG_C_STORYANIM1=	0x540B;
	public static final int  IMG_C_TEXTS=		0x540C;
	public static final int  IMG_C_UNLOCKABLES=	0x414;
	public static final int  IMG_C_UPGRADES=	0x834;
	public static final int  IMG_C_YES=			0x415;
	public static final int  IMG_DAD=			0x2C0E;
	public static final int  IMG_DOLLAR=		0x835;
	public static final int  IMG_DOUBLEJUMP=	0x4811;
	public static final int  IMG_DROPLET=		0x4406;
	public static final int  IMG_EMBER=			0x4407;
	public static final int  IMG_ENDOSTORE=		0x836;
	public static final int  IMG_EVAPORATE=		0x5802;
	public static final int  IMG_E_BACK=		0x837;
	public static final int  IMG_E_BUY=			0x838;
	public static final int  IMG_E_LEAVE=		0x839;
	public static final int  IMG_E_NO=			0x83A;
	public static final int  IMG_E_OK=			0x83B;
	public static final int  IMG_E_YES=			0x83C;
	public static final int  IMG_FISHES=		0x180D;
	public static final int  IMG_FLAMEHEAD=		0x2807;
	public static final int  IMG_FLYINGFISH=	0x2C0F;
	public static final int  IMG_FREECREDITS=	0x83D;
	public static final int  IMG_F_LOGO=		0x4812;
	public static final int  IMG_GABAGOOL=		0x83E;
	public static final int  IMG_GAMECENTER=	0x416;
	public static final int  IMG_GAMESAVED=		0x140D;
	public static final int  IMG_GET3REVIVES=	0x4813;
	public static final int  IMG_GIRLZOMBIE=	0x180E;
	public static final int  IMG_GROUND=		0x417;
	public static final int  IMG_GROUND2=		0x418;
	public static final int  IMG_HEART=			0x419;
	public static final int  IMG_HELLHOUND=		0x3008;
	public static final int  IMG_HELP=			0x83F;
	public static final int  IMG_HELPMENU=		0x140E;
	public static final int  IMG_HEYZAP=		0x41A;
	public static final int  IMG_HITTIME=		0x4814;
	public static final int  IMG_INFINITY_SYMBOL=0x4815;
	public static final int  IMG_INTROLEVEL1=	0x540D;
	public static final int  IMG_ITEMS=			0x840;
	public static final int  IMG_JOKERFONT=		0x841;
	public static final int  IMG_JOYPADICON=	0x4816;
	public static final int  IMG_JUMPINGSPIDER=	0x1C0D;
	public static final int  IMG_LAVA=			0x2C10;
	public static final int  IMG_LAVAZOMBIE=	0x3C04;
	public static final int  IMG_LAVA_BUBBLES=	0x41B;
	public static final int  IMG_LEADERBOARD=	0x4408;
	public static final int  IMG_LEV6BG=		0x3009;
	public static final int  IMG_LEVELCOMPLETE=	0x41C;
	public static final int  IMG_LOADGAME=		0x41D;
	public static final int  IMG_LOADNEXT=		0x4409;
	public static final int  IMG_LOADPREV=		0x440A;
	public static final int  IMG_LOADSCORES=	0x440B;
	public static final int  IMG_LOCK=			0x41E;
	public static final int  IMG_MAGICITEMS=	0x842;
	public static final int  IMG_MAGICSPELLS=	0x100F;
	public static final int  IMG_MAINMENU=		0xA803;
	public static final int  IMG_MARK=			0x843;
	public static final int  IMG_MARKBOOK=		0x4C02;
	public static final int  IMG_MARKFLY=		0x380F;
	public static final int  IMG_MENU_SELECTIONS =	0x41F;
	public static final int  IMG_MINI_ENDO=		0x4817;
	public static final int  IMG_MISS_AMBERDYCE=	0x4818;
	public static final int  IMG_MISS_AMBERDYCE2=	0x3C05;
	public static final int  IMG_MIST=			0x200B;
	public static final int  IMG_MONEYFONT=		0x844;
	public static final int  IMG_MONEYLARGEFONT=	0x845;
	public static final int  IMG_MOON=			0x846;
	public static final int  IMG_MPSCROLL=		0x847;
	public static final int  IMG_MULTISTARHUD=	0x848;
	public static final int  IMG_NAILBOARD=		0x1010;
	public static final int  IMG_NINJASTARCOUNTER=	0x849;
	public static final int  IMG_NO=			0x420;
	public static final int  IMG_OK=			0x140F;
	public static final int  IMG_OPENFEINT=		0x421;
	public static final int  IMG_OPTIONSMENU=	0x1410;
	public static final int  IMG_ORANGE_MIST=	0x2C11;
	public static final int  IMG_PAUSESCROLL=	0x84A;
	public static final int  IMG_PAUSEVOICE=	0x4001;
	public static final int  IMG_PESKYGHOUL=	0x2C12;
	public static final int  IMG_PICKUPITEMS=	0x84B;
	public static final int  IMG_PLATFORMACID=	0x200C;
	public static final int  IMG_PLATFORMDISAPPEAR=	0x3404;
	public static final int  IMG_PLATFORMS=		0x1011;
	public static final int  IMG_PLATFORMSMETAL=	0x1012;
	public static final int  IMG_PLATFORMSROCKS=	0x2408;
	public static final int  IMG_PLAYVOICE=		0x4002;
	public static final int  IMG_QUICKTIPS=		0x84C;
	public static final int  IMG_RAIN=			0x3810;
	public static final int  IMG_RAMCAR=		0x300A;
	public static final int  IMG_RAVEN=			0x300B;
	public static final int  IMG_RETRIEVEDBOOK=	0x540E;
	public static final int  IMG_REVIVE=		0x84D;
	public static final int  IMG_SA_LOGO=		0x4819;
	public static final int  IMG_SCOREFONT=		0x84E;
	public static final int  IMG_SHOPBG=		0x481A;
	public static final int  IMG_SKBACK=		0x422;
	public static final int  IMG_SKDELETE=		0x423;
	public static final int  IMG_SKELETONTHROW=	0x180F;
	public static final int  IMG_SKNEXT=		0x424;
	/**
	 * 0xD400 is 53 * 0x400, so this is the sole entry of block 53, matching RP53_LENGTH 1.
	 * IMG_SKBACK, IMG_SKDELETE and IMG_SKNEXT sit in block 1 at 0x422 to 0x424, and IMG_C_SKSKIP
	 * is at 0x413.
	 */
	public static final int  IMG_SKSKIP=		0xD400;
	public static final int  IMG_SKY=			0x425;
	public static final int  IMG_SLOT=			0x481B;
	public static final int  IMG_SMALLLOCK=		0x481C;
	public static final int  IMG_SPARK=			0x481D;
	public static final int  IMG_SPIDERBOSS=	0x1810;
	public static final int  IMG_SPIKE=			0x3405;
	public static final int  IMG_SPOTLIGHT=		0x540F;
	public static final int  IMG_STARTMENU=		0x1411;
	public static final int  IMG_STARTSCREEN=	0x1412;
	public static final int  IMG_STARTSCREENBG=	0x1413;
	public static final int  IMG_STORYANIM1=	0x5410;
	public static final int  IMG_STORYANIM2=	0x5411;
	public static final int  IMG_STORYFONT=		0x84F;
	public static final int  IMG_STORYFONT2=	0x850;
	public static final int  IMG_STORYFONTBW=	0x851;
	public static final int  IMG_STORYFONTDADENDO=	0x852;
	public static final int  IMG_STORYFONTSUPERNINJA=	0x853;
	public static final int  IMG_SWINGBLADE=	0x2C13;
	public static final int  IMG_SWINGSPIDER=	0x1C0E;
	public static final int  IMG_TEXTS=			0x5412;
	public static final int  IMG_TORCH=			0x1013;
	public static final int  IMG_TOXIC_PUDDLE=	0x2808;
	public static final int  IMG_UNLOCKABLES=	0x426;
	public static final int  IMG_UNLOCKGAME=	0x854;
	public static final int  IMG_UPGRADES=		0x855;
	public static final int  IMG_WALLTHROW=		0x427;
	public static final int  IMG_WEBSHOOTER=	0x481E;
	public static final int  IMG_WHITEFONT=		0x856;
	public static final int  IMG_YES=			0x428;
	public static final int  IMG_ZOMBIE=		0x1811;
	public static final int  IMG_ZOMBIEWALKER=	0x3811;
	public static final int  IMG_ZOMBIEWALKER2=	0x3812;
	public static final int  IMG_ZOMBIEWALKER3=	0x3813;
	/**
	 * Block n covers the values n * 0x400 to n * 0x400 + 0x3FF, and RPn_LENGTH is its entry count.
	 * For example, RP10_LENGTH 9 matches 0x2800 to 0x2808, from ANIM_BGCAVE3 to IMG_TOXIC_PUDDLE.
	 * A block can hold at most 1024 offsets. A 1025th would reach (n + 1) * 0x400 and be read as
	 * offset 0 of the next block.
	 */
	public static final int RP10_LENGTH = 9;
	public static final int RP11_LENGTH = 20;
	public static final int RP12_LENGTH = 12;
	public static final int RP13_LENGTH = 6;
	public static final int RP14_LENGTH = 20;
	public static final int RP15_LENGTH = 6;
	public static final int RP16_LENGTH = 3;
	public static final int RP17_LENGTH = 36;
	public static final int RP18_LENGTH = 31;
	public static final int RP19_LENGTH = 3;
	/**
	 * The length names are sorted as text, so RP1 follows RP19: the underscore after "RP1" sorts
	 * after any digit. RP1_LENGTH 41 counts 0x400 to 0x428, that is 0x28 + 1.
	 */
	public static final int RP1_LENGTH = 41;
	public static final int RP20_LENGTH = 9;
	public static final int RP21_LENGTH = 19;
	public static final int RP22_LENGTH = 4;
	/**
	 * Blocks 23 to 30 each hold one SND_ constant at offset 0. They are SND_MAINMENU 0x5C00,
	 * SND_TRACK1 to SND_TRACK4 at 0x6000, 0x6400, 0x6800 and 0x6C00, SND_BOSSMUZAK 0x7000,
	 * SND_HAPPYENDING 0x7400 and SND_SADENDING 0x7800. That is why RP23_LENGTH to RP30_LENGTH are
	 * all 1.
	 */
	public static final int RP23_LENGTH = 1;
	public static final int RP24_LENGTH = 1;
	public static final int RP25_LENGTH = 1;
	public static final int RP26_LENGTH = 1;
	public static final int RP27_LENGTH = 1;
	public static final int RP28_LENGTH = 1;
	public static final int RP29_LENGTH = 1;
	/**
	 * The largest length, for block 2: 0x856 - 0x800 + 1 = 87.
	 */
	public static final int RP2_LENGTH = 87;
	public static final int RP30_LENGTH = 1;
	public static final int RP31_LENGTH = 25;
	public static final int RP32_LENGTH = 41;
	public static final int RP33_LENGTH = 12;
	public static final int RP34_LENGTH = 28;
	public static final int RP35_LENGTH = 25;
	public static final int RP36_LENGTH = 11;
	public static final int RP37_LENGTH = 6;
	public static final int RP38_LENGTH = 14;
	public static final int RP39_LENGTH = 11;
	public static final int RP3_LENGTH = 9;
	public static final int RP40_LENGTH = 14;
	public static final int RP41_LENGTH = 3;
	public static final int RP42_LENGTH = 4;
	public static final int RP43_LENGTH = 16;
	public static final int RP44_LENGTH = 9;
	public static final int RP45_LENGTH = 6;
	public static final int RP46_LENGTH = 6;
	public static final int RP47_LENGTH = 5;
	public static final int RP48_LENGTH = 21;
	public static final int RP49_LENGTH = 7;
	public static final int RP4_LENGTH = 20;
	public static final int RP50_LENGTH = 9;
	public static final int RP51_LENGTH = 8;
	public static final int RP52_LENGTH = 13;
	/**
	 * Blocks 53, 54 and 55 each have one entry: IMG_SKSKIP 0xD400, SND_DADDEATH 0xD800 and
	 * SND_DIALOGOMINOUS 0xDC00. Block 55 is the highest, so the top possible value is 0xDC00 +
	 * 0x3FF = 0xDFFF, which fits in 16 unsigned bits.
	 */
	public static final int RP53_LENGTH = 1;
	public static final int RP54_LENGTH = 1;
	public static final int RP55_LENGTH = 1;
	public static final int RP5_LENGTH = 20;
	public static final int RP6_LENGTH = 18;
	public static final int RP7_LENGTH = 15;
	public static final int RP8_LENGTH = 13;
	public static final int RP9_LENGTH = 9;
	/**
	 * SND_ values occupy blocks 3, 22 to 41, 43 to 52, 54 and 55. Every value from 0x8000 up,
	 * which is block 32 onward, is above Short.MAX_VALUE 0x7FFF. A cast of such a value to short
	 * becomes negative, while char or int holds it unchanged.
	 */
	public static final int SND_ACIDBUBBLES=		0x8C00;
	public static final int SND_ACIDBUBBLES2=		0x8C01;
	public static final int SND_BATATTACK=			0x8400;
	public static final int SND_BATDEATH=			0x7C00;
	/**
	 * Block 38 has 14 entries, 0x9800 to 0x980D, all BLUPER names in alphabetical order. The
	 * remaining BLUPER names continue in block 40 from 0xA000, so one name family can span several
	 * blocks.
	 */
	public static final int SND_BLUPER1LEVEL1=		0x9800;
	public static final int SND_BLUPER1LEVEL2A11=	0x9801;
	public static final int SND_BLUPER2LEVEL1=		0x9802;
	public static final int SND_BLUPER2LEVEL2A11=	0x9803;
	public static final int SND_BLUPER3LEVEL1=		0x9804;
	public static final int SND_BLUPER4LEVEL1=		0x9805;
	public static final int SND_BLUPERL41=			0x9806;
	public static final int SND_BLUPERL411=			0x9807;
	public static final int SND_BLUPERL411RAMBLE=	0x9808;
	public static final int SND_BLUPERL45=			0x9809;
	public static final int SND_BLUPERL47=			0x980A;
	public static final int SND_BLUPERL47SING=		0x980B;
	public static final int SND_BLUPERL48=			0x980C;
	public static final int SND_BLUPERL49=			0x980D;
	/**
	 * Block 40 holds the later BLUPER names at 0xA000 to 0xA008. SND_LEVEL2BOSS1 to
	 * SND_LEVEL2BOSS4 follow at 0xA009 to 0xA00C and SND_MORGANRAPWITHLAUGH at 0xA00D, which gives
	 * RP40_LENGTH 14.
	 */
	public static final int SND_BLUPERL66=			0xA000;
	public static final int SND_BLUPERL6ENDING1=	0xA001;
	public static final int SND_BLUPERL83=			0xA002;
	public static final int SND_BLUPERL83B=			0xA003;
	public static final int SND_BLUPERL8ENDING2=	0xA004;
	public static final int SND_BLUPERL8SAD4=		0xA005;
	public static final int SND_BLUPERLEVEL4BOSS7=	0xA006;
	public static final int SND_BLUPER_LEVEL314=	0xA007;
	public static final int SND_BLUPER_LEVEL4BOSS6=	0xA008;
	public static final int SND_BOSSMUZAK=			0x7000;
	public static final int SND_CARDRIVEBY=			0x8800;
	public static final int SND_CARHAIRZOMBIERETREAT=0x7C01;
	public static final int SND_CARJUMP=			0x8801;
	public static final int SND_CARZOMBIEGRAB=		0x8802;
	public static final int SND_CHECKPOINT=			0x8803;
	public static final int SND_CROW=				0x8000;
	public static final int SND_CROWDEATH=			0x8001;
	public static final int SND_CROWDROPPING=		0x8002;
	public static final int SND_DADDEATH=			0xD800;
	public static final int SND_DADFIRE=			0x8401;
	public static final int SND_DADFIRESHIELD=		0x8402;
	public static final int SND_DADHIT=				0x8403;
	public static final int SND_DADHITROCK=			0x8804;
	public static final int SND_DADSHOOT=			0x8404;
	public static final int SND_DADSMOKEBOMB=		0x8C02;
	public static final int SND_DADSWORD=			0x8405;
	public static final int SND_DIALING=			0x8003;
	public static final int SND_DIALOGOMINOUS=		0xDC00;
	public static final int SND_EEEEP=				0x8406;
	public static final int SND_ENDINGEVILABSOBSION=0x8407;
	public static final int SND_ENDINGKISS=			0x8408;
	public static final int SND_ENDINGLIGHTNING=	0x8409;
	public static final int SND_ENDOAPPEAR=			0x8004;
	public static final int SND_ENDOREWARD=			0x5803;
	public static final int SND_ENEMYDEATH=			0x8805;
	public static final int SND_ENEMYDEATH2=		0x8806;
	public static final int SND_FENCEZOMBIERATTLE=	0x8807;
	public static final int SND_FISHSPLASH=			0x8808;
	public static final int SND_FLAMEFISH=			0x8C03;
	public static final int SND_FLAMEHEAD=			0x8809;
	public static final int SND_GHOULDEATH=			0x880A;
	public static final int SND_GHOULGREENDEATH=	0x9000;
	public static final int SND_GHOULGREENHIT=		0x9001;
	public static final int SND_GHOULHIT=			0x880B;
	public static final int SND_GHOULHIT2=			0x7C02;
	public static final int SND_HAIRZOMBIEDEATH=	0x880C;
	public static final int SND_HAIRZOMBIERISES=	0x880D;
	public static final int SND_HAPPYENDING=		0x7400;
	public static final int SND_HEARTBEATING=		0x8005;
	/**
	 * Block 3 contains only SND_INTRO1 to SND_INTRO9, 0xC00 to 0xC08, hence RP3_LENGTH 9.
	 */
	public static final int SND_INTRO1=				0xC00;
	public static final int SND_INTRO2=				0xC01;
	public static final int SND_INTRO3=				0xC02;
	public static final int SND_INTRO4=				0xC03;
	public static final int SND_INTRO5=				0xC04;
	public static final int SND_INTRO6=				0xC05;
	public static final int SND_INTRO7=				0xC06;
	public static final int SND_INTRO8=				0xC07;
	public static final int SND_INTRO9=				0xC08;
	/**
	 * Block 52 holds SND_L401 to SND_L413, 0xD000 to 0xD00C, 13 entries. The SND_L4ENDING names
	 * are in block 45 at 0xB400, so names with the L4 prefix fall into two blocks.
	 */
	public static final int SND_L401=				0xD000;
	public static final int SND_L402=				0xD001;
	public static final int SND_L403=				0xD002;
	public static final int SND_L404=				0xD003;
	public static final int SND_L405=				0xD004;
	public static final int SND_L406=				0xD005;
	public static final int SND_L407=				0xD006;
	public static final int SND_L408=				0xD007;
	public static final int SND_L409=				0xD008;
	public static final int SND_L410=				0xD009;
	public static final int SND_L411=				0xD00A;
	public static final int SND_L412=				0xD00B;
	public static final int SND_L413=				0xD00C;
	public static final int SND_L4ENDING1=			0xB400;
	public static final int SND_L4ENDING2=			0xB401;
	public static final int SND_L4ENDING3=			0xB402;
	public static final int SND_L4ENDING4=			0xB403;
	public static final int SND_L4ENDING5=			0xB404;
	public static final int SND_L4ENDING6=			0xB405;
	public static final int SND_L601=				0xB800;
	public static final int SND_L602=				0xB801;
	public static final int SND_L603=				0xB802;
	public static final int SND_L604=				0xB803;
	public static final int SND_L605=				0xB804;
	public static final int SND_L606=				0xB805;
	public static final int SND_L6ENDING01=			0xBC00;
	public static final int SND_L6ENDING02=			0xBC01;
	public static final int SND_L6ENDING03=			0xBC02;
	public static final int SND_L6ENDING04=			0xBC03;
	public static final int SND_L6ENDING05=			0xBC04;
	/**
	 * Block 48 runs from 0xC000 to 0xC014: 0x14 + 1 = 21 entries, matching RP48_LENGTH. The
	 * L8ENDING, L8HAPPY and L8SAD names that follow occupy blocks 49, 50 and 51.
	 */
	public static final int SND_L801=				0xC000;
	public static final int SND_L802=				0xC001;
	public static final int SND_L803=				0xC002;
	public static final int SND_L804=				0xC003;
	public static final int SND_L805=				0xC004;
	public static final int SND_L806=				0xC005;
	public static final int SND_L807=				0xC006;
	public static final int SND_L808=				0xC007;
	public static final int SND_L809=				0xC008;
	public static final int SND_L810=				0xC009;
	public static final int SND_L811=				0xC00A;
	public static final int SND_L812=				0xC00B;
	public static final int SND_L813=				0xC00C;
	public static final int SND_L814=				0xC00D;
	public static final int SND_L815=				0xC00E;
	public static final int SND_L816=				0xC00F;
	public static final int SND_L817=				0xC010;
	public static final int SND_L818=				0xC011;
	public static final int SND_L819=				0xC012;
	public static final int SND_L820=				0xC013;
	public static final int SND_L821=				0xC014;
	public static final int SND_L8ENDING1=			0xC400;
	public static final int SND_L8ENDING2=			0xC401;
	public static final int SND_L8ENDING3=			0xC402;
	public static final int SND_L8ENDING4=			0xC403;
	public static final int SND_L8ENDING5=			0xC404;
	public static final int SND_L8ENDING6=			0xC405;
	public static final int SND_L8ENDING7=			0xC406;
	public static final int SND_L8HAPPY1=			0xC800;
	public static final int SND_L8HAPPY2=			0xC801;
	public static final int SND_L8HAPPY3=			0xC802;
	public static final int SND_L8HAPPY4=			0xC803;
	public static final int SND_L8HAPPY5=			0xC804;
	public static final int SND_L8HAPPY6=			0xC805;
	public static final int SND_L8HAPPY7=			0xC806;
	public static final int SND_L8HAPPY8=			0xC807;
	public static final int SND_L8HAPPY9=			0xC808;
	public static final int SND_L8SAD1=				0xCC00;
	public static final int SND_L8SAD2=				0xCC01;
	public static final int SND_L8SAD3=				0xCC02;
	public static final int SND_L8SAD4=				0xCC03;
	public static final int SND_L8SAD5=				0xCC04;
	public static final int SND_L8SAD6=				0xCC05;
	public static final int SND_L8SAD7=				0xCC06;
	public static final int SND_L8SAD8=				0xCC07;
	public static final int SND_LAVAMANAPPEAR=		0x7C03;
	public static final int SND_LAVAMANDEATH=		0x7C04;
	public static final int SND_LAVARISEFIREBALLS=	0x7C05;
	public static final int SND_LEV3BGNOISE=		0x840A;
	public static final int SND_LEVEL1BOSS1=		0x9400;
	public static final int SND_LEVEL1BOSS2=		0x9401;
	public static final int SND_LEVEL1BOSS3=		0x9402;
	public static final int SND_LEVEL1BOSS4=		0x9403;
	public static final int SND_LEVEL1BOSS5=		0x9404;
	public static final int SND_LEVEL1BOSS6=		0x9405;
	public static final int SND_LEVEL2A01=			0x9C00;
	public static final int SND_LEVEL2A02=			0x9C01;
	public static final int SND_LEVEL2A03=			0x9C02;
	public static final int SND_LEVEL2A04=			0x9C03;
	public static final int SND_LEVEL2A05=			0x9C04;
	public static final int SND_LEVEL2A06=			0x9C05;
	public static final int SND_LEVEL2A07=			0x9C06;
	public static final int SND_LEVEL2A08=			0x9C07;
	public static final int SND_LEVEL2A09=			0x9C08;
	public static final int SND_LEVEL2A10=			0x9C09;
	public static final int SND_LEVEL2A11=			0x9C0A;
	public static final int SND_LEVEL2BOSS1=		0xA009;
	public static final int SND_LEVEL2BOSS2=		0xA00A;
	public static final int SND_LEVEL2BOSS3=		0xA00B;
	public static final int SND_LEVEL2BOSS4=		0xA00C;
	public static final int SND_LEVEL301=			0xAC00;
	public static final int SND_LEVEL302=			0xAC01;
	public static final int SND_LEVEL303=			0xAC02;
	public static final int SND_LEVEL304=			0xAC03;
	public static final int SND_LEVEL305=			0xAC04;
	public static final int SND_LEVEL306=			0xAC05;
	public static final int SND_LEVEL307=			0xAC06;
	public static final int SND_LEVEL308=			0xAC07;
	public static final int SND_LEVEL309=			0xAC08;
	public static final int SND_LEVEL310=			0xAC09;
	public static final int SND_LEVEL311=			0xAC0A;
	public static final int SND_LEVEL312=			0xAC0B;
	public static final int SND_LEVEL313=			0xAC0C;
	public static final int SND_LEVEL314=			0xAC0D;
	public static final int SND_LEVEL315=			0xAC0E;
	public static final int SND_LEVEL316=			0xAC0F;
	public static final int SND_LEVEL4BOSS1=		0xB000;
	public static final int SND_LEVEL4BOSS2=		0xB001;
	public static final int SND_LEVEL4BOSS3=		0xB002;
	public static final int SND_LEVEL4BOSS4=		0xB003;
	public static final int SND_LEVEL4BOSS5=		0xB004;
	public static final int SND_LEVEL4BOSS6=		0xB005;
	public static final int SND_LEVEL4BOSS7=		0xB006;
	public static final int SND_LEVEL4BOSS8=		0xB007;
	public static final int SND_LEVEL4BOSS9=		0xB008;
	/**
	 * These LEVEL6 names continue block 36 after SND_GHOULGREENDEATH 0x9000 and SND_GHOULGREENHIT
	 * 0x9001, ending at 0x900A for 11 entries. SND_LEVEL6HOUSESMASH, however, sits at 0x8006 in
	 * block 32.
	 */
	public static final int SND_LEVEL6CARCRASH=		0x9002;
	public static final int SND_LEVEL6CARENGINE=	0x9003;
	public static final int SND_LEVEL6CARJUMP=		0x9004;
	public static final int SND_LEVEL6CARSTART=		0x9005;
	public static final int SND_LEVEL6HOUSESMASH=	0x8006;
	public static final int SND_LEVEL6RAIN=			0x9006;
	public static final int SND_LEVEL6THUNDER1=		0x9007;
	public static final int SND_LEVEL6THUNDER2=		0x9008;
	public static final int SND_LEVEL6WIND=			0x9009;
	public static final int SND_LEVEL6WINDSOUNDS=	0x900A;
	public static final int SND_LEVELWINNUMBERMOVE=	0x8C04;
	public static final int SND_MAGICDRAGON=		0x8007;
	public static final int SND_MAGICFLAME=			0x8008;
	public static final int SND_MAGICINVICIBLE=		0x8009;
	public static final int SND_MAGICSELECTION=		0x800A;
	public static final int SND_MAGICSHADOW=		0x800B;
	public static final int SND_MAGICSHOOTGREEN=	0x800C;
	public static final int SND_MAGICSPINKICK=		0x800D;
	public static final int SND_MAINMENU=			0x5C00;
	public static final int SND_MARKCONVERTEDTOEVIL=0x8C05;
	public static final int SND_MARKDIE=			0x800E;
	public static final int SND_MARKDIE2=			0x800F;
	public static final int SND_MARKDIE3=			0x8010;
	public static final int SND_MARKDUCK=			0x8011;
	public static final int SND_MARKHIT1=			0x8012;
	public static final int SND_MARKHIT2=			0x8013;
	public static final int SND_MARKHIT3=			0x8014;
	public static final int SND_MARKHIT4=			0x8015;
	public static final int SND_MARKHIT5=			0x8016;
	public static final int SND_MARKJUMP1=			0x8017;
	public static final int SND_MARKJUMP2=			0x8018;
	public static final int SND_MARKJUMP3=			0x8019;
	public static final int SND_MARKSWORD1=			0x801A;
	public static final int SND_MARKSWORD2=			0x801B;
	public static final int SND_MARKSWORD3=			0x801C;
	public static final int SND_MARKWINTHUMBSUP=	0x801D;
	public static final int SND_MORGANRAPWITHLAUGH=	0xA00D;
	public static final int SND_NINJASTAR=			0x801E;
	public static final int SND_ONRYODEATH=			0x7C06;
	public static final int SND_ONRYOHIT=			0x7C07;
	public static final int SND_ONRYOHITGROUND=		0x7C08;
	public static final int SND_ONRYOKNIFEATTACK=	0x7C09;
	public static final int SND_ONRYOLAUGH1=		0x8C06;
	public static final int SND_ONRYOLAUGH2=		0x8C07;
	public static final int SND_ONRYOLEVEL8FLAME=	0x8C08;
	public static final int SND_ONRYOSHOOT=			0x7C0A;
	public static final int SND_ONRYOSTATUEPOSSES=	0x8C09;
	public static final int SND_OPENBOX=			0x801F;
	public static final int SND_PADCHANGE=			0x8020;
	public static final int SND_POWERUPCOIN=		0x8021;
	public static final int SND_POWERUPHEART=		0x8022;
	public static final int SND_POWERUPMAGIC=		0x8023;
	public static final int SND_SADENDING=			0x7800;
	public static final int SND_SEL01=				0x7C0B;
	public static final int SND_SEL02=				0x7C0C;
	public static final int SND_SEL03=				0x7C0D;
	public static final int SND_SEL04=				0x7C0E;
	public static final int SND_SEL05=				0x7C0F;
	public static final int SND_SEL06=				0x7C10;
	public static final int SND_SEL07=				0x7C11;
	public static final int SND_SEL08=				0x7C12;
	public static final int SND_SEL09=				0x7C13;
	public static final int SND_SEL10=				0x7C14;
	public static final int SND_SEL11=				0x7C15;
	public static final int SND_SEL12=				0x7C16;
	public static final int SND_SEL13=				0x7C17;
	public static final int SND_SEL14=				0x7C18;
	public static final int SND_SHADOWBURP=			0x8024;
	public static final int SND_SKELETONDEATH=		0x8C0A;
	public static final int SND_SKELETONLAUGH=		0x880E;
	public static final int SND_SKELETONTHROW=		0x8025;
	public static final int SND_SPIDERBLUEDEATH=	0x8C0B;
	public static final int SND_SPIDERBOSSEXPLOSION=0x8C0C;
	public static final int SND_SPIDERBOSSHIT=		0x8C0D;
	public static final int SND_SPIDERBOSSLOSELIMB=	0x8C0E;
	public static final int SND_SPIDERBOSSSHOOT=	0x8C0F;
	public static final int SND_SPIDERBOSSSWIPE=	0x8C10;
	public static final int SND_SPIDERDEATH=		0x8C11;
	public static final int SND_SPIDERSHOOT=		0x8C12;
	public static final int SND_SPIDERSMALLDEATH=	0x8C13;
	public static final int SND_SPIKEDROP=			0x8C14;
	public static final int SND_STOREINTRO=			0xA400;
	public static final int SND_STOREOUT1=			0xA401;
	public static final int SND_STOREOUT2=			0xA402;
	public static final int SND_STOREPURCHASEDITEM=	0x8C15;
	public static final int SND_STORERETURN=		0x8C16;
	public static final int SND_STORESELECTITEM=	0x8C17;
	public static final int SND_SWINGBLADE=			0x8C18;
	public static final int SND_SWORDBLOCK=			0x880F;
	public static final int SND_SWORDMENU=			0x8810;
	public static final int SND_TELEPORT=			0x8026;
	/**
	 * Each track is alone in its block: the values step by exactly 0x400, so each has offset 0 in
	 * blocks 24 to 27.
	 */
	public static final int SND_TRACK1=				0x6000;
	public static final int SND_TRACK2=				0x6400;
	public static final int SND_TRACK3=				0x6800;
	public static final int SND_TRACK4=				0x6C00;
	public static final int SND_WALLZOMBIETHROW=	0x8027;
	public static final int SND_WINGAME=			0x840B;
	public static final int SND_WINLEVEL=			0x8028;
	public static final int SND_WOLFDEATH=			0x8811;
	public static final int SND_WOLFHITMARK=		0x8812;
	public static final int SND_WOLFLOOKATMARKGROWL=0x8813;
	public static final int SND_ZOMBIEBRAINS=		0x8814;
	public static final int SND_ZOMBIECARHIT1=		0x8815;
	public static final int SND_ZOMBIECARHIT2=		0x8816;
	public static final int SND_ZOMBIECARHITGIRL=	0x8817;
	public static final int SND_ZOMBIEDEATH=		0x8818;
	public static final int SND_ZOMBIEDEATH2=		0x8819;
	public static final int SND_ZOMBIEMOAN=			0x881A;
	public static final int SND_ZOMBIEMOAN2=		0x881B;
	/**
	 * All TXT_ names are in block 17, 0x440C to 0x4423. ANIM_EMBER 0x4400, GOB_EMBER 0x4401 and
	 * ten IMG_ names at 0x4402 to 0x440B come first. Each TXT_ name is followed by a _C name at
	 * the next value. The block count is 0x4423 - 0x4400 + 1 = 36, which is RP17_LENGTH.
	 */
	public static final int TXT_ARRAYTEXT=			0x440C;
	public static final int TXT_ARRAYTEXT_C=		0x440D;
	public static final int TXT_ENDINGHAPPY=		0x440E;
	public static final int TXT_ENDINGHAPPY_C=		0x440F;
	public static final int TXT_ENDINGSAD=			0x4410;
	public static final int TXT_ENDINGSAD_C=		0x4411;
	public static final int TXT_INTRO=				0x4412;
	public static final int TXT_INTRO_C=			0x4413;
	public static final int TXT_LEVEL1=				0x4414;
	public static final int TXT_LEVEL1_C=			0x4415;
	public static final int TXT_LEVEL2=				0x4416;
	public static final int TXT_LEVEL2_C=			0x4417;
	public static final int TXT_LEVEL3=				0x4418;
	public static final int TXT_LEVEL3_C=			0x4419;
	public static final int TXT_LEVEL4=				0x441A;
	public static final int TXT_LEVEL4_C=			0x441B;
	public static final int TXT_LEVEL6=				0x441C;
	public static final int TXT_LEVEL6_C=			0x441D;
	public static final int TXT_LEVEL8=				0x441E;
	public static final int TXT_LEVEL8_C=			0x441F;
	public static final int TXT_MAINTEXT=			0x4420;
	public static final int TXT_MAINTEXT_C=			0x4421;
	/**
	 * This is the last constant by name, but not the highest value; the highest is
	 * SND_DIALOGOMINOUS, 0xDC00.
	 */
	public static final int TXT_STORETEXT=			0x4422;
	public static final int TXT_STORETEXT_C=		0x4423;
}
