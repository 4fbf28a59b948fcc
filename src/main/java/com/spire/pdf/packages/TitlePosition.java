/*
 * Defines title position codes as int constants 0 through 8 and converts them to and from strings.
 * The label and name methods switch on the code, parseTitlePosition compares a given string
 * against candidates in a fixed order, and getTitlePositions lists the codes. Only TOP uses a
 * literal string, "Top"; every other code's string comes from StringDecoder.decode or
 * TextDecoder.decode, the two alternating from code to code.
 */
package com.spire.pdf.packages;

/**
 * Значения позиции заголовка
 */
public final class TitlePosition {

    public static final int TOP = 0;

    public static final int POSITION_1 = 1;

    public static final int POSITION_2 = 2;

    public static final int POSITION_3 = 3;

    public static final int POSITION_4 = 4;

    public static final int POSITION_5 = 5;

    public static final int POSITION_6 = 6;

    public static final int POSITION_7 = 7;

    /**
     * POSITION_8 has no case of its own in the switches and is left out of getTitlePositions; the
     * switches send it to their default branch.
     */
    public static final int POSITION_8 = 8;

    /**
     * Prevents instances; every member is static.
     */
    private TitlePosition() {}

    /**
     * Возвращает метку значения позиции заголовка
     * @param titlePosition значение
     * @return метка
     */
    public static String getTitlePositionLabel(final int titlePosition) {
        // Any code outside 0–7, including POSITION_8 and negative values, takes the default
        // branch, so no int throws here.
        switch (titlePosition) {
            case TOP:
                return "Top";
            case POSITION_1:
                return StringDecoder.decode("");
            case POSITION_2:
                return TextDecoder.decode("");
            case POSITION_3:
                return StringDecoder.decode("");
            case POSITION_4:
                return TextDecoder.decode("");
            case POSITION_5:
                return StringDecoder.decode("");
            case POSITION_6:
                return TextDecoder.decode("");
            case POSITION_7:
                return StringDecoder.decode("");
            default:
                return TextDecoder.decode("");
        }
    }

    /**
     * Возвращает название значения позиции заголовка
     * @param titlePosition значение
     * @return название
     */
    public static String getTitlePositionName(final int titlePosition) {
        // Uses the same expression as getTitlePositionLabel for every case, so both methods return
        // equal strings for each code.
        switch (titlePosition) {
            case TOP:
                return "Top";
            case POSITION_1:
                return StringDecoder.decode("");
            case POSITION_2:
                return TextDecoder.decode("");
            case POSITION_3:
                return StringDecoder.decode("");
            case POSITION_4:
                return TextDecoder.decode("");
            case POSITION_5:
                return StringDecoder.decode("");
            case POSITION_6:
                return TextDecoder.decode("");
            case POSITION_7:
                return StringDecoder.decode("");
            default:
                return TextDecoder.decode("");
        }
    }

    /**
     * Возвращает значение позиции заголовка по названию
     * @param titlePositionName название значения
     * @return значение
     */
    public static int parseTitlePosition(final String titlePositionName) {
        // The constant string sits on the left of equals, so a null name fails this test instead
        // of throwing.
        if ("Top".equals(titlePositionName)) {
            return TOP;
        }
        // Tests run in order, and the first equal string decides the result; a name that matches
        // none of them reaches the exception below.
        if (StringDecoder.decode("").equals(titlePositionName)) {
            return POSITION_1;
        }
        if (TextDecoder.decode("").equals(titlePositionName)) {
            return POSITION_2;
        }
        if (StringDecoder.decode("").equals(titlePositionName)) {
            return POSITION_3;
        }
        if (TextDecoder.decode("").equals(titlePositionName)) {
            return POSITION_4;
        }
        if (StringDecoder.decode("").equals(titlePositionName)) {
            return POSITION_5;
        }
        if (TextDecoder.decode("").equals(titlePositionName)) {
            return POSITION_6;
        }
        if (StringDecoder.decode("").equals(titlePositionName)) {
            return POSITION_7;
        }
        throw new IllegalArgumentException(TextDecoder.decode(""));
    }

    /**
     * Возвращает значения позиции заголовка
     * @return значения
     */
    public static int[] getTitlePositions() {
        // Builds a new array on each call, so a caller may change it without affecting other
        // callers. It holds eight codes, TOP through POSITION_7.
        return new int[] {TOP, POSITION_1, POSITION_2, POSITION_3, POSITION_4, POSITION_5, POSITION_6, POSITION_7};
    }

}
