package com.spire.pdf.packages;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Reads the entries of a zip archive from a stream in their order (through the JDK's zip reader):
 * hasMoreEntries moves to the next entry, nextEntryName gives its name, readEntryInto its data.
 */
public class ZipArchiveReader {
    private final ZipInputStream zip;
    private ZipEntry pending;
    private ZipEntry current;

    public ZipArchiveReader(StreamBase stream) {
        // Entries come out in stream order; there is no going back.
        this.zip = new ZipInputStream(stream.toJavaStream());
    }

    /** Whether another entry follows. */
    public boolean hasMoreEntries() {
        // Fetched ahead into pending, so repeated calls do not skip an entry.
        if (pending == null) {
            try {
                pending = zip.getNextEntry();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return pending != null;
    }

    /** Moves to the next entry and gives its name. */
    public String nextEntryName() {
        // Works without a prior hasMoreEntries call. It gives null once the entries run out.
        hasMoreEntries();
        current = pending;
        pending = null;
        return current == null ? null : current.getName();
    }

    /** Copies the current entry's data to the stream. */
    public void readEntryInto(StreamBase output) {
        // Call this before hasMoreEntries. Fetching the next entry moves the JDK reader past the
        // current entry's data.
        try {
            byte[] buffer = new byte[8192];
            int read;
            // The JDK reader stops at the end of the current entry, not at the end of the archive.
            while ((read = zip.read(buffer, 0, buffer.length)) > 0) {
                output.write(buffer, 0, read);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
