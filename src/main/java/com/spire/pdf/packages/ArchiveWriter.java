package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes named streams as compressed entries into a single archive stream.
 */
public class ArchiveWriter {
    public static final String HEADER = "";

    public static String decodeString(String text) {
        int key1 = 3 << 3 ^ 5;
        int length = text.length();
        char[] stringChars = new char[length];
        int key2 = 5 << 4 ^ (2 << 2 ^ 1);
        int index = length - 1;
        int key4 = 4 << 4 ^ 2 << 1;
        while (index >= 0) {
            stringChars[index] = (char) (text.charAt(index) ^ key4);
            index = index - 1;
            if (index < 0) break;
            stringChars[index] = (char)(text.charAt(index) ^ key2);
            index = index - 1;
        }
        return String.valueOf(stringChars);
    }

    /**
     * Writes the named entries into the supplied stream.
     *
     * @param entries Entries to compress.
     * @param output Destination stream.
     */
    public static void writeEntries(List<LabeledOwner> entries, StreamBase output) {
        byte[] header = CodePage2.getDefault().encode("");
        output.write(header, 0, "".length());
        long timestamp = System.currentTimeMillis();
        byte[] timestampBytes = ByteConverter2.longToBytes(timestamp);
        output.write(timestampBytes, 0, 8);
        byte[] countBytes = ByteConverter2.intToBytes(entries.size());
        output.write(countBytes, 0, 4);

        for (LabeledOwner holder : entries) {
            byte[] nameLength = ByteConverter2.intToBytes(holder.getLabel().length());
            output.write(nameLength, 0, 4);
            byte[] nameBytes = CodePage2.getUtf8Encoding().encode(holder.getLabel());
            output.write(nameBytes, 0, holder.getLabel().length());
            writeBuffered(holder.getOwner(), output);
        }
        output.flush();
    }

    /**
     * Writes the specified input stream to the output using a compressed stream.
     *
     * @param input Input stream.
     * @param output Output stream.
     */
    private static void writeCompressed(StreamBase input, StreamBase output) {
        StreamBase compressor = new DeflaterStream(output, 0, 9, true);
        try {
            StreamUtils3.copyAll(input, compressor);
        } finally {
            compressor.close();
        }
    }

    /**
     * Buffers the stream in memory so that its length can be written first.
     *
     * @param input Input stream.
     * @param output Output stream.
     */
    private static void writeBuffered(StreamBase input, StreamBase output) {
        ByteBuffer2 buffer = new ByteBuffer2();
        try {
            writeCompressed(input, buffer);
            buffer.setPosition(0L);
            byte[] length = ByteConverter2.intToBytes((int) buffer.remaining());
            output.write(length, 0, 4);
            StreamUtils3.copyAll(buffer, output);
        } finally {
            buffer.close();
        }
    }

    /**
     * Creates an archive from file paths.
     *
     * @param paths Files to include.
     * @param output Destination stream.
     */
    public static void writeArchive(String[] paths, StreamBase output) {
        List<LabeledOwner> entries = new ArrayList<LabeledOwner>();
        for (String path : paths) {
            FileStream2 fileStream = FileHelper.openRead(path);
            String name = FileNameUtils.getFileName(path);
            entries.add(new LabeledOwner(name, fileStream));
        }
        writeEntries(entries, output);
        output.flush();
    }
}
