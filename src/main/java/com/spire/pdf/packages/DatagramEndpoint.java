// Stand-in: the listening channel under WinSocketImpl; like the connected channel beside it (NetworkChannel), it refuses every operation.
package com.spire.pdf.packages;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.Future;

/**
 * The listening side of WinSocketImpl's channel layer: it binds to a local address with a backlog and
 * accepts connected channels, at once (beginOpen) or through a completion callback (submit). The
 * first commit's connected channel {@link NetworkChannel} refuses every operation, so this one does too.
 */
public class DatagramEndpoint
{

    public static DatagramEndpoint create()
        throws IOException
    {
        throw new NotSupportedException2();
    }

    public void connect(final InetSocketAddress local, final int backlog)
        throws IOException
    {
        throw new NotSupportedException2();
    }

    public InetSocketAddress getLocalAddress()
        throws IOException
    {
        throw new NotSupportedException2();
    }

    /**
     * No future is returned, so nothing can wait on an accepted channel.
     */
    public Future<NetworkChannel> beginOpen()
    {
        throw new NotSupportedException2();
    }

    /**
     * The callback is never invoked, since the exception is thrown before it could be.
     */
    public void submit(final Object attachment, final CompletionCallback<NetworkChannel, Object> completion)
    {
        throw new NotSupportedException2();
    }

    /**
     * Because close throws as well, a close in a finally block replaces any exception already in
     * flight.
     */
    public void close()
        throws IOException
    {
        throw new NotSupportedException2();
    }
}
