/*
 * Produces base64 answers for a challenge-driven login, keyed per session by the state object. The
 * first call for a state caches the credential and returns the user name, with the domain and a
 * backslash in front when a domain is set. Later calls decode the server's challenge and answer
 * with the user name or, for any other challenge, the password, dropping the cache entry at that
 * point.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.NetworkCredential;
import com.aspose.email.system.collections.Hashtable;
import com.aspose.email.system.exceptions.FormatException;

class PlainAuthenticator extends AuthenticatorBase
{
    /**
     * Maps each session state object to the credential it started with; every read and write
     * happens under a lock on this table.
     */
    private final Hashtable cache = new Hashtable();
    
    @Override
    public NamedValue createSession(String challenge, NetworkCredential credential, Object state)
    {
        String mechanism;

        synchronized (cache)
        {
            // A cached entry means the exchange for this state is under way, so the credential
            // argument is ignored from here on.
            NetworkCredential cachedCredential = ArrayHelper.safeCast(cache.get_Item(state), NetworkCredential.class);
            if (cachedCredential == null)
            {
                if (credential == null)
                {
                    return null;
                }

                cache.set_Item(state, credential);
                String userName = credential.getUserName();
                String domain = credential.getDomain();
                if (!StringHelper.isNullOrEmpty(domain))
                {
                    // Example: domain CORP and user bob give CORP\bob.
                    userName = StringHelper.concat(new String[]{domain, "\\", userName});
                }

                return new NamedValue(Base64Utils.toBase64String(EncodingProvider.getCredentialEncoding().getBytes(userName)), false);
            }

            mechanism = challenge;
            try
            {
                // A challenge that is not valid base64 is kept as raw text because the
                // FormatException is swallowed; a null or empty challenge passes through
                // unchanged.
                mechanism = StringHelper.isNullOrEmpty(challenge) ? challenge : EncodingProvider.getChallengeEncoding().getString(Base64Utils.fromBase64String(challenge));
            }
            catch (FormatException ex)
            {
            }
            
            if (!StringHelper.isNullOrEmpty(mechanism))
            {
                // Colons and double quotes are stripped, then the text is trimmed and upper-cased,
                // so the table lookup ignores case and punctuation.
                mechanism = StringHelper.toUpper(StringHelper.trim(StringHelper.replace(StringHelper.replace(mechanism, ":", ""), "\"", "")));
            }

            // Only index 0 of mechanismTable yields the user name; an unmatched challenge gets the
            // password.
            switch (mechanismTable.getIndex(mechanism))
            {
                case 0:
                    return new NamedValue(Base64Utils.toBase64String(EncodingProvider.getCredentialEncoding().getBytes(cachedCredential.getUserName())), true);
                default:
                    // Removing the entry with the password ends the exchange, so the next call
                    // with this state starts over from a credential.
                    cache.removeItem(state);
                    return new NamedValue(Base64Utils.toBase64String(EncodingProvider.getCredentialEncoding().getBytes(cachedCredential.getPassword())), true, Formatter.SENSITIVE);
            }
        }
    }

    @Override
    public boolean isValid(NetworkCredential credential)
    {
        if (!super.isValid(credential))
        {
            return false;
        }

        return !ArrayHelper.isInstanceOf(credential, OAuthNetworkCredential.class);
    }

    @Override
    public String getName()
    {
        return AuthenticationTypes.PLAIN;
    }

    private final static NameTable mechanismTable = new NameTable(MessageDecoder.decode(new byte[]{}));
}
