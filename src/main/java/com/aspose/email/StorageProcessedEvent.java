/*
 * Event tied to a PersonalStorage; its constructor sets the owner's storage-processed handler to a
 * forwarder wrapping this event.
 */
package com.aspose.email;

import com.aspose.email.system.Event;

class StorageProcessedEvent extends Event<StorageProcessedEventHandler>
{
    final PersonalStorage owner;
    
    StorageProcessedEvent(final PersonalStorage owner)
    {
        super();
        this.owner = owner;
        owner.storageProcessedHandler = new StorageProcessedEventForwarder(this);
    }
}
