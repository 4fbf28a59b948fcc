package com.aspose.email.system;

/**
 * Represents the status of an asynchronous operation.
 */
public interface IAsyncResult {
    /**
     * Gets the user-defined object given when the operation was started.
     *
     * @return the state object
     */
    Object getAsyncState();

    /**
     * Gets a value telling whether the operation completed synchronously.
     *
     * @return true when it completed on the calling thread
     */
    boolean getCompletedSynchronously();

    /**
     * Gets a value telling whether the operation has completed.
     *
     * @return true when completed
     */
    boolean isCompleted();
}
