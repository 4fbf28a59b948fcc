/*
 * Receiver for byte arrays, written through either of two methods.
 */
package com.spire.pdf.packages;

public interface ByteSink3
{

	void writeBytes(byte[] imageData);
	void write(byte[] subArray);
}
