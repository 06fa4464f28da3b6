import javax.microedition.lcdui.Graphics;

import jg.AnimPlayer;
import jg.JgCanvas;
import jg.MediaManager;
import jg.util.ArrayList;

// Game canvas: drawing the player and bullets, the invincibility effect, background music and
// voice playback, sound effects, and magic selection.
public class NinjaCanvas extends JgCanvas {

    Generic gen;
    short invicibleTimer;
    int lastTrackID;
    private MediaManager mediaManager;
    Sfx sfx;
    AnimObj user;
    short voiceStartAt;
    byte sound;
    byte music;
    byte BGNoiseCH;
    BulletList animBulletVec;

    ArrayList screenMps;
    byte magicSelIdx;
    AnimPlayer[] magicInvincibleAnim;

    boolean invicible;
    boolean pauseForUserMP;
    short userHitCounter;
    byte userMPSelected;
    short dialogCounter;
    short dialogMediaID;

    short menuSelIndex;
    byte gameState;
    byte curLevel;

    int[] musicList;

    byte channelCounter;
    short SND_endsHere;

    void paintBullets(Graphics g) {
        for (int i = 0; i < animBulletVec.size(); i++) {
            animBulletVec.get(i).pl.paint(g);
        }
    }

    void paintUser(Graphics g) {


        // Layer 0 is drawn behind the player and layer 1 in front, so the effect wraps the sprite.
        paintUserInvicible(g, 0);

        if (user.state == 6) {
            // Scale is 1 + speed * 0.1 on both axes, so speed 5 draws at 1.5x, rotated by speed.
            graphicsSetRotationAndScaling(g, user.pl.x, user.pl.y, user.speed, (float) (user.speed * 0.1 + 1.0), (float) (user.speed * 0.1 + 1.0));
        }
        // A hit player shows only for the first 75 of every 150 counts; pauseForUserMP keeps it
        // drawn through the blink.
        if ((userHitCounter % 150 < 75 || pauseForUserMP) && user.show)
            user.pl.paint(g);
        // The reset must use the same state test as the setup above, or the transform leaks into
        // later drawing.
        if (user.state == 6) graphicsResetRotationAndScaling(g);
        paintUserInvicible(g, 1);


    }

    void paintUserInvicible(Graphics g, int BackorFront) {
        if (invicible) {
            // Once the timer is down to 2185 or less, a third animation is also drawn 80 pixels
            // above the player.
            if (invicibleTimer <= 2185) {
                magicInvincibleAnim[2].paint(g, user.pl.x, user.pl.y - 80, user.pl.transformation);
            }
            // blink slowly between 2000 and 4000, quickly below 2000
            if (invicibleTimer <= 2000 || invicibleTimer > 4000 || invicibleTimer % 1000 >= 250) {
                // Below 2000 the effect shows only when timer % 200 is 100 or more; at 2150, 2150
                // % 1000 = 150 is under 250, so the line above hides it.
                if (invicibleTimer >= 2000 || invicibleTimer % 200 >= 100) {
                    magicInvincibleAnim[BackorFront].paint(g, user.pl.x, user.pl.y, user.pl.transformation);
                }
            }
        }
    }

    void loadGameMusic(int musicType) {
        try {
            // 24576 picks the level track instead of a media name; levels cycle through four
            // entries of musicList.
            if (musicType == 24576) {
                mediaManager.allocateMedia(0, musicList[curLevel % 4], -1, 0);
                lastTrackID = musicList[curLevel % 4];
                // The second track of the cycle plays at volume 90, all others at 100.
                if (curLevel % 4 == 1) mediaManager.setChannelVolume(0, 90);
                else mediaManager.setChannelVolume(0, 100);
            } else {
                mediaManager.allocateMedia(0, musicType, -1, 0);
                lastTrackID = musicType;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void playGameMusic() {
        try {
            if (mediaManager.isEnabled() && music == 1)
                mediaManager.startChannel(0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    void playGameVoices(int pos) {
        try {
            // The counter is reset even when voices are off and the method returns early.
            dialogCounter = 0;
            if (!mediaManager.isEnabled() || sound != 1 || !sfx.hasVoices) return;
            if (gameState == -9) {
                dialogMediaID = (short) (menuSelIndex);
            } else if (gameState == 23) {
                // Each state maps the menu index to a voice with its own offset, so reordering
                // voice media shifts these constants.
                dialogMediaID = (short) ((voiceStartAt) - 6 - menuSelIndex);
            } else if (gameState == 22) {
                if (menuSelIndex == 0)
                    dialogMediaID = (short) ((voiceStartAt) + menuSelIndex);
                else dialogMediaID = (short) ((voiceStartAt) - 1 + menuSelIndex);
            } else if (gameState == 24) {
                if (menuSelIndex == 0)
                    dialogMediaID = (voiceStartAt);
                else if (menuSelIndex > 21)
                    dialogMediaID = (short) ((voiceStartAt) - 2 + menuSelIndex);
                else
                    dialogMediaID = (short) ((voiceStartAt) - 1 + menuSelIndex);
            } else if (gameState == 17) {
                if (menuSelIndex == 0)
                    dialogMediaID = (voiceStartAt);
                else if (menuSelIndex > 11)
                    dialogMediaID = (short) ((voiceStartAt) - 2 + menuSelIndex);
                else
                    dialogMediaID = (short) ((voiceStartAt) - 1 + menuSelIndex);
            } else if (gameState == 18) {
                if (menuSelIndex > 13)
                    dialogMediaID = (short) ((voiceStartAt) - 3 + menuSelIndex);
                else if (menuSelIndex > 9)
                    dialogMediaID = (short) ((voiceStartAt) - 2 + menuSelIndex);
                else
                    dialogMediaID = (short) ((voiceStartAt) - 1 + menuSelIndex);
            } else if (gameState == 19) {
                if (menuSelIndex > -10)
                    dialogMediaID = (short) ((voiceStartAt) - 3 - (menuSelIndex));
                else
                    dialogMediaID = (short) ((voiceStartAt) - 4 - (menuSelIndex));
            } else if (gameState == 20) {
                dialogMediaID = (short) ((voiceStartAt) - 3 - menuSelIndex);
            } else if (gameState == 12) {
                dialogMediaID = (short) (voiceStartAt + 4 + pos);
            } else if (gameState == 26) {
                if (menuSelIndex == 4)
                    dialogMediaID = (short) ((voiceStartAt) + 6);
                else if (menuSelIndex <= -30) {
                    if (menuSelIndex > -40) {
                        dialogMediaID = (short) (voiceStartAt - 31 - menuSelIndex);

                    } else {
                        dialogMediaID = (short) (voiceStartAt - 34 - menuSelIndex);

                    }

                } else
                    dialogMediaID = (short) ((voiceStartAt) - 5 - menuSelIndex);
            } else {
                dialogMediaID = (short) (voiceStartAt + pos);
            }

            if (sfx.hasVoices) mediaManager.startChannel(1, dialogMediaID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void playMenuSound() {
        if (gen.isAndroid) playSfx(SND_endsHere + 3);
        else playSfx(SND_endsHere + randInt(14));
    }

    void loadSfx(int mediaIdPos, int mediaName, int loop, int priority) {
        if (gameState == 6) {
            // In state 6 with index 40, media that does not loop forever is loaded through sfx
            // instead.
            if (menuSelIndex == 40 && loop != -1) {
                sfx.load(mediaIdPos);
            } else
                mediaManager.allocateMedia(mediaIdPos, mediaName, loop, priority);
        } else
            mediaManager.allocateMedia(mediaIdPos, mediaName, loop, priority);
    }

    void loadSfx(int mediaIdPos, int mediaName, int loop) {
        loadSfx(mediaIdPos, mediaName, loop, 0);
    }

    public byte playSfx(int mediaName) {
        return playSfx(mediaName, false);
    }

    byte playLoop(int mediaID, boolean checkIfPlaying) {
        byte channel = channelCounter;
        try {
            if (sound == 0) {
                // Returning -1 here makes a later stopSound call do nothing.
                channel = -1;

            } else {
                // The background noise channel is skipped so effects never cut it off.
                if (channelCounter == BGNoiseCH) channelCounter++;
                channel = channelCounter;

                // The channel is still returned when the sound is already playing and nothing new
                // starts.
                if (!checkIfPlaying || (checkIfPlaying && !mediaManager.isPlaying(mediaID))) {
                    mediaManager.startChannel(channelCounter, mediaID);
                    channelCounter++;
                    // Effect channels rotate from 1 to 9; channel 0 is left to music.
                    if (channelCounter > 9) channelCounter = 1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channel;
    }

    public byte playSfx(int mediaID, boolean checkIfPlaying) {
        try {
            if (sound == 1) {
                // Below state 7 effects use the rotating channels; from 7 on they go through sfx.
                if (gameState < 7) {
                    return playLoop(mediaID, checkIfPlaying);
                } else {

                    sfx.play(mediaID);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return channelCounter;
    }

    public void play(int channel, int mediaID) {
        if (mediaManager.isEnabled()) {
            mediaManager.startChannel(channel, mediaID);
        }
    }

    public void stopSound(int channel) {
        if (channel == -1) return;

        try {
            mediaManager.stopChannel(channel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void selectMagicId() {

        ImgObject item = (ImgObject) screenMps.get(magicSelIdx);
        // The sound plays only when the choice changes, but the button check always runs.
        if (userMPSelected != item.ID) {
            playSfx(17);
            userMPSelected = item.ID;
        }
        checkShowMagicButton();
    }




}
