/*
 * Recognises and parses the GIF graphic control extension block. test checks the two-byte
 * signature. evaluate reads the whole eight-byte block, checks its fixed bytes, and returns the
 * flags, delay and transparent index as an ImageHeaderChunk.
 */
package com.spire.pdf.packages;

public class GraphicControlExtensionParser extends AbstractVisitor {
    @Override
    public boolean test(OffsetStream stream) {
        // A null stream throws rather than returning false.
        if (stream == null) {
            throw new NullArgumentException(AlgorithmMessages.text(""));
        } else {
            boolean result = false;
            byte[] signature = new byte[2];
            // A short read leaves the result false instead of throwing.
            if (stream.read(signature) == signature.length) {
                // The signature is introducer 33 followed by label 249.
                result = VariantConverter.toInt(signature[0], 6) == 33 && VariantConverter.toInt(signature[1], 6) == 249;
            }

            return result;
        }
    }

    @Override
    public Chunk evaluate(OffsetStream stream, Palette palette) {
        int offset = 0;
        // The eight bytes are introducer, label, block size 4, flags, a two-byte delay,
        // transparent index and a zero terminator.
        byte[] header = ByteUtils2.readBytes(stream, 8);
        // Each expected byte goes through the same conversion as the data, so the signed literal
        // -7 compares alike with the byte read.
        if (VariantConverter.toInt(header[offset++], 6) != VariantConverter.toInt((byte)33, 6)) {
            throw new ImageFormatException(AlgorithmMessages.text(""));
        } else if (VariantConverter.toInt(header[offset++], 6) != VariantConverter.toInt((byte)-7, 6)) {
            throw new ImageFormatException(ErrorMessages.text(""));
        } else if (VariantConverter.toInt(header[offset++], 6) != VariantConverter.toInt((byte)4, 6)) {
            throw new ImageFormatException(AlgorithmMessages.text(""));
        } else if (VariantConverter.toInt(header[header.length - 1], 6) != 0) {
            throw new ImageFormatException(ErrorMessages.text(""));
        } else {
            byte flags = header[offset++];
            // After three checks the offset is 3, so flags come from index 3, the delay from
            // indexes 4 and 5, and the transparent index from index 6.
            int delay = ByteArrayDecoder.decodeInt(header, offset);
            offset += 2;
            byte transparentIndex = header[offset];
            return new ImageHeaderChunk(flags, delay, transparentIndex);
        }
    }
}
