/*
 * Converts between a TNEF byte stream and the library's message objects. readFrom reads a
 * signature and two header records, then sorts every later record by level: level-1 records go
 * into attributes and level-2 records are grouped per attachment in attachments. writeTo writes
 * the header and then those lists back out in order. The MapiMessage constructor builds the same
 * records from message properties, recipients and attachments. toMapiMessage, extractAttachments,
 * getRtfBody and getBodyBytes decode the records. updateAttachments and updateBody rewrite them in
 * place. Attachments are matched to their record lists through the tnefIndex values that
 * extractAttachments assigns.
 */
package com.aspose.email;

import com.aspose.email.internal.diagnostics.DebugLog;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.internal.io.MapiStreamWriter;
import com.aspose.email.internal.numerics.ArrayCopier;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.numerics.UInt32Helper;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.Predicate;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericCollection;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.util.Iterator;

/**
 * Holds parsed or generated records. The first four bytes of the secondary header record are read
 * as a code page whenever text is decoded or a new attachment is added.
 */
final class TnefDocument
{
	/**
	 * The media type that isTnefContentType and hasMatchingMediaType compare against.
	 */
	public static final String MEDIA_TYPE = zbit.a(new byte[]{});

	private TnefDocument()
	{
	}

	/**
	 * Tells whether a MIME part holds a TNEF stream: its media type is the TNEF one.
	 */
	static boolean isTnefContentType(MimeContentEntity part)
	{
		// A null part, or a part with no content type, yields false instead of throwing.
		return part != null && part.getContentType() != null
				&& StringHelper.equals(part.getContentType().getMediaType(), MEDIA_TYPE, (short) 5);
	}

	/**
	 * Copies the attachment's content into a memory stream and parses it. Any runtime failure
	 * while writing or parsing is only logged, so the document keeps whatever lists readFrom had
	 * already set up. A null attachment is rejected before that handling.
	 */
	public TnefDocument(Attachment attachment)
	{
		ArgumentValidator.checkNotNull(attachment, zbit.a(new byte[]{}));
		try
		{
			MemoryStream memoryStream = new MemoryStream();
			try
			{
				attachment.writeContentTo(memoryStream);
				// writeContentTo leaves the stream positioned at its end, so readFrom is asked to
				// seek back to byte 0 before checking the signature.
				readFrom(memoryStream, true);
				// Assigned only after a successful parse, so a failed read leaves fileName unset.
				fileName = attachment.getName();
			}
			finally
			{
				if (memoryStream != null)
				{
					memoryStream.dispose();
				}
			}
		}
		catch (RuntimeException e)
		{
			String text = e.getMessage();
			DebugLog.write(text);
		}
	}

	/**
	 * Parses from the start of the stream. A missing signature or a read error is logged, not
	 * thrown; isEmpty then reports true, because readFrom has either reset both lists or never set
	 * them.
	 */
	public TnefDocument(Stream stream)
	{
		try
		{
			readFrom(stream, true);
		}
		catch (RuntimeException e)
		{
			String text = e.getMessage();
			DebugLog.write(text);
		}
	}

	/**
	 * Builds the message-level records first and the attachment records second. The header records
	 * stay unset, so writeTo later emits only the signature and a zero word ahead of the records.
	 */
	public TnefDocument(MapiMessage mapiMessage)
	{
		if (mapiMessage == null)
		{
			throw new ArgumentNullException(zbit.a(new byte[]{}));
		}
		fillFromMessage(mapiMessage);
		fillAttachments(mapiMessage);
	}

	/**
	 * Unlike isTnefContentType, this reads the entity and its content type directly, so both must
	 * be non-null.
	 */
	public static boolean hasMatchingMediaType(MimeEntity entity)
	{
		return StringHelper.equals(entity.getContentType().getMediaType(), MEDIA_TYPE, (short)5);
	}

	/**
	 * Fills attributes with level-1 records in a fixed order. It writes a constant 32-bit record,
	 * the OEM code page as a 64-bit value, the message class, and a derived 16-bit value. Then
	 * come optional subject, time and hex-text records, and finally the property block (430083)
	 * and recipient block (430084). buildMessage reads those last two back as properties and
	 * recipients.
	 */
	private void fillFromMessage(MapiMessage mapiMessage)
	{
		if (mapiMessage == null)
		{
			throw new ArgumentNullException(zbit.a(new byte[]{}));
		}
		attributes = new List<MapiRecord>();
		attributes.addItem(new MapiRecord(561158, 1, BitConverter.getBytesInt32(65536)));
		attributes.addItem(new MapiRecord(430087, 1, BitConverter.getBytesInt64(mapiMessage.oemCodePage)));
		// When the message class equals one fixed string, a different fixed class is stored in its
		// place. Otherwise the class is stored as given, with encodeString adding a trailing zero.
		if (zbit.a(new byte[]{}).equals(mapiMessage.getMessageClass()))
		{
			attributes.addItem(new MapiRecord(491528, 1, encodeString(zbit.a(new byte[]{}))));
		}
		else
		{
			attributes.addItem(new MapiRecord(491528, 1, encodeString(mapiMessage.getMessageClass())));
		}
		// The value is 3 minus the stored int. A stored 0 gives 3 and a stored 2 gives 1. A
		// present but null value counts as 1 and gives 2, and a missing property also gives 2.
		byte[] data = (mapiMessage.getProperties().containsKey(1507331L)) ? BitConverter.getBytesInt16((short)(3 - ((mapiMessage.getPropertyInt32(1507331L) == null) ? 1 : mapiMessage.getPropertyInt32(1507331L).intValue()))) : BitConverter.getBytesInt16((short)2);
		attributes.addItem(new MapiRecord(294925, 1, data));
		if (!StringHelper.isNullOrEmpty(mapiMessage.getSubject()))
		{
			attributes.addItem(new MapiRecord(98308, 1, encodeString(mapiMessage.getSubject())));
		}
		// The submit time is written only when it differs from DateTime.MinValue. It is packed
		// into the 14-byte layout built by toSystemTimeBytes.
		if (DateTime.op_Inequality(mapiMessage.readClientSubmitTime(), DateTime.MinValue))
		{
			attributes.addItem(new MapiRecord(229381, 1, toSystemTimeBytes(mapiMessage.readClientSubmitTime().Clone())));
		}
		// If the property exists but its date reads as null, DateTime.MinValue is used, so the
		// record is still written.
		if (mapiMessage.getProperties().containsKey(805830720L))
		{
			DateTime dateTime = mapiMessage.getDateTimeProperty(805830720L);
			if (dateTime == null)
			{
				dateTime = DateTime.MinValue.Clone();
			}
			attributes.addItem(new MapiRecord(229408, 1, toSystemTimeBytes(dateTime.Clone())));
		}
		if (mapiMessage.getProperties().containsKey(806027522L))
		{
			// BitConverter.toString turns the binary value into text, which is stored as a
			// zero-terminated string.
			String hexString = bytesToHexString(mapiMessage.getPropertyBytes(806027522L));
			attributes.addItem(new MapiRecord(98313, 1, encodeString(hexString)));
		}
		attributes.addItem(new MapiRecord(430083, 1, serializeProperties(mapiMessage)));
		attributes.addItem(new MapiRecord(430084, 1, serializeRecipients(mapiMessage)));
	}

	/**
	 * Adds one attachment list per MapiAttachment, in the message's attachment order. That
	 * position becomes the index convert passes to buildMapiAttachment when reading back.
	 */
	private void fillAttachments(MapiMessage mapiMessage)
	{
		if (mapiMessage == null)
		{
			throw new ArgumentNullException(zbit.a(new byte[]{}));
		}
		attachments = new List<AttachmentAttributeList>();
		for (final MapiAttachment attachment : mapiMessage.getAttachments())
		{
			attachments.addItem(createAttachmentItem(attachment, mapiMessage));
		}
	}

	/**
	 * Produces the level-2 records of one attachment. The 430082 record goes first because
	 * addAttribute opens a new attachment list on that id, so a reparse regroups the records
	 * correctly. Its 14 bytes hold a 16-bit 1 at offset 0, a 32-bit -1 at offsets 2 to 5, and
	 * zeros in the last eight bytes. mapiParent may be null, as updateAttachments passes; it is
	 * only forwarded to serializeAttachmentProperties.
	 */
	private AttachmentAttributeList createAttachmentItem(MapiAttachment mapiAttachment, MapiMessageItemBase mapiParent)
	{
		if (mapiAttachment == null)
		{
			throw new ArgumentNullException(zbit.a(new byte[]{}));
		}
		AttachmentAttributeList attachmentAttributes = new AttachmentAttributeList();
		byte[] array = new byte[14];
		Array.boxing(BitConverter.getBytesInt16((short)1)).copyTo(Array.boxing(array), 0);
		Array.boxing(BitConverter.getBytesInt32(-1)).copyTo(Array.boxing(array), 2);
		attachmentAttributes.addItem(new MapiRecord(430082, 2, array));
		if (mapiAttachment.getBinaryData() != null)
		{
			attachmentAttributes.addItem(new MapiRecord(425999, 2, mapiAttachment.getBinaryData()));
		}
		// The long file name is preferred, with the short name as fallback. With neither, no 98320
		// record is written, and extractAttachments leaves the name empty unless the property
		// block supplies one.
		if (!StringHelper.isNullOrEmpty(mapiAttachment.getLongFileName()))
		{
			attachmentAttributes.addItem(new MapiRecord(98320, 2, encodeString(mapiAttachment.getLongFileName())));
		}
		else if (!StringHelper.isNullOrEmpty(mapiAttachment.getFileName()))
		{
			attachmentAttributes.addItem(new MapiRecord(98320, 2, encodeString(mapiAttachment.getFileName())));
		}
		if (mapiAttachment.getProperties().containsKey(923336962L))
		{
			attachmentAttributes.addItem(new MapiRecord(426001, 2, mapiAttachment.getPropertyBytes(923336962L)));
		}
		// Each optional property is copied only when present. A present date that reads as null
		// falls back to DateTime.MinValue and is still written.
		if (mapiAttachment.getProperties().containsKey(805765184L))
		{
			DateTime dateTime = mapiAttachment.getDateTimeProperty(805765184L);
			if (dateTime == null)
			{
				dateTime = DateTime.MinValue.Clone();
			}
			attachmentAttributes.addItem(new MapiRecord(229394, 2, toSystemTimeBytes(dateTime.Clone())));
		}
		if (mapiAttachment.getProperties().containsKey(805830720L))
		{
			DateTime dateTime2 = mapiAttachment.getDateTimeProperty(805830720L);
			if (dateTime2 == null)
			{
				dateTime2 = DateTime.MinValue.Clone();
			}
			attachmentAttributes.addItem(new MapiRecord(229395, 2, toSystemTimeBytes(dateTime2.Clone())));
		}
		if (mapiAttachment.getProperties().containsKey(923533342L))
		{
			attachmentAttributes.addItem(new MapiRecord(430081, 2, encodeString(mapiAttachment.getPropertyString(923533342L))));
		}
		// The property block is always the last record of the attachment.
		attachmentAttributes.addItem(new MapiRecord(430085, 2, serializeAttachmentProperties(mapiAttachment, mapiParent)));
		return attachmentAttributes;
	}

	/**
	 * Serialises one property through MapiPropertyValue into a standalone byte array. The bytes
	 * are taken from the memory stream before the finally block disposes it.
	 */
	private byte[] serializeProperty(MapiProperty mapiProperty, MapiMessageItemBase mapiParent)
	{
		if (mapiProperty == null)
		{
			throw new ArgumentNullException(zbit.a(new byte[]{}));
		}
		MapiPropertyValue mapiPropertyValue = new MapiPropertyValue(mapiProperty, mapiParent);
		MemoryStream memoryStream = new MemoryStream();
		try
		{
			MapiStreamWriter writer = new MapiStreamWriter(memoryStream);
			mapiPropertyValue.write(writer);
			writer.flush();
			return memoryStream.toArray();
		}
		finally
		{
			if (memoryStream != null)
			{
				memoryStream.dispose();
			}
		}
	}

	/**
	 * Builds a block laid out as a 32-bit count followed by the concatenated values, which is the
	 * layout parseAttributes reads. Only properties with an identifier below 32768 and non-empty
	 * data are kept. Tag 922812674 is left out because buildMapiAttachment restores it from the
	 * separate 425999 data record; keeping it here would store the attachment bytes twice. For
	 * example, three eligible properties give a count of 3 followed by their three serialisations.
	 */
	private byte[] serializeAttachmentProperties(MapiAttachment mapiAttachment, MapiMessageItemBase mapiParent)
	{
		int num = 0;
		byte[] array = null;
		for (final MapiProperty mapiProperty : (IGenericCollection<MapiProperty>)mapiAttachment.getProperties().getValues())
		{
			if (mapiProperty.getIdentifier() < 32768L && mapiProperty.getData() != null && mapiProperty.getData().length != 0 && mapiProperty.getTag() != 922812674L)
			{
				array = MapiPropertyUtils.concat(array, serializeProperty(mapiProperty, mapiParent));
				num++;
			}
		}
		return MapiPropertyUtils.concat(BitConverter.getBytesInt32(num), array);
	}

	/**
	 * Produces the recipient block: an unsigned 32-bit recipient count, then each recipient's
	 * properties as written by writePropertyContainer.
	 */
	private byte[] serializeRecipients(MapiMessage mapiMessage)
	{
		MemoryStream memoryStream = new MemoryStream();
		writeRecipients(memoryStream, mapiMessage);
		return memoryStream.toArray();
	}

	private void writeRecipients(Stream objectStream, MapiMessage mapiMessage)
	{
		// The mask turns the int size into an unsigned 32-bit value for getBytesUInt32.
		byte[] bytesUInt32 = BitConverter.getBytesUInt32(mapiMessage.getRecipients().size() & 0xFFFFFFFFL);
		objectStream.write(bytesUInt32, 0, bytesUInt32.length);
		final Iterator iterator = mapiMessage.getRecipients().iterator();
		while (iterator.hasNext())
		{
			MapiRecipient propertyContainer = (MapiRecipient)iterator.next();
			writePropertyContainer(objectStream, propertyContainer);
		}
	}

	/**
	 * Writes a 32-bit property count, then each property's header and value in the collection's
	 * iteration order.
	 */
	private void writePropertyContainer(Stream objectStream, MapiPropertyContainer mapiPropertyContainer)
	{
		byte[] bytesUInt32 = BitConverter.getBytesUInt32(mapiPropertyContainer.getProperties().size() & 0xFFFFFFFFL);
		objectStream.write(bytesUInt32, 0, bytesUInt32.length);
		final Iterator iterator = mapiPropertyContainer.getProperties().iterator();
		while (iterator.hasNext())
		{
			writeProperty(objectStream, (MapiProperty)((KeyValuePair)iterator.next()).getValue());
		}
	}

	private void writeProperty(Stream objectStream, MapiProperty mapiProperty)
	{
		writePropertyHeader(objectStream, mapiProperty);
		writePropertyValue(objectStream, mapiProperty);
	}

	/**
	 * The header is a 16-bit type followed by a 16-bit identifier. Identifiers above 32768 add the
	 * named-property header, and the cast requires those properties to be MapiNamedProperty
	 * instances.
	 */
	private void writePropertyHeader(Stream objectStream, MapiProperty mapiProperty)
	{
		byte[] bytesUInt16 = BitConverter.getBytesUInt16(mapiProperty.getDataType() & 0xffff);
		objectStream.write(bytesUInt16, 0, bytesUInt16.length);
		byte[] bytesUInt17 = BitConverter.getBytesUInt16((int)mapiProperty.getIdentifier());
		objectStream.write(bytesUInt17, 0, bytesUInt17.length);
		if (mapiProperty.getIdentifier() > 32768L)
		{
			writeNamedPropertyHeader(objectStream, (MapiNamedProperty)mapiProperty);
		}
	}

	/**
	 * The named header holds the bytes from formatMultiValue and a 32-bit kind. After that comes
	 * either a numeric id (kind 0) or a length-prefixed name.
	 */
	private void writeNamedPropertyHeader(Stream objectStream, MapiNamedProperty mapiNamedProperty)
	{
		byte[] array = mapiNamedProperty.formatMultiValue().toByteArray();
		objectStream.write(array, 0, array.length);
		byte[] bytesUInt32 = BitConverter.getBytesUInt32(mapiNamedProperty.getKind() & 0xFFFFFFFFL);
		objectStream.write(bytesUInt32, 0, bytesUInt32.length);
		writeNamedPropertyKind(objectStream, mapiNamedProperty);
	}

	private void writeNamedPropertyKind(Stream objectStream, MapiNamedProperty mapiNamedProperty)
	{
		if (mapiNamedProperty.getKind() == 0)
		{
			writeNamedPropertyIndex(objectStream, mapiNamedProperty);
		}
		else
		{
			writeNamedPropertyName(objectStream, mapiNamedProperty);
		}
	}

	private void writeNamedPropertyIndex(Stream objectStream, MapiNamedProperty mapiNamedProperty)
	{
		// For kind 0 the name id is kept as text and parsed here into the 32-bit number that is
		// written.
		byte[] bytesUInt32 = BitConverter.getBytesUInt32(UInt32Helper.parse(mapiNamedProperty.getNameId(), 515));
		objectStream.write(bytesUInt32, 0, bytesUInt32.length);
	}

	private void writeNamedPropertyName(Stream objectStream, MapiNamedProperty mapiNamedProperty)
	{
		// The name is encoded with EncodingProvider.getUnicode and prefixed by its byte length.
		// The length excludes any padding written afterwards.
		byte[] array = EncodingProvider.getUnicode().getBytes(mapiNamedProperty.getNameId());
		byte[] bytesUInt32 = BitConverter.getBytesUInt32(array.length & 0xFFFFFFFFL);
		objectStream.write(bytesUInt32, 0, bytesUInt32.length);
		objectStream.write(array, 0, array.length);
		// When the byte count is not a multiple of four, two zero bytes follow. For a 6-byte name,
		// that brings the written value to 8 bytes.
		if (array.length % 4 != 0)
		{
			byte[] array2 = new byte[2];
			objectStream.write(array2, 0, array2.length);
		}
	}

	/**
	 * Writes the value in a layout chosen by data type. Scalars use fixed sizes. Single and
	 * multi-valued strings and binaries use a count, then each item's length, bytes and padding.
	 * Any type not listed throws ArgumentOutOfRangeException, which aborts the whole enclosing
	 * serialisation.
	 */
	private void writePropertyValue(Stream objectStream, MapiProperty mapiProperty)
	{
		switch (mapiProperty.getDataType())
		{
			case 2:
			{
				// A 16-bit value occupies four bytes through writeInt16.
				writeInt16(objectStream, mapiProperty.getShort());
				break;
			}
			case 3:
			{
				writeInt32(objectStream, mapiProperty.getInt32());
				break;
			}
			case 4:
			{
				writeFloat(objectStream, mapiProperty.getFloat());
				break;
			}
			case 5:
			{
				writeDouble(objectStream, mapiProperty.getDouble());
				break;
			}
			case 20:
			{
				writeInt64(objectStream, mapiProperty.getLong());
				break;
			}
			case 64:
			{
				// Type 64 dates are written as a 64-bit file time.
				writeInt64(objectStream, mapiProperty.getFileDateTime().toFileTime());
				break;
			}
			case 11:
			{
				writeBoolean(objectStream, mapiProperty.getBoolean());
				break;
			}
			// A single binary value is wrapped in a one-element list, so it gets the same count,
			// length and padding as the multi-valued type 4354.
			case 258:
			{
				List<byte[]> list = new List<byte[]>();
				list.addItem(mapiProperty.getData());
				writeBinaryList(objectStream, list);
				break;
			}
			case 30:
			{
				// A single string is wrapped the same way. Type 30 uses the default encoding and
				// type 31 uses Unicode; no terminator is added here.
				List<String> list2 = new List<String>(Array.toGenericList(new String[] {mapiProperty.getString()}));
				writeStringList(objectStream, EncodingProvider.getDefault(), list2);
				break;
			}
			case 31:
			{
				List<String> list3 = new List<String>(Array.toGenericList(new String[] {mapiProperty.getString()}));
				writeStringList(objectStream, EncodingProvider.getUnicode(), list3);
				break;
			}
			case 72:
			{
				// The 16 data bytes are read as a GUID and written back as its byte array.
				writeBytes(objectStream, new com.aspose.email.internal.numerics.Guid(mapiProperty.getData()).copy());
				break;
			}
			case 4354:
			{
				List<byte[]> list4 = new List<byte[]>();
				Iterator iterator = mapiProperty.getMVEntries().iterator();
				while (iterator.hasNext())
				{
					list4.addItem((byte[])iterator.next());
				}
				writeBinaryList(objectStream, list4);
				break;
			}
			case 4126:
			{
				List<String> list5 = new List<String>();
				Iterator iterator = mapiProperty.getMVEntries().iterator();
				while (iterator.hasNext())
				{
					list5.addItem((String)iterator.next());
				}
				writeStringList(objectStream, EncodingProvider.getDefault(), list5);
				break;
			}
			case 4127:
			{
				List<String> list6 = new List<String>();
				Iterator iterator = mapiProperty.getMVEntries().iterator();
				while (iterator.hasNext())
				{
					list6.addItem((String)iterator.next());
				}
				writeStringList(objectStream, EncodingProvider.getUnicode(), list6);
				break;
			}
			case 4098:
			{
				List<Short> list7 = new List<Short>();
				if (mapiProperty.getData() != null)
				{
					// The data is split into 2-byte values, and an odd trailing byte is ignored: 5
					// bytes give 2 values. Null data writes an empty list with count 0.
					int num = mapiProperty.getData().length / 2;
					for (int i = 0; i < num; i++)
					{
						list7.addItem((short)BitConverter.toInt16(mapiProperty.getData(), i * 2));
					}
				}
				writeInt16List(objectStream, list7);
				break;
			}
			default:
			{
				throw new ArgumentOutOfRangeException();
			}
			// Although it appears after default, case 10 still matches its own value in Java, so
			// type 10 writes nothing after the header.
			case 10:
			{
				break;
			}
		}
	}

	/**
	 * Writes a 32-bit item count, then each item's 32-bit length, its bytes and zero padding.
	 */
	private void writeBinaryList(Stream objectStream, List<byte[]> listItems)
	{
		byte[] bytesInt = BitConverter.getBytesInt32(listItems.size());
		objectStream.write(bytesInt, 0, bytesInt.length);
		final Iterator<byte[]> iterator = listItems.iterator();
		while (iterator.hasNext())
		{
			byte[] array = iterator.next();
			byte[] bytesInt2 = BitConverter.getBytesInt32(array.length);
			objectStream.write(bytesInt2, 0, bytesInt2.length);
			objectStream.write(array, 0, array.length);
			// pad the value to a multiple of four bytes
			for (int n = array.length % 4; n != 0 && n < 4; n++)
			{
				// For a 5-byte value, n runs 1, 2, 3 and three zeros are written, ending the value
				// at 8 bytes. For a 4-byte value, n starts at 0 and nothing is written. The length
				// prefix keeps the unpadded count.
				objectStream.writeByte((byte)0);
			}
		}
	}

	/**
	 * Same layout as writeBinaryList, with each string encoded by the given encoding first.
	 */
	private void writeStringList(Stream objectStream, EncodingProvider encoding, List<String> listItems)
	{
		byte[] bytesInt = BitConverter.getBytesInt32(listItems.size());
		objectStream.write(bytesInt, 0, bytesInt.length);
		final Iterator<String> iterator = listItems.iterator();
		while (iterator.hasNext())
		{
			String item = iterator.next();
			if (item == null)
			{
				// A null item is written as an empty string: length 0, no bytes and no padding.
				item = StringHelper.EMPTY;
			}
			byte[] bytes = encoding.getBytes(item);
			byte[] bytesInt2 = BitConverter.getBytesInt32(bytes.length);
			objectStream.write(bytesInt2, 0, bytesInt2.length);
			objectStream.write(bytes, 0, bytes.length);
			// pad the value to a multiple of four bytes
			for (int n = bytes.length % 4; n != 0 && n < 4; n++)
			{
				// Same padding arithmetic as writeBinaryList: a 10-byte encoding gets two zeros.
				objectStream.writeByte((byte)0);
			}
		}
	}

	private void writeBytes(Stream objectStream, com.aspose.email.internal.numerics.Guid guid)
	{
		byte[] array = guid.toByteArray();
		objectStream.write(array, 0, array.length);
	}

	/**
	 * The value fills two bytes, and two zero bytes complete a four-byte slot. writeInt16List
	 * relies on this for every element.
	 */
	private void writeInt16(Stream objectStream, short value)
	{
		byte[] bytesInt = BitConverter.getBytesInt16(value);
		objectStream.write(bytesInt, 0, bytesInt.length);
		byte[] array = new byte[2];
		objectStream.write(array, 0, array.length);
	}

	private void writeInt32(Stream objectStream, int value)
	{
		byte[] bytesInt = BitConverter.getBytesInt32(value);
		objectStream.write(bytesInt, 0, bytesInt.length);
	}

	private void writeInt64(Stream objectStream, long value)
	{
		byte[] bytesInt = BitConverter.getBytesInt64(value);
		objectStream.write(bytesInt, 0, bytesInt.length);
	}

	private void writeDouble(Stream objectStream, double value)
	{
		byte[] bytesDouble = BitConverter.getBytesDouble(value);
		objectStream.write(bytesDouble, 0, bytesDouble.length);
	}

	private void writeFloat(Stream objectStream, float value)
	{
		byte[] bytesFloat = BitConverter.getBytesSingle(value);
		objectStream.write(bytesFloat, 0, bytesFloat.length);
	}

	/**
	 * Three zero bytes follow the boolean's encoding.
	 */
	private void writeBoolean(Stream objectStream, boolean value)
	{
		byte[] bytesBool = BitConverter.getBytesBoolean(value);
		objectStream.write(bytesBool, 0, bytesBool.length);
		byte[] array = new byte[3];
		objectStream.write(array, 0, array.length);
	}

	/**
	 * Writes a 32-bit count, then one four-byte slot per value.
	 */
	private void writeInt16List(Stream objectStream, List<Short> listItems)
	{
		byte[] bytesInt = BitConverter.getBytesInt32(listItems.size());
		objectStream.write(bytesInt, 0, bytesInt.length);
		final Iterator<Short> iterator = listItems.iterator();
		while (iterator.hasNext())
		{
			Short num = iterator.next();
			writeInt16(objectStream, (short)num);
		}
	}

	/**
	 * Builds the message property block as a 32-bit count plus values. Plain properties below
	 * 32768 with non-empty data come first, then every named property with non-empty data. When
	 * the message has tag 269025538, tags 269680898, 268435487 and 268435486 are skipped, so the
	 * block carries the compressed body in place of those. The 269025538 value itself is
	 * decompressed and recompressed with RtfCompressor before serialising.
	 */
	private byte[] serializeProperties(MapiMessage mapiMessage)
	{
		int num = 0;
		byte[] array = null;
		for (final MapiProperty mapiProperty : (IGenericCollection<MapiProperty>)mapiMessage.getProperties().getValues())
		{
			if (mapiProperty.getIdentifier() < 32768L && mapiProperty.getData() != null && mapiProperty.getData().length != 0
					&& (mapiProperty.getTag() != 269680898L && mapiProperty.getTag() != 268435487L
					&& mapiProperty.getTag() != 268435486L || !mapiMessage.getProperties().containsKey(269025538L)))
			{
				if (mapiProperty.getTag() == 269025538L)
				{
					byte[] rtfBody = null;
					MapiProperty mapiProperty2 = mapiMessage.getProperties().get_Item(269025538L);
					CompressedRtfProperty rtfBodyProperty = ArrayHelper.as(mapiProperty2, CompressedRtfProperty.class);
					// Raw bytes from a CompressedRtfProperty are taken first, but decompressed
					// stored data overrides them whenever the property has data.
					if (rtfBodyProperty != null && rtfBodyProperty.getRtfBytes() != null)
					{
						rtfBody = rtfBodyProperty.getRtfBytes();
					}
					if (mapiProperty2 != null && mapiProperty2.getData() != null)
					{
						rtfBody = new RtfCompressor().decompress(mapiProperty2.getData());
					}
					if (rtfBody != null)
					{
						byte[] array2 = new RtfCompressor().compress(rtfBody);
						MapiProperty mapiProperty3 = new MapiProperty(mapiProperty.getTag());
						mapiProperty3.setData(array2);
						array = MapiPropertyUtils.concat(array, serializeProperty(mapiProperty3, mapiMessage));
					}
				}
				else
				{
					array = MapiPropertyUtils.concat(array, serializeProperty(mapiProperty, mapiMessage));
				}
				num++;
			}
		}
		// Named properties are appended after the plain ones and share the same count prefix.
		Iterator iterator = mapiMessage.getNamedProperties().getValues().iterator();
		while (iterator.hasNext())
		{
			MapiProperty mapiProperty4 = (MapiProperty)iterator.next();
			MapiNamedProperty mapiProperty5 = (MapiNamedProperty)mapiProperty4;
			if (mapiProperty5.getData() != null && mapiProperty5.getData().length != 0)
			{
				array = MapiPropertyUtils.concat(array, serializeProperty(mapiProperty5, mapiMessage));
				num++;
			}
		}
		// The count goes in front of the values: four properties give 4 as a 32-bit int, followed
		// by their bytes.
		return MapiPropertyUtils.concat(BitConverter.getBytesInt32(num), array);
	}

	private String bytesToHexString(byte[] bytes)
	{
		return StringHelper.replace(BitConverter.toString(bytes), "", StringHelper.EMPTY);
	}

	/**
	 * Appends a zero char before encoding, so the terminator becomes part of the stored data.
	 * Readers strip it: buildMessage with trimEnd, extractAttachments by dropping the last byte.
	 */
	private byte[] encodeString(String ascii)
	{
		return EncodingProvider.getDefault().getBytes(StringHelper.concat(new Object[] {ascii, Character.valueOf('\0')}));
	}

	/**
	 * Packs seven 16-bit fields into 14 bytes: year at offset 0, month at 2, day at 4, hour at 6,
	 * minute at 8, second at 10 and day of week at 12. Milliseconds are not stored.
	 */
	private byte[] toSystemTimeBytes(DateTime dateTime)
	{
		byte[] array = new byte[14];
		Array.boxing(BitConverter.getBytesInt16((short)dateTime.getYear())).copyTo(Array.boxing(array), 0);
		Array.boxing(BitConverter.getBytesInt16((short)dateTime.getMonth())).copyTo(Array.boxing(array), 2);
		Array.boxing(BitConverter.getBytesInt16((short)dateTime.getDay())).copyTo(Array.boxing(array), 4);
		Array.boxing(BitConverter.getBytesInt16((short)dateTime.getHour())).copyTo(Array.boxing(array), 6);
		Array.boxing(BitConverter.getBytesInt16((short)dateTime.getMinute())).copyTo(Array.boxing(array), 8);
		Array.boxing(BitConverter.getBytesInt16((short)dateTime.getSecond())).copyTo(Array.boxing(array), 10);
		Array.boxing(BitConverter.getBytesInt16((short)dateTime.getDayOfWeek())).copyTo(Array.boxing(array), 12);
		return array;
	}

	/**
	 * Resets both lists before reading, so a failed signature check leaves them empty rather than
	 * null. After the header, records are read until peek returns -1, and each is routed through
	 * addAttribute. A missing signature throws InvalidOperationException, which the stream-based
	 * constructors log.
	 */
	private void readFrom(Stream objectStream, boolean seekToBegin)
	{
		if (objectStream == null)
		{
			throw new ArgumentNullException(zbit.a(new byte[]{}));
		}
		attributes = new List<MapiRecord>();
		attachments = new List<AttachmentAttributeList>();
		final MapiStreamReader reader = new MapiStreamReader(objectStream);
		objectStream.getPosition();
		if (header.read2(reader, seekToBegin))
		{
			while (reader.peek() != -1)
			{
				addAttribute(new MapiRecord(reader));
			}
			return;
		}
		throw new InvalidOperationException(zbit.a(new byte[]{}));
	}

	/**
	 * Level-1 records go to the message list and level-2 records to the current attachment. Any
	 * other level is dropped.
	 */
	private void addAttribute(MapiRecord attribute)
	{
		int level = attribute.getLevel();
		switch (level)
		{
			case 1:
			{
				attributes.addItem(attribute);
				break;
			}
			case 2:
			{
				// an attachment starts with its rendering attribute
				if (attribute.getId() == 430082 || attachments.size() == 0)
				{
					// A level-2 record arriving before any 430082 record still gets a list, so the
					// get_Item below never asks for index -1.
					attachments.addItem(new AttachmentAttributeList());
				}
				attachments.get_Item(attachments.size() - 1).addItem(attribute);
				break;
			}
			default:
			{
				break;
			}
		}
	}

	/**
	 * header.write2 seeks the writer to 0, so output starts at the beginning of the stream.
	 * Message records are written first, then each attachment's records in list order. The final
	 * seek leaves the stream rewound for the caller.
	 */
	public void writeTo(Stream objectStream)
	{
		MapiStreamWriter writer = new MapiStreamWriter(objectStream, EncodingProvider.getUtf8());
		header.write2(writer);
		for (MapiRecord attribute : attributes)
		{
			attribute.write(writer);
		}
		for (AttachmentAttributeList attachmentAttributes : attachments)
		{
			for (MapiRecord attribute2 : attachmentAttributes)
			{
				attribute2.write(writer);
			}
		}
		writer.flush();
		writer.seek(0, 0);
	}

	/**
	 * Collects subject, body, properties, recipients and message class from the level-1 records,
	 * and creates the message from the plain properties. It then adds named properties and
	 * recipients. When copyExtProperties is true, it also adds body text, subject and RTF decoded
	 * with the header code page. With no attribute list, a blank MapiMessage(false) is returned.
	 */
	private MapiMessage buildMessage(boolean copyExtProperties)
	{
		if (attributes == null)
		{
			return new MapiMessage(false);
		}
		Dictionary<MapiPropertyValue, MapiProperty> dictionary = new Dictionary<MapiPropertyValue, MapiProperty>();
		MapiPropertyCollection mapiPropertyCollection = new MapiPropertyCollection();
		Iterable recipients = null;
		byte[] subjectBytes = null;
		byte[] rtfBytes = null;
		byte[] bodyBytes = null;
		String messageClass = null;
		Boolean isUnicode = null;
		for (MapiRecord attribute : attributes)
		{
			switch (attribute.getId())
			{
				case 98308:
				{
					subjectBytes = attribute.getData();
					break;
				}
				case 163852:
				{
					bodyBytes = attribute.getData();
					break;
				}
				case 430083:
				{
					List<MapiPropertyValue> list2 = parseAttributes(attribute.getData());
					for (final MapiPropertyValue mapiPropertyValue : list2)
					{
						// isUnicode is fixed by the first string-typed value: types 31 and 4127
						// set it to true, types 30 and 4126 to false. Later values do not change
						// it.
						if (isUnicode == null)
						{
							if (mapiPropertyValue.getType() == 31 || mapiPropertyValue.getType() == 4127)
							{
								isUnicode = true;
							}
							if (mapiPropertyValue.getType() == 30 || mapiPropertyValue.getType() == 4126)
							{
								isUnicode = false;
							}
						}
						// Once the block is decided as non-Unicode, type 31 values are dropped. A
						// type-30 value followed by a type-31 value keeps only the first.
						if (isUnicode != null && !isUnicode && mapiPropertyValue.getType() == 31)
						{
							continue;
						}
						MapiProperty mapiProperty = mapiPropertyValue.toMapiProperty();
						if (mapiProperty != null)
						{
							// Named properties are held aside because the name mapping they need
							// exists only after MapiMessage.fromProperties.
							if (mapiProperty.isNamed())
							{
								dictionary.addItem(mapiPropertyValue, mapiProperty);
							}
							else
							{
								mapiPropertyCollection.add(mapiPropertyValue.getPropertyTag() & 0xFFFFFFFFL, mapiProperty);
							}
						}
						if (mapiPropertyValue.getPropertyTag() == 269025538L && mapiPropertyValue.getValues().size() > 0)
						{
							rtfBytes = new RtfCompressor().decompress((byte[])mapiPropertyValue.getValues().get_Item(0));
						}
					}
					// Tag 873267203 gets 265849 when Unicode and 134777 otherwise. 265849 has bit
					// 0x40000 (262144) set and 134777 does not, which is the bit getStringType
					// tests.
					mapiPropertyCollection.add(873267203L, MapiProperty.createMapiPropertyFromLong(873267203L, (isUnicode == null || !isUnicode) ? 134777 : 265849, 0L));
					break;
				}
				case 430084:
				{
					recipients = MapiRecipientReader.readRecipients(attribute.getData());
					break;
				}
				case 491528:
				{
					// Trailing zeros from encodeString are removed before the name is mapped
					// through toMessageClass.
					messageClass = toMessageClass(StringHelper.trimEnd(EncodingProvider.getDefault().getString(attribute.getData()), new char[] {'\0'}));
					break;
				}
				default:
				{
					break;
				}
			}
		}
		// The plain body goes under 268435487 or 268435486 depending on isUnicode. An undecided
		// isUnicode is treated as non-Unicode.
		if (copyExtProperties && bodyBytes != null && bodyBytes.length > 0)
		{
			if (isUnicode != null && isUnicode)
			{
				mapiPropertyCollection.add(268435487L, new MapiProperty(268435487L, bodyBytes));
			}
			else
			{
				mapiPropertyCollection.add(268435486L, new MapiProperty(268435486L, bodyBytes));
			}
		}
		// A message class property is added only when the property block did not already carry one
		// for that encoding.
		if (!StringHelper.isNullOrEmpty(messageClass))
		{
			if (isUnicode != null && isUnicode)
			{
				if (!mapiPropertyCollection.containsKey(1703967L))
				{
					mapiPropertyCollection.add(1703967L, new MapiProperty(zbit.a(new byte[]{}), 1703967L, 6L, EncodingProvider.getUnicode().getBytes(messageClass)));
				}
			}
			else if (!mapiPropertyCollection.containsKey(1703966L))
			{
				mapiPropertyCollection.add(1703966L, new MapiProperty(zbit.a(new byte[]{}), 1703966L, 6L, EncodingProvider.getDefault().getBytes(messageClass)));
			}
		}
		MapiMessage message = MapiMessage.fromProperties(mapiPropertyCollection, true);
		// fromProperties can still leave no class. A fixed class string is then stored, Unicode or
		// default-encoded depending on isStoreUnicodeOk.
		if (message.isStoreUnicodeOk() && !message.getProperties().containsKey(1703967L))
		{
			message.setProperty(new MapiProperty(1703967L, EncodingProvider.getUnicode().getBytes(zbit.a(new byte[]{}))));
		}
		else if (!message.isStoreUnicodeOk() && !message.getProperties().containsKey(1703966L))
		{
			message.setProperty(new MapiProperty(1703966L, EncodingProvider.getDefault().getBytes(zbit.a(new byte[]{}))));
		}
		// Named values with empty data, or with neither a name nor a non-zero numeric id, are
		// dropped.
		if (message.getNamedPropertyMapping() != null)
		{
			for (final MapiPropertyValue mapiPropertyValue2 : dictionary.getKeys())
			{
				MapiProperty mapiProperty2 = dictionary.get_Item(mapiPropertyValue2);
				if (mapiProperty2.getData() != null && mapiProperty2.getData().length > 0)
				{
					if (!StringHelper.isNullOrEmpty(mapiPropertyValue2.getName()))
					{
						message.addNamedProperty(mapiPropertyValue2.getType(), mapiProperty2.getData(), mapiPropertyValue2.getName(), mapiPropertyValue2.getGuid().copy(), mapiProperty2.getPropertyFlags());
					}
					else if (mapiPropertyValue2.getNameId() != 0L)
					{
						message.addNamedProperty(mapiPropertyValue2.getType(), mapiProperty2.getData(), mapiPropertyValue2.getNameId(), mapiPropertyValue2.getGuid().copy(), mapiProperty2.getPropertyFlags());
					}
				}
			}
		}
		if (recipients != null)
		{
			for (final MapiRecipient mapiRecipient : (Iterable<MapiRecipient>)recipients)
			{
				message.getRecipients().addMapiRecipient(mapiRecipient);
			}
		}
		if (copyExtProperties)
		{
			EncodingProvider encoding = EncodingProvider.getDefault();
			// The first four bytes of the secondary header record are read as a code page. Data of
			// three bytes or fewer, or a code page that cannot be resolved, falls back to the
			// default encoding.
			if (header.getSecondary() != null && header.getSecondary().getData() != null && header.getSecondary().getData().length > 3)
			{
				int int32 = BitConverter.toInt32(header.getSecondary().getData(), 0);
				try
				{
					encoding = CodePageUtils.getEncodingByCodePage(int32);
				}
				catch (ArgumentOutOfRangeException e)
				{
					encoding = EncodingProvider.getDefault();
				}
				catch (ArgumentException | UnsupportedOperationException e)
				{
					encoding = EncodingProvider.getDefault();
				}
			}
			// The subject from the 98308 record is used only when the property block gave none.
			if (StringHelper.isNullOrEmpty(message.getSubject()) && subjectBytes != null && subjectBytes.length > 0)
			{
				message.setSubject(encoding.getString(subjectBytes));
			}
			if (rtfBytes != null && rtfBytes.length > 0)
			{
				message.setBodyRtf(encoding.getString(rtfBytes));
			}
		}
		return message;
	}

	/**
	 * Maps known class names (table indexes 5 to 12) to fixed replacements. Any other name is kept
	 * only if it starts with a fixed prefix; otherwise the result is null, and buildMessage then
	 * adds no class property.
	 */
	private String toMessageClass(String className)
	{
		String result;
		switch (knownPropertyNames.indexOf(className))
		{
			case 5:
			{
				result = zbit.a(new byte[]{});
				break;
			}
			case 6:
			{
				result = zbit.a(new byte[]{});
				break;
			}
			case 7:
			{
				result = zbit.a(new byte[]{});
				break;
			}
			case 8:
			{
				result = zbit.a(new byte[]{});
				break;
			}
			case 9:
			{
				result = zbit.a(new byte[]{});
				break;
			}
			case 10:
			{
				result = zbit.a(new byte[]{});
				break;
			}
			case 11:
			{
				result = zbit.a(new byte[]{});
				break;
			}
			case 12:
			{
				result = zbit.a(new byte[]{});
				break;
			}
			default:
			{
				result = (!StringHelper.isNullOrEmpty(className) && StringHelper.startsWith(className, zbit.a(new byte[]{}))) ? className : null;
				break;
			}
		}
		return result;
	}

	/**
	 * Reads blocks that each start with a 32-bit count followed by that many values, until the
	 * stream ends. Two blocks of 2 and 1 give three values. A read error is logged and the values
	 * read so far are returned, so a truncated block yields a shorter list instead of an
	 * exception.
	 */
	private static List<MapiPropertyValue> parseAttributes(byte[] data)
	{
		List<MapiPropertyValue> list = new List<MapiPropertyValue>();
		final MapiStreamReader mapiStreamReader = new MapiStreamReader(new MemoryStream(data));
		try
		{
			while (mapiStreamReader.getStream().getPosition() < mapiStreamReader.getStream().getLength())
			{
				// The mask treats the count as unsigned 32-bit. A count of 0 reads nothing, and
				// the outer loop moves to the next block.
				for (long n = mapiStreamReader.readUInt32(); (n & 0xFFFFFFFFL) > 0L; --n)
				{
					list.addItem(new MapiPropertyValue(mapiStreamReader));
				}
			}
		}
		catch (RuntimeException e)
		{
			String text = e.getMessage();
			DebugLog.write(text);
		}
		finally
		{
			mapiStreamReader.close();
		}
		return list;
	}

	/**
	 * Builds one MapiAttachment from level-2 records and appends it to the parent. The 425999
	 * record becomes tag 922812674, and the 430085 block supplies the other properties. Named
	 * properties get a fresh identifier from the parent's mapping and are registered by name, or
	 * by numeric id when the name is empty. attachPayloadIndex is stored as tag 237043715 and also
	 * passed to addEmbeddedMessage.
	 */
	private static void buildMapiAttachment(IGenericEnumerable<MapiRecord> attachAttrs, MapiMessage parentMapiMessage, int attachPayloadIndex)
	{
		ArgumentValidator.checkNotNull(parentMapiMessage, zbit.a(new byte[]{}));
		if (attachAttrs == null)
		{
			throw new ArgumentNullException(zbit.a(new byte[]{}));
		}
		MapiAttachment mapiAttachment = new MapiAttachment();
		for (MapiRecord value : attachAttrs)
		{
			switch (value.getId())
			{
				case 425999:
				{
					mapiAttachment.setProperty(new MapiProperty(922812674L, 6L, value.getData()));
					break;
				}
				case 430085:
				{
					List<MapiPropertyValue> list = parseAttributes(value.getData());
					for (final MapiPropertyValue mapiPropertyValue : list)
					{
						MapiProperty mapiProperty = mapiPropertyValue.toMapiProperty();
						if (parentMapiMessage != null && parentMapiMessage.getNamedPropertyMapping() != null && mapiProperty.isNamed())
						{
							mapiProperty.setIdentifier(parentMapiMessage.getNamedPropertyMapping().getNextAvailablePropertyId(mapiProperty.getDataType()));
							if (!StringHelper.isNullOrEmpty(mapiPropertyValue.getName()))
							{
								parentMapiMessage.getNamedPropertyMapping().setNamedPropertyByName(mapiProperty, mapiPropertyValue.getName(), mapiPropertyValue.getGuid().copy());
							}
							else if (mapiPropertyValue.getNameId() != 0L)
							{
								parentMapiMessage.getNamedPropertyMapping().setNamedPropertyById(mapiProperty, mapiPropertyValue.getNameId(), mapiPropertyValue.getGuid().copy());
							}
						}
						switch (mapiPropertyValue.getType())
						{
							case 13:
							{
								// the first 16 bytes of an object value hold its class identifier
								if (mapiProperty.getData() == null || mapiProperty.getData().length < 16)
								{
									// Object values shorter than 16 bytes are dropped, not stored
									// on the attachment.
									break;
								}
								byte[] src = new byte[16];
								ArrayCopier.copy(Array.boxing(mapiProperty.getData()), 0, Array.boxing(src), 0, Array.boxing(src).getLength());
								// When the first class id matches, the rest of the bytes are
								// loaded as a message and added as an embedded message. The
								// returned attachment replaces mapiAttachment, so later properties
								// go onto it.
								if (com.aspose.email.internal.numerics.Guid.areEqual(new com.aspose.email.internal.numerics.Guid(src), new com.aspose.email.internal.numerics.Guid(zbit.a(new byte[]{}))))
								{
									MapiMessage mapiMessage = MapiMessage.loadFromStream(new MemoryStream(mapiProperty.getData(), 16, mapiProperty.getData().length - 16));
									if (parentMapiMessage != null)
									{
										mapiAttachment = parentMapiMessage.getAttachments().addEmbeddedMessage(StringHelper.EMPTY, mapiMessage, attachPayloadIndex);
									}
									break;
								}
								// When the second class id matches, the rest of the bytes are
								// parsed as a compound file. Each stream of its root becomes a
								// property numbered 0, 1, 2 and so on, and the root class id is
								// recorded as the OLE format.
								if (com.aspose.email.internal.numerics.Guid.areEqual(new com.aspose.email.internal.numerics.Guid(src), new com.aspose.email.internal.numerics.Guid(zbit.a(new byte[]{}))))
								{
									MapiObjectProperty mapiObjectProperty = new MapiObjectProperty(mapiPropertyValue.getPropertyTag() & 0xFFFFFFFFL);
									byte[] array = new byte[mapiProperty.getData().length - 16];
									ArrayCopier.copy(Array.boxing(mapiProperty.getData()), 16, Array.boxing(array), 0, array.length);
									mapiObjectProperty.setData(array);
									long num = 0L;
									CompoundFile compoundFile = new CompoundFile(new MemoryStream(array));
									for (final String key : compoundFile.getRoot().getKeys())
									{
										MemoryStream memoryStream = ArrayHelper.as(compoundFile.getRoot().getValue(key), MemoryStream.class);
										if (memoryStream != null)
										{
											byte[] array2 = memoryStream.toArray();
											MapiProperty value2 = new MapiProperty(key, num, 6L, array2);
											mapiObjectProperty.getProperties().add(num, value2);
											num += 1L;
										}
									}
									mapiObjectProperty.setOleDocumentFormat(new OleDocumentFormat(compoundFile.getRoot().getClassId().copy()));
									mapiAttachment.setProperty(mapiObjectProperty);
									// The attachment method property is set only when the block
									// did not already carry one.
									if (!mapiAttachment.getProperties().containsKey(923074563L))
									{
										mapiAttachment.setProperty(MapiProperty.createMapiPropertyFromLong(923074563L, 6L));
									}
								}
								break;
							}
							default:
							{
								mapiAttachment.setProperty(mapiProperty);
								break;
							}
						}
					}
					break;
				}
				default:
				{
					break;
				}
			}
		}
		// The index is recorded after every record has been applied, then the attachment is added
		// to the parent.
		mapiAttachment.getProperties().add(237043715L, MapiProperty.createMapiPropertyFromLong(237043715L, attachPayloadIndex));
		parentMapiMessage.getAttachments().addMapiAttachment(mapiAttachment);
	}

	/**
	 * Builds the message part, then the attachments with indexes 0, 1, 2 in list order.
	 * completeLoad runs only once all of them are present.
	 */
	private static MapiMessage convert(TnefDocument tnefDocument, boolean copyExtProperties)
	{
		if (tnefDocument == null)
		{
			throw new ArgumentNullException(zbit.a(new byte[]{}));
		}
		MapiMessage mapiMessage = tnefDocument.buildMessage(copyExtProperties);
		int num = 0;
		final Iterator iterator = tnefDocument.attachments.iterator();
		while (iterator.hasNext())
		{
			List attachAttrs = (List)iterator.next();
			buildMapiAttachment(attachAttrs, mapiMessage, num);
			++num;
		}
		mapiMessage.completeLoad();
		return mapiMessage;
	}

	/**
	 * Chooses a media type from the upper-cased attrContentType. One marker gives a fixed type and
	 * suffix, a second makes the type be detected from the content bytes, and anything else gives
	 * a fixed default. contentId is an in/out slot: a non-empty suffix is appended to the name in
	 * contentId[0] unless the name already ends with it. The returned type includes the name when
	 * contentId[0] is non-empty.
	 */
	private static ContentType buildContentType(String attrContentType, MemoryStream content, String[] contentId)
	{
		String item;
		String item2;
		if (StringHelper.contains(StringHelper.toUpper(attrContentType), zbit.a(new byte[]{})))
		{
			item = zbit.a(new byte[]{});
			item2 = zbit.a(new byte[]{});
		}
		else if (StringHelper.contains(StringHelper.toUpper(attrContentType), zbit.a(new byte[]{})))
		{
			item = HtmlNames.detectFileType(content.toArray());
			if (StringHelper.isNullOrEmpty(item))
			{
				item = zbit.a(new byte[]{});
				item2 = StringHelper.EMPTY;
			}
			else if (StringHelper.startsWith(item, zbit.a(new byte[]{})))
			{
				// A detected type starting with a fixed prefix yields a suffix formatted from the
				// text after that prefix. Any other detected type gives no suffix.
				item2 = StringHelper.format(zbit.a(new byte[]{}), new Object[] {StringHelper.substring(item, zbit.a(new byte[]{}).length())});
			}
			else
			{
				item2 = StringHelper.EMPTY;
			}
		}
		else
		{
			item = zbit.a(new byte[]{});
			item2 = StringHelper.EMPTY;
		}
		if (!StringHelper.isNullOrEmpty(item2) && !StringHelper.isNullOrEmpty(contentId[0]) && !StringHelper.endsWith(contentId[0], item2, (short)5))
		{
			contentId[0] = StringHelper.concat(contentId[0], item2);
		}
		String text = StringHelper.isNullOrEmpty(contentId[0]) ? item : StringHelper.format(zbit.a(new byte[]{}), new Object[] {item, contentId[0]});
		return new ContentType(text);
	}

	/**
	 * Names looked up with indexOf. Indexes 0 to 4 are matched against upper-cased compound-file
	 * stream names in extractAttachments, and indexes 5 to 12 against message classes in
	 * toMessageClass. Reordering entries shifts the case numbers in both places.
	 */
	private static final NameTable knownPropertyNames = new NameTable(zbit.a(new byte[]{}), zbit.a(new byte[]{}),
			zbit.a(new byte[]{}), "",
			"",
			zbit.a(new byte[]{}),
			zbit.a(new byte[]{}),
			zbit.a(new byte[]{}),
			zbit.a(new byte[]{}),
			zbit.a(new byte[]{}),
			zbit.a(new byte[]{}),
			zbit.a(new byte[]{}),
			zbit.a(new byte[]{}));
	/**
	 * Set only by the Attachment constructor, after a successful parse.
	 */
	public String fileName;
	/**
	 * Level-1 records in stream or build order. Null until a constructor's build or parse assigns
	 * it.
	 */
	private List<MapiRecord> attributes;
	/**
	 * One list of level-2 records per attachment. After extractAttachments, each list's index
	 * equals the tnefIndex of the attachment built from it.
	 */
	private List<AttachmentAttributeList> attachments;
	public boolean hasContent = false;

	/**
	 * Empty until read2 parses a stream. Its secondary record supplies the code page used when
	 * decoding.
	 */
	private final TnefHeader header = new TnefHeader();

	/**
	 * Holds the signature check, a 16-bit word and two records. The primary record is kept only to
	 * be written back, while the leading four bytes of the secondary record are used elsewhere as
	 * a code page.
	 */
	private static class TnefHeader
	{
		private MapiRecord primary;
		private MapiRecord secondary;

		final MapiRecord getSecondary()
		{
			return secondary;
		}

		public final boolean read2(MapiStreamReader reader, boolean resetPosition)
		{
			if (resetPosition)
			{
				// Rewinds when asked, so the signature is read from byte 0.
				reader.getStream().seek(0L, 0);
			}
			// signature
			if (reader.readInt32() != 574529400)
			{
				return false;
			}
			// The 16-bit word is read and discarded; write2 always writes 0 in its place.
			reader.readUInt16();
			primary = new MapiRecord(reader);
			secondary = new MapiRecord(reader);
			return true;
		}

		public final void write2(MapiStreamWriter writer)
		{
			writer.seek(0, 0);
			writer.writeInt32(574529400);
			writer.writeUInt16(0);
			// Both records are written only when both were read. A document built from a
			// MapiMessage therefore gets just the signature and the zero word.
			if (primary != null && secondary != null)
			{
				primary.write(writer);
				secondary.write(writer);
			}
		}
	}

	/**
	 * Turns each attachment list into an Attachment and adds it to the collection in list order.
	 * Names, data, content id and embedded content come from the 98320 and 425999 records and the
	 * 430085 property block. Object data with method 5 becomes a nested message, and with method 6
	 * a compound file whose first recognised stream supplies the content. When real is true a
	 * nested message is kept as saved message bytes; otherwise it is converted to a new EML
	 * attachment. Each attachment and its list get the index i, which updateAttachments later uses
	 * to match them.
	 */
	public void extractAttachments(AttachmentCollection attachmentCollection, boolean real)
	{
		// Reads the code page from the first four bytes of the secondary header record, so the
		// header must have been read.
		EncodingProvider encoding = CodePageUtils.getEncodingByCodePage(BitConverter.toInt32(header.getSecondary().getData(), 0));
		for (int i = 0; i < attachments.size(); i++)
		{
			AttachmentAttributeList attachmentAttributes = attachments.get_Item(i);
			Attachment attachment = new Attachment(new MemoryStream(), "");
			for (MapiRecord attribute : attachmentAttributes)
			{
				switch (attribute.getId())
				{
					case 98320:
					{
						int num = attribute.getData().length;
						// The last byte is dropped as the terminator. A 6-byte record decodes 5
						// bytes, and an empty record decodes 0.
						attachment.setName(encoding.getString(attribute.getData(), 0, num > 0 ? num - 1 : 0));
						continue;
					}
					case 425999:
					{
						// The stream is rewound after each write, so readers start at the content.
						attachment.getStream().write(attribute.getData(), 0, attribute.getData().length);
						attachment.getStream().setPosition(0L);
						continue;
					}
					case 430085:
					{
						int embeddedMessageMethod = 5;
						int oleMethod = 6;
						List<MapiPropertyValue> list = parseAttributes(attribute.getData());
						byte[] array = null;
						int attachMethod = 0;
						String str = StringHelper.EMPTY;
						String displayName = StringHelper.EMPTY;
						// A later value of the same tag overwrites an earlier one: two display
						// names keep the second.
						for (MapiPropertyValue mapiPropertyValue : list)
						{
							if (mapiPropertyValue.getValues().size() > 0)
							{
								switch ((int)mapiPropertyValue.getPropertyTag())
								{
									case 805371934:
									case 805371935:
									{
										displayName = (String)mapiPropertyValue.getValues().get_Item(0);
										break;
									}
									case 922812429:
									{
										array = (byte[])mapiPropertyValue.getValues().get_Item(0);
										break;
									}
									case 922812674:
									{
										byte[] array2 = (byte[])mapiPropertyValue.getValues().get_Item(0);
										attachment.getStream().write(array2, 0, Array.boxing(array2).getLength());
										attachment.getStream().setPosition(0L);
										break;
									}
									case 923009054:
									case 923009055:
									{
										str = (String)mapiPropertyValue.getValues().get_Item(0);
										break;
									}
									case 923074563:
									{
										attachMethod = (Integer)mapiPropertyValue.getValues().get_Item(0);
										break;
									}
									case 923205662:
									{
										// Tag 923205662 text is turned back into bytes with the
										// default encoding and decoded again with the document's
										// code page. Tag 923205663 is used as is.
										attachment.setName(encoding.getString(CodePageUtils.getDefaultEncoding().getBytes((String)mapiPropertyValue.getValues().get_Item(0))));
										break;
									}
									case 923205663:
									{
										attachment.setName((String)mapiPropertyValue.getValues().get_Item(0));
										break;
									}
									case 923926559:
									{
										attachment.setContentId((String)mapiPropertyValue.getValues().get_Item(0));
										break;
									}
									default:
									{
										break;
									}
								}
							}
						}
						// When the name is empty or equals a fixed placeholder, the display name
						// is used instead.
						if ((StringHelper.isNullOrEmpty(attachment.getName()) || zbit.a(new byte[]{}).equals(attachment.getName()))
								&& !StringHelper.isNullOrEmpty(displayName))
						{
							attachment.setName(displayName);
						}
						// Object data needs its 16-byte class id prefix. Shorter data, or a method
						// other than 5 or 6, leaves the attachment as built so far.
						if (array != null && array.length >= 16)
						{
							switch (attachMethod)
							{
								case 5:
								{
									// The bytes after the class id are parsed as a nested TNEF
									// stream and converted without extended properties.
									MapiMessage message = convert(new TnefDocument(new MemoryStream(array, 16, array.length - 16)), false);
									MemoryStream memoryStream = new MemoryStream();
									try
									{
										message.saveToStream(memoryStream);
										MemoryStream memoryStream2 = new MemoryStream();
										// When real is true, the saved message bytes are appended
										// to the current stream and a fixed name suffix is
										// ensured. Otherwise the attachment is replaced by an EML
										// conversion that keeps its name.
										if (real)
										{
											attachment.getStream().write(memoryStream.toArray(), 0, (int)memoryStream.getLength());
											if (!StringHelper.endsWith(attachment.getName(), zbit.a(new byte[]{})))
											{
												attachment.setName(attachment.getName() + zbit.a(new byte[]{}));
											}
										}
										else
										{
											MailMessage.loadFromStream(memoryStream).writeEml(memoryStream2);
											attachment = new Attachment(memoryStream2, attachment.getName(), zbit.a(new byte[]{}));
										}
									}
									finally
									{
										if (memoryStream != null)
										{
											memoryStream.dispose();
										}
									}
									continue;
								}
								case 6:
								{
									// Builds a compound file from the bytes after the class id.
									CompoundFile compoundFile = new CompoundFile(new MemoryStream(array, 16, array.length - 16));
									for (final String text2 : compoundFile.getRoot().getKeys())
									{
										// Unnamed streams and streams that are not non-empty
										// memory streams are skipped.
										if (StringHelper.isNullOrEmpty(text2))
										{
											continue;
										}
										MemoryStream memoryStream = ArrayHelper.as(compoundFile.getRoot().getValue(text2), MemoryStream.class);
										if (memoryStream == null || memoryStream.getLength() == 0L)
										{
											continue;
										}
										// The stream name is upper-cased before lookup;
										// unrecognised names move on to the next stream.
										switch (knownPropertyNames.indexOf(StringHelper.toUpper(text2)))
										{
											case 0:
											{
												// With no stored name source, the attachment name is
												// used. buildContentType may extend the name, and
												// this stream becomes the attachment content.
												if (StringHelper.isNullOrEmpty(str))
												{
													str = attachment.getName();
												}
												String[] names = new String[] {str};
												ContentType contentType = buildContentType(displayName, memoryStream, names);
												String name = names[0];
												attachment.setStream(memoryStream);
												attachment.setContentType(contentType);
												attachment.setName(name);
												break;
											}
											case 1:
											{
												attachment.getContentType().setMediaType(zbit.a(new byte[]{}));
												break;
											}
											case 2:
											{
												attachment.getContentType().setMediaType(zbit.a(new byte[]{}));
												break;
											}
											case 3:
											{
												HtmlNames.readEmbeddedFile(memoryStream, attachment);
												break;
											}
											case 4:
											{
												// When the root also holds a non-empty stream under
												// the key checked here, this stream is skipped and
												// the search goes on.
												if (compoundFile.getRoot().containsKey(""))
												{
													MemoryStream memoryStream2 = ArrayHelper.as(compoundFile.getRoot().getValue(""), MemoryStream.class);
													if (memoryStream2 != null && memoryStream2.getLength() != 0L)
													{
														continue;
													}
												}
												if (!StringHelper.isNullOrEmpty(displayName) && StringHelper.isNullOrEmpty(attachment.getName()))
												{
													attachment.setName(displayName);
												}
												int firstNumber = 0;
												int secondNumber = 0;
												String nameSuffix = StringHelper.EMPTY;
												int[] array3 = new int[] {firstNumber};
												int[] array4 = new int[] {secondNumber};
												String[] suffixes = new String[] {nameSuffix};
												// readEncodedValue returns decoded bytes and fills
												// three out slots. Only the suffix is used, appended
												// to the name through a format when both are
												// non-empty.
												byte[] array5 = HtmlNames.readEncodedValue(memoryStream, array3, array4, suffixes);
												firstNumber = array3[0];
												secondNumber = array4[0];
												nameSuffix = suffixes[0];
												if (array5 != null)
												{
													attachment.getContentType().setMediaType(zbit.a(new byte[]{}));
													attachment.getStream().write(array5, 0, array5.length);
													attachment.getStream().seek(0L, 0);
													if (!StringHelper.isNullOrEmpty(nameSuffix) && !StringHelper.isNullOrEmpty(attachment.getName()))
													{
														attachment.setName(StringHelper.concat(new String[] {attachment.getName(), StringHelper.format(zbit.a(new byte[]{}), new Object[] {nameSuffix})}));
													}
												}
												break;
											}
											default:
											{
												continue;
											}
										}
										// only the first recognised stream is used
										break;
									}
									// When no stream gave content, the whole compound file is
									// written into the attachment stream and rewound.
									if (attachment.getStream().getLength() < 1L)
									{
										CompoundFile compoundFile2 = new CompoundFile(compoundFile.getRoot());
										compoundFile2.write(attachment.getStream());
										attachment.getStream().seek(0L, 0);
									}
									continue;
								}
								default:
								{
									continue;
								}
							}
						}
						continue;
					}
					default:
					{
						continue;
					}
				}
			}
			// The index is set after all records have been applied, linking the attachment to its
			// list for updateAttachments.
			attachment.tnefIndex = i;
			attachmentAttributes.setIndex(i);
			attachment.setTnefAttachment(true);
			attachmentCollection.addItem(attachment);
		}
	}

	/**
	 * True when both lists are null or empty, which includes a stream whose signature check
	 * failed.
	 */
	public boolean isEmpty()
	{
		return (attachments == null || attachments.size() == 0) && (attributes == null || attributes.size() == 0);
	}

	/**
	 * Scans the 430083 blocks for the first value with id 4105 and returns it decompressed. A
	 * decompression failure returns null, as does finding no such value.
	 */
	public byte[] getRtfBody()
	{
		final Iterator<MapiRecord> iterator = attributes.iterator();
		while (iterator.hasNext())
		{
			MapiRecord attribute = iterator.next();
			if (attribute.getId() == 430083)
			{
				List<MapiPropertyValue> list = parseAttributes(attribute.getData());
				if (list != null && list.size() > 0)
				{
					for (MapiPropertyValue value : list)
					{
						if ((value.getPropertyId() & 0xFFFFFFFFL) == 4105L && value.getValues().size() > 0)
						{
							byte[] array = null;
							try
							{
								array = new RtfCompressor().decompress((byte[])value.getValues().get_Item(0));
							}
							catch (RuntimeException ex)
							{
								return null;
							}
							return array;
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * Only the first 430083 record is examined. codePage[0] takes the value of id 16350 when
	 * present and is left unchanged otherwise. Id 4115 string values are returned as UTF-8 bytes
	 * and binary values as is; the last matching value wins, and other types give null.
	 */
	public byte[] getBodyBytes(int[] codePage)
	{
		for (final MapiRecord attribute : attributes)
		{
			if (attribute.getId() == 430083)
			{
				List<MapiPropertyValue> list = parseAttributes(attribute.getData());
				byte[] array = null;
				for (final MapiPropertyValue mapiPropertyValue : list)
				{
					if ((mapiPropertyValue.getPropertyId() & 0xFFFFFFFFL) == 16350L && mapiPropertyValue.getValues().size() > 0)
					{
						codePage[0] = (Integer)mapiPropertyValue.getValues().get_Item(0);
					}
					if ((mapiPropertyValue.getPropertyId() & 0xFFFFFFFFL) == 4115L && mapiPropertyValue.getValues().size() > 0)
					{
						switch (mapiPropertyValue.getType())
						{
							case 30:
							case 31:
							{
								String s = ArrayHelper.as(mapiPropertyValue.getValues().get_Item(0), String.class);
								if (s != null)
								{
									array = EncodingProvider.getUtf8().getBytes(s);
								}
								break;
							}
							case 258:
							{
								array = ArrayHelper.as(mapiPropertyValue.getValues().get_Item(0), byte[].class);
								break;
							}
							default:
							{
								break;
							}
						}
					}
				}
				return array;
			}
		}
		return null;
	}

	/**
	 * Synchronises the attachment lists with the given attachments through tnefIndex. An empty
	 * input clears every list. Lists whose index no attachment refers to are removed. Attachments
	 * with a tnefIndex other than -1 have their list's name, data and property records rewritten;
	 * those with -1 are converted into new lists appended at the end.
	 */
	public void updateAttachments(List<AttachmentBase> attachments)
	{
		if (attachments == null)
		{
			throw new ArgumentNullException(zbit.a(new byte[]{}));
		}
		if (attachments.size() == 0)
		{
			this.attachments.clear();
			return;
		}
		List<AttachmentAttributeList> list = new List<AttachmentAttributeList>();
		for (final AttachmentAttributeList attrs : this.attachments)
		{
			if (!attachments.exists(new Predicate()
			{
				@Override
				public boolean invoke(Object item)
				{
					AttachmentBase mailAttachment = (AttachmentBase)item;
					return mailAttachment.tnefIndex == attrs.getIndex();
				}
			}))
			{
				list.addItem(attrs);
			}
		}
		// Removal happens after the scan, so the list is not changed while it is being iterated.
		for (int i = 0; i < list.size(); i++)
		{
			this.attachments.removeItem(list.get_Item(i));
		}
		for (final AttachmentBase updateAttachment : attachments)
		{
			if (updateAttachment.tnefIndex != -1)
			{
				// find returns the first list whose index matches, and its records are rewritten
				// in place.
				for (final MapiRecord attribute : this.attachments.find(new Predicate()
				{
					@Override
					public boolean invoke(Object item)
					{
						AttachmentAttributeList attachmentAttrs = (AttachmentAttributeList)item;
						return attachmentAttrs.getIndex() == updateAttachment.tnefIndex;
					}
				}))
				{
					switch (attribute.getId())
					{
						case 98320:
						{
							Attachment mailAttachment = ArrayHelper.as(updateAttachment, Attachment.class);
							if (mailAttachment != null && !StringHelper.isNullOrEmpty(mailAttachment.getName()))
							{
								EncodingProvider encodingProvider = mailAttachment.getNameEncoding();
								if (encodingProvider == null)
								{
									encodingProvider = CodePageUtils.getDefaultEncoding();
								}
								// The name is encoded with the attachment's own name encoding, or
								// the default when that is null. A 5-byte encoding becomes a
								// 6-byte record ending in zero, which extractAttachments drops on
								// read.
								byte[] bytes = encodingProvider.getBytes(mailAttachment.getName());
								// keep a trailing zero terminator
								byte[] array = new byte[bytes.length + 1];
								ArrayCopier.copy(Array.boxing(bytes), 0, Array.boxing(array), 0, bytes.length);
								attribute.setData(array);
							}
							break;
						}
						case 425999:
						{
							// The data record is replaced by the stream's bytes. The single read
							// starts at the stream's current position.
							byte[] array2 = new byte[(int)updateAttachment.getStream().getLength()];
							updateAttachment.getStream().read(array2, 0, array2.length);
							attribute.setData(array2);
							break;
						}
						case 430085:
						{
							Attachment mailAttachment = ArrayHelper.as(updateAttachment, Attachment.class);
							if (mailAttachment != null)
							{
								List<MapiPropertyValue> propertyValues = parseAttributes(attribute.getData());
								boolean hasDisplayName = false;
								for (MapiPropertyValue mapiPropertyValue : propertyValues)
								{
									if ((mapiPropertyValue.getPropertyId() & 0xFFFFFFFFL) == 12289L)
									{
										hasDisplayName = true;
									}
								}
								// A display-name value is added only when none exists and the name
								// is non-empty and not the fixed placeholder.
								if (!hasDisplayName && !StringHelper.isNullOrEmpty(mailAttachment.getName())
										&& !StringHelper.equals(mailAttachment.getName(), zbit.a(new byte[]{}), (short)5))
								{
									// 805371934 is 0x3001001E: the upper half is 12289 and the low
									// half is type 30. Adding 1 gives type 31 when getStringType
									// reports Unicode. Because its id is 12289, the loop below
									// fills it with the name.
									MapiPropertyValue item = new MapiPropertyValue(MapiProperty.createMapiPropertyFromBytes(805371934L + ((getStringType() == 1) ? 1 : 0), new byte[0]), null);
									propertyValues.addItem(item);
								}
								MemoryStream memoryStream = new MemoryStream();
								try
								{
									MapiStreamWriter writer = new MapiStreamWriter(memoryStream);
									try
									{
										// The count is written from the current list size, which
										// may include the value just added.
										writer.writeInt32(propertyValues.size());
										for (MapiPropertyValue mapiPropertyValue2 : propertyValues)
										{
											long propertyId = mapiPropertyValue2.getPropertyId() & 0xFFFFFFFFL;
											// Ids 14084, 14087 and 12289 all receive the
											// attachment name.
											if (propertyId == 14084L || propertyId == 14087L || propertyId == 12289L)
											{
												mapiPropertyValue2.getValues().set_Item(0, mailAttachment.getName());
											}
											// The stream is rewound and its format detected.
											// Format types 1 and 2 are loaded as a message and
											// rewritten with writeMsgTo into the value; any other
											// format keeps the existing bytes.
											if ((mapiPropertyValue2.getPropertyTag() & 0xFFFFFFFFL) == 922812429L)
											{
												LoadOptions loadOptions = null;
												mailAttachment.getStream().setPosition(0L);
												FileFormatInfo fileFormatInfo = FileFormatUtil.detectFormat(mailAttachment.getStream());
												if (fileFormatInfo.getFileFormatType() == 1)
												{
													loadOptions = new MsgLoadOptions();
												}
												else if (fileFormatInfo.getFileFormatType() == 2)
												{
													loadOptions = new EmlLoadOptions();
												}
												if (loadOptions != null)
												{
													MapiMessage embeddedMessage = MapiMessage.loadFromStream(mailAttachment.getStream(), loadOptions);
													MemoryStream memoryStream2 = new MemoryStream();
													try
													{
														embeddedMessage.writeMsgTo(memoryStream2);
														byte[] array3 = new byte[0];
														mapiPropertyValue2.getValues().set_Item(0, MapiPropertyUtils.concat(array3, memoryStream2.toArray()));
													}
													finally
													{
														if (memoryStream2 != null)
														{
															memoryStream2.dispose();
														}
													}
												}
											}
											mapiPropertyValue2.write(writer);
										}
										writer.flush();
										attribute.setData(memoryStream.toArray());
									}
									finally
									{
										if (writer != null)
										{
											writer.dispose();
										}
									}
								}
								finally
								{
									if (memoryStream != null)
									{
										memoryStream.dispose();
									}
								}
							}
							break;
						}
						default:
						{
							break;
						}
					}
				}
			}
			else
			{
				// A new attachment takes its code page from the secondary header record, or the
				// default encoding when the record or its data is null. For a LinkedResource, the
				// current list count is passed in that argument instead.
				int codePage;
				if (updateAttachment instanceof LinkedResource)
				{
					codePage = this.attachments.size();
				}
				else
				{
					if (header.getSecondary() != null && header.getSecondary().getData() != null)
					{
						codePage = BitConverter.toInt32(header.getSecondary().getData(), 0);
					}
					else
					{
						codePage = EncodingProvider.getDefault().getCodePage();
					}
				}
				MapiAttachment mapiAttachment = updateAttachment.toMapiAttachment(getStringType(), codePage, this.attachments.size(), true);
				AttachmentAttributeList item2 = createAttachmentItem(mapiAttachment, null);
				this.attachments.addItem(item2);
				// tnefIndex becomes the list count after the append: the third list gives 3.
				updateAttachment.tnefIndex = this.attachments.size();
			}
		}
	}

	/**
	 * Uses the last alternate view whose media type equals a fixed type; with no such view nothing
	 * changes. The view's bytes are compressed with RtfCompressor and replace the first value of
	 * tag 269025538 in every 430083 block. Blocks without that tag are rewritten unchanged, so no
	 * body value is added.
	 */
	public void updateBody(AlternateViewCollection alternateViewCollection)
	{
		if (alternateViewCollection == null)
		{
			throw new ArgumentNullException(zbit.a(new byte[]{}));
		}
		byte[] array = null;
		String mediaType = zbit.a(new byte[]{});
		for (final AlternateView alternateView : alternateViewCollection)
		{
			if (mediaType.equals(alternateView.getContentType().getMediaType()))
			{
				// The single read starts at the view stream's current position and asks for its
				// full length.
				array = new byte[(int)alternateView.getStream().getLength()];
				alternateView.getStream().read(array, 0, array.length);
			}
		}
		if (array == null)
		{
			return;
		}
		for (MapiRecord attribute : attributes)
		{
			switch (attribute.getId())
			{
				case 430083:
				{
					List<MapiPropertyValue> list = parseAttributes(attribute.getData());
					MemoryStream memoryStream = new MemoryStream();
					try
					{
						MapiStreamWriter writer = new MapiStreamWriter(memoryStream);
						try
						{
							writer.writeInt32(list.size());
							for (MapiPropertyValue mapiPropertyValue : list)
							{
								if (mapiPropertyValue.getPropertyTag() == 269025538L && mapiPropertyValue.getValues().size() > 0)
								{
									mapiPropertyValue.getValues().set_Item(0, new RtfCompressor().compress(array));
								}
								mapiPropertyValue.write(writer);
							}
							writer.flush();
							attribute.setData(memoryStream.toArray());
						}
						finally
						{
							if (writer != null)
							{
								writer.dispose();
							}
						}
					}
					finally
					{
						if (memoryStream != null)
						{
							memoryStream.dispose();
						}
					}
					break;
				}
				default:
				{
					break;
				}
			}
		}
	}

	final MapiMessage toMapiMessage()
	{
		// Converts with extended properties, so the body, subject and RTF are decoded as well.
		return convert(this, true);
	}

	/**
	 * Returns 1 as soon as tag 873267203 has bit 0x40000 set. Otherwise it compares counts of
	 * type-31 and type-30 values, accumulated across 430083 blocks: more 31 gives 1 and more 30
	 * gives 0. A tie moves on to later blocks, and no decision ends with 1. For example, 3 against
	 * 1 gives 1, and 1 against 2 gives 0.
	 */
	private int getStringType()
	{
		long num = 262144L;
		int num2 = 0;
		int num3 = 0;
		for (final MapiRecord attribute : attributes)
		{
			if (attribute.getId() == 430083)
			{
				List<MapiPropertyValue> list = parseAttributes(attribute.getData());
				if (list != null && list.size() > 0)
				{
					for (MapiPropertyValue mapiPropertyValue : list)
					{
						if (mapiPropertyValue.getPropertyTag() == 873267203L && (mapiPropertyValue.toMapiProperty().getLong() & 0x40000L) == 262144L)
						{
							return 1;
						}
						if (mapiPropertyValue.getType() == 31)
						{
							++num2;
						}
						else if (mapiPropertyValue.getType() == 30)
						{
							++num3;
						}
					}
					// The first clause is covered by the second, since num2 > 0 with num3 == 0
					// already means num2 > num3.
					if ((num2 > 0 && num3 == 0) || num2 > num3)
					{
						return 1;
					}
					if ((num2 == 0 && num3 > 0) || num2 < num3)
					{
						return 0;
					}
				}
			}
		}
		return 1;
	}

	/**
	 * Returns the first value found with tag 1703966 or 1703967 across the 430083 blocks, or an
	 * empty string when none exists.
	 */
	String getMessageClass()
	{
		for (final MapiRecord attribute : attributes)
		{
			if (attribute.getId() == 430083)
			{
				List<MapiPropertyValue> list = parseAttributes(attribute.getData());
				if (list != null && list.size() > 0)
				{
					for (final MapiPropertyValue mapiPropertyValue : list)
					{
						final long propertyTag = mapiPropertyValue.getPropertyTag();
						long n = 1703966L;
						// Together the two comparisons let both tags through; any other tag fails
						// both and is skipped.
						if (propertyTag != n && mapiPropertyValue.getPropertyTag() != 1703967L)
						{
							n = 1703967L;
							if (propertyTag != n)
							{
								continue;
							}
						}
						return (String)mapiPropertyValue.getValues().get_Item(0);
					}
				}
			}
		}
		return StringHelper.EMPTY;
	}
}
