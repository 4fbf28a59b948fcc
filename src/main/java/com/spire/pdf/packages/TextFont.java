package com.spire.pdf.packages;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;
import java.awt.geom.Rectangle2D;

/**
 * A font face at a size, with the style it was asked for: a PdfFont of the face's family whose
 * face is known.
 */
public class TextFont extends PdfFont {

    private final Font2 face;
    private boolean fallback;

    public TextFont(float size, int style, Font2 face) {
        super(FontFactory.getInstance());
        this.face = face;
        // A null face leaves the font name unset, and the name getters then return null.
        if (face != null) {
            setFontName(face.getFamilyName());
        }
        setSize(size);
        setStyle(style);
    }

    @Override
    public void setSize(float value) {
        super.setSize(value);
        // The cached Java2D font was made at the old size; dropping it makes the next metric
        // rebuild it at the new one.
        awtFont = null;
    }

    public Font2 getFace() {
        return face;
    }

    /** The face's family name. */
    public String getFamilyName() {
        return face != null ? face.getFamilyName() : null;
    }

    /** The face that draws the font. */
    public Font2 getFontImpl() {
        return face;
    }

    /** The face, which tells what characters the font has. */
    public Font2 getFontInfo() {
        return face;
    }

    /** The face, whose glyphs a metafile's glyph-index text is read back to characters with. */
    public Font2 getTextData() {
        return face;
    }

    /** The face, whose tables map glyphs back to characters. */
    public Font2 getTables() {
        return face;
    }

    /** The face, from which a text fragment makes its font at another size. */
    public Font2 getEncoding() {
        return face;
    }

    /** The bytes of the face the font was read from. */
    @Override
    public byte[] getFamilyData() {
        return face != null ? face.getData() : null;
    }

    /** The name of the face the font encodes its text with (see getEncoding). */
    public String getEncodingName() {
        return face != null ? face.getFontName() : null;
    }

    /** Whether the font stands in for one that lacks the characters of a text. */
    public boolean isFallback() {
        return fallback;
    }

    public void setFallback(boolean value) {
        fallback = value;
    }

    /** Scales the size, as when the page is drawn at another resolution. */
    public void applyScale(float scale) {
        // Goes through setSize, so the cached font is rebuilt: 12 at scale 1.5 becomes 18.
        setSize(getSize() * scale);
    }

    private Font awtFont;

    /**
     * The face as a Java2D font at this size and style: from the face's own font program when it
     * has one, else the installed font of its family.
     */
    private Font getAwtFont() {
        if (awtFont == null) {
            // Java2D styles hold only bold and italic, so other style bits are dropped: 5 becomes
            // 1, bold.
            int awtStyle = getStyle() & (Font.BOLD | Font.ITALIC);
            if (face != null && face.getFontData() != null && face.getFontData().hasData()) {
                try {
                    // Font data that is not TrueType or does not load throws, and the installed
                    // family is used instead.
                    awtFont = Font.createFont(Font.TRUETYPE_FONT, new java.io.ByteArrayInputStream(face.getFontData().getBytes()))
                            .deriveFont(awtStyle, getSize());
                } catch (Exception e) {
                    awtFont = null;
                }
            }
            if (awtFont == null) {
                String family = face != null ? face.getFamilyName() : null;
                // Font takes an int size, so it is made at 1 and derived to keep fractional sizes
                // such as 10.5. With no family, serif is used.
                awtFont = new Font(family != null ? family : Font.SERIF, awtStyle, 1).deriveFont(getSize());
            }
        }
        return awtFont;
    }

    private LineMetrics getLineMetrics() {
        // Identity transform with antialiasing and fractional metrics, so measures are not rounded
        // to whole pixels.
        return getAwtFont().getLineMetrics("Xg", new FontRenderContext(null, true, true));
    }

    /** Distance from the baseline up to the top of the tallest glyphs. */
    public float getAscent() {
        return getLineMetrics().getAscent();
    }

    /** Distance from the baseline down to the bottom of the lowest glyphs (positive). */
    public float getDescent() {
        return getLineMetrics().getDescent();
    }

    /** Distance between two baselines: ascent, descent and line gap. */
    public float getLineHeight() {
        return getLineMetrics().getHeight();
    }

    /** The height of the strikeout line above the baseline, where a text fragment strikes its text out. */
    public float getWidth() {
        // Java2D gives the offset as negative above the baseline, since y grows downward; negating
        // makes it positive.
        return -getLineMetrics().getStrikethroughOffset();
    }

    /** The line height. */
    public float getHeight() {
        return getLineHeight();
    }

    /** The advance width of one character, given by its code point. */
    public float getCharWidth(int codePoint) {
        // toChars yields a surrogate pair above U+FFFF; an invalid code point throws
        // IllegalArgumentException.
        return (float) getAwtFont().getStringBounds(new String(Character.toChars(codePoint)),
                new FontRenderContext(null, true, true)).getWidth();
    }

    /** Width of the text and the line height. */
    public FloatSize measureString(String text) {
        Rectangle2D bounds = getAwtFont().getStringBounds(text, new FontRenderContext(null, true, true));
        // The height is the line height, not the text's bounds, so an empty string still measures
        // one line high.
        return new FloatSize((float) bounds.getWidth(), getLineHeight());
    }

    /** The advance width of the text and the line height, measured on the face. */
    @Override
    public FloatSize measureText(String text) {
        return measureString(text);
    }
}
