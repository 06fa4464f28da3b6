package jg.util.text;

import javax.microedition.lcdui.Graphics;

import jg.Gob;
import jg.JgCanvas;

/**
 * Represents a text string that can be painted over several lines.
 *
 */
public class WrappedText {

    /** the maximum width of a single line */
    private int maxLineWidth;
    /**
     * Characters at which a line may be broken; wrapText shows how each one is treated.
     */
    private char[] wordDelimiters;

    /** offset of line + length of line (i,i+1,...,n,n+1),
     * x = line, x+1 = length of line */
    private short[] offsets;
    /** the previously wrapped text */
    private String text;
    /** the leading between two rows */
    private int leading;
    /** font to be rendered with */
    private RichFont font;
    /** the font's height */
    private int fontHeight;
    /** the alpha level of the wrapped text */
    private int alphaLevel = 255;

    /** default delimiters used when wrapping text */
    private static final char[] DEFAULT_DELIMITERS = { ' ', '@', '-' };

    private JgCanvas canvas;
    
    /**
     * Creates a new WrappedText for the given canvas.
     */
    public WrappedText(JgCanvas canvas) {
    	this.canvas = canvas;
        this.reset();
    }

    /**
     * Paints all lines of the string, wrapped to the given width
     *
     * @param g the graphics.
     * @param x the left X-coordinate of the text area.
     * @param y the top Y-coordinate of the text area.
     * @param anchor anchor point constant for positioning the string.
     */
    public void paint(Graphics g, int x, int y, int anchor) {
    	if (this.text == null) return;

    	// This runs on every paint while alpha is not 255. It changes the gobs of the font itself,
    	// which other RichFont instances may share.
    	if (this.font.isGobFont() && this.alphaLevel != 255) {
            updateAlpha(this.font.getGobFont(), this.alphaLevel );
    	}

        // paint each line:
        int pY = y;
        int pX;
        // drawText aligns each line itself, so the anchor x is moved to the centre or the right
        // edge of the wrap width.
        if ((anchor & Graphics.HCENTER) == Graphics.HCENTER) {
            pX = x + (this.maxLineWidth >> 1);
        } else if ((anchor & Graphics.RIGHT) == Graphics.RIGHT) {
            pX = x + this.maxLineWidth;
        } else {
            pX = x;
        }
        int clipY = g.getClipY();
        int clipHeight = g.getClipHeight();
        int lineHeight = this.getLineHeight();
        int clipMaxY = clipY + clipHeight;
        // find starting-line:
        int i = 0;
        if (y < clipY) {
            // Skips whole lines above the clip. Example: y 10, clipY 50 and line height 12 skip 3
            // lines, giving pY 46 and pair index 6. A line height of 0 here divides by zero.
            int lines = ( clipY - y )  / lineHeight;
            pY += lines * lineHeight;
            i = lines << 1;
        }
        // iterate over all lines and paint them:
        int lineLength;
        int lineOffset;
        int limit = this.offsets.length;
        // Stops at the first line that starts below the clip bottom.
        while (i < limit && pY <= clipMaxY ) {
            // print line
            lineOffset = this.offsets[ i ];
            lineLength = this.offsets[ i + 1 ];
            // a line is ignored when its length is 0:
            if (lineLength > 0) {
                this.font.drawText( g, this.text, lineOffset, lineLength, pX, pY, anchor );
            }
            pY += lineHeight;
            i += 2;
        } // while i < offsets.length
    }

	/**
	 * Wraps the given text to the specified max line width.
	 * 
	 * @param text
	 *            the text
	 * @param maxLineWidth
	 *            the maximum allowed width for a single line
	 * @return the count of lines required for this text
	 */
	public int wrapText(String text, int maxLineWidth) {
		// Copying the font fixes its settings for this text even if the canvas font changes later;
		// gob arrays are still shared.
		RichFont font = new RichFont(this.canvas.getRichFont());
		return this.wrapText( font, text, maxLineWidth );
	}

    /**
     * Wraps the given text to the specified max line width.
     *
     * @param font the font used for measuring the text
     * @param text the text
     * @param maxLineWidth the maximum allowed width for a single line
     * @return the count of lines required for this text
     */
    public int wrapText(RichFont font, String text, int maxLineWidth) {
    	this.text = text;
    	this.maxLineWidth = maxLineWidth;
        int textLength = text.length();

        // remember settings:
        this.font = font;
        this.fontHeight = this.font.getHeight();

        // find line offsets; the first pass counts the lines, the second one stores them:
        short[] lines = null;
        int lineCount = 0;
        char currentChar;
        // Two identical passes: the first counts pairs while lines is null, the second fills an
        // array of that size. Both passes must make the same decisions.
        for (int k=0; k<2; k++) {
            int start = 0;
            lineCount = 0;
            while (start < textLength) {
                int maxCharOffset = start;
                int currentLineWidth = 0;
                int charWidth;
                // seek maximal line:
                boolean foundNewLine = false;
                int newLineIncrement = 1;
                while ( currentLineWidth <= maxLineWidth && maxCharOffset < textLength) {
                    currentChar = text.charAt(maxCharOffset);
                    // Only one leading space per line is dropped.
                    if (start == maxCharOffset && currentChar == ' ') {
                        // ignore a space at the start of a line:
                        start++;
                        if (++maxCharOffset >= textLength) {
                            break;
                        }
                        currentChar = text.charAt(maxCharOffset);
                    }
                    // check whether a new line was found:
                    if ( currentChar == '\n' || currentChar == '\r' ) {
                        foundNewLine = true;
                        newLineIncrement = 1;
                        // handle case where \r is followed by \n:
                        if (currentChar == '\r' && maxCharOffset + 1 < textLength
                                && text.charAt(maxCharOffset +1) == '\n') {
                            // "\r\n" counts as a single line break.
                            newLineIncrement = 2;
                        }
                        break;
                    }
                    charWidth = this.font.getWidth(currentChar);
                    // The character that does not fit stays for the next line.
                    if (currentLineWidth + charWidth > maxLineWidth) {
                        // a line takes at least one character, so that wrapping always advances:
                        if (maxCharOffset == start) {
                            maxCharOffset++;
                        }
                        break;
                    }
                    currentLineWidth += charWidth;
                    maxCharOffset++;
                }
                // now cut line at delimiter:
                if (!foundNewLine && maxCharOffset < textLength) {
                    int delimiter;
                    int newDelimiter;
                    char c;
                    delimiter = -1;
                    // find best delimiter:
                    for (int j = 0; j < this.wordDelimiters.length; j++) {
                        c = this.wordDelimiters[j];
                        // Only the last occurrence of each delimiter between start + 1 and the cut
                        // point is considered, and the highest of them wins.
                        newDelimiter = StringHelper.lastIndexOf(text, c, start + 1, maxCharOffset);
                        if (delimiter < newDelimiter) {
                            // don't break at a dash that is followed by a digit:
                            if (c != '-'
                                    || newDelimiter + 1 >= textLength
                                    || !Character.isDigit(text.charAt(newDelimiter +1))
                                    ) {
                                // Not breaking at a dash before a digit keeps values such as "-5"
                                // together.
                                delimiter = newDelimiter;
                            }
                        }
                    }
                    // A delimiter exactly at the cut point is not used.
                    if (delimiter != -1
                            && delimiter > start
                            && delimiter < maxCharOffset ) {
                        maxCharOffset = delimiter;
                        // A space ends the line and is consumed; '@' and '-' stay at the end of
                        // the line.
                        if (text.charAt(delimiter) == ' ') {
                            foundNewLine = true;
                            newLineIncrement = 1;
                        } else {
                            maxCharOffset++;
                        }
                    }
                }

                if (lines != null ) {
                    // Offsets are shorts, so positions and lengths must stay within 32767.
                    lines[ lineCount ] = (short) start;
                    lines[ lineCount + 1] = (short) ( maxCharOffset - start);
                }
                lineCount += 2;
                if (foundNewLine) {
                    maxCharOffset += newLineIncrement;
                }
                start = maxCharOffset;
            }
            if (lines == null ) {
                lines = new short[ lineCount ];
            }
        }
        this.offsets = lines;
        // lineCount counts shorts, two per line.
        return (lineCount >> 1);
    }

    /**
     * Retrieves the complete height of this text
     *
     * @return the height in pixels
     */
    public int getHeight() {
        return this.getLineHeight() * this.getLineCount();
    }

    /**
     * Retrieves the count of lines required for this text
     *
     * @return the count of lines
     */
    public int getLineCount() {
        return (this.offsets.length >> 1);
    }

    /**
     * Retrieves the line height of this text
     *
     * @return the height of a single line of this text
     */
    public int getLineHeight() {
        return this.fontHeight + this.leading;
    }

    /**
     * Retrieves the maximum line width that has been previously used
     * for wrapping this text

     * @return width the maximum width of a single line for this text
     */
    public int getMaxLineWidth() {
        return this.maxLineWidth;
    }

    /**
     * Resets this text container
     */
    public void reset() {
        this.text = null;
        this.leading = 0;
        this.fontHeight = 0;
        this.maxLineWidth = 0;
        this.font = null;
        // An empty array lets getLineCount and getHeight return 0 before any text is wrapped.
        this.offsets = new short[0];
        this.wordDelimiters = DEFAULT_DELIMITERS;
    }

    /**
     * Retrieves the text that was set in this container.
     *
     * @return the text
     */
    public String getText() {
        return this.text;
    }

    private static void updateAlpha(Gob[] gGobs, int p_alpha_level) {
        // apply the alpha level to all gobs of the font
        Gob.createAlphaGobs(gGobs);
        for (int i = 0; i < gGobs.length; i++) {
            gGobs[i].setAlphaLevel(p_alpha_level);
        }
    }
}
