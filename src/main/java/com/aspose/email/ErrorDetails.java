package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

/**
 * Contains specific information for error.
 *
 **/
public class ErrorDetails {
    /**
     * Error domain.
     */
    private String domain;
    /**
     * Error reason.
     */
    private String reason;

    /**
     * Gets error domain.
     *
     * @return Error domain.
     */
    public final String getDomain() {
        return domain;
    }

    /**
     * Sets error domain.
     *
     * @param value Error domain.
     */
    public final void setDomain(String value) {
        domain = value;
    }

    /**
     * Gets error reason.
     *
     * @return Error reason.
     */
    public final String getReason() {
        return reason;
    }

    /**
     * Sets error reason.
     *
     * @param value Error reason
     */
    public final void setReason(String value) {
        reason = value;
    }

    /**
     * Initializes a new instance of the ErrorDetails class.
     */
    public ErrorDetails() {
    }

    /**
     * Initializes a new instance of the ErrorDetails class.
     *
     * @param domain Error domain.
     * @param reason Error reason.
     */
    public ErrorDetails(String domain, String reason) {
        this.domain = domain;
        this.reason = reason;
    }

    /**
     * Converts to string type.
     *
     * @return Returns error details(domain and reason).
     */
    @Override
    public String toString() {
        return StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] { domain, reason });
    }
}
