package com.spire.pdf.packages;

/**
 * A listener registered on a DOM node for an event type, in the capturing or the bubbling phase.
 * Two entries are equal when type, listener and phase are.
 */
public class EventListenerEntry {
    private final String type;
    private final DomEventListener listener;
    private final boolean capture;

    public EventListenerEntry(String type, DomEventListener listener, boolean capture) {
        this.type = type;
        this.listener = listener;
        this.capture = capture;
    }

    public String getType() {
        return type;
    }

    public DomEventListener getListener() {
        return listener;
    }

    public boolean isCapture() {
        return capture;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof EventListenerEntry)) {
            return false;
        }
        EventListenerEntry entry = (EventListenerEntry) other;
        // The listener is compared by identity, so two distinct listener objects that are equal by
        // equals stay separate entries.
        return capture == entry.capture && listener == entry.listener
                && (type == null ? entry.type == null : type.equals(entry.type));
    }

    @Override
    public int hashCode() {
        // identityHashCode matches the identity comparison in equals, and a null type hashes as 0.
        return (type == null ? 0 : type.hashCode()) * 31 + System.identityHashCode(listener) + (capture ? 1 : 0);
    }
}
