/*
 * Completes a buffered async state with the count from an asynchronous operation, then calls the
 * user callback with that state.
 */
package com.spire.pdf.packages;

public class IntegerResultCallback implements CompletionCallback<Integer, Object> {
    public final WinSocketImpl outer;
    public final BufferedAsyncState state;
    public final AsyncCallback2 callback;

    public IntegerResultCallback(WinSocketImpl outer, BufferedAsyncState state, AsyncCallback2 callback) {
        this.outer = outer;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Integer result, Object newState) {
        // setSize must come before setDone, because it also copies the received bytes into the
        // segment list when one was supplied.
        state.setSize(result);
        state.setDone(true);
        callback.invoke(state);
    }

    @Override
    public void onFailure(Throwable error, Object newState) {
        // The callback is not invoked here; the failure shows only as a done state holding an
        // error.
        state.setError(error);
    }
}
