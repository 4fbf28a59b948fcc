/*
 * Stores the count from an asynchronous operation on a sized state, marks the state done and
 * passes it to the user callback.
 */
package com.spire.pdf.packages;

public class IntegerSubmitCallback implements CompletionCallback<Integer, Object> {
    public final WinSocketImpl outer;
    public final SizedAsyncState sizedState;
    public final AsyncCallback2 callback;

    public IntegerSubmitCallback(WinSocketImpl outer, SizedAsyncState sizedState, AsyncCallback2 callback) {
        this.outer = outer;
        this.sizedState = sizedState;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Integer result, Object newState) {
        // The count is stored before the done flag, so anything woken by setDone reads the final
        // size.
        sizedState.setSize(result);
        sizedState.setDone(true);
        callback.invoke(sizedState);
    }

    @Override
    public void onFailure(Throwable error, Object newState) {
        // setError also marks the state done, but the user callback is skipped on this path.
        sizedState.setError(error);
    }
}
