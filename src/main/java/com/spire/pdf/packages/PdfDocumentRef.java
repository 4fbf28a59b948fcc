package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;

/**
 * A network socket, as the .NET socket its callers use: the stream under {@link ZlibStream2}, the
 * socket of the TCP client {@link PdfWrapper2}, and the datagram socket of {@link PageCacheLoader}.
 * A stream socket (type 1) stands on a {@link java.net.Socket}, a datagram socket (type 2) on a
 * {@link java.net.DatagramSocket}. The begin/end pairs run the blocking call on a thread of their own
 * and complete an {@link AsyncResult}. Socket options are read and set by their .NET level and name
 * numbers (level 65535 socket, 6 TCP).
 */
public class PdfDocumentRef implements Disposable
{
    private static final int SOCKET_LEVEL = 65535;
    private static final int TCP_LEVEL = 6;
    private static final int NO_DELAY = 1;
    private static final int LINGER = 128;
    private static final int SEND_BUFFER = 4097;
    private static final int RECEIVE_BUFFER = 4098;
    private static final int SEND_TIMEOUT = 4101;
    private static final int RECEIVE_TIMEOUT = 4102;

    private final int addressFamily;
    private final int socketType;
    private final int protocolType;
    private Socket stream;
    private DatagramSocket datagram;
    private boolean blocking = true;
    private boolean exclusiveAddressUse;
    private int sendTimeout;
    private Object linger;
    private boolean closed;
    private StreamCodec codec;

    /// Creates an unconnected socket of the given address family (2 IPv4, 23 IPv6), socket type
    /// (1 stream, 2 datagram) and protocol (6 TCP, 17 UDP).
    public PdfDocumentRef(int addressFamily, int socketType, int protocolType)
    {
        this.addressFamily = addressFamily;
        this.socketType = socketType;
        this.protocolType = protocolType;
        try
        {
            // Exactly one of stream and datagram is set from here on; every method picks its path
            // by which one is non-null.
            if (socketType == 1)
                stream = new Socket();
            else if (socketType == 2)
                datagram = new DatagramSocket(null);
            else
                throw new UnsupportedFeatureException(Integer.toString(socketType));
        }
        catch (SocketException e)
        {
            // A platform failure to open the socket becomes error code 10050.
            throw new SocketErrorException(10050);
        }
    }

    /// The socket type: 1 stream, 2 datagram.
    public int getKind()
    {
        return socketType;
    }

    public int getAddressFamily()
    {
        return addressFamily;
    }

    public int getProtocolType()
    {
        return protocolType;
    }

    public boolean isConnected()
    {
        // A closed stream socket counts as disconnected even though it once connected.
        return stream != null ? stream.isConnected() && !stream.isClosed() : datagram.isConnected();
    }

    /// Whether the socket is connected (the TCP client's Connected).
    public boolean isInitialized()
    {
        return isConnected();
    }

    public boolean isBlocking()
    {
        return blocking;
    }

    /// Only blocking sockets are offered.
    public void setBlocking(boolean value)
    {
        // Only true is accepted, so blocking stays true for the socket's whole life.
        if (!value)
            throw new UnsupportedFeatureException();
        blocking = true;
    }

    /// The number of bytes that can be read without blocking.
    public int available()
    {
        // Returns 0 before connect rather than touching a stream that has no input yet.
        if (stream == null || !stream.isConnected())
            return 0;
        try
        {
            return stream.getInputStream().available();
        }
        catch (IOException e)
        {
            throw error(e);
        }
    }

    /// The number of bytes that can be read without blocking.
    public int getSourceSize()
    {
        return available();
    }

    /// Binds the socket to a local address and port.
    public void bind(AddressedPayload localEndPoint)
    {
        try
        {
            InetSocketAddress address = toSocketAddress(localEndPoint);
            if (stream != null)
                stream.bind(address);
            else
                datagram.bind(address);
        }
        catch (IOException e)
        {
            throw error(e);
        }
    }

    /// Binds the socket to a local address and port.
    public void submit(AddressedPayload localEndPoint)
    {
        bind(localEndPoint);
    }

    /// Connects the socket to a remote address and port.
    public void connect(AddressedPayload remoteEndPoint)
    {
        try
        {
            InetSocketAddress address = toSocketAddress(remoteEndPoint);
            if (stream != null)
                stream.connect(address);
            else
                datagram.connect(address);
        }
        catch (IOException e)
        {
            // A fresh unconnected socket replaces the failed one, so a later connect (as openArray
            // makes for its next address) can run on it. Options set before, such as timeouts,
            // buffer sizes and address reuse, are not carried over. After close it is left as it
            // is.
            if (stream != null && !closed)
                stream = new Socket();
            throw error(e);
        }
    }

    /// Connects the socket to a remote address and port.
    public void execute(AddressedPayload remoteEndPoint)
    {
        connect(remoteEndPoint);
    }

    /// Connects the socket to a remote address and port (one of the addresses a caller tries).
    public void attach(AddressedPayload remoteEndPoint)
    {
        connect(remoteEndPoint);
    }

    /// The remote address and port the socket is connected to, null while it is not connected.
    public PayloadBase getRemoteEndPoint()
    {
        InetSocketAddress address = (InetSocketAddress) (stream != null ? stream.getRemoteSocketAddress()
                : datagram.getRemoteSocketAddress());
        if (address == null)
            return null;
        // The remote address's own bytes are kept: 4 for IPv4, 16 for IPv6.
        return new AddressedPayload(new IpAddress(address.getAddress().getAddress()), address.getPort());
    }

    /// Sends count bytes from the buffer; returns the number sent.
    public int send(byte[] buffer, int offset, int count, int flags)
    {
        try
        {
            // The flags are not used; a stream send writes all count bytes or throws, so it always
            // returns count.
            if (stream != null)
                output().write(buffer, offset, count);
            else
                datagram.send(new DatagramPacket(buffer, offset, count));
            return count;
        }
        catch (IOException e)
        {
            throw error(e);
        }
    }

    /// Receives at most count bytes into the buffer; returns the number received, 0 at the end of
    /// the stream.
    public int receive(byte[] buffer, int offset, int count, int flags)
    {
        try
        {
            if (stream != null)
            {
                int n = input().read(buffer, offset, count);
                // The stream's -1 at the end becomes 0, the value callers take for a closed
                // connection.
                return n < 0 ? 0 : n;
            }
            // A datagram longer than count is cut to count bytes.
            DatagramPacket packet = new DatagramPacket(buffer, offset, count);
            datagram.receive(packet);
            return packet.getLength();
        }
        catch (IOException e)
        {
            throw error(e);
        }
    }

    public AsyncResult beginReceive(final byte[] buffer, final int offset, final int count, final int flags,
            AsyncCallback2 callback, Object state)
    {
        // Every begin call starts a daemon thread of its own; the matching end call waits for it
        // and throws what it threw.
        return start(new TransferResult(callback, state)
        {
            @Override
            int transfer()
            {
                return receive(buffer, offset, count, flags);
            }
        });
    }

    public int endReceive(PdfFuture result)
    {
        return finish(result);
    }

    public AsyncResult beginSend(final byte[] buffer, final int offset, final int count, final int flags,
            AsyncCallback2 callback, Object state)
    {
        return start(new TransferResult(callback, state)
        {
            @Override
            int transfer()
            {
                return send(buffer, offset, count, flags);
            }
        });
    }

    public int endSend(PdfFuture result)
    {
        return finish(result);
    }

    /// Begins connecting to the named host's addresses, in turn, on a thread of its own.
    public AsyncResult createItem(String host, int port, AsyncCallback2 callback, Object state)
    {
        // The host name is resolved on the caller's thread, before the worker starts; only the
        // connect attempts run in the background.
        return openArray(DnsResolver.getHostEntry(host).getElements(), port, callback, state);
    }

    /// Begins connecting to the address and port on a thread of its own.
    public AsyncResult open(IpAddress address, int port, AsyncCallback2 callback, Object state)
    {
        return openArray(new IpAddress[] { address }, port, callback, state);
    }

    /// Begins connecting to the first of the addresses that accepts, trying them in turn on a thread
    /// of its own; the last one's failure ends it.
    public AsyncResult openArray(final IpAddress[] addresses, final int port, AsyncCallback2 callback, Object state)
    {
        return start(new TransferResult(callback, state)
        {
            @Override
            int transfer()
            {
                // Failures on all but the last address are dropped so the next one is tried; a
                // connect that fails leaves a fresh socket behind for it.
                for (int i = 0; i < addresses.length - 1; i++)
                {
                    try
                    {
                        connect(new AddressedPayload(addresses[i], port));
                        return 0;
                    }
                    catch (SocketErrorException e)
                    {
                    }
                }
                // The last address is tried outside the catch, so its failure is what the end call
                // throws.
                connect(new AddressedPayload(addresses[addresses.length - 1], port));
                return 0;
            }
        });
    }

    /// The platform socket under this one, made on first use: an asynchronous accept hands it the
    /// accepted channel (WinSocketImpl).
    public StreamCodec getMetadata()
    {
        if (codec == null)
            codec = new WinSocketImpl();
        return codec;
    }

    /// Ends a connect begun by createItem, open or openArray, throwing its failure.
    public void addListener(PdfFuture result)
    {
        finish(result);
    }

    public void flush()
    {
        if (stream == null || !stream.isConnected())
            return;
        try
        {
            output().flush();
        }
        catch (IOException e)
        {
            throw error(e);
        }
    }

    /// Sets the receive timeout in milliseconds (0 or -1: none).
    public void setTimeout(int milliseconds)
    {
        try
        {
            // Negative values become 0, which Java takes as no timeout, so -1 and 0 both wait
            // forever. It only bounds reads.
            int timeout = milliseconds < 0 ? 0 : milliseconds;
            if (stream != null)
                stream.setSoTimeout(timeout);
            else
                datagram.setSoTimeout(timeout);
        }
        catch (SocketException e)
        {
            throw error(e);
        }
    }

    /// The receive timeout in milliseconds, 0 for none.
    public int getPendingCount()
    {
        try
        {
            return stream != null ? stream.getSoTimeout() : datagram.getSoTimeout();
        }
        catch (SocketException e)
        {
            throw error(e);
        }
    }

    /// The send timeout in milliseconds, 0 for none.
    public int getCapacity()
    {
        return sendTimeout;
    }

    /// Sets the send timeout in milliseconds; writes on these sockets are not timed, so it is only
    /// kept and reported.
    public void setBufferSize(int milliseconds)
    {
        sendTimeout = milliseconds < 0 ? 0 : milliseconds;
    }

    /// Whether no other socket may bind the same address (the TCP client's ExclusiveAddressUse).
    public boolean isOpen()
    {
        return exclusiveAddressUse;
    }

    public void setReadOnly(boolean value)
    {
        // Exclusive use is the inverse of address reuse. Java leaves the effect of changing reuse
        // after bind undefined, so this should come before bind.
        exclusiveAddressUse = value;
        try
        {
            if (stream != null)
                stream.setReuseAddress(!value);
            else
                datagram.setReuseAddress(!value);
        }
        catch (SocketException e)
        {
            throw error(e);
        }
    }

    /// Runs a low-level control operation (PdfL2); for the keep-alive values it turns TCP keep-alive on
    /// or off and sets its idle time and probe interval (given in milliseconds) where the system allows.
    /// Returns the number of bytes written to the output.
    public int setOption(long controlCode, byte[] input, byte[] output)
    {
        // Only the keep-alive control code on a stream socket is handled; any other code, or a
        // datagram socket, fails with 10045.
        if (controlCode != PdfL2.ReallyHigh || stream == null)
            throw new SocketErrorException(10045);
        try
        {
            // The input holds little-endian ints: on/off at 0, idle time at 4 and probe interval
            // at 8, both in milliseconds. It needs 12 bytes when keep-alive is turned on and 4
            // when it is turned off.
            boolean enabled = readInt(input, 0) != 0;
            stream.setKeepAlive(enabled);
            if (enabled)
            {
                if (stream.supportedOptions().contains(jdk.net.ExtendedSocketOptions.TCP_KEEPIDLE))
                    stream.setOption(jdk.net.ExtendedSocketOptions.TCP_KEEPIDLE, Math.max(1, readInt(input, 4) / 1000));
                if (stream.supportedOptions().contains(jdk.net.ExtendedSocketOptions.TCP_KEEPINTERVAL))
                    stream.setOption(jdk.net.ExtendedSocketOptions.TCP_KEEPINTERVAL, Math.max(1, readInt(input, 8) / 1000));
            }
        }
        catch (IOException e)
        {
            throw error(e);
        }
        // Nothing is written to the output, so the count is always 0.
        return 0;
    }

    private static int readInt(byte[] data, int offset)
    {
        // Little-endian: bytes 0x10 0x27 0x00 0x00 give 0x2710, which is 10000.
        return (data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8 | (data[offset + 2] & 0xFF) << 16 | (data[offset + 3] & 0xFF) << 24;
    }

    /// Reads a socket option by its level and name.
    public Object getProperty(int level, int name)
    {
        try
        {
            if (level == TCP_LEVEL && name == NO_DELAY)
                return stream.getTcpNoDelay();
            if (level == SOCKET_LEVEL)
            {
                switch (name)
                {
                    // Buffer sizes come from the socket itself; the timeouts and linger come from
                    // what this object keeps.
                    case SEND_BUFFER:
                        return stream != null ? stream.getSendBufferSize() : datagram.getSendBufferSize();
                    case RECEIVE_BUFFER:
                        return stream != null ? stream.getReceiveBufferSize() : datagram.getReceiveBufferSize();
                    case SEND_TIMEOUT:
                        return getCapacity();
                    case RECEIVE_TIMEOUT:
                        return getPendingCount();
                    case LINGER:
                        // Linger is never applied to the socket; this is the object last set, or
                        // null if none was.
                        return linger;
                }
            }
        }
        catch (SocketException e)
        {
            throw error(e);
        }
        // Any level and name pair not matched above fails with 10042.
        throw new SocketErrorException(10042);
    }

    /// Sets a socket option given as a number (flags as 0 or 1).
    public void setIntProperty(int level, int name, int value)
    {
        try
        {
            if (level == TCP_LEVEL && name == NO_DELAY)
            {
                stream.setTcpNoDelay(value != 0);
                return;
            }
            if (level == SOCKET_LEVEL)
            {
                switch (name)
                {
                    case SEND_BUFFER:
                        // Java treats buffer sizes as hints, so a later read may report a
                        // different size.
                        if (stream != null) stream.setSendBufferSize(value); else datagram.setSendBufferSize(value);
                        return;
                    case RECEIVE_BUFFER:
                        if (stream != null) stream.setReceiveBufferSize(value); else datagram.setReceiveBufferSize(value);
                        return;
                    case SEND_TIMEOUT:
                        setBufferSize(value);
                        return;
                    case RECEIVE_TIMEOUT:
                        setTimeout(value);
                        return;
                }
            }
        }
        catch (SocketException e)
        {
            throw error(e);
        }
        // Unknown options fail with the same 10042 as getProperty.
        throw new SocketErrorException(10042);
    }

    /// Sets a socket option given as an object; the linger option is kept as given.
    public void setProperty(int level, int name, Object value)
    {
        // Linger is stored before any type check, so any object, null included, is accepted for
        // it.
        if (level == SOCKET_LEVEL && name == LINGER)
        {
            linger = value;
            return;
        }
        if (value instanceof Integer)
        {
            setIntProperty(level, name, (Integer) value);
            return;
        }
        if (value instanceof Boolean)
        {
            // Booleans become 1 or 0 so they share the int path.
            setIntProperty(level, name, (Boolean) value ? 1 : 0);
            return;
        }
        throw new SocketErrorException(10042);
    }

    public void close()
    {
        // Repeated closes do nothing. The flag is set before closing, so a close that throws is
        // not tried again.
        if (closed)
            return;
        closed = true;
        try
        {
            if (stream != null)
                stream.close();
            else
                datagram.close();
        }
        catch (IOException e)
        {
            throw error(e);
        }
    }

    @Override
    public void dispose()
    {
        close();
    }

    private InputStream input() throws IOException
    {
        return stream.getInputStream();
    }

    private OutputStream output() throws IOException
    {
        return stream.getOutputStream();
    }

    private InetSocketAddress toSocketAddress(AddressedPayload endPoint) throws UnknownHostException
    {
        IpAddress ip = endPoint.getPayload();
        byte[] bytes;
        // Family 23 (IPv6) passes its bytes as they are. Otherwise the IPv4 value holds the first
        // octet in its low byte: 0x0100007F gives 127.0.0.1.
        if (ip.getAddressFamily() == 23)
        {
            bytes = ip.getBytes();
        }
        else
        {
            long v = ip.getIpv4Value();
            bytes = new byte[] { (byte) v, (byte) (v >> 8), (byte) (v >> 16), (byte) (v >> 24) };
        }
        return new InetSocketAddress(InetAddress.getByAddress(bytes), endPoint.getPort());
    }

    private static SocketErrorException error(IOException e)
    {
        // A timed-out read maps to 10060; every other I/O failure maps to 10054. The original
        // exception is kept as the cause.
        SocketErrorException ex = new SocketErrorException(e instanceof java.net.SocketTimeoutException ? 10060 : 10054);
        ex.initCause(e);
        return ex;
    }

    private AsyncResult start(final TransferResult result)
    {
        Thread worker = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    // A runtime failure is saved instead of escaping the thread, so the end call
                    // can throw it on the caller's thread.
                    result.count = result.transfer();
                }
                catch (RuntimeException e)
                {
                    result.failure = e;
                }
                // Completes the result on the worker thread, passing whether transfer threw
                // nothing.
                result.finishWith(result.failure == null);
            }
        });
        // A daemon thread, so a pending transfer does not keep the JVM running.
        worker.setDaemon(true);
        worker.start();
        return result;
    }

    private static int finish(PdfFuture result)
    {
        // Only results made by this class's begin methods are accepted; any other result fails
        // with ArgumentException2.
        if (!(result instanceof TransferResult))
            throw new ArgumentException2("asyncResult");
        TransferResult transfer = (TransferResult) result;
        // Blocks until the worker has finished, then throws the same exception object the worker
        // caught.
        transfer.awaitCompletion();
        if (transfer.failure != null)
            throw transfer.failure;
        return transfer.count;
    }

    /// The state of a send or receive begun on a thread of its own.
    private abstract static class TransferResult extends AsyncResult
    {
        /**
         * Volatile because the worker writes these and the thread calling the end method reads
         * them.
         */
        volatile int count;
        volatile RuntimeException failure;

        TransferResult(AsyncCallback2 callback, Object state)
        {
            super(callback, state);
        }

        abstract int transfer();
    }
}
