/*
 * Adapts a StreamBase2 to the SprmOperations interface, with almost every method forwarding to the
 * source. A method passes either the filter's current level or the level of a segment fetched with
 * createSegment. The FilterChain2's rescaler supplies the minimum values that seed defaultValue
 * and that getFlag and getRunLength pass along. Subclasses provide matches, getComponentValue and
 * computeSize. The level stays 0 until setLevel changes it.
 */
package com.spire.pdf.packages;

public abstract class BaseFilter implements SprmOperations {
    public StreamBase2 source;
    public FilterChain2 decSpec;
    /**
     * Level passed to the level-based reads (getValue, getWidth, getIndex, getLimit); setLevel
     * keeps it non-negative.
     */
    public int level;
    /**
     * Fixed at construction from the rescaler's overall minimum and not updated afterwards.
     */
    public int defaultValue;

    @Override
    public abstract boolean matches(int i, int i2);

    @Override
    public abstract int getComponentValue(int i);

    @Override
    public int getValue() {
        return this.source.readSymbol(this.level);
    }

    public Block lookupEntry(int i, int i2) {
        return this.source.createSegment(i, i2);
    }

    @Override
    public int getWidth() {
        return this.source.readRun(this.level);
    }

    @Override
    public int getPosition(int i, int i2) {
        // The segment for (i, i2) is fetched first so that its level can go in as the third
        // argument with the same pair.
        return this.source.encodeTriple(i, i2, this.source.createSegment(i, i2).level);
    }

    @Override
    public int getMinValue() {
        // The kind is read once, so every segment visited in the loop belongs to the same kind.
        int kind = getKind();
        // smallest entry value over all components of the current kind
        int i = 10000;
        int i2 = 0;
        int count = this.source.readHeader();
        while (i2 < count) {
            int i3 = i2 + 1;
            int i4 = this.source.createSegment(kind, i2).level;
            if (i4 < i) {
                i = i4;
            }
            i2 = i3;
        }
        // The start value 10000 is returned unchanged when the count is zero or no level is below
        // it. Otherwise, segment levels 3, 1 and 5 give 1, and that value is then passed to
        // readLength.
        return this.source.readLength(i);
    }

    @Override
    public void setLevel(int i) {
        // Negative levels are refused with ArgumentException2, while zero is accepted.
        if (i < 0) {
            throw new ArgumentException2(ExceptionTextPrefix.text(""));
        }
        this.level = i;
    }

    @Override
    public void setRange(int i, int i2) {
        this.source.setLimits(i, i2);
    }

    public BaseFilter(StreamBase2 streamBase, FilterChain2 filterChain2) {
        this.source = streamBase;
        this.decSpec = filterChain2;
        this.defaultValue = filterChain2.rescaler.getMin();
    }

    @Override
    public int getFirst() {
        return this.source.getFlags();
    }

    @Override
    public int getFlag(int i) {
        // Pairs component index i with the rescaler's minimum for that same component.
        return this.source.encodeRun(i, this.decSpec.rescaler.getMinInComponent(i));
    }

    @Override
    public ImageTile resolve(ImageTile component) {
        return this.source.transform(component);
    }

    @Override
    public int getStart() {
        return this.source.getIndex();
    }

    @Override
    public int getEnd() {
        return this.source.getMaxValue();
    }

    @Override
    public int getPrimary(int i) {
        // Uses the level of segment i of the current kind, the same lookup that getCharAttribute
        // performs.
        return this.source.writePair(i, this.source.createSegment(getKind(), i).level);
    }

    @Override
    public ImageTile resolveAgainst(ImageTile component) {
        return this.source.transformInverse(component);
    }

    @Override
    public abstract int computeSize(int v);

    @Override
    public int getOffset(int i) {
        return this.source.readIndex(i);
    }

    @Override
    public int getBase(int i) {
        return this.source.readSegment(i);
    }

    @Override
    public int getCharAttribute(int i) {
        return this.source.writeRange(i, this.source.createSegment(getKind(), i).level);
    }

    @Override
    public void flush() {
        this.source.resetState();
    }

    @Override
    public int getIndex() {
        return this.source.readCount(this.level);
    }

    @Override
    public int getRunLength(int i) {
        return this.source.encodePair(i, this.decSpec.rescaler.getMinInComponent(i));
    }

    @Override
    public int getLimit() {
        return this.source.readLiteral(this.level);
    }

    @Override
    public int getCount() {
        return this.source.readHeader();
    }

    @Override
    public int getKind() {
        return this.source.getBitCount();
    }

    @Override
    public int getPropertyValue(int i, int i2) {
        return this.source.findTriple(i, i2, this.source.createSegment(i, i2).level);
    }

    @Override
    public int getMinOffset() {
        int kind = getKind();
        // smallest entry value over all components of the current kind
        int i = 10000;
        int i2 = 0;
        int count = this.source.readHeader();
        while (i2 < count) {
            int i3 = i2 + 1;
            int i4 = this.source.createSegment(kind, i2).level;
            if (i4 < i) {
                i = i4;
            }
            i2 = i3;
        }
        // Runs the same minimum search as getMinValue, but hands the smallest level to readOffset
        // instead of readLength.
        return this.source.readOffset(i);
    }

    @Override
    public int getTotal() {
        return this.source.getSize();
    }

    @Override
    public int getLength() {
        return this.source.getCapacity();
    }
}
