/*
 * Registers three constants, 1 to 3, with EnumBase under Integer, mapping each value from a name
 * string produced by an unscramble call.
 */
package com.spire.pdf.packages;

public final class IntegerCodes2 extends EnumBase {
    public static final int VALUE_ONE = 1;
    public static final int VALUE_TWO = 2;
    public static final int VALUE_THREE = 3;

    private IntegerCodes2() {
    }

    static {
        EnumBase.register(new EnumRegistration(IntegerCodes2.class, Integer.class) {
            {
                put(EncodedBlock.unscramble(""), 1L);
                put(ColorValueDecoder.unscramble(""), 2L);
                put(EncodedBlock.unscramble(""), 3L);
            }
        });
    }
}
