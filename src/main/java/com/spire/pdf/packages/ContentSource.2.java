/*
 * Source that can be flushed, checked for validity, and read for its bytes and metadata.
 */
package com.spire.pdf.packages;

public abstract interface ContentSource
{
	void flush();

	byte[] getData();

	boolean isValid();

	ContentInfo getMetadata();
}
