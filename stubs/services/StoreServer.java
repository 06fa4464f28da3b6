package services;

/**
 * Stand-in for the server that sends the store's prices, sale percentages and item order. There
 * is no such server here, so the game keeps the prices it has.
 */
public class StoreServer {

	public void load() {
	}
}
