package com.spire.pdf.packages;

/**
 * A target chain of a certificate validation request: the certificate, or other token, to
 * validate with the tokens that go with it.
 */
public class QueryField {
    private final AttributeEntry2 chain;

    public QueryField(AttributeEntry2 chain) {
        this.chain = chain;
    }

    public AttributeEntry2 toAttributeEntry() {
        return this.chain;
    }
}
