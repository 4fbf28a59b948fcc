package com.spire.pdf.packages;

/**
 * Thrown when an operation is not supported; unchecked.
 */
public class NotSupportedException2 extends com.spire.ms.System.Exception {
    /**
     * With no argument, a fixed English message is used; pass one to name the operation.
     */
    public NotSupportedException2() {
        super("Specified method is not supported.");
    }

    public NotSupportedException2(String message) {
        super(message);
    }
}
