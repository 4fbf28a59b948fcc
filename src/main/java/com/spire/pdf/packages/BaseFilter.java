package com.spire.pdf.packages;

public abstract class BaseFilter implements SprmOperations {
    public StreamBase source;
    public FilterChain2 decSpec;
    public int level;
    public int defaultValue;

    @Override
    public abstract boolean matches(int i, int i2);

    @Override
    public abstract int getComponentValue(int i);

    @Override
    public int getValue() {
        return this.source.readValue(this.level);
    }

    public TileComponentInfo lookupEntry(int i, int i2) {
        return this.source.lookup(i, i2);
    }

    @Override
    public int getWidth() {
        return this.source.widthAt(this.level);
    }

    @Override
    public int getPosition(int i, int i2) {
        return this.source.flagFor(i, i2, this.source.lookup(i, i2).value);
    }

    @Override
    public int getMinValue() {
        int kind = getKind();
        // smallest entry value over all components of the current kind
        int i = 10000;
        int i2 = 0;
        int count = this.source.count();
        while (i2 < count) {
            int i3 = i2 + 1;
            int i4 = this.source.lookup(kind, i2).value;
            if (i4 < i) {
                i = i4;
            }
            i2 = i3;
        }
        return this.source.computeSize(i);
    }

    @Override
    public void setLevel(int i) {
        if (i < 0) {
            throw new ArgumentException2(ExceptionTextPrefix.text(""));
        }
        this.level = i;
    }

    @Override
    public void setRange(int i, int i2) {
        this.source.setRange(i, i2);
    }

    public BaseFilter(StreamBase streamBase, FilterChain2 filterChain2) {
        this.source = streamBase;
        this.decSpec = filterChain2;
        this.defaultValue = filterChain2.metadata.load();
    }

    @Override
    public int getFirst() {
        return this.source.first();
    }

    @Override
    public int getFlag(int i) {
        return this.source.flagAt(i, this.decSpec.metadata.kindOf(i));
    }

    @Override
    public ImageTile resolve(ImageTile component) {
        return this.source.resolveInto(component);
    }

    @Override
    public int getStart() {
        return this.source.start();
    }

    @Override
    public int getEnd() {
        return this.source.end();
    }

    @Override
    public int getPrimary(int i) {
        return this.source.primaryFor(i, this.source.lookup(getKind(), i).value);
    }

    @Override
    public ImageTile resolveAgainst(ImageTile component) {
        return this.source.resolveAgainst(component);
    }

    @Override
    public abstract int computeSize(int v);

    @Override
    public int getOffset(int i) {
        return this.source.offsetAt(i);
    }

    @Override
    public int getBase(int i) {
        return this.source.baseAt(i);
    }

    @Override
    public int getCharAttribute(int i) {
        return this.source.charAttribute(i, this.source.lookup(getKind(), i).value);
    }

    @Override
    public void flush() {
        this.source.reset();
    }

    @Override
    public int getIndex() {
        return this.source.indexAt(this.level);
    }

    @Override
    public int getRunLength(int i) {
        return this.source.limitFor(i, this.decSpec.metadata.kindOf(i));
    }

    @Override
    public int getLimit() {
        return this.source.limitAt(this.level);
    }

    @Override
    public int getCount() {
        return this.source.count();
    }

    @Override
    public int getKind() {
        return this.source.kind();
    }

    @Override
    public int getPropertyValue(int i, int i2) {
        return this.source.computeOffset(i, i2, this.source.lookup(i, i2).value);
    }

    @Override
    public int getMinOffset() {
        int kind = getKind();
        // smallest entry value over all components of the current kind
        int i = 10000;
        int i2 = 0;
        int count = this.source.count();
        while (i2 < count) {
            int i3 = i2 + 1;
            int i4 = this.source.lookup(kind, i2).value;
            if (i4 < i) {
                i = i4;
            }
            i2 = i3;
        }
        return this.source.minOffsetOf(i);
    }

    @Override
    public int getTotal() {
        return this.source.total();
    }

    @Override
    public int getLength() {
        return this.source.totalLength();
    }
}
