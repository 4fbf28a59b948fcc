package com.spire.pdf.packages;

/**
 * A zlib (deflate) stream was misused or its state is wrong, such as a working
 * buffer already set or a buffer size under the minimum; unchecked.
 */
public class ZlibException extends RuntimeException {

    /**
     * Unchecked, so callers need not declare it and it passes up through any method that does not
     * catch it.
     */
    public ZlibException(String message) {
        super(message);
    }
}
