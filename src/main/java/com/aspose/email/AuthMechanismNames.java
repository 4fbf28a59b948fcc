package com.aspose.email;

/**
 * Names of SASL mechanisms (RFC 4422).
 */
final class AuthMechanismNames {
    /**
     * The mechanism that sends the user name and password in one message (RFC 4616).
     */
    static final String CREDENTIAL = "PLAIN";

    /**
     * Constants only; the class is never instantiated.
     */
    private AuthMechanismNames() {
    }
}
