package com.spire.pdf.packages;

/*
 * Holds a replaceable reference to a target.
 */
public class ValueHolder6 {
	public SignatureCallback target = null;

	public void setTarget(SignatureCallback p_Target){
		this.target = p_Target;
	}

}
