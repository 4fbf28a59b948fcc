/*
 * Declares named integer constants and registers a name for each value in a static block that runs
 * when the class is initialized, with names alternating between two codecs.
 */
package com.spire.pdf.packages;

public final class TokenTypeRegistry extends EnumBase {
    public final static int TOKEN_TYPE_0 = 0;
    public final static int TOKEN_TYPE_1 = 1;
    public final static int TOKEN_TYPE_2 = 2;
    public final static int TOKEN_TYPE_3 = 3;
    public final static int TOKEN_TYPE_4 = 4;
    public final static int TOKEN_TYPE_5 = 5;
    public final static int TOKEN_TYPE_6 = 6;
    /**
     * Same value as TOKEN_TYPE_6, so the two are indistinguishable as ints and a switch cannot
     * have a case for each.
     */
    public final static int TOKEN_TYPE_6B = 6;
    public final static int TOKEN_TYPE_7 = 7;
    /**
     * Same value as TOKEN_TYPE_7, with the same consequences as the pair above.
     */
    public final static int TOKEN_TYPE_7B = 7;
    public final static int TOKEN_TYPE_8 = 8;
    public final static int TOKEN_TYPE_9 = 9;
    public final static int TOKEN_TYPE_10 = 10;
    public final static int TOKEN_TYPE_11 = 11;
    public final static int TOKEN_TYPE_12 = 12;
    public final static int TOKEN_TYPE_13 = 13;
    public final static int TOKEN_TYPE_14 = 14;
    public final static int TOKEN_TYPE_15 = 15;
    public final static int TOKEN_TYPE_16 = 16;
    public final static int TOKEN_TYPE_17 = 17;
    public final static int TOKEN_TYPE_18 = 18;
    public final static int TOKEN_TYPE_19 = 19;
    /**
     * No constant has the value 20 or 27: the sequence jumps from 19 to 21 and from 26 to 28.
     */
    public final static int TOKEN_TYPE_21 = 21;
    public final static int TOKEN_TYPE_22 = 22;
    public final static int TOKEN_TYPE_23 = 23;
    public final static int TOKEN_TYPE_24 = 24;
    public final static int TOKEN_TYPE_25 = 25;
    public final static int TOKEN_TYPE_26 = 26;
    public final static int TOKEN_TYPE_28 = 28;
    public final static int TOKEN_TYPE_29 = 29;
    /**
     * The only negative value; it is registered first in the static block.
     */
    public final static int TOKEN_TYPE_MINUS_ONE = -1;
    /**
     * The private constructor means only the static constants and the registration are used, never
     * instances.
     */
    private TokenTypeRegistry()
    {
    }
    static {
        register(new EnumRegistration(TokenTypeRegistry.class, Integer.class)
        {
            {
                // Mappings are added in ascending value order from -1, and every declared constant
                // value receives at least one.
                this.addMapping(XorStringCodec3.decodeString(""), -1L);
                this.addMapping(MessageStrings.of(""), 0L);
                this.addMapping(XorStringCodec3.decodeString(""), 1L);
                this.addMapping(MessageStrings.of(""), 2L);
                this.addMapping(XorStringCodec3.decodeString(""), 3L);
                this.addMapping(MessageStrings.of(""), 4L);
                this.addMapping(XorStringCodec3.decodeString(""), 5L);
                // Values 6 and 7 each receive two mappings, one name from each codec, matching the
                // paired constants above.
                this.addMapping(MessageStrings.of(""), 6L);
                this.addMapping(XorStringCodec3.decodeString(""), 6L);
                this.addMapping(MessageStrings.of(""), 7L);
                this.addMapping(XorStringCodec3.decodeString(""), 7L);
                this.addMapping(MessageStrings.of(""), 8L);
                this.addMapping(XorStringCodec3.decodeString(""), 9L);
                this.addMapping(MessageStrings.of(""), 10L);
                this.addMapping(XorStringCodec3.decodeString(""), 11L);
                this.addMapping(MessageStrings.of(""), 12L);
                this.addMapping(XorStringCodec3.decodeString(""), 13L);
                this.addMapping(MessageStrings.of(""), 14L);
                this.addMapping(XorStringCodec3.decodeString(""), 15L);
                this.addMapping(MessageStrings.of(""), 16L);
                this.addMapping(XorStringCodec3.decodeString(""), 17L);
                this.addMapping(MessageStrings.of(""), 18L);
                this.addMapping(XorStringCodec3.decodeString(""), 19L);
                // Value 20 is skipped here as in the constants, so there is no mapping for it.
                this.addMapping(MessageStrings.of(""), 21L);
                this.addMapping(XorStringCodec3.decodeString(""), 22L);
                this.addMapping(MessageStrings.of(""), 23L);
                this.addMapping(XorStringCodec3.decodeString(""), 24L);
                this.addMapping(MessageStrings.of(""), 25L);
                this.addMapping(XorStringCodec3.decodeString(""), 26L);
                // Value 27 is likewise absent, so the last two mappings are 28 and 29.
                this.addMapping(MessageStrings.of(""), 28L);
                this.addMapping(XorStringCodec3.decodeString(""), 29L);
            }
        });
    }
}
