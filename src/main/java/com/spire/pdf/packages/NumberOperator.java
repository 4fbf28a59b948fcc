package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class NumberOperator extends TokenListBase<NumberValue> {
    private NumberOperator() {
    }

    public static NumberOperator createEmpty() {
        return new NumberOperator(NumberValue.createDefault());
    }

    public NumberOperator(Token token, IGenericList<Token> values) {
        super(TokenType2.NUMBER_OPERATOR, token, values);
    }

    @Override
    public NumberValue parseValues(IGenericList<Token> values) {
        TokenScanner source = new TokenScanner(
                this.getToken(),
                values);

        switch (source.getToken().getType()) {
            case INFINITE:
                return new NumberValue(source.getToken(), new Operand2(Float.POSITIVE_INFINITY, DefaultValues2.DEFAULT_KIND));
            case NUMBER: {
                Operand2 value;
                if ((value = new OperandParser(true).parse(source.getToken())).getValue() < 0.0f) {
                    try {
                        throw new ParseException2(source.getToken());
                    } catch (ParseException2 e) {
                        e.printStackTrace();
                    }
                }
                return new NumberValue(source.getToken(), value);
            }
            default:
                try {
                    throw new ParseException2(source.getToken());
                } catch (ParseException2 e) {
                    e.printStackTrace();
                }
                return null;
        }
    }

    @Override
    public TokenListBase<NumberValue> newInstance() {
        return new NumberOperator();
    }

    public NumberOperator(NumberValue value) {
        super(TokenType2.NUMBER_OPERATOR, value);
    }
}
