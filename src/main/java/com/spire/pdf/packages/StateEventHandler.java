package com.spire.pdf.packages;

/**
 * Handles the state events an EventHost raises.
 */
public abstract class StateEventHandler {
    /**
     * Called with the object that raised the event as sender.
     */
    public abstract void onEvent(Object sender, StateEventArgs e);
}
