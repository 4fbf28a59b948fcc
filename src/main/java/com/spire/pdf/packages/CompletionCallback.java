package com.spire.pdf.packages;

/**
 * Receives the outcome of an asynchronous channel operation: its result, or the error it failed
 * with, together with the attachment the operation was started with.
 *
 * @param <V> the result type
 * @param <A> the attachment type
 */
public interface CompletionCallback<V, A> {
    /**
     * The attachment lets one callback serve many operations without keeping state for each.
     */
    void onSuccess(V result, A attachment);

    void onFailure(Throwable error, A attachment);
}
