package com.spire.pdf.packages;

/**
 * The theme of a drawing or chart that scheme colors and fonts resolve against. The renderers
 * only hand it on to the colors and paints that resolve through it; it declares nothing of its
 * own yet.
 */
public interface ThemeProvider {
}
