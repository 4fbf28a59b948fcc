/*
 * Holds a CurvePointData and passes the context to the superclass; when the data has a curve, its
 * normalized form is stored instead.
 */
package com.spire.pdf.packages;

public class ElementWrapper extends CryptoKeySpec {

	private CurvePointData inner;
	
	public ElementWrapper(CurvePointData inner, ElementContext context) {
		super(context);
		
		if (inner.getCurve() != null) {
			this.inner = inner.normalize();
		} else {
			this.inner = inner;
		}
	}
	
	public CurvePointData getInner() {
		return this.inner;
	}
}
