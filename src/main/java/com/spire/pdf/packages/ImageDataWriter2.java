/*
 * Pulls raw image bytes out of a metafile record stream. getImageData runs render and then returns
 * whatever bytes isEndOfRecord captured from a record of type 3907, while types 523 and 524 make
 * isEndOfRecord report true.
 */
package com.spire.pdf.packages;

@FeatureFlag
public class ImageDataWriter2 extends WmfRecordParser {
    private byte[] imageData;

    public ImageDataWriter2(PdfImage2 info) {
        super(info);
    }

    @FeatureFlag
    public byte[] getImageData() {
        // imageData stays null if no type 3907 record is met during rendering.
        this.render(new FloatSize(), false);
        return this.imageData;
    }

    @Override
    public boolean isEndOfRecord() {
        switch (this.getRecord().getType()) {
            case 523: 
            case 524: {
                return true;
            }
            case 3907: {
                // The first 22 data bytes are skipped as a header, and the rest are read: a record
                // whose data size is 122 yields 100 bytes.
                int headerSize = 22;
                this.getStream().getReader().seek(this.getStream().getReader().getPosition() + headerSize);
                int dataLen = this.getRecord().getDataSize() - headerSize;
                this.imageData = ImageBits.readBytes(this.getStream(), dataLen);
                break;
            }
        }
        return false;
    }
}
