package com.spire.pdf.packages;

/**
 * The shading of the sides of a 3-D pie slice: its faces and curved wall are the slice's own
 * colour darkened, so that the slice reads as a solid.
 */
public class ShadingFactory {
    private ShadingFactory() {
    }

    /**
     * A solid brush's colour keeping the given percent of each channel (a shade toward black);
     * other brushes are kept as they are.
     */
    public static BrushSource createShading(BrushSource brush, float percent) {
        // Only Brush2 is shaded; any other brush is returned as the same object.
        if (!(brush instanceof Brush2)) {
            return brush;
        }
        return new Brush2(shade(((Brush2) brush).getPayload(), percent));
    }

    /**
     * The curved wall: a gradient across the bounds (left to right when horizontal, else top to
     * bottom) from the colour shaded to 75 percent to the colour shaded to 50 percent, the shades
     * of the slice's two flat faces; other brushes are kept as they are.
     */
    public static BrushSource createGradient(BrushSource brush, boolean horizontal, FloatRect bounds) {
        if (!(brush instanceof Brush2)) {
            return brush;
        }
        Color3 color = ((Brush2) brush).getPayload();
        // The gradient runs along the middle line of the bounds, from one edge to the opposite
        // edge.
        FloatPoint start = horizontal ? new FloatPoint(bounds.getX(), bounds.getY() + bounds.getHeight() / 2.0F)
                : new FloatPoint(bounds.getX() + bounds.getWidth() / 2.0F, bounds.getY());
        FloatPoint end = horizontal ? new FloatPoint(bounds.getRight(), bounds.getY() + bounds.getHeight() / 2.0F)
                : new FloatPoint(bounds.getX() + bounds.getWidth() / 2.0F, bounds.getBottom());
        // The start edge gets 75 percent and the end edge 50 percent.
        return new Brush8(start, end, shade(color, 75.0F), shade(color, 50.0F));
    }

    private static Color3 shade(Color3 color, float percent) {
        // Each channel is scaled by percent / 100 and alpha is kept: red 200 at 75 percent becomes
        // 150.
        float f = percent / 100.0F;
        return Color3.fromArgb(color.getAlpha(), Math.round(color.getRed() * f), Math.round(color.getGreen() * f),
                Math.round(color.getBlue() * f));
    }
}
