package com.spire.pdf.packages;

public class spriNb extends ArrayLayout
{
    public spriNb(final short[] data, final int offset, final int count) {
        super(data, offset, count);
    }
    
    @Override
	public int getElementSize() {
        return 2;
    }
    
    @Override
	public long computeLong() {
        return this.spr_________________24().length * this.getElementSize();
    }
    
    public short[] spr_________________24() {
        return (short[])(short[])this.getValue();
    }
}
