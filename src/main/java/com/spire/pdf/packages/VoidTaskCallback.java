/*
 * Marks a plain async state done and hands it to the user callback when an operation that yields
 * no value succeeds.
 */
package com.spire.pdf.packages;

public class VoidTaskCallback implements CompletionCallback<Void, Object> {
    public final WinSocketImpl outer;
    public final AsyncState state;
    public final AsyncCallback2 callback;

    public VoidTaskCallback(WinSocketImpl outer, AsyncState state, AsyncCallback2 callback) {
        this.outer = outer;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Void result, Object newState) {
        state.setDone(true);
        callback.invoke(state);
    }

    @Override
    public void onFailure(Throwable error, Object newState) {
        // Only the error is stored, which also marks the state done; rethrowError later raises it.
        state.setError(error);
    }
}
