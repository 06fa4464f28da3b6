package services;

/**
 * Stand-in for the ad network that Sfx fronts (banner ads in the menus, the pause menu and the
 * revive screen). It shows no ads, so none is ever on screen.
 */
public class Ads {

	public void show(int x, int y, int type) {
	}

	public void remove(int type) {
	}

	/** Ads on screen now. */
	public int count() {
		return 0;
	}
}
