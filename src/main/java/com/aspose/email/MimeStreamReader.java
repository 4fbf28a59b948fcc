/*
 * Parses MIME headers and part bodies from a readable source through a refilled byte buffer, with
 * position indexing it and current holding the byte there. Every scanner steps with advance, which
 * on running off the buffer saves the unfinished token from tokenStart into output and refills, so
 * a token split by a refill is rebuilt from output plus the buffer. readHeader returns one name
 * and value, readPartContent collects a body up to its --boundary line, and hasNextPart,
 * skipBoundary and readChunk inspect delimiter lines. Each scanner resets tokenStart and output
 * before it starts.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.numerics.ArrayCopier;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.numerics.GC;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.Array;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

class MimeStreamReader implements IDisposable {
    private boolean disposed;
    protected Stream source;
    private int bufferLength;
    private byte[] buffer;
    private int position = -1;
    /**
     * Bytes of the pending token saved by advance on refill; null while the token lies wholly
     * inside the buffer.
     */
    private MemoryStream output;
    /**
     * Buffer index where the pending token began; advance copies from here into output on refill
     * and then resets it to 0.
     */
    private int tokenStart;
    private boolean boundaryReached;
    private String lineEnding;
    private byte current;
    /**
     * Set after a closing delimiter (boundary followed by --); readPartContent then adds
     * line-break counts into suffix instead of restarting it, and readHeader clears it.
     */
    private boolean endOfPart;




    public MimeStreamReader(Stream source) {
        if (source == null) {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}));
        }
        if (!source.canRead()) {
            throw new NotSupportedException(MessageDecoder.decode(new byte[] {}));
        }
        if (source.getPosition() == source.getLength()) {
            source.seek(0L, 0);
        }
        this.source = source;
        initialize();
    }

    // Hook for subclasses, called before the first buffer is read.
    protected void onBufferReady() {
    }

    private void initialize() {
        onBufferReady();
        // The buffer is the smaller of 102400 bytes and the source length; an empty source gives a
        // zero-length buffer, so the first advance reaches end of data at once.
        bufferLength = 1024 * 100;
        bufferLength = (int) Math.min(source.getLength(), bufferLength);
        buffer = new byte[bufferLength];
        bufferLength = source.read(buffer, 0, bufferLength);
        advance();
        skipBom();
        // Leading blanks, tabs, line breaks and colons are skipped so the first header name starts
        // on a visible byte.
        while (current == ' ' || current == (byte) 9 || current == '\r' || current == '\n' || current == ':') {
            advance();
        }
    }

    /**
     * Gets a value indicating whether the end of data was reached.
     */
    public final boolean isEndOfData() {
        return bufferLength == 0;
    }

    /**
     * Gets a value indicating whether reached MIME boundary.
     */
    public final boolean isBoundaryReached() {
        return boundaryReached;
    }

    public final void setBoundaryReached(boolean value) {
        boundaryReached = value;
    }

    protected final byte getCurrent() {
        return current;
    }

    final int getPosition() {
        return position;
    }

    final void setPosition(int value) {
        position = value;
    }

    protected final int getTokenStart() {
        return tokenStart;
    }

    protected final void setTokenStart(int value) {
        tokenStart = value;
    }

    protected final MemoryStream getOutput() {
        return output;
    }

    protected final void setOutput(MemoryStream value) {
        output = value;
    }

    protected final byte[] getBuffer() {
        return buffer;
    }

    @Override
    public final void dispose() {
        this.releaseResources(true);
        GC.SuppressFinalize(this);
    }

    /**
     * Collects a body up to the next --boundary line. suffix counts bytes that belong to the
     * delimiter, not the body: for Hello, CRLF, --b, CRLF it is 2 + 2 + 1 + 2 = 7, so the 12
     * collected bytes are cut back to the 5 of Hello.
     */
    public final Stream readPartContent(byte[] boundary) {
        if (isEndOfData()) {
            return null;
        }

        if (boundary == null || boundary.length == 0) {
            // no boundary: the rest of the stream is the content
            return readRest();
        }

        boundaryReached = false;
        int suffix = 0;
        output = new MemoryStream();
        tokenStart = position;
        boolean firstLine = true;

        do {
            if (current == '\n' || current == '\r') {
                // Before a closing delimiter each line break restarts the count, so suffix covers
                // only the last line break and what follows it.
                if (!endOfPart) {
                    suffix = skipNewLine();
                } else {
                    suffix += skipNewLine();
                }

                if (current == '-') {
                    advance();
                    if (current == '-') {
                        advance();
                        suffix += 2;
                        if (matchBoundary(boundary)) {
                            suffix += boundary.length;
                            // A trailing -- marks the closing delimiter, reported through
                            // boundaryReached and endOfPart.
                            if (current == '-') {
                                advance();
                                suffix++;
                                if (current == '-') {
                                    suffix++;
                                    advance();
                                    boundaryReached = true;
                                }
                            }

                            endOfPart = boundaryReached;
                            int i = skipNewLine();
                            // The delimiter counts only when a line break or end of data follows
                            // it; otherwise scanning goes on, and because tokenStart never moved,
                            // the -- line stays in the body.
                            if (i > 0 || isEndOfData()) {
                                suffix += i;
                                break;
                            }
                        }
                    }
                } else if (firstLine) {
                    // While nothing but the line break just skipped has been collected, the body
                    // restarts after it, so one leading line break is dropped.
                    if ((output.getLength() + (position - tokenStart)) == suffix) {
                        tokenStart = position;
                        output = new MemoryStream();
                        firstLine = false;
                    }
                }

                if (!endOfPart) {
                    suffix = 0;
                }
                boundaryReached = false;
                continue;
            }
            advance();
        } while (bufferLength > 0);

        if (tokenStart < position) {
            output.write(buffer, tokenStart, position - tokenStart);
        }

        if (suffix > 0) {
            if (output.getLength() >= suffix) {
                output.setLength(output.getLength() - suffix);
            } else {
                output.setLength(0L);
            }
        }

        MemoryStream temp = output;
        // output is detached before returning so later refills in advance cannot append to the
        // stream handed to the caller.
        output = null;

        temp.seek(0L, 0);
        return temp;
    }

    /**
     * Consumes boundary bytes while they match current and stops at the first mismatch without
     * consuming it; bytes already matched stay consumed, and an empty boundary matches.
     */
    private boolean matchBoundary(byte[] boundary) {
        boolean match = true;

        for (byte b : boundary) {
            if (current != b) {
                match = false;
                break;
            }
            advance();
        }

        return match;
    }

    /**
     * Null means no name could be read here, or the name and value equalled one particular pair of
     * decoded strings, in which case position is set back to where the header began.
     */
    public final NamedBlob readHeader() {
        NamedBlob header = null;
        int pos = position;
        boundaryReached = false;

        // read the header name
        String name = readHeaderName();
        if (StringHelper.isNullOrEmpty(name)) {
            return null;
        }

        // read the value
        byte[] value = readHeaderValue();
        if (MessageDecoder.decode(new byte[] {}).equals(name)) {
            if (MessageDecoder.decode(new byte[] {}).equals(EncodingProvider.getHeaderEncoding().getString(value))) {
                position = pos;
                return null;
            }
        }

        endOfPart = false;
        header = new NamedBlob(name, value);
        return header;
    }

    /**
     * Without a line break followed by -- this returns null. Otherwise it reads on to the next
     * line break, returns the bytes gathered for that line, and sets position one before where the
     * call began, re-reading current with advance. The local boundaryReached hides the field,
     * which stays untouched.
     */
    public final byte[] readChunk() {
        int pos = position;
        output = new MemoryStream();
        tokenStart = position;
        boolean boundaryReached = false;
        int count = 0;

        if ((current & 0xff) == '\r' || (current & 0xff) == '\n') {
            count = skipNewLine();
            if ((current & 0xff) == '-') {
                advance();
                if ((current & 0xff) == '-') {
                    advance();
                    boundaryReached = true;
                    count += 2;
                }
            }
        }

        if (!boundaryReached) {
            output = null;
            position = pos + count;
            return null;
        }

        while ((current & 0xff) != '\r' && ((current & 0xff) != '\n')) {
            advance();
        }

        if (tokenStart + count < position - count) {
            output.write(buffer, tokenStart + count, (position - tokenStart) - count);
        }

        byte[] data = output.toArray();
        position = pos - 1;
        if (buffer != null) {
            advance();
        }

        return data;
    }

    /**
     * Peeks past one line break: true for --boundary not followed by -, false for the closing
     * --boundary-- or anything else, and apart from end of data, position is set back to where the
     * check began.
     */
    public final boolean hasNextPart(byte[] boundary) {
        tokenStart = position;
        skipNewLine();

        if (isEndOfData()) {
            return false;
        }

        if (current == '-') {
            advance();
            if (current == '-') {
                advance();
                if (matchBoundary(boundary)) {
                    if (current != '-') {
                        position = tokenStart;
                        return true;
                    } else {
                        advance();
                        if (current == '-') {
                            advance();
                            position = tokenStart;
                            return false;
                        }
                    }
                }
            }
        }

        position = tokenStart - 1;
        if (buffer != null) {
            advance();
        }
        return false;
    }

    /**
     * Consumes up to two line breaks, a --boundary line with an optional closing --, and one line
     * break after it; boundaryReached is set only by the closing form, and endOfPart takes its
     * value.
     */
    public final void skipBoundary(byte[] boundary) {
        skipNewLine();
        skipNewLine();

        if (current == '-') {
            advance();
            if (current == '-') {
                advance();
                if (matchBoundary(boundary)) {
                    if (current == '-') {
                        advance();
                        if (current == '-') {
                            advance();
                            boundaryReached = true;
                        }
                    }
                }

                endOfPart = boundaryReached;
                skipNewLine();
            }
        }
    }

    /**
     * Disposes both the source given to the constructor and any pending output; the disposed flag
     * makes later calls do nothing.
     */
    protected void releaseResources(boolean disposing) {
        if (!disposed) {
            if (disposing) {
                if (source != null) {
                    source.dispose();
                }

                if (output != null) {
                    output.dispose();
                }
            }

            output = null;
            source = null;
        }

        disposed = true;
    }

    /**
     * Consumes at most one line break (CRLF, lone CR or lone LF) and returns its length, 2, 1 or
     * 0; LF followed by CR counts as a single break.
     */
    protected int skipNewLine() {
        int skipped = 0;

        if (current == '\r' || current == '\n') {
            if (current == '\r') {
                skipped++;
                advance();
                lineEnding = "\r";
            } else {
                lineEnding = StringHelper.EMPTY;
            }
            if (current == '\n') {
                skipped++;
                advance();
                lineEnding = StringHelper.concat(lineEnding, "\n");
            }
        }

        return skipped;
    }

    /**
     * On refill both indexes drop to 0; once the source is exhausted bufferLength becomes 0, the
     * buffer null and current 0, which isEndOfData and the scanning loops rely on.
     */
    protected void advance() {
        position++;
        if (position >= bufferLength) {

            MemoryStream temp = output;
            if (temp == null) {
                temp = new MemoryStream();
                output = temp;
            }

            temp.write(buffer, tokenStart, bufferLength - tokenStart);
            position = 0;
            tokenStart = 0;
            if (source.getPosition() < source.getLength()) {
                bufferLength = source.read(buffer, 0, bufferLength);
                current = buffer[0];
            } else {
                bufferLength = 0;
                buffer = null;
                current = (byte) '\0';
            }
        } else {
            current = buffer[position];
        }
    }

    /**
     * Skips one line break and returns what is left, the unread part of the buffer and then the
     * rest of the source; null when nothing remains, and position is not moved.
     */
    private Stream readRest() {
        skipNewLine();
        if (isEndOfData()) {
            return null;
        }

        MemoryStream mms = new MemoryStream();
        if (position < bufferLength) {
            mms.write(buffer, position, bufferLength - position);
        }

        do {
            bufferLength = source.read(buffer, 0, bufferLength);
            if (bufferLength < 1) {
                break;
            }

            mms.write(buffer, 0, bufferLength);
        } while (true);

        mms.seek(0L, 0);
        return mms;
    }

    /**
     * Returns null at end of data or when the first byte is a control byte, space, DEL or colon;
     * bytes 128 to 255 may start a name.
     */
    protected String readHeaderName() {
        if (((isEndOfData() || (this.current & 0xff) < 33 || (this.current & 0xff) > 126 || (this.current & 0xff) == ':') && ((getCurrent() & 0xff) != 0xFF))
                && (isEndOfData() || (this.current & 0xff) < 128)) {
            return null;
        }

        tokenStart = position;
        output = null;
        byte last = current;

        while (!isEndOfData()) {
            // last holds only the name's first byte: a line starting with < that hits a line break
            // before any colon is not a header, so the reader is rewound to that line's first
            // byte, carried bytes being put back at the buffer front, and null is returned.
            if ((last & 0xff) == '<') {
                if (((this.current & 0xff) == '\r' || (this.current & 0xff) == '\n') && tokenStart < position) {
                    if (output == null) {
                        position -= (position - tokenStart) + 1;
                    } else {
                        buffer = ArrayHelper.concat(output.toArray(), buffer);
                        bufferLength = buffer.length;
                        position = -1;
                        output = null;
                    }
                    return null;
                }
            }

            if (((this.current & 0xff) <= 31) || (this.current & 0xff) == 127) {
                tokenStart = position + 1;
                output = null;
            } else if (((this.current & 0xff) == 32 && !isColonAhead()) || (this.current & 0xff) == '\r' || (this.current & 0xff) == '\n') {
                int eolCount = 0;
                while ((this.current & 0xff) != '\r' && (this.current & 0xff) != '\n') {
                    if (isEndOfData()) {
                        return null;
                    }
                    advance();
                }

                while (skipNewLine() > 0) {
                    eolCount++;
                }

                if (isEndOfData()) {
                    return null;
                }

                output = null;
                if (eolCount > 1) {
                    return null;
                }
                tokenStart = position;
                output = null;
            }

            if (isEndOfData()) {
                break;
            }

            advance();
            if ((this.current & 0xff) == ':') {
                break;
            }
        }

        if (output != null) {
            if (position > tokenStart) {
                output.write(buffer, tokenStart, position - tokenStart);
            }

            byte[] data = output.toArray();
            output = null;
            return StringHelper.trim(EncodingProvider.getHeaderEncoding().getString(data), new char[0]);
        }

        if (position == tokenStart) {
            return null;
        }

        return StringHelper.trim(EncodingProvider.getHeaderEncoding().getString(buffer, tokenStart, position - tokenStart), new char[0]);
    }

    /**
     * Scans only the current buffer across spaces; on finding a colon it puts position just before
     * it, so the caller's next advance lands on the colon, and the spaces are trimmed from the
     * name later.
     */
    private boolean isColonAhead() {
        for (int i = this.position; i < bufferLength; i++) {
            if (buffer[i] != ':') {
                if (buffer[i] != ' ') {
                    break;
                }
            } else {
                this.position = i - 1;
                return true;
            }
        }
        return false;
    }


    /**
     * Skips the colon, spaces and one tab, then reads to a line break not followed by a space or
     * tab; folded lines stay in the value with their breaks, and suffix keeps the final break out.
     * For a CRLF SP b CRLF X the value is the five bytes a CRLF SP b.
     */
    private byte[] readHeaderValue() {
        if (isEndOfData()) {
            return null;
        }

        if (current == ':') {
            advance();
        }

        while (current == ' ') {
            advance();
        }

        if (current == (byte) 9) {
            advance();
        }

        tokenStart = position;
        output = null;

        // contains newline count at its end
        int suffix = 0;

        while (true) {
            if (current == '\r' || current == '\n') {
                suffix = skipNewLine();
                if (isEndOfData() || (current != ' ' && current != (byte) 9)) {
                    break;
                }
                // folded line: the value continues on the next line
                suffix = 0;
            }

            if (isEndOfData()) {
                break;
            }

            advance();
        }

        if (output != null) {
            if ((position - suffix) > tokenStart) {
                output.write(buffer, tokenStart, (position - tokenStart) - suffix);
            } else {
                // When part of the final line break was already saved into output by a refill, the
                // remaining count is cut from output's end.
                suffix = (suffix - (position - tokenStart));
                if (suffix > 0 && output.getLength() >= suffix) {
                    output.setLength(output.getLength() - suffix);
                }
            }
            byte[] data = output.toArray();
            output.close();
            return data;
        }

        if ((position - suffix) >= tokenStart && buffer != null) {
            int len = (position - suffix) - tokenStart;
            byte[] v = new byte[len];
            ArrayCopier.copy(Array.boxing(buffer), tokenStart,
                    Array.boxing(v), 0, len);
            return v;
        }

        return new byte[0];
    }



    private void skipBom() {
        // UTF-8 Encoded BOM is EFBBBF
        if ((current & 0xff) != 0xEF) {
            return;
        }

        advance();
        if ((current & 0xff) != 0xBB) {
            return;
        }

        advance();
        if ((current & 0xff) != 0xBF) {
            return;
        }

        advance();
    }
}
