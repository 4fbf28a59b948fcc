/*
 * Decodes a whole stream or file into one string when constructed, then hands out its characters
 * through a position cursor. The peek, read and readToEnd methods share that cursor, and past the
 * end they give -1 or the empty string. The encoding is chosen in this order: byte order mark,
 * then the caller's encoding, then UTF-8. After closeReader clears the text, every read method
 * throws ObjectDisposedException.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Reads the characters of a stream or a file. A byte order mark at the start chooses the
 * encoding (UTF-8, UTF-16 or UTF-32, and is skipped); without one the given encoding is used,
 * or UTF-8.
 */
public class LineReader extends ReadableSource {
    private String text;
    private int position;

    public LineReader(StreamBase stream) {
        this(stream, null);
    }

    public LineReader(StreamBase stream, CodePage2 encoding) {
        if (stream == null) {
            throw new NullArgumentException("stream");
        }
        // The whole stream is read into memory here, so later reads never touch the stream.
        text = decode(readRemaining(stream), encoding);
    }

    public LineReader(String path) {
        this(path, null);
    }

    public LineReader(String path, CodePage2 encoding) {
        if (path == null) {
            throw new NullArgumentException("path");
        }
        try {
            // An I/O failure is rethrown unchecked, so this constructor declares no checked
            // exception.
            text = decode(Files.readAllBytes(Paths.get(path)), encoding);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public int peek() {
        checkOpen();
        // The char is returned widened to int (0 to 65535), so -1 can mark the end without
        // clashing with any char; position does not move.
        return position < text.length() ? text.charAt(position) : -1;
    }

    @Override
    public int read() {
        checkOpen();
        // Post-increment returns the current char and then moves past it; at the end, position
        // stays where it is.
        return position < text.length() ? text.charAt(position++) : -1;
    }

    /** Takes the next character, or -1 at the end. */
    public int advance() {
        return read();
    }

    public boolean isEof() {
        return peek() == -1;
    }

    public boolean isAtEnd() {
        return isEof();
    }

    @Override
    public String readToEnd() {
        checkOpen();
        // At the end this gives the empty string, not null, and the cursor stays at the end.
        String rest = text.substring(position);
        position = text.length();
        return rest;
    }

    public String readAll() {
        return readToEnd();
    }

    public String readAllText() {
        return readToEnd();
    }

    @Override
    public void closeReader(boolean disposing) {
        // Clearing the text is what makes checkOpen fail for every later read.
        text = null;
        super.closeReader(disposing);
    }

    public void dispose() {
        close();
    }

    private void checkOpen() {
        if (text == null) {
            throw new ObjectDisposedException("reader", "Cannot read from a closed TextReader.");
        }
    }

    private static byte[] readRemaining(StreamBase stream) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        // Loops until readBytes returns 0 or less, taken as the end of the stream; each pass
        // appends only the n bytes actually read.
        while ((n = stream.readBytes(buffer, 0, buffer.length)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String decode(byte[] data, CodePage2 encoding) {
        int n = data.length;
        Charset bomCharset = null;
        int skip = 0;
        // The UTF-32LE mark FF FE 00 00 must be tested before the UTF-16LE mark FF FE, which is
        // its prefix; otherwise such data would decode as UTF-16LE with two stray zero bytes.
        if (n >= 4 && (data[0] & 0xFF) == 0xFF && (data[1] & 0xFF) == 0xFE && data[2] == 0 && data[3] == 0) {
            bomCharset = Charset.forName("UTF-32LE");
            skip = 4;
        } else if (n >= 4 && data[0] == 0 && data[1] == 0 && (data[2] & 0xFF) == 0xFE && (data[3] & 0xFF) == 0xFF) {
            bomCharset = Charset.forName("UTF-32BE");
            skip = 4;
        } else if (n >= 3 && (data[0] & 0xFF) == 0xEF && (data[1] & 0xFF) == 0xBB && (data[2] & 0xFF) == 0xBF) {
            bomCharset = StandardCharsets.UTF_8;
            skip = 3;
        } else if (n >= 2 && (data[0] & 0xFF) == 0xFE && (data[1] & 0xFF) == 0xFF) {
            bomCharset = StandardCharsets.UTF_16BE;
            skip = 2;
        } else if (n >= 2 && (data[0] & 0xFF) == 0xFF && (data[1] & 0xFF) == 0xFE) {
            bomCharset = StandardCharsets.UTF_16LE;
            skip = 2;
        }
        // skip drops the mark itself, e.g. 3 bytes for EF BB BF, so the text does not begin with
        // U+FEFF.
        if (bomCharset != null) {
            return new String(data, skip, n - skip, bomCharset);
        }
        // The caller's encoding applies only when no mark was found, so a mark overrides it.
        if (encoding != null) {
            return new String(encoding.decodeRange(data, 0, n));
        }
        // With neither a mark nor an encoding the bytes are read as UTF-8, and String's
        // constructor turns malformed sequences into replacement characters.
        return new String(data, StandardCharsets.UTF_8);
    }
}
