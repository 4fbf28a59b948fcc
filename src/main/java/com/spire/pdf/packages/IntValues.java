/*
 * Integer constants 0 through 4, with names for the values 0 through 4 registered with EnumBase
 * under the Integer type when the class loads.
 */
package com.spire.pdf.packages;

/**
 * Integer enumeration constants.
 */
public final class IntValues extends EnumBase {
    public static final int VALUE_3 = 3;
    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_4 = 4;

    private IntValues() {
    }

    static {
        // The names alternate between two decoders, one per value in ascending order.
        EnumBase.register(new EnumRegistration(IntValues.class,
                Integer.class) {
            {
                put(StyleDefaults.xorDecode(""), 0L);
                put(MessageDecoder.decode(""), 1L);
                put(StyleDefaults.xorDecode(""), 2L);
                put(MessageDecoder.decode(""), 3L);
                put(StyleDefaults.xorDecode(""), 4L);
            }
        });
    }
}
