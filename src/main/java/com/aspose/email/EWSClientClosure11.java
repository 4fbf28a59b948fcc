/*
 * Server-notification event whose constructor stores a new NotificationRelay11, bound to this
 * event, in the owner's OutboxFolderServerNotificationsDelegate.
 */
package com.aspose.email;

import com.aspose.email.system.Event;
import com.aspose.email.system.EventHandler;

class EWSClientClosure11 extends Event<EventHandler<ServerNotificationEventArgs>> {
	final EWSClient owner;

	EWSClientClosure11(EWSClient owner) {
		super();
		this.owner = owner;
		this.owner.OutboxFolderServerNotificationsDelegate = new NotificationRelay11(this);
	}
}
