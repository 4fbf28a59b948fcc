/*
 * Read access to a sized item's location, style and measurements; only the width can be set.
 */
package com.spire.pdf.packages;

public interface Dimensions extends Sized
{
    PartType getLocation();

    double getWidth();

    double getHeight();

    void setWidth(double value);

    PdfTextFragment getStyle();

    double getAscent();

    double getBottom();

    double getHeight3();

    double getWidth4();
}
