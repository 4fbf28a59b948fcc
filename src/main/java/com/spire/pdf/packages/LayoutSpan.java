package com.spire.pdf.packages;

/**
 * A target whose text starts below its first line: a line at the top of a TextLine2 target is
 * moved down by the first column's width and the line's ascent (see LineLayout.getFill).
 */
public class LayoutSpan implements LinesBuilder {
}
