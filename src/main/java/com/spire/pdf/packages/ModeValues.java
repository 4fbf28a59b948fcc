/*
 * Registers five named integer codes, 0 and -1 through -4, with the EnumBase registry and repeats
 * them as constants. The class carries the ModeSet annotation and cannot be instantiated.
 */
package com.spire.pdf.packages;

@ModeSet
public final class ModeValues extends EnumBase {
    static {
        register(new EnumRegistration(ModeValues.class, Integer.class) {{
            put(BaseHeader.unscramble(""), 0L);
            put(ContentLayout.decodeString(""), -1L);
            put(BaseHeader.unscramble(""), -4L);
            put(ContentLayout.decodeString(""), -2L);
            put(BaseHeader.unscramble(""), -3L);
        }});
    }

    public static final int VALUE_0 = 0;
    public static final int VALUE_MINUS_2 = -2;
    public static final int VALUE_MINUS_3 = -3;
    public static final int VALUE_MINUS_4 = -4;
    public static final int VALUE_MINUS_1 = -1;

    private ModeValues() {
    }
}
