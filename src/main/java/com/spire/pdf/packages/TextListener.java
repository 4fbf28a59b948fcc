package com.spire.pdf.packages;

/**
 * Listens to a layout context's text events.
 */
public abstract class TextListener {
    /**
     * Implementations receive each event together with the object passed as its source.
     */
    public abstract void notify(Object source, TextEvent event);
}
