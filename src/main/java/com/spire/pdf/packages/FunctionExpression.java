package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class FunctionExpression extends TokenListBase<TypedToken>
{
    public FunctionExpression(final Token token, final IGenericList<Token> values) {
        super(TokenType2.FUNCTION, token, values);
    }
    
    public FunctionExpression(final Token token, final Token[] values) {
        super(TokenType2.FUNCTION, token, values);
    }
    
    public FunctionExpression(final TypedToken value) {
        super(TokenType2.FUNCTION, value);
    }
    
    private FunctionExpression() {
    }
    
    @Override
    public TypedToken parseValues(final IGenericList<Token> values) {
        final TokenParser tokenParser = new TokenParser(this.getToken(), values);
        tokenParser.parse();
        this.setTokens(tokenParser.getTokens());
        final Token nextToken = tokenParser.nextToken();
        switch (nextToken.getEncodingType()) {
            case TYPE_A:
            case TYPE_B:
            case TYPE_C: {
                final ObjectParser2<ExpressionValue> objectParser2 = new ObjectParser2<>();
                ExpressionValue fontInstance = null;
                final ExpressionValue[] holder = { fontInstance };
                final boolean b = !objectParser2.tryParse(nextToken, holder);
                fontInstance = holder[0];
                if (b) {
                    try {
                        throw new ParseException2(nextToken);
                    }
                    catch (ParseException2 parseException2) {
                        parseException2.printStackTrace();
                    }
                }
                return new TypedToken(nextToken, fontInstance);
            }
            default: {
                final OperandParser operandParser = new OperandParser();
                Operand2 fontInstance2 = null;
                final Operand2[] holder2 = { fontInstance2 };
                final boolean b2 = !operandParser.tryParse(nextToken, holder2);
                fontInstance2 = holder2[0];
                if (b2) {
                    try {
                        throw new ParseException2(nextToken);
                    }
                    catch (ParseException2 parseException22) {
                        parseException22.printStackTrace();
                    }
                }
                return new TypedToken(nextToken, fontInstance2);
            }
        }
    }
    
    public static FunctionExpression createEmpty() {
        return new FunctionExpression(TypedToken.createDefault());
    }
    
    @Override
    public TokenListBase<TypedToken> newInstance() {
        return new FunctionExpression();
    }
}
