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
		if (isCanceled()) {
			return;
		}

		// Set completion flag
		setCompleted(true);

		// Raise the completed event.
		synchronized(eventLock) {
		completedHandler.invoke(this, new EventArgs());
		}

		// Remove from parent.
		getParent().removeChild(this);
	}
}
