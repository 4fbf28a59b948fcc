/*
 * Declares integer layout metrics such as ascent, descent, leading, position, size and start and
 * end, plus visibility and a range check.
 */
package com.spire.pdf.packages;

public interface  LayoutMetrics2 
{
    boolean isVisible();

    int getAscent();

    int getDescent();

    int getLineGap();

    boolean containsRange(int start, int index, int length);

    int getLeading();

    int getHeight();

    int getX();

    int getY();

    int getStart();

    int getEnd();

    int getWidth();
}
