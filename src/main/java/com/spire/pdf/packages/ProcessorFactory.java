/*
 * Single-method factory that builds a Processor2 for a given Context2.
 */
package com.spire.pdf.packages;

public interface ProcessorFactory {
    Processor2 create(Context2 context);
}
