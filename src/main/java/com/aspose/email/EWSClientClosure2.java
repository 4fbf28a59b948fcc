/*
 * Server-notification event whose constructor stores a new NotificationRelay2, bound to this
 * event, in the owner's SentItemsFolderServerNotificationsDelegate.
 */
package com.aspose.email;

import com.aspose.email.system.Event;
import com.aspose.email.system.EventHandler;

class EWSClientClosure2 extends Event<EventHandler<ServerNotificationEventArgs>> {
	final EWSClient owner;

	EWSClientClosure2(EWSClient owner) {
		super();
		this.owner = owner;
		this.owner.SentItemsFolderServerNotificationsDelegate = new NotificationRelay2(this);
	}
}
