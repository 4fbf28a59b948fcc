/*
 * Writes one value taken from raw input into a pixel sink.
 */
package com.spire.pdf.packages;

public interface ValueWriter
{
	void write(DataInput raw, PixelSink w);
}
