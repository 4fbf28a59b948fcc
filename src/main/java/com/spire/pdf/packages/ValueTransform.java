package com.spire.pdf.packages;

public interface ValueTransform {
    DataValue transform(DataValue value);

    double computeValue(ElementProvider provider);
}
