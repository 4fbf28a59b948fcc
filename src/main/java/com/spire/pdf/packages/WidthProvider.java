package com.spire.pdf.packages;

/**
 * Gives the width available to each line of a paragraph in turn.
 */
public interface WidthProvider {
   /** The width of the next line. */
   double nextWidth();
}
