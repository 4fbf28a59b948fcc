package com.spire.pdf.packages;

/**
 * An entry of a property collection, kept under the token type of the property it sets.
 */
public interface PropertyItem {
    /**
     * The token type doubles as the key the collection files the entry under.
     */
    TokenType2 getKey();
}
