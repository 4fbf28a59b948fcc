package com.spire.pdf.packages;

/**
 * Opens a file as a stream in a random-access file mode: "r" reads only; any other mode ("rw" and
 * its kin) reads and writes, making the file when it is not there.
 */
public final class FileStreamFactory {
    private FileStreamFactory() {
    }

    public static FileStream2 open(FileHandle file, String mode) {
        // Any mode other than exactly "r", null included, opens for writing and deletes an
        // existing file first.
        boolean write = !"r".equals(mode);
        return new FileStream2(file.getPath(), write, write);
    }
}
