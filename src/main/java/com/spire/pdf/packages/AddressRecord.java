package com.spire.pdf.packages;

/**
 * An address record of a DNS answer: type 1 (A, RFC 1035) holds an IPv4 address in four bytes,
 * type 28 (AAAA, RFC 3596) an IPv6 address in sixteen.
 */
public class AddressRecord extends OpenTypeTable
{
    private IpAddress address;

    public AddressRecord(OpenTypeTable record)
    {
        copyFrom(record);
        BufferSegment<Byte> data = record.getData();
        byte[] bytes = new byte[data.getCount()];
        // The bytes are copied out of the shared buffer, starting at the segment's offset, so the
        // address keeps no tie to that buffer.
        for (int i = 0; i < bytes.length; i++)
        {
            bytes[i] = data.getBuffer()[data.getOffset() + i];
        }
        this.address = new IpAddress(bytes);
    }

    public IpAddress getAddress()
    {
        return address;
    }
}
