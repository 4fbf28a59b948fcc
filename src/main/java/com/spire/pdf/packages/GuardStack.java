package com.spire.pdf.packages;

import java.util.concurrent.locks.ReentrantLock;

/**
 * The drawing guard of one surface: every wrapper drawing on the surface pushes before a paint
 * call and pops after it, so paint calls on one surface run one at a time. A thread may push
 * again while it holds the guard; each push needs its own pop.
 */
public final class GuardStack {
    private final ReentrantLock lock = new ReentrantLock();

    public void push() {
        // Blocks while another thread holds the guard. The same thread passes straight through and
        // raises the hold count.
        lock.lock();
    }

    public void pop() {
        // A pop from a thread that does not hold the guard throws IllegalMonitorStateException.
        lock.unlock();
    }

    /** How many pushes of the current thread are not popped yet. */
    public int getDepth() {
        // Counts only the current thread's pushes. Another thread's holds read as 0.
        return lock.getHoldCount();
    }
}
