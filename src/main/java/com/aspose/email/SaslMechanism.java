package com.aspose.email;

import com.aspose.email.system.NetworkCredential;

/**
 * A SASL mechanism (RFC 4422) of the IMAP client: each response is built from the last challenge.
 */
abstract class SaslMechanism extends ManagedAuthenticator
{
    /**
     * Builds the response to a challenge.
     *
     * @param challenge The challenge of the server, or null for the initial response.
     * @param networkCredentials The credential to log in with.
     * @param cacheKey The key of the session (the request that authenticates).
     * @return The response (its name), whether it is the last, and the text to log in its place.
     */
    public abstract NamedValue buildResponse(String challenge, NetworkCredential networkCredentials, Object cacheKey);

    /**
     * Sessions are built by buildResponse, with the state passed on as the cache key. A subclass
     * implements only buildResponse.
     */
    @Override
    public NamedValue createSession(String challenge, NetworkCredential credential, Object state)
    {
        return buildResponse(challenge, credential, state);
    }
}
