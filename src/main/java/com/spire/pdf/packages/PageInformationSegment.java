package com.spire.pdf.packages;

/**
 * Page information segment (T.88 7.4.8): sets up the page bitmap the immediate regions of the
 * page are drawn on.
 */
public class PageInformationSegment extends SegmentBase {
    private int pageWidth;
    private int pageHeight;
    private int xResolution;
    private int yResolution;
    private int pageFlags;
    private int striping;
    private int defaultPixel;
    private boolean heightUnknown;
    private Bitmap pageBitmap;

    public PageInformationSegment(LocalizedMessages reader) {
        super(reader);
    }

    @Override
    public void readHeader() {
        pageWidth = readInt32();
        pageHeight = readInt32();
        xResolution = readInt32();
        yResolution = readInt32();
        pageFlags = reader.readByte();
        striping = readInt16();
        defaultPixel = (pageFlags >> 2) & 1;
        int height = pageHeight;
        heightUnknown = pageHeight == -1;
        if (heightUnknown) {
            // The height comes with the end of stripe segments; start with one stripe.
            height = (striping & 0x8000) != 0 ? striping & 0x7FFF : 0;
        }
        pageBitmap = createBitmap(pageWidth, height);
        pageBitmap.fill(defaultPixel);
    }

    public Bitmap getDecoder() {
        return pageBitmap;
    }

    /**
     * Draws a region on the page. The page's own operator applies unless regions may override
     * it; a page of unknown height grows to take the region.
     */
    public void combineRegion(Bitmap region, int x, int y, int operator) {
        if (heightUnknown) {
            pageBitmap.expand(y + region.getHeight(), defaultPixel);
        }
        if ((pageFlags & 0x40) == 0) {
            operator = (pageFlags >> 3) & 3;
        }
        pageBitmap.combine(region, x, y, operator);
    }

    /**
     * Grows a page of unknown height to the end row of a stripe.
     */
    public void endStripe(int endRow) {
        if (heightUnknown) {
            pageBitmap.expand(endRow + 1, defaultPixel);
        }
    }
}
