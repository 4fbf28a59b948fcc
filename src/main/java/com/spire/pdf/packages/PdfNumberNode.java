/*
 * Expression node of type NUMBER that holds a PdfNumberValue, built either from a value or from an
 * operator token and its operands. newInstance returns an empty node through the private
 * constructor, and createDefault wraps PdfNumberValue.ZERO.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class PdfNumberNode extends OperatorBase2<PdfNumberValue> {

    public PdfNumberNode(PdfNumberValue value)
    {
        super(TokenType2.NUMBER, value);
    }

    private PdfNumberNode() { }

    public PdfNumberNode(Token op, IGenericList<Token> operands)
    {
        super(TokenType2.NUMBER, op, operands);
    }

    @Override public TokenListBase<Item<PdfNumberValue>> newInstance()
    {
        return new PdfNumberNode();
    }

    public static PdfNumberNode createDefault() { return new PdfNumberNode(PdfNumberValue.ZERO); }

}
