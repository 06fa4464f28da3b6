/*
 * Holds the API key and secret, the session key and secret, the user id and a call counter for a
 * REST API session, and sends requests through a queue. send appends a request to requestQueue and
 * starts one launcher thread for it. Each launcher holds launchLock, sleeps until one second has
 * passed since lastRequestTime, then removes the queue head and connects it. As a result, requests
 * start in queue order, at most one per second. generateCallId hands out increasing ids and saves
 * the session fields after each one.
 */
package jg.social.facebook;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import jg.JgCanvas;
import jg.io.HttpSession;

public class FBSession
{
    public static final int SESSION_STATE_UNKNOWN=0;
    public static final int SESSION_STATE_NO_LOGIN=1;
    public static final int SESSION_STATE_DID_LOGIN=2;
    public static final int SESSION_STATE_DID_NOT_LOGIN=3;
    public static final int SESSION_STATE_WILL_LOGOUT=4;
    public static final int SESSION_STATE_DID_LOGOUT=5;
    public static final int SESSION_STATE_LOGIN_FAILED=6;

    final HttpSession httpSession = new HttpSession();

    /**
     * Volatile because several launcher threads write and read it.
     */
    private volatile long lastRequestTime=0;
    /**
     * Each launcher holds this lock for its whole wait-and-send, so only one launcher is waiting
     * or sending at a time.
     */
    private final Object launchLock = new Object();
    /**
     * Requests wait here oldest first; one launcher is started per element added, and each
     * launcher removes exactly one element.
     */
    private Vector requestQueue = new Vector(0);

    long uid;
    long sessionExpires;

    private String proxy;
    private String apiKey;
    private String apiSecret;
    String sessionKey;
    String sessionSecret;
    /**
     * The next id that generateCallId hands out; it starts at 0 and is saved with the session.
     */
    private int callId;
    int state;

    public static FBSession createSession(String apiKey, String apiSecret) {
        return new FBSession(apiKey,apiSecret,null);
    }

    public String getApiURL() {
        // createSession always passes a null proxy, so sessions built through it use the public
        // endpoint.
        return (proxy!=null ? proxy : "https://api.facebook.com/restserver.php");
    }

    public String getApiVersion() {
        return "1.0";
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getApiSecret() {
        return apiSecret;
    }

    public long getUserId() {
        return uid;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public String getSessionSecret() {
        return sessionSecret;
    }

    public boolean isConnected() {
        return (sessionKey!=null);
    }

    public int getLoginState() {
        return state;
    }

    /**
     * Always takes the delayed, queued path rather than connecting on the caller's thread.
     */
    public void send(FBRequest request) {
        performRequest(request,true);
    }

    private void enqueueRequest(FBRequest request) {
        requestQueue.addElement(request);
        Thread t = new Thread(new FBRequestDelayedLauncher());
        t.start();
    }

    /**
     * When delay is false, the request connects on the caller's thread without the one-second
     * spacing.
     */
    private void performRequest(FBRequest request,boolean delay) {
        if (delay)
            enqueueRequest(request);
        else
            request.connect();
    }

    /**
     * Writes the uid, expiry, key, secret and call id in that order, then stores the bytes through
     * the shared canvas. It returns false when there is no canvas or when writing fails.
     */
    private boolean saveSessionToRms() {
        boolean result = false;

        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            dos.writeLong(uid);
            dos.writeLong(sessionExpires);
            dos.writeUTF(sessionKey);
            dos.writeUTF(sessionSecret);
            dos.writeInt(callId);

            JgCanvas canvas = JgCanvas.jgCanvas;
            if (canvas!=null) {
                result=canvas.dataPersistenceSaveToStore(-5,baos.toByteArray());
            }
        }
        catch (IOException e) {
            result=false;
        }
        return result;
    }

    /**
     * Post-increment: if callId is 4, this returns 4 and leaves 5. The save result is ignored.
     */
    int generateCallId() {
        int result = callId++;
        saveSessionToRms();
        return result;
    }

    private FBSession(String apiKey, String apiSecret, String proxy) {
        httpSession.setMaxRedirects(0);
        this.uid = 0;
        this.sessionExpires = 0;
        this.apiKey    = apiKey;
        this.apiSecret = apiSecret;
        this.proxy = proxy;
        this.sessionKey = null;
        this.sessionSecret = null;
        this.callId = 0;
        // A new session starts logged out with no key, so isConnected is false.
        this.state = SESSION_STATE_NO_LOGIN;
        return;
    }

    private class FBRequestDelayedLauncher implements Runnable
    {
        // Waits until at least one second has passed since the last request, then sends the next queued one
        public void run() {
            synchronized (launchLock) {
            long delay = 1000;
            long now = JgCanvas.currentTimeMillis();
            // The wait is one second minus the time since the last send. For example, a last send
            // at 10000 ms and now 10300 ms gives a 700 ms wait.
            delay = 1000-(now-lastRequestTime);
            while (delay>0) {
                long t = 0;
                try {
                    t = delay;
                    Thread.sleep(t);
                }
                catch (InterruptedException ex1) {
                }
                // Re-checks after each sleep, since an interrupt ends it early.
                now = JgCanvas.currentTimeMillis();
                delay = 1000-(now-lastRequestTime);
            }
            // This still runs inside launchLock, so the timestamp and send finish before the next
            // launcher computes its wait.
            performRequest();
            }
            return;
        }

        private void performRequest() {
            long now = JgCanvas.currentTimeMillis();
            // The time is stamped before connecting, so the spacing is measured between request
            // start times.
            lastRequestTime = now;

            FBRequest request;

            synchronized (requestQueue) {
                // This takes the head of the queue, which may be a request queued by a different
                // send than the one that started this thread.
                request = (FBRequest)requestQueue.elementAt(0);
                requestQueue.removeElementAt(0);
                // connect runs while the queue's monitor is held, and Vector's addElement locks
                // that same monitor, so send waits until connect returns.
                request.connect();
            }
            return;
        }
    }
}
