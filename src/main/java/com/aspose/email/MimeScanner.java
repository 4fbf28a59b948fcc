package com.aspose.email;

import com.aspose.email.system.IDisposable;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

/**
 * Reads the parts of a MIME message from its bytes: header fields (unfolded), and part contents
 * between boundary delimiter lines ("--boundary" and the closing "--boundary--", RFC 2046 5.1.1).
 * Lines may end with CRLF or LF alone.
 */
class MimeScanner implements IDisposable {
    private byte[] data;
    private int length;
    private int position;
    private boolean boundaryReached;

    /**
     * Reads the stream from its position to its end.
     */
    MimeScanner(Stream stream) {
        // The whole rest of the stream is copied into memory, so positions are indexes into data
        // and the stream is not read again.
        MemoryStream memory = new MemoryStream();
        stream.copyTo(memory);
        this.data = memory.toArray();
        this.length = data.length;
    }

    final int getPosition() {
        return position;
    }

    final void setPosition(int value) {
        // Clamped to 0..length: -5 gives 0, and length + 3 gives length.
        position = Math.max(0, Math.min(value, length));
    }

    final boolean isEndOfData() {
        return position >= length;
    }

    /**
     * Tells whether bytes are left after the parts that were read.
     */
    final boolean hasPendingData() {
        return position < length;
    }

    final boolean isBoundaryReached() {
        return boundaryReached;
    }

    final void setBoundaryReached(boolean value) {
        boundaryReached = value;
    }

    /**
     * Reads one header field with its continuation lines. A blank line ends the header block: it is
     * consumed and null returned. Lines without a colon are skipped.
     *
     * @return the field: its name, and its value bytes with the line folds removed
     */
    final NamedBlob readHeader() {
        while (position < length) {
            int lineEnd = lineEnd(position);
            // A blank line ends the header block, whether it is LF or CRLF, because lineEnd
            // returns the CR index. It is consumed so the body starts on the next line.
            if (lineEnd == position) {
                position = nextLine(position);
                return null;
            }
            int colon = indexOf((byte) ':', position, lineEnd);
            // No colon (-1) or a colon at the line start (empty name): the line is skipped, not an
            // error.
            if (colon <= position) {
                position = nextLine(position);
                continue;
            }
            // Latin-1 maps each byte to one char, so no name byte can fail to decode.
            String name = latin1(position, colon).trim();
            MemoryStream value = new MemoryStream();
            int start = colon + 1;
            // White space after the colon is dropped; trailing white space in the value is kept.
            while (start < lineEnd && (data[start] == ' ' || data[start] == '\t')) {
                start++;
            }
            value.write(data, start, lineEnd - start);
            position = nextLine(position);
            // continuation lines start with white space
            while (position < length && (data[position] == ' ' || data[position] == '\t')) {
                int end = lineEnd(position);
                // Each continuation line keeps its leading white space but loses its line end, so
                // "Subject: a" followed by " b" gives "a b".
                value.write(data, position, end - position);
                position = nextLine(position);
            }
            return new NamedBlob(name, value.toArray());
        }
        // The data ended before a blank line; callers see null, as for a blank line.
        return null;
    }

    /**
     * Steps over the lines up to the next delimiter line of a boundary and over that line; the
     * closing delimiter (or the end of the data) sets the boundary as reached.
     */
    final void skipBoundary(byte[] boundary) {
        while (position < length) {
            int kind = delimiterKind(position, boundary);
            int next = nextLine(position);
            if (kind != 0) {
                position = next;
                // A plain delimiter clears the flag and a closing delimiter sets it, so the flag
                // always describes the last delimiter found.
                boundaryReached = kind == 2;
                return;
            }
            position = next;
        }
        // Running off the end counts as the closing delimiter, so callers stop looking for parts.
        boundaryReached = true;
    }

    /**
     * Reads a part's content up to the next delimiter line of a boundary, which is left unread; the
     * line end before the delimiter belongs to it. Without a boundary, reads to the end of the data.
     */
    final Stream readPartContent(byte[] boundary) {
        int start = position;
        if (boundary == null) {
            // With no boundary, the rest of the data is one part and boundaryReached is left as it
            // was.
            position = length;
            return new MemoryStream(slice(start, length));
        }
        int at = position;
        while (at < length) {
            if (delimiterKind(at, boundary) != 0) {
                // The delimiter line stays unread, so skipBoundary or hasNextPart can still see
                // it.
                position = at;
                return new MemoryStream(slice(start, trimLineEnd(start, at)));
            }
            at = nextLine(at);
        }
        position = length;
        // Data without a delimiter ends the part, and no more parts follow.
        boundaryReached = true;
        return new MemoryStream(slice(start, length));
    }

    /**
     * Finds the boundary of a multipart body whose header names none: the text after "--" of the
     * first line that starts with it. Nothing is consumed.
     *
     * @return the boundary bytes, or null
     */
    final byte[] readChunk() {
        int at = position;
        while (at < length) {
            int end = lineEnd(at);
            // Lines of "--" alone are passed over. Example: "--abc--  " gives "abc" (trailing
            // white space, then "--", removed), and "--abc" gives "abc".
            if (end - at > 2 && data[at] == '-' && data[at + 1] == '-') {
                int stop = end;
                while (stop > at + 2 && (data[stop - 1] == ' ' || data[stop - 1] == '\t')) {
                    stop--;
                }
                // "--" is stripped only when more than two bytes follow the first "--": "----"
                // gives "--", not an empty boundary.
                if (stop - (at + 2) > 2 && data[stop - 1] == '-' && data[stop - 2] == '-') {
                    stop -= 2;
                }
                return slice(at + 2, stop);
            }
            at = nextLine(at);
        }
        return null;
    }

    /**
     * Tells whether another part of a boundary follows: a delimiter line before its closing line or
     * the end of the data. Nothing is consumed.
     */
    final boolean hasNextPart(byte[] boundary) {
        int at = position;
        while (at < length) {
            int kind = delimiterKind(at, boundary);
            // A plain delimiter means a part follows. A closing one, the end of the data, or a
            // null boundary means none does.
            if (kind == 1) {
                return true;
            }
            if (kind == 2) {
                return false;
            }
            at = nextLine(at);
        }
        return false;
    }

    /**
     * Reads the bytes up to the next delimiter line of a boundary and steps over that line.
     *
     * @param boundary the boundary text
     * @return the bytes read, without the line end before the delimiter
     */
    final Stream readUntil(String boundary) {
        return readUntil(CharsetDefaults.defaultCharset.getBytes(boundary));
    }

    /**
     * Reads the bytes up to the next delimiter line of a boundary and steps over that line.
     *
     * @param b the bytes of the boundary text
     * @return the bytes read, without the line end before the delimiter
     */
    final Stream readUntil(byte[] b) {
        int start = position;
        int at = position;
        while (at < length) {
            if (delimiterKind(at, b) != 0) {
                // Unlike readPartContent, this moves past the delimiter line and leaves
                // boundaryReached unchanged.
                position = nextLine(at);
                return new MemoryStream(slice(start, trimLineEnd(start, at)));
            }
            at = nextLine(at);
        }
        position = length;
        return new MemoryStream(slice(start, length));
    }

    @Override
    public final void dispose() {
        // After this the scanner is at its end: isEndOfData is true and reads return nothing.
        data = new byte[0];
        length = 0;
        position = 0;
    }

    // 0: not a delimiter line of the boundary; 1: a delimiter; 2: the closing delimiter
    private int delimiterKind(int at, byte[] boundary) {
        if (boundary == null) {
            return 0;
        }
        int end = lineEnd(at);
        // The length check keeps the byte comparisons inside the line. With boundary "b", "--b" is
        // 1, "--b--" is 2, "--bc" is 0, and "--b " is 1, because trailing spaces and tabs are
        // allowed.
        if (end - at < boundary.length + 2 || data[at] != '-' || data[at + 1] != '-') {
            return 0;
        }
        for (int i = 0; i < boundary.length; i++) {
            if (data[at + 2 + i] != boundary[i]) {
                return 0;
            }
        }
        int rest = at + 2 + boundary.length;
        int kind = 1;
        if (rest + 2 <= end && data[rest] == '-' && data[rest + 1] == '-') {
            kind = 2;
            rest += 2;
        }
        for (int i = rest; i < end; i++) {
            if (data[i] != ' ' && data[i] != '\t') {
                return 0;
            }
        }
        return kind;
    }

    // the index of the CR or LF that ends the line starting at 'at', or the data length
    private int lineEnd(int at) {
        int i = at;
        while (i < length && data[i] != '\n') {
            i++;
        }
        // For "abc\r\n" at 0 this returns 3, the CR; a line with no LF ends at the data length.
        if (i > at && data[i - 1] == '\r') {
            return i - 1;
        }
        return i;
    }

    private int nextLine(int at) {
        int i = at;
        while (i < length && data[i] != '\n') {
            i++;
        }
        // The index after the LF, or length on the last line, so loops always end.
        return Math.min(length, i + 1);
    }

    // drops the line end just before 'end' (the start of a delimiter line)
    private int trimLineEnd(int start, int end) {
        // Both LF and CRLF are dropped, so the part content ends at its last content byte.
        if (end > start && data[end - 1] == '\n') {
            end--;
            if (end > start && data[end - 1] == '\r') {
                end--;
            }
        }
        return end;
    }

    private int indexOf(byte b, int from, int to) {
        for (int i = from; i < to; i++) {
            if (data[i] == b) {
                return i;
            }
        }
        return -1;
    }

    private String latin1(int from, int to) {
        char[] chars = new char[to - from];
        for (int i = from; i < to; i++) {
            chars[i - from] = (char) (data[i] & 0xFF);
        }
        return new String(chars);
    }

    private byte[] slice(int from, int to) {
        // A reversed range gives an empty array instead of a negative size.
        byte[] result = new byte[Math.max(0, to - from)];
        System.arraycopy(data, from, result, 0, result.length);
        return result;
    }
}
