package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;

/**
 * The PDF RunLengthDecode filter: each run starts with a length byte; 0 to 127 copy the next
 * length + 1 bytes as they are, 129 to 255 repeat the next byte 257 - length times, and 128 ends
 * the data. The filter takes no parameters.
 */
public class RunLengthCodec {
    private static final int END_OF_DATA = 128;

    /**
     * decodeParams is never read.
     */
    public byte[] decode(byte[] data, PdfDictionary decodeParams) {
        // Only a starting capacity; the stream grows past it as needed.
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length * 2);
        int i = 0;
        while (i < data.length) {
            // & 0xFF reads the byte unsigned: 0x80 becomes 128 and 0xFF 255.
            int length = data[i++] & 0xFF;
            if (length == END_OF_DATA) {
                break;
            }
            if (length < END_OF_DATA) {
                // A literal run cut short by the end of the data copies what is left instead of
                // failing.
                int count = Math.min(length + 1, data.length - i);
                out.write(data, i, count);
                i += count;
            } else {
                // A repeat length as the last byte has no byte to repeat, so decoding ends.
                if (i >= data.length) {
                    break;
                }
                int value = data[i++] & 0xFF;
                // Example: length 254 repeats the byte 3 times, and 129 gives the most, 128.
                for (int n = 257 - length; n > 0; n--) {
                    out.write(value);
                }
            }
        }
        return out.toByteArray();
    }
}
