package com.spire.pdf.packages;

@KeepApi
public interface Counter {
    void setValue(int value);
    int getValue();
    int getCount();
}
