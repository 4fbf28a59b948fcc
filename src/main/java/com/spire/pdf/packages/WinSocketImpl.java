/*
 * Maps the StreamCodec operations onto two channels: a NetworkChannel for binding, connecting,
 * sending and receiving, and a DatagramEndpoint that skipStream creates at the first channel's
 * local address. copyCodec wraps each NetworkChannel that the endpoint's beginOpen yields in a new
 * instance. Begin-style methods wrap a ByteBuffer, start the channel operation with a callback
 * object and return a state object. The matching end method (writeHeader, readHeader,
 * takeSegments, cancelAsync or endAccept) casts that state, waits on its handle if it is not
 * complete, rethrows any stored error and returns its results. Failures are mostly reported as a
 * WinSock error code in the first slot of an int array, with 0 meaning success.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.channels.AcceptPendingException;
import java.nio.channels.AlreadyBoundException;
import java.nio.channels.AlreadyConnectedException;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.ConnectionPendingException;
import java.nio.channels.NotYetBoundException;
import java.nio.channels.NotYetConnectedException;
import java.nio.channels.ReadPendingException;
import java.nio.channels.Selector;
import java.nio.channels.UnresolvedAddressException;
import java.nio.channels.UnsupportedAddressTypeException;
import java.nio.channels.WritePendingException;
import java.util.concurrent.Future;

public class WinSocketImpl implements StreamCodec {
    /**
     * Stream channel used by bind, connect, send and receive. skipStream and skipBytes set it to
     * null, and methods that use it without a null check then fall into their catch-all branch.
     */
    private NetworkChannel socketChannel;
    /**
     * Set only by skipStream. A non-null value switches allocateBuffer, isFinished, isEmpty and
     * skipBytes to this endpoint, and copyCodec and beginReceive throw InvalidStateException while
     * it is null.
     */
    private DatagramEndpoint datagramChannel;

    /**
     * Opens a fresh NetworkChannel. An IOException is rethrown unchecked, so a constructed
     * instance always starts with an open channel and no endpoint.
     */
    public WinSocketImpl() {
        try {
            socketChannel = NetworkChannel.open();
        } catch (IOException ex) {
            throw new RuntimeException(StringDecoder.decodeString(""), ex);
        }
    }

    /**
     * Clears the code first, then starts socketChannel.receive into the wrapped buffer and returns
     * at once; completion goes to CountWriteCallback, so the slot only reports failures raised
     * while starting the call.
     */
    public void send(int[] bytesTransferred, SocketRequest request) {
        bytesTransferred[0] = 0;
        ByteBuffer buffer;

        try {
            // A flat buffer takes priority over segments. For example, offset 10 and length 20
            // give a buffer whose position is 10 and whose limit is 30 over the same array.
            if (request.getBuffer() != null)
                buffer = ByteBuffer.wrap(request.getBuffer(), request.getOffset(), request.getLength());
            else {
                // The segments are flattened into a new array, so bytes placed in this buffer do
                // not reach the segments' own arrays unless copied back, for example with
                // copyToSegments.
                byte[] buf = toByteArray(request.getSegments());
                buffer = ByteBuffer.wrap(buf, 0, buf.length);
            }
            socketChannel.receive(buffer, null, new CountWriteCallback(this, request));
        } catch (ReadPendingException ex) {
            bytesTransferred[0] = 10037;
        } catch (NotYetConnectedException ex) {
            bytesTransferred[0] = 10057;
        } catch (OperationAbortedException ex) {
            bytesTransferred[0] = 995;
        } catch (Exception e) {
            bytesTransferred[0] = 10061;
        }
    }

    @Override
    public StreamCodec copyCodec(int[] error) {
        // Blocking accept-style call: it clears the code and needs the endpoint that skipStream
        // creates.
        error[0] = 0;
        if (datagramChannel == null)
            throw new InvalidStateException(StringDecoder.decodeString(""));

        try {
            // task.get() blocks until beginOpen finishes. Failures inside the task arrive wrapped
            // in ExecutionException, which mapException maps to the generic code; only exceptions
            // thrown directly by beginOpen reach its specific branches.
            Future task = datagramChannel.beginOpen();
            NetworkChannel result = (NetworkChannel) task.get();
            if (result == null) {
                // A completed task with no channel is reported through the code rather than by an
                // exception, and the method returns null.
                error[0] = 10035;
                return null;
            }
            // The wrapping constructor adopts the channel without opening another one.
            return new WinSocketImpl(result);
        } catch (Exception ex) {
            error[0] = mapException(ex);
            return null;
        }
    }

    @Override
    public int writeHeader(PdfFuture result, int[] errorCode) {
        if (result == null)
            throw new NullArgumentException("result");

        // A result from any other begin method fails the cast and is rejected with an argument
        // exception instead of being waited on.
        BufferedAsyncState state = VariantConverter.castTo(result, BufferedAsyncState.class);
        if (state == null)
            throw new ArgumentException2(StringHelper.lookup(""), "result");

        // Waiting until the result is fixed keeps status and size from being read before the
        // callback has set them. The wait has no timeout.
        if (!result.isFixed())
            result.getMetadata().waitOneInfinite();

        state.rethrowError();
        errorCode[0] = state.getStatus();
        return state.getSize();
    }

    @Override
    public void setFlag(boolean flag, int[] errorCode) {
        ;
    }

    @Override
    public void registerSelector(Selector newSocketProvider, int length, PdfDocumentRef result, int[] error) {
        ;
    }

    @Override
    public PayloadBase allocateBuffer(int[] error) {
        error[0] = 0;
        InetSocketAddress localEndPoint = null;

        try {
            if (datagramChannel != null) {
                localEndPoint = datagramChannel.getLocalAddress();
            } else if (socketChannel != null) {
                localEndPoint = socketChannel.getLocalAddress();
            }
        } catch (ClosedChannelException ex) {
            error[0] = 10057;
        } catch (IOException ex) {
            localEndPoint = null;
        }

        if (localEndPoint == null || localEndPoint.getAddress() == null || localEndPoint.getPort() <= 0)
            return null;

        // The host name is resolved again through DnsResolver and only its first element is used,
        // so the returned address can differ from the raw local address when the name resolves to
        // several.
        FieldSpec resolveResult = DnsResolver.getHostEntry(localEndPoint.getHostName());
        return new AddressedPayload(resolveResult.getElements()[0], localEndPoint.getPort());
    }

    @Override
    public PayloadBase createBuffer(int[] error) {
        error[0] = 0;
        InetSocketAddress remoteEndPoint = null;

        if (socketChannel != null) {
            try {
                remoteEndPoint = socketChannel.getRemoteAddress();
            } catch (ClosedChannelException ex) {
                error[0] = 10057;
            } catch (IOException ex) {
                remoteEndPoint = null;
            }
        }

        if (remoteEndPoint != null && remoteEndPoint.getAddress() != null && remoteEndPoint.getPort() > 0) {
            FieldSpec resolveResult = DnsResolver.getHostEntry(remoteEndPoint.getHostName());
            return new AddressedPayload(resolveResult.getElements()[0], remoteEndPoint.getPort());
        }

        error[0] = 10057;
        return null;
    }

    /**
     * True only when the active channel, with socketChannel checked first, reports a non-null
     * local address. An IOException counts as false.
     */
    @Override
    public boolean isFinished() {
        InetSocketAddress endPoint;
        if (socketChannel != null) {
            try {
                endPoint = socketChannel.getLocalAddress();
            } catch (IOException ex) {
                return false;
            }

            if (endPoint != null)
                return true;
            return false;
        } else if (datagramChannel != null) {
            try {
                endPoint = datagramChannel.getLocalAddress();
            } catch (IOException ex) {
                return false;
            }
            if (endPoint != null)
                return true;
            return false;
        }
        return false;
    }

    @Override
    public void resetBuffer(PayloadBase addressNode, int[] errorCode) {
        errorCode[0] = 0;
        AddressedPayload ipAddress = VariantConverter.castTo(addressNode, AddressedPayload.class);
        if (ipAddress == null) {
            errorCode[0] = 10044;
            return;
        }
        if (socketChannel == null) {
            errorCode[0] = 10022;
            return;
        }

        try {
            // The payload's toString() is passed to InetAddress.getByName, so it must be a host
            // name or an address literal. A literal needs no lookup, while a name that cannot be
            // resolved gives code 11001.
            socketChannel.bind(new InetSocketAddress(InetAddress.getByName(ipAddress.getPayload().toString()), ipAddress.getPort()));
        } catch (ConnectionPendingException ex) {
            errorCode[0] = 10037;
        } catch (AlreadyBoundException ex) {
            errorCode[0] = 10022;
        } catch (UnsupportedAddressTypeException ex) {
            errorCode[0] = 10049;
        } catch (ClosedChannelException ex) {
            errorCode[0] = 10058;
        } catch (UnknownHostException ex) {
            errorCode[0] = 11001;
        } catch (IOException ex) {
            errorCode[0] = 10048;
        }
    }

    @Override
    public StreamCodec wrapBuffer(PayloadBase remoteEndPoint) {
        return null;
    }

    @Override
    public void setPosition(int position, int[] errorCode) {
        ;
    }

    @Override
    public int encodeChunk(byte[] buffer, int offset, int remaining, int contentType, PayloadBase targetAddress, int[] error) {
        return 0;
    }

    @Override
    public int decodeInto(byte[] buffer, int offset, int remaining, int contentType, PayloadBase[] sourceAddress, int[] error) {
        return 0;
    }

    @Override
    public boolean tryDecode(int remaining, int written, PdfDocumentRef sbResult, int[] error) {
        return false;
    }

    @Override
    public boolean hasMore() {
        return false;
    }

    /**
     * Starts a submit on the endpoint with ChunkWriteCallback and returns the ByteAsyncState that
     * takeSegments or endAccept later reads. Unlike the other begin methods, it throws
     * SocketErrorException carrying the code instead of writing to an array.
     */
    @Override
    public PdfFuture openRecord(PdfDocumentRef flags, int length, AsyncCallback2 callback, Object state) {
        try {
            ByteAsyncState bufferState = new ByteAsyncState(flags, state);
            datagramChannel.submit(null, new ChunkWriteCallback(this, flags, length, bufferState, callback));
            return bufferState;
        } catch (AcceptPendingException ex) {
            throw new SocketErrorException(10037);
        } catch (NotYetBoundException ex) {
            throw new SocketErrorException(10022);
        } catch (OperationAbortedException ex) {
            throw new SocketErrorException(995);
        } catch (Exception ex) {
            // A null endpoint (no prior skipStream) ends up here as the generic code.
            throw new SocketErrorException(10061);
        }
    }

    @Override
    public PdfFuture openStream(IGenericList<BufferSegment<Byte>> request, int offset, int[] error, AsyncCallback2 callback, Object state) {
        try {
            byte[] buf = toByteArray(request);
            ByteBuffer buffer = ByteBuffer.wrap(buf, 0, buf.length);
            SizedAsyncState readState = new SizedAsyncState(state);
            socketChannel.receive(buffer, null, new IntegerSubmitCallback(this, readState, callback));

            return readState;
        } catch (ReadPendingException ex) {
            error[0] = 10037;
        } catch (NotYetConnectedException ex) {
            error[0] = 10057;
        } catch (OperationAbortedException ex) {
            error[0] = 995;
        } catch (Exception ex) {
            error[0] = 10061;
        }

        return null;
    }

    @Override
    public PdfFuture openOutputStream(byte[] buffer, int count, int offset, int padding, int[] error, AsyncCallback2 callback, Object state) {
        try {
            ByteBuffer buf = ByteBuffer.wrap(buffer, count, offset);
            // BufferedAsyncState is what writeHeader expects, so that method ends this send.
            BufferedAsyncState readState = new BufferedAsyncState(state);
            socketChannel.sendAsync(buf, null, new IntegerTaskCallback(this, readState, callback));

            return readState;
        } catch (IllegalArgumentException ex) {
            error[0] = 10022;
        } catch (WritePendingException ex) {
            error[0] = 10037;
        } catch (NotYetConnectedException ex) {
            error[0] = 10057;
        } catch (OperationAbortedException ex) {
            error[0] = 995;
        } catch (Exception ex) {
            error[0] = 10061;
        }

        return null;
    }

    @Override
    public PdfFuture createStream(IGenericList<BufferSegment<Byte>> request, int count, int[] error, AsyncCallback2 callback, Object state) {
        try {
            ByteBuffer buffer = ByteBuffer.wrap(toByteArray(request));
            BufferedAsyncState writeState = new BufferedAsyncState(state, request, buffer);
            socketChannel.sendAsync(buffer, null, new IntegerResultCallback(this, writeState, callback));
            
            return writeState;
        } catch (IllegalArgumentException ex) {
            error[0] = 10022;
        } catch (WritePendingException ex) {
            error[0] = 10037;
        } catch (NotYetConnectedException ex) {
            error[0] = 10057;
        } catch (OperationAbortedException ex) {
            error[0] = 995;
        } catch (Exception ex) {
            error[0] = 10061;
        }

        return null;
    }

    @Override
    public void writeObjects(int length, int requestedOffset, Object[] result, int[] errorCode) {
        ;
    }

    @Override
    public PdfFuture openBufferedStream(byte[] buffer, int count, int offset, int padding, int[] error, AsyncCallback2 callback, Object state) {
        try {
            ByteBuffer buf = ByteBuffer.wrap(buffer, count, offset);
            SizedAsyncState readState = new SizedAsyncState(state);
            socketChannel.receive(buf, null, new SizedResultCallback(this, readState, callback));

            return readState;
        } catch (ReadPendingException ex) {
            error[0] = 10037;
        } catch (NotYetConnectedException ex) {
            error[0] = 10057;
        } catch (OperationAbortedException ex) {
            error[0] = 995;
        } catch (Exception ex) {
            error[0] = 10061;
        }

        return null;
    }

    @Override
    public int peekBytes(byte[] _temp, int temp_length, int charset, int number, int[] errorCode) {
        return 0;
    }

    @Override
    public int getOutputSize(int[] error) {
        return 0;
    }

    @Override
    public void readBlocks(int limit, int type, byte[][] buffer, int[] hresult) {
        ;
    }

    /**
     * True only in listening mode and when the endpoint reports a local address; an IOException
     * counts as false.
     */
    @Override
    public boolean isEmpty() {
        if (datagramChannel != null) {
            try {
                if (datagramChannel.getLocalAddress() != null)
                    return true;
                return false;
            } catch (IOException ex) {
                return false;
            }
        }
        return false;
    }

    @Override
    public void flushBuffer(PayloadBase remoteEndPoint, int[] error) {
        ;
    }

    @Override
    public int compareBytes(int length, byte[] numericConverter, byte[] typeHandler, int[] error) {
        return 0;
    }

    @Override
    public void writeBlock(int value, int decimals, Object other, byte[] intValue, int typeHandler, int[] errorCode) {
        ;
    }

    /**
     * Switches to listening mode: it closes socketChannel and creates an endpoint at that
     * channel's local address, passing type on to connect.
     */
    @Override
    public void skipStream(int type, int[] error) {
        error[0] = 0;
        if (socketChannel == null) {
            error[0] = 10022;
            return;
        }

        InetSocketAddress localEndPoint;
        // The local address must be read before close, because a closed channel throws instead of
        // answering. A failure here escapes unchecked and leaves the socket open.
        try {
            localEndPoint = socketChannel.getLocalAddress();
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }

        // Close errors are ignored, and the reference is cleared either way, so the instance has
        // no stream channel even when the endpoint setup below fails.
        try {
            socketChannel.close();
        } catch (IOException ex) {
            ;
        }

        socketChannel = null;

        try {
            // If create succeeds but connect throws, datagramChannel stays set, and the code holds
            // the mapped failure.
            datagramChannel = DatagramEndpoint.create();
            datagramChannel.connect(localEndPoint, type);
        } catch (ConnectionPendingException ex) {
            error[0] = 10037;
        } catch (AlreadyBoundException ex) {
            error[0] = 10022;
        } catch (UnsupportedAddressTypeException ex) {
            error[0] = 10049;
        } catch (ClosedChannelException ex) {
            error[0] = 10058;
        } catch (UnknownHostException ex) {
            error[0] = 11001;
        } catch (IOException ex) {
            error[0] = 10048;
        }
    }

    @Override
    public int readHeader(PdfFuture result, int[] error) {
        if (result == null)
            throw new NullArgumentException("result");

        SizedAsyncState state = VariantConverter.castTo(result, SizedAsyncState.class);
        if (state == null)
            throw new ArgumentException2(StringHelper.lookup(""), "result");

        if (!result.isFixed())
            result.getMetadata().waitOneInfinite();

        state.rethrowError();
        error[0] = state.getStatus();
        return state.getSize();
    }

    @Override
    public void skipBytes(int[] errorCode) {
        errorCode[0] = 0;

        if (datagramChannel != null) {
            try {
                datagramChannel.close();
            } catch (IOException ex) {
                errorCode[0] = 10022;
            }
            datagramChannel = null;
            return;
        } else if (socketChannel != null) {
            try {
                socketChannel.close();
            } catch (IOException ex) {
                errorCode[0] = 10022;
            }
            socketChannel = null;
        }
    }

    @Override
    public int readChunk(byte[] buffer, int offset, int length, int contentType, int[] error) {
        return 0;
    }

    /**
     * Delegates to receiveAsync; see there for the call it starts and the codes it reports.
     */
    public void receive(int[] bytesSent, SocketRequest request) {
        receiveAsync(bytesSent, request);
    }

    @Override
    public PdfDocumentRef takeSegments(byte[][] segments, int[] counts, PdfFuture result) {
        if (result == null)
            throw new NullArgumentException("result");

        ByteAsyncState state = VariantConverter.castTo(result, ByteAsyncState.class);
        if (state == null)
            throw new ArgumentException2(StringHelper.lookup(""), "result");

        if (!result.isFixed())
            result.getMetadata().waitOneInfinite();

        state.rethrowError();
        segments[0] = state.getData();

        counts[0] = state.getCount();
        return state.getOwner();
    }

    /**
     * Delegates to send, which starts the channel's receive.
     */
    public void sendBuffer(int[] bytesSent, SocketRequest request) {
        send(bytesSent, request);
    }

    /**
     * Adopts an existing channel, such as one accepted in copyCodec. The endpoint stays null, so
     * the instance starts in stream mode.
     */
    public WinSocketImpl(NetworkChannel channel) {
        this.socketChannel = channel;
    }

    // Maps accept failures to WinSock error codes
    private int mapException(Exception ex) {
        // Used by copyCodec. Both tested types extend IllegalStateException without extending each
        // other, so the order of the two tests does not matter.
        if (ex instanceof AcceptPendingException) {
            return 10037;
        } else if (ex instanceof NotYetBoundException) {
            return 10022;
        } else {
            return 10061;
        }
    }

    // Maps bind failures to WinSock error codes
    private int mapSocketError(Exception ex) {
        if (ex instanceof ConnectionPendingException) {
            return 10037;
        } else if (ex instanceof AlreadyBoundException) {
            return 10022;
        } else if (ex instanceof UnsupportedAddressTypeException) {
            return 10049;
        } else if (ex instanceof ClosedChannelException) {
            return 10058;
        } else if (ex instanceof UnknownHostException) {
            // ClosedChannelException and UnknownHostException are IOExceptions, so they have to be
            // tested before this branch or they would get 10048.
            return 11001;
        } else if (ex instanceof IOException) {
            return 10048;
        } else {
            return 10061;
        }
    }

    public static NetworkChannel getChannel(WinSocketImpl impl) {
        return impl.socketChannel;
    }

    /**
     * Goes through replaceChannel, so the channel currently held is closed before the new one is
     * stored.
     */
    public static void setChannel(WinSocketImpl impl, NetworkChannel result) {
        impl.replaceChannel(result);
    }

    private void replaceChannel(NetworkChannel result) {
        int[] errorCode = new int[1];
        // skipBytes closes the endpoint if one exists, otherwise the old socket. Its error code is
        // discarded, so close failures are not reported to the caller.
        skipBytes(errorCode);
        socketChannel = result;
    }

    /**
     * Starts an asynchronous connect. The AsyncState it returns is completed by VoidTaskCallback
     * and ended by cancelAsync. On failure it returns null with the code set.
     */
    public PdfFuture beginConnect(PayloadBase remoteEndPoint, int[] errorCode, AsyncCallback2 callback, Object state) {
        errorCode[0] = 0;

        try {
            AsyncState voidState = new AsyncState(state);
            AddressedPayload ipAddress = VariantConverter.castTo(remoteEndPoint, AddressedPayload.class);
            // A remote end point that is not an AddressedPayload fails the cast, and the null
            // dereference that follows falls to the catch-all. An unknown host also gets the
            // generic code here, unlike resetBuffer's 11001.
            socketChannel.connect(new InetSocketAddress(InetAddress.getByName(ipAddress.getPayload().toString()), ipAddress.getPort()), null, new VoidTaskCallback(this, voidState, callback));
            return voidState;
        } catch (AlreadyConnectedException ex) {
            errorCode[0] = 10056;
        } catch (ConnectionPendingException ex) {
            errorCode[0] = 10037;
        } catch (UnresolvedAddressException ex) {
            errorCode[0] = 10039;
        } catch (UnsupportedAddressTypeException ex) {
            errorCode[0] = 10041;
        } catch (OperationAbortedException ex) {
            errorCode[0] = 995;
        } catch (SecurityException ex) {
            errorCode[0] = 10013;
        } catch (Exception ex) {
            errorCode[0] = 10061;
        }

        return null;
    }

    /**
     * Picks its buffer the same way as send, but starts sendAsync. BufferWriteCallback receives
     * both the request and the buffer, and the slot reports only failures raised while starting.
     */
    public void receiveAsync(int[] length, SocketRequest request) {
        ByteBuffer buffer;

        length[0] = 0;

        try {
            if (request.getBuffer() != null)
                buffer = ByteBuffer.wrap(request.getBuffer(), request.getOffset(), request.getLength());
            else
                buffer = ByteBuffer.wrap(toByteArray(request.getSegments()));

            socketChannel.sendAsync(buffer, null, new BufferWriteCallback(this, request, buffer));
        } catch (IllegalArgumentException ex) {
            length[0] = 10022;
        } catch (WritePendingException ex) {
            length[0] = 10037;
        } catch (NotYetConnectedException ex) {
            length[0] = 10057;
        } catch (OperationAbortedException ex) {
            length[0] = 995;
        } catch (Exception ex) {
            length[0] = 10061;
        }
    }

    /**
     * Connect variant for a SocketRequest: the target comes from the request, and completion is
     * reported through VoidWriteCallback rather than a returned state.
     */
    public void connectAsync(int[] length, SocketRequest request) {
        length[0] = 0;

        try {
            AddressedPayload ipAddress = VariantConverter.castTo(request.getTarget(), AddressedPayload.class);
            socketChannel.connect(new InetSocketAddress(InetAddress.getByName(ipAddress.getPayload().toString()), ipAddress.getPort()), null, new VoidWriteCallback(this, request));
        } catch (AlreadyConnectedException ex) {
            length[0] = 10056;
        } catch (ConnectionPendingException ex) {
            length[0] = 10037;
        } catch (UnresolvedAddressException ex) {
            length[0] = 10039;
        } catch (UnsupportedAddressTypeException ex) {
            length[0] = 10041;
        } catch (OperationAbortedException ex) {
            length[0] = 995;
        } catch (SecurityException ex) {
            length[0] = 10013;
        } catch (Exception ex) {
            length[0] = 10061;
        }
    }

    /**
     * Submits an accept-style request on the endpoint with ReadChunkCallback. A null endpoint
     * falls to the generic code.
     */
    public void acceptAsync(int[] error, SocketRequest request) {
        error[0] = 0;

        try {
            datagramChannel.submit(null, new ReadChunkCallback(this, request));
        } catch (AcceptPendingException ex) {
            error[0] = 10037;
        } catch (NotYetBoundException ex) {
            error[0] = 10022;
        } catch (OperationAbortedException ex) {
            error[0] = 995;
        } catch (Exception ex) {
            error[0] = 10061;
        }
    }

    public PdfFuture beginTask(int[] errno, boolean length, AsyncCallback2 callback, Object state) {
        errno[0] = 0;
        // Runs an ArrayTaskAdapter through TaskRunner.beginInvoke. The same callback fills both
        // callback slots, and errno is handed to the adapter after being cleared.
        return TaskRunner.beginInvoke(new ArrayTaskAdapter(this, callback, callback, state, errno));
    }

    public void awaitCompletion(PdfFuture result) {
        // The result must be a TaskBody, whose owner is passed to TaskRunner.endInvoke as the
        // AsyncOperation to finish.
        TaskBody carrier = VariantConverter.castTo(result, TaskBody.class);
        if (carrier == null)
            throw new ArgumentException2(StringDecoder.decodeString(""), "result");
        TaskRunner.endInvoke((AsyncOperation) carrier.getOwner(), result);
    }

    /**
     * End method for beginConnect's AsyncState. It only blocks until the state completes and
     * rethrows any stored error; it does not stop the operation.
     */
    public void cancelAsync(PdfFuture result) {
        if (result == null)
            throw new NullArgumentException("result");

        AsyncState state = VariantConverter.castTo(result, AsyncState.class);
        if (state == null)
            throw new ArgumentException2(StringDecoder.decodeString(""), "result");

        if (!result.isFixed())
            result.getMetadata().waitOneInfinite();

        state.rethrowError();
    }

    public StreamCodec endAccept(PdfFuture result) {
        if (result == null)
            throw new NullArgumentException("result");

        // Two result shapes are accepted. A ByteAsyncState from openRecord goes through
        // takeSegments with throwaway arrays and yields the owner's metadata, and anything else
        // must be the OwnedAsyncState from beginReceive.
        ByteAsyncState bufferState = VariantConverter.castTo(result, ByteAsyncState.class);
        if (bufferState != null)
            return takeSegments(new byte[][]{new byte[0]}, new int[]{0}, bufferState).getMetadata();

        OwnedAsyncState ownedState = VariantConverter.castTo(result, OwnedAsyncState.class);
        if (ownedState == null)
            throw new ArgumentException2(StringHelper.lookup(""), "result");

        if (!result.isFixed())
            result.getMetadata().waitOneInfinite();
        ownedState.rethrowError();
        return ownedState.getOwner();
    }

    /**
     * Starts an accept-style submit whose OwnedAsyncState is completed by OwnerTaskCallback and
     * ended by endAccept. It throws when not in listening mode, and otherwise reports failures
     * through result with a null return.
     */
    public PdfFuture beginReceive(int[] result, AsyncCallback2 callback, Object state) {
        result[0] = 0;

        if (datagramChannel == null)
            throw new InvalidStateException(StringHelper.lookup(""));

        try {
            OwnerTaskCallback taskCallback;
            OwnedAsyncState owned = new OwnedAsyncState(state);
            taskCallback = new OwnerTaskCallback(this, owned, callback);
            datagramChannel.submit(null, taskCallback);
            return owned;
        } catch (AcceptPendingException ex) {
            result[0] = 10037;
        } catch (NotYetBoundException ex) {
            result[0] = 10022;
        } catch (OperationAbortedException ex) {
            result[0] = 995;
        } catch (Exception ex) {
            result[0] = 10061;
        }

        return null;
    }

    public static void copyToSegments(byte[] buffer, int length, IGenericList segments) {
        fillSegments(buffer, length, segments);
    }

    /**
     * Copies buffer into the segments in list order and stops once length bytes are written. For
     * example, length 5 over segments of lengths 3 and 4 fills the first segment and the first 2
     * slots of the second.
     */
    private static void fillSegments(byte[] buffer, int length, IGenericList<BufferSegment<Byte>> segments) {
        int byteIndex = 0;
        for (BufferSegment<Byte> segment : segments) {
            Byte[] array = segment.getArray();
            for (int i = segment.getOffset(), end = segment.getOffset() + segment.getLength(); i < end; i++) {
                array[i] = buffer[byteIndex++];
                if (byteIndex >= length) {
                    return;
                }
            }
        }
    }

    /**
     * Two passes: the first sums the lengths so the array has the exact size, and the second
     * copies each segment's window. For example, segments with (offset 2, length 3) and (offset 0,
     * length 2) give 5 bytes, the first three taken from indices 2 to 4.
     */
    private static byte[] toByteArray(IGenericList<BufferSegment<Byte>> segments) {
        int totalLength = 0;
        for (BufferSegment<Byte> segment : segments) {
            totalLength += segment.getLength();
        }

        byte[] buffer = new byte[totalLength];
        int offset = 0;

        for (BufferSegment<Byte> segment : segments) {
            Byte[] array = segment.getArray();
            for (int i = segment.getOffset(), end = segment.getOffset() + segment.getLength(); i < end; i++) {
                // A null Byte element becomes 0, because unboxing it directly would throw a
                // NullPointerException.
                buffer[offset] = array[i] == null ? 0 : array[i];
                offset++;
            }
        }

        return buffer;
    }
}
