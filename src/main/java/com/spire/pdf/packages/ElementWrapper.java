package com.spire.pdf.packages;

public class ElementWrapper extends CryptoKeySpec {

	private CurvePointData inner;
	
	public ElementWrapper(CurvePointData inner, ElementContext context) {
		super(context);
		
		if (inner.getWrapper() != null) {
			this.inner = inner.unwrap();
		} else {
			this.inner = inner;
		}
	}
	
	public CurvePointData getInner() {
		return this.inner;
	}
}
