/*
 * Server-notification event whose constructor stores a new NotificationRelay8, bound to this
 * event, in the owner's NotesFolderServerNotificationsDelegate.
 */
package com.aspose.email;

import com.aspose.email.system.Event;
import com.aspose.email.system.EventHandler;

class EWSClientClosure10 extends Event<EventHandler<ServerNotificationEventArgs>> {
	final EWSClient owner;

	EWSClientClosure10(EWSClient owner) {
		super();
		this.owner = owner;
		this.owner.NotesFolderServerNotificationsDelegate = new NotificationRelay8(this);
	}
}
