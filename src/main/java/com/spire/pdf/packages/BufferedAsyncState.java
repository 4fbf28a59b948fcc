/*
 * Async state that records a transferred byte count. When it is given a segment list and a buffer,
 * setting the count also copies that many bytes from the buffer into the segments.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

import java.nio.ByteBuffer;

public class BufferedAsyncState extends AsyncState {
    private int size;
    private IGenericList<BufferSegment<Byte>> list;
    private ByteBuffer buffer;

    public BufferedAsyncState(Object value, IGenericList<BufferSegment<Byte>> list, ByteBuffer buffer) {
        super(value);
        this.list = list;
        this.buffer = buffer;
    }

    public BufferedAsyncState(Object value) {
        super(value);
    }

    public int getSize() {
        return this.size;
    }
    /**
     * With the one-argument constructor, list stays null and only the count is stored. Otherwise
     * buffer.array() requires an array-backed ByteBuffer.
     */
    public void setSize(int value) {
        this.size = value;
        if (list != null) {
            // copy buffer to segments
            WinSocketImpl.copyToSegments(this.buffer.array(), value, list);
        }
    }
}
