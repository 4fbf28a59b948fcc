/*
 * Abstract base that fixes a TokenType at construction, exposes it through getKind and requires
 * subclasses to supply their own toString.
 */
package com.spire.pdf.packages;

public abstract class ObjectHolder2 {

    private TokenType value;

    public TokenType getKind() {
        return value;
    }

    @Override
    public abstract String toString();

    public ObjectHolder2(TokenType value) {
        this.value = value;
    }
}
