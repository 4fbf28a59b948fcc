/*
 * Converts text decorations between their keyword strings, their token types, and the
 * TextDecoration values. tryParse and format map between strings and values in the same keyword
 * order, and tryRead maps token types to values.
 */
package com.spire.pdf.packages;

public class TextDecorationConverter extends ValueConverter<TextDecoration> {
    /**
     * List positions 0 to 4 match the cases in tryParse, so reordering the list changes which
     * decoration each keyword yields.
     */
    private static final StringIndex decorationNames = new StringIndex(
            "none",
            "underline",
            "overline",
            "line-through",
            "blink"
    );

    @Override
    public boolean tryParse(String s, TextDecoration[] result) {
        // The input is lowercased before lookup, so "Underline" matches; a null string throws
        // before the lookup.
        switch (decorationNames.indexOf(s.toLowerCase())) {
        case 0:
            result[0] = TextDecoration.NONE;
            return true;
        case 1:
            result[0] = TextDecoration.UNDERLINE;
            return true;
        case 2:
            result[0] = TextDecoration.OVERLINE;
            return true;
        case 3:
            result[0] = TextDecoration.LINE_THROUGH;
            return true;
        case 4:
            result[0] = TextDecoration.BLINK;
            return true;
        }
        // An unknown keyword throws rather than returning false, unlike tryRead.
        throw new IllegalArgumentException(ByteUtils2.transformString(""));
    }

    @Override
    public String format(TextDecoration obj) {
        // A null decoration fails in the switch itself, before the fallback throw.
        switch (obj) {
            case NONE:
                return "none";
            case UNDERLINE:
                return "underline";
            case OVERLINE:
                return "overline";
            case LINE_THROUGH:
                return "line-through";
            case BLINK:
                return "blink";
        }
        throw new IllegalArgumentException("value");
    }

    @Override
    public boolean tryRead(Token token, TextDecoration[] result) {
        switch (token.getEncodingType()) {
        case TOKEN_NONE:
            result[0] = TextDecoration.NONE;
            return true;
        case TOKEN_UNDERLINE:
            result[0] = TextDecoration.UNDERLINE;
            return true;
        case TOKEN_OVERLINE:
            result[0] = TextDecoration.OVERLINE;
            return true;
        case TOKEN_LINE_THROUGH:
            result[0] = TextDecoration.LINE_THROUGH;
            return true;
        case TOKEN_BLINK:
            result[0] = TextDecoration.BLINK;
            return true;
        // Any other token type sets NONE and returns false, so callers must check the result and
        // not rely on the value alone.
        default:
            result[0] = TextDecoration.NONE;
            return false;
        }
    }
}
