/*
 * Converts between CompressionMode values and their text names in three ways: from a token's
 * encoding type, from a case-insensitive string, and back to a string. tryRead and tryParse return
 * their value in the first slot of an array the caller supplies. The four names in MODE_NAMES are
 * ordered so that the index found for a name is the case number tryParse maps to a mode.
 */
package com.spire.pdf.packages;

public class CompressionModeConverter extends ValueConverter<CompressionMode> {

    /**
     * The position in this list is the case number in tryParse: 0 AUTO, 1 COMPRESS, 2 USE_GLYPHS,
     * 3 NO_COMPRESS, so reordering it changes which mode a name parses to.
     */
    private static final StringIndex MODE_NAMES = new StringIndex(
            "auto", "compress",
            "use-glyphs",
            "no-compress"
    );


    /**
     * Tries to read a value from a token
     *
     * @param token the token which can be a value
     * @param value an array where the value will be stored
     * @return <c>true</c> if a value is found, otherwise <c>false</c>
     */
    @Override
    public boolean tryRead(Token token, CompressionMode[] value) {
        switch (token.getEncodingType()) {
            case AUTO:
                value[0] = CompressionMode.AUTO;
                return true;

            case COMPRESS:
                value[0] = CompressionMode.COMPRESS;
                return true;

            case USE_GLYPHS:
                value[0] = CompressionMode.USE_GLYPHS;
                return true;

            case NO_COMPRESS:
                value[0] = CompressionMode.NO_COMPRESS;
                return true;

            // An unrecognised encoding type still leaves AUTO in the slot, so the caller gets a
            // usable value alongside the false result.
            default:
                value[0] = CompressionMode.AUTO;
                return false;
        }
    }

    @Override
    public boolean tryParse(String value, CompressionMode[] result) {
        // The input is lowercased first, so "Use-Glyphs" finds index 2. A name not in the index
        // throws instead of returning false.
        switch (MODE_NAMES.indexOf(value.toLowerCase())) {
            case 0:
                result[0] = CompressionMode.AUTO;
                return true;

            case 1:
                result[0] = CompressionMode.COMPRESS;
                return true;

            case 2:
                result[0] = CompressionMode.USE_GLYPHS;
                return true;

            case 3:
                result[0] = CompressionMode.NO_COMPRESS;
                return true;

            default:
                throw new IllegalArgumentException("value");
        }
    }

    @Override
    public String format(CompressionMode value) {
        // These strings match the entries of MODE_NAMES, so any value formatted here parses back
        // to the same mode.
        switch (value) {
            case AUTO:
                return "auto";
            case COMPRESS:
                return "compress";
            case NO_COMPRESS:
                return "no-compress";
            case USE_GLYPHS:
                return "use-glyphs";
            default:
                throw new IllegalArgumentException("value");
        }
    }
}
