/*
 * Reads and writes a record made of up to three sub-parts, with the version deciding how many take
 * part: 1 covers only the first part, 2 adds the second, and 3 or more covers all three.
 * readContent and writeContent use the same thresholds, so a reader must be set to the version the
 * writer used to stay aligned.
 */
package com.spire.pdf.packages;

public class CompositeRecord extends BaseRecord implements EntryKind
{
	private short version;
	private VersionedRecord firstPart;
	private CompositeRecord3 secondPart;
	private VersionedRecord thirdPart;

	/**
	 * Defaults to version 3 with fresh parts, so all three are read and written unless setVersion
	 * lowers it.
	 */
	public CompositeRecord() {
		this.version = 3;
		this.firstPart = new VersionedRecord();
		this.secondPart = new CompositeRecord3();
		this.thirdPart = new VersionedRecord();
	}

	@Override
	public void readContent(ByteStreamReader reader) {
		// Version 0 or below skips every part; version 2 reads the first and second parts and
		// leaves the third untouched.
		if (this.version > 0) {
			this.firstPart.readWith(reader);
		}
		if (this.version > 1) {
			this.secondPart.readWith(reader);
		}
		if (this.version > 2) {
			this.thirdPart.readWith(reader);
		}
	}

	public void setFirstPart(VersionedRecord firstPart) {
		this.firstPart = firstPart;
	}

	public void setSecondPart(CompositeRecord3 secondPart) {
		this.secondPart = secondPart;
	}

	public void setThirdPart(VersionedRecord thirdPart) {
		this.thirdPart = thirdPart;
	}

	@Override
	public void writeContent(PdfWriter2 writer) {
		if (this.version > 0) {
			this.firstPart.writeWith(writer);
		}
		if (this.version > 1) {
			this.secondPart.writeWith(writer);
		}
		if (this.version > 2) {
			this.thirdPart.writeWith(writer);
		}
	}

	@Override
	public void setVersion(short version) {
		this.version = version;
	}

	public VersionedRecord getFirstPart() {
		return this.firstPart;
	}

	public CompositeRecord3 getSecondPart() {
		return this.secondPart;
	}

	public VersionedRecord getThirdPart() {
		return this.thirdPart;
	}
}
