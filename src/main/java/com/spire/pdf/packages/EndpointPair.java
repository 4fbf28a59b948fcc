package com.spire.pdf.packages;

public interface EndpointPair {
	/** The axis of the group's first axis id, the category axis. */
	Axis getCategoryAxis();
	
	/** The axis of the group's second axis id, the value axis. */
	Axis getValueAxis();
}
