package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class OperationListParser extends TokenListBase<Operation> {
    public OperationListParser(Operation value) {
        super(TokenType2.OPERATOR, value);
    }

    @Override
    public com.spire.pdf.packages.TokenListBase<com.spire.pdf.packages.Operation> newInstance () {
        return new OperationListParser();
    }

    @Override
    public Operation parseValues (IGenericList<Token> tokens) {
        OperandCollector collector = new OperandCollector(this.getToken(), tokens);
        collector.process();
        this.setTokens(collector.getValues());

        Operand2 operand;
        OperandParser operandParser = new OperandParser();
        Operand2[] operandHolder = { null };
        boolean parsed = operandParser.tryParse(collector.getToken(), operandHolder);
        operand = operandHolder[0];
        if (!parsed) {
            try {
                throw new ParseException2(collector.getToken());
            } catch (ParseException2 e) {
                e.printStackTrace();
            }
        }

        return new Operation(collector.getToken(), operand);
    }

    public static com.spire.pdf.packages.OperationListParser defaultInstance () {
        return new OperationListParser(Operation.defaultOperation());
    }

    public OperationListParser(Token operatorToken, IGenericList<Token> operands) {
        super(TokenType2.OPERATOR, operatorToken, operands);
    }

    private OperationListParser () {
    }
}
