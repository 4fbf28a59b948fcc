package com.spire.pdf.packages;

/**
 * An animation's fill mode: whether its values apply before it starts (BACKWARDS), after it ends
 * (FORWARDS), both, or neither.
 */
public enum FillMode {
    NONE,
    FORWARDS,
    BACKWARDS,
    BOTH;

    /** The fill mode with the given name, ignoring case; NONE for a name that is none of them. */
    public static FillMode fromName(String name) {
        // A null name matches no constant, because equalsIgnoreCase returns false, so it gives
        // NONE.
        for (FillMode mode : values()) {
            if (mode.name().equalsIgnoreCase(name)) {
                return mode;
            }
        }
        return NONE;
    }
}
