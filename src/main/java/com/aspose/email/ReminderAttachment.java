package com.aspose.email;

import com.aspose.email.internal.numerics.ArrayCopier;
import com.aspose.email.internal.numerics.Uri;
import com.aspose.email.system.Array;
import com.aspose.email.system.exceptions.InvalidOperationException;

import java.net.URI;

/**
 * 
 * Represents a reminder attachment
 * 
 */
public class ReminderAttachment
{
	private byte[] binaryData;
	private Uri uri;

	private ReminderAttachment()
	{

	}

	ReminderAttachment(AttachmentValue attach)
	{
		if (attach.getParsedValue() != null)
		{
			uri = attach.getParsedValue();
		}
		else
		{
			byte[] b = attach.getData();
			if (b != null)
			{
				binaryData = new byte[b.length];
				ArrayCopier.copy(Array.boxing(b), 0, Array.boxing(binaryData), 0, b.length);
			}
		}
	}

	/**
	 * Creates new instance of ReminderAttachment.
	 * 
	 * @param binaryData Attachment data as a byte array.
	 */
	public ReminderAttachment(byte[] binaryData)
	{
		setBinaryData(binaryData);
	}

	/**
	 * Creates new instance of ReminderAttachment.
	 * 
	 * @param uri Attachment uri as a java URI.
	 */
	public ReminderAttachment(URI uri)
	{
		this(Uri.fromUri(uri));
	}

	ReminderAttachment(Uri uri)
	{
		setUriSource(uri);
	}

	/**
	 * Gets the attachment binary data
	 * 
	 */
	public final byte[] getBinaryData()
	{
		return binaryData;
	}

	/**
	 * Sets the attachment binary data
	 * 
	 */
	public final void setBinaryData(byte[] value)
	{
		if (value == null)
		{
			throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
		}

		binaryData = value;
		uri = null;
	}

	/**
	 * Gets the attachment URI
	 * 
	 */
	public final URI getUri()
	{
		return Uri.toUri(getUriSource());
	}

	Uri getUriSource()
	{
		return uri;
	}

	/**
	 * Sets the attachment URI
	 * 
	 */
	public final void setUri(URI value)
	{
		setUriSource(Uri.fromUri(value));
	}

	void setUriSource(Uri value)
	{
		if (value == null)
		{
			throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
		}

		uri = value;
		binaryData = null;
	}

	final AttachmentValue toInternalAttachment()
	{
		if (binaryData != null && binaryData.length > 0)
		{
			byte[] b = new byte[binaryData.length];
			ArrayCopier.copy(Array.boxing(binaryData), 0, Array.boxing(b), 0, binaryData.length);
			return new AttachmentValue(b);
		}
		else if (uri != null)
		{
			return new AttachmentValue(uri);
		}
		else
		{
			throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
		}
	}
}
