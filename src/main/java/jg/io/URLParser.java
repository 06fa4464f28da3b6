package jg.io;

import jg.util.text.StringHelper;

public class URLParser
{
	private String url;
	private boolean parsed;

	private boolean secure;
	private String domain;
	private String subdomain;
	private String path;

	public URLParser(String url)
	{
		this.url = url;
		parsed = false;
	}

	private static String removePrefix(String s, String prefix)
	{
		if (s.startsWith(prefix)) { s = s.substring(prefix.length()); }
		return s;
	}

	private static String removeProtocol(String s)
	{
		s = removePrefix(s, "http://");
		s = removePrefix(s, "https://");
		return s;
	}

	private void parseURL()
	{
		if (parsed == false)
		{
			String theUrl = url;
			secure = theUrl.startsWith("https://");
			theUrl = removeProtocol(theUrl);
			// Only "www" is stripped, not the dot after it, so the remaining text starts with "."
			// and pos1 is 0, leaving subdomain null.
			theUrl = removePrefix(theUrl, "www");

			int pos1 = theUrl.indexOf(".");
			subdomain = (pos1 > 0) ? theUrl.substring(0, pos1) : null;
			theUrl = (pos1 > 0) ? theUrl.substring(pos1) : theUrl;

			int pos2 = theUrl.indexOf("/");
			// The domain keeps its leading dot, as cut by the subdomain step.
			domain = (pos2 != -1) ? theUrl.substring(0, pos2) : theUrl;
			theUrl = (pos2 > 0) ? theUrl.substring(pos2) : theUrl;

			if (pos2 == -1)
			{
				path = "/";
			}
			else
			{
				int pos3 = StringHelper.lastIndexOf(theUrl, '/', 0, theUrl.length() - 1);
				path = (pos3 > 0) ? theUrl.substring(0, pos3 + 1) : "/";
			}

			parsed = true;
		}
	}

	public boolean isSecure() { parseURL(); return secure; }
	public String getDomain() { parseURL(); return domain; }
	public String getSubdomain() { parseURL(); return subdomain; }
	public String getPath() { parseURL(); return path; }
}
