/*
 * Decodes Huffman-coded JPEG data one unit at a time, filling one coefficient block per scan
 * component. buildHuffmanTables must run first: it picks the DC and AC tables for each scan
 * position and resets the restart counter and bit state. Each decodeScan call then reads a DC
 * difference and run-length AC codes per component and keeps per-component DC predictors. It also
 * counts units down, so that a restart marker is read and the predictors are cleared when the
 * interval runs out.
 */
package com.spire.pdf.packages;

public class JpegScanDecoder extends BaseDecoder {
    /**
     * Indexed by position in the scan's component list, not by component id.
     */
    private final CodeDef[] dcTables;

    private IntPair2 bitState = new IntPair2();

    private final CodeDef[] acTables;

    /**
     * Units left before the next restart marker; each successful decodeScan lowers it by one.
     */
    private int remainingRestarts;

    public JpegScanDecoder(DecodeContext context) {
        super(context);
        this.context = context;
        dcTables = new CodeDef[10];
        acTables = new CodeDef[10];
        remainingRestarts = context.getRestartInterval();
        bitState = new IntPair2();
    }

    @Override
    public boolean decodeScan(BlockPlaneBuffer table) {
        BlockPlane[] blocks = table.getItems();
        int idx;

        // The counter hits zero only after a whole interval, so the marker is read between units,
        // before any bits of the next one.
        if (context.getRestartInterval() != 0 && remainingRestarts == 0) {
            readRestartMarker();
        }

        // More components than table slots or output blocks would index past those arrays, so the
        // unit is rejected.
        if (context.getIndexStack().getCount() > dcTables.length
                || context.getIndexStack().getCount() > blocks.length) {
            return false;
        }

        for (idx = 0; idx < context.getIndexStack().getCount(); idx ++) {
            int value = 0;
            int coeffIdx;
            int token;
            int symbol;
            int delta;
            int zeroRun;
            int absVal;
            int coeffPos;

            blocks[idx] = new BlockPlane();
            // The one-element arrays act as out parameters, and the updated bit state is copied
            // back into bitState after each call.
            int[] outValue1 = {0};
            IntPair2[] bitStateRef1 = {bitState};
            boolean dcSuccess = decodeHuffman(dcTables[idx], outValue1, bitStateRef1);
            token = outValue1[0];
            bitStateRef1[0].CloneTo(bitState);
            if (!dcSuccess) {
                return false;
            }

            // The DC symbol is the bit size of the difference; size 0 means a difference of 0 with
            // no extra bits.
            if (token != 0) {
                IntPair2[] bitStateRef2 = {bitState};
                boolean available = ensureBits(token, bitStateRef2);
                bitStateRef2[0].CloneTo(bitState);
                if (!available) {
                    return false;
                }

                IntPair2[] bitStateRef3 = {bitState};
                delta = readBits(token, bitStateRef3);
                bitStateRef3[0].CloneTo(bitState);
                value = extendValue(delta, token);
            }
            int componentId = context.getIndexStack().getIndices()[idx];
            if (componentId < 0 || componentId >= predictors.length) {
                return false;
            }
            // The DC is coded as a difference from the component's previous DC: a predictor of 50
            // and a difference of -3 give 47, which becomes the new predictor.
            value += predictors[componentId];

            predictors[context.getIndexStack().getIndices()[idx]] = value;
            blocks[idx].getCoefficients()[0] = (short)value;
            for (coeffIdx = 1; coeffIdx < CodecConstants.COEFFICIENT_COUNT; coeffIdx ++) {
                int[] symbolRef = {value};
                IntPair2[] bitStateRef4 = {bitState};
                boolean acSuccess = decodeHuffman(acTables[idx], symbolRef, bitStateRef4);
                symbol = symbolRef[0];
                bitStateRef4[0].CloneTo(bitState);
                if (!acSuccess) {
                    return false;
                }

                // The high nibble is a zero run and the low nibble a bit size; 0x23 skips two
                // zeros, then reads a 3-bit value.
                zeroRun = symbol >> 4;
                absVal = symbol & 0x0F;
                if (absVal != 0) {
                    coeffIdx += zeroRun;
                    if (coeffIdx >= CodecConstants.COEFFICIENT_COUNT) {
                        return false;
                    }

                    IntPair2[] bitStateRef5 = {bitState};
                    boolean moreBits = ensureBits(absVal, bitStateRef5);
                    bitStateRef5[0].CloneTo(bitState);
                    if (!moreBits) {
                        return false;
                    }

                    IntPair2[] bitStateRef6 = {bitState};
                    delta = readBits(absVal, bitStateRef6);
                    bitStateRef6[0].CloneTo(bitState);
                    value = extendValue(delta, absVal);
                    coeffPos = ZigZag.ORDER[coeffIdx];
                    blocks[idx].getCoefficients()[coeffPos] = (short)value;
                } else if (zeroRun == 0x0F) {
                    coeffIdx += 15;
                } else {
                    // Run 0 with size 0 ends the block, and the remaining coefficients are left as
                    // the fresh block holds them.
                    break;
                }
            }
        }

        table.setItems(blocks);
        remainingRestarts --;
        return true;
    }

    /**
     * Clears bitState.minor, reloads the counter and reads one byte, which must be 0xD0 through
     * 0xD7 or an exception is thrown. It then zeroes every DC predictor so that differences start
     * over.
     */
    private void readRestartMarker() {
        int restartMarker;
        int idx;
        bitState.minor = 0;
        remainingRestarts = context.getRestartInterval();
        restartMarker = input.readByte();
        if ((restartMarker & 0xFF) < 0xD0 || (restartMarker & 0xFF) > 0xD7) {
            throw new com.spire.ms.System.Exception(SignatureHandler2.xorTransform(""));
        }
        for (idx = 0; idx < predictors.length; idx ++) {
            predictors[idx] = 0;
        }
    }

    /**
     * For each scan component, finds its band through the index stack and checks every table.
     * Class 1 tables match the band's AC id and the others its DC id; a later match replaces an
     * earlier one.
     */
    @Override
    public void buildHuffmanTables() {
        int componentCount = Math.min(context.getIndexStack().getCount(), acTables.length);
        for (int index = 0; index < componentCount; index ++) {
            ScanBandSpec component = context.getIndexStack();
            int bandsIndex = component.getIndices()[index];
            Band pi = context.getShape().getBands()[bandsIndex];

            for (CodeDef cb : context.getCodeDefMap().getValues()) {
                if ((cb.getTableClass() & 0xFF) == 1) {
                    if ((cb.getIdentifier() & 0xFF) == (pi.getAcId() & 0xFF)) {
                        acTables[index] = cb;
                    }
                } else {
                    if ((cb.getIdentifier() & 0xFF) == (pi.getDcId() & 0xFF)) {
                        dcTables[index] = cb;
                    }
                }
            }
        }

        remainingRestarts = context.getRestartInterval();
        bitState = new IntPair2();
    }
}
