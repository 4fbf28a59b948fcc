/*
 * A token list of kind SPRM_LIST whose value is an OptionalValue2. parseValues scans the given
 * tokens, keeps the scanned token list and builds the value from the resulting token. It also
 * parses an operand for that token unless the token's encoding type is NO_OPERAND.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class SprmListValue extends TokenListBase<OptionalValue2> {
    private SprmListValue() {
    }

    public SprmListValue(Token encodedText2, IGenericList<Token> iGenericList) {
        super(TokenType2.SPRM_LIST, encodedText2, iGenericList);
    }

    public SprmListValue(OptionalValue2 optionalValue2) {
        super(TokenType2.SPRM_LIST, optionalValue2);
    }

    /**
     * Builds an instance around OptionalValue2.createEmpty() without scanning any tokens.
     */
    public static SprmListValue empty() {
        return new SprmListValue(OptionalValue2.createEmpty());
    }

    @Override
    public TokenListBase<OptionalValue2> newInstance() {
        // The private no-argument constructor lets newInstance create a blank instance of this
        // same list type.
        return new SprmListValue();
    }

    @Override
    public OptionalValue2 parseValues(IGenericList<Token> iGenericList) {
        TokenScanner parser = new TokenScanner(getToken(), iGenericList);
        parser.scan();
        setTokens(parser.getTokens());
        Token result = parser.getToken();
        switch (result.getEncodingType()) {
            case NO_OPERAND:
                return new OptionalValue2(result);
            default:
                OperandParser operandParser = new OperandParser();
                Operand2 operand = null;
                // tryParse hands the operand back through this one-element array, because Java has
                // no out parameters; holder[0] is read after the call.
                Operand2[] holder = {operand};
                boolean failed = !operandParser.tryParse(result, holder);
                operand = holder[0];
                if (failed) {
                    try {
                        throw new ParseException2(result);
                    } catch (ParseException2 e) {
                        e.printStackTrace();
                    }
                }
                return new OptionalValue2(result, operand);
        }
    }
}
