/*
 * Exposes the days of the week as int constants, from Sunday at 0 to Saturday at 6, and registers
 * them with the Enum registry when the class loads.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 // Summary:
 // Indicates the day of the week.
 */
public final class DayOfWeek extends Enum {
    /**
     // Summary:
     // Indicates Sunday.
     */
    public static final int Sunday = 0;
    /**
     // Summary:
     // Indicates Monday.
     */
    public static final int Monday = 1;
    /**
     // Summary:
     // Indicates Tuesday.
     */
    public static final int Tuesday = 2;
    /**
     // Summary:
     // Indicates Wednesday.
     */
    public static final int Wednesday = 3;
    /**
     // Summary:
     // Indicates Thursday.
     */
    public static final int Thursday = 4;
    /**
     // Summary:
     // Indicates Friday.
     */
    public static final int Friday = 5;
    /**
     // Summary:
     // Indicates Saturday.
     */
    public static final int Saturday = 6;

    static {
        // Registration runs once, in the static initializer, and pairs each value with a name
        // decoded at load time, in the same Sunday-to-Saturday order as the constants.
        Enum.register(new SimpleEnum(DayOfWeek.class, Integer.class) {
            {
                addConstant(StringDecoder.decode(new byte[]{}), Sunday);
                addConstant(StringDecoder.decode(new byte[]{}), Monday);
                addConstant(StringDecoder.decode(new byte[]{}), Tuesday);
                addConstant(StringDecoder.decode(new byte[]{}), Wednesday);
                addConstant(StringDecoder.decode(new byte[]{}), Thursday);
                addConstant(StringDecoder.decode(new byte[]{}), Friday);
                addConstant(StringDecoder.decode(new byte[]{}), Saturday);
            }
        });
    }

    /**
     * The private constructor keeps the class from being instantiated; callers use the int
     * constants directly.
     */
    private DayOfWeek() {
    }
}
