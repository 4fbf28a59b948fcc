package com.aspose.email.system.io;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ObjectDisposedException;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

/**
 * Reads characters from a byte stream in an encoding. A byte order mark at the start of the
 * stream (UTF-8, UTF-16 or UTF-32) selects the encoding it names; without one, the given encoding
 * is used, UTF-8 by default. Malformed bytes are read as U+FFFD.
 */
public class StreamReader extends com.aspose.email.internal.io.SyncTextReader implements IDisposable {
    private Stream stream;
    private Charset charset;
    private CharsetDecoder decoder;
    private final boolean detectEncoding;
    private final byte[] byteBuffer = new byte[4096];
    private final ByteBuffer bytes = ByteBuffer.allocate(4096 + 8);
    private final CharBuffer chars = CharBuffer.allocate(4096 + 8);
    private boolean checkedPreamble;
    private boolean endOfInput;

    public StreamReader(Stream stream) {
        this(stream, (Charset) null, true);
    }

    public StreamReader(InputStream stream) {
        this(Stream.fromJava(stream));
    }

    public StreamReader(Stream stream, EncodingProvider encoding) {
        this(stream, encoding == null ? null : EncodingProvider.toCharset(encoding), true);
    }

    public StreamReader(InputStream stream, EncodingProvider encoding) {
        this(Stream.fromJava(stream), encoding);
    }

    public StreamReader(Stream stream, boolean detectEncodingFromByteOrderMarks) {
        this(stream, (Charset) null, detectEncodingFromByteOrderMarks);
    }

    public StreamReader(Stream stream, EncodingProvider encoding, boolean detectEncodingFromByteOrderMarks) {
        this(stream, encoding == null ? null : EncodingProvider.toCharset(encoding), detectEncodingFromByteOrderMarks);
    }

    public StreamReader(String path) {
        this(new FileStream(path, FileStream.ModeOpen, FileStream.AccessRead));
    }

    private StreamReader(Stream stream, Charset charset, boolean detectEncoding) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }
        if (!stream.canRead()) {
            throw new ArgumentException("Stream was not readable.");
        }
        this.stream = stream;
        this.detectEncoding = detectEncoding;
        setCharset(charset == null ? StandardCharsets.UTF_8 : charset);
        bytes.flip();
        chars.flip();
    }

    private void setCharset(Charset value) {
        charset = value;
        decoder = value.newDecoder().onMalformedInput(CodingErrorAction.REPLACE)
                .onUnmappableCharacter(CodingErrorAction.REPLACE);
    }

    public Stream getBaseStream() {
        return stream;
    }

    /**
     * Gets the encoding the reader decodes with (known for sure after the first read).
     *
     * @return the charset
     */
    public Charset getCurrentEncoding() {
        return charset;
    }

    public boolean getEndOfStream() {
        return peek() < 0;
    }

    private void ensureOpen() {
        if (stream == null) {
            throw new ObjectDisposedException(null, "Cannot read from a closed TextReader.");
        }
    }

    /** Reads more bytes and decodes them; returns false at the end of the input. */
    private boolean fill() {
        ensureOpen();
        while (!chars.hasRemaining()) {
            if (endOfInput && !bytes.hasRemaining()) {
                return false;
            }
            if (!endOfInput) {
                bytes.compact();
                int room = Math.min(byteBuffer.length, bytes.remaining());
                int n = stream.read(byteBuffer, 0, room);
                if (n <= 0) {
                    endOfInput = true;
                } else {
                    bytes.put(byteBuffer, 0, n);
                }
                bytes.flip();
                if (!checkedPreamble) {
                    if (bytes.remaining() < 4 && !endOfInput) {
                        continue;
                    }
                    checkPreamble();
                }
            }
            chars.compact();
            decoder.decode(bytes, chars, endOfInput);
            if (endOfInput) {
                decoder.flush(chars);
                if (bytes.hasRemaining()) {
                    // an incomplete sequence at the end reads as one replacement character
                    bytes.position(bytes.limit());
                    chars.put('\uFFFD');
                }
            }
            chars.flip();
        }
        return true;
    }

    private void checkPreamble() {
        checkedPreamble = true;
        int n = bytes.remaining();
        int p = bytes.position();
        int b0 = n > 0 ? bytes.get(p) & 0xFF : -1;
        int b1 = n > 1 ? bytes.get(p + 1) & 0xFF : -1;
        int b2 = n > 2 ? bytes.get(p + 2) & 0xFF : -1;
        int b3 = n > 3 ? bytes.get(p + 3) & 0xFF : -1;
        if (!detectEncoding) {
            byte[] preamble = preamble(charset);
            if (preamble.length > 0 && n >= preamble.length) {
                for (int i = 0; i < preamble.length; i++) {
                    if (bytes.get(p + i) != preamble[i]) {
                        return;
                    }
                }
                bytes.position(p + preamble.length);
            }
            return;
        }
        if (b0 == 0xEF && b1 == 0xBB && b2 == 0xBF) {
            setCharset(StandardCharsets.UTF_8);
            bytes.position(p + 3);
        } else if (b0 == 0xFF && b1 == 0xFE && b2 == 0 && b3 == 0) {
            setCharset(Charset.forName("UTF-32LE"));
            bytes.position(p + 4);
        } else if (b0 == 0xFF && b1 == 0xFE) {
            setCharset(StandardCharsets.UTF_16LE);
            bytes.position(p + 2);
        } else if (b0 == 0xFE && b1 == 0xFF) {
            setCharset(StandardCharsets.UTF_16BE);
            bytes.position(p + 2);
        } else if (b0 == 0 && b1 == 0 && b2 == 0xFE && b3 == 0xFF) {
            setCharset(Charset.forName("UTF-32BE"));
            bytes.position(p + 4);
        }
    }

    static byte[] preamble(Charset charset) {
        String name = charset.name();
        switch (name) {
            case "UTF-8":
                return new byte[0];
            case "UTF-16":
            case "UTF-16LE":
                return new byte[]{(byte) 0xFF, (byte) 0xFE};
            case "UTF-16BE":
                return new byte[]{(byte) 0xFE, (byte) 0xFF};
            default:
                return new byte[0];
        }
    }

    /**
     * Checks that the reader is open.
     *
     * @throws ObjectDisposedException when it was closed
     */
    public void open() {
        ensureOpen();
    }

    /**
     * Starts reading: reads the byte order mark, if any, and the first characters.
     */
    public void beginRead() {
        fill();
    }

    /**
     * Reads the next character.
     *
     * @return the character, or -1 at the end of the stream
     */
    public int read() {
        if (!fill()) {
            return -1;
        }
        return chars.get();
    }

    /**
     * Gets the next character without reading it.
     *
     * @return the character, or -1 at the end of the stream
     */
    public int peek() {
        if (!fill()) {
            return -1;
        }
        return chars.get(chars.position());
    }

    public int read(char[] buffer, int index, int count) {
        if (buffer == null) {
            throw new ArgumentNullException("buffer");
        }
        if (index < 0 || count < 0 || buffer.length - index < count) {
            throw new ArgumentException("Offset and length were out of bounds for the array.");
        }
        int total = 0;
        while (total < count && fill()) {
            int n = Math.min(count - total, chars.remaining());
            chars.get(buffer, index + total, n);
            total += n;
        }
        return total;
    }

    /**
     * Reads a line: the characters up to a carriage return, a line feed or both, which are
     * not returned.
     *
     * @return the line, or null at the end of the stream
     */
    public String readLine() {
        if (!fill()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        while (fill()) {
            char c = chars.get();
            if (c == '\n') {
                return sb.toString();
            }
            if (c == '\r') {
                if (fill() && chars.get(chars.position()) == '\n') {
                    chars.get();
                }
                return sb.toString();
            }
            sb.append(c);
        }
        return sb.toString();
    }

    public String readToEnd() {
        StringBuilder sb = new StringBuilder();
        while (fill()) {
            sb.append(chars);
            chars.position(chars.limit());
        }
        return sb.toString();
    }

    /**
     * Drops the bytes and characters read ahead, so that reading goes on from the position of
     * the base stream.
     */
    public void discardBufferedData() {
        bytes.clear();
        bytes.flip();
        chars.clear();
        chars.flip();
        decoder.reset();
        endOfInput = false;
    }

    public void close() {
        dispose();
    }

    @Override
    public void dispose() {
        if (stream != null) {
            try {
                stream.close();
            } finally {
                stream = null;
            }
        }
    }

}
