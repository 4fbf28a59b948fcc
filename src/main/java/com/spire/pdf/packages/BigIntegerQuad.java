/*
 * Holds four BigInteger values and converts them to and from one byte array. In that array each
 * value is written as a four-byte big-endian length followed by the bytes from toByteArray.
 * toBytes writes this layout and the byte-array constructor reads it back in the same order, first
 * to fourth, so the two must change together. Getters and setters give direct access, and the
 * fields are also public.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class BigIntegerQuad {
    public BigInteger first;
    public BigInteger second;
    public BigInteger third;
    public BigInteger fourth;

    public static String decodeText(String text) {
        // Characters are XOR-ed with alternating keys, walking from the end of the string.
        int xor = (2 ^ 5) << 4 ^ (2 ^ 5);
        char[] chars = new char[text.length()];
        int i = (3 ^ 5) << 4 ^ (2 ^ 5);

        for (int i2 = chars.length - 1; i2 >= 0; --i2) {
            chars[i2] = (char)(text.charAt(i2) ^ xor);
            // A second decrement inside the loop handles the neighbouring character, so the keys
            // alternate. For a length of 3, indexes 2 and 0 take the first key, index 1 takes the
            // second, and the loop then breaks.
            if (--i2 < 0) {
                break;
            }

            chars[i2] = (char)(text.charAt(i2) ^ i);
        }

        return new String(chars);
    }

    public BigInteger getThird() {
        return this.third;
    }

    public void setFourth(BigInteger fourth) {
        this.fourth = fourth;
    }

    public void setSecond(BigInteger second) {
        this.second = second;
    }

    /**
     * Returns -1 for any array that is not exactly four bytes long. Otherwise it combines the
     * bytes big-endian, so {0,0,1,2} gives 1*256+2 = 258.
     */
    private int readLength(byte[] cipherkey) {
        if (cipherkey.length != 4) {
            return -1;
        } else {
            int length = 0;

            for(int i = 3; i >= 0; --i) {
                // Masking with 0xFF stops a byte such as 0x80 from sign-extending to a negative
                // int before the shift.
                length += (cipherkey[i] & 0xFF) << (3 - i) * 8;
            }

            return length;
        }
    }

    public BigIntegerQuad(BigInteger aa, BigInteger device, BigInteger brush, BigInteger glyph) {
        this.first = aa;
        this.second = device;
        this.third = brush;
        this.fourth = glyph;
    }

    public BigIntegerQuad() {
    }

    public BigInteger getFirst() {
        return this.first;
    }

    public BigInteger getFourth() {
        return this.fourth;
    }

    public void setFirst(BigInteger first) {
        this.first = first;
    }

    // Reads four values, each stored as a 4-byte big-endian length followed by its bytes.
    public BigIntegerQuad(byte[] userKey) {
        int pointer = 0;
        byte[] temp = new byte[4];
        System.arraycopy(userKey, pointer, temp, 0, temp.length);
        pointer += temp.length;
        // temp is always four bytes, so the -1 case is not reached here. A first length byte of
        // 0x80 or more gives a negative length, and the array allocation then throws. A length
        // that runs past the end of userKey makes arraycopy throw.
        byte[] buffer = new byte[this.readLength(temp)];
        System.arraycopy(userKey, pointer, buffer, 0, buffer.length);
        pointer += buffer.length;
        // new BigInteger reads the bytes as big-endian two's complement, matching what toBytes
        // wrote; an empty buffer makes it throw NumberFormatException.
        this.first = new BigInteger(buffer);
        System.arraycopy(userKey, pointer, temp, 0, temp.length);
        pointer += temp.length;
        buffer = new byte[this.readLength(temp)];
        System.arraycopy(userKey, pointer, buffer, 0, buffer.length);
        pointer += buffer.length;
        this.second = new BigInteger(buffer);
        System.arraycopy(userKey, pointer, temp, 0, temp.length);
        pointer += temp.length;
        buffer = new byte[this.readLength(temp)];
        System.arraycopy(userKey, pointer, buffer, 0, buffer.length);
        pointer += buffer.length;
        this.third = new BigInteger(buffer);
        System.arraycopy(userKey, pointer, temp, 0, temp.length);
        pointer += temp.length;
        buffer = new byte[this.readLength(temp)];
        System.arraycopy(userKey, pointer, buffer, 0, buffer.length);
        pointer += buffer.length;
        this.fourth = new BigInteger(buffer);
    }

    public BigInteger getSecond() {
        return this.second;
    }

    @Override
    public String toString() {
        // Appends the four values in decimal, first to fourth, each after its own prefix string.
        StringBuffer result = new StringBuffer();
        result.append(ErrorMessages9.decodeText("") + this.first.toString());
        result.append(ResourceStrings.decode("") + this.second.toString());
        result.append(ErrorMessages9.decodeText("") + this.third.toString());
        result.append(ResourceStrings.decode("") + this.fourth.toString());
        return result.toString();
    }

    public void setThird(BigInteger third) {
        this.third = third;
    }

    // Writes each value as a 4-byte big-endian length followed by its bytes.
    public byte[] toBytes() {
        // All four fields must be non-null. The no-argument constructor leaves them null, so
        // toBytes and toString fail until every field is set.
        byte[] aa = this.first.toByteArray();
        int aaSize = aa.length;
        byte[] device = this.second.toByteArray();
        int devSize = device.length;
        byte[] brush = this.third.toByteArray();
        int brSize = brush.length;
        byte[] glyph = this.fourth.toByteArray();
        int glyphSize = glyph.length;
        int pointer = 0;
        // The extra 16 bytes hold the four length headers. For example, values 1, 255, 0 and 0
        // serialize to 1, 2, 1 and 1 bytes, giving 5+16 = 21 bytes in total.
        byte[] result = new byte[aaSize + devSize + brSize + glyphSize + 16];
        byte[] header = this.encodeInt(aaSize);
        System.arraycopy(header, 0, result, pointer, header.length);
        pointer += header.length;
        System.arraycopy(aa, 0, result, pointer, aaSize);
        pointer += aaSize;
        header = this.encodeInt(devSize);
        System.arraycopy(header, 0, result, pointer, header.length);
        pointer += header.length;
        System.arraycopy(device, 0, result, pointer, devSize);
        pointer += devSize;
        header = this.encodeInt(brSize);
        System.arraycopy(header, 0, result, pointer, header.length);
        pointer += header.length;
        System.arraycopy(brush, 0, result, pointer, brSize);
        pointer += brSize;
        header = this.encodeInt(glyphSize);
        System.arraycopy(header, 0, result, pointer, header.length);
        pointer += header.length;
        // The pointer is not advanced after the last value because the array is now exactly full.
        System.arraycopy(glyph, 0, result, pointer, glyphSize);
        return result;
    }

    private byte[] encodeInt(int value) {
        byte[] result = new byte[4];

        for(int i = 0; i < 4; ++i) {
            // The lowest byte goes last, so 258 becomes {0,0,1,2}. The unsigned shift and the byte
            // cast keep only the eight bits at each position.
            result[3 - i] = (byte)(value >>> i * 8);
        }

        return result;
    }
}
