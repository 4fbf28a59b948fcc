/*
 * Authenticator registered under AuthMechanismNames.CREDENTIAL that turns a NetworkCredential into
 * a NamedValue of two Base64 strings. createSession builds both strings while holding the lock on
 * its cache table.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.NetworkCredential;
import com.aspose.email.system.collections.Hashtable;

class CredentialAuthenticator extends AuthenticatorBase {
    private final Hashtable cache = new Hashtable();

    @Override
    public NamedValue createSession(final String literal, final NetworkCredential credential, final Object obj) {
        NamedValue t;
        synchronized (this.cache) {
            String s = credential.getUserName();
            final String domain = credential.getDomain();
            if (!StringHelper.isNullOrEmpty(domain)) {
                s = StringHelper.concat(new String[] { domain, "\\", s });
            }
            // Both strings are Base64 of default-encoded bytes. The first joins the user name with
            // the credential's password, the second joins it with Formatter.FALLBACK_PASSWORD, and
            // the NamedValue receives them with true between.
            t = new NamedValue(Base64Utils.toBase64String(EncodingProvider.getDefault().getBytes(StringHelper.concat(new String[] { "", s, "", credential.getPassword() }))), true, Base64Utils.toBase64String(EncodingProvider.getDefault().getBytes(StringHelper.concat(new String[] { "", s, "", Formatter.FALLBACK_PASSWORD }))));
        }
        return t;
    }

    @Override
    public String getName() {
        return AuthMechanismNames.CREDENTIAL;
    }
}
