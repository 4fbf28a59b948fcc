/*
 * Supplies a record writer whose output step turns eight bytes read from a PixelSink into four
 * 16-bit words written to a DataInput, plus a helper that brings a weighted sum into byte range by
 * shifting right 5.
 */
package com.spire.pdf.packages;

public abstract class AbstractCodecBase extends AbstractRecordWriter {

    @Override
    public ValueWriter createOutput() {
        return new ValueWriter() {
            // Reads four little-endian 16-bit words and writes them in the order third, second, first, fourth.
            @Override
            public void write(DataInput input, PixelSink output) {
                int c1 = output.readByte() & 0xFF;
                int c2 = output.readByte() & 0xFF;
                int c3 = output.readByte() & 0xFF;
                int c4 = output.readByte() & 0xFF;
                int c5 = output.readByte() & 0xFF;
                int c6 = output.readByte() & 0xFF;
                int c7 = output.readByte() & 0xFF;
                int c8 = output.readByte() & 0xFF;

                // Each word is the high byte shifted left 8 ORed with the low byte; c5=0x34 and
                // c6=0x12 give 0x1234.
                input.writeWord(((c6 << 8) | c5));
                input.writeWord(((c4 << 8) | c3));
                input.writeWord(((c2 << 8) | c1));
                input.writeWord(((c8 << 8) | c7));

            }
        };
    }
    public AbstractCodecBase(BitmapImage image, ImageRequest scope, FlagValue options) {
        super(image, scope, options);
    }
    public int scaleToByte( int value,  int fontSize) {
         int expanded = (fontSize * 255) + value;
        // fontSize=1, value=0 gives 255>>5=7 and takes the plain shift; fontSize=40, value=0 gives
        // 10200>>5=318, which is over 255, so SampleConverter.convert handles it.
        if ((expanded >> 5) > 255) {
            return SampleConverter.convert(expanded) &0xFF;
        } else {
            return ((expanded >> 5) &0xFF);
        }
    }
}
