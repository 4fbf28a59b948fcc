package com.spire.pdf.packages;

import java.awt.Color;

/**
 * Resolves a CSS color setting for a style: currentColor (an automatic setting) is the style's
 * computed color; any other setting is its own color.
 */
public class ColorResolver {
    private final ColorSetting setting;
    private final ComputedStyle style;

    public ColorResolver(ColorSetting setting, ComputedStyle style) {
        this.setting = setting;
        this.style = style;
    }

    public Color getColor() {
        if (this.setting.isAutomatic() && this.style.getTransform() != null) {
            return this.style.getTransform().getColor();
        }
        return this.setting.getColor();
    }
}
