package com.spire.pdf.packages;


/** Raised when signed or enveloped content (CMS) cannot be read: malformed data or a wrong type. */
public class CmsException extends StreamException {
    /**
     * A StreamException, so handlers of that catch this too.
     */
    public CmsException(String message) {
        super(message);
    }

    public CmsException(String message, Throwable cause) {
        super(message, cause);
    }
}
