/*
 * Reads one length-prefixed binary record. The reader first takes two ints, a length and a
 * position. It then lets the subclass parse the body. After that it jumps to the body's start plus
 * the declared length and reads a trailing flags int.
 */
package com.spire.pdf.packages;

public abstract class ByteRecord2 {

	private int flags;
	public int length;
	public int position;
	public abstract BaseHeader parse(BinaryStream reader);
	public abstract int getSize();
	public int getLength(){
		return length;
				}
	/**
	 * The reader ends just past the flags int no matter how many bytes parse consumed. The stored
	 * length, not the subclass, decides where the body ends.
	 */
	public BaseHeader read(BinaryStream reader ) {
		readHeader(reader);
		long initialPos = reader.getPosition();
		BaseHeader header = this.parse(reader);
		reader.setPosition(initialPos
				+ this.length);
		setFlags(reader.readIntValue());
		return header;
	
	}
	private void readHeader(BinaryStream reader ) {
		setLength(reader.readIntValue());
		this.position = reader.readIntValue();
	}
	
	/**
	 * Moves the reader: it skips four bytes with seek mode 1, then consumes an int and compares it
	 * with getSize(). The caller must restore the position before calling read.
	 */
	public boolean matches(BinaryStream reader ) {
		reader.seek(4L, 1);
		if (reader.readIntValue() == getSize()) {
			return true;
		} else {
			return false;
		}
	}
	public int getFlags() {
		return flags;
	}

	public void setFlags(int flags) {
		this.flags = flags;
	}

	public void setLength(int length) {
		this.length = length;
	}

}
