package com.spire.pdf.packages;

// Hidden-string holder: getHeaderText is a stand-in that returns the empty string.

public abstract class BaseHeader
{
    public abstract byte[] toBytes();
    
    public void writeTo(final BinaryStream binaryStream) {
        final ByteBuffer2 byteArrayStream = new ByteBuffer2(this.toBytes());
        final ChecksumCalculator checksumCalculator = new ChecksumCalculator();
        final long n = byteArrayStream.remaining() - 4L;
        final int compute = checksumCalculator.compute(byteArrayStream);
        binaryStream.writeUnsignedInt(VariantConverter.toUnsignedLong(n, 11));
        binaryStream.write(byteArrayStream.toByteArray(), 0, VariantConverter.toInt(byteArrayStream.remaining(), 11));
        binaryStream.writeUnsignedInt(VariantConverter.toUnsignedLong(compute, 9));
    }
    
    // Decodes a string by XOR-ing its characters from the end with two alternating keys.
    public static String unscramble(final String s) {
        final int n = (3 ^ 5) << 4 ^ (3 << 2 ^ 3);
        final int length = s.length();
        final char[] array = new char[length];
        final int n2 = 3 << 3 ^ 1;
        for (int i = length - 1; i >= 0; --i) {
            array[i] = (char)(s.charAt(i--) ^ n);
            if (i >= 0) {
                array[i] = (char)(s.charAt(i) ^ n2);
            }
            else if (i < 0) {
                break;
            }
        }
        return new String(array);
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String getHeaderText(String s) {
        return "";
    }
}
