package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.poi.poifs.filesystem.DirectoryEntry;
import org.apache.poi.poifs.filesystem.DocumentEntry;
import org.apache.poi.poifs.filesystem.DocumentInputStream;
import org.apache.poi.poifs.filesystem.Entry;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

/**
 * A compound file (the container of a Word binary document): its named streams read, replaced and
 * written back, kept by Apache POI's POIFS.
 */
public class DocumentTable
{
    private final POIFSFileSystem fileSystem;

    /** Reads the compound file from the stream's current position to its end. */
    public DocumentTable(StreamBase source) throws IOException
    {
        InputStream input = source.toJavaStream();
        // POIFS reads the whole stream into memory here, so later reads and writes work on that
        // copy.
        fileSystem = new POIFSFileSystem(input);
    }

    /** The root storage's named entries: this container. */
    public DocumentTable getTable()
    {
        return this;
    }

    /** The content of the named stream of the root storage, as an in-memory stream at its start. */
    public ByteBuffer2 readEntry(String name) throws IOException
    {
        DirectoryEntry root = fileSystem.getRoot();
        // A missing name and a storage of that name both throw with the name as message; neither
        // gives an empty result.
        if (!root.hasEntry(name))
        {
            throw new IllegalStateException(name);
        }
        Entry entry = root.getEntry(name);
        if (!(entry instanceof DocumentEntry))
        {
            throw new IllegalStateException(name);
        }
        try (DocumentInputStream input = new DocumentInputStream((DocumentEntry) entry))
        {
            // The buffer is sized from the entry's declared size, and readFully either fills it or
            // throws.
            byte[] data = new byte[((DocumentEntry) entry).getSize()];
            input.readFully(data);
            ByteBuffer2 result = new ByteBuffer2(data, true);
            // Rewound so the caller reads from the first byte.
            result.setPosition(0);
            return result;
        }
    }

    /** Removes the named entry of the root storage, if there is one. */
    public void removeItem(String name) throws IOException
    {
        DirectoryEntry root = fileSystem.getRoot();
        if (root.hasEntry(name))
        {
            root.getEntry(name).delete();
        }
    }

    /** Adds a stream of the given name to the root storage, holding the whole content of the buffer. */
    public void putEntry(String name, ByteBuffer2 content) throws IOException
    {
        // POIFS rejects a duplicate name, so replacing a stream means calling removeItem first.
        fileSystem.getRoot().createDocument(name, new ByteArrayInputStream(content.toByteArray()));
    }

    /** Writes the compound file to the stream. */
    public void writeTo(StreamBase stream) throws IOException
    {
        // Writes the whole file system, including the streams removed or added since it was read.
        fileSystem.writeFilesystem(stream.toOutputStream());
    }
}
