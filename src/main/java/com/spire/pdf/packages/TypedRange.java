/*
 * A TIFF entry that only describes a range, a start and a length, inside an owning ValueContainer.
 * Reading, writing, locating or replacing its value throws NotSupportedException2, while copy and
 * toString work from the stored fields.
 */
package com.spire.pdf.packages;

public final class TypedRange extends TiffEntry {
    private final long start;

	private final long length;
	private final int typeCode;
	private final ValueContainer owner;
	public long getLength() {
		return this.length;
	}
    public long getPosition() {
        throw new NotSupportedException2();
    }
    public long getStart(){
        return this.start;
    }
    @Override
    public Object getValue() {
        throw new NotSupportedException2();
    }
    public long indexOf(ValueContainer container) {
		throw new NotSupportedException2();
	}
    public void insertAt(ValueContainer container, long position) {
		throw new NotSupportedException2();
	}
    public void assignAt(ValueContainer container, long position) {
		throw new NotSupportedException2();
	}
	public ValueContainer getOwner() {
		return this.owner;
	}
	@Override
	public int getTypeCode() {
		// Only the bits above the low 8 are reported; for example, a stored 0x0304 gives 3.
		return BitOps.shiftRight(this.typeCode, 8);
	}
	// The range's bytes lie outside the entry, where the owner holds them.
	@Override
	public long getDataSize() {
		return this.length;
	}
	@Override
	public void writeValue(BinaryDataStream writer, long dataOffset) {
		throw new NotSupportedException2();
	}
	@Override
	public void setValue(Object value) {
		throw new NotSupportedException2();
	}
	@Override
	public TiffEntry copy() {
		// The raw typeCode is passed rather than getTypeCode(), so the copy reports the same
		// shifted code.
		return new TypedRange(owner, typeCode, getTag(), start, length);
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

        // Lists the tag name, type name, start and length, with both numbers shown through
        // Uint32Utils.toDisplayString.
        return StringHelper.concat(sprco.spr_________________3(""), TagRegistry3.getName(ValueKind.class, getTag()), sprLo.spr_________________17(""), TagRegistry3.getName(PdfTypeIds.class, getTypeCode()), sprco.spr_________________3(""), Uint32Utils.toDisplayString(getStart()), sprLo.spr_________________17(""), Uint32Utils.toDisplayString(this.length));
    }
}
