/*
 * Configures a CodecState's processing chain once at construction, then tracks the blocks written
 * against it. setUp prepares the context, fills its lookup table, and picks stages, controllers,
 * encoder mode, flush filter and trailer from the context flags; it may also reserve a header
 * block. writeBlock counts blocks, and finish reinstalls a saved stage, flushes and writes the
 * count into the header. Successive finish calls alternate through the closed flag.
 */
package com.spire.pdf.packages;

public class BlockEncoder {
    /**
     * Copied from isInterleaved during setUp; it picks InitState over FinalState as the
     * controller.
     */
    private boolean active;
    /**
     * Set by finish when it installs the row buffer, and cleared by the next finish, which
     * restores baseline mode.
     */
    private boolean closed;
    private BlockTransform outBuffer;
    /**
     * Blocks counted so far, including any reserved header block; finish stores it as the header
     * row count.
     */
    private int blockCount;
    private CodecState streamContext;
    private BlockTransform pendingBuffer;

    public boolean isClosed() {
        return this.closed;
    }

    public BlockEncoder(CodecState streamContext) {
        this.streamContext = streamContext;
        this.setUp();
    }

    public void writeBlock() {
        if (this.streamContext.isActive()) {
            this.streamContext.getBlockTransform().reset();
        }

        ++this.blockCount;
    }

    private void setUp() {
        this.streamContext.prepare();
        this.buildTable();
        // the product must still fit into an int
        long product;
        if ((int) (product = this.streamContext.getTotalSize() * this.streamContext.getComponentType()) != product) {
            this.streamContext.setErrorHandler(Constants.ERROR_26);
        }

        this.blockCount = 0;
        this.active = this.streamContext.isInterleaved();
        this.outBuffer = null;
        this.pendingBuffer = null;
        // Unless the context is both active and final, the ready, active and running flags are
        // cleared before the stage checks below.
        if (!this.streamContext.isActive() || !this.streamContext.isFinal()) {
            this.streamContext.setReady(false);
            this.streamContext.setActive(false);
            this.streamContext.setRunning(false);
        }

        if (this.streamContext.isActive()) {
            if (this.streamContext.isDone()) {
                this.streamContext.setErrorHandler(Constants.ERROR_17);
            }

            // Component type 3 picks one mode from writer, last pass or neither; any other type
            // forces ready mode and drops the buffer.
            if (this.streamContext.getComponentType() != 3) {
                this.streamContext.setReady(true);
                this.streamContext.setActive(false);
                this.streamContext.setRunning(false);
                this.streamContext.setBuffer((byte[][]) null);
            } else if (this.streamContext.getWriter() != null) {
                this.streamContext.setActive(true);
            } else if (this.streamContext.isLastPass()) {
                this.streamContext.setRunning(true);
            } else {
                this.streamContext.setReady(true);
            }

            if (this.streamContext.usesQuantizer()) {
                this.streamContext.setStage(new ColorQuantizer(this.streamContext));
                // The block transform is read right after setStage so that finish can reinstall
                // this exact stage later; pendingBuffer is saved the same way.
                this.outBuffer = this.streamContext.getBlockTransform();
            }

            if (this.streamContext.hasPadding() || this.streamContext.needsPadding()) {
                this.streamContext.setStage(new RowBuffer(this.streamContext));
                this.pendingBuffer = this.streamContext.getBlockTransform();
            }
        }

        if (!this.streamContext.isDone()) {
            if (this.active) {
                this.streamContext.setController(new InitState(this.streamContext));
            } else {
                this.streamContext.setColorSink(new ColorDeconverter(this.streamContext));
                this.streamContext.setController(new FinalState(this.streamContext));
            }

            this.streamContext.setNullHandler(new NullMessageB(this.streamContext, this.streamContext.hasPadding()));
        }

        this.streamContext.setUpdater(new StateUpdater(this.streamContext));
        if (this.streamContext.isFastMode()) {
            this.streamContext.setEncoder(new FastMode(this.streamContext));
        } else {
            this.streamContext.setEncoder(new StandardMode(this.streamContext));
        }

        boolean needsCustomTable = this.streamContext.getEncoderParams().isOptimized() || this.streamContext.isFinal();
        this.streamContext.setFilter(new FlushHandler(this.streamContext, needsCustomTable));
        if (!this.streamContext.isDone()) {
            this.streamContext.setTrailer(new TrailerWriter(this.streamContext));
        }

        this.streamContext.getEncoderParams().finishPass();
        if (this.streamContext.header != null && !this.streamContext.isFinal() && this.streamContext.getEncoderParams().isOptimized()) {
            // Fast mode needs 2 plus 3 per component and standard mode one per component, so 3
            // components give 11 or 3, scaled by the block size.
            int blocksPerScan = this.streamContext.isFastMode() ? 2 + this.streamContext.getComponentCount() * 3 : this.streamContext.getComponentCount();
            this.streamContext.header.setPass(0);
            this.streamContext.header.setStreamPosition(this.streamContext.getBlockSize() * blocksPerScan);
            this.streamContext.header.setRowCount(0);
            this.streamContext.header.setHeight(this.streamContext.hasPadding() ? 3 : 2);
            ++this.blockCount;
        }

    }

    /**
     * Builds a 1408-byte table in five sections: bytes 0 to 255 are zero, 256 to 511 hold the
     * identity 0 to 255, 512 to 895 are 0xFF, 896 to 1279 are zero, and 1280 to 1407 hold the 128
     * template bytes. The context's offset is 256, the start of the identity section.
     */
    private void buildTable() {
        int baseOffset = 256;
        byte[] table = new byte[1408];
        this.streamContext.loadTable(table);
        this.streamContext.setOffset(baseOffset);
        ArrayFactory.clearBytes(table, 0, baseOffset);

        int index;
        for (index = 0; index <= 255; ++index) {
            table[baseOffset + index] = (byte) index;
        }

        baseOffset += 128;

        // baseOffset is now 384, so this loop fills indices 512 to 895.
        for (index = 128; index < 512; ++index) {
            table[baseOffset + index] = -1;
        }

        int fillPos = baseOffset + 512;
        int fillLen = 384;
        ArrayFactory.clearBytes(table, fillPos, fillLen);
        System.arraycopy(this.streamContext.getTemplate(), 0, table, baseOffset + 1024 - 128, 128);
    }

    public void finish() {
        // A closed encoder reopens here without flushing: the transform is disabled and both scan
        // and frame return to baseline.
        if (this.closed) {
            this.closed = false;
            this.streamContext.getBlockTransform().setEnabled(false);
            this.streamContext.getScanInfo().setMode(ScanMode.BASELINE);
            this.streamContext.getFrame().setMode(ScanMode.BASELINE);
        } else {
            if (this.streamContext.isActive() && this.streamContext.getWriter() == null) {
                // A last pass with padding reinstalls the row buffer and marks the encoder closed;
                // otherwise the quantizer stage is reinstalled, and with neither stage an error is
                // set.
                if (this.streamContext.isLastPass() && this.streamContext.hasPadding()) {
                    this.streamContext.setStage(this.pendingBuffer);
                    this.closed = true;
                } else if (this.streamContext.usesQuantizer()) {
                    this.streamContext.setStage(this.outBuffer);
                } else {
                    this.streamContext.setErrorHandler(Constants.ERROR_49);
                }
            }

            this.streamContext.getEncoder().flush();
            this.streamContext.getSink().reset();
            if (!this.streamContext.isDone()) {
                this.streamContext.getTable().reset();
                if (this.streamContext.isActive()) {
                    this.streamContext.getBlockTransform().setEnabled(this.closed);
                }

                // Progressive scans if this call closed the encoder, otherwise sequential; the
                // frame is sequential either way.
                this.streamContext.getScanInfo().setMode(this.closed ? ScanMode.PROGRESSIVE : ScanMode.SEQUENTIAL);
                this.streamContext.getFrame().setMode(ScanMode.SEQUENTIAL);
            }
        }

        if (this.streamContext.header != null) {
            this.streamContext.header.setRowCount(this.blockCount);
            // Height is the block count plus 2 when closed, else plus 1, so 4 blocks when closed
            // give 6; a final, non-deferred context instead uses the pass count plus the padding
            // term.
            this.streamContext.header.setHeight(this.blockCount + (this.closed ? 2 : 1));
            if (this.streamContext.isFinal() && !this.streamContext.getEncoderParams().isDeferred()) {
                this.streamContext.header.setHeight(this.streamContext.header.getPassCount() + (this.streamContext.hasPadding() ? 2 : 1));
            }
        }

    }
}
