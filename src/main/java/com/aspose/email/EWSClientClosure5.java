/*
 * Server-notification event whose constructor stores a new NotificationRelay5, bound to this
 * event, in the owner's ContactsFolderServerNotificationsDelegate.
 */
package com.aspose.email;

import com.aspose.email.system.Event;
import com.aspose.email.system.EventHandler;

class EWSClientClosure5 extends Event<EventHandler<ServerNotificationEventArgs>> {
	final EWSClient owner;

	EWSClientClosure5(EWSClient owner) {
		super();
		this.owner = owner;
		this.owner.ContactsFolderServerNotificationsDelegate = new NotificationRelay5(this);
	}
}
