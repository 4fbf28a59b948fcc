/*
 * Views a short array through ArrayLayout and reports 2 bytes per element.
 */
package com.spire.pdf.packages;

public class ShortArrayView extends ArrayLayout
{
    public ShortArrayView(final short[] data, final int offset, final int count) {
        super(data, offset, count);
    }
    
    @Override
	public int getElementSize() {
        return 2;
    }
    
    @Override
	public long computeLong() {
        // Multiplies the length of the array from getValue by the element size; for example, 10
        // shorts give 20, and offset and count do not enter the result.
        return this.asShortArray().length * this.getElementSize();
    }
    
    public short[] asShortArray() {
        // Casts the stored value; a value that is not a short[] throws ClassCastException.
        return (short[])(short[])this.getValue();
    }
}
