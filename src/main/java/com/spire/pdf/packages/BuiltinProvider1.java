package com.spire.pdf.packages;

import java.util.Base64;
import java.util.Locale;

/**
 * The Basic authentication provider (RFC 7617): answers a challenge that names the Basic scheme,
 * or authenticates in advance, with the user name and password that the request's credentials
 * give for its address, base64-encoded as "user:password" ("domain", backslash, "user:password" where the
 * credential names a domain). One answer finishes the exchange.
 */
public class BuiltinProvider1 implements Provider2
{
    private static final String SCHEME = "Basic";

    @Override
    public boolean isEnabled()
    {
        return true;
    }

    @Override
    public String getName()
    {
        return SCHEME;
    }

    @Override
    public Handler createHandler(String name, PoolRequest context, FontResolver resolver)
    {
        if (resolver == null || name == null)
        {
            return null;
        }
        if (name.trim().toLowerCase(Locale.ROOT).indexOf("basic") == -1)
        {
            return null;
        }
        return authenticate(context, resolver);
    }

    @Override
    public Handler createHandler(PoolRequest context, FontResolver resolver)
    {
        return authenticate(context, resolver);
    }

    private static Handler authenticate(PoolRequest request, FontResolver resolver)
    {
        if (request == null || resolver == null)
        {
            return null;
        }
        FontNames credential = resolver.resolve(request.getRequestUri(), "basic");
        if (credential == null)
        {
            return null;
        }
        String userName = credential.getFontName();
        if (userName.length() == 0)
        {
            return null;
        }
        String domain = credential.getStyleName();
        String text = domain.trim().length() == 0
                ? userName + ":" + credential.getFileName()
                : domain + "\\" + userName + ":" + credential.getFileName();
        // each character as one byte, as the scheme's ISO-8859-1 default has it
        byte[] bytes = new byte[text.length()];
        for (int i = 0; i < bytes.length; i++)
        {
            bytes[i] = (byte) text.charAt(i);
        }
        return new Handler(SCHEME + " " + Base64.getEncoder().encodeToString(bytes), true);
    }
}
