package com.aspose.email;

import com.aspose.email.system.Event;

class PersonalStorage$2 extends Event<StorageProcessedEventHandler>
{
    final PersonalStorage owner;
    
    PersonalStorage$2(final PersonalStorage owner)
    {
        super();
        this.owner = owner;
        owner.storageProcessedHandler = new StorageProcessedEventForwarder(this);
    }
}
