/*
 * Server-notification event whose constructor stores a new NotificationRelay9, bound to this
 * event, in the owner's InboxFolderServerNotificationsDelegate.
 */
package com.aspose.email;

import com.aspose.email.system.Event;
import com.aspose.email.system.EventHandler;

class EWSClientClosure8 extends Event<EventHandler<ServerNotificationEventArgs>> {
	final EWSClient owner;

	EWSClientClosure8(EWSClient owner) {
		super();
		this.owner = owner;
		this.owner.InboxFolderServerNotificationsDelegate = new NotificationRelay9(this);
	}
}
