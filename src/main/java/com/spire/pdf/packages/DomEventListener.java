package com.spire.pdf.packages;

/**
 * A listener for the DOM events dispatched on XML nodes (EventTarget). The name EventListener is
 * the markup parser's callback interface.
 */
public interface DomEventListener {
    /**
     * Called once for each event dispatched to the node it listens on.
     */
    void handleEvent(Event _event);
}
