package services;

/**
 * Stand-in for the offerwall service and the credits it awards. It shows nothing and awards no
 * credits: the balance it reports is always 0.
 */
public class Offerwall {

	public void show() {
	}

	/** Credits earned on the offerwall and not yet taken by the game. */
	public int getCredits() {
		return 0;
	}

	public void removeCredits(int credits) {
	}

	/** Asks the service for credits earned since the last call. */
	public void update() {
	}

	public void alertCredits(int credits) {
	}

	public void alertFreeCredits() {
	}
}
