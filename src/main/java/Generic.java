/*
 * Plays the game's sound effects through an Android SoundPool and holds the ZalleRia API handle.
 * The constructor creates the API on the UI thread and sets up the pool. load maps a sound id to
 * an .ogg asset under sounds/sfx and stores the pool's id for it. play reads that stored id and
 * scales volume to the music stream setting. destroy swaps in an empty pool, so a sound must be
 * loaded again before play can reach it.
 */
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import com.zalleria.api.ZalleRiaAPI;

import javax.microedition.midlet.MIDlet;

/**
 * Owns the sound pool and the ZalleRia API handle. A sound id is an index into soundFilenames and
 * soundIDs alike.
 */
public class Generic {

boolean AndLeaderboard = true;
    
    boolean isAndroid = true;
    byte autoPostScore = 1;
    final float maxScale = 1.5f;
    /**
     * Base names that load turns into sounds/sfx/<name>.ogg in the app's assets; the array is
     * static, so all instances share it.
     */
    public static String[] soundFilenames = {"", "", "", "", "", "dialing", "checkPoint", "enemyDeath", "enemyDeath2", "heartBeating", "LevelWinNumberMove", "MagicSpinKick", "MagicShootGreen", "MagicShadow", "MagicInvicible", "MagicFlame", "MagicDragon", "MagicSelection", "MarkHit1",
        "MarkHit2", "MarkHit3",
        "MarkHit4", "MarkHit5", "MarkDuck",
        "MarkDie",
        "MarkDie2",
        "MarkDie3",
        "MarkJump1",
        "MarkJump2",
        "MarkJump3",
        "MarkSword1",
        "MarkSword2",
        "MarkSword3",
        "MarkWinThumbsUp",
        "ninjastar",
        "padChange",
        "PowerUpCoin",
        "PowerUpHeart",
        "PowerUpMagic",
        "SkeletonThrow",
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
    NinjaCanvas canvas;
    AudioManager audioManager;
    /**
     * Replaced wholesale by destroy, so no pool id survives that call.
     */
    SoundPool mSoundPool;
    /**
     * Pool ids per sound id; 0, the array default, marks a slot with nothing loaded, and load
     * relies on that before unloading.
     */
    int[] soundIDs;
    public ZalleRiaAPI zalleriaAPI;
    /**
     * Overwritten by the constructor and used by destroy to size the fresh id array, so an id at
     * or beyond it fails even when soundFilenames has a name there.
     */
    int soundSize = 132;

    public Generic(NinjaCanvas game, int size) {
        canvas = game;
        soundSize = size;

        // The ZalleRia instance is created on the UI thread, so zalleriaAPI can still be null when the
        // constructor returns on another thread.
        MIDlet.DEFAULT_MIDLET.getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                zalleriaAPI = ZalleRiaAPI.getAPIInstance(MIDlet.DEFAULT_MIDLET.getActivity(), "YOUR_ZALLERIA_APP_ID", "YOUR_ZALLERIA_SECRET");
            }
        });
        // Read by play to scale each sound to the current music volume.
        audioManager = (AudioManager) MIDlet.DEFAULT_MIDLET.getActivity().getSystemService(Context.AUDIO_SERVICE);
        // Allows up to 10 simultaneous streams on the music stream; destroy builds its replacement
        // with the same settings.
        mSoundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        // Sized from the argument, not from soundFilenames.
        soundIDs = new int[size];
        System.out.println(soundFilenames.length);
        generic = this;
    }

    public void load(int soundId) {
        AssetManager am = MIDlet.DEFAULT_MIDLET.getActivity().getAssets();

        try {
            int i = soundId;
            // A missing asset throws here and is caught below.
            AssetFileDescriptor afd = am.openFd("sounds/sfx/" + soundFilenames[i] + ".ogg");
            try {
                // Unloads the previous sample first, so reloading an id does not leave the old one
                // held in the pool.
                if (soundIDs[i] != 0) mSoundPool.unload(soundIDs[i]);
                soundIDs[i] = mSoundPool.load(afd, 1);
            } finally {
                // Closing in finally releases the descriptor whether loading succeeds or an
                // out-of-range index throws.
                afd.close();
            }
        } catch (Exception e) {
            // Errors are only printed, so callers get no signal that a sound failed to load.
            e.printStackTrace();
        }
    }

    public void destroy() {
        // Releasing frees every loaded sample; zeroing soundIDs below keeps load from unloading
        // ids that belonged to the old pool.
        mSoundPool.release();
        mSoundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        soundIDs = new int[soundSize];
    }

    public void play(int soundId) {
        float streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        // Ratio of current to maximum music volume, e.g. level 6 of 15 gives 0.4, applied to both
        // left and right channels.
        streamVolume = streamVolume / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Priority 1, loop count 0 (play once) and normal rate 1.0.
        mSoundPool.play(soundIDs[soundId], streamVolume, streamVolume, 1, 0, 1.0f);
    }
    /**
     * Set by the constructor to this same instance.
     */
    public Generic generic;
}
