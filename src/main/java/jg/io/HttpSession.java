/*
 * Runs HTTP transactions on background worker threads, at most maxConcurrentTransactions at a
 * time, which is set to 1 here. connect passes the current URL, request properties, upload body
 * and redirect limit into a new HttpTransaction, queues it, and starts a worker when the thread
 * count is below the limit. Each worker takes pending transactions in order through
 * getNextTransaction until the queue is empty. The constructor loads stored cookies so they exist
 * before the first request.
 */
package jg.io;

import java.util.Vector;

import jg.JgCanvas;

public class HttpSession implements Runnable {

	private volatile String url;

	private volatile Vector pendingTransactions;

	private Vector activeTransactions;

	private volatile Vector requestProperties;

	private volatile byte[] uploadContent;

	private volatile Vector threads;

	private volatile int maxRedirects;

	private int transactionId;

	private boolean cookieEnabled;

	private int maxConcurrentTransactions;

	private final int sessionId;

	/**
	 * Counter shared by all sessions to assign session ids; the first session gets 1.
	 */
	private static int uid;

	private final JgCanvas canvas;

	public HttpSession(final String url) {
		this();
		setUrl(url);
	}

	public HttpSession() {
		canvas = JgCanvas.jgCanvas;

		cookieEnabled = true;

		maxConcurrentTransactions = 1;

		pendingTransactions = new Vector();
		activeTransactions = new Vector();
		threads = new Vector();
		requestProperties = new Vector();
		maxRedirects = 10;

		CookieManager.initializeFromRms();

		sessionId = ++uid;
	}

	public boolean isCookieEnabled() {
		return cookieEnabled;
	}

	public void setMaxRedirects(final int maxRedirects) {
		this.maxRedirects = maxRedirects;
	}

	public int getSessionId() {
		return sessionId;
	}

	@Override
	public String toString() {
		return Integer.toString(sessionId);
	}

	public void setRequestProperties(final Vector vector) {
		requestProperties = vector;
	}

	public void setUrl(final String url) {
		this.url = url;
	}

	public void setUploadContent(final byte[] uploadContent) {
		this.uploadContent = uploadContent;
	}

	public synchronized HttpTransaction connect(
			final HttpTransaction.Callback callback) {
		transactionId++;

		final HttpTransaction httpTransaction = new HttpTransaction(this, url,
				requestProperties, uploadContent, callback, transactionId,
				maxRedirects);

		pendingTransactions.addElement(httpTransaction);

		if (threads.size() < maxConcurrentTransactions) {
			final Thread thread = new Thread(this);
			threads.addElement(thread);
			thread.start();
		}

		// The upload body goes to one transaction only and must be set again before the next
		// connect.
		uploadContent = null;

		return httpTransaction;
	}

	/**
	 * Removing the worker from threads under the same lock as connect's thread-count check means a
	 * transaction queued while a worker exits is either picked up by that worker or gets a new
	 * thread.
	 */
	private synchronized HttpTransaction getNextTransaction() {
		final HttpTransaction transaction;
		if (pendingTransactions.isEmpty()) {
			transaction = null;
			threads.removeElement(Thread.currentThread());
		} else {
			transaction = (HttpTransaction) pendingTransactions.firstElement();
			pendingTransactions.removeElementAt(0);
			activeTransactions.addElement(transaction);
		}

		return transaction;
	}

	@Override
	public final void run() {
		HttpTransaction transaction;
		while ((transaction = getNextTransaction()) != null) {
			// Runs outside the session lock, so connect can queue more work while a transaction is
			// in progress.
			transaction.run();

			activeTransactions.removeElement(transaction);
		}

		threads.removeElement(Thread.currentThread());
	}

}
