package com.spire.pdf.packages;

/**
 * The base of the lut8Type and lut16Type tags of a colour profile ('mft1', 'mft2'; ICC.1, 10.10 and
 * 10.11): the numbers of input and output channels, the 3 x 3 matrix that applies to XYZ input,
 * the input curves, the colour lookup table and the output curves. A subclass reads its type's data
 * in {@link #read}, checking the type signature in {@link #validate}. (SampleBuffer is the base of
 * the lutAtoBType and lutBtoAType tags.)
 */
public abstract class LutTag extends ProfileTag {

    /** The four reserved bytes after the type signature. */
    public long size;

    /** The number of input channels. */
    public byte channelCount;

    /** The number of output channels. */
    public byte depth;

    /** The matrix in use, once one is set. */
    public TransformMatrix cached;

    /** A matrix set aside, not in use yet. */
    public TransformMatrix pending;

    private InverseCurve[] channelsA;
    private InverseCurve[] channelsB;
    private LookupTable table;

    /** Reads the tag from its data. */
    public abstract void read(DataReader reader);

    /** Checks the type signature read; a tag of another type is refused. */
    public abstract void validate();

    /** Whether the tag holds any element to apply. */
    public boolean isEnabled() {
        // Only cached counts; a matrix left in pending does not make the tag enabled.
        return this.channelsA != null || this.table != null || this.channelsB != null || this.cached != null;
    }

    /** The input curves, one a channel. */
    public InverseCurve[] getChannelsA() {
        if (this.channelsA == null) {
            // The byte is signed in Java, so the mask reads it as 0..255; a count stored as -56
            // gives 200 curves rather than a negative array size. The array is made on first call,
            // and its slots start null.
            this.channelsA = new InverseCurve[this.channelCount & 0xFF];
        }
        return this.channelsA;
    }

    /** The output curves, one a channel. */
    public InverseCurve[] getChannelsB() {
        if (this.channelsB == null) {
            // Masked as the input count is; a depth of 0 gives an empty array.
            this.channelsB = new InverseCurve[this.depth & 0xFF];
        }
        return this.channelsB;
    }

    /** The colour lookup table from the input to the output channels, with the grid points and sample format given. */
    public LookupTable createSection(byte gridPoints, byte format) {
        // Replaces any table made before; the channel counts are those held at this call.
        this.table = LookupTable.create(this.channelCount, this.depth, gridPoints, format);
        return this.table;
    }

    /**
     * The matrix set aside, not the one in use; null until one is set.
     */
    public TransformMatrix getPendingData() {
        return this.pending;
    }

    /** Puts the matrix of the nine values in use. */
    public void setValues(float[] values) {
        // Replaces the matrix in use; pending is left as it is.
        this.cached = new TransformMatrix(values);
    }

    /** Told the input and output space signatures; the base keeps nothing of them. */
    public void process(long inputSpace, long outputSpace) {
    }
}
