package com.spire.pdf.packages;

/**
 * A header whose byte form cannot be produced.
 */
public class UnsupportedBytes extends BaseHeader {
	@Override
	public byte[] toBytes() {
		throw new NotSupportedException2();
	}
}
