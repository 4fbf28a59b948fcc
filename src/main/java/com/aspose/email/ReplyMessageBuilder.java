/*
 * Builds replies to a MailMessage or a MapiMessage. Each buildResponse creates an empty result,
 * derives its subject, sets the builder's sender when one is given, fills the recipients and then
 * calls the inherited copyBody, which reads additionMode, responseText and sender from
 * ResponseMessageBuilder. The MailMessage path finishes by linking the reply to the original
 * through two headers, while the MAPI path stamps a delivery-time property instead. replyAll must
 * be set before buildResponse is called to change which recipients are copied.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.ArgumentException;

/** 
 Provides methods to create a reply message.
*/
public class ReplyMessageBuilder extends ResponseMessageBuilder
{
	/**
	 * When true, the original's other recipients are copied as well as its sender; it defaults to
	 * false.
	 */
	private boolean replyAll;
	/** 
	 Determines whether the reply message will go to all recipients of the original message
	 or only to sender.
	*/
	public final boolean getReplyAll()
	{
		return replyAll;
	}

	public final void setReplyAll(boolean value)
	{
		replyAll = value;
	}

	/** 
	 Builds a reply message based on an existing message.
	 
	 
	 @param original Provides original message.
	 @return A new message based on an existing message.
	*/
	@Override
	public MailMessage buildResponse(MailMessage original)
	{
		// Only this overload rejects a null original; the MAPI overload dereferences it directly.
		ArgumentGuard.checkNotNull((Object)original, StringDecoder.decode((new byte[] {})));
		MailMessage result = new MailMessage(false);
		// The id is formatted around a new GUID, so each built reply gets a distinct message id.
		result.setMessageId(StringHelper.format((StringDecoder.decode((new byte[] {}))), new Object[]{Guid.newGuid().asString()}));
		result.setSubject(StringHelper.format((StringDecoder.decode((new byte[] {}))), new Object[]{original.getSubject()}));

		// With no sender configured, From stays unset on the reply.
		if (getSender() != null)
		{
			result.setFrom(getSender());
		}

		{
			// Recipients come first, then the body (which may attach or quote the original,
			// depending on additionMode), then the threading headers, which only read the source.
			addRecipients(original, result);
			copyBody(original, result);
			copyThreadingHeaders(original, result);
			return result;
		}
	}

	/** 
	 Builds a reply message based on an existing MAPI message.
	 
	 
	 @param original Provides original MAPI message.
	 @return A new MAPI message based on an existing message.
	*/
	@Override
	public MapiMessage buildResponse(MapiMessage original)
	{
        // The reply takes the original's unicode-store flag, so string properties on both messages
        // are encoded the same way.
        boolean unicodeFlag = original.isStoreUnicodeOk();
		MapiMessage result = new MapiMessage(StringHelper.EMPTY,StringHelper.EMPTY,StringHelper.EMPTY, StringHelper.EMPTY, unicodeFlag?1:0, false);
		if (!StringHelper.isNullOrEmpty(original.getSubject()))
		{
			String prefix = (StringDecoder.decode((new byte[] {})));
			// The prefix is added only when the subject does not already start with it, so
			// replying to a reply does not stack prefixes.
			result.setSubject(!StringHelper.startsWith(original.getSubject(), prefix) ? StringHelper.format((StringDecoder.decode((new byte[] {}))), new Object[]{prefix, original.getSubject()}) : original.getSubject());
            int normalcode = result.isStoreUnicodeOk() ? 1 : 0;
            // The property tag is 7340062 in a non-unicode store and 7340063 in a unicode one; its
            // value is the original subject with the first prefix-length characters removed.
            result.setProperty(new MapiProperty(7340062L + normalcode, result.getStringEncoder().encode(StringHelper.substring(original.getSubject(),StringHelper.length(prefix)))));
		}
		if (getSender() != null)
		{
			result.setSenderEmailAddress(getSender().getAddress());
			result.setSenderName(getSender().getDisplayName());
		}
		addRecipients(original, result);
		copyBody(original, result);
		setReplyTimestamp(original, result);
		return result;
	}

	/**
	 * The original From is always added as the first To address when present; with replyAll, To
	 * and CC entries are added as copies unless they equal the builder's sender or are already in
	 * the target list.
	 */
	private void addRecipients(MailMessage source, MailMessage target)
	{
		if (source.getFrom() != null)
		{
			target.getTo().addMailAddress(source.getFrom().copy());
		}
		if (replyAll)
		{
			for (MailAddress to : source.getTo())
			{
				if (!to.equals(this.getSender()) && !target.getTo().containsItem(to))
				{
					target.getTo().addMailAddress(to.copy());
				}
			}
			for (MailAddress cc : source.getCC())
			{
				if (!cc.equals(this.getSender()) && !target.getCC().containsItem(cc))
				{
					target.getCC().addMailAddress(cc.copy());
				}
			}
		}
	}

	private void addRecipients(MapiMessage source, MapiMessage target)
	{
		try
		{
			// The original sender is added with recipient type 1; if add throws ArgumentException,
			// the reply simply lacks that recipient and the method carries on.
			target.getRecipients().add(source.getSenderEmailAddress(), source.getSenderAddressType(), source.getSenderName(), 1);
		}
		catch (ArgumentException ae)
		{
		}
        if (replyAll) {
            for (int i = 0; i < source.getRecipients().size(); i++) {
                // A recipient is skipped when its address matches the builder's sender (compared
                // by StringHelper.equals with the CodePageUtils mode) or when its address is
                // empty; copied recipients keep their original type.
                if (    (getSender() == null || !StringHelper.equals(source.getRecipients().get_Item(i).getEmailAddress(),getSender().getAddress(),CodePageUtils.getDefaultSize()))
                        && !StringHelper.isNullOrEmpty(source.getRecipients().get_Item(i).getEmailAddress())) {
                    target.getRecipients().add(source.getRecipients().get_Item(i).getEmailAddress(), source.getRecipients().get_Item(i).getAddressType(), source.getRecipients().get_Item(i).getDisplayName(), source.getRecipients().get_Item(i).getRecipientType());
                }
            }
        }
		// Normalization runs for recipient types 1, 2 and 3 only after every recipient has been
		// added.
		target.normalizeRecipients(1);
		target.normalizeRecipients(2);
		target.normalizeRecipients(3);
	}

	private void copyThreadingHeaders(MailMessage source, MailMessage target)
	{
		// Reads the source headers named by ErrorCodeTable entries 12 and 18; entry 12 on the
		// target is then overwritten with the source message id when there is one.
		String references = source.getHeaders().get(ErrorCodeTable.nameAt(12));
		String inReplyTo = source.getHeaders().get(ErrorCodeTable.nameAt(18));
		if (!StringHelper.isNullOrEmpty(source.getMessageId()))
		{
			target.getHeaders().set(ErrorCodeTable.nameAt(12), source.getMessageId());
		}
		// When the source has neither header nor a message id, nothing is chained and entry 18 is
		// left unset.
		if (StringHelper.isNullOrEmpty(inReplyTo) && StringHelper.isNullOrEmpty(references) && StringHelper.isNullOrEmpty(source.getMessageId()))
		{
			return;
		}
		String v;
		// Entry 18 gets the source's entry 18 if present, else its entry 12, each combined with
		// the message id when one exists; for example, entry 18 "a" with id "b" gives format(a,
		// b), and with no headers it gives just "b".
		if (!StringHelper.isNullOrEmpty(inReplyTo))
		{
			if (StringHelper.isNullOrEmpty(source.getMessageId()))
			{
				v = inReplyTo;
			}
			else
			{
				v = StringHelper.format((StringDecoder.decode((new byte[] {}))), new Object[]{inReplyTo, source.getMessageId()});
			}
		}
		else if (!StringHelper.isNullOrEmpty(references))
		{
			if (StringHelper.isNullOrEmpty(source.getMessageId()))
			{
				v = references;
			}
			else
			{
				v = StringHelper.format((StringDecoder.decode((new byte[] {}))), new Object[]{references, source.getMessageId()});
			}
		}
		else
		{
			v = source.getMessageId();
		}
		target.getHeaders().set(ErrorCodeTable.nameAt(18), v);
	}

	/**
	 * Continues the source's delivery-time chain: it reuses the existing property 7405826, else
	 * starts from the client submit time, else starts empty.
	 */
	private void setReplyTimestamp(MapiMessage source, MapiMessage target)
	{
		DeliveryTimeProperty tp;
		if (source.getProperties().containsKey(7405826L))
		{
			tp = new DeliveryTimeProperty(source.getProperties().get_Item(7405826L).getData());
		}
		else if (DateTime.op_Inequality(source.readClientSubmitTime(), DateTime.MinValue))
		{
			tp = new DeliveryTimeProperty((DateTime)source.readClientSubmitTime().Clone());
		}
		else
		{
			tp = new DeliveryTimeProperty();
		}

		
		// The current time is appended before the data is written back under the same tag, and
		// property 806748171 is set to 1.
		tp.addTime((DateTime)DateTime.getNow().Clone());
		target.setProperty(new MapiProperty(7405826L, tp.getData()));
		target.setProperty(MapiProperty.createMapiPropertyFromLong(806748171L, 1L));
	}
}
