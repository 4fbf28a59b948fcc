/*
 * Token-list node of OPERAND_TYPE that turns its token into a TokenOperand, chosen by the token's
 * encoding type. Numeric tokens go through OperandParser in its true mode, infinity tokens become
 * a positive-infinity operand, and any other type yields null. Parse problems are printed as stack
 * traces rather than passed to the caller. newInstance and empty give fresh or empty nodes for the
 * base class to use.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ParsedOperand extends TokenListBase<TokenOperand> {

    @Override
    public TokenListBase newInstance() {
        return new ParsedOperand();
    }
    @Override
    public TokenOperand parseValues(IGenericList<Token> tokens) {
        TokenScanner reader = new TokenScanner(getToken(), tokens);
        boolean hasValue;
        switch (reader.getToken().getEncodingType()) {
            case NUMBER_TYPE:
                Operand2 operand3 = new OperandParser(true).parse(reader.getToken());
                // Only a negative parsed value counts as invalid. Zero and positive values pass.
                hasValue = !(operand3.getValue() < 0);
                if(!hasValue) {
                    try {
                        // The exception is thrown and caught on the spot, so a negative value
                        // prints a stack trace and the operand is still returned below.
                        throw new ParseException2(reader.getToken());
                    } catch (ParseException2 ex) {
                        ex.printStackTrace();
                    }
                }
                return new TokenOperand(reader.getToken(), operand3);
            case INFINITY_TYPE:
                // The operand carries Float.POSITIVE_INFINITY together with
                // DefaultValues2.INFINITY_VALUE.
                return new TokenOperand(reader.getToken(), new Operand2(Float.POSITIVE_INFINITY, DefaultValues2.INFINITY_VALUE));
            default:
                try {
                    // Any encoding type other than number or infinity prints a stack trace and
                    // returns null, so callers must handle a null result.
                    throw new ParseException2(reader.getToken());
                } catch (ParseException2 ex) {
                    ex.printStackTrace();
                    return null;
                }

        }
    }
    public ParsedOperand(Token token, IGenericList<Token> tokens) {
        super(TokenType2.OPERAND_TYPE, token, tokens);
    }
    public ParsedOperand(TokenOperand value) {
        super(TokenType2.OPERAND_TYPE, value);
    }
    public static ParsedOperand empty() {
        // Wraps TokenOperand.empty() so the node holds an empty value rather than a parsed one.
        return new ParsedOperand(TokenOperand.empty());
    }
    private ParsedOperand() { }

}
