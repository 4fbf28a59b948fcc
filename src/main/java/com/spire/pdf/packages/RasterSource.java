package com.spire.pdf.packages;

/**
 * The frame of a JPEG stream its encoder writes (ITU T.81, B.2): the start- and end-of-image
 * markers, the Exif APP1 segment, and the sample layout each colour mode encodes.
 */
public class RasterSource {
    private static final byte[] EXIF_IDENTIFIER = new byte[] {69, 120, 105, 102, 0, 0};

    /** SOI. */
    public static void beginWrite(ShortBinaryWriter writer) {
        writer.writeByte((byte) 0xFF);
        writer.writeByte((byte) 0xD8);
    }

    /** EOI. */
    public static void endWrite(ShortBinaryWriter writer) {
        writer.writeByte((byte) 0xFF);
        writer.writeByte((byte) 0xD9);
    }

    /** The APP1 segment holding the Exif data (a TIFF structure after "Exif\0\0"), when there is any. */
    public static void writeMetadata(ShortBinaryWriter writer, FontTableSet2 exif) {
        if (exif == null) {
            return;
        }
        // A null exif writes no segment at all.
        byte[] data = exif.serialize();
        writer.writeByte((byte) 0xFF);
        writer.writeByte((byte) 0xE1);
        // The length counts itself but not the marker. For example, 100 data bytes give 108. The
        // field is 16 bits, so at most 65527 data bytes fit.
        writer.writeShort(2 + EXIF_IDENTIFIER.length + data.length);
        writer.write(EXIF_IDENTIFIER, 0, EXIF_IDENTIFIER.length);
        writer.write(data, 0, data.length);
    }

    /**
     * The samples the encoder takes for a colour mode of the coding parameters: 0 grayscale,
     * 1 YCbCr, 2 CMYK, 3 YCCK, 4 RGB.
     */
    public static DataType getDataType(int mode) {
        switch (mode) {
            case 0:
                return DataType.ofByte();
            case 1:
                return DataType.ofThreeBytes();
            case 2:
                return DataType.ofCmyk();
            case 3:
                return DataType.ofQuadCustom();
            case 4:
                return DataType.ofThreeBytesAlt();
            default:
                // Modes outside 0..4 throw.
                throw new ArgumentOutOfRangeException2();
        }
    }
}
