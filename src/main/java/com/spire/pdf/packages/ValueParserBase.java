package com.spire.pdf.packages;

import java.io.IOException;

/**
 * Turns the string value of a distinguished name attribute into the ASN.1 value its type asks
 * for; a value written as '#' and hex digits is the encoding of the value itself.
 */
public abstract class ValueParserBase {

    public abstract AsnPrimitive parse(AlgorithmId type, String value);

    /** Reads the encoded value from the hex digits of str that start at off. */
    protected AsnPrimitive decodeHexValue(String str, int off) throws IOException {
        str = str.toLowerCase();
        // Two hex digits make one byte, and an odd last digit is dropped. "#0a1" from off 1 gives
        // one byte, 0x0A.
        byte[] data = new byte[(str.length() - off) / 2];
        for (int index = 0; index != data.length; index++) {
            char left = str.charAt((index * 2) + off);
            char right = str.charAt((index * 2) + off + 1);
            // The high digit comes first, so "3f" gives 0x3F.
            data[index] = (byte) ((Character.digit(left, 16) << 4) | Character.digit(right, 16));
        }
        return new ContentStream(data).readObject();
    }
}
