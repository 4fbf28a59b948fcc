/*
 * Wraps a newly delivered channel in a fresh WinSocketImpl and stores it as the owned state's
 * result. It then marks the state done and calls the user callback.
 */
package com.spire.pdf.packages;

public class OwnerTaskCallback implements CompletionCallback<NetworkChannel, Object> {
    public final WinSocketImpl outer;
    public final OwnedAsyncState owner;
    public final AsyncCallback2 callback;

    public OwnerTaskCallback(WinSocketImpl outer, OwnedAsyncState owner, AsyncCallback2 callback) {
        this.outer = outer;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(NetworkChannel channel, Object newState) {
        // A new socket object is created for each success, so the outer socket is left unchanged.
        owner.setOwner(new WinSocketImpl(channel));
        owner.setDone(true);
        callback.invoke(owner);
    }

    @Override
    public void onFailure(Throwable error, Object newState) {
        // Failure only records the error on the state, without calling the callback.
        owner.setError(error);
    }
}
