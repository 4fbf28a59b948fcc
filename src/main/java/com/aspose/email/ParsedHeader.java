/*
 * Reads two names with DnsNameCodec.readName from data, starting header-size bytes before the
 * position BinaryRecord leaves and widening the length by the same amount.
 */
package com.aspose.email;

class ParsedHeader extends BinaryRecord {
    private String name;
    
	private String value;
    
	public ParsedHeader() {
		super();
    }
    
	public ParsedHeader(byte[] data, int[] pos, int[] pos1) {
		super(data, pos, pos1);
        int tempPos2 = pos[0];
        int tempLength = pos1[0];
        pos[0] -= super.getHeaderSize();
        pos1[0] += super.getHeaderSize();
        name = DnsNameCodec.readName(data, pos, pos1);
        value = DnsNameCodec.readName(data, pos, pos1);
        // Restores position and length to what BinaryRecord left, so the name reads don't move
        // them for the caller.
        pos[0] = tempPos2;
        pos1[0] = tempLength;
    }
}
