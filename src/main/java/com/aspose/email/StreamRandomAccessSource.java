/*
 * Adapts a Stream to RandomAccessSource by moving the stream to the requested offset before every
 * read. Whether release closes the stream depends on the ownership flag given at construction.
 */
package com.aspose.email;

import com.aspose.email.system.io.Stream;

///
/// Реализация <see cref="RandomAccessSource"/> для потока.
///
class StreamRandomAccessSource extends RandomAccessSource {
    private Stream stream;
    private final boolean ownsStream;


    /**
     * Инициализирует новый экземпляр класса <c>StreamRandomAccessSource</c>.
     */
    public StreamRandomAccessSource(Stream stream, boolean ownsStream) {
        this.stream = stream;
        this.ownsStream = ownsStream;
    }


    /**
     * Освобождает управляемые ресурсы.
     */
    @Override
    protected void release() {
        if (this.ownsStream) {
            this.stream.close();
        }
        // The reference is dropped whether or not the stream was closed, so readAt or getLength
        // after release fails with NullPointerException.
        this.stream = null;
        super.release();
    }


    @Override
    int readAt(long offset, byte[] buffer, int index, int count) {
        // Seeking first makes each call independent of earlier reads, but it also leaves the
        // stream's own position moved for anyone else using that stream.
        this.stream.setPosition(offset);
        return this.stream.read(buffer, index, count);
    }


    @Override
    long getLength() {
        return this.stream.getLength();
    }
}
