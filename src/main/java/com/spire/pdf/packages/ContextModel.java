package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.stream.MemoryCacheImageInputStream;

import org.apache.pdfbox.jbig2.decoder.mmr.MMRDecompressor;

/**
 * MMR decoder of the JBIG2 reader (T.88 6.2.6): decodes a region coded as by ITU-T T.6 from the
 * segment reader's bytes into a bitmap.
 */
public class ContextModel {
    private BitReader bitReader;

    public ContextModel(BitReader bitReader) {
        this.bitReader = bitReader;
    }

    /**
     * Decodes the bitmap from the next dataLength bytes, or from the rest of the data when the
     * length is not known (negative); the reader is left after the data used.
     */
    public void decode(Bitmap bitmap, int dataLength) {
        bitReader.finish();
        int start = bitReader.getOffset();
        // Whole bytes left after the current offset, e.g. 800 bits with the reader at byte 40
        // leaves 60.
        int available = bitReader.getBitLength() / 8 - start;
        // A negative or too-large length falls back to all the bytes available.
        int length = dataLength < 0 || dataLength > available ? available : dataLength;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) bitReader.readByte();
        }
        MemoryCacheImageInputStream input = new MemoryCacheImageInputStream(new ByteArrayInputStream(bytes));
        org.apache.pdfbox.jbig2.Bitmap result =
                new MMRDecompressor(bitmap.getWidth(), bitmap.getHeight(), input).uncompress();
        byte[] source = result.getByteArray();
        byte[] target = bitmap.getData();
        // Copies only as many bytes as both arrays hold; any rest of the target keeps its old
        // content.
        System.arraycopy(source, 0, target, 0, Math.min(source.length, target.length));
        // With a known length the byte reads already left the reader after the data; otherwise it
        // is moved back to just after the bytes the decompressor used, e.g. start 40 with 12 bytes
        // used gives bit 416.
        if (dataLength < 0) {
            try {
                bitReader.seek((int) (start + input.getStreamPosition()) * 8, 0);
            } catch (IOException e) {
                // Rethrown unchecked, so decode declares no IOException.
                throw new IllegalStateException(e);
            }
        }
    }
}
