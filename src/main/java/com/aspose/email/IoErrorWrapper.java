/*
 * Presents an IOException from an HTTP connection, together with the status code received, as a
 * ProtocolResponse.
 */
package com.aspose.email;

import java.io.IOException;
import java.net.HttpURLConnection;

class IoErrorWrapper implements ProtocolResponse {

    private final IOException ioError;
    private final HttpURLConnection connection;
    private final int statusCode;

    public IoErrorWrapper(IOException ioError, HttpURLConnection connection,
                          int statusCode) {
        this.ioError = ioError;
        this.connection = connection;
        this.statusCode = statusCode;
    }

    @Override
    public String getMessage() {
        return this.ioError.getMessage();
    }

    /**
     * Any positive status counts as success, including 401 or 500. Zero or below gives false.
     */
    @Override
    public boolean isSuccess() {
        return this.statusCode > 0;
    }

    @Override
    public ResponseInfo getDetails() {
        // A new JavaHttpResponse is built on each call and carries the I/O error's message.
        return new JavaHttpResponse(this.connection, this.statusCode,
                this.ioError.getMessage());
    }

    @Override
    public int getCode() {
        // Only 401 maps to code 7. Every other status, positive or not, maps to 0.
        return statusCode == 401 ? 7 : 0;
    }
}
