/*
 * Command that reports its completion to subscribers. complete sets the completed flag, raises the
 * handlers registered through addCompleted, then detaches the request from its parent.
 * CompletedEvent, built during field initialization, sets completedHandler to a SafeEventInvoker,
 * so a failing subscriber stops neither the other subscribers nor the removal.
 */
package com.aspose.email;

import com.aspose.email.system.Event;
import com.aspose.email.system.EventArgs;
import com.aspose.email.system.EventHandler;

abstract class CompletableRequest extends Command {
	protected CompletableRequest(String methodName, IConnection connection) {
		super(methodName, connection);
	}

	protected CompletableRequest(String methodName, ManagedConnection manager) {
		super(methodName, manager);
	}

	protected CompletableRequest(String methodName, EmailClient client) {
		super(methodName, client);
	}

	protected CompletableRequest(String methodName, CompletableRequest parent) {
		super(methodName, parent);
	}

	abstract void run();

	private final Object eventLock = new Object();
	protected boolean running;

	public void addCompleted(EventHandler value) {
		synchronized(eventLock) {
		completedEvent.add(value);
		}
	}

	EventHandler completedHandler;
	private final Event<EventHandler> completedEvent = new CompletedEvent(this);

	final boolean getRunning() {
		return running;
	}

	final void setRunning(boolean value) {
		running = value;
	}

	@Override
	public void complete() {
		// A canceled request neither raises the event nor leaves its parent.
		if (isCanceled()) {
			return;
		}

		// Set completion flag
		setCompleted(true);

		// Raise the completed event.
		synchronized(eventLock) {
		// Holding eventLock keeps addCompleted from changing the handler list while it is walked.
		completedHandler.invoke(this, new EventArgs());
		}

		// Remove from parent.
		getParent().removeChild(this);
	}

	private volatile Integer concurrency;

	/**
	 * Gets the multi-connection mode of the request (0 enabled, 1 disabled): the one set on it, else
	 * the client's.
	 */
	final int getConcurrency() {
		// Example: after setConcurrency(0) this returns 0 without asking the client; when nothing
		// was set and there is no client, it returns 1.
		Integer value = concurrency;
		if (value != null) {
			return value.intValue();
		}

		ConnectionOptions options = getClient();
		return options == null ? 1 : options.getMinSize();
	}

	final void setConcurrency(int value) {
		concurrency = Integer.valueOf(value);
	}
}
