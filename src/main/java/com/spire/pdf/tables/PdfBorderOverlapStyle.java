package com.spire.pdf.tables;

/**
 * How the borders of neighbouring cells meet: drawn over each other on the cell edge (Overlap), or
 * each kept inside its own cell (Inside).
 */
public enum PdfBorderOverlapStyle
{
	/**
	 * Overlap is declared first, so its ordinal is 0.
	 */
	Overlap,
	Inside
}
