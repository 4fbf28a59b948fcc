package com.spire.pdf.packages;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Writes a package's parts as the deflated entries of a zip archive to a stream (through the
 * JDK's zip writer). Closing ends the archive and leaves the stream open.
 */
public class ErrorMessages21 {
    private final ZipOutputStream zip;

    public ErrorMessages21(StreamBase stream) {
        this.zip = new ZipOutputStream(stream.toOutputStream());
    }

    /** Adds an entry of the given name holding the data from the stream's position to its end. */
    public void writeEntry(String name, StreamBase data) {
        try {
            // The JDK writer rejects a repeated entry name with a ZipException, which is rethrown
            // unchecked below.
            zip.putNextEntry(new ZipEntry(name));
            byte[] buffer = new byte[8192];
            int read;
            // Copies from data's current position until read returns nothing, leaving data at its
            // end.
            while ((read = data.read(buffer, 0, buffer.length)) > 0) {
                zip.write(buffer, 0, read);
            }
            zip.closeEntry();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Writes the archive's central directory. */
    public void close() {
        try {
            // finish completes the archive without closing the underlying stream.
            zip.finish();
            zip.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
