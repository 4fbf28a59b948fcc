package com.spire.pdf.packages;

/**
 * A chart group drawn in three dimensions on three axes: besides its category and value axes it has
 * a series (depth) axis, the group's third axis id.
 */
public interface LineSeries extends EndpointPair {
	/** The series axis. */
	Axis getAxis();
}
