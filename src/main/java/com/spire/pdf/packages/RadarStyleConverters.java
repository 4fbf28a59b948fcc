/*
 * Passes one EnumRegistration holding the int constants 1, 2 and 3, each named by a decodeString
 * result, to register once in the static initializer; the private constructor prevents instances.
 */
package com.spire.pdf.packages;

public final class RadarStyleConverters extends EnumBase {

    public static final int KIND_ONE = 1;
    public static final int KIND_TWO = 2;

    public static final int KIND_THREE = 3;

    static {
        register(new EnumRegistration(RadarStyleConverters.class, Integer.class) {
            {
                addValue(PrintTicketWriter.decodeString(""), (long) KIND_ONE);
                addValue(ErrorText7.decodeString(""), (long) KIND_TWO);
                addValue(PrintTicketWriter.decodeString(""), (long) KIND_THREE);
            }
        });
    }

    private RadarStyleConverters() {
    }
}
