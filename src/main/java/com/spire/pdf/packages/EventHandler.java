package com.spire.pdf.packages;

/**
 * A handler of an {@link Event2}; {@link NoOpEventHandler} is the one that does nothing.
 */
public interface EventHandler {
    /**
     * The argument carries no data, so a handler acts on the call alone.
     */
    void handle(Event2 e);
}
