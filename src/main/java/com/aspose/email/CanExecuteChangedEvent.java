/*
 * Event whose constructor makes the owner's executedHandler an ActionEventInvoker that relays
 * calls to this event's handlers.
 */
package com.aspose.email;

import com.aspose.email.system.Event;
import com.aspose.email.system.EventHandler;

class CanExecuteChangedEvent extends Event<EventHandler> {
	CanExecuteChangedEvent(CommandBase owner) {
		super();
		this.owner = owner;
		this.owner.executedHandler = new ActionEventInvoker(this);
	}

	final CommandBase owner;
}
