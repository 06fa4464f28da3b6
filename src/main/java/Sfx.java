import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import javax.microedition.midlet.MIDlet;

import services.Ads;
import services.Analytics;
import services.GameCenter;
import services.HeyZap;
import services.Offerwall;
import services.RatingPrompt;
import services.StoreServer;

/**
 * The game's platform layer: sound effects through Generic, the device and its language, links,
 * the joypad, the store's slots and prices, and the outside services (ads, offerwall, analytics,
 * Game Center, HeyZap, the rating prompt, the store server), which go through the stand-ins in
 * package services.
 */
public class Sfx {

	NinjaCanvas c;
	final int deviceType;

	/**
	 * Store slot of each item, the index into NinjaCanvas.store. The 20 values are distinct and
	 * within 0..19; slots 0 and 1 are the sale slots. loadGame(5) reassigns them from record 6.
	 */
	byte S_TornadoKick = 0, S_FlamingKnives = 1, S_ShadowofDeath = 2, S_DragonAttack = 3,
			S_GreenFist = 4, S_Invincible = 5, S_DoubleJump = 6, S_MaxHP = 7, S_HPby2 = 8,
			S_MaxMP = 9, S_MPby4 = 10, S_NinjaStarAngle = 11, S_NinjaStars = 12, S_HitTime = 13,
			S_NinjaStarSpeed = 14, S_NinjaTriStars = 15, S_Revive = 16, S_Revive20 = 17,
			S_Revive50 = 18, S_ReviveInf = 19;

	/**
	 * Cash price of the item in each store slot, in the slot order above; the credit price is half.
	 * Double jump costs 20 less on difficulty 0, so it stays at 20 or more, and ninja stars stay
	 * under the cap of 40 that getCostofItem puts on them. loadGame(5) overwrites all but the
	 * three larger revive packs.
	 */
	short[] storeItemCosts = {300, 300, 200, 200, 400, 500, 100, 100, 50, 100, 50, 200, 20, 150,
			100, 250, 100, 400, 800, 2000};

	/** Percent off the items in store slots 0 and 1. */
	byte salePercent0 = 25, salePercent1 = 25;

	/** Ads are shown while this is below 8 (HelperClass.adsAreOn). */
	byte unlocked;

	/** This edition ships the voice clips. */
	boolean hasVoices = true;

	boolean interupt;
	boolean paintNow = true;

	/** Ads on screen, from the ad service. */
	int adCount;

	/** Credits given once a day by the free-credits offer, which the offerwall stand-in lacks. */
	int freeCredits;
	boolean freeCreditsON;

	/** Set when a game starts; store data from the server that comes later is not applied. */
	boolean tooLateToLoadStoreFromServer;

	/** Exit question, yes and no, in the current language. */
	String[] exitText;

	final Ads ads = new Ads();
	final Offerwall offerwall = new Offerwall();
	final Analytics analytics = new Analytics();
	final GameCenter gameCenter = new GameCenter();
	final HeyZap heyZap = new HeyZap();
	final RatingPrompt ratingPrompt = new RatingPrompt();
	final StoreServer storeServer = new StoreServer();

	boolean gameCenterON = gameCenter.isAvailable();

	/**
	 * soundCount is the size of Generic's sound table, which holds the effects; deviceType 1 is a
	 * device that plays the intro videos.
	 */
	public Sfx(int soundCount, int deviceType) {
		this.deviceType = deviceType;
	}

	void setCanvas(NinjaCanvas canvas) {
		c = canvas;
	}

	int getDeviceType() {
		return deviceType;
	}

	/** The OS version as major.minor, e.g. 4.0 for "4.0.3". */
	float getVersion() {
		Matcher m = Pattern.compile("\\d+(\\.\\d+)?").matcher(Build.VERSION.RELEASE);
		return m.find() ? Float.parseFloat(m.group()) : 0;
	}

	String getDeviceName() {
		return Build.MODEL;
	}

	boolean isChinese() {
		return Locale.getDefault().getLanguage().equals("zh");
	}

	boolean isEnglish() {
		return Locale.getDefault().getLanguage().equals("en");
	}

	void setInterupt(boolean interupt) {
		this.interupt = interupt;
	}

	void paintNow(boolean paint) {
		paintNow = paint;
	}

	boolean getPaintNow() {
		return paintNow;
	}

	/** The game is closing: the sound effects are released. */
	void closeGame() {
		c.gen.destroy();
	}

	void load(int soundId) {
		c.gen.load(soundId);
	}

	void play(int soundId) {
		c.gen.play(soundId);
	}

	/** Link 6, the joypad maker's page: a placeholder, as the game's files hold no address. */
	static final String JOYPAD_PAGE = "www.joypad.example";

	/** Opens websites[i] in the browser, or for 6 the joypad maker's page. */
	void openLink(int i) {
		MIDlet.DEFAULT_MIDLET.getActivity().startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("http://" + (i < c.websites.length ? c.websites[i] : JOYPAD_PAGE))));
	}

	/**
	 * State of joypad input n. For n = -1 it tells whether a joypad is there: -1 none can be, 0
	 * none is connected, 1 one is. An Android device can pair a joypad, but none is read here,
	 * so the main menu offers its joypad page, and every input is released.
	 */
	byte checkJoyState(int n) {
		return 0;
	}

	/** Angle of the joypad's stick; 100 and above means it points nowhere. */
	float checkStarAngle() {
		return 100;
	}

	short getStoreItemCost(int slot) {
		return storeItemCosts[slot];
	}

	void setStoreItemCost(int slot, short cost) {
		storeItemCosts[slot] = cost;
	}

	void loadServerData() {
		storeServer.load();
	}

	void setExitText() {
		exitText = new String[] {c.hc.textArr[c.hc.S_AreyouSureYouwantToExit],
				c.hc.textArr[c.hc.S_YES], c.hc.textArr[c.hc.S_NO]};
	}

	void showAd(int x, int y, int type) {
		ads.show(x, y, type);
		adCount = ads.count();
	}

	void removeAd(int type) {
		ads.remove(type);
		adCount = ads.count();
	}

	void showOfferwall() {
		offerwall.show();
	}

	int getCredits() {
		return offerwall.getCredits();
	}

	void removeCredits(int credits) {
		offerwall.removeCredits(credits);
	}

	void updateCredits() {
		offerwall.update();
	}

	void showAlertCredits(int credits) {
		offerwall.alertCredits(credits);
	}

	void showAlertFreeCredits() {
		offerwall.alertFreeCredits();
	}

	void event(String name) {
		analytics.event(name);
	}

	void eventMore(String name, String param) {
		analytics.event(name, param);
	}

	void eventThree(String name, String param, String param2) {
		analytics.event(name, param, param2);
	}

	void showGCAchievements() {
		gameCenter.showAchievements();
	}

	void showGCLeaderboard() {
		gameCenter.showLeaderboard();
	}

	void postGCAchievement(String id, int percent) {
		gameCenter.postAchievement(id, percent);
	}

	boolean zapExists() {
		return heyZap.exists();
	}

	void openZap() {
		heyZap.open();
	}

	void appiraterLaunch() {
		ratingPrompt.launch();
	}
}
