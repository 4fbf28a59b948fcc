package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * Sizes in the ASN.1 DER encoding (X.690): the octets a tag takes, the octets a definite length
 * takes, and how far an input can be read.
 */
public final class LengthCoder {
    private LengthCoder() {
    }

    /** The octets of a definite length's encoding: one below 128, else one plus the length's octets. */
    public static int lengthOf(int length) {
        int count = 1;
        // Short form for 0 to 127. Longer lengths add one octet for each octet of the length, e.g.
        // 300 (0x12C) takes three.
        if (length > 127) {
            for (int rest = length; rest != 0; rest >>>= 8) {
                count++;
            }
        }
        return count;
    }

    /** The octets of a tag's encoding: one up to tag number 30, else one plus seven bits an octet. */
    public static int tagLength(int tagNo) {
        int count = 1;
        // Tag numbers 31 and above take a leading octet followed by base-128 digits.
        if (tagNo >= 31) {
            // Tag numbers 31 to 127 fit in one base-128 digit.
            if (tagNo < 128) {
                count++;
            } else {
                // Builds the digits only to count them. For example, tag 200 gives two digits, so
                // three octets in all.
                byte[] stack = new byte[5];
                int pos = stack.length;
                stack[--pos] = (byte) (tagNo & 0x7F);
                do {
                    tagNo >>= 7;
                    stack[--pos] = (byte) (tagNo & 0x7F | 0x80);
                } while (tagNo > 127);
                count += stack.length - pos;
            }
        }
        return count;
    }

    /** How many octets can be read from the input: what a byte array holds, else no limit. */
    public static int limitOf(InputStream input) {
        // Only a byte array stream knows how much is left; any other stream gets no limit.
        if (input instanceof ByteArrayInputStream) {
            return ((ByteArrayInputStream) input).available();
        }
        return Integer.MAX_VALUE;
    }
}
