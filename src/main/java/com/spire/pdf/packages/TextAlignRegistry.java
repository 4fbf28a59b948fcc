/*
 * Registers a table of names and integer values with EnumBase once, when the class is initialized.
 * Names come alternately from ValueKeys.keyOf and XPathNames.name, plus two literal entries, and
 * each is stored with its value widened to long.
 */
package com.spire.pdf.packages;

public final class TextAlignRegistry extends EnumBase {
    /**
     * Several constants share a value: ENTRY_ZERO and ENTRY_ZERO_B are 0, and the ONE, SIX and
     * NINE pairs are 1, 6 and 9, so code comparing these ints cannot tell the members of a pair
     * apart.
     */
    public static final int ENTRY_TWO = 2;

    public static final int ENTRY_ZERO = 0;

    public static final int ENTRY_NINE = 9;

    public static final int ENTRY_SEVEN = 7;

    public static final int ENTRY_FIVE = 5;

    public static final int ENTRY_NINE_B = 9;

    public static final int ENTRY_THREE = 3;

    public static final int ENTRY_SIX = 6;

    public static final int ENTRY_ZERO_B = 0;

    public static final int ENTRY_ONE_B = 1;

    public static final int ENTRY_ONE = 1;

    public static final int ENTRY_SIX_B = 6;

    public static final int ENTRY_FOUR = 4;

    public static final int ENTRY_EIGHT = 8;

    static {
        // Two names each are added for 0, 1, 6 and 9, while 2, 3, 4, 5, 7 and 8 get one name each.
        EnumBase.register(new EnumRegistration(TextAlignRegistry.class,
                Integer.class) {
            {
                addEntry(ValueKeys.keyOf(""),
                        (long) (ENTRY_ZERO));
                addEntry(XPathNames.name(""),
                        (long) (ENTRY_ZERO));
                addEntry(ValueKeys.keyOf(""),
                        (long) (ENTRY_ONE));
                addEntry("", (long) (ENTRY_ONE_B));
                addEntry(XPathNames.name(""),
                        (long) (ENTRY_TWO));
                addEntry(ValueKeys.keyOf(""),
                        (long) (ENTRY_THREE));
                addEntry(XPathNames.name(""),
                        (long) (ENTRY_FOUR));
                addEntry(ValueKeys.keyOf(""),
                        (long) (ENTRY_FIVE));
                addEntry("", (long) (ENTRY_SIX_B));
                addEntry(XPathNames.name(""),
                        (long) (ENTRY_SIX));
                addEntry(ValueKeys.keyOf(""),
                        (long) (ENTRY_SEVEN));
                addEntry(XPathNames.name(""),
                        (long) (ENTRY_EIGHT));
                addEntry(ValueKeys.keyOf(""),
                        (long) (ENTRY_NINE));
                addEntry(XPathNames.name(""),
                        (long) (ENTRY_NINE_B));
            }
        });
    }
}
