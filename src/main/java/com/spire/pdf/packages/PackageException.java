package com.spire.pdf.packages;

/**
 * An operation that a package of chunks or parts does not allow in its state.
 */
public class PackageException extends IllegalStateException {
    private static final long serialVersionUID = 1L;

    /**
     * The message names the operation the state does not allow.
     */
    public PackageException(String message) {
        super(message);
    }
}
