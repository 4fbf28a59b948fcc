package com.spire.pdf.packages;

/**
 * The document variables of a Word binary document (StwUser, [MS-DOC] 2.9.286): an extended
 * string table of variable names (0xFFFF, count, 0 extra bytes, then each name as a count of
 * UTF-16 characters and the characters), followed by as many values, each a count and characters.
 */
public class AttributesHolder
{
    /**
     * Both arrays stay empty, never null, until a table is read.
     */
    private String[] names = new String[0];
    private String[] values = new String[0];

    public String[] getNames()
    {
        return names;
    }

    public String[] getValues()
    {
        return values;
    }

    public void readFrom(ByteStreamReader reader)
    {
        // A table without the 0xFFFF mark leaves both arrays as they were.
        if (reader.readUnsignedShort() != 0xFFFF)
        {
            return;
        }
        int count = reader.readUnsignedShort();
        // This many extra bytes follow each name and are skipped.
        int extra = reader.readUnsignedShort();
        names = new String[count];
        values = new String[count];
        for (int i = 0; i < count; i++)
        {
            names[i] = readText(reader);
            reader.readBytes(extra);
        }
        // The values come after all the names, so values[i] belongs to names[i].
        for (int i = 0; i < count; i++)
        {
            values[i] = readText(reader);
        }
    }

    private static String readText(ByteStreamReader reader)
    {
        int length = reader.readUnsignedShort();
        // The count is in UTF-16 code units of two bytes each: a count of 5 reads 10 bytes.
        return CharsetDecoder2.getUtf16Encoding().decode(reader.readBytes(length * 2));
    }
}
