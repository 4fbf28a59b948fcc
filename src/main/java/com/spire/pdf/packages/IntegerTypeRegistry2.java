/*
 * Declares three int constants 0, 1 and 2, and on class load registers this class with EnumBase,
 * paired with Integer, adding entries whose long values 0, 1 and 2 match those constants.
 */
package com.spire.pdf.packages;

public final class IntegerTypeRegistry2 extends EnumBase {
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_ALT = 1;
    public static final int MODE_EXTRA = 2;

    private IntegerTypeRegistry2() {
    }

    static {
        EnumBase.register(new EnumRegistration(IntegerTypeRegistry2.class, Integer.class) {
            {
                addEntry(XorScrambler.xorScramble(""), 0L);
                addEntry(StringFactory.create(""), 1L);
                addEntry(XorScrambler.xorScramble(""), 2L);
            }
        });
    }
}
