package com.aspose.email;

import com.aspose.email.internal.net.SecureStream;
import com.aspose.email.internal.streams.DisposableStream;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.io.Stream;

/**
 * Provides a <c>Stream</c> which completes its setup only when a read or write method has been called.
 */
class LazyFileStream extends SecureStream {
    private final String fileName;
    private final Object syncLock;
    private ConnectionOptions options;

    /**
     * Initializes a new instance of the <see cref="LazyFileStream"/> class for the specified stream.
     *
     * @param tempStream The stream which will be used for initialization.
     */
    public LazyFileStream(String fileName, Stream tempStream, SocketConnector connector, ConnectionOptions options) {
        super(tempStream, false, options.getValidationCallback() == null ? connector.createValidator(null, options) : options.getValidationCallback());
        this.options = options;
        this.fileName = fileName;
        this.syncLock = new Object();
    }


    /**
     * Reads a sequence of bytes from the current stream and advances the position
     * within the stream by the number of bytes read.
     *
     * @param buffer An array of bytes. When this method returns, the buffer contains the specified
     *               byte array with the values between offset and (offset + count - 1) replaced
     *               by the bytes read from the current source.
     * @param offset The byte offset in array at which the read bytes will be placed.
     * @param count  The maximum number of bytes to read.
     * @return The total number of bytes read into the buffer.
     */
    @Override
    public int read(byte[] buffer, int offset, int count) {
        ensureOpened();
        return super.read(buffer, offset, count);
    }

    /**
     * Writes a sequence of bytes to the current stream and advances the current position within this
     * stream by the number of bytes written.
     *
     * @param buffer An array of bytes. This method copies count bytes from buffer to the current stream.
     * @param offset The zero-based byte offset in buffer at which to begin copying bytes to the current stream.
     * @param count  The number of bytes to be written to the current stream.
     */
    @Override
    public void write(byte[] buffer, int offset, int count) {
        ensureOpened();
        super.write(buffer, offset, count);
    }

    /**
     * Begins an asynchronous read operation.
     *
     * @param buffer        The buffer to read the data into.
     * @param offset        The byte offset in array at which the read bytes will be placed.
     * @param count         The maximum number of bytes to read.
     * @param asyncCallback async method callback
     * @param asyncState    async state object
     * @return An IAsyncResult that represents the asynchronous read.
     */
    @Override
    public IAsyncResult beginRead(byte[] buffer, int offset, int count, AsyncCallback asyncCallback, Object asyncState) {
        ensureOpened();
        return super.beginRead(buffer, offset, count, asyncCallback, asyncState);
    }

    /**
     * Begins an asynchronous write operation.
     *
     * @param buffer        The buffer containing data that needs to be written into the stream.
     * @param offset        The byte offset in array at which the write operation will start.
     * @param count         The maximum number of bytes to write.
     * @param asyncCallback async method callback
     * @param asyncState    async state object
     * @return An IAsyncResult that represents the asynchronous write operation.
     */
    @Override
    public IAsyncResult beginWrite(byte[] buffer, int offset, int count, AsyncCallback asyncCallback, Object asyncState) {
        ensureOpened();
        return super.beginWrite(buffer, offset, count, asyncCallback, asyncState);
    }

    private void ensureOpened() {
        if (isAuthenticated()) {
            return;
        }
        synchronized (this.syncLock) {
            if (isAuthenticated()) {
                return;
            }

            int timeout = this.options.getTimeout();
            authenticateAsClient(this.fileName, this.options.getClientCertificates(), timeout, false);
        }
    }


    /**
     * Closes the inner stream when it is owned, then the current stream.
     */
    @Override
    public void close() {
        Stream tempStream = getInnerStream();
        if (tempStream != null && (tempStream instanceof DisposableStream)) {
            tempStream.close();
        }

        super.close();
    }
}
