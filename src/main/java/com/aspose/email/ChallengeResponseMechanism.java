/*
 * Answers a CRAM-MD5 challenge for a SASL exchange that takes two calls of buildResponse under one
 * cache key. The first call carries no challenge: it stores the credential under the key and
 * returns an empty response. The second call carries the server's base64 challenge: it takes the
 * given credential or the stored one, drops the stored entry, and returns the base64 of the user
 * name, a space and the lowercase hex HMAC-MD5 of the challenge. reset drops a stored credential,
 * and every access to the cache holds its lock.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.NetworkCredential;
import com.aspose.email.system.collections.Hashtable;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The CRAM-MD5 mechanism (RFC 2195): the client answers the server's challenge with its user name
 * and the HMAC-MD5 of the challenge keyed with the password.
 */
class ChallengeResponseMechanism extends SaslMechanism
{
    /**
     * Maps the caller's cache key to the credential kept between the empty first call and the
     * challenge call; it is shared by all exchanges on this instance.
     */
    private final Hashtable credentialCache = new Hashtable();

    @Override
    public NamedValue buildResponse(String challenge, NetworkCredential networkCredentials, Object cacheKey)
    {
        synchronized (credentialCache)
        {
            if (StringHelper.isNullOrEmpty(challenge))
            {
                // The mechanism has no initial response: keep the credential for the challenge.
                if (networkCredentials == null)
                {
                    return null;
                }

                // Any earlier credential under the same key is replaced.
                credentialCache.set_Item(cacheKey, networkCredentials);
                return new NamedValue("", false);
            }

            // Credentials passed with the challenge take precedence over the stored ones; with
            // neither, no response is built.
            NetworkCredential credential = networkCredentials != null ? networkCredentials
                    : (NetworkCredential) credentialCache.get_Item(cacheKey);
            if (credential == null)
            {
                return null;
            }

            // The entry is removed before answering, so a repeated challenge under the same key
            // needs fresh credentials or yields null.
            credentialCache.removeItem(cacheKey);

            // The challenge is trimmed of surrounding whitespace before it is base64-decoded, and
            // the HMAC is taken over the decoded bytes.
            byte[] data = Base64Utils.fromBase64String(StringHelper.trim(challenge));
            String digest = hmacMd5Hex(credential.getPassword(), data);
            String user = credential.getUserName();
            // For user "joe" the plain response is "joe " followed by 32 hex digits, 36 characters
            // in all, before base64 encoding.
            String response = Base64Utils.toBase64String(EncodingProvider.getDefaultEncoding().getBytes(
                    StringHelper.concat(new String[] {user, " ", digest})));
            // A second copy with the digest replaced by Formatter.MASK, so what is logged does not
            // show the HMAC.
            String logged = Base64Utils.toBase64String(EncodingProvider.getDefaultEncoding().getBytes(
                    StringHelper.concat(new String[] {user, " ", Formatter.MASK})));
            return new NamedValue(response, true, logged);
        }
    }

    @Override
    public void reset(Object state)
    {
        synchronized (credentialCache)
        {
            // Drops the credential stored under the given key, so an exchange that stops after its
            // first call leaves nothing behind.
            credentialCache.removeItem(state);
        }
    }

    @Override
    public String getName()
    {
        return "CRAM-MD5";
    }

    private static String hmacMd5Hex(String password, byte[] challenge)
    {
        try
        {
            // A new Mac is made on each call, so no Mac object is shared between threads.
            Mac mac = Mac.getInstance("HmacMD5");
            byte[] key = EncodingProvider.getDefaultEncoding().getBytes(password == null ? "" : password);
            // HMAC pads its key with zeros, so an empty key is the same as one zero byte (which
            // SecretKeySpec accepts).
            mac.init(new SecretKeySpec(key.length == 0 ? new byte[1] : key, "HmacMD5"));
            byte[] digest = mac.doFinal(challenge);
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest)
            {
                // The high nibble comes first; masking with 0xF undoes sign extension, so the byte
                // -1 (0xFF) gives "ff", and forDigit yields lowercase letters.
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }

            return sb.toString();
        }
        catch (NoSuchAlgorithmException | InvalidKeyException e)
        {
            // A missing algorithm or a rejected key is reported as a failed authentication.
            throw new AsposeException("Authentication failed.", e);
        }
    }
}
