package com.spire.pdf.packages;

/**
 * The base of the builders of requests to a data validation and certification server (RFC 3029):
 * it holds the builder of the request information, and joins that information with a request's
 * data into the request.
 */
public abstract class QueryBuilderBase {
    protected final SecurityBuilder builder;

    protected QueryBuilderBase(SecurityBuilder builder) {
        this.builder = builder;
    }

    /** The request of the information built so far and the given data. */
    protected Query createQuery(ByteSource3 data) throws PdfException7 {
        return new Query(this.builder.build(), data);
    }
}
