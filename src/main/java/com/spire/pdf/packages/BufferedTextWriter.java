package com.spire.pdf.packages;

/***
 * 
 * Represents a writer that can write a sequential series of characters.
 */
@AnnotationMarker
public class BufferedTextWriter extends TextWriter2 
{
    private static final int BUFFER_SIZE = 4096;

    private static final int CHUNK_SIZE = 1024;

    private static final boolean DEFAULT_AUTO_FLUSH = false;

    /***
     * 
     * A writer backed by the null stream.
     */
    public static BufferedTextWriter DEFAULT_WRITER = new BufferedTextWriter(StreamBase.NULL_STREAM,
            CodePage2.getReplacementEncoding(), 1);

    private static final int MIN_BUFFER_SIZE = 256;

    private boolean autoFlush;

    /***
     * 
     * @param path The path of the file.
     * @param append Whether to append to an existing file.
     * @param encoding The character encoding.
     * @param bufferSize The buffer size.
     */
    public BufferedTextWriter(String path, boolean append, CodePage2 encoding,
            int bufferSize) 
    {
        {
            if (path == null)
                throw new NullArgumentException("path");
            if (null == encoding)
                throw new NullArgumentException("encoding");
            if (bufferSize <= 0)
                throw new ArgumentOutOfRangeException2(MessageDecoder.decodeText(""));
            this.stream = new FileStream2(path, append ? 6 : 2, 2, 1);
            if (append)
                this.stream.setPosition(this.stream.getLength());
            else
                this.stream.setLength(0L);
            this.initBuffers(encoding, bufferSize);
        }

    }

    /***
     * 
     * @param stream The StreamBase to write to.
     * @param encoding The character encoding.
     * @param bufferSize The buffer size.
     */
    public BufferedTextWriter(StreamBase stream, CodePage2 encoding,
            int bufferSize) 
    {
        {
            if (null == stream)
                throw new NullArgumentException("stream");
            if (null == encoding)
                throw new NullArgumentException("encoding");
            if (bufferSize <= 0)
                throw new ArgumentOutOfRangeException2(ParameterDecoder.decodeText(""));
            if (!stream.canWrite())
                throw new ArgumentException2(MessageDecoder.decodeText(""));
            this.stream = stream;
            this.initBuffers(encoding, bufferSize);
        }

    }

    /***
     * 
     * @param path The path of the file.
     */
    public BufferedTextWriter(String path) 
    {

        this(path, false, CodePage2.getReplacementEncoding(), 4096);
    }

    /***
     * 
     * @param path The path of the file.
     * @param append Whether to append to an existing file.
     */
    public BufferedTextWriter(String path, boolean append) 
    {

        this(path, append, CodePage2.getReplacementEncoding(), 4096);
    }

    /***
     * 
     * @param path The path of the file.
     * @param append Whether to append to an existing file.
     * @param encoding The character encoding.
     */
    public BufferedTextWriter(String path, boolean append, CodePage2 encoding) 
    {

        this(path, append, encoding, 4096);
    }

    /***
     * 
     * @param stream the StreamBase to write to.
     * @param encoding The character encoding.
     */
    public BufferedTextWriter(StreamBase stream, CodePage2 encoding) 
    {

        this(stream, encoding, 1024);
    }

    /***
     * 
     * @param stream the StreamBase to write to.
     */
    public BufferedTextWriter(StreamBase stream) 
    {

        this(stream, CodePage2.getReplacementEncoding(), 1024);
    }

    /***
     * 
     * @param disposing Indicates whether the method is called from Dispose (
     * true) or the finalizer (
     * false).
     */
    @Override
    public void release(boolean disposing) 
    {
        RuntimeException exception = null;
        if (!this.closed && disposing && stream != null) {
            try {
                this.noOp();
            } catch (java.lang.RuntimeException ex) {
                exception = ex;
            }
            this.closed = true;
            try {
                this.stream.close();
            } catch (java.lang.RuntimeException ex) {
                exception = exception == null ? ex : exception;
            }
        }
        this.stream = null;
        this.byteBuffer = null;
        this.encoder = null;
        this.charBuffer = null;
        if (exception != null) {
            throw exception;
        }

    }

    /***
     * 
     * Gets a value indicating whether the writer flushes after every write.
     */
    public boolean getAutoFlush() 
    {
        return this.autoFlush;
    }

    /***
     * 
     * Gets the underlying stream that interfaces with a backing store.
     */
    public StreamBase getStream() 
    {
        return this.stream;
    }

    /***
     * 
     * Gets the character encoding in which the output is written.
     */
    @Override
    public CodePage2 getEncoder() 
    {
        return this.encoder;
    }

    /***
     * 
     * Closes the writer and releases the underlying stream.
     */
    @Override
    public void flush() 
    {
        this.release(true);
    }

    /***
     * 
     * Writes a subarray of characters to the stream.
     */
    @Override
    public void writeRange(char[] buffer, int index, int count) 
    {
        if (buffer == null)
            throw new NullArgumentException(ParameterDecoder.decodeText(""));
        if (index < 0)
            throw new ArgumentOutOfRangeException2("index", MessageDecoder.decodeText(""));
        if (count < 0)
            throw new ArgumentOutOfRangeException2(ParameterDecoder.decodeText(""),
                    MessageDecoder.decodeText(""));
        if (index > buffer.length - count)
            throw new ArgumentException2(ParameterDecoder.decodeText(""));
        this.ensureOpen();
        this.appendChars(buffer, index, count);
        if (this.autoFlush)
            this.noOp();
    }

    /***
     * 
     * Writes the buffered characters to the underlying stream and flushes it.
     */
    @Override
    public void noOp() 
    {
        this.ensureOpen();
        this.flushCharBuffer();
        if (this.byteCount > 0) {
            this.flushByteBuffer();
            this.stream.flush();
        }
    }

    /***
     * 
     * Writes a character to the stream.
     */
    @Override
    public void writeChar(char value) 
    {
        this.ensureOpen();
        if (this.bufferPos >= this.charBuffer.length) {
            this.flushCharBuffer();
        }
        this.charBuffer[this.bufferPos++] = value;
        if (this.autoFlush)
            this.noOp();
    }

    /***
     * 
     * Writes a string to the stream.
     */
    @Override
    public void writeString(String value) 
    {
        this.ensureOpen();
        if (value != null)
            this.appendString(value);
        if (this.autoFlush)
            this.noOp();
    }

    /***
     * 
     * Writes a character array to the stream.
     */
    @Override
    public void writeCharArray(char[] buffer) 
    {
        this.ensureOpen();
        if (buffer != null)
            this.appendChars(buffer, 0, buffer.length);
        if (this.autoFlush)
            this.noOp();
    }

    private void ensureOpen() 
    {
        if (this.closed)
            throw new ClosedStreamException(MessageDecoder.decodeText(""));
    }

    /***
     * 
     * @param value The value to set.
     */
    public void setAutoFlush(boolean value) 
    {
        this.autoFlush = value;

        if (this.autoFlush)
            noOp();
    }

    private void appendChars(char[] buffer, int index, int count) 
    {
        int charsCount = count;
        int idx = index;
        int chunkLength = count;
        int curSize;

        while (chunkLength > 0) {
            if ((curSize = charBuffer.length - bufferPos) == 0) {
                this.flushCharBuffer();
                curSize = this.charBuffer.length;
            }

            if (curSize > charsCount)
                curSize = charsCount;

            System.arraycopy(buffer, idx, charBuffer, bufferPos, curSize);
            charsCount -= curSize;
            idx += curSize;
            chunkLength = charsCount;
            bufferPos += curSize;
        }
    }

    private void appendString(String text) 
    {
        int charsCount = text.length();
        int idx = 0;
        int chunkLength = charsCount;
        int curSize;

        while (chunkLength > 0) {
            if ((curSize = charBuffer.length - bufferPos) == 0) {
                this.flushCharBuffer();
                curSize = this.charBuffer.length;
            }

            if (curSize > charsCount)
                curSize = charsCount;

            for (int i = 0; i < curSize; i++) {
                charBuffer[i + bufferPos] = text.charAt(i + idx);
            }

            charsCount -= curSize;
            idx += curSize;
            chunkLength = charsCount;
            bufferPos += curSize;
        }

    }

    private void flushByteBuffer() 
    {
        if (!preambleWritten && byteCount > 0) {
            byte[] preambleBytes = encoder.getPreamble();
            if (preambleBytes.length > 0)
                stream.writeBytes(preambleBytes, 0, preambleBytes.length);
            preambleWritten = true;
        }
        stream.writeBytes(byteBuffer, 0, byteCount);
        byteCount = 0;
    }

    private void flushCharBuffer() 
    {
        if (byteCount > 0)
            flushByteBuffer();
        if (bufferPos > 0) {
            int bytesCount = encoder.encodeChars(
                    charBuffer, 0, bufferPos, byteBuffer, byteCount);
            byteCount += bytesCount;
            bufferPos = 0;
        }
    }

    public void initBuffers(CodePage2 encoding, int bufferSize) 
    {
        this.encoder = encoding;
        byteCount = 0;
        bufferPos = 0;
        bufferSize = Math.max(bufferSize, MIN_BUFFER_SIZE);
        this.charBuffer = new char[bufferSize];
        this.byteBuffer = new byte[encoding.getMaxByteCount(bufferSize)];
        if (stream.isOpen() && this.stream.getPosition() > 0) {
            preambleWritten = true;
        }
    }

    private StreamBase stream;

    private byte[] byteBuffer;

    private int byteCount;

    private CodePage2 encoder;

    private char[] charBuffer;

    private int bufferPos;

    private boolean preambleWritten;

    private boolean closed;
}
