package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;

/**
 * Represents an attachment of an e-mail message: its content, its name (the MIME name
 * parameter and the file name of its content disposition) and the MIME part that holds it.
 */
public class Attachment extends AttachmentBase
{
	/**
	 * Position of the attachment in its collection.
	 */
	int orderIndex;

	private String originalFileName;
	private EncodingProvider nameEncoding;
	private boolean tnefAttachment;

	// the ids of the attachment on the servers it was read from (its EWS attachment id)
	private final ObjectIdentifier attachmentId = new ObjectIdentifier();

	/**
	 * Creates an empty attachment.
	 */
	public Attachment()
	{
		super();
	}

	/**
	 * Creates an attachment from a MIME part of a message.
	 *
	 * @param part The part that holds the attachment.
	 */
	Attachment(MimeContentEntity part)
	{
		super(part);
	}

	/**
	 * Creates an attachment from a stream and a name.
	 *
	 * @param contentStream The content.
	 * @param name The name of the attachment.
	 */
	public Attachment(InputStream contentStream, String name)
	{
		this(Stream.fromJava(contentStream), name);
	}

	Attachment(Stream contentStream, String name)
	{
		super(contentStream, name, null);
		// This writes the name into the content type and, if a content disposition exists, into
		// its file name as well.
		this.setName(name);
	}

	/**
	 * Creates an attachment from a stream, a name and a MIME type.
	 *
	 * @param contentStream The content.
	 * @param name The name of the attachment.
	 * @param mediaType The MIME type of the content.
	 */
	public Attachment(InputStream contentStream, String name, String mediaType)
	{
		this(Stream.fromJava(contentStream), name, mediaType);
	}

	Attachment(Stream contentStream, String name, String mediaType)
	{
		// An empty media type is passed on as null, the same as giving none.
		super(contentStream, name, StringHelper.isNullOrEmpty(mediaType) ? null : mediaType);
		this.setName(name);
	}

	/**
	 * Creates an attachment that refers to its content by a URI (as a calendar ATTACH by URI): the content
	 * is empty and the URI is the content location.
	 */
	Attachment(com.aspose.email.internal.numerics.Uri uri, String name, String mediaType)
	{
		// The content is zero bytes. Only the URI, stored as the content location, refers to the
		// data.
		this(new MemoryStream(new byte[0]), name, mediaType);
		this.getPart().setContentLocation(uri.getOriginalString());
	}

	/**
	 * Creates an attachment from a stream and a content type.
	 *
	 * @param contentStream The content.
	 * @param contentType The content type.
	 */
	public Attachment(InputStream contentStream, ContentType contentType)
	{
		this(Stream.fromJava(contentStream), contentType);
	}

	Attachment(Stream contentStream, ContentType contentType)
	{
		super(contentStream, contentType);
	}

	/**
	 * Creates an attachment from a stream, a content type, a name, a content location and a
	 * content id.
	 */
	Attachment(Stream contentStream, ContentType contentType, String name, String contentLocation, String contentId)
	{
		super(contentStream, contentType);
		this.setName(name);
		// An empty content location or content id leaves the part unchanged.
		if (!StringHelper.isNullOrEmpty(contentLocation))
		{
			this.contentPart.setContentLocation(contentLocation);
		}
		if (!StringHelper.isNullOrEmpty(contentId))
		{
			this.setContentId(contentId);
		}
	}

	/**
	 * Creates an attachment from a file.
	 *
	 * @param fileName The path of the file.
	 */
	public Attachment(String fileName)
	{
		super(fileName);
	}

	/**
	 * Creates an attachment from a file and a MIME type.
	 *
	 * @param fileName The path of the file.
	 * @param mediaType The MIME type of the content.
	 */
	public Attachment(String fileName, String mediaType)
	{
		super(fileName, mediaType);
	}

	/**
	 * Creates an attachment from a file and a content type.
	 *
	 * @param fileName The path of the file.
	 * @param contentType The content type.
	 */
	public Attachment(String fileName, ContentType contentType)
	{
		super(fileName, contentType);
	}

	/**
	 * Gets the name of the attachment: the MIME name parameter, else the file name of the
	 * content disposition.
	 */
	public final String getName()
	{
		ContentType contentType = this.getContentType();
		// An empty name parameter falls through to the disposition file name. When both are empty,
		// the result is null.
		if (contentType != null && !StringHelper.isNullOrEmpty(contentType.getName()))
		{
			return contentType.getName();
		}

		ContentDisposition disposition = this.getContentDisposition();
		if (disposition != null && !StringHelper.isNullOrEmpty(disposition.getFileName()))
		{
			return disposition.getFileName();
		}
		return null;
	}

	/**
	 * Sets the name of the attachment: the MIME name parameter and the file name of the
	 * content disposition.
	 */
	public final void setName(String value)
	{
		ContentType contentType = this.getContentType();
		// A content type is created when missing, so the name is always stored there. A content
		// disposition is never created here.
		if (contentType == null)
		{
			contentType = new ContentType();
			this.setContentType(contentType);
		}
		contentType.setName(value);

		ContentDisposition disposition = this.getContentDisposition();
		if (disposition != null)
		{
			disposition.setFileName(value);
		}
	}

	/**
	 * Sets the name from a text such as the subject of an attached message, without the
	 * characters a file name cannot hold.
	 */
	final void setNameFromText(String text)
	{
		// A null or empty text leaves the current name as it is.
		if (StringHelper.isNullOrEmpty(text))
		{
			return;
		}

		StringBuilder name = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			// Each of \ / : * ? " < > | CR LF and tab becomes '_'. For example, "Re: a/b?" becomes
			// "Re_ a_b_".
			name.append("\\/:*?\"<>|\r\n\t".indexOf(c) >= 0 ? '_' : c);
		}
		// The text is trimmed after replacement, so a text of spaces alone gives an empty name.
		this.setName(name.toString().trim());
	}

	/**
	 * Builds a name for an attachment that has none, from its position and the extension of
	 * its MIME type.
	 *
	 * @param number The position of the attachment (from 1).
	 */
	final String generateName(int number)
	{
		String extension = StringHelper.EMPTY;
		ContentType contentType = this.getContentType();
		if (contentType != null && !StringHelper.isNullOrEmpty(contentType.getMediaType()))
		{
			String mediaType = contentType.getMediaType();
			// A media type without '/' is used whole as the subtype.
			int slash = mediaType.indexOf('/');
			String subtype = slash >= 0 ? mediaType.substring(slash + 1) : mediaType;
			int plus = subtype.indexOf('+');
			if (plus >= 0)
			{
				subtype = subtype.substring(0, plus);
			}
			// The extension is the subtype, up to '+', when it has 1 to 8 characters and no "x-"
			// prefix. For example, number 3 with "image/svg+xml" gives "attachment3.svg". With
			// "application/x-zip" or "application/vnd.ms-excel" it gives "attachment3".
			if (subtype.length() > 0 && subtype.length() <= 8 && !subtype.startsWith("x-"))
			{
				extension = "." + subtype;
			}
		}
		return "attachment" + number + extension;
	}

	/**
	 * Gets the content disposition of the attachment.
	 */
	public final ContentDisposition getContentDisposition()
	{
		return this.contentPart.getContentDisposition();
	}

	final MimeContentEntity getMimeContent()
	{
		return this.getPart();
	}

	/**
	 * Gets the ids of the attachment on the servers it was read from (its EWS attachment id).
	 */
	public final ObjectIdentifier getAttachmentId()
	{
		return this.attachmentId;
	}

	/**
	 * Gets the original file name of an attachment converted from an Outlook message.
	 */
	final String getOriginalFileName()
	{
		return this.originalFileName;
	}

	final void setOriginalFileName(String value)
	{
		this.originalFileName = value;
	}

	/**
	 * Gets the encoding of the name, or null when none was given.
	 */
	final EncodingProvider getNameEncoding()
	{
		return this.nameEncoding;
	}

	final void setNameEncoding(EncodingProvider value)
	{
		this.nameEncoding = value;
	}

	/**
	 * Gets whether the attachment was read from a TNEF stream.
	 */
	final boolean isTnefAttachment()
	{
		return this.tnefAttachment;
	}

	final void setTnefAttachment(boolean value)
	{
		this.tnefAttachment = value;
	}

	/**
	 * Sets the content of the attachment to the given bytes.
	 */
	final void setData(byte[] data)
	{
		// Null data gives empty content rather than an error.
		this.setStream(new MemoryStream(data == null ? new byte[0] : data));
	}

	/**
	 * Gets the stream that holds the content of the attachment.
	 */
	final Stream getDataStream()
	{
		return this.getStream();
	}

	/**
	 * Sets the stream that holds the content of the attachment.
	 */
	final void setDataStream(Stream value)
	{
		this.setStream(value);
	}

	/**
	 * Writes the decoded content of the attachment to a stream.
	 */
	final void writeContentTo(Stream stream)
	{
		if (stream == null)
		{
			// A null stream is rejected here, before any content is written.
			throw new ArgumentNullException("stream");
		}
		this.writeContent(stream);
	}

	/**
	 * Gets the iCalendar attachment field (ATTACH) of this attachment: its content inline, typed
	 * by the FMTTYPE parameter and named by the X-FILENAME parameter, as
	 * AttachmentValue.getAttachment reads them.
	 */
	final AttachmentValue toCalendarValue()
	{
		// The whole decoded content is held in memory.
		MemoryStream content = new MemoryStream();
		this.writeContent(content);
		AttachmentValue value = new AttachmentValue(content.toArray());

		ContentType contentType = this.getContentType();
		if (contentType != null && !StringHelper.isNullOrEmpty(contentType.getMediaType()))
		{
			value.getParameters().add(new GenericValue("FMTTYPE", contentType.getMediaType()));
		}
		String name = this.getName();
		if (!StringHelper.isNullOrEmpty(name))
		{
			value.getParameters().add(new GenericValue("X-FILENAME", name));
		}
		return value;
	}

	/**
	 * Creates the MAPI attachment of this attachment, for a message being converted to an
	 * Outlook message.
	 *
	 * @param format The string format of the message (1 Unicode, 0 ANSI).
	 * @param codePage The code page of the message.
	 * @param sequence The position of the attachment in the message.
	 * @param preserveDates Whether the original dates are kept.
	 */
	@Override
	MapiAttachment toMapiAttachment(int format, int codePage, int sequence, boolean preserveDates)
	{
		MemoryStream content = new MemoryStream();
		this.writeContent(content);
		byte[] data = content.toArray();

		String name = this.getName();
		String contentId = this.getContentId();
		// With a content id, the constructor that takes the id is used, and the code page is not
		// passed.
		MapiAttachment result = StringHelper.isNullOrEmpty(contentId)
			? new MapiAttachment(name, data, sequence, format, preserveDates, codePage)
			: new MapiAttachment(name, contentId, data, sequence, format, preserveDates);

		ContentType contentType = this.getContentType();
		if (contentType != null && !StringHelper.isNullOrEmpty(contentType.getMediaType()))
		{
			// PR_ATTACH_MIME_TAG
			result.setStringProperty(0x370E001EL, contentType.getMediaType(), format);
		}
		return result;
	}

	/**
	 * Returns a copy of the attachment with its own copy of the content.
	 */
	final Attachment copy()
	{
		MemoryStream content = new MemoryStream();
		this.writeContent(content);
		// The stream is rewound so the new attachment reads its content from the start.
		content.setPosition(0);

		ContentType contentType = this.getContentType();
		// The content type is copied, so the two attachments never share it. Without a content
		// type, only the name is carried over.
		Attachment result = contentType != null
			? new Attachment(content, contentType.copy())
			: new Attachment(content, this.getName());
		ContentDisposition disposition = this.getContentDisposition();
		if (disposition != null)
		{
			// The disposition copy replaces whatever the constructor set.
			result.contentPart.setContentDisposition(disposition.copy());
		}
		if (!StringHelper.isNullOrEmpty(this.getContentId()))
		{
			result.setContentId(this.getContentId());
		}
		result.setTransferEncoding(this.getTransferEncoding());
		result.originalFileName = this.originalFileName;
		result.nameEncoding = this.nameEncoding;
		result.tnefAttachment = this.tnefAttachment;
		return result;
	}

	/**
	 * Returns a copy of the attachment with its own copy of the content.
	 */
	final Attachment cloneAttachment()
	{
		return this.copy();
	}
}
