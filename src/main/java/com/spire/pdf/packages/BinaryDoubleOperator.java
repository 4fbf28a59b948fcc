package com.spire.pdf.packages;

public interface BinaryDoubleOperator {
    double tangentScale(double trigFn, double delta);
}
