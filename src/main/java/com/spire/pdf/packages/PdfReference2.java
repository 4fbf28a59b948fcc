package com.spire.pdf.packages;

import com.spire.pdf.interfacess.IPdfWrapper;

/**
 * An indirect reference to a PDF object (ISO 32000-1, 7.3.10): either holds the object itself, to be
 * written as "number generation R" once the cross-reference table gives it a number, or holds the
 * number and generation read from a file, resolved through the cross-reference table when first asked for.
 */
public class PdfReference2 implements PdfObject2 {
    private PdfObject2 object;
    private XrefEntry2 reference;
    private PdfObjectUtil crossTable;
    private boolean visible;
    private int level;
    private DocumentState owner = DocumentState.UNSET;
    /** The object number read from the file; -1 for a reference made from an object. */
    public final long objectNumber;

    public PdfReference2(PdfObject2 obj) {
        if (obj == null) {
            throw new NullPointerException("obj");
        }
        this.object = obj;
        this.objectNumber = -1;
    }

    public PdfReference2(IPdfWrapper wrapper) {
        // A null wrapper, or one whose getElement gives null, throws NullPointerException "obj".
        this(wrapper == null ? null : wrapper.getElement());
    }

    public PdfReference2(XrefEntry2 reference, PdfObjectUtil crossTable) {
        if (reference == null) {
            throw new NullPointerException("reference");
        }
        if (crossTable == null) {
            throw new NullPointerException("crossTable");
        }
        this.reference = reference;
        this.crossTable = crossTable;
        // The number is copied from the entry, so objectNumber can stay final.
        this.objectNumber = reference.objectNumber;
    }

    /** The referenced object, resolved through the cross-reference table the first time. */
    public PdfObject2 getTarget() {
        // The result is cached, so later calls and getCachedObject see it. While resolveObject
        // gives null, each call tries again.
        if (object == null && crossTable != null) {
            object = crossTable.resolveObject(reference);
        }
        return object;
    }

    public PdfObject2 getObject() {
        return getTarget();
    }

    public PdfObject2 resolve() {
        return getTarget();
    }

    public PdfObject2 dereference() {
        return getTarget();
    }

    public PdfObject2 getValue() {
        return getTarget();
    }

    public PdfObject2 getReferent() {
        return getTarget();
    }

    public PdfObject2 getReferenced() {
        return getTarget();
    }

    public PdfObject2 getReferencedObject() {
        return getTarget();
    }

    public PdfObject2 getReferencedDictionary() {
        return getTarget();
    }

    public PdfObject2 getDictionary() {
        return getTarget();
    }

    /** The object if it is already at hand, without resolving it. */
    public PdfObject2 getCachedObject() {
        return object;
    }

    /** The number and generation read from the file; null for a reference made from an object. */
    public XrefEntry2 getXrefEntry() {
        return reference;
    }

    public XrefEntry2 getReference() {
        return reference;
    }

    public XrefEntry2 getEntry() {
        return reference;
    }

    public XrefEntry2 getObjectId() {
        return reference;
    }

    public long getObjectNumber() {
        return objectNumber;
    }

    public PdfObjectUtil getCrossTable() {
        return crossTable;
    }

    /** Writes "number generation R", taking the number from the document's cross-reference table. */
    public void writeTo(PdfWriter writer) {
        if (writer == null) {
            throw new NullPointerException("writer");
        }
        XrefEntry2 entry = reference;
        // Once a read reference has been resolved, object is set. Its number then also comes from
        // the writer's table, not from its own entry.
        if (object != null || entry == null) {
            entry = writer.getDocument().getCrossTable().getReference(getTarget());
        }
        writer.setTitle(entry.toString());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PdfReference2)) {
            return false;
        }
        PdfReference2 other = (PdfReference2) obj;
        // Two references match when they hold the same object instance, or when both carry equal
        // entries.
        if (object != null && object == other.object) {
            return true;
        }
        return reference != null && reference.equals(other.reference);
    }

    @Override
    public int hashCode() {
        // Read references hash by their entry, references made from an object by the object's
        // identity.
        return reference != null ? reference.hashCode() : System.identityHashCode(object);
    }

    @Override
    public String toString() {
        // A read reference prints its entry; one made from an object prints the object.
        return reference != null ? reference.toString() : String.valueOf(object);
    }

    @Override
    public void setVisible(boolean value) {
        this.visible = value;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public void setLevel(int value) {
        this.level = value;
    }

    @Override
    public void setOwner(DocumentState value) {
        this.owner = value;
    }

    @Override
    public DocumentState getOwner() {
        return owner;
    }
}
