/*
 * Converts between the four background repeat keywords and BackgroundRepeat values in both
 * directions. The two parse methods pass their result back through the first slot of a
 * caller-supplied array and report success through the boolean. format turns a value back into its
 * keyword, so formatting a value and then parsing the keyword with tryParseString gives back the
 * same value.
 */
package com.spire.pdf.packages;

public class BackgroundRepeatConverter extends BaseConverter<BackgroundRepeat> {
    /**
     * The position of each keyword here is the case number that tryParseString switches on, so
     * reordering or inserting entries must be matched there.
     */
    private static final StringIndex REPEAT_KEYWORDS = new StringIndex
            (
                    "repeat",
                    "repeat-x",
                    "repeat-y",
                    "no-repeat"
            );


    @Override
    public boolean tryParseToken(Token token, BackgroundRepeat[] value) {
        // Only the four repeat encoding types succeed; any other type returns false.
        switch (token.getEncodingType()) {
            case REPEAT:
                value[0] = BackgroundRepeat.REPEAT;
                return (true);
            case REPEAT_X:
                value[0] = BackgroundRepeat.REPEAT_X;
                return (true);
            case REPEAT_Y:
                value[0] = BackgroundRepeat.REPEAT_Y;
                return (true);
            case NO_REPEAT:
                value[0] = BackgroundRepeat.NO_REPEAT;
                return (true);
        }


        value[0] = BackgroundRepeat.REPEAT_X;
        return (false);
    }


    @Override
    public boolean tryParseString(String token, BackgroundRepeat[] value) {
        switch
                (
                        REPEAT_KEYWORDS.indexOf(token.toLowerCase())
                ) {
            case 0:
                value[0] = BackgroundRepeat.REPEAT;
                return (true);
            case 1:
                value[0] = BackgroundRepeat.REPEAT_X;
                return (true);
            case 2:
                value[0] = BackgroundRepeat.REPEAT_Y;
                return (true);
            case 3:
                value[0] = BackgroundRepeat.NO_REPEAT;
                return (true);
        }


        // An unknown keyword ends in an exception, not in a false result.
        throw new IllegalArgumentException(ErrorMessage.text(""));
    }


    @Override
    public String format(BackgroundRepeat value) {
        // A null value throws NullPointerException at this switch, so the exception below is
        // reached only by a constant outside these four cases.
        switch (value) {
            case REPEAT:
                return ("repeat");
            case REPEAT_X:
                return ("repeat-x");
            case REPEAT_Y:
                return ("repeat-y");
            case NO_REPEAT:
                return ("no-repeat");
        }


        throw new IllegalArgumentException("value");
    }
}
