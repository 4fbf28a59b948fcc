/*
 * Turns the tokens of a font-weight declaration into a KeywordValue: parseValues looks at one
 * token and matches its text against the FontWeightKind names, while createDefault and newInstance
 * give the base class its initial value and empty copies.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The font-weight property: a weight keyword (normal, bold, bolder, lighter) or a number (100 to
 * 900); its initial value is normal.
 */
public class FontWeightValue extends TokenListBase<KeywordValue> {
    private FontWeightValue() {
    }

    public FontWeightValue(Token token, IGenericList<Token> tokens) {
        super(TokenType2.FONT_WEIGHT, token, tokens);
    }

    public FontWeightValue(KeywordValue value) {
        super(TokenType2.FONT_WEIGHT, value);
    }

    public static FontWeightValue createDefault() {
        return new FontWeightValue(new KeywordValue(Token.createEmpty(), FontWeightKind.NORMAL));
    }

    @Override
    public KeywordValue parseValues(IGenericList<Token> tokens) {
        // With no tokens given, the token this value was built with is parsed instead.
        Token token = tokens.size() > 0 ? tokens.get_Item(0) : this.getToken();
        // The match ignores case, so "Bold" or "BOLD" both give BOLD.
        for (FontWeightKind kind : FontWeightKind.values()) {
            if (kind.name().equalsIgnoreCase(token.getText())) {
                return new KeywordValue(token, kind);
            }
        }
        // Text naming no keyword, such as "700", gives a KeywordValue that carries only its token.
        return new KeywordValue(token);
    }

    @Override
    public TokenListBase<KeywordValue> newInstance() {
        return new FontWeightValue();
    }
}
