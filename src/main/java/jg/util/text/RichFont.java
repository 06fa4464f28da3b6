package jg.util.text;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import jg.Gob;
import jg.util.IntHashtable;

/**
 * Contains the font settings for rich text.
 * A font is either a system font or a gob font.
 */
public class RichFont {

    public final static int SYSTEM_FONT_PLAIN_SMALL = 0;
    public final static int SYSTEM_FONT_PLAIN_MEDIUM = 1;
    public final static int SYSTEM_FONT_PLAIN_LARGE = 2;
    public final static int SYSTEM_FONT_BOLD_SMALL = 3;
    public final static int SYSTEM_FONT_BOLD_MEDIUM = 4;
    public final static int SYSTEM_FONT_BOLD_LARGE = 5;

    /** Face, style and size bits of each system font id. */
    private static byte[] fontDescriptors;
    /** A buffer of characters that are to be printed. */
    private static char[] reusableCharBuffer;

    /** Handle to the system font. */
    private Font systemFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
    /** Id describing the system font. */
    private int systemFontId = RichFont.SYSTEM_FONT_PLAIN_MEDIUM;
    /** Color of the system font. */
    private int systemFontColor;
    /** Whether the color of the system font is specified or not. */
    private boolean systemFontColorEnabled;
    /**
     * Gobs representing a gob font.
     * If this value is not <code>null</code>, then it defines a gob font
     * that is used instead of the system font. <p>
     *
     * Once the font has been set, collisionX holds the character value each gob
     * represents, and collisionWidth the advance of that character. The font
     * metrics (height, baseline, advance of missing characters, monospace advance)
     * are kept in the collisionHeight of the first gobs. <p>
     *
     * Character mappings must always be in ascending order.
     */
    private Gob[] gobFont;
    /**
     * A hashtable mapping characters to their gobs. The char value is the key
     * and the gob is the associated value.
     */
    private IntHashtable gobByChar;
    /**
     * Transformation that is applied to every gob of the font.
     */
    private int gobFontTransformations;

    /**
     * Initializes a new RichFont instance using the default system font.
     */
    public RichFont() {
    }

    /**
     * Initializes a new RichFont instance while copying the settings from
     * the given Source.
     * 
     * @param source the instance from which the settings are copied.
     */
    public RichFont(RichFont source) {
    	// The gob array is shared with the source, not copied, so the one-time conversion in
    	// setGobFont is not repeated. A system font colour is copied only when the source had
    	// enabled one.
    	if (source.isGobFont()) {
    		this.setGobFont(source.getGobFont());
    		this.setGobRotation(source.getGobRotation());
    	} else {
    		// When the id equals the default plain medium id, setSystemFont keeps the Font created
    		// by the field initializer.
    		this.setSystemFont(source.systemFontId);
    		if (source.systemFontColorEnabled) {
    			this.setSystemFontColor(source.systemFontColor);
    		}
    	}
    }
    
    /**
     * Creates a new RichFont instance using the given system font and color.
     *
     * @param systemFontId the id of the desired system font
     * @param color the desired font color.
     * @return the created RichFont.
     */
    public static RichFont createSystemFont(int systemFontId, int color) {
        RichFont result = new RichFont();
        result.setSystemFont(systemFontId);
        result.setSystemFontColor(color);
        return result;
    }

    /**
     * Sets a new color for the system font. This method enables also the usage of the
     * specified color.
     *
     * @param color the desired font color, can contain any RGB values.
     */
    void setSystemFontColor(int color) {
        // Only the 24 RGB bits are kept. drawText masks the current Graphics colour the same way,
        // so the two values compare equal whatever their top byte.
        this.systemFontColor = color & 0xffffff;
        this.systemFontColorEnabled = true;
    }

    /**
     * Changes the current font.
     * @param systemFontId the desired font constant from SYSTEM_FONT_PLAIN_SMALL to SYSTEM_FONT_BOLD_LARGE.
     * @see #systemFontId
     */
    public void setSystemFont(int systemFontId) {
        // Selecting a system font always drops the gob font, even when the id is unchanged.
        this.gobFont = null;
        // For an unchanged id the existing Font is kept and the table is not read. An id outside 0
        // to 5 therefore only throws ArrayIndexOutOfBoundsException when it differs from the
        // current id.
        if (this.systemFontId != systemFontId) {
            this.systemFontId = systemFontId;
            if (fontDescriptors == null) {
                // Each entry ORs the MIDP face, style and size constants for the id at the same
                // index. Face is left at FACE_SYSTEM, and medium size and plain style add no bits,
                // which is why index 1 holds only STYLE_PLAIN.
                fontDescriptors = new byte[] {
                        Font.SIZE_SMALL,
                        Font.STYLE_PLAIN,
                        Font.SIZE_LARGE,
                        Font.SIZE_SMALL | Font.STYLE_BOLD,
                        Font.STYLE_BOLD,
                        Font.SIZE_LARGE | Font.STYLE_BOLD
                };
            }
            byte fontDescriptor = fontDescriptors[systemFontId];
            // The masks 0x60, 0x7 and 0x18 take the MIDP face, style and size bit fields out of
            // the packed descriptor.
            this.systemFont = Font.getFont(fontDescriptor & 0x60, fontDescriptor & 0x7, fontDescriptor & 0x18);
            if (this.systemFont == null) {
                // try the other faces with the same style and size:
                int defaultFace = fontDescriptor & 0x60;
                // Visits FACE_SYSTEM, FACE_MONOSPACE and FACE_PROPORTIONAL (0, 32, 64) in turn. If
                // none returns a font, systemFont stays null, and height, width and drawing fall
                // back to zero or nothing.
                for (int i = 0; i <= Font.FACE_PROPORTIONAL; i += Font.FACE_MONOSPACE) {
                    if (i != defaultFace) {
                        this.systemFont = Font.getFont(i, fontDescriptor & 0x7, fontDescriptor & 0x18);
                        if (this.systemFont != null) {
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Determines whether a gob font is used or not.
     *
     * @return true if a gob font is used, false if a system font is used.
     */
    public boolean isGobFont() {
        return (this.gobFont != null);
    }

    /**
     * Retrieves the currently used gob font.
     *
     * @return the currently used gob font, or null when a system font is used.
     */
    public Gob[] getGobFont() {
        return this.gobFont;
    }

    /**
     * Sets a new gob font. Use setGobFont(null) for switching to system font rendering.
     *
     * @param gobFont the gob font or null for using a system font
     */
    public void setGobFont(Gob[] gobFont) {
        this.gobFont = gobFont;
        // The array is rewritten in place only once. Clearing the marker in gobFont[3] makes later
        // calls skip the conversion, including calls from other RichFont instances that share the
        // same array.
        if (gobFont != null && gobFont[3].collisionHeight == 0xff) { // untouched gob font
            gobFont[3].collisionHeight = (byte) 0;
            short baseline = (short) 0;
            for (int i = 0; i < gobFont.length; i++) {
                Gob gob = gobFont[i];
                // In a raw gob, offsetX and offsetY hold the high and low byte of the distance
                // from the previous character code, and the running sum becomes the code. Example:
                // deltas 65, 1, 1 give 'A', 'B', 'C'. The sum wraps at 16 bits, and the deltas
                // must keep it ascending for the binary search in getCharGob.
                baseline += (gob.offsetX << 8) + (gob.offsetY & 0xff);
                // The drawing offsets arrive in collisionX and collisionY, so they must be moved
                // before collisionX is overwritten with the character code.
                gob.offsetX = gob.collisionX;
                gob.offsetY = gob.collisionY;
                gob.collisionX = baseline;
            }
        }
    }

    /**
     * Retrieves the symbol taken from the current gob font for painting.
     *
     * @param c the UCS-2 character for which the gob should be retrieved.
     * @return the gob representation of the given character (gob must not be modified) or null if no gob for that character is available.
     */
    public Gob getCharGob(char c) {
        Gob ret = null;
        
        if (this.gobFont != null) {
            // The hashtable is checked first; on a miss the lookup falls back to the binary
            // search.
            if (this.gobByChar != null) {
                ret = (Gob) this.gobByChar.get(c);
            }
            if (ret == null) {
                // Binary search over collisionX, which must be in ascending character order. With
                // duplicate codes, whichever entry the search meets first is returned.
                int start = 0;
                int end = this.gobFont.length - 1;
                int middle;
                char cur;
                while (start <= end) {
                    middle = (start + end) >> 1;
                    cur = (char) this.gobFont[middle].collisionX;
                    if (cur < c) {
                        start = middle + 1;
                    } else if (cur > c) {
                        end = middle - 1;
                    } else {
                        ret = this.gobFont[middle];
                        break;
                    }
                }
            }
        }

        return ret;
    }

    /**
     * Sets a global transformation of the gob font. Set this to 0 if the font
     * is not transformed.
     *
     * @param transformations the transformation applied when painting the gobs
     */
    public void setGobRotation(int transformations) {
        this.gobFontTransformations = transformations;
    }

    /**
     * Retrieves the global transformation of the gob font.
     *
     * @return the transformation applied when painting the gobs
     */
    public int getGobRotation() {
        return (this.gobFontTransformations);
    }

    /**
     * Retrieves the font's baseline position.
     *
     * @return the baseline position measured from the upper border of this font.
     */
    public int getBaselinePosition() {
        int baseline = 0;

        if (this.gobFont != null) {
            // Font metrics live in collisionHeight of fixed gobs: [0] height, [1] baseline, [2]
            // advance of missing characters, [6] monospace advance.
            baseline = this.gobFont[1].collisionHeight;
        } else if (this.systemFont != null) {
            baseline = this.systemFont.getBaselinePosition();
        }

        return baseline;
    }

    /**
     * Determines whether the font is monospaced or not.
     *
     * @return true when the gob font is monospaced, false if not
     */
    public boolean isMonospaced() {
        // A monospace advance of 0 marks a variable-width gob font; system fonts always report
        // false.
        return (this.getMonospaceAdvance() != 0);
    }

    /**
     * Retrieves the monospace advance value.
     *
     * @return always 0 if a system font is used, the monospace advance of a gob font
     *  if it's monospaced, 0 if the used gob font is of variable width.
     */
    private int getMonospaceAdvance() {
        short result = (short) 0;

        if (this.gobFont != null) {
            result = this.gobFont[6].collisionHeight;
        }

        return (result);
    }

    /**
     * Retrieves the height of the current font.
     *
     * @return the height in pixels.
     */
    public int getHeight() {
        int result = 0;

        if (this.gobFont != null) {
            result = this.gobFont[0].collisionHeight;
        } else if (this.systemFont != null) {
            result = this.systemFont.getHeight();
        }

        return (result);
    }

    /**
     * Retrieves the width of a single character.
     *
     * @param c UCS-2 character
     * @return the width of the string in pixels.
     */
    public int getWidth(char c) {
    	// The static buffer is shared by all instances and overwritten by every width and draw
    	// call.
    	ensureCharBufferCapacity(1);
        reusableCharBuffer[0] = c;

        return getWidth(reusableCharBuffer, 0, 1);
    }

    /**
     * Retrieves the width of all characters using this font.
     *
     * @param s the string
     * @param offset the offset of the first character to be printed
     * @param len the number of characters to print
     * @return the width of the string in pixels.
     */
    public int getWidth(String s, int offset, int len) {
    	fillCharBuffer(s, offset, len);

        // fillCharBuffer copies the substring to index 0, so measuring starts at 0, not at offset.
        return (this.getWidth(reusableCharBuffer, 0, len));
    }

    /**
     * Retrieves the width of all characters using this font.
     *
     * @param s the string as a character array
     * @param offset the offset of the first character to be printed
     * @param len the number of characters to print
     * @return the width of the string in pixels.
     */
    public int getWidth(char[] s, int offset, int len) {
        int result = 0;

        if (this.gobFont != null) {
            Gob gob;
            int counter = offset + len;
            for (int j = offset; j < counter; j++) {
                gob = this.getCharGob(s[j]);
                if (gob == null) {
                    // Characters without a gob still advance by the missing-character width, as in
                    // drawText, so measured and painted widths agree.
                    result += this.gobFont[2].collisionHeight;
                } else {
                    result += gob.collisionWidth;
                }
            }
        } else {
            // A zero length skips charsWidth and returns 0.
            if (len != 0 && this.systemFont != null) {
                result = this.systemFont.charsWidth(s,offset,len);
            }
        }

        return (result);
    }

    /** used by drawText() for gob fonts only */
    private int getStartXOffset(char[] s, int i) {
        short offsetX = 0;
        // Guards against an index past the array end, for example with empty text. Returns 0 for
        // system fonts and missing glyphs.
        if (this.gobFont != null && i < s.length) {
            Gob gob = this.getCharGob(s[i]);
            if (gob != null) {
                offsetX = gob.offsetX;
            }
        }
        return offsetX;
    }

    /**
     * Note: if the x offset of the first char is negative, its magnitude is
     * added to the width (paintText needs exact values).
     */
    private int getPhysicalWidth(char[] s, int startOffset, int len, int startOffsetX) {
        int physicalWidth;

        if (this.gobFont != null) {
            physicalWidth = 0;
            int width = 0;
            Gob gob;
            int counter = startOffset + len;
            for (int j = startOffset; j < counter; j++) {
                gob = this.getCharGob(s[j]);
                if (gob != null) {
                    // Measures to the right edge of the last painted glyph instead of its advance.
                    // Example: advances 5 and 5, last glyph offsetX 1 and width 3 give 5 + 1 + 3 =
                    // 9, not 10. Missing characters add advance but never move the edge.
                    physicalWidth = width + gob.offsetX + gob.width;
                    width += gob.collisionWidth;
                } else {
                    width += this.gobFont[2].collisionHeight;
                }
            }
            if (startOffsetX < 0) {
                // A first glyph that starts left of the origin widens the result by that overhang;
                // startOffsetX -2 adds 2.
                physicalWidth -= startOffsetX;
            }
        } else {
            physicalWidth = this.getWidth(s, startOffset, len);
        }

        return (physicalWidth);
    }

    /**
     * Paints a substring of the given text using the current font.
     *
     * @param g the Graphics that is used to print this text
     * @param text the String to print.
     * @param offset offset of first character to be printed
     * @param len number of characters to print.
     * @param x the X-coordinate of the anchor point
     * @param y the Y-coordinate of the anchor point
     * @param anchor the anchor point constant for positioning the drawn text, see LEFT, HCENTER, RIGHT, BASELINE, BOTTOM.
     * @throws NullPointerException if <code>g</code> or <code>text</code> is null.
     * @see Graphics#HCENTER
     */
    public void drawText(Graphics g, String text, int offset, int len, int x, int y, int anchor) {
    	fillCharBuffer(text, offset, len);
        this.drawText(g, reusableCharBuffer, 0, len, x, y, anchor);
    }

    /**
     * Paints a text using the current font.
     *
     * @param g the Graphics used to paint the text-contents.
     * @param text the String to print.
     * @param x the X-coordinate of the anchor point
     * @param y the Y-coordinate of the anchor point
     * @param anchor the anchor point constant for positioning the drawn text, see LEFT, HCENTER, RIGHT, BASELINE, BOTTOM.
     * @throws NullPointerException if <code>g</code> or <code>text</code> is null.
     * @see Graphics#HCENTER
     */
    public void drawText(Graphics g, String text, int x, int y, int anchor) {
        int length = text.length();
        fillCharBuffer(text, 0, length);
        this.drawText(g, reusableCharBuffer, 0, length, x, y, anchor);
    }

    /**
     * Paints a character array using the current font.
     * 
     * @param g the Graphics used to paint the text-contents.
     * @param s the character array to print.
     * @param offset offset of first character to be printed
     * @param len number of characters to print.
     * @param x the X-coordinate of the anchor point
     * @param y the Y-coordinate of the anchor point
     * @param anchor the anchor point constant for positioning the drawn text, see LEFT, HCENTER, RIGHT, BASELINE, BOTTOM.
     * @throws NullPointerException if <code>g</code> or <code>s</code> is null
     * @see Graphics#HCENTER
     * @see #gobFont
     */
    public void drawText(Graphics g, char[] s, int offset, int len, int x, int y, int anchor) {
        boolean isRotation;
        boolean isFlipped;
        int trans;
        if (this.gobFont == null) {
            trans = 0;
        } else {
            trans = this.gobFontTransformations;
        }
        // System fonts are never transformed, so trans is forced to 0 for them.
        isRotation = Gob.isRotationUsed(trans);
        // with these transformations the text advances towards negative coordinates:
        isFlipped = (trans == 3 || trans == 6);

        int yExtract = 0;
        if ((anchor & Graphics.BASELINE) != 0) {
            yExtract = this.getBaselinePosition();
        } else if ((anchor & Graphics.BOTTOM) != 0) {
            yExtract = this.getHeight();
        }
        // Moves the anchor from baseline or bottom to the top edge, along the axis that is
        // vertical in the transformed text: down for 3, right for 5, left for 6, up otherwise.
        if (trans == 3) {
            y += yExtract;
        } else if (trans == 5) {
            x += yExtract;
        } else if (trans == 6) {
            x -= yExtract;
        } else {
            y -= yExtract;
        }

        // RIGHT and HCENTER both move the start back along the writing direction, by the full
        // width or by half of it.
        if ((anchor & (Graphics.RIGHT | Graphics.HCENTER)) != 0) {
            // get width:
            int startOffsetX = this.getStartXOffset(s, offset);
            int phyWidth;
            if (this.isMonospaced()) {
                // Monospaced fonts are aligned by advance width instead of painted extent.
                phyWidth = this.getWidth(s, offset, len);
            } else {
                phyWidth = this.getPhysicalWidth(s, offset, len, startOffsetX);
            }
            // half the width for HCENTER, the full width for RIGHT:
            int halfWidth = phyWidth >> (anchor & Graphics.HCENTER);

            // HCENTER is 1, so the shift above halves the width for HCENTER and keeps it whole for
            // RIGHT. For flipped text the odd pixel is added back before negating: a width of 41
            // gives -21 when centred and -41 when right-aligned.
            if (isFlipped) {
                halfWidth += phyWidth & (anchor & Graphics.HCENTER);
                halfWidth = -halfWidth;
            }

            // consider it in x-position:
            if (isRotation) {
                // Rotated text runs along y, so the alignment shift is applied to y.
                y -= halfWidth;
            } else {
                x -= halfWidth;
            }
        }
        // start painting:
        if (this.gobFont != null) {
            Gob gob;
            int width;
            int counter = offset + len;
            for (int i = offset; i < counter; i++) {
                gob = this.getCharGob(s[i]);
                if (gob != null) {
                    // Every gob is painted with the same font-wide transformation. The pen then
                    // moves by the gob's collisionWidth, negated for flipped text.
                    gob.paint(g, x, y, trans);
                    width = gob.collisionWidth;
                } else {
                    width = this.gobFont[2].collisionHeight;
                }
                if (isFlipped) {
                    width = -width;
                }
                if (isRotation) {
                    y += width;
                } else {
                    x += width;
                }
            }
        } else {
            if (len != 0 && this.systemFont != null) {
            	// Apply the system font if it is not set yet:
                if (g.getFont() != this.systemFont) {
                    g.setFont(this.systemFont);
                }

                // Store the current displayed color, in order to be able to reset its state.
            	int oldColor = 0;
            	// Without an enabled colour the text is drawn in whatever colour g currently has.
            	if (this.systemFontColorEnabled) {
            		oldColor = g.getColor() & 0xFFFFFF;
            		if (oldColor != this.systemFontColor)
            		{
            			g.setColor(this.systemFontColor);
            		}
            	}

            	// After the adjustments above, x and y already point at the top-left corner, so
            	// the anchor is always TOP | LEFT.
            	g.drawChars(s, offset, len, x, y, (Graphics.TOP | Graphics.LEFT));

            	// Resume the previous color if it has been overwritten.
            	if (this.systemFontColorEnabled && oldColor != this.systemFontColor)
            		g.setColor(oldColor);
            }
        }
    }

    private void ensureCharBufferCapacity(int length) {
    	// The buffer only grows. It is reallocated when too short and never shrunk.
    	if (reusableCharBuffer == null || reusableCharBuffer.length < length) {
            reusableCharBuffer = new char[length];
        }
    }

    private void fillCharBuffer(String text, int offset, int length) {
    	ensureCharBufferCapacity(length);
        // offset and offset + length must lie within the string, or getChars throws
        // StringIndexOutOfBoundsException.
        text.getChars(offset, offset + length, reusableCharBuffer, 0);
    }
}
