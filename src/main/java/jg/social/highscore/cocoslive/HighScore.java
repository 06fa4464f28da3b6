/*
 * Acts as a static client for a high-score web service. configGame stores the game name and secret
 * key that every later post and get reads. post signs the score fields with an MD5 digest, sends
 * them to "update-score", and reads back a plain-text rank reply. get requests "get-scores" and
 * turns the JSON "scores" array into Entry objects. Both hand their results to the caller's
 * callback from the HttpSession completion handler; the server base URL is chosen per request.
 */
package jg.social.highscore.cocoslive;

import java.util.Enumeration;
import java.util.Hashtable;

import jg.JgCanvas;
import jg.io.HttpSession;
import jg.io.HttpTransaction;
import jg.security.MD5;
import jg.util.text.StringHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public class HighScore {
    public static final int FLAG_COUNTRY = 1;
    public static final int FLAG_DEVICE = 2;

    public static final int TYPE_DAY = 1;
    public static final int TYPE_WEEK = 2;
    public static final int TYPE_MONTH = 3;
    public static final int TYPE_ALLTIME = 4;

    public interface Get {
        public void getComplete(Entry[] entries, int responseCode);
    }
    
    public interface Post {
        public void postComplete(boolean success, int rank,  int responseCode);
    }

    public final static class Entry {
        public final int position;
        public final String country;
        public final int score;
        public final String playername;
        public final JSONObject json;

        @Override
        public String toString() {
            return "Entry{" +
                    "position=" + position +
                    ", country='" + country + '\'' +
                    ", score=" + score +
                    ", playername='" + playername + '\'' +
                    ", json=" + json +
                    '}';
        }

        /**
         * The opt* readers fall back to 0 or an empty string when a key is missing, so a sparse
         * score object still builds an Entry.
         */
        protected Entry(JSONObject json) {
            this.json = json;
            position = json.optInt("position");
            country = json.optString("cc_country");
            score = json.optInt("cc_score");
            playername = json.optString("cc_playername");
        }
    }

    /**
     * Both stay empty until configGame is called, and post and get read them only when they build
     * a request.
     */
    static String gameName = "";
    static String secretKey = "";
    /** The server's address; the system property highscore.url, read at each request, replaces it. */
    static String SCORE_SERVER_URL = "http://www.cocoslive.net/api/";
    /**
     * Read once, when the class is initialised, and sent with both posts and queries.
     */
    static String deviceId = JgCanvas.getUniqueId();

    private HighScore() {}

    public static void configGame(String gameName, String secretKey) {
        HighScore.gameName = gameName;
        HighScore.secretKey = secretKey;
    }

    /**
     * The caller's params table is changed in place. cc_playername and cc_score are overwritten,
     * and cc_category is added only when absent.
     */
    public static void post(final int score, final String playerName, Hashtable params, final Post callback) {
        if (params == null) {
            params = new Hashtable();
        }
        params.put("cc_playername", playerName);
        params.put("cc_score", Integer.toString(score));

        if (!params.containsKey("cc_category")) {
            params.put("cc_category", "Classic");
        }

        Enumeration enumeration = params.keys();

        String[] keys = new String[params.size()];
        String[] values = new String[params.size()];

        for (int i=0; i < keys.length; i++) {
            keys[i] = (String) enumeration.nextElement();
        }
        
        // The sorted key order fixes the order in which values enter the digest and the order of
        // the query parameters.
        JgCanvas.bubbleSort(keys);
        
        StringBuffer hashBuffer = new StringBuffer();
        StringBuffer queryBuffer = new StringBuffer();
        
        for (int i=0; i < keys.length; i++) {
            values[i] = (String) params.get(keys[i]);
            
            // Only values are hashed, joined with no separator. Each value is cast to String, so a
            // params entry of another type throws ClassCastException.
            hashBuffer.append(values[i]);
        }

        // The secret is hashed after the last value but never sent; only its digest travels in
        // cc_hash.
        hashBuffer.append(secretKey);

        String hash = MD5.hash(hashBuffer.toString());



        queryBuffer.append("cc_hash=").append(hash);
        queryBuffer.append("&cc_gamename=").append(StringHelper.URLencode(gameName));
        queryBuffer.append("&cc_prot_ver=").append("1.1");
        queryBuffer.append("&cc_device_id=").append(StringHelper.URLencode(deviceId));

        // Keys go into the query as they are; only values are URL-encoded.
        for (int i=0; i < keys.length; i++) {
            queryBuffer.append("&").append(keys[i]).append("=").append(StringHelper.URLencode(values[i]));
        }

        String query = queryBuffer.toString();
        HttpSession session = new HttpSession(System.getProperty("highscore.url", SCORE_SERVER_URL) + "update-score" + "?" +query);
        session.setUploadContent(new byte[0]);

        session.connect(new HttpTransaction.Callback() {
            public void onComplete(HttpTransaction transaction) {

                byte[] content = transaction.getContent();
                int responseCode = transaction.getResponseCode();

                String responseString = null;
                if(content != null) {
                    responseString = JgCanvas.readUTF(content);
                }

                // With the reply "OK:ranking=5,score_updated=1", the rank text is "5", giving
                // ranking 5, and the text after score_updated= is "1", giving updated true. Any
                // other reply reports failure with rank -1.
                if(responseString != null && responseString.startsWith("OK:ranking=")) {
                    int indexOfComma = responseString.indexOf(',');
                    String rankingString = responseString.substring("OK:ranking=".length(), indexOfComma);
                    // Rank text that does not parse becomes -1.
                    int ranking = JgCanvas.parseInt(rankingString, -1);
                    int indexOfUpdated = responseString.indexOf("score_updated=") + "score_updated=".length();
                    String updatedString = responseString.substring(indexOfUpdated);
                    // Only the exact text "1" after score_updated= counts as updated, so any
                    // trailing characters make it false.
                    boolean updated = "1".equals(updatedString);
                    callback.postComplete(updated, ranking, responseCode);
                } else {
                    callback.postComplete(false, -1, responseCode);
                }
            }
        });

    }

    /**
     * Always sends flags 0.
     */
    public static void get(int queryType, int offset, int limit, String category, Get callback) {
        get(queryType, offset, limit, 0, category, callback);
    }

    /**
     * The integer arguments are appended unencoded; the name, category and device id are
     * URL-encoded.
     */
    private static void get(int queryType, int offset, int limit, int flags, String category, final Get callback) {
        String query = "?gamename="+StringHelper.URLencode(gameName)+"&querytype="+ queryType +"&offset="+ offset + "&limit=" + limit
            + "&flags=" + flags + "&category=" + StringHelper.URLencode(category) + "&device=" + StringHelper.URLencode(deviceId);

        HttpSession session = new HttpSession(System.getProperty("highscore.url", SCORE_SERVER_URL) + "get-scores" + query);
        session.connect(new HttpTransaction.Callback() {
            public void onComplete(HttpTransaction transaction) {
                int responseCode = transaction.getResponseCode();

                byte[] content = transaction.getContent();

                // A non-200 status or missing body gives an empty array rather than null, together
                // with the status code.
                if (responseCode == 200 && content != null) {
                    callback.getComplete(setScores(content), responseCode);
                } else {
                    callback.getComplete(new Entry[0], responseCode);
                }
            }
        });
    }

    /**
     * Any exception during parsing, such as malformed JSON or a missing "scores" key, gives an
     * empty array, so a parse failure looks like an empty leaderboard.
     */
    private static Entry[] setScores(final byte[] content) {
        Entry[] scores = null;
        String s = JgCanvas.readUTF(content);
        try {
            JSONObject jsonObject = new JSONObject(s);
            JSONArray jsonArray = jsonObject.getJSONArray("scores");
            scores = new Entry[jsonArray.length()];
            for(int i = 0; i < jsonArray.length(); i++) {
                JSONObject jobj = jsonArray.getJSONObject(i);
                Entry score = new Entry(jobj);
                scores[i] = score;
            }
        } catch (Exception ex) {
            scores = new Entry[0];
        }
        return scores;
    }

    /** Aborts the ongoing network request */
    public static void cancel() {
        JgCanvas.jgCanvas.networkCancel();
    }

}
