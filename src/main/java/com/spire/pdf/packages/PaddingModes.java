/*
 * Defines the integer modes 0, 1 and 2 and registers a name for each one with EnumBase in a static
 * block.
 */
package com.spire.pdf.packages;

/**
 * Integer enumeration with three named modes.
 */
public final class PaddingModes extends EnumBase
{
    public static final int MODE_ALTERNATE = 1;

    public static final int MODE_EXTENDED = 2;

    public static final int MODE_NONE = 0;
    
    private PaddingModes()
    {
    }

    static
    {
        // The values are stored as long even though the registration is declared with Integer.
        register(new EnumRegistration(PaddingModes.class, Integer.class)
        {{
                super.put(ResourceStrings.decode(""), (long)MODE_NONE);
                super.put(ElementList.xorDecodeB(""), (long)MODE_ALTERNATE);
                super.put(ResourceStrings.decode(""), (long)MODE_EXTENDED);
        }});
    }
}
