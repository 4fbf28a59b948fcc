/*
 * Converts SplitMode values to and from the lowercase names "none", "rows" and "columns", and
 * reads them from lexer tokens. tryParse fails by throwing, while tryRead fails by returning false
 * and setting NONE.
 */
package com.spire.pdf.packages;

public class SplitModeConverter extends ValueConverter<SplitMode> {
    /**
     * The case numbers in tryParse depend on this order: index 0 is none, 1 is rows and 2 is
     * columns.
     */
    private static final StringIndex modeNames
            = new StringIndex("none" , "rows" , "columns");

    @Override
    public String format(SplitMode value) {
        String str = "";
        // A null value throws a NullPointerException at the switch, because Java cannot switch on
        // a null enum.
        switch (value) {
            case NONE:
                str = "none";
                break;
            case ROWS:
                str = "rows";
                break;
            case COLUMNS:
                str = "columns";
                break;
            default:
                throw new IllegalArgumentException("value");
        }
        return str;
    }

    @Override
    public boolean tryParse(String token, SplitMode[] value) {
        // Lower-casing makes names case-insensitive, so "Rows" becomes index 1 and maps to ROWS. A
        // null token throws here.
        switch (modeNames.indexOf(token.toLowerCase())) {
            case 0:
                value[0] = SplitMode.NONE;
                return true;
            case 1:
                value[0] = SplitMode.ROWS;
                return true;
            case 2:
                value[0] = SplitMode.COLUMNS;
                return true;
            default:
                // Unknown names throw rather than returning false, so this method never returns
                // false.
                throw new IllegalArgumentException(ErrorMessages39.getMessage(""));
        }
    }

    @Override
    public boolean tryRead(Token token, SplitMode[] value) {
        TokenType tokenEncodingType = token.getEncodingType();
        switch (tokenEncodingType) {
            case TOKEN_NONE:
                value[0] = SplitMode.NONE;
                return true;
            case TOKEN_ROWS:
                value[0] = SplitMode.ROWS;
                return true;
            case TOKEN_COLUMNS:
                value[0] = SplitMode.COLUMNS;
                return true;
            default:
                // An unrecognised token still sets NONE, so callers must check the false return
                // before trusting value[0].
                value[0] = SplitMode.NONE;
                return false;
        }
    }


}
