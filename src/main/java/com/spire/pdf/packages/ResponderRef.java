package com.spire.pdf.packages;

/**
 * The identity of an OCSP responder as a response names it (by name or by key hash), compared by
 * value.
 */
public class ResponderRef {
    private final ObjectWrapper2 id;

    public ResponderRef(ObjectWrapper2 id) {
        this.id = id;
    }

    public ObjectWrapper2 getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        // The id must be non-null for equals and hashCode; a null argument simply gives false.
        return o instanceof ResponderRef && id.equals(((ResponderRef) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
