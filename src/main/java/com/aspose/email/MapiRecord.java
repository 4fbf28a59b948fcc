/*
 * Holds one typed, kind-tagged block of bytes that is read from or written to a MAPI stream in the
 * same layout: a kind byte, a 32-bit type, a 32-bit length, the data and a checksum. setData keeps
 * the length and checksum in step with the data, and Clone gives the copy its own data array.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.internal.io.MapiStreamWriter;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidEnumArgumentException;
import com.aspose.email.system.exceptions.InvalidOperationException;

final class MapiRecord {
	/**
	 * The type.
	 * 
	 */
	private final int type;

	/**
	 * The data.
	 * 
	 */
	private byte[] data;

	/**
	 * The length of the data.
	 * 
	 */
	private int length;

	/**
	 * The checksum of the data.
	 * 
	 */
	private int checksum;

	/**
	 * The kind.
	 * 
	 */
	private final int kind;

	/**
	 * The length is checked against the bytes left in the stream before any data is read. For
	 * example, with 11 bytes left a length of 12 throws. The checksum is read only if bytes remain
	 * after the data; otherwise it stays 0.
	 */
	public MapiRecord(MapiStreamReader reader) {
		if (reader == null) {
			throw new ArgumentNullException(MessageDecoder.decode(new byte[]{
			}));
		}
		// The kind is masked to 0..255. The type is read unsigned and then cast, so a value above
		// Integer.MAX_VALUE becomes negative.
		kind = (int) (reader.readByte() & 0xFF);
		type = (int) (reader.readUInt32() & 0xffffffffL);
		length = reader.readInt32();
		long remaining = reader.getStream().getLength() - reader.getStream().getPosition();
		if (length < 0 || length > remaining) {
			throw new InvalidOperationException("Invalid record length.");
		}
		data = reader.readBytes((int) length);
		if (reader.getStream().getPosition() < reader.getStream().getLength()) {
			checksum = (int) reader.readChecksum();
		}
	}

	/**
	 * Unlike the reader constructor, this one checks the type against MapiPropertyId and the kind
	 * against MapiNameKind.
	 */
	public MapiRecord(int recordType, int nameKind, byte[] dataBuffer) {
		if (dataBuffer == null) {
			throw new ArgumentNullException(MessageDecoder.decode(new byte[]{
			}));
		}
		if (!com.aspose.email.system.Enum.isDefined(ArrayHelper.typeOf(MapiPropertyId.class), recordType)) {
			throw new InvalidEnumArgumentException(MessageDecoder.decode(new byte[]{
			}));
		}
		if (!com.aspose.email.system.Enum.isDefined(ArrayHelper.typeOf(MapiNameKind.class), nameKind)) {
			throw new InvalidEnumArgumentException(MessageDecoder.decode(new byte[]{
			}));
		}
		this.type = recordType;
		this.kind = nameKind;
		setData(dataBuffer);
	}

	/**
	 * Gets the type.
	 * 
	 */
	public final int getType() {
		return type;
	}

	/**
	 * Gets the data.
	 * 
	 */
	public final byte[] getData() {
		return data;
	}

	/**
	 * Gets the kind.
	 * 
	 */
	public final int getKind() {
		return kind;
	}

	public final void setData(byte[] value) {
		if (value == null) {
			throw new ArgumentNullException(MessageDecoder.decode(new byte[]{
			}));
		}
		data = value;
		length = value.length;
		long sum = 0;
		for (byte b : value) {
			sum += b & 0xff;
		}
		// Sum of the unsigned byte values, modulo 65536; for example, {0xFF, 0x01} gives 255 + 1 =
		// 256.
		checksum = (int) (sum % 65536);
	}

	public final void write(MapiStreamWriter writer) {
		if (writer == null) {
			throw new ArgumentNullException(MessageDecoder.decode(new byte[]{
			}));
		}
		// Written in the order the reader constructor reads; the checksum is always written, even
		// for a record read without one.
		writer.writeByte((byte) kind);
		writer.writeUInt32((long) type);
		writer.writeInt32(length);
		writer.writeBytes(data);
		writer.writeChecksum(checksum);
	}

	/**
	 * Gets the attribute id (the type).
	 */
	final int getId() {
		return type;
	}

	/**
	 * Gets the level of the attribute (the kind): 1 message, 2 attachment.
	 */
	final int getLevel() {
		return kind;
	}

	/**
	 * Returns a copy of the record with its own data.
	 */
	final MapiRecord Clone() {
		// The private constructor skips validation, because type and kind come from an existing
		// record.
		MapiRecord copy = new MapiRecord(type, kind);
		copy.setData(data.clone());
		return copy;
	}

	private MapiRecord(int type, int kind) {
		this.type = type;
		this.kind = kind;
	}
}
