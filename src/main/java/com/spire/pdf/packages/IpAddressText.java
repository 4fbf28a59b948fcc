package com.spire.pdf.packages;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * The iPAddress choice of a general name (RFC 5280 4.2.1.6): the address octets, four for IPv4
 * and sixteen for IPv6, written as text.
 */
public class IpAddressText {
    private final byte[] octets;

    private IpAddressText(byte[] octets) {
        this.octets = octets;
    }

    public static IpAddressText from(Object obj) {
        return new IpAddressText(Asn1OctetString.getInstance(obj).getOctets());
    }

    public String toText() {
        try {
            // getByAddress takes only 4 or 16 octets and makes no lookup. Any other length raises
            // UnknownHostException, rethrown as IllegalArgumentException.
            return InetAddress.getByAddress(octets).getHostAddress();
        } catch (UnknownHostException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }
}
