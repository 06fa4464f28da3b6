package jg.social.facebook;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Vector;

import jg.JgCanvas;
import jg.io.HttpTransaction;
import jg.security.MD5;
import jg.util.text.StringHelper;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * One call of the REST API, sent through the session's HttpSession. The caller's name/value
 * pairs go with method, api_key, v, call_id, format=JSON and, once logged in, session_key, signed
 * by sig: the MD5 of the "name=value" pairs in name order followed by the session's secret (the
 * application's before login). They are POSTed as a form, or as multipart/form-data when data is
 * sent along. getState() turns to DIALOG_STATE_SUCCEEDED when the answer is no error object, and
 * to DIALOG_STATE_FAILED otherwise, with getErrorCode() giving the API's error_code or
 * JG_EC_CONNECTION_FAILED / JG_EC_PARSE_FAILED.
 */
public class FBRequest {

	private static final String BOUNDARY = "jgFBRequestBoundary";

	private final FBSession session;
	private volatile int state = FBDialog.DIALOG_STATE_UNKNOWN;
	private volatile int errorCode = Facebook.API_EC_SUCCESS;
	private final Vector headers = new Vector(2);
	private byte[] body;
	private HttpTransaction transaction;

	private FBRequest(FBSession session) {
		this.session = session;
	}

	public static FBRequest createRequest(FBSession session) {
		return new FBRequest(session);
	}

	public void call(String method, String[] params) {
		call(method, params, null);
	}

	/** params holds names at even and values at odd indexes. */
	public void call(String method, String[] params, byte[] data) {
		String secret = session.isConnected() ? session.getSessionSecret() : session.getApiSecret();
		String[] pairs = new String[params.length / 2 + (session.isConnected() ? 6 : 5)];
		int n = 0;
		pairs[n++] = "method=" + method;
		pairs[n++] = "api_key=" + session.getApiKey();
		pairs[n++] = "v=" + session.getApiVersion();
		pairs[n++] = "call_id=" + session.generateCallId();
		pairs[n++] = "format=JSON";
		if (session.isConnected()) {
			pairs[n++] = "session_key=" + session.getSessionKey();
		}
		for (int i = 0; i + 1 < params.length; i += 2) {
			pairs[n++] = params[i] + "=" + params[i + 1];
		}
		JgCanvas.bubbleSort(pairs);

		StringBuffer signed = new StringBuffer();
		for (int i = 0; i < pairs.length; i++) {
			signed.append(pairs[i]);
		}
		String sig = MD5.hash(signed.append(secret).toString());

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			for (int i = 0; i < pairs.length; i++) {
				int eq = pairs[i].indexOf('=');
				write(out, pairs[i].substring(0, eq), pairs[i].substring(eq + 1), data != null, i == 0);
			}
			write(out, "sig", sig, data != null, false);
			if (data != null) {
				out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"data\"; filename=\"data\"\r\n"
						+ "Content-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
				out.write(data);
				out.write(("\r\n--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
			}
		} catch (IOException e) {
			// a ByteArrayOutputStream does not fail
		}
		body = out.toByteArray();
		headers.addElement("Content-Type");
		headers.addElement(data != null ? "multipart/form-data; boundary=" + BOUNDARY : "application/x-www-form-urlencoded");
		session.send(this);
	}

	private static void write(ByteArrayOutputStream out, String name, String value, boolean multipart, boolean first)
			throws IOException {
		String part = multipart
				? "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + name + "\"\r\n\r\n" + value + "\r\n"
				: (first ? "" : "&") + name + "=" + StringHelper.URLencode(value);
		out.write(part.getBytes("UTF-8"));
	}

	/** Runs on the session's launcher thread, which keeps one request at a time on the HttpSession. */
	public void connect() {
		session.httpSession.setUrl(session.getApiURL());
		session.httpSession.setRequestProperties(headers);
		session.httpSession.setUploadContent(body);
		transaction = session.httpSession.connect(new HttpTransaction.Callback() {
			public void onComplete(HttpTransaction t) {
				byte[] content = t.getContent();
				if (content == null || t.getResponseCode() != 200) {
					finish(Facebook.JG_EC_CONNECTION_FAILED);
					return;
				}
				try {
					Object answer = new JSONTokener(JgCanvas.readUTF(content)).nextValue();
					boolean error = (answer instanceof JSONObject) && ((JSONObject) answer).has("error_code");
					finish(error ? ((JSONObject) answer).getInt("error_code") : Facebook.API_EC_SUCCESS);
				} catch (Exception e) {
					finish(Facebook.JG_EC_PARSE_FAILED);
				}
			}
		});
	}

	private void finish(int code) {
		errorCode = code;
		state = (code == Facebook.API_EC_SUCCESS) ? FBDialog.DIALOG_STATE_SUCCEEDED : FBDialog.DIALOG_STATE_FAILED;
	}

	public int getState() {
		return state;
	}

	public int getErrorCode() {
		return errorCode;
	}

	/** Stops a call still under way. */
	public void close() {
		if (transaction != null) {
			transaction.cancel();
		}
	}
}
