package com.aspose.email.system.exceptions;

import com.aspose.email.internal.net.WebResponse;

/**
 * The exception that is thrown when an error occurs while accessing the network through a
 * pluggable protocol. The status is a WebExceptionStatus code (0 success, 1 name resolution
 * failure, 2 connect failure, 3 receive failure, 4 send failure, 7 protocol error, 14 time-out,
 * 16 unknown error...); a protocol error carries the server's response.
 */
public class WebException extends InvalidOperationException {
    /** The status of an error with no more specific one. */
    private static final int UnknownError = 16;

    private final int status;
    private final WebResponse response;

    public WebException(String message) {
        // A bare message gets status 16, unknown error, and carries no response.
        this(message, null, UnknownError, null);
    }

    public WebException(String message, Throwable innerException) {
        this(message, innerException, UnknownError, null);
    }

    /**
     * Status and response are kept as given; the response is null when the error came with no
     * server reply.
     */
    public WebException(String message, Throwable innerException, int status, WebResponse response) {
        super(message, innerException);
        this.status = status;
        this.response = response;
    }

    /**
     * Gets the status of the response.
     *
     * @return a WebExceptionStatus code
     */
    public int getStatus() {
        return status;
    }

    /**
     * Gets the response the server returned, if any.
     *
     * @return the response, or null
     */
    public WebResponse getResponse() {
        return response;
    }
}
