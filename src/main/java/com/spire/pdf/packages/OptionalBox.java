package com.spire.pdf.packages;

/**
 * A style value read from one token that may be given or left to its default (auto), such as an
 * offset, an inset or a margin.
 */
public abstract class OptionalBox extends TokenBase {
    /**
     * Subclasses give the one token the value is read from.
     */
    protected OptionalBox(Token token) {
        super(token);
    }
}
