package com.aspose.email.internal.net;

/**
 * HTTP request methods.
 */
public final class HttpMethod {
    /**
     * DEFAULT matches the "GET" that HttpRequest starts with.
     */
    public static final String GET = "GET";
    public static final String POST = "POST";
    public static final String PUT = "PUT";
    public static final String DELETE = "DELETE";
    public static final String PATCH = "PATCH";
    public static final String HEAD = "HEAD";
    /**
     * The method of a request that sets none.
     */
    public static final String DEFAULT = GET;

    private HttpMethod() {
    }
}
