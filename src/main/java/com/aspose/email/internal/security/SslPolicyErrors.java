package com.aspose.email.internal.security;

/// <summary>
/// What is wrong with a server certificate (.NET System.Net.Security.SslPolicyErrors flags).
/// </summary>
public final class SslPolicyErrors {
    public static final int NONE = 0;
    public static final int REMOTE_CERTIFICATE_NOT_AVAILABLE = 1;
    public static final int REMOTE_CERTIFICATE_NAME_MISMATCH = 2;
    /**
     * The values are bit flags, so several combine with OR; for example 2 | 4 = 6 is a name
     * mismatch plus chain errors.
     */
    public static final int REMOTE_CERTIFICATE_CHAIN_ERRORS = 4;

    private final int value;

    public SslPolicyErrors(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
