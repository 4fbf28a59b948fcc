/*
 * Converts between Alignment values and four keyword forms: parser tokens are matched by encoding
 * type, plain strings are matched case-insensitively against a name table, and values are
 * formatted back as lowercase names. Both parse methods write their result into val[0], a
 * one-element array used as an out-parameter.
 */
package com.spire.pdf.packages;

public class AlignmentConverter extends ValueConverter<Alignment> {
    /**
     * The switch in parseString relies on positions 0 to 3 of this table being start, end, center
     * and stretch, so reordering these names changes which Alignment each one maps to.
     */
    private static final TokenTable ALIGNMENT_NAMES = new TokenTable(
            "start",
            "end",
            "center",
            "stretch");

    @Override
    public boolean tryParseToken(Token token, Alignment[] val) {
        switch (token.getEncodingType()) {
            case KEYWORD_START:
                val[0] = Alignment.START;
                return true;
            case KEYWORD_END:
                val[0] = Alignment.END;
                return true;
            case KEYWORD_CENTER:
                val[0] = Alignment.CENTER;
                return true;
            case KEYWORD_STRETCH:
                val[0] = Alignment.STRETCH;
                return true;
            // An unrecognized token still writes START into val[0], so callers must check the
            // returned boolean rather than the slot.
            default:
                val[0] = Alignment.START;
                return false;
        }
    }

    @Override
    public String formatValue(Alignment value) {
        switch (value) {
            case START:
                return "start";
            case END:
                return "end";
            case CENTER:
                return "center";
            case STRETCH:
                return "stretch";
            default:
                throw new IllegalArgumentException("value");
        }
    }

    @Override
    public boolean parseString(String token, Alignment[] val) {
        // The input is lowercased before lookup, so "Center" matches index 2 and yields CENTER; a
        // null token throws from toLowerCase.
        switch (ALIGNMENT_NAMES.indexOf(token.toLowerCase())) {
            case 0:
                val[0] = Alignment.START;
                return true;
            case 1:
                val[0] = Alignment.END;
                return true;
            case 2:
                val[0] = Alignment.CENTER;
                return true;
            case 3:
                val[0] = Alignment.STRETCH;
                return true;
            // Unlike tryParseToken, an unknown name raises IllegalArgumentException instead of
            // returning false.
            default:
                throw new IllegalArgumentException(ParseMessages.decodeXorString(""));
        }
    }

}
