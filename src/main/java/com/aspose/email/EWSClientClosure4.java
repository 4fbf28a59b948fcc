/*
 * Server-notification event whose constructor stores a new NotificationRelay4, bound to this
 * event, in the owner's CalendarFolderServerNotificationsDelegate.
 */
package com.aspose.email;

import com.aspose.email.system.Event;
import com.aspose.email.system.EventHandler;

class EWSClientClosure4 extends Event<EventHandler<ServerNotificationEventArgs>> {
	final EWSClient owner;

	EWSClientClosure4(EWSClient owner) {
		super();
		this.owner = owner;
		this.owner.CalendarFolderServerNotificationsDelegate = new NotificationRelay4(this);
	}
}
