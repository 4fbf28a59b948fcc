/*
 * A mutable float rectangle stored as left, top, width and height, with right and bottom derived
 * as left + width and top + height. setLeft and setTop move the rectangle while keeping its size.
 * The KeepRight and KeepBottom setters, setRight and setBottom each move one edge while the
 * opposite edge stays fixed. Static helpers build rectangles from corners, points or a Rect and
 * combine two by intersection or union. Clone copies all four fields into a fresh instance.
 */
package com.spire.pdf.packages;

@AnnotationMarker
public class RectangleF extends AbstractNumeric<RectangleF> {
	/**
	 * getEmpty and a non-overlapping intersect both return this one shared instance, so changing
	 * it would change every later empty result.
	 */
	private final static RectangleF EMPTY = new RectangleF();

	public float getX() {
		return getLeft();
	}

	public float getY() {
		return getTop();
	}

	private float left;
	private float top;
	private float width;
	private float height;

	public void setLeft(float value) {
		left = value;
	}

	/**
	 * The right edge stays put: left 10 and width 30 (right 40) set to 15 gives width 25, with
	 * right still 40.
	 */
	public void setLeftKeepRight(float value) {
		float newWidth = width - (value - left);
		left = value;
		width = newWidth;
	}

	public float getLeft() {
		return left;
	}

	public void setTop(float value) {
		top = value;
	}

	public void setTopKeepBottom(float value) {
		// The new height must be computed from the old top before top is overwritten.
		float newHeight = height - (value - top);

		top = value;
		height = newHeight;
	}

	public float getTop() {
		return top;
	}

	public void setWidth(float value) {
		width = value;
	}

	public float getWidth() {
		return width;
	}

	public void setHeight(float value) {
		height = value;
	}

	public float getHeight() {
		return height;
	}

	public float getRight() {
		return getLeft() + getWidth();
	}

	public void setRight(float value) {
		// Only width changes, so left stays fixed: left 5 and width 10, with setRight(20), gives
		// width 15.
		width += value - getRight();
	}

	public float getBottom() {
		return getTop() + getHeight();
	}

	public void setBottom(float value) {
		height += value - getBottom();
	}

	public FloatPoint getLocation() {
		return new FloatPoint(getLeft(), getTop());
	}

	public void setLocation(FloatPoint value) {
		setLeft(value.getX());
		setTop(value.getY());
	}

	public FloatSize getSize() {
		return new FloatSize(getWidth(), getHeight());
	}

	public void setSize(FloatSize value) {
		setWidth(value.getWidth());
		setHeight(value.getHeight());
	}

	public static RectangleF getEmpty() {
		return EMPTY;
	}

	public RectangleF() {
		
	}

	public RectangleF(float left, float top, float width, float height) {
		this.left = left;
		this.top = top;
		this.width = width;
		this.height = height;
	}

	public RectangleF(FloatPoint location, FloatSize size) {
		left = location.getX();
		top = location.getY();

		width = size.getWidth();
		height = size.getHeight();
	}

	public void translate(float offsetX, float offsetY) {
		setLeft(getLeft() + offsetX);
		setTop(getTop() + offsetY);
	}

	public void translateByPoint(FloatPoint offsetPoint) {
		translate(offsetPoint.getX(), offsetPoint.getY());
	}

	/**
	 * Each side grows by the amount, so the size grows by twice that: (10,10,20,20) inflated by 2
	 * and 3 becomes (8,7,24,26). Negative amounts shrink the rectangle.
	 */
	public void inflate(float horizAmount, float vertAmount) {
		setLeft(getLeft() - horizAmount);
		setTop(getTop() - vertAmount);

		setWidth(getWidth() + (horizAmount * 2));
		setHeight(getHeight() + (vertAmount * 2));
	}

	public void inflateBySize(FloatSize size) {
		inflate(size.getWidth(), size.getHeight());
	}

	public void intersectInPlace(RectangleF rect) {
		RectangleF result;

		result = intersect(rect.Clone(), this.Clone()).Clone();

		setLeft(result.getLeft());
		setTop(result.getTop());
		setWidth(result.getWidth());
		setHeight(result.getHeight());
	}

	public boolean containsPoint(FloatPoint point) {
		return contains(point.getX(), point.getY());
	}

	/**
	 * The test is half-open, so the left and top edges count as inside but the right and bottom
	 * edges do not: (0,0,10,10) contains (0,0) but not (10,5).
	 */
	public boolean contains(float x, float y) {
		return getLeft() <= x && x < getLeft() + getWidth() && getTop() <= y
				&& y < getTop() + getHeight();
	}

	/**
	 * Both edges are inclusive here, so a rectangle contains itself.
	 */
	public boolean containsRect(RectangleF rectangle) {
		return getLeft() <= rectangle.getLeft()
				&& (rectangle.getLeft() + rectangle.getWidth()) <= (getLeft() + getWidth()) && getTop() <= rectangle.getTop()
				&& (rectangle.getTop() + rectangle.getHeight()) <= (getTop() + getHeight());
	}

	public static RectangleF inflated(RectangleF rect, float horizAmount,
			float vertAmount) {
		RectangleF r;

		r = rect.Clone();

		r.inflate(horizAmount, vertAmount);

		return r;
	}

	/**
	 * (0,0,10,10) and (5,5,10,10) give x1 = 5, x2 = 10, y1 = 5 and y2 = 10, so the result is
	 * (5,5,5,5). Rectangles that only touch give a zero-size result. The shared EMPTY is returned
	 * only when x2 < x1 or y2 < y1.
	 */
	public static RectangleF intersect(RectangleF rect1, RectangleF rect2) {
		float x1;
		float x2;
		float y1;
		float y2;

		x1 = Maths.max(rect1.getLeft(), rect2.getLeft());
		x2 = Maths.min(rect1.getLeft() + rect1.getWidth(), rect2.getLeft()
				+ rect2.getWidth());
		y1 = Maths.max(rect1.getTop(), rect2.getTop());
		y2 = Maths.min(rect1.getTop() + rect1.getHeight(), rect2.getTop()
				+ rect2.getHeight());

		if (((x2 >= x1) && (y2 >= y1))) {
			return new RectangleF(x1, y1, x2 - x1, y2 - y1);
		}

		return getEmpty();
	}

	/**
	 * The comparisons are strict, so (0,0,10,10) and (10,0,5,5), which share only an edge, do not
	 * intersect.
	 */
	public boolean intersects(RectangleF rect) {
		return rect.getLeft() < getLeft() + getWidth()
				&& getLeft() < rect.getLeft() + rect.getWidth()
				&& rect.getTop() < getTop() + getHeight() && getTop() < rect.getTop() + rect.getHeight();
	}

	// Turns a negative width or height into a positive one, moving the origin accordingly.
	public void normalize() {
		if (width < 0) {
			// For example, left 10 with width -4 becomes left 6 with width 4.
			left += width;
			width = -width;
		}
		if (height < 0) {
			top += height;
			height = -height;
		}
	}

	public static RectangleF fromCorners(float left, float top, float right,
			float bottom) {
		return new RectangleF(left, top, right - left, bottom - top);
	}

	/**
	 * Each axis is ordered first, so either pair of opposite corners gives the same rectangle.
	 */
	public static RectangleF fromPoints(FloatPoint a, FloatPoint b) {
		float left = Maths.min(a.getX(), b.getX());
		float right = Maths.max(a.getX(), b.getX());

		return fromCorners(left, Maths.min(a.getY(), b.getY()), right,
				Maths.max(a.getY(), b.getY()));
	}

	public static RectangleF fromRect(Rect targetRect) {
		return new RectangleF(targetRect.getLeft(), targetRect.getTop(), targetRect.getWidth(),
				targetRect.getHeight());
	}

	/**
	 * The result is the bounding box of both, even when they are disjoint: (0,0,2,2) and (5,5,1,1)
	 * give (0,0,6,6).
	 */
	public static RectangleF union(RectangleF a, RectangleF b) {
		float x1;
		float y1;
		float x2;
		float y2;

		x1 = Maths.min(a.getLeft(), b.getLeft());
		x2 = Maths.max(a.getLeft() + a.getWidth(), b.getLeft() + b.getWidth());
		y1 = Maths.min(a.getTop(), b.getTop());
		y2 = Maths.max(a.getTop() + a.getHeight(), b.getTop() + b.getHeight());

		return new RectangleF(x1, y1, x2 - x1, y2 - y1);
	}

	public boolean isEmpty() {
		// A width of zero or less, or a NaN width, counts as empty, as does a height of zero or
		// less.
		return !(getWidth() > 0) || getHeight() <= 0;
	}

	@Override
	public int hashCode() {
		// Each field is truncated to a long before mixing, so 1.2 and 1.7 hash alike. equals still
		// compares the exact floats.
		long hash = 0;
		hash ^= (long) getLeft();
		hash ^= (((long) getTop() << 13) & 0xffffffffL) | ((long) getTop() >> 19);
		hash ^= (((long) getWidth() << 26) & 0xffffffffL) | ((long) getWidth() >> 6);
		hash ^= (((long) getHeight() << 7) & 0xffffffffL) | ((long) getHeight() >> 25);

		return (int) hash;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof RectangleF)) {
			return false;
		}
		RectangleF comp;
		comp = ((RectangleF) obj).Clone();

		return comp.getLeft() == getLeft() && comp.getTop() == getTop()
				&& comp.getWidth() == getWidth()
				&& comp.getHeight() == getHeight();
	}

	public static boolean fieldsEqual(RectangleF a, RectangleF b) {
		if (a.getLeft() == b.getLeft() && a.getTop() == b.getTop()
				&& a.getWidth() == b.getWidth()
				&& a.getHeight() == b.getHeight()) {
			return true;
		}

		return false;
	}

	public static boolean areEqual(RectangleF a, RectangleF b) {
		return a.equals(b);
	}

	public static boolean notEqual(RectangleF a, RectangleF b) {
		if (!fieldsEqual(a, b)) {
			return true;
		}

		return false;
	}

	@Override
	public void CloneTo(RectangleF target) {
		target.height = this.height;
		target.width = this.width;
		target.left = this.left;
		target.top = this.top;
	}

	@Override
	public RectangleF Clone() {
		RectangleF fb = new RectangleF();
		CloneTo(fb);
		return fb;
	}

	@Override
	public Object clone() {
		return Clone();
	}

	@Override
	public String toString() {
		return StringHelper.formatWith(ContextHolder.getThreadCulture(),
				"{{X={0}, Y={1}, Width={2}, Height={3}}}", left, top, width,
				height);
	}

}
