package com.aspose.email;

/**
 * The place of a chunk in its buffer: where it starts and how many bytes it holds.
 */
class ChunkInfo {
    /**
     * Both are byte counts within the buffer; neither is checked against it.
     */
    private int offset;
    private int length;

    final int getOffset() {
        return this.offset;
    }

    final void setOffset(int value) {
        this.offset = value;
    }

    final int getLength() {
        return this.length;
    }

    final void setLength(int value) {
        this.length = value;
    }
}
