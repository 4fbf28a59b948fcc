package com.spire.pdf.packages;

/** The link from a store of items to the store it falls back on for items it does not set itself. */
public interface ItemCallback {
    /** The store to look items up in when they are not set locally; null when there is none. */
    ObjectStore2 getParent();
}
