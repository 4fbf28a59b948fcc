package com.spire.pdf.packages;

/* interface of state holder */
public interface StateHolder2
{
	void setContext(Node3 value);
	
	Node3 getContext();
}
