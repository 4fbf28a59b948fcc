package com.spire.pdf.packages;

/**
 * A group shape as its group properties are read into it: the fill it takes, its effect list and
 * its group transform (with the child offset and extent).
 */
public interface SceneNode {

	void append(PdfElement2 fill);

	OperatorSink getPath();

	/**
	 * The transform carries the child offset and extent as well.
	 */
	void setTransform(LineTransform transform);
}
