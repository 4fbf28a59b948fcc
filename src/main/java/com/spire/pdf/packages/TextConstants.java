package com.spire.pdf.packages;

/**
 * Text constants of the SVG writer.
 */
public final class TextConstants {
    /** What a line break or a tab in SVG text becomes: a space, as SVG's default white space handling has it. */
    public static final String BREAK_REPLACEMENT = " ";

    /**
     * Constants only; the private constructor prevents instances.
     */
    private TextConstants() {
    }
}
