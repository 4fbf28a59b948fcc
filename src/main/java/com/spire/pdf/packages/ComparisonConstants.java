package com.spire.pdf.packages;

public final class ComparisonConstants {
    public static final int RESULT_GREATER = 1;
    public static final int RESULT_LESS = -1;
    public static final int RESULT_UNDEFINED = 2;
    public static final int RESULT_EQUAL = 0;

    static {
        EnumBase.register(new EnumRegistration(ComparisonConstants.class, Integer.class) {{
            put("", 0L);
            put(MessageLookup.xorDecode(""), 2L);
            put(GdiCompositingQualities.decodeText(""), -1L);
            put(MessageLookup.xorDecode(""), 1L);
        }});
    }
}
