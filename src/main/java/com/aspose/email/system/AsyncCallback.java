package com.aspose.email.system;

/**
 * References a method to be called when an asynchronous operation completes.
 */
public abstract class AsyncCallback extends MulticastDelegate {
    /**
     * Called with the result object of the operation that has completed.
     */
    public abstract void invoke(IAsyncResult ar);
}
