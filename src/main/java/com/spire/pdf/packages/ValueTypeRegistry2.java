/*
 * Non-instantiable holder of mode constants 0 to 3. Its static initializer registers one named
 * entry per value with EnumBase, keyed by this class.
 */
package com.spire.pdf.packages;

public final class ValueTypeRegistry2 extends EnumBase {
    public static final int MODE_ZERO = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;

    static {
        EnumBase.register(new EnumRegistration(ValueTypeRegistry2.class, Integer.class) {
            {
                addEntry(ErrorMessages2.decode(""), 0L);
                addEntry(ArgumentMessages3.decode(""), 1L);
                addEntry(ErrorMessages2.decode(""), 2L);
                addEntry(ArgumentMessages3.decode(""), 3L);
            }
        });
    }

    private ValueTypeRegistry2() {
    }
}
