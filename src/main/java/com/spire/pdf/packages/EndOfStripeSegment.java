package com.spire.pdf.packages;

/**
 * End of stripe segment (T.88 7.4.10): the last row of the stripe, up to which a page of unknown
 * height is now complete.
 */
public class EndOfStripeSegment extends SegmentBase {
    private int endRow;

    public EndOfStripeSegment(LocalizedMessages reader) {
        super(reader);
    }

    @Override
    public void readHeader() {
        endRow = readInt32();
        ImageReader2 page = reader.findPage(header.getDataLength());
        // With no matching page, the end row is read and dropped.
        if (page != null) {
            page.endStripe(endRow);
        }
    }
}
