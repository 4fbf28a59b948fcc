/*
 * Passes each server notification on to every handler in the owner's invocationList, one after
 * another. A handler that throws stops the handlers after it.
 */
package com.aspose.email;

import com.aspose.email.system.EventArgs;
import com.aspose.email.system.EventHandler;

class NotificationRelay2 extends EventHandler {
    NotificationRelay2(EWSClientClosure2 ptr) {
        super();
        this.owner = ptr;
    }

    public void raise(Object sender, ServerNotificationEventArgs e) {
        for (EventHandler property : owner.invocationList) {
            EventHandler prop = property;
            prop.invoke(sender, e);
        }
    }

    final EWSClientClosure2 owner;

    @Override
    public void invoke(Object sender, EventArgs e0) {
        // The cast narrows the generic arguments to ServerNotificationEventArgs, and any other
        // type throws ClassCastException before delegating to raise.
        raise(sender, (ServerNotificationEventArgs) e0);
    }
}
