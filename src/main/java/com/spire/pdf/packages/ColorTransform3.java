package com.spire.pdf.packages;

public class ColorTransform3 extends ColorFilter {
    @Override
    public ColorFilter copy() {
        return new ColorTransform3();
    }

    @Override
    public Color3 applyTint(Color3 color) {
        return new Color3(color.getAlpha(),
                MathUtil3.toRoundedInt(color.getRed() * getTint().getValue()),
                color.getGreen(),
                color.getBlue());
    }
}
