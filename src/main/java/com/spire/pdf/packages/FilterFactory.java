/*
 * Builds Encoder2 objects from an integer value and an optional source object. A null source gives
 * an encoder with no filter. An OpcPackage2 source has its raw bytes read into an
 * OctetStringValue, which is wrapped in a default FilterSource. Any other source type is rejected
 * with PdfException4.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class FilterFactory
{
    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;
    public static final int VALUE_5 = 5;
    public static final int VALUE_6 = 6;
    
    
    public Encoder2 createFilter(final int value, final Object o) throws PdfException4 {
        if (o == null) {
            // With no source, the spec carries a null filter, so the encoder holds only the
            // enumerated value.
            return new Encoder2(new EncoderSpec(new Enumerated(value), null));
        }
        if (o instanceof OpcPackage2) {
            final OpcPackage2 part = (OpcPackage2)o;
            final OctetStringValue dataStream;
            try {
                dataStream = new OctetStringValue(part.getRawBytes());
            }
            catch (IOException ex) {
                throw new PdfException4(PdfValue4.unscramble(""), ex);
            }
            final FilterSource filter = new FilterSource(FilterKinds.DEFAULT, dataStream);
            return new Encoder2(new EncoderSpec(new Enumerated(value), filter));
        }
        throw new PdfException4(XorTextCodec.decodeText(""));
    }
    
    // Decodes from the end of the string, XOR-ing characters with two alternating keys.
    public static String unscramble(final String obf) {
        int seed = 5 << 3 ^ 2;
        final int len = obf.length();
        final char[] chars = new char[len];
        final int evenKey = 1 << 3;
        int o;
        int i = o = len - 1;
        final int oddKey = (3 ^ 5) << 4 ^ 5 << 1;
        // Walks from the last index toward the first in steps of two. The last character and every
        // second one before it use oddKey, and the rest use evenKey: for length 3, indexes 2 and 0
        // use oddKey and index 1 uses evenKey. An empty input skips the loop and returns an empty
        // string.
        for (; i >= 0; i = o) {
            final int pos = o;
            final char c = obf.charAt(pos);
            o--;
            chars[pos] = (char)(c ^ oddKey);
            if (o < 0) {
                break;
            }
            final int nextPos = o;
            o--;
            chars[nextPos] = (char)(obf.charAt(nextPos) ^ evenKey);
        }
        return new String(chars);
    }
}
