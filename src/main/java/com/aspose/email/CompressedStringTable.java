/*
 * Decodes a compressed string table from a MAPI stream in two steps. The constructor parses the
 * 66-byte header and the compressed length, remembers where the compressed bytes start, and skips
 * past them and six trailing bytes so the reader continues after the table. readStrings later
 * seeks back and inflates the bytes with LzDecompressor to the size the header gives. It then
 * reads, in order, the records, the string descriptors, four padding bytes, the string data and
 * the index values. Each descriptor's slice of the string data is decoded with the default
 * encoding into the caller's dictionary, keyed by the descriptor's position.
 */
package com.aspose.email;

import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.internal.numerics.ArrayCopier;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.MemoryStream;

class CompressedStringTable {
    private final FileHeader2 header;
    private final List<StringTableRecord> records = new List<>();
    private final List<StringDescriptor> descriptors = new List<>();
    private final List<Short> indices = new List<>();
    private final int tableSize;
    private final long dataOffset;

    CompressedStringTable(MapiStreamReader reader) {
        byte[] buff = reader.readBytes(66);
        header = new FileHeader2(buff);
        tableSize = reader.readInt32();
        dataOffset = reader.getStream().getPosition();
        // Skips the tableSize compressed bytes whose start dataOffset has just recorded, so the
        // constructor does not decompress anything.
        reader.getStream().seek(tableSize, 1);
        reader.readInt16();
        reader.readUInt32();
    }

    final void readStrings(MapiStreamReader r, Dictionary<Integer, String> string_table) {
        // Seeking back to the saved offset lets this run after the same reader has moved on to
        // other data.
        r.getStream().seek(dataOffset, 0);
        byte[] compressed = r.readBytes(tableSize);
        if (header.uncompressedSize < 0 || header.uncompressedSize > Integer.MAX_VALUE) {
            throw new IllegalStateException("Invalid uncompressed size of the string table.");
        }
        // The output buffer is exactly the uncompressed size the header declares.
        byte[] data = new byte[(int) header.uncompressedSize];
        LzDecompressor.decompress(compressed, compressed.length & 0xffffffffL, data, header.uncompressedSize & 0xffffffffL);
        MemoryStream ms = new MemoryStream(data);
        MapiStreamReader reader = new MapiStreamReader(ms);
        try {
            for (int i = 0; i < (header.recordCount & 0xFFFFFFFFL); i++) {
                byte[] rec = reader.readBytes(8);
                StringTableRecord record = new StringTableRecord(rec);
                records.addItem(record);
            }

            for (int i = 0; i < (header.itemCount & 0xFFFFFFFFL); i++) {
                byte[] descBuff = reader.readBytes(10);
                StringDescriptor sd = new StringDescriptor(descBuff);
                descriptors.addItem(sd);
            }

            byte[] fill = reader.readBytes(4);
            byte[] str_data = reader.readBytes((int) header.stringDataSize);
            for (int i = 0; i < descriptors.size(); i++) {

                StringDescriptor str_desc = descriptors.get_Item(i);
                int strLength = str_desc.length & 0xFFFF;
                long strOffset = str_desc.offset;
                // A slice that starts before 0 or runs past the string data is rejected; with 100
                // bytes of string data, offset 90 and length 12 end at 102 and throw.
                if (strOffset < 0 || strOffset + strLength > str_data.length) {
                    throw new IllegalStateException("Invalid string descriptor in the string table.");
                }
                byte[] str = new byte[strLength];
                ArrayCopier.copy(Array.boxing(str_data), (int) strOffset, Array.boxing(str), 0, strLength);
                String orig_str;
                orig_str = EncodingProvider.getDefault().decode(str);
                // Keys are descriptor positions, and a key the dictionary already holds keeps its
                // existing string.
                if (!string_table.containsKey(i))
                    string_table.addItem(i, orig_str);
            }

            // read the trailing index entries
            for (int i = 0; i < (header.indexCount & 0xFFFFFFFFL); i++) {
                short index = reader.readShort();
                indices.addItem(index);
            }
        } finally {
            // Disposed in finally so the reader is released even when a descriptor check throws.
            if (reader != null)
                reader.dispose();
        }
    }
}
