package com.spire.pdf.packages;

/**
 * A task the scheduler has registered: the handle of its scheduled run and the wait handle
 * whose signals run it again (null when only time runs it).
 */
public class ScheduledTaskItem {
    private HandleValue handle;
    /**
     * Null when only the delay runs the task.
     */
    private WaitHandle owner;

    public HandleValue getHandle() {
        return handle;
    }

    public void setHandle(HandleValue handle) {
        this.handle = handle;
    }

    public WaitHandle getOwner() {
        return owner;
    }

    public void setOwner(WaitHandle owner) {
        this.owner = owner;
    }
}
