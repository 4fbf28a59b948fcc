package com.spire.pdf.packages;

/**
 * An element of a text paragraph (a run, a line break, a field): the paragraph that holds it and
 * the run properties it is drawn with, created on first use.
 */
public abstract class MetadataEntryBase {
    private TextContainer state;

    private History history;

    /** The paragraph this element belongs to. */
    public TextContainer getState() {
        return state;
    }

    /** The run properties of this element; an empty set until read or set. */
    public History getHistory() {
        // Created on the first call, so an element whose run properties are never read holds none;
        // later calls return that same set.
        if (history == null) {
            history = new History();
        }
        return history;
    }

    public void setState(TextContainer textContainer) {
        this.state = textContainer;
    }
}
