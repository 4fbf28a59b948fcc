/*
 * Defines four integer kind codes, 1 to 4, and registers each with EnumBase under a name when the
 * class loads. The put calls run in a different order from the fields, but each value is
 * registered once.
 */
package com.spire.pdf.packages;

public final class ModeConstants2 {

    public static final int KIND_ONE = 1;
    public static final int KIND_TWO = 2;
    public static final int KIND_THREE = 3;
    public static final int KIND_FOUR = 4;

    static {
        EnumBase.register(new EnumRegistration(ModeConstants2.class, Integer.class) {{
            put(StringHelperA.decode(""), 1L);
            put(ResourceStrings.decode(""), 3L);
            put(StringHelperA.decode(""), 4L);
            put(ResourceStrings.decode(""), 2L);
        }});
    }
}
