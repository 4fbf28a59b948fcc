package com.spire.pdf.packages;

public interface Dimensions extends Sized
{
    PartType getLocation();

    double getWidth();

    double getHeight();

    void setWidth(double value);

    PdfTextFragment getStyle();
}
