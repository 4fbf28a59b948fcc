/*
 * Defines the integer kinds 0, 1 and 2, registers each with a name in EnumBase when the class
 * loads, and cannot be instantiated.
 */
package com.spire.pdf.packages;

public final class KindMap extends EnumBase {
    public static final int KIND_TWO = 2;
    public static final int KIND_ZERO = 0;
    public static final int KIND_ONE = 1;

    private KindMap() {
    }

    static {
        EnumBase.register(new EnumRegistration(KindMap.class, java.lang.Integer.class) {
            {
                addEntry(CipherFactor3.unscramble(""), 0L);
                addEntry(ResourceStrings.decode(""), 1L);
                addEntry(CipherFactor3.unscramble(""), 2L);
            }
        });
    }
}
