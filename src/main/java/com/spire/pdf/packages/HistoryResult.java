package com.spire.pdf.packages;

/**
 * The measures of chart text in one set of run properties, as a {@link HistoryConverter} gives
 * them: the height of a line, the widths the axes and the data table lay their labels out by,
 * and the width of a given text.
 */
public interface HistoryResult {
   /** The height of one line of text. */
   float getHeight();

   /** The width the axes start a label's room from. */
   float getWidth();

   /** The room a label takes along a category axis; labels are skipped where the ticks are closer. */
   float getExtent();

   /** The width of the text in these run properties. */
   float measure(String text);
}
