package com.spire.pdf.packages;

/**
 * A DNS query (RFC 1035, section 4.1): a header asking for recursion, and one question for the
 * name, type and class given.
 */
public class QueryPacket extends DnsPacket
{
    public QueryPacket(String name, int type, int clazz)
    {
        super(zeros(PacketHeader.LENGTH + encodedLength(name) + 4), PacketHeader.LENGTH);
        writeName(name);
        writeUnsignedShort(type);
        writeUnsignedShort(clazz);
        getHeader().setDepth(1);
        getHeader().setStatusBit7(true);
        getHeader().setStatusBit0(true);
    }

    private static Byte[] zeros(int length)
    {
        Byte[] buffer = new Byte[length];
        java.util.Arrays.fill(buffer, Byte.valueOf((byte) 0));
        return buffer;
    }

    // each label is written after its length, and the name ends with the empty label
    private static int encodedLength(String name)
    {
        int length = 1;
        for (String label : labels(name))
        {
            length += 1 + label.length();
        }
        return length;
    }

    private static java.util.List<String> labels(String name)
    {
        java.util.List<String> labels = new java.util.ArrayList<String>();
        for (String label : name.split("\\."))
        {
            if (label.length() > 0)
            {
                labels.add(label);
            }
        }
        return labels;
    }

    private void writeName(String name)
    {
        for (String label : labels(name))
        {
            buffer[position++] = (byte) label.length();
            for (int i = 0; i < label.length(); i++)
            {
                buffer[position++] = (byte) label.charAt(i);
            }
        }
        buffer[position++] = (byte) 0;
    }

    private void writeUnsignedShort(int value)
    {
        buffer[position++] = (byte) (value >> 8);
        buffer[position++] = (byte) value;
    }
}
