/*
 * ArrowStyle draws an arrowhead at the start of a line segment, as an open V of two strokes or as
 * a filled triangle. Its width and height decide the shape, and each change to them recomputes the
 * inherited strokeWidth as height divided by width. containsSegment checks its arguments and hands
 * off to drawInto. drawInto saves the graphics state, moves and rotates the coordinate system to
 * the segment's first point, draws, and then restores the state. reset6 sets the defaults that the
 * main constructor then overwrites with its arguments.
 */
package com.spire.pdf.packages;

public class ArrowStyle extends StrokeOutline implements DeepCloneable, Disposable
{
    /**
     * width and height are the arrowhead's size in units of the stroke width; drawInto uses half
     * of width on each side of the tip and the full height along the shaft.
     */
    private float width;
    private float height;
    private boolean closed;
    private float rotation;

    /**
     * Keeps strokeWidth equal to height/width, for example height 6 and width 8 give 0.75; the
     * setters call it only when a value actually changes.
     */
    private void updateRatio() {
        strokeWidth = (height / width);
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float value) {
        if (value != height) {
            height = value;
            updateRatio();
        }
    }

    public float getWidth2() {
        return width;
    }

    public void setWidth(float value) {
        if (value != width) {
            width = value;
            updateRatio();
        }
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean value) {
        closed = value;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float value) {
        rotation = value;
    }

    /**
     * reset6 must run first so that depth, alpha and the inherited state start from defaults; the
     * arguments then replace the zeroed size, and the ratio is recomputed from them.
     */
    public ArrowStyle(float width, float height, boolean closed) {
        reset6();

        this.width = width;
        this.height = height;
        this.closed = closed;

        updateRatio();
    }

    public ArrowStyle(float width, float height) {
        this(width, height, true);
    }

    /**
     * Copies the inherited fields first. When the source is also an ArrowStyle, the setters then
     * copy the size, which recomputes strokeWidth from the new width and height. reset6 is not
     * called here, so width and height start at the Java default of zero.
     */
    public ArrowStyle(StrokeOutline other)
    {
        copyFields(other, this);

        if ((other instanceof ArrowStyle)) {
            ArrowStyle style = (ArrowStyle)other;
            setWidth(style.getWidth2());
            setHeight(style.getHeight());
            setClosed(style.isClosed());
            setRotation(style.getRotation());
        }
    }

    @Override
    public Object deepClone()
    {
        // The constructor resets the defaults and sets the ratio; copyFields then carries over the
        // inherited fields. Rotation is assigned afterwards because no constructor takes it.
        ArrowStyle outline = new ArrowStyle(width, height, closed);
        copyFields(this, outline);
        outline.rotation = rotation;
        return outline;
    }

    public boolean drawFallback(PdfGraphics graphics)
    {
        if (graphics == null) {
            return false;
        }
        throw new NotSupportedException2();
    }

    /**
     * Returns false when either argument is null; otherwise it draws the arrowhead for the segment
     * and returns drawInto's result.
     */
    @Override
    public boolean containsSegment(PdfGraphics graphics, StrokeStyle2 style, float x1, float y1, float x2, float y2)
    {
        if ((graphics == null) || (style == null)) {
            return false;
        }
        return drawInto(graphics, style, x1, y1, x2, y2);
    }

    private boolean drawInto(PdfGraphics graphics, StrokeStyle2 pen, float x1, float y1, float x2, float y2)
    {
        if (graphics == null) {
            return false;
        }

        float penWidth = pen.getLineWidth();
        // Only half of width is used because the head spreads symmetrically to the left and right
        // of the tip.
        float elementWidth = getWidth2() / 2.0F;
        float elementHeight = getHeight();
        double angle = computeAngle(x1, y1, x2, y2);
        // The state is saved before the translate and rotate calls so that restore at the end
        // undoes both, leaving later drawing on the page unaffected.
        GraphicsState5 stateToRestore = graphics.save();

        graphics.translateTransform(x1, y1);
        // computeAngle's result goes through Math.toDegrees because rotateTransform is given
        // degrees; after this step the arrow is drawn with its tip at the origin, pointing along
        // the rotated axis.
        graphics.rotateTransform((float)Math.toDegrees(angle));

        if (!closed) {
            // An open head scales the pen width by getAlpha, and all shape coordinates are
            // multiplied by this same w.
            float w = penWidth * getAlpha();

            StrokeStyle2 auxPen = new StrokeStyle2(pen.getPath(), w);

            // The two arms run from the tip to (-half width*w, -height*w) and from (half width*w,
            // -height*w) back to the tip.
            graphics.drawLineCoordsF(auxPen, 0.0F, 0.0F, -elementWidth * w, -elementHeight * w);
            graphics.drawLineCoordsF(auxPen, elementWidth * w, -elementHeight * w, 0.0F, 0.0F);

            // Thick arms leave a gap at the joined tip, so a small four-sided polygon is filled
            // there. For example, width 8 and height 6 give half width 4 and bottomWidth sqrt(52),
            // about 7.21. With a line width of 2 the polygon spans x from -1.20 to 1.20
            // (7.21*2/12) and reaches y = 1.80 (7.21*2/8).
            if (auxPen.getLineWidth() > 1.0D) {
                new StrokeStyle2(pen.getPath());
                float bottomWidth = (float)Math.sqrt(elementWidth * elementWidth + elementHeight * elementHeight);
                float bottom = bottomWidth * auxPen.getLineWidth() / (2.0F * elementWidth);
                FloatPoint[] polygon = new FloatPoint[5];
                polygon[0] = new FloatPoint(0.0F, 0.0F);
                polygon[1] = new FloatPoint(bottomWidth * auxPen.getLineWidth() / (2.0F * elementHeight), 0.0F);
                polygon[2] = new FloatPoint(0.0F, bottom);
                polygon[3] = new FloatPoint(-bottomWidth * auxPen.getLineWidth() / (2.0F * elementHeight), 0.0F);
                polygon[4] = new FloatPoint(0.0F, 0.0F);

                graphics.fillPolygonF(pen.getPath(), polygon);
            }
        } else {
            // A closed head uses a scale of at least 2, so a thin pen still produces a visible
            // filled triangle.
            float w = (float)Math.max(penWidth * getAlpha(), 2.0D);
            // With rotation 0 the head is a plain triangle. For example, width 8, height 6 and w =
            // 2 give base corners at (-8,-12) and (8,-12).
            if (getRotation() == 0.0F) {
                graphics.fillPolygonF(pen.getPath(), new FloatPoint[] { new FloatPoint(0.0F, 0.0F), new FloatPoint(-elementWidth * w, -elementHeight * w), new FloatPoint(elementWidth * w, -elementHeight * w), new FloatPoint(0.0F, 0.0F) });
            }
            else {
                // A nonzero rotation adds a fifth point on the axis at -height*w + w*rotation,
                // which notches the base. With the numbers above and rotation 3, that point is
                // (0,-6).
                graphics.fillPolygonF(pen.getPath(), new FloatPoint[] { new FloatPoint(0.0F, 0.0F), new FloatPoint(-elementWidth * w, -elementHeight * w), new FloatPoint(0.0F, -elementHeight * w + w * getRotation()), new FloatPoint(elementWidth * w, -elementHeight * w), new FloatPoint(0.0F, 0.0F) });
            }

        }

        graphics.restore(stateToRestore);

        return true;
    }

    /**
     * Calls the inherited reset, then sets depth 3, ratio 1, alpha 1, a closed head, no rotation
     * and a zero size.
     */
    public void reset6()
    {
        reset();

        depth = 3;
        strokeWidth = 1.0F;
        alpha = 1.0F;
        closed = true;
        rotation = 0.0F;
        width = 0.0F;
        height = 0.0F;
    }
}
