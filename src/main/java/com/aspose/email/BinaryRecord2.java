/*
 * Parses a record body holding two names and five unsigned integers, read after the base record
 * constructor has consumed its part of the shared offset and length cursors.
 */
package com.aspose.email;

class BinaryRecord2 extends BinaryRecord {
	
	public BinaryRecord2()
	{
		
	}
	
	private long ticks;
	private String label;

	private long startTime;
	private long count;
	private String title;
	
	private long flags;
	private long extra;
    
    public BinaryRecord2(byte[] data, int[] offset, int[] length) {
    	super(data, offset, length);
        int offset0 = offset[0];
        int length0 = length[0];
        // Steps the cursor back by the base header size and widens the remaining length to match,
        // so the reads below start that many bytes earlier.
        offset[0] = offset0 - super.getHeaderSize();
        length[0] = length0 + super.getHeaderSize();
        title = DnsNameCodec.NameReader.readName(data, offset, length);
        label = DnsNameCodec.NameReader.readName(data, offset, length); 
        ticks = DnsNameCodec.readUnsignedIntAt(data, offset, length);
        count = DnsNameCodec.readUnsignedIntAt(data, offset, length); 
        startTime = DnsNameCodec.readUnsignedIntAt(data, offset, length);
        extra = DnsNameCodec.readUnsignedIntAt(data, offset, length); 
        flags = DnsNameCodec.readUnsignedIntAt(data, offset, length);
        // Restores both cursors, so callers see the position the base constructor left.
        offset[0] = offset0;
        length[0] = length0; 
    }
}
