/*
 * Registers the constants 0, 1, 2 and -1 with EnumBase under Integer, each paired with a label
 * object; the private constructor blocks instantiation, so only the static members are used.
 */
package com.spire.pdf.packages;

public final class IntegerTypes extends EnumBase {
    public static final int ZERO = 0;
    public static final int MINUS_ONE = -1;
    public static final int TWO = 2;
    public static final int ONE = 1;

    static {
        register(new EnumRegistration(IntegerTypes.class, Integer.class) {
            {
                addEntry(FlagValue.of(""), 0L);
                addEntry(PdfValue4.unscramble(""), 1L);
                addEntry(FlagValue.of(""), 2L);
                addEntry(PdfValue4.unscramble(""), -1L);
            }
        });
    }

    private IntegerTypes() {
    }
}
