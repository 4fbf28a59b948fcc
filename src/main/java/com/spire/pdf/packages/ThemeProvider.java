package com.spire.pdf.packages;

/**
 * The theme of a drawing or chart that scheme colors and fonts resolve against. The renderers
 * mostly hand it on to the colors and paints that resolve through it; text of a chart's user
 * shapes takes its default typeface and color from it.
 */
public interface ThemeProvider {
    /** The typeface of the theme font the code names. */
    String getItem(int fontCode);

    /** The color of the theme's color scheme at the given index. */
    ColorChain getParams(int index);
}
