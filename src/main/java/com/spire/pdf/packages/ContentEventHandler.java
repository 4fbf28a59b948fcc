package com.spire.pdf.packages;

/**
 * Handles the content events an EventHost raises.
 */
public abstract class ContentEventHandler {
    /**
     * Every ContentEventArgs is empty, so only sender tells one raise from another.
     */
    public abstract void onEvent(Object sender, ContentEventArgs e);
}
