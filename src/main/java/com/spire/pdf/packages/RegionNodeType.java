package com.spire.pdf.packages;

/**
 * The kind of a node of an EMF+ region (MS-EMFPLUS 2.1.1.27, RegionNodeDataType): a node that
 * combines its two child nodes, or a leaf holding a rectangle, a path, or the empty or infinite
 * region. The values are those of {@link EmfPlusRegionTypes}.
 */
public enum RegionNodeType {
    AND(EmfPlusRegionTypes.TYPE_ONE),
    OR(EmfPlusRegionTypes.TYPE_TWO),
    XOR(EmfPlusRegionTypes.TYPE_THREE),
    EXCLUDE(EmfPlusRegionTypes.TYPE_FOUR),
    COMPLEMENT(EmfPlusRegionTypes.TYPE_FIVE),
    RECT(EmfPlusRegionTypes.TYPE_BASE),
    PATH(EmfPlusRegionTypes.TYPE_BASE_PLUS_ONE),
    EMPTY(EmfPlusRegionTypes.TYPE_BASE_PLUS_TWO),
    INFINITE(EmfPlusRegionTypes.TYPE_BASE_PLUS_THREE),
    /** A value the specification does not name. */
    UNKNOWN(-1);

    private final int value;

    RegionNodeType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The node type with the given value as read from the region data; UNKNOWN for any other. */
    public static RegionNodeType fromValue(int value) {
        // Search in declaration order; the first match wins, and a value no constant carries gives
        // UNKNOWN.
        for (RegionNodeType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
