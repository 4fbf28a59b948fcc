package com.aspose.email.system;

import java.net.URI;

/**
 * Provides the credentials for authenticating a client.
 */
public interface ICredentials {
    /**
     * Gets the credential for a resource and an authentication type.
     *
     * @param uri      the resource, or null for any
     * @param authType the authentication type, or null for any
     * @return the credential, or null when there is none
     */
    NetworkCredential getCredential(URI uri, String authType);
}
