/*
 * Sets up a brush's transform so that a scaled image is placed inside a rendering area. The render
 * method runs four steps in a fixed order, and each step changes the same brush: it sets the brush
 * mode from the alignment, concatenates a scale from resolution and offset fractions, translates
 * by a placement chosen by tile type, and finally concatenates a translation built from the two
 * step values. The placement step uses the offset fractions again to size the image before
 * comparing it with the rendering bounds. The duplicate method copies all six settings into a new
 * instance.
 */
package com.spire.pdf.packages;

public class PatternFill implements Renderer2 {
    /**
     * Picks one of nine placements (0 to 8) in applyTileOffset; any other value makes render throw
     * IllegalArgumentException.
     */
    private int tileType;
    private double stepY;
    /**
     * Both offset fractions start at 1.0, so by default they add no extra scaling to either step
     * that uses them.
     */
    private ScaledFraction offsetX = ScaledFraction.fromFraction(1.0);
    private double stepX;
    /**
     * Valid values are 0 to 3, each passed through as the brush mode; any other value throws when
     * render runs.
     */
    private int alignment;
    private ScaledFraction offsetY = ScaledFraction.fromFraction(1.0);

    @Override
    public void render(Brush5 brush, RenderingContext brushRenderingContext, PixelBounds pixelBounds) {
        // The steps run in this order because each one composes onto the transform that the
        // earlier steps left on the brush.
        applyAlignmentMode(brush);
        applyScaledBase(brush, pixelBounds);
        applyTileOffset(brush, brushRenderingContext, pixelBounds);
        fillBase(brush);
    }

    private void applyAlignmentMode(Brush5 brush) {
        switch (getAlignment()) {
            case 0:
                brush.setMode(0);
                return;
            case 1:
                brush.setMode(1);
                return;
            case 2:
                brush.setMode(2);
                return;
            case 3:
                brush.setMode(3);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Multiplies the inverse resolution by the offset fraction on each axis; for example, a
     * horizontal resolution of 2 and offsetX of 0.5 give an x scale of 0.25.
     */
    private void applyScaledBase(Brush5 brush, PixelBounds pixelBounds) {
        LayoutPolicy layoutPolicy = new LayoutPolicy();

        layoutPolicy.scale(
                (float) (1.0 / pixelBounds.getHorizontalResolution()),
                (float) (1.0 / pixelBounds.getVerticalResolution())
        );

        layoutPolicy.scale((float) offsetX.toFraction(), (float) offsetY.toFraction());

        brush.getTransform().concatenateWithOrder(layoutPolicy, 1);
    }

    private void applyTileOffset(Brush5 brush, RenderingContext brushRenderingContext, PixelBounds pixelBounds) {
        float dx = 0.0f, dy = 0.0f;

        // The image rectangle is scaled only by the offset fractions here, not by resolution,
        // before its center and edges are compared with the rendering bounds.
        FloatRect rectangle2d = new FloatRect(0.0f, 0.0f, pixelBounds.getWidth(), pixelBounds.getHeight());
        LayoutPolicy layoutPolicy = new LayoutPolicy();
        layoutPolicy.scale((float) offsetX.toFraction(), (float) offsetY.toFraction());
        rectangle2d = layoutPolicy.transformRect(rectangle2d);
        FloatPoint pathPoint = RectangleUtil.centerOf(rectangle2d);

        FloatRect rectangle2D = brushRenderingContext.getBounds();
        // Only the size of the rendering bounds is kept, with the origin moved to 0,0, so the
        // shift is measured from the same corner as the image rectangle.
        rectangle2D = new FloatRect(0.0f, 0.0f, rectangle2D.getWidth(), rectangle2D.getHeight());
        FloatPoint pathPoint1 = RectangleUtil.centerOf(rectangle2D);

        // Shift the scaled image inside the rendering bounds according to the tile type
        switch (getTileType()) {
            case 0:
                break;
            // Centers horizontally; for example, a pixel width of 100 and offsetX of 0.5 give a
            // center of 25, and a bounds width of 200 gives a center of 100, so dx is 75.
            case 1:
                dx = pathPoint1.getX() - pathPoint.getX();
                break;
            case 2:
                // Lines up the right edges; the bottom-aligned cases below do the same with the
                // bottom edges for dy.
                dx = rectangle2D.getRight() - rectangle2d.getRight();
                break;
            case 3:
                dy = pathPoint1.getY() - pathPoint.getY();
                break;
            case 4:
                dy = pathPoint1.getY() - pathPoint.getY();
                dx = pathPoint1.getX() - pathPoint.getX();
                break;
            case 5:
                dy = pathPoint1.getY() - pathPoint.getY();
                dx = rectangle2D.getRight() - rectangle2d.getRight();
                break;
            case 6:
                dy = rectangle2D.getBottom() - rectangle2d.getBottom();
                break;
            case 7:
                dy = rectangle2D.getBottom() - rectangle2d.getBottom();
                dx = pathPoint1.getX() - pathPoint.getX();
                break;
            case 8:
                dy = rectangle2D.getBottom() - rectangle2d.getBottom();
                dx = rectangle2D.getRight() - rectangle2d.getRight();
                break;
            default:
                throw new IllegalArgumentException();
        }

        // For tile type 0, both dx and dy stay 0, so this translation changes nothing.
        brush.getTransform().translateWithOrder(dx, dy, 1);
    }

    private void fillBase(Brush5 brush) {
        LayoutPolicy layoutPolicy = new LayoutPolicy();
        // Builds a translation from the step values in its own policy and concatenates it as the
        // last change to the brush transform.
        layoutPolicy.translateWithOrder((float) getStepY(), (float) getStepX(), 1);
        brush.getTransform().concatenateWithOrder(layoutPolicy, 1);
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public int getTileType() {
        return tileType;
    }

    public int getAlignment() {
        return alignment;
    }

    public void setStepY(double stepY) {
        this.stepY = stepY;
    }

    public void setTileType(int tileType) {
        this.tileType = tileType;
    }

    public double getStepY() {
        return stepY;
    }

    public double getStepX() {
        return stepX;
    }

    public void setOffsetX(ScaledFraction offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(ScaledFraction offsetY) {
        this.offsetY = offsetY;
    }

    public ScaledFraction getOffsetX() {
        return offsetX;
    }

    public void setStepX(double stepX) {
        this.stepX = stepX;
    }

    public ScaledFraction getOffsetY() {
        return offsetY;
    }

    @Override
    public Renderer2 duplicate() {
        PatternFill patternFill = new PatternFill();
        patternFill.setAlignment(getAlignment());
        patternFill.setTileType(getTileType());

        // The offset objects are passed by reference, so the copy and the original share the same
        // ScaledFraction instances.
        patternFill.setOffsetX(getOffsetX());
        patternFill.setOffsetY(getOffsetY());

        patternFill.setStepX(getStepX());
        patternFill.setStepY(getStepY());

        return patternFill;
    }
}
