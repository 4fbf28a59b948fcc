/*
 * Defines the integer modes 0, 1 and 2 and, during class initialization, registers each with a
 * label as an Integer value; the private constructor prevents instances.
 */
package com.spire.pdf.packages;

@ModeSet
public final class ModeFlags extends EnumBase
{
    public static final int MODE_TWO = 2;
    public static final int MODE_ONE = 1;
    public static final int MODE_NONE = 0;

    static {
        register(new EnumRegistration(ModeFlags.class, Integer.class) {
            {
                addEntry(LabelText.label(""), ModeFlags.MODE_NONE);
                addEntry(ResourceStrings.decode(""), ModeFlags.MODE_ONE);
                addEntry(LabelText.label(""), ModeFlags.MODE_TWO);
            }
        });
    }
    private ModeFlags()
    {
    }
}
