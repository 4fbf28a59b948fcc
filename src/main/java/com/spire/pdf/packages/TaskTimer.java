package com.spire.pdf.packages;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A timer that calls its handlers after an interval, once or (with auto-reset) every interval,
 * on a daemon thread, while it is enabled.
 */
public class TaskTimer {
    /** Called when the timer fires, with the timer and the time it fired. */
    public interface ElapsedHandler {
        void invoke(Object sender, TimerEventArgs e);
    }

    /**
     * Copy-on-write, so handlers may be added or removed while a tick is calling them. A tick goes
     * through the list as it stood when the tick began.
     */
    public final CopyOnWriteArrayList<ElapsedHandler> callbacks = new CopyOnWriteArrayList<ElapsedHandler>();
    private double interval = 100;
    private boolean autoReset = true;
    private boolean enabled;
    private Timer timer;

    /** The interval in milliseconds; a running timer starts over with it. */
    public synchronized void setInterval(double milliseconds) {
        // Zero and negative intervals are rejected.
        if (milliseconds <= 0) {
            throw new IllegalArgumentException("The interval must be greater than zero.");
        }
        interval = milliseconds;
        // A running timer is rescheduled, so its countdown restarts. A stopped timer takes the new
        // interval when next enabled.
        if (enabled) {
            schedule();
        }
    }

    public double getInterval() {
        return interval;
    }

    /** Whether the timer fires every interval (true) or once. */
    public void setAutoReset(boolean value) {
        autoReset = value;
    }

    public boolean getAutoReset() {
        return autoReset;
    }

    /** Starts the timer (true) or stops it (false). */
    public synchronized void setEnabled(boolean value) {
        // Setting the current state again does nothing, so enabling twice does not restart the
        // countdown.
        if (value == enabled) {
            return;
        }
        enabled = value;
        if (value) {
            schedule();
        } else if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    private void schedule() {
        // Cancels the old schedule so at most one runs. A cancelled java.util.Timer cannot take
        // new tasks, so a new one is made each time.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer("TaskTimer", true);
        // Rounded to whole milliseconds, at least 1. For example, 0.4 gives 1 and 100.6 gives 101.
        long period = Math.max(1L, Math.round(interval));
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // A one-shot timer disables itself before its handlers run, so a handler may
                // enable it again.
                if (!autoReset) {
                    setEnabled(false);
                }
                TimerEventArgs args = new TimerEventArgs(System.currentTimeMillis());
                for (ElapsedHandler handler : callbacks) {
                    handler.invoke(TaskTimer.this, args);
                }
            }
        };
        if (autoReset) {
            // Fixed-delay: the first tick comes after one period, and each later one comes a
            // period after the previous tick.
            timer.schedule(task, period, period);
        } else {
            timer.schedule(task, period);
        }
    }
}
