/*
 * Event whose constructor installs an ObservableState$1$1 as its owner's listener, so the owner's
 * change notifications reach every handler added to this event.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

import java.util.List;

public class ObservableState$1 extends Event<PropertyChangedHandler> {
    /**
     * Setup the state for observation.
     */
    public ObservableState$1(ObservableState owner) {
        super();
        this.owner = owner;
        ObservableState.assignListener(this.owner, new ObservableState$1$1(this));
    }

    public static List handlersOf( ObservableState$1 x0 ) {
        return x0.handlers;
    }

    public final ObservableState owner;
}
