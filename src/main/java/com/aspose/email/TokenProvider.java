/*
 * Obtains OAuth access tokens by posting a refresh token, client id and client secret as a
 * URL-encoded form body to a token endpoint, then parsing the reply. getInstance hands out one
 * shared provider per credential set. getAccessToken returns the held token and calls
 * requestAccessToken only when the token is missing, about to expire, or the caller asks to ignore
 * it. requestAccessToken builds the body and can add a Basic authorization header from login and
 * password; it reads the reply with readStream and maps its fields through the parser switch. The
 * static map's monitor guards the cache, and a per-instance lock guards the token.
 */
package com.aspose.email;

import com.aspose.email.internal.core.Convert;
import com.aspose.email.internal.core.Strings;
import com.aspose.email.internal.diagnostics.Debug;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.util.StringSwitch;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class TokenProvider implements ITokenProvider {
    /**
     * Cache of shared providers keyed by the lower-cased formatted credentials; getInstance reads
     * and writes it only inside synchronized (instances).
     */
    private static final Dictionary<String, TokenProvider> instances = new Dictionary<String, TokenProvider>();

    /**
     * TokenProvider preset for Outlook.
     */
    public static class Outlook {
        static final String tokenEndpoint = zbit.a(new byte[]{});

        /**
         * Creates a new instance of TokenProvider for Outlook.
         *
         * @param clientId     the client application name
         * @param clientSecret the password for clientId
         * @param refreshToken a refresh token
         */
        public static TokenProvider getInstance(String clientId, String clientSecret, String refreshToken) {
            // Delegates to the shared cache, so repeated calls with equal credentials return the
            // same provider object.
            return TokenProvider.getInstance(tokenEndpoint, clientId, clientSecret, refreshToken);
        }
    }

    /**
     * TokenProvider preset for Google.
     */
    public static class Google {
        static final String tokenEndpoint = zbit.a(new byte[]{});

        /**
         * Creates a new instance of TokenProvider for Google.
         *
         * @param clientId     the client application name
         * @param clientSecret the password for clientId
         * @param refreshToken a refresh token
         */
        public static TokenProvider getInstance(String clientId, String clientSecret, String refreshToken) {
            // Same delegation as the other preset, using this preset's endpoint as part of the
            // cache key.
            return TokenProvider.getInstance(tokenEndpoint, clientId, clientSecret, refreshToken);
        }
    }

    public static TokenProvider getInstance(String requestUrl, String clientId, String clientSecret,
                                            String refreshToken) {
        // Providers are cached per requestUrl, clientId, clientSecret and refreshToken,
        // so providers for different accounts on the same host stay apart.
        synchronized (instances) {
            // The whole formatted key is lower-cased, so credential sets that differ only in
            // letter case resolve to the same provider. The check-then-add runs under the lock, so
            // concurrent callers can't create two providers for one key.
            String key = Strings.toLower(Strings.format(zbit.a(new byte[]{}),
                    new Object[]{requestUrl, clientId, clientSecret, refreshToken}));
            if (!instances.containsKey(key)) {
                TokenProvider p = new TokenProvider(requestUrl, clientId, clientSecret, refreshToken);
                instances.addItem(key, p);
            }
            return instances.get_Item(key);
        }
    }


    /**
     * Monitor for getAccessToken; it serializes refreshes so concurrent callers don't each send a
     * request and overwrite accessToken in turn.
     */
    private final Object lock = new Object();
    private final String requestUrl;
    private final String clientId;
    private final String clientSecret;
    private final String refreshToken;
    /**
     * Last token received; null until the first request and replaced on each successful refresh.
     */
    private OAuthToken accessToken;
    private boolean useBasicAuthorization;
    private String login;
    private String password;
    /**
     * Optional extra form fields appended after the standard ones when non-null; keys are sent as
     * given and values URL-encoded.
     */
    private KeyValuePair<String, String>[] extraParameters;

    TokenProvider(String requestUrl, String clientId, String clientSecret, String refreshToken) {
        this.requestUrl = requestUrl;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.refreshToken = refreshToken;
        this.useBasicAuthorization = false;
    }

    @Override
    public void dispose() {
    }


    /**
     * Gets a value indicating whether this class should use Basic authorization when obtaining a token.
     */
    public boolean getUseBasicAuthorization() {
        return useBasicAuthorization;
    }

    public void setUseBasicAuthorization(boolean value) {
        useBasicAuthorization = value;
    }

    /**
     * Gets a login used for Basic authentication.
     */
    public String getLogin() {
        return login;
    }

    public void setLogin(String value) {
        login = value;
    }

    /**
     * Gets a password used for basic authentication.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String value) {
        password = value;
    }


    public String getRequestUrl() {
        return requestUrl;
    }

    public KeyValuePair<String, String>[] getExtraParameters() {
        return extraParameters;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    @Override
    public OAuthToken getAccessToken() {
        return getAccessToken(false);
    }

    @Override
    public OAuthToken getAccessToken(boolean ignoreExistingToken) {
        synchronized (lock) {
            if (ignoreExistingToken) {
                try {
                    accessToken = requestAccessToken();
                } catch (IOException ex) {
                    throw new RuntimeException(ex);
                }
            } else {
                // Refreshes when there is no token yet or it expires within five seconds of now.
                // For example, a token expiring at now+3s gives 3 <= 5 and is renewed, while one
                // expiring at now+60s is reused.
                if (accessToken == null || DateTime.op_LessThanOrEqual(accessToken.getExpirationDateTime(), DateTime.getNow().addSeconds(5))) {
                    try {
                        accessToken = requestAccessToken();
                    } catch (IOException ex) {
                        // The IOException is wrapped unchecked; the assignment never happens, so
                        // the previously held token stays in place after a failed request.
                        throw new RuntimeException(ex);
                    }
                }
            }

            return accessToken;
        }
    }

    OAuthToken requestAccessToken() throws IOException {
        String atoken = null;
        String rtoken = null;
        int expiresSeconds = 0;
        // Defaults to the maximum date, so a reply without a lifetime field yields a token that
        // getAccessToken never treats as expired.
        DateTime expires = DateTime.MaxValue.Clone();

        TextBuilder r = new TextBuilder(zbit.a(new byte[]{}));
        r.appendFormat(zbit.a(new byte[]{}), new Object[]{UrlEncoding.encode(getRefreshToken())});
        r.appendFormat(zbit.a(new byte[]{}), new Object[]{UrlEncoding.encode(getClientId())});
        r.appendFormat(zbit.a(new byte[]{}), new Object[]{UrlEncoding.encode(getClientSecret())});
        if (extraParameters != null) {
            for (KeyValuePair<String, String> p : extraParameters) {
                r.appendFormat(zbit.a(new byte[]{}), new Object[]{p.getKey(), UrlEncoding.encode(p.getValue())});
            }
        }

        String body = r.toString();
        // The body becomes bytes in the library's default encoding, and Content-Length below is
        // set from this byte count, not the character count.
        byte[] data = EncodingProvider.getDefaultEncoding().getBytes(body);

        URL url = new URL(getRequestUrl());
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setRequestMethod(zbit.a(new byte[]{}));
        c.setRequestProperty(zbit.a(new byte[]{}),
                zbit.a(new byte[]{}));

        // Basic authorization is added only when enabled through setUseBasicAuthorization; login
        // and password are formatted into one string before being Base64-encoded.
        if (getUseBasicAuthorization()) {
            String auth = Strings.format(zbit.a(new byte[]{}), new Object[]{getLogin(), getPassword()});
            String auth64 = Convert.toBase64String(EncodingProvider.getDefaultEncoding().getBytes(auth));
            c.setRequestProperty(zbit.a(new byte[]{}), Strings.concat(new String[]{}));
        }

        c.setDoInput(true);
        c.setDoOutput(true);
        c.setRequestProperty(zbit.a(new byte[]{}), "" + data.length);

        // The output stream is opened only when there is body data to write.
        if (data.length > 0) {
            OutputStream output = c.getOutputStream();
            output.write(data);
        }

        String response = null;
        try {
            // On an HTTP error status getInputStream throws; the error stream's text then becomes
            // the RuntimeException message. disconnect runs in both cases.
            response = readStream(c.getInputStream());
        } catch (IOException e) {
            throw new RuntimeException(readStream(c.getErrorStream()));
        } finally {
            c.disconnect();
        }

        // The reply is flattened by stripping braces, quotes and line breaks, then split on commas
        // into key:value pieces; e.g. {"a":"b","n":60} yields the pieces a:b and n:60.
        String[] pairs = Strings.split(Strings.replace(Strings.replace(Strings.replace(Strings.replace(Strings.replace(response, "{", ""), "}", ""), "\"", ""), "\n", ""), "\r", ""), new String[]{","}, 0);
        for (String p : pairs) {
            // Each piece is split on ':' and its second part taken as the value, so every piece is
            // expected to contain a colon; keys are trimmed and lower-cased before matching.
            String[] pn = Strings.split(p, ':');
            String key = Strings.toLower(Strings.trim(pn[0]));
            String value = UrlEncoding.decode(Strings.trim(pn[1]));

            // parser.indexOf gives the key's position among the three names the switch was built
            // with. Position 0 fills the access token, 1 the refresh token and 2 the lifetime in
            // seconds; any other key falls to default and is ignored.
            switch (parser.indexOf(key)) {
                case 0:
                    atoken = value;
                    break;
                case 1:
                    rtoken = value;
                    break;
                case 2:
                    expiresSeconds = Convert.toInt32(value);
                    // The expiry is now plus the lifetime, written into the existing expires
                    // object; a value of 3600 sets it one hour ahead.
                    DateTime.getNow().addSeconds(expiresSeconds).CloneTo(expires);
                    break;
                default:
                    // value not used by TokenProvider
                    break;
            }
        }

        // tokens are masked in the debug output
        Debug.writeLine("");
        Debug.writeLine(zbit.a(new byte[]{}));
        Debug.writeLine(zbit.a(new byte[]{}));
        Debug.writeLine(zbit.a(new byte[]{}));
        Debug.writeLine(Strings.format(zbit.a(new byte[]{}), new Object[]{atoken == null ? null : "***"}));
        Debug.writeLine(Strings.format(zbit.a(new byte[]{}), new Object[]{rtoken == null ? null : "***"}));
        Debug.writeLine(Strings.format(zbit.a(new byte[]{}), new Object[]{IntegerHelper.formatInt32(expiresSeconds)}));
        Debug.writeLine(zbit.a(new byte[]{}));
        Debug.writeLine("");

        // The token carries only the access token and expiry; the parsed refresh token serves just
        // the masked debug line above.
        return new OAuthToken(atoken, expires.Clone());
    }

    /**
     * Joins the lines without separators, decoding with the platform default charset; the stream
     * is closed in finally even if reading fails.
     */
    private String readStream(InputStream in) throws IOException {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            reader.close();
            return builder.toString();
        } finally {
            in.close();
        }
    }

    /**
     * Field names matched against reply keys; their order must match switch cases 0, 1 and 2 in
     * requestAccessToken.
     */
    private static final StringSwitch parser = new StringSwitch(zbit.a(new byte[]{}), zbit.a(new byte[]{}), zbit.a(new byte[]{}));


}
