/*
 * Event whose constructor sets the owner's completedHandler to a SafeEventInvoker that relays
 * calls to this event's handlers.
 */
package com.aspose.email;

import com.aspose.email.system.Event;
import com.aspose.email.system.EventHandler;

class CompletedEvent extends Event<EventHandler> {
	CompletedEvent(CompletableRequest owner) {
		super();
		this.owner = owner;
		this.owner.completedHandler = new SafeEventInvoker(this);
	}

	final CompletableRequest owner;
}
