package com.spire.pdf.packages;

/**
 * An XYZ number of an ICC profile: three s15.16 fixed-point values, as the profile header's
 * illuminant is stored.
 */
public class IntTriple {
    /**
     * Three 4-byte values.
     */
    public static final int SIZE = 12;

    public int x;
    public int y;
    public int z;

    public IntTriple(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void write(FileStream2 raf) throws Exception {
        PdfWriter2 writer = new PdfWriter2(raf);
        // Written in x, y, z order.
        writer.writeInt(this.x);
        writer.writeInt(this.y);
        writer.writeInt(this.z);
    }

    @Override
    public String toString() {
        // (1, 2, 3) prints as [1, 2, 3].
        return new StringBuilder().insert(0, "[").append(this.x).append(", ").append(this.y)
                .append(", ").append(this.z).append("]").toString();
    }
}
