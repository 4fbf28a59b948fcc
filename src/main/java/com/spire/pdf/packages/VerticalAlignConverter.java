/*
 * Converts between vertical-align keyword text and AlignmentType: parsing finds a lower-cased name
 * in a fixed list and takes the constant at that position, and formatting maps each constant back
 * to its keyword.
 */
package com.spire.pdf.packages;

public class VerticalAlignConverter extends ValueConverter<AlignmentType> {
    private static final StringIndex alignNames = new StringIndex(
            "baseline", "sub", "super", "text-top", "text-bottom", "middle", "top", "bottom");

    @Override
    public boolean tryParse(String token, AlignmentType[] value) {
        // A null token gives -1, so it fails below; lower-casing lets "Text-Top" match "text-top"
        // at position 3, which picks AlignmentType.values()[3].
        int index = token == null ? -1 : alignNames.indexOf(token.toLowerCase());
        if (index < 0 || index >= AlignmentType.values().length) {
            return false;
        }
        // value[0] is written only on success; when parsing fails, the caller's array is left
        // unchanged.
        value[0] = AlignmentType.values()[index];
        return true;
    }

    @Override
    public String format(AlignmentType value) {
        switch (value) {
            case BASELINE: return "baseline";
            case SUB: return "sub";
            case SUPER: return "super";
            case TEXT_TOP: return "text-top";
            case TEXT_BOTTOM: return "text-bottom";
            case MIDDLE: return "middle";
            case TOP: return "top";
            case BOTTOM: return "bottom";
            default: throw new IllegalArgumentException("value");
        }
    }

    @Override
    public boolean tryRead(Token token, AlignmentType[] value) {
        return token != null && tryParse(token.getText(), value);
    }
}
