package com.spire.pdf.packages;

/**
 * What went wrong when encoded data could not be processed ({@link ProcessException}): something
 * the data refers to is not there.
 */
public enum ProcessErrorType {
    /**
     * Something the data refers to is not present.
     */
    NOT_FOUND
}
