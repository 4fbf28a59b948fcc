/*
 * Progressive JPEG scan decoding in two steps. buildHuffmanTables runs first for each scan: it
 * binds every component slot to its DC and AC tables and resets the predictors, the restart
 * countdown, the end-of-band run and the bit reader. Each decodeScan call then decodes one unit of
 * blocks, reading a restart marker first when the countdown has run out. The predictors,
 * endOfBandRun and bitState carry over from one call to the next, so the calls for a scan must
 * come in stream order.
 */
package com.spire.pdf.packages;

/**
 * Decodes the scans of a progressive JPEG frame (ITU T.81, G.1.2): DC first and refining scans
 * and AC first and refining scans with their end-of-band runs. The blocks it is given hold what
 * earlier scans decoded, and it adds this scan's bits to them.
 */
public class ByteOutputWriter extends BaseDecoder {
    /**
     * DC table of each component slot in scan order, found by identifier in buildHuffmanTables; it
     * stays null if no table matches.
     */
    private final CodeDef[] dcTables = new CodeDef[CodecConstants.PLANE_COUNT];

    private final CodeDef[] acTables = new CodeDef[CodecConstants.PLANE_COUNT];

    /**
     * Bit reader state passed to the inherited bit readers; readRestartMarker zeroes its minor
     * field and buildHuffmanTables replaces it.
     */
    private final IntPair2[] bitState = {new IntPair2()};

    /**
     * Units left before the next restart marker. With an interval of 4 it starts at 4, four calls
     * bring it to 0, and the fifth call reads the marker first.
     */
    private int remainingRestarts;

    /**
     * Blocks still to pass over in an end-of-band run. A run can span several calls, so it is kept
     * as a field.
     */
    private int endOfBandRun;

    public ByteOutputWriter(DecodeContext context) {
        super(context);
    }

    @Override
    public boolean decodeScan(BlockPlaneBuffer table) {
        if (context.getRestartInterval() != 0 && remainingRestarts == 0) {
            readRestartMarker();
        }

        CodeBlock scan = context.getCodeBlock();
        // Start 0 marks a DC scan; any other start marks an AC band from start to end in zigzag
        // order.
        int start = scan.getSpectralStart() & 0xFF;
        int end = scan.getSpectralEnd() & 0xFF;
        int low = scan.getApproxLow();
        // A non-zero high approximation bit means earlier scans already sent the higher bits, so
        // this scan refines them.
        boolean refining = scan.getApproxHigh() != 0;
        BlockPlane[] blocks = table.getItems();
        int count = Math.min(context.getIndexStack().getCount(), blocks.length);

        for (int idx = 0; idx < count; idx++) {
            // New blocks start with all coefficients zero, which is what the first scan of a band
            // expects.
            if (blocks[idx] == null) {
                blocks[idx] = new BlockPlane();
            }
            short[] coefficients = blocks[idx].getCoefficients();
            boolean decoded;
            if (start == 0) {
                decoded = refining ? refineDc(coefficients, low)
                        : firstDc(coefficients, context.getIndexStack().getIndices()[idx], dcTables[idx], low);
            } else {
                decoded = refining ? refineAc(coefficients, acTables[idx], start, end, low)
                        : firstAc(coefficients, acTables[idx], start, end, low);
            }
            if (!decoded) {
                // Decoding stops at the first failure, and remainingRestarts is then left as it
                // was.
                return false;
            }
        }

        table.setItems(blocks);
        remainingRestarts--;
        return true;
    }

    /**
     * A size of 0 has no extra bits. On a shortage ok[0] becomes false and 0 is returned, so a
     * caller can check once at the end.
     */
    private int receive(int count, boolean[] ok) {
        if (count == 0) {
            return 0;
        }
        if (!ensureBits(count, bitState)) {
            ok[0] = false;
            return 0;
        }
        return readBits(count, bitState);
    }

    private boolean firstDc(short[] coefficients, int band, CodeDef dcTable, int low) {
        int[] symbol = {0};
        if (!decodeHuffman(dcTable, symbol, bitState)) {
            return false;
        }
        boolean[] ok = {true};
        int bits = receive(symbol[0], ok);
        if (!ok[0]) {
            return false;
        }
        int difference = symbol[0] == 0 ? 0 : extendValue(bits, symbol[0]);
        predictors[band] += difference;
        // The predictor is kept unshifted: a predictor of 12 with low 1 stores 24.
        coefficients[0] = (short) (predictors[band] << low);
        return true;
    }

    private boolean refineDc(short[] coefficients, int low) {
        boolean[] ok = {true};
        int bit = receive(1, ok);
        if (bit != 0) {
            coefficients[0] |= (short) (1 << low);
        }
        return ok[0];
    }

    private boolean firstAc(short[] coefficients, CodeDef acTable, int start, int end, int low) {
        if (endOfBandRun > 0) {
            endOfBandRun--;
            return true;
        }
        int[] symbol = {0};
        boolean[] ok = {true};
        for (int k = start; k <= end; k++) {
            if (!decodeHuffman(acTable, symbol, bitState)) {
                return false;
            }
            // The symbol packs a zero run in its high nibble and a size in its low nibble.
            int run = symbol[0] >> 4;
            int size = symbol[0] & 0x0F;
            if (size != 0) {
                k += run;
                if (k > 63) {
                    return false;
                }
                int bits = receive(size, ok);
                coefficients[ZigZag.ORDER[k]] = (short) (extendValue(bits, size) << low);
            } else if (run == 15) {
                k += 15;
            } else {
                // An EOBn symbol gives a run of 2^n plus n extra bits, counting this block. With n
                // = 2 and extra bits 3, that is 4 + 3 = 7 blocks, so 6 more are skipped.
                endOfBandRun = (1 << run) + receive(run, ok) - 1;
                break;
            }
        }
        return ok[0];
    }

    /** Adds a correction bit to a coefficient already non-zero (G.1.2.3). */
    private void correct(short[] coefficients, int position, int plus, boolean[] ok) {
        int value = coefficients[position];
        // The bit is added away from zero, and only when that bit is not yet set. With plus 2, -4
        // becomes -6.
        if (receive(1, ok) != 0 && (value & plus) == 0) {
            coefficients[position] = (short) (value >= 0 ? value + plus : value - plus);
        }
    }

    private boolean refineAc(short[] coefficients, CodeDef acTable, int start, int end, int low) {
        int plus = 1 << low;
        int[] symbol = {0};
        boolean[] ok = {true};
        int k = start;
        if (endOfBandRun == 0) {
            for (; k <= end; k++) {
                if (!decodeHuffman(acTable, symbol, bitState)) {
                    return false;
                }
                int run = symbol[0] >> 4;
                int size = symbol[0] & 0x0F;
                int value = 0;
                if (size != 0) {
                    // A coefficient that becomes non-zero gets magnitude 1 << low, with the sign
                    // taken from one bit.
                    value = receive(1, ok) != 0 ? plus : -plus;
                } else if (run != 15) {
                    // There is no minus 1 here, because the block below still takes correction
                    // bits for the rest of its band and then decrements the run.
                    endOfBandRun = (1 << run) + receive(run, ok);
                    break;
                }
                // Passes over run zero coefficients, reading correction bits for non-zero ones
                // along the way, and stops on the zero that receives the new value.
                while (k <= end) {
                    int position = ZigZag.ORDER[k];
                    if (coefficients[position] != 0) {
                        correct(coefficients, position, plus, ok);
                    } else {
                        if (run == 0) {
                            break;
                        }
                        run--;
                    }
                    k++;
                }
                if (value != 0 && k <= end) {
                    coefficients[ZigZag.ORDER[k]] = (short) value;
                }
                if (!ok[0]) {
                    return false;
                }
            }
        }
        if (endOfBandRun > 0) {
            for (; k <= end; k++) {
                int position = ZigZag.ORDER[k];
                if (coefficients[position] != 0) {
                    correct(coefficients, position, plus, ok);
                }
            }
            endOfBandRun--;
        }
        return ok[0];
    }

    private void readRestartMarker() {
        bitState[0].minor = 0;
        remainingRestarts = context.getRestartInterval();
        endOfBandRun = 0;
        int restartMarker = input.readByte();
        // Only RST0 to RST7 are accepted here.
        if ((restartMarker & 0xFF) < 0xD0 || (restartMarker & 0xFF) > 0xD7) {
            throw new com.spire.ms.System.Exception(SignatureHandler2.xorTransform(""));
        }
        // DC prediction starts again from zero after every restart marker.
        for (int idx = 0; idx < predictors.length; idx++) {
            predictors[idx] = 0;
        }
    }

    @Override
    public void buildHuffmanTables() {
        int count = Math.min(context.getIndexStack().getCount(), acTables.length);
        for (int index = 0; index < count; index++) {
            Band band = context.getShape().getBands()[context.getIndexStack().getIndices()[index]];
            for (CodeDef table : context.getCodeDefMap().getValues()) {
                // Table class 1 is AC; any other class is treated as DC.
                if ((table.getTableClass() & 0xFF) == 1) {
                    if ((table.getIdentifier() & 0xFF) == (band.getAcId() & 0xFF)) {
                        acTables[index] = table;
                    }
                } else if ((table.getIdentifier() & 0xFF) == (band.getDcId() & 0xFF)) {
                    dcTables[index] = table;
                }
            }
        }
        for (int idx = 0; idx < predictors.length; idx++) {
            predictors[idx] = 0;
        }
        remainingRestarts = context.getRestartInterval();
        endOfBandRun = 0;
        bitState[0] = new IntPair2();
    }
}
