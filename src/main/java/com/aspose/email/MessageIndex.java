/*
 * Loads one index block: a 66-byte FileHeader2, then the rest of the block, since the header's
 * totalSize counts the header too. Entry descriptors are read from that body starting indexOffset
 * bytes before its end, moving 4 bytes toward the start for each further entry. readMessage and
 * readRecord look an entry up by position and return null when its 16-bit size is zero; otherwise
 * they parse from the same body buffer.
 */
package com.aspose.email;

import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.system.collections.generic.List;

class MessageIndex {
    FileHeader2 header;
    List<IndexEntry2> entries = new List<IndexEntry2>();
    private final byte[] data;
    private final int index;

    MessageIndex(MapiStreamReader mm, int blockIndex) {
        header = new FileHeader2(mm.readBytes(66));
        data = mm.readBytes((int) header.totalSize - 66);
        // With a 1000-byte body, indexOffset 12 and three entries, the entries are read at 988,
        // 984 and 980.
        int seek = (int) ((data.length - (header.indexOffset & 0xFFFFFFFFL)) & 0xFFFFFFFFL);
        for (int i = 0; i < (header.entryCount & 0xFFFFFFFFL); i++) {
            IndexEntry2 entry = new IndexEntry2(data, seek);
            seek -= 4;
            entries.addItem(entry);
        }
        index = blockIndex;
    }

    public final int getIndex() {
        return index;
    }

    final MailMessage readMessage(int entry, MessageOptions builder, MapiStreamReader reader) {
        IndexEntry2 e = entries.get_Item(entry);
        if ((e.size & 0xffff) > 0) {
            return new MessageBuilder(e, data, builder.getNames()).rebuildMessage(data, reader, builder.getItems());
        }
        return null;
    }

    final DetailedHeader readRecord(int entry) {
        IndexEntry2 e = entries.get_Item(entry);
        return (e.size & 0xffff) > 0 ? new DetailedHeader(data, e.getOffset()) : null;
    }
}
