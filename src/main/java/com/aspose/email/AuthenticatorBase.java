package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.NetworkCredential;

/**
 * The base of the authentication mechanisms that sign in with a user name and a password.
 */
abstract class AuthenticatorBase implements CredentialProvider {
    /**
     * Each mechanism names itself and builds its own session response.
     */
    @Override
    public abstract String getName();

    @Override
    public abstract NamedValue createSession(String challenge, NetworkCredential credential, Object state);

    /**
     * A credential serves where it gives a user name.
     */
    @Override
    public boolean isValid(NetworkCredential credential) {
        // An empty user name fails just as a null one does; the password is never checked.
        return credential != null && !StringHelper.isNullOrEmpty(credential.getUserName());
    }

    /**
     * The mechanism keeps no state of its own between sessions.
     */
    @Override
    public void reset(Object sessionObject) {
    }

    /**
     * A password mechanism needs nothing from the platform.
     */
    @Override
    public boolean isAvailable() {
        return true;
    }
}
