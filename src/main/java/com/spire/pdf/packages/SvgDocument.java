package com.spire.pdf.packages;

/**
 * A parsed SVG document: SvgParser hangs the elements it reads under {@link #root}, a node named
 * "root" above the svg element, and SvgRenderer styles and draws them from there.
 */
public class SvgDocument {
    /**
     * The size an svg element that gives no width or height is drawn at; 0, unless set, leaves it
     * to SvgRenderer.parseDocument, which then sizes the page to the bounds of what was drawn.
     */
    public static float defaultWidth;
    /**
     * This field is static like defaultWidth, so every document shares it. A value of 0 leaves the
     * height to the bounds of what was drawn.
     */
    public static float defaultHeight;

    public SvgNode root;
}
