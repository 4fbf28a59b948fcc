/*
 * Base for commands that disable themselves while executeCore runs. The enabled flag is the whole
 * of canExecute. Each real change of the flag raises changedHandler, which ChangedEvent points at
 * its subscribers when it is built during field initialization.
 */
package com.aspose.email;

import com.aspose.email.system.Event;
import com.aspose.email.system.EventArgs;
import com.aspose.email.system.EventHandler;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.exceptions.InvalidOperationException;

abstract class CommandBase extends ICommand implements IDisposable {
	private boolean enabled = true;

	protected final void raiseCanExecuteChanged() {
		if (changedHandler != null) {
			changedHandler.invoke(this, new EventArgs());
		}
    }

	private final Object executeLock = new Object();

	EventHandler changedHandler;
	private final Event<EventHandler> changedEvent = new ChangedEvent(this);
	EventHandler executedHandler;
	public final Event<EventHandler> canExecuteChanged = new CanExecuteChangedEvent(this);

	@Override
	public boolean canExecute() {
		return enabled;
	}

	protected final void setEnabled(boolean value) {
		// Returns early when the value does not change, so listeners only hear of actual flips.
		if (enabled == value) {
			return;
		}

		synchronized (executeLock) {
			enabled = value;
			raiseCanExecuteChanged();
		}
	}

	@Override
	public final ICommand execute() {
		if (!canExecute()) {
			throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
		}

		try {
			// The command is disabled before executeCore and re-enabled in finally, so if
			// executeCore throws, the command is still executable afterwards.
			setEnabled(false);
			executeCore();
		} finally {
			setEnabled(true);
		}

		return this;
	}

	protected abstract void executeCore();

	@Override
	public void dispose() {
	}
}
