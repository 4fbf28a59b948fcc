package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * MutablePackageCollection: a PackageCollection that is still being written.
 *
 * Items added to it wait in a pending list until they are written out; a metadata
 * object over such a collection may add and replace items, one over a plain
 * collection is read-only.
 */
public class MutablePackageCollection extends PackageCollection {

    // items queued to be written, in the order they were added
    private final List<NamedElement> pendingObjects = new ArrayList<>();

    public MutablePackageCollection(final ImageParameters owner) {
        super(owner);
    }

    /**
     * The live list, not a copy: changes made through it change the queue.
     */
    public List<NamedElement> getPendingObjects() {
        return pendingObjects;
    }

    /**
     * Neither null nor an item already queued is refused.
     */
    public void addPending(final NamedElement item) {
        pendingObjects.add(item);
    }
}
