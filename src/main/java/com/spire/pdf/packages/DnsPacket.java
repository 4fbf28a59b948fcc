package com.spire.pdf.packages;

/**
 * A DNS message (RFC 1035, section 4.1): the 12-byte header, then the sections. The buffer holds the
 * whole message; position is its length, the end of what was read or written. Numbers are big-endian,
 * names are length-prefixed labels that may end in a pointer (two bytes, top bits 11) to an earlier name.
 */
public abstract class DnsPacket
{
    protected Byte[] buffer;
    protected int position;
    private PacketHeader header;

    protected DnsPacket(Byte[] buffer, int length)
    {
        this.buffer = buffer;
        // Position starts at the length given, so getLength counts the bytes already in the
        // buffer.
        this.position = length;
        this.header = new PacketHeader(buffer, 0);
    }

    public PacketHeader getHeader()
    {
        return header;
    }

    public Byte[] getBuffer()
    {
        return buffer;
    }

    /**
     * The length of the message in bytes.
     */
    public int getLength()
    {
        return position;
    }

    /**
     * Reads the name at offset[0] and moves offset[0] past it.
     */
    public String readTag(int[] offset)
    {
        return readDigest(buffer, offset);
    }

    /**
     * Reads the 16-bit number at offset[0] and moves offset[0] past it.
     */
    public int readUnsignedShort(int[] offset)
    {
        // The mask keeps bytes above 127 from turning negative; 0x01 0x02 gives 258.
        int value = ((buffer[offset[0]] & 0xFF) << 8) | (buffer[offset[0] + 1] & 0xFF);
        offset[0] += 2;
        return value;
    }

    /**
     * Reads the 32-bit number at offset[0] and moves offset[0] past it.
     */
    public int readInt(int[] offset)
    {
        // A first byte of 0x80 or more gives a negative int.
        int value = ((buffer[offset[0]] & 0xFF) << 24) | ((buffer[offset[0] + 1] & 0xFF) << 16)
                | ((buffer[offset[0] + 2] & 0xFF) << 8) | (buffer[offset[0] + 3] & 0xFF);
        offset[0] += 4;
        return value;
    }

    /**
     * Reads the name at offset[0] in buffer, its labels joined by dots, and moves offset[0] past it
     * (past the pointer, where the name ends in one).
     */
    public static String readDigest(Byte[] buffer, int[] offset)
    {
        StringBuilder name = new StringBuilder();
        while (true)
        {
            // A zero length byte ends the name, so the root name reads as "".
            int len = buffer[offset[0]++] & 0xFF;
            if (len == 0)
            {
                break;
            }
            // The top bits 11 mark a pointer: a 14-bit offset from the low 6 bits and the next
            // byte, so C0 0C points at offset 12.
            if ((len & 0xC0) == 0xC0)
            {
                int[] pointer = {((len & 0x3F) << 8) | (buffer[offset[0]++] & 0xFF)};
                if (name.length() > 0)
                {
                    name.append('.');
                }
                // The pointer is followed with its own offset array, so offset[0] stays just past
                // the two pointer bytes.
                name.append(readDigest(buffer, pointer));
                break;
            }
            if (name.length() > 0)
            {
                name.append('.');
            }
            for (int i = 0; i < len; i++)
            {
                // Each byte becomes one char; a dot inside a label is not escaped.
                name.append((char) (buffer[offset[0]++] & 0xFF));
            }
        }
        return name.toString();
    }
}
