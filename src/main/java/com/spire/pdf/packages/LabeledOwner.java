/*
 * Pairs a label with a StreamBase owner. Both are stored as given by the constructor, with no null
 * check, and are then only read through getters.
 */
package com.spire.pdf.packages;

public final class LabeledOwner {
    public StreamBase getOwner() {
        return owner;
    }

    public LabeledOwner(String label, StreamBase owner)
    {
        this.label = label;
        this.owner = owner;
    }
    private StreamBase owner;
    private String label;
    public String getLabel() {
        return label;
    }
}
