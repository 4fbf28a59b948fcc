package com.spire.pdf.packages;

/*
 * Holds a replaceable reference to a target.
 */
public class ValueHolder6 {
	public Target target = null;

	public void setTarget(Target p_Target){
		this.target = p_Target;
	}

}
