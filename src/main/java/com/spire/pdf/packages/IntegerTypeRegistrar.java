/*
 * Declares fourteen integer constants 0 to 13 and, in a static block, registers the class with
 * EnumBase so each value is paired with a name, letting the constants act as an enumeration over
 * Integer values.
 */
package com.spire.pdf.packages;

public final class IntegerTypeRegistrar extends EnumBase {
    public static final int TYPE_ID_1 = 1;
    public static final int TYPE_ID_2 = 2;
    public static final int TYPE_ID_0 = 0;
    public static final int TYPE_ID_4 = 4;
    public static final int TYPE_ID_12 = 12;
    public static final int TYPE_ID_5 = 5;
    public static final int TYPE_ID_3 = 3;
    public static final int TYPE_ID_13 = 13;
    public static final int TYPE_ID_11 = 11;
    public static final int TYPE_ID_10 = 10;
    public static final int TYPE_ID_6 = 6;
    public static final int TYPE_ID_7 = 7;
    public static final int TYPE_ID_9 = 9;
    public static final int TYPE_ID_8 = 8;

    /**
     * The private constructor prevents instances; only the static constants and the registration
     * are used.
     */
    private IntegerTypeRegistrar() {
    }

    static {
        // Runs once at class load; names for even values come from Labels.decodeString and for odd
        // values from KeyLabels.getKeyName, each paired with the long equal to the TYPE_ID
        // constant of the same number.
        EnumBase.register(new EnumRegistration(IntegerTypeRegistrar.class, Integer.class) {
            {
                addValue(Labels.decodeString(""), 0L);
                addValue(KeyLabels.getKeyName(""), 1L);
                addValue(Labels.decodeString(""), 2L);
                addValue(KeyLabels.getKeyName(""), 3L);
                addValue(Labels.decodeString(""), 4L);
                addValue(KeyLabels.getKeyName(""), 5L);
                addValue(Labels.decodeString(""), 6L);
                addValue(KeyLabels.getKeyName(""), 7L);
                addValue(Labels.decodeString(""), 8L);
                addValue(KeyLabels.getKeyName(""), 9L);
                addValue(Labels.decodeString(""), 10L);
                addValue(KeyLabels.getKeyName(""), 11L);
                addValue(Labels.decodeString(""), 12L);
                addValue(KeyLabels.getKeyName(""), 13L);
            }
        });
    }
}
