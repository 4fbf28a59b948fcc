package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.List;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A ZIP archive read whole from a stream: the XPS package, and the archive of predefined CMaps that
 * the CMap parser loads. The central directory gives the entries (ArchiveEntry2), which are kept in
 * order and by name; each entry takes its compressed data into memory, so the archive does not
 * hold on to the stream it was read from. Numbers in ZIP headers are little-endian.
 */
public class CMapCollection implements Disposable {

    private static final long CENTRAL_HEADER_SIGNATURE = 0x02014b50L;
    private static final long END_OF_CENTRAL_DIRECTORY_SIGNATURE = 0x06054b50L;
    /** The end record (22 bytes) with the longest comment a ZIP file may have. */
    private static final int MAX_END_RECORD_LENGTH = 22 + 0xFFFF;

    /** Makes the streams that entries deflate their data through when they are written. */
    public final Compressor compressor = new Compressor();

    private final List<ArchiveEntry2> entries = new List<ArchiveEntry2>();
    private final Dictionary<String, ArchiveEntry2> entriesByName = new Dictionary<String, ArchiveEntry2>();

    public static int readUnsignedShort(StreamBase stream) {
        int b0 = stream.readByte();
        int b1 = stream.readByte();
        // Only the second byte is checked; if the data ran out at the first byte, the second read
        // also finds the end.
        if (b1 < 0) {
            throw new EndOfDataException("Unexpected end of the ZIP data.");
        }
        // Little-endian: the bytes 0x50, 0x4b give 0x4b50.
        return b0 | (b1 << 8);
    }

    public static long readUnsignedInt(StreamBase stream) {
        long low = readUnsignedShort(stream);
        long high = readUnsignedShort(stream);
        // Low half first: 0x4b50 then 0x0201 give 0x02014b50.
        return low | (high << 16);
    }

    /**
     * Reads the archive's entries from the stream; with checkCrc each entry checks its data against
     * the CRC-32 of its header when it is unpacked.
     */
    public void load(StreamBase stream, boolean checkCrc) {
        if (stream == null) {
            throw new NullPointerException("stream");
        }
        // Earlier entries are released first, so loading again replaces the entries rather than
        // adding to them.
        close();
        long endRecord = findEndRecord(stream);
        // Offset 10 of the end record holds the total entry count. The skip passes the 4-byte
        // directory size to reach the directory offset at 16.
        stream.seek(endRecord + 10);
        int count = readUnsignedShort(stream);
        stream.seek(stream.getPosition() + 4);
        long directoryOffset = readUnsignedInt(stream);

        stream.seek(directoryOffset);
        for (int i = 0; i < count; i++) {
            if (readUnsignedInt(stream) != CENTRAL_HEADER_SIGNATURE) {
                throw new ProcessStateException("Bad ZIP central directory header.");
            }
            ArchiveEntry2 entry = new ArchiveEntry2(this);
            entry.readCentralHeader(stream);
            entries.add(entry);
        }
        // All central headers are read before any entry is opened, because opening reads from the
        // stream elsewhere.
        for (int i = 0; i < entries.size(); i++) {
            ArchiveEntry2 entry = entries.get_Item(i);
            entry.open(stream, checkCrc);
            String name = entry.getName();
            // The first entry of a name wins. Duplicates and unnamed entries are found only by
            // index.
            if (name != null && !entriesByName.containsKey(name)) {
                entriesByName.addItem(name, entry);
            }
        }
    }

    /** Reads the archive from the stream, as load does. */
    public void openStream(StreamBase stream, boolean checkCrc) {
        load(stream, checkCrc);
    }

    /** Reads the archive from the file. */
    public void openFile(String fileName) {
        StreamBase stream;
        // The file is closed once its bytes are in the stream; the stream is closed after load,
        // even when load throws.
        try (InputStream in = new FileInputStream(fileName)) {
            stream = StreamBase.fromInputStream(in);
        } catch (IOException e) {
            throw new FileOperationException(e.getMessage(), e);
        }
        try {
            // Archives opened from a file always check CRCs.
            load(stream, true);
        } finally {
            stream.close();
        }
    }

    /** The entries in the order of the central directory. */
    public List<ArchiveEntry2> getEntries() {
        return entries;
    }

    /** The entries by their names (the CMap archive's entries are named after the CMaps). */
    public Dictionary<String, ArchiveEntry2> getCMaps() {
        return entriesByName;
    }

    public ArchiveEntry2 getEntry(int index) {
        return entries.get_Item(index);
    }

    /** The index of the entry of exactly that name, or -1. */
    public int indexOfName(String name) {
        for (int i = 0; i < entries.size(); i++) {
            // The match is exact and case-sensitive; a null name gives -1.
            if (name != null && name.equals(entries.get_Item(i).getName())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The index of the entry at the part path, or -1: a leading slash is left out and case is not
     * told apart, as in package part names.
     */
    public int findEntry(String path) {
        if (path == null) {
            return -1;
        }
        String wanted = trimPath(path);
        for (int i = 0; i < entries.size(); i++) {
            String name = entries.get_Item(i).getName();
            // For example, "/Documents/1.fpage" matches "documents\1.FPAGE".
            if (name != null && trimPath(name).equalsIgnoreCase(wanted)) {
                return i;
            }
        }
        return -1;
    }

    /** Lets go of the entries and their data. */
    public void close() {
        for (int i = 0; i < entries.size(); i++) {
            entries.get_Item(i).releaseResources();
        }
        // The lists are emptied in place, so lists returned earlier by getEntries and getCMaps
        // become empty too.
        entries.clear();
        entriesByName.clear();
    }

    @Override
    public void dispose() {
        close();
    }

    private static String trimPath(String path) {
        String result = path.replace('\\', '/');
        while (result.startsWith("/")) {
            result = result.substring(1);
        }
        return result;
    }

    /** The offset of the end-of-central-directory record, searched for from the end. */
    private static long findEndRecord(StreamBase stream) {
        long length = stream.length();
        // The record is at most 22 bytes plus a 65535-byte comment from the end; for short files
        // the search stops at 0.
        long stop = Math.max(0, length - MAX_END_RECORD_LENGTH);
        // The search starts at the smallest record size from the end and walks back. A file under
        // 22 bytes never enters the loop and throws.
        for (long position = length - 22; position >= stop; position--) {
            stream.seek(position);
            if (readUnsignedInt(stream) == END_OF_CENTRAL_DIRECTORY_SIGNATURE) {
                return position;
            }
        }
        throw new ProcessStateException("Not a ZIP archive: no end of central directory.");
    }

    /** Makes deflating streams for entries that are written compressed. */
    public static final class Compressor {
        /** A stream that deflates what is written to it into the output, leaving the output open. */
        public StreamBase createEncoder(StreamBase output) {
            return new DeflaterStream(output, 0, true);
        }
    }
}
