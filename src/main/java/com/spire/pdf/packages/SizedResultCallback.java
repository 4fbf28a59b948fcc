/*
 * Records a count on a sized state and then notifies the user callback.
 */
package com.spire.pdf.packages;

public class SizedResultCallback implements CompletionCallback<Integer, Object> {
    public final SizedAsyncState sizedState;
    public final AsyncCallback2 callback;
    public final WinSocketImpl outer;
    public SizedResultCallback(WinSocketImpl outer, SizedAsyncState sizedState, AsyncCallback2 callback) {
        this.outer = outer;
        this.sizedState = sizedState;
        this.callback = callback;
    }
    @Override
    public void onSuccess(Integer result, Object state) {
        // The order is size, then done flag, then callback, so both waiters and the callback see
        // the final size.
        this.sizedState.setSize(result);
        this.sizedState.setDone(true);
        this.callback.invoke(sizedState);
    }
    @Override
    public void onFailure(Throwable failure, Object state) {
        // setError marks the state done with the failure; the callback is not called.
        this.sizedState.setError(failure);
    }
}
