/*
 * Keeps a CRC and a version for a record whose header ends with four CRC bytes at offsets 8 to 11;
 * subclasses supply the payload, validate checks incoming header bytes, and buildHeader produces
 * them.
 */
package com.spire.pdf.packages;

public abstract class ChecksumRecord
{
    private static byte[] EMPTY_BYTES = { };

    private int crc;
    private int version;

    public abstract byte[] getPayload();

    /**
     * Returns the version.
     */
    public int getVersion()
    {
        return version;
    }

    /**
     * Sets the version.
     */
    public void setVersion(int value)
    {
        version = value;
    }

    /**
     * Checks whether the CRC is valid.
     */
    public void validate(byte[] data)
    {
        if (data == null)
        {
            throw new NullArgumentException(BlockParser.unscramble(""));
        }
        // Twelve bytes cover the eight leading bytes plus the four CRC bytes, so shorter input is
        // rejected before any read.
        if (data.length < 12)
        {
            throw new ArgumentOutOfRangeException2(BlockParser.unscramble(""), VariantConverter.toObject(Integer.valueOf(data.length)), EvenTypeStrings.getMessage(""));
        }
        if (!verifyChecksum(data))
        {
            throw new ArgumentException2(String.format(EvenTypeStrings.getMessage(""), Integer.valueOf(this.crc)), BlockParser.unscramble(""));
        }
    }

    /**
     * Checks whether the CRC is valid.
     */
    public boolean verifyChecksum(byte[] data)
    {
        for (int i = 0; i < EMPTY_BYTES.length; i++)
        {
            if (VariantConverter.toInt(Byte.valueOf(data[i]), 6)
                != VariantConverter.toInt(Byte.valueOf(EMPTY_BYTES[i]), 6))
            {
                return false;
            }
        }
        // The value read from offset 8 is converted to int and must equal the stored crc; any
        // mismatch makes validate throw.
        if (VariantConverter.toInt(Long.valueOf(ByteConverter2.readLong(data, 8)), 10) == this.crc)
        {
            return true;
        }
        return false;
    }

    /**
     * Returns the CRC.
     */
    public int getCrc()
    {
        return crc;
    }

    /**
     * Constructor with initial CRC.
     */
    public ChecksumRecord(int crc)
    {
        this.crc = crc;
    }

    /**
     * Builds a header of the given length holding the leading bytes and the CRC.
     */
    public byte[] buildHeader(int length)
    {
        byte[] header = new byte[length];
        ArrayUtil.copy(ArrayUtil.wrap(EMPTY_BYTES), 0, ArrayUtil.wrap(header), 0, 8);
        // The four shifts place crc in bytes 8 to 11, least significant first, so crc 0x11223344
        // gives 0x44, 0x33, 0x22, 0x11; length must therefore be at least 12.
        header[8] = VariantConverter.toByte(crc, 9);
        header[9] = VariantConverter.toByte(crc >> 8, 9);
        header[10] = VariantConverter.toByte(crc >> 16, 9);
        header[11] = VariantConverter.toByte(crc >> 24, 9);
        return header;
    }
}
