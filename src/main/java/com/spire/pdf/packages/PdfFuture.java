package com.spire.pdf.packages;

/**
 * The state of an asynchronous operation, as handed to its completion callback and to the call
 * that ends it.
 */
public interface PdfFuture {
    /**
     * @return true once the operation has completed.
     */
    boolean isFixed();

    /**
     * @return true when the operation completed on the thread that began it.
     */
    boolean hasValue();

    /**
     * @return a handle that is signalled when the operation completes.
     */
    WaitHandle getMetadata();

    /**
     * @return the state object the caller passed when it began the operation.
     */
    Object getValue();
}
