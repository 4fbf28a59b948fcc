package com.aspose.email.internal.net;

import java.net.InetAddress;
import java.net.UnknownHostException;

/// <summary>
/// Name resolution through the platform resolver (.NET System.Net.Dns).
/// </summary>
public final class DnsResolver {
    private DnsResolver() {
    }

    /// <summary>The addresses of a host name or a literal address.</summary>
    public static HostEntry getHostEntry(String host) {
        ProxyAddress[] literal = new ProxyAddress[1];
        // A literal address is returned as it is, without a lookup.
        if (ProxyAddress.tryParse(host, literal)) {
            return new HostEntry(host, literal);
        }
        try {
            InetAddress[] all = InetAddress.getAllByName(host);
            ProxyAddress[] list = new ProxyAddress[all.length];
            for (int i = 0; i < all.length; i++) {
                list[i] = ProxyAddress.fromInetAddress(all[i]);
            }
            return new HostEntry(host, list);
        } catch (UnknownHostException e) {
            // An unknown host becomes an unchecked IllegalStateException that keeps the cause.
            throw new IllegalStateException("No such host is known: " + host, e);
        }
    }

    /// <summary>The name of the local machine.</summary>
    public static String getHostName() {
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException e) {
            // Falls back to "localhost" when the local name cannot be resolved.
            return "localhost";
        }
    }
}
