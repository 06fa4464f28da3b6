import jg.AnimPlayer;
import jg.Gob;
import jg.JgCanvas;
import jg.math.FastMath;

public class NinjaCanvas  extends JgCanvas
{

	Sfx sfx;
	byte padConnected;

	AnimPlayer[]		magicInvincibleAnim;

	int[] MagicShadowAnimIds;
	int[] menuSfxTimes;

	AnimObj introHair;
	byte curLevel;

	int userMPSlashOpen;
	AnimObj userMPShadow;
	int userMPSlashClose;
	AnimObj[] userMPDemonFist;

	short width;

	int baseUserYPos;
	int curUserYPos;

	boolean standState;
	boolean userDoubleJumpUsed;
	boolean userDeathAnimDone;


	boolean onPlatforms;
	int userJumpTimer;

	boolean pauseForUserMP;

	int vx;
	int vy;

	// animation stuff
	AnimObj user;
	AnimObj userCar;

	AnimList   animVec;
	BulletList animBulletVec;
	AnimList   itemVec;
	AnimList   animPlatformVec;
	AnimList   animPlatformFrontVec;

	int curUserAnimID;

	boolean           invicible;
	short			  invicibleTimer, magicMsgTimer, magicMsgPosX;
	byte              magicMsgType,
	starVelocity, starVelDiag, starVelAng1,
	starVelAng2;
	short ninjaStarCount;
	short multiStarCount;
	short curBulletTime;
	byte projectileType;
	// purchaseable items
	StoreItems store[];
	/**
	 * Price rules per item. For S_MaxHP, S_MaxMP and S_HPby2 the price rises by half the base cost
	 * per purchase, e.g. cost 100 bought twice gives 100 + 2*100/2 = 200. The integer division
	 * floors odd products.
	 */
	int getCostofItem( int selectedItem )
	{
		int cost;
		if( selectedItem == sfx.S_MaxHP ||
				selectedItem == sfx.S_MaxMP ||
				selectedItem == sfx.S_HPby2 )
		{
			cost = store[ selectedItem ].cost + store[ selectedItem ].boughtCounter * store[ selectedItem ].cost / 2;
		}
		else if( selectedItem == sfx.S_NinjaStarSpeed )
		{
			cost = store[ selectedItem ].cost + 30* store[ selectedItem ].level;
		}
		else if( selectedItem == sfx.S_NinjaStarAngle )
		{
			cost = store[ selectedItem ].cost + store[ selectedItem ].level * store[ selectedItem ].cost / 2;
		}
		else if( selectedItem == sfx.S_NinjaStars )
		{
			// Each purchase adds 2 to the price, capped at 40.
			cost = store[ selectedItem ].cost + store[ selectedItem ].boughtCounter*( 2 );
			if( cost > 40 )
			cost = 40;
		}
		else if( selectedItem == sfx.S_DragonAttack || selectedItem == sfx.S_ShadowofDeath )
		{
			// The first S_DragonAttack (level 0) is free. Later levels follow the
			// half-cost-per-level rule.
			if( store[ selectedItem ].level == 0 && selectedItem == sfx.S_DragonAttack )
			cost = 0;
			else
			cost = store[ selectedItem ].cost + store[ selectedItem ].cost * store[ selectedItem ].level / 2;
		}
		else
		cost = store[ selectedItem ].cost;

		// The sale applies by store index 0 and 1, not by item constant, after the item price is
		// worked out. For example, 200 at 25% gives 200 - 50 = 150, truncated.
		if( selectedItem == 0 )
		cost -= ( ( cost*sfx.salePercent0 )/100 );
		else if( selectedItem == 1 )
		cost -= ( ( cost*sfx.salePercent1 )/100 );

		return cost;
	}

	short lastUserYStand;

	/**
	 * Returns true if any character falls outside space, '!', ',' to '9', 'A' to 'Z' or 'a' to
	 * 'z'. An empty name returns false. A null name throws inside the try and returns true.
	 */
	boolean isInvalidChars(String name){
		boolean rvalue = true;
		try{
			char nameList[] = name.toCharArray();
			for( int i= 0; i<nameList.length; i++ )
				if( nameList[i] != ' ' && nameList[i] !='!'){
					if( nameList[i] < ',' || nameList[i] > 'z' ||
						nameList[i] > '9' && nameList[i] < 'A' || nameList[i] > 'Z' && nameList[i] < 'a')
						return rvalue;
				}
			rvalue = false;
		}catch(Exception e){
			return rvalue;
		}
		return rvalue;
	}

	void runLoadGameBackground(int msElapsed)
	{
			if( sfx.interupt )
				return ;

		for(int i=0; i< animVec.size(); i++)
		{
			AnimObj anim = animVec.get(i);
			boolean animInProgress = anim.pl.update(msElapsed);

			// Sequence: walk left to x 219 (state 0), then wait until the finished animation has
			// looped more than 10 times while on screen (state -1). Then userCar drives in 20 px
			// per frame until within 40 px (state -2), after which both move off.
			if( anim.anim_link == 6147 )
			{
				if( !animInProgress && anim.onScreen )
				{
					anim.timer++;
					anim.pl.setAnimIndex(12);
					playSfx( 126 );
					if( anim.timer == 11 )
					playSfx( 104 );
				}
				if( anim.state == 0 && anim.pl.x > 219 )
				anim.pl.x--;
				else if( anim.state == 0 )
				{
					anim.state = -1;
					anim.pl.setAnimIndex(12);
					playSfx( 126 );
				}
				else if( anim.state == -1 && anim.timer > 10 )
				{
					userCar.pl.x+=20;
					if( userCar.pl.x > anim.pl.x - 40 )
					{
						anim.state = -2;
						anim.onScreen = false;
						playSfx( 54 );
						playSfx( 117 );
					}
				}
				else if( anim.state == -2 )
				{
					userCar.pl.x+=20;
					anim.pl.x+=15;
					anim.pl.y-=8;
				}
			}
			else if( anim.anim_link == 14339 || anim.anim_link == 14340 || anim.anim_link == 14341  )
			{
				// Drifts 1 px per frame in the facing direction and sinks 1 px on every x
				// divisible by 3.
				if( anim.pl.transformation == 0 )
					anim.pl.x += 1;
				else
					anim.pl.x -=1;
				if( anim.pl.x%3 == 0 )
					anim.pl.y++;
			}
			else
			{
				if( anim.pl.transformation == 0 )
				anim.pl.x--;
				else
				anim.pl.x++;
			}

			if( anim.anim_link == 6149 )
			{
				// timerTwo is never reset, so menuSfxTimes holds ascending total times. It needs
				// an entry for every value anim.timer reaches.
				anim.timerTwo += msElapsed;
				// one sound cue per timer step
				if( anim.timerTwo > menuSfxTimes[anim.timer] )
				{
					anim.pl.transformation = 2;
					if( anim.timer == 0 )
					playSfx( 51 );
					else if( anim.timer == 1 )
					playSfx( 47 );
					else if( anim.timer == 2 )
					playSfx( 48 );
					else if( anim.timer == 3 )
					playSfx( 71 );
					else if( anim.timer == 4 )
					playSfx( 87 );
					anim.timer++;
				}
			}
		}
		// The intro restarts once introHair has scrolled 40 px past the left edge.
		if( introHair.pl.x < -40 )
		initLoadGameAnimation();
	}

	void moveCamera( AnimObj animCam, AnimObj	target )
	{
	// Speed grows by one on every call and is not reset here, so the camera accelerates. Each axis
	// is clamped so it cannot overshoot. From 0 toward 10 it goes 1, 3, 6, then clamps to 10.
	animCam.speed++;
		if( animCam.startx < target.pl.x )
		{
			animCam.startx += ( animCam.speed );
			if( animCam.startx > target.pl.x  )
			animCam.startx = target.pl.x;
		}
		else if( animCam.startx > target.pl.x  )
		{
			animCam.startx -= ( animCam.speed );
			if( animCam.startx < target.pl.x  )
			animCam.startx = target.pl.x;
		}
		if( animCam.starty < target.pl.y  )
		{
			animCam.starty += ( animCam.speed);
			if( animCam.starty > target.pl.y  )
			animCam.starty = target.pl.y;
		}
		else if( animCam.starty > target.pl.y  )
		{
			animCam.starty -= ( animCam.speed);
			if( animCam.starty < target.pl.y  )
			animCam.starty = target.pl.y;
		}
	}

	public void runUserUpdates(int msElapsed)
	{
		int i;
		byte xoffset;

		// The index must be set before update() so a finished clip is detected on the current
		// animation.
		if (user.pl.getAnimIndex() != curUserAnimID)
			user.pl.setAnimIndex(curUserAnimID);
		boolean animationInProgress = user.pl.update(msElapsed);

		if (!animationInProgress)
		{
			// am i done with fist swing?
			if (user.state == 103 &&
			curUserAnimID == 25)
			{
				if (userJumpTimer <= 0 && user.state != 2)
				{
					user.state = 0;
					curUserAnimID = user.defaultAnim;
				}
				else
				{
					user.state = 2;
					curUserAnimID = 18;
				}
				int ypos = 11;
				// On levels 1 and 6 the shadow stands on the base ground line. Elsewhere, while
				// airborne in mode 1, it uses the last standing y so it is not placed mid-air.
				if (curLevel == 1 || curLevel == 6)
					ypos += baseUserYPos;
				else
				{
					if (lastUserYStand != -1  && levelModeIs1() &&
					(userJumpTimer > 0 || user.state == 2))
						ypos += lastUserYStand;
					else
						ypos += user.pl.y;
				}
				// The shadow spawns 40 px further left per S_ShadowofDeath level.
				userMPShadow = addRuntimeElement(user, user.pl.x - (store[ sfx.S_ShadowofDeath].level * 40), ypos, userMPSlashOpen, -1);
				userMPShadow.sector = user.sector;
				checkShowMagicButton();
			}
			else // you finished a shadow of death move
			if (user.state == 106)
			{
				pauseForUserMP = false;
				checkShowMagicButton();
				if (userJumpTimer <= 0 && user.state != 2)
				{
					user.state = 0;
					curUserAnimID = user.defaultAnim;
				}
				else
				{
					user.state = 2;
					curUserAnimID = 18;
				}
				invicible = true;
			}
			else // you are done with green fist moves
			if (user.state == 105)
			{
				// Green fist chain: clip 46, then 50, then 51 (spawn fists), then back to stand or
				// jump.
				if (curUserAnimID == 46)
				{
					curUserAnimID = 50;
					pauseForUserMP = false;
					checkShowMagicButton();
				}
				else if (curUserAnimID == 50)
				{
					curUserAnimID = 51;
					if (user.pl.transformation == 0)
						xoffset = 40;
					else
						xoffset = -40;
					// Expects S_GreenFist level of at least 1, since element 0 is written
					// unconditionally. Only the first three fists get explicit speeds.
					userMPDemonFist = new AnimObj[store[ sfx.S_GreenFist].level];
					for (i = 0; i < store[ sfx.S_GreenFist].level; i++)
						userMPDemonFist[i] = addRuntimeElement(user, user.pl.x + xoffset, user.pl.y - 50, 47, -1);
					userMPDemonFist[0].speed = 10;
					if (userMPDemonFist.length > 1)
					userMPDemonFist[1].speed = 16;
					if (userMPDemonFist.length > 2)
					userMPDemonFist[2].speed = 20;
				}
				else
				{
					userDoubleJumpUsed = false;
					if (userJumpTimer <= 0 && user.state != 2)
					{
						user.state = 0;
						curUserAnimID = user.defaultAnim;
					}
					else
					{
						user.state = 2;
						curUserAnimID = 18;
					}
				}
			}
			else // you are done with dying
			if (user.state == 5)
			{
				// Death plays clip 14 and then 15. userDeathAnimDone is set only after 15
				// finishes. On platforms it goes straight to 15.
				if (curUserAnimID == 15)
					userDeathAnimDone = true;
				else if (onPlatforms)
					curUserAnimID = 15;
				else
					curUserAnimID = 14;
			}
			else //its neither a fist attack a shadow of death
			{
				if (user.state == 1			||
				user.state == 4	||
				user.state == 104	||
				user.state == 102)
				{
					if (userDoubleJumpUsed && user.pl.y >= curUserYPos)
						userDoubleJumpUsed = false;
					pauseForUserMP = false;
					if (user.state == 104 || user.state == 102 )
						checkShowMagicButton();
					user.state = 0;
				}
				if (!standState)
					curUserAnimID = 9;
				else
				{
					if (user.pl.y < curUserYPos)
					{
						user.state = 2;
						curUserAnimID = 18;
					}
					else
						curUserAnimID = user.defaultAnim;
				}
			}
			user.pl.setAnimIndex(curUserAnimID);
			user.startx = user.starty = 0;
		}

		if (user.state == 5)
		{
			user.HP = 0;
			setUserHP();
			// The dead user falls 3 px per frame until reaching the base line on levels 1 and 6,
			// or until on platforms.
			if (!onPlatforms && (user.pl.y < baseUserYPos || curLevel != 1 && curLevel != 6))
				user.pl.y += 3;
			else if (curUserAnimID == 14)
				curUserAnimID = 15;
		}
		else if (user.state == 104)
		{
			if (user.timer >= 0)
			{
				user.timer -= msElapsed;
				if (user.timer < 0)
					pauseForUserMP = false;
			}
			else
			if (levelModeIs1() && userJumpTimer == 0 && user.pl.y < curUserYPos)
				user.pl.y += 6;
		}
		else if (invicible) // SOD invicibility
		{
			magicInvincibleAnim[0].update(msElapsed);
			magicInvincibleAnim[1].update(msElapsed);
			invicibleTimer -= msElapsed;
			if (invicibleTimer < 0)
				invicible = false;
			else if (invicibleTimer <= 2185)
				magicInvincibleAnim[2].update(msElapsed);
		}

		if (userMPShadow != null)
		{
			// The shadow is shifted by vx/vy every frame.
			userMPShadow.pl.x += vx; userMPShadow.pl.y += vy;
			// Shadow states: -1 opening clip, 0 active for 5000 ms, 1 closing clip, then removed.
			// Effect layers start staggered at 4000, 3000 and 2000 ms remaining, depending on
			// whether MagicShadowAnimIds has 3 or 5 entries.
			if (userMPShadow.state == 0)
			{
				userMPShadow.timer -= msElapsed;
				if (userMPShadow.timer < 0)
				{
					userMPShadow.state = 1;
					userMPShadow.pl.setAnimIndex(userMPSlashClose);
					pauseForUserMP = true;
				}
				else
				{
					if (userMPShadow.timer < 4000)
					{
						animationUpdate(MagicShadowAnimIds[0], msElapsed);
						if (MagicShadowAnimIds.length >= 3)
						animationUpdate(MagicShadowAnimIds[2], msElapsed);
						if (MagicShadowAnimIds.length == 5)
						animationUpdate(MagicShadowAnimIds[4], msElapsed);
					}
					if (userMPShadow.timer < 3000 && MagicShadowAnimIds.length >= 3)
					animationUpdate(MagicShadowAnimIds[1], msElapsed);
					if (userMPShadow.timer < 2000 && MagicShadowAnimIds.length == 5)
					animationUpdate(MagicShadowAnimIds[3], msElapsed);
				}
			}
			if (!userMPShadow.pl.update(msElapsed))
			{
				if (userMPShadow.state == -1)
				{
					pauseForUserMP = false;
					userMPShadow.pl.setAnimIndex(35);
					for( int magicCount = 0; magicCount < MagicShadowAnimIds.length; magicCount++ )
						animationInitialize(MagicShadowAnimIds[magicCount], userMPShadow.anim_link, 35);
					userMPShadow.state = 0;
					userMPShadow.timer = 5000;
				}
				else if (userMPShadow.state == 1)
				{
					pauseForUserMP = false;
					userMPShadow = null;
					checkShowMagicButton();
					user.state = 0;
				}
			}
		}
	}

	void shootBullet(int animName, float angle)
	{
		byte yOffset;
		// A 300 ms cooldown applies, and nothing is thrown with both star counts at zero.
		if (curBulletTime < 300 || (ninjaStarCount <= 0 && multiStarCount <= 0 ))
			return;
		// If one kind is used up, the other kind is forced.
		if (ninjaStarCount == 0)
			projectileType = (byte) 1;
		else if (multiStarCount == 0)
			projectileType = (byte) 0;
		if (!standState)
		{
			yOffset = 10;
			curUserAnimID = 22;
		}
		else
		{
			if (levelModeIs1())
				curUserAnimID = 21;
			else
				curUserAnimID = 20;
			yOffset = 33;
		}
		user.pl.setAnimIndex(curUserAnimID);
		float moveX;
		float moveY;
		if ( store[sfx.S_NinjaStarAngle].purchased == true )
		{
			// With S_NinjaStarAngle bought, aim is free. Otherwise the throw is snapped to eight
			// directions.
			moveX = (float)starVelocity*FastMath.cos(angle);
			moveY = (float)starVelocity*FastMath.sin(angle);
			BulletObject bullet = new BulletObject(user.pl.x, (short)(user.pl.y-yOffset), animName, user.pl.getAnimSet(), moveX, moveY);
			animBulletVec.add(bullet);
			if( moveX < 0 )
				user.pl.transformation = 2;
			else if( moveX > 0 )
				user.pl.transformation = 0;
		}
		else
			getStartMovement(angle, 0, yOffset, animName);
		if (projectileType == (byte) 1)
		{
			if ( store[sfx.S_NinjaStarAngle].purchased == true )
			{
				// Multi stars add two extra stars at plus and minus 0.3 rad around the aim.
				float ang1X = (float)starVelocity*FastMath.cos((float)(angle+.3));
				float ang1Y = (float)starVelocity*FastMath.sin((float)(angle+.3));
				moveX = (float) starVelocity*FastMath.cos((float)(angle-.3));
				moveY = (float) starVelocity*FastMath.sin((float)(angle-.3));
				BulletObject bullet = new BulletObject(user.pl.x, (short)(user.pl.y-yOffset), animName, user.pl.getAnimSet(), ang1X, ang1Y);
				animBulletVec.add(bullet);
				BulletObject bullet1 = new BulletObject(
				user.pl.x, (short)( user.pl.y-yOffset), animName, user.pl.getAnimSet(), moveX, moveY);
				animBulletVec.add(bullet1);
			}
			else
			{
				getStartMovement(angle, 1, yOffset, animName);
				getStartMovement(angle, 2, yOffset, animName);
			}
		multiStarCount--;
		setUserMultiStars();
		}
		else
		{
			ninjaStarCount--;
			if (ninjaStarCount == 0)
			{
				// Running out of plain stars shows message type 2 from x -120.
				magicMsgTimer = 00000;
				magicMsgPosX = -120;
				magicMsgType = 2;
			}
			setUserStars();
		}
		curBulletTime = 0;
		playSfx( 34 );//throwing ninja stars and multi stars
		user.state = 4;
	}

	void getStartMovement(float angle, int type, byte yOffset, int animName)
	{
		int moveX = 0;
		int moveY = 0;
		
		if (padConnected == 1)
		{
			// With a pad, angles below -pi are wrapped by 2*pi so they map into the sectors below.
			if (angle < -3.141593F)
				angle+=6.283186F;
		}
		// radians to degrees, then snap to one of eight directions
		angle *= 57.295773F;
		if (angle <= 22 && angle >= -22)
		{
			moveX = starVelocity;
			if (type == 0)
				moveY = 0;
			else if (type == 1)
				moveY = -3;
			else if (type == 2)
				moveY = 3;
		} // hor right
		else if (angle >= 157 || angle <= -157)
		{
			moveX = -starVelocity;
			if (type == 0)
				moveY = 0;
			else if (type == 1)
			moveY = -3;
			else if (type == 2)
				moveY = 3;
		}
		else if (angle < -112)
		{
			if (type == 0)
			{
				moveY = -starVelDiag;
				moveX = -starVelDiag;
			}
			else if (type == 1)
			{
				moveY = -starVelAng1;
				moveX = -starVelAng2;
			}
			else if (type == 2)
			{
				moveY = -starVelAng2;
				moveX = -starVelAng1;
			}
		}
		else if (angle < -67)
		{
			moveY = -starVelocity;
			if (type == 0)
				moveX = 0;
			else if (type == 1)
				moveX = -3;
			else if (type == 2)
				moveX = 3;
		}
		else if (angle < -22)
		{
			if (type == 0)
			{
				moveY = -starVelDiag;
				moveX = starVelDiag;
			}
			else if (type == 1)
			{
				moveY = -starVelAng1;
				moveX = starVelAng2;
			}
			else if (type == 2)
			{
				moveY = -starVelAng2;
				moveX = starVelAng1;
			}
		}
		else if (angle > 112)
		{
			if (type == 0)
			{
				moveY = starVelDiag;
				moveX = -starVelDiag;
			}
			else if (type == 1)
			{
				moveY = starVelAng1;
				moveX = -starVelAng2;
			}
			else if (type == 2)
			{
				moveY = starVelAng2;
				moveX = -starVelAng1;
			}
		}
		else if (angle > 67)
		{
			moveY = starVelocity;
			if (type == 0)
			moveX = 0;
			else if (type == 1)
				moveX = -3;
			else if (type == 2)
				moveX = 3;
		}
		else if (angle > 22)
		{
			if (type == 0)
			{
				moveY = starVelDiag;
				moveX = starVelDiag;
			}
			else if (type == 1)
			{
				moveY = starVelAng1;
				moveX = starVelAng2;
			}
			else if (type == 2)
			{
				moveY = starVelAng2;
				moveX = starVelAng1;
			}
		}

		// The user turns to face the throw. A purely vertical throw keeps the current facing.
		if( moveX < 0 )
		user.pl.transformation = 2;
		else if( moveX > 0 )
		user.pl.transformation = 0;
		
		BulletObject bullet = new BulletObject(user.pl.x, (short) (user.pl.y - yOffset), animName, user.pl.getAnimSet(), (short) moveX, (short) moveY);
		animBulletVec.add(bullet);
	}

	void addBirdPoop(AnimObj anim, int msElapsed)
	{
		// A drop happens only after the 1500 ms cooldown and while the bird is on screen, more
		// than 80 px short of user.pl.x + width.
		if (anim.timer >= 0)
			anim.timer -= msElapsed;
		else if (((user.pl.x + width) - 80 > anim.pl.x) && anim.pl.x > 0)
		{
			addRuntimeElement( anim, anim.pl.x, anim.pl.y, 3, 0 );
			anim.timer = 1500;
			playSfx( 58 );//bird throwing poop
		}
	}

	//////////////////////////////////////////////////////////////
	// animation procedures
	int removeItemReinsert(AnimList list, int pos, AnimObj anim)
	{
		// -128 means no item is dropped.
		return removeItemReinsert((byte) - 128, list, pos, anim);
	}

	int removeItemReinsert(byte item, AnimList list, int pos, AnimObj anim)
	{
		anim.show = false;
		// Resets the object to its spawn point and default clip so it can reappear later.
		anim.pl.x = (short) (anim.startx - anim.pl.getWidth(anim.pl.transformation) / 3);
		anim.pl.y = (short) anim.starty;
		anim.state = 0;
		if( anim.anim_link == 12288 )
			anim.pl.transformation = 2;
		else
			anim.pl.transformation = 0;
		anim.pl.setAnimIndex(anim.defaultAnim);
		return removeItem(item, list, pos);
	}

	int removeItem(BulletList list, int pos)
	{
		list.remove(pos);
		// Returns pos - 1 so a caller's i++ revisits the slot the next element shifted into.
		return --pos;
	}

	int removeItem(AnimList list, int pos)
	{
		list.remove(pos);
		return --pos;
	}

	int removeItem(byte item, AnimList list, int pos)
	{
		// createItem reads list.get(pos), so it must run before remove.
		if (item != - 128)
			createItem(item, list, pos);
		list.remove(pos);
		return --pos;
	}

	void createItem(byte item, AnimList list, int pos)
	{
		// Only item 5 creates a drop, a potion spawned 30 px above the removed object in the same
		// sector.
		if (item == 5)
		{
			AnimObj temp = list.get(pos);
			AnimObj HP_potion1 =	new AnimObj(	temp.pl.x , temp.pl.y - 30, 0,
			(int)2 ,	(int)2058 , (int)2051 , (int)1 , (byte)5,this);
			HP_potion1.sector = temp.sector;
			HP_potion1.state = 1;
			itemVec.add(HP_potion1);
		}
	}

	AnimObj createElement(	int x, int y,
                            int RP_Gob,
                            int RP_ANIM,
                            int animName,
                            int tranformation,
                            int HP,
                            byte enemyType)
	{
		AnimObj temp =	new AnimObj(x, y ,tranformation ,animName,RP_Gob , RP_ANIM , HP, enemyType,this);
		return temp;
	}

	void CheckAndCreateAlphaGob(AnimObj temp, int index )
	{
			AnimPlayer player = temp.pl;

			Gob sprite = player.getGobs()[index];

			sprite.createAlphaGob();

			Gob[] sps = player.getGobs();
			// Replaces the gob at index with its alpha version and writes the array back to the
			// anim set.
			sps[index] = sps[index].createAlphaGob();

			player.getAnimSet().setGobs(sps);
	}

	void CheckAndCreateAlphaGob(AnimObj temp)
	{
		for (int index = 0; index < temp.pl.getGobs().length; index++)
		{
			AnimPlayer player = temp.pl;
			Gob[] gobs = player.getGobs();
			Gob sprite = gobs[index];
			sprite.createAlphaGob();

			Gob[] sps = player.getGobs();
			sps[index] = sps[index].createAlphaGob();

			player.getAnimSet().setGobs(sps);
		}
	}

	AnimObj addRuntimePlatform(AnimObj anim, int x, int y, int animationName, int state)
	{
		AnimObj temp = new AnimObj(x, y, anim.pl.transformation, animationName, anim.pl.getAnimSet(), anim.anim_link, 0, (byte) - 128 ,this);
		temp.show = true;
		temp.state = (byte) state;
		// A platform built from the user's own animation is returned but not listed.
		if( anim.anim_link != user.anim_link )
			animPlatformVec.add(temp);
		return temp;
	}

	AnimObj addRuntimePlatform(int x, int y,
                               int RP_GOB,
                               int animSetName,
                               int animName,
                               int tranformation,
                               int HP,
                               byte enemyType)
	{
		AnimObj temp =	new AnimObj(x, y ,tranformation ,animName,RP_GOB , animSetName , HP, enemyType,this);

		temp.show = true;

		// Enemy type 16 gets an alpha version of gob 0 and skips the 8192 background check.
		if(enemyType == 16 )
		{
		CheckAndCreateAlphaGob(temp, 0);
		}
		else if(animSetName == 8192 )//background items are drawn first
		temp.backgroundItem = true;
		if(animSetName == 9218 && animName == 0 )
		{
			temp.backgroundItem = true;
			animPlatformVec.insert(0, temp);//inserted first so it is drawn behind the rest
		}
		else if(enemyType == 1)
		animPlatformFrontVec.add(temp);
		else
		animPlatformVec.add(temp);
		return temp;
	}
}
