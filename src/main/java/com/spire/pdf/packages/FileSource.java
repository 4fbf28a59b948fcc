/*
 * Keeps the file path, refusing null at construction, and reads the whole file into memory on the
 * first getStream call; each call then wraps the cached bytes in a new ByteBuffer2, and a read
 * error becomes a FontException.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Font data read from a file, once, when a stream over it is first asked for.
 */
public class FileSource extends FontStreamSource {

    private final String filePath;
    private byte[] data;

    public FileSource(String filePath) {
        if (filePath == null) {
            throw new NullPointerException("filePath");
        }
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    @Override
    public StreamBase getStream() {
        // The lock stops concurrent first calls from each reading the file; a failed read leaves
        // data null, so a later call tries again.
        synchronized (this) {
            if (data == null) {
                try {
                    data = Files.readAllBytes(Paths.get(filePath));
                } catch (IOException e) {
                    throw new FontException("The font file can not be read: " + filePath, e);
                }
            }
        }
        return new ByteBuffer2(data, false);
    }
}
