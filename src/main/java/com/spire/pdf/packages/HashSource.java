package com.spire.pdf.packages;

import java.util.Collection;

/**
 * Reads objects (certificates, CRLs) from a stream given beforehand: the next one, or all that
 * remain.
 */
public interface HashSource {
    Object digest() throws WrappedException3;

    Collection getHashes() throws WrappedException3;
}
