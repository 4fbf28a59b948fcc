/*
 * Converts between an Exchange web-services MessageType and a MapiNote in either direction. The
 * constructor records which kind it was given. Asking for that same kind returns the stored
 * object, and asking for the other kind builds a new one on each call. When reading from a
 * message, dates are shifted into the given time zone. Note color, size, position and submit time
 * travel as extended properties.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BodyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BodyTypeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FileAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageType;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.collections.generic.Dictionary;

/*

* MesssageType &lt;--&gt; MapiNote convertions

*/

class NoteMessageConverter
{

	// 0 - the source is a MessageType, 1 - the source is a MapiNote (see NoteSourceKind)
	private final int sourceKind;
	/**
	 * Only one of note and message is set, matching sourceKind.
	 */
	private MapiNote note;
	private MessageType message;
	private final String timeZoneId;
	private int mode = 1;


	public NoteMessageConverter(MapiNote value, String timeZoneId)
	{
		this.sourceKind = 1;
		this.note = value;
		this.timeZoneId = timeZoneId;
	}

	public NoteMessageConverter(MessageType value, String timeZoneId)
	{
		this.sourceKind = 0;
		this.message = value;
		this.timeZoneId = timeZoneId;
	}

	/**
	 * Returns the stored note when the converter was built from a MapiNote; otherwise it converts
	 * the stored message.
	 */
	public final MapiNote toNote()
	{
		switch (sourceKind)
		{
			case 0:
				return buildNote();
			case 1:
				return note;
			default:
				throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", EnumExtensions.toString(NoteSourceKind.class, this.sourceKind));
		}
	}

	private MapiNote buildNote()
	{
		MapiNote note = new MapiNote();
		note.setSubject(message.getSubject());
		// Without a sent time, the creation time is DateTime.MinValue. A client submit time
		// extended property read below overrides either value.
		note.setCreationDateTime(message.getDateTimeSentSpecified() ? ItemIdHelper.adjustToTimeZone(DateConverter2.toDateTime(message.getDateTimeSent()), timeZoneId)
				: DateTime.MinValue.Clone());

		if (message.getBody() != null && message.getBody().getValue() != null)
		{
			// HTML bodies map to content type 1, and every other body type maps to 0.
			int bodyContentType = message.getBody().getBodyType() == BodyTypeType.HTML ? 1 : 0;
			note.setBodyContent(message.getBody().getValue(), bodyContentType);
		}

		if (message.getAttachments() != null)
		{
			// File attachments keep their raw bytes, and item attachments are rebuilt from their
			// base64 MIME content. A missing id becomes an empty string, missing content an empty
			// array, and an unspecified size zero. Attachments of any other type are skipped.
			for (AttachmentType attachmentType : message.getAttachments().getItemAttachmentOrFileAttachment())
			{
				MapiAttachment attach = null;

				final FileAttachmentType fileAttachment = ArrayHelper.asType(attachmentType, FileAttachmentType.class);
				if (fileAttachment != null)
				{
					byte[] bytes = fileAttachment.getContent();
					if (bytes == null)
					{
						bytes = new byte[0];
					}

					attach = new MapiAttachment(fileAttachment.getAttachmentId() != null ? fileAttachment.getAttachmentId().getId() : StringHelper.Empty,
							fileAttachment.getName(), bytes, fileAttachment.getContentType(),
							fileAttachment.getSizeSpecified() ? fileAttachment.getSize().intValue() : 0);
				}
				else if (ArrayHelper.isType(attachmentType, ItemAttachmentType.class))
				{
					ItemAttachmentType iAttachment = (ItemAttachmentType) attachmentType;
					byte[] bytes = new byte[0];
					if (iAttachment.getItem() != null && iAttachment.getItem().getMimeContent() != null && iAttachment.getItem().getMimeContent().getValue() != null)
					{
						bytes = Base64Utils.decode(iAttachment.getItem().getMimeContent().getValue());
					}
					attach = new MapiAttachment(iAttachment.getAttachmentId() != null ? iAttachment.getAttachmentId().getId() : StringHelper.Empty,
							iAttachment.getName(), bytes, iAttachment.getContentType(),
							iAttachment.getSizeSpecified() ? iAttachment.getSize().intValue() : 0);
				}

				if (attach != null)
				{
					note.getAttachments().addMapiAttachment(attach);
				}

			}
		}

		if (message.getExtendedProperty() != null && message.getExtendedProperty().size() > 0)
		{
			for (ExtendedPropertyType i : message.getExtendedProperty())
			{
				// Each extended property is resolved to a descriptor and a value. The known note
				// keys set typed note fields, and any other key is copied as a generic property.
				PropertyDescriptor key = ItemIdHelper.getPropertyDescriptor(i.getExtendedFieldURI());
				Object value = ItemIdHelper.getPropertyValue(key, i.getItem(), timeZoneId);

				if (PropertyDescriptor.op_Equality(key, KnownPropertyList.CLIENT_SUBMIT_TIME))
				{
					note.setCreationDateTime(ItemIdHelper.adjustToTimeZone(ArrayHelper.unbox(value, DateTime.class).Clone(), timeZoneId).Clone());
				}
				else if (PropertyDescriptor.op_Equality(key, KnownPropertyList.NOTE_COLOR))
				{
					note.setColor((Integer) value);
				}
				else if (PropertyDescriptor.op_Equality(key, KnownPropertyList.NOTE_HEIGHT))
				{
					note.setHeight(ArrayHelper.unbox(value, int.class));
				}
				else if (PropertyDescriptor.op_Equality(key, KnownPropertyList.NOTE_WIDTH))
				{
					note.setWidth(ArrayHelper.unbox(value, int.class));
				}
				else if (PropertyDescriptor.op_Equality(key, KnownPropertyList.NOTE_X))
				{
					note.setXPosition(ArrayHelper.unbox(value, int.class));
				}
				else if (PropertyDescriptor.op_Equality(key, KnownPropertyList.NOTE_Y))
				{
					note.setYPosition(ArrayHelper.unbox(value, int.class));
				}
				else
				{
					note.setProperty(key, value);
				}
			}
		}
		return note;
	}

	/**
	 * Returns the stored message when the converter was built from a MessageType; otherwise it
	 * converts the stored note.
	 */
	public final MessageType toMessage()
	{
		switch (sourceKind)
		{
			case 0:
				return message;
			case 1:
				return buildMessage();
			default:
				throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", EnumExtensions.toString(NoteSourceKind.class, this.sourceKind));
		}
	}

	private MessageType buildMessage()
	{
		MessageType message = new MessageType ();

		message.setItemClass(StringDecoder.decode(new byte[] {}));

		message.setSubject(note.getSubject());
		// Body types 0 and 2 both produce a plain-text body, and type 1 produces an HTML body. An
		// empty body leaves the message without one, and any other type throws.
		switch (note.getBodyType())
		{
			case 0:
				if (!StringHelper.isNullOrEmpty(note.getBody()))
				{
					message.setBody(new BodyType());
					message.getBody().setBodyType1(BodyTypeType.TEXT);
					message.getBody().setValue(note.getBody());
				}
				break;
			case 1:
				if (!StringHelper.isNullOrEmpty(note.getBodyHtml()))
				{
					message.setBody(new BodyType());
					message.getBody().setBodyType1(BodyTypeType.HTML);
					message.getBody().setValue(note.getBodyHtml());
				}
				break;
			case 2:
				if (!StringHelper.isNullOrEmpty(note.getBody()))
				{
					message.setBody(new BodyType());
					message.getBody().setBodyType1(BodyTypeType.TEXT);
					message.getBody().setValue(note.getBody());
				}
				break;
			default:
				throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", EnumExtensions.toString(BodyContentType.class, this.note.getBodyType()));
		}

		boolean isTimeZoneSet = !StringHelper.isNullOrEmpty(timeZoneId);
		Dictionary<PropertyDescriptor, Object> attributes = new Dictionary<PropertyDescriptor, Object>();

		// With a time zone id, the creation time is passed with its kind set to 0 through
		// specifyKind; without one, it is passed as stored.
		DateTime dt = !isTimeZoneSet ? note.getCreationDateTime() : DateTime.specifyKind(note.getCreationDateTime().Clone(), 0L).Clone();
		// These six keys are the same ones buildNote recognizes when reading a message back into a
		// note.
		attributes.addItem(KnownPropertyList.CLIENT_SUBMIT_TIME, ArrayHelper.box(dt));
		attributes.addItem(KnownPropertyList.NOTE_COLOR, ArrayHelper.box(note.getColor()));
		attributes.addItem(KnownPropertyList.NOTE_HEIGHT, ArrayHelper.box(note.getHeight()));
		attributes.addItem(KnownPropertyList.NOTE_WIDTH, ArrayHelper.box(note.getWidth()));
		attributes.addItem(KnownPropertyList.NOTE_X, ArrayHelper.box(note.getXPosition()));
		attributes.addItem(KnownPropertyList.NOTE_Y, ArrayHelper.box(note.getYPosition()));

		ContactMapper.applyProperties(note, attributes, message);

		return message;
	}

}
