/*
 * Async state whose result is a socket, set by a callback once a new channel arrives.
 */
package com.spire.pdf.packages;

public class OwnedAsyncState extends AsyncState {
    private WinSocketImpl owner;
    public OwnedAsyncState(Object value) {
        super(value);
    }
    public WinSocketImpl getOwner() {
        return this.owner;
    }
    public void setOwner(WinSocketImpl value) {
        this.owner = value;
    }
}
