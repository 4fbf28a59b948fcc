/*
 * Declares thirty contiguous integer codes from 0 to 29 and registers one name for each with the
 * enum base when the class loads. The constants let callers use the codes directly, and the
 * registration lets the enum base map between a code and its name. Both sets must stay in step.
 */
package com.spire.pdf.packages;

@AnnotationMarker
public final class TokenTypeCodes extends EnumBase {
    /**
     * The values run from 0 with no gaps, and each CODE_n equals n.
     */
    public static final int CODE_0 = 0;
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    public static final int CODE_7 = 7;
    public static final int CODE_8 = 8;
    public static final int CODE_9 = 9;
    public static final int CODE_10 = 10;
    public static final int CODE_11 = 11;
    public static final int CODE_12 = 12;
    public static final int CODE_13 = 13;
    public static final int CODE_14 = 14;
    public static final int CODE_15 = 15;
    public static final int CODE_16 = 16;
    public static final int CODE_17 = 17;
    public static final int CODE_18 = 18;
    public static final int CODE_19 = 19;
    public static final int CODE_20 = 20;
    public static final int CODE_21 = 21;
    public static final int CODE_22 = 22;
    public static final int CODE_23 = 23;
    public static final int CODE_24 = 24;
    public static final int CODE_25 = 25;
    public static final int CODE_26 = 26;
    public static final int CODE_27 = 27;
    public static final int CODE_28 = 28;
    public static final int CODE_29 = 29;

    /**
     * Enumeration Registration block
     */
    static {
        // Names are registered as longs, in ascending code order. Even codes take their names from
        // XorStringDecoder and odd codes from XorStringDecoder2. Adding a code means adding a
        // CODE_ constant and a put with the same value; a mismatch would make the registered name
        // and the constant point at different numbers.
        register(new EnumRegistration(TokenTypeCodes.class, Integer.class) {
            {
                // The first entry registers code 0, matching CODE_0.
                put(XorStringDecoder.decodeString(""), 0L);
                put(XorStringDecoder2.decodeString(""), 1L);
                put(XorStringDecoder.decodeString(""), 2L);
                put(XorStringDecoder2.decodeString(""), 3L);
                put(XorStringDecoder.decodeString(""), 4L);
                put(XorStringDecoder2.decodeString(""), 5L);
                put(XorStringDecoder.decodeString(""), 6L);
                put(XorStringDecoder2.decodeString(""), 7L);
                put(XorStringDecoder.decodeString(""), 8L);
                put(XorStringDecoder2.decodeString(""), 9L);
                put(XorStringDecoder.decodeString(""), 10L);
                put(XorStringDecoder2.decodeString(""), 11L);
                put(XorStringDecoder.decodeString(""), 12L);
                put(XorStringDecoder2.decodeString(""), 13L);
                // The alternation continues: code 14 is even, so its name comes from
                // XorStringDecoder.
                put(XorStringDecoder.decodeString(""), 14L);
                put(XorStringDecoder2.decodeString(""), 15L);
                put(XorStringDecoder.decodeString(""), 16L);
                put(XorStringDecoder2.decodeString(""), 17L);
                put(XorStringDecoder.decodeString(""), 18L);
                put(XorStringDecoder2.decodeString(""), 19L);
                put(XorStringDecoder.decodeString(""), 20L);
                put(XorStringDecoder2.decodeString(""), 21L);
                put(XorStringDecoder.decodeString(""), 22L);
                put(XorStringDecoder2.decodeString(""), 23L);
                put(XorStringDecoder.decodeString(""), 24L);
                put(XorStringDecoder2.decodeString(""), 25L);
                put(XorStringDecoder.decodeString(""), 26L);
                put(XorStringDecoder2.decodeString(""), 27L);
                put(XorStringDecoder.decodeString(""), 28L);
                // The last entry is odd, so it uses XorStringDecoder2, and it must match CODE_29.
                put(XorStringDecoder2.decodeString(""), 29L);
            }
        });
    }
}
