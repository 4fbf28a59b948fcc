package com.aspose.email;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * The name of this machine, which an SMTP client names itself with in its greeting.
 */
final class LocalHostInfo
{
    private LocalHostInfo()
    {
    }

    /**
     * Gets the host name of this machine, without its domain.
     */
    static String getHostName()
    {
        String name = getFullName();
        int dot = name.indexOf('.');
        // The check dot > 0 keeps a name that starts with a dot whole.
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /**
     * Gets the domain of this machine, or the empty string when it has none.
     */
    static String getDomainName()
    {
        String name = getFullName();
        int dot = name.indexOf('.');
        // A trailing dot, as in "host.", gives no domain.
        return dot > 0 && dot < name.length() - 1 ? name.substring(dot + 1) : "";
    }

    private static String getFullName()
    {
        try
        {
            String name = InetAddress.getLocalHost().getCanonicalHostName();
            // An address literal is no name.
            return name.matches("[0-9.:]+") ? InetAddress.getLocalHost().getHostName() : name;
        }
        catch (UnknownHostException e)
        {
            // An unresolvable host gives the host name "localhost" and an empty domain.
            return "localhost";
        }
    }
}
