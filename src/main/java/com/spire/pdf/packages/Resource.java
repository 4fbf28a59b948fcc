/*
 * Contract for an object that exposes a value and writes itself to an output stream.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

public interface Resource
{
	Object getValue();
	void writeTo(OutputStream out) throws IOException, StreamException;
}
