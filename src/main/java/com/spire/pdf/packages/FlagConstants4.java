/*
 * Defines three bit flags (1, 2 and 4) and registers a name for each with EnumBase when the class
 * loads, so a name can be mapped to its value.
 */
package com.spire.pdf.packages;

@ModeSet
public final class FlagConstants4
{
    public final static int
    FLAG_ONE = 1;

    public final static int
    FLAG_TWO = 2;

    public final static int
    FLAG_FOUR = 4;

    static
    {
        EnumBase.register(new EnumRegistration(FlagConstants4.class, Integer.class)
        {
            {
                put(StringPool.lookup(""), (long)FLAG_TWO);
                put(ImageUtils2.decodeText(""), (long)FLAG_FOUR);
                put(StringPool.lookup(""), (long)FLAG_ONE);
            }
        });
    }
}
