/*
 * ZlibStream2 wraps a connected, blocking PdfDocumentRef of kind 1 as a stream that cannot seek.
 * Each read or write method first checks the disposed flag, its arguments and the wrapped
 * reference, then forwards to receive, send, beginReceive, endReceive, beginSend or endSend, and
 * rethrows any RuntimeException as a FileOperationException that keeps the cause. The mode field
 * drives isOpen (3 or 2) and canWrite (3 or 1). close(boolean) sets mode to 0, so both report
 * false after closing. scheduleTask starts a one-shot timer that closes the stream through
 * notifyCompletion.
 */
package com.spire.pdf.packages;

/// A stream that reads from and writes to an underlying {@link PdfDocumentRef}.
public class ZlibStream2 extends StreamBase implements Disposable
{
    /**
     * Set once in the constructor from isOpen() and changed afterwards only through setFlushed.
     */
    private boolean flushed;
    public void setFlushed(boolean value)
    {
        flushed = value;
    }

    @Override
    public long seek(long offset, int seekOrigin)
    {
        // Positioning is not supported at all, which matches canSeek returning false.
        throw new UnsupportedFeatureException();
    }

    /// Returns true if the underlying stream reports data waiting to be read.
    public boolean hasBufferedData()
    {
        ensureNotDisposed();

        // Asks the wrapped reference how much is available without reading any of it.
        if (stream.available() > 0){
            return true;
        }
        return false;
    }

    @Override
    public long getPosition()
    {
        throw new UnsupportedFeatureException();
    }

    /// Initializes a new instance of the {@link ZlibStream2} class using the specified stream
    /// and mode, <i>leaves the stream open</i>.
    public ZlibStream2(PdfDocumentRef stream, int mode) {
        // Leaves owned false, so close never closes the wrapped reference for this instance.
        this(stream, mode, false);
    }

    /// Initializes a new instance of the {@link ZlibStream2} class using the specified stream
    /// and mode 3; when owned is true the stream is closed on dispose.
    public ZlibStream2(PdfDocumentRef stream, boolean owned) {
        this(stream, 3, owned);
    }


    /// Initializes a new instance of the {@link ZlibStream2} class using the specified stream,
    /// <i>leaves the stream open</i> and mode 3.
    public ZlibStream2(PdfDocumentRef stream)
    {
        this(stream, 3, false);
    }

    public void setAutoClose(boolean value)
    {
        this.autoClose = value;
    }

    /**
     * 3 makes both isOpen and canWrite true, 2 only isOpen, 1 only canWrite, and 0, set by close,
     * makes both false.
     */
    private int mode;
    /**
     * Decides whether close(boolean) also closes the wrapped reference.
     */
    private boolean owned;
    /**
     * Starts as canWrite() at construction and is otherwise only read and written through
     * isAutoClose and setAutoClose.
     */
    private boolean autoClose;

    @Override
    public PdfFuture pull(byte[] buffer, int offset, int count, AsyncCallback2 asyncCallback, Object asyncState)
    {
        ensureNotDisposed();
        if (buffer == null)
        {
            throw new NullArgumentException(ErrorMessages.get(""));
        }
        // Example: with a 10-byte buffer, offset 10 and count 0 pass, but offset 8 and count 3
        // fail because 8 + 3 exceeds 10.
        int length = ArrayUtil.of(buffer).getLength();
        if (offset < 0 || offset > length)
        {
            throw new ArgumentOutOfRangeException2(ColumnLayout2.get(""));
        }
        if (count < 0 || offset + count > length)
        {
            throw new ArgumentOutOfRangeException2(ErrorMessages.get(""));
        }

        if (stream == null)
        {
            throw new FileOperationException(ColumnLayout2.get(""));
        }

        try
        {
            // Starts an asynchronous receive whose result is later completed by drainTo through
            // endReceive.
            return stream.beginReceive(buffer, offset, count, 0, asyncCallback, asyncState);
        }
        catch (RuntimeException e)
        {
            // The original exception is kept as the cause of the wrapped one.
            throw new FileOperationException(ErrorMessages.get(""), e);
        }

    }



    @Override
    public int drainTo(PdfFuture asyncResult)
    {
        ensureNotDisposed();
        if (asyncResult == null)
        {
            throw new NullArgumentException(ColumnLayout2.get(""));
        }
        if (stream == null)
        {
            throw new FileOperationException(ErrorMessages.get(""));
        }

        try
        {
            return stream.endReceive(asyncResult);
        }
        catch (RuntimeException e)
        {
            throw new FileOperationException(ColumnLayout2.get(""), e);
        }
    }

    @Override
    public void write(byte[] buffer, int offset, int count)
    {
        ensureNotDisposed();
        if (buffer == null)
        {
            throw new NullArgumentException(ErrorMessages.get(""));
        }
        if (offset < 0 || offset > ArrayUtil.of(buffer).getLength())
        {
            throw new ArgumentOutOfRangeException2(ColumnLayout2.get(""));
        }
        // Comparing count with length minus offset keeps the check free of int overflow for large
        // offset and count values.
        if (count < 0 || count > ArrayUtil.of(buffer).getLength() - offset)
        {
            throw new ArgumentOutOfRangeException2(ErrorMessages.get(""));
        }

        if (stream == null)
        {
            throw new FileOperationException(ColumnLayout2.get(""));
        }

        try
        {
            // A single send may take fewer bytes than asked for, so the loop resends the rest from
            // the advanced offset; for example, with count 100, sends of 60 and then 40 finish the
            // loop.
            for (int done = 0; count - done > 0; )
            {
                int chunkSize = stream.send(buffer, offset + done, count - done, 0);
                done += chunkSize;
            }
        }
        catch (RuntimeException e)
        {
            throw new FileOperationException(ErrorMessages.get(""), e);
        }
    }

    @Override
    public long remaining()
    {
        throw new UnsupportedFeatureException();
    }

    @Override
    public boolean canSeek()
    {
        return false;
    }

    @Override
    public int readBytes(byte[] buffer, int offset, int count)
    {
        ensureNotDisposed();
        if (buffer == null)
        {
            throw new NullArgumentException(ColumnLayout2.get(""));
        }
        if (offset < 0 || offset > ArrayUtil.of(buffer).getLength())
        {
            throw new ArgumentOutOfRangeException2(ErrorMessages.get(""));
        }
        if (count < 0 || offset + count > ArrayUtil.of(buffer).getLength())
        {
            throw new ArgumentOutOfRangeException2(ColumnLayout2.get(""));
        }

        if (stream == null)
        {
            throw new FileOperationException(ErrorMessages.get(""));
        }

        try
        {
            // Unlike write, this makes one receive call and returns its byte count, which may be
            // less than count.
            return stream.receive(buffer, offset, count, 0);
        }
        catch (RuntimeException e)
        {
            throw new FileOperationException(ColumnLayout2.get(""), e);
        }
    }

    private PdfDocumentRef stream;

    /**
     * Static bridge that the timer callback in scheduleTask uses to reach the private handler.
     */
    public static void notifyCompletion(ZlibStream2 instance, Object o, TimerEventArgs a2)
    {
        instance.handleCompletion(o, a2);
    }

    private void handleCompletion(Object o, TimerEventArgs a2)
    {
       // Closes through the inherited close(), ignoring the timer sender and arguments.
       close();

    }

    private boolean disposed = false;

    public void setTimeout(int millisecondsConstraint) {
        // Accepts positive values and Timeout.INFINITE, and rejects zero and every other negative
        // value.
        if((millisecondsConstraint <= 0) && (millisecondsConstraint != Timeout.INFINITE)){
            throw new ArgumentOutOfRangeException2("",ErrorMessages.get(""));
        }
        this.stream.setTimeout(millisecondsConstraint);
    }

    /**
     * Does nothing; flushStream is the method that forwards a flush to the wrapped reference.
     */
    @Override
    public void flush()
    {
    }

    @Override
    public void transferTo(PdfFuture I)
    {
        ensureNotDisposed();
        if (I == null)
        {
            throw new NullArgumentException(ColumnLayout2.get(""));
        }
        if (stream == null)
        {
            throw new FileOperationException(ErrorMessages.get(""));
        }

        try
        {
            // Completes an asynchronous send that was started by fetch.
            stream.endSend(I);
        }
        catch (RuntimeException e)
        {
            throw new FileOperationException(ColumnLayout2.get(""), e);
        }
    }


    public PdfDocumentRef getStream() {
        return stream;
    }

    public int getPendingCount()
    {
        // A count of zero or less is reported as Timeout.INFINITE rather than passed through.
        int n = stream.getPendingCount();
        if (n <= 0)
        {
            return Timeout.INFINITE;
        }
        return n;
    }

    public int getCapacity()
    {
        int n = stream.getCapacity();
        if (n <= 0)
        {
            return Timeout.INFINITE;
        }
        return n;
    }

    /// Initializes a new instance of the {@link ZlibStream2} class using the specified stream
    /// and mode; when owned is true the stream is closed on dispose.
    public ZlibStream2(PdfDocumentRef stream, int mode, boolean owned)
    {
        if (stream == null)
        {
            throw new NullArgumentException(ErrorMessages.get(""));
        }
        // The checks run in order: null, kind 1, connected, blocking; no field is set until all of
        // them pass.
        if (stream.getKind() != 1)
        {
            throw new ArgumentException2(ColumnLayout2.get(""), ErrorMessages.get(""));
        }

        if (!stream.isConnected())
        {
            throw new FileOperationException(ColumnLayout2.get(""));
        }
        if (!stream.isBlocking())
        {
            throw new FileOperationException(ErrorMessages.get(""));
        }



        this.stream = stream;
        this.owned = owned;
        // mode must be assigned before the next two lines, because canWrite and isOpen both read
        // it.
        this.mode = mode;
        this.autoClose = canWrite();
        this.flushed = isOpen();

    }

    @Override
    public void setPosition(long position)
    {
        throw new UnsupportedFeatureException();
    }

    @Override
    public void close(boolean disposing)
    {
        // Makes closing idempotent, so the finalizer running after an explicit close does nothing
        // more.
        if (disposed)
        {
            return;
        }

        disposed = true;

        // The wrapped reference is closed only when owned; either way the field is cleared and
        // further I/O fails through ensureNotDisposed.
        if (owned && stream != null)
        {
            stream.close();
        }

        stream = null;
        mode = 0;

        if (disposing)
        {
            // Only an explicit disposal suppresses finalization; the finalizer itself passes
            // false.
            VariantConverter.suppressFinalize(this);
        }

    }

    @Override
    public boolean isOpen()
    {
        if (mode == 3 || mode == 2)
        {
            return true;
        }
        return false;
    }

    public void flushStream()
    {
        stream.flush();

    }

    /// Finalizes an instance of the {@link ZlibStream2} class.
    @Override
    public void finalize()
    {
        close(false);
    }

    public boolean canFlush()
    {
        return true;
    }

    public boolean isFlushed()
    {
        return flushed;
    }

    /// Schedules a timer that closes this stream after the given interval; -1 is allowed.
    public void scheduleTask(int timeoutHandlingInterval)
    {
        // -1 and 0 are accepted, and anything below -1 is rejected.
        if (timeoutHandlingInterval < -1)
        {
            throw new ArgumentOutOfRangeException2(ColumnLayout2.get(""), ErrorMessages.get(""));
        }

        TaskTimer task = new TaskTimer();
        task.callbacks.add(new TaskTimer.ElapsedHandler()
        {
            @Override
            public void invoke(Object a1, TimerEventArgs a2)
            {
                notifyCompletion(ZlibStream2.this, a1, a2);
            }
        });
        task.setInterval(VariantConverter.toDouble(timeoutHandlingInterval, 9));
        // With auto-reset off, the timer fires once and closes the stream a single time.
        task.setAutoReset(false);
        task.setEnabled(true);
    }

    /// Returns true if the mode is 3 or 1.
    @Override
    public boolean canWrite()
    {
        if (mode == 3 || mode == 1)
        {
            return true;
        }
        return false;
    }

    public boolean isAutoClose()
    {
        return autoClose;
    }

    @Override
    public void setLength(long length)
    {
        throw new UnsupportedFeatureException();
    }

    @Override
    public PdfFuture fetch(byte[] buffer, int offset, int count, AsyncCallback2 callback, Object state)
    {
        ensureNotDisposed();
        if (buffer == null)
        {
            throw new NullArgumentException(ColumnLayout2.get(""));
        }
        int length = ArrayUtil.of(buffer).getLength();
        if (offset < 0 || offset > length)
        {
            throw new ArgumentOutOfRangeException2(ErrorMessages.get(""));

        }
        if (count < 0 || offset + count > length)
        {
            throw new ArgumentOutOfRangeException2(ColumnLayout2.get(""));
        }
        if (stream == null)
        {
            throw new FileOperationException(ErrorMessages.get(""));
        }
        try
        {
            // Despite the method's name, this starts an asynchronous send, which transferTo later
            // completes through endSend.
            return stream.beginSend(buffer, offset, count, 0, callback, state);
        }
        catch (RuntimeException e)
        {
            throw new FileOperationException(ColumnLayout2.get(""), e);
        }

    }

    /**
     * disposed becomes true only in close(boolean), so every checked method fails once the stream
     * is closed.
     */
    private void ensureNotDisposed()
    {
        if (disposed)
        {
            throw new ObjectDisposedException(VariantConverter.getType(this).getFullName());
        }
    }

    public void setBufferSize(int bufferSize) {
        // Uses the same rule as setTimeout: positive values or Timeout.INFINITE only.
        if((bufferSize <= 0) && (bufferSize != Timeout.INFINITE)) {
            throw new ArgumentOutOfRangeException2("",ErrorMessages.get(""));
        }
        this.stream.setBufferSize(bufferSize);
    }
}
