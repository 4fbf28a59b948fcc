/*
 * Registers four named integer constants for this enum type with EnumBase, once, when the class is
 * loaded.
 */
package com.spire.pdf.packages;

public final class KindEnum extends EnumBase {

    public static final int KIND_THREE = 3;

    public static final int KIND_FOUR = 4;

    public static final int KIND_ONE = 1;

    public static final int KIND_TWO = 2;
    
    static {
        // Each name is produced by a decoding helper at registration time, and each is bound to
        // one of the constants above.
        EnumBase.register(new EnumRegistration(KindEnum.class,
                Integer.class) {

            {
                addConstant(StringHelper
                        .decodeString(""), KIND_TWO);

                addConstant(CertificateSettings
                        .unscrambleString(""), KIND_FOUR);

                addConstant(StringHelper
                        .decodeString(""), KIND_ONE);

                addConstant(

                        "", KIND_THREE);

            }
        });
    }
}
