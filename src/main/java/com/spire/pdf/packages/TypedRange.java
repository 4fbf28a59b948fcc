package com.spire.pdf.packages;

public final class TypedRange extends TiffEntry {
    private final long start;

	private final long length;
	private final int typeCode;
	private final ValueContainer owner;
	public long getLength() {
		return this.length;
	}
    @Override
    public long getPosition() {
        throw new NotSupportedException2();
    }
    @Override
    public long getStart(){
        return this.start;
    }
    @Override
    public Object getValue() {
        throw new NotSupportedException2();
    }
    @Override
    public long indexOf(ValueContainer container) {
		throw new NotSupportedException2();
	}
    @Override
    public void insertAt(ValueContainer container, long position) {
		throw new NotSupportedException2();
	}
    @Override
    public void assignAt(ValueContainer container, long position) {
		throw new NotSupportedException2();
	}
	public ValueContainer getOwner() {
		return this.owner;
	}
	@Override
	public int getTypeId() {
		return BitOps.shiftRight(this.typeCode, 8);
	}
	@Override
	public void setValue(Object value) {
		throw new NotSupportedException2();
	}
	@Override
	public TiffEntry copy() {
		return new TypedRange(owner, typeCode, getId(), start, length);
	}

    public TypedRange(ValueContainer owner, int typeCode, int id, long start, long length) {
        super(id);
        this.owner = owner;
        this.start = start;
        this.typeCode = typeCode;
        this.length = length;
    }

    @Override
    public String toString() {

        return StringBuilderFactory.concat(sprco.spr_________________3(""), TagRegistry3.getName(ValueKind.class, getId()), sprLo.spr_________________17(""), TagRegistry3.getName(PdfTypeIds.class, getTypeId()), sprco.spr_________________3(""), Uint32Utils.toDisplayString(getStart()), sprLo.spr_________________17(""), Uint32Utils.toDisplayString(this.length));
    }
}
