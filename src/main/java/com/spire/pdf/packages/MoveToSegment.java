package com.spire.pdf.packages;

import com.spire.pdf.general.paper.font.rendering.hinting.HintCollection;

public class MoveToSegment implements HintedShape
{
	private double xCoord;
	private double yCoord;
	private HintCollection hints;
	
	/**
 	* gets the X coordinate for the Point
 	* 
 	*/
	public double getX()
	{
		return xCoord;
	}
	
	/**
 	* Sets the X coordinate for the Point
 	* 
 	* @param value the X coordinate for the Point
 	*/
	public void setX(double value)
	{
		xCoord = value;
	}
	
	/**
 	* gets the Y coordinate for the Point
 	* 
 	*/
	public double getY()
	{
		return yCoord;
	}
	
	/**
 	* Sets the Y coordinate for the Point
 	* 
 	* @param value the Y coordinate for the Point
 	*/
	public void setY(double value)
	{
		yCoord = value;
	}
	
	/**
 	* Initializes a move-to segment.
 	* @param x The X coordinate
 	* @param y The Y coordinate
 	*/
	public MoveToSegment(double x, double y)
	{
		xCoord = x;
		yCoord = y; 
	}
	
	@Override
	public HintCollection getHints()
	{
		return hints;
	}
	
	@Override
	public void  setHints(HintCollection value)
	{
		hints = value;
	}
	
	@Override
	public HintedShape copy()
	{
		MoveToSegment result = (MoveToSegment) deepClone();
		return result;
	}
					
	@Override
	public Object deepClone()
	{		
		MoveToSegment react = new MoveToSegment(this.xCoord,this.yCoord);		
		return react;
	}
	
	@Override
	public void  setOffset(double dx, double dy)
	{
		xCoord += dx;
		yCoord += dy;
	}
	
	@Override
	public void  setBrush(TransformMatrix mtx)
	{
		double[] xa;
		double[] ya;
		xa = new double[]{xCoord};
		ya = new double[]{yCoord};
		mtx.transform(xCoord, yCoord, xa, ya);
		xCoord = xa[0];
		yCoord = ya[0];
	}
}
