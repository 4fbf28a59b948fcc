package com.aspose.email.internal.net;

/// <summary>
/// HTTP headers by name: RequestHeaders under the name its users call.
/// </summary>
public class WebHeaderCollection extends RequestHeaders {
    /**
     * Starts with no headers; all header handling comes from RequestHeaders.
     */
    public WebHeaderCollection() {
    }
}
