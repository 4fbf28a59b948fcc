package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.NetworkCredential;

class ImapEmailAuthenticator extends ChallengeResponseMechanism {
    // Strips the leading '+' of the challenge before the shared handling
    @Override
    public NamedValue buildResponse(String challenge, NetworkCredential networkCredentials, Object cacheKey) {
        if (challenge != null && (StringHelper.startsWith(challenge, "+"))) {
            challenge = StringHelper.trim(StringHelper.remove(challenge, 0, 1));
        }
        return super.buildResponse(challenge, networkCredentials, cacheKey);
    }

    private volatile String host;

    // The host the client authenticates to, set by the connect command before it authenticates
    public String getHost() {
        return host;
    }

    public void setHost(String value) {
        host = value;
    }
}
