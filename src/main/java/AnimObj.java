/*
 * Wraps a pooled AnimPlayer with the game data of one enemy or scene object: start point, HP,
 * type, state and timers. Both constructors end in setupObj. setupObj sets the player's animation,
 * transform and position, then picks a death animation index, a death sound and flags from the
 * animation resource id kept in anim_link. Some choices also depend on the starting animation, the
 * enemy type or the canvas's current level.
 */
import jg.AnimPlayer;
import jg.AnimSet;
import jg.Resources;


public class AnimObj
{
	public int defaultAnim;
	public int defaultAnimDeath;
	AnimPlayer pl;
	byte deadByMagic;
	byte HP;
	byte enemyType;
	int deathSnd;
	int timerTwo;
	int anim_link;
	byte sector;
	public boolean show = false;
	public byte state;
	public int startx;
	int speed;
	public int starty;
	short timer;
	boolean backgroundItem = false;
	boolean onScreen = true;
	boolean shadowClip = false;
		
	public AnimObj (int _x, int _y, int anc, int AnimName, int RP_GOB, int RP_ANIM, int _HP, byte _enemyType, NinjaCanvas canvas)
	{	
		AnimSet animset;
		// Type 16 loads its animation set through Resources.getGobAndAnimSet; every other type
		// gets it from the canvas.
		if (_enemyType == 16)
		{
			animset = Resources.getGobAndAnimSet(RP_GOB, RP_ANIM);
		}
		else
			animset = canvas.getAnimSet(RP_GOB, RP_ANIM);

		setupObj((short)_x, (short)_y, (byte)anc, AnimName, animset, RP_ANIM, _HP, _enemyType,canvas);
			
	}
	
	public AnimObj (int _x, int _y, int anc, int AnimName, AnimSet animset, int RP_ANIM, int _HP, byte _enemyType, NinjaCanvas canvas)
	{
		setupObj((short)_x, (short)_y, (byte)anc, AnimName, animset, RP_ANIM, _HP, _enemyType,canvas);			
	}

	public void setupObj (short _x, short _y, byte anc, int AnimName, AnimSet animSet, int RP_ANIM, int _HP, byte _enemyType, NinjaCanvas canvas)
	{
		// The player is taken from AnimPlayer's pool rather than created with new.
		AnimPlayer tempPL = AnimPlayer.poolAllocate();
		
		tempPL.setAnimSet(animSet);
		
		tempPL.setAnimIndex(AnimName);
		tempPL.transformation = anc;		
		tempPL.x = _x;
		tempPL.y = _y;
		startx = _x;
		starty = _y;
		
		// The starting animation index is stored through a byte cast, so only indices up to 127
		// keep their value.
		defaultAnim = (byte)AnimName;
		anim_link = RP_ANIM;
		state = 0;
		HP = (byte)_HP;
		enemyType = _enemyType;
		
		pl = tempPL;
		
		// Shadow clipping is on for every animation set except these two.
		if (anim_link == 11266 || anim_link == 6145)
		{
			shadowClip = false;
		}
		else
			shadowClip = true;
		
		// death animation and death sound per animation set
		if (anim_link ==  6147)
		{
			// Starting animation 7 decides first, giving 20 whatever the type; after that, enemy
			// type 1 gets 6 and all others get 15.
			if (AnimName == 7)
				defaultAnimDeath = 20;
			else if (enemyType == 1)
				defaultAnimDeath = 6;
			else
				defaultAnimDeath = 15;
			deathSnd = 40;
		}
		else if (anim_link == 6149)
		{
			if (defaultAnim == 6)
				defaultAnimDeath = 7;
			else
				defaultAnimDeath = 5;
		}
		else if (anim_link == 12288)
		{
			defaultAnimDeath = 3;
			deathSnd = 73;
		}
		else if (anim_link == 12291)
		{
			defaultAnimDeath = 2;
			deathSnd = 57;
		}
		else if (anim_link == 18433)
		{
			defaultAnimDeath = 9;
		}
		else if (anim_link == 7171)
		{
			defaultAnimDeath = 3;
			deathSnd = 76;
		}
		else if (anim_link == 9216)
		{
			defaultAnimDeath = 0;
			deathSnd = 75;
		}
		else if (anim_link == 18435)
		{
			defaultAnimDeath = 4;
			deathSnd = 81;
		}
		else if (anim_link == 15360)
		{
			defaultAnimDeath = 2;
			deathSnd = 122;
		}
		else if (anim_link == 11268)
		{
			if (enemyType == 78)
			{
				defaultAnimDeath = 9;
				deathSnd = 105;
			}
			else
			{
				defaultAnimDeath = 8;
				deathSnd = 100;
			}
		}
		else if (anim_link == 6146)
		{
			// Only level 7 sets a death animation here; elsewhere defaultAnimDeath keeps its
			// current value, 0 on a new object.
			if (canvas.curLevel == 7)
				defaultAnimDeath = 7;
			deathSnd = 86;
		}
		else if (anim_link == 7172)
		{
			deathSnd = 41;
		}
		else if (anim_link == 7169 && defaultAnim == 3)
		{
			defaultAnimDeath = 9;
		}
		else if (anim_link == 1027 && defaultAnim == 0)
		{
			defaultAnimDeath = 6;
			// Branches that set no sound, and this one off level 1, leave deathSnd at 0.
			if (canvas.curLevel == 1)
				deathSnd = 61;
			else
				deathSnd = 0;
		}

		// Any object matching one of these set, type or animation tests gets deadByMagic -1; a new
		// object that matches none keeps 0.
		if (anim_link == 11268 || enemyType == 79 || anim_link == 14336 || anim_link == 14337
		|| anim_link == 8192 || anim_link == 11269 || anim_link == 11265
		|| anim_link == 18433 
		|| anim_link == 11264 || anim_link == 6148 || anim_link ==  10241 
		|| (anim_link ==  7171 && defaultAnim == 2) 
		|| (anim_link ==  18435 && defaultAnim == 2)
		|| anim_link == 2051 || anim_link == 18434 || anim_link == 1025
		|| (anim_link == 6147 && (defaultAnim == 7 || defaultAnim == 8))
		|| anim_link == 10242 || (anim_link == 1027 && defaultAnim != 0)
		|| (anim_link == 12291 && defaultAnim == 3) || (anim_link == 7169 && defaultAnim != 3) 
		|| anim_link == 22528 || anim_link == 12290 )
			deadByMagic = -1;
	}
}
