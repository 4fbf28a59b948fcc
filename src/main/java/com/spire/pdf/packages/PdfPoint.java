package com.spire.pdf.packages;

import java.awt.geom.Point2D;

	@StructType
	public class PdfPoint extends AbstractNumeric<PdfPoint> {
		private Point2D point;

		@Override
		public int hashCode(){
			return (int) this.getX() ^ (int) this.getY();
		}

		public IntPoint toIntPoint(){
			return new IntPoint((int) this.getX(), (int) this.getY());
		}

		public float getY() {
			return (float) this.point.getY();
		}

		public PdfPoint() {
			this.point = new Point2D.Float(0.0f, 0.0f);
		}

		public PdfPoint(Point2D p) {
			this.point = p;
		}

		public PdfPoint(float x1, float x2) {
			this.point = new Point2D.Float(x1, x2);
		}

		public static Point2D[] toPoint2DArray(PdfPoint[] args) {
			Point2D[] points = new Point2D.Float[args.length];
	        for(int i = 0; i < args.length; i++){
	        	points[i] = PdfPoint.toPoint2D(args[i]);
	        }
	        return points;
		}

		public static Point2D toPoint2D(PdfPoint args) {
			return args == null ? null : args.point;
		}

		public static PdfPoint[] fromIntPointArray(IntPoint[] args) {
			if(args == null) {
				return null;
			}
			if(args.length == 0) {
				return new PdfPoint[0];
			}
	        PdfPoint [] points = new PdfPoint[args.length];
	        for(int i = 0; i < args.length; i++){
	        	points[i] = PdfPoint.fromIntPoint(args[i]);
	        }
	        return points;
		}

		public static PdfPoint fromIntPoint(IntPoint args) {
			return new PdfPoint(args.getX(), args.getY());
		}

		public static PdfPoint zero() {
			return new PdfPoint();
		}

		public float getX() {
			return (float)this.point.getX();
		}

		public static PdfPoint[] fromPoint2DArray(Point2D[] args) {
			PdfPoint [] points = new PdfPoint[args.length];
	        for(int i = 0; i < args.length; i++){
	        	points[i] = PdfPoint.fromPoint2D(args[i]);
	        }
	        return points;
		}

		public static PdfPoint fromPoint2D(Point2D args) {
			return args == null ? new PdfPoint(0.0f, 0.0f) : new PdfPoint(args);
		}

		public static PdfPoint addOffset(PdfPoint point, SizeF size){
			float x = point.getX() + size.getWidth();
			float y = point.getY() + size.getHeight();
			return new PdfPoint(x, y);
		}

		public static boolean notEqual(PdfPoint a, PdfPoint b){
			if(a.getX() != b.getX()){
				return true;
			}

	    	if(a.getY() != b.getY()){
	    		return true;
	    	}

	    	return false;
		}

		public static PdfPoint subtract(PdfPoint point, PdfSize size){
			float x = point.getX() - size.getWidth();
			float y = point.getY() - size.getHeight();
			return new PdfPoint(x, y);
		}

		public static PdfPoint addSize(PdfPoint point, PdfSize size){
			float x = point.getX() + size.getWidth();
			float y = point.getY() + size.getHeight();
			return new PdfPoint(x, y);
		}

		public static PdfPoint difference(PdfPoint point, SizeF size){
			float x = point.getX() - size.getWidth();
			float y = point.getY() - size.getHeight();
			return new PdfPoint(x, y);
		}

		public static PdfPoint subtractSize(PdfPoint point, PdfSize size){
			float x = point.getX() - size.getWidth();
			float y = point.getY() - size.getHeight();
			return new PdfPoint(x, y);
		}

		public static PdfPoint plus(PdfPoint point, PdfSize size){
			float x = point.getX() + size.getWidth();
			float y = point.getY() + size.getHeight();
			return new PdfPoint(x, y);
		}

		public static boolean equalPoints(PdfPoint a, PdfPoint b){
			return a.equals(b);
		}

		public static boolean isEqual(PdfPoint a, PdfPoint b){
			if(a.getX() != b.getX()){
				return false;
			}

	    	if(a.getY() != b.getY()){
	    		return false;
	    	}

	    	return true;
		}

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
			return Strings.formatObjects("", FloatUtils.format(this.getX(), ContextHolder.getThreadCulture()), FloatUtils.format(this.getY(), ContextHolder.getThreadCulture()));
		}

		@Override
		public boolean equals(Object o) {
			assert o != null;
			if (AnnotationMatcher.refEquals(null, o)) return false;
			if (AnnotationMatcher.refEquals(this, o)) return true;
			if (!(o instanceof PdfPoint)) return false;
			return this.isSameAs((PdfPoint) o);
		}

		private boolean isSameAs(PdfPoint pt){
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
			if(this.getX() == 0.0 && this.getY() == 0.0){
				return true;
			} else {
				return false;
			}
		}

		@Override
		public void CloneTo(PdfPoint t){
			t.setX(this.getX());
			t.setY(this.getY());
		}

		@Override
		public Object clone() {
			return Clone();
		}

		@Override
		public PdfPoint Clone(){
			PdfPoint point = new PdfPoint();
			this.CloneTo(point);
			return point;
		}
	}
