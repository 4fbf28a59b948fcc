/*
 * Reads a record that carries three 32-bit integers at offsets 8, 12 and 16 from its start. It
 * writes them back as three 4-byte fields in the same order: first, second, third. The static
 * helpers convert between doubles and 16.16 fixed-point values.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.ImageBrush;

public class FixedTriple extends SignatureRecord {
    public long firstValue;
    public long thirdValue;
    public long secondValue;

    public static long toFixed(double x) {
        // Scales by 2^16 and adds 0.5 before rounding. For example, 1.5 becomes 98304.5 at this
        // point.
        x *= 65536.0;
        x += 0.5;
        return (long) FixedMath.round(x);
    }

    public void writeTo(FileStream2 raf) throws Exception {
        byte[] firstBytes = PdfBoxHeader.longToBytes(this.firstValue);
        byte[] secondBytes = PdfBoxHeader.longToBytes(this.secondValue);
        byte[] thirdBytes = PdfBoxHeader.longToBytes(this.thirdValue);
        // Writes the first 4 bytes of each longToBytes result. The order first, second, third
        // matches the read offsets 8, 12, 16, even though the fields are declared in a different
        // order.
        raf.writeBytes(firstBytes, 4, 0);
        raf.writeBytes(secondBytes, 4, 0);
        raf.writeBytes(thirdBytes, 4, 0);
    }

    public FixedTriple(int signature, byte[] data, int offset, int length) {
        super(signature, data, offset, length);
        this.firstValue = PdfBoxHeader.readInt(data, offset + 8);
        this.secondValue = PdfBoxHeader.readInt(data, offset + 12);
        this.thirdValue = PdfBoxHeader.readInt(data, offset + 16);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder().insert(0, "[").append(super.toString()).append(ImageBrush.decodeString(""));
        sb = sb.append(this.firstValue).append(StringDecoder.decodeString(""));
        sb = sb.append(this.secondValue).append(ImageBrush.decodeString(""));
        sb = sb.append(this.thirdValue).append(StringDecoder.decodeString(""));
        return sb.toString();
    }

    public static double fromFixed(long x) {
        // Reverses the 16.16 scaling, so 98304 gives 1.5. The low 16 bits become the fraction.
        return x / 65536.0;
    }
}
