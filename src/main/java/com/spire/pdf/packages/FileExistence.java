package com.spire.pdf.packages;

import java.io.File;

/**
 * Files by path (the .NET File members its callers use): whether one exists, and opening one to
 * read or creating one to write.
 */
public final class FileExistence {
    private FileExistence() {
    }

    /** Whether the path names an existing file (not a directory). */
    public static boolean isExistingFile(String path) {
        // A null or empty path gives false instead of throwing; a directory also gives false.
        return path != null && path.length() != 0 && new File(path).isFile();
    }

    /** Opens an existing file for reading, as a read-only seekable stream over its bytes. */
    public static SeekableStream openFile(String path) {
        try {
            // The whole file is read into memory at once, so later changes to the file are not
            // seen through the stream.
            return new ByteBuffer2(java.nio.file.Files.readAllBytes(new File(path).toPath()), false);
        } catch (java.io.IOException e) {
            // I/O failures come out unchecked, as IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    /** Creates the file (replacing one that exists) for reading and writing. */
    public static FileStream2 openRandomAccess(String path) {
        return new FileStream2(path, true, true);
    }
}
