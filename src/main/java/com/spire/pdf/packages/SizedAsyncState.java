/*
 * Async state that adds an integer size, which completion callbacks fill in before they mark the
 * state done.
 */
package com.spire.pdf.packages;

public class SizedAsyncState extends AsyncState {
    private int size;
    public SizedAsyncState(Object value) {
        super(value);
    }
    public int getSize() {
        return this.size;
    }
    public void setSize(int value) {
        this.size = value;
    }
}
