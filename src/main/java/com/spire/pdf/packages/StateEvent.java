/*
 * Holds the handler list for state events. Its constructor installs a dispatcher as the owner's
 * state handler, so one slot reaches many handlers.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

import java.util.List;

public class StateEvent extends Event<StateEventHandler>
{
    public final EventHost owner;
    
    public static List getHandlers(final StateEvent closure) {
        return closure.handlers;
    }
    
    public StateEvent(final EventHost owner) {
        this.owner = owner;
        EventHost.setStateHandler(this.owner, new StateEventDispatcher(this));
    }
}
