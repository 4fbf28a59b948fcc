/*
 * Declares a byte-processing stream that takes cipher parameters, accepts input a byte or a range
 * at a time, and returns output through read.
 */
package com.spire.pdf.packages;

public interface DataStream {
	String getName();
	void reset();
	int read(byte data[], int length) throws DataSizeException, IllegalStateException;
	int available();
	void setParameter(CipherParameters p) throws IllegalArgumentException;
	void writeByte(byte element) throws IllegalStateException;
	void write(byte[] data, int offset, int size) throws DataSizeException, IllegalStateException;
}
