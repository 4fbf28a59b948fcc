package com.aspose.email.system.io;

import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.DirectoryNotFoundException;
import com.aspose.email.system.exceptions.FileNotFoundException;
import com.aspose.email.system.exceptions.IOException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.exceptions.ObjectDisposedException;

import java.io.File;
import java.io.RandomAccessFile;

/**
 * A stream over a file. Modes: 1 create a new file, 2 create or truncate, 3 open, 4 open or
 * create, 5 truncate, 6 append. Access: 1 read, 2 write, 3 read and write. Share modes are
 * accepted and not enforced.
 */
public class FileStream extends Stream {
    public static final int ModeCreateNew = 1;
    public static final int ModeCreate = 2;
    public static final int ModeOpen = 3;
    public static final int ModeOpenOrCreate = 4;
    public static final int ModeTruncate = 5;
    public static final int ModeAppend = 6;
    public static final int AccessRead = 1;
    public static final int AccessWrite = 2;
    public static final int AccessReadWrite = 3;

    private final String name;
    private RandomAccessFile file;
    private final boolean readable;
    private final boolean writable;
    private final long appendStart;

    public FileStream(String path, int mode) {
        this(path, mode, mode == ModeAppend ? AccessWrite : AccessReadWrite, 1);
    }

    public FileStream(String path, int mode, int access) {
        this(path, mode, access, 1);
    }

    public FileStream(String path, int mode, int access, int share) {
        if (path == null) {
            throw new ArgumentNullException("path");
        }
        if (path.length() == 0) {
            throw new ArgumentException("Empty path name is not legal.", "path");
        }
        if (mode < ModeCreateNew || mode > ModeAppend) {
            throw new ArgumentOutOfRangeException("mode", "Enum value was out of legal range.");
        }
        if (access < AccessRead || access > AccessReadWrite) {
            throw new ArgumentOutOfRangeException("access", "Enum value was out of legal range.");
        }
        this.readable = (access & AccessRead) != 0;
        this.writable = (access & AccessWrite) != 0;
        if (!writable && mode != ModeOpen && mode != ModeOpenOrCreate) {
            throw new ArgumentException("Combining FileMode and FileAccess.Read is invalid.");
        }
        if (mode == ModeAppend && readable) {
            throw new ArgumentException("Append access can be requested only in write-only mode.");
        }
        File f = new File(path);
        this.name = f.getAbsolutePath();
        boolean exists = f.exists();
        if (f.isDirectory()) {
            throw new com.aspose.email.system.exceptions.UnauthorizedAccessException("Access to the path '" + path + "' is denied.");
        }
        if (!exists && (mode == ModeOpen || mode == ModeTruncate)) {
            File parent = f.getAbsoluteFile().getParentFile();
            if (parent != null && !parent.exists()) {
                throw new DirectoryNotFoundException("Could not find a part of the path '" + path + "'.");
            }
            throw new FileNotFoundException("Could not find file '" + path + "'.", path);
        }
        if (exists && mode == ModeCreateNew) {
            throw new IOException("The file '" + path + "' already exists.");
        }
        File parent = f.getAbsoluteFile().getParentFile();
        if (!exists && parent != null && !parent.exists()) {
            throw new DirectoryNotFoundException("Could not find a part of the path '" + path + "'.");
        }
        try {
            file = new RandomAccessFile(f, writable ? "rw" : "r");
            if (mode == ModeCreate || mode == ModeTruncate) {
                file.setLength(0);
            }
            if (mode == ModeAppend) {
                file.seek(file.length());
            }
            appendStart = mode == ModeAppend ? file.length() : 0;
        } catch (java.io.FileNotFoundException e) {
            throw new com.aspose.email.system.exceptions.UnauthorizedAccessException("Access to the path '" + path + "' is denied.", e);
        } catch (java.io.IOException e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    /**
     * Gets the absolute path of the file.
     *
     * @return the path
     */
    public String getName() {
        return name;
    }

    private RandomAccessFile file() {
        if (file == null) {
            throw new ObjectDisposedException(null, "Cannot access a closed file.");
        }
        return file;
    }

    @Override
    public boolean canRead() {
        return file != null && readable;
    }

    @Override
    public boolean canSeek() {
        return file != null;
    }

    @Override
    public boolean canWrite() {
        return file != null && writable;
    }

    @Override
    public long getLength() {
        try {
            return file().length();
        } catch (java.io.IOException e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    @Override
    public long getPosition() {
        try {
            return file().getFilePointer();
        } catch (java.io.IOException e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    @Override
    public void setPosition(long value) {
        if (value < 0) {
            throw new ArgumentOutOfRangeException("value", "Non-negative number required.");
        }
        seek(value, SeekOrigin.Begin);
    }

    @Override
    public void flush() {
        file();
    }

    @Override
    public int read(byte[] buffer, int offset, int count) {
        checkBuffer(buffer, offset, count);
        if (!readable) {
            throw new NotSupportedException("Stream does not support reading.");
        }
        if (count == 0) {
            return 0;
        }
        try {
            int n = file().read(buffer, offset, count);
            return n < 0 ? 0 : n;
        } catch (java.io.IOException e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    @Override
    public long seek(long offset, int origin) {
        try {
            RandomAccessFile f = file();
            long target;
            switch (origin) {
                case SeekOrigin.Begin:
                    target = offset;
                    break;
                case SeekOrigin.Current:
                    target = f.getFilePointer() + offset;
                    break;
                case SeekOrigin.End:
                    target = f.length() + offset;
                    break;
                default:
                    throw new ArgumentException("Invalid seek origin.", "origin");
            }
            if (target < 0) {
                throw new IOException("An attempt was made to move the position before the beginning of the stream.");
            }
            if (target < appendStart) {
                throw new IOException("Unable seek backward to overwrite data that previously existed in a file opened in Append mode.");
            }
            f.seek(target);
            return target;
        } catch (java.io.IOException e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    @Override
    public void setLength(long value) {
        if (value < 0) {
            throw new ArgumentOutOfRangeException("value", "Non-negative number required.");
        }
        if (!writable) {
            throw new NotSupportedException("Stream does not support both writing and seeking.");
        }
        try {
            RandomAccessFile f = file();
            long pos = f.getFilePointer();
            f.setLength(value);
            if (pos > value) {
                f.seek(value);
            }
        } catch (java.io.IOException e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    @Override
    public void write(byte[] buffer, int offset, int count) {
        checkBuffer(buffer, offset, count);
        if (!writable) {
            throw new NotSupportedException("Stream does not support writing.");
        }
        try {
            file().write(buffer, offset, count);
        } catch (java.io.IOException e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    @Override
    protected void dispose(boolean disposing) {
        if (file != null) {
            try {
                file.close();
            } catch (java.io.IOException e) {
                throw new IOException(e.getMessage(), e);
            } finally {
                file = null;
            }
        }
    }
}
