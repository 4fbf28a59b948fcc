/*
 * Token-list parser whose value is either an auto keyword or a numeric operand. parseValues scans
 * the tokens, stores them, and then picks the value kind from the scanned token's type.
 * newInstance supplies a blank parser to the base class.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ValueParser extends TokenListBase<AutoValue>
{
    
    /**
     * A parser already holding an auto value, with no tokens to parse.
     */
    public static ValueParser empty() {
        return new ValueParser(AutoValue.createAuto());
    }
    
    public ValueParser(final Token token, final IGenericList<Token> value) {
        super(TokenType2.AUTO_VALUE_TYPE, token, value);
    }
    
    public ValueParser(final AutoValue value) {
        super(TokenType2.AUTO_VALUE_TYPE, value);
    }
    
    private ValueParser() {
        super();
    }
    
    @Override
    public AutoValue parseValues(final IGenericList<Token> value) {
        final TokenScanner parser = new TokenScanner(this.getToken(), value);
        parser.scan();
        this.setTokens(parser.getTokens());
        switch (parser.getToken().getEncodingType()) {
            case AUTO_TYPE: {
                return new AutoValue(parser.getToken());
            }
            default: {
                Operand2 operand = null;
                // A one-element array serves as an out parameter for tryParse; the parsed operand
                // is read back from slot 0.
                final Operand2[] m = { operand };
                final boolean flag = !new OperandParser().tryParse(parser.getToken(), m);
                operand = m[0];
                // On failure, a parse exception's stack trace is printed and an AutoValue is still
                // returned with a null operand.
                if (flag) {
                    try {
                        throw new ParseException2(parser.getToken());
                    }
                    catch (ParseException2 e) {
                        e.printStackTrace();
                    }
                }
                return new AutoValue(parser.getToken(), operand);
            }
        }
    }
    
    @Override
    public TokenListBase<AutoValue> newInstance() {
        return new ValueParser();
    }
}
