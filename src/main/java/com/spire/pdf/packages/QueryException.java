package com.spire.pdf.packages;

/**
 * Thrown when a query expression is given arguments it does not take; unchecked.
 */
public class QueryException extends RuntimeException {
    public QueryException(String message) {
        super(message);
    }
}
