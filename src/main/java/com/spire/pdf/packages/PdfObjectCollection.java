package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

/**
 * The objects of a PDF document, in the order they were registered, each with the
 * cross-reference entry (object number and generation) it is written under once it has one.
 * Objects are told apart by identity, as the same value may stand in a document twice.
 */
public class PdfObjectCollection {

    /** An object of the document and its cross-reference entry. */
    public static final class ObjectInfo {
        private PdfObject2 object;
        private XrefEntry2 reference;
        private final boolean requested;

        ObjectInfo(PdfObject2 object, XrefEntry2 reference, boolean requested) {
            this.object = object;
            this.reference = reference;
            this.requested = requested;
        }

        public PdfObject2 getObject() {
            return object;
        }

        public XrefEntry2 getReference() {
            return reference;
        }

        /** Whether the object is to be written: it was added to the document, or changed since it was read from a file. */
        public boolean isRequested() {
            // && binds before ||, so an object read from a file counts only when it tracks changes
            // and reports ready.
            return requested || object instanceof ModificationTracker && ((ModificationTracker) object).isReady();
        }
    }

    /**
     * Keeps the order of registration, and the same object may appear here more than once.
     */
    private final List<ObjectInfo> items = new ArrayList<ObjectInfo>();
    /**
     * Keyed by identity, so two equal but distinct objects keep separate entries.
     */
    private final IdentityHashMap<PdfObject2, ObjectInfo> byObject = new IdentityHashMap<PdfObject2, ObjectInfo>();

    public int count() {
        return items.size();
    }

    public ObjectInfo get(int index) {
        return items.get(index);
    }

    public boolean contains(PdfObject2 obj) {
        return byObject.containsKey(obj);
    }

    /** Adds an object of the document that has no entry yet; an object already here stays where it is. */
    public int addObject(PdfObject2 obj) {
        if (obj == null) {
            throw new NullPointerException("obj");
        }
        ObjectInfo info = byObject.get(obj);
        if (info != null) {
            // An object already here keeps its place and its entry; indexOf is a linear search.
            return items.indexOf(info);
        }
        info = new ObjectInfo(obj, null, true);
        items.add(info);
        byObject.put(obj, info);
        return items.size() - 1;
    }

    /** Adds an object read from a file, with the entry it stands under there. */
    public void registerEntry(PdfObject2 obj, XrefEntry2 reference) {
        if (obj == null) {
            throw new NullPointerException("obj");
        }
        // An object read from a file starts unrequested.
        ObjectInfo info = new ObjectInfo(obj, reference, false);
        items.add(info);
        // A repeated registration adds another item, but lookups by object keep finding the first
        // one.
        if (!byObject.containsKey(obj)) {
            byObject.put(obj, info);
        }
    }

    /** The entry of the object at the index, or null when it has none yet. */
    public XrefEntry2 getEntry(int index) {
        return items.get(index).reference;
    }

    /** The object's entry; isNew[0] tells whether the object is not in the collection at all. */
    public XrefEntry2 lookup(PdfObject2 obj, boolean[] isNew) {
        ObjectInfo info = byObject.get(obj);
        // Null is also returned for an object that is here without an entry, so isNew is what
        // tells the two apart.
        isNew[0] = info == null;
        return info == null ? null : info.reference;
    }

    /** Gives an object of the collection its entry; found[0] tells whether the object was here. */
    public void register(PdfObject2 obj, XrefEntry2 reference, boolean[] found) {
        ObjectInfo info = byObject.get(obj);
        found[0] = info != null;
        if (info != null) {
            // An object not in the collection is not added.
            info.reference = reference;
        }
    }

    public boolean containsEntry(XrefEntry2 reference) {
        return indexOfEntry(reference) >= 0;
    }

    /** The index of the object standing under the entry, or -1. */
    public int indexOfEntry(XrefEntry2 reference) {
        for (int i = 0; i < items.size(); i++) {
            // Returns the first match, and objects without an entry are never found this way.
            if (reference != null && reference.equals(items.get(i).reference)) {
                return i;
            }
        }
        return -1;
    }

    public PdfObject2 getAt(int index) {
        return items.get(index).object;
    }

    /** The index of the object, or -1. */
    public int indexOf(PdfObject2 obj) {
        ObjectInfo info = byObject.get(obj);
        return info == null ? -1 : items.indexOf(info);
    }

    /** Puts another object in the place of the one at the index; it keeps that one's entry. */
    public void setAt(int index, PdfObject2 obj) {
        ObjectInfo info = items.get(index);
        // The old object drops out of lookups; if obj was already held, lookups now find this
        // place instead of its earlier one.
        byObject.remove(info.object);
        info.object = obj;
        byObject.put(obj, info);
    }
}
