/*
 * Defines four integer modes, 0 to 3, and registers a name for each with EnumBase in a static
 * initializer that runs when the class loads.
 */
package com.spire.pdf.packages;

public final class ModeConstants extends EnumBase
{
    public static final int
    MODE_NONE = 0;

    public static final int
    MODE_ONE = 1;

    public static final int
    MODE_TWO = 2;

    public static final int
    MODE_THREE = 3;

    /**
     * The order of registration does not follow the numbers, because each name is paired with its
     * value explicitly.
     */
    static
    {
        EnumBase.register(new EnumRegistration(ModeConstants.class, Integer.class)
        {
            {
                put(ArgumentMessages2.get(""), (long)MODE_NONE);
                put(DefinitionHolder.decodeString(""), (long)MODE_TWO);
                put(ArgumentMessages2.get(""), (long)MODE_THREE);
                put(DefinitionHolder.decodeString(""), (long)MODE_ONE);
            }
        });
    }
}
