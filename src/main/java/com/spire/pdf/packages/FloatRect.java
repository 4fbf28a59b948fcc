/*
 * A float rectangle kept as x, y, width and height in a backing Rectangle2D.Float, with each max
 * edge derived as min plus size. The static intersection, union and copyInflated build new
 * rectangles through the constructors or fromLTRB. translate, inflate and intersectWith change the
 * rectangle in place, and Clone and CloneTo copy its four values. The overlap and containment
 * tests treat shared edges differently, so pick the one whose edge rule fits the caller.
 */
package com.spire.pdf.packages;

import java.awt.geom.Rectangle2D;
import java.awt.geom.RectangularShape;

@AnnotationMarker
public class FloatRect extends AbstractNumeric<FloatRect> {
    /**
     * Backing storage; getBounds and toRectangle2D hand out this object itself, so changes made
     * through it alter the rectangle.
     */
    private Rectangle2D.Float bounds;

    public void setWidth(float value) {
        bounds.width = value;
    }

    @PropertyFlags(enabled = false)
    public float getMinY() {
        return getY();
    }

    @Override
    public void CloneTo(FloatRect value) {
        value.setX(getX());
        value.setY(getY());
        value.setWidth(getWidth());
        value.setHeight(getHeight());
    }

    public static FloatRect intersection(FloatRect left, FloatRect right) {
        // Edges that only touch pass this inclusive test: (0,0,10,10) with (10,0,5,5) gives
        // fromLTRB(10,0,10,5), a zero-width rectangle that isEmpty reports as empty. Disjoint
        // inputs get the shared EMPTY object, not a new one.
        if (!left.intersectsInclusive(right.Clone())) {
            return FloatRect.EMPTY;
        }

        // The overlap takes the larger left and top edges and the smaller right and bottom edges:
        // (0,0,10,10) with (5,5,10,10) gives (5,5,5,5).
        return fromLTRB(Math.max(left.getMinX(), right.getMinX()),
                Math.max(left.getMinY(), right.getMinY()),
                Math.min(left.getMaxX(), right.getMaxX()),
                Math.min(left.getMaxY(), right.getMaxY()));
    }

    public void translate(float xTranslate, float yTranslate) {
        setX(getX() + xTranslate);
        setY(getY() + yTranslate);
    }

    public float getWidth() {
        return bounds.width;
    }

    public void intersectWith(FloatRect value) {
        // Works on clones and copies the result back, so this rectangle never shares storage with
        // EMPTY or with value.
        FloatRect.intersection(Clone(), value.Clone()).CloneTo(this);
    }

    public FloatRect() {
        bounds = new Rectangle2D.Float();
    }

    private boolean sameAs(FloatRect value) {
        // Exact float comparison of all four fields: NaN never matches, while 0.0 and -0.0 do.
        if (value.getX() == getX()
                && value.getY() == getY()
                && value.getWidth() == getWidth()
                && value.getHeight() == getHeight()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Zero rectangle at the origin; intersection returns this one object for every disjoint pair.
     */
    public static FloatRect EMPTY = new FloatRect();

    @Override
    public String toString() {
        // The four values go through FloatUtil.format and are joined with separator text from the
        // decodeText calls.
        return ColorSetting.decodeText("") + formatFloat(getX())
                + ChartTextStyle.decodeText("")
                + formatFloat(getY())
                + ColorSetting.decodeText("")
                + formatFloat(getWidth())
                + ChartTextStyle.decodeText("")
                + formatFloat(getHeight()) + ColorSetting.decodeText("");
    }

    public static FloatRect fromLTRB(float left, float top, float right, float bottom) {
        // Converts edges to a size: fromLTRB(2,3,7,9) gives x 2, y 3, width 5, height 6. A right
        // edge left of the left edge yields a negative width.
        return new FloatRect(left, top, right - left, bottom - top);
    }

    @PropertyFlags(enabled = false)
    public boolean isEmpty() {
        // Zero or negative width or height counts as empty, whatever the position.
        return getWidth() <= 0 || getHeight() <= 0;
    }

    public void setHeight(float value) {
        bounds.height = value;
    }

    public void translateByPoint(FloatPoint offset) {
        translate(offset.getX(), offset.getY());
    }

    @PropertyFlags(enabled = false)
    public float getMaxY() {
        return getY() + getHeight();
    }

    public static FloatRect union(FloatRect left, FloatRect right) {
        // Smallest rectangle covering both: (0,0,2,2) and (5,5,1,1) give (0,0,6,6). An empty input
        // still stretches the result to reach its position.
        return fromLTRB(Math.min(left.getMinX(), right.getMinX()),
                Math.min(left.getMinY(), right.getMinY()),
                Math.max(left.getMaxX(), right.getMaxX()),
                Math.max(left.getMaxY(), right.getMaxY()));
    }

    public FloatRect(FloatPoint point, FloatSize size) {
        bounds = new Rectangle2D.Float(point.getX(), point.getY(), size.getWidth(), size.getHeight());
    }

    public Rectangle2D getBounds() {
        return bounds;
    }

    @Override
    public int hashCode() {
        // Sums the four fields and truncates the sum to int, so rectangles that are equal under
        // equals share a hash code, while many unequal ones collide.
        return (int) (getX() + getY() + getWidth() + getHeight());
    }

    public static boolean differs(FloatRect left, FloatRect right) {
        if (left.getX() == right.getX()
                && left.getY() == right.getY()
                && left.getWidth() == right.getWidth()
                && left.getHeight() == right.getHeight()) {
            return false;
        } else {
            return true;
        }
    }

    public FloatRect(RectangularShape clip) {
        bounds = new Rectangle2D.Float((float) clip.getX(), (float) clip.getY(),
                (float) clip.getWidth(), (float) clip.getHeight());
    }

    public boolean intersects(FloatRect other) {
        // Strict test: rectangles that only share an edge do not intersect here, unlike with
        // intersectsInclusive.
        if (getMinX() >= other.getMaxX() || getMaxX() <= other.getMinX() || getMinY() >= other.getMaxY() || getMaxY() <= other.getMinY()) {
            return false;
        }

        return true;
    }

    public static FloatRect fromRectSource(Rect value) {
        return new FloatRect(value.getX(), value.getY(), value.getWidth(), value.getHeight());
    }

    @Override
    public Object clone() {
        return this.Clone();
    }

    public static FloatRect copyInflated(FloatRect value, float dx, float dy) {
        FloatRect copy = new FloatRect(value.getX(), value.getY(), value.getWidth(), value.getHeight());
        copy.inflate(dx, dy);
        return copy;
    }

    public float getHeight() {
        return bounds.height;
    }

    public FloatRect(float x, float y, float width, float height) {
        bounds = new Rectangle2D.Float(x, y, width, height);
    }

    @Override
    public FloatRect Clone() {
        FloatRect rectangleF = new FloatRect();
        CloneTo(rectangleF);
        return rectangleF;
    }

    public void setX(float value) {
        bounds.x = value;
    }

    public void setY(float value) {
        bounds.y = value;
    }

    @PropertyFlags(enabled = false)
    public void setLocation(FloatPoint value) {
        setX(value.getX());
        setY(value.getY());
    }

    @PropertyFlags(enabled = false)
    public float getMinX() {
        return getX();
    }

    /** The left edge, as getMinX. */
    public float getLeft() {
        return getX();
    }

    /** The top edge, as getMinY. */
    public float getTop() {
        return getY();
    }

    /** The right edge, as getMaxX. */
    public float getRight() {
        return getX() + getWidth();
    }

    /** The bottom edge, as getMaxY. */
    public float getBottom() {
        return getY() + getHeight();
    }

    private static String formatFloat(float in) {
        return FloatUtil.format(in);
    }

    @PropertyFlags(enabled = false)
    public float getMaxX() {
        return getX() + getWidth();
    }

    public static FloatRect fromRectangle2D(Rectangle2D original) {
        // A null source gives a zero rectangle at the origin instead of null.
        if (original == null) {
            return new FloatRect();
        } else {
            return new FloatRect(original);
        }
    }

    /**
     * Moves every edge outward by the given amounts: (0,0,10,10) inflated by (2,3) becomes
     * (-2,-3,14,16). Negative amounts shrink the rectangle.
     */
    public void inflate(float width, float height) {
        inflateBySize(new FloatSize(width, height));
    }

    public void inflateBySize(FloatSize size) {
        // Shifting the origin by the amount and growing the size by twice the amount keeps the
        // centre fixed.
        bounds.x -= size.getWidth();
        bounds.y -= size.getHeight();
        bounds.width += size.getWidth() * 2;
        bounds.height += size.getHeight() * 2;
    }

    public static FloatRect createEmpty() {
        return new FloatRect();
    }

    public static Rectangle2D toRectangle2D(FloatRect value) {
        // Null maps to null; otherwise the backing object itself is returned.
        if (value == null) {
            return null;
        }

        return value.getBounds();
    }

    public float getY() {
        return bounds.y;
    }

    public boolean contains(FloatPoint pt) {
        return containsPoint(pt.getX(), pt.getY());
    }

    /** Whether the given rectangle lies wholly inside this one. */
    public boolean contains(float x, float y, float width, float height) {
        // Defers to Rectangle2D.contains, which returns false when this rectangle is empty or the
        // given width or height is not positive.
        return bounds.contains(x, y, width, height);
    }

    @PropertyFlags(enabled = false)
    public FloatSize getSize() {
        return new FloatSize(getWidth(), getHeight());
    }

    @PropertyFlags(enabled = false)
    public void setSize(FloatSize value) {
        setWidth(value.getWidth());
        setHeight(value.getHeight());
    }

    @PropertyFlags(enabled = false)
    public FloatPoint getLocation() {
        return new FloatPoint(getX(), getY());
    }

    public static boolean areEqual(FloatRect left, FloatRect right) {
        // Delegates to equals, so a null left argument throws NullPointerException.
        return left.equals(right);
    }

    public boolean intersectsInclusive(FloatRect other) {
        // Inclusive test: shared edges or corners count as intersecting, and intersection relies
        // on this.
        if (getMinX() > other.getMaxX() || getMaxX() < other.getMinX() || getMinY() > other.getMaxY() || getMaxY() < other.getMinY()) {
            return false;
        }
        return true;
    }

    public static boolean isEqual(FloatRect left, FloatRect right) {
        if (left.getX() == right.getX()
                && left.getY() == right.getY()
                && left.getWidth() == right.getWidth()
                && left.getHeight() == right.getHeight()) {
            return true;
        }

        return false;
    }

    public boolean containsPoint(float x, float y) {
        // Half-open test: the left and top edges count as inside and the right and bottom edges do
        // not, so (0,0,10,10) contains (0,0) but not (10,5).
        if (x >= getMinX() && x < getMaxX() && y >= getMinY() && y < getMaxY()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean equals(Object obj) {
        assert (obj != null);
        if (ObjectUtils.areEqual(null, obj)) {
            return false;
        }
        if (ObjectUtils.areEqual(this, obj)) {
            return true;
        }
        if (!(obj instanceof FloatRect)) {
            return false;
        }
        return this.sameAs((FloatRect) obj);
    }

    public boolean isInside(FloatRect other) {
        // Inclusive containment of other within this: (0,0,10,10) holds (0,0,10,10) and (2,2,3,3),
        // but not (8,8,5,5).
        if (getX() <= other.getX() && other.getMaxX() <= getMaxX() && getY() <= other.getY() && other.getMaxY() <= getMaxY()) {
            return true;
        }
        return false;
    }

    public float getX() {
        return bounds.x;
    }
}
