package com.spire.pdf.packages;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Name resolution for the socket and certificate code: a host's name, addresses and aliases, as
 * the system resolver (java.net.InetAddress) gives them. An address written as text resolves to
 * itself.
 */
public final class DnsResolver {
    private DnsResolver() {
    }

    /** The entry of the named host; an unknown host throws {@link IllegalArgumentException}. */
    public static FieldSpec getHostEntry(String hostName) {
        if (hostName == null) {
            // Null is rejected before any lookup.
            throw new NullArgumentException("hostName");
        }
        InetAddress[] found;
        try {
            // A literal address comes back as is, with no lookup.
            found = InetAddress.getAllByName(hostName);
        } catch (UnknownHostException e) {
            throw new IllegalArgumentException("No such host is known: " + hostName, e);
        }
        IpAddress[] addresses = new IpAddress[found.length];
        for (int i = 0; i < found.length; i++) {
            // Raw address bytes: 4 for IPv4, 16 for IPv6.
            addresses[i] = new IpAddress(found[i].getAddress());
        }
        FieldSpec entry = new FieldSpec();
        // For a host given as a literal address, getHostName may make a reverse lookup.
        entry.setName(found.length > 0 ? found[0].getHostName() : hostName);
        entry.setElements(addresses);
        // Aliases are always empty.
        entry.setAliases(new String[0]);
        return entry;
    }

    /** The entry of the named host, as {@link #getHostEntry}. */
    public static FieldSpec resolve(String hostName) {
        return getHostEntry(hostName);
    }
}
