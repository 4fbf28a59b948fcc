package com.aspose.email.internal.config;

import com.aspose.email.internal.o.CredentialsHelper;
import com.aspose.email.system.ICredentials;
import com.aspose.email.system.NetworkCredential;

/// <summary>
/// How an HTTP request authenticates: the credentials, and whether they are sent before the server
/// asks for them.
/// </summary>
public class Settings {
    private ICredentials credentials;
    /**
     * false until set, so credentials wait for the server to ask.
     */
    private boolean preAuthenticate;
    private CredentialsHelper sessionCookies;

    public Settings() {
    }

    public ICredentials getCredentials() {
        return credentials;
    }

    public void setCredentials(ICredentials credentials) {
        this.credentials = credentials;
    }

    /// <summary>The session cookies that a form-based sign-in returned; requests made with these settings send them.</summary>
    public void setCredentials(CredentialsHelper cookies) {
        // Cookies are kept apart from the credentials: this does not change getCredentials, and
        // setCredentials(ICredentials) does not clear them. A bare null argument is ambiguous
        // between the two overloads and needs a cast.
        sessionCookies = cookies;
    }

    public CredentialsHelper getSessionCookies() {
        return sessionCookies;
    }

    public boolean getPreAuthenticate() {
        return preAuthenticate;
    }

    public void setPreAuthenticate(boolean value) {
        preAuthenticate = value;
    }

    /// <summary>The user name and password for a request to the given address, or null.</summary>
    public NetworkCredential getCredential(java.net.URI uri, String authType) {
        // With no credentials set this is null; otherwise the lookup goes to them with the address
        // and auth type.
        return credentials == null ? null : credentials.getCredential(uri, authType);
    }
}
