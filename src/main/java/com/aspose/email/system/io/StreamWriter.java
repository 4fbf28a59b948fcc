/*
 * Buffers characters in a StringBuilder and encodes them to the underlying Stream in chunks. Each
 * write method appends to pending and then calls afterWrite, which encodes on every write when
 * auto-flush is on, or otherwise once 4096 characters are waiting. encodePending considers the
 * encoding's preamble once, before the first chunk, and then encodes all pending characters except
 * a trailing high surrogate. flush, setAutoFlush(true) and dispose push the rest through. dispose
 * also closes the stream and sets it to null, after which each write and flush fails in
 * ensureOpen.
 */
package com.aspose.email.system.io;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ObjectDisposedException;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

/**
 * Writes characters to a byte stream in an encoding, UTF-8 without a byte order mark by
 * default. An encoding given explicitly writes its preamble (byte order mark), if it has one, at
 * the start of an empty stream. Lines end with CR LF.
 */
public class StreamWriter extends com.aspose.email.internal.io.LogWriter implements IDisposable {
    private static final String NewLine = "\r\n";

    private Stream stream;
    private final Charset charset;
    private final CharsetEncoder encoder;
    /**
     * Characters written but not yet encoded. encodePending removes what it encodes, so only a
     * lone trailing high surrogate can stay here across a flush.
     */
    private final StringBuilder pending = new StringBuilder();
    private boolean autoFlush;
    /**
     * Set on the first encodePending call, so the preamble is considered once per writer, even
     * when that first call had nothing pending.
     */
    private boolean preambleChecked;
    private final byte[] preamble;

    public StreamWriter(Stream stream) {
        // An empty preamble, so the default UTF-8 writer never writes a byte order mark.
        this(stream, StandardCharsets.UTF_8, new byte[0]);
    }

    public StreamWriter(Stream stream, EncodingProvider encoding) {
        this(stream, encoding == null ? StandardCharsets.UTF_8 : EncodingProvider.toCharset(encoding),
                encoding == null ? new byte[0] : encoding.getPreamble());
    }

    private StreamWriter(Stream stream, Charset charset, byte[] preamble) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }
        if (!stream.canWrite()) {
            throw new ArgumentException("Stream was not writable.");
        }
        this.stream = stream;
        this.charset = charset;
        // A null preamble is treated as empty, so encodePending can read its length without a
        // check.
        this.preamble = preamble == null ? new byte[0] : preamble;
        // Malformed or unmappable input becomes the encoder's replacement bytes instead of
        // throwing partway through a write.
        this.encoder = charset.newEncoder().onMalformedInput(CodingErrorAction.REPLACE)
                .onUnmappableCharacter(CodingErrorAction.REPLACE);
    }

    public Stream getBaseStream() {
        return stream;
    }

    public Charset getEncoding() {
        return charset;
    }

    public boolean getAutoFlush() {
        return autoFlush;
    }

    public void setAutoFlush(boolean value) {
        autoFlush = value;
        // Turning auto-flush on pushes out what is already pending; this throws if the writer is
        // closed.
        if (value) {
            flush();
        }
    }

    private void ensureOpen() {
        if (stream == null) {
            throw new ObjectDisposedException(null, "Cannot write to a closed TextWriter.");
        }
    }

    public void write(String value) {
        ensureOpen();
        // A null string adds nothing, but afterWrite still runs, so with auto-flush on the stream
        // is still flushed.
        if (value != null) {
            pending.append(value);
        }
        afterWrite();
    }

    public void write(char value) {
        ensureOpen();
        pending.append(value);
        afterWrite();
    }

    public void write(char[] buffer, int index, int count) {
        ensureOpen();
        pending.append(buffer, index, count);
        afterWrite();
    }

    public void write(Object value) {
        write(value == null ? null : value.toString());
    }

    public void writeLine() {
        write(NewLine);
    }

    public void writeLine(String value) {
        ensureOpen();
        if (value != null) {
            pending.append(value);
        }
        write(NewLine);
    }

    private void afterWrite() {
        // Without auto-flush, encoding waits until 4096 characters pile up. For example, 5000
        // single-character writes encode everything at the 4096th write and keep the last 904
        // pending.
        if (autoFlush || pending.length() >= 4096) {
            encodePending();
            if (autoFlush) {
                stream.flush();
            }
        }
    }

    private void encodePending() {
        if (!preambleChecked) {
            preambleChecked = true;
            // Only a seekable stream at position 0 counts as empty; a non-seekable stream, or one
            // already holding data, gets no preamble.
            if (preamble.length > 0 && stream.canSeek() && stream.getPosition() == 0) {
                stream.write(preamble, 0, preamble.length);
            }
        }
        if (pending.length() == 0) {
            return;
        }
        // A high surrogate at the end waits for its low one.
        int end = pending.length();
        // Each chunk is encoded with end of input set, so a high surrogate cut off from its low
        // half would be replaced. Holding it back lets the next write complete the pair.
        if (Character.isHighSurrogate(pending.charAt(end - 1))) {
            end--;
        }
        CharBuffer in = CharBuffer.wrap(pending, 0, end);
        // Worst-case size plus slack, so one encode call fits everything. With maxBytesPerChar 3.0
        // and 100 characters, the buffer holds 316 bytes.
        ByteBuffer out = ByteBuffer.allocate((int) (end * (double) encoder.maxBytesPerChar()) + 16);
        // The previous chunk ended the input and the same encoder is reused for every chunk, so it
        // must be reset first.
        encoder.reset();
        encoder.encode(in, out, true);
        encoder.flush(out);
        stream.write(out.array(), 0, out.position());
        // Only the encoded prefix is removed, which keeps any held-back high surrogate at the
        // front.
        pending.delete(0, end);
    }

    public void flush() {
        ensureOpen();
        encodePending();
        stream.flush();
    }

    public void close() {
        dispose();
    }

    @Override
    public void dispose() {
        if (stream != null) {
            try {
                encodePending();
                stream.flush();
                stream.close();
            } finally {
                // Done in finally so the writer counts as closed even if flushing or closing
                // throws; a second dispose then does nothing.
                stream = null;
            }
        }
    }
}
