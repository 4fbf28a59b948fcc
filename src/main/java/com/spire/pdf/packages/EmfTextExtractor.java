/*
 * Walks an EMF byte array record by record and collects the strings of ANSI and wide text-output
 * records in the order they appear. Each step reads an 8-byte header, meaning a type and an
 * unsigned size. The walk stops at end-of-file, at a size smaller than a header, or at a record
 * that runs past the data. It then moves on by the declared size, which skips records of any other
 * kind.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;

/**
 * Gathers the strings an enhanced metafile (EMF) draws: the text of each EMR_EXTTEXTOUTA and
 * EMR_EXTTEXTOUTW record, in record order, as {@link WmfTextExtractor} does for Windows metafiles.
 */
public final class EmfTextExtractor {
    private static final int EMR_EOF = 14;
    private static final int EMR_EXTTEXTOUTA = 83;
    private static final int EMR_EXTTEXTOUTW = 84;
    private static final int RECORD_HEADER_SIZE = 8;
    // type, size, bounds, graphics mode, x and y scale, then the EMRTEXT's reference point
    private static final int TEXT_COUNT_OFFSET = 44;

    private EmfTextExtractor() {
    }

    public static ArrayList<String> extractText(byte[] data) {
        ArrayList<String> texts = new ArrayList<String>();
        ByteBuffer2 stream = new ByteBuffer2(data);
        try {
            BinaryDataReader reader = new BinaryDataReader(stream);
            long length = stream.getLength();
            long position = 0;
            // The loop only continues while a full 8-byte header is left.
            while (length - position >= RECORD_HEADER_SIZE) {
                stream.setPosition(position);
                int recordType = reader.readInt();
                long recordSize = reader.readUnsignedInt();
                // A size below 8 could not move position forward and would loop forever, and a
                // record that overruns the data cannot be read, so both end the walk.
                if (recordSize < RECORD_HEADER_SIZE || position + recordSize > length || recordType == EMR_EOF) {
                    break;
                }
                if ((recordType == EMR_EXTTEXTOUTA || recordType == EMR_EXTTEXTOUTW)
                        && recordSize >= TEXT_COUNT_OFFSET + 8) {
                    stream.setPosition(position + TEXT_COUNT_OFFSET);
                    long count = reader.readUnsignedInt();
                    long offset = reader.readUnsignedInt();
                    // Wide characters take 2 bytes each, so a count of 5 covers 10 bytes, while an
                    // ANSI count is already in bytes.
                    long byteCount = recordType == EMR_EXTTEXTOUTW ? count * 2 : count;
                    // The string offset is relative to the record start, and the whole string must
                    // lie inside the record; a count of zero adds nothing.
                    if (count > 0 && offset + byteCount <= recordSize) {
                        stream.setPosition(position + offset);
                        if (recordType == EMR_EXTTEXTOUTW) {
                            texts.add(reader.readUnicodeString((int) count));
                        } else {
                            // ANSI bytes are decoded with the default code page.
                            texts.add(CodePage2.getDefault().decodeToString(reader.readBytes((int) count)));
                        }
                    }
                }
                position += recordSize;
            }
        } finally {
            // The stream is closed even when reading throws, and the exception still reaches the
            // caller.
            stream.close();
        }
        return texts;
    }
}
