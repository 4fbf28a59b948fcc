package com.spire.pdf.packages;

public class spriNb extends sprGob
{
    public spriNb(final short[] data, final int offset, final int count) {
        super(data, offset, count);
    }
    
    @Override
	public int spr_________________________________15() {
        return 2;
    }
    
    @Override
	public long spr_________________________________44() {
        return this.spr_________________24().length * this.spr_________________________________15();
    }
    
    public short[] spr_________________24() {
        return (short[])(short[])this.spr_________________22();
    }
}
