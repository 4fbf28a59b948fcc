/*
 * Registers names for the integer codes 1 to 5 with EnumBase when the class loads, widening each
 * code to long for addMapping. The names come alternately from ResourceStrings and MessageDecoder.
 */
package com.spire.pdf.packages;

@ModeSet
public final class ObjectTypeMapping extends EnumBase {
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;

    // Registers the name of each code
    static {
        // The double-brace form builds an anonymous EnumRegistration whose instance initializer
        // makes all five addMapping calls before register receives it.
        EnumBase.register(new EnumRegistration(ObjectTypeMapping.class, Integer.class) {
            {
                addMapping(ResourceStrings.decode(""), (long)CODE_1);
                addMapping(MessageDecoder.decode(""), (long)CODE_2);
                addMapping(ResourceStrings.decode(""), (long)CODE_3);
                addMapping(MessageDecoder.decode(""), (long)CODE_4);
                addMapping(ResourceStrings.decode(""), (long)CODE_5);
            }
        });    
    }
}
