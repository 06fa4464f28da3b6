/*
 * Holds one projectile: a pooled AnimPlayer placed at the start point, plus a per-step movement
 * (moveX, moveY) and a float position. The constructors differ in what they set. The short-step
 * and no-step versions leave xpos at -1 and ypos at 0, while the float version seeds xpos and ypos
 * with the start point.
 */
import jg.AnimPlayer;
import jg.AnimSet;

public class BulletObject
{
	AnimPlayer pl;
	public float moveX, moveY;
	public float xpos, ypos;
	
	public BulletObject(short _x, short _y, int AnimName, AnimSet animSet, short _moveX, short _moveY)
	{				
		AnimPlayer tempPL = AnimPlayer.poolAllocate();
		
		tempPL.setAnimSet(animSet);
		
		tempPL.setAnimIndex(AnimName);
		tempPL.x = _x;
		tempPL.y = _y;
		
		pl = tempPL;
		moveX = _moveX;
		moveY = _moveY;
		xpos = -1;
	}
	
	public BulletObject(short _x, short _y, int AnimName, AnimSet animSet)
	{				
		AnimPlayer tempPL = AnimPlayer.poolAllocate();
		
		tempPL.setAnimSet(animSet);
		
		tempPL.setAnimIndex(AnimName);
		tempPL.x = _x;
		tempPL.y = _y;
		
		pl = tempPL;
		xpos = -1;
	}
	
	public BulletObject(short _x, short _y, int AnimName, AnimSet animSet, float _moveX, float _moveY)
	{				
		AnimPlayer tempPL = AnimPlayer.poolAllocate();
		
		tempPL.setAnimSet(animSet);
		
		tempPL.setAnimIndex(AnimName);
		tempPL.x = _x;
		tempPL.y = _y;
		
		pl = tempPL;
		moveX = _moveX;
		moveY = _moveY;
		xpos = _x;
		ypos = _y;
	}
}
