/*
 * Bitwise MSB-first CRC over byte arrays: each input bit is shifted into the low end of a 16-bit
 * register, and 0x1021 is xored in when the top bit falls out. crc16Of starts from zero and
 * appends sixteen zero bits; ChecksummedRecord2 uses it both to write and to check its checksum.
 * The integer helpers move big-endian fields and return their byte width, so callers can chain
 * offsets.
 */
package com.aspose.email;

// CRC-16 (polynomial 0x1021) and big-endian integer helpers.
class Crc16Util {
    /**
     * Passes the seed through two zero bytes, the same augmentation that crc16Of ends with.
     */
    static int crc16Seed(int seed) {
        byte[] tmp = new byte[ 2 ];
        return crc16Update(tmp, 0, tmp.length, seed);
    }

    /**
     * Feeds the one byte in len times; a len of 0 returns crc unchanged.
     */
    static int crc16UpdateByte(byte data, int len, int crc) {
        while (0 < len--) {
            byte by = data;
            {
                for(int i = 0; i < 8; ++i) {
                    // Taken before the shift, which pushes this bit out of the 16-bit range.
                    int high_bit = (crc & 0xffff & 0x8000);
                    crc = (crc & 0xffff) << 1;
                    crc |= (((by & 0xff) >> 7));
                    // Bit 16 can only be set when high_bit was, and this branch masks it off, so
                    // crc stays within 16 bits.
                    if ((high_bit & 0xffff) != 0) crc = (crc & 0xffff) ^ 0x1021;
                    by = (byte)((by & 0xff) << 1);
                }
            }
        }
        return crc;
    }

    static int crc16Update(byte[] buf, int pos, int count, int crc) {
        ArgumentValidator.checkNotNull(buf, StringDecoder.decode(new byte[] {}));
        // Covers buf from pos up to, but not including, pos + count.
        for (int i = pos; i < pos + count; ++i) {
            byte by = buf[i];
            {
                for(int j = 0; j < 8; ++j) {
                    int high_bit = (crc & 0xffff & 0x8000);
                    crc = (crc & 0xffff) << 1;
                    crc |= (((by & 0xff) >> 7));
                    if ((high_bit & 0xffff) != 0) crc = (crc & 0xffff) ^ 0x1021;
                    by = (byte)((by & 0xff) << 1);
                }
            }
        }
        return crc;
    }

    static int crc16Of(byte[] data, int size) {
        int crc = 0;
        for (int i = 0; i < size; ++i) {
            byte by = data[i];
            for (int j = 0; j < 8; ++j) {
                int high_bit = (crc & 0xffff & 0x8000);
                crc = (crc & 0xffff) << 1;
                crc |= (((by & 0xff) >> 7));
                if ((high_bit & 0xffff) != 0) crc = (crc & 0xffff) ^ 0x1021;
                by = (byte)((by & 0xff) << 1);
            }
        }
        // Flush the register with two zero bytes.
        for (int j = 0; j < 2; ++j) {
            // The flushed bytes are zero, so no input bit is ORed in.
            for (int i = 0; i < 8; ++i) {
                int high_bit = (crc & 0xffff & 0x8000);
                crc = (crc & 0xffff) << 1;
                if ((high_bit & 0xffff) != 0) crc = (crc & 0xffff) ^ 0x1021;
            }
        }
        return crc;
    }

    static int writeUint32(byte[] buf, int offset, long value) {
        // Writes the low 32 bits, most significant byte first: 0x01020304 gives 01 02 03 04.
        buf[offset] = (byte)((value & 0xff000000l) >> 24);
        buf[offset + 1] = (byte)((value & 0xff0000l) >> 16);
        buf[offset + 2] = (byte)((value & 0xff00l) >> 8);
        buf[offset + 3] = (byte)(value & 0xffl);
        return 4;
    }

    static int writeUint16(byte[] buf, int offset, int value) {
        buf[offset] = (byte)((value & 0xffff & 0xff00) >> 8);
        buf[offset + 1] = (byte)(value & 0xffff & 0xff);
        return 2;
    }

    /**
     * Returns the 32-bit pattern as an int, so bytes 00 00 01 02 give 258, and a first byte of
     * 0x80 or more gives a negative value.
     */
    static int readUint32(byte[] buf, int startIndex) {
        return (int) (((((long) (buf[startIndex] & 0xff) << 8 & 0xffffffffL | buf[startIndex + 1] & 0xff) << 8 & 0xffffffffL
                | buf[startIndex + 2] & 0xff) << 8 & 0xffffffffL | buf[startIndex + 3] & 0xff) & 0xffffffffL);
    }

    static int readUint16(byte[] buf, int startIndex) {
        // The result is always in the range 0 to 65535.
        return (int) (((long) (buf[startIndex] & 0xff) << 8 & 0xffffffffL | buf[startIndex + 1] & 0xff) & 0xffffffffL);
    }
}
