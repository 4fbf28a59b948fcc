package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * Reads the one number value of a style property ({@link ValueList2}, {@link ValueMapping}) from
 * the tokens that follow its name: {@link #parse()} scans to the value token and reads it with
 * the number parser (a unit or none), reporting a token that is not a number; {@link #getResult()}
 * gives the token with the number read.
 */
public class OperandValueReader {
    private final TokenScanner scanner;
    private TokenOperand result;

    public OperandValueReader(Token property, IGenericList<Token> tokens) {
        this.scanner = new TokenScanner(property, tokens);
    }

    public void parse() {
        this.scanner.scan();
        Token token = this.scanner.getToken();
        Operand2[] operand = { null };
        if (!new OperandParser(true).tryParse(token, operand)) {
            try {
                throw new ParseException2(token);
            } catch (ParseException2 e) {
                e.printStackTrace();
            }
        }
        this.result = new TokenOperand(token, operand[0]);
    }

    public TokenOperand getResult() {
        return this.result;
    }
}
