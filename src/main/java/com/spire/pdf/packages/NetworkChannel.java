/*
 * Network channel facade whose channel operations all throw NotSupportedException2, the static
 * open included. openBufferedStream forwards to sendAsync and routes a SendException to the
 * completion callback instead of throwing it. decodeString is a standalone helper that XORs each
 * character with one of two fixed keys.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedChannelException;

public class NetworkChannel
{

    public static NetworkChannel open()
        throws IOException
    {
        // No channel can be obtained this way, and every instance method below fails the same way.
        throw new NotSupportedException2();
    }

    public void bind(final InetSocketAddress local)
        throws IOException
    {
        throw new NotSupportedException2();
    }

    public void connect(final InetSocketAddress remote, final Object attachment,
                        final CompletionCallback<Void, Object> completion)
        throws StringUnscrambler3, IOException
    {
        throw new NotSupportedException2();
    }

    public void close()
        throws IOException
    {
        throw new NotSupportedException2();
    }

    public InetSocketAddress getLocalAddress()
        throws ClosedChannelException, IOException
    {
        throw new NotSupportedException2();
    }

    public InetSocketAddress getRemoteAddress()
        throws ClosedChannelException, IOException
    {
        throw new NotSupportedException2();
    }

    public void receive(final ByteBuffer source, final Object attachment,
                        final CompletionCallback<Integer, Object> completion)
        throws ReceiveException
    {
        throw new NotSupportedException2();
    }

    public void sendAsync(final ByteBuffer source, final Object attachment,
                     final CompletionCallback<Integer, Object> completion)
        throws SendException
    {
        throw new NotSupportedException2();
    }

    // The read (sendAsync, as WinSocketImpl's receives use it) as the accept callbacks start it: a
    // failure to start goes to the callback
    public void openBufferedStream(final ByteBuffer target, final Object attachment,
                                   final CompletionCallback<Integer, Object> completion)
    {
        try
        {
            sendAsync(target, attachment, completion);
        }
        catch (SendException e)
        {
            // The completion's onFailure gets the exception and the caller's attachment, and
            // nothing is rethrown.
            completion.onFailure(e, attachment);
        }
    }
    
    // Undoes the XOR scrambling: characters keep their positions and are taken from the end,
    // alternating between two keys
    public static String decodeString(String encoded)
    {
        int l = encoded.length();
        char[] chars = new char[l];
        // Shifts bind tighter than XOR, so secondKey is (6 << 4) ^ (4 << 1) = 96 ^ 8 = 104 and
        // firstKey is (5 << 4) ^ (6 << 1) = 80 ^ 12 = 92.
        int secondKey = (3 ^ 5) << 4 ^ 4 << 1;
        int firstKey = 5 << 4 ^ (3 ^ 5) << 1;
        
        // Parity is counted from the end: with length 3, indexes 2 and 0 use firstKey and index 1
        // uses secondKey; an empty input gives an empty string.
        for (int i = l - 1; i >= 0; )
        {
            chars[i] = (char) (encoded.charAt(i) ^ firstKey);
            i--;
            // Stops after the first character of an odd-length input, which took firstKey.
            if (i < 0)
                break;
            chars[i] = (char) (encoded.charAt(i) ^ secondKey);
            i--;
        }
        
        // XOR undoes itself, so passing the result through again gives back the input.
        return new String(chars);
    }
    
}
