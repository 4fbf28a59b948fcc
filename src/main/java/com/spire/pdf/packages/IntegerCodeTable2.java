/*
 * Registers a fixed set of named integer codes with EnumBase and mirrors each code as a public int
 * constant. The static block runs once, at class initialization, and fills a registration tied to
 * Integer.class. The twenty constants cover exactly the twenty registered codes: 0 through 16,
 * plus 32, 33 and 64.
 */
package com.spire.pdf.packages;

/**
 * Type safe java enumeration
 */
public final class IntegerCodeTable2 extends EnumBase
{
    static
    {
        EnumBase.register(new EnumRegistration(IntegerCodeTable2.class, Integer.class)
        {
            {
                // Names come alternately from NameStrings.decode and SpanBuilder.decodeString, and
                // each is paired with the long code beside it.
                addEntry(NameStrings.decode(""), 0L);
                addEntry(SpanBuilder.decodeString(""), 1L);
                addEntry(NameStrings.decode(""), 2L);
                addEntry(SpanBuilder.decodeString(""), 3L);
                addEntry(NameStrings.decode(""), 4L);
                addEntry(SpanBuilder.decodeString(""), 5L);
                addEntry(NameStrings.decode(""), 6L);
                addEntry(SpanBuilder.decodeString(""), 7L);
                addEntry(NameStrings.decode(""), 8L);
                addEntry(SpanBuilder.decodeString(""), 9L);
                addEntry(NameStrings.decode(""), 10L);
                addEntry(SpanBuilder.decodeString(""), 11L);
                addEntry(NameStrings.decode(""), 12L);
                addEntry(SpanBuilder.decodeString(""), 13L);
                addEntry(NameStrings.decode(""), 14L);
                addEntry(SpanBuilder.decodeString(""), 15L);
                addEntry(NameStrings.decode(""), 16L);
                // The codes jump from 16 to 32, 33 and 64, so nothing may treat them as a dense
                // range.
                addEntry(SpanBuilder.decodeString(""), 32L);
                addEntry(NameStrings.decode(""), 33L);
                addEntry(SpanBuilder.decodeString(""), 64L);
            }
        });
    }

    public static final int CODE_0 = 0;

    public static final int CODE_1 = 1;

    public static final int CODE_12 = 12;

    public static final int CODE_2 = 2;

    public static final int CODE_8 = 8;

    public static final int CODE_33 = 33;

    public static final int CODE_14 = 14;

    public static final int CODE_15 = 15;

    public static final int CODE_6_B = 6;

    public static final int CODE_10 = 10;

    public static final int CODE_11 = 11;

    public static final int CODE_9 = 9;

    public static final int CODE_5 = 5;

    public static final int CODE_64 = 64;

    public static final int CODE_16 = 16;

    public static final int CODE_32 = 32;

    public static final int CODE_13 = 13;

    public static final int CODE_4 = 4;

    public static final int CODE_3 = 3;

    public static final int CODE_7 = 7;

    /**
     * No instances: the class is used only through its static registration and its constants.
     */
    private IntegerCodeTable2()
    {
    }
}
