/*
 * Wraps a ProtocolResponse in a checked exception and forwards the message, success flag, details
 * and code to it, so the exception's message is always the wrapped response's message.
 */
package com.aspose.email;

class DelegatingException extends Exception implements ProtocolResponse {
    private final ProtocolResponse inner;

    private static final long serialVersionUID = 1L;

    public DelegatingException(ProtocolResponse inner) {
        this.inner = inner;
    }

    @Override
    public String getMessage() {
        return inner.getMessage();
    }

    @Override
    public boolean isSuccess() {
        return inner.isSuccess();
    }

    @Override
    public ResponseInfo getDetails() {
        return inner.getDetails();
    }

    @Override
    public int getCode() {
        return inner.getCode();
    }
}
