/*
 * Server-notification event whose constructor stores a new NotificationRelay6, bound to this
 * event, in the owner's DeletedItemsFolderServerNotificationsDelegate.
 */
package com.aspose.email;

import com.aspose.email.system.Event;
import com.aspose.email.system.EventHandler;

class EWSClientClosure6 extends Event<EventHandler<ServerNotificationEventArgs>> {
	final EWSClient owner;

	EWSClientClosure6(EWSClient owner) {
		super();
		this.owner = owner;
		this.owner.DeletedItemsFolderServerNotificationsDelegate = new NotificationRelay6(this);
	}
}
