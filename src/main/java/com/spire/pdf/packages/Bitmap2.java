package com.spire.pdf.packages;

public interface Bitmap2
{
    int getTag();

    int getLength();

    byte[] getEncoded();
}
