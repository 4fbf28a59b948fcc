/*
 * Contract for writing a string or a byte range to an OutputStream; each call returns an int
 * defined by the implementation, and I/O errors surface as IOException.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

public interface StreamEncoder {
	int writeString(String text, OutputStream out) throws IOException;

	int writeChunk(byte[] data, int offset, int length, OutputStream out) throws IOException;

	int writeBytes(byte[] data, int offset, int length, OutputStream out) throws IOException;
}
