package services;

/**
 * Stand-in for the prompt that asks the player to rate the game in the app store. It shows
 * nothing.
 */
public class RatingPrompt {

	public void launch() {
	}
}
