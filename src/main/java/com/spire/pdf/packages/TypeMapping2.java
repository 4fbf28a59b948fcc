/*
 * Registers TypeMapping2 with EnumBase when the class loads, mapping three names to the Integer
 * codes 0, 1 and 2 used by MODE_ZERO to MODE_TWO.
 */
package com.spire.pdf.packages;

public final class TypeMapping2 extends EnumBase {
    public static final int MODE_ZERO = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;

    static {
        EnumBase.register(new EnumRegistration(TypeMapping2.class, Integer.class) {{
            put(StringFactory.create(""), 0L);
            put("", 1L);
            put(ResourceStrings.decode(""), 2L);
        }});
    }
}
