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
            add(Encoder2.named(""), 1L);
            add(StringScrambler2.decode(""), 5L);
            add(Encoder2.named(""), 32L);
            add(StringScrambler2.decode(""), 4L);
            add(Encoder2.named(""), 6L);
            add(StringScrambler2.decode(""), 2L);
            add(Encoder2.named(""), 3L);
            add(StringScrambler2.decode(""), 0L);
        }});
    }
}
