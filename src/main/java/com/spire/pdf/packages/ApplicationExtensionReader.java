/*
 * Recognizes and parses a block that starts with the bytes 33 (0x21) and -1 (0xFF). test reads the
 * first two bytes of a stream to decide whether this visitor applies. evaluate reads a fixed
 * 14-byte header and checks its first three bytes. It then splits out an 8-byte ASCII identifier
 * and the three header bytes after it, and packs them with the rest of the stream into an
 * ApplicationExtension.
 */
package com.spire.pdf.packages;

public class ApplicationExtensionReader extends AbstractVisitor {
    @Override
    public boolean test(OffsetStream stream) {
        if (stream == null) {
            throw new NullArgumentException(PdfVersionConstants.xorDecode(""));
        }
        boolean valid = false;
        byte[] buffer = new byte[2];

        // valid stays false on a short read, so a stream holding fewer than two bytes is rejected
        // rather than causing an error.
        if (stream.read(buffer) == buffer.length) {
            valid = VariantConverter.toInt(Byte.valueOf(buffer[0]), 6) == VariantConverter.toInt(Byte.valueOf((byte) 33), 6) &&
                    VariantConverter.toInt(Byte.valueOf(buffer[1]), 6) == VariantConverter.toInt(Byte.valueOf((byte) -1), 6);
        }

        return valid;
    }

    @Override
    public Chunk evaluate(OffsetStream stream, Palette parameters) {

        byte[] header = ByteUtils2.readBytes(stream, 14);
        // Each byte is compared through VariantConverter.toInt on both sides, as in test, so both
        // methods accept the same first two bytes; the third byte must then be 11.
        if (VariantConverter.toInt(Byte.valueOf(header[0]), 6) != VariantConverter.toInt(Byte.valueOf((byte) 33), 6)) {
            throw new InvalidImageException(LocaleStrings.decodeString(""));
        }
        if (VariantConverter.toInt(Byte.valueOf(header[1]), 6) != VariantConverter.toInt(Byte.valueOf((byte) -1), 6)) {
            throw new InvalidImageException(PdfVersionConstants.xorDecode(""));
        }
        if (VariantConverter.toInt(Byte.valueOf(header[2]), 6) != VariantConverter.toInt(Byte.valueOf((byte) 11), 6)) {
            throw new InvalidImageException(LocaleStrings.decodeString(""));
        }


        // Bytes 3 to 10 form the identifier, and bytes 11 to 13 are copied into sizeBytes below.
        String identifier = CodePage2.getAsciiEncoding().decodeToString(header, 3, 8);


        byte[] sizeBytes = new byte[3];
        ArrayUtil.copy(ArrayUtil.wrap(header), 11,
                ArrayUtil.wrap(sizeBytes), 0, 3);

        // Everything after the 14-byte header is kept as raw data with no further parsing.
        byte[] data = ByteUtils2.readAllBytes(stream);

        return new ApplicationExtension(identifier, sizeBytes, data);
    }
}
