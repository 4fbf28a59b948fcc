/*
 * Parses the token run of an array value into an OptionalValue2. parseValues scans the tokens with
 * a TokenScanner, keeps what was scanned via setTokens, and then looks at the scanner's final
 * token. A VALUE token is wrapped as it is; any other kind goes to OperandParser and is paired
 * with the operand it produces. newInstance gives the base class an empty parser to fill.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ArrayObjectParser extends TokenListBase<OptionalValue2> {

    public ArrayObjectParser(Token token, IGenericList<Token> tokens) {
        super(TokenType2.ARRAY, token, tokens);
    }

    public ArrayObjectParser(OptionalValue2 value) {
        super(TokenType2.ARRAY, value);
    }

    private ArrayObjectParser() {
    }

    public static ArrayObjectParser empty() {
        return new ArrayObjectParser(OptionalValue2.createEmpty());
    }

    @Override
    public OptionalValue2 parseValues(IGenericList<Token> tokens) {
        TokenScanner reader = new TokenScanner(getToken(), tokens);

        reader.scan();
        // Stored before either branch returns, so the instance keeps the scanned tokens whatever
        // the token kind.
        setTokens(reader.getTokens());

        Token token = reader.getToken();
        switch (token.getEncodingType()) {
        case VALUE:
            return new OptionalValue2(token);
        default:
            boolean failed = false;
            Operand2 operand = null;
            // One-element array used as an out parameter for the operand from tryParse.
            Operand2[] arg0 = new Operand2[] { operand };
            failed = !(new OperandParser()).tryParse(token, arg0);
            operand = arg0[0];
            // A failed parse does not propagate: the exception is printed, and the token is still
            // returned with whatever operand tryParse left in the slot.
            if (failed)
                try {
                    throw new ParseException2(token);
                } catch (ParseException2 e) {
                    e.printStackTrace();
                }
            return new OptionalValue2(token, operand);
        }

    }

    @Override
    public TokenListBase<OptionalValue2> newInstance() {
        return new ArrayObjectParser();
    }

}
