package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.Visual;

import java.util.Timer;

/**
 * Represents a timer to execute actions periodically
 */
public final class TaskScheduler implements Disposable {

    /**
     * Internal disposed flag.
     */
    private boolean disposed;

    /**
     * Internal timer object.
     */
    private Timer timer;

    /**
     * Internal timertask object.
     */
    private TaskScheduler$1 task;

    /**
     * Maximum timeout value.
     */
    private static final long MAX_TIMEOUT = 4294967294L;

    /**
     * Internal delay.
     */
    private long delay = Timeouts
            .INFINITE;

    /**
     * Internal period.
     */
    private long period = Timeouts
            .INFINITE;

    /**
     * Initializes a new scheduler with a target, a state object,
     * a due time and a repeat period.
     * @param target
     * @param state
     * @param dueTimeMilliseconds
     * @param periodMilliseconds
     */
    public TaskScheduler(TimerCallback target, Object state,
            long dueTimeMilliseconds, long periodMilliseconds) {
        disposed = false;
        configure(target, state, dueTimeMilliseconds, periodMilliseconds);
    }

    /**
     * Initializes a new scheduler with a target, a state object,
     * a due time and a repeat period.
     * @param target
     * @param state
     * @param dueTimeMilliseconds
     * @param periodMilliseconds
     */
    public TaskScheduler(TimerCallback target, Object state,
            int dueTimeMilliseconds, int periodMilliseconds) {
        disposed = false;
        configure(target, state, dueTimeMilliseconds, periodMilliseconds);
    }

    /**
     * Initializes a new scheduler that uses itself as the state object.
     * @param target
     */
    public TaskScheduler(TimerCallback target) {
        disposed = false;
        configure(target, this, Timeouts
                .INFINITE, Timeouts
                .INFINITE);
    }

    /**
     * Initializes a new scheduler with a target, a state object,
     * a due time and a repeat period.
     * @param target
     * @param state
     * @param dueTimeMilliseconds
     * @param periodMilliseconds
     */
    public TaskScheduler(TimerCallback target, Object state,
            ReferenceType dueTimeMilliseconds, ReferenceType periodMilliseconds) {
        disposed = false;
        configure(target, state,
                (long) dueTimeMilliseconds
                        .totalMilliseconds(), (long) periodMilliseconds
                        .totalMilliseconds());
    }

    /**
     * Disposes the scheduler and cancels its timer.
     */
    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        disposed = true;
        timer.cancel();

        // NULL everything.
        task = null;
        timer = null;
        delay = Timeouts
                .INFINITE;
        period = Timeouts
                .INFINITE;
    }

    public boolean releaseWith(WaitHandle waitHandle) {
        if (waitHandle == null) {
            throw new NullArgumentException(Visual
                    .xorDecode(""));
        }
        dispose();
        ((SignalHandle) waitHandle)
                .signal();
        return true;
    }

    /**
     * Reschedules using integer values.
     * @param due - in Milliseconds
     * @param period - in Milliseconds
     * @return true if successful, otherwise false.
     */
    public boolean schedule(int due, int period) {
        return reschedule(due, period);
    }

    /**
     * Reschedules using long values.
     * @param due - in Milliseconds
     * @param period - in Milliseconds
     * @return true if successful, otherwise false.
     */
    public boolean scheduleLong(long due, long period) {
        return reschedule(due, period);
    }

    /**
     * Reschedules using time span values.
     * @param due
     * @param period
     * @return true if successful, otherwise false.
     */
    public boolean scheduleTimed(ReferenceType due, ReferenceType period) {
        return reschedule(
                (long) due
                        .totalMilliseconds(),
                (long) period
                        .totalMilliseconds());
    }

    /**
     * Configures this instance to run the callback on the target
     * given the intervals.
     * @param dueTimeInMilliseconds
     * @param periodInMilliseconds
     */
    private void configure(TimerCallback target, Object state,
            long dueTimeInMilliseconds, long periodInMilliseconds) {
        if (target == null) {
            throw new NullArgumentException(ColorConverter3
                    .xorDecode(""));
        } else if (dueTimeInMilliseconds < Timeouts
                .INFINITE) {
            throw new ArgumentOutOfRangeException2(Visual
                    .xorDecode(""));
        } else if (periodInMilliseconds < Timeouts
                .INFINITE) {
            throw new ArgumentOutOfRangeException2(ColorConverter3
                    .xorDecode(""));
        }
        this.delay = dueTimeInMilliseconds;
        this.period = periodInMilliseconds;

        timer = new Timer(true);
        task = new TaskScheduler$1(this, target, state);
        // Schedule only when a due time is set; a repeating schedule needs a period.
        if (delay != Timeouts
                .INFINITE) {
            if (period == Timeouts
                    .INFINITE
                    || period == 0) {
                timer.schedule(task, delay);
            } else {
                timer.schedule(task, delay, period);
            }
        }
    }

    /**
     * Reschedules by changing the period and due time.
     * @param newDueTime
     * @param newPeriod
     * @return True if reschedule was successful else false.
     */
    private boolean reschedule(long newDueTime, long newPeriod) {
        if (newDueTime > MAX_TIMEOUT) {
            throw new ArgumentOutOfRangeException2(Visual
                    .xorDecode(""),
                    ColorConverter3
                            .xorDecode(""));

        } else if (newPeriod > MAX_TIMEOUT) {
            throw new ArgumentOutOfRangeException2(Visual
                    .xorDecode(""),
                    ColorConverter3
                            .xorDecode(""));
        } else if (newDueTime < Timeouts
                .INFINITE) {
            throw new ArgumentOutOfRangeException2(Visual
                    .xorDecode(""));
        } else if (newPeriod < Timeouts
                .INFINITE) {
            throw new ArgumentOutOfRangeException2(ColorConverter3
                    .xorDecode(""));
        }
        if (disposed) {
            return false;
        }
        this.delay = newDueTime;
        this.period = newPeriod;

        // Cancel any pending events.
        timer.cancel();
        task.cancel();

        // Reinitialize the timer.
        timer = new Timer(true);

        // We have a new timer with a fresh task.
        if (delay != Timeouts
                .INFINITE) {
            if (period == Timeouts
                    .INFINITE || period == 0) {
                timer.schedule(task.clone(), delay);
            } else {
                timer.schedule(task.clone(), delay, period);
            }
        }
        return true;
    }
}
