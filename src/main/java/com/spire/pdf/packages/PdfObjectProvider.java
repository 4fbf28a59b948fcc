/*
 * A Resource that also supplies an AlgorithmId through getDescriptor.
 */
package com.spire.pdf.packages;

public interface PdfObjectProvider extends Resource {
    AlgorithmId getDescriptor();
}
