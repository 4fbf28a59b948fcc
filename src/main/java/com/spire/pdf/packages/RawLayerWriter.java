/*
 * Huffman-codes the coefficients of one progressive JPEG scan in two passes over the same blocks.
 * resetStatistics opens a counting pass: writeBlocks feeds codeUnit, and emitSymbol only counts
 * symbols. getItems builds a Huffman table from each set of counts. beginBlock then looks up the
 * tables and opens a writing pass in which writeBlock codes the same blocks to the rate limiter,
 * and flushBlock ends it. Between units the state carried over is the DC predictors, the pending
 * end-of-band run and its held correction bits, and the restart countdown.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

import java.util.Iterator;

/**
 * The entropy coder of a progressive JPEG scan (ITU T.81, G.1.2): DC first and refinement scans
 * of any number of components, AC first and refinement scans of one component, with end-of-band
 * runs and the correction bits of the refinement scans held until the run is coded. Like the
 * sequential coder, it gathers symbol statistics for its Huffman tables first, then codes.
 */
public class RawLayerWriter extends BlockWriter {
    /** Longest end-of-band run a symbol codes (T.81, G.1.2.2). */
    private static final int MAX_EOB_RUN = 0x7FFF;

    /** Correction bits held at most before the run is coded. */
    private static final int MAX_CORRECTION_BITS = 1000;

    /**
     * Symbol counts for each table id, filled only in the counting pass and read by getItems; each
     * array is sized one past the 256 possible symbols.
     */
    private final long[][] dcFrequencies = new long[CodecConstants.MAX_TABLES][];
    private final long[][] acFrequencies = new long[CodecConstants.MAX_TABLES][];
    private final CodeDef[] dcTables = new CodeDef[CodecConstants.MAX_TABLES];
    private final CodeDef[] acTables = new CodeDef[CodecConstants.MAX_TABLES];
    /**
     * The previous point-transformed DC value of each component, which the next DC difference is
     * taken from; it is zeroed at each pass start and after each restart marker.
     */
    private final int[] lastDc = new int[CodecConstants.MAX_COMPONENTS];
    /**
     * Correction bits of refinement scans that have to wait until the end-of-band run they belong
     * to is coded.
     */
    private final byte[] correctionBits = new byte[MAX_CORRECTION_BITS];

    /**
     * True in the counting pass, where symbols are counted and no bits are written.
     */
    private boolean gatherStatistics;
    /**
     * Number of blocks whose bands ended in zeros and whose end-of-band symbol is still owed.
     */
    private int eobRun;
    /**
     * How many entries of correctionBits belong to the pending run.
     */
    private int correctionCount;
    /**
     * Units left before the next restart marker.
     */
    private int restartCountdown;
    private int restartIndex;

    public RawLayerWriter(TileData params) {
        super(params);
    }

    private CodeBlock getScan() {
        return getParams().getCurrentBlock();
    }

    private Band getBand(int componentIndex) {
        return getParams().getHeader().getEntries()[componentIndex];
    }

    private boolean isDcScan() {
        return getScan().getSpectralStart() == 0;
    }

    private boolean isFirstScan() {
        return getScan().getApproxHigh() == 0;
    }

    /**
     * Both passes must start from the same state so that the writing pass emits exactly the
     * symbols the counting pass counted.
     */
    private void startPass(boolean statistics) {
        gatherStatistics = statistics;
        eobRun = 0;
        correctionCount = 0;
        restartIndex = 0;
        restartCountdown = getParams().getRestartInterval();
        ArrayUtils.clearIntRange(lastDc, 0, lastDc.length);
    }

    /**
     * Counters are made only for the tables the scan codes with. A DC refinement scan writes raw
     * bits, so its DC counters stay untouched.
     */
    @Override
    public void resetStatistics() {
        CodeBlock scan = getScan();
        for (int index : scan.blockIndices) {
            Band band = getBand(index);
            if (isDcScan()) {
                if (isFirstScan()) {
                    dcFrequencies[band.getDcTableId() & 0xFF] = new long[257];
                }
            } else {
                acFrequencies[band.getAcTableId() & 0xFF] = new long[257];
            }
        }
        startPass(true);
    }

    @Override
    public void writeBlocks(BlockPlane[] blocks) {
        codeUnit(blocks);
    }

    @Override
    public CodeDef[] getItems() {
        // Counts the symbol of a run still pending after the last block, which the writing pass
        // will code in flushBlock.
        finishPass();
        List<CodeDef> tables = new List<CodeDef>();
        boolean[] seen = new boolean[CodecConstants.MAX_TABLES];
        CodeBlock scan = getScan();
        if (isDcScan() && !isFirstScan()) {
            // Refinement of the DC coefficients uses no Huffman table.
            return new CodeDef[0];
        }
        for (int index : scan.blockIndices) {
            Band band = getBand(index);
            int id = (isDcScan() ? band.getDcTableId() : band.getAcTableId()) & 0xFF;
            if (seen[id]) {
                continue;
            }
            seen[id] = true;
            CodeDef table = createTable(isDcScan() ? dcFrequencies[id] : acFrequencies[id]);
            table.setTableClass((byte) (isDcScan() ? 0 : 1));
            table.setTableId((byte) id);
            tables.addItem(table);
        }
        return tables.toArray(new CodeDef[0]);
    }

    /**
     * For each component of the scan, takes the table of class 1 whose id matches its AC table id,
     * and the table of any other class whose id matches its DC table id. These are the tables
     * getItems built.
     */
    @Override
    public void beginBlock() {
        CodeBlock scan = getScan();
        for (int index : scan.blockIndices) {
            Band band = getBand(index);
            for (Iterator iterator = getParams().getQuantTables().getValues().iterator(); iterator.hasNext();) {
                CodeDef table = (CodeDef) iterator.next();
                if ((table.getTableClass() & 0xFF) == 1) {
                    if ((table.getTableId() & 0xFF) == (band.getAcTableId() & 0xFF)) {
                        acTables[band.getAcTableId() & 0xFF] = table;
                    }
                } else if ((table.getTableId() & 0xFF) == (band.getDcTableId() & 0xFF)) {
                    dcTables[band.getDcTableId() & 0xFF] = table;
                }
            }
        }
        startPass(false);
    }

    @Override
    public void writeBlock(BlockPlane[] blocks) {
        codeUnit(blocks);
    }

    @Override
    public void flushBlock() {
        // The pending run goes out first; the flush then pads the last byte with one bits.
        finishPass();
        getParams().getRateLimiter().flush();
    }

    private void finishPass() {
        emitEobRun();
    }

    private void codeUnit(BlockPlane[] blocks) {
        // The countdown is tested before it is decremented. With an interval of 2 it goes 2, 1, 0,
        // so the third unit finds it at zero and gets a marker first: a marker follows every two
        // units.
        if (getParams().getRestartInterval() != 0) {
            if (restartCountdown == 0) {
                emitRestart();
                restartCountdown = getParams().getRestartInterval();
            }
            restartCountdown--;
        }
        // A DC scan codes every block of the unit, one per component. An AC scan has one
        // component, so its unit is blocks[0].
        if (isDcScan()) {
            if (isFirstScan()) {
                codeDcFirst(blocks);
            } else {
                codeDcRefine(blocks);
            }
        } else if (isFirstScan()) {
            codeAcFirst(blocks[0]);
        } else {
            codeAcRefine(blocks[0]);
        }
    }

    private void emitRestart() {
        // An end-of-band run may not cross a marker, so it is coded first. In the counting pass
        // the call still counts its symbol.
        emitEobRun();
        if (!gatherStatistics) {
            getParams().getRateLimiter().flush();
            getParams().getRateLimiter().writeMarker((byte) (0xD0 + restartIndex));
        }
        // Marker codes cycle 0xD0 to 0xD7.
        restartIndex = (restartIndex + 1) & 7;
        ArrayUtils.clearIntRange(lastDc, 0, lastDc.length);
    }

    private void emitSymbol(boolean dc, int tableId, int symbol) {
        if (gatherStatistics) {
            (dc ? dcFrequencies : acFrequencies)[tableId][symbol]++;
            return;
        }
        CodeDef table = dc ? dcTables[tableId] : acTables[tableId];
        getParams().getRateLimiter().writeBits(table.getCodes()[symbol], table.getCodeLengths()[symbol]);
    }

    private void emitBits(int value, int length) {
        if (!gatherStatistics) {
            getParams().getRateLimiter().writeBits(value, length);
        }
    }

    /**
     * The count of significant bits: 5 gives 3, and 0 gives 0.
     */
    private static int bitLength(int value) {
        int bits = 0;
        while (value != 0) {
            value >>= 1;
            bits++;
        }
        return bits;
    }

    /**
     * Point-transforms each DC coefficient, codes its difference from the component's previous
     * value as a size category and then that many extra bits. The size limit comes from
     * maxCoefficientBits, which this class inherits.
     */
    private void codeDcFirst(BlockPlane[] blocks) {
        int approxLow = getScan().getApproxLow();
        int[] components = getScan().getIndexArray();
        for (int i = 0; i < getParams().getLevelCount(); i++) {
            int component = components[i];
            int value = blocks[i].getCoefficients()[0] >> approxLow;
            int diff = value - lastDc[component];
            lastDc[component] = value;
            int magnitude = diff < 0 ? -diff : diff;
            int bits = bitLength(magnitude);
            if (bits > maxCoefficientBits + 1) {
                throw new IllegalStateException("DC coefficient difference out of range");
            }
            emitSymbol(true, getBand(component).getDcTableId() & 0xFF, bits);
            if (bits != 0) {
                // A negative difference is sent as the low bits of diff - 1. For -3 that is the 2
                // bits of -4, 00, while +3 gives 11.
                emitBits(diff < 0 ? diff - 1 : diff, bits);
            }
        }
    }

    private void codeDcRefine(BlockPlane[] blocks) {
        int approxLow = getScan().getApproxLow();
        for (int i = 0; i < getParams().getLevelCount(); i++) {
            // Sends the bit at position approxLow of the DC coefficient; writeBits keeps only the
            // lowest bit.
            emitBits(blocks[i].getCoefficients()[0] >> approxLow, 1);
        }
    }

    private void codeAcFirst(BlockPlane block) {
        CodeBlock scan = getScan();
        int tableId = getBand(scan.getIndexArray()[0]).getAcTableId() & 0xFF;
        int approxLow = scan.getApproxLow();
        short[] coefficients = block.getCoefficients();
        int run = 0;
        for (int k = scan.getSpectralStart(); k <= scan.getSpectralEnd(); k++) {
            int value = coefficients[ZigZag.ORDER[k]];
            if (value == 0) {
                run++;
                continue;
            }
            int bitsValue;
            // The magnitude is shifted before the sign is applied. For -5 with approxLow 1 the
            // magnitude is 2, and ~2 has low bits 01, the one's complement of 10.
            if (value < 0) {
                value = -value >> approxLow;
                bitsValue = ~value;
            } else {
                value >>= approxLow;
                bitsValue = value;
            }
            // A coefficient that the point transform reduces to zero counts toward the zero run.
            if (value == 0) {
                run++;
                continue;
            }
            // A nonzero coefficient ends the pending run, whose symbol must come before this one.
            emitEobRun();
            while (run > 15) {
                emitSymbol(false, tableId, 0xF0);
                run -= 16;
            }
            int bits = bitLength(value);
            if (bits > maxCoefficientBits) {
                throw new IllegalStateException("AC coefficient out of range");
            }
            emitSymbol(false, tableId, (run << 4) + bits);
            emitBits(bitsValue, bits);
            run = 0;
        }
        // Trailing zeros add this block to the run instead of coding an end-of-band symbol. The
        // run is coded early at 0x7FFF, whose 15 bits give the largest category the range check
        // allows.
        if (run > 0) {
            eobRun++;
            if (eobRun == MAX_EOB_RUN) {
                emitEobRun();
            }
        }
    }

    /**
     * Magnitudes are found first, so the coding loop knows where the last newly nonzero
     * coefficient lies.
     */
    private void codeAcRefine(BlockPlane block) {
        CodeBlock scan = getScan();
        int approxLow = scan.getApproxLow();
        int start = scan.getSpectralStart();
        int end = scan.getSpectralEnd();
        short[] coefficients = block.getCoefficients();
        int[] magnitudes = new int[64];
        int lastNewlyOne = 0;
        for (int k = start; k <= end; k++) {
            int value = coefficients[ZigZag.ORDER[k]];
            if (value < 0) {
                value = -value;
            }
            value >>= approxLow;
            magnitudes[k] = value;
            // After the shift, a magnitude of exactly 1 means the coefficient becomes nonzero in
            // this scan. Larger magnitudes were already nonzero, do not join zero runs and only
            // send one correction bit.
            if (value == 1) {
                lastNewlyOne = k;
            }
        }

        int tableId = getBand(scan.getIndexArray()[0]).getAcTableId() & 0xFF;
        int run = 0;
        // This block's correction bits follow those held for the pending run.
        int blockStart = correctionCount;
        int blockBits = 0;
        for (int k = start; k <= end; k++) {
            int value = magnitudes[k];
            if (value == 0) {
                run++;
                continue;
            }
            // A ZRL symbol is emitted only while a newly nonzero coefficient lies ahead; otherwise
            // the zeros are left to the end-of-band run. The correction bits gathered so far
            // follow each ZRL.
            while (run > 15 && k <= lastNewlyOne) {
                emitEobRun();
                emitSymbol(false, tableId, 0xF0);
                run -= 16;
                emitCorrectionBits(blockStart, blockBits);
                blockStart = 0;
                blockBits = 0;
            }
            if (value > 1) {
                // A coefficient already nonzero: its next bit is a correction bit.
                correctionBits[blockStart + blockBits++] = (byte) (value & 1);
                continue;
            }
            emitEobRun();
            emitSymbol(false, tableId, (run << 4) + 1);
            // The sign is sent as 1 for positive and 0 for negative. The correction bits of the
            // coefficients skipped since the last symbol come after it.
            emitBits(coefficients[ZigZag.ORDER[k]] < 0 ? 0 : 1, 1);
            emitCorrectionBits(blockStart, blockBits);
            blockStart = 0;
            blockBits = 0;
            run = 0;
        }
        // A block with trailing zeros, or with correction bits left over, joins the run and passes
        // its bits on to correctionCount.
        if (run > 0 || blockBits > 0) {
            eobRun++;
            correctionCount = blockStart + blockBits;
            // A block adds at most 63 correction bits, so the run is coded once more than 937 bits
            // are held. That keeps the buffer of 1000 from overflowing.
            if (eobRun == MAX_EOB_RUN || correctionCount > MAX_CORRECTION_BITS - 64 + 1) {
                emitEobRun();
            }
        }
    }

    private void emitCorrectionBits(int offset, int count) {
        for (int i = 0; i < count; i++) {
            emitBits(correctionBits[offset + i], 1);
        }
    }

    // Codes the pending end-of-band run, then the correction bits held for it.
    private void emitEobRun() {
        if (eobRun > 0) {
            // The symbol is the category shifted left by four, followed by the run's low bits. A
            // run of 5 gives category 2, symbol 0x20 and extra bits 01. A run of 1 gives symbol
            // 0x00 and no extra bits.
            int bits = bitLength(eobRun) - 1;
            if (bits > 14) {
                throw new IllegalStateException("End-of-band run out of range");
            }
            CodeBlock scan = getScan();
            int tableId = getBand(scan.getIndexArray()[0]).getAcTableId() & 0xFF;
            emitSymbol(false, tableId, bits << 4);
            if (bits != 0) {
                emitBits(eobRun, bits);
            }
            eobRun = 0;
            emitCorrectionBits(0, correctionCount);
            correctionCount = 0;
        }
    }
}
