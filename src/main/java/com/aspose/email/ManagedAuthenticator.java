package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.NetworkCredential;

/**
 * An authentication mechanism of a connection: it builds the responses the client sends to the
 * server's challenges ({@link #createSession(String, NetworkCredential, Object)}).
 */
abstract class ManagedAuthenticator implements CredentialProvider
{
    /**
     * Gets the name of the mechanism, as the server lists it.
     */
    @Override
    public abstract String getName();

    /**
     * Builds the response to a challenge of the server (null for the first, initial response).
     */
    @Override
    public abstract NamedValue createSession(String challenge, NetworkCredential credential, Object state);

    /**
     * Gets a value indicating whether the mechanism can log in with the credential: a user name
     * and password, not an OAuth token.
     */
    @Override
    public boolean isValid(NetworkCredential credential)
    {
        // Rejects null, OAuth token credentials and an empty user name. The password is not looked
        // at, so an empty one passes.
        return credential != null && !(credential instanceof OAuthNetworkCredential)
                && !StringHelper.isNullOrEmpty(credential.getUserName());
    }

    /**
     * Forgets what the mechanism kept for the session. The mechanisms of this kind keep nothing
     * once the exchange is over, so there is nothing to forget.
     */
    @Override
    public void reset(Object state)
    {
    }

    /**
     * Gets a value indicating whether the mechanism can be used on this machine.
     */
    @Override
    public boolean isAvailable()
    {
        // Always true in this base. The method is not final, so a mechanism may narrow it.
        return true;
    }
}
