/*
 * Event whose constructor sets the owner's changedHandler to a CommandEventInvoker that relays
 * calls to this event's handlers.
 */
package com.aspose.email;

import com.aspose.email.system.Event;
import com.aspose.email.system.EventHandler;

class ChangedEvent extends Event<EventHandler> {
	ChangedEvent(CommandBase owner) {
		super();
		this.owner = owner;
		this.owner.changedHandler = new CommandEventInvoker(this);
	}

	final CommandBase owner;
}
