package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.RandomNumberGenerator;

/**
 * Holds a record with a version, an 8-byte salt, an optional password string and an optional
 * payload. validate reads these from bytes and getPayload writes them back. Length and offset
 * fields inside the data locate the password and the payload, and each range is checked against
 * the array before it is read. A new instance gets a random salt and version 33281, and finalize
 * clears the salt.
 */
public class EncryptedBlock extends ChecksumRecord
{
    @Override
    public void validate(byte[] data)
    {
        super.validate(data);

        // The version is the 32-bit value at offset 20.
        setVersion(VariantConverter.toInt(ByteConverter2.readUInt32(data, 20), 10));
        
        // the 8-byte salt is stored at offset 24
        checkRange(data, 24, 8);
        ArrayUtil.copy(ArrayUtil.wrap(data), 24, ArrayUtil.wrap(salt), 0, 8);
        
        // Offset 12 holds the password length and offset 16 its position.
        int reserved1 = ByteConverter2.readInt(data, 12);
        int reserved2 = ByteConverter2.readInt(data, 16);

        if (VariantConverter.toUnsignedShortAsInt(reserved1, 8) > 0)
        {
            CodePage2 encoding;
            // Version bit value 2 selects the default encoding; without it the password is read as
            // UTF-16.
            if ((this.getVersion() & 2) != 0)
            {
                encoding = CodePage2.getDefaultEncoding();
            }
            else
            {
                encoding = CodePage2.getUtf16Encoding();
            }
            int passwordOffset = VariantConverter.toInt(reserved2, 8);
            int passwordLength = VariantConverter.toInt(reserved1, 8);
            checkRange(data, passwordOffset, passwordLength);
            password = encoding.decodeToString(data, passwordOffset, passwordLength);
        }
        
        // Inputs shorter than 48 bytes have no payload fields at 40 and 44, so parsing stops here.
        if (data.length < 48)
        {
            return;
        }
        
        reserved1 = ByteConverter2.readInt(data, 40);
        reserved2 = ByteConverter2.readInt(data, 44);

        if (VariantConverter.toUnsignedShortAsInt(reserved1, 8) > 0)
        {
        	payload = new byte[VariantConverter.toUnsignedShortAsInt(reserved1, 8)];
            int payloadOffset = VariantConverter.toInt(reserved2, 8);
            int payloadLength = VariantConverter.toInt(reserved1, 8);
            checkRange(data, payloadOffset, payloadLength);
            checkRange(payload, 0, payloadLength);
            ArrayUtil.copy(ArrayUtil.wrap(data), payloadOffset, ArrayUtil.wrap(payload), 0, payloadLength);
        }
    }

    private static void checkRange(byte[] data, int offset, int length)
    {
        // The test is written as offset > data.length - length, which cannot overflow the way
        // offset + length could. With 48 bytes, offset 40 and length 8 pass, while length 9
        // throws.
        if (offset < 0 || length < 0 || offset > data.length - length)
        {
            String message = StringFormatter.format("");
            throw new ArgumentException2(message, CloseTag.create(""));
        }
    }
    
    @Override
    public void finalize() throws Throwable
    {
        if (salt != null)
        {
            ArrayUtil.clear(ArrayUtil.wrap(salt), 0, salt.length);
        }

        super.finalize();
    }

    private String password;
    public String getPassword()
    {
        return password;
    }

    public void setSalt(byte[] value)
    {
        if (value == null)
        {
            throw new NullArgumentException(CloseTag.create(""));
        }
        
        // Only an 8-byte salt is accepted, matching the 8 bytes that validate reads and getPayload
        // writes.
        if (value.length != 8)
        {
            String message = StringFormatter.format("");
            throw new ArgumentException2(message, CloseTag.create(""));
        }

        salt = VariantConverter.coerceTo(ArrayUtil.wrap(value).deepClone(), byte[].class);
    }

    private byte[] salt = new byte[8];
    public byte[] getSalt()
    {
        return VariantConverter.coerceTo(ArrayUtil.wrap(salt).deepClone(), byte[].class);
    }

    public EncryptedBlock()
    {
        super(2);
        RandomNumberGenerator.create().getBytes(salt);
        setVersion(33281);
    }

    @Override
    public byte[] getPayload()
    {
        // Writes the header length into bytes 16 and 17 and the version into bytes 20 to 23, low
        // byte first, so version 33281 becomes 01 82 00 00. The salt fills bytes 24 to 31.
        byte[] header = buildHeader(40);
        short reserved1 = VariantConverter.toShort(header.length, 9);
        header[16] = VariantConverter.toByteChecked(reserved1, 7);
        header[17] = VariantConverter.toByteChecked(reserved1>>8, 9);
        header[20] = (byte) getVersion();
        header[21] = VariantConverter.toByteChecked(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(getVersion(), 10) >> 8, 10), 10);
        header[22] = VariantConverter.toByteChecked(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(getVersion(), 10) >> 16, 10), 10);
        header[23] = VariantConverter.toByteChecked(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(getVersion(), 10) >> 24, 10), 10);

        ArrayUtil.copy(ArrayUtil.wrap(salt), 0, ArrayUtil.wrap(header), 24, salt.length);

        return header;
    }
    
    private byte[] payload;
    public EncryptedBlock(byte[] data1)
    {
        super(2);
        this.validate(data1);
    }
    
    public byte[] getPayload2()
    {
        return VariantConverter.coerceTo(ArrayUtil.wrap(payload).deepClone(), byte[].class);
    }
}
