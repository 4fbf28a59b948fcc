package com.spire.pdf.packages;

/**
 * Reads a shape's line element into its line properties; null where the reader is not on one.
 */
public interface OutlineFormatReader
{
	/**
	 * Callers must allow for null when the reader is not on a line element.
	 */
	OutlineFormat readOutline(TokenReader3 reader);
}
