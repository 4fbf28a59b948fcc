/*
 * Rebuilds a MailMessage in EML form from a record in a byte buffer plus an external stream. The
 * constructor reads a fixed header and a table of 8-byte block descriptors. rebuildMessage then
 * walks the descriptors in order: it copies inline payloads from the buffer and raw payloads from
 * a body read out of the stream, and can splice in a segment found through a trailer reference.
 * The joined bytes go to MailMessage.loadEml. The offset, bodyOffset, trailerRef and trailerSize
 * fields carry cursor and trailer state from block to block, so descriptors must be handled in
 * table order.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.TypeHelper;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.internal.io.MapiStreamWriter;
import com.aspose.email.internal.numerics.ArrayCopier;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.MemoryStream;

class MessageBuilder {
    DetailedHeader reader;
    List<TypeEntry> blocks;

    /**
     * Buffer cursor: walks the descriptor table during construction, then is reset to blockStart
     * and walks inline payloads during rebuild.
     */
    private int offset;

    private int bodyOffset;
    /**
     * Position just after the last kept descriptor, where inline payloads begin.
     */
    private int blockStart;

    /**
     * Set by readTrailer and cleared by writeAttachment; while it and trailerSize are both
     * nonzero, the next raw block goes through writeAttachment.
     */
    private long trailerRef;
    private int trailerSize;
    /**
     * Low 16 bits of the index entry size; bounds how far the header plus descriptors may extend.
     */
    private final int limit;

    /**
     * Descriptors start 0x64 bytes past the entry offset, after the header parsed by
     * DetailedHeader. readProperties runs last because it needs reader, offset and limit already
     * set.
     */
    public MessageBuilder(IndexEntry2 indexEntry, byte[] bytes, Dictionary<Integer, String> dictionary) {
        blocks = new List<TypeEntry>();
        reader = new DetailedHeader(bytes, indexEntry.getOffset());
        offset = 0x64 + indexEntry.getOffset();
        blockStart = indexEntry.getOffset();
        limit = indexEntry.size & 0xFFFF;

        readProperties(bytes, dictionary);
    }

    public final MailMessage rebuildMessage(byte[] bytes, MapiStreamReader streamReader, List<SegmentEntry> list) {
        MemoryStream stream = new MemoryStream();

            try
            {
                MapiStreamWriter writer = new MapiStreamWriter(stream);

                try {
                    // The header checksum field is used as a position in 256-byte units, truncated
                    // to 32 bits; for example 0x12 gives byte 0x1200.
                    streamReader.getStream().seek(((((int)reader.checksum) & 0x00000000FFFFFFFFL) << 8) & 0x00000000FFFFFFFFL, 0);


                    byte[] body = null;
                    long bodyPosition = ((((int)reader.checksum) & 0x00000000FFFFFFFFL) << 8) & 0x00000000FFFFFFFFL;
                    if (bodyPosition < streamReader.getStream().getLength()) {
                        // sequence gives the body length, cut to what remains in the stream; if
                        // the position is already at or past the end, body stays null.
                        int bodyLength = (int)reader.sequence;
                        long available = streamReader.getStream().getLength() - bodyPosition;
                        if (bodyLength > available)
                            bodyLength = (int)available;
                        body = streamReader.readBytes(bodyLength);
                    }

                    // Both cursors restart here, so the body is read from 0x44 and inline payloads
                    // from just after the descriptor table.
                    bodyOffset = 0x44;
                    offset = blockStart;

                    for (TypeEntry entry : blocks) {

                        // Simple blocks come from the record buffer and advance offset by the
                        // descriptor's count.
                        if (entry.isSimpleType()) {
                            byte[] array = extractPayload(bytes, offset, entry);
                            offset += entry.count & 0xffff;
                            writer.write(array);

                            // For one specific block name, a fixed header-encoded text is written
                            // right after its payload.
                            if (MessageDecoder.decode(new byte[]{}).equals(entry.name)) {
                                array = EncodingProvider.getHeaderEncoding().getBytes(MessageDecoder.decode(new byte[]{}));
                                writer.write(array);
                            }
                            continue;
                        }

                        // Extended blocks, and all other blocks when no body was read, are dropped
                        // except the one name that carries a trailer; offset advances only for
                        // that trailer block.
                        if (entry.isExtendedType() || body == null) {
                            if (!MessageDecoder.decode(new byte[]{}).equals(entry.name)) {
                                continue;
                            }

                            readTrailer(bytes, offset);
                            offset += entry.count & 0xffff;
                        }
                        else {
                            try {
                                // bodyOffset advances only after extraction succeeds, so a block
                                // that throws leaves the cursor where it was for the next block.
                                byte[] data = extractRawPayload(body, bodyOffset, entry);

                                bodyOffset += entry.count & 0xffff;
                                // A pending trailer makes this block's tail be replaced by an
                                // external segment.
                                if ((trailerRef & 0xFFFFFFFFL) == 0 || trailerSize == 0)
                                    writer.write(data);
                                else
                                    writeAttachment(writer, streamReader, data, list);
                            }
                            catch (RuntimeException ex) {
                                // a block that cannot be read is skipped
                            }
                        }
                    }

                    writer.flush();

                    // Rewound so loadEml parses from the first written byte.
                    stream.setPosition(0);

                    return MailMessage.loadEml(stream, new EmlLoadOptions());

                } finally {
                    if (writer != null)
                        writer.dispose();
                }
            }
            finally
            {
                if (stream != null)
                    stream.dispose();
            }
    }

    /**
     * Writes the block minus its last trailerSize bytes, then finds the first SecondarySegment
     * whose position equals trailerRef and appends a fixed prefix and that segment's content.
     */
    private void writeAttachment(MapiStreamWriter writer, MapiStreamReader streamReader, byte[] data, List<SegmentEntry> list) {

        writer.write(data, 0, data.length - trailerSize);

        for (SegmentEntry info : list) {
            if (!TypeHelper.isInstance(info, SecondarySegment.class))
                continue;
            SecondarySegment field = (SecondarySegment)info;
            if (field.position != trailerRef)
                continue;

            // The segment value counts 256-byte units. Its 0x16-byte header holds at offset 2 a
            // 32-bit length that includes the header; for example 0x116 leaves 0x100 content
            // bytes, clamped to what the stream still holds and never below zero.
            long pos = field.value << 8;
            streamReader.getStream().seek(pos, 0);

            int bodyLength = BitConverter.toInt32(streamReader.readBytes(0x16), 2) - 0x16;
            long available = streamReader.getStream().getLength() - pos - 0x16;
            if (bodyLength > available)
                bodyLength = (int)Math.max(available, 0);
            byte[] body = streamReader.readBytes(bodyLength);
            byte[] prefix = EncodingProvider.getHeaderEncoding().getBytes(MessageDecoder.decode(new byte[]{}));

            writer.write(prefix);
            writer.write(body);

            break;
        }

        // Cleared whether or not a segment matched, so one trailer affects only one raw block.
        trailerRef = 0;
        trailerSize = 0;
    }

    /**
     * Reads up to extraCount descriptors from offset, adding 8 bytes each to a size that starts at
     * the 0x64 header, plus the inline count for extended types. When the size reaches limit, the
     * previous descriptor is removed and offset steps back 8 bytes. For example, with limit 0x74
     * and two simple descriptors, the size reaches 0x6C and then 0x74, so the first descriptor is
     * removed and blocks ends up empty.
     */
    private void readProperties(byte[] bytes, Dictionary<Integer, String> dictionary) {
        int size = 0x64;

        for (int i = 0; i < (reader.extraCount & 0xFFFF); i++) {
            // The 8 bytes are read as an unsigned 64-bit value and turned back into an array for
            // TypeEntry.
            byte[] bytesUInt64 = BitConverter.getBytesUInt64(BitConverter.toUInt64(bytes, offset));
            TypeEntry entry = new TypeEntry(bytesUInt64, dictionary);

            size += entry.isExtendedType() ? 8 + (entry.count & 0xffff) : 8;

            if (size >= limit) {
                blocks.removeAt(i - 1);
                offset -= 8;
                blockStart = offset;
                break;
            }

            blocks.addItem(entry);
            offset += 8;
            blockStart = offset;
        }
    }

    /**
     * The payload runs to offset plus count. For one named entry 2 leading bytes are skipped
     * first, then a header of 14 bytes plus the byte at start+6; for example, count 40 with that
     * byte equal to 4 gives an 18-byte header and 22 payload bytes.
     */
    private byte[] extractPayload(byte[] bytes, int offset, TypeEntry entry) {
        int start = offset;
        int end = start + (entry.count & 0xffff);

        if (MessageDecoder.decode(new byte[]{}).equals(entry.name))
            start += 2;

        start = start + (14 + (bytes[start + 6] & 0xff));

        byte[] payload = new byte[end - start];
        ArrayCopier.copy(Array.boxing(bytes), start, Array.boxing(payload), 0, payload.length);

        return payload;
    }

    /**
     * Same layout for body blocks, but the variable header part is a 16-bit value at start+6, and
     * the named entry instead skips a fixed 20 bytes.
     */
    private byte[] extractRawPayload(byte[] bytes, int offset, TypeEntry entry) {
        int start = offset;
        int end = start + (entry.count & 0xffff);

        if (MessageDecoder.decode(new byte[]{}).equals(entry.name))
            start += 20;
        else
            start = start + (14 + BitConverter.toInt16(bytes, start + 6));

        byte[] payload = new byte[end - start];
        ArrayCopier.copy(Array.boxing(bytes), start, Array.boxing(payload), 0, payload.length);

        return payload;
    }

    /**
     * A first byte other than 3 shifts the layout by one byte. Four bytes later comes the 32-bit
     * trailer reference, four bytes after that the one-byte trailer size, and the trailer bytes
     * start 30 bytes past the size byte.
     */
    private void readTrailer(byte[] bytes, int offset) {
        int index = offset;

        if ((bytes[index] & 0xff) != 3)
            index++;

        index += 4;

        trailerRef = BitConverter.toUInt32(bytes, index);

        index += 4;
        trailerSize = bytes[index] & 0xff;

        byte[] data = new byte[trailerSize];
        index += 30;

        ArrayCopier.copy(Array.boxing(bytes), index, Array.boxing(data), 0, trailerSize);

        EncodingProvider.getNameEncoding().getString(data);
    }
}
