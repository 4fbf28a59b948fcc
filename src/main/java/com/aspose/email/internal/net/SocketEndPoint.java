/*
 * Pairs a ProxyAddress with a port checked to lie in 0 to 65535, and converts the pair to an
 * InetSocketAddress or to host:port text.
 */
package com.aspose.email.internal.net;

import java.net.InetSocketAddress;

/// <summary>
/// An IP address and port (.NET System.Net.IPEndPoint).
/// </summary>
public class SocketEndPoint {
    private final ProxyAddress address;
    private final int port;

    public SocketEndPoint(ProxyAddress address, int port) {
        if (port < 0 || port > 0xFFFF) {
            throw new IllegalArgumentException("port");
        }
        this.address = address;
        this.port = port;
    }

    public ProxyAddress getAddress() {
        return address;
    }

    public int getPort() {
        return port;
    }

    public int getAddressFamily() {
        return address.getAddressFamily();
    }

    public InetSocketAddress toInetSocketAddress() {
        return new InetSocketAddress(address.toInetAddress(), port);
    }

    @Override
    public String toString() {
        // IPv6 text is bracketed so its colons stay apart from the port: ::1 on port 8080 gives
        // [0:0:0:0:0:0:0:1]:8080.
        return (address.getAddressFamily() == 23 ? "[" + address + "]" : address.toString()) + ":" + port;
    }
}
