package com.spire.pdf.packages;

import java.awt.Color;

/**
 * Resolves a CSS color setting for a style: currentColor (an automatic setting) is the style's
 * computed color (the initial color before the style has one); any other setting is its own color.
 */
public class ColorResolver {
    private final ColorSetting setting;
    private final ComputedStyle style;

    /**
     * style is read on each getColor and only for automatic settings, so it matters only when the
     * setting is automatic.
     */
    public ColorResolver(ColorSetting setting, ComputedStyle style) {
        this.setting = setting;
        this.style = style;
    }

    public Color getColor() {
        // Only currentColor looks at the style. Other settings ignore it.
        if (this.setting.isAutomatic()) {
            // Before applyContext there is no computed color yet: the initial color stands in.
            return this.style.getTransform() != null ? this.style.getTransform().getColor()
                    : ColorValueArray.createDefault().getValue().getValue();
        }
        return this.setting.getColor();
    }
}
