/*
 * Holds integer constants and cannot be instantiated; its static block registers seven named
 * values, 0 through 6, with EnumBase, using Integer as the value type.
 */
package com.spire.pdf.packages;

public final class IntegerTagRegistry extends EnumBase
{

    private IntegerTagRegistry()
    {
    }

    public static final int TAG_0 = 0;
    public static final int TAG_1 = 1;
    public static final int TAG_2 = 2;
    public static final int TAG_3 = 3;
    public static final int TAG_4 = 4;
    public static final int TAG_5 = 5;
    public static final int TAG_6 = 6;
    public static final int TAG_7 = 7;
    public static final int TAG_8 = 8;
    
    static 
    {
        // Runs once at class initialization. The anonymous registration adds its entries in its
        // own instance initializer, so all of them are present before register receives it.
        EnumBase.register(new EnumRegistration(IntegerTagRegistry.class, java.lang.Integer.class) {
            {
                add(TagStringDecoder.decode(""), 0L);
                add(TagLabelDecoder.decode(""), 1L);
                add(TagStringDecoder.decode(""), 2L);
                add(TagLabelDecoder.decode(""), 3L);
                add(TagStringDecoder.decode(""), 4L);
                add(TagLabelDecoder.decode(""), 5L);
                add(TagStringDecoder.decode(""), 6L);
            }
        });
    }
}
