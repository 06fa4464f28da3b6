/*
 * Keeps one in-memory cookie table shared by all callers, fills it from Set-Cookie response
 * headers, turns it into a Cookie request header and persists it. readCookiesFromConnection passes
 * each header through the string parser and then the table-based registerNewCookie, which chooses
 * the domain key and normalized path; it then writes the whole table out with saveToRms.
 * writeCookiesToRequestHeader only reads the table. initializeFromRms loads the stored table at
 * most once, and saveToRms calls it first so a save never replaces stored cookies that were not
 * yet loaded.
 */
package jg.io;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.io.HttpConnection;

import jg.JgCanvas;
import jg.util.text.StringHelper;

/**
 * Cookies are keyed by "S" (secure) or "H" plus the host (".example.com" for a cookie set for the
 * host's parent domain), then by a path ending in "/", then by
 * name to value. The whole table is stored in record -6.
 */
public class CookieManager {

	private static final Hashtable cookiesByPathByDomain = new Hashtable(0);

	/**
	 * Set on the first initializeFromRms call, even when no canvas exists yet, so loading is
	 * attempted only once.
	 */
	private static boolean initializedFromRms = false;

	/**
	 * Sends cookies from a single table. The first lookup that finds a path match wins, in the
	 * order secure host, secure parent domain, host, parent domain, and the secure lookups run
	 * only for secure URLs. Tables are not merged, so a matching host table hides the parent
	 * domain's cookies.
	 */
	public static void writeCookiesToRequestHeader(
			final URLParser connectionUrl, final Vector requestProperties) {
		final StringBuffer sb = new StringBuffer();

		Hashtable cookies = null;

		if (connectionUrl.isSecure()) {
			cookies = findCookieTable(sb, true, connectionUrl.getSubdomain(),
					connectionUrl.getDomain(), connectionUrl.getPath());

			if (cookies == null) {
				cookies = findCookieTable(sb, true, null, connectionUrl
						.getDomain(), connectionUrl.getPath());
			}
		}

		if (cookies == null) {
			cookies = findCookieTable(sb, false, connectionUrl.getSubdomain(),
					connectionUrl.getDomain(), connectionUrl.getPath());
		}

		if (cookies == null) {
			cookies = findCookieTable(sb, false, null, connectionUrl
					.getDomain(), connectionUrl.getPath());
		}

		if (cookies != null) {
			// The buffer held the lookup key; it is cleared and reused to build the header value,
			// with name=value entries joined by ';'.
			sb.setLength(0);
			for (Enumeration it = cookies.keys(); it.hasMoreElements();) {
				if (sb.length() > 0) {
					sb.append(";");
				}

				final String name = (String) it.nextElement();
				final String value = (String) cookies.get(name);

				if (value == "") {
					sb.append(name);
				} else {
					sb.append(name).append("=").append(value);
				}
			}

			HttpTransaction.addHeaderProperty(requestProperties, "cookie", sb
					.toString(), true);
		}
	}

	/**
	 * Builds the table key into the caller's buffer from the secure flag, optional subdomain and
	 * domain, then picks the longest stored path that prefixes the request path. Example: for
	 * "/a/b", stored paths "/" and "/a/" both match and "/a/" wins; for "/a" only "/" matches,
	 * since stored paths end in '/'. Returns null if the key or any matching path is missing.
	 */
	private static Hashtable findCookieTable(final StringBuffer sb,
			final boolean secure, final String subdomain, final String domain,
			final String path) {
		Hashtable cookies = null;

		sb.setLength(0);
		if (secure) {
			sb.append("S");
		} else {
			sb.append("H");
		}
		if (subdomain != null) {
			sb.append(subdomain);
		}
		sb.append(domain);

		final String key = sb.toString();
		final Hashtable cookiesByPath = (Hashtable) cookiesByPathByDomain
				.get(key);

		if (cookiesByPath != null) {
			String bestMatchPath = null;

			for (Enumeration it = cookiesByPath.keys(); it.hasMoreElements();) {
				final String candidatePath = (String) it.nextElement();

				if (path.startsWith(candidatePath)) {
					if ((bestMatchPath == null)
							|| (bestMatchPath.length() < candidatePath.length())) {
						bestMatchPath = candidatePath;
					}
				}
			}

			if (bestMatchPath != null) {
				cookies = (Hashtable) cookiesByPath.get(bestMatchPath);
			}
		}

		return cookies;
	}

	public static void readCookiesFromConnection(
			final URLParser connectionUrl,
			final HttpConnection httpConnection)
			throws IOException {
		// Header indexes are read upward until three null keys in a row are seen, so a gap of one
		// or two null keys does not end the scan.
		int nullUseCount = 0;
		for (int i = 0; nullUseCount < 3; i++) {
			final String key = httpConnection.getHeaderFieldKey(i);
			if (key == null) {
				nullUseCount++;
				continue;
			}

			nullUseCount = 0;
			// Header names are compared without regard to case.
			if (StringHelper.equalsIgnoreCase(key, "set-cookie")) {
				final String value = httpConnection.getHeaderField(i);
				registerNewCookie(connectionUrl, value);
			}
		}

		// The table is saved after every response, whether or not the response set a cookie.
		saveToRms();
	}

	/**
	 * Splits the header on ';' and each part on '=' into a table keyed by the trimmed, lowercased
	 * name. The cookie's own name=value pair is handled the same way, so cookie names are
	 * lowercased too, and a part without '=' maps to an empty string. Example: "ID=7; Path=/x;
	 * Secure" gives id=7, path=/x, secure="".
	 */
	private static void registerNewCookie(final URLParser connectionUrl,
			final String header) {
		final String[] cookieParsed = StringHelper.split(header, ";");

		Hashtable cookieAttributes = new Hashtable(1);

		for (int i = 0; i < cookieParsed.length; i++) {
			final String[] pair = StringHelper.split(cookieParsed[i], "=");
			if (pair.length == 1) {
				cookieAttributes.put(pair[0].trim().toLowerCase(), "");
			} else {
				cookieAttributes.put(pair[0].trim().toLowerCase(), pair[1]
						.trim());
			}
		}

		registerNewCookie(connectionUrl, cookieAttributes);
	}

	/**
	 * Removes the attribute keys it recognizes; every key left in the table is stored as a cookie
	 * name and value. The secure attribute only has to be present.
	 */
	private static void registerNewCookie(final URLParser connectionUrl,
			final Hashtable cookie) {
		final String domain = (String) cookie.remove("domain");
		String path = (String) cookie.remove("path");
		boolean secure = cookie.remove("secure") != null;

		// Not currently supported:
		cookie.remove("expires");
		cookie.remove("httponly");

		if (cookie.isEmpty()) {
			// NOTE Ignore cookies without anything useful in them.
			return;
		}

		if ((domain != null) && !domainMatches(connectionUrl, domain)) {
			// NOTE Ignore cookies for a domain the request host is not part of.
			return;
		}

		final StringBuffer sb = new StringBuffer();
		if (secure) {
			sb.append("S");
		} else {
			sb.append("H");
		}
		// A cookie for the request's parent domain goes under the domain-only key that
		// findCookieTable looks up (e.g. "H.example.com"); any other under the host's key.
		if ((domain != null) && StringHelper.equalsIgnoreCase(connectionUrl.getDomain(), (domain.trim().startsWith(".") ? "" : ".") + domain.trim())) {
			sb.append(connectionUrl.getDomain());
		} else {
			// Otherwise, including when no domain attribute was sent, the cookie is keyed by the
			// full request host.
			if (connectionUrl.getSubdomain() != null) {
				sb.append(connectionUrl.getSubdomain());
			}
			sb.append(connectionUrl.getDomain());
		}

		final String key = sb.toString();
		// Creates the per-key path table on first use.
		Hashtable cookiesByPath = (Hashtable) cookiesByPathByDomain.get(key);
		if (cookiesByPath == null) {
			cookiesByPath = new Hashtable(1);
			cookiesByPathByDomain.put(key, cookiesByPath);
		}

		sb.setLength(0);
		if ((path != null) && path.startsWith("/")) { // A path not starting
														// with '/' is ignored
														// and the root is used.
			sb.append(path);
			// Example: path "/shop" is stored as "/shop/", so findCookieTable matches it for
			// "/shop/cart" but not for "/shop" itself.
			if (!path.endsWith("/")) {
				sb.append("/");
			}
		} else {
			sb.append("/");
		}
		path = sb.toString();

		// A new path stores the parsed table itself; an existing path takes each name in turn,
		// replacing the value of any name already present.
		Hashtable cookieset = (Hashtable) cookiesByPath.get(path);
		if (cookieset == null) {
			cookiesByPath.put(path, cookie);
		} else {
			for (Enumeration it = cookie.keys(); it.hasMoreElements();) {
				final Object name = it.nextElement();
				cookieset.put(name, cookie.get(name));
			}
		}
	}

	/**
	 * Compares without case and ignores a leading '.'. The host, built from subdomain plus domain,
	 * must equal the cookie domain or end with '.' plus it, and the suffix form needs a dot after
	 * the first character of the cookie domain. Example: "example.com" matches host
	 * "a.example.com", while "com" matches only a host that is exactly "com". An empty domain
	 * never matches.
	 */
	private static boolean domainMatches(final URLParser connectionUrl,
			final String domain) {
		String cookieDomain = domain.trim().toLowerCase();
		if (cookieDomain.startsWith(".")) {
			cookieDomain = cookieDomain.substring(1);
		}

		final StringBuffer sb = new StringBuffer();
		if (connectionUrl.getSubdomain() != null) {
			sb.append(connectionUrl.getSubdomain());
		}
		sb.append(connectionUrl.getDomain());
		final String host = sb.toString().toLowerCase();

		return (cookieDomain.length() > 0)
				&& (host.equals(cookieDomain) || ((cookieDomain.indexOf('.') > 0) && host
						.endsWith("." + cookieDomain)));
	}

	/**
	 * Reads the layout saveToRms writes: key count, then per key its UTF key and path count, per
	 * path its UTF path and cookie count, then UTF name and value pairs. It reads through the
	 * static byte-array cursor on JgCanvas, and loaded entries replace any in-memory entry with
	 * the same key.
	 */
	static void initializeFromRms() {
		if (initializedFromRms) {
			return;
		}
		initializedFromRms = true;

		if (JgCanvas.jgCanvas == null) {
			return;
		}

		final byte[] data = JgCanvas.jgCanvas.dataPersistenceLoadFromStore(-6);
		if (data != null) {
			JgCanvas.byteArraySourceData = data;
			JgCanvas.byteArraySourceOffset = 0;

			for (int domains = JgCanvas.byteArrayReadInt(); domains > 0; domains--) {
				final String domain = JgCanvas.byteArrayReadUTF();
				int paths = JgCanvas.byteArrayReadInt();
				final Hashtable cookiesByPath = new Hashtable(paths);

				cookiesByPathByDomain.put(domain, cookiesByPath);

				for (; paths > 0; paths--) {
					final String path = JgCanvas.byteArrayReadUTF();
					int cookieIndex = JgCanvas.byteArrayReadInt();
					final Hashtable cookies = new Hashtable(cookieIndex);

					cookiesByPath.put(path, cookies);

					for (; cookieIndex > 0; cookieIndex--) {
						String name = JgCanvas.byteArrayReadUTF();
						String value = JgCanvas.byteArrayReadUTF();

						cookies.put(name, value);
					}
				}
			}
		}
	}

	static void saveToRms() {
		initializeFromRms();

		if (JgCanvas.jgCanvas == null) {
			return;
		}

		// An empty table deletes the stored record instead of writing an empty one.
		if (cookiesByPathByDomain.isEmpty()) {
			JgCanvas.jgCanvas.dataPersistenceDeleteFromStore(-6);
		} else {
			try {
				final ByteArrayOutputStream baos = new ByteArrayOutputStream();
				final DataOutputStream dos = new DataOutputStream(baos);

				dos.writeInt(cookiesByPathByDomain.size());
				for (final Enumeration e = cookiesByPathByDomain.keys(); e
						.hasMoreElements();) {
					final String domain = (String) e.nextElement();
					dos.writeUTF(domain);

					final Hashtable cookiesByPath = (Hashtable) cookiesByPathByDomain
							.get(domain);

					dos.writeInt(cookiesByPath.size());
					for (Enumeration e2 = cookiesByPath.keys(); e2
							.hasMoreElements();) {
						final String path = (String) e2.nextElement();
						dos.writeUTF(path);

						final Hashtable cookies = (Hashtable) cookiesByPath
								.get(path);

						dos.writeInt(cookies.size());
						for (Enumeration e3 = cookies.keys(); e3
								.hasMoreElements();) {
							final String name = (String) e3.nextElement();
							dos.writeUTF(name);

							final String value = (String) cookies.get(name);
							dos.writeUTF(value);
						}
					}
				}

				// Called only after the whole table is serialized; an IOException is caught and
				// skips this call, so the previous record stays as it was.
				JgCanvas.jgCanvas.dataPersistenceSaveToStore(-6, baos
						.toByteArray());
			} catch (IOException ioe) {
			}
		}
	}

}
