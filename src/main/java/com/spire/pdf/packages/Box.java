/*
 * Read-only view of a box's size, start, end and center positions, bounds and scale.
 */
package com.spire.pdf.packages;

public interface Box {
	double getWidth();

	double getHeight();

	ValueTransform getStart();

	ValueTransform getEnd();

	ValueTransform getCenter();

	Alignment getBounds();

	double getScale();

}
