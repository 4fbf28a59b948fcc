/*
 * Sends each server notification to the handlers in the owning closure's invocationList, one by
 * one in list order, with unchanged sender and arguments.
 */
package com.aspose.email;

import com.aspose.email.system.EventArgs;
import com.aspose.email.system.EventHandler;

class NotificationRelay6 extends EventHandler {
    NotificationRelay6(EWSClientClosure6 ptr) {
        super();
        this.owner = ptr;
    }

    public void raise(Object sender, ServerNotificationEventArgs e) {
        for (EventHandler property : owner.invocationList) {
            EventHandler prop = property;
            prop.invoke(sender, e);
        }
    }

    final EWSClientClosure6 owner;

    @Override
    public void invoke(Object sender, EventArgs e0) {
        // The cast means only ServerNotificationEventArgs reach raise; any other argument type
        // throws ClassCastException here.
        raise(sender, (ServerNotificationEventArgs) e0);
    }
}
