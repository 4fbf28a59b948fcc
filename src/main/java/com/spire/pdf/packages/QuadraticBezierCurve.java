/*
 * Models a quadratic Bézier curve by start, control (midPoint) and end points, evaluated per axis
 * in power form a·t²+2b·t+P0 with a = P0−2P1+P2 and b = P1−P0. pointAt and derivativeAt feed
 * splitCurveAt and subCurve, which build new control points from a curve point and a scaled
 * tangent; subdivide is the fixed t=0.5 case. Bounds start from the two endpoints and may be
 * widened by computeExtremes. Length estimation compares control-polygon and chord lengths and
 * bumps a static counter shared by all instances.
 */
package com.spire.pdf.packages;

public class QuadraticBezierCurve extends EllipseGeometry
{
    
    public FloatPoint startPoint;
    
    public FloatPoint midPoint;
    
    public FloatPoint endPoint;

    public QuadraticBezierCurve()
    {
        this.startPoint = new FloatPoint();
        this.midPoint = new FloatPoint();
        this.endPoint = new FloatPoint();
    }
	
	public FloatRect getBounds()
	{
		float[] boundX = {0,0};
		computeExtremes(startPoint.getX(),midPoint.getX(),endPoint.getX(),boundX);
		float[] boundY = {0,0};
		computeExtremes(startPoint.getY(),midPoint.getY(),endPoint.getY(),boundY);
		// Width and height are max minus min per axis, so a curve flat in y gives a zero-height
		// rectangle.
		return new FloatRect(boundX[0],boundY[0],boundX[1]-boundX[0],boundY[1]-boundY[0]);
	}
	
    public QuadraticBezierCurve(float sx, float sy, float mx, float my, float ex, float ey)
	{
        this.startPoint = new FloatPoint(sx, sy);
        this.midPoint = new FloatPoint(mx, my);
        this.endPoint = new FloatPoint(ex, ey);
	}
	
    public float getMaxX(){
    	float[] bound = {0,0};
    	computeExtremes(startPoint.getX(), midPoint.getX(), endPoint.getX(), bound);
    	return bound[1];
    }
    
    /**
     * Swaps start and end using fresh point copies, so the reversed curve shares no FloatPoint
     * with this one.
     */
    public EllipseGeometry reverse(){
		return new QuadraticBezierCurve(new FloatPoint(endPoint.getX(),endPoint.getY()),
				new FloatPoint(midPoint.getX(),midPoint.getY()),
				new FloatPoint(startPoint.getX(),startPoint.getY()));
    	
    }
    
    /**
     * Parameters are the start, control and end coordinates in that order; bound gets the smaller
     * endpoint in [0] and the larger in [1], and min always ends up equal to the start value, so
     * dValue is the a coefficient.
     */
    private static void computeExtremes(float func_y2, float func_y1, float func_y0, float[] bound){
    	float min = 0f;
    	if(func_y0>func_y2){
    		min = bound[0] = func_y2;
    		bound[1] = func_y0;
    	}
    	else{
    		bound[0] = func_y0;
    		bound[1] = min = func_y2;
    	}
    	//get the points which tangent to x,y axis
    	float dValue = min - 2*func_y1 + func_y0;
    	float nValue = func_y1 - func_y2;
    	if(dValue==0) return;
    	float result = 0;
    	// A zero a coefficient returns early, and only a ratio strictly inside (0,1) is evaluated;
    	// anything at or beyond the ends keeps the endpoint bounds.
    	if((result = nValue/dValue)<=0 ||result>=1){
    		return;
    	}
    	
    	// Same power form as pointAt, evaluated at result; the value widens whichever bound it
    	// passes.
    	float point = ((func_y2 - 2 * func_y1 + func_y0) * result
                + 2 * (func_y1 - func_y2)) * result
                + func_y2;
    	if(point < bound[0]){
    		bound[0] = point;
    		return;
    	}
    	if(point > bound[1]) bound[1] = point;
    }
    /**
     * Horner form of a·t²+2b·t+P0 per axis; t=0 yields startPoint and t=1 yields endPoint.
     */
    public FloatPoint pointAt(float par){
        float x = ((startPoint.getX() - 2 * midPoint.getX() + endPoint.getX()) * par
                + 2 * (midPoint.getX() - startPoint.getX())) * par
                + startPoint.getX();
        float y = ((startPoint.getY() - 2 * midPoint.getY() + endPoint.getY()) * par
                + 2 * (midPoint.getY() - startPoint.getY())) * par
                + startPoint.getY();
        return new FloatPoint(x, y);
    }
    
   /**
    * Derivative 2a·t+2b; at t=0 it is twice the start-to-control vector.
    */
   public FloatPoint derivativeAt(float par){
        float x = 2 * (startPoint.getX() - 2 * midPoint.getX() + endPoint.getX()) * par
                + 2 * (midPoint.getX() - startPoint.getX());
        float y = 2 * (startPoint.getY() - 2 * midPoint.getY() + endPoint.getY()) * par
                + 2 * (midPoint.getY() - startPoint.getY());
        return new FloatPoint(x, y);
    }
    
    public float getMaxY(){
    	float[] bound = {0,0};
    	computeExtremes(startPoint.getY(), midPoint.getY(), endPoint.getY(), bound);
    	return bound[1];
    }
    /**
     * Splits at t=0.5: (x,y) is the curve point there and (dx,dy) is a quarter of the derivative,
     * so each half's control point lies one step back or forward along the tangent. Example:
     * P0=(0,0), P1=(1,2), P2=(2,0) gives (x,y)=(1,1) and (dx,dy)=(0.5,0), so left is
     * (0,0),(0.5,1),(1,1) and right is (1,1),(1.5,1),(2,0). Either output may be null.
     */
    public void subdivide(QuadraticBezierCurve lcurve, QuadraticBezierCurve rcurve){
    	if(lcurve==null && rcurve==null) return;
        float x = (startPoint.getX() - 2 * midPoint.getX() + endPoint.getX())*0.25f + (midPoint.getX() - startPoint.getX()) + startPoint.getX();
        float y = (startPoint.getY() - 2 * midPoint.getY() + endPoint.getY())*0.25f + (midPoint.getY() - startPoint.getY()) + startPoint.getY();  
        float dx = (startPoint.getX() - 2 * midPoint.getX() + endPoint.getX())*0.25f + (midPoint.getX() - startPoint.getX())*0.5f;
        float dy = (startPoint.getY() - 2 * midPoint.getY() + endPoint.getY())*0.25f + (midPoint.getY() - startPoint.getY())*0.5f;
    	if(lcurve!=null){
    		lcurve.startPoint.setX(startPoint.getX());
    		lcurve.startPoint.setY(startPoint.getY());
    		lcurve.midPoint.setX(x-dx);
    		lcurve.midPoint.setY(y-dy);
    		lcurve.endPoint.setX(x);
			lcurve.endPoint.setY(y);
    	}
    	if(rcurve!=null){
    		rcurve.startPoint.setX(x);
    		rcurve.startPoint.setY(y);
    		rcurve.midPoint.setX(x+dx);
    		rcurve.midPoint.setY(y+dy);
    		rcurve.endPoint.setX(endPoint.getX());
			rcurve.endPoint.setY(endPoint.getY());
    	}
    }
    
    public Object copy(){
    	return new QuadraticBezierCurve(new FloatPoint(startPoint.getX(),startPoint.getY()),
    			new FloatPoint(midPoint.getX(),midPoint.getY()),
    			new FloatPoint(endPoint.getX(),endPoint.getY()));
    }
    
    public float getMinY(){
    	float[] bound = {0,0};
    	computeExtremes(startPoint.getY(), midPoint.getY(), endPoint.getY(), bound);
    	return bound[0];
    }
    
    public float getMinX(){
    	float[] bound = {0,0};
    	computeExtremes(startPoint.getX(), midPoint.getX(), endPoint.getX(), bound);
    	return bound[0];
    }
    
    /**
     * General form of subdivide: the left control point is the split point minus derivative·par/2
     * and the right one adds derivative·(1−par)/2, matching subdivide at par=0.5. Output curves
     * must already hold their FloatPoints since only setters are called.
     */
    public void splitCurveAt(float par,QuadraticBezierCurve lcurve, QuadraticBezierCurve rcurve){
    	FloatPoint point = pointAt(par);
    	FloatPoint dernric = derivativeAt(par);
    	if(lcurve!=null){
    		lcurve.startPoint.setX(startPoint.getX());
    		lcurve.startPoint.setY(startPoint.getY());
    		lcurve.midPoint.setX(point.getX()-dernric.getX()*par*0.5f);
    		lcurve.midPoint.setY(point.getY()-dernric.getY()*par*0.5f);
    		lcurve.endPoint.setX(point.getX());
    		lcurve.endPoint.setY(point.getY());
    	}
    	if(rcurve!=null){
    		rcurve.startPoint.setX(point.getX());
    		rcurve.startPoint.setY(point.getY());
    		rcurve.midPoint.setX(point.getX()+dernric.getX()*(1-par)*0.5f);
    		rcurve.midPoint.setY(point.getY()+dernric.getY()*(1-par)*0.5f);
    		rcurve.endPoint.setX(endPoint.getX());
    		rcurve.endPoint.setY(endPoint.getY());
    	}
    }
    //get the approximate length 
    public float approximateLength(float approx){
    	float app1 = midPoint.getX()-startPoint.getX();
    	float app2 = midPoint.getY()-startPoint.getY();
    	float firstLength = (float) Math.sqrt(app1*app1+app2*app2);
    	app1 = endPoint.getX()-midPoint.getX();
    	app2 = endPoint.getY()-midPoint.getY();
    	float secondLength = (float)Math.sqrt(app1*app1+app2*app2);
    	float tolerance = approx * (firstLength + secondLength);
    	return estimateLength(firstLength, secondLength, tolerance);
    }
    
    public float estimateLength(float app1, float app2, float approx){
    	// Counts calls in a static field shared by every instance and never reset in this class.
    	++subdivisionCount;
    	float len1 = endPoint.getX()-startPoint.getX();
    	float len2 = endPoint.getY()-startPoint.getY();
    	float ed_len =(float) Math.sqrt(len1*len1+len2*len2);
    	float lpf = app1+app2; 
    	// When the polygon length is under tolerance, or exceeds the chord by less than it, the
    	// average of chord and polygon is returned.
    	if(lpf < approx) return 0.5f*(ed_len + lpf);
    	if(lpf-ed_len < approx) return 0.5f*(ed_len + lpf);
    	QuadraticBezierCurve lcurve = new QuadraticBezierCurve();
    	// (P0+2P1+P2)/4 is the curve point at t=0.5, and a quarter of the chord is the control
    	// offset there because the derivative at t=0.5 equals P2−P0.
    	float x = (startPoint.getX() + 2 * midPoint.getX() + endPoint.getX())*0.25f;
        float y = (startPoint.getY() + 2 * midPoint.getY() + endPoint.getY())*0.25f;
        len1 *=0.25f;
        len2 *=0.25f;
        lcurve.startPoint.setX(startPoint.getX());
		lcurve.startPoint.setY(startPoint.getY());
		lcurve.midPoint.setX(x-len1);
		lcurve.midPoint.setY(y-len2);
		lcurve.endPoint.setX(x);
		lcurve.endPoint.setY(y);
        float quarterLength = 0.25f*ed_len;
        float sum = 0f;
        lcurve.startPoint.setX(x);
		lcurve.startPoint.setY(y);
		lcurve.midPoint.setX(x+len1);
		lcurve.midPoint.setY(y+len2);
		lcurve.endPoint.setX(endPoint.getX());
		lcurve.endPoint.setY(endPoint.getY());
        return sum;
    }
    
    public float getLength(){
    	// Uses a relative tolerance of one millionth of the control-polygon length.
    	return this.approximateLength(1.0e-6f);
    }
    
    public void splitAt(float par, EllipseGeometry curveA, EllipseGeometry curveB){
    	QuadraticBezierCurve leftCurve = VariantConverter.castTo(curveA,QuadraticBezierCurve.class);
    	QuadraticBezierCurve rightCurve = VariantConverter.castTo(curveB,QuadraticBezierCurve.class);
    	splitCurveAt(par,leftCurve,rightCurve);
    }
    
    public void subdivideCurves(EllipseGeometry lcurve, EllipseGeometry rcurve){
    	QuadraticBezierCurve left =	VariantConverter.castTo(lcurve,QuadraticBezierCurve.class);
    	QuadraticBezierCurve right =	VariantConverter.castTo(rcurve,QuadraticBezierCurve.class);
    	subdivide(left,right);
    }
    
    /**
     * Endpoints are the curve points at par1 and par2; the control point is the start plus
     * (par2−par1)/2 times the derivative at par1, which reproduces that exact segment of a
     * quadratic.
     */
    public EllipseGeometry subCurve(float par1, float par2){
    	float dis = par2-par1;
    	FloatPoint startPoint = pointAt(par1);
    	FloatPoint dernric = derivativeAt(par1);
    	FloatPoint midPoint = new FloatPoint(startPoint.getX()+0.5f*dis*dernric.getX(), startPoint.getY()+0.5f*dis*dernric.getY());
    	FloatPoint endPoint = pointAt(par2);
    	return new QuadraticBezierCurve(startPoint,midPoint,endPoint);
    }
    /**
     * Stores the given points without copying, so later setter calls on a shared FloatPoint are
     * seen by both holders.
     */
    public QuadraticBezierCurve(FloatPoint startPoint, FloatPoint midPoint, FloatPoint endPoint){
    	this.startPoint = startPoint;
    	this.midPoint = midPoint;
    	this.endPoint = endPoint;
    }

    public static int subdivisionCount = 0;
}
