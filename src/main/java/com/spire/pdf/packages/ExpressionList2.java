/*
 * Token list of the EXPRESSION kind that turns scanned tokens into one typed value. parseValues
 * runs a TokenScanner over the list, stores the scanned tokens, then parses the scanner's final
 * token as an ExpressionValue for encoding types TYPE_40, TYPE_60 and TYPE_91 and as an Operand2
 * for any other. A failed parse prints a stack trace and still returns a TypedToken, whose value
 * is then whatever the parser left in the holder.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ExpressionList2 extends TokenListBase<TypedToken>
{
    public static ExpressionList2 createEmpty() {
        // An empty list seeded with a float-value token; createNull below uses the default token
        // instead.
        return new ExpressionList2(TypedToken.createFloatValue());
    }
    
    @Override
    public TokenListBase<TypedToken> newInstance() {
        // Returns an empty list through the private constructor.
        return new ExpressionList2();
    }
    
    @Override
    public TypedToken parseValues(final IGenericList<Token> list) {
        final TokenScanner tokenStream = new TokenScanner(this.getToken(), list);
        tokenStream.scan();
        // Tokens are stored before the parse, so they are kept even when the parse fails.
        this.setTokens(tokenStream.getTokens());
        final Token token = tokenStream.getToken();
        switch (token.getEncodingType()) {
            case TYPE_40:
            case TYPE_60:
            case TYPE_91: {
                final ExpressionValue[] parsedObject = { null };
                final boolean failed = !new ObjectParser2<>().tryParse(token, parsedObject);
                if (failed) {
                    try {
                        // The exception is caught at once below, so failure only prints a trace
                        // and does not reach the caller.
                        throw new ParseException2(token);
                    }
                    catch (ParseException2 parseException2) {
                        parseException2.printStackTrace();
                    }
                }
                return new TypedToken(token, parsedObject[0]);
            }
            default: {
                final Operand2[] operand = { null };
                final boolean failed = !new ObjectParser2<>().tryParse(token, operand);
                if (failed) {
                    try {
                        throw new ParseException2(token);
                    }
                    catch (ParseException2 parseException2) {
                        parseException2.printStackTrace();
                    }
                }
                return new TypedToken(token, operand[0]);
            }
        }
    }
    
    public ExpressionList2(final Token token, final IGenericList<Token> list) {
        super(TokenType2.EXPRESSION, token, list);
    }
    
    public ExpressionList2(final TypedToken typedToken) {
        super(TokenType2.EXPRESSION, typedToken);
    }
    
    public static ExpressionList2 createNull() {
        return new ExpressionList2(TypedToken.createDefault());
    }
    
    private ExpressionList2() {
    }
    
    public ExpressionList2(final Token token, final Token[] array) {
        super(TokenType2.EXPRESSION, token, array);
    }
}
