/*
 * Describes a width and shift between two points on one curve, and derives from the curve's field
 * size how many bits a payload may take.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.PdfImageInfo;

public class SecurityLevel {
	
	private final CurvePointData start;
	private final CurvePointData end;
	private final int width;
	private final int shift;
	
	public int getWidth() {
        return width;
    }

	public int getShift() {
        return shift;
    }

	public CurvePointData getEnd() {
        return end;
    }

	public SecurityLevel(int width, CurvePointData start, CurvePointData end, int shift) {
        // Both points must lie on the same curve, checked with equals.
        if (!start.getCurve().equals(end.getCurve())) {
            throw new IllegalArgumentException(PdfImageInfo.decodeString(""));
        }
        this.width = width;
        this.start = start;
        this.end = end;
        this.shift = shift;
    }

	public CurvePointData getStart() { return start; }

	
	public int getMaxPayloadBits() {
        int i = 13 + bitLength(shift);
        // Reserves 13 bits plus the shift's bit length, then rounds down to whole bytes: a 256-bit
        // field with shift 8 gives 256 minus 16, which is 240.
        return ((start.getCurve().getFieldSize() - i) / 8) * 8;
    }
	
	public int getTotalBits() {
        return start.getCurve().getFieldSize(); 
    }
	
	// Index of the highest set bit (0 for 0 and 1)
	private static int bitLength(int z) {
        int i = 0;
        while ((z >>= 1) != 0) {
            i++;
        }
        return i;
    }
}
