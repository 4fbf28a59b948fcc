/*
 * Registers seven named integer codes, 1 through 7, with the EnumBase registry and exposes them as
 * constants; the class cannot be instantiated.
 */
package com.spire.pdf.packages;

public final class FilterCodes extends EnumBase {
    static {
        register(new EnumRegistration(FilterCodes.class, Integer.class) {{
            put(BytePair.unscramble(""), 1L);
            put(ArrayTokens.decode(""), 2L);
            put(BytePair.unscramble(""), 3L);
            put(ArrayTokens.decode(""), 4L);
            put(BytePair.unscramble(""), 5L);
            put(ArrayTokens.decode(""), 6L);
            put(BytePair.unscramble(""), 7L);
        }});
    }

    /**
     * Each constant must keep the same value as its matching put entry above; the names there are
     * produced when the class loads.
     */
    public static final int CODE_7 = 7;
    public static final int CODE_3 = 3;
    public static final int CODE_5 = 5;
    public static final int CODE_4 = 4;
    public static final int CODE_6 = 6;
    public static final int CODE_2 = 2;
    public static final int CODE_1 = 1;

    private FilterCodes() {
    }
}
