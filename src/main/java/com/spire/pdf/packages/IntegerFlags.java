/*
 * Declares four single-bit integer flag constants plus a zero value, and registers them with
 * EnumBase in a static block. The registration runs once, when the class is first initialized.
 */
package com.spire.pdf.packages;

public final class IntegerFlags extends EnumBase {

    public static final int NONE = 0;
    public static final int BIT_0 = 1;
    public static final int BIT_1 = 1 << 1;
    public static final int BIT_2 = 1 << 2;
    public static final int BIT_3 = 1 << 3;

    private IntegerFlags() {
    }

    static {
        // The registered values match the constants above, for example BIT_3 = 1 << 3 = 8.
        EnumBase.register(
                new EnumRegistration(IntegerFlags.class, Integer.class) {
                    {
                        addConstant(FlagNames.decode(""), 0L);
                        addConstant(EotToTtfConverter.decode(""), 1L);
                        addConstant(FlagNames.decode(""), 2L);
                        addConstant(EotToTtfConverter.decode(""), 4L);
                        addConstant(FlagNames.decode(""), 8L);
                    }
                });
    }
}
