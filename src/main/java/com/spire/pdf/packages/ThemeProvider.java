package com.spire.pdf.packages;

/**
 * The theme of a drawing or chart that scheme colors and fonts resolve against. The renderers
 * hand it on to the colors and paints that resolve through it; the chart style entries take
 * their colours, fills and lines from its format scheme.
 */
public interface ThemeProvider {
    /** The theme's colours and its fill and line style levels. */
    FormatScheme getNodeFactory();
}
