/*
 * Records the count on the buffered state, marks the state done and hands it to the user callback.
 */
package com.spire.pdf.packages;

public class IntegerTaskCallback implements CompletionCallback<Integer, Object> {
    public final WinSocketImpl outer;
    public final BufferedAsyncState state;
    public final AsyncCallback2 callback;

    public IntegerTaskCallback(WinSocketImpl outer, BufferedAsyncState state, AsyncCallback2 callback) {
        this.outer = outer;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Integer result, Object newState) {
        // Setting the size also fills the state's segment list from its buffer, when both were
        // given at construction.
        state.setSize(result);
        state.setDone(true);
        callback.invoke(state);
    }

    @Override
    public void onFailure(Throwable error, Object newState) {
        // The user callback is not called; rethrowError on the state raises the stored failure.
        state.setError(error);
    }
}
