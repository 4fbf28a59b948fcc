package com.aspose.email;

import com.aspose.email.system.Event;

class PersonalStorage$1 extends Event<ItemMovedEventHandler>
{
    final PersonalStorage owner;
    
    PersonalStorage$1(final PersonalStorage owner)
    {
        super();
        this.owner = owner;
        owner.itemMovedHandler = new ItemMovedEventForwarder(this);
    }
}
