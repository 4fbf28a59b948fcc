package com.spire.pdf.packages;

/**
 * DER INTEGER values (X.690, 8.3) as ASN.1 nodes: the shortest big-endian two's complement
 * content of an int, and back.
 */
public final class DerIntegerConverter {
    private static final byte INTEGER_TAG = 0x02;

    private DerIntegerConverter() {
    }

    /** An INTEGER node holding the value in the fewest content bytes. */
    public static ConstantTable encode(int value) {
        byte[] bytes = new byte[4];
        for (int i = 0; i < 4; i++) {
            bytes[i] = (byte) (value >>> (24 - 8 * i));
        }
        int start = 0;
        // a leading byte may go when it repeats the sign bit of the next one
        while (start < 3 && ((bytes[start] == 0 && bytes[start + 1] >= 0)
                || (bytes[start] == (byte) 0xFF && bytes[start + 1] < 0))) {
            start++;
        }
        byte[] content = new byte[4 - start];
        System.arraycopy(bytes, start, content, 0, content.length);
        return new ConstantTable(INTEGER_TAG, content);
    }

    /** The value of an INTEGER node whose content fits an int. */
    public static int decode(ConstantTable node) {
        if (node == null || node.getTag() != INTEGER_TAG) {
            throw new IllegalArgumentException("not an INTEGER");
        }
        byte[] content = node.getContent();
        // Minimal form is not checked: 00 01 decodes to 1.
        if (content == null || content.length == 0 || content.length > 4) {
            throw new IllegalArgumentException("INTEGER content does not fit an int");
        }
        // The first byte is sign-extended, so FF 7F decodes to -129.
        int value = content[0]; // sign-extended
        for (int i = 1; i < content.length; i++) {
            value = (value << 8) | (content[i] & 0xFF);
        }
        return value;
    }
}
