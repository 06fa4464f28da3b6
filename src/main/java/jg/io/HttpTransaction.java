/*
 * Runs one HTTP GET or POST on a worker thread through run(). performConnection opens a connection
 * for the current url and sets the method and headers, adding cookies when the session enables
 * them. It then uploads any body in 1 KB chunks and loops while performRedirects replaces the url
 * with a Location header, before reading the response headers and body into content. Afterwards
 * run hands the canvas a runnable that marks the transaction completed and calls the callback,
 * then closes every stream. The volatile cancel flag and progress counters are shared with other
 * threads, and the flag is checked between steps and inside each transfer loop.
 */
package jg.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

import jg.JgCanvas;
import jg.util.text.StringHelper;

public class HttpTransaction
implements Runnable
{
	/**
	 * Called from the runnable that run hands to the canvas, with this transaction as the
	 * argument.
	 */
	public interface Callback
	{
		void onComplete(HttpTransaction transaction);
	}

	/**
	 * The failure codes are negative, so they stay apart from any HTTP status. In this class
	 * failureCode is set only to NETWORK_SECURITY_ERROR.
	 */
	public static final int	NETWORK_BUSY = -3;
	public static final int	NETWORK_CONNECTION_TIMED_OUT = -7;
	public static final int	NETWORK_END_OF_FILE = -2;
	public static final int	NETWORK_INPUT_STREAM_ERROR = -12;
	public static final int	NETWORK_MALFORMED_HEADERS = -11;
	public static final int	NETWORK_MALFORMED_URL = -10;
	public static final int	NETWORK_MESSAGE_TOO_LONG = -6;
	public static final int	NETWORK_NOT_AVAILABLE = -9;
	public static final int	NETWORK_NOT_ENOUGH_MEMORY = -8;
	public static final int	NETWORK_NO_MORE_SOCKETS = -5;
	public static final int	NETWORK_OUTPUT_STREAM_ERROR = -13;
	public static final int	NETWORK_READ_ERROR = -14;
	public static final int	NETWORK_SECURITY_ERROR = -15;
	public static final int	NETWORK_UNKNOWN_ERROR = -1;
	public static final int	NETWORK_WRONG_PROTOCOL = -4;

	/**
	 * Set to this by getRunnable so the anonymous runnable can pass the transaction to the
	 * callback.
	 */
	public HttpTransaction HT;
	private volatile boolean cancellationRequested;
	/**
	 * Set true only by the completion runnable, which runs after performConnection has returned.
	 */
	boolean completed;
	private volatile HttpConnection connection;
	/**
	 * Stays null until a whole body has been read.
	 */
	byte[] content;
	private volatile int contentDownloadedLength;

	/**
	 * -1 means the length is unknown, and the body is then read until the end of the stream.
	 */
	private volatile int contentLengthToReceive = -1;
	private volatile int contentLengthToUpload = -1;
	private volatile int contentUploadedLength;
	private int failureCode; // one of the NETWORK_* codes
	private final JgCanvas canvas;
	final HttpSession session;
	private volatile InputStream input;
	private String url;
	private final Vector requestHeaders; // <header1Name>, <header1Value>, <header2Name>, <header2Value>...
	private volatile OutputStream output;
	private byte[] uploadContent;
	int responseCode;
	Vector responseHeaders = new Vector(); // <header1Name>, <header1Value>, <header2Name>, <header2Value>...
	private final Callback onComplete;
	private final int transactionId;
	private int maxRedirects;

	HttpTransaction(HttpSession session, String url, Vector requestHeaders, byte[] uploadContent, Callback onComplete, int transactionId, int maxRedirects)
	{
		canvas = JgCanvas.jgCanvas;

		this.session = session;
		this.url = url;
		// The headers are copied, so headers added later (Content-Type, Content-Length, cookies)
		// go into this transaction's vector and not the caller's.
		this.requestHeaders = (requestHeaders == null) ? new Vector(0) : new Vector(requestHeaders);
		this.uploadContent = uploadContent;
		this.onComplete = onComplete;
		this.transactionId = transactionId;
		this.maxRedirects = maxRedirects;
	}

	public boolean isCompleted() { return completed; }
	public int getTransactionId() { return transactionId; }

	public int getResponseCode() { return responseCode; }

	public byte[] getContent() { return content; }

	// Runnable method
	public final void run()
	{
		performConnection();
		// Completion is scheduled even after a failure, and an error from scheduling is ignored so
		// that close still runs.
		try { canvas.scheduleNetworkTransferComplete(getRunnable()); } catch (Throwable t) {}
		close();
	}

	private void performConnection()
	{
		try
		{
			// Each pass opens a new connection for the current url. performRedirects closes the
			// old connection and swaps in the new url before the next pass.
			do
			{
				// Cancellation is raised as an exception and caught below, so run still schedules
				// completion.
				if (cancellationRequested) throw new Exception("CANCELLED");
				establishConnection();
				URLParser urlParser = new URLParser(url);
				configureConnection(urlParser);
				if (cancellationRequested) throw new Exception("CANCELLED");
				if (uploadContent != null)
				{
					uploadContent();
				}
				readResponseCode();
				// Cookies are read from every response, including redirect responses.
				if (session.isCookieEnabled())
				{
					CookieManager.readCookiesFromConnection(urlParser, connection);
				}
			}
			while (performRedirects());
			// Cleared once the redirects are done, so the body is not kept past this request.
			uploadContent = null;

			// The stream is opened on the final connection, after all redirects.
			input = connection.openInputStream();

			readContentLength();
			parseResponseHeaders();

			if (cancellationRequested) throw new Exception("CANCELLED");
			// With a known length, each read is capped by getOptimalReadSize so it never goes past
			// the declared length. For example, 3000 bytes arrive as 1024, 1024, then 952.
			if (contentLengthToReceive > 0)
			{
				ByteArrayOutputStream result = new ByteArrayOutputStream(1024);
				byte[] buffer = new byte[1024];
				while ((cancellationRequested == false) && (contentDownloadedLength < contentLengthToReceive))
				{
					int bytesRead = input.read(buffer, 0, Math.min(buffer.length, getOptimalReadSize()));
					if (bytesRead == -1)
					{
						// stream ended early
						break;
					}
					result.write(buffer, 0, bytesRead);
					contentDownloadedLength += bytesRead;

					JgCanvas.threadSleep(25);
				}
				// A cancelled or short body is discarded, leaving content null.
				if (contentDownloadedLength < contentLengthToReceive) throw new Exception("INCOMPLETE");
				content = result.toByteArray();
			}
			else
			{
				// This branch handles an unknown length (-1) or a length of 0 by copying until the
				// stream ends. The downloaded count is replaced afterwards by the real buffered
				// size.
				contentDownloadedLength = 0;
				FastInputStream fastInputStream = new FastInputStream(input);
				ByteArrayOutputStream result = new ByteArrayOutputStream(1024);
				while (cancellationRequested == false)
				{
					int bytesRead = fastInputStream.copyToOutputStream(result);
					if (bytesRead == -1)
					{
						break;
					}
					contentDownloadedLength += bytesRead;

					JgCanvas.threadSleep(25);
				}
				contentDownloadedLength = result.size();
				content = result.toByteArray();
			}
		}
		catch (Throwable ex)
		{
			// Other throwables are absorbed and failureCode is left unchanged, so callers see the
			// result through content and responseCode.
			if (ex instanceof SecurityException)
			{
				failureCode = NETWORK_SECURITY_ERROR;
			}
		}
	}

	/**
	 * Returns true when a 3xx arrives while redirects remain. Codes 300, 301 and 305 keep the body
	 * so the next pass POSTs again. Any other 3xx drops it, which makes the next pass open with
	 * READ and send a GET. With maxRedirects at 0, the 3xx response itself is read as the final
	 * one.
	 */
	private boolean performRedirects()
	throws IOException
	{
		// This local variable shadows the field, which readResponseCode sets.
		int responseCode = connection.getResponseCode();
		boolean performedRedirects = false;
		// redirects in the 3xx range
		if ((maxRedirects > 0) && (responseCode >= 300) && (responseCode <= 399))
		{
			switch (responseCode)
			{
				case 300: // multiple choices
				case 301: // permanent redirect
				case 305: // use proxy
					break;
				default:
					uploadContent = null;
			}

			url = connection.getHeaderField("location");
			connection.close();
			connection = null;
			maxRedirects--;
			performedRedirects = true;
		}

		return performedRedirects;
	}

	/**
	 * Uses available(), falling back to 1024 when that is 0 or fails, and caps the result at the
	 * bytes still expected. Example: with available 0, a length of 1500 and 1024 already read, the
	 * result is min(1024, 476) = 476.
	 */
	private int getOptimalReadSize()
	{
		int optimalReadSize;
		try
		{
			optimalReadSize = input.available(); } catch (Exception ex) { optimalReadSize = 0; }
		if (optimalReadSize <= 0) { optimalReadSize = 1024; }
		optimalReadSize = Math.min(optimalReadSize, contentLengthToReceive - contentDownloadedLength);
		return optimalReadSize;
	}

	/**
	 * When the connection reports a non-empty encoding, the length stays -1 and the body is read
	 * to the end of the stream. Otherwise the Content-Length header is used, and failing that
	 * getLength(), which gives -1 when the length is unknown.
	 */
	private void readContentLength()
	throws IOException
	{
		contentLengthToReceive = -1;
		try
		{
			String encoding = connection.getEncoding();
			boolean encodingSet = (encoding != null) && (encoding.trim().length() != 0);
			if (encodingSet)
			{
				return;
			}
		}
		catch (Throwable ex) {}

		if (contentLengthToReceive < 0)
		{
			String s = connection.getHeaderField("Content-Length");
			if (s != null)
			{
				try
				{
					contentLengthToReceive = Integer.parseInt(s.trim());
				}
				catch (Throwable t) {}
			}
		}
		if (contentLengthToReceive < 0)
		{
			try { contentLengthToReceive = (int)connection.getLength(); } catch (Exception ex) {}
		}
	}

	private void parseResponseHeaders()
	throws IOException
	{
		responseHeaders.removeAllElements();
		// Probes header indexes 0 to 49, skipping null keys and ignoring errors per index, so at
		// most 50 headers are kept as flat name/value pairs.
		for (int i = 0; i < 50; i++)
		{
			try
			{
				String key = connection.getHeaderFieldKey(i);
				if (key != null)
				{
					responseHeaders.addElement(key);
					responseHeaders.addElement(connection.getHeaderField(i));
				}
			}
			catch (Throwable ex) {}
		}
	}

	private void readResponseCode()
	{
		// If the status cannot be read, it is taken to be 200.
		try { responseCode = connection.getResponseCode(); } catch (Throwable ex) { responseCode = HttpConnection.HTTP_OK; }
	}

	/**
	 * Writes the body in 1024-byte chunks with a 25 ms pause between them, and tracks progress in
	 * contentUploadedLength. A 2500-byte body goes out as 1024, 1024, then 452 bytes. A cancel
	 * stops the upload partway through.
	 */
	private void uploadContent()
	throws IOException
	{
		output = connection.openOutputStream();
		contentUploadedLength = 0;

		final int maxLength = 1024;
		while ((cancellationRequested == false) && (contentUploadedLength < uploadContent.length))
		{
			int bytesToUpload = Math.min(maxLength, uploadContent.length - contentUploadedLength);

			output.write(uploadContent, contentUploadedLength, bytesToUpload);
			contentUploadedLength += bytesToUpload;

			JgCanvas.threadSleep(25);
		}
	}

	private void establishConnection()
	throws IOException
	{
		// The connection is opened READ_WRITE only when there is a body to send.
		int mode = (uploadContent == null) ? Connector.READ : Connector.READ_WRITE;
		connection = (HttpConnection)Connector.open(url, mode);
	}

	private void configureConnection(URLParser urlParser)
	throws IOException
	{
		connection.setRequestMethod(uploadContent == null ? HttpConnection.GET : HttpConnection.POST);

		if (uploadContent != null)
		{
			// Content-Type is added only if the caller gave none, while Content-Length is always
			// set to the real body length. Because requestHeaders lasts across redirect passes,
			// matching by name keeps a single entry of each.
			addHeaderProperty(requestHeaders, "Content-Type", "application/octet-stream", false);
			addHeaderProperty(requestHeaders, "Content-Length", Integer.toString(uploadContent.length), true);
		}
		if (session.isCookieEnabled())
		{
			CookieManager.writeCookiesToRequestHeader(urlParser, requestHeaders);
		}
		// Headers are stored as name/value pairs at even and odd indexes.
		for (int i = 0; i < requestHeaders.size(); i += 2)
		{
			String headerName = requestHeaders.elementAt(i).toString();
			String headerValue = requestHeaders.elementAt(i + 1).toString();

			connection.setRequestProperty(headerName, headerValue);
		}
	}

	/**
	 * Matches names case-insensitively at even indexes. When a match is found and override is set,
	 * the value is replaced; without override the existing value is kept. When no match is found,
	 * the trimmed pair is appended.
	 */
	static void addHeaderProperty(Vector headers, String newHeaderName, String newHeaderValue, boolean override)
	{
		String headerName = newHeaderName.trim();
		String headerValue = newHeaderValue.trim();
		for (int i = 0, size = headers.size(); i < size; i += 2)
		{
			String s = (String)headers.elementAt(i);
			boolean headerFound = StringHelper.equalsIgnoreCase(s, headerName);
			if (headerFound)
			{
				if (override == true)
				{
					headers.setElementAt(headerValue, i + 1);
				}
				return;
			}
		}
		headers.addElement(headerName);
		headers.addElement(headerValue);
	}

	/**
	 * Each resource is closed on its own, so one failure does not skip the others. Fields are
	 * nulled, so a second call does nothing.
	 */
	public synchronized void close()
	{
		try { if (output != null) { output.close(); output = null; } } catch (Throwable ignored) {}
		try { if (input != null) { input.close(); input = null; } } catch (Throwable ignored) {}
		try { if (connection != null) { connection.close(); connection = null; } } catch (Throwable ignored) {}
	}

	/**
	 * Only sets the flag, and the worker acts on it at its next check.
	 */
	public synchronized void cancel()
	{
		cancellationRequested = true;
	}

	private Runnable getRunnable()
	{
		HT = this;
		return new Runnable() {
			public void run() {
				// This runs on whatever thread the canvas uses for scheduled completions.
				completed = true;
				if (onComplete != null) { onComplete.onComplete(HT); }
			}
		};
	}
	
	public String toString()
	{
		return "session:" + session.getSessionId() + ", transaction:" + getTransactionId();
	}
}
