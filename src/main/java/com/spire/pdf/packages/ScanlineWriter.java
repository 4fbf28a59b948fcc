package com.spire.pdf.packages;

/**
 * Takes a PNG image's rows a region at a time, packed in the layout its header gives (colour
 * type, bit depth), and hands them to the filter and compression stage (the dispatcher).
 */
public class ScanlineWriter implements CipherHandler {
    private final PngImageHeader header;
    private final CipherDispatcher dispatcher;

    public ScanlineWriter(PngImageHeader header, CipherDispatcher dispatcher) {
        this.header = header;
        this.dispatcher = dispatcher;
    }

    public PngImageHeader getHeader() {
        return header;
    }

    // The bytes of one row of the region, as the header packs them.
    public int getRowBytes(Rect area) {
        // Depends only on the region's width, not its height.
        return header.computeRowBytes(area.getWidth());
    }

    @Override
    public void decrypt(Rect area, byte[] rows, BlockOptions start, BlockOptions end) {
        // The dispatcher gets clones of the area and of both options.
        dispatcher.decrypt(area.Clone(), rows, start.Clone(), end.Clone());
    }

    @Override
    public void encrypt(Rect area, byte[] data, BlockOptions start, BlockOptions end, CodecContext context) {
        // This writer only takes rows in, so this path always throws.
        throw new NotSupportedException2();
    }
}
