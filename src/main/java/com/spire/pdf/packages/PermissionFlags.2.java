/*
 * Defines eight integer codes and, on class load, registers each value exactly once with
 * EnumRegistry as an Integer-typed enum. Each value is paired with a name from MessageStrings or
 * StringScrambler2, in an order unlike the declarations.
 */
package com.spire.pdf.packages;

public final class PermissionFlags {
    public static final int CODE_ZERO = 0;

    public static final int CODE_THREE = 3;

    public static final int CODE_TWO = 2;

    public static final int CODE_ONE = 1;

    public static final int CODE_FOUR = 4;

    public static final int CODE_FIVE = 5;

    public static final int CODE_SIX = 6;

    public static final int CODE_THIRTY_TWO = 32;

    static {
        EnumRegistry.register(new EnumRegistration(PermissionFlags.class, Integer.class) {{
            add(MessageStrings.decode(""), 1L);
            add(StringScrambler2.decode(""), 5L);
            add(MessageStrings.decode(""), 32L);
            add(StringScrambler2.decode(""), 4L);
            add(MessageStrings.decode(""), 6L);
            add(StringScrambler2.decode(""), 2L);
            add(MessageStrings.decode(""), 3L);
            add(StringScrambler2.decode(""), 0L);
        }});
    }
}
