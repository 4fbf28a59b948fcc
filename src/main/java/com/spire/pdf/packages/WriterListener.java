package com.spire.pdf.packages;

/**
 * Listens to a node writer: called with the writer when it changes.
 */
public abstract class WriterListener {
    /**
     * Called with the writer that changed.
     */
    public abstract void dispatch(XmlWriter writer);
}
