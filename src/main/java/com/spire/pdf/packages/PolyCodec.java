/*
 * Packs arrays of small integers into bytes and reads them back. Values in -1..1 are stored either
 * as one base-3 number (packTrits and unpackTrits) or as three-bit codes per pair (packTritPairs
 * and unpackTriples). Other values are stored in a fixed number of bits each (packFixedWidth and
 * unpackBitFields). Bits fill each byte from its lowest bit upward, and the read methods work out
 * the byte count from the value count before reading.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;

public class PolyCodec {

    private static final int[] dyTable = {
    };

    private static final int[] bitsA = {
    };

    private static final int[] bitsB = {
    };

    private static final int[] bitsC = {
    };

    private static final int[] dxTable = {
            0, 0, 0, 1, 1, 1, -1, -1
    };

    public static int[] unpackTriples(byte[] pOffsets, int pCount) {
        int[] poly = new int[pCount];
        int index = 0;
        for (int bitIdx = 0; bitIdx < (pOffsets.length * 8); ) {
            int bit1 = getBit(pOffsets, bitIdx++);
            int bit2 = getBit(pOffsets, bitIdx++);
            int bit3 = getBit(pOffsets, bitIdx++);
            // The first bit read becomes the highest of the three, e.g. bits 1,0,1 give 5; that
            // code picks one entry from each of the two tables.
            int magicNumber = bit1 << 2 | bit2 << 1 | bit3;
            poly[index++] = dxTable[magicNumber];
            poly[index++] = dyTable[magicNumber];
            // Stops once fewer than two free slots remain, so for an odd pCount the last slot
            // stays zero.
            if (index > pCount - 2) {
                break;
            }
        }
        return poly;
    }

    public static byte[] packTritPairs(int[] pOffsets) {
        // One three-bit code is stored per pair: for 4 values that is (13/2 + 7)/8 = 1 byte, with
        // 6 bits used.
        byte[] data = new byte[(((pOffsets.length * 3 + 1) / 2 + 7) / 8)];
        int bitIdx = 0;
        int byteIdx = 0;
        // An odd trailing value is ignored; each value is shifted from -1..1 to 0..2, and the pair
        // (-1, -1) is rejected.
        for (int i = 0; i < (pOffsets.length / 2) * 2; ) {
            int a = pOffsets[i++] + 1;
            int b = pOffsets[i++] + 1;
            if (a == 0 && b == 0) {
                throw new IllegalStateException(ErrorText.decode(""));
            }
            int dec = a * 3 + b;
            int[] irreducible = {bitsA[dec], bitsB[dec], bitsC[dec]};
            for (int j = 0; j < irreducible.length; j++) {
                data[byteIdx] |= irreducible[j] << bitIdx;
                if (bitIdx == 7) {
                    byteIdx++;
                    bitIdx = 0;
                } else {
                    bitIdx++;
                }
            }
        }
        return data;
    }

    public static byte[] packTrits(int[] pOffsets) {
        BigInteger i = BigInteger.ZERO;
        // The loop runs from the end, so pOffsets[0] becomes the least significant base-3 digit.
        for (int j = pOffsets.length - 1; j >= 0; j--) {
            i = i.multiply(BigInteger.valueOf(3));
            i = i.add(BigInteger.valueOf(pOffsets[j] + 1));
        }
        // toByteArray may add a sign byte or return fewer bytes than needed; e.g. five values fit
        // below 3^5 = 243, so one byte, and a value of 200 comes back as two bytes whose leading
        // zero is dropped.
        int requiredBytes = (BigInteger.valueOf(3).pow(pOffsets.length).bitLength() + 7) / 8;
        byte[] inputBytes = i.toByteArray();
        if (inputBytes.length < requiredBytes) {
            byte[] data = new byte[requiredBytes];
            System.arraycopy(inputBytes, 0, data, requiredBytes - inputBytes.length, inputBytes.length);
            return data;
        } else if (inputBytes.length > requiredBytes) {
            inputBytes = ByteArrays.copyOfRange(inputBytes, 1, inputBytes.length);
        }
        return inputBytes;
    }

    public static byte[] packFixedWidth(int[] pOffsets, int maxValue) {
        // The bit width is floor(log2(maxValue)), e.g. 2048 gives 11 bits, and only those low bits
        // of each value are written.
        int bits = 31 - Integer.numberOfLeadingZeros(maxValue);
        byte[] data = new byte[(pOffsets.length * bits + 7) / 8];
        int bitIdx = 0;
        int byteIdx = 0;
        for (int j = 0; j < pOffsets.length; j++) {
            for (int i = 0; i < bits; i++) {
                int b = (pOffsets[j] >> i) & 1;
                data[byteIdx] |= b << bitIdx;
                if (bitIdx == 7) {
                    byteIdx++;
                    bitIdx = 0;
                } else {
                    bitIdx++;
                }
            }
        }
        return data;
    }

    public static int[] unpackTrits(byte[] pOffsets, int pCount) {
        BigInteger i = new BigInteger(1, pOffsets);
        int[] poly = new int[pCount];
        for (int j = 0; j < pCount; j++) {
            // This reverses packTrits: each remainder 0..2 becomes -1..1, least significant digit
            // first.
            poly[j] = i.mod(BigInteger.valueOf(3)).intValue() - 1;
            if (poly[j] > 1) {
                poly[j] -= 3;
            }
            i = i.divide(BigInteger.valueOf(3));
        }
        return poly;
    }

    public static int[] unpackBitFields(byte[] pOffsets, int pCount, int maxValue) {
        int[] numbers = new int[pCount];
        int bits = 31 - Integer.numberOfLeadingZeros(maxValue);
        int bitIdx = 0;
        int numIdx = 0;
        for (int i = 0; i < (pCount * bits); i++) {
            // Each time a full width of bits has been read the output index moves on, so value k
            // holds bits k*bits up to (k+1)*bits - 1.
            if (bitIdx > 0 && (bitIdx % bits) == 0) {
                numIdx++;
                bitIdx = 0;
            }
            numbers[numIdx] += getBit(pOffsets, i) << (bitIdx++ % bits);
        }
        return numbers;
    }

    private static int getBit(byte[] pOffsets, int pPos) {
        // Returns bit pPos%8 of byte pPos/8, counting from the lowest bit.
        return (((int) pOffsets[pPos / 8]) & 0xff) >> (pPos % 8) & 1;
    }

    public static int[] readTrits(InputStream pInput, int pCount) throws IOException {
        // Each trit takes log2(3) bits, rounded up to whole bytes; e.g. 5 trits need ceil(7.92/8)
        // = 1 byte.
        int numBytes = (int) Math.ceil(pCount * Math.log(3) / Math.log(2) / 8);
        byte[] trits = RandomSource.readFully(pInput, numBytes);
        return unpackTrits(trits, pCount);
    }

    public static int[] readBitFields(InputStream pInput, int pCount, int maxValue) throws IOException {
        int bits = 31 - Integer.numberOfLeadingZeros(maxValue);
        int numberOfBytes = (pCount * bits + 7) / 8;
        byte[] b = RandomSource.readFully(pInput, numberOfBytes);
        return unpackBitFields(b, pCount, maxValue);
    }

}
