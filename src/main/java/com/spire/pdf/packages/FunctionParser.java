/*
 * Parses the tokens of a Function token list into an Operand, running a fresh OperandParser on
 * each of one or two tokens. Each parse error is thrown and caught at once, so it only prints a
 * stack trace. A token that fails to parse still yields an Operand, while an empty list or one of
 * more than two tokens returns null.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class FunctionParser extends TokenListBase<Operand> {
    public FunctionParser(Operand value) {

        super(TokenType2.Function, value);

    }

    public FunctionParser(Token token, IGenericList<Token> values) {

        super(TokenType2.Function, token, values);

    }

    private FunctionParser() {

    }

    /**
     * Wraps Operand.createEmpty in a new Function list.
     */
    public static FunctionParser createEmpty() {

        return new FunctionParser(Operand.createEmpty());

    }

    @Override
    public TokenListBase<Operand> newInstance() {

        // Builds the copy with the private no-argument constructor, which passes no type or value
        // to the base constructor.
        return new FunctionParser();

    }

    @Override
    public Operand parseValues(IGenericList<Token> values) {

        // An empty list prints one trace here, then matches neither size branch and prints a
        // second one at the end before returning null.
        if (values.size() == 0) {
            try {
                throw new ParseException2(getToken());
            } catch (ParseException2 e) {
                e.printStackTrace();
            }
        }
        if (values.size() == 1) {
            Operand2 operand = null;
            // The one-slot array acts as an out parameter that tryParse fills; operand is read
            // back from it after the call.
            Operand2[] operandArray = new Operand2[]{operand};
            OperandParser parser = new OperandParser();
            boolean operand1 = !parser.tryParse(values.get_Item(0), operandArray);
            operand = operandArray[0];
            if (operand1) {
                try {
                    throw new ParseException2(values.get_Item(0));
                } catch (ParseException2 e) {
                    e.printStackTrace();
                }
            }
            // Built even when parsing failed, holding whatever tryParse left in the slot, or null
            // if it wrote nothing.
            return new Operand(values.get_Item(0), operand);
        }
        if (values.size() == 2) {
            Operand2 operand = null;
            Operand2 operand2 = null;
            Operand2[] operandArray = new Operand2[]{operand};
            OperandParser firstParser = new OperandParser();

            boolean lastResult = !firstParser.tryParse(values.get_Item(0), operandArray);
            operand = operandArray[0];
            if (lastResult) {
                try {
                    throw new ParseException2(values.get_Item(0));
                } catch (ParseException2 e) {
                    e.printStackTrace();
                }
            }


            Operand2[] operandArray2 = new Operand2[]{operand2};
            OperandParser secondParser = new OperandParser();
            lastResult = !secondParser.tryParse(values.get_Item(1), operandArray2);
            operand2 = operandArray2[0];
            if (lastResult) {
                try {
                    throw new ParseException2(values.get_Item(1));
                } catch (ParseException2 e) {
                    e.printStackTrace();
                }
            }
            // Pairs each token with its own parsed value; a failure on the first token does not
            // stop the second from being parsed.
            return new Operand(values.get_Item(0), operand, values.get_Item(1), operand2);
        }
        // Reached for an empty list or for three or more tokens.
        try {
            throw new ParseException2(getToken());
        } catch (ParseException2 e) {
            e.printStackTrace();
        }
        return null;


    }
}
