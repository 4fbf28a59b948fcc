/*
 * Non-instantiable holder of five int constants, 0 to 4. Its static initializer registers a name
 * for each of those values with EnumBase under IntegerEnumRegistry2 and Integer. The names are
 * produced at class load by LayoutContext.xorString and MessageStrings.decode.
 */
package com.spire.pdf.packages;

public final class IntegerEnumRegistry2 extends EnumBase {
    public static final int VALUE_TWO = 2;
    public static final int VALUE_ONE = 1;
    public static final int VALUE_FOUR = 4;
    public static final int VALUE_THREE = 3;
    public static final int VALUE_ZERO = 0;

    private IntegerEnumRegistry2() {
    }

    static
    {
        // Each addEntry pairs a name with a long value. The five values 0 to 4 appear once each,
        // matching the constants above though not in the same order.
        register(new EnumRegistration(IntegerEnumRegistry2.class, Integer.class) {
            {
                addEntry(LayoutContext.xorString(""), 1L);
                addEntry(MessageStrings.decode(""), 4L);
                addEntry(LayoutContext.xorString(""), 2L);
                addEntry(MessageStrings.decode(""), 3L);
                addEntry(LayoutContext.xorString(""), 0L);
            }
        });
    }
}
