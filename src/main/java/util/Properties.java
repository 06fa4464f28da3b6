/*
 * Parses key=value lines from a numbered resource stream into a Hashtable, trimming values but not
 * keys. loadResources pulls text through a char buffer: getNextString returns the text before the
 * next delimiter and reads more when none is buffered. The loop doubles the buffer whenever a full
 * buffer holds no delimiter. endFound and bufferFilled are instance state shared by these calls,
 * so one instance must not parse two streams at once.
 */
package util;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Hashtable;

import jg.Resources;

public class Properties {

	private static final int DEFAULT_BUFFER_SIZE = 256;
	boolean endFound;
	int bufferFilled;

	public static Hashtable load(int prop) {
		Properties p = new Properties();
		return p.loadResources(prop);
	}

	public Hashtable loadResources(int numberResource) {
		Hashtable propertyTable = new Hashtable();

		DataInputStream dis = Resources.getStream(numberResource);

		InputStreamReader streamReader = new InputStreamReader(dis);
		char[] buffer = new char[DEFAULT_BUFFER_SIZE];

		bufferFilled = 0;
		endFound = false;

		while (!endFound || bufferFilled > 0) {

			String key;
			String value;

			do {
				key = getNextString(streamReader, buffer, '=');
				if (!endFound && key == null)
					buffer = increaseBufferLength(buffer);
			} while (!endFound && key == null);

			// An empty key, as at the end of the stream, skips reading a value.
			if (key.length() > 0) {
				do {
					value = getNextString(streamReader, buffer, '\n');
					if (!endFound && value == null)
						buffer = increaseBufferLength(buffer);
				} while (!endFound && value == null);

				if (value != null)
					propertyTable.put(key, value.trim());

			}
		}

		return propertyTable;
	}

	private char[] increaseBufferLength(char[] buffer) {
		char[] newBuffer = new char[buffer.length * 2];
		System.arraycopy(buffer, 0, newBuffer, 0, buffer.length);
		return newBuffer;
	}

	/**
	 * Drops the returned string and its delimiter, then any following chars below space, such as a
	 * carriage return or a blank line's newline, and moves the rest to the front.
	 */
	private void shiftBufferDown(char[] buffer, int shiftLength) {
		for (int i = shiftLength; i < bufferFilled; i++) {
			if (buffer[i] < ' ')
				shiftLength++;
			else
				break;
		}
		bufferFilled -= shiftLength;
		if (bufferFilled > 0)
			System.arraycopy(buffer, shiftLength, buffer, 0, bufferFilled);
	}

	private String getNextString(InputStreamReader streamReader, char[] buffer, char stringEndChar) {

		int endOfKey = indexOfChar(buffer, 0, bufferFilled, stringEndChar);

		if (endOfKey < 0) {

			int searchStart = bufferFilled;
			try {
				int charsRead = streamReader.read(buffer, bufferFilled, buffer.length - bufferFilled);
				if (charsRead > 0)
					bufferFilled += charsRead;
			} catch (IOException ioe) {
				endFound = true;
				return null;
			}

			// Only the newly read chars are searched, since the earlier ones held no delimiter.
			endOfKey = indexOfChar(buffer, searchStart, bufferFilled - searchStart, stringEndChar);
			// The stream counts as done once a read leaves the buffer not full.
			endFound = bufferFilled >= buffer.length ? false : true;
			// At the end, the remaining text counts as the last string; for example, "a=1",
			// newline, "b=2" ends with value "2" even though no newline follows it.
			if (endOfKey < 0 && endFound)
				endOfKey = bufferFilled;
		}
		String nextString;
		if (endOfKey < 0) {
			nextString = null;
		} else {
			nextString = new String(buffer, 0, endOfKey);
			shiftBufferDown(buffer, nextString.length() + 1);
		}
		return nextString;

	}

	private int indexOfChar(char[] haystack, int searchOffset, int searchLength, char needle) {
		int index = -1;
		int end = Math.min(searchOffset + searchLength, haystack.length);
		for (int i = searchOffset; i < end; i++) {
			if (haystack[i] == needle) {
				index = i;
				break;
			}
		}
		return index;
	}

}
