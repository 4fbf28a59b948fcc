/*
 * Defines ten int constants from 0 to 9 and registers each with EnumBase under a name string in a
 * static initializer, which runs once when the class is initialized. The private constructor means
 * the class is used only through its constants.
 */
package com.spire.pdf.packages;

public final class SlotValues extends EnumBase {
    private SlotValues() {
    }

    public static final int SLOT_ZERO = 0;
    public static final int SLOT_ONE = 1;
    public static final int SLOT_TWO = 2;
    public static final int SLOT_THREE = 3;
    public static final int SLOT_FOUR = 4;
    public static final int SLOT_FIVE = 5;
    public static final int SLOT_SIX = 6;
    public static final int SLOT_SEVEN = 7;
    public static final int SLOT_EIGHT = 8;
    public static final int SLOT_NINE = 9;

    static {
        // Each value from 0 to 9 is registered once, in ascending order, by the anonymous
        // subclass's instance initializer.
        EnumBase.register(new EnumRegistration(SlotValues.class, Integer.class) {
            {
                addEntry("", SLOT_ZERO);
                addEntry(StyleDefaults.xorDecode(""), SLOT_ONE);
                addEntry(ErrorStrings2.decodeMessage(""), SLOT_TWO);
                addEntry(StyleDefaults.xorDecode(""), SLOT_THREE);
                addEntry("", SLOT_FOUR);
                addEntry(ErrorStrings2.decodeMessage(""), SLOT_FIVE);
                addEntry(StyleDefaults.xorDecode(""), SLOT_SIX);
                addEntry(ErrorStrings2.decodeMessage(""), SLOT_SEVEN);
                addEntry("", SLOT_EIGHT);
                addEntry(StyleDefaults.xorDecode(""), SLOT_NINE);
            }
        });
    }
}
