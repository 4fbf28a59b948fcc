/*
 * A SecureRandom that returns a fixed byte sequence instead of random data. The constructors join
 * one or more arrays into one buffer. nextBytes, nextInt, nextLong and generateSeed all consume
 * that buffer from a shared read position, so successive calls get consecutive bytes in call
 * order. With padding enabled, nextInt reads fewer than four bytes while the padding count is 1 or
 * 2.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;

public class ByteArrayRandom extends SecureRandom {
    private byte[] data;
    private int position;
    private int pending;

    public boolean isExhausted() {
        if (position == data.length) {
            return true;
        }
        return false;
    }

    public ByteArrayRandom(byte[] data) {
        this(false, new byte[][] { data });
    }

    public ByteArrayRandom(byte[][] data) {
        this(false, data);
    }

    public ByteArrayRandom(boolean usePad, byte[] bs) {
        this(usePad, new byte[][] { bs });
    }

    public ByteArrayRandom(boolean usePad, byte[][] data) {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        int index = 0;
        // OutputStream.write(byte[]) declares IOException, hence the catch; the arrays are joined
        // in the order given.
        while (index != data.length) {
            try {
                bOut.write(data[index]);
                index++;
            } catch (IOException iOException) {
                throw new IllegalArgumentException((ExceptionMessages.getString("")));
            }
        }
        this.data = bOut.toByteArray();
        if (usePad) {
            // Leftover byte count modulo 4, for example 6 bytes give 2. Without padding it stays
            // 0, and nextInt always reads four bytes.
            this.pending = (this.data.length) % 4;
        }
    }

    @Override
    public void nextBytes(byte[] bytes) {
        // If fewer than bytes.length bytes remain, arraycopy throws IndexOutOfBoundsException and
        // position is not advanced.
        System.arraycopy(this.data, this.position, bytes, 0, bytes.length);
        this.position += bytes.length;
    }

    @Override
    public long nextLong() {
        long result = 0l;
        result |= (((long) (this.readUnsignedByte())) << 56L);
        result |= (((long) (this.readUnsignedByte())) << 48L);
        result |= (((long) (this.readUnsignedByte())) << 40L);
        result |= (((long) (this.readUnsignedByte())) << 32L);
        result |= (((long) (this.readUnsignedByte())) << 24L);
        result |= (((long) (this.readUnsignedByte())) << 16L);
        result |= (((long) (this.readUnsignedByte())) << 8L);
        result |= ((long) (this.readUnsignedByte()));

        return result;
    }

    @Override
    public int nextInt() {
        int result = 0;
        result |= (this.readUnsignedByte()) << 24;
        result |= (this.readUnsignedByte()) << 16;

        // A pending count of 2 skips the third byte and drops to 1, which then skips the fourth.
        // Bytes 0x12 0x34 give 0x12340000, and later calls read four bytes.
        if (this.pending == 2) {
            this.pending--;
        } else {
            result |= (this.readUnsignedByte()) << 8;
        }

        if (this.pending == 1) {
            this.pending--;
        } else {
            result |= this.readUnsignedByte();
        }

        return result;
    }

    @Override
    public byte[] generateSeed(int length) {
        byte[] bytes = new byte[length];

        this.nextBytes(bytes);

        return bytes;
    }

    private int readUnsignedByte() {
        return (0xff) & (data[position++]);
    }
}
