/*
 * Creates Color3 reader and writer objects from a History value.
 */
package com.spire.pdf.packages;

public interface ResultFactory
{
	Color3 createReader(History value);
	Color3 createWriter(History value);
}
