package com.spire.pdf.packages;

/**
 * A brush whose fill is placed by a transform of its own (gradients, images, rectangles of a
 * pattern): the transform maps the brush's space onto the page; null when it has none.
 */
public abstract class Brush3 extends BrushSource {
    /**
     * Null until set. Brush5 sets one in its constructor.
     */
    private LayoutPolicy transform;

    public Brush3(BrushType brushType) {
        super(brushType);
    }

    public LayoutPolicy getTransform() {
        return transform;
    }

    public void setTransform(LayoutPolicy value) {
        transform = value;
    }

    /**
     * The brush's transform, as {@link #getTransform()} gives it.
     */
    public LayoutPolicy getMatrix() {
        // Returns the same object as getTransform, not a copy.
        return transform;
    }
}
