package com.spire.pdf.packages;

/**
 * Something that has a width and a height.
 */
public interface Sized
{
    /**
     * The width and height share one unit, chosen by the implementer.
     */
    double getWidth();

    double getHeight();
}
