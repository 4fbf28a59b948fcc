/*
 * Reads a binary table from a DataReader. It reads a tag that must match a fixed value, then a
 * revision, two timestamps and flags, then five 32-bit offsets measured from the table's start.
 * For each nonzero offset it seeks, and the part that offset names is filled with a list of
 * subtables, twelve raw bytes, or one subtable created and loaded in place. Zero offsets leave
 * their part untouched.
 */
package com.spire.pdf.packages;

public class HeadTable extends SampleBuffer
{

    private int flags;

    @Override
    public void verifyMagic()
    {
        if (magic != 0x6D424120)
        {
            throw new InvalidFormatException();
        }
    }

    @Override
    public void readFrom(DataReader dataReader)
    {
        // Offsets in the table are relative to this position, not to the start of the stream.
        long baseOffset = dataReader.getPosition();
        magic = (int) (dataReader.readUInt32() & 0xffffffffL);
        // The tag is checked before anything else is read, so a wrong tag stops the parse with
        // InvalidFormatException.
        verifyMagic();
        fontRevision = dataReader.readUInt32();
        created = dataReader.readInt32();
        modified = dataReader.readInt32();
        flags = dataReader.readUnsignedShort();
        {
            long[] table = dataReader.readOffsets(5);
            {
                // Each offset is masked to its unsigned 32-bit value before use.
                if ((table[0] & 0xffffffffL) != 0)
                {
                    dataReader.seek(baseOffset + (table[0] & 0xffffffffL));
                    readSubtables(getSubtables0(), dataReader);
                }
                if ((table[1] & 0xffffffffL) != 0)
                {
                    dataReader.seek(baseOffset + (table[1] & 0xffffffffL));
                    setBytes(dataReader.readBytes(12));
                }
                if ((table[2] & 0xffffffffL) != 0)
                {
                    dataReader.seek(baseOffset + (table[2] & 0xffffffffL));
                    readSubtables(getSubtables2(), dataReader);
                }
                if ((table[3] & 0xffffffffL) != 0)
                {
                    dataReader.seek(baseOffset + (table[3] & 0xffffffffL));
                    createSubtable((byte) 0, (byte) 0).load(dataReader);
                }
                if ((table[4] & 0xffffffffL) != 0)
                {
                    dataReader.seek(baseOffset + (table[4] & 0xffffffffL));
                    readSubtables(getSubtables4(), dataReader);
                }
            }
        }
    }

    private static void readSubtables(Subtable[] subtables, DataReader dataReader)
    {
        for (byte i = 0; (i & 0xff) < subtables.length; i++)
        {
            // The format tag is peeked and the reader moved back, so each subtable's readFrom sees
            // its own tag. Subtables are read back to back, so each readFrom must end where the
            // next begins. Only two formats are accepted; any other throws.
            long subtablePosition = dataReader.getPosition();
            int format = (int) (dataReader.readUInt32() & 0xffffffffL);
            dataReader.seek(subtablePosition);
            if ((0x63757276 == format) || (0x70617261 == format))
            {
                subtables[i & 0xff] = (Subtable) SubtableFactory.create(format);
                subtables[i & 0xff].readFrom(dataReader);
            } else
            {
                throw new UnsupportedFeatureException(StringDecoder.decodeString(""));
            }
        }
    }

}
