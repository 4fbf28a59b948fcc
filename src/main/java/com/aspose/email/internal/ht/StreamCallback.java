/*
 * Lets a subclass write through the library's Stream type to a java.io.OutputStream. run wraps the
 * output in a new OutputTarget, calls process once, and flushes the output only after process
 * returns normally; an exception from process skips the flush. run does not close the output, so
 * it stays with the caller.
 */
package com.aspose.email.internal.ht;

import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.Stream;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Work that writes to a library stream, run over a caller's java.io.OutputStream: the
 * subclass writes in {@link #process}, and {@link #run} gives it a write-only stream over the
 * output and flushes the output afterwards.
 */
public abstract class StreamCallback {
    private final OutputStream output;

    protected StreamCallback(OutputStream output) {
        // A null output is refused at construction, not later inside run.
        if (output == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("stream");
        }
        this.output = output;
    }

    public abstract void process(Stream target);

    public final void run() {
        OutputTarget target = new OutputTarget(output);
        process(target);
        target.flush();
    }

    /**
     * A write-only, forward-only stream over an OutputStream; its position counts the bytes
     * written.
     */
    private static final class OutputTarget extends Stream {
        private final OutputStream output;
        /**
         * Bytes written so far. Since this stream only appends, the count serves as both length
         * and position.
         */
        private long written;

        OutputTarget(OutputStream output) {
            this.output = output;
        }

        @Override
        public boolean canRead() {
            return false;
        }

        @Override
        public boolean canSeek() {
            return false;
        }

        @Override
        public boolean canWrite() {
            return true;
        }

        @Override
        public long getLength() {
            return written;
        }

        @Override
        public long getPosition() {
            return written;
        }

        @Override
        public void setPosition(long value) {
            // Seeking, reading and resizing all throw NotSupportedException, in line with canRead
            // and canSeek being false.
            throw new NotSupportedException();
        }

        @Override
        public void flush() {
            try {
                output.flush();
            } catch (IOException e) {
                // An IOException from the output is rethrown as the library's unchecked
                // IOException, keeping the cause.
                throw new com.aspose.email.system.exceptions.IOException(e.getMessage(), e);
            }
        }

        @Override
        public int read(byte[] buffer, int offset, int count) {
            throw new NotSupportedException();
        }

        @Override
        public long seek(long offset, int origin) {
            throw new NotSupportedException();
        }

        @Override
        public void setLength(long value) {
            throw new NotSupportedException();
        }

        @Override
        public void write(byte[] buffer, int offset, int count) {
            try {
                output.write(buffer, offset, count);
            } catch (IOException e) {
                throw new com.aspose.email.system.exceptions.IOException(e.getMessage(), e);
            }
            // The count grows only after a write succeeds, so a failed write leaves the position
            // unchanged.
            written += count;
        }
    }
}
