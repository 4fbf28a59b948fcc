/*
 * Wraps a StreamBase2 and forwards every call to the delegate. createSegment is the exception: it
 * stays abstract for subclasses to supply. resetState and setLimits also record the bit count into
 * position after forwarding. Both fields are public, so the delegate can be replaced after
 * construction.
 */
package com.spire.pdf.packages;

public abstract class ForwardingBitStream implements StreamBase2 {
    /**
     * Holds the bit count captured after the last resetState or setLimits call. It starts at 0,
     * and reads through this class never change it.
     */
    public int position = 0;
    public StreamBase2 delegate;

    @Override
    public int readSymbol(int length) {
        return this.delegate.readSymbol(length);
    }

    @Override
    public ImageTile transform(ImageTile imageTile) {
        return this.delegate.transform(imageTile);
    }

    @Override
    public int getBitCount() {
        return this.delegate.getBitCount();
    }

    @Override
    public int encodeTriple(int t, int c, int rl) {
        return this.delegate.encodeTriple(t, c, rl);
    }

    @Override
    public int readRun(int length) {
        return this.delegate.readRun(length);
    }

    @Override
    public int getFlags() {
        return this.delegate.getFlags();
    }

    @Override
    public int encodeRun(int c, int rl) {
        return this.delegate.encodeRun(c, rl);
    }

    @Override
    public int getIndex() {
        return this.delegate.getIndex();
    }

    @Override
    public ImageTile transformInverse(ImageTile imageTile) {
        return this.delegate.transformInverse(imageTile);
    }

    @Override
    public int readCount(int length) {
        return this.delegate.readCount(length);
    }

    @Override
    public int readIndex(int c) {
        return this.delegate.readIndex(c);
    }

    @Override
    public int encodePair(int c, int rl) {
        return this.delegate.encodePair(c, rl);
    }

    @Override
    public int writePair(int c, int rl) {
        return this.delegate.writePair(c, rl);
    }

    @Override
    public int findTriple(int t, int c, int rl) {
        return this.delegate.findTriple(t, c, rl);
    }

    @Override
    public void resetState() {
        this.delegate.resetState();
        // Read through this.getBitCount(), so a subclass override of getBitCount decides the
        // recorded value.
        this.position = this.getBitCount();
    }

    @Override
    public int readLiteral(int length) {
        return this.delegate.readLiteral(length);
    }

    /**
     * There is no null check here; a null delegate throws NullPointerException on the first
     * forwarded call.
     */
    public ForwardingBitStream(StreamBase2 streamBase) {
        this.delegate = streamBase;
    }

    @Override
    public int getSize() {
        return this.delegate.getSize();
    }

    @Override
    public int getCapacity() {
        return this.delegate.getCapacity();
    }

    @Override
    public int readLength(int length) {
        return this.delegate.readLength(length);
    }

    @Override
    public int readHeader() {
        return this.delegate.readHeader();
    }

    @Override
    public int getMaxValue() {
        return this.delegate.getMaxValue();
    }

    @Override
    public int writeRange(int c, int rl) {
        return this.delegate.writeRange(c, rl);
    }

    @Override
    public void setLimits(int x, int y) {
        this.delegate.setLimits(x, y);
        // Captured after the delegate applies the new limits, so position reflects the updated bit
        // count.
        this.position = this.getBitCount();
    }

    @Override
    public int readOffset(int length) {
        return this.delegate.readOffset(length);
    }

    /**
     * Each subclass must build its own segment; this call is not forwarded to the delegate.
     */
    @Override
    public abstract Block createSegment(int tile, int component);

    @Override
    public int readSegment(int length) {
        return this.delegate.readSegment(length);
    }


}
