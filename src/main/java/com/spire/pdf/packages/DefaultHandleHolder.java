package com.spire.pdf.packages;

/**
 * The authenticator control of a CRMF certificate request (RFC 4211 section 6.2.2): a string
 * the requester and the certification authority both know, used to check later requests.
 */
public class DefaultHandleHolder implements TokenSource {
    /**
     * Shared by every instance; only the token differs.
     */
    private static final AlgorithmId type = Defaults.KEY_TERTIARY;

    private final NameObject token;

    public DefaultHandleHolder(NameObject token) {
        this.token = token;
    }

    /**
     * @return the type of this control: id-regCtrl-authenticator.
     */
    @Override
    public AlgorithmId getType() {
        return type;
    }

    /**
     * @return the authenticator string.
     */
    @Override
    public PropertyHolder2 getObject() {
        // The token passed in, not a copy.
        return token;
    }
}
