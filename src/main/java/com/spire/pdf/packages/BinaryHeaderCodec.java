/*
 * Recognizes and reads a chunk that opens with a fixed two-byte header followed by text. test
 * reads the first two bytes and only reports whether they match, while evaluate demands the same
 * two bytes, throwing InvalidDataException otherwise, and decodes all remaining bytes with the
 * encoding from CodePage2.getUtf16BeEncoding() into a TextChunk.
 */
package com.spire.pdf.packages;

public class BinaryHeaderCodec extends AbstractVisitor {
    /**
     * The stream must be positioned at the header, because this method reads the header itself;
     * each of the two bytes is checked separately and a mismatch in either one stops decoding.
     */
    @Override
    public Chunk evaluate(OffsetStream offsetStream, Palette palette) {
        byte[] header = ByteUtils2.readBytes(offsetStream, 2);
        if (VariantConverter.toInt(Byte.valueOf(header[0]), 6) != VariantConverter.toInt(Byte.valueOf((byte)33), 6)) {
            throw new InvalidDataException(ErrorTexts.text(""));
        }
        if (VariantConverter.toInt(Byte.valueOf(header[1]), 6) != VariantConverter.toInt(Byte.valueOf((byte)-2), 6)) {
            throw new InvalidDataException(ResourceStrings.decode(""));
        }
        byte[] payload = ByteUtils2.readAllBytes(offsetStream);
        String text = CodePage2.getUtf16BeEncoding().decodeToString(payload, 0, payload.length);
        return new TextChunk(text);
    }

    /**
     * Only a null stream throws; a read that returns fewer than two bytes gives false.
     */
    @Override
    public boolean test(OffsetStream offsetStream) {
        if (offsetStream == null) {
            throw new NullArgumentException(ErrorTexts.text(""));
        }
        boolean matches = false;
        byte[] header = new byte[2];
        if (offsetStream.read(header) == header.length) {
            matches = VariantConverter.toInt(Byte.valueOf(header[0]), 6) == VariantConverter.toInt(Byte.valueOf((byte)33), 6) && VariantConverter.toInt(Byte.valueOf(header[1]), 6) == VariantConverter.toInt(Byte.valueOf((byte)-2), 6);
        }
        return matches;
    }
}
