package com.spire.pdf.packages;

/**
 * Name IDs of the records of a TrueType/OpenType 'name' table (OpenType spec, "Name IDs").
 */
public enum NameIdKind {
    FAMILY_NAME(1),
    FULL_NAME(4);

    private final int id;

    NameIdKind(int id) {
        // The number stored in a name record's nameID field.
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
