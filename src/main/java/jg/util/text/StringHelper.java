package jg.util.text;

import java.nio.charset.StandardCharsets;

/**
 * Helper methods for string handling.
 */
public class StringHelper {
	
	private StringHelper () {
		
	}
	
	
	/**
	 * Determines if this string represents the same sequence of characters as
	 * the given String, ignoring case differences.
	 * 
	 * @param s1
	 * @param s2
	 * @return true if both names represent the same sequence of characters,
	 *         when case differences are ignored.
	 */
	public static boolean equalsIgnoreCase(String s1, String s2) {
		// Two null references compare equal, and a null s1 with a non-null s2 throws
		// NullPointerException. Strings of different length fail before any character is compared.
		return (s1 == s2 || (s2 != null && s2.length() == s1.length() && compareIgnoreCase(
				s1, s2) == 0));
	}

	/**
	 * Compares this String to the specified String, ignoring case differences.
	 * 
	 * @param s1
	 * @param s2
	 * @return The result is a negative integer if this String object
	 *         lexicographically precedes the argument string. The result is a
	 *         positive integer if this String object lexicographically follows
	 *         the argument string. The result is zero if the strings are equal
	 */
	public static int compareIgnoreCase(String s1, String s2) {
		int i, result = 0, length1 = s1.length(), length2 = s2.length();

		for (i = 0; i < Math.min(length1, length2); i++) {
			char c1 = s1.charAt(i), c2 = s2.charAt(i);
			if (c1 != c2) {
				// ASCII upper case is lowered by adding 0x20. Other ASCII characters stay
				// unchanged, and only characters above 0x7F go through Character.toLowerCase.
				if (c1 >= 'A' && c1 <= 'Z') {
					c1 += 0x20;
				} else if (c1 > 0x7f) { // only non-ASCII characters use Character.toLowerCase()
					c1 = Character.toLowerCase(c1);
				}
				if (c2 >= 'A' && c2 <= 'Z') {
					c2 += 0x20;
				} else if (c2 > 0x7f) {
					c2 = Character.toLowerCase(c2);
				}
				if (c1 != c2) {
					// The result is the difference of the lowered characters. When the common
					// prefix is equal the shorter string sorts first, so "abc" against "ABCD"
					// gives -1.
					result = c1 - c2;
					break;
				}
			}
		}
		if (result == 0) {
			return length1 - length2;
		}
		return result;
	}

	/**
	 * Returns the highest index <i>k</i> with <code>start &lt;= k &lt;= from</code>
	 * at which the given character occurs in the string.
	 * 
	 * @param string
	 *            the string to search in
	 * @param ch
	 *            the character to search for
	 * @param start
	 *            the lowest index that is searched
	 * @param from
	 *            the index the backward search starts at.
	 * @return the index of the last occurrence of the character within the
	 *         searched range, or <code>-1</code> if the character does not
	 *         occur there.
	 */
	public static int lastIndexOf(String string, char ch, int start, int from) {
		int result = -1;
		// from must be below the string length and start must be at least 0. The backward scan
		// stops at the first match.
		for (int i = from; i >= start; i--) {
			if (string.charAt(i) == ch) {
				result = i;
				break;
			}
		}
		return result;
	}

	/**
	 * Splits non-regex-based a string into substrings seperated by a delimiter
	 * string.
	 * 
	 * @param s
	 *            the string
	 * @param delimiter
	 *            the non-regex-based delimiter-string
	 * @return the substrings between the delimiters
	 */
	public static String[] split(String s, String delimiter) {
		// countOffsets and the loop below skip the same non-overlapping matches, so the array is
		// filled exactly. Example: "a,,b" with "," gives "a", "", "b". An empty delimiter returns
		// the whole string as the only element.
		String strings[] = new String[countOffsets(s, delimiter)];
		int offset = 0;
		int index = 0;
		if (delimiter.length() > 0) {
			int inc = delimiter.length();
			while (true) {
				int idx = s.indexOf(delimiter, offset);
				if (idx < 0) {
					break;
				}
				strings[index] = s.substring(offset,idx);
				index++;
				offset = idx + inc;
			}
		}
		strings[index] = s.substring(offset, s.length());
		return (strings);
	}

	/**
	 * Counts the number of character offsets in the string based on a
	 * non-regex-based delimiter string.
	 * 
	 * @param s
	 *            the string
	 * @param delimiter
	 *            the non-regex-based delimiter-string (e.g. if "regex" is
	 *            included in this string an delimiter string "e" would result
	 *            in value 3)
	 * @return the number of substrings separated by the delimiter
	 */
	public static int countOffsets(String s, String delimiter) {
		int count = 1;
		if (delimiter.length() > 0) {
			int inc = delimiter.length();
			// Starting at -inc makes the first search begin at index 0. Each match resumes after
			// its end, so "aaa" with "aa" counts 2.
			int offset = -inc;
			while (true) {
				offset = s.indexOf(delimiter, offset + inc);
				if (offset < 0) {
					break;
				}
				count++;
			}
		}
		return (count);
	}

	/**
	 * URL-encodes the given String.
	 * 
	 * @param text
	 * @return the URL-encoded text
	 * @see #URLencode(StringBuffer)
	 */
	public static String URLencode(String text) {
		StringBuffer buffer = new StringBuffer(text);
		buffer = StringHelper.URLencode(buffer);
		return buffer.toString();
	}

	/**
	 * URL-encodes the given stringbuffer.
	 * 
	 * @param text
	 *            the stringbuffer which will get URL-encoded
	 * @return the given stringbuffer that was completely URL-encoded
	 * @see #URLencode(String)
	 */
	public static StringBuffer URLencode(StringBuffer text) {
		for (int i = 0; i < text.length();) {
			char c = text.charAt(i++);
			// Only ASCII digits and letters stay. Every other ASCII char becomes '%' followed by
			// two lower-case hex digits: space gives "%20", newline "%0a". Above ASCII, each
			// byte of the char in UTF-8 becomes '%' and two hex digits: 0x20AC gives "%e2%82%ac".
			if ((c < 48 || c > 57) && (c < 65 || c > 90)
					&& (c < 97 || c > 122)) {
				text.deleteCharAt(i - 1);
				text.insert(i - 1, '%');
				i++;
				if (c <= 0xf) {
					text.insert(i - 1, '0');
					text.insert(i, Integer.toHexString((int) c));
					i++;
				} else if (c > 0x7f) {
					String hex = "";
					for (byte b : String.valueOf(c).getBytes(StandardCharsets.UTF_8))
						hex += "%" + Integer.toHexString(b & 0xff);
					text.insert(i - 1, hex.substring(1));
					i += hex.length() - 2;
				} else {
					// i is left inside the inserted hex digits, so they are scanned again. That
					// does no harm only because hex digits are alphanumeric and stay unchanged.
					text.insert(i - 1, Integer.toHexString((int) c));
				}
			}
		}
		return (text);
	}
}
