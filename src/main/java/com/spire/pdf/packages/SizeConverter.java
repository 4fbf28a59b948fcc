package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

/**
 * Reads and writes a SizeValue as TextStyleDefaults reads it from its tokens: a token is the
 * value's one token, a text auto or its one string; it is written as the value formats itself.
 */
public class SizeConverter extends ValueConverter<SizeValue> {
    @Override
    public boolean tryRead(Token token, SizeValue[] result) {
        List<Token> tokens = new List<Token>();
        tokens.add(token);
        result[0] = new SizeValue(tokens);
        // A token of a kind SizeValue does not read leaves it neither auto nor with a value.
        return result[0].isAuto() || result[0].getFirst() != null;
    }

    @Override
    public boolean tryParse(String source, SizeValue[] result) {
        // Returns false for null or empty input and leaves result untouched.
        if (source == null || source.isEmpty()) {
            return false;
        }
        // "auto" in any letter case becomes auto directly, without a token being made.
        if (source.equalsIgnoreCase("auto")) {
            result[0] = SizeValue.createAuto();
            return true;
        }
        // Otherwise the whole source becomes one STRING token.
        return tryRead(new Token(source, TokenType.STRING, SourcePosition.empty()), result);
    }

    @Override
    public String format(SizeValue value) {
        return value.format();
    }
}
