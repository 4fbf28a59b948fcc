/*
 * Produces client answers for a challenge-response login exchange. A challenge is base64-decoded
 * first, with a leading '+' and the spaces after it removed. An empty challenge runs a two-round
 * exchange. The first call caches the credentials under cacheKey and answers with the base64 user
 * name. The next call for the same key removes them and answers with the base64 password. A
 * non-empty decoded challenge is looked up in mechanismTable, which picks a user-name reply, a
 * password reply or an ImapException. Password replies carry true as the NamedValue flag and
 * user-name replies carry false.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.system.NetworkCredential;
import com.aspose.email.system.collections.Hashtable;

class ImapAuthenticator extends SaslMechanism {
    /**
     * Credentials kept between the user-name round and the password round, keyed by cacheKey;
     * every access happens while holding this table's monitor.
     */
    private final Hashtable credentialCache = new Hashtable();

    @Override
    public NamedValue buildResponse(String challenge, NetworkCredential networkCredentials, Object cacheKey) {
        String response = null;

        if (!StringHelper.isNullOrEmpty(challenge)) {
            // For a challenge like "+ abc" only "abc" is base64-decoded.
            byte[] data = challenge.charAt(0) == 0x002B /* + */ ? Base64Utils
                    .fromBase64String(StringHelper.trim(StringHelper.remove(challenge, 0, 1))) : Base64Utils
                    .fromBase64String(challenge);

            challenge = EncodingProvider.getDefaultEncoding().getString(data);
        }

        synchronized (credentialCache) {
            // An empty challenge here means none was sent or it decoded to empty text.
            if (StringHelper.isNullOrEmpty(challenge)) {
                NetworkCredential savedNetCreds = ArrayHelper
                        .castOrNull(credentialCache.get_Item(cacheKey), NetworkCredential.class);
                if (savedNetCreds != null) {
                    // Removing the entry makes the following empty challenge for this key start
                    // again with the user name.
                    credentialCache.removeItem(cacheKey);

                    String password = savedNetCreds.getPassword();

                    response = Base64Utils.toBase64String(EncodingProvider.getDefaultEncoding().getBytes(password));

                    return new NamedValue(response, true);
                }

                // With nothing cached and no credentials there is no answer, so null is returned.
                if (networkCredentials == null) {
                    return null;
                } else {
                    credentialCache.set_Item(cacheKey, networkCredentials);
                }

                response = networkCredentials.getUserName();
                String domain = networkCredentials.getDomain();
                // A domain D and user U give the text D\U before base64 encoding.
                if (!StringHelper.isNullOrEmpty(domain))
                    response = StringHelper.concat(new String[] {domain, "\\", response});

                response = Base64Utils.toBase64String(EncodingProvider.getDefaultEncoding().getBytes(response));
                String initialResponse = response;
                return new NamedValue(response, false, initialResponse);
            }

            // Quotes are removed and the result is trimmed and upper-cased before the lookup, so
            // neither case nor quoting changes the chosen index.
            switch (mechanismTable.getIndex(StringHelper.toUpperCase(StringHelper.trim(StringHelper
                    .replace(StringHelper.replace(challenge, "\"", ""), "", ""))))) {
                case 0:
                    break;
                case 1:
                    break;
                case 2:
                    break;
                case 3:
                    break;
                // Indices 4 and 5 answer with the password; the third value is the placeholder
                // text encoded the same way, so it does not contain the password.
                case 4:
                    return new NamedValue(Base64Utils
                            .toBase64String(EncodingProvider.getDefaultEncoding().getBytes(networkCredentials.getPassword())), true, Base64Utils
                            .toBase64String(EncodingProvider.getDefaultEncoding().getBytes(Formatter.PASSWORD_PLACEHOLDER)));
                case 5:
                    return new NamedValue(Base64Utils
                            .toBase64String(EncodingProvider.getDefaultEncoding().getBytes(networkCredentials.getPassword())), true, Base64Utils
                            .toBase64String(EncodingProvider.getDefaultEncoding().getBytes(Formatter.PASSWORD_PLACEHOLDER)));
                // An unmatched index throws with the decoded challenge text in the message.
                default:
                    throw new ImapException("Unknown value: {0}", challenge);
            }

            // Indices 0 to 3 reach this reply; unlike the empty-challenge path nothing is cached,
            // and networkCredentials must not be null here.
            String auth = networkCredentials.getUserName();
            String domain = networkCredentials.getDomain();
            if (!StringHelper.isNullOrEmpty(domain))
                auth = StringHelper.concat(new String[] {domain, "\\", auth});

            String initialResponse = Base64Utils.toBase64String(EncodingProvider.getDefaultEncoding().getBytes(auth));
            return new NamedValue(initialResponse, false, initialResponse);
        }
    }

    @Override
    public String getName() {
        return ImapCommandTags.LOGIN_MECHANISM;
    }

    /**
     * Six entries, matching indices 0 to 5 in the switch above.
     */
    private static final NameTable mechanismTable = new NameTable(
            StringDecoder.decode(new byte[] {}),
            StringDecoder.decode(new byte[] {}),
            StringDecoder.decode(new byte[] {}),
            StringDecoder.decode(new byte[] {}),
            StringDecoder.decode(new byte[] {}),
            StringDecoder.decode(new byte[] {}));
}
