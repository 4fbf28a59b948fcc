/*
 * Abstract base for a binary block: it holds the raw header bytes, content bytes and chunk array,
 * and subclasses report the block's size, count, flags, kind, format, compression and validity.
 */
package com.spire.pdf.packages;

public abstract class BinaryBlock 
{
	public byte[] header;
	
	public byte[] content;
	
	/**
	 * Returns the field's own array, so changes made by the caller alter this block's content.
	 */
	public byte[] getContent() {
		return content;
	}

	public DataChunk[] chunks;
	

	public DataChunk[] getChunks() {
		return chunks;
	}
	public abstract boolean isCompressed();
	
	public abstract boolean isValid();
	public abstract BlockFormat getFormat();
	public abstract int getSize();

	public abstract int getCount();

	public abstract BlockKind getKind();

	private DataChunk lastChunk;

	public abstract int getFlags();

	public byte[] getHeader() {
		return header;
	}

	
}
