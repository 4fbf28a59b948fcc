package com.spire.pdf.packages;

/**
 * A directory that was asked for is not there.
 */
public class PathNotFoundException extends FileOperationException {
    /**
     * Fixed serialization version; change it only when the serialized form changes.
     */
    private static final long serialVersionUID = 1L;

    public PathNotFoundException(String message) {
        super(message);
    }
}
