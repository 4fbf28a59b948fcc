package com.spire.pdf.packages;

/**
 * One entry of a cross-reference section (ISO 32000-1, 7.5.4 and 7.5.8): a free object, an object
 * in use at a byte offset with a generation number, or an object compressed in an object stream
 * (the stream's object number and the object's index in it).
 */
public class ObjectSlot {
    public static final int FREE = 0;
    public static final int IN_USE = 1;
    public static final int COMPRESSED = 2;

    public final int kind;
    /** The byte offset of an object in use, or the object number of the object stream. */
    public final long offset;
    /** The generation of an object in use, or the index in the object stream. */
    public final int generation;

    /**
     * The kind is not checked: any value besides IN_USE and COMPRESSED makes both checks false, as
     * FREE does.
     */
    public ObjectSlot(int kind, long offset, int generation) {
        this.kind = kind;
        this.offset = offset;
        this.generation = generation;
    }

    public boolean isInUse() {
        return kind == IN_USE;
    }

    public boolean isCompressed() {
        return kind == COMPRESSED;
    }
}
