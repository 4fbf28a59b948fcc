/*
 * Holds four float padding values, one per side; the no-argument constructor sets each to 0.5,
 * setAll sets them all to one value, and the other constructor takes them in the order left,
 * right, top, bottom.
 */
package com.spire.pdf;

public class PdfPaddings {
	private float bottom;
	private float left;
	private float right;
	private float top;

	public void setLeft(float _left){
		this.left = _left;
	}
	
	public void setAll(float _value){
		this.bottom  = _value;
		this.top = _value;
		this.right = _value;
		this.left = _value;
	}
	
	public float getRight(){
		return this.right;
	}
	
	public void setTop(float _top) {
		this.top = _top;
	}
	
	public float getBottom(){
		return this.bottom;
	}
	
	public PdfPaddings(float left, float right, float top, float bottom) {
		super();
		this.left = left;
		this.right = right;
		this.top = top;
		this.bottom = bottom;
	}
	
	public void setBottom(float _bottom) {
		this.bottom = _bottom;
	}
	
	public float getLeft(){
		return this.left;
	}
	
	public void setRight(float _right) {
		this.right = _right;
	}
	
	public PdfPaddings(){		
		this.bottom = 0.5f;
		this.top = 0.5f;
		this.right = 0.5f;
		this.left = 0.5f;
	}
	
	public float getTop(){
		return this.top;
	}
}
