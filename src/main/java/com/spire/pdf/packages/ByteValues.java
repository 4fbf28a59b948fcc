/*
 * Byte constants 0 through 12, with names for them registered with EnumBase under the Byte type
 * when the class loads.
 */
package com.spire.pdf.packages;

/**
 * Byte enumeration constants.
 */
public final class ByteValues extends EnumBase {
    public static final byte VALUE_11 = 11;
    public static final byte VALUE_8 = 8;
    public static final byte VALUE_10 = 10;
    public static final byte VALUE_5 = 5;
    public static final byte VALUE_1 = 1;
    public static final byte VALUE_9 = 9;
    public static final byte VALUE_12 = 12;
    public static final byte VALUE_3 = 3;
    public static final byte VALUE_2 = 2;
    public static final byte VALUE_6 = 6;
    public static final byte VALUE_7 = 7;
    public static final byte VALUE_4 = 4;
    public static final byte VALUE_0 = 0;

    /**
     * Private, so the class cannot be instantiated from outside; it only carries constants.
     */
    private ByteValues() {
    }

    static {
        // Registers one name for each value from 0 through 12. The names come from two decoders in
        // turn, and the last one is a literal.
        EnumBase.register(new EnumRegistration(ByteValues.class,
                Byte.class) {
            {
                put(NameDecoder.decode(""), 0L);
                put(EncodedStrings.decode(""), 1L);
                put(NameDecoder.decode(""), 2L);
                put(EncodedStrings.decode(""), 3L);
                put(NameDecoder.decode(""), 4L);
                put(EncodedStrings.decode(""), 5L);
                put(NameDecoder.decode(""), 6L);
                put(EncodedStrings.decode(""), 7L);
                put(NameDecoder.decode(""), 8L);
                put(EncodedStrings.decode(""), 9L);
                put(NameDecoder.decode(""), 10L);
                put(EncodedStrings.decode(""), 11L);
                put("", 12L);
            }
        });
    }
}
