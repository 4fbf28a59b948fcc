package com.spire.pdf.packages;

import java.io.File;

/**
 * A file named by its path (as the .NET FileInfo): the full path, whether it exists, and a stream
 * over it opened with a file mode, access and share (FileStream2's numbering: mode 3 opens an
 * existing file, access 1 reads).
 */
public class FileHandle {
    private final String path;

    public FileHandle(String path) {
        if (path == null) {
            throw new NullArgumentException("path");
        }
        // A relative path is resolved against the working directory once, here; every later call
        // uses this absolute path.
        this.path = new File(path).getAbsolutePath();
    }

    public String getPath() {
        return this.path;
    }

    public String getName() {
        return new File(this.path).getName();
    }

    public boolean exists() {
        // A directory at the path reports false.
        return new File(this.path).isFile();
    }

    public long getLength() {
        // File.length gives 0 for a missing file rather than throwing.
        return new File(this.path).length();
    }

    public StreamBase open(int mode, int access, int share) {
        // The mode, access and share numbers are passed on unchecked.
        return new FileStream2(this.path, mode, access, share);
    }
}
