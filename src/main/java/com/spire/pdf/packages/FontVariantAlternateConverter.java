/*
 * Converts FontVariantAlternate values to and from text and from parsed tokens. format maps each
 * value to its keyword, tryParseString looks the lower-cased string up in NAME_TABLE and maps the
 * position found to a value, and tryParseToken maps the token's encoding type. The table order
 * must therefore stay in step with the case numbers in tryParseString.
 */
package com.spire.pdf.packages;

public class FontVariantAlternateConverter extends BaseConverter<FontVariantAlternate> {
    /**
     * Position in this table is what tryParseString switches on: entries 0, 2 and 7 are the three
     * plain keywords, and entries 1 and 3 to 6 line up with OPTION_A to OPTION_E in that order.
     */
    private static final StringIndex NAME_TABLE = new StringIndex("normal", StringDecoder.decodeText(""), "historical-forms", TextDecoder.decodeText(""), StringDecoder.decodeText(""), TextDecoder.decodeText(""), StringDecoder.decodeText(""), "annotation");


    @Override
    public String format(FontVariantAlternate value) {
        // A null value fails at this switch with a NullPointerException before any case is tried;
        // the default branch is reached only by a constant not listed below.
        switch (value) {
            case NORMAL:
                return "normal";
            case HISTORICAL_FORMS:
                return "historical-forms";
            case ANNOTATION:
                return "annotation";
            case OPTION_A:
                return TextDecoder.decodeText("");
            case OPTION_B:
                return StringDecoder.decodeText("");
            case OPTION_C:
                return TextDecoder.decodeText("");
            case OPTION_D:
                return StringDecoder.decodeText("");
            case OPTION_E:
                return TextDecoder.decodeText("");
            default:
                throw new IllegalArgumentException("value");

        }
    }

    /**
     * Results go in out[0], so callers pass an array of at least one element; s must be non-null
     * because it is lower-cased first, which also makes matching case-insensitive.
     */
    @Override
    public boolean tryParseString(String s, FontVariantAlternate[] out) {
        switch (NAME_TABLE.indexOf(s.toLowerCase())) {
            case 0:
                out[0] = FontVariantAlternate.NORMAL;
                return true;
            case 1:
                out[0] = FontVariantAlternate.OPTION_A;
                return true;
            case 2:
                out[0] = FontVariantAlternate.HISTORICAL_FORMS;
                return true;
            case 3:
                out[0] = FontVariantAlternate.OPTION_B;
                return true;
            case 4:
                out[0] = FontVariantAlternate.OPTION_C;
                return true;
            case 5:
                out[0] = FontVariantAlternate.OPTION_D;
                return true;
            case 6:
                out[0] = FontVariantAlternate.OPTION_E;
                return true;
            case 7:
                out[0] = FontVariantAlternate.ANNOTATION;
                return true;
            // Any index other than 0 to 7 reaches this branch and throws IllegalArgumentException.
            default:
                throw new IllegalArgumentException("value");
        }

    }

    @Override
    public boolean tryParseToken(Token token, FontVariantAlternate[] out) {
        switch (token.getEncodingType()) {
            case TOKEN_NORMAL:
                out[0] = FontVariantAlternate.NORMAL;
                return true;
            case TOKEN_HISTORICAL_FORMS:
                out[0] = FontVariantAlternate.HISTORICAL_FORMS;
                return true;
            case TOKEN_ANNOTATION:
                out[0] = FontVariantAlternate.ANNOTATION;
                return true;
            case TOKEN_OPTION_A:
                out[0] = FontVariantAlternate.OPTION_A;
                return true;
            case TOKEN_OPTION_B:
                out[0] = FontVariantAlternate.OPTION_B;
                return true;
            case TOKEN_OPTION_C:
                out[0] = FontVariantAlternate.OPTION_C;
                return true;
            case TOKEN_OPTION_D:
                out[0] = FontVariantAlternate.OPTION_D;
                return true;
            case TOKEN_OPTION_E:
                out[0] = FontVariantAlternate.OPTION_E;
                return true;
            // An unrecognized token is not an error here: out[0] is set to NORMAL and false is
            // returned, so callers check the result before relying on out[0].
            default:
                out[0] = FontVariantAlternate.NORMAL;

                return false;

        }

    }

}
