package com.aspose.email;

import com.aspose.email.system.NetworkCredential;

/// <summary>
/// An authentication mechanism whose response is built in one step from the credential (such as
/// the OAuth 2.0 bearer mechanisms).
/// </summary>
abstract class AuthenticationHandler implements CredentialProvider
{
    /// <summary>
    /// Creates the response to send.
    /// </summary>
    /// <param name="payload">The challenge of the server, or null.</param>
    /// <param name="credential">The credential.</param>
    /// <param name="authData">The key of the session.</param>
    public abstract NamedValue createAuthResult(String payload, NetworkCredential credential, Object authData);

    /// <summary>
    /// Gets the name of the mechanism.
    /// </summary>
    public abstract String getMechanismName();

    @Override
    public String getName()
    {
        return getMechanismName();
    }

    /**
     * Only null is refused here; no field of the credential is checked.
     */
    @Override
    public boolean isValid(NetworkCredential credential)
    {
        return credential != null;
    }

    /**
     * A session is the one-step response. The first argument is passed on as the server's
     * challenge (payload), and nothing is kept, which is why reset has nothing to do.
     */
    @Override
    public NamedValue createSession(String host, NetworkCredential credential, Object userobj)
    {
        return createAuthResult(host, credential, userobj);
    }

    /// <summary>
    /// Forgets the session: a one-step mechanism keeps nothing for it.
    /// </summary>
    @Override
    public void reset(Object sessionObject)
    {
    }

    @Override
    public boolean isAvailable()
    {
        return true;
    }
}
