package com.spire.pdf.packages;

/** A document that makes the events of a type (DOM events), or null where it makes none. */
public interface DocumentEvent {
    /**
     * Gives null for a type the document cannot make.
     */
    Event find(String eventType);
}
