package com.spire.pdf.packages;

/**
 * Something that raises an event: its handler (the dispatcher a HandlerEvent installs, which
 * calls every subscriber) is told whenever the hub raises it.
 */
public class EventHub {
    private Subscriber<EventHub> handler;

    /**
     * Installs the handler that the hub's events go to, and gives it back.
     */
    public static Subscriber<EventHub> addHandler(EventHub hub, Subscriber<EventHub> handler) {
        // Replaces any earlier handler, since only one dispatcher is kept rather than a list.
        hub.handler = handler;
        return handler;
    }

    /**
     * Raises the event with the given state.
     */
    public void raise(Object state) {
        // The handler is read once into a local, so the null check and the call see the same
        // handler.
        Subscriber<EventHub> current = this.handler;
        if (current != null) {
            current.handle(state, this);
        }
    }
}
