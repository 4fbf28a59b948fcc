/*
 * Event tied to a PersonalStorage; its constructor sets the owner's item-moved handler to a
 * forwarder wrapping this event.
 */
package com.aspose.email;

import com.aspose.email.system.Event;

class ItemMovedEvent extends Event<ItemMovedEventHandler>
{
    final PersonalStorage owner;
    
    ItemMovedEvent(final PersonalStorage owner)
    {
        super();
        this.owner = owner;
        owner.itemMovedHandler = new ItemMovedEventForwarder(this);
    }
}
