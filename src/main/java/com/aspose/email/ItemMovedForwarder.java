/*
 * Passes each item-moved event on to every handler in the owner's invocation list, so one handler
 * object stands in for the whole list.
 */
package com.aspose.email;

import java.util.Iterator;

class ItemMovedForwarder extends ItemMovedEventHandler {
    ItemMovedForwarder(FolderInfo$2 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void invoke(Object sender, ItemMovedEventArgs e) {
        // The list is read from the owner on each call, so handlers added later are reached; one
        // that throws stops the rest.
        for (Iterator iterator = owner.invocationList.iterator(); iterator.hasNext();) {
            ItemMovedEventHandler h = (ItemMovedEventHandler) iterator.next();
            h.invoke(sender, e);
        }
    }

    private final FolderInfo$2 owner;
};
