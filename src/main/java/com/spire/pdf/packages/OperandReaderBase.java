/*
 * Walks a read position over a ByteSource2 program, one byte per advance call.
 */
package com.spire.pdf.packages;

public class OperandReaderBase {
    public ByteSource2 program;
    public int index;

    public long getLength() {
        return this.program.getLength();
    }

    public ByteSource2 getProgram() {
        return this.program;
    }

    public boolean advance() {
        // With length 3, index goes -1, 0, 1, 2; the next call returns false and leaves it at 2.
        if (this.index < this.program.getLength() - 1L) {
            this.index++;
            return true;
        }
        return false;
    }

    public OperandReaderBase(ByteSource2 program) {
        this.program = program;
        this.index = -1;
    }

    public int getIndex() {
        return this.index;
    }
}
