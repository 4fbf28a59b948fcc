package com.spire.pdf.packages;

/**
 * A cross-reference entry as a cross-reference section stores it: tagged, so a reader can tell
 * the entries from the table that follows them, then its fields.
 */
public class XrefSectionEntry extends XrefEntry
{
	/** The tag written before each entry, so a reader can tell an entry from what follows the entries. */
	static final int ENTRY_TAG = 0x45;

	/** Whether the next thing in the reader is an entry: its tag, looked at without being read. */
	public boolean canRead(ByteStreamReader reader){
		// The position is saved and restored, so the source must allow seeking back, and the tag
		// stays unread.
		StreamBase source = reader.getSource();
		long position = source.getPosition();
		int tag = source.readByte();
		source.setPosition(position);
		return tag == ENTRY_TAG;
	}

	/**
	 * The field order and widths here must match read exactly: byte tag, ints, shorts, ints,
	 * booleans, then three arrays.
	 */
	public void write(PdfWriter2 writer){
		writer.writeByte(ENTRY_TAG);
		writer.writeInt(this.handle);
		writer.writeInt(this.offset);
		writer.writeShort(this.revision);
		writer.writeShort(this.generation);
		writer.writeInt(this.position);
		writer.writeInt(this.length);
		writer.writeBoolean(this.free);
		writer.writeBoolean(this.modified);
		writeArray(writer, this.data);
		writeArray(writer, this.key);
		writeArray(writer, this.buffer);
	}

	public void read(ByteStreamReader reader){
		// Skips the tag without checking it; canRead is the way to look at it first.
		reader.readByte();
		this.handle = reader.readInt();
		this.offset = reader.readInt();
		this.revision = reader.readShort();
		this.generation = reader.readShort();
		this.position = reader.readInt();
		this.length = reader.readInt();
		this.free = reader.readBoolean();
		this.modified = reader.readBoolean();
		this.data = readArray(reader);
		this.key = readArray(reader);
		this.buffer = readArray(reader);
	}

	/** An array as its length, -1 for none, then its bytes. */
	static void writeArray(PdfWriter2 writer, byte[] value){
		// -1 marks a null array, so null and an empty array (length 0) read back differently.
		if (value == null) {
			writer.writeInt(-1);
			return;
		}
		writer.writeInt(value.length);
		writer.write(value);
	}

	static byte[] readArray(ByteStreamReader reader){
		int count = reader.readInt();
		// Any negative count reads back as null.
		return count < 0 ? null : reader.readBytes(count);
	}
}
