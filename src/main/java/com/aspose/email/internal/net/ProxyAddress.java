/*
 * Holds an IPv4 or IPv6 address as 4 or 16 bytes plus an IPv6 scope id, and converts it to and
 * from literal text and java.net.InetAddress. tryParse does the text work, and parse wraps it and
 * throws on failure. Every creation path ends in the byte-array constructor, which checks the
 * length and copies the array. Family, text form and the loopback test come from the byte length
 * and from an InetAddress rebuilt when asked for.
 */
package com.aspose.email.internal.net;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;

/// <summary>
/// An IP address (.NET System.Net.IPAddress): 4 bytes for IPv4 (family 2), 16 for IPv6 (family 23).
/// Parsing takes only literal addresses; it never looks a name up.
/// </summary>
public class ProxyAddress {
    /// <summary>The unspecified IPv4 address 0.0.0.0 (.NET IPAddress.Any).</summary>
    public static final ProxyAddress EMPTY = new ProxyAddress(new byte[4]);

    private final byte[] bytes;
    private final long scopeId;

    public ProxyAddress(byte[] address) {
        this(address, 0L);
    }

    public ProxyAddress(byte[] address, long scopeId) {
        if (address == null) {
            throw new NullPointerException("address");
        }
        if (address.length != 4 && address.length != 16) {
            throw new IllegalArgumentException("An invalid IP address was specified.");
        }
        // The array is copied so a caller changing its own array later cannot alter this address;
        // getAddressBytes copies again on the way out for the same reason.
        this.bytes = address.clone();
        this.scopeId = scopeId;
    }

    /// <summary>An IPv4 address from its value, the first byte lowest (.NET IPAddress(long)).</summary>
    public ProxyAddress(long address) {
        // The lowest byte of the value becomes the first octet: 0x0100007F gives the bytes 7F 00
        // 00 01, which is 127.0.0.1. Bits above the low 32 are dropped.
        this(new byte[]{(byte) address, (byte) (address >> 8), (byte) (address >> 16), (byte) (address >> 24)});
    }

    public static ProxyAddress parse(String text) {
        ProxyAddress[] result = new ProxyAddress[1];
        if (!tryParse(text, result)) {
            throw new IllegalArgumentException("An invalid IP address was specified.");
        }
        return result[0];
    }

    public static boolean tryParse(String text, ProxyAddress[] result) {
        // The slot is cleared first, so every false return leaves null in it.
        result[0] = null;
        if (text == null) {
            return false;
        }
        String s = text.trim();
        if (s.startsWith("[") && s.endsWith("]")) {
            s = s.substring(1, s.length() - 1);
        }
        if (s.matches("\\d{1,3}(\\.\\d{1,3}){3}")) {
            String[] parts = s.split("\\.");
            byte[] b = new byte[4];
            for (int i = 0; i < 4; i++) {
                int v = Integer.parseInt(parts[i]);
                if (v > 255) {
                    return false;
                }
                b[i] = (byte) v;
            }
            result[0] = new ProxyAddress(b);
            return true;
        }
        if (s.indexOf(':') >= 0 && s.matches("[0-9A-Fa-f:.%a-zA-Z]+")) {
            try {
                // a literal with ':' is never looked up
                InetAddress a = InetAddress.getByName(s);
                long scope = a instanceof Inet6Address ? ((Inet6Address) a).getScopeId() : 0;
                result[0] = new ProxyAddress(a.getAddress(), scope);
                return true;
            } catch (UnknownHostException e) {
                return false;
            }
        }
        return false;
    }

    public static ProxyAddress fromInetAddress(InetAddress address) {
        return new ProxyAddress(address.getAddress(), address instanceof Inet6Address ? ((Inet6Address) address).getScopeId() : 0);
    }

    public InetAddress toInetAddress() {
        try {
            return InetAddress.getByAddress(bytes);
        } catch (UnknownHostException e) {
            // getByAddress fails only on a length other than 4 or 16, and the constructor already
            // refuses those lengths.
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    public static boolean isLoopback(ProxyAddress address) {
        return address.toInetAddress().isLoopbackAddress();
    }

    public byte[] getAddressBytes() {
        return bytes.clone();
    }

    /// <summary>2 InterNetwork (IPv4) or 23 InterNetworkV6.</summary>
    public int getAddressFamily() {
        return bytes.length == 4 ? 2 : 23;
    }

    public int getFamily() {
        return getAddressFamily();
    }

    public long getScopeId() {
        return scopeId;
    }

    public int length() {
        return bytes.length;
    }

    @Override
    public boolean equals(Object obj) {
        // Only the bytes count, so two addresses that differ only in scope id are equal, and
        // hashCode agrees with that.
        return obj instanceof ProxyAddress && Arrays.equals(bytes, ((ProxyAddress) obj).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    public String toString() {
        String s = toInetAddress().getHostAddress();
        // getByAddress carries no scope, so it is added by hand for scoped IPv6: the bytes of
        // fe80::1 with scope 3 print as fe80:0:0:0:0:0:0:1%3.
        return bytes.length == 16 && scopeId != 0 && s.indexOf('%') < 0 ? s + "%" + scopeId : s;
    }
}
