package com.spire.pdf.packages;

public interface DoubleOperation extends Operation
{
    double transform(double value);

    boolean test(double value);
}
