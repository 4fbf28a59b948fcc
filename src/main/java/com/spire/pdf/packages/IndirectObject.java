/*
 * Adds a size and an index-based, possibly failing resolve lookup.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public interface IndirectObject extends PropertyHolder2, StreamOpener {
    int size();

    public abstract PropertyHolder2 resolve(int index, boolean exact) throws IOException;
}
