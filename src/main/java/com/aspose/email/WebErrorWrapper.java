/*
 * Presents a WebException as a ProtocolResponse, whether or not the exception carries a response.
 */
package com.aspose.email;

import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.WebException;

class WebErrorWrapper implements ProtocolResponse {
    private final WebException webError;

    public WebErrorWrapper(WebException webError) {
        this.webError = webError;
    }

    @Override
    public String getMessage() {
        return this.webError.getMessage();
    }

    @Override
    public boolean isSuccess() {
        // True whenever the exception carries a response, whatever that response's status.
        return this.webError.getResponse() != null;
    }

    @Override
    public ResponseInfo getDetails() {
        // Without a response this throws InvalidOperationException, so callers should check
        // isSuccess first.
        if (this.webError.getResponse() == null) {
            throw new InvalidOperationException(StringDecoder
                    .decode(new byte[] {}));
        }
        return new DelegatingWebResponse(this.webError.getResponse());
    }

    @Override
    public int getCode() {
        // Passes the exception's status through unchanged.
        return this.webError.getStatus();
    }
}
