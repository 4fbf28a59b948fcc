package com.spire.pdf.packages;

public interface EndpointPair {
	Axis getStart();
	
	Axis getEnd();
}
