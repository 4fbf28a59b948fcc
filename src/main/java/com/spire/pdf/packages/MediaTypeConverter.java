/*
 * Converts between the lowercase media type names and TokenType3 constants. tryParse finds the
 * name's position in the name list and takes the constant at that same position, format maps each
 * constant back to its name, and tryRead parses a token's text.
 */
package com.spire.pdf.packages;

public class MediaTypeConverter extends ValueConverter<TokenType3> {
    private static final StringIndex typeNames = new StringIndex(
            "all", "aural", "braille", "embossed", "handheld", "print", "projection", "screen", "tty", "tv");

    @Override
    public boolean tryParse(String token, TokenType3[] value) {
        // A null token gives -1 and so fails; otherwise the text is lowercased, so "Print" finds
        // "print" at position 5 and yields TokenType3.values()[5].
        int index = token == null ? -1 : typeNames.indexOf(token.toLowerCase());
        // Also rejects a position past the last constant, so a name list longer than the enum
        // cannot index out of range.
        if (index < 0 || index >= TokenType3.values().length) {
            return false;
        }
        // The result goes back through the first slot of the caller's array, which must have at
        // least one element.
        value[0] = TokenType3.values()[index];
        return true;
    }

    @Override
    public String format(TokenType3 value) {
        switch (value) {
            case ALL: return "all";
            case AURAL: return "aural";
            case BRAILLE: return "braille";
            case EMBOSSED: return "embossed";
            case HANDHELD: return "handheld";
            case PRINT: return "print";
            case PROJECTION: return "projection";
            case SCREEN: return "screen";
            case TTY: return "tty";
            case TV: return "tv";
            default: throw new IllegalArgumentException("value");
        }
    }

    @Override
    public boolean tryRead(Token token, TokenType3[] value) {
        return token != null && tryParse(token.getText(), value);
    }
}
