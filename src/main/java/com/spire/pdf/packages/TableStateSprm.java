package com.spire.pdf.packages;

public class TableStateSprm extends Stream2 {
    private TiffUtil owner;

    @Override
    public boolean execute() {
        this.owner.position = this.owner.length;
        this.owner.clearBuffer();
        this.seek(this.owner.origin, 0);
        return true;
    }

    public TableStateSprm(TiffUtil owner) {
        this.owner = owner;
    }

    @Override
    public void resetOffsets() {
        this.owner.startOffset = this.owner.length - this.getLength();
        this.owner.position = this.owner.length - this.getLength();
    }

    @Override
    public void rewind() {
        this.seek(this.owner.origin, 0);
    }
}
