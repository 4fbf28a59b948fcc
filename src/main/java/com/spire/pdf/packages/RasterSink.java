package com.spire.pdf.packages;

/**
 * The receiver of a decoded image's rows: it is told the image's size and colour layout, gets
 * ready for the rows, takes them top to bottom and finishes.
 */
public interface RasterSink {
    StreamBase getOutputStream();

    void setImageInfo(ImageInfo imageInfo);

    /**
     * Called after setImageInfo, so the image's size and layout are known.
     */
    void allocate();

    void writeRow(byte[] row);

    void finish();
}
