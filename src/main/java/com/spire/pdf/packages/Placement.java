package com.spire.pdf.packages;

/**
 * Where an annotation (such as ruby text) is placed against the text it belongs to: before or after it,
 * between its characters, inline, or on one side of it.
 */
public enum Placement {
    /**
     * The codes are explicit, so reordering the constants leaves the code mapping unchanged.
     */
    BEFORE(0),
    AFTER(1),
    INTER_CHARACTER(2),
    INLINE(3),
    ABOVE(4),
    BELOW(5),
    LEFT(6),
    RIGHT(7);

    private final int code;

    Placement(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Looks up by code, not ordinal. Any code outside 0 to 7 throws IllegalArgumentException.
     */
    public static Placement fromValue(int code) {
        for (Placement placement : values()) {
            if (placement.code == code) {
                return placement;
            }
        }
        throw new IllegalArgumentException("No placement for code " + code);
    }
}
