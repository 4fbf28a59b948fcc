/*
 * Builds a one-step login answer from the credentials alone. The optionally domain-prefixed user
 * name and the password are concatenated with authzid and base64-encoded in the default encoding.
 * A second value is built the same way with Formatter.PASSWORD_PLACEHOLDER in place of the
 * password and returned as the third NamedValue part. The challenge and cacheKey are not read, and
 * isAvailable reports the mechanism as available without conditions.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.NetworkCredential;
import com.aspose.email.system.collections.Hashtable;

class ImapPlainAuthenticator extends SaslMechanism {
    private final Hashtable credentialCache = new Hashtable();

    @Override
    public NamedValue buildResponse(String challenge, NetworkCredential networkCredentials, Object cacheKey) {
        synchronized (credentialCache) {
            // networkCredentials must not be null; a domain D and user U give D\U as the identity.
            String auth = networkCredentials.getUserName();
            String domain = networkCredentials.getDomain();
            if (!StringHelper.isNullOrEmpty(domain))
                auth = StringHelper.concat(new String[] {domain, "\\", auth});

            String identity = auth;
            String password = networkCredentials.getPassword();
            String authzid = "";
            String ANSIPassword = Formatter.PASSWORD_PLACEHOLDER;

            String initialResponse = Base64Utils.toBase64String(EncodingProvider.getDefaultEncoding().getBytes(StringHelper
                    .concat(new String[] {authzid, identity, authzid, password})));
            String secondaryResponse = Base64Utils.toBase64String(EncodingProvider.getDefaultEncoding().getBytes(StringHelper
                    .concat(new String[] {authzid, identity, authzid, ANSIPassword})));

            // The secondary response carries a placeholder instead of the password
            return new NamedValue(initialResponse, true, secondaryResponse);
        }
    }

    @Override
    public String getName() {
        return ImapCommandTags.PLAIN_MECHANISM;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
