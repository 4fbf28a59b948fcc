/*
 * Holds the handlers for a PropertyStore's value-changed event. Its constructor gives the store a
 * dispatcher through setHandler, linking store and event.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

import java.util.List;

public class ValueChangedEvent extends Event<PropertyEventHandler>
{
    public final PropertyStore owner;
    
    public ValueChangedEvent(final PropertyStore owner) {
        this.owner = owner;
        PropertyStore.setHandler(this.owner, new ValueChangedDispatcher(this));
    }
    
    public static List getHandlers(final ValueChangedEvent event) {
        return event.handlers;
    }
}
