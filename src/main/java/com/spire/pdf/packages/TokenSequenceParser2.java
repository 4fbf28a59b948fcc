/*
 * Token list of type SEQUENCE whose parsed value is a TypedToken. parseValues scans the given
 * tokens, stores the scanned tokens on the instance, then parses the final token as an expression
 * through ObjectParser2 for the NUMERIC, FRACTION and GEOMETRY encodings, or as an operand through
 * OperandParser for every other encoding.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class TokenSequenceParser2 extends TokenListBase<TypedToken> {
    @Override
    public TokenListBase<TypedToken> newInstance() {
        return new TokenSequenceParser2();
    }

    /**
     * setTokens replaces this instance's tokens before the value is built. Each tryParse writes
     * its result into the one-element array, which acts as an out parameter. On failure a
     * ParseException2 is thrown and caught at once and only its stack trace is printed, so the
     * caller still gets a TypedToken holding whatever the parser left in the array.
     */
    @Override
    public TypedToken parseValues(IGenericList<Token> values) {
        TokenScanner reader = new TokenScanner(this.getToken(), values);
        reader.scan();
        this.setTokens(reader.getTokens());
        Token token = reader.getToken();
        switch (token.getEncodingType()) {
            case NUMERIC: 
            case FRACTION: 
            case GEOMETRY: {
                ExpressionValue parsed = null;
                ExpressionValue[] result = {parsed};
                boolean failed = !new ObjectParser2<>().tryParse(token, result);
                parsed = result[0];
                if (failed) {
                    try {
                        throw new ParseException2(token);
                    }
                    catch (ParseException2 ex) {
                        ex.printStackTrace();
                    }
                }
                return new TypedToken(token, parsed);
            }
            default: {
                Operand2 operand = null;
                Operand2[] result = {operand};
                boolean failed = !new OperandParser().tryParse(token, result);
                operand = result[0];
                if (failed) {
                    try {
                        throw new ParseException2(token);
                    }
                    catch (ParseException2 ex) {
                        ex.printStackTrace();
                    }
                }
                return new TypedToken(token, operand);
            }
        }
    }

    public TokenSequenceParser2(Token token, IGenericList<Token> values) {
        super(TokenType2.SEQUENCE, token, values);
    }

    public TokenSequenceParser2(Token token, Token[] values) {
        super(TokenType2.SEQUENCE, token, values);
    }

    public static TokenSequenceParser2 empty() {
        return new TokenSequenceParser2(TypedToken.createDefault());
    }

    public TokenSequenceParser2(TypedToken value) {
        super(TokenType2.SEQUENCE, value);
    }

    private TokenSequenceParser2() {
    }
}
