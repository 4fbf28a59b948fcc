/*
 * Integer constants for a calendar entry's busy status. They are registered as a SimpleEnum rather
 * than as flags, so each value stands on its own instead of combining with others, and -1 marks a
 * status that is not defined.
 */
package com.aspose.email;

/**
 * Busy status of a calendar entry.
 */
public final class MSBusyStatus extends com.aspose.email.system.Enum {
    private MSBusyStatus() {
    }

    /**
     * Undefined busy status.
     */
    public static final int NotDefined = -1;
    /**
     * Free.
     */
    public static final int Free = 0;
    /**
     * Tentative.
     */
    public static final int Tentative = 1;
    /**
     * Busy.
     */
    public static final int Busy = 2;
    /**
     * Out of office.
     */
    public static final int Oof = 3;

    static {
        // Registers each value from -1 to 3 with its name, in the same order as the constants
        // above.
        register(new SimpleEnum(MSBusyStatus.class, Integer.class) {
            {
                addConstant(StringDecoder.decode(new byte[] {}), -1L);
                addConstant(StringDecoder.decode(new byte[] {}), 0L);
                addConstant(StringDecoder.decode(new byte[] {}), 1L);
                addConstant(StringDecoder.decode(new byte[] {}), 2L);
                addConstant(StringDecoder.decode(new byte[] {}), 3L);
            }
        });
    }
}
