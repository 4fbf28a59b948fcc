/*
 * Server-notification event whose constructor stores a new NotificationRelay3, bound to this
 * event, in the owner's TasksFolderServerNotificationsDelegate.
 */
package com.aspose.email;

import com.aspose.email.system.Event;
import com.aspose.email.system.EventHandler;

class EWSClientClosure3 extends Event<EventHandler<ServerNotificationEventArgs>> {
	final EWSClient owner;

	EWSClientClosure3(EWSClient owner) {
		super();
		this.owner = owner;
		this.owner.TasksFolderServerNotificationsDelegate = new NotificationRelay3(this);
	}
}
