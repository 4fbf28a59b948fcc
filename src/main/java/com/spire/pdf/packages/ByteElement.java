/*
 * Reads single bytes at a long index from the wrapped buffer. Its empty table is built once,
 * cached in cachedEmpty, and reports no parent.
 */
package com.spire.pdf.packages;

public class ByteElement extends FontTable3 {

	public ByteElement(Tag tag, BinaryBuffer buf) {
		super(tag, buf);
	}

	@Override
	public EmptyTable getEmptyValue() {
		if (this.cachedEmpty == null) {
			this.cachedEmpty = new EmptyTable() {
				@Override
				public FontTable3 getParent() {
					return null;
				}
			};
		}
		return cachedEmpty;
	}

	public byte readByte(long index) {
		return buffer.readUnsignedByte(index);
	}
}
