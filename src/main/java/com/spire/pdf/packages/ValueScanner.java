package com.spire.pdf.packages;

/**
 * A validating reader that gives the schema type of the current node: the datatype or schema type
 * that the validating reader's typed value is parsed by.
 */
public interface ValueScanner {
    /**
     * Returned as an Object, so it can be either a datatype or a schema type.
     */
    Object getValue();
}
