/*
 * readHeader parses the header fields, zeroes a new bitmap, resets and starts the arithmetic
 * decoder unless MMR is used, decodes the region data into the bitmap and passes it to
 * storeRegion. getBitmap returns null until readHeader has run.
 */
package com.spire.pdf.packages;

/**
 * Generic region segment (T.88 7.4.6): a region decoded by MMR or by the arithmetic decoder with
 * one of the generic templates.
 */
public class GenericRegionSegment extends SegmentBase {
    private boolean immediate;
    private Bitmap bitmap;

    public GenericRegionSegment(LocalizedMessages reader, boolean immediate) {
        super(reader);
        this.immediate = immediate;
    }

    @Override
    public void readHeader() {
        readRegionInfo();
        int flags = reader.readByte();
        boolean useMMR = (flags & 1) != 0;
        // Flag bit 0 selects MMR, bits 1-2 give the template (0 to 3) and bit 3 turns on typical
        // prediction.
        int template = (flags >> 1) & 3;
        boolean typicalPrediction = (flags & 8) != 0;
        short[] atX = new short[4];
        short[] atY = new short[4];
        // Counts the bytes read so far: the 17-byte region information field plus this flags byte.
        int headerLength = 18;
        if (!useMMR) {
            int atCount = template == 0 ? 4 : 1;
            for (int i = 0; i < atCount; i++) {
                // The cast to byte makes each adaptive-template offset signed, so 0xFD reads as
                // -3.
                atX[i] = (byte) reader.readByte();
                atY[i] = (byte) reader.readByte();
            }
            // Template 0 reads four offset pairs, giving 18 + 8 = 26 header bytes; templates 1 to
            // 3 read one pair and give 20.
            headerLength += 2 * atCount;
        }
        bitmap = createBitmap(regionWidth, regionHeight);
        bitmap.fill(0);
        if (!useMMR) {
            arithDecoder.updateHistoryStats(template, null);
            arithDecoder.initDecoder();
        }
        int length = header.getReferenceCount();
        bitmap.decode(useMMR, template, typicalPrediction, false, null, atX, atY,
                length < 0 ? -1 : length - headerLength);
        storeRegion(bitmap, immediate);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
