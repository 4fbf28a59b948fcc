/*
 * Holds an encoding number, where 0 and 1 name the two predefined encodings; it reports size 0 and
 * writes nothing.
 */
package com.spire.pdf.packages;

public class PredefinedEncoding extends CffEncoding {
    private int encoding;
    public static final int STANDARD = 0;
    public static final int EXPERT = 1;

    public PredefinedEncoding(int encoding) {
        this.encoding = encoding;
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public void write(CffWriterTarget writer) {

    }

    public static boolean isPredefinedEncoding(int topDictEncodingValue) {
        if (topDictEncodingValue == STANDARD || topDictEncodingValue == EXPERT)
            return true;

        return false;
    }

    /**
     * The offset argument is ignored; the result is always the constructor's value.
     */
    @Override
    public int transform(int encodingOffset) {
        return encoding;
    }
}
