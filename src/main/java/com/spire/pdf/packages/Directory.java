/*
 * Reads an ICC tag table into a map from tag signature to parsed tag and writes it back to a
 * stream; the signature list fixes the order in which write emits the tags.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * The tag table of an ICC profile, which follows the 128-byte header: a tag count, then for each
 * tag its signature, offset and size. The tags are kept by signature; their order in the file is
 * kept for writing.
 */
public class Directory extends Hashtable<Integer, SignatureRecord> {
    /**
     * The tag count sits right after the header, and the entries start four bytes after it.
     */
    private static final int COUNT_OFFSET = FileVersionHeader.SIZE;
    private static final int ENTRY_SIZE = 12;

    private final int tagCount;
    private final List<Integer> order = new ArrayList<Integer>();

    protected Directory(byte[] data) {
        this.tagCount = PdfBoxHeader.readInt(data, COUNT_OFFSET);
        int offset = COUNT_OFFSET + 4;
        for (int i = 0; i < this.tagCount; ++i) {
            int signature = PdfBoxHeader.readInt(data, offset);
            int tagOffset = PdfBoxHeader.readInt(data, offset + 4);
            int length = PdfBoxHeader.readInt(data, offset + 8);
            SignatureRecord tag = SignatureRecord.parse(signature, data, tagOffset, length);
            // A repeated signature replaces the earlier tag in the map but keeps the first one's
            // place in order, so write emits it only once.
            if (this.put(signature, tag) == null) {
                this.order.add(signature);
            }
            offset += ENTRY_SIZE;
        }
    }

    public static Directory parse(byte[] data) {
        return new Directory(data);
    }

    public void write(FileStream2 raf) throws Exception {
        int count = this.order.size();
        int entryOffset = COUNT_OFFSET + 4;
        // Tag data is packed straight after the entries; for example, three tags put the first
        // tag's data 36 bytes past the first entry.
        int dataOffset = entryOffset + ENTRY_SIZE * count;
        raf.setPosition(COUNT_OFFSET);
        new PdfWriter2(raf).writeInt(count);
        for (Integer signature : this.order) {
            SignatureRecord tag = this.get(signature);
            // Each entry and each data block seeks before writing, because writing the data moves
            // the stream away from the entry table.
            raf.setPosition(entryOffset);
            PdfWriter2 writer = new PdfWriter2(raf);
            writer.writeInt(tag.signatureType);
            writer.writeInt(dataOffset);
            writer.writeInt(tag.dataCount);
            entryOffset += ENTRY_SIZE;
            raf.setPosition(dataOffset);
            raf.write(tag.rawData, tag.dataOffset, tag.dataCount);
            dataOffset += tag.dataCount;
        }
    }

    @Override
    public synchronized String toString() {
        // Shows the count read from the file, which can exceed the number of listed tags when
        // signatures repeat.
        StringBuilder rep = new StringBuilder("[").append(this.tagCount).append(":");
        StringBuilder body = new StringBuilder("  ");
        for (Integer signature : this.order) {
            body.append(System.lineSeparator()).append(this.get(signature));
        }
        rep.append(SourceBlock.indent("  ", body));
        return rep.append("]").toString();
    }
}
