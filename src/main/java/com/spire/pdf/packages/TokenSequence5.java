/*
 * Parses one operand from a token stream into an EncodedValue that pairs the scanner's current
 * token with that operand. The constructors pass the SEQUENCE type with either a default value or
 * a start token and tokens to TokenListBase, and newInstance returns an empty instance through the
 * private constructor. createDefault pairs an empty token with operand 0.0 and
 * DefaultValues2.DEFAULT_VALUE.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class TokenSequence5
    extends TokenListBase<EncodedValue> {
    private TokenSequence5() {
    }

    public static TokenSequence5 createDefault() {
        return new TokenSequence5(new EncodedValue(Token.createEmpty(),
                                                   new Operand2(0.0f,
            DefaultValues2.DEFAULT_VALUE)));
    }

    @Override
    public EncodedValue parseValues(IGenericList<Token> tokens) {
        TokenScanner cursor = new TokenScanner(getToken(), tokens);
        Operand2 value = null;
        // Parse operand token.
        Operand2[] operandHolder = new Operand2[1];
        boolean isOperandParsed = new OperandParser(true).tryParse(cursor.
            getToken(), operandHolder);
        // If tryParse never writes the slot, value stays null and the result is built with it.
        value = operandHolder[0];
        // A missing operand is reported, parsing goes on.
        if (!isOperandParsed) {
            // The exception is thrown and caught on the spot, so its trace is printed with the
            // failing token and nothing reaches the caller.
            try {
                throw new ParseException2(cursor.getToken());
            }
            catch (ParseException2 e) {
                e.printStackTrace();
            }
        }

        return new EncodedValue(cursor.getToken(), value);
    }

    public TokenSequence5(EncodedValue defaultValue) {
        super(TokenType2.SEQUENCE, defaultValue);
    }

    public TokenSequence5(Token startToken,
                          IGenericList<Token> tokens) {
        super(TokenType2.SEQUENCE, startToken, tokens);
    }

    @Override
    public TokenListBase<EncodedValue> newInstance() {
        return new TokenSequence5();
    }

    public TokenSequence5(Token startToken,
                            Token[] tokens) {
        super(TokenType2.SEQUENCE, startToken, tokens);
    }
}
