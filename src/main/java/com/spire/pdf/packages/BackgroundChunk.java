package com.spire.pdf.packages;

/**
 * The bKGD chunk of a PNG file: the background colour, as a palette index (IntValueRecord2),
 * a gray level (ByteRecordHeader) or an RGB triple (TripleByteRecord), by the image's colour type.
 */
public abstract class BackgroundChunk extends BaseHeader {
    // 0x624B4744, the characters "bKGD"
    public static final long CHUNK_TYPE = 1649100612L;
}
