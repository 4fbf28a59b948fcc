/*
 * Holds the column-span property as a token list of the CELL kind whose parsed value is a
 * CellValue. The default pairs an empty token with no operand, and parsing builds the operand from
 * the property token and its tokens.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The column-span property; its initial value is none (no number).
 */
public class SpanValue extends TokenListBase<CellValue> {
    /**
     * Only newInstance calls this, so the list base can make blank copies of the property.
     */
    private SpanValue() {
    }

    public SpanValue(Token token, IGenericList<Token> tokens) {
        super(TokenType2.CELL, token, tokens);
    }

    public SpanValue(CellValue value) {
        super(TokenType2.CELL, value);
    }

    public static SpanValue createDefault() {
        return new SpanValue(new CellValue(Token.createEmpty(), (Operand2) null));
    }

    @Override
    public CellValue parseValues(IGenericList<Token> tokens) {
        // The CellValue keeps the property's own token, with the operand read by an
        // ArrayObjectParser.
        return new CellValue(this.getToken(), new ArrayObjectParser(this.getToken(), tokens).getValue().getValue());
    }

    @Override
    public TokenListBase<CellValue> newInstance() {
        return new SpanValue();
    }
}
