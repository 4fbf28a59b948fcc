package com.spire.pdf.packages;

/**
 * What a render state holds to recover from a page that failed to render: given the page number
 * and the failure, it supplies the page to try again.
 */
public interface RetryHandler {
    /**
     * Returns Object, so the caller casts the page it tries again.
     */
    Object recover(int pageNumber, Exception error);
}
