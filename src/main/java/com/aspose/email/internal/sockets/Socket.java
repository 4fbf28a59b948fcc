/*
 * Wraps one java.net.Socket as a .NET-style TCP socket, turning Java I/O failures into
 * SocketException and carrying millisecond timeouts over to the Java socket. Options are first
 * stored in fields: the receive timeout reaches the Java socket at once and again after
 * connecting, while the send timeout bounds only connect. connect goes to the proxy end point when
 * one is set, and beginConnect runs the same connect on a pool thread. Its outcome passes through
 * a ConnectResult, which endConnect waits on and rethrows from. send and receive go straight
 * through the Java socket's streams, with end of stream reported as 0.
 */
package com.aspose.email.internal.sockets;

import com.aspose.email.internal.net.SocketEndPoint;
import com.aspose.email.internal.threading.ThreadPool;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.exceptions.SocketException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;

/// <summary>
/// A TCP socket (.NET System.Net.Sockets.Socket) over java.net.Socket. Family 2 is IPv4, 23 IPv6;
/// timeouts are milliseconds, 0 for none. A proxy end point, when set, is connected to instead of
/// the one asked for.
/// </summary>
public class Socket {
    /// <summary>.NET SocketOptionLevel.Socket and the send and receive timeout options.</summary>
    public static final int LEVEL_SOCKET = 65535;
    /**
     * These are the option names setSocketOption recognises at level LEVEL_SOCKET; any other level
     * or name is rejected there.
     */
    public static final int SEND_TIMEOUT = 4101;
    public static final int RECEIVE_TIMEOUT = 4102;

    private final int addressFamily;
    /**
     * Created unconnected here; connect binds it to an end point, and every stream and option call
     * goes to this one object.
     */
    private final java.net.Socket socket = new java.net.Socket();
    /**
     * Kept in milliseconds; only connect uses it, as the connect timeout, so writes are not
     * bounded by it.
     */
    private int sendTimeout;
    /**
     * Stored as given, possibly negative; what reaches the Java socket is clamped at 0 by
     * applyReceiveTimeout.
     */
    private int receiveTimeout;
    private SocketEndPoint proxyEndPoint;

    public Socket(int addressFamily, int socketType, int protocolType) {
        // Socket type 1 with protocol 6 is the only pair accepted; the family is kept only for
        // getAddressFamily and plays no part in connecting.
        if (socketType != 1 || protocolType != 6) {
            throw new UnsupportedOperationException("Only TCP stream sockets are supported.");
        }
        this.addressFamily = addressFamily;
    }

    public static boolean isIPv4Supported() {
        return true;
    }

    public static boolean isIPv6Supported() {
        // IPv6 counts as supported unless the JVM was started with the java.net.preferIPv4Stack
        // system property set to true.
        return !Boolean.getBoolean("java.net.preferIPv4Stack");
    }

    public int getAddressFamily() {
        return addressFamily;
    }

    public java.net.Socket getJavaSocket() {
        return socket;
    }

    public void setProxyEndPoint(SocketEndPoint endPoint) {
        this.proxyEndPoint = endPoint;
    }

    // ---- options

    public void setSendTimeout(int milliseconds) {
        sendTimeout = milliseconds;
    }

    public int getSendTimeout() {
        return sendTimeout;
    }

    public void setReceiveTimeout(int milliseconds) {
        receiveTimeout = milliseconds;
        // Applied at once, so the next blocking read on an open socket already uses the new value.
        applyReceiveTimeout();
    }

    public int getReceiveTimeout() {
        return receiveTimeout;
    }

    private void applyReceiveTimeout() {
        try {
            // Java reads 0 as no timeout and rejects negative values, so a negative value such as
            // -1 is passed as 0 and reads then wait without limit.
            socket.setSoTimeout(Math.max(0, receiveTimeout));
        } catch (java.net.SocketException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    /// <summary>Sets a socket-level option; the send and receive timeouts are known.</summary>
    public void setSocketOption(int level, int name, int value) {
        // Only the two timeout options at level LEVEL_SOCKET are handled; any other pair throws
        // UnsupportedOperationException.
        if (level == LEVEL_SOCKET && name == RECEIVE_TIMEOUT) {
            setReceiveTimeout(value);
        } else if (level == LEVEL_SOCKET && name == SEND_TIMEOUT) {
            setSendTimeout(value);
        } else {
            throw new UnsupportedOperationException("Socket option " + level + "/" + name + " is not supported.");
        }
    }

    public void setTcpNoDelay(boolean value) {
        try {
            socket.setTcpNoDelay(value);
        } catch (java.net.SocketException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    // ---- connecting

    /// <summary>Connects, waiting at most the send timeout (when set).</summary>
    public void connect(SocketEndPoint endPoint) {
        // A proxy end point set earlier takes precedence, and the end point passed in is then not
        // used at all.
        SocketEndPoint target = proxyEndPoint != null ? proxyEndPoint : endPoint;
        try {
            // A send timeout of 0 or below becomes 0, which Java treats as waiting without limit
            // for the connection.
            socket.connect(target.toInetSocketAddress(), Math.max(0, sendTimeout));
            // Re-applies the stored receive timeout so that reads on the new connection use the
            // latest value.
            applyReceiveTimeout();
        } catch (SocketTimeoutException e) {
            throw new SocketException(10060, "A connection attempt failed because the connected party did not properly respond after a period of time.");
        } catch (java.net.ConnectException e) {
            throw new SocketException(10061, "No connection could be made because the target machine actively refused it.");
        } catch (IOException e) {
            throw new SocketException(e.getMessage(), e);
        }
    }

    /// <summary>Connects on a pool thread and then calls the callback.</summary>
    public IAsyncResult beginConnect(final SocketEndPoint endPoint, final AsyncCallback callback, Object state) {
        // The result is returned before the pool thread runs; its state is what getAsyncState
        // hands back to the callback.
        final ConnectResult result = new ConnectResult(state);
        ThreadPool.execute(new Runnable() {
            public void run() {
                try {
                    connect(endPoint);
                } catch (RuntimeException e) {
                    result.error = e;
                }
                // Completion is marked before the callback runs, so a callback that calls
                // endConnect does not block.
                result.complete();
                if (callback != null) {
                    callback.invoke(result);
                }
            }
        });
        return result;
    }

    /// <summary>Waits for a connection begun by beginConnect; its failure is thrown here.</summary>
    public void endConnect(IAsyncResult asyncResult) {
        // Any IAsyncResult that did not come from beginConnect fails this cast with
        // ClassCastException.
        ConnectResult result = (ConnectResult) asyncResult;
        // Blocks until the pool thread has called complete; the shared monitor also makes the
        // stored error visible to this thread.
        result.await();
        if (result.error != null) {
            throw result.error;
        }
    }

    public boolean isConnected() {
        // Java keeps isConnected true after close, so both checks are needed; a peer that has
        // closed its side is not detected here.
        return socket.isConnected() && !socket.isClosed();
    }

    // ---- data

    public InputStream getInputStream() {
        try {
            return socket.getInputStream();
        } catch (IOException e) {
            throw new SocketException(e.getMessage(), e);
        }
    }

    public OutputStream getOutputStream() {
        try {
            return socket.getOutputStream();
        } catch (IOException e) {
            throw new SocketException(e.getMessage(), e);
        }
    }

    public int send(byte[] buffer) {
        return send(buffer, 0, buffer.length);
    }

    public int send(byte[] buffer, int offset, int count) {
        try {
            OutputStream out = socket.getOutputStream();
            out.write(buffer, offset, count);
            out.flush();
            // Returns count because the whole range is written and flushed before returning.
            return count;
        } catch (IOException e) {
            throw new SocketException(e.getMessage(), e);
        }
    }

    /// <summary>Receives what has arrived (waiting for at least one byte); 0 when the peer has closed.</summary>
    public int receive(byte[] buffer) {
        return receive(buffer, 0, buffer.length);
    }

    public int receive(byte[] buffer, int offset, int count) {
        try {
            int n = socket.getInputStream().read(buffer, offset, count);
            // Java's -1 for end of stream becomes 0, so a 0 result means the peer closed its side;
            // a call with count 0 also returns 0.
            return n < 0 ? 0 : n;
        } catch (SocketTimeoutException e) {
            throw new SocketException(10060, "The receive operation timed out.");
        } catch (IOException e) {
            throw new SocketException(e.getMessage(), e);
        }
    }

    public void shutdownInput() {
        try {
            socket.shutdownInput();
        } catch (IOException e) {
            throw new SocketException(e.getMessage(), e);
        }
    }

    public void shutdownOutput() {
        try {
            socket.shutdownOutput();
        } catch (IOException e) {
            throw new SocketException(e.getMessage(), e);
        }
    }

    public void close() {
        try {
            socket.close();
        } catch (IOException ignored) {
            // closing: nothing left to do
        }
    }

    public void dispose() {
        close();
    }

    @Override
    public String toString() {
        return socket.toString();
    }


    private static final class ConnectResult implements IAsyncResult {
        private final Object state;
        /**
         * Guarded by this object's monitor; complete sets it once, and notifyAll wakes every
         * waiting endConnect.
         */
        private boolean completed;
        /**
         * Written by the pool thread before complete and read by endConnect after await; it is
         * null when the connection succeeded.
         */
        RuntimeException error;

        ConnectResult(Object state) {
            this.state = state;
        }

        synchronized void complete() {
            completed = true;
            notifyAll();
        }

        synchronized void await() {
            while (!completed) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    // The interrupt flag is restored before giving up, so the caller still sees
                    // the thread as interrupted.
                    Thread.currentThread().interrupt();
                    throw new IllegalStateException(e);
                }
            }
        }

        public Object getAsyncState() {
            return state;
        }

        public boolean getCompletedSynchronously() {
            // Always false, because the connect runs on a pool thread and never on the caller's
            // thread.
            return false;
        }

        public synchronized boolean isCompleted() {
            return completed;
        }
    }
}
