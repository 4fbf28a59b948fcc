/*
 * Calls each handler in the owning CompletedEvent's list in order, swallowing any Throwable so
 * that one failing handler never stops the rest.
 */
package com.aspose.email;

import com.aspose.email.system.EventArgs;
import com.aspose.email.system.EventHandler;

class SafeEventInvoker extends EventHandler {
	SafeEventInvoker(CompletedEvent event) {
		super();
		this.event = event;
	}

	@Override
	public void invoke(Object sender, EventArgs e) {
		for (EventHandler h : event.invocationList) {
			try {
				h.invoke(sender, e);
			} catch (Throwable ex) {
			}
		}
	}

	final CompletedEvent event;
}
