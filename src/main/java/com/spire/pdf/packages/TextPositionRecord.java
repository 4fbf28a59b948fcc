/*
 * Point record of fixed length 529 whose transfer first translates the clip by the record's point
 * and then runs the base transfer.
 */
package com.spire.pdf.packages;

public final class TextPositionRecord extends PointRecord2 {

    public TextPositionRecord() {
        super();
    }

    public TextPositionRecord(int recordSize, int recordType) {
        super(recordSize, recordType);
    }

    @Override
    public int getLength() {
        return 529;
    }

    @Override
    public void transferTo(EncoderStream arg0, EncodingContext arg1, int arg2)
            throws ParseException4 {
        // The translation is applied before the base transfer runs.
        arg0.translateClip(point.x, point.y);
        super.transferTo(arg0, arg1, arg2);

    }

}
