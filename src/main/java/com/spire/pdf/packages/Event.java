package com.spire.pdf.packages;

/** An event dispatched on the nodes of the XML DOM (DOM events): its type names it. */
public interface Event {
    /**
     * This is the same type string that listeners are added under in EventTarget.
     */
    String getType();
}
