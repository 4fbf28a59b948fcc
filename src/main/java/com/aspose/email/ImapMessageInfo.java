package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericDictionary;

import java.util.Date;

/** 
 Contains Imap Mailbox message information.
*/
public final class ImapMessageInfo extends MessageInfoBase
{
	private String parentFolder;
	private long modificationSequence;
	private ImapMessageFlags flags;
	private final int sequenceNumber;

	/** 
	 Unique uid assigned to the message.
	*/
	String uniqueId;
	
	private final Dictionary<String, String> extraParameters = new Dictionary<String, String>();

	ImapMessageInfo(int sequenceNumber)
	{
		this.sequenceNumber = sequenceNumber;
		this.flags = ImapMessageFlags.getEmpty();
	}

	/** 
	 Imap message blind carbon copy recipients.
	*/
	@Deprecated
	public final MailAddressCollection getBCC()
	{
		return super.getBcc();
	}

	/** 
	 Gets the name of the folder that message belongs to.
	*/
	public final String getParentFolder()
	{
		return parentFolder;
	}

	final void setParentFolder(String value)
	{
		parentFolder = value;
	}

	/** 
	 Gets date of internal receive in the mail storage (individual date for every user).
	*/
	public final Date getInternalDate()
	{
		return DateTime.toJava(getInternalDateTime());
	}

	DateTime getInternalDateTime()
	{
		MapiProperty prop = getProperties().get_Item(KnownPropertyList.IMAP_INTERNAL_DATE);
		return prop != null ? prop.getFileDateTime() : DateTime.MinValue.Clone();
	}

	final void setInternalDateTime(DateTime value)
	{
		MapiProperty prop = getProperties().get_Item(KnownPropertyList.IMAP_INTERNAL_DATE);
		if (prop != null)
		{
			prop.setValue((Object)value.Clone());
		}
		else
		{
			getProperties().add(new MapiProperty(KnownPropertyList.IMAP_INTERNAL_DATE, value.Clone()));
		}
	}

	/** 
	 Gets the modification sequence of the message.
	*/
	public final long getModificationSequence()
	{
		return modificationSequence;
	}

	final void setModificationSequence(long value)
	{
		modificationSequence = value;
	}

	/** 
	 Gets a set of flags associated with the message.
	*/
	public final ImapMessageFlags getFlags()
	{
		return flags;
	}

	/** 
	 Sets flags.
	 
	 @param value Value to set.
	*/
	final void setFlags(ImapMessageFlags value)
	{
		this.flags = value;
		this.setRead(ImapMessageFlags.op_Inequality(ImapMessageFlags.op_BitwiseAnd(this.flags, ImapMessageFlags.isRead()), ImapMessageFlags.getEmpty()));
	}

	/** 
	 Returns a value that indicates whether the specified flag is present in the flags set of current message.
	 
	 @param flag The flag value to test.
	 @return True if flag is set, otherwise False.
	*/
	public final boolean containsKeyword(String flag)
	{
		return ImapMessageFlags.op_Inequality(ImapMessageFlags.op_BitwiseAnd(flags, ImapMessageFlags.keyword(flag)), ImapMessageFlags.getEmpty());
	}

	/** 
	 Returns true if message has flag Answered.
	 If message is answered, it is automatically marked with the answered flag.
	*/
	public final boolean getAnswered()
	{
		return ImapMessageFlags.op_Inequality(ImapMessageFlags.op_BitwiseAnd(flags, ImapMessageFlags.getAnswered()), ImapMessageFlags.getEmpty());
	}

	/** 
	 Returns true if message has flag Deleted
	 Message that is deleted is expected to be removed from a mailbox.
	*/
	public final boolean getDeleted()
	{
		return ImapMessageFlags.op_Inequality(ImapMessageFlags.op_BitwiseAnd(flags, ImapMessageFlags.getDeleted()), ImapMessageFlags.getEmpty());
	}

	/** 
	 Returns true if message has flag message that is in draft state.
	*/
	public final boolean getDraft()
	{
		return ImapMessageFlags.op_Inequality(ImapMessageFlags.op_BitwiseAnd(flags, ImapMessageFlags.getDraft()), ImapMessageFlags.getEmpty());
	}

	/** 
	 Returns true if message has flag message that is flagged.
	*/
	public final boolean getFlagged()
	{
		return ImapMessageFlags.op_Inequality(ImapMessageFlags.op_BitwiseAnd(flags, ImapMessageFlags.getFlagged()), ImapMessageFlags.getEmpty());
	}

	/** 
	 Returns true if flag which indicates if a message is recent in a mailbox.
	*/
	public final boolean getRecent()
	{
		return ImapMessageFlags.op_Inequality(ImapMessageFlags.op_BitwiseAnd(flags, ImapMessageFlags.getRecent()), ImapMessageFlags.getEmpty());
	}

	/** 
	 Returns true if flag which indicates that a message is read in a mailbox.
	*/
	public final boolean isRead()
	{
		MapiProperty prop = getProperties().get_Item(KnownPropertyList.READ);
		return prop != null ? prop.getBoolean() : false;
	}

	final void setRead(boolean value)
	{
		MapiProperty prop = getProperties().get_Item(KnownPropertyList.READ);
		if (prop != null)
		{
			prop.setValue(Boolean.valueOf(value));
		}
		else
		{
			getProperties().add(new MapiProperty(KnownPropertyList.READ, Boolean.valueOf(value)));
		}
	}

	/** 
	 Gets the length of the message.
	*/
	@Deprecated
	public final long getLength()
	{
		return getSize();
	}

	/** 
	 Gets the sequence number of this message within its folder.
	*/
	public final int getSequenceNumber()
	{
		return sequenceNumber;
	}

	/** 
	 Gets message unique id.
	 Identifier should be considered as opaque string by end users.
	*/
	public final String getUniqueId()
	{
		return uniqueId;
	}

	/** 
	 Gets extra parameters.
	 Dictionary holds parameter name as key and parameter value as value.
	*/
	public final IGenericDictionary<String, String> getExtraParameters()
	{
		return extraParameters;
	}

	@Override
	public String toString()
	{
		return StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{Integer.valueOf(this.getSequenceNumber()), this.getUniqueId(), this.getSubject()});
	}

	/**
	 Adds a message id read from the References field of the fetched headers.
	*/
	final void addReference(String messageId)
	{
		getHeaders().add("References", messageId);
	}
}
