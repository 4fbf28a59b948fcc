package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A width longhand of the side shorthand {@link TokenMapper}, beside {@link TokenValueList3},
 * {@link TokenSequence6} and {@link TokenSequenceParser2}: a keyword or a number, read as
 * TokenSequence6 reads its value.
 */
public class TokenHolder extends TokenListBase<TypedToken> {
    public TokenHolder(TypedToken value) {
        super(TokenType2.PAINT, value);
    }

    public TokenHolder(Token token, Token[] values) {
        super(TokenType2.PAINT, token, values);
    }

    public TokenHolder(Token token, IGenericList<Token> values) {
        super(TokenType2.PAINT, token, values);
    }

    private TokenHolder() {
    }

    /** The property at its initial value. */
    public static TokenHolder create() {
        return new TokenHolder(TypedToken.createDefault());
    }

    @Override
    public TypedToken parseValues(IGenericList<Token> values) {
        TokenScanner scanner = new TokenScanner(getToken(), values);
        // The scanner picks the value token out of the list; the tokens it leaves are kept as this
        // property's remaining tokens.
        scanner.scan();
        setTokens(scanner.getTokens());
        Token token = scanner.getToken();
        ExpressionValue[] keyword = { null };
        // A keyword is tried first, and only when that fails is the same token read as a number.
        if (new ObjectParser2<ExpressionValue>().tryParse(token, keyword)) {
            return new TypedToken(token, keyword[0]);
        }
        return new TypedToken(token, new OperandParser().parse(token));
    }

    @Override
    public TokenListBase<TypedToken> newInstance() {
        // Used by createCopy, which sets the value and tokens afterwards.
        return new TokenHolder();
    }
}
