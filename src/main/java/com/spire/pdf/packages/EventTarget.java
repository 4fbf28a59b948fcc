package com.spire.pdf.packages;

/** A DOM node that keeps event listeners by type and phase and has events dispatched on it. */
public interface EventTarget {
    /**
     * Listeners are kept per type and per phase, and useCapture picks the phase.
     */
    void addEventListener(String type, DomEventListener listener, boolean useCapture);

    void removeEventListener(String type, DomEventListener listener, boolean useCapture);

    boolean dispatchEvent(Event _event);
}
