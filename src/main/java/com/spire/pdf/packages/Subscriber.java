package com.spire.pdf.packages;

/**
 * A handler of an event whose argument is of type T: it is called with the state the event
 * carries and the object the event is about.
 */
public abstract class Subscriber<T> {
    public Subscriber() {
    }

    /**
     * Subclasses supply the handler; the state comes first and the subject second.
     */
    public abstract void handle(Object state, T arg);
}
