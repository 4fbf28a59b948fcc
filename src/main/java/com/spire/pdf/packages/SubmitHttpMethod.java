package com.spire.pdf.packages;

/**
 * The HTTP request method a submit-form action sends the form's data with.
 */
public enum SubmitHttpMethod {
    /**
     * Only these two request methods can be expressed.
     */
    GET,
    POST
}
