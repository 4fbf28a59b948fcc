/*
 * Registers two integer tags with EnumBase so that their names map to the values 1 and 2.
 */
package com.spire.pdf.packages;

public final class TypeTagRegistry extends EnumBase
{
    
    public static final int FIRST_TAG = 1;

    public static final int SECOND_TAG = 2;

    private TypeTagRegistry()
    {
    }

    /**
     * Runs once when the class loads; the anonymous subclass fills the mapping in its instance
     * initializer.
     */
    static
    {
        register(new EnumRegistration(TypeTagRegistry.class, Integer.class)
        {
            {
                put(ResourceStrings.decode(""), 1L);
                put(AbstractTextCodec.reverseXorString(""), 2L);
            }
        });
    }
}
