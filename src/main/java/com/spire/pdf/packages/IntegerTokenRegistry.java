/*
 * Defines the integer codes 1 through 8. When the class is initialized, it registers itself with
 * EnumBase as an Integer-backed enumeration whose eight named entries carry those values.
 */
package com.spire.pdf.packages;

public final class IntegerTokenRegistry
{
    public static final int CODE_FIVE = 5;
    public static final int CODE_SIX = 6;
    public static final int CODE_ONE = 1;
    public static final int CODE_SEVEN = 7;
    public static final int CODE_EIGHT = 8;
    public static final int CODE_TWO = 2;
    public static final int CODE_THREE = 3;
    public static final int CODE_FOUR = 4;

    static
    {
        // Entries are added in a different order from the constants, but each value from 1 to 8
        // appears exactly once.
        EnumBase.register(new EnumRegistration(IntegerTokenRegistry.class, Integer.class)
        {
            {
                addEntry(LayoutPosition.decodeString(""), 2L);
                addEntry(NameTable3.decodeString(""), 1L);
                addEntry(LayoutPosition.decodeString(""), 4L);
                addEntry(NameTable3.decodeString(""), 6L);
                addEntry(LayoutPosition.decodeString(""), 5L);
                addEntry(NameTable3.decodeString(""), 8L);
                addEntry(LayoutPosition.decodeString(""), 3L);
                addEntry(NameTable3.decodeString(""), 7L);
            }
        });
    }
}
