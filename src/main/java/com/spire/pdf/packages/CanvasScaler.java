package com.spire.pdf.packages;

/**
 * Draws a drawing smaller for a soft edge (ImageMaskFilter): a canvas holding it, scaled about the
 * centre of its bounds so that each side moves in by the inset.
 */
public final class CanvasScaler {
    private CanvasScaler() {
    }

    public static LayoutNode scale(LayoutNode canvas, float inset) {
        FloatRect bounds = new BoundsCalculator().computeBounds(canvas);
        LayoutNode result = new LayoutNode();
        result.addChild(canvas);
        result.setTransform(new LayoutPolicy());
        // Bounds with no area leave the transform unscaled, which also avoids dividing by zero.
        if (bounds.getWidth() > 0 && bounds.getHeight() > 0) {
            float centerX = bounds.getX() + bounds.getWidth() / 2;
            float centerY = bounds.getY() + bounds.getHeight() / 2;
            // Example: width 100 with inset 10 gives 80 / 100 = 0.8. An inset over half the side
            // gives 0.
            float scaleX = Math.max(0f, bounds.getWidth() - 2 * inset) / bounds.getWidth();
            float scaleY = Math.max(0f, bounds.getHeight() - 2 * inset) / bounds.getHeight();
            // Moves the centre to the origin, scales, and moves it back, so the centre stays put.
            result.getTransform().translateWithOrder(-centerX, -centerY, 1);
            result.getTransform().scaleWithOrder(scaleX, scaleY, 1);
            result.getTransform().translateWithOrder(centerX, centerY, 1);
        }
        return result;
    }
}
