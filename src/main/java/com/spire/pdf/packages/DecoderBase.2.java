/*
 * Keeps the bit-width bookkeeping for a variable-width code table. The constructor turns a 1 to 8
 * bit symbol width into the symbol range and the two codes that follow it, and starts the current
 * width one bit above the minimum. growBits widens the current width up to 12 bits, and
 * incrementBits sets it back to minBits + 1. Both recompute maxValue as 2^currentBits minus
 * endCode through the overridable applyLimit hook. setCurrentBits calls onBitsChanged only when
 * the width actually changes.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.Choice;

public abstract class DecoderBase {

    private int minBits;
    private int currentBits;
    private int maxValue;
    public static final int BYTE_MASK = 0xff;

    private final int symbolRange;
    private final int endCode;
    private final int firstFreeCode;

    public static final int MAX_BITS = 12;

    /**
     * Stored unchanged and only returned by getInitialState.
     */
    private final int initialState;

    public int getEndCode() {
        return this.endCode;
    }

    public int getFirstFreeCode() {
        return this.firstFreeCode;
    }

    /**
     * Accepts only widths from 2 to 12; setting the same width again does not notify subclasses.
     */
    public void setCurrentBits(int value) {
        if (value > MAX_BITS) {
            throw new ArgumentOutOfRangeException2("", StringFormatter.formatObjects(TaggedResult.transformChars(""), VariantConverter.cloneIfCopyable(MAX_BITS)));
        }
        if (value < 2) {
            throw new ArgumentOutOfRangeException2("", Choice.decode(""));
        }
        if (this.currentBits != value) {
            this.currentBits = value;
            this.onBitsChanged();
        }
    }

    public void onBitsChanged() {
    }

    public DecoderBase(int bits, int initialState) {
        if (bits > 8) {
            throw new ArgumentOutOfRangeException2(TaggedResult.transformChars(""), Choice.decode(""));
        }
        if (bits < 1) {
            throw new ArgumentOutOfRangeException2(TaggedResult.transformChars(""), Choice.decode(""));
        }
        // a width of one bit is widened to two
        this.minBits = bits;
        if (this.minBits == 1) {
            this.minBits = 2;
        }
        if (bits + 1 > MAX_BITS) {
            throw new ArgumentOutOfRangeException2(TaggedResult.transformChars(""), StringFormatter.formatObjects(Choice.decode(""), VariantConverter.cloneIfCopyable(MAX_BITS)));
        }
        if (this.minBits < 2) {
            throw new ArgumentOutOfRangeException2(TaggedResult.transformChars(""), Choice.decode(""));
        }
        this.currentBits = this.minBits + 1;
        this.symbolRange = 1 << (this.minBits);
        this.firstFreeCode = this.symbolRange + 1;
        this.endCode = this.firstFreeCode + 1;
        this.initialState = initialState;
    }

    public void resetMaxValue() {
        // maxValue stays 0 until this, growBits or incrementBits runs; with a 9-bit width and
        // endCode 258 it is 512 - 258 = 254.
        this.maxValue = applyLimit((1 << this.getCurrentBits()) - this.getEndCode());
    }

    public void growBits() {
        int bits;
        // Capped at 12, so calling this at the top width keeps 12, skips onBitsChanged and gives
        // 4096 - endCode.
        if (((bits = this.currentBits + 1) > MAX_BITS)) {
            bits = MAX_BITS;
        }
        this.setCurrentBits(bits);
        this.maxValue = applyLimit((1 << this.getCurrentBits()) - this.getEndCode());
    }

    public int applyLimit(int value) {
        return value;
    }

    public void incrementBits() {
        int bits;
        // Starts from minBits rather than the current width, so this returns the width to its
        // starting value.
        if (((bits = (this.minBits + 1)) > MAX_BITS)) {
            bits = MAX_BITS;
        }
        this.setCurrentBits(bits);
        this.maxValue = applyLimit((1 << this.getCurrentBits()) - this.getEndCode());
    }

    public int getMaxValue() {
        return this.maxValue;
    }

    public int getCurrentBits() {
        return this.currentBits;
    }

    public int getMinBits() {
        return this.minBits;
    }

    public int getInitialState() {
        return this.initialState;
    }

    public int getSymbolRange() {
        return this.symbolRange;
    }

}
