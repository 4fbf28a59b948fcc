/*
 * Combines two double arguments into one double; implementations define the operation.
 */
package com.spire.pdf.packages;

public interface BinaryDoubleOperator {
    double apply(double trigFn, double delta);
}
