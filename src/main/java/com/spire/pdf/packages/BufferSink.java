/*
 * Declares a sink that takes objects or index ranges, reports position and size, and flushes or
 * finishes.
 */
package com.spire.pdf.packages;

public interface BufferSink {
    int writeObject(Object object);

    int getPosition();

    int getSize();

    int flushStream(boolean leavePartial);

    int writeRange(long fromIndex, long toIndex, Object list);

    int finish();
}
