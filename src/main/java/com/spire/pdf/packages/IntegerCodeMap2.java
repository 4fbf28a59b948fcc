/*
 * Holds a fixed set of integer codes as public constants and, when the class loads, registers them
 * with the shared enum registry under the Integer value type.
 */
package com.spire.pdf.packages;

@ModeSet
public final class IntegerCodeMap2 extends EnumBase {
    public static final int FIRST_CODE = 1;
    public static final int SECOND_CODE = 2;
    public static final int NINTH_CODE = 9;
    public static final int TENTH_CODE = 10;
    public static final int ELEVENTH_CODE = 11;
    public static final int TWELFTH_CODE = 12;

    static {
        // Registers six values, 1, 2, 9, 10, 11 and 12, the same as the constants, pairing them in
        // turn with short and medium keys.
        EnumBase.register(
                new EnumRegistration(IntegerCodeMap2.class,
                        Integer.class) {
                    {
                        put(ShortKey.of(""), 1L);
                        put(MediumKey.of(""), 2L);
                        put(ShortKey.of(""), 9L);
                        put(MediumKey.of(""), 10L);
                        put(ShortKey.of(""), 11L);
                        put(MediumKey.of(""), 12L);
                    }
                });
    }

    /**
     * The private constructor leaves the constants and the registration as the only use of the
     * class.
     */
    private IntegerCodeMap2() {
    }
}
