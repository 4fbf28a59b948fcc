package com.aspose.email;

import com.aspose.email.internal.strings.StringExtensions;

class ErrorCodeException extends AsposeException {
    private int errorCode;

    /**
     * @param errorCode error code
     */
    public ErrorCodeException(int errorCode) {
        super(StringExtensions.concat(new String[] {}));
        this.errorCode = errorCode;
    }

    /**
     * @param errorCode error code
     * @param message message
     */
    public ErrorCodeException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
