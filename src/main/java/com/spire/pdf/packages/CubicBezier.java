/*
 * Holds a cubic Bézier segment as four points in a BezierCurve, lets a visitor dispatch on it,
 * transforms the points in place through a LayoutPolicy, and builds copies with fresh point
 * objects. deepCopy and provideSource return the same kind of copy. Four separate floats are
 * filled only by the float constructor and are kept apart from the curve points.
 */
package com.spire.pdf.packages;

public class CubicBezier extends ContentNode implements NodeVisitor, DataSourceProvider {
   private BezierCurve points;

   /**
    * Needs at least four entries. Elements past index 3 are ignored, and fewer than four throw.
    */
   public CubicBezier(FloatPoint[] qps) {
      this(qps[0], qps[1], qps[2], qps[3]);
   }

   public CubicBezier(FloatPoint cubP0, FloatPoint cubP1, FloatPoint cubP2, FloatPoint cubP3) {
      this.points = new BezierCurve();
      this.points.setStartPoint(cubP0);
      this.points.setStartControl(cubP1);
      this.points.setEndControl(cubP2);
      this.points.setEndPoint(cubP3);
   }

   @Override
   public void accept(ContentVisitor2 visitor) {
      // Dispatches to the visitor's visitArcSegment method, passing this node.
      visitor.visitArcSegment(this);
   }

   @Override
   public void visit(LayoutPolicy mat) {
      // Packs the points in start, start control, end control, end order so that one
      // transformPoints call maps all four. Each entry is then stored back, so the curve holds
      // whatever the array contains after the call.
      FloatPoint[] qps = new FloatPoint[4];
      qps[0] = this.points.getStartPoint();
      qps[1] = this.points.getStartControl();
      qps[2] = this.points.getEndControl();
      qps[3] = this.points.getEndPoint();
      mat.transformPoints(qps);
      this.points.setStartPoint(qps[0]);
      this.points.setStartControl(qps[1]);
      this.points.setEndControl(qps[2]);
      this.points.setEndPoint(qps[3]);
   }

   public CubicBezier(FloatPoint quadP0, FloatPoint quadP1, FloatPoint quadP2) {
      this.points = new BezierCurve(quadP0, quadP1, quadP2);
   }

   @Override
   public ContentNode provideSource() {
      BezierCurve newBezier = new BezierCurve();
      // Each point is rebuilt from its x and y values, so the copy shares no FloatPoint with this
      // curve.
      newBezier.setStartPoint(new FloatPoint(this.points.getStartPoint().getX(), this.points.getStartPoint().getY()));
      newBezier.setEndPoint(new FloatPoint(this.points.getEndPoint().getX(), this.points.getEndPoint().getY()));
      newBezier.setStartControl(new FloatPoint(this.points.getStartControl().getX(), this.points.getStartControl().getY()));
      newBezier.setEndControl(new FloatPoint(this.points.getEndControl().getX(), this.points.getEndControl().getY()));
      CubicBezier dest = new CubicBezier(newBezier);
      dest.setPoints(newBezier);
      return dest;
   }

   public BezierCurve getPoints() {
      return this.points;
   }

   @Override
   public ContentNode deepCopy() {
      return this.provideSource();
   }

   public CubicBezier(BezierCurve points) {
      this.points = points;
   }

   public void setPoints(BezierCurve value) {
      this.points = value;
   }

   public CubicBezier() {
   }

    public float getY1() 
    {
		return y1;
	}

	public float getX2()
    {
		return x2;
	}

	private float y2;

	private float x2;

	private float y1;

	private float x1;

    /**
     * Sets only the four floats. Here points stays null, as it does with the no-argument
     * constructor.
     */
    public CubicBezier(float x1, float y1, float x2, float y2) 
    {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

	public float getX1() 
	{
		return x1;
	}

	public float getY2() 
    {
		return y2;
	}
}
