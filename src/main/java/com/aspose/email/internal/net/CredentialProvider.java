package com.aspose.email.internal.net;

import com.aspose.email.system.NetworkCredential;

/**
 * Gives the credential to use for a host, port and authentication type.
 */
public interface CredentialProvider {
    NetworkCredential getCredential(String host, int port, String authenticationType);
}
