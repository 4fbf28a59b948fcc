package com.spire.pdf.packages;

/**
 * A handler of an event that carries no data beyond its sender and arguments (a .NET EventHandler).
 */
public interface EventHandlerDelegate {
    /**
     * sender is the object that raised the event; e may be EventArgs.Empty.
     */
    void handle(Object sender, EventArgs e);
}
