/*
 * Parses a header by reading length / 2 short values into an int array; for example, length 6
 * gives three values.
 */
package com.spire.pdf.packages;

public class IntArrayGenerator extends ByteRecord2
{
	@Override
	public int getSize() {
		return 0x68495354;
	}

	@Override
	public BaseHeader parse(BinaryStream b) {
		IntArrayHeader header = new IntArrayHeader();
		header.setValues(new int[length / 2]);
		for (int i = 0; i < length / 2; i++) {
			header.getValues()[i] = b.readShortValue();
		}
		return header;
	}
}
