package com.spire.pdf.packages;

public final class TagKinds {
    public static final int KIND_ONE = 1;
    public static final int KIND_TWO = 2;
    public static final int KIND_ZERO = 0;
    static {
        EnumBase.register(new EnumRegistration(TagKinds.class, Integer.class) {
            {
                addConstant(ScrambledText.unscrambleText(""), 0L);
                addConstant(TextLookup.lookup(""), 1L);
                addConstant(ScrambledText.unscrambleText(""), 2L);
            }
        });
    }
}
