/*
 * Adapts a TiffUtil's raw buffer to the Stream2 operations. Each call updates the owner's shared
 * counters, rawCc and rawCp, or repositions the stream at the start of rawData.
 */
package com.spire.pdf.packages;

public class TableStateSprm extends Stream2 {
    private TiffUtil owner;

    @Override
    public boolean execute() {
        // Marks the whole buffer as pending before flushData, then returns to offset 0 so the next
        // write starts at the beginning.
        this.owner.rawCc = this.owner.rawDataSize;
        this.owner.flushData();
        this.seek(this.owner.rawData, 0);
        return true;
    }

    public TableStateSprm(TiffUtil owner) {
        this.owner = owner;
    }

    @Override
    public void resetOffsets() {
        // Both counters become the space left after this stream's length. For example, a
        // rawDataSize of 100 and a length of 40 give 60.
        this.owner.rawCp = this.owner.rawDataSize - this.getLength();
        this.owner.rawCc = this.owner.rawDataSize - this.getLength();
    }

    @Override
    public void rewind() {
        this.seek(this.owner.rawData, 0);
    }
}
