/*
 * Passes each message-added event on to every handler in the owner's invocation list, so one
 * handler stands in for the list.
 */
package com.aspose.email;

import java.util.Iterator;

class MessageAddedForwarder extends MessageAddedEventHandler {
    MessageAddedForwarder(FolderInfo$1 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void invoke(Object sender, MessageAddedEventArgs e) {
        // Handlers run in list order, read fresh on each call; a throwing handler stops the later
        // ones.
        for (Iterator iterator = owner.invocationList.iterator(); iterator.hasNext();) {
            MessageAddedEventHandler h = (MessageAddedEventHandler) iterator.next();
            h.invoke(sender, e);
        }
    }

    private final FolderInfo$1 owner;
}
