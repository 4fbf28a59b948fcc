package com.spire.pdf.packages;

public class CompositeRecord extends RecordBase implements EntryKind
{
	private short version;
	private ReferenceEntry firstPart;
	private KeyedEntry secondPart;
	private ExtendedEntry thirdPart;

	public CompositeRecord() {
		this.version = 3;
		this.firstPart = new ReferenceEntry();
		this.secondPart = new KeyedEntry();
		this.thirdPart = new ExtendedEntry();
	}

	@Override
	public void readFrom(RecordReader reader) {
		if (this.version > 0) {
			this.firstPart.read(reader);
		}
		if (this.version > 1) {
			this.secondPart.read(reader);
		}
		if (this.version > 2) {
			this.thirdPart.read(reader);
		}
	}

	public void setFirstPart(ReferenceEntry firstPart) {
		this.firstPart = firstPart;
	}

	public void setSecondPart(KeyedEntry secondPart) {
		this.secondPart = secondPart;
	}

	public void setThirdPart(ExtendedEntry thirdPart) {
		this.thirdPart = thirdPart;
	}

	@Override
	public void writeTo(PdfWriter2 writer) {
		if (this.version > 0) {
			this.firstPart.write(writer);
		}
		if (this.version > 1) {
			this.secondPart.write(writer);
		}
		if (this.version > 2) {
			this.thirdPart.write(writer);
		}
	}

	@Override
	public void setVersion(short version) {
		this.version = version;
	}

	public ReferenceEntry getFirstPart() {
		return this.firstPart;
	}

	public KeyedEntry getSecondPart() {
		return this.secondPart;
	}

	public ExtendedEntry getThirdPart() {
		return this.thirdPart;
	}
}
