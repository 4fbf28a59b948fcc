package com.spire.pdf.packages;

import java.nio.ByteBuffer;

/**
 * Memory outside the Java heap for large pixel buffers: a block of the given size (a direct byte
 * buffer), zero-filled, read and written as a stream. The image stores use it when the heap
 * arrays they try first cannot be had, or always when the mode says so.
 */
public final class NativeMemory {
    /** 0: the image stores try heap arrays first; 1: they take native memory at once. */
    private static int mode = 0;

    private NativeMemory() {
    }

    public static int getMode() {
        return mode;
    }

    /** A block of the given number of bytes, as a stream positioned at its start. */
    public static OffsetStream allocate(int size) {
        return create(size);
    }

    /** A block of the given number of bytes, as a stream positioned at its start. */
    public static StreamHandler create(int size) {
        // A negative size is rejected here, before ByteBuffer.allocateDirect would throw its own
        // IllegalArgumentException.
        if (size < 0) {
            throw new ArgumentOutOfRangeException2("size");
        }
        // allocateDirect gives zero-filled memory outside the heap. It is released only once the
        // buffer object is garbage collected.
        return new StreamHandler(new BlockStream(ByteBuffer.allocateDirect(size)), false);
    }

    /** A stream over a fixed-size direct buffer; it can be neither lengthened nor shortened. */
    private static final class BlockStream extends StreamBase {
        private ByteBuffer block;

        BlockStream(ByteBuffer block) {
            this.block = block;
        }

        @Override
        public boolean isOpen() {
            return block != null;
        }

        @Override
        public boolean canSeek() {
            return true;
        }

        @Override
        public boolean canWrite() {
            return true;
        }

        @Override
        public long getPosition() {
            return block.position();
        }

        @Override
        public void setPosition(long value) {
            // Positions past the capacity make ByteBuffer.position throw IllegalArgumentException.
            block.position((int) value);
        }

        @Override
        public long remaining() {
            return block.capacity();
        }

        @Override
        public void setLength(long value) {
            // Only the current size is accepted. Any other length throws, so the block never grows
            // or shrinks.
            if (value != block.capacity()) {
                throw new UnsupportedFeatureException("A block of native memory keeps its size.");
            }
        }

        @Override
        public long seek(long offset, int origin) {
            long target;
            // Origin 1 counts from the current position, 2 from the end, anything else from the
            // start. With capacity 100, seek(-10, 2) lands on 90.
            switch (origin) {
                case 1:
                    target = block.position() + offset;
                    break;
                case 2:
                    target = block.capacity() + offset;
                    break;
                default:
                    target = offset;
                    break;
            }
            block.position((int) target);
            return target;
        }

        @Override
        public int readBytes(byte[] buffer, int index, int count) {
            // Reads stop at the end of the block. With 20 bytes left, a request for 50 gives 20,
            // and at the end it gives 0.
            int n = Math.min(count, block.remaining());
            block.get(buffer, index, n);
            return n;
        }

        @Override
        public void write(byte[] buffer, int index, int count) {
            // Writing past the end throws BufferOverflowException, since the block cannot grow.
            block.put(buffer, index, count);
        }

        @Override
        public void setComplete(boolean complete) {
            // The flag is ignored and the buffer is dropped either way. Afterwards isOpen is false
            // and the other calls throw NullPointerException.
            block = null;
        }
    }
}
