package com.spire.pdf.packages;

/**
 * The pitch a Word font record asks for, the two low bits (prq) of its FFID byte ([MS-DOC] 2.9.91
 * FFID): the default pitch, fixed or variable.
 */
public enum BoxMode {
    DEFAULT(0),
    FIXED(1),
    VARIABLE(2);

    private final int code;

    BoxMode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** The pitch of a prq value; the reserved value 3 is read as the default. */
    public static BoxMode fromCode(int code) {
        for (BoxMode mode : values()) {
            if (mode.code == code) {
                return mode;
            }
        }
        // Any code other than 0, 1 or 2 falls back to DEFAULT rather than throwing. This includes
        // the reserved 3 and out-of-range values.
        return DEFAULT;
    }
}
