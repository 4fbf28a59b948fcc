/*
 * Writes a 16-bit unsigned version followed by an ItemCollection3 payload. Reading reverses this
 * and passes the version to payload.setSize before the payload reads itself, so both methods must
 * keep that order.
 */
package com.spire.pdf.packages;

public class CompositeRecord3 extends StreamContent {

	private int version;
	private ItemCollection3 payload = new ItemCollection3();

	public ItemCollection3 getRoot() {
		return payload;
	}

	@Override
	public void writeContent(PdfWriter2 writer) {
		writer.writeUnsignedShort(version);
		payload.writeContent(writer);
	}

	@Override
	public void readContent(ByteStreamReader reader) {
		version = reader.readUnsignedShort();
		payload.setSize(version);
		payload.readContent(reader);
	}

}
