/*
 * Array-typed token list that turns raw tokens into one TypedToken. parseValues runs a
 * TokenScanner over the list's start token and the input, stores the scanned tokens, then parses
 * the scanner's resulting token: object and stream delimiters through ObjectParser2, everything
 * else through OperandParser.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class PdfArray2 extends TokenListBase<TypedToken> {

    /**
     * Used by newInstance to produce an empty list of this type.
     */
    private PdfArray2() {}

    public PdfArray2(TypedToken token) {
        super(TokenType2.ARRAY, token);
    }

    public PdfArray2(Token start, IGenericList<Token> tokens) {
        super(TokenType2.ARRAY, start, tokens);
    }

    public PdfArray2(Token start, Token[] tokens) {
        super(TokenType2.ARRAY, start, tokens);
    }

    @Override
    public TypedToken parseValues(IGenericList<Token> tokens) {
        TokenScanner parser = new TokenScanner(this.getToken(), tokens);
        parser.scan();
        this.setTokens(parser.getTokens());
        Token token = parser.getToken();
        // The encoding type of the scanned token picks which parser handles it.
        switch (token.getEncodingType()) {
            case OBJECT_START:
            case OBJECT_END:
            case STREAM_START:

                ExpressionValue v = null;
                ExpressionValue[] result = new ExpressionValue[]{v};
                // success is true when tryParse fails; the exception is then thrown, caught and
                // printed, and a TypedToken is still returned with whatever value the one-element
                // array holds.
                boolean success = !(new ObjectParser2<>().tryParse(token, result));
                v = result[0];
                if (success) {
                    try {
                        throw new ParseException2(token);
                    } catch (ParseException2 e) {
                        e.printStackTrace();
                    }
                }
                return new TypedToken(token, v);

            default:
                Operand2 v2 = null;
                Operand2[] result2 = new Operand2[]{v2};
                boolean success2 = !(new OperandParser().tryParse(token, result2));
                v2 = result2[0];
                if (success2) {
                    try {
                        throw new ParseException2(token);
                    } catch (ParseException2 e) {
                        e.printStackTrace();
                    }
                }
                return new TypedToken(token, v2);
        }
    }

    /**
     * An array holding a single empty token paired with the NULL value.
     */
    public static PdfArray2 empty() {
        return new PdfArray2(new TypedToken(Token.createEmpty(), ExpressionValue.NULL_VALUE));
    }

    @Override
    public TokenListBase<TypedToken> newInstance() {
        return new PdfArray2();
    }
}
