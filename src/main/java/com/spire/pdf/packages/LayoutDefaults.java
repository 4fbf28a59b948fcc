package com.spire.pdf.packages;

/**
 * The settings a page-table extraction lays pages out with, taken from its render state when the
 * extractor is made: the line width and whether strokes are drawn.
 */
public final class LayoutDefaults
{
    public static float lineWidth = 1.5F;
    public static boolean strokeEnabled = true;

    private LayoutDefaults()
    {
    }

    /**
     * Changes only the line width, and for every later user, as the fields are static.
     */
    public static void apply(float value)
    {
        lineWidth = value;
    }
}
