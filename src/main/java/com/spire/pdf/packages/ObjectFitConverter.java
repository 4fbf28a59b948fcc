/*
 * Converts ObjectFit values to and from their CSS keywords. format maps each constant to its
 * keyword, and tryParse looks the lower-cased text up in KEYWORDS and maps the index back. tryRead
 * maps a token's type instead, and both parsers return their value through result[0].
 */
package com.spire.pdf.packages;

public class ObjectFitConverter extends ValueConverter<ObjectFit> {
    /**
     * The array order must match the case indexes in tryParse: index 0 is fill, through index 4
     * for scale-down.
     */
    private static final StringIndex KEYWORDS= new StringIndex(new String[]{"fill", "contain", "cover", "none", "scale-down"});

    @Override
    public String format(ObjectFit value) {
        switch(value) {
            case FILL:
                return "fill";
            case CONTAIN:
                return "contain";
            case COVER:
                return "cover";
            case NONE:
                return "none";
            case SCALE_DOWN:
                return "scale-down";
            default:
                throw new IllegalArgumentException("value");
        }
    }

    @Override
    public boolean tryParse(String value,ObjectFit[] result) {
        // Matching ignores case, e.g. "Cover" becomes "cover" at index 2 and yields COVER; a
        // keyword not in the list throws instead of returning false, and a null value throws
        // before the lookup.
        switch(KEYWORDS.indexOf(value.toLowerCase())) {
            case 0:
                result[0] = ObjectFit.FILL;
                return true;
            case 1:
                result[0] = ObjectFit.CONTAIN;
                return true;
            case 2:
                result[0] = ObjectFit.COVER;
                return true;
            case 3:
                result[0] = ObjectFit.NONE;
                return true;
            case 4:
                result[0] = ObjectFit.SCALE_DOWN;
                return true;
            default:
                throw new IllegalArgumentException(ArgumentErrorText.decodeText(""));
        }
    }

    @Override
    public boolean tryRead(Token value,ObjectFit[] result) {
        switch(value.getEncodingType()) {
            case TOKEN_FILL:
                result[0] = ObjectFit.FILL;
                return true;
            case TOKEN_CONTAIN:
                result[0] = ObjectFit.CONTAIN;
                return true;
            case TOKEN_COVER:
                result[0] = ObjectFit.COVER;
                return true;
            case TOKEN_NONE:
                result[0] = ObjectFit.NONE;
                return true;
            case TOKEN_SCALE_DOWN:
                result[0] = ObjectFit.SCALE_DOWN;
                return true;
            default:
                // Unknown tokens still write FILL into result[0], so callers must check the false
                // return before using it.
                result[0] = ObjectFit.FILL;
                return false;
        }
    }
}
