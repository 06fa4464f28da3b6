package jg.util.text;

/**
 * Translates the UTF-8 coded text to Unicode.
 *
 */
public class Translation {

	/**
	 * Decodes UTF-8 coded bytes and inserts the resulting characters into the
	 * target buffer starting at the given position.
	 */
    public static void decodeUtfText( byte[] utfBuffer, int offset, int len, StringBuffer target, int startTarget ) {

        int c, c3;
        int maxOffset = offset + len;
        int k = startTarget;
        int i = offset;
        // copy the leading ASCII characters directly:
        while ( i < maxOffset) {
            c = utfBuffer[ i ] & 0xFF;
            
            // The fast path stops at the first byte above 127; everything after it is decoded
            // below.
            if (c > 127) break;
            
            i++;
            // insert shifts text at k to the right, so decoded characters land in order at
            // startTarget, ahead of anything already there.
            target.insert(k,(char)c);
            k++;
        }

        while (i < maxOffset) {
            
            char char2;
            char decoded = '\0';
            c = utfBuffer[ i ] & 0xFF;
            i++;
            switch ( c >> 4 ) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    // 0xxx xxxx
                    decoded = (char) c;
                    break;
                case 12:
                case 13:
                    // 110x xxxx 10xx xxxx
                    char2 = (char) (utfBuffer[ i ]);
                    i++;
                    decoded = (char) (((c & 0x1F) << 6) | (char2 & 0x3F));
                    break;
                case 14:
                    // 1110 xxxx 10xx xxxx 10xx xxxx
                    char2 = (char) (utfBuffer[ i ]);
                    i++;
                    c3 = (char) (utfBuffer[ i ]);
                    i++;
                    decoded = (char) (((c & 0x0F) << 12) |
                                            ((char2 & 0x3F) << 6) |
                                            ((c3 & 0x3F) << 0));
                    break;
                // Continuation bytes and four-byte lead bytes consume one byte and insert '\0'.
                default:
                    break;
            }

            target.insert(k,decoded);
            k++;
        }
    }	
}
