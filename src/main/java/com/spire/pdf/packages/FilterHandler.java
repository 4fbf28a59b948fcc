package com.spire.pdf.packages;

/**
 * Makes the parameters of one named curve; the curve registry (EncodingRegistry) keeps one
 * handler per curve identifier and asks it for the parameters each time.
 */
public interface FilterHandler {

    /**
     * Creates the curve's parameters.
     */
    CurveParamsSequence create();
}
