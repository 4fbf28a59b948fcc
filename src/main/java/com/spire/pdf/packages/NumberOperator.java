/*
 * NUMBER_OPERATOR token list whose value is a TokenOperand: positive infinity for an INFINITE
 * token, or a number parsed by OperandParser.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class NumberOperator extends TokenListBase<TokenOperand> {
    private NumberOperator() {
    }

    public static NumberOperator createEmpty() {
        return new NumberOperator(TokenOperand.empty());
    }

    public NumberOperator(Token token, IGenericList<Token> values) {
        super(TokenType2.NUMBER_OPERATOR, token, values);
    }

    @Override
    public TokenOperand parseValues(IGenericList<Token> values) {
        // Unlike NameOperator, this code does not run the scanner; it only inspects its current
        // token.
        TokenScanner source = new TokenScanner(
                this.getToken(),
                values);

        switch (source.getToken().getType()) {
            case INFINITE:
                // Infinity is paired with DefaultValues2.DEFAULT_KIND.
                return new TokenOperand(source.getToken(), new Operand2(Float.POSITIVE_INFINITY, DefaultValues2.DEFAULT_KIND));
            case NUMBER: {
                Operand2 value;
                // A negative value prints a stack trace but is still returned; for example, a
                // parsed -2.0 fails the < 0 check yet comes back as the operand.
                if ((value = new OperandParser(true).parse(source.getToken())).getValue() < 0.0f) {
                    try {
                        throw new ParseException2(source.getToken());
                    } catch (ParseException2 e) {
                        e.printStackTrace();
                    }
                }
                return new TokenOperand(source.getToken(), value);
            }
            default:
                // Any other token type prints a stack trace and returns null as the value.
                try {
                    throw new ParseException2(source.getToken());
                } catch (ParseException2 e) {
                    e.printStackTrace();
                }
                return null;
        }
    }

    @Override
    public TokenListBase<TokenOperand> newInstance() {
        return new NumberOperator();
    }

    public NumberOperator(TokenOperand value) {
        super(TokenType2.NUMBER_OPERATOR, value);
    }
}
