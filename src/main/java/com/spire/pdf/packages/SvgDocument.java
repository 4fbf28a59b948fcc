package com.spire.pdf.packages;

/**
 * A parsed SVG document: SvgParser hangs the elements it reads under {@link #root}, a node named
 * "root" above the svg element, and SvgRenderer styles and draws them from there.
 */
public class SvgDocument {
    public SvgNode root;
}
