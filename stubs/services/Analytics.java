package services;

/**
 * Stand-in for the analytics service that receives the game's events (menu choices, deaths,
 * purchases, errors). It sends nothing.
 */
public class Analytics {

	public void event(String name, String... params) {
	}
}
