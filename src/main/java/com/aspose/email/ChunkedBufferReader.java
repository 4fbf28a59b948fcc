/*
 * Reads a list of byte segments one chunk at a time as if they were one continuous stream. buffer,
 * chunkStart, chunkEnd and position describe the chunk being read, and readByte, readSlice and the
 * copy loops call loadNextChunk when position reaches chunkEnd. The copy methods scan with
 * MimeCharTable and can append the scanned runs to a destination list. They nest:
 * copyUntilOpenParen hands each '(' group to copyFolded, and copyFolded calls copyEscapes when the
 * scan stops at byte 14 or 27.
 */
package com.aspose.email;

class ChunkedBufferReader
{
    private static final com.aspose.email.ByteSegment SPACE = new ByteSegment(" ");
    private com.aspose.email.ByteSegmentList chunks;
    /**
     * Index of the next segment to load, not of the one in buffer; loadNextChunk increments it
     * after loading.
     */
    private int chunkIndex;
    private byte[] buffer;
    private int chunkStart;
    private int chunkEnd;
    /**
     * Read cursor into buffer, kept between chunkStart and chunkEnd; position equal to chunkEnd
     * means the current chunk is used up.
     */
    private int position;

    /**
     * Starts with no segments and a null buffer at position 0, equal to chunkEnd, so the first
     * read finds nothing to load and reports end of data.
     */
    ChunkedBufferReader() {
        this.chunks = new ByteSegmentList();
    }

    ChunkedBufferReader(com.aspose.email.ByteSegmentList source) {
        this.chunks = source.copy(false);
        this.chunkIndex = 0;
        this.buffer = null;
        this.chunkStart = 0;
        this.chunkEnd = 0;
        this.position = 0;
        // Primes the first chunk so readers can index buffer straight away; for an empty list
        // buffer stays null and position equals chunkEnd.
        this.loadNextChunk();
    }

    /**
     * Returns 0 once every chunk is used, which looks the same as a data byte of 0.
     */
    final byte readByte() {
        if (this.position == this.chunkEnd) {
            if (!this.loadNextChunk()) {
                return (byte)0;
            }
        }
        return buffer[this.position++];
    }
    // Back up the stream one byte to undo the most recent readByte.
    final void unreadByte() {
        // Steps back only inside the current buffer; once the chunk has changed, the previous
        // chunk's last byte is not restored this way.
        --this.position;
    }

    // Consumes a parenthesized run starting at the current byte; when stripFoldingWhitespace
    // is set, the opening byte and the final byte are left out of the copy.
    final void copyFolded(boolean copy, com.aspose.email.ByteSegmentList destination, boolean stripFoldingWhitespace) {
        // unclosed starts at 1 for the '(' at position; skipParenthesized updates it through
        // unclosedOut as it crosses nested parentheses, and 0 means the matching close has been
        // consumed.
        int unclosed = 1;
        int trim = 0;
        if (copy && !stripFoldingWhitespace) {
            destination.appendOrMerge(new ByteSegment(this.buffer, this.position, 1));
        }
        ++this.position;
        for (;;) {
            int[] unclosedOut = {unclosed};
            int len = com.aspose.email.MimeCharTable.skipParenthesized(this.buffer, this.position, this.chunkEnd - this.position, true, unclosedOut);
            unclosed = unclosedOut[0];
            if (len != 0) {
                if (copy) {
                    if (unclosed == 0 && stripFoldingWhitespace) {
                        // Drops the final byte of the run that closes the group, so a closing run
                        // of 3 bytes is copied as 2.
                        trim = 1;
                    }
                    destination.appendOrMerge(new ByteSegment(this.buffer, this.position, len - trim));
                }
                this.position += len;
                if (unclosed == 0) {
                    return;
                }
            }
            // A group may span segments: scanning resumes in the next chunk with the same unclosed
            // count, and with no segments left the method returns with the group still open.
            if (this.position == this.chunkEnd) {
                if (!this.loadNextChunk()) {
                    return;
                }
                continue;
            }
            // The scan stops at bytes 14 and 27 without consuming them; copyEscapes takes that run
            // so the loop can go on.
            if (this.buffer[this.position] == 14 || this.buffer[this.position] == 27) {
                this.copyEscapes(copy, destination);
            }
        }
    }

    private void copyEscapes(boolean copy, com.aspose.email.ByteSegmentList destination) {
        // The length is measured within the current chunk only, and the copied segment carries the
        // extra flag value 536870912, which the other copied segments do not get.
        int len = com.aspose.email.MimeCharTable.quotedStringLength(this.buffer, this.position, this.chunkEnd - this.position);
        if (copy) {
            destination.appendOrMerge(new ByteSegment(this.buffer, this.position, len, 536870912L));
        }
        this.position += len;
    }

    /**
     * Past the last segment it sets buffer to null and every offset to 0, keeping position equal
     * to chunkEnd so later reads see end of data again.
     */
    final boolean loadNextChunk() {
        com.aspose.email.ChunkInfo ci = new com.aspose.email.ChunkInfo();
        if (this.chunkIndex >= this.chunks.count()) {
            this.buffer = null;
            this.chunkStart = 0;
            this.position = 0;
            this.chunkEnd = 0;
            return false;
        }
        // writeTo fills ci with where the segment's bytes lie in the returned array, so reading
        // starts at that offset rather than at 0.
        this.buffer = this.chunks.getSegment(this.chunkIndex).writeTo(ci);
        this.chunkStart = ci.getOffset();
        this.position = this.chunkStart;
        this.chunkEnd = this.chunkStart + ci.getLength();
        ++this.chunkIndex;
        return true;
    }

    /**
     * Copies atom runs and, each time the scan stops at '(' (byte 40), passes the whole group to
     * copyFolded without stripping and then continues; it returns at any other stopping byte or
     * when every chunk is used.
     */
    final void copyUntilOpenParen(boolean copy, com.aspose.email.ByteSegmentList destination) {
        for (;;) {
            int len = com.aspose.email.MimeCharTable.atomLength(this.buffer, this.position, this.chunkEnd - this.position);
            if (copy && len != 0) {
                destination.appendOrMerge(new ByteSegment(this.buffer, this.position, len));
            }
            this.position += len;
            if (this.position != this.chunkEnd) {
                if (this.buffer[this.position] != 40) {
                    return;
                }
                this.copyFolded(copy, destination, false);
            }
            else {
                if (!this.loadNextChunk()) {
                    return;
                }
                continue;
            }
        }
    }
    // Returns the run of bytes accepted by the scanner at the current position and
    // advances past it; an empty segment when nothing is left or nothing matches.
    final com.aspose.email.ByteSegment readSlice() {
        if (this.position == this.chunkEnd) {
            if (!this.loadNextChunk()) {
                return new ByteSegment();
            }
        }
        // A span that reaches the end of the chunk stops there; the rest comes back from the next
        // call.
        int len = com.aspose.email.MimeCharTable.spanLength((short)1024, this.buffer, this.position, this.chunkEnd - this.position);
        if (len == 0) {
            return new ByteSegment();
        }
        int start = this.position;
        this.position += len;
        return new ByteSegment(this.buffer, start, len);
    }
}
