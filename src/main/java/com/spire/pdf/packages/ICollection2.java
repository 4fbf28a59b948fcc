package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ICollection;

/**
 * A collection that items can be added to and looked up in (a set, as callers use it).
 */
public interface ICollection2 extends ICollection {
    void add(Object item);

    boolean contains(Object item);

    boolean isEmpty();

    boolean isReadOnly();
}
