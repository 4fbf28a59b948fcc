/*
 * Holds a cubic Bézier curve and turns it into quadratic pieces. subdivide halves the curve at its
 * parameter midpoint twice, through subdivideRecursive and split, and collects four pieces in
 * order from start to end. It then replaces each piece by one quadratic. The three-point
 * constructor builds the cubic form of a quadratic curve.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public final class BezierCurve
{
	/*
	 * Найти контрольные точки кубической кривой, 
	 * которые "имитировали бы" траекторию заданной кривой (P1, P2, P3)
	 */
	private static float cubicControl (float coord0, float coord1) 
	{
		// The result lies two thirds of the way from the end point toward the quadratic control;
		// for coord0 = 0 and coord1 = 3 it gives (0 + 6) / 3 = 2.
		return (coord0 + 2 * coord1) / 3;
	}
	
	private static FloatPoint midpoint (FloatPoint point1, FloatPoint point2) 
	{
		return new FloatPoint (
				(point1.getX() + point2.getX()) / 2,
				(point1.getY() + point2.getY()) / 2);
	}
	/**
	 * Halves the curve at parameter one half by taking repeated midpoints of the control points.
	 * For (0,0), (0,4), (4,4), (4,0) this gives m01 = (0,2), m012 = (1,3), and the shared on-curve
	 * point m0123 = (2,3).
	 */
	private static BezierCurve [] split (BezierCurve originalCurve)
	{
		BezierCurve halves [] = new BezierCurve [2];
		
		FloatPoint m01 = midpoint (originalCurve.getStartPoint(), originalCurve.getStartControl());              
		FloatPoint m12 = midpoint (originalCurve.getStartControl(), originalCurve.getEndControl());
		FloatPoint m23 = midpoint (originalCurve.getEndControl(), originalCurve.getEndPoint());
		FloatPoint m012 = midpoint (m01, m12);
		FloatPoint m123 = midpoint (m12, m23);
		// Точка разрыва
		FloatPoint m0123 = midpoint (m012, m123);         
		
		halves[0] = new BezierCurve();                
		halves[0].setStartPoint(originalCurve.getStartPoint());
		halves[0].setStartControl(m01);
		halves[0].setEndControl(m012);
		halves[0].setEndPoint(m0123);

		halves[1] = new BezierCurve();
		halves[1].setStartPoint(m0123);
		halves[1].setStartControl(m123);
		halves[1].setEndControl(m23);
		halves[1].setEndPoint(originalCurve.getEndPoint());     

		return halves;
	}
	/**
	 * Halves the count at each level by integer division and appends the leaves left half first,
	 * so the pieces run from start to end. A count of 4 or 3 gives four pieces; 2 or less gives
	 * two.
	 */
	private static void subdivideRecursive (BezierCurve originalCurve, int numberOfSubCurves, ArrayList curves)
	{  
		// Разделить кривую на две равные части
		BezierCurve subdivided [] = split (originalCurve); 
		
		if (numberOfSubCurves > 2)
		{
			int nextDepth = numberOfSubCurves / 2;
			for (BezierCurve subcurve : subdivided)
			{
				subdivideRecursive (subcurve, nextDepth, curves);
			}
		}
		else
		{
			for (BezierCurve result : subdivided)
			{
				msArrayList.add (curves, result);
			}             
		}
	}
	/**
	 * The quadratic keeps the end points, and its control lies halfway between the two cubic
	 * controls.
	 */
	private static QuadraticCurve elevateToCubic (BezierCurve originalCurve)
	{
		QuadraticCurve cubic = new QuadraticCurve();        
		cubic.setStartPoint (originalCurve.getStartPoint());             
		cubic.setControlPoint (midpoint (originalCurve.getStartControl(), originalCurve.getEndControl()));
		cubic.setEndPoint (originalCurve.getEndPoint());            
		return cubic;
	}
	private static QuadraticCurve[] toCubicCurves (BezierCurve originalCurve)
	{ 
		ArrayList curves = new ArrayList();
		// Разделим кривую на 4 части
		subdivideRecursive (originalCurve, 4, curves);
		QuadraticCurve [] cubics = new QuadraticCurve [curves.size ()];
		for (int index = 0; index < curves.size (); index++)
		{        
			BezierCurve result1 = (BezierCurve) curves.get (index);
			QuadraticCurve cubic = elevateToCubic (result1);        
			cubics[index] = cubic;
		}       
		return cubics;
	}
	
	public QuadraticCurve[] subdivide ()
	{   
		return toCubicCurves (this);
	}
	
    public FloatPoint getStartPoint() {
        return startPoint;
    }

    /**
     * Stores a clone, so later changes to the caller's point leave this curve unchanged.
     */
    public void setStartPoint(FloatPoint value) {
        this.startPoint = (FloatPoint)value.clone();
    }
    
    private FloatPoint startPoint;

    public FloatPoint getStartControl() {
        return startControl;
    }

    public void setStartControl(FloatPoint value) {
        this.startControl = (FloatPoint)value.clone();
    }
    
    private FloatPoint startControl;

    public FloatPoint getEndControl() {
        return endControl;
    }

    public void setEndControl(FloatPoint value) {
        this.endControl = (FloatPoint)value.clone();
    }
    
    private FloatPoint endControl;

    public FloatPoint getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(FloatPoint value) {
        this.endPoint = (FloatPoint)value.clone();
    }
    
    private FloatPoint endPoint;
    
	public BezierCurve () {}
	/**
	 * A quadratic (0,0), (3,3), (6,0) gives cubic controls (2,2) and (4,2); the end points are
	 * stored as given.
	 */
	public BezierCurve (FloatPoint quadP0, FloatPoint quadP1, FloatPoint quadP2) 
	{
		startPoint = quadP0;
		startControl = new FloatPoint (
						cubicControl (quadP0.getX(), quadP1.getX()),
						cubicControl (quadP0.getY(), quadP1.getY()));
		endControl = new FloatPoint (
						cubicControl (quadP2.getX(), quadP1.getX()),
						cubicControl (quadP2.getY(), quadP1.getY())); 
		endPoint = quadP2;
	}	
}
