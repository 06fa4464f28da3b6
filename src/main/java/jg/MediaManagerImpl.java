/*
 * Loads game sound and music from the app's assets into one AndroidPlayer per media id and plays
 * them through ten numbered channels. allocateMedia turns a jukebox id, or failing that the media
 * id's entry in soundFilenames, into an asset path under "sounds/" and stores a new player in
 * musicPlayer at that media id. startChannel records the media id in channelID for the channel and
 * starts that player; stopChannel and isPlaying find players through those two arrays. freeMedia
 * and shutdown stop and deallocate players. Player exceptions are printed rather than thrown, and
 * allocateMedia, freeMedia, stopChannel, isPlaying and shutdown are synchronized on this instance
 * while startChannel is not.
 */
package jg;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;

import j2ab.android.media.AndroidPlayer;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

public class MediaManagerImpl implements MediaManager
{

    AudioManager audioManager;
	private JgCanvas canvas;
	private int channelPendingId;
	private int channelStartedId;
	private int[] mediaLoop;
	private int mediaMaxNumber;
	private int[] mediaPriority;
	private int playerLastStartedId;
	private Player playerStarted;
	private Player[] players;
	private volatile boolean shutdown;
	private int videoHeight;
	private int videoWidth;
	private int volumeLevel;
	/**
	 * Sound-effect names indexed by media id, used by allocateMedia when the jukebox id matches no
	 * music or voice file; for example media id 6 resolves to the asset sounds/sfx/checkPoint.ogg.
	 * A media id past the end of this table makes allocateMedia fail and load nothing.
	 */
	public static String[] soundFilenames = 			
	{ 
		"", "", "", "", "", 
		"dialing",//5
		"checkPoint",//6
		"enemyDeath",//7
		"enemyDeath2",//8
		"heartBeating",//9
		"LevelWinNumberMove",//10
		"MagicSpinKick",//11
		"MagicShootGreen",//12
		"MagicShadow",//13
		"MagicInvicible",//14
		"MagicFlame",//15
		"MagicDragon",//16
		"MagicSelection",//17
		"MarkHit1",//18
		"MarkHit2",//19
		"MarkHit3",//20
		"MarkHit4",//21
		"MarkHit5",//22
		"MarkDuck",//23
		"MarkDie",//24
		"MarkDie2",//25
		"MarkDie3",//26
		"MarkJump1",//27
		"MarkJump2",//28
		"MarkJump3",//29
		"MarkSword1",//30
		"MarkSword2",//31
		"MarkSword3",//32
		"MarkWinThumbsUp",//33
		"ninjastar",//34
		"padChange",
		"PowerUpCoin",
		"PowerUpHeart",
		"PowerUpMagic",
		"SkeletonThrow",//39
		"SkeletonDeath",
		"SpiderSmallDeath",
		"StorePurchasedItem",
		"StoreSelectItem",
		"SwordBlock",
		"Teleport",
		"WinGame",
		"ZombieMoan",
		"ZombieMoan2",
		"zombieDeath",
		"zombieDeath2",
		"ZombieBrains",
		"ShadowBurp",
		"carHairZombieRetreat",
		"CarJump",
		"carZombieGrab",
		"crow",
		"CrowDeath",
		"CrowDropping",
		"EndoAppear",
		"flameHead",
		"fenceZombieRattle",
		"OnryoShoot",
		"OnryoHit",
		"OnryoKnifeAttack",
		"OnryoHitGround",
		"OnryoDeath",
		"OnryoLaugh1",
		"OnryoLaugh2",
		"OnryoLevel8Flame",
		"wallZombieThrow",
		"WolfLookAtMarkGrowl",
		"WolfHitMark",
		"wolfDeath",
		"BatAttack",
		"BatDeath",
		"spiderBlueDeath",
		"SpiderBossExplosion",
		"SpiderBossSwipe",
		"SpiderBossShoot",
		"SpiderBossHit",
		"SpiderDeath",
		"SpiderShoot",
		"acidBubbles",
		"acidBubbles2",
		"fishSplash",
		"hairZombieDeath",
		"hairZombieRises",
		"lev3BGNoise",
		"SpikeDrop",
		"DadFireShield",
		"DadFire",
		"DadHitRock",
		"DadShoot",
		"DadSmokeBomb",
		"DadSword",
		"flameFish",
		"lavaRiseFireballs",
		"swingBlade",
		"GhoulHit",
		"GhoulDeath",
		"GhoulHit2",
		"level6Rain",
		"Level6CarEngine",
		"CarDriveBy",
		"GhoulGreenDeath",
		"GhoulGreenHit",
		"level6WindSounds",
		"Level6wind",
		"Level6Thunder1",
		"Level6Thunder2",
		"Level6HouseSmash",
		"Level6CarStart",
		"Level6CarCrash",
		"Level6CarJump",
		"ZombieCarHitGirl",
		"ZombieCarHit2",
		"ZombieCarHit1",
		"endingEvilAbsobsion",
		"Endingkiss",
		"endingLightning",
		"LavaManAppear",
		"lavaManDeath",
		"MarkConvertedToEvil",
		"OnryoStatuePosses",
		"WinLevel",
		"SkeletonLaugh",
		"swordMenu",
		"EEEEP",
		"SpiderBossLoseLimb",
		"OpenBox",
		"DadHit",
	};

	// channelID keeps track of which media is playing in each channel.

	private int[] channelID;
	private byte[] streamID;
	/**
	 * One player per media id, sized to TotalSounds in the constructor; an entry is null until
	 * allocateMedia succeeds for that id, and channelID values index into this array.
	 */
	AndroidPlayer[] musicPlayer;

	/**
	 * Stops and deallocates every loaded player only once; later calls do nothing because the flag
	 * is checked and set under this object's lock.
	 */
	public synchronized void shutdown()
	{
		if (!shutdown)
		{
            shutdown = true;
			freeMedia(-1);
		}
	}

    /**
     * Gets whether or not audio is enabled globally (not per media or channel).
     *
     * @return always true
     */
    @Override
    public boolean isEnabled()
    {
        // TODO: re-implement this
        return true;
    }
    /**
     * Sets whether or not audio is enabled globally (not per media or channel).
     *
     * The setting is stored in {@link JgCanvas} and the user settings are updated.
     *
     * @param enabled true if and only if audio should be enabled
     */
    @Override
    public void setEnabled(boolean enabled)
    {
        // If we are different...
        if( this.isEnabled() != enabled )
        {
            // Each of the ten channels is stopped before the new setting is stored. Since
            // isEnabled always returns true, this block is reached only when enabled is false.
            for( int i = 0; i < channelID.length; i++ )
                stopChannel( i );

            canvas.audioEnabled = enabled;

            this.canvas.updateInternalUserSettings(true);
        }
    }

	/**
	 * Maps a format code to a MIME type: 1 gives WAV, 2 MPEG, 3 AMR, and any other code, including
	 * 0 or a negative one, falls back to MIDI.
	 */
	String getMimeType(byte type)
	{
		switch (type)
		{
		case 1:
			return "audio/x-wav";
		case 2:
			return "audio/mpeg";
		case 3:
			return "audio/amr";
		}
		return "audio/midi";
	}

	/**
	 * Wraps data in a ByteArrayInputStream and asks the MIDP Manager for a player of the given
	 * MIME type; MediaException or IOException from Manager propagate to the caller.
	 */
	private static Player createPlayer(byte[] data, int offset, int len, String mimeType)
			throws MediaException, IOException
	{
		return Manager.createPlayer(new ByteArrayInputStream(data), mimeType);
	}

	/**
	 * Loads a media into memory, replacing any player previously loaded for this media id.
	 *
	 * @param mediaID    Media id
	 * @param jukeboxID  JukeBoxID
	 * @param loop       loop count
	 * @param priority   priority (unused)
	 */
	@Override
	public synchronized void allocateMedia(int mediaID, int jukeboxID, int loop, int priority)
	{
        // Declared outside the try so the catch block can close the descriptor when a later step
        // fails.
        AssetFileDescriptor afd = null;
		final AssetManager am = MIDlet.DEFAULT_MIDLET.getActivity().getAssets();
        try
        {
            String filename = null;
            // Exact jukebox ids are tested first, then numbered ranges, then more exact ids; no id
            // falls into two branches, so the first match is the only match. mediaID picks the
            // file only when nothing here matches.
            if( jukeboxID == 27648 ) { filename = "music/Track4.mp3";}
            else if( jukeboxID == 24576 ) { filename = "music/Track1.mp3";}
            else if( jukeboxID == 25600 ){filename = "music/Track2.mp3";}
            else if( jukeboxID == 26624 ){filename = "music/MainMenu.mp3"; }
            else if( jukeboxID == 28672 ) { filename = "music/bossMuzak.mp3";}
            else if( jukeboxID == 55296 ) { filename = "music/sadEnding.mp3"; }
            else if( jukeboxID == 56320) { filename = "music/DialogOminous.mp3";} 
            else if( jukeboxID == 29696 ) { filename = "music/bossMuzak.mp3";}
            else if( jukeboxID == 23552) { filename = "music/MainMenu.mp3";}
            else if( jukeboxID == 30720 ){ filename = "music/sadEnding.mp3";}

            else if( jukeboxID == 41984 ) { filename = "voices/storeIntro.ogg"; }
            else if( jukeboxID == 41985 ) { filename= "voices/storeOut1.ogg"; }
            else if( jukeboxID == 41986 ) { filename = "voices/storeOut2.ogg"; }
            else if( jukeboxID == 35862 ) { filename = "voices/storeReturn.ogg"; }

            else if( jukeboxID == 22531 ){ filename = "voices/endoReward.ogg";}

            else if( jukeboxID >= 31755 && jukeboxID <= 31768 )
            {
                // Selection sounds are numbered 1 to 14 with two digits: 31763 gives i = 9 and
                // Sel09.ogg, while 31764 gives i = 10 and, being above 31763, Sel10.ogg. The same
                // cutoff at i = 10 drives the padding in the level2a, level3, l4 and l8 ranges
                // below.
                int i = jukeboxID - 31755 + 1;
                if( jukeboxID > 31763 )
                    filename = "sfx/selection/Sel"+i+".ogg";
                else
                    filename = "sfx/selection/Sel0"+i+".ogg";
            }

            else if( jukeboxID >= 3072 && jukeboxID <= 3080 )
            {
                // No padding is applied here: 3072 maps to intro1.ogg and 3080 to intro9.ogg.
                int i = jukeboxID - 3072 + 1;
                filename= "voices/intro"+i+".ogg";
            }

            else if( jukeboxID >= 37888 && jukeboxID <= 37893 )
            {
                int i = jukeboxID - 37888 + 1;
                filename = "voices/level1boss"+i+".ogg";
            }

            else if( jukeboxID >= 39936 && jukeboxID <= 39946 )
            {
                int i = jukeboxID - 39936 + 1;
                if( jukeboxID > 39944 )
                    filename= "voices/level2a"+i+".ogg";
                else
                    filename= "voices/level2a0"+i+".ogg";
            }

            else if( jukeboxID >= 44032 && jukeboxID <= 44047 )
            {
                int i = jukeboxID - 44032 + 1;
                if( jukeboxID > 44040 )
                filename= "voices/level3-"+i+".ogg";
                else
                    filename= "voices/level3-0"+i+".ogg";
            }

            else if( jukeboxID >= 53248 && jukeboxID <= 53260 )
            {
                int i = jukeboxID - 53248 + 1;
                if( jukeboxID > 53256 )
                    filename= ("voices/l4-"+i+".ogg");
                else
                    filename= ("voices/l4-0"+i+".ogg");

            }

            else if( jukeboxID >= 47104 && jukeboxID <= 47109 )
            {
                int i = jukeboxID - 47104 + 1;
                // The leading zero is part of the literal here, so 47104 maps to l6-01.ogg and
                // 47109 to l6-06.ogg.
                filename= ("voices/l6-0"+i+".ogg");
            }

            else if( jukeboxID >= 49152 && jukeboxID <= 49172 )
            {
                int i = jukeboxID - 49152 + 1;
                if( jukeboxID > 49160 )
                    filename= "voices/l8-"+i+".ogg";
                else
                    filename= "voices/l8-0"+i+".ogg";
            }

            else if( jukeboxID >= 40969 && jukeboxID <= 40972 )
            {
                int i = jukeboxID - 40969 + 1;
                filename= "voices/level2Boss"+i+".ogg";
            }

            else if( jukeboxID >= 45056 && jukeboxID <= 45064 )
            {
                int i = jukeboxID - 45056 + 1;
                filename= "voices/level4Boss"+i+".ogg";
            }

            else if( jukeboxID >= 50176 && jukeboxID <= 50182 )
            {
                int i = jukeboxID - 50176 + 1;
                filename= "voices/l8Ending"+i+".ogg";
            }

            else if( jukeboxID >= 51200 && jukeboxID <= 51208 )
            {
                int i = jukeboxID - 51200 + 1;
                filename= "voices/l8Happy"+i+".ogg";
            }
            else if( jukeboxID >= 52224 && jukeboxID <= 52231 )
            {
                int i = jukeboxID - 52224 + 1;
                filename= "voices/l8Sad-"+i+".ogg";
            }

            else if( jukeboxID >= 48128 && jukeboxID <= 48132 )
            {
                int i = jukeboxID - 48128 + 1;
                filename = "voices/l6ending-0"+i+".ogg";
            }

            else if(  jukeboxID >= 46080 && jukeboxID <= 46085 )
            {
                int i = jukeboxID - 46080 + 1;
                filename = "voices/L4Ending"+i+".ogg";
            }

            else if( jukeboxID == 40973 ){ filename = "voices/morganRapWithLaugh.ogg";}
            else if( jukeboxID == 38912 ){filename = "voices/bluper1Level1.ogg";}
            else if( jukeboxID == 38914 ){filename = "voices/bluper2Level1.ogg";}
            else if( jukeboxID == 38916 ){filename = "voices/bluper3Level1.ogg";}
            else if( jukeboxID == 38917 ){filename = "voices/bluper4Level1.ogg";}
            else if( jukeboxID == 38913 ){filename = "voices/bluper1Level2a11.ogg";}
            else if( jukeboxID == 38915 ){filename = "voices/bluper2Level2a11.ogg";}
            else if( jukeboxID == 40967 ){filename = "voices/bluper_level3-14.ogg";}
            else if( jukeboxID == 38922 ){ filename = "voices/Bluperl4-7.ogg"; }
            else if( jukeboxID == 38923 ){ filename = "voices/Bluperl4-7Sing.ogg"; }
            else if( jukeboxID == 38924 ){ filename = "voices/Bluperl4-8.ogg"; }
            else if( jukeboxID == 38925 ){ filename = "voices/Bluperl4-9.ogg"; }
            else if( jukeboxID == 38919 ){ filename = "voices/Bluperl4-11.ogg"; }
            else if( jukeboxID == 38920 ){ filename = "voices/Bluperl4-11Ramble.ogg"; }
            else if( jukeboxID == 40968 ){ filename = "voices/Bluper_level4Boss6.ogg";}
            else if( jukeboxID == 38921 ){ filename = "voices/Bluperl4-5.ogg";}
            else if( jukeboxID == 38918 ){ filename = "voices/Bluperl4-1.ogg";}
            else if( jukeboxID == 40966 ){ filename = "voices/BluperLevel4Boss7.ogg";}
            else if( jukeboxID == 40960 ){ filename = "voices/Bluperl6-6.ogg";}
            else if( jukeboxID == 40961 ){ filename = "voices/Bluperl6ending-1.ogg";}
            else if( jukeboxID == 40962 ){ filename = "voices/Bluperl8-3.ogg";}
            else if( jukeboxID == 40963 ){ filename = "voices/Bluperl8-3B.ogg";}
            else if( jukeboxID == 40965 ){ filename = "voices/Bluperl8Sad-4.ogg";}
            else if( jukeboxID == 40964 ){ filename = "voices/Bluperl8Ending2.ogg";}
            else
            {
                // Fallback for ordinary sound effects: mediaID 11 builds sfx/MagicSpinKick.ogg. An
                // index beyond the table throws before freeMedia runs, so the previous player for
                // this id stays in place.
                filename = "sfx/"+soundFilenames[mediaID]+".ogg";
            }

            // Every path is resolved under the sounds/ asset folder; filename itself never carries
            // that prefix, and the unprefixed name is what the player receives.
            afd = am.openFd("sounds/"+filename);
            FileInputStream fis = afd.createInputStream();

            // Stop media 0 if it is already playing
            if( this.isPlaying(mediaID) && mediaID == 0 )
                this.stopChannel(mediaID);

            // Stops and releases any earlier player held for this media id before replacing it.
            freeMedia(mediaID);
            // Stored at the media id, so the id must be below the TotalSounds given to the
            // constructor; a larger id throws here and lands in the catch.
            musicPlayer[mediaID] = new AndroidPlayer(fis, filename );

            // Set the looping
            musicPlayer[mediaID].setLoopCount(loop);

            // The descriptor is closed only after the player and its loop count are set up.
            afd.close();
        }
        catch( Exception e )
        {
            // Any failure, from an unknown sound name to a missing asset, is printed and
            // swallowed, so the caller gets no signal that the media was not loaded.
            e.printStackTrace();

            if( afd != null )
            {
                try
                {
                    afd.close();
                }
                catch( Exception e2 )
                {

                }
            }
        }
	}

	/**
	 * Volume control per channel is not supported; this does nothing.
	 * @param ChannelNumber The number of the channel
	 * @param VolumePercent The volume percentage out of 100
	 */
	@Override
	public void setChannelVolume(int ChannelNumber, int VolumePercent)
	{
	}

	/**
	 * Stops and unloads a media. If MediaNumber is -1, it will unload every media.
	 *
	 * @param mediaNumber The number of the media to unload
	 */
	@Override
	public synchronized void freeMedia(int mediaNumber)
	{
		// -1 means every media; each player gets its own try, so one failing stop or deallocate
		// does not keep the rest from being released.
		if( mediaNumber == -1 )
		{
			for(int i = 0; i < musicPlayer.length; i++)
			{
				try
				{
					if( musicPlayer[i] != null )
					{
						musicPlayer[i].stop();
						musicPlayer[i].deallocate();
					}
				}
				catch(Exception e) { e.printStackTrace(); }
			}
		}
		else
		{
			try
			{
				// Negative ids other than -1 are ignored, and an id past the array end throws and
				// is printed. In both branches the array slot keeps the deallocated player, so
				// isPlaying still queries it until allocateMedia stores a new one.
				if( mediaNumber > -1 && musicPlayer[mediaNumber] != null )
				{
					musicPlayer[mediaNumber].stop();
					musicPlayer[mediaNumber].deallocate();
				}

			} catch (Exception e1)
			{
				e1.printStackTrace();
			}
		}
	}

	/**
	 * Starts a given channel, with a given mediaID
	 * @param ChannelNumber The channel to be used (0 - NumChannels)
	 * @param mediaNumber The number of the media already loaded to be played.
	 */
	@Override
	public void startChannel(int ChannelNumber, int mediaNumber)
	{
		// Example: if channel 3 holds media 12 and it is still playing, startChannel(3, 20) stops
		// 12, records 20 for channel 3 and starts player 20. Channel 0 is stopped unconditionally
		// before every start.
		try
		{
			// Stop the channel if its media is still playing, and always for the music channel
			if( (channelID[ChannelNumber] != -1 && this.isPlaying( channelID[ChannelNumber] )) || ChannelNumber == 0 )
				stopChannel( ChannelNumber );

			// Set the channel id
			channelID[ ChannelNumber ] = mediaNumber;
			// If the media was never allocated this throws a NullPointerException, which is
			// printed; the channel still records the new media id because that assignment already
			// happened.
			musicPlayer[mediaNumber].start();


		}
		catch (Exception e3)
		{
			e3.printStackTrace();
		}
	}

	/**
	 * Stops a channel from playing. Passing -1 stops nothing.
	 * @param ChannelNumber The channel to be used
	 */
	@Override
	public synchronized void stopChannel(int ChannelNumber)
	{
		try
		{
			// Skips channel -1, an empty channel and an unallocated player. The channel keeps its
			// media id after stopping, and a channel number of ten or more throws and is printed.
			if( ChannelNumber != -1 && channelID[ ChannelNumber ] != -1 && musicPlayer[ channelID[ ChannelNumber] ] != null  )
				musicPlayer[ channelID[ChannelNumber] ].stop();
		}
		catch (Exception e2)
		{
			e2.printStackTrace();
		}

	}

	/**
	 * Checks to see if a Media is playing.
	 * @param mediaNumber The MediaID of the media to check
	 * @return Whether or not the media is playing.
	 */
	@Override
	public synchronized boolean isPlaying( int mediaNumber )
	{
		// Defaults to false, so an unloaded player, a media id out of range or any exception from
		// the player all read as not playing.
		boolean playing = false;
		try
		{
			if( musicPlayer[mediaNumber] != null)
				playing = musicPlayer[mediaNumber].isPlaying();
		}
		catch (Exception e2)
		{
			e2.printStackTrace();
		}
		return playing;
	}


	int[] soundIDs;

	public MediaManagerImpl(JgCanvas canvas, int TotalSounds)
	{
		canvas.jgMediaManager = this;
		this.canvas = canvas;

		soundIDs = new int[ TotalSounds ];

		// Ten channels, each starting at -1 to mean no media assigned; startChannel and
		// stopChannel test for this value.
		channelID = new int[ 10 ];

		for(int i=0; i < channelID.length; i++)
			channelID[i] = -1;

		streamID = new byte[ 10 ];

		// Every media id passed to the other methods indexes this array, so it must be below
		// TotalSounds.
		musicPlayer = new AndroidPlayer[ TotalSounds ];
	}

}
