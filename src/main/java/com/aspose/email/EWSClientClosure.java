/*
 * Server-notification event whose constructor stores a new NotificationRelay1, bound to this
 * event, in the owner's RootFolderServerNotificationsDelegate.
 */
package com.aspose.email;

import com.aspose.email.system.Event;
import com.aspose.email.system.EventHandler;

class EWSClientClosure extends Event<EventHandler<ServerNotificationEventArgs>> {
	final EWSClient owner;

	EWSClientClosure(EWSClient owner) {
		super();
		this.owner = owner;
		this.owner.RootFolderServerNotificationsDelegate = new NotificationRelay1(this);
	}
}
