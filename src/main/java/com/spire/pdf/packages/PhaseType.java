package com.spire.pdf.packages;

/**
 * Which event listeners of a node take part in a dispatch phase (DOM events): those registered for
 * capture, those registered for bubbling, or any of them.
 */
public enum PhaseType {
    /**
     * Matches listeners whichever way they were registered, capture or bubbling.
     */
    ANY,
    CAPTURING,
    BUBBLING
}
