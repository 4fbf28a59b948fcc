/*
 * Declares nine int constants with the values 0 through 8 and, once at class load, registers the
 * class with EnumBase as an Integer-backed enumeration whose name table maps one entry to each of
 * those nine values.
 */
package com.spire.pdf.packages;

public final class AlgorithmRegistry extends EnumBase
{
    public static final int KEY_8 = 8;
    public static final int KEY_6 = 6;
    public static final int KEY_2 = 2;
    public static final int KEY_7 = 7;
    public static final int KEY_5 = 5;
    public static final int KEY_1 = 1;
    public static final int KEY_3 = 3;
    public static final int KEY_0 = 0;
    public static final int KEY_4 = 4;
    /**
     * Private so the class serves only as a holder of constants and cannot be instantiated from
     * outside.
     */
    private AlgorithmRegistry()
    {
    }
    
    static
    {
        EnumBase.register(new EnumRegistration(AlgorithmRegistry.class, Integer.class)
        {
            
            {
                
                put(StringFactory.create(""), 0L);
                put(ResourceStrings.decode(""), 1L);
                put(StringFactory.create(""), 2L);
                put(ResourceStrings.decode(""), 3L);
                put(StringFactory.create(""), 4L);
                put(ResourceStrings.decode(""), 5L);
                put(StringFactory.create(""), 6L);
                put(ResourceStrings.decode(""), 7L);
                put(StringFactory.create(""), 8L);
            }
        });
    }
    
}
