/*
 * Server-notification event whose constructor stores a new NotificationRelay10, bound to this
 * event, in the owner's JournalFolderServerNotificationsDelegate.
 */
package com.aspose.email;

import com.aspose.email.system.Event;
import com.aspose.email.system.EventHandler;

class EWSClientClosure9 extends Event<EventHandler<ServerNotificationEventArgs>> {
	final EWSClient owner;

	EWSClientClosure9(EWSClient owner) {
		super();
		this.owner = owner;
		this.owner.JournalFolderServerNotificationsDelegate = new NotificationRelay10(this);
	}
}
