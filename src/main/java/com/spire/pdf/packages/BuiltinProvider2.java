package com.spire.pdf.packages;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The Digest authentication provider (RFC 2617): answers a challenge that names the Digest scheme
 * with the MD5 (or MD5-sess) digest of the request's credentials, the challenge's realm and nonce,
 * and the request's method and path, with quality of protection "auth" where the challenge offers
 * it. It does not authenticate in advance, as each answer needs the server's nonce.
 */
public class BuiltinProvider2 implements Provider2
{
    private static final String SCHEME = "Digest";
    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public boolean isEnabled()
    {
        return false;
    }

    @Override
    public String getName()
    {
        return SCHEME;
    }

    @Override
    public Handler createHandler(PoolRequest context, FontResolver resolver)
    {
        return null;
    }

    @Override
    public Handler createHandler(String name, PoolRequest context, FontResolver resolver)
    {
        if (name == null || context == null || resolver == null)
        {
            return null;
        }
        String header = name.trim();
        if (!header.toLowerCase(Locale.ROOT).startsWith("digest"))
        {
            return null;
        }
        Map<String, String> params = parseParameters(header.substring(SCHEME.length()));
        String realm = params.get("realm");
        String nonce = params.get("nonce");
        if (realm == null || nonce == null)
        {
            return null;
        }
        String algorithm = params.get("algorithm");
        if (algorithm != null && !algorithm.equalsIgnoreCase("MD5") && !algorithm.equalsIgnoreCase("MD5-sess"))
        {
            return null;
        }
        String qop = null;
        if (params.get("qop") != null)
        {
            for (String option : params.get("qop").split(","))
            {
                if (option.trim().equalsIgnoreCase("auth"))
                {
                    qop = "auth";
                }
            }
            if (qop == null)
            {
                return null;
            }
        }
        FontNames credential = resolver.resolve(context.getRequestUri(), "digest");
        if (credential == null || credential.getFontName().length() == 0)
        {
            return null;
        }
        String userName = credential.getFontName();
        Uri address = context.getRequestUri();
        String uri = address.getAbsolutePath() + address.getQuery();
        String cnonce = toHex(randomBytes());
        String nc = "00000001";

        String ha1 = md5(userName + ":" + realm + ":" + credential.getFileName());
        if (algorithm != null && algorithm.equalsIgnoreCase("MD5-sess"))
        {
            ha1 = md5(ha1 + ":" + nonce + ":" + cnonce);
        }
        String ha2 = md5(context.getMethod() + ":" + uri);
        String response = qop == null
                ? md5(ha1 + ":" + nonce + ":" + ha2)
                : md5(ha1 + ":" + nonce + ":" + nc + ":" + cnonce + ":" + qop + ":" + ha2);

        StringBuilder sb = new StringBuilder(SCHEME);
        sb.append(" username=\"").append(userName).append('"');
        sb.append(", realm=\"").append(realm).append('"');
        sb.append(", nonce=\"").append(nonce).append('"');
        sb.append(", uri=\"").append(uri).append('"');
        if (algorithm != null)
        {
            sb.append(", algorithm=").append(algorithm);
        }
        sb.append(", response=\"").append(response).append('"');
        if (qop != null)
        {
            sb.append(", qop=").append(qop);
            sb.append(", nc=").append(nc);
            sb.append(", cnonce=\"").append(cnonce).append('"');
        }
        if (params.get("opaque") != null)
        {
            sb.append(", opaque=\"").append(params.get("opaque")).append('"');
        }
        return new Handler(sb.toString(), true);
    }

    /** Reads the comma-separated name=value and name="value" pairs of a challenge; names in lower case. */
    private static Map<String, String> parseParameters(String text)
    {
        Map<String, String> result = new HashMap<String, String>();
        int i = 0;
        int n = text.length();
        while (i < n)
        {
            while (i < n && (text.charAt(i) == ',' || Character.isWhitespace(text.charAt(i))))
            {
                i++;
            }
            int start = i;
            while (i < n && text.charAt(i) != '=' && text.charAt(i) != ',')
            {
                i++;
            }
            String key = text.substring(start, i).trim().toLowerCase(Locale.ROOT);
            if (i >= n || text.charAt(i) != '=')
            {
                continue;
            }
            i++;
            String value;
            if (i < n && text.charAt(i) == '"')
            {
                StringBuilder sb = new StringBuilder();
                i++;
                while (i < n && text.charAt(i) != '"')
                {
                    if (text.charAt(i) == '\\' && i + 1 < n)
                    {
                        i++;
                    }
                    sb.append(text.charAt(i++));
                }
                i++;
                value = sb.toString();
            }
            else
            {
                start = i;
                while (i < n && text.charAt(i) != ',')
                {
                    i++;
                }
                value = text.substring(start, i).trim();
            }
            if (key.length() > 0)
            {
                result.put(key, value);
            }
        }
        return result;
    }

    private static byte[] randomBytes()
    {
        byte[] bytes = new byte[8];
        RANDOM.nextBytes(bytes);
        return bytes;
    }

    private static String md5(String text)
    {
        try
        {
            return toHex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.ISO_8859_1)));
        }
        catch (NoSuchAlgorithmException e)
        {
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes)
    {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes)
        {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }
}
