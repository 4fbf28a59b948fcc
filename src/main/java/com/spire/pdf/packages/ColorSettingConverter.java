package com.spire.pdf.packages;

/**
 * Reads and writes a CSS color (ColorSetting) as ColorParser reads a color token: a token by
 * ColorParser itself, a text as the one token it is written as (#... a hash, a text with
 * parentheses a function, another a name). The registry's converter for colors; ColorConverter
 * is the drawing surface's matrix and color conversion.
 */
public class ColorSettingConverter extends ValueConverter<ColorSetting> {
    @Override
    public boolean tryRead(Token token, ColorSetting[] result) {
        return ColorParser.tryParse(token, result);
    }

    @Override
    public boolean tryParse(String source, ColorSetting[] result) {
        // Null or blank text is rejected before any token is built.
        if (source == null || source.trim().isEmpty()) {
            return false;
        }
        String text = source.trim();
        // The kind is chosen from the text alone: "#abc" is a hash, "rgb(1,2,3)" a function, "red"
        // an ident. The parser then decides whether it is a colour.
        TokenType type = text.startsWith("#") ? TokenType.HASH
                : text.indexOf('(') >= 0 ? TokenType.FUNCTION : TokenType.IDENT;
        return tryRead(new Token(text, type, SourcePosition.empty()), result);
    }

    @Override
    public String format(ColorSetting value) {
        // Relies on the setting's toString, and value must not be null.
        return value.toString();
    }
}
