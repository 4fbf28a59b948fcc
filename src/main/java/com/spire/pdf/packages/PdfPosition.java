/*
 * Holds a position made of an origin operand and a size operand, parsed from one or two tokens.
 * When no size is given it defaults to zero in the default unit, and toDisplayString formats the
 * origin first, then the size.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class PdfPosition extends TokenBase {

    public static PdfPosition newDefault() {
        return new PdfPosition();
    }

    /**
     * Gets the size of the position.
     *
     * @return Operand object containing the size of the position.
     */
    public Operand2 getSize() {
        return size;
    }

    public Operand2 getOrigin() {
        return origin;
    }

    private Operand2 size;

    private Operand2 origin;

    @Override
    public String toDisplayString() {
        return StringHelper.format(FormatMessages.decode(""),
                getOrigin(), getSize());
    }

    public PdfPosition() {
        super(Token.createEmpty());
        // The chained assignment makes origin and size share one Operand2 instance in a default
        // position.
        origin = size = new Operand2(0.0f, DefaultValues2.DEFAULT_UNIT);
    }

    public PdfPosition(final IGenericList<Token> tokens)
            throws ParseException2 {
        super(tokens.get_Item(0));
        final TokenParserBase operandParser = new OperandParser(true);

        // One token gives only the origin, and two give the origin then the size. Three or more
        // throw a ParseException2 built from the third token, the first one that is not expected.
        if (tokens.size() == 1) {
            origin = (Operand2) operandParser.parseToken(tokens
                    .get_Item(0));
            size = new Operand2(0.0f, DefaultValues2.DEFAULT_UNIT);
        } else if (tokens.size() == 2) {
            origin = (Operand2) operandParser.parseToken(tokens
                    .get_Item(0));
            size = (Operand2) operandParser.parseToken(tokens
                    .get_Item(1));
        } else {
            // report the first token that is not expected
            throw new ParseException2(tokens.get_Item(2));
        }
    }
}
