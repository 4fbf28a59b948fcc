/*
 * Registers a name for each of the four integer values -1, 0, 1 and 2 with EnumBase when the class
 * loads, using Integer as the value type.
 */
package com.spire.pdf.packages;

public final class NumberTagConverter extends EnumBase {

    public static final int VALUE_MINUS_ONE = -1;

    public static final int VALUE_ZERO = 0;

    public static final int VALUE_ONE = 1;

    public static final int VALUE_TWO = 2;

    static {
        Class class_ = NumberTagConverter.class;
        EnumBase.register(new EnumRegistration(class_, Integer.class) {
            {
                // Each value is widened to long for put; the name paired with it comes from the
                // decode call beside it.
                put(ColorConverter3.decodeString(""), (long) NumberTagConverter.VALUE_MINUS_ONE);
                put(ErrorDecoder.decode(""), (long) NumberTagConverter.VALUE_ZERO);
                put(ColorConverter3.decodeString(""), (long) NumberTagConverter.VALUE_ONE);
                put(ErrorDecoder.decode(""), (long) NumberTagConverter.VALUE_TWO);
            }
        });
    }

    /**
     * Private, so the class is never instantiated and serves only to hold constants and run the
     * registration.
     */
    private NumberTagConverter() {}
}
