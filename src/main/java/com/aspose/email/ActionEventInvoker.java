/*
 * Relays one invoke to every handler in the owning CanExecuteChangedEvent's invocation list, in
 * list order.
 */
package com.aspose.email;

import com.aspose.email.system.EventArgs;
import com.aspose.email.system.EventHandler;

class ActionEventInvoker extends EventHandler {
	ActionEventInvoker(CanExecuteChangedEvent event) {
		super();
		this.event = event;
	}

	@Override
	public void invoke(Object sender, EventArgs e) {
		for (EventHandler h : event.invocationList) {
			h.invoke(sender, e);
		}
	}

	final CanExecuteChangedEvent event;
}
