/*
 * Event of MessageAddedEventHandler tied to a FolderInfo; its constructor stores a
 * MessageAddedForwarder built over this event in the owner's messageAddedHandler field.
 */
package com.aspose.email;

import com.aspose.email.system.Event;

class FolderInfo$1 extends Event<MessageAddedEventHandler>
{
    final FolderInfo owner;

    FolderInfo$1(FolderInfo owner)
    {
        super();
        this.owner = owner;
        this.owner.messageAddedHandler = new MessageAddedForwarder(this);
    }
}
