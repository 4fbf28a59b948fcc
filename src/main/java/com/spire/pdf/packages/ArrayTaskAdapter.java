/*
 * Runs a socket byte skip as a scheduled task. The base task receives the scheduler, callback and
 * state, and each run hands the shared counter array to the socket.
 */
package com.spire.pdf.packages;

public class ArrayTaskAdapter extends TaskBody {
    public final WinSocketImpl outer;
    /**
     * The array itself is stored, not a copy, and the same array goes to skipBytes on every run.
     */
    public final int[] counter;

    public ArrayTaskAdapter(WinSocketImpl outer, BaseTask scheduler, AsyncCallback2 callback, Object state, int[] counter) {
        super(scheduler, callback, state);
        this.outer = outer;
        this.counter = counter;
    }

    @Override
    public void run() {
        this.outer.skipBytes(this.counter);
    }
}
