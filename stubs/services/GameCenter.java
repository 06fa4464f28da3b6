package services;

/**
 * Stand-in for Game Center: achievements and the leaderboard. It is not available here, so it
 * shows nothing and posts nothing.
 */
public class GameCenter {

	public boolean isAvailable() {
		return false;
	}

	public void showAchievements() {
	}

	public void showLeaderboard() {
	}

	public void postAchievement(String id, int percent) {
	}
}
