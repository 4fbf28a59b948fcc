package com.spire.pdf.packages;

import java.util.TimerTask;

/**
 * Timer task that passes the state object to the target callback.
 */
public class TaskScheduler$1 extends TimerTask {
    /**
     * Internal target.
     */
    private TimerCallback target;

    /**
     * Owning scheduler.
     */
    public final TaskScheduler owner;

    /**
     * Internal state.
     */
    private Object state;

    /**
     * @param owner
     * @param target
     * @param state
     */
    public TaskScheduler$1(TaskScheduler owner, TimerCallback target, Object state) {
        this.owner = owner;
        this.target = target;
        this.state = state;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.util.TimerTask#run()
     */
    @Override
    public void run() {
        this.target
                .invoke(this.state);
    }

    @Override
    public TaskScheduler$1 clone() {
        return new TaskScheduler$1(owner, this.target, this.state);
    }
}
