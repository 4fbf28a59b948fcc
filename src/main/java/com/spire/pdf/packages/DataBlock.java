package com.spire.pdf.packages;

public interface DataBlock
{
    boolean isComplete();

    byte[] getBytes();

    int getLength();
}
