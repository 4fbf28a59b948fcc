/*
 * Base for block processors that share chunk arrays, an offset and a payload.
 */
package com.spire.pdf.packages;

public abstract class DataBlockProcessor {

	public byte[][] chunks;
	public long offset;
	public ByteSource payload;

	public abstract void reset();

	public abstract void process();

	public abstract int getSize();

}
