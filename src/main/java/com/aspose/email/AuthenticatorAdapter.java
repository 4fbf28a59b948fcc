package com.aspose.email;

import com.aspose.email.system.NetworkCredential;

/**
 * Lets a connection that takes {@link ManagedAuthenticator}s log in with OAuth 2.0: it passes
 * every step to an OAuth handler.
 */
class AuthenticatorAdapter extends ManagedAuthenticator
{
    /**
     * An empty anonymous subclass, so the adapter keeps OAuthHandlerBase's behavior unchanged.
     * Every call below forwards to it.
     */
    private final AuthenticationHandler handler = new OAuthHandlerBase()
    {
    };

    @Override
    public String getName()
    {
        return handler.getName();
    }

    @Override
    public boolean isValid(NetworkCredential credential)
    {
        return handler.isValid(credential);
    }

    @Override
    public NamedValue createSession(String challenge, NetworkCredential credential, Object state)
    {
        return handler.createSession(challenge, credential, state);
    }

    @Override
    public void reset(Object state)
    {
        handler.reset(state);
    }
}
