/*
 * Decodes a refinement region: readHeader reads the region info and flags, takes a reference
 * bitmap, runs the refinement decoder over a zero-filled bitmap of the region's size, and hands
 * the result to storeRegion with the immediate flag.
 */
package com.spire.pdf.packages;

/**
 * Generic refinement region segment (T.88 7.4.7): refines the region of the segment it refers
 * to or, referring to none, the part of the page it covers.
 */
public class RefinementRegionSegment extends SegmentBase {
    private boolean immediate;
    private int[] referredSegments;
    private int referredCount;

    public RefinementRegionSegment(LocalizedMessages reader, boolean immediate, int[] referredSegments,
                                   int referredCount) {
        super(reader);
        this.immediate = immediate;
        this.referredSegments = referredSegments;
        this.referredCount = referredCount;
    }

    @Override
    public void readHeader() {
        readRegionInfo();
        int flags = reader.readByte();
        // Bit 0 picks the template and bit 1 turns on typical prediction; flags 0x02 give template
        // 0 with prediction on.
        int template = flags & 1;
        boolean typicalPrediction = (flags & 2) != 0;
        short[] atX = new short[2];
        short[] atY = new short[2];
        // Only template 0 carries adaptive pixel offsets, two x,y pairs; the byte cast
        // sign-extends them, so a read of 0xFF becomes -1.
        if (template == 0) {
            for (int i = 0; i < 2; i++) {
                atX[i] = (byte) reader.readByte();
                atY[i] = (byte) reader.readByte();
            }
        }
        Bitmap reference = null;
        if (referredCount > 0) {
            reference = reader.findBitmap(referredSegments[0]);
        } else {
            // With no referred segment, the page's area at the region's position and size is the
            // reference.
            ImageReader2 page = reader.findPage(header.getDataLength());
            if (page != null) {
                reference = page.getDecoder().getRegion(regionX, regionY, regionWidth, regionHeight);
            }
        }
        if (reference == null) {
            throw new IllegalStateException("Refinement region without a reference bitmap");
        }
        arithDecoder.updateTemplateStats(template, null);
        arithDecoder.initDecoder();
        Bitmap bitmap = createBitmap(regionWidth, regionHeight);
        bitmap.fill(0);
        bitmap.decodeRefinement(template, typicalPrediction, reference, 0, 0, atX, atY);
        if (referredCount == 0) {
            // The refined part of the page takes the place of the old one.
            regionOperator = 4;
        }
        storeRegion(bitmap, immediate);
    }
}
