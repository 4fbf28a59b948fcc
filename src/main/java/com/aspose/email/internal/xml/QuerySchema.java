package com.aspose.email.internal.xml;

/**
 * The XML schema a query document follows.
 */
public final class QuerySchema {
    private final javax.xml.validation.Schema schema;

    /**
     * Holds the given schema as is; null is not checked.
     */
    public QuerySchema(javax.xml.validation.Schema schema) {
        this.schema = schema;
    }

    public javax.xml.validation.Schema getSchema() {
        return schema;
    }
}
