package com.spire.pdf.packages;

/**
 * The PLTE chunk of a PNG file: the red, green and blue bytes of each palette entry.
 */
public class PaletteChunk extends BaseHeader {
    // 0x504C5445, the characters "PLTE"
    private static final long CHUNK_TYPE = 1347179589L;

    private final Palette palette;

    public PaletteChunk(Palette palette) {
        this.palette = palette;
    }

    @Override
    public byte[] toBytes() {
        PaletteEntry[] entries = palette.getEntries();
        // The chunk type comes first, then three bytes an entry: 256 entries give 4 + 768 = 772
        // bytes.
        byte[] result = new byte[4 + entries.length * 3];
        BinaryCodec2.writeUnsignedInt(CHUNK_TYPE, result, 0);
        for (int i = 0, n = 4; i < entries.length; i++) {
            // The casts keep only the low eight bits of each component; alpha is never written
            // into this chunk.
            result[n++] = (byte) entries[i].getRed();
            result[n++] = (byte) entries[i].getGreen();
            result[n++] = (byte) entries[i].getBlue();
        }
        return result;
    }
}
