package com.spire.pdf.packages;

public interface EndpointPair {
	ChartAxis getStart();
	
	ChartAxis getEnd();
}
