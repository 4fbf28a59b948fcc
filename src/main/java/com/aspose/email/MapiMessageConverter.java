/*
 * Turns a MapiMessage into a MailMessage. convert runs the steps in a fixed order: properties,
 * headers, sender and recipients first, then the plain body, then the HTML body, then attachments.
 * The HTML body comes from one of three sources: a binary HTML property, a string HTML property,
 * or RTF content converted to HTML. In each case, content-ID references can be rewritten to point
 * at LinkedResource objects built from inline attachments. copyAttachment then checks that HTML
 * body and those linked resources to decide whether each attachment becomes a linked resource, a
 * regular attachment, an extracted OLE payload or an embedded message. convertWithEmlBody instead
 * packs the whole source into a TNEF attachment, and the two instance flags change how embedded
 * messages and recipient lists are copied.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.regex.ParseResult;
import com.aspose.email.internal.regex.PathSplitter;
import com.aspose.email.internal.numerics.ArrayCopier;
import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.internal.numerics.IntegerExtensions;
import com.aspose.email.internal.strings.StringExtensions;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.diagnostics.Trace;
import com.aspose.email.internal.h.Metafile;
import com.aspose.email.internal.h.MetafileRenderer;
import com.aspose.email.internal.h.Size;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.internal.j.ImageFormat;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.SortedList;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.io.MemoryStream;

import java.util.Iterator;

/**
 * Converts a {@link MapiMessage} to a {@link MailMessage}.
 */
abstract class MapiMessageConverter 
{
	/**
	 * When an attachment's content location equals contentLocationMarker, copyAttachment stores it
	 * as a regular attachment even if it has a content ID.
	 */
	private static final String contentLocationMarker = StringDecoder.decode(new byte[]{});
	/**
	 * rtfImageStart, contentIdTag and binaryTag are the three tokens extractEmbeddedImages
	 * searches for in the RTF text to find each image, its content ID and the start of its raw
	 * bytes.
	 */
	private static final String rtfImageStart = StringDecoder.decode(new byte[]{});
	private static final String rtfMarker = StringDecoder.decode(new byte[]{});
	private static final String binaryTag = StringDecoder.decode(new byte[]{});
	private static final String contentIdTag = StringDecoder.decode(new byte[]{});
	/**
	 * resourceContentType is the content type given to every image pulled out of RTF.
	 * contentIdPrefix is put in front of their content IDs, so containsContentId can recognise
	 * images that were already extracted.
	 */
	private static final String resourceContentType = StringDecoder.decode(new byte[]{});
	private static final String contentIdPrefix = StringDecoder.decode(new byte[]{});
	/**
	 * objectPlaceholder is the token in converted HTML that replaceAttachmentPlaceholders replaces
	 * with OLE attachment names, one occurrence per attachment, in order.
	 */
	private static final String objectPlaceholder = StringDecoder.decode(new byte[]{});
	/**
	 * getAttachmentMimeType splits MIME tags on this character and rejoins the first and last
	 * pieces with '/'.
	 */
	private static final char[] slashSeparator = (new char[] {47});

	/**
	 * Initializes a new instance of the {@link MapiMessageConverter} class.
	 */
	protected MapiMessageConverter()
	{
	}

	/**
	 * Only copyAttachment reads this flag. When true, an embedded message is saved back out in MSG
	 * form; otherwise it is converted to a MailMessage and attached as an EML stream.
	 */
	private boolean embedMessageAsMsg;

	/**
	 * Gets a value indicating whether message attachments should be saved in MSG format.
	 * Default value is false.
	 * @return A value indicating whether message attachments should be saved in MSG format.
	 */
	public final boolean getEmbedMessageAsMsg()
	{
		return embedMessageAsMsg;
	}
	/**
	 * Sets a value indicating whether message attachments should be saved in MSG format.
	 * Default value is false.
	 * @param value A value indicating whether message attachments should be saved in MSG format.
	 */
	public final void setEmbedMessageAsMsg(boolean value)
	{
		embedMessageAsMsg = value;
	}

	/**
	 * copyMessageProperties passes this flag to copySender as its senderOnly argument, which
	 * forces From to be rebuilt from MAPI data. When true, it also stops copyRecipients from
	 * replacing the To, CC and BCC lists already on the message.
	 */
	private boolean keepHeaderRecipients;
	/**
	 * Gets a value indicating whether to keep To, CC, BCC lists after conversion.
	 * @return A value indicating whether to keep To, CC, BCC lists after conversion.
	*/
	public final boolean getKeepHeaderRecipients()
	{
		return keepHeaderRecipients;
	}

	/**
	 * Sets a value indicating whether to keep To, CC, BCC lists after conversion.
	 * @param value A value indicating whether to keep To, CC, BCC lists after conversion.
	*/
	public final void setKeepHeaderRecipients(boolean value)
	{
		keepHeaderRecipients = value;
	}

	/**
	 * Converts the specified {@link MapiMessage} to {@link MailMessage}.
	 * @param source The source.
	 * @return The converted message.
	 */
	MailMessage convert(MapiMessage source)
	{
		ArgumentHelper.requireNonNull(source, StringDecoder.decode(new byte[]{}));

		CodePageUtils.touch(StringDecoder.decode(new byte[]{}));

		MailMessage message = new MailMessage(false);
		// Everything later builds on the message this produces, including the content type
		// snapshot taken right after it.
		copyMessageProperties(message, source);

		// remember the header value so it can be restored after the body is copied
		ContentType contentType = (ContentType)message.getHeaders().getObject(StringDecoder.decode(new byte[]{}));
		// This may store a ContentType parsed from a MAPI property, but the snapshot taken above
		// wins at the end whenever it is non-null.
		copyTransportHeaders(message, source);

		// The plain body is copied whenever one exists. The HTML step runs only when the message
		// class differs from the decoded constant or the body type is not 0.
		copyPlainBody(message, source);

		if (!StringDecoder.decode(new byte[]{}).equals(source.getMessageClass()) || source.getBodyType() != 0)
		{
			copyBody(message, source);
		}

		// Attachments come last because copyAttachment looks at the HTML body and the linked
		// resources that copyBody created to decide how, or whether, to add each one.
		copyAttachments(message, source);

		// With no snapshot, whatever the copy steps wrote to that header stays.
		if (contentType != null)
		{
			message.getHeaders().setObject(StringDecoder.decode(new byte[]{}), contentType);
		}

		return message;
	}

	/**
	 * Each block below resolves a named property by a decoded name, reads it as a string and, only
	 * when the string is non-empty, writes it to a header. Missing or empty properties leave the
	 * header as it was.
	 */
	private void copyTransportHeaders(MailMessage message, MapiMessage mapiMessage)
	{
		String header;
		long transportMessageHeaders = mapiMessage.getNamedPropertyTag(StringDecoder.decode(new byte[]{}));
		if (mapiMessage.getProperties().containsKey(transportMessageHeaders))
		{
			header = mapiMessage.getProperties().get_Item(transportMessageHeaders).getString();
			if (!StringExtensions.isNullOrEmpty(header))
			{
				message.getHeaders().setObject(StringDecoder.decode(new byte[]{}), (Object)header);
			}
		}
		long contentID = mapiMessage.getNamedPropertyTag(StringDecoder.decode(new byte[]{}));
		if (mapiMessage.getProperties().containsKey(contentID))
		{
			header = mapiMessage.getProperties().get_Item(contentID).getString();
			if (!StringExtensions.isNullOrEmpty(header))
			{
				// This one value is stored as a parsed ContentType object rather than as raw text.
				ContentType ct = new ContentType(header);
				message.getHeaders().setObject(StringDecoder.decode(new byte[]{}), ct);
			}
		}
		long cc = mapiMessage.getNamedPropertyTag(StringDecoder.decode(new byte[]{}));
		if (mapiMessage.getProperties().containsKey(cc))
		{
			header = mapiMessage.getProperties().get_Item(cc).getString();
			if (!StringExtensions.isNullOrEmpty(header))
			{
				message.getHeaders().setObject(StringDecoder.decode(new byte[]{}), (Object)header);
			}
		}
		long infoCat = mapiMessage.getNamedPropertyTag(StringDecoder.decode(new byte[]{}));
		if (mapiMessage.getProperties().containsKey(infoCat))
		{
			header = mapiMessage.getProperties().get_Item(infoCat).getString();
			if (!StringExtensions.isNullOrEmpty(header))
			{
				message.getHeaders().setObject(StringDecoder.decode(new byte[]{}), (Object)header);
			}
		}

		long docId = mapiMessage.getNamedPropertyTag(StringDecoder.decode(new byte[]{}));
		if (mapiMessage.getProperties().containsKey(docId))
		{
			header = mapiMessage.getProperties().get_Item(docId).getString();
			if (!StringExtensions.isNullOrEmpty(header))
			{
				message.getHeaders().setObject(StringDecoder.decode(new byte[]{}), (Object)header);
			}
		}

		long refId = mapiMessage.getNamedPropertyTag(StringDecoder.decode(new byte[]{}));
		if (mapiMessage.getProperties().containsKey(refId))
		{
			header = mapiMessage.getProperties().get_Item(refId).getString();
			if (!StringExtensions.isNullOrEmpty(header))
			{
				message.getHeaders().setObject(StringDecoder.decode(new byte[]{}), (Object)header);
			}
		}
	}

	/**
	 * Converts the message and adds its TNEF content as an attachment of the resulting message.
	 * @param source The message to convert.
	 * @return The converted message.
	 */
	final MailMessage convertWithEmlBody(MapiMessage source)
	{
		ArgumentHelper.requireNonNull(source, StringDecoder.decode(new byte[]{}));
		// For the one message class named by the decoded constant, every named property whose OOM
		// name matches and whose value is 1 is rewritten in source as 2, stored as 8 bytes. This
		// changes the caller's MapiMessage before the TNEF document is built from it.
		if (StringDecoder.decode(new byte[]{}).equals(source.getMessageClass()))
		{
			Iterator it = source.getNamedProperties().getValues().iterator(); 
			while (it.hasNext())
			{
				MapiNamedProperty namedProp = (MapiNamedProperty)it.next();
				if (StringDecoder.decode(new byte[]{}).equals(namedProp.getOom()) && namedProp.getInt32() == 1)
				{
					source.setProperty(new MapiProperty(namedProp.getTag(), BitConverter.getBytesInt64(2L)));
				}
			}
		}

		MailMessage message = new MailMessage(false);
		copyMessageProperties(message, source);
		// When source lacks property 0x007F0002, a header of that decoded name brought in by
		// copyMessageProperties is removed.
		if (!source.getProperties().containsKey(0x007F0002L) && message.getHeaders().contains(StringDecoder.decode(new byte[]{})))
		{
			message.getHeaders().remove(StringDecoder.decode(new byte[]{}));
		}

		// The TNEF document is built after the rewrite above, so it carries the changed property
		// values.
		TnefDocument tnef = new TnefDocument(source);
		message.setTnefData(tnef);

		Attachment tnefAtt = new Attachment();
		// The TNEF data is serialised into memory and becomes the data of one attachment. The
		// finally block disposes the stream even if writeTo throws.
		MemoryStream ms = new MemoryStream();
		byte[] tnefData;
		try
		{
			message.getTnefData().writeTo(ms);
			tnefData = ms.toArray();
		}
		finally
		{
			ms.dispose();
		}
		tnefAtt.setData(tnefData);
		message.getAttachments().addItem(tnefAtt);
		// setMimeDirty(true) records that the MIME form no longer matches the object after the
		// attachment was added.
		message.getTnefData().hasContent = true;
		message.setMimeDirty(true);
		return message;
	}

	protected final EncodingProvider detectEncoding(MapiMessage msg)
	{
		// The one-element arrays here and below act as out parameters for the tryGet methods.
		int codePage = msg.getCodePage();
		int[] intRef1 = new int[] { codePage };
		// The && short-circuits, so the property is read only when the code page is 20127. If the
		// property exists, the value left in intRef1 becomes the result; if not, the HTML body is
		// scanned. Any other code page is used unchanged.
		boolean condition = intRef1[0] == 20127 && !msg.tryGetPropertyInt32(0x3fde0003L, intRef1);
		int detectedCodePage = intRef1[0];
		if (condition)
		{
			String bodyHtml = msg.getBodyHtml();
			// With a null or empty HTML body, detectedCodePage stays at 20127.
			if (!StringExtensions.isNullOrEmpty(bodyHtml))
			{
				CharsetDetector detector = new CharsetDetector();
				detector.parse(bodyHtml);
				detectedCodePage = detector.getCodePage();
				detector.close();
			}
		}
		return CodePageUtils.getEncodingByCodePage(detectedCodePage);
	}

	protected void copyRecipients(MailMessage message, MapiMessage mapi_message, EncodingProvider encoding, boolean onlyFrom)
	{
		// The sender is always processed first, whether or not the lists below are rebuilt.
		copySender(message, mapi_message, encoding, onlyFrom);
		// The lists are cleared and rebuilt only when the flag allows it and the MAPI message has
		// at least one recipient. An empty or null recipient list leaves the existing To, CC and
		// BCC untouched.
		if (!getKeepHeaderRecipients() && mapi_message.getRecipients() != null && mapi_message.getRecipients().size() > 0)
		{
			message.getTo().clear();
			message.getCC().clear();
			message.getBcc().clear();
			for (MapiRecipient recip : mapi_message.getRecipients())
			{
				// Types 1, 2 and 3 go to To, CC and BCC respectively. Recipients of any other type
				// are dropped. For example, a type 2 recipient becomes a CC address with its
				// display name encoded in the given encoding.
				switch (recip.getRecipientType())
				{
					case 1:
						message.getTo().addMailAddress(MailAddress.createWithEncoding(recip.getEmailAddress(), recip.getDisplayName(), encoding));
						break;
					case 2:
						message.getCC().addMailAddress(MailAddress.createWithEncoding(recip.getEmailAddress(), recip.getDisplayName(), encoding));
						break;
					case 3:
						message.getBcc().addMailAddress(MailAddress.createWithEncoding(recip.getEmailAddress(), recip.getDisplayName(), encoding));
						break;
				}
			}
		}
	}

	/**
	 * This three-entry lookup classifies an uppercased address type or MIME type by position.
	 * copySender switches on indexes 0 and 1, and isConvertibleType on index 2.
	 */
	private static final NameTable markupPattern = new NameTable(StringDecoder.decode(new byte[]{}), "", StringDecoder.decode(new byte[]{}));

	protected void copySender(MailMessage message, MapiMessage mapiMessage, EncodingProvider messageEncoding, boolean senderOnly)
	{
		String email = null;
		String name = null;
		// Nothing happens unless From is still null or the caller forces it. Sent-representing
		// fields take precedence; sender fields are used only when both representing values are
		// null.
		if (message.getFrom() == null || senderOnly)
		{
			if (mapiMessage.getSentRepresentingEmailAddress() != null || mapiMessage.getSentRepresentingName() != null)
			{
				String addrType = mapiMessage.getSentRepresentingAddressType();
				if (addrType == null)
				{
					// A null type becomes "" so the uppercase call and the lookup never see null.
					addrType = "";
				}
				// Index 0 copies address and name as they are. Index 1 sets a name-only From and
				// leaves From unset when the name is null. Any other index checks the address
				// before using it.
				switch (markupPattern.indexOf(StringExtensions.toUpperInvariant(addrType)))
				{
					case 0:
						email = mapiMessage.getSentRepresentingEmailAddress();
						name = mapiMessage.getSentRepresentingName();
						message.setFrom(MailAddress.createWithEncoding(email, name, messageEncoding));
						break;
					case 1:
						String representingName = mapiMessage.getSentRepresentingName();
						if (representingName != null)
						{
							message.setFrom(MailAddress.createWithEncoding(null, representingName, messageEncoding));
						}
						break;
					default:
						// email holds the representing address or, when that is empty, the sender
						// address. It is used only as the original address string if From ends up
						// with no address.
						email = mapiMessage.getSentRepresentingEmailAddress();
						if (StringExtensions.isNullOrEmpty(mapiMessage.getSentRepresentingEmailAddress())) // fall back to the sender address
						{
							email = mapiMessage.getSenderEmailAddress();
						}
						// The representing address becomes the address only when it differs from
						// the display name and either passes isValidAddress or the MAPI message
						// has no headers. Otherwise only the name is kept.
						if (!StringExtensions.equalsOrdinal(mapiMessage.getSentRepresentingEmailAddress(), mapiMessage.getSentRepresentingName()) && (HtmlNames.isValidAddress(mapiMessage.getSentRepresentingEmailAddress()) || mapiMessage.getHeaders() == null || mapiMessage.getHeaders().size() <= 0))
						{
							message.setFrom(MailAddress.createWithEncoding(mapiMessage.getSentRepresentingEmailAddress(), mapiMessage.getSentRepresentingName(), messageEncoding));
						}
						else
						{
							message.setFrom(MailAddress.createWithEncoding(null, mapiMessage.getSentRepresentingName(), messageEncoding));
						}
						if (StringExtensions.isNullOrEmpty(message.getFrom().getAddress()) && StringExtensions.isNullOrEmpty(message.getFrom().getOriginalAddressString()))
						{
							if (!StringExtensions.isNullOrEmpty(email)) // no address for the display name, use the fallback address
							{
								message.getFrom().setOriginalAddressString(email);
							}
						}

						break;
				}
			}
			else if (mapiMessage.getSenderEmailAddress() != null || mapiMessage.getSenderName() != null)
			{
				// This branch is reached only when both sent-representing email and name are null.
				String addrType = mapiMessage.getSenderAddressType();
				if (addrType == null)
				{
					addrType = "";
				}
				switch (markupPattern.indexOf(StringExtensions.toUpperInvariant(addrType)))
				{
					case 0:
						email = mapiMessage.getSenderEmailAddress();
						name = mapiMessage.getSenderName();
						message.setFrom(MailAddress.createWithEncoding(email, name, messageEncoding));
						break;
					case 1:
						String senderName = mapiMessage.getSenderName();
						if (senderName != null)
						{
							message.setFrom(MailAddress.createWithEncoding(null, senderName, messageEncoding));
						}
						break;
					default:
						// Unlike the representing branch, there is no header-count fallback here:
						// an invalid address, or one equal to the name, always gives a name-only
						// From.
						if (!StringExtensions.equalsOrdinal(mapiMessage.getSenderEmailAddress(), mapiMessage.getSenderName()) && HtmlNames.isValidAddress(mapiMessage.getSenderEmailAddress()))
						{
							message.setFrom(MailAddress.createWithEncoding(mapiMessage.getSenderEmailAddress(), mapiMessage.getSenderName(), messageEncoding));
						}
						else
						{
							message.setFrom(MailAddress.createWithEncoding(null, mapiMessage.getSenderName(), messageEncoding));
						}
						break;
				}
			}
		}

		// strip the address repeated at the end of the display name
		if (message.getFrom() != null && StringExtensions.endsWith(message.getFrom().getDisplayName(), message.getFrom().getAngleAddress()))
		{
			message.getFrom().setDisplayName(StringExtensions.substring(message.getFrom().getDisplayName(), 0, message.getFrom().getDisplayName().length() - message.getFrom().getAngleAddress().length()));
		}
	}

	protected void copyMessageProperties(MailMessage message, MapiMessage mapi_message)
	{
		// The encoding is detected once and set on the message, then reused for addresses and the
		// subject charset.
		EncodingProvider messageEncoding = detectEncoding(mapi_message);
		message.setEncoding(messageEncoding);
		Verifier.verify(mapi_message.getProperties() != null);

		// Headers are copied first, so the recipient, subject, message ID and date steps below
		// either overwrite header-derived values or compare against them.
		copyHeaders(message, mapi_message);

		boolean onlyFrom = getKeepHeaderRecipients();
		copyRecipients(message, mapi_message, messageEncoding, onlyFrom);

		// This must follow copyRecipients because it clears flags on the From and Sender addresses
		// that exist by then.
		updateSenderFlags(message, mapi_message);

		String subject = mapi_message.getSubject();
		if (subject == null)
		{
			subject = mapi_message.getNormalizedSubject();
		}

		// The subject is written only when the message has none or it differs from the MAPI
		// subject. When the MAPI subject is null, the normalized subject is used for the
		// comparison.
		if ((StringExtensions.isNullOrEmpty(message.getSubject()) || !StringExtensions.equalsOrdinal(message.getSubject(), subject)))
		{
			if (mapi_message.getSubject() != null)
			{
				// CR and LF are removed, so "Re:\r\nHello" becomes "Re:Hello". The normalized
				// subject below is used without this stripping.
				message.setSubject(StringExtensions.replace(StringExtensions.replace(mapi_message.getSubject(), "\n", StringExtensions.Empty_String), "\r", StringExtensions.Empty_String));
				message.setSubjectCharset(messageEncoding);
			}
			else if (mapi_message.getNormalizedSubject() != null)
			{
				message.setSubject(mapi_message.getNormalizedSubject());
				message.setSubjectCharset(messageEncoding);
			}
		}

		String msgId = mapi_message.getInternetMessageId();
		if (msgId != null)
		{
			// The substring takes a start and a length. "<abc@host>" has length 10, so it becomes
			// substring(1, 8), which is "abc@host". A lone "<" or ">" is left alone because the
			// length must exceed 1.
			if (msgId.length() > 1 && msgId.charAt(0) == '<' && msgId.charAt(msgId.length() - 1) == '>')
			{
				msgId = StringExtensions.substring(msgId, 1, msgId.length() - 2); // strip angle brackets around message ID
			}
			if (message.getHeaders().contains(HeaderType.getMessageID().toString()))
			{
				String existingMsgId = message.getHeaders().get_Item(HeaderType.getMessageID().toString());
				// The existing header ID is kept only when it is longer than the MAPI ID and
				// starts with it. For example, a header "abc@hostX" is kept over a MAPI ID
				// "abc@host".
				if (existingMsgId == null || existingMsgId.length() <= msgId.length() || !StringExtensions.startsWith(existingMsgId, msgId))
				{
					message.setMessageId(msgId);
				}
			}
			else
			{
				message.setMessageId(msgId);
			}
		}
		// sentDate starts as a copy of MinValue. When the property is found, CloneTo copies the
		// value returned through the array back into sentDate.
		DateTime sentDate = (DateTime.MinValue.Clone());
		DateTime[] dateTimeRef = new DateTime[] { sentDate };
		boolean hasDate = mapi_message.tryGetDateTimeProperty(0x00390040L, dateTimeRef);

		if (hasDate)
		{
			dateTimeRef[0].CloneTo(sentDate);
		}

		// The date is written when it was found and the message date is MinValue or differs, but
		// never when isDefaultDate reports the MAPI value as a default.
		if ((hasDate && (DateTime.op_Equality(message.getDateTime(), DateTime.MinValue) || !message.getDateTime().equals(sentDate))))
		{
			if (!mapi_message.isDefaultDate(sentDate.Clone()))
			{
				message.setDateTime(sentDate.Clone());
			}
		}

		// castAs gives null when the header object is not a RetentionHeaderValue, so other values
		// under that name are ignored.
		RetentionHeaderValue receptHeaders = ArrayHelper.castAs(mapi_message.getHeaders().getObject(ErrorCodeTable.nameAt(9)), RetentionHeaderValue.class);
		if (receptHeaders != null)
		{
			message.getHeaders().setObject(StringDecoder.decode(new byte[]{}), receptHeaders);
		}

		// The initial -1 is only the out-parameter seed. Only 0 (Low) and 2 (High) change the
		// priority; 1 or any other value leaves it as the headers set it.
		int[] importanceRef = new int[] { -1 };
		boolean hasImportance = mapi_message.tryGetPropertyInt32(0x00170003L, importanceRef);
		int importance = importanceRef[0];
		if (hasImportance)
		{
			switch (importance)
			{
				case 0:
					message.setPriority(MailPriority.Low);
					break;
				case 2:
					message.setPriority(MailPriority.High);
					break;
			}
		}

		// Values 1 to 3 map to the three sensitivity levels; 0 or anything else leaves the
		// sensitivity unchanged.
		int[] privacyRef = new int[] { 0 };
		boolean hasPrivacy = mapi_message.tryGetPropertyInt32(0x00360003L, privacyRef);
		int privacy = privacyRef[0];
		if (hasPrivacy)
		{
			switch (privacy)
			{
				case 1:
					message.setSensitivity(MailSensitivity.Personal);
					break;
				case 2:
					message.setSensitivity(MailSensitivity.Private);
					break;
				case 3:
					message.setSensitivity(MailSensitivity.CompanyConfidential);
					break;
			}
		}
		// Bit 8 of the flags marks a draft. Follow-up request and reminder headers are copied only
		// for drafts.
		if (((mapi_message.getFlags() & 8L)) == 8L)
		{
			message.isDraft(true);
			FollowUpOptions followUp = FollowUpManager.getOptions(mapi_message);
			if (followUp != null)
			{
				if (!StringExtensions.isNullOrEmpty(followUp.getRecipientsFlagRequest()))
				{
					message.getHeaders().add(StringDecoder.decode(new byte[]{}), followUp.getRecipientsFlagRequest());
				}
				// A reminder set to MinValue counts as unset, and no header is written for it.
				if (DateTime.op_Inequality(followUp.getRecipientsReminderDateTime(), DateTime.MinValue))
				{
					message.getHeaders().set(StringDecoder.decode(new byte[]{}), DateFormatter.format(followUp.getRecipientsReminderDateTime().Clone(), null));
				}
			}
		}
		else
		{
			// For non-drafts, a draft flag already on the message is cleared so that it matches
			// the MAPI flags.
			if (message.isDraft())
			{
				message.isDraft(false);
			}
		}

		// A read receipt is requested only when the MAPI flag is set and an SMTP sender address
		// exists to receive it.
		if (mapi_message.getReadReceiptRequested() && !StringExtensions.isNullOrEmpty(mapi_message.getSenderSmtpAddress()))
		{
			message.setReadReceiptTo(MailAddressCollection.to_MailAddressCollection(mapi_message.getSenderSmtpAddress()));
		}
		// The MAPI reply-to is used only when the copied headers produced no reply-to addresses.
		if (message.getReplyToList() == null || message.getReplyToList().size() == 0)
		{
			String reply = mapi_message.getReplyTo();
			if (!StringExtensions.isNullOrEmpty(reply))
			{
				message.setReplyToList(MailAddressCollection.to_MailAddressCollection(reply));
			}
		}
		message.boundaries.addRange(mapi_message.boundaries);
	}

	protected void copyBody(MailMessage mailMessage, MapiMessage mapiMessage)
	{
		// plainBodyBinary holds the RTF bytes. charset holds the HTML extracted from that RTF
		// after decoding it in bodyCodePage, and stays empty when there is no RTF.
		byte[] plainBodyBinary = mapiMessage.getProperties().getRtfContent();
		String charset = StringExtensions.Empty_String;
		if (plainBodyBinary != null)
		{
			charset = RtfConverter.extractHtml(CodePageUtils.getEncodingByCodePage(mapiMessage.bodyCodePage).getString(plainBodyBinary));
		}
		// The binary HTML property is used when it exists, and either the body type is 1 or the
		// RTF yields no HTML, and either containsHtmlTags is false (the HTML has '<', '>' and
		// '</') or the RTF yields no HTML.
		if (mapiMessage.getProperties().containsKey(0x10130102L) &&
			((mapiMessage.getBodyType() == 1) || StringExtensions.isNullOrEmpty(charset)) &&
			(!containsHtmlTags(mapiMessage.getBodyHtml()) || StringExtensions.isNullOrEmpty(charset)))
		{
			String html = mapiMessage.getBodyHtml();
			copyLinkedResources(mapiMessage, mailMessage);
			if (mailMessage.getLinkedResources() != null && mailMessage.getLinkedResources().size() != 0)
			{
				ParseResult.Collection matches = null;
				if (!StringExtensions.isNullOrEmpty(html))
				{
					// The matches are found only for non-empty HTML; a null or empty body skips
					// the rewrite.
					matches = PathSplitter.matches(html, StringDecoder.decode(new byte[]{}), 66);
				}
				// Matches are paired with linked resources by position, so the rewrite happens
				// only when both counts agree. For example, 2 matches and 3 resources leave the
				// HTML untouched.
				if (matches != null && matches.getCount() != 0 && matches.getCount() == mailMessage.linkedResources.size())
				{
					for (int i = 0; i < mailMessage.linkedResources.size(); i++)
					{
						// Only resources whose content ID starts with the decoded prefix have
						// their matched text replaced by the formatted content ID.
						if (StringExtensions.startsWith(mailMessage.linkedResources.get_Item(i).getContentId(), StringDecoder.decode(new byte[]{})))
						{
							String dow = StringExtensions.format(StringDecoder.decode(new byte[]{}), new Object[] {mailMessage.linkedResources.get_Item(i).getContentId()});
							html = StringExtensions.replace(html, matches.get(i).getValue(), dow);
						}
					}
				}
			}
			mailMessage.setHtmlBody(html);
			// bodyHtml is decided by shouldUseHtml after the body is set, because that method
			// falls back to checking whether the HTML body is empty.
			mailMessage.bodyHtml = shouldUseHtml(mailMessage, mapiMessage);
		}
		else if (mapiMessage.getProperties().containsKey(0x1013001EL) && (mapiMessage.getProperties().getRtfContent() == null))
		{
			// This second branch uses the string HTML property, but only when there is no RTF at
			// all.
			int codepage = 0;
			int[] codepageRef = new int[] { codepage };
			// hasCodepage is true when the property is missing, and in that case the message code
			// page is used instead.
			boolean hasCodepage = !mapiMessage.tryGetPropertyInt32(0x3fde0003L, codepageRef);
			codepage = codepageRef[0];
			if (hasCodepage)
			{
				codepage = mapiMessage.getCodePage();
			}
			// A code page outside 1 to 0xFFFF, such as 0 or a negative value, falls back to the
			// string read without a code page.
			mailMessage.setHtmlBody(codepage > 0 && codepage <= 0x0000FFFF ? mapiMessage.tryGetPropertyString(0x1013001EL, codepage) : mapiMessage.tryGetPropertyString(0x1013001EL));
			mailMessage.bodyHtml = shouldUseHtml(mailMessage, mapiMessage);
		}
		else
		{
			// Linked resources are built from attachments first. extractEmbeddedImages then
			// returns at once if any were found, so RTF images are pulled out only when
			// attachments gave none.
			copyLinkedResources(mapiMessage, mailMessage);
			extractEmbeddedImages(plainBodyBinary, mailMessage);
			if (plainBodyBinary != null)
			{
				try
				{
					String bodyTag;
					try
					{
						// A charset declared in the string HTML property replaces the message
						// encoding used by the RTF converters below.
						if (mapiMessage.getProperties().containsKey(0x1013001EL))
						{
							String htmlBodyText = mapiMessage.tryGetPropertyString(0x1013001EL);
							if (!StringExtensions.isNullOrEmpty(htmlBodyText))
							{
								EncodingProvider mailBodyEncoding = MailMessage.getCharsetFromHtml(htmlBodyText);
								if (mailBodyEncoding != null)
								{
									mailMessage.setEncoding(mailBodyEncoding);
								}
							}
						}
						// regenerate records whether any decoded marker was removed, so the RTF
						// bytes are rebuilt from the edited text only when it changed.
						boolean regenerate = false;
						String mailBodyText = CodePageUtils.getEncodingByCodePage(mapiMessage.bodyCodePage).getString(plainBodyBinary);
						if (StringExtensions.contains(mailBodyText, StringDecoder.decode(new byte[]{})))
						{
							mailBodyText = StringExtensions.replace(mailBodyText, StringDecoder.decode(new byte[]{}), StringExtensions.Empty_String);
							regenerate = true;
						}
						if (StringExtensions.contains(mailBodyText, StringDecoder.decode(new byte[]{})))
						{
							mailBodyText = StringExtensions.replace(mailBodyText, StringDecoder.decode(new byte[]{}), StringExtensions.Empty_String);
							regenerate = true;
						}
						// The third removal uses a pattern replace, and only when the first marker
						// is present and the second is absent.
						if (StringExtensions.contains(mailBodyText, StringDecoder.decode(new byte[]{})) && !StringExtensions.contains(mailBodyText, StringDecoder.decode(new byte[]{})))
						{
							mailBodyText = new PathSplitter(StringDecoder.decode(new byte[]{})).replace(mailBodyText, StringExtensions.Empty_String);
							regenerate = true;
						}
						if (regenerate)
						{
							byte[] newPlainPart = CodePageUtils.getEncodingByCodePage(mapiMessage.bodyCodePage).getBytes(mailBodyText);
							// With code page 20127, the rebuilt bytes also pass through
							// escapeNonAscii.
							if (mapiMessage.bodyCodePage == 20127)
							{
								plainBodyBinary = RtfConverter.escapeNonAscii(newPlainPart);
							}
							else
							{
								plainBodyBinary = newPlainPart;
							}
						}
						MemoryStream ms = new MemoryStream(plainBodyBinary);
						try
						{
							// For body type 0, the HTML is made from the plain body text and the
							// stream over the RTF bytes is not read.
							if (mapiMessage.getBodyType() == 0)
							{
								bodyTag = RtfConverter.toHtml(mapiMessage.getBody(), mailMessage.getEncoding());
							}
							else
							{
								String bodyText = RtfConverter.streamToHtml(ms, mailMessage.getEncoding());
								// A decoded token is stripped from the converted HTML.
								bodyText = StringExtensions.replace(bodyText, StringDecoder.decode(new byte[]{}), StringExtensions.Empty_String);
								bodyTag = bodyText;
							}
						}
						finally
						{
							ms.dispose();
						}
					}
					catch (RuntimeException ex)
					{ // errors here are ignored so they do not affect the main message
						bodyTag = StringExtensions.Empty_String;
					}
					// OLE placeholders are replaced before the content-ID mapping below, so the
					// names they insert are not taken for references.
					bodyTag = replaceAttachmentPlaceholders(mapiMessage, bodyTag);
					int matchedAttachmentId = 0;
					// The keys are attachment numbers in ascending order, so references are
					// rewritten in that order, not in collection order.
					SortedList<Integer, Integer> py = indexAttachmentsByNumber(mapiMessage.getAttachments());
					if (py.getKeys().size() > 0)
					{
						Iterator<Integer> it = py.getKeys().iterator(); 
						while (it.hasNext())
						{
							int attachKey = (int)it.next();
							// An attachment with no object data, and either body type 2 or bytes
							// whose file type cannot be detected, gets a reference built from the
							// decoded prefix and its attachment number.
							if (mapiMessage.getAttachments().get_Item(py.get_Item(attachKey)).getObjectData() == null && (mapiMessage.getBodyType() == 2 || StringExtensions.isNullOrEmpty(HtmlNames.detectFileType(mapiMessage.getAttachments().get_Item(py.get_Item(attachKey)).getBinaryData()))))
							{
								bodyTag = StringHelper.replace(bodyTag, StringDecoder.decode(new byte[]{}), StringExtensions.concat(new String[] {StringDecoder.decode(new byte[]{}), IntegerExtensions.format(attachKey)}));
							}
							else if (mailMessage.linkedResources.size() > matchedAttachmentId)
							{
								// Otherwise the next unused linked resource is matched.
								// matchedAttachmentId advances only in this branch, so resources
								// are consumed one per qualifying attachment.
								if (StringExtensions.startsWith(mailMessage.linkedResources.get_Item(matchedAttachmentId).getContentId(), StringDecoder.decode(new byte[]{})))
								{
									bodyTag = StringHelper.replace(bodyTag, StringDecoder.decode(new byte[]{}), StringExtensions.concat(new String[] {StringDecoder.decode(new byte[]{}), mailMessage.linkedResources.get_Item(matchedAttachmentId).getContentId()}));
								}
								else if (StringExtensions.startsWith(mailMessage.linkedResources.get_Item(matchedAttachmentId).getContentId(), StringDecoder.decode(new byte[]{})) && StringExtensions.contains(bodyTag, StringDecoder.decode(new byte[]{})))
								{
									bodyTag = StringHelper.replace(bodyTag, StringDecoder.decode(new byte[]{}), StringExtensions.concat(new String[] {StringDecoder.decode(new byte[]{}), mailMessage.linkedResources.get_Item(matchedAttachmentId).getContentId()}));
								}
								else if (StringExtensions.contains(bodyTag, StringDecoder.decode(new byte[]{})) && (StringExtensions.startsWith(mailMessage.linkedResources.get_Item(matchedAttachmentId).getContentId(), StringDecoder.decode(new byte[]{})) || StringExtensions.equalsOrdinal(mailMessage.linkedResources.get_Item(matchedAttachmentId).getContentId(), mapiMessage.getAttachments().get_Item(py.get_Item(attachKey)).getAttachContentId())))
								{
									// As a last case, the first cid-like match that mentions
									// neither an attachment number nor a known content ID is
									// located and replaced.
									int cidLocation = findCidIndex(bodyTag, py, mailMessage.linkedResources);
									// A result of -1 (no match) is skipped, and so is a match at
									// position 0.
									if (cidLocation > 0)
									{
										// The old content ID is the text between the end of the
										// decoded marker and the next double quote.
										int quote = StringExtensions.indexOfFrom(bodyTag, "\"", cidLocation + StringDecoder.decode(new byte[]{}).length(), CodePageUtils.getDefaultSize());
										String oldCid = StringExtensions.substring(bodyTag, cidLocation + StringDecoder.decode(new byte[]{}).length(), quote - cidLocation - StringDecoder.decode(new byte[]{}).length());
										bodyTag = StringHelper.replace(bodyTag, oldCid, StringExtensions.concat(new String[] {StringDecoder.decode(new byte[]{}), mailMessage.linkedResources.get_Item(matchedAttachmentId).getContentId()}));
									}
								}
								// increment on every CID resource.
								matchedAttachmentId++;
							}
						}
					}
					else
					{ // fix html if attachments have no attachment number
						for(LinkedResource item : mailMessage.getLinkedResources())
						{
							bodyTag = StringHelper.replace(bodyTag, StringDecoder.decode(new byte[]{}), StringExtensions.concat(new String[] {StringDecoder.decode(new byte[]{}), item.getContentId()}));
						}
					}
					// The body is set only after every substitution, and any failure from this
					// point resets the whole body.
					mailMessage.setHtmlBody(bodyTag);
					mailMessage.bodyHtml = shouldUseHtml(mailMessage, mapiMessage);
				}
				catch (RuntimeException ex)
				{
					// Any RuntimeException outside the inner try discards the body, leaving the
					// message without the HTML body.
					mailMessage.resetBody();
				}
			}
		}
	}

	abstract MapiMessageConverter newConverter();

	protected static String joinAddresses(MailAddressCollection addresses)
	{

		// A null or empty collection gives an empty string without building anything.
		if (addresses == null || addresses.size() == 0)
		{
			return StringExtensions.Empty_String;
		}
		TextBuilder builder = new TextBuilder(50);
		for (MailAddress address : addresses)
		{
			// Each address contributes its display name when there is one, otherwise its full
			// string form, through a decoded format.
			builder.appendFormat(StringDecoder.decode(new byte[]{}), new Object[] {(((!StringExtensions.isNullOrEmpty(address.getDisplayName())) ? address.getDisplayName() : (address.toString())))});
		}
		if (builder.getLength() > 0)
		{
			// Only one character is removed, so this assumes the format ends in a single-character
			// separator.
			builder.remove(builder.getLength() - 1, 1); // drop the trailing separator
		}
		// The joined text is entity-encoded, so names containing markup characters appear
		// literally in HTML.
		return WebEncoder.encodeEntities(builder.toString());
	}
	protected final void copyPlainBody(MailMessage message, MapiMessage mapiMessage)
	{
		EncodingProvider plainCoding;
		if (mapiMessage.getBody() != null)
		{
			plainCoding = null;
			try
			{
				// Unicode is used when the store reports Unicode support; otherwise the encoding
				// comes from the message code page.
				if (mapiMessage.isStoreUnicodeOk())
				{
					plainCoding = EncodingProvider.getUnicode();
				}
				else
				{
					plainCoding = CodePageUtils.getEncodingByCodePage(mapiMessage.getCodePage());
				}
			}
			catch (ArgumentException ex)
			{
				// A failed code page lookup is only traced, and plainCoding stays null when passed
				// to createFromString.
				Trace.writeLine(ex.getMessage());
			}

			// The raw text is kept in plainTextBody as well as in the alternate view.
			message.plainTextBody = mapiMessage.getBody();
			message.getAlternateViews().addItem(AlternateView.createFromString(mapiMessage.getBody(), plainCoding, StringDecoder.decode(new byte[]{})));
		}
	}
	protected final void copyAttachments(MailMessage message, MapiMessage mapiMessage)
	{
		if (mapiMessage.getAttachments().size() > 0)
		{
			// Attachments are visited by index, in collection order, and each one is handled
			// independently by copyAttachment.
			for (int i = 0; i < mapiMessage.getAttachments().size(); i++)
			{
				copyAttachment(message, mapiMessage, i);
			}
		}
	}
	protected final void copyHeaders(MailMessage mm, MapiMessage msg)
	{
		// Any headers already on the message are discarded before the MAPI headers are added.
		mm.getHeaders().clear();
		mm.getHeaders().add(msg.getHeaders());
	}
	private static void updateSenderFlags(MailMessage mm, MapiMessage msg)
	{
		// The sent-representing address type is preferred, with the sender type as fallback and ""
		// when both are null.
		String tmp = msg.getSentRepresentingAddressType();
		if (tmp == null)
		{
			tmp = msg.getSenderAddressType();
		}
		if (tmp == null)
		{
			tmp = StringExtensions.Empty_String;
		}
		boolean isExchange = StringDecoder.decode(new byte[]{}).equals(StringExtensions.toUpperInvariant(tmp));
		if (isExchange)
		{
			// A type matching the decoded constant counts only if both tags of either pair are
			// present. For example, only 0x00410102 without 0x003B0102, and neither of the other
			// pair, fails.
			isExchange
				= (msg.getProperties().containsKey(0x00410102L)
				   && msg.getProperties().containsKey(0x003B0102L))
				|| (msg.getProperties().containsKey(0x0C190102L) && msg.getProperties().containsKey(0x0C1D0102L));
		}
		// When the sender does not qualify, the SMTP-checked flag is cleared on both From and
		// Sender, skipping whichever is null.
		if (!isExchange)
		{
			if (mm.getFrom() != null)
			{
				mm.getFrom().setSmtpChecked(false);
			}
			if (mm.getSender() != null)
			{
				mm.getSender().setSmtpChecked(false);
			}
		}
	}

	private static int findCidIndex(String body, SortedList<Integer, Integer> indexes, LinkedResourceCollection data)
	{
		// This returns on the first match that references neither an attachment number nor a
		// linked resource, and returns -1 when all matches are referenced or there are none.
		for(ParseResult match : PathSplitter.matches(body, StringDecoder.decode(new byte[]{}), 66))
		{
			if (notReferencedByIndex(match.getValue(), indexes) && notReferencedByResource(match.getValue(), data))
			{
				// The position is that of the first occurrence of the matched text in body, which
				// may come before the match itself if the same text appears earlier.
				return StringExtensions.indexOfWithComparison(body, match.getValue(), (short)5);
			}
		}
		return -1;
	}
	private static boolean notReferencedByIndex(String cid, SortedList<Integer, Integer> indexes)
	{
		// The match counts as referenced if it contains the decoded prefix followed by any
		// attachment number. For example, a match containing the prefix followed by 3 is
		// referenced when 3 is a key.
		Iterator<Integer> it = indexes.getKeys().iterator(); 
		while (it.hasNext())
		{
			int key = (int)it.next();
			String ai = StringExtensions.concat(new String[] {StringDecoder.decode(new byte[]{}), IntegerExtensions.format(key)});
			if (StringExtensions.contains(cid, ai))
			{
				return false;
			}
		}
		return true;
	}
	private static boolean notReferencedByResource(String cid, LinkedResourceCollection data)
	{
		Iterator it = data.iterator(); 
		while (it.hasNext())
		{
			LinkedResource resource = (LinkedResource)it.next();
			// The match counts as referenced if it contains any linked resource's content ID as a
			// substring.
			if (StringExtensions.contains(cid, resource.getContentId()))
			{
				return false;
			}
		}
		return true;
	}
	private SortedList<Integer, Integer> indexAttachmentsByNumber(MapiAttachmentCollection attCol)
	{
		// Maps attachment number to collection index.
		SortedList<Integer, Integer> py = new SortedList<Integer, Integer>();
		for (int i = 0; i < attCol.size(); i++)
		{
			if (attCol.get_Item(i).getProperties().containsKey(0x370B0003L))
			{
				int attachmentNumber = attCol.get_Item(i).getProperties().get_Item(0x370B0003L).getInt32();
				// A number of -1 and repeated numbers are skipped, so the first attachment with a
				// given number wins. For example, numbers 5, -1, 5 at indexes 0 to 2 give the
				// single entry 5 to 0.
				if (attachmentNumber != -1 && !py.containsKey(Integer.valueOf(attachmentNumber)))
				{
					py.addItem(Integer.valueOf(attachmentNumber), Integer.valueOf(i));
				}
			}
		}
		return py;
	}
	
	private void copyAttachment(MailMessage message, MapiMessage mapiMessage, int attIndex)
	{
		String fileName;
		MapiAttachment matt;
		matt = mapiMessage.getAttachments().get_Item(attIndex);
		// An attachment already turned into a linked resource, with the same content ID and a file
		// name matching the long or short name, is skipped entirely.
		for (LinkedResource resource : message.getLinkedResources())
		{
			if (StringExtensions.equalsOrdinal(resource.getContentId(), matt.getAttachContentId()) && !StringExtensions.isNullOrEmpty(resource.getOriginalFileName()))
			{
				if (StringExtensions.equalsWithComparison(resource.getOriginalFileName(), matt.getLongFileName(), (short)5) || StringExtensions.equalsWithComparison(resource.getOriginalFileName(), matt.getFileName(), (short)5))
				{
					// already added as a linked resource
					return;
				}
			}
		}
		// embeddedMediaType is the media type given to OLE payloads and MSG attachments below.
		String embeddedMediaType = StringDecoder.decode(new byte[]{});
		// The file name falls back from long name to short name to display name, and is null when
		// all are empty.
		if (!StringExtensions.isNullOrEmpty(matt.getLongFileName()))
		{
			fileName = matt.getLongFileName();
		}
		else if (!StringExtensions.isNullOrEmpty(matt.getFileName()))
		{
			fileName = matt.getFileName();
		}
		else if (!StringExtensions.isNullOrEmpty(matt.getDisplayName()))
		{
			fileName = matt.getDisplayName();
		}
		else
		{
			fileName = null;
		}
		// Plain binary attachments go here. Attachments with object data go to the OLE and
		// embedded-message branch. An attachment with neither is not copied.
		if (matt.getBinaryData() != null && matt.getObjectData() == null)
		{
			String mimeType = getAttachmentMimeType(matt);
			// The content ID is read from the 001E form of the tag first, then from the 001F form.
			String contentId = matt.getPropertyString(0x3712001EL);
			if (contentId == null)
			{
				contentId = matt.getPropertyString(0x3712001FL);
			}
			// Without a stored content ID, the long file name serves as one if the HTML body
			// contains it in the decoded reference format.
			if (contentId == null && StringExtensions.contains(message.getHtmlBody(), StringExtensions.format(StringDecoder.decode(new byte[]{}), new Object[] {matt.getLongFileName()})))
			{
				contentId = matt.getLongFileName();
			}
			String locationProperty = matt.getPropertyString(0x3716001EL);
			if (locationProperty == null)
			{
				locationProperty = matt.getPropertyString(0x3716001FL);
			}
			String contentLocation = ArrayHelper.coalesce(locationProperty, StringExtensions.Empty_String);
			// A convertible MIME type whose content ID is referenced in the HTML body, in any of
			// three decoded reference forms, becomes a linked resource named after the file.
			if (isConvertibleType(mimeType) && contentId != null && message.getHtmlBody() != null
				&& (PatternMatcher.isMatch(message.getHtmlBody(), StringExtensions.format(StringDecoder.decode(new byte[]{}), new Object[] {StringExtensions.trimEnd(StringExtensions.trimStart(contentId, new char[]{}), new char[]{})}))
					|| PatternMatcher.isMatch(message.getHtmlBody(), StringExtensions.format(StringDecoder.decode(new byte[]{}), new Object[] {StringExtensions.trimEnd(StringExtensions.trimStart(contentId, new char[]{}), new char[]{})}))
					|| StringExtensions.contains(message.getHtmlBody(), StringExtensions.format(StringDecoder.decode(new byte[]{}), new Object[] {StringExtensions.replace(contentId, "@", StringDecoder.decode(new byte[]{}))}))))
			{
				ContentType type = new ContentType(mimeType);
				if (!StringExtensions.isNullOrEmpty(fileName))
				{
					type.setName(fileName);
				}
				LinkedResource resource = new LinkedResource(new MemoryStream(matt.getBinaryData()), type);
				resource.setContentId(contentId);
				resource.setOriginalFileName(matt.getOriginalFileName());
				message.getLinkedResources().addItem(resource);
			}
			else if (contentId != null && !HtmlNames.isExternalReference(contentId) && !contentLocationMarker.equals(contentLocation))
			{
				// With an empty content location and a MIME tag starting with the decoded prefix,
				// the attachment is added as a regular attachment.
				if (StringExtensions.equalsOrdinal(contentLocation, StringExtensions.Empty_String) && !StringExtensions.isNullOrEmpty(matt.getMimeTag()) && StringExtensions.startsWith(matt.getMimeTag(), StringDecoder.decode(new byte[]{})))
				{
					Attachment attachment = new Attachment(new MemoryStream(matt.getBinaryData()), fileName, mimeType);
					attachment.setOriginalFileName(matt.getOriginalFileName());
					message.getAttachments().addItem(attachment);
				}
				else if (!StringExtensions.isNullOrEmpty(fileName) && !StringExtensions.contains(message.getHtmlBody(), StringExtensions.format(StringDecoder.decode(new byte[]{}), new Object[] {StringExtensions.trimEnd(StringExtensions.trimStart(contentId, new char[]{}), new char[]{})})))
				{
					Attachment attachment = new Attachment(new MemoryStream(matt.getBinaryData()), fileName, mimeType);
					attachment.getMimePart().setContentDisposition(new ContentDisposition(StringDecoder.decode(new byte[]{})));
					message.getAttachments().addItem(attachment);
				}
				else
				{
					// Otherwise it becomes a linked resource, and quoted occurrences of its
					// content ID in the HTML body are rewritten into the decoded reference form.
					LinkedResource resource = new LinkedResource(new MemoryStream(matt.getBinaryData()), mimeType);
					resource.setContentId(contentId);
					resource.setOriginalFileName(matt.getOriginalFileName());
					if (!StringExtensions.isNullOrEmpty(fileName))
					{
						resource.getPart().getHeaders().setObject(StringDecoder.decode(new byte[]{}), (Object)StringExtensions.format(StringDecoder.decode(new byte[]{}), new Object[] {fileName}));
					}
					message.getLinkedResources().addItem(resource);
					message.setHtmlBody(StringExtensions.replace(message.getHtmlBody(), StringExtensions.concat(new String[] {"\"", resource.getContentId(), "\""}), StringExtensions.concat(new String[] {StringDecoder.decode(new byte[]{}), resource.getContentId(), "\""})));
				}
			}
			else
			{
				Attachment attachment = new Attachment(new MemoryStream(matt.getBinaryData()), fileName, mimeType);
				attachment.setOriginalFileName(matt.getOriginalFileName());
				String dispositionType = attachment.getContentDisposition().getDispositionType();
				// With no content ID, one specific MIME type has its disposition forced to a
				// decoded value unless it already has that value.
				if (contentId == null && StringDecoder.decode(new byte[]{}).equals(mimeType) && !StringDecoder.decode(new byte[]{}).equals(dispositionType))
				{
					attachment.getMimePart().setContentDisposition(new ContentDisposition(StringDecoder.decode(new byte[]{})));
				}
				message.getAttachments().addItem(attachment);
			}
		}
		else if (matt.getObjectData() != null)
		{
			// Object data that is not an Outlook message, with attach method absent or not 5, is
			// treated as OLE. Everything else is read as an embedded message.
			if (!matt.getObjectData().isOutlookMessage() && (!matt.getProperties().containsKey(0x37050003L) || matt.getProperties().get_Item(0x37050003L).getInt32() != 5))
			{
				// When the method is present and not 6, the file name comes from the OLE type in
				// object property 2. If that yields "", the display name is used, and the document
				// name overrides it when set.
				if (matt.getProperties().containsKey(0x37050003L) && matt.getProperties().get_Item(0x37050003L).getInt32() != 6)
				{
					if (matt.getObjectData().getProperties().containsKey(2L))
					{
						fileName = readOleObjectType(matt.getObjectData().getProperties().get_Item(2L).getData());
					}
					if (StringExtensions.equalsOrdinal(fileName, StringExtensions.Empty_String))
					{
						if (!StringExtensions.isNullOrEmpty(matt.getDisplayName()))
						{
							fileName = matt.getDisplayName();
						}
						if (matt.getObjectData().getDocumentName() != null)
						{
							fileName = matt.getObjectData().getDocumentName();
						}
					}
					// Only the payload in object property 3 is attached; without it, nothing is
					// added.
					if (matt.getObjectData().getProperties().containsKey(3L))
					{
						Attachment attachment = new Attachment(new MemoryStream(matt.getObjectData().getProperties().get_Item(3L).getData()), fileName, embeddedMediaType);
						attachment.setOriginalFileName(matt.getOriginalFileName());
						message.getAttachments().addItem(attachment);
					}
				}
				else if (matt.getObjectData().getProperties().containsKey(2L) && StringDecoder.decode(new byte[]{}).equals(matt.getObjectData().getProperties().get_Item(2L).getName()))
				{
					Attachment attachment = new Attachment(new MemoryStream(matt.getObjectData().getProperties().get_Item(2L).getData()), matt.getDisplayName(), embeddedMediaType);
					attachment.setOriginalFileName(matt.getOriginalFileName());
					message.getAttachments().addItem(attachment);
				}
			}
			else
			{
				MapiMessage embeddedMessage = MapiMessage.fromObjectData(matt.getObjectData());
				// The embedded message shares the parent's named-property mapping, so its named
				// tags resolve the same way.
				embeddedMessage.setNamedPropertyMapping(mapiMessage.getNamedPropertyMapping());
				// The name falls back from display name to long name to short name, and finally to
				// the embedded subject.
				String name = !StringExtensions.isNullOrEmpty(matt.getDisplayName()) ? matt.getDisplayName()
						: !StringExtensions.isNullOrEmpty(matt.getLongFileName()) ? matt.getLongFileName()
						: !StringExtensions.isNullOrEmpty(matt.getFileName()) ? matt.getFileName() : embeddedMessage.getSubject();
				if (getEmbedMessageAsMsg())
				{
					MemoryStream ms = new MemoryStream();
					try
					{
						embeddedMessage.saveToStream(ms);
						Attachment attachment = new Attachment(new MemoryStream(), name, embeddedMediaType);
						// The saved bytes are copied into the attachment's own stream, and ms is
						// disposed afterwards.
						attachment.getStream().write(ms.toArray(), 0, (int)ms.getLength());
						if (!StringExtensions.endsWith(attachment.getName(), StringDecoder.decode(new byte[]{})))
						{
							// A decoded suffix is appended to the name when it is missing.
							attachment.setName(attachment.getName() + StringDecoder.decode(new byte[]{}));
						}
						attachment.setOriginalFileName(matt.getOriginalFileName());
						message.getAttachments().addItem(attachment);
					}
					finally
					{
						ms.dispose();
					}
				}
				else
				{
					String emlMediaType = StringDecoder.decode(new byte[]{});
					// The converter is chosen by message class from the registry, so embedded
					// messages are converted by whichever encoder is registered for their class.
					MailMessage embeddedMail = MimeEncodingRegistry.getInstance().getEncoder(embeddedMessage.getMessageClass()).convert(embeddedMessage);
					MemoryStream ms = new MemoryStream();
					EmlSaveOptions options = new EmlSaveOptions(MailMessageSaveType.getEmlFormat());
					options.setPreserveSignedContent(true);
					embeddedMail.writeTo(ms, options);
					// The position is reset to 0 so the attachment reads from the start. This
					// stream is handed to the Attachment and not disposed here.
					ms.setPosition(0L);
					Attachment attachment = new Attachment(ms, name, emlMediaType);
					attachment.setTransferEncoding(3);
					attachment.setOriginalFileName(matt.getOriginalFileName());
					message.getAttachments().addItem(attachment);
				}
			}
		}
	}

	/**
	* Gets a value indicating whether mapi attachment type could be converted to other format.  
	* For example inline images and embedded messages.
	* @return If <c>true</c> mapi attachment could be converted.
	*/
	private boolean isConvertibleType(String tag)
	{
		// Only a tag at lookup index 2 is refused; anything else, including unknown tags, counts
		// as convertible.
		switch (markupPattern.indexOf(StringExtensions.toUpperInvariant(tag)))
		{				
			case 2:
				return false;
		}
		return true;
	}

	private static String getAttachmentMimeType(MapiAttachment matt)
	{
		// Two decoded MIME tags are swapped for decoded replacements; any other tag is used as it
		// is.
		String mimeTag = StringDecoder.decode(new byte[]{}).equals(matt.getMimeTag())
				? StringDecoder.decode(new byte[]{})
				: StringDecoder.decode(new byte[]{}).equals(matt.getMimeTag())
				? StringDecoder.decode(new byte[]{}) : matt.getMimeTag();
		String type2 = null;
		if (!StringExtensions.isNullOrEmpty(mimeTag))
		{
			String[] subType = StringExtensions.split(mimeTag, slashSeparator);
			// A tag with a separator keeps its first and last pieces, so "a/b/c" becomes "a/c". A
			// tag with no separator, or an empty one, gets a decoded default.
			if (subType.length > 1)
			{
				type2 = StringExtensions.concatObjects(new Object[]{subType[0], Character.valueOf('/'), subType[subType.length - 1]});
			}
			else
			{
				type2 = StringDecoder.decode(new byte[]{});
			}
		}
		else
		{
			type2 = StringDecoder.decode(new byte[]{});
		}
		return type2;
	}

	private static boolean shouldUseHtml(MailMessage mailMessage, MapiMessage mapiMessage)
	{
		// A named property with the decoded name ID decides first. A string equal to one constant
		// gives false, a string ordering before another constant gives true, and any other value
		// lets the scan continue.
		if (mapiMessage.getNamedProperties() != null)
		{
			Iterator it = mapiMessage.getNamedProperties().getValues().iterator();
			MapiNamedProperty namedProp;
			while (it.hasNext())
			{
				namedProp = (MapiNamedProperty)it.next();
				if (StringDecoder.decode(new byte[]{}).equals(namedProp.getNameId()))
				{
					if (StringExtensions.compare(namedProp.getString(), StringDecoder.decode(new byte[]{})) == 0)
					{
						return false;
					}
					else if (StringExtensions.compare(namedProp.getString(), StringDecoder.decode(new byte[]{}))
							 < 0)
					{
						return true;
					}
				}
			}
		}
		// Without a deciding property, HTML is used only when the HTML body is non-empty.
		if (!StringExtensions.isNullOrEmpty(mailMessage.getHtmlBody()))
		{
			return true;
		}
		return false;
	}

	private static String readOleObjectType(byte[] data)
	{
		String type = StringExtensions.Empty_String;
		try
		{
			MemoryStream ms = new MemoryStream(data);
			try
			{
				MapiStreamReader reader = new MapiStreamReader(ms);
				try
				{
					// The reader skips the first 28 bytes, then reads a length-prefixed
					// description decoded with code page 1252.
					reader.getBaseStream().seek(28L, 0);
					long nameLenght = reader.readUInt32();
					String descr = StringExtensions.Empty_String;
					String typeName = StringExtensions.Empty_String;
					if ((nameLenght & 0xFFFFFFFFL) != 0L)
					{
						descr = CodePageUtils.getEncodingByCodePage(1252).getString(reader.readBytes((int)(nameLenght & 0xFFFFFFFFL)));
					}
					// A second length of 0xFFFFFFFE or 0xFFFFFFFF means a numeric id follows. Ids
					// 2 and 8 share one type name, 3 and 14 each have one, and other ids give
					// none.
					long typeDescLength = reader.readUInt32();
					if ((typeDescLength & 0xFFFFFFFFL) != 0L)
					{
						// these length values mean the type is given by a predefined id
						if (((typeDescLength & 0xFFFFFFFFL) == 0xFFFFFFFEL) || ((typeDescLength & 0xFFFFFFFFL) == 0xFFFFFFFFL))
						{
							switch ((int)reader.readUInt32())
							{
								case 2:
								case 8:
									typeName = StringDecoder.decode(new byte[]{});
									break;
								case 3:
									typeName = StringDecoder.decode(new byte[]{});
									break;
								case 14:
									typeName = StringDecoder.decode(new byte[]{});
									break;
							}
						}
						// A result is built only when both parts are non-empty: the description
						// with trailing NUL characters trimmed, followed by the type name.
						// Otherwise "" is returned.
						if (!(StringExtensions.equalsOrdinal(descr, StringExtensions.Empty_String)) && !(StringExtensions.equalsOrdinal(typeName, StringExtensions.Empty_String)))
						{
							type = StringExtensions.concat(new String[] {StringExtensions.trimEnd(descr, new char[] {'\0'}), typeName});
						}
					}
				}
				finally
				{
					if (reader != null)
					{
						reader.dispose();
					}
				}
			}
			finally
			{
				ms.dispose();
			}
			return type;
		}
		catch (RuntimeException exa)
		{
			return StringExtensions.Empty_String;
		}
	}

	private void copyLinkedResources(MapiMessage mapiMessage, MailMessage message)
	{
		LinkedResource linkedResource;
		for (MapiAttachment attachment : mapiMessage.getAttachments())
		{
			// When the body type is 2, only attachments with object data are considered.
			if (mapiMessage.getBodyType() != 2 || attachment.getObjectData() != null)
			{
				linkedResource = null;
				boolean isInline = attachment.getProperties().containsKey(0x7FFD0003L);
				int attachmentMethod = 0;
				if (attachment.getProperties().containsKey(0x37050003L))
				{
					attachmentMethod = attachment.getProperties().get_Item(0x37050003L).getInt32();
				}
				int pidTagAttachmentNumber = -1;
				if (attachment.getProperties().containsKey(0x370B0003L))
				{
					pidTagAttachmentNumber = attachment.getProperties().get_Item(0x370B0003L).getInt32();
				}
				// Method 6 handles OLE objects. Outlook messages and objects without data produce
				// no resource.
				if (6 == attachmentMethod)
				{
					if (attachment.getObjectData() == null || attachment.getObjectData().isOutlookMessage())
					{
					}
					else if (!attachment.getObjectData().getProperties().containsKey(3L) || StringExtensions.isNullOrEmpty(HtmlNames.detectFileType(attachment.getObjectData().getProperties().get_Item(3L).getData())))
					{
						Iterator it = attachment.getObjectData().getProperties().getValues().iterator(); 
						while (it.hasNext())
						{
							MapiProperty itemMapiProperty = (MapiProperty)it.next();
							if ((itemMapiProperty.getTag() == 7L) && itemMapiProperty.getData() != null && itemMapiProperty.getData().length > 0)
							{
								int[] widthRef = new int[] { 0 };
								int[] heightRef = new int[] { 0 };
								String[] typeRef = new String[] { StringExtensions.Empty_String };
								// readEncodedValue returns the metafile bytes and the size through
								// the arrays. The PNG is rendered at one twenty-second of that
								// size, so a width of 2200 becomes 100.
								byte[] transformed = HtmlNames.readEncodedValue(new MemoryStream(itemMapiProperty.getData()), widthRef, heightRef, typeRef);
								int width = widthRef[0];
								int height = heightRef[0];
								if (transformed != null)
								{
									MemoryStream output = new MemoryStream();
									MemoryStream ms = new MemoryStream(transformed);
									try
									{
										Metafile metafile = Metafile.load(ms);
										try
										{
											// An ArgumentException from rendering is swallowed,
											// and the resource is still created from whatever
											// reached output.
											new MetafileRenderer(metafile, new Size(width / 22, height / 22)).save(output, ImageFormat.getPng());
										}
										catch (ArgumentException ae)
										{				
										}
										finally
										{
											if (metafile != null)
											{
												metafile.dispose();
											}
										}
									}
									finally
									{
										ms.dispose();
									}
									linkedResource = new LinkedResource(output, new ContentType(StringDecoder.decode(new byte[]{})));
									// Content IDs get a new GUID after the decoded prefix so that
									// repeated objects never collide.
									linkedResource.setContentId(StringExtensions.concat(new String[] {StringDecoder.decode(new byte[]{}), Guid.newGuid().toString("")}));
								}
								break;
							}
							else if ((itemMapiProperty.getTag() == 8L) && itemMapiProperty.getData() != null && itemMapiProperty.getData().length > 0)
							{
								linkedResource = new LinkedResource(new MemoryStream(), new ContentType());
								linkedResource.setContentId(StringExtensions.concat(new String[] {StringDecoder.decode(new byte[]{}), Guid.newGuid().toString("")}));// Make unique
								HtmlNames.readEmbeddedFile(new MemoryStream(itemMapiProperty.getData()), linkedResource);
								break;
							}
						}

					}
					else
					{
						String fileType = HtmlNames.detectFileType(attachment.getObjectData().getProperties().get_Item(3L).getData());
						// For one decoded file type the whole object data is used; otherwise only
						// property 3 is used.
						if (StringDecoder.decode(new byte[]{}).equals(fileType))
						{
							linkedResource = new LinkedResource(new MemoryStream(attachment.getObjectData().getData()));
						}
						else
						{
							linkedResource = new LinkedResource(new MemoryStream(attachment.getObjectData().getProperties().get_Item(3L).getData()));
						}
						linkedResource.setContentId(StringExtensions.concat(new String[] {StringDecoder.decode(new byte[]{}), Guid.newGuid().toString("")}));
						linkedResource.setContentType(new ContentType(fileType));
						String name = attachment.getLongFileName();
						// When the long name is null, the short name is used instead.
						if (null == name)
						{
							name = attachment.getFileName();
						}
						linkedResource.getContentType().setName(name);
					}
				}
				else if (isInline && pidTagAttachmentNumber >= 0 && attachment.getBinaryData() != null && attachment.getBinaryData().length > 0)
				{
					String fileType = HtmlNames.detectFileType(attachment.getBinaryData());
					if (!StringExtensions.isNullOrEmpty(fileType))
					{
						linkedResource = new LinkedResource(new MemoryStream(attachment.getBinaryData()));
						linkedResource.setContentId(attachment.getAttachContentId());
						ContentType type2 = new ContentType(fileType);
						String name = attachment.getLongFileName();
						if (null == name)
						{
							name = attachment.getFileName();
						}
						type2.setName(name);
						linkedResource.setContentType(type2);
					}
				}

				if (linkedResource != null)
				{
					message.getLinkedResources().addItem(linkedResource);
				}
			}
		}
	}

	private void extractEmbeddedImages(byte[] rtfcontent, MailMessage message)
	{
		// This is skipped when there is no RTF or when attachments already produced linked
		// resources.
		if (rtfcontent == null || rtfcontent.length == 0 || message.getLinkedResources().size() > 0)
		{
			return;
		}
		// Character positions found in this decoded text are used directly as byte offsets into
		// rtfcontent below.
		String documentAsString = EncodingProvider.getDefault().getString(rtfcontent);
		if (StringExtensions.indexOfWithComparison(documentAsString, binaryTag, (short)5) == -1)
		{
			return;
		}
		int readPos = 0;
		int searchPos = 0;
		while (readPos != -1)
		{
			// Each pass looks for the next image start and content ID tag from searchPos, and
			// stops when either is missing.
			int imgTagLocation = StringExtensions.indexOfFrom(documentAsString, rtfImageStart, searchPos, (short)5);
			readPos = StringExtensions.indexOfFrom(documentAsString, contentIdTag, searchPos, (short)5);
			if (imgTagLocation == -1 || readPos == -1)
			{
				return;
			}
			String cidRef = StringExtensions.substring(documentAsString, readPos, StringExtensions.indexOfFrom(documentAsString, "}", readPos, (short)5) - readPos);
			// cidRef is the text from the tag up to the next '}', with its first 11 characters
			// dropped.
			cidRef = StringExtensions.substringFrom(cidRef, 11);
			int binTagLocation = StringExtensions.indexOfFrom(documentAsString, binaryTag, readPos, (short)5);
			int spaceAfterTag = StringExtensions.indexOfFrom(documentAsString, " ", binTagLocation, (short)5);
			// searchPos moves past the data marker before any skip, so a skipped image is not
			// found again.
			searchPos = spaceAfterTag + 1;
			if (message.linkedResources.containsContentId(StringExtensions.concat(new String[] {contentIdPrefix, cidRef})) || readPos <= imgTagLocation)
			{
				continue;
			}
			// The byte count is the number after the first four characters of the data-marker
			// token. For example, a token whose text after those four characters is "512" gives
			// 512.
			int attachmentLenght = IntegerExtensions.parse(StringExtensions.substringFrom(StringExtensions.substring(documentAsString, binTagLocation, spaceAfterTag - binTagLocation), 4));
			// the binary data starts right after the space
			if (attachmentLenght < 0 || attachmentLenght > rtfcontent.length - (spaceAfterTag + 1))
			{
				continue;
			}
			byte[] imageData = new byte[attachmentLenght];
			ArrayCopier.copy(Array.boxing(rtfcontent), spaceAfterTag + 1, Array.boxing(imageData), 0, attachmentLenght);

			LinkedResource linkedItem = new LinkedResource(new MemoryStream(imageData));
			linkedItem.setContentType(new ContentType(resourceContentType));
			linkedItem.setContentId(StringExtensions.concat(new String[] {contentIdPrefix, cidRef}));
			message.linkedResources.addItem(linkedItem);
		}
	}
	private String replaceAttachmentPlaceholders(MapiMessage mapiMessage, String html)
	{
		// Only attachments with object data are collected. Their order sets which name fills which
		// placeholder.
		MapiAttachmentCollection attachments = new MapiAttachmentCollection(mapiMessage);
		if (mapiMessage.getAttachments().size() > 0)
		{
			for(MapiAttachment item : mapiMessage.getAttachments())
			{
				if (item.getObjectData() != null)
				{
					attachments.addMapiAttachment(item);
				}
			}
		}
		if (attachments.size() > 0)
		{
			try
			{
				String text = mapiMessage.getBody();
				// If the plain body is non-empty and contains no match of the decoded pattern, the
				// HTML is returned unchanged.
				if (!StringExtensions.isNullOrEmpty(text) && PathSplitter.findAll(text, StringDecoder.decode(new byte[]{})).getCount() == 0)
				{
					return html;
				}
				TextBuilder sb = new TextBuilder(html.length() + 50);
				int position = 0;
				int attachmentIndex = 0;
		
				int nextPlaceholder = StringExtensions.indexOf(html, objectPlaceholder, position);
				// Placeholders are filled in order, one attachment each. For example, with two
				// placeholders and one named attachment, the first becomes the formatted name and
				// the second is left in the output as it is.
				while (nextPlaceholder >= 0 && attachmentIndex < attachments.size())
				{
					sb.append(StringExtensions.substring(html, position, nextPlaceholder - position));
					if (attachments.get_Item(attachmentIndex) != null && attachments.get_Item(attachmentIndex).getObjectData().getDocumentName() != null)
					{
						// The document name is formatted and entity-encoded; an attachment with no
						// document name keeps the placeholder text.
						sb.append(WebEncoder.encodeEntities(StringExtensions.format(StringDecoder.decode(new byte[]{}), new Object[] {attachments.get_Item(attachmentIndex).getObjectData().getDocumentName()})));
					}
					else
					{
						sb.append(objectPlaceholder);
					}
					attachmentIndex++;
					position = nextPlaceholder + objectPlaceholder.length();
					nextPlaceholder = StringExtensions.indexOf(html, objectPlaceholder, position);
				}
				sb.append(StringExtensions.substringFrom(html, position));
				return sb.toString();
			}
			catch (RuntimeException ex)
			{ // errors here are ignored so they do not affect the main message
				return html;
			}
		}
		return html;
	}

	private boolean containsHtmlTags(String html)
	{
		// When the pattern matches, only group 1 of the first match is tested; otherwise the whole
		// text is tested.
		ParseResult.Collection matches = PathSplitter.matches(html, StringDecoder.decode(new byte[]{}), 66);
		if (matches.getCount() == 0)
		{
			// The result is true when any of '<', '>' or '</' is missing. For example, "plain
			// text" gives true and "<b>x</b>" gives false.
			return (!StringExtensions.contains(html, "<") || !StringExtensions.contains(html, ">") || !StringExtensions.contains(html, "</"));
		}
		else
		{
			String htmlBody = matches.get(0).getGroups().get(1).getValue();
			return (!StringExtensions.contains(htmlBody, "<") || !StringExtensions.contains(htmlBody, ">") || !StringExtensions.contains(htmlBody, "</"));
		}
	}
}
