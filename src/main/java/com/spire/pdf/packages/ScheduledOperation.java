package com.spire.pdf.packages;

/**
 * A callback with its argument, run by ScheduledTaskExecutor on a delay or each time its owner
 * is signalled, until it is cancelled.
 */
public class ScheduledOperation implements Runnable {

	private final DeferredCallbackBase task;
	private final Object parameter;
	private volatile boolean scheduled;
	private volatile boolean cancelled;

	public ScheduledOperation(DeferredCallbackBase task, boolean scheduled, Object parameter) {
		this.task = task;
		this.scheduled = scheduled;
		this.parameter = parameter;
	}

	@Override
	public void run() {
		// Checked on every run, so a cancel stops later runs but not one already under way. The
		// field is volatile so a cancel from another thread is seen. A null task does nothing.
		if (cancelled || task == null) {
			return;
		}
		task.handleCallback(parameter);
	}

	public boolean isScheduled() {
		return scheduled;
	}

	public void setScheduled(boolean scheduled) {
		this.scheduled = scheduled;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void cancel() {
		cancelled = true;
	}
}
