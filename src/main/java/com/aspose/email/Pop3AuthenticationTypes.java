/*
 * Credential lookup keys: defaultCredentialKey for the user and password login, altCredentialKey
 * for the greeting-token login.
 */
package com.aspose.email;

class Pop3AuthenticationTypes extends AuthenticationTypes {
    public static final String altCredentialKey = MessageDecoder.decode(new byte[] {});
    public static final String defaultCredentialKey = MessageDecoder.decode(new byte[] {});
}
