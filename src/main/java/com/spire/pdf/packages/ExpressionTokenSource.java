package com.spire.pdf.packages;

/**
 * The token stream an expression parser reads: advance moves to the next token and says whether
 * there is one; the current token's type and value are then read.
 */
public interface ExpressionTokenSource {
    /**
     * getTokenType and getValue are read only after advance has returned true.
     */
    boolean advance();

    int getTokenType();

    Object getValue();
}
