/*
 * A List of BoxRegion items; the second constructor passes an initial capacity to List.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

/**
 * A list of box regions.
 */
public class BoxList extends List<BoxRegion> {
    public BoxList() {
        super();
    }

    public BoxList(int capacity) {
        super(capacity);
    }
}
