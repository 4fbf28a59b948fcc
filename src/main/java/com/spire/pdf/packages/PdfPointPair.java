/*
 * Holds a pair of operands, horizontal and vertical, built from parsed tokens or from fixed
 * defaults.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.IEnumerator;

public class PdfPointPair extends TokenBase {
    private Operand2 vertical;
    private Operand2 horizontal;

    @Override
    public String getValueText() {
        // Prints vertical first, then horizontal, which reverses the order of the private
        // constructor's arguments.
        return getVertical() + " " + getHorizontal();
    }

    public Operand2 getVertical() {
        return vertical;
    }

    public static PdfPointPair createZero() {
        return new PdfPointPair(new Operand2(0.0f, DefaultValues2.DEFAULT_UNIT), new Operand2(0.0f, DefaultValues2.DEFAULT_UNIT));
    }

    private PdfPointPair(Operand2 horizontal, Operand2 vertical) {
        super(Token.createEmpty());
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    public PdfPointPair(IGenericList<Token> args) {
        super(Token.createEmpty());
        IEnumerator e;
        e = args.iterator();
        e.hasNext();
        OperandParser factory = new OperandParser();
        // The first token is always parsed as horizontal, and a missing second token leaves
        // vertical at 50 in the default unit.
        this.horizontal = factory.parse((Token) e.next());
        this.vertical = e.hasNext() ? factory.parse((Token) e.next()) : new Operand2(50.0f, DefaultValues2.DEFAULT_UNIT);
    }

    public Operand2 getHorizontal() {
        return horizontal;
    }

    /**
     * The same 50/50 pair as the single-token fallback, whereas createZero uses 0 for both.
     */
    public static PdfPointPair createDefault() {
        return new PdfPointPair(new Operand2(50.0f, DefaultValues2.DEFAULT_UNIT), new Operand2(50.0f, DefaultValues2.DEFAULT_UNIT));
    }
}
