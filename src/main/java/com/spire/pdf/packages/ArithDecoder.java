package com.spire.pdf.packages;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.stream.ImageInputStreamImpl;

import org.apache.pdfbox.jbig2.decoder.huffman.FixedSizeTable;
import org.apache.pdfbox.jbig2.decoder.huffman.HuffmanTable;
import org.apache.pdfbox.jbig2.decoder.huffman.StandardTables;

/**
 * Huffman decoder of the JBIG2 reader (T.88 6.2.7, Annex B). Values are read from the segment
 * reader's bits with the standard tables B.1 to B.15 or a table built from code lengths; an
 * out-of-band value comes back with the flag false.
 */
public class ArithDecoder {
    private BitReader bitReader;
    private ReaderStream stream;

    public ArithDecoder(BitReader bitReader) {
        this.bitReader = bitReader;
        this.stream = new ReaderStream();
    }

    /**
     * Decodes a value with the standard table B.tableNumber.
     */
    public TaggedResult decode(int tableNumber) {
        return decode(StandardTables.getTable(tableNumber));
    }

    public TaggedResult decode(HuffmanTable table) {
        int position = bitReader.getBitPosition();
        try {
            // seek resets the bit offset, so setBitOffset must come after it. Bit position 21
            // gives byte 2, bit 5.
            stream.seek(position >> 3);
            stream.setBitOffset(position & 7);
            long value = table.decode(stream);
            // The reader is moved past exactly the bits the table consumed.
            bitReader.seek((int) (stream.getStreamPosition() * 8 + stream.getBitOffset()), 0);
            // The table returns Long.MAX_VALUE for out-of-band; that becomes 0 with the flag
            // false.
            if (value == Long.MAX_VALUE) {
                return new TaggedResult(0, false);
            }
            return new TaggedResult((int) value, true);
        } catch (IOException e) {
            // I/O failures surface unchecked.
            throw new IllegalStateException(e);
        }
    }

    public int readBits(int count) {
        // Raw bits, read without any table.
        return bitReader.readBits(count);
    }

    /**
     * Passes over the bits left in a partly read byte.
     */
    public void finish() {
        bitReader.finish();
    }

    /**
     * Builds the table whose symbol i has the code of length lengths[i] (0: no code), the codes
     * assigned in the canonical order of T.88 B.3.
     */
    public HuffmanTable buildTable(int[] lengths) {
        List<HuffmanTable.Code> codes = new ArrayList<HuffmanTable.Code>();
        for (int i = 0; i < lengths.length; i++) {
            // Zero-length symbols get no code. Symbol i decodes to i with no extra bits. Lengths
            // {2,0,1,2} give symbol 2 code 0, and symbols 0 and 3 codes 10 and 11.
            if (lengths[i] > 0) {
                codes.add(new HuffmanTable.Code(lengths[i], 0, i, false));
            }
        }
        return new FixedSizeTable(codes);
    }

    /**
     * The reader's bytes seen as an image input stream, for the table decoders.
     */
    private class ReaderStream extends ImageInputStreamImpl {
        @Override
        public int read() throws IOException {
            // A whole-byte read always starts at bit 0.
            bitOffset = 0;
            // A trailing partial byte reads as end of stream.
            if (streamPos * 8 + 8 > bitReader.getBitLength()) {
                return -1;
            }
            // This moves the shared bit reader; decode sets it again after the table is done.
            bitReader.seek((int) streamPos * 8, 0);
            streamPos++;
            return bitReader.readByte();
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            int count = 0;
            while (count < length) {
                int value = read();
                if (value < 0) {
                    break;
                }
                buffer[offset + count++] = (byte) value;
            }
            // End of stream only when nothing was read; a zero length gives 0.
            return count == 0 && length > 0 ? -1 : count;
        }
    }
}
