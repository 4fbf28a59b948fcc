/*
 * Turns per-component sample planes into coefficient blocks one row of MCUs at a time and passes
 * them to info.status.encodeUnit. setMode picks the path that decode follows. MAIN transforms
 * input straight into the shared codeBlocks views. SAVE_AND_PASS transforms whole rows into the
 * per-component bandCoders buffers and then sends them on. CRANK_DEST only sends rows that are
 * already buffered. passIndex counts passes, and resumeLevel and resumeBlock record where
 * encodeUnit refused a unit, so the next decode call restarts at that MCU. resetCursor must run
 * whenever passIndex changes, because it sets passCount and clears the resume position.
 */
package com.spire.pdf.packages;

/// <summary>Transforms sample rows into coefficient blocks and passes them to the encoder</summary>
public class TileDecoder2 implements CoefficientController
{
    /**
     * Current pass
     */
    private int passIndex;
    /**
     * Row to resume from
     */
    private int resumeLevel;
    /**
     * Block to resume from in the current row
     */
    private int resumeBlock;
    /**
     * Number of rows in the current pass
     */
    private int passCount;
    /**
     * Current decoder mode
     */
    private PassMode mode;
    /**
     * Blocks passed to the encoder at once
     */
    private CoefficientBlock[][] codeBlocks = new CoefficientBlock[10][];
    /**
     * Buffered blocks for each component
     */
    private GridBuffer<CoefficientBlock>[] bandCoders = new GridBuffer[10];
    /**
     * Current codestream information
     */
    private JpegImageState info;

    /// <summary>Starts a pass in the given mode</summary>
    /// <param name="targetMode">Pass mode</param>
    @Override
    public void setMode(PassMode targetMode) {
        // Starting a mode always begins at pass 0 with a fresh cursor, so any suspended position
        // is lost.
        passIndex = 0;
        resetCursor();
        // MAIN sets STATE_START_PASS on info when a block buffer exists. SAVE_AND_PASS and
        // CRANK_DEST set it when no buffer exists, and any other mode always sets it.
        label5:
        switch (targetMode) {
            case MAIN:
                while (true) {
                    if (0 == 0) {
                        if (bandCoders[0] != null)
                            info.setState(Constants.STATE_START_PASS);
                        break label5;
                    }
                }
            case SAVE_AND_PASS:
                if (bandCoders[0] == null)
                    info.setState(Constants.STATE_START_PASS);
                break label5;
            case CRANK_DEST:
                if (bandCoders[0] == null)
                    info.setState(Constants.STATE_START_PASS);
                break label5;
            default:
                info.setState(Constants.STATE_START_PASS);
                break label5;
        }
        // decode dispatches on this stored mode.
        mode = targetMode;
    }

    private boolean decodePass() {
        CoefficientBlock[][][] componentBlocks;
        // array index [component][row][block index]
        componentBlocks = new CoefficientBlock[4][][];
        // Takes the buffered rows for the current pass: verticalSampling rows starting at
        // passIndex*verticalSampling. For passIndex 2 and sampling 2, that is rows 4 and 5.
        for (int w = 0; w < info.scanComponentCount; ++w) {
            ScanComponent comp = info.getComponents()[info.scanComponentIndexes[w]];
            int li = passIndex * comp.getVerticalSampling();
            componentBlocks[w] = bandCoders[comp.getIndex()].getRows(li, comp.getVerticalSampling());
        }

        // Picks up at the row and MCU saved when encodeUnit last returned false.
        for (int lay = resumeLevel; lay < passCount; ++lay) {
            for (int bn = resumeBlock; bn < info.blockCount; ++bn) {
                int pck_idx = 0;

                for (int w = 0; w < info.scanComponentCount; ++w) {
                    ScanComponent comp = info.getComponents()[info.scanComponentIndexes[w]];

                    // find code block for this component
                    int cblk_idx = bn * comp.mcuWidth;
                    for (int i = 0; i < comp.mcuHeight; ++i)
                        for (int j = 0; j < comp.mcuWidth; ++j) {
                            int nblks = componentBlocks[w][i + lay].length;
                            int taken = cblk_idx + j;
                            // Each slot gets the tail of the row from block taken onward, so
                            // element 0 is this MCU's block. For mcuWidth 2, bn 3 and j 1, taken
                            // is 7 and the slot holds blocks 7 to the end.
                            codeBlocks[pck_idx] = new CoefficientBlock[nblks - taken];
                            for (int k = taken; k < nblks; ++k) {
                                codeBlocks[pck_idx][k - taken] = componentBlocks[w][i + lay][k];
                            }

                            pck_idx++;
                        }
                }

                // A false result means the unit was not taken. The position is saved and false is
                // returned, so the same MCU is offered again on the next call.
                if (!info.status.encodeUnit(codeBlocks)) {
                    resumeLevel = lay;
                    resumeBlock = bn;
                    return false;
                }
            }

            // Only the suspended row resumes mid-row, and later rows start at MCU 0.
            resumeBlock = 0;
        }

        // After every row is sent, the next pass begins and resetCursor recomputes passCount for
        // it.
        passIndex++;
        resetCursor();
        return true;
    }

    private boolean decodeBlocks(byte[][][] data) {
        // ny is the index of the last MCU column and nx the index of the last pass.
        int ny = info.blockCount - 1;
        int nx = info.totalRows - 1;

        for (int lay = resumeLevel; lay < passCount; ++lay) {
            for (int bn = resumeBlock; bn <= ny; ++bn) {
                // number of current code block
                int cblk_idx = 0;

                for (int w = 0; w < info.scanComponentCount; ++w) {
                    ScanComponent comp = info.getComponents()[info.scanComponentIndexes[w]];
                    // The last MCU column holds only lastColumnWidth real blocks, while the others
                    // hold mcuWidth.
                    int bn_arg_nblk_y = (bn < ny) ? comp.mcuWidth : comp.lastColumnWidth;

                    // i is the first sample column of this MCU, and code_block_idx is the first
                    // sample row, 8 rows per block row.
                    int i = bn * comp.mcuSampleWidth;
                    int code_block_idx = lay * 8;
                    for (int j = 0; j < comp.mcuHeight; ++j) {
                        // In the last pass, block rows at or past lastRowHeight have no input, so
                        // their blocks are cleared and only their first value is filled.
                        if (passIndex >= nx && lay + j >= comp.lastRowHeight) {
                            for (int k = 0; k < comp.mcuWidth; ++k) {
                                short[] sgn = codeBlocks[cblk_idx][k].data;
                                int len = codeBlocks[cblk_idx][k].data.length;
                                ArrayUtils3.clearShorts(sgn, 0, len);
                            }


                            for (int k = 0; k < comp.mcuWidth; ++k) {
                                // Rows below the last one repeat the first value
                                // of the block before them.
                                codeBlocks[cblk_idx + k][0].set(
                                        0,
                                        codeBlocks[cblk_idx - 1][0].get(0)
                                );
                            }
                        } else {
                            // Transforms bn_arg_nblk_y blocks from the component's sample plane,
                            // starting at sample row code_block_idx and column i, into the slot's
                            // blocks.
                            info.transformer.transform(
                                    comp.getTableIndex(),
                                    data[comp.getIndex()],
                                    codeBlocks[cblk_idx],
                                    code_block_idx,
                                    i,
                                    bn_arg_nblk_y);

                            // Blocks past the right edge are cleared, and each takes the first
                            // value of the block to its left.
                            if (bn_arg_nblk_y < comp.mcuWidth) {
                                int len;
                                for (int k = 0; k < comp.mcuWidth - bn_arg_nblk_y; ++k) {
                                    short[] sgn = codeBlocks[cblk_idx + bn_arg_nblk_y][k].data;
                                    len = codeBlocks[cblk_idx + bn_arg_nblk_y][k].data.length;
                                    ArrayUtils3.clearShorts(sgn, 0, len);
                                }

                                for (int k = bn_arg_nblk_y; k < comp.mcuWidth; ++k) {
                                    codeBlocks[cblk_idx + k][0].set(
                                            0,
                                            codeBlocks[cblk_idx + k - 1][0].get(0)
                                    );
                                }
                            }
                        }


                        // The next block row is 8 sample rows lower and uses the next mcuWidth
                        // slots.
                        code_block_idx += 8;
                        cblk_idx += comp.mcuWidth;
                    }
                }


                // Same suspension rule as in decodePass: the position is saved and the call
                // returns false.
                if (!info.status.encodeUnit(codeBlocks)) {
                    resumeLevel = lay;
                    resumeBlock = bn;
                    return false;
                }
            }
            resumeBlock = 0;
        }
        // The pass is finished, so the next pass starts with a fresh cursor.
        passIndex++;
        resetCursor();
        return true;
    }

    @Override
    public boolean decode(byte[][][] data) {
        // Any mode other than the three handled here returns false without doing any work.
        switch (mode) {
            case MAIN:
                while (true) {
                    if (0 == 0) {
                        return decodeBlocks(data);
                    }
                }
            case SAVE_AND_PASS:
                return decodeSubband(data);
            case CRANK_DEST:
                return decodePass();
            default:
                return false;
        }
    }

    private boolean decodeSubband(byte[][][] data) {
        int nx = info.totalRows - 1;
        // This covers every component, not only the scan components, so the buffers are complete
        // for later CRANK_DEST passes.
        for (int w = 0; w < info.componentCount; ++w) {
            ScanComponent comp = info.getComponents()[w];
            int li = passIndex * comp.getVerticalSampling();
            CoefficientBlock[][] rows = bandCoders[w].getRows(li, comp.getVerticalSampling());

            int numRealLevels;
            // Passes before the last one have full height. The last pass keeps heightInBlocks mod
            // verticalSampling rows, with 0 meaning full. Height 5 and sampling 2 give 1 row, and
            // height 4 gives 2.
            if (passIndex < nx) {
                numRealLevels = comp.getVerticalSampling();
            } else {
                numRealLevels = comp.heightInBlocks % comp.getVerticalSampling();
                if (numRealLevels == 0)
                    numRealLevels = comp.getVerticalSampling();
            }

            int actualBlockWidth = comp.getWidthInBlocks();
            int addBlocks = comp.getHorizontalSampling();
            // realBlockWidth becomes the number of pad blocks needed to reach a multiple of the
            // horizontal sampling. Width 5 and sampling 2 give 1, and width 4 gives 0.
            int realBlockWidth = actualBlockWidth % addBlocks;
            if (realBlockWidth > 0)
                realBlockWidth = addBlocks - realBlockWidth;

            // Transform all rows that exist in the input data
            for (int i = 0; i < numRealLevels; i++) {
                // actual coding

                info.transformer.transform(
                        comp.getTableIndex(),
                        data[w],
                        rows[i],
                        i * 8,
                        0,
                        actualBlockWidth);

                // Pad the blocks past the right edge
                if (realBlockWidth > 0) {
                    ArrayUtils3.clearShorts(rows[i][actualBlockWidth].data, 0, rows[i][actualBlockWidth].data.length);
                    // Every pad block in the row takes the first value of the last real block.
                    int tmpVal = rows[i][actualBlockWidth - 1].get(0);
                    for (int j = 0; j < realBlockWidth; j++) {
                        rows[i][actualBlockWidth + j].set(0, (short) tmpVal);
                    }
                }
            }

            // Pad the remaining rows in the last pass
            if (passIndex == nx) {
                // From here on the width counts the pad blocks, so the extra rows cover the padded
                // columns too.
                actualBlockWidth += realBlockWidth;

                // Number of block groups in the row
                int blocksPerStripe = actualBlockWidth / addBlocks;

                // Rows from numRealLevels up to verticalSampling have no input, so each is cleared
                // and filled from the row above. With sampling 2, group j copies from block 2j+1
                // of row i-1.
                for (int i = numRealLevels; i < comp.getVerticalSampling(); i++) {
                    // Clear every block in this row
                    for (int j = 0; j < actualBlockWidth; j++) {
                        int len = rows[i][j].data.length;
                        ArrayUtils3.clearShorts(rows[i][j].data, 0, len);
                    }

                    // Each group takes the first value of the last block
                    // of the same group in the previous row
                    int blockStartIndex = 0;
                    int blockEndIndex = 0;
                    for (int j = 0; j < blocksPerStripe; j++) {
                        int tempInt = rows[i - 1][blockEndIndex + addBlocks - 1].get(0);
                        for (int k = 0; k < addBlocks; k++) {
                            rows[i][blockStartIndex + k].set(0,(short) tempInt);
                        }
                        blockStartIndex += addBlocks;
                        blockEndIndex += addBlocks;
                    }
                }
            }
        }

        // The buffered rows for this same passIndex are then sent on by decodePass, which also
        // advances passIndex.
        return decodePass();
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="T:TileDecoder2"/> class.
    /// </summary>
    /// <param name="info">Codestream information.</param>
    /// <param name="initExtra">if set to <c>true</c> a block buffer is created for each component.</param>
    public TileDecoder2(JpegImageState info, boolean initExtra) {
        // With initExtra, each component gets a block buffer sized by RasterUtils.alignUp of its
        // block counts against its sampling factors. Otherwise ten shared blocks are made, and
        // codeBlocks[dp] views the blocks from dp onward.
        this.info = info;

        if (initExtra) {
            for (int uj = 0; uj < info.componentCount; ++uj) {
                ScanComponent comp = info.getComponents()[uj];

                int cb_h = RasterUtils.alignUp(comp.getWidthInBlocks(), comp.getHorizontalSampling());
                int cb_v = RasterUtils.alignUp(comp.heightInBlocks, comp.getVerticalSampling());
                bandCoders[uj] = AbstractLogger.createBlockGridSource(cb_h, cb_v);

                bandCoders[uj].setInfo(info);
            }
        } else {
            CoefficientBlock[] tempCodeBlocks = new CoefficientBlock[10];
            for (int i = 0; i < 10; i++) {
                tempCodeBlocks[i] = new CoefficientBlock();
            }

            for (int dp = 0; dp < 10; dp++)
                codeBlocks[dp] = new CoefficientBlock[10 - dp];

            // codeBlocks[dp][0] is block dp and the entries after it are the blocks that follow,
            // so codeBlocks[3] holds blocks 3 to 9 with length 7.
            for (int dp = 0; dp < 10; dp++)
                for (int i = dp; i < 10; i++)
                    codeBlocks[dp][i - dp] = tempCodeBlocks[i];

            // A null first buffer marks the no-buffer setup that setMode checks.
            bandCoders[0] = null;
        }
    }

    private void resetCursor() {
        // A scan with more than one component sends one MCU row per pass. A single component sends
        // verticalSampling rows, or lastRowHeight in the last pass.
        if (info.scanComponentCount > 1) {
            passCount = 1;
        } else {
            if (passIndex < (info.totalRows - 1)) {
                passCount = info.getComponents()[info.scanComponentIndexes[0]].getVerticalSampling();
            } else {
                passCount = info.getComponents()[info.scanComponentIndexes[0]].lastRowHeight;
            }
        }

        // Clearing the resume position here makes each pass start at row 0 and MCU 0.
        resumeBlock = 0;
        resumeLevel = 0;
    }
}
