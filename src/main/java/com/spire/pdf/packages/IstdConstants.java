package com.spire.pdf.packages;

/**
 * Style identifiers (sti, MS-DOC 2.9.260) that style readers tell apart: the Normal style, and the
 * two that mark a style as user-defined (its name is stored with it) rather than built in.
 */
public enum IstdConstants {
    /** Any built-in style other than Normal; its name comes from the built-in table. */
    BUILT_IN(-1),
    /** stiNormal. */
    NORMAL(0x0000),
    /** stiUser: a user-defined style. */
    SPECIAL_A(0x0FFE),
    /** stiNil: a style with no built-in identity. */
    SPECIAL_B(0x0FFF);

    private final int value;

    IstdConstants(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The identifier of the given sti value; {@link #BUILT_IN} for the other built-in ones. */
    public static IstdConstants ofCode(int code) {
        // Any code not listed, negative ones included, gives BUILT_IN. A code of -1 gives BUILT_IN
        // through its own value.
        for (IstdConstants constant : values()) {
            if (constant.value == code) {
                return constant;
            }
        }
        return BUILT_IN;
    }
}
