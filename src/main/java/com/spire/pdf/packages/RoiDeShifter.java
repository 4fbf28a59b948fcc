/*
 * Wraps another DateComputer and forwards every call to it. For a component that has a
 * tile-component value in roiInfo, it rewrites the sample words of each block it returns. create
 * decides whether roiInfo is used: only when the pipeline has no value for the first parameter
 * name and decSpec carries metadata. computeDateCached takes the same rewriting path.
 */
package com.spire.pdf.packages;

public class RoiDeShifter extends ForwardingBitStream implements DateComputer {
    private DateComputer wrapped;
    private Metadata roiInfo;
    private static String[][] PARAM_NAMES = {{ArgumentMessages.decode(""),
            null,
            ConstantTable2.decode(""),
            null}};
    public static final char MARKER_CHAR = 'R';

    @Override
    public int getNomRange() {
        return wrapped.getNomRange();
    }

    public static String[][] getParameterInfo() {

        return PARAM_NAMES;
    }

    @Override
    public ColorOutput computeDate(final int c, final int m, final int n,
                                   final Block sb, final ColorOutput cblk) {
        ColorOutput ret = wrapped.computeDate(c, m, n, sb, cblk);
        // No rewriting happens when roiInfo is null or holds no value for this component at the
        // current bit count.
        boolean decode = roiInfo == null
                || roiInfo.getTileComponentValue(getBitCount(), c) == null;
        if (!decode && ret != null) {
            int shift =
                    ((Integer) roiInfo.getTileComponentValue(getBitCount(), c)).intValue();
            int[] data = (int[]) ret.getData();

            int cblkx = ret.x;
            int cblky = ret.y;
            int cblkw = ret.width;
            int cblkh = ret.height;
            int magbits = sb.rangeShift;
            int invMask = 0x7FFFFFFF;
            // Example: a rangeShift of 3 gives a bitMask of 7 << 28, bits 28 to 30 just below the
            // sign bit; invMask then covers bits 0 to 27, and maxSval is 1 << 27.
            int bitMask = ((1 << magbits) - 1) << (31 - magbits);
            invMask = (~bitMask) & invMask;
            int maxSval = 1 << (30 - magbits);

            // The stride padding after each row, skipped when stepping back to the previous row.
            int mpdDiff = ret.stride - cblkw;
            int idx = 0;
            // start at the last sample of the block and walk backwards
            idx = ret.offset + ret.stride * (cblkh - 1)
                    + cblkw - 1;
            for (int j = cblkh; j > 0; j--) {
                for (int i = cblkw; i > 0; i--) {
                    int val = data[idx];
                    if ((val & bitMask) == 0) {
                        // no magnitude bits set: shift up, keeping the sign bit
                        data[idx] = (val & 0x80000000) | (val << shift);
                    } else if ((val & invMask) != 0) {
                        // A sample with both upper and lower magnitude bits set keeps its sign and
                        // upper bits, and its lower bits are replaced by maxSval. A sample with
                        // only upper bits set is left as it is.
                        data[idx] = (val & ~invMask) | maxSval;
                    }
                    idx--;
                }
                idx -= mpdDiff;
            }
        }
        return ret;
    }

    public RoiDeShifter(DateComputer src, Metadata roiInfo) {
        super(src);
        wrapped = src;
        this.roiInfo = roiInfo;
    }

    @Override
    public int getTileCount() {
        return wrapped.getTileCount();
    }

    public static RoiDeShifter create(DateComputer src, Pipeline pl,
                                      FilterChain2 decSpec) {
        pl.validateKeysWithPrefix(MARKER_CHAR, Pipeline.firstColumn(PARAM_NAMES));
        // When the pipeline holds a value for this parameter, roiInfo is null and blocks pass
        // through unchanged.
        boolean noRoi = pl.lookup(ArgumentMessages.decode(""))
                == null;
        if (noRoi && decSpec.metadata != null) {
            return new RoiDeShifter(src, decSpec.metadata);
        } else {
            return new RoiDeShifter(src, null);
        }
    }

    @Override
    public Block createSegment(int tIdx, int subbandIndex) {
        return wrapped.createSegment(tIdx, subbandIndex);
    }

    @Override
    public ColorOutput computeDateCached(int currentTileIndex, int component,
                                         int resolutionLevel, Block subbandIndex, ColorOutput reuse) {
        // Delegates to computeDate, so cached requests get the same rewriting rather than a
        // separate path on the wrapped source.
        return computeDate(currentTileIndex, component, resolutionLevel,
                subbandIndex, reuse);
    }
}
