package com.spire.pdf.packages;

import java.awt.Font;

/**
 * A logical font of a metafile player (the stock fonts are made from a face name, a style and a
 * height): the Java font it draws with, its character set, the angle of its baseline, and how
 * its text is smoothed.
 */
public class ColorSpaceState {
    public final String faceName;
    public final Font font;
    /** The character set the text bytes are decoded with (1, DEFAULT_CHARSET, for stock fonts). */
    public int charset = 1;
    /** The angle of the baseline, in degrees. */
    public float escapement;
    public boolean underline;
    public boolean strikeOut;
    public boolean nonAntialiased;
    public boolean clearType;
    public boolean contrastOnly;

    /**
     * @param style  Font.PLAIN (0) or Font.BOLD (1)
     * @param height the height in logical units
     */
    public ColorSpaceState(String faceName, int style, int height) {
        this.faceName = faceName;
        // The height goes to Font as its size in points, so one logical unit becomes one point;
        // style must be a java.awt.Font style constant.
        this.font = new Font(faceName, style, height);
    }

    /**
     * Makes this the font that text is drawn with.
     */
    public void applyFont(EncoderStream canvas, int mode) {
        // Only the font is set here; escapement, underline, strike-out and the smoothing flags of
        // this state are not applied.
        canvas.getGraphics().setFont(font);
    }
}
