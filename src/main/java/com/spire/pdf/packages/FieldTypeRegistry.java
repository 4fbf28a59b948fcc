/*
 * Defines eight integer codes from 1 to 8 and registers a name for each one with the enum base at
 * class load.
 */
package com.spire.pdf.packages;

public final class FieldTypeRegistry extends EnumBase {
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_FIVE = 5;
    public static final int TYPE_SIX = 6;
    public static final int TYPE_SEVEN = 7;
    public static final int TYPE_EIGHT = 8;

    private FieldTypeRegistry() {
    }

    /**
     * Enumeration Registration block
     */
    static {
        // Each put pairs a name with the same number as its TYPE_ constant, so adding a type means
        // adding both the constant and a put with the matching value. The names come alternately
        // from two decode helpers.
        register(new EnumRegistration(FieldTypeRegistry.class, Integer.class) {
            {
                put(StringPool.decodeName(""), 1L);
                put(StreamWriter4.decodeName(""), 2L);
                put(StringPool.decodeName(""), 3L);
                put(StreamWriter4.decodeName(""), 4L);
                put(StringPool.decodeName(""), 5L);
                put(StreamWriter4.decodeName(""), 6L);
                put(StringPool.decodeName(""), 7L);
                put(StreamWriter4.decodeName(""), 8L);
            }
        });
    }
}
