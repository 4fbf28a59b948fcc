/*
 * Turns a MAPI message into a MailMessage. A message that only wraps one attachment gets its
 * properties and attachment copied, and that attachment's MIME part becomes the body. The body's
 * content type comes from a named property or is built from the attachment. Every other message
 * goes through the base conversion.
 */
package com.aspose.email;

import com.aspose.email.internal.globalization.CultureHelper;
import com.aspose.email.system.exceptions.ArgumentNullException;

import java.util.Iterator;

/*
 * Converts MAPI messages; a message that wraps a single attachment becomes a MailMessage
 * whose body is that attachment.
 */
class AttachmentMessageConverter extends MapiMessageConverter
{
	@Override
	MailMessage convert(MapiMessage message)
	{
		if (message == null)
		{
			throw new ArgumentNullException(zbit.a(new byte[]{}));
		}

		if (isAttachmentWrapper(message))
		{
			MailMessage msg = new MailMessage(false);
			copyMessageProperties(msg, message);
			copyAttachments(msg, message);
			String contentType = null;
			// Scans every named property; when several match the name id, the last one read wins.
			// Each value is cast to MapiNamedProperty, so a property of another type throws
			// ClassCastException.
			Iterator iterator$ = message.getNamedProperties().getValues().iterator();
			for (;iterator$.hasNext();)
			{
				MapiProperty prop = (MapiProperty)iterator$.next();
				final MapiNamedProperty namedProp = (MapiNamedProperty)prop;
				if (com.aspose.email.internal.numerics.StringHelper.equalsWith(namedProp.getNameId(), zbit.a(new byte[]{}), (short) 5))
				{
					contentType = namedProp.getString(message.getCodePage());
				}

			}

			// Without a matching property, the content type is formatted from the first
			// attachment's MIME tag and long file name.
			if (contentType == null)
			{
				contentType = com.aspose.email.internal.numerics.StringHelper.format(zbit.a(new byte[]{}), new Object[] {
					message.getAttachments().get_Item(0).getMimeTag(),
					message.getAttachments().get_Item(0).getLongFileName()
				});
			}

			// Takes the attachment from msg rather than the source, so copyAttachments must run
			// first; isAttachmentWrapper has already ensured there is exactly one.
			msg.headerSet.setBody(msg.getAttachments().get_Item(0).getMimePart());
			ContentType ct = new ContentType(contentType);
			msg.headerSet.getBody().setContentType(ct);
			// The same ContentType instance is set on the body and added to the message headers,
			// and a fixed content disposition follows.
			msg.getHeaders().addContentType(ErrorCodeTable.nameAt(8), ct);
			msg.getHeaders().addContentDisposition(ErrorCodeTable.nameAt(4), new ContentDisposition(zbit.a(new byte[]{})));
			return msg;
		}

		return super.convert(message);
	}

	@Override
	MapiMessageConverter newConverter()
	{
		return new AttachmentMessageConverter();
	}

	/**
	 * Returns true only when the message class matches, the message has exactly one attachment,
	 * that attachment's MIME tag equals one of three strings, and its file name starts with a
	 * fixed prefix under the default culture with the case flag set.
	 */
	private boolean isAttachmentWrapper(MapiMessage message)
	{
		if (!com.aspose.email.internal.numerics.StringHelper.equalsWith(message.getMessageClass(), zbit.a(new byte[]{}), (short) 5))
		{
			return false;
		}

		if (message.getAttachments().size() != 1)
		{
			return false;
		}

		MapiAttachment att = message.getAttachments().get_Item(0);
		// Prefers the long file name and falls back to the short one when the long name is null or
		// empty.
		String fileName = !com.aspose.email.internal.numerics.StringHelper.isNullOrEmpty(att.getLongFileName()) ? att.getLongFileName() : att.getFileName();
		return (com.aspose.email.internal.numerics.StringHelper.equalsWith(att.getMimeTag(), zbit.a(new byte[]{}), (short) 5)
				|| com.aspose.email.internal.numerics.StringHelper.equalsWith(att.getMimeTag(), zbit.a(new byte[]{}), (short) 5)
				|| com.aspose.email.internal.numerics.StringHelper.equalsWith(att.getMimeTag(), zbit.a(new byte[]{}), (short) 5))
				&& com.aspose.email.internal.numerics.StringHelper.startsWith(fileName, zbit.a(new byte[]{}), true, CultureHelper.getDefaultCulture());
	}

}
