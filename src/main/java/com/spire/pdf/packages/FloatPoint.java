/*
 * A 2-D point of float coordinates kept in a java.awt.geom Point2D, which the getters narrow to
 * float and the setters change in place through setLocation. The Point2D constructor and
 * fromPoint2D wrap the given object without copying, so setX or setY also moves that Point2D, and
 * toPoint2D hands the same object back. The static helpers offset by a FloatSize or PdfSize,
 * compare with exact float equality and convert to and from Point2D, IntPoint and arrays, always
 * building new points.
 */
package com.spire.pdf.packages;

import java.awt.geom.Point2D;

	@StructType
	public class FloatPoint extends AbstractNumeric<FloatPoint> {
		private Point2D point;

		@Override
		public int hashCode(){
			// Each coordinate is truncated to int before the XOR, e.g. (1.7, 2.2) gives 1 ^ 2 = 3;
			// points that equals accepts have equal coordinates, so their hashes agree.
			return (int) this.getX() ^ (int) this.getY();
		}

		public IntPoint toIntPoint(){
			// Casts truncate toward zero: (2.7, -2.7) becomes (2, -2); toRoundedPoint rounds
			// instead.
			return new IntPoint((int) this.getX(), (int) this.getY());
		}

		public float getY() {
			// A wrapped Point2D.Double keeps double precision inside, but the value is narrowed to
			// float here.
			return (float) this.point.getY();
		}

		public FloatPoint() {
			this.point = new Point2D.Float(0.0f, 0.0f);
		}

		public FloatPoint(Point2D p) {
			this.point = p;
		}

		public FloatPoint(float x1, float x2) {
			this.point = new Point2D.Float(x1, x2);
		}

		/**
		 * Each element is the point's own Point2D, not a copy; a null element yields null.
		 */
		public static Point2D[] toPoint2DArray(FloatPoint[] args) {
			Point2D[] points = new Point2D[args.length];
	        for(int i = 0; i < args.length; i++){
	        	points[i] = FloatPoint.toPoint2D(args[i]);
	        }
	        return points;
		}

		public static Point2D toPoint2D(FloatPoint args) {
			return args == null ? null : args.point;
		}

		/**
		 * A null array yields null and an empty one a new empty array; a null element throws
		 * NullPointerException in fromIntPoint.
		 */
		public static FloatPoint[] fromIntPointArray(IntPoint[] args) {
			if(args == null) {
				return null;
			}
			if(args.length == 0) {
				return new FloatPoint[0];
			}
	        FloatPoint [] points = new FloatPoint[args.length];
	        for(int i = 0; i < args.length; i++){
	        	points[i] = FloatPoint.fromIntPoint(args[i]);
	        }
	        return points;
		}

		public static FloatPoint fromIntPoint(IntPoint args) {
			return new FloatPoint(args.getX(), args.getY());
		}

		public static FloatPoint zero() {
			return new FloatPoint();
		}

		public float getX() {
			return (float)this.point.getX();
		}

		/**
		 * Unlike fromIntPointArray, a null array throws NullPointerException; null elements become
		 * (0, 0) through fromPoint2D.
		 */
		public static FloatPoint[] fromPoint2DArray(Point2D[] args) {
			FloatPoint [] points = new FloatPoint[args.length];
	        for(int i = 0; i < args.length; i++){
	        	points[i] = FloatPoint.fromPoint2D(args[i]);
	        }
	        return points;
		}

		/**
		 * A null argument gives a new (0, 0) point instead of null; any other Point2D is wrapped,
		 * so both share state.
		 */
		public static FloatPoint fromPoint2D(Point2D args) {
			return args == null ? new FloatPoint(0.0f, 0.0f) : new FloatPoint(args);
		}

		public static FloatPoint addOffset(FloatPoint point, FloatSize size){
			float x = point.getX() + size.getWidth();
			float y = point.getY() + size.getHeight();
			return new FloatPoint(x, y);
		}

		/**
		 * Uses != on floats, so a NaN coordinate makes a point differ from itself, while 0.0 and
		 * -0.0 count as equal.
		 */
		public static boolean notEqual(FloatPoint a, FloatPoint b){
			if(a.getX() != b.getX()){
				return true;
			}

	    	if(a.getY() != b.getY()){
	    		return true;
	    	}

	    	return false;
		}

		public static FloatPoint subtract(FloatPoint point, PdfSize size){
			float x = point.getX() - size.getWidth();
			float y = point.getY() - size.getHeight();
			return new FloatPoint(x, y);
		}

		public static FloatPoint addSize(FloatPoint point, PdfSize size){
			float x = point.getX() + size.getWidth();
			float y = point.getY() + size.getHeight();
			return new FloatPoint(x, y);
		}

		public static FloatPoint difference(FloatPoint point, FloatSize size){
			float x = point.getX() - size.getWidth();
			float y = point.getY() - size.getHeight();
			return new FloatPoint(x, y);
		}

		public static FloatPoint subtractSize(FloatPoint point, PdfSize size){
			float x = point.getX() - size.getWidth();
			float y = point.getY() - size.getHeight();
			return new FloatPoint(x, y);
		}

		public static FloatPoint plus(FloatPoint point, PdfSize size){
			float x = point.getX() + size.getWidth();
			float y = point.getY() + size.getHeight();
			return new FloatPoint(x, y);
		}

		public static boolean equalPoints(FloatPoint a, FloatPoint b){
			return a.equals(b);
		}

		public static boolean isEqual(FloatPoint a, FloatPoint b){
			if(a.getX() != b.getX()){
				return false;
			}

	    	if(a.getY() != b.getY()){
	    		return false;
	    	}

	    	return true;
		}

		/**
		 * Math.round on a float rounds half up: (2.5, -2.5) becomes (3, -2).
		 */
		public IntPoint toRoundedPoint(){
			return new IntPoint(Math.round(this.getX()), Math.round(this.getY()));
		}

		public void setX(float x) {
			this.point.setLocation(x, this.point.getY());
		}

		public void setY(float y) {
			this.point.setLocation(this.point.getX(), y);
		}

		@Override
		public String toString(){
			return Strings.formatObjects("", FloatUtil.format(this.getX(), ContextHolder.getThreadCulture()), FloatUtil.format(this.getY(), ContextHolder.getThreadCulture()));
		}

		@Override
		public boolean equals(Object o) {
			assert o != null;
			if (ObjectUtils.refEquals(null, o)) return false;
			if (ObjectUtils.refEquals(this, o)) return true;
			if (!(o instanceof FloatPoint)) return false;
			// Matches by coordinates alone, whatever Point2D subclass backs each point.
			return this.isSameAs((FloatPoint) o);
		}

		private boolean isSameAs(FloatPoint pt){
			if(pt.getX() != this.getX()){
				return false;
			}

	    	if(pt.getY() != this.getY()){
	    		return false;
	    	}

	    	return true;
		}

		@Compatibility(enabled = false)
		public boolean isZero(){
			// -0.0 == 0.0 holds, so a point at (-0.0, 0.0) counts as zero.
			if(this.getX() == 0.0 && this.getY() == 0.0){
				return true;
			} else {
				return false;
			}
		}

		@Override
		public void CloneTo(FloatPoint t){
			t.setX(this.getX());
			t.setY(this.getY());
		}

		@Override
		public Object clone() {
			return Clone();
		}

		@Override
		public FloatPoint Clone(){
			// The clone is backed by a new Point2D.Float, so it never shares state with this point
			// and holds float precision only.
			FloatPoint point = new FloatPoint();
			this.CloneTo(point);
			return point;
		}
	
		/**
		 * One shared instance: getOrigin returns it itself, so setX or setY on the result changes
		 * the origin for every later caller; getZero and empty build a fresh point each time.
		 */
		private static final FloatPoint ORIGIN = new FloatPoint();

		public static FloatPoint getOrigin() {
			return ORIGIN;
		}

		public static FloatPoint getZero() {
			return zero();
		}

		public float getXCoord() {
			return this.getX();
		}

		public void setXCoord(float xCoord) {
			this.setX(xCoord);
		}

		public float getYCoord() {
			return this.getY();
		}

		public void setYCoord(float yCoord) {
			this.setY(yCoord);
		}

		public static FloatPoint subtract(FloatPoint left, FloatSize right) {
			return new FloatPoint(left.getX() - right.getWidth(), left.getY() - right.getHeight());
		}

		public static FloatPoint add(FloatPoint leftValue, FloatSize rightValue) {
			return new FloatPoint(leftValue.getX() + rightValue.getWidth(), leftValue.getY() + rightValue.getHeight());
		}

		/**
		 * Clones both operands first; the result matches subtract(left, right), since subtract
		 * only reads its arguments.
		 */
		public static FloatPoint subtractCloned(FloatPoint left, FloatSize right) {
			return subtract(left.Clone(), right.Clone());
		}

		public static FloatPoint addCloned(FloatPoint left, FloatSize right) {
			return add(left.Clone(), right.Clone());
		}

		public static FloatPoint subtractSize(FloatPoint left, FloatSize right) {
			return new FloatPoint(left.getX() - right.getWidth(), left.getY() - right.getHeight());
		}

		public static FloatPoint subtractSizeCloned(FloatPoint left, FloatSize right) {
			return subtractSize(left.Clone(), right.Clone());
		}

		public static FloatPoint addSize(FloatPoint left, FloatSize rightValue) {
			return new FloatPoint(left.getX() + rightValue.getWidth(), left.getY() + rightValue.getHeight());
		}

		public static FloatPoint addSizeCloned(FloatPoint left, FloatSize right) {
			return addSize(left.Clone(), right.Clone());
		}

		public static boolean coordinatesEqual(FloatPoint left, FloatPoint right) {
			return left.getX() == right.getX() && left.getY() == right.getY();
		}

		public static boolean isNotEqual(FloatPoint leftValue, FloatPoint rightValue) {
			return !coordinatesEqual(leftValue, rightValue);
		}

		public static boolean isEqualTo(FloatPoint a, FloatPoint b) {
			return isEqual(a, b);
		}

		public static boolean areNotEqual(FloatPoint a, FloatPoint b) {
			return notEqual(a, b);
		}

		public static FloatPoint empty() {
			return zero();
		}

		public static FloatPoint copyOf(FloatPoint point) {
			return point.Clone();
		}

		/**
		 * Negating a zero coordinate gives -0.0, which still compares equal to 0 in every equality
		 * helper here.
		 */
		public static FloatPoint negate(FloatPoint point) {
			return new FloatPoint(-point.getX(), -point.getY());
		}

		public static FloatPoint fromPoint(Point2D point) {
			return fromPoint2D(point);
		}

		public static Point2D toPoint(FloatPoint point) {
			return toPoint2D(point);
		}

		public static boolean areEqual(FloatPoint a, FloatPoint b) {
			return isEqual(a, b);
		}

		public static boolean isSamePoint(FloatPoint a, FloatPoint b) {
			return isEqual(a, b);
		}

		public static boolean differs(FloatPoint a, FloatPoint b) {
			return notEqual(a, b);
		}
}
