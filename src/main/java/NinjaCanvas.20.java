import jg.Frame;
import jg.JgCanvas;
import jg.util.ArrayList;

public class NinjaCanvas extends JgCanvas
{
		
	int curUserYPos;
	
	ImgObject magicBtn;
	
	short ninjaStarCount;
	
	AnimObj user;
	
	byte[] magicCost;
		
	ArrayList screenMps;
		
	AnimObj userMPShadow;

	boolean pauseForUserMP;
		
	int userJumpTimer;
	
	short userHitCounter;
	
	int userMP;
	
	int userCash;
	
	byte userMPSelected;
	
	boolean userJumpDirUp;

	short multiStarCount;
	
	//reusable collision box buffers and flags ----------------------------------------
	int[] user_xywh_FrCol;
	boolean user_xywh_FrColBool;
	boolean userStopLeft;
	boolean userStopRight;	
	int[] userAttack_xywh_FrCol;
	int[] object_xywhPlat;
	// ----------------------------------------------------------------------------------
	
	//user stats as display strings
	String strUserHP;
	String strUserMP;
	String strUserCash;
	String strUserStars;
	String strMultiStars;	


	public byte intersectJumpObjectColBox(AnimObj hitObj,int types)
	{
		// The user's type-0 box is fetched once and reused while this flag stays set.
		if(!user_xywh_FrColBool)
		{
			user.pl.getCollisionBoxesByType(user_xywh_FrCol,0);
			user_xywh_FrColBool = true;
		}

		int userX = user_xywh_FrCol[0]+user.pl.x;
		int userWidth = user_xywh_FrCol[2]+userX;
		int userHeight = user_xywh_FrCol[1]+user_xywh_FrCol[3]+user.pl.y;

		for(int i1 = 0;i1 < types;i1++)
		{
			
			// The first type without a box ends the search with 0, and later types are not
			// checked.
			if(hitObj.pl.getCollisionBoxesByType(object_xywhPlat,i1)==0)
				return 0;
		
			int rectX = object_xywhPlat[0] + hitObj.pl.x;
			int rectY = object_xywhPlat[1] + hitObj.pl.y;
			int rectWidth = object_xywhPlat[2] + rectX;
			int rectHeight = object_xywhPlat[3] + rectY;
		
			// Only the user's bottom edge is tested against the box's vertical span, so the user
			// must be level with it, not just overlapping.
			if( ((rectWidth < rectX)||(rectWidth >userX)) && ((userWidth < userX)||(userWidth > rectX)) && ((userHeight >= rectY) && (userHeight <= rectHeight)))
				return 1;

		}
		return 0;
	}


	public boolean intersectsUsersAttackColBox(AnimObj hitObj)
	{
		return intersectsUsersAttackColBoxByType(hitObj,1);
	}

	public boolean intersectsUsersAttackColBoxByType(AnimObj hitObj,int type)
	{
		boolean hit = false;
		// This is false when the user's current frame has no box of this type.
		if(user.pl.getCollisionBoxesByType(userAttack_xywh_FrCol,type)!=0)
			hit = intersects(user.pl.x+userAttack_xywh_FrCol[0], user.pl.y+userAttack_xywh_FrCol[1], userAttack_xywh_FrCol[2], userAttack_xywh_FrCol[3], hitObj);
		return hit;
	}

	public boolean intersectsUser(AnimObj hitObj)
	{
		// No hit is reported while userHitCounter is positive or the object is in another sector.
		return (userHitCounter<=0)&&(hitObj.sector==user.sector)?intersectsUserWithItem(hitObj):false;
	}

	public boolean intersectsUserWithItem(AnimObj hitObj)
	{
		
		if(!user_xywh_FrColBool)
		{
			user.pl.getCollisionBoxesByType(user_xywh_FrCol,0);
			user_xywh_FrColBool = true;
		}
		return intersects(user.pl.x+user_xywh_FrCol[0],user.pl.y+user_xywh_FrCol[1],user_xywh_FrCol[2],user_xywh_FrCol[3],hitObj);
	}
	
	public boolean intersect2Anims(AnimObj obj1,AnimObj hitObj)
	{
		Frame objFr = obj1.pl.getAbsoluteFrame();
		return intersects(obj1.pl.x+objFr.getOffsetX(obj1.pl.transformation),obj1.pl.y+objFr.offsetY,objFr.width,objFr.height,hitObj);
	}


	public boolean intersects(int x,int y,int width,int height,AnimObj hitObj)
	{
		if(hitObj.sector!=user.sector)
			return false;

		Frame objFr = hitObj.pl.getAbsoluteFrame();

		return intersects(x,y,width,height,hitObj.pl.x + objFr.getOffsetX(hitObj.pl.transformation),hitObj.pl.y + objFr.offsetY,objFr.width,objFr.height);
	}

	/**
	 * Widths become right and bottom edges, and the strict comparisons mean edges that only touch
	 * do not count: x=0,width=10 against rectX=10 gives 10>10, so no hit. The "< start"
	 * alternatives accept a negative width or height.
	 */
	public boolean intersects(int x,int y,int width,int height,int rectX,int rectY,int rectWidth,int rectHeight)
	{
		width += x;
		height += y;
		rectWidth += rectX;
		rectHeight += rectY;
		return ((rectWidth < rectX)||(rectWidth > x))&&
			((rectHeight < rectY)||(rectHeight > y))&&
			((width < x)||(width > rectX))&&
			((height < y)||(height > rectY));
	}

	/**
	 * The user box here is a fixed 24 wide, centred on user.pl.x. Its vertical extent comes from
	 * the type-0 box, with 2 px of slack above the item and 5 below.
	 */
	public void intersectsMapItem(AnimObj hitObj)
	{
		Frame itemFr = hitObj.pl.getAbsoluteFrame();

		int x = hitObj.pl.x + itemFr.getOffsetX(hitObj.pl.transformation);
		int y = hitObj.pl.y + itemFr.offsetY;
		int Width = x + itemFr.width;
		int Height = y + itemFr.height;

		if(!user_xywh_FrColBool)
		{
			user.pl.getCollisionBoxesByType(user_xywh_FrCol,0);
			user_xywh_FrColBool = true;
		}

		//left user corner
		int userRectX = user.pl.x - 12;
		int userRectY = user.pl.y + user_xywh_FrCol[1];
		int userRectWidth = userRectX + 24;
		int userRectHeight = userRectY + user_xywh_FrCol[3];

		// Side contact needs the user's bottom 10 or more below the item top. With the item at
		// x=100, a right edge of 104 gives 99<100, so the user stops moving right.
		if((userRectWidth > x)&&(userRectHeight > y-2)&&(Width > userRectX)&&(userRectY <= Height+5))
		{
			//user reaches well below the item's top: side contact
			if(userRectHeight >= y+10 )
			{
				//stop right user
				if(userRectWidth-5<x)
					userStopRight = true;
				//stop left
				else
					userStopLeft = true;
			}
			//otherwise the user lands on top of the item
			else if(!userJumpDirUp)
			{
				// Landing only applies while not moving upward; the user's y is pinned as the new
				// rest height.
				userJumpTimer = 0;
				curUserYPos = user.pl.y;
			}
		}



	}

	//USER MAGIC PRESELECTED------------------------------------------------------
	void checkShowMagicButton()
	{
		//magic ids start at 101
		if((userMP >= magicCost[userMPSelected - 101])&&(screenMps.size() > 0)&&(userMPShadow==null)&&(!pauseForUserMP))
			magicBtn.show = true;
		else
			magicBtn.show = false;
	}

	void setUserHP()
	{
		strUserHP = String.valueOf(user.HP);
	}

	void setUserMagic()
	{
		strUserMP = String.valueOf(userMP);
	}

	void setUserCash()
	{
		strUserCash = String.valueOf(userCash);
	}
	
	void setUserStars()
	{
		strUserStars = String.valueOf(ninjaStarCount);
	}
	
	void setUserMultiStars()
	{
		strMultiStars = String.valueOf(multiStarCount);
	}	
}
