/*
 * Collects a stream of numbers into two jagged tables, filled one after the other through append.
 * Each table starts from a row count; release and reopen toggle a closed flag that nothing here
 * checks.
 */
package com.spire.pdf.packages;

public class NumberBuffer {
    private double[][] posBuffer;
    private double[][] negBuffer;
    private int writeIndex;
    private boolean closed = false;
    private int posRemaining;
    private int negRemaining;

    public void release() {
        this.closed = true;
        this.negBuffer = (double[][]) null;
        this.posBuffer = (double[][]) null;
    }

    /**
     * The first value after an empty start, or after release, gives the first table's row count.
     * Later values fill its current row, and a negative value ends the row. The next value then
     * gives the second table's row count, and values arriving after both tables finish are
     * ignored.
     */
    public void append(double value) {
        if (this.negBuffer == null) {
            this.posRemaining = (int) value;
            // Rows start as null arrays, since only the outer dimension is allocated here.
            this.negBuffer = new double[this.posRemaining][];
            return;
        }
        if (this.posRemaining > 0) {
            // The row is length minus remaining. For example, with 3 rows and 3 remaining, writing
            // goes to row 0, and after one negative value it moves to row 1. The stored value is
            // the absolute value, so the negative end marker keeps its magnitude.
            this.negBuffer[this.negBuffer.length - this.posRemaining][this.writeIndex] = Math.abs(value);
            if (value < 0.0d) {
                this.posRemaining--;
                this.writeIndex = 0;
                return;
            }
            return;
        }
        if (this.posBuffer == null) {
            this.negRemaining = (int) value;
            this.posBuffer = new double[this.negRemaining][];
        } else if (this.negRemaining > 0) {
            this.posBuffer[this.posBuffer.length - this.negRemaining][this.writeIndex] = Math.abs(value);
            if (value < 0.0d) {
                this.negRemaining--;
                this.writeIndex = 0;
            }
        }
    }

    public boolean isClosed() {
        return this.closed;
    }

    public double[][] getPosBuffer() {
        return this.posBuffer;
    }

    public double[][] getNegBuffer() {
        return this.negBuffer;
    }

    /**
     * Only clears the flag and does not restore buffers dropped by release.
     */
    public void reopen() {
        this.closed = false;
    }
}
