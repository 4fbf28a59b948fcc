/*
 * Defines integer token-type codes as public constants. A static initializer registers each code
 * with EnumBase under a name built by XfaNames.create or TypeKeyB.create, so codes and names can
 * be mapped both ways. Each field is a compile-time constant, so the compiler inlines any read of
 * it, and that read alone does not run the registration. Registration runs only when the class
 * itself is initialized.
 */
package com.spire.pdf.packages;

public final class TokenTypes extends EnumBase {
    static {
        // The anonymous EnumRegistration fills its map in an instance initializer, with name
        // builders alternating between XfaNames and TypeKeyB.
        EnumBase.register(new EnumRegistration(TokenTypes.class, Integer.class) {
            {
                put(XfaNames.create(""), CODE_MINUS_1);
                put(TypeKeyB.create(""), CODE_0);
                put(XfaNames.create(""), CODE_1);
                put(TypeKeyB.create(""), CODE_2);
                put(XfaNames.create(""), CODE_3);
                put(TypeKeyB.create(""), CODE_4);
                put(XfaNames.create(""), CODE_5);
                put(TypeKeyB.create(""), CODE_6_B);
                put(XfaNames.create(""), CODE_7_B);
                put(TypeKeyB.create(""), CODE_8);
                put(XfaNames.create(""), CODE_9);
                put(TypeKeyB.create(""), CODE_10);
                put(XfaNames.create(""), CODE_11);
                put(TypeKeyB.create(""), CODE_12);
                put(XfaNames.create(""), CODE_13);
                put(TypeKeyB.create(""), CODE_14);
                put(XfaNames.create(""), CODE_15);
                put(TypeKeyB.create(""), CODE_16);
                put(XfaNames.create(""), CODE_17);
                put(TypeKeyB.create(""), CODE_18);
                put(XfaNames.create(""), CODE_19);
                put(TypeKeyB.create(""), CODE_21);
                put(XfaNames.create(""), CODE_22);
                put(TypeKeyB.create(""), CODE_23);
                put(XfaNames.create(""), CODE_24);
                put(TypeKeyB.create(""), CODE_25);
                put(XfaNames.create(""), CODE_26);
                put(TypeKeyB.create(""), CODE_28);
                put(XfaNames.create(""), CODE_29);
                // CODE_6_A and CODE_7_A reuse the values 6 and 7 already registered for CODE_6_B
                // and CODE_7_B, so two names map to each of those codes.
                put(TypeKeyB.create(""), CODE_6_A);
                put(XfaNames.create(""), CODE_7_A);
            }
        });
    }

    /**
     * The private constructor blocks instances, leaving the class as a holder for constants.
     */
    private TokenTypes() {
    }

    /**
     * Codes run from -1 to 29, and 20 and 27 have no constant.
     */
    public static final int CODE_MINUS_1 = -1;
    public static final int CODE_0 = 0;
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_6_B = 6;
    public static final int CODE_7_B = 7;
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
    public static final int CODE_21 = 21;
    public static final int CODE_22 = 22;
    public static final int CODE_23 = 23;
    public static final int CODE_24 = 24;
    public static final int CODE_25 = 25;
    public static final int CODE_26 = 26;
    public static final int CODE_28 = 28;
    public static final int CODE_29 = 29;
    /**
     * Same values as CODE_6_B and CODE_7_B.
     */
    public static final int CODE_6_A = 6;
    public static final int CODE_7_A = 7;
}
