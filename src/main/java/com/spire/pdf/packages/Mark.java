package com.spire.pdf.packages;

/**
 * A question of a DNS message (RFC 1035, section 4.1.2): the name asked for, the type and the class.
 */
public class Mark
{
    private int type;
    private int queryClass;

    /**
     * Reads the question at offset in the packet; returns the offset past it.
     */
    public int read(DnsPacket packet, int offset)
    {
        // A one-element array so that each read of the packet moves the offset on.
        int[] position = {offset};
        // The name is read only to move past it; it is not kept.
        packet.readTag(position);
        // The type and the class are each read as unsigned, 0 to 65535.
        type = packet.readUnsignedShort(position);
        queryClass = packet.readUnsignedShort(position);
        return position[0];
    }

    public int getType()
    {
        return type;
    }

    public int getQueryClass()
    {
        return queryClass;
    }
}
