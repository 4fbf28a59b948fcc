package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A colour longhand of a shorthand ({@link ColorOperator3} in {@link ValueOperatorSet}, {@link MoveRule}
 * and {@link ValueOperand} in {@link TokenMapper}): its value is the colour read from its first value
 * token, as {@link ColorOperator2} reads its own, under the kind the subclass gives.
 */
public abstract class ColorPropertyBase extends TokenListBase<Annotation2> {
    protected ColorPropertyBase() {
    }

    protected ColorPropertyBase(TokenType2 type, Token token, Token[] values) {
        super(type, token, values);
    }

    protected ColorPropertyBase(TokenType2 type, Token token, IGenericList<Token> values) {
        super(type, token, values);
    }

    protected ColorPropertyBase(TokenType2 type, ColorSetting color) {
        // Built from a colour value, with no source text, so the annotation gets an empty token.
        super(type, new Annotation2(Token.createEmpty(), color));
    }

    @Override
    public Annotation2 parseValues(IGenericList<Token> values) {
        TokenScanner scanner = new TokenScanner(getToken(), values);
        scanner.scan();
        Token token = scanner.getToken();
        // A one-element array serves as the out parameter of tryParse.
        ColorSetting[] color = { null };
        // A token that is not a colour throws ParseException2 carrying that token, and no value is
        // built.
        if (!new TokenResultParser().tryParse(token, color)) {
            throw new ParseException2(token);
        }
        // Tokens are set only after a successful parse, so a failure leaves the earlier ones.
        setTokens(scanner.getTokens());
        return new Annotation2(token, color[0]);
    }
}
