/*
 * Registers names for the two int constants with EnumBase at class initialization; the numbers 1
 * and 2 given to add mirror INT_ONE and INT_TWO.
 */
package com.spire.pdf.packages;

/**
 * Registers the names of the integer type constants.
 */
public final class IntegerTypeRegistry extends EnumBase
{
    public static final int INT_ONE = 1;
    public static final int INT_TWO = 2;



    static
    {
        EnumBase.register(new EnumRegistration(IntegerTypeRegistry.class, Integer.class)
        {
            {
                add(IntegerRegistryNames.decode(""), 1L);
                add(StyleFactory.unscramble(""), 2L);
            }
        });
    }


    /**
     * The private constructor keeps the class from being instantiated.
     */
    private IntegerTypeRegistry()
    {
    }
}
