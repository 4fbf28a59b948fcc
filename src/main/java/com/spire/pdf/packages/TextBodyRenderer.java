package com.spire.pdf.packages;

/**
 * Draws a shape's text (TextUtils.renderShape): the text body's lines laid out by TextLayout in
 * the target rectangle less the body's insets (EMUs), as a chart's shape text or a drawing's.
 */
public class TextBodyRenderer {
    /**
     * 12700 EMUs per point, from 914400 per inch divided by 72.
     */
    private static final float EMUS_PER_POINT = 12700.0F;

    private final ShapeContext shape;
    private ContentNode result;

    public TextBodyRenderer(ShapeContext shape) {
        this.shape = shape;
    }

    public void render(TextLayout layout, FloatRect targetRect, boolean chartShape) {
        FloatRect bounds = targetRect;
        if (shape.getBody() != null) {
            Padding insets = shape.getBody().getParagraphProperties().getSpacing();
            // Insets are in EMUs. For example, 91440 EMUs gives 7.2 points.
            float left = insets.getLeft() / EMUS_PER_POINT;
            float top = insets.getTop() / EMUS_PER_POINT;
            float right = insets.getRight() / EMUS_PER_POINT;
            float bottom = insets.getBottom() / EMUS_PER_POINT;
            // Width and height are clamped at 0, so insets larger than the rectangle give an empty
            // area rather than a negative one.
            bounds = new FloatRect(targetRect.getX() + left, targetRect.getY() + top,
                    Math.max(0.0F, targetRect.getWidth() - left - right),
                    Math.max(0.0F, targetRect.getHeight() - top - bottom));
        }
        layout.layout(shape, new TextLine2(bounds), chartShape);
        result = layout.buildLayout();
    }

    /** The drawn text; an empty canvas before render. */
    public ContentNode getResult() {
        // Before render, a new empty node is made on each call and not stored.
        return result != null ? result : new LayoutNode();
    }
}
