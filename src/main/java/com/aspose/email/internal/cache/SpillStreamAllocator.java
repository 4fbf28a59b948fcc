/*
 * Hands out streams that start in memory or in temporary files, and records each live one in a
 * shared static list so memory and disk use can be summed against optional limits. allocate picks
 * the backing store from the mode and the limits, wraps it in a SpillStream and registers it.
 * Every later write or length change on that stream passes through reallocate before it touches
 * the backing store. When swapping is on and a memory-backed stream would push the memory total
 * over its limit, its content is copied into a new temporary file and the stream switches to that
 * file in place. Disposing a SpillStream closes its backing store and drops it from the list.
 */
package com.aspose.email.internal.cache;

import com.aspose.email.internal.io.FileUtils;
import com.aspose.email.internal.io.PathUtils;
import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.internal.numerics.IntMath;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.OutOfMemoryException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

public class SpillStreamAllocator {
    /**
     * Holds every live SpillStream, in memory or on disk. The allocated totals are recomputed from
     * this list on each call, so a stream counts only while it is registered.
     */
    private static final List<SpillStream> allocations = new List<SpillStream>();
    /**
     * Byte limits for memory and disk; zero means no limit is checked.
     */
    private static int memoryLimit = 0;
    private static int diskLimit = 0;
    private static int mode = 0;// Stream Allocation mode. 0 : Any, 1: Disk, 2: In-memory
    private static String tempDirectory = PathUtils.getTempPath();
    /**
     * reallocate acts only while this is true; otherwise growth is never checked against either
     * limit.
     */
    private static boolean swapEnabled;

    /**
     * Sums the cached lengths of the kind 0 streams, so the total reflects the length each stream
     * last recorded, not a fresh query of its backing store.
     */
    public static long getMemoryAllocated() {
        long sum = 0;
        for (SpillStream allocation : allocations) {
            if (allocation.getKind() == 0)
                sum += allocation.getCachedLength();
        }
        return sum;
    }

    public static long getDiskAllocated() {
        long sum = 0;
        for (SpillStream allocation : allocations) {
            if (allocation.getKind() == 1)
                sum += allocation.getCachedLength();
        }
        return sum;
    }

    public static int getMemoryLimit() {
        return memoryLimit;
    }

    public static int getMode() {
        return mode;
    }

    /**
     * Tries memory first in mode 0 or 2, and falls back to disk only in mode 0. For example, with
     * a memory limit of 1000, 800 bytes in use and a request of 300, the sum of 1100 exceeds the
     * limit, so mode 0 goes to disk and mode 2 throws.
     */
    public static StreamWrapper allocate(long initialSize) {
        SpillStream stream = null;
        if (mode == 2 || mode == 0) {
            if (memoryLimit == 0 || getMemoryAllocated() + initialSize <= memoryLimit) {
                try {
                    stream = new SpillStream(new MemoryStream(), 0);
                    stream.setLength(initialSize);
                    allocations.addItem(stream);
                } catch (java.lang.RuntimeException e) {
                    if (stream != null) {
                        stream.dispose();
                        stream = null;
                    }
                    if (mode == 2) {
                        throw e;
                    }
                }
            } else if (mode == 2) {
                throw new OutOfMemoryException(
                        StringHelper.format("Cannot allocate {0} bytes in-memory as upper limit has reached.",
                                new Object[]{initialSize}));
            }
        }

        // Reached with a null stream either because mode is 1 or because the memory attempt was
        // skipped or failed in mode 0.
        if (stream == null && (mode == 1 || mode == 0)) {
            Stream baseStream = allocateOnDisk(initialSize);
            try {
                stream = new SpillStream(baseStream, 1);
                allocations.addItem(stream);
            } catch (java.lang.RuntimeException e) {
                if (stream != null) {
                    stream.dispose();
                }
                baseStream.dispose();
                throw e;
            }
        }
        return new StreamWrapper(stream, true);
    }

    private static Stream allocateOnDisk(long initialSize) {
        if (diskLimit == 0 || getDiskAllocated() + initialSize <= diskLimit) {
            String tempPath = null;
            Stream stream = null;
            try {
                // A fresh random name is drawn until no file of that name exists, so an existing
                // temporary file is not reused.
                do {
                    tempPath = PathUtils.combine(tempDirectory, StringHelper
                            .concat(new String[]{Guid.newGuid().toString(), ".tmp"}));
                } while (FileUtils.exists(tempPath));
                stream = FileUtils.create(tempPath);

                stream.setLength(initialSize);
                return stream;
            } catch (java.lang.RuntimeException e) {
                if (stream != null) {
                    stream.dispose();
                }

                throw e;
            }
        } else {
            throw new OutOfMemoryException(
                    StringHelper.format("Cannot allocate {0} bytes on disk as upper limit has reached.",
                            new Object[]{initialSize}));
        }
    }

    private static void removeAllocation(SpillStream s) {
        allocations.removeItem(s);
    }

    /**
     * Only growth is checked: diff is the new length minus the length last recorded, so an equal
     * or shorter length does nothing. Memory totals include this stream's own cached length. So
     * with a limit of 1000, 900 in use and this stream growing by 200, the sum of 1100 exceeds the
     * limit and the content moves to disk before the write proceeds.
     */
    private static void reallocate(SpillStream stream, long newLength) {
        long diff = newLength - stream.getCachedLength();
        if (swapEnabled && diff > 0) {
            if (stream.getKind() == 0) {
                // Move the in-memory content to disk when the memory limit would be exceeded
                if (getMemoryLimit() != 0 && getMemoryAllocated() + diff > getMemoryLimit()) {
                    // The file is sized to the current length, not the new one; the write that
                    // follows grows it.
                    Stream newBaseStream = allocateOnDisk(stream.getLength());
                    try {
                        long oldPosition = stream.getPosition();
                        stream.seek(0, 0);// from the beginning
                        copyStream(stream, newBaseStream);
                        // Copying leaves both streams at their ends, so the caller's position is
                        // restored on the new store after the swap. The swap also disposes the old
                        // memory store.
                        newBaseStream.setPosition(0);
                        stream.replaceBaseStream(newBaseStream, 1);
                        newBaseStream.setPosition(oldPosition);
                    } catch (java.lang.RuntimeException e) {
                        newBaseStream.dispose();
                        throw e;
                    }
                }
            } else {
                // A disk stream has nowhere else to move, so exceeding the disk limit is an error.
                if (diskLimit != 0 && getDiskAllocated() + diff > diskLimit) {
                    throw new OutOfMemoryException(StringHelper.format(
                            "Cannot perform reallocate for additional {0} bytes on disk as upper limit has reached.",
                            new Object[]{diff}));
                }
            }
        }
    }

    private static void copyStream(Stream sourceStream, Stream destinationStream) {
        copyStream(sourceStream, destinationStream, 4096, sourceStream.getLength());
    }

    /**
     * Copies at most length bytes and stops early if the source returns zero bytes. With a length
     * of zero the buffer is empty and nothing is read.
     */
    private static void copyStream(Stream sourceStream, Stream destinationStream, int bufferLength, long length) {
        byte[] buffer = new byte[(int) Math.min(bufferLength, length)];
        int bytesRead;
        while (length > 0 && (bytesRead = sourceStream.read(buffer, 0, (int) IntMath.min(buffer.length, length))) > 0) {
            destinationStream.write(buffer, 0, bytesRead);
            length -= bytesRead;
        }
    }

    /**
     * Forwards all stream operations to its current backing store, which may change from memory to
     * disk while the stream is in use.
     */
    private static final class SpillStream extends Stream {
        private int kind;// 0: in-memory, 1: on disk
        /**
         * The length as last accounted by the allocator. It is updated only after a write or
         * resize on the backing store succeeds, so a failed operation leaves the totals unchanged.
         */
        private long cachedLength;
        private Stream baseStream;

        public SpillStream(Stream baseStream, int kind) {
            this.baseStream = baseStream;
            this.kind = kind;
            this.cachedLength = this.baseStream.getLength();
        }

        public int getKind() {
            return kind;
        }

        public long getCachedLength() {
            return this.cachedLength;
        }

        @Override
        public long getLength() {
            return this.baseStream.getLength();
        }

        @Override
        public boolean canRead() {
            return this.baseStream.canRead();
        }

        @Override
        public boolean canSeek() {
            return this.baseStream.canSeek();
        }

        @Override
        public boolean canWrite() {
            return this.baseStream.canWrite();
        }

        @Override
        public long getPosition() {
            return this.baseStream.getPosition();
        }

        @Override
        public void setPosition(long value) {
            this.baseStream.setPosition(value);
        }

        public void replaceBaseStream(Stream newBaseStream, int newKind) {
            closeBaseStream();
            this.baseStream = newBaseStream;
            this.kind = newKind;
        }

        @Override
        public void write(byte[] array, int offset, int count) {
            // Invalid arguments count as zero bytes so they do not inflate the accounted length;
            // the backing store's write still receives the original arguments.
            int value = array == null || offset < 0 || count < 0 || offset + count > array.length ? 0 : count;
            // A write can only grow the stream, never shrink it: at position 10 with length 12,
            // writing 5 bytes needs 15, while writing 1 byte keeps 12.
            long requiredLength = IntMath.max(this.getPosition() + value, this.getLength());
            reallocate(this, requiredLength);
            baseStream.write(array, offset, count);
            this.cachedLength = requiredLength;
        }

        @Override
        public void writeByte(byte value) {
            long requiredLength = IntMath.max(this.getPosition() + 1, this.getLength());
            reallocate(this, requiredLength);
            this.baseStream.writeByte(value);
            this.cachedLength = requiredLength;
        }

        @Override
        public void flush() {
            this.baseStream.flush();
        }

        @Override
        public int read(byte[] array, int offset, int count) {
            return this.baseStream.read(array, offset, count);
        }

        @Override
        public long seek(long offset, int origin) {
            return this.baseStream.seek(offset, origin);
        }

        @Override
        public void setLength(long value) {
            // Resizing to the current length is skipped entirely, including the limit check.
            if (value != this.baseStream.getLength()) {
                reallocate(this, value);
                this.baseStream.setLength(value);
                this.cachedLength = value;
            }
        }

        @Override
        protected void dispose(boolean disposing) {
            // The allocation is removed in finally, so the totals drop even if closing the backing
            // store throws.
            if (disposing)
                try {
                    closeBaseStream();
                } finally {
                    removeAllocation(this);
                }
            super.dispose(disposing);
        }

        private void closeBaseStream() {
            this.baseStream.dispose();
        }
    }
}
