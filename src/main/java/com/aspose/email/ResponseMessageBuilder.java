/*
 * Shared base for reply-style builders: it holds additionMode, sender and responseText and turns
 * them into the response body. copyBody picks a strategy from additionMode: 0 writes responseText
 * alone, 1 attaches the original and then writes responseText, and 2 passes responseText through
 * an AbstractTokenWriter preloaded with a quoted header block and the original body. For MAPI
 * messages, when the license state is 0, the body is also transformed with one of the build*Body
 * results, which unpack bodySource. Subclasses implement both buildResponse overloads and call
 * copyBody once the result message exists.
 */
package com.aspose.email;

import com.aspose.email.internal.globalization.CultureHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.numerics.Newline;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.io.MemoryStream;

/** 
 Provides methods to create a response to a mail message.
*/
public abstract class ResponseMessageBuilder
{
	/**
	 * Appended as the last header line by both buildQuotedText overloads.
	 */
	private static final String formatTemplate = (StringDecoder.decode((new byte[] {})));

	/**
	 * Defaults to 0, so responseText alone is written unless changed.
	 */
	private int additionMode = 0;

	/**
	 * Always a ChecksummedRecord; the build*Body methods cast it and unpack it.
	 */
	private Object bodySource = new ChecksummedRecord();

	private MailAddress sender;

	private String responseText;

	/** 
	 Reserved.
	 
	 
	 @return For internal use.
	*/
	final String buildPlainTextBody()
	{
		// A one-element array serves as the out-parameter for unpack.
		byte[][] bytes = new byte[1][];
		// An unpack result of 1 formats the unpacked bytes (empty text for null or zero-length
		// bytes); a result of 0 with license state 0 formats the ByteStringConverter header,
		// notice and footer texts; anything else gives null. unpack runs a second time when the
		// first result is not 1.
		if (ChecksummedRecord.unpack(((ChecksummedRecord)bodySource), bytes) == 1)
		{
			return StringHelper.format((StringDecoder.decode((new byte[] {}))), new Object[]{(bytes[0] == null || bytes[0].length == 0) ? StringHelper.EMPTY : ByteStringConverter.fromBytes(bytes[0])});
		}
		else if (ChecksummedRecord.unpack(((ChecksummedRecord)bodySource), bytes) == 0 && LicenseChecker.getLicenseState() == 0)
		{
			return StringHelper.format((StringDecoder.decode((new byte[] {}))), new Object[]{ByteStringConverter.getHeaderText(), ByteStringConverter.getNoticeText(), ByteStringConverter.getFooterText()});
		}

		{
			return null;
		}
	}

	/** 
	 Reserved.
	 
	 
	 @return For internal use.
	*/
	final String buildRichTextBody()
	{
		byte[][] bytes = new byte[1][];
		if (ChecksummedRecord.unpack(((ChecksummedRecord)bodySource), bytes) == 1)
		{
			// The same three-way choice as buildPlainTextBody, but each formatted result also
			// includes Newline.value().
			return StringHelper.format((StringDecoder.decode((new byte[] {}))), new Object[]{(bytes[0] == null || bytes[0].length == 0) ? StringHelper.EMPTY : ByteStringConverter.fromBytes(bytes[0]), Newline.value()});
		}
		else if (ChecksummedRecord.unpack(((ChecksummedRecord)bodySource), bytes) == 0 && LicenseChecker.getLicenseState() == 0)
		{
			return StringHelper.format((StringDecoder.decode((new byte[] {}))), new Object[]{ByteStringConverter.getHeaderText(), Newline.value(), ByteStringConverter.getFooterText(), ByteStringConverter.getNoticeText()});
		}
		else
		{
			return null;
		}
	}

	/** 
	 Reserved.
	 
	 
	 @return For internal use.
	*/
	final String buildHtmlBody()
	{
		byte[][] bytes = new byte[1][];
		if (ChecksummedRecord.unpack(((ChecksummedRecord)bodySource), bytes) == 1)
		{
			// The same unpack choice, built by concatenation without line breaks.
			return StringHelper.concat(new String[]{(StringDecoder.decode((new byte[] {}))),(bytes[0] == null || bytes[0].length == 0)?StringHelper.EMPTY:ByteStringConverter.fromBytes(bytes[0])});
		}

		else if (ChecksummedRecord.unpack(((ChecksummedRecord)bodySource), bytes) == 0 && LicenseChecker.getLicenseState() == 0)
		{
			return StringHelper.concat(new String[]{});
		}

		else
		{
			return null;
		}
	}

	/** 
	 Determines the way the original messages body and vital headers will
	 be added to the response.
	*/
	public final int getAdditionMode()
	{
		return additionMode;
	}

	public final void setAdditionMode(int value)
	{
		additionMode = value;
	}

	/** 
	 Represents address that is used in constructing the response message.
	*/
	public final MailAddress getSender()
	{
		return sender;
	}

	public final void setSender(MailAddress value)
	{
		sender = value;
	}

	/** 
	 Represents main body of the response.
	*/
	public final String getResponseText()
	{
		return responseText;
	}

	public final void setResponseText(String value)
	{
		responseText = value;
	}

	/** 
	 When implemented in the inheriting class defines the way in which a response is built.
	 
	 
	 @param original The original message.
	 @return The new respose message.
	*/
	public abstract MailMessage buildResponse(MailMessage original);

	/** 
	 When implemented in the inheriting class defines the way in which a response is built.
	 
	 
	 @param original The original mapi message.
	 @return The new respose mapi message.
	*/
	public abstract MapiMessage buildResponse(MapiMessage original);

	/**
	 * additionMode values other than 0, 1 and 2 leave the target body untouched.
	 */
	final void copyBody(MailMessage source, MailMessage target)
	{
		switch (getAdditionMode())
		{
		    case 0: 
			    writeBody(source, target, null);
			    break;
		    case 1: 
			    // The original is attached before the body is written, so it is the first
			    // attachment added.
			    attachMessage(source, target);
			    writeBody(source, target, null);
			    break;
		    case 2: 
			    writeBody(source, target, buildQuotedText(source));
			    break;
		}
	}

	private void attachMessage(MailMessage source, MailMessage target)
	{
		MemoryStream msm = new MemoryStream();
		// The whole source message is serialized into memory and attached under the source subject
		// as its name.
		source.writeTo(msm);
		target.getAttachments().addItem(new Attachment(msm, source.getSubject(), (StringDecoder.decode((new byte[] {})))));
	}

	/**
	 * With a null writer, responseText is used verbatim; otherwise writer.transform combines it
	 * with the quoted text that buildQuotedText prepared.
	 */
	private void writeBody(MailMessage source, MailMessage target, AbstractTokenWriter writer)
	{
		if (source.isBodyHtml())
		{
			target.setHtmlBody((writer != null) ? writer.transform(getResponseText()) : getResponseText());
			target.isBodyHtml(true);

			AlternateView alternateViewsOriginal = source.getHtmlAlternateView();
			// Linked resources of the original HTML view are deep-copied only if the target also
			// has an HTML view and the resource's content id appears in the source HTML body.
			if (alternateViewsOriginal != null)
			{
				AlternateView alternateViewsCopied = target.getHtmlAlternateView();
				if (alternateViewsCopied != null)
				{
					for (LinkedResource link : alternateViewsOriginal.getLinkedResources())
					{
						if (StringHelper.contains(source.getHtmlBody(), link.getContentId()))
						{
							alternateViewsCopied.getLinkedResources().addItem(link.deepCopy());
						}
					}
				}

			}
		}
		else
		{
			target.setBody((writer != null) ? writer.transform(getResponseText()) : getResponseText());
		}
		// Only when quoting, linked resources and attachments whose content id appears in the
		// source HTML body are copied, so references in the quoted HTML keep resolving.
		if (writer != null)
		{
			for (LinkedResource link : source.getLinkedResources())
			{
				if (StringHelper.contains(source.getHtmlBody(), link.getContentId()))
				{
					target.getLinkedResources().addItem(link.deepCopy());
				}
			}
			for (Attachment attachment : source.getAttachments())
			{
				if (StringHelper.contains(source.getHtmlBody(), attachment.getContentId()))
				{
					target.getAttachments().addItem(attachment.cloneAttachment());
				}
			}
		}
	}

	private AbstractTokenWriter buildQuotedText(MailMessage source)
	{
		// The writer type is 1 for an HTML source and 0 for plain text, and it starts with the
		// original body as its text.
		AbstractTokenWriter writer = TokenWriterFactory.create(source.isBodyHtml() ? 1 : 0);
		writer.setText(source.isBodyHtml() ? source.getHtmlBody() : source.getBody());
		writer.setUseRepeat(true);
		writer.setStart(0);
		writer.setRepeat(2);
		// Each header line is transformed and then replaces the writer's text, so the lines build
		// up in order: subject, CC, To, date, from, template. Repeat is 2 for the subject line and
		// 0 for the lines after it.
		writer.setText(writer.transform(StringHelper.format((StringDecoder.decode((new byte[] {}))), new Object[]{source.getSubject()})));
		writer.setRepeat(0);
		if (source.getCC().size() > 0)
		{
            // In HTML, address lists go through wrapInAngleBrackets so their literal angle
            // brackets are replaced.
            String cc = source.isBodyHtml() ? wrapInAngleBrackets(source.getCC().toString()) : source.getCC().toString();
			writer.setText(writer.transform(StringHelper.format((StringDecoder.decode((new byte[] {}))), new Object[]{cc})));
		}
		if (source.getTo().size() > 0)
		{
            String to = source.isBodyHtml() ? wrapInAngleBrackets(source.getTo().toString()) : source.getTo().toString();
			writer.setText(writer.transform(StringHelper.format((StringDecoder.decode((new byte[] {}))), new Object[]{to})));
		}
		writer.setText(writer.transform(StringHelper.format((StringDecoder.decode((new byte[] {}))), new Object[]{source.getDateTime().toString(CultureHelper.getCulture(StringDecoder.decode((new byte[] {}))))})));
		// Only the address is shown when the From display name is empty; otherwise it shows the
		// name and the angle address.
		writer.setText(writer.transform(StringHelper.isNullOrEmpty(source.getFrom().getDisplayName()) ? StringHelper.format((StringDecoder.decode((new byte[] {}))), new Object[]{source.isBodyHtml() ? wrapInAngleBrackets(source.getFrom().getAddress()) : source.getFrom().getAddress()}) : StringHelper.format((StringDecoder.decode((new byte[] {}))), new Object[]{source.getFrom().getDisplayName(), source.isBodyHtml() ? wrapInAngleBrackets(source.getFrom().getAngleAddress()) : source.getFrom().getAngleAddress()})));
		writer.setText(writer.transform(formatTemplate));
		// Repeat goes back to 2 before returning, and that setting is the one in force when the
		// caller transforms responseText.
		writer.setRepeat(2);

		
		return writer;
	}

	/**
	 * Returns empty text for null or empty input; otherwise each '<' and '>' is replaced by a
	 * decoded string.
	 */
	private static String wrapInAngleBrackets(String value)
	{
		if (StringHelper.isNullOrEmpty(value))
		{
			return StringHelper.EMPTY;
		}
		return StringHelper.replace(StringHelper.replace(value, "<", (StringDecoder.decode((new byte[] {})))), ">", (StringDecoder.decode((new byte[] {}))));
	}

	final void copyBody(MapiMessage source, MapiMessage target)
	{
		switch (getAdditionMode())
		{
		    case 0: 
			    writeBody(source, target, null);
			    break;
		    case 1: 
			    attachMessage(source, target);
			    writeBody(source, target, null);
			    break;
		    case 2: 
			    writeBody(source, target, buildQuotedText(source));
			    break;
		}
		// Message flags are set to 8 after every mode, including unrecognized ones that write no
		// body.
		target.setMessageFlags(8L);
	}

	private void attachMessage(MapiMessage source, MapiMessage target)
	{
		// The source message itself is embedded as an attachment named by its subject.
		target.getAttachments().add(source.getSubject(), source);
	}

	private void writeBody(MapiMessage source, MapiMessage target, AbstractTokenWriter writer)
	{
		if (writer != null)
		{
			// When quoting, only attachments with binary data and an identifier are copied; the
			// identifier is property 923926558, else 923926559, else the long file name, else the
			// file name.
			for (MapiAttachment attachment : source.getAttachments())
			{

				String cid = attachment.getPropertyString(923926558L);
				if (cid == null)
				{
					cid = attachment.getPropertyString(923926559L);
				}
				String includeValue = cid;
                if (includeValue == null)
				{
					includeValue =StringHelper.isNullOrEmpty(attachment.getLongFileName())? attachment.getFileName():attachment.getLongFileName();
				}

				if (!StringHelper.isNullOrEmpty(includeValue) && attachment.getBinaryData() != null)
				{
					String longName =null;
					longName=attachment.getLongFileName();
					if(longName==null)
						longName=attachment.getFileName();
					
                    // With no name at all, the name is formatted from the 1-based position; for
                    // example, the third source attachment uses 2 + 1 = 3.
                    if (longName== null)
					{
						longName = StringHelper.format((StringDecoder.decode((new byte[] {}))), new Object[]{ArrayHelper.toText(source.getAttachments().indexOfItem(attachment) + 1)});
					}
					target.getAttachments().add(longName, attachment.getBinaryData());
					
                    boolean unicodeFlag = target.isStoreUnicodeOk();
                    // The identifier is stored on the newly added last attachment under 923926558,
                    // or 923926559 when the target store is unicode.
                    MapiProperty cidProperty = new MapiProperty(923926558L + (unicodeFlag ? 1 : 0), target.getStringEncoder().encode(includeValue));
					target.getAttachments().get_Item(target.getAttachments().size()-1).setProperty(cidProperty);
					MapiProperty caiProperty = attachment.getProperties().get_Item(2147352587L);
					// Property 2147352587 is set to 1 on the copy only when the source attachment
					// has it set to true.
					if (caiProperty != null && caiProperty.getBoolean())
					{
						target.getAttachments().get_Item(target.getAttachments().size()-1).setProperty(MapiProperty.createMapiPropertyFromLong(2147352587L, 1L));
					}
				}
			}
		}
		String body = (writer != null) ? writer.transform(getResponseText()) : getResponseText();
		// With license state 0, a writer is created from the source body type if there was none,
		// loaded with the body, and the body is transformed with buildPlainTextBody for type 1,
		// buildHtmlBody for type 2, or buildRichTextBody otherwise.
		if (LicenseChecker.getLicenseState() == 0)
		{
			if (writer == null)
			{
				writer = TokenWriterFactory.create(source.getBodyType());
			}
			writer.setUseRepeat(true);
			writer.setStart(0);
			writer.setRepeat(2);
			writer.setText(body);
			switch (source.getBodyType())
			{
			    case 1:
				    body = writer.transform(buildPlainTextBody());
				    break;
			    case 2:
				    body = writer.transform(buildHtmlBody());
				    break;
			    default:
				    body = writer.transform(buildRichTextBody());
				    break;
			}
		}
		// The body is stored using the source body type.
		target.setBodyContent(body, source.getBodyType());
	}

	private AbstractTokenWriter buildQuotedText(MapiMessage source)
	{
		AbstractTokenWriter writer = TokenWriterFactory.create(source.getBodyType());
		// Body type 0 quotes getBody, 1 quotes getBodyHtml and 2 quotes getBodyRtf; any other type
		// leaves the writer's text as the factory created it.
		switch (source.getBodyType())
		{
		    case 0: 
			    writer.setText(source.getBody());
				break;
		    case 1: 
			    writer.setText(source.getBodyHtml());
			    break;
		    case 2:
			    writer.setText(source.getBodyRtf());
			    break;
		    default:
			    break;
		}
		writer.setUseRepeat(true);
		writer.setStart(0);
		writer.setRepeat(2);
		writer.setText(writer.transform(StringHelper.format(
            (StringDecoder.decode((new byte[] {})))
            , new Object[]{source.getSubject()})));
		writer.setRepeat(0);
		TextBuilder tb = new TextBuilder();
		TextBuilder ccb = new TextBuilder();
		// Addresses of type-1 recipients go into tb and those of type-2 recipients into ccb, each
		// followed by ", "; other types are ignored.
		for (MapiRecipient recipient : source.getRecipients())
		{
			switch (recipient.getRecipientType())
			{
			    case 1: 
				    tb.append(StringHelper.concat(new String[]{recipient.getEmailAddress(),", "}));
				    break;
			    case 2: 
				    ccb.append(StringHelper.concat(new String[]{recipient.getEmailAddress(),", "}));
				    break;
			}
            
		}
		if (ccb.length() > 0)
		{
			// drop the trailing ", " separator
			ccb.remove(ccb.length() - 2, 2);
            // The ccb line is written before the tb line; a delivery-time line follows only when
            // the time is not MinValue.
            writer.setText(writer.transform(StringHelper.format((StringDecoder.decode((new byte[] {}))), new Object[]{ccb.toString()})));
		}
		if (tb.length() > 0)
		{
			tb.remove(tb.length() - 2, 2);
            writer.setText(writer.transform(StringHelper.format((StringDecoder.decode((new byte[] {}))), new Object[]{tb.toString()})));
		}
		if (DateTime.op_Inequality(source.readDeliveryTime(), DateTime.MinValue))
		{
            writer.setText(writer.transform(StringHelper.format((StringDecoder.decode((new byte[] {}))), new Object[]{source.readDeliveryTime().toString(CultureHelper.getCulture(StringDecoder.decode((new byte[] {})))) })));
		}
		// The sender line shows just the email address when the sender name is empty, and the name
		// and address otherwise.
		if (StringHelper.isNullOrEmpty(source.getSenderName()))
		{
            writer.setText(writer.transform(StringHelper.format((StringDecoder.decode((new byte[] {}))), new Object[] { source.getSenderEmailAddress() })));
		}
		else
		{
			writer.setText(writer.transform(StringHelper.format((StringDecoder.decode((new byte[] {}))), new Object[]{source.getSenderName(), source.getSenderEmailAddress()})));
		}
		writer.setText(writer.transform(formatTemplate));
		writer.setRepeat(2);

		
		return writer;

	}
}
