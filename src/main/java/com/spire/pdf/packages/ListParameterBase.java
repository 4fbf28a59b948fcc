package com.spire.pdf.packages;

/**
 * The NMTOKEN schema datatype: a token made of XML name characters only, and the base of the
 * NMTOKENS list type.
 */
public class ListParameterBase extends BlockSpec {

    @Override
    public int getCode() {
        return 34;
    }

    @Override
    public int getTypeCode() {
        return 6;
    }

    @Override
    public Object createValue(String value, AbstractTextCodec format, INamespaceResolver codec) {
        // Only name tokens are accepted, and the text comes back unchanged; null, empty or any
        // other character throws ArgumentException2.
        if (!isNameToken(value)) {
            throw new ArgumentException2(value);
        }
        return value;
    }

    @Override
    public Object createSetting(String value, AbstractTextCodec format, INamespaceResolver codec) {
        // The setting wraps the same checked value, so it throws on the same input.
        return new Wrapper<Object>(this.createValue(value, format, codec));
    }

    /** Whether every character of the text is an XML name character (and there is one at least). */
    public static boolean isNameToken(String value) {
        // Null and empty are never name tokens.
        if (value == null || value.length() == 0) {
            return false;
        }
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            int type = Character.getType(c);
            // Combining marks count as name characters as well.
            boolean mark = type == Character.NON_SPACING_MARK || type == Character.COMBINING_SPACING_MARK || type == Character.ENCLOSING_MARK;
            // isLetterOrDigit takes letters and digits of any script. "a-b.c:d" passes; "a b"
            // fails on the space.
            if (!(Character.isLetterOrDigit(c) || c == '.' || c == '-' || c == '_' || c == ':' || c == '\u00B7' || mark)) {
                return false;
            }
        }
        return true;
    }
}
