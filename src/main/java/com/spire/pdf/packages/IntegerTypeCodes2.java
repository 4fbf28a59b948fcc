/*
 * Registers named integer codes with EnumBase and mirrors them as public int constants, in the
 * same pattern as IntegerCodeTable2. The static block runs once, at class initialization. The
 * registered codes are 0 through 10 and 16 through 22, and 11 to 15 are absent. Code 16 appears
 * under two names, and two constants, CODE_16_A and CODE_16_B, both hold 16.
 */
package com.spire.pdf.packages;

/**
 * Type safe java enumeration
 */
public final class IntegerTypeCodes2 extends EnumBase
{
    static
    {
        EnumBase.register(new EnumRegistration(IntegerTypeCodes2.class, Integer.class)
        {
            {
                // Names come alternately from LowBitKeyTable.reverseAndXor and
                // PrefixMessages.decode, and each is paired with the long code beside it.
                addEntry(LowBitKeyTable.reverseAndXor(""), 0L);
                addEntry(PrefixMessages.decode(""), 1L);
                addEntry(LowBitKeyTable.reverseAndXor(""), 2L);
                addEntry(PrefixMessages.decode(""), 3L);
                addEntry(LowBitKeyTable.reverseAndXor(""), 4L);
                addEntry(PrefixMessages.decode(""), 5L);
                addEntry(LowBitKeyTable.reverseAndXor(""), 6L);
                addEntry(PrefixMessages.decode(""), 7L);
                addEntry(LowBitKeyTable.reverseAndXor(""), 8L);
                addEntry(PrefixMessages.decode(""), 9L);
                addEntry(LowBitKeyTable.reverseAndXor(""), 10L);
                // Code 16 is registered here and again on the next line, under a name from the
                // other decoder.
                addEntry(PrefixMessages.decode(""), 16L);
                addEntry(LowBitKeyTable.reverseAndXor(""), 16L);
                addEntry(PrefixMessages.decode(""), 17L);
                addEntry(LowBitKeyTable.reverseAndXor(""), 18L);
                addEntry(PrefixMessages.decode(""), 19L);
                addEntry(LowBitKeyTable.reverseAndXor(""), 20L);
                addEntry(PrefixMessages.decode(""), 21L);
                addEntry(LowBitKeyTable.reverseAndXor(""), 22L);
            }
        });
    }

    public static final int CODE_5 = 5;

    public static final int CODE_18 = 18;

    public static final int CODE_8 = 8;

    public static final int CODE_6 = 6;

    public static final int CODE_9 = 9;

    public static final int CODE_16_B = 16;

    public static final int CODE_21 = 21;

    public static final int CODE_4 = 4;

    public static final int CODE_3 = 3;

    public static final int CODE_20 = 20;

    public static final int CODE_19 = 19;

    public static final int CODE_16_A = 16;

    public static final int CODE_10 = 10;

    public static final int CODE_0 = 0;

    public static final int CODE_1 = 1;

    public static final int CODE_2 = 2;

    public static final int CODE_7 = 7;

    public static final int CODE_22 = 22;

    public static final int CODE_17 = 17;

    /**
     * No instances; everything is reached statically.
     */
    private IntegerTypeCodes2()
    {
    }
}
