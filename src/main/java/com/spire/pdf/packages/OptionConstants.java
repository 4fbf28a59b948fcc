/*
 * Defines three integer options (0, 1 and 2) and registers a name for each with EnumBase when the
 * class loads.
 */
package com.spire.pdf.packages;

public final class OptionConstants extends EnumBase
{
    public static final int
    OPTION_ZERO = 0;

    public static final int
    OPTION_ONE = 1;

    public static final int
    OPTION_TWO = 2;

    static
    {
        EnumBase.register(new EnumRegistration(OptionConstants.class, Integer.class)
        {
            {
                put(TextFormatter.get(""), (long)OPTION_ZERO);
                put(Messages6.text(""), (long)OPTION_ONE);
                put(TextFormatter.get(""), (long)OPTION_TWO);
            }
        });
    }

    /**
     * The private constructor keeps the class from being instantiated, so the constants are used
     * only statically.
     */
    private OptionConstants()
    {
    }
}
