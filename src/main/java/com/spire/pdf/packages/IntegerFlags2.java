/*
 * Declares bit-flag constants and, in a static initializer, registers each one by name with its
 * long value through a FlagsRegistration for this class and Integer. The private constructor stops
 * instances from being made.
 */
package com.spire.pdf.packages;

@ModeSet
public final class IntegerFlags2 extends EnumBase
{

    public static final int FLAG_NONE = 0;

    public static final int FLAG_1 = 0x1;
    public static final int FLAG_2 = 0x2;
    public static final int FLAG_4 = 0x4;
    public static final int FLAG_16 = 0x10;
    public static final int FLAG_32 = 0x20;





    static {
        register(new FlagsRegistration(IntegerFlags2.class, Integer.class) {
            {
                put(FlagNames.lookup(""), (long) FLAG_NONE);
                put(TextKeys.lookup(""), (long) FLAG_1);
                put(FlagNames.lookup(""), (long) FLAG_2);
                put(TextKeys.lookup(""), (long) FLAG_4);
                put(FlagNames.lookup(""), (long) FLAG_16);
                put(TextKeys.lookup(""), (long) FLAG_32);


            }
        });
    }

    private IntegerFlags2() {
    }

}
