package services;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import jg.security.MD5;

/**
 * Stand-in for the game's high-score server, which can't be had: a plain server on loopback that
 * answers the two calls of jg.social.highscore.cocoslive.HighScore and keeps the posted scores in
 * memory.
 * - update-score: checks cc_hash (the MD5 of the score parameters' values in name order followed
 *   by the game's secret key), keeps each player's best score per game and category, and answers
 *   "OK:ranking=<1-based rank>,score_updated=<1 if the score was kept, else 0>".
 * - get-scores: answers {"scores":[{"position":..,"cc_playername":..,"cc_score":..,"cc_country":..}]},
 *   best first, from offset, at most limit rows.
 * The game reaches it through the system property highscore.url (see README).
 * Alone: java -cp target/classes services.HighScoreServer [port [secretKey]]
 */
public class HighScoreServer {

	private final HttpServer server;
	private final String secretKey;
	/** Game and category to player (device and name) to best score, in order of first post. */
	private final Map<String, Map<String, Object[]>> boards = new HashMap<>();

	public HighScoreServer(int port, String secretKey) throws IOException {
		this.secretKey = secretKey;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/api/update-score", this::updateScore);
		server.createContext("/api/get-scores", this::getScores);
		server.start();
	}

	public static void main(String[] args) throws IOException {
		HighScoreServer s = new HighScoreServer(args.length > 0 ? Integer.parseInt(args[0]) : 8765,
				args.length > 1 ? args[1] : "YOUR_COCOSLIVE_SECRET_KEY");
		System.out.println("High-score server at " + s.url());
	}

	/** The value for highscore.url. */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
	}

	public void stop() {
		server.stop(0);
	}

	private void updateScore(HttpExchange exchange) throws IOException {
		Map<String, String> q = query(exchange);
		StringBuilder signed = new StringBuilder();
		for (Map.Entry<String, String> e : new TreeMap<>(q).entrySet()) {
			if (!e.getKey().matches("cc_hash|cc_gamename|cc_prot_ver|cc_device_id")) {
				signed.append(e.getValue());
			}
		}
		if (!MD5.hash(signed + secretKey).equals(q.get("cc_hash"))) {
			answer(exchange, 403, "ERROR: bad hash");
			return;
		}
		int score = Integer.parseInt(q.get("cc_score"));
		Map<String, Object[]> board = board(q.get("cc_gamename"), q.get("cc_category"));
		Object[] kept = board.computeIfAbsent(q.get("cc_device_id") + "/" + q.get("cc_playername"),
				k -> new Object[] {q.get("cc_playername"), Integer.MIN_VALUE});
		boolean updated = score > (Integer) kept[1];
		if (updated) {
			kept[1] = score;
		}
		int rank = 1;
		for (Object[] other : board.values()) {
			rank += (Integer) other[1] > (Integer) kept[1] ? 1 : 0;
		}
		answer(exchange, 200, "OK:ranking=" + rank + ",score_updated=" + (updated ? 1 : 0));
	}

	private void getScores(HttpExchange exchange) throws IOException {
		Map<String, String> q = query(exchange);
		List<Object[]> rows = new ArrayList<>(board(q.get("gamename"), q.get("category")).values());
		rows.sort((a, b) -> (Integer) b[1] - (Integer) a[1]);
		int offset = Integer.parseInt(q.get("offset"));
		StringBuilder json = new StringBuilder("{\"scores\":[");
		for (int i = offset; i < Math.min(rows.size(), offset + Integer.parseInt(q.get("limit"))); i++) {
			String name = ((String) rows.get(i)[0]).replace("\\", "\\\\").replace("\"", "\\\"");
			json.append(i > offset ? "," : "").append("{\"position\":").append(i + 1).append(",\"cc_playername\":\"")
					.append(name).append("\",\"cc_score\":").append(rows.get(i)[1]).append(",\"cc_country\":\"\"}");
		}
		answer(exchange, 200, json.append("]}").toString());
	}

	private synchronized Map<String, Object[]> board(String game, String category) {
		return boards.computeIfAbsent(game + "/" + category, k -> new LinkedHashMap<>());
	}

	private static Map<String, String> query(HttpExchange exchange) {
		Map<String, String> q = new HashMap<>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			int eq = pair.indexOf('=');
			q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		return q;
	}

	private static void answer(HttpExchange exchange, int code, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(code, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
