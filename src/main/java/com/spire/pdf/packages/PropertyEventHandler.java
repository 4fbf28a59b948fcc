package com.spire.pdf.packages;

/**
 * A handler of the event a property store raises; the store's event calls each handler
 * subscribed to it with the sender and the event's data.
 */
public abstract class PropertyEventHandler {

    public abstract void onEvent(Object sender, PropertyEventArgs e);
}
