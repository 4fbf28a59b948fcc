/*
 * Plain holder for an entry's numbers, flags and byte arrays, all public and also readable through
 * getters. The constructor sets every number to -1, every array to null and both flags to false.
 * copyFrom takes five numeric fields and a copy of data from another entry, leaving key, buffer,
 * generation and both flags as they were. clearData zeroes and drops data, and unscramble is a
 * standalone string helper.
 */
package com.spire.pdf.packages;

public class XrefEntry
{
	public int length;
	public int offset;
	public byte[] key;

	public byte[] getBuffer(){
		return buffer;
	}

	public short getRevision(){
		return revision;
	}

	public byte[] buffer;
	public short revision;
	public short generation;
	public int handle;
	public boolean free;
	public boolean modified;
	public int position;
	public byte[] data;

	public byte[] getData(){
		return data;
	}

	public byte[] getKey(){
		return key;
	}

	public int getHandle(){
		return handle;
	}

	public int getLength(){
		return length;
	}

	public int getOffset(){
		return offset;
	}

	public int getPosition(){
		return position;
	}

	public void copyFrom(XrefEntry entry){
		this.handle = entry.handle;
		this.offset = entry.offset;
		this.revision = entry.revision;
		this.position = entry.position;
		this.length = entry.length;
		this.data = ByteArrays.copy(entry.data);
	}

	public void clearData(){
		// Any other holder of this same array sees zeros afterwards; a null data is left alone.
		if (this.data != null){
			// wipe the contents before dropping the reference
			ByteArrays.fill(data, (byte) 0);
			data = null;
		}
	}

	/**
	 * Works from the last character back, XORing it with keyA and the one before it with keyB, and
	 * so on; with length 3, positions 2 and 0 use keyA and position 1 uses keyB. Each result stays
	 * at its input position, and an empty string gives an empty string.
	 */
	public static String unscramble(String src){
		int keyC = 03;
		keyC ^= 3 << 2;
		keyC ^= 4 << 4;
		int length = src.length();
		char[] buff = new char[length];
		int keyB = 05;
		keyB ^= 1 << 3;
		int keyA = 03;
		keyA ^= 5 << 4;
		// characters are decoded from the end, alternating between two keys
		for (int offset = length - 1; offset >= 0; ){
			buff[offset] = (char) (src.charAt(offset) ^ keyA);
			offset--;
			if (offset < 0){
				break;
			}
			buff[offset] = (char) (src.charAt(offset) ^ keyB);
			offset--;
		}
		return new String(buff);
	}

	public XrefEntry(){
		// -1 marks a number as not yet set.
		this.handle = -1;
		this.offset = -1;
		this.revision = -1;
		this.position = -1;
		this.length = -1;
		this.data = null;
		this.key = null;
		buffer = null;
		generation = -1;
		this.free = false;
		this.modified = false;
	}
}
