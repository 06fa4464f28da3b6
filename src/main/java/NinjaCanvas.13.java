import jg.JgCanvas;

public class NinjaCanvas extends JgCanvas {

    boolean onPlatforms;
    AnimObj user;
    AnimList animVec;
    AnimList animPlatformVec;
    AnimList animPlatformFrontVec;
    AnimList itemVec;
    boolean user_xywh_FrColBool;



    /**
     * Lists are chosen by the new object's anim_link: 3*4096+3 = 12291 goes to the front platform
     * list, 2*1024+3 = 2051 to the items, and anything else to animVec.
     */
    AnimObj addRuntimeEnemy(int x, int y, int RP_GOB, int animSetName, int animName, int tranformation, int HP, byte enemyType){
        AnimObj temp = new AnimObj(x, y, tranformation, animName, RP_GOB, animSetName, HP, enemyType, this);
        temp.show = true;
        if(temp.anim_link == 3*4096+3){
            animPlatformFrontVec.add(temp);
        }else if(temp.anim_link == 2*1024+3){
            itemVec.add(temp);
        }else{
            // An anim_link of 10*1024+2 = 10242 still goes to animVec, flagged as a background
            // item.
            if(temp.anim_link == 10*1024+2) temp.backgroundItem = true;
            animVec.add(temp);
        }
        return temp;
    }


    /**
     * The list is chosen by the parent's anim_link. A parent sharing the user's anim_link gets its
     * element returned but added to no list.
     */
    AnimObj addRuntimeElement(AnimObj anim, int x, int y, int animationName, int state){
        AnimObj temp = new AnimObj(x, y, anim.pl.transformation, animationName,
                anim.pl.getAnimSet(), anim.anim_link, 0, (byte)0x80, this);
        temp.sector = anim.sector;
        temp.show = true;
        temp.state = (byte)state;

        if(anim.anim_link == 3*4096+3){
            animPlatformFrontVec.add(temp);
        }else if(anim.anim_link != user.anim_link) {
            animVec.add(temp);
        }
        return temp;
    }


    /**
     * Only enemy codes 70 to 74 create an object; any other value does nothing.
     */
    void addRuntimeElement(int x, int y, int anc, byte enemy){
        if(enemy == 70){
            AnimObj temp = new AnimObj(x, y, anc, 0,
                    6155, 6149, 0, (byte)0x80, this);
            temp.show = true;
            animVec.add(temp);
        }else if(enemy == 71){
            AnimObj temp = new AnimObj(x, y, anc, 1,
                    12292, 12288, 0, (byte)0x80, this);
            temp.show = true;
            animVec.add(temp);
        }else if(enemy == 72){
            AnimObj temp = new AnimObj(x, y, anc, 0,
                    12295, 12291, 0, (byte)0x80, this);
            temp.show = true;
            animPlatformFrontVec.add(temp);
        }else if(enemy == 73){
            AnimObj temp = new AnimObj(x, y, anc, 0,
                    18438, 18434, 0, (byte)0x80, this);
            temp.show = true;
            animPlatformFrontVec.add(temp);
        }else if(enemy == 74){
            AnimObj temp = new AnimObj(x, y, anc, 1,
                    18438, 18434, 0, (byte)0x80, this);
            temp.show = true;
            animPlatformFrontVec.add(temp);
        }
    }


    void setStateDeath(AnimObj anim){
        anim.state = 1;
        anim.pl.setAnimIndex(anim.defaultAnimDeath);
        if(anim.deathSnd == 0){
            // no own death sound: pick one of the two default ones
            if(randInt(2) == 0) playSfx(7);
            else playSfx(8);
        }else{
            playSfx(anim.deathSnd);
        }
    }



    void setStateAndAnim(AnimObj anim, int animName, int state){
        // The state is narrowed to a byte, so values outside -128..127 wrap.
        anim.state = (byte)state;
        anim.pl.setAnimIndex(animName);
    }



    //----------------------------------------------------- front and back platform animations
    void runPlatforms(int msElapsed){
        // Both flags are cleared before either list runs, so nothing carries over from the
        // previous call.
        onPlatforms = false;
        user_xywh_FrColBool = false;
        AnimObj anim;
        for(int a = 0; a < animPlatformFrontVec.size(); ){
            anim = animPlatformFrontVec.get(a);
            // The loop does not advance by itself: the next index is runPlatformAnimation's return
            // value plus one.
            a = runPlatformAnimation(anim, a, msElapsed, animPlatformFrontVec) + 1;
        }
        for(int a = 0; a < animPlatformVec.size(); ){
            anim = animPlatformVec.get(a);
            a = runPlatformAnimation(anim, a, msElapsed, animPlatformVec) + 1;
        }
    }

}
