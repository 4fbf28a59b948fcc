/*
 * Declares a writer that collects entries and tags, loads from input streams, and emits its
 * content as bytes or to an output stream. Implementations hold the state. Every operation except
 * isComplete and setHandler may throw IOException.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface StreamWriter
{
	void reset() throws IOException;

	void setTag(Writable tag) throws IOException;

	void writeEntry(ElementSupplier handler) throws IOException;

	void write(OutputStream session) throws IOException;

	void saveTo(ElementSupplier handler) throws IOException;

	void load(InputStream inputStream) throws IOException;

	byte[] toBytes() throws IOException;

	boolean isComplete();

	byte[] readAllBytes() throws IOException;

	void setOptions(CertificateRequest response) throws IOException;

	void finish() throws IOException;

	void addEntry(Writable entry) throws IOException;

	void readFrom(InputStream input) throws IOException;

	void flush() throws IOException;

	void setHandler(StreamHandler handler);

}
