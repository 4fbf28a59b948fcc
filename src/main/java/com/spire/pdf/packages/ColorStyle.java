package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * A DrawingML color as a shape style gives it (an RGB, scheme or preset color with the modifiers
 * that follow it): resolved to a color against the theme, with one more modifier applied last.
 */
public interface ColorStyle {
    /** The color against the theme, with the given modifier (none when null) applied last. */
    Color3 resolve(ThemeProvider provider, ColorModifier modifier);

    /** The color's modifiers, in order. */
    ArrayList getItems();

    ColorStyle copy();
}
