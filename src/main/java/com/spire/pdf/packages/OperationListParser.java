/*
 * Parses an operator token list into an OperandToken. TokenScanner collects the tokens that follow
 * the list's own token and stores them on the list. OperandParser then turns the scanned token
 * into an Operand2.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class OperationListParser extends TokenListBase<OperandToken> {
    public OperationListParser(OperandToken value) {
        super(TokenType2.OPERATOR, value);
    }

    @Override
    public com.spire.pdf.packages.TokenListBase<com.spire.pdf.packages.OperandToken> newInstance () {
        // Uses the private no-argument constructor, so the new instance has no token set.
        return new OperationListParser();
    }

    @Override
    public OperandToken parseValues (IGenericList<Token> tokens) {
        TokenScanner collector = new TokenScanner(this.getToken(), tokens);
        collector.scan();
        this.setTokens(collector.getTokens());

        Operand2 operand;
        OperandParser operandParser = new OperandParser();
        // A one-element array serves as the out-parameter that tryParse fills.
        Operand2[] operandHolder = { null };
        boolean parsed = operandParser.tryParse(collector.getToken(), operandHolder);
        operand = operandHolder[0];
        // When parsing fails, ParseException2 is printed here and not passed to the caller, so
        // parsing still goes on.
        if (!parsed) {
            try {
                throw new ParseException2(collector.getToken());
            } catch (ParseException2 e) {
                e.printStackTrace();
            }
        }

        // If tryParse set nothing, the operand is null.
        return new OperandToken(collector.getToken(), operand);
    }

    public static com.spire.pdf.packages.OperationListParser defaultInstance () {
        return new OperationListParser(OperandToken.createEmpty());
    }

    public OperationListParser(Token operatorToken, IGenericList<Token> operands) {
        super(TokenType2.OPERATOR, operatorToken, operands);
    }

    private OperationListParser () {
    }
}
