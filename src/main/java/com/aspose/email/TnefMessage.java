/*
 * Holds a list of TnefName entries, three record lists and a header of six 16-bit words. toBytes
 * writes a freshly built header, then the names, recipient records, attachment records and body
 * records, in that order. parse reads a header and then, in the same order, as many names and
 * records of each kind as the header's counts give. parse threads a shared offset and length
 * through each reader using single-element arrays. nextId hands out header keys from one static
 * counter shared by all instances.
 */
package com.aspose.email;

import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.system.io.MemoryStream;

class TnefMessage
{
	// last id handed out by nextId
	private static int idCounter = 0;

	private TnefNameList nameList;
	private RecordList bodyList, recipientList, attachmentList;
	private TnefHeader header;

	/**
	 * Starts from an empty message and adds one name built from messageClass and id.
	 */
	public TnefMessage(String messageClass, int id)
	{
		this();
		nameList.addItem(new TnefName(messageClass, id));
	}

	public TnefMessage(TnefName tnefName)
	{
		this();
		nameList.addItem(tnefName);
	}

	/**
	 * Each list starts empty and the header starts with all counts, the key and the flags word at
	 * zero.
	 */
	public TnefMessage()
	{
		nameList = new TnefNameList();
		bodyList = new RecordList();
		recipientList = new RecordList();
		attachmentList = new RecordList();
		recipientList = new RecordList();
		attachmentList = new RecordList();
		header = new TnefHeader();
	}

	private TnefHeader buildHeader()
	{
		TnefHeader head = new TnefHeader();
		// Each call takes a new id from nextId. The name count is masked to 16 bits, so 70000
		// names would be written as 4464. The flag is set, and the recipient, attachment and body
		// counts are written as 0.
		head.setKey(nextId());
		head.setNameCount(getNameList().size() & 0x0000FFFF);
		head.setFlag(true);
		head.setEncodedLength(0);
		head.setAttachmentCount(0);
		head.setBodyCount(0);
		head.setRecipientCount(0);
		return head;
	}

	final byte[] toBytes() {
		MemoryStream writer = new MemoryStream(256);
		try
		{
			// The header always comes first and takes 12 bytes.
			byte[] buffer = buildHeader().toBytes();
			writer.write(buffer, 0, buffer.length);
			// Sections are written as names, recipients, attachments, then bodies, the order parse
			// reads them back; changing it breaks reading.
			for (TnefName name : nameList)
			{
				name.write(writer);
			}

			for (BinaryRecord record : recipientList)
			{
				record.writeTo(writer);
			}
			for (BinaryRecord record : attachmentList)
			{
				record.writeTo(writer);
			}
			for (BinaryRecord record : bodyList)
			{
				record.writeTo(writer);
			}
			writer.close();
			return writer.toArray();
		}
		finally {
			if(writer != null)
				writer.dispose();
		}
	}
	static TnefMessage parse(byte[] buffer, int offset, int length) {
		TnefMessage tnef = new TnefMessage();

		int[] offsetRef = new int[] { offset };
		int[] lengthRef = new int[] { length };

		// Reads the six header words, then moves offset forward by 12 and shrinks length by 12.
		tnef.header = TnefHeader.parse(buffer, offsetRef, lengthRef);
		offset = offsetRef[0];
		length = lengthRef[0];
		// Each loop copies the local offset and length into the reference arrays before a read and
		// back after it, so each element starts where the previous one ended. Counts are masked to
		// 16 bits.
		for (int i = 0; i < (tnef.header.getNameCount() & 0x0000FFFF); i++)
		{
			offsetRef[0] = offset;
			lengthRef[0] = length;
			tnef.nameList.addItem(TnefName.parse(buffer, offsetRef, lengthRef));
			offset = offsetRef[0];
			length = lengthRef[0];
		}

		// Reads recipient records, then attachments at 698 and bodies at 707, in the order toBytes
		// wrote them.
		for (int i = 0; i < (tnef.header.getRecipientCount() & 0x0000FFFF); i++)
		{
			offsetRef[0] = offset;
			lengthRef[0] = length;
			tnef.recipientList.addItem(BinaryRecord.readRecord(buffer, offsetRef, lengthRef));
			offset = offsetRef[0];
			length = lengthRef[0];
		}

		for (int i = 0; i < (tnef.header.getAttachmentCount() & 0x0000FFFF); i++)
		{
			offsetRef[0] = offset;
			lengthRef[0] = length;
			tnef.attachmentList.addItem(BinaryRecord.readRecord(buffer, offsetRef, lengthRef));
			offset = offsetRef[0];
			length = lengthRef[0];
		}

		for (int i = 0; i < (tnef.header.getBodyCount() & 0x0000FFFF); i++)
		{
			offsetRef[0] = offset;
			lengthRef[0] = length;
			tnef.bodyList.addItem(BinaryRecord.readRecord(buffer, offsetRef, lengthRef));
			offset = offsetRef[0];
			length = lengthRef[0];
		}

		return tnef;
	}

	static int nextId()
	{
		// The counter is incremented before it is returned, so the first id is 1 and each later
		// call returns one more.
		idCounter++;
		if ((idCounter & 0x0000FFFF) > 0x0000FFFF)
		{
			idCounter = 100;
		}
		return idCounter;
	}

	public final TnefNameList getNameList()
	{
		return nameList;
	}

	public final RecordList getBodyList()
	{
		return bodyList;
	}

	public final RecordList getRecipientList()
	{
		return recipientList;
	}

	public final RecordList getAttachmentList()
	{
		return attachmentList;
	}

	/**
	 * Gets the answer records of a response.
	 */
	public final RecordList getAnswers()
	{
		// Returns the same list object as getRecipientList, so additions through either are seen
		// by both.
		return recipientList;
	}

	/**
	 * Gets the authority records of a response.
	 */
	public final RecordList getAuthority()
	{
		// Returns the same list object as getAttachmentList.
		return attachmentList;
	}

	/**
	 * Gets the additional records of a response.
	 */
	public final RecordList getAdditional()
	{
		// Returns the same list object as getBodyList.
		return bodyList;
	}

	public final int getRecipientCount() {
		// Reads the stored header's count, not the list size. It is 0 for a constructed message
		// and the read value for a parsed one.
		return header.getRecipientCount();
	}

	/**
	 * Header of six 16-bit words. The key and the four counts live in a plain int array, while the
	 * second word is the flags word held in bitStore.
	 */
	private static class TnefHeader
	{
		TnefHeader()
		{
			bitStore = new com.aspose.email.internal.bits.BitVector32(0);

			// carve the flags word into sections, lowest bits first
			com.aspose.email.internal.bits.BitVector32.createSection((short)15).copyTo(versionField);
			// Each section is placed just above the one passed as its predecessor. Maximums of 15,
			// 7 and 1 take 4, 3 and 1 bits, which gives version 0–3, body count 4–6, then length,
			// flag and attachment count at 7, 8 and 9, recipient count at 10, name count 11–14 and
			// key 15. That totals 16 bits, and reordering these lines moves the fields.
			com.aspose.email.internal.bits.BitVector32.createSection((short)7, versionField.copy()).copyTo(bodyCountField);
			com.aspose.email.internal.bits.BitVector32.createSection((short)1, bodyCountField.copy()).copyTo(lengthField);
			com.aspose.email.internal.bits.BitVector32.createSection((short)1, lengthField.copy()).copyTo(flagField);
			com.aspose.email.internal.bits.BitVector32.createSection((short)1, flagField.copy()).copyTo(attachmentCountField);
			com.aspose.email.internal.bits.BitVector32.createSection((short)1, attachmentCountField.copy()).copyTo(recipientCountField);
			com.aspose.email.internal.bits.BitVector32.createSection((short)15, recipientCountField.copy()).copyTo(nameCountField);
			com.aspose.email.internal.bits.BitVector32.createSection((short)1, nameCountField.copy()).copyTo(keyField);
		}

		// serialise this file into a byte array
		byte[] toBytes()
		{
			// Twelve bytes, written in this order: key, flags word, name count, recipient count,
			// attachment count and body count, the same order parse reads them.
			byte[] buffer = new byte[12];
			int[] offset = new int[] { 0 };
			DnsNameCodec.writeShortAt(buffer, offset, getKey());
			offset[0] = offset[0];
			// Only the low 16 bits of the flags word fit in its slot.
			DnsNameCodec.writeShortAt(buffer, offset, bitStore.getData() & 0x0000FFFF);
			offset[0] = offset[0];
			DnsNameCodec.writeShortAt(buffer, offset, (int)getNameCount());
			offset[0] = offset[0];
			DnsNameCodec.writeShortAt(buffer, offset, (int)getRecipientCount());
			offset[0] = offset[0];
			DnsNameCodec.writeShortAt(buffer, offset, (int)getAttachmentCount());
			offset[0] = offset[0];
			DnsNameCodec.writeShortAt(buffer, offset, (int)getBodyCount());

			int SIZE = offset[0];
			return buffer;
		}

		static TnefHeader parse(byte[] buffer, int[] offset, int[] length) {
			MapiStreamReader reader = new MapiStreamReader(new MemoryStream(buffer));
			try
			{
				TnefHeader bin = new TnefHeader();

				bin.setKey((DnsNameCodec.readUnsignedShort(reader)));

				// Rebuilds the flags word from the second header word, so the section values come
				// from the input.
				bin.bitStore = new com.aspose.email.internal.bits.BitVector32(DnsNameCodec.readUnsignedShort(reader) & 0x0000FFFF);
				bin.setNameCount((DnsNameCodec.readUnsignedShort(reader)));
				bin.setRecipientCount((DnsNameCodec.readUnsignedShort(reader)));
				bin.setAttachmentCount((DnsNameCodec.readUnsignedShort(reader)));
				bin.setBodyCount((DnsNameCodec.readUnsignedShort(reader)));


				// The fixed header size of 12 is added by hand, because the reader works on its
				// own stream.
				offset[0] += 12;
				length[0] -= 12;
				return bin;
			}
			finally {
				if(reader != null)
					reader.dispose();
			}
		}

		/**
		 * Slots hold the key at index 0 and the name, recipient, attachment and body counts at 2
		 * to 5. Slot 1 is not read or written here; the second word comes from bitStore.
		 */
		private final int[] values = new int[6]; // the values NOT bit aligned
		// read the body count of this TnefFile

		final int getBodyCount()
		{
			return values[5];
		}

		final void setBodyCount(int value)
		{
			values[5] = value;
		}
		// read the recipient count

		final int getRecipientCount()
		{
			return values[3];
		}

		final void setRecipientCount(int value)
		{
			values[3] = value;
		}
		// read the attachment count

		final int getAttachmentCount()
		{
			return values[4];
		}

		final void setAttachmentCount(int value)
		{
			values[4] = value;
		}
		// read the namecount for this TnefFile

		final int getNameCount()
		{
			return values[2];
		}

		final void setNameCount(int value)
		{
			values[2] = value;
		}
		// read the key for this tnef File

		final int getKey()
		{
			return values[0];
		}

		final void setKey(int value)
		{
			values[0] = value;
		}

		private com.aspose.email.internal.bits.BitVector32 bitStore = new com.aspose.email.internal.bits.BitVector32();
		private final com.aspose.email.internal.bits.BitVector32.Section keyField = new com.aspose.email.internal.bits.BitVector32.Section();
		private final com.aspose.email.internal.bits.BitVector32.Section nameCountField = new com.aspose.email.internal.bits.BitVector32.Section();
		private final com.aspose.email.internal.bits.BitVector32.Section recipientCountField = new com.aspose.email.internal.bits.BitVector32.Section();
		private final com.aspose.email.internal.bits.BitVector32.Section attachmentCountField = new com.aspose.email.internal.bits.BitVector32.Section();
		private final com.aspose.email.internal.bits.BitVector32.Section flagField = new com.aspose.email.internal.bits.BitVector32.Section();
		private final com.aspose.email.internal.bits.BitVector32.Section lengthField = new com.aspose.email.internal.bits.BitVector32.Section();
		private final com.aspose.email.internal.bits.BitVector32.Section bodyCountField = new com.aspose.email.internal.bits.BitVector32.Section();
		private final com.aspose.email.internal.bits.BitVector32.Section versionField = new com.aspose.email.internal.bits.BitVector32.Section();

		final void setEncodedLength(int value)
		{
			bitStore.set(nameCountField.copy(), value);
		}

		final void setFlag(boolean value)
		{
			// Stored as 1 or 0 in the one-bit flag section.
			bitStore.set(flagField.copy(), (value ? 1 : 0));
		}
	}
}
