/*
 * Contract for mapping a LineMeasure and computing a double from an ElementProvider.
 */
package com.spire.pdf.packages;

public interface ValueTransform {
    LineMeasure transform(LineMeasure value);

    double computeValue(ElementProvider provider);
}
