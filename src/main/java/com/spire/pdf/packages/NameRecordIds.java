package com.spire.pdf.packages;

/**
 * The name IDs of a TrueType/OpenType name table that fonts are looked up by.
 */
public enum NameRecordIds {
    FAMILY_NAME_ID(1),
    FULL_NAME_ID(4),
    POSTSCRIPT_NAME_ID(6);

    private final int id;

    NameRecordIds(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * The name ID of the given number.
     *
     * @throws IllegalArgumentException for a name ID that is not looked up
     */
    public static NameRecordIds nameIdFor(int id) {
        // Linear search over the three kept IDs: 4 gives FULL_NAME_ID, while 2 throws.
        for (NameRecordIds value : values()) {
            if (value.id == id) {
                return value;
            }
        }
        throw new IllegalArgumentException("Name ID " + id + " is not kept.");
    }
}
