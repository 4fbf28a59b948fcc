/*
 * Server-notification event whose constructor stores a new NotificationRelay7, bound to this
 * event, in the owner's DraftsFolderServerNotificationsDelegate.
 */
package com.aspose.email;

import com.aspose.email.system.Event;
import com.aspose.email.system.EventHandler;

class EWSClientClosure7 extends Event<EventHandler<ServerNotificationEventArgs>> {
	final EWSClient owner;

	EWSClientClosure7(EWSClient owner) {
		super();
		this.owner = owner;
		this.owner.DraftsFolderServerNotificationsDelegate = new NotificationRelay7(this);
	}
}
