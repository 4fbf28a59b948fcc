/*
 * Carries the user-related fields of a MAPI task and moves them between this object and a
 * MapiMessage. The package-private constructor reads named string properties, an int32 ownership
 * value, the sender fields and the recipients from a message. writeTo writes them back, sets
 * sender and sent-representing fields from the assigner, and replaces the message's recipients
 * with the attendees. It then rebuilds a binary blob under named property 33047 through
 * writeOwnerBlob.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.InvalidEnumArgumentException;

/** 
 Represents the users related to a Task.
*/
public final class MapiTaskUsers
{
	private String delegator;
	private String lastAssigner;
	private String lastUser;
	private String lastDelegate;
	private String owner;
	/**
	 * The constructor copies whatever int32 the message holds here, while setOwnership admits only
	 * values defined in MapiTaskOwnership.
	 */
	private int ownership;
	/**
	 * Created once and never replaced; getAttendees hands out this same instance, so callers add
	 * recipients to it directly.
	 */
	private final MapiRecipientCollection attendees;
	/**
	 * Starts as an empty address; writeTo and writeOwnerBlob call methods on it, so it must not be
	 * null when they run.
	 */
	private MapiElectronicAddress assigner = new MapiElectronicAddress();

		
	public MapiTaskUsers()
	{
		this.attendees = new MapiRecipientCollection();
	}

	MapiTaskUsers(MapiMessage msg)
	{
		// Runs first so attendees exists before the recipient loop below adds to it.
		this();
		ArgumentValidator.requireNonNull(msg, MessageDecoder.decode(new byte[]{}));
		this.delegator = msg.tryGetPropertyString(msg.getNamedPropertyTag(33057));
		this.lastAssigner = msg.tryGetPropertyString(msg.getNamedPropertyTag(33057));
		this.lastUser = msg.tryGetPropertyString(msg.getNamedPropertyTag(33058));
		this.lastDelegate = msg.tryGetPropertyString(msg.getNamedPropertyTag(33061));
		this.owner = msg.tryGetPropertyString(msg.getNamedPropertyTag(33055));
		// One-element array used as an out parameter, seeded with the current ownership (0 here)
		// in case the call leaves it untouched.
		int[] refS_0 = new int[]
		{
			this.ownership
		};
		msg.tryGetPropertyInt32(msg.getNamedPropertyTag(33065), refS_0);
		this.ownership = refS_0[0];
		// The assigner is replaced only when name, address type and address are all non-empty;
		// otherwise it keeps the empty default.
		if (!StringHelper.isNullOrEmpty(msg.getSenderName()) && !StringHelper.isNullOrEmpty(msg.getSenderAddressType()) && !StringHelper.isNullOrEmpty(msg.getSenderEmailAddress()))
		{
			this.assigner = new MapiElectronicAddress(msg.getSenderName(), msg.getSenderAddressType(), msg.getSenderEmailAddress());
		}
		
		for (MapiRecipient recipient : msg.getRecipients())
		{
			getAttendees().addMapiRecipient(recipient);
		}
		
	}

	final void writeTo(MapiMessage message)
	{
		writeStringProperty(delegator, 33057, message);
		writeStringProperty(lastAssigner, 33057, message);
		writeStringProperty(lastUser, 33058, message);
		writeStringProperty(lastDelegate, 33061, message);
		writeStringProperty(owner, 33055, message);
		// Type 3 matches PT_LONG in MapiType; the value is passed as 8 bytes from getBytesInt64.
		message.setNamedProperty(3, BitConverter.getBytesInt64(ownership), 33065L, EmptyBinaryValues.emptyValue11);
		if (!StringHelper.isNullOrEmpty(getAssigner().getDisplayName()))
		{
			message.setSenderName(getAssigner().getDisplayName());
			
			message.setSentRepresentingName(getAssigner().getDisplayName());
		}
		
		if (!StringHelper.isNullOrEmpty(getAssigner().getEmailAddress()))
		{
			message.setSenderEmailAddress(getAssigner().getEmailAddress());
			
			message.setSentRepresentingEmailAddress(getAssigner().getEmailAddress());
		}
		
		// Both tags below end in 0x001E (PT_STRING8), so adding 1 gives 0x001F (PT_UNICODE);
		// 203292702 is 0x0C1E001E and becomes 0x0C1E001F.
		int i = message.isStoreUnicodeOk() ? 1 : 0;
		if (!StringHelper.isNullOrEmpty(getAssigner().getAddressType()))
		{
			message.setProperty(new MapiProperty(203292702L + i, message.getStringEncoding().getBytes(getAssigner().getAddressType())));
			
			message.setProperty(new MapiProperty(6553630L + i, message.getStringEncoding().getBytes(getAssigner().getAddressType())));
		}
		else
		{
			// With no address type, only the first tag is written and the second is left as it
			// was.
			message.setProperty(new MapiProperty(203292702L + i, message.getStringEncoding().getBytes(MessageDecoder.decode(new byte[]{}))));
		}
		
		// Cleared first so the message's recipients end up exactly equal to the attendees, not
		// merged with them.
		message.getRecipients().clear();
		for (MapiRecipient recipient : getAttendees())
		{
			message.getRecipients().addMapiRecipient(recipient);
		}
		
		// Any old 33047 value is dropped before writeOwnerBlob stores a fresh one.
		if (message.getProperties().containsKey(message.getNamedPropertyTag(33047)))
		{
			long tag = message.getNamedPropertyTag(33047);
			message.getProperties().remove(tag);
		}
		
		writeOwnerBlob(message);
	}

	private void writeOwnerBlob(MapiMessage message)
	{
		// Body is four fixed byte runs, then the email in the message code page plus a zero byte,
		// the display name in that code page plus a zero byte, and the display name in UTF-16 plus
		// two zero bytes.
		List list = new List<Byte>();
		list.addRange(Array.toGenericList(Array.boxing(new byte[] {})));
		list.addRange(Array.toGenericList(Array.boxing(new byte[] {})));
		list.addRange(Array.toGenericList(Array.boxing(new byte[] {})));
		list.addRange(Array.toGenericList(Array.boxing(new byte[] {})));
		if (!StringHelper.isNullOrEmpty(getAssigner().getEmailAddress()))
		{
			list.addRange(Array.toGenericList(Array.boxing(CodePageUtils.getEncodingByCodePage(message.codePage).getBytes(getAssigner().getEmailAddress()))));
			list.addItem((byte)0);
		}
		
		// Body length up to and including the email terminator. With a fixed prefix of P bytes and
		// the 3-byte email "a@b", num is P+4.
		int num = list.size();
		if (!StringHelper.isNullOrEmpty(getAssigner().getDisplayName()))
		{
			list.addRange(Array.toGenericList(Array.boxing(CodePageUtils.getEncodingByCodePage(message.codePage).getBytes(getAssigner().getDisplayName()))));
			list.addItem((byte)0);
		}
		
		if (!StringHelper.isNullOrEmpty(getAssigner().getDisplayName()))
		{
			list.addRange(Array.toGenericList(Array.boxing(EncodingProvider.getUnicode().getBytes(getAssigner().getDisplayName()))));
			list.addItem((byte)0);
			list.addItem((byte)0);
		}
		
		// Each insert goes to index 0, so the final order is 1, total size, num, body. Size is
		// taken after num is inserted, so it counts num and body but neither itself nor the
		// leading 1.
		list.insertRange(0, Array.toGenericList(Array.boxing(BitConverter.getBytesInt32(num))));
		list.insertRange(0, Array.toGenericList(Array.boxing(BitConverter.getBytesInt32(list.size()))));
		list.insertRange(0, Array.toGenericList(Array.boxing(BitConverter.getBytesInt32(1))));
		message.setNamedProperty(258, toByteArray(((Byte[])list.toArray(new Byte[0]))), 33047L, EmptyBinaryValues.emptyValue11);
	}

	byte[] toByteArray(Byte[] values)
	{
		byte[] bytes = new byte[values.length];
		for (int i = 0; i < values.length; i++)
		{
			// Null elements become 0 instead of failing on unboxing.
			bytes[i] = values[i] == null ? 0 : values[i];
		}
		return bytes;
	}

	private void writeStringProperty(String value, int tag, MapiMessage message)
	{
		message.setNamedStringProperty(value, tag, EmptyBinaryValues.emptyValue11);
	}

	/** 
	 Gets the <see cref="MapiElectronicAddress"/> of the Task assigner.
	*/
	public final MapiElectronicAddress getAssigner()
	{
		return assigner;
	}

	/** 
	 Sets the <see cref="MapiElectronicAddress"/> of the Task assigner.
	 @param value The <see cref="MapiElectronicAddress"/> containing assigner details.
	*/
	public final void setAssigner(MapiElectronicAddress value)
	{
		assigner = value;
	}

	/** 
	 Gets the <see cref="MapiRecipientCollection"/> of Task attendees.
	*/
	public final MapiRecipientCollection getAttendees()
	{
		return attendees;
	}

	/** 
	 Gets or sets a value indicating the last assigner.
	*/
	public final String getLastAssigner()
	{
		return lastAssigner;
	}

	public final void setLastAssigner(String value)
	{
		lastAssigner = value;
	}

	/** 
	 Gets or sets a value indicating the delegator.
	*/
	public final String getDelegator()
	{
		return delegator;
	}

	public final void setDelegator(String value)
	{
		delegator = value;
	}

	/** 
	 Gets or sets a value indicating the last user.
	*/
	public final String getLastUser()
	{
		return lastUser;
	}

	public final void setLastUser(String value)
	{
		lastUser = value;
	}

	/** 
	 Gets or sets a value indicating the last delegate.
	*/
	public final String getLastDelegate()
	{
		return lastDelegate;
	}

	public final void setLastDelegate(String value)
	{
		lastDelegate = value;
	}

	/** 
	 Gets or sets a value indicating the owner.
	*/
	public final String getOwner()
	{
		return owner;
	}

	public final void setOwner(String value)
	{
		owner = value;
	}

	/** 
	 Gets or sets a value indicating the ownership of the Task.
	*/
	public final int getOwnership()
	{
		return ownership;
	}

	public final void setOwnership(int value)
	{
		// Values outside MapiTaskOwnership (0, 1, 2), such as 3, throw and leave the field
		// unchanged.
		if (com.aspose.email.system.Enum.isDefined(com.aspose.email.internal.runtime.ArrayHelper.typeOf(MapiTaskOwnership.class), value))
		{
			ownership = value;
		}
		else
		{
			throw new InvalidEnumArgumentException(MessageDecoder.decode(new byte[]{}));
		}
		
	}

}
