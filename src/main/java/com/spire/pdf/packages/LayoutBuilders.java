package com.spire.pdf.packages;

/**
 * Makes the initial value of the layout property, which depends on the style sheet applied.
 */
public final class LayoutBuilders
{
    private LayoutBuilders()
    {
    }

    /** The layout property with no layout written, for the given style sheet. */
    public static LayoutStyleProperty createEmpty(TextBlock context)
    {
        // Each call makes a new property and layout. None is shared between callers.
        return new LayoutStyleProperty(new StyleLayout(context, ""));
    }
}
