package com.aspose.email.internal.s;

import com.aspose.email.internal.net.ProxyAddress;
import com.aspose.email.internal.net.SocketEndPoint;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.exceptions.SocketException;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * A UDP client: sends datagrams to an end point and receives the answer, over a JDK
 * datagram socket bound to any local port.
 */
public class SocketClient implements IDisposable {
    private DatagramSocketOptions socket;

    /**
     * The no-argument DatagramSocket binds to any free local port now. A bind failure surfaces as
     * SocketException.
     */
    public SocketClient() {
        try {
            socket = new DatagramSocketOptions(new DatagramSocket());
        } catch (IOException e) {
            throw new SocketException(e.getMessage());
        }
    }

    /**
     * The underlying socket, for its options; null once disposed.
     */
    public DatagramSocketOptions getSocket() {
        return socket;
    }

    /**
     * Sends the first bytes of the datagram to the end point; returns the count sent.
     */
    public int send(byte[] datagram, int bytes, SocketEndPoint endPoint) {
        try {
            // The address is rebuilt from its raw bytes. A byte array of illegal length throws
            // UnknownHostException, which is wrapped like any IOException.
            InetAddress address = InetAddress.getByAddress(endPoint.getAddress().getAddressBytes());
            socket.getDatagramSocket().send(new DatagramPacket(datagram, bytes, new InetSocketAddress(address, endPoint.getPort())));
            // A datagram is sent whole or the call throws, so the requested count is reported.
            return bytes;
        } catch (IOException e) {
            throw new SocketException(e.getMessage());
        }
    }

    /**
     * Receives one datagram; remoteEndPoint[0] is set to its sender.
     */
    public byte[] exchange(SocketEndPoint[] remoteEndPoint) {
        // 65536 bytes hold the largest possible UDP datagram, so no received datagram is cut
        // short.
        byte[] buffer = new byte[65536];
        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
        try {
            // Blocks until a datagram arrives or the receive timeout (option 4102) expires. A
            // timeout becomes SocketException.
            socket.getDatagramSocket().receive(packet);
        } catch (IOException e) {
            throw new SocketException(e.getMessage());
        }
        // The caller passes a one-element array, and slot 0 receives the sender.
        remoteEndPoint[0] = new SocketEndPoint(new ProxyAddress(packet.getAddress().getAddress()), packet.getPort());
        byte[] data = new byte[packet.getLength()];
        // Only the received length is copied, so the result is exactly the datagram.
        System.arraycopy(buffer, packet.getOffset(), data, 0, data.length);
        return data;
    }

    @Override
    public void dispose() {
        // A second dispose does nothing. After dispose the client can no longer send or receive.
        if (socket != null) {
            socket.getDatagramSocket().close();
            socket = null;
        }
    }

    /**
     * Socket options of a datagram socket, set by level and name as the socket API numbers
     * them (level 65535 is the socket level; 4101 the send timeout, 4102 the receive timeout,
     * 4097 the send buffer, 4098 the receive buffer).
     */
    public static final class DatagramSocketOptions {
        private final DatagramSocket socket;

        DatagramSocketOptions(DatagramSocket socket) {
            this.socket = socket;
        }

        public DatagramSocket getDatagramSocket() {
            return socket;
        }

        /**
         * An unknown option name throws NotSupportedException. JDK option errors become
         * SocketException.
         */
        public void setSocketOption(int level, int name, int value) {
            try {
                switch (name) {
                    case 4102:
                        // Milliseconds, with 0 meaning wait forever. A negative value throws the
                        // JDK's IllegalArgumentException, which is not wrapped.
                        socket.setSoTimeout(value);
                        break;
                    case 4101:
                        // datagram sends do not block: there is no send timeout to set
                        break;
                    case 4097:
                        // The JDK rejects sizes of 0 or less with IllegalArgumentException.
                        socket.setSendBufferSize(value);
                        break;
                    case 4098:
                        socket.setReceiveBufferSize(value);
                        break;
                    default:
                        throw new com.aspose.email.system.exceptions.NotSupportedException("Socket option " + name + " is not supported.");
                }
            } catch (java.net.SocketException e) {
                throw new SocketException(e.getMessage());
            }
        }
    }
}
