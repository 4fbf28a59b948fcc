/*
 * Defines integer codes for three kinds of EML validation error. They are registered with the
 * library's enum system as a simple enumeration, not as flags, so each code maps to one registered
 * name.
 */
package com.aspose.email;

public final class EmlValidationErrorType extends com.aspose.email.system.Enum {

    public static final int MessageStructureError = 0;
    public static final int EmailAddressError = 1;
    public static final int TransferEncodingError = 2;

    static {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(EmlValidationErrorType.class, Integer.class) {
            {
                addConstant(StringDecoder.decode(new byte[] {}), 0L);
                addConstant(StringDecoder.decode(new byte[] {}), 1L);
                addConstant(StringDecoder.decode(new byte[] {}), 2L);
            }
        });
    }

    /**
     * The private constructor stops instances being made; the class only holds constants.
     */
    private EmlValidationErrorType() {
    }
}
