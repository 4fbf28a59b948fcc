package com.spire.pdf.packages;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * The open file under a file stream: reads, writes and seeks go straight to it. A mode that
 * contains "w", or a file that does not exist yet, opens it for reading and writing; any other
 * mode opens it for reading, and the first write reopens it for writing at the same position
 * (the stream's own access checks come first; its modes are hidden strings, so they can not tell).
 * Errors come out as FileOperationException.
 */
public class FileBacking {
    private final File file;
    private RandomAccessFile raf;
    private boolean writing;
    private boolean closed;
    private boolean deleteOnClose;

    public FileBacking(String path, String mode) {
        this(new File(path), mode);
    }

    public FileBacking(File file, String mode) {
        this.file = file;
        try {
            // && binds before ||, so either a mode with "w" or a missing file gives "rw". Opening
            // a missing file in "rw" creates it, even with mode "r".
            this.writing = mode != null && mode.indexOf('w') >= 0 || !file.exists();
            this.raf = new RandomAccessFile(file, writing ? "rw" : "r");
        } catch (IOException e) {
            // A failure to open is reported as InvalidFileException with the path, not as
            // FileOperationException.
            throw new InvalidFileException(e.getMessage(), file.getPath());
        }
    }

    /**
     * @param bufferSize the buffer the caller asked for; reads and writes are not buffered here,
     *                   so the file is always up to date
     */
    public FileBacking(File file, String mode, int bufferSize) {
        this(file, mode);
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        // Closing twice is allowed; the second call does nothing.
        if (closed) {
            return;
        }
        // Marked closed before the handle is closed, so a close that throws is not retried.
        closed = true;
        try {
            raf.close();
        } catch (IOException e) {
            throw new FileOperationException(e.getMessage(), e);
        }
        // Runs only after the handle closed without error; if close throws, the exit-time deletion
        // set up by setDeleteOnExit still applies.
        if (deleteOnClose) {
            file.delete();
        }
    }

    /**
     * Deletes the file when it is closed (or, failing that, when the program ends).
     */
    public void setDeleteOnExit(boolean value) {
        deleteOnClose = value;
        if (value) {
            // File.deleteOnExit cannot be cancelled, so a later setDeleteOnExit(false) stops only
            // the delete on close.
            file.deleteOnExit();
        }
    }

    /**
     * Nothing is buffered: every write has reached the file already.
     */
    public void flush() {
    }

    public long getLength() {
        try {
            return raf.length();
        } catch (IOException e) {
            throw new FileOperationException(e.getMessage(), e);
        }
    }

    public void setLength(long length) {
        try {
            openForWriting();
            raf.setLength(length);
        } catch (IOException e) {
            throw new FileOperationException(e.getMessage(), e);
        }
    }

    public long getPosition() {
        try {
            return raf.getFilePointer();
        } catch (IOException e) {
            throw new FileOperationException(e.getMessage(), e);
        }
    }

    public void seek(long position) {
        try {
            raf.seek(position);
        } catch (IOException e) {
            throw new FileOperationException(e.getMessage(), e);
        }
    }

    /**
     * The number of bytes from the position to the end of the file (at most Integer.MAX_VALUE).
     */
    public int available() {
        // A seek past the end gives a negative difference, which is clamped to 0. For example,
        // length 100 at position 120 gives 0.
        return (int) Math.min(Integer.MAX_VALUE, Math.max(0L, getLength() - getPosition()));
    }

    /**
     * Reads up to count bytes; -1 at the end of the file.
     */
    public int read(byte[] buffer, int offset, int count) {
        try {
            // RandomAccessFile.read returns 0 when count is 0, and -1 only at the end of the file.
            return raf.read(buffer, offset, count);
        } catch (IOException e) {
            throw new FileOperationException(e.getMessage(), e);
        }
    }

    public void write(int value) {
        try {
            openForWriting();
            raf.write(value);
        } catch (IOException e) {
            throw new FileOperationException(e.getMessage(), e);
        }
    }

    public void write(byte[] buffer, int offset, int count) {
        try {
            openForWriting();
            raf.write(buffer, offset, count);
        } catch (IOException e) {
            throw new FileOperationException(e.getMessage(), e);
        }
    }

    /**
     * A read-only handle is swapped for a read-write one on the first write or setLength. The file
     * pointer is carried over so the write lands where reads left off.
     */
    private void openForWriting() throws IOException {
        if (!writing) {
            // The position has to be taken before the close, because a closed handle cannot report
            // it.
            long position = raf.getFilePointer();
            raf.close();
            raf = new RandomAccessFile(file, "rw");
            raf.seek(position);
            writing = true;
        }
    }
}
