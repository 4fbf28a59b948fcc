/*
 * Relays one invoke to each handler in the owning ChangedEvent's invocation list, in order; an
 * exception from any handler stops the loop and propagates.
 */
package com.aspose.email;

import com.aspose.email.system.EventArgs;
import com.aspose.email.system.EventHandler;

class CommandEventInvoker extends EventHandler {
	CommandEventInvoker(ChangedEvent event) {
		super();
		this.event = event;
	}

	@Override
	public void invoke(Object sender, EventArgs e) {
		for (EventHandler h : event.invocationList) {
			h.invoke(sender, e);
		}
	}

	final ChangedEvent event;
}
