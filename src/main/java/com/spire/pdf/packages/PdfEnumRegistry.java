/*
 * Defines eighteen integer constants that cover 0 through 17 once each, declared out of numeric
 * order. A name for every one of them is registered with EnumBase when the class is initialised.
 * The private constructor allows no instances, so the class only holds constants.
 */
package com.spire.pdf.packages;

public final class PdfEnumRegistry extends EnumBase {

    public static final int VALUE_7 = 7;

    public static final int VALUE_12 = 12;

    public static final int VALUE_1 = 1;

    public static final int VALUE_2 = 2;

    public static final int VALUE_11 = 11;

    public static final int VALUE_0 = 0;

    public static final int VALUE_9 = 9;

    public static final int VALUE_17 = 17;

    public static final int VALUE_10 = 10;

    public static final int VALUE_3 = 3;

    public static final int VALUE_8 = 8;

    public static final int VALUE_6 = 6;

    public static final int VALUE_16 = 16;

    public static final int VALUE_15 = 15;

    public static final int VALUE_4 = 4;

    public static final int VALUE_14 = 14;

    public static final int VALUE_13 = 13;

    public static final int VALUE_5 = 5;

    private PdfEnumRegistry() {
    }

    static {
        // The anonymous EnumRegistration subclass adds its values in an instance initializer, so
        // all eighteen name and value pairs are in place before register receives it. Values are
        // passed as long although the registration names Integer.
        register(new EnumRegistration(PdfEnumRegistry.class, Integer.class) {
            {
                addValue(TextDecoder.decodeString(""), 0L);
                addValue(StringDecoder.decodeString(""), 1L);
                addValue(TextDecoder.decodeString(""), 2L);
                addValue("", 3L);
                addValue(StringDecoder.decodeString(""), 4L);
                addValue(TextDecoder.decodeString(""), 5L);
                addValue(StringDecoder.decodeString(""), 6L);
                addValue(TextDecoder.decodeString(""), 7L);
                addValue("", 8L);
                addValue(StringDecoder.decodeString(""), 9L);
                addValue(TextDecoder.decodeString(""), 10L);
                addValue(StringDecoder.decodeString(""), 11L);
                addValue(TextDecoder.decodeString(""), 12L);
                addValue(StringDecoder.decodeString(""), 13L);
                addValue(TextDecoder.decodeString(""), 14L);
                addValue(StringDecoder.decodeString(""), 15L);
                addValue(TextDecoder.decodeString(""), 16L);
                addValue(StringDecoder.decodeString(""), 17L);
            }
        });
    }
}
