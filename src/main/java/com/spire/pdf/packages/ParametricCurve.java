package com.spire.pdf.packages;

/**
 * An ICC parametric curve tag ('para'): a function type and its s15.16 parameters g, a, b, c, d, e,
 * f (1, 3, 4, 5 or 7 of them for the types 0 to 4).
 */
public class ParametricCurve extends SignatureRecord {

    private static final int[] PARAMETER_COUNTS = {1, 3, 4, 5, 7};

    /** The reserved word after the type signature. */
    public final int reserved;

    /** The function type, 0 to 4. */
    public final int functionType;

    /** The parameters, in the order g, a, b, c, d, e, f. */
    public final double[] parameters;

    public ParametricCurve(int signature, byte[] data, int offset, int length) {
        super(signature, data, offset, length);
        // The layout is signature at 0, reserved word at 4, type at 8, two reserved bytes, then
        // parameters from 12.
        this.reserved = PdfBoxHeader.readInt(data, offset + 4);
        // Read unsigned, so a high value fails the check below instead of becoming a negative
        // index.
        this.functionType = PdfBoxHeader.readShort(data, offset + 8) & 0xFFFF;
        if (this.functionType >= PARAMETER_COUNTS.length) {
            throw new IllegalArgumentException("Invalid parametric curve type.");
        }
        this.parameters = new double[PARAMETER_COUNTS[this.functionType]];
        for (int i = 0; i < this.parameters.length; ++i) {
            // s15.16 fixed point: 0x00010000 is 1.0. Type 3 reads 5 values, ending at offset 32.
            this.parameters[i] = FixedTriple.fromFixed(PdfBoxHeader.readInt(data, offset + 12 + 4 * i));
        }
    }
}
