/*
 * Event of ItemMovedEventHandler tied to a FolderInfo; its constructor stores an
 * ItemMovedForwarder built over this event in the owner's itemMovedHandler field.
 */
package com.aspose.email;

import com.aspose.email.system.Event;

class FolderInfo$2 extends Event<ItemMovedEventHandler>
{
    final FolderInfo owner;

    FolderInfo$2(FolderInfo owner)
    {
        super();
        this.owner = owner;
        this.owner.itemMovedHandler = new ItemMovedForwarder(this);
    }
}
