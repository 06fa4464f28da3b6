package services;

/**
 * Stand-in for the HeyZap app and its check-in page. HeyZap is not installed here.
 */
public class HeyZap {

	public boolean exists() {
		return false;
	}

	public void open() {
	}
}
