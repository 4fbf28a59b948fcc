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
        offset[0] = offset0 - super.getHeaderSize();
        length[0] = length0 + super.getHeaderSize();
        title = RecordReader.NameReader.readName(data, offset, length);
        label = RecordReader.NameReader.readName(data, offset, length); 
        ticks = RecordReader.readUnsignedIntAt(data, offset, length);
        count = RecordReader.readUnsignedIntAt(data, offset, length); 
        startTime = RecordReader.readUnsignedIntAt(data, offset, length);
        extra = RecordReader.readUnsignedIntAt(data, offset, length); 
        flags = RecordReader.readUnsignedIntAt(data, offset, length);
        offset[0] = offset0;
        length[0] = length0; 
    }
}
