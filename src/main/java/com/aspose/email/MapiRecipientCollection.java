package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.collections.objectmodel.Collection;
import com.aspose.email.system.exceptions.ArgumentException;

/** 
 <p>Represents a collection of MapiRecipient objects.</p>
*/
public class MapiRecipientCollection extends Collection<MapiRecipient>
{
	// Reference to parent message
	private MapiMessageItemBase messageItem;


	/** 
	 Initializes a new instance of MapiRecipientCollection class.
	*/
	public MapiRecipientCollection()
	{
	}

	/** 
	 Initializes a new instance of MapiRecipientCollection class.
	 
	 @param parent Parent message.
	*/
	MapiRecipientCollection(MapiMessageItemBase parent)
	{
		messageItem = parent;
	}


	/** 
	 Adds a new recipient to the message by specifying the email address and display name.
	 
	 @param emailAddress Recipient's email address.
	 @param displayName Recipient's display name.
	 @param recipientType The type of recipient.
	*/
	public final void add(String emailAddress, String displayName, int recipientType)
	{
		ArgumentValidator.checkNotNull(emailAddress, StringDecoder.decode(new byte[]{}));

		String emailAddrType = StringDecoder.decode(new byte[]{});
		if (StringHelper.startsWith(emailAddress, StringDecoder.decode(new byte[]{}), CodePageUtils.getDefaultSize()) && StringHelper.endsWith(emailAddress, "]"))
		{
			add(emailAddress, StringDecoder.decode(new byte[]{}), displayName, recipientType);
			return;
		}
		else if (StringHelper.startsWith(emailAddress, StringDecoder.decode(new byte[]{}), CodePageUtils.getDefaultSize()) && StringHelper.endsWith(emailAddress, "]"))
		{
			add(emailAddress, "", displayName, recipientType);
			return;
		}
		else if (StringHelper.startsWith(emailAddress, StringDecoder.decode(new byte[]{}), CodePageUtils.getDefaultSize()) && StringHelper.endsWith(emailAddress, "]"))
		{
			emailAddrType = StringDecoder.decode(new byte[]{});
		}
		
		add(emailAddress, emailAddrType, displayName, recipientType);
	}

	/** 
	 Adds a new recipient to the message by specifying an emailAddress, address type, and display name.
	 
	 @param emailAddress Recipient's email address.
	 @param addressType Recipient's address type.
	 @param displayName Recipient's display name.
	 @param recipientType The type of recipient.
	*/
	public final void add(String emailAddress, String addressType, String displayName, int recipientType)
	{
		addRecipient(emailAddress, addressType, displayName, recipientType, true);
	}

	final void addRecipient(String emailAddress, String addressType, String displayName, int recipientType, boolean isContain)
	{
		if (StringHelper.isNullOrEmpty(emailAddress) == false)
		{
		  if (StringDecoder.decode(new byte[]{}).equals(addressType) && HtmlNames.isValidAddress(emailAddress) == false)
		  {
  			  throw new ArgumentException(StringDecoder.decode(new byte[]{}) + emailAddress + "'");
		  }
		  else if ("".equals(addressType) && HtmlNames.isValidEntryAddress(emailAddress) == false)
		  {
  			  throw new ArgumentException(StringDecoder.decode(new byte[]{}) + emailAddress + "'");

		  }
		  else if ((StringDecoder.decode(new byte[]{}).equals(addressType) && HtmlNames.isValidRoutedAddress(emailAddress) == false) && HtmlNames.isValidQualifiedAddress(emailAddress) == false)
		  {
  			  throw new ArgumentException(StringDecoder.decode(new byte[]{}) + emailAddress + "'");
		  }
		  else if (StringDecoder.decode(new byte[]{}).equals(addressType) && HtmlNames.isValidQualifiedAddress(emailAddress) == false)
		  {
  			  throw new ArgumentException(StringDecoder.decode(new byte[]{}) + emailAddress + "'");

		  }

		}
		else
		{
		  emailAddress = StringHelper.EMPTY;
		}

		int codePage = (messageItem != null) ? messageItem.getCodePage() : 1252;
		boolean isUnicode = true;

		if (messageItem != null)
		{
			isUnicode = messageItem.isStoreUnicodeOk();
		}
		

		MapiRecipient newRecipient = new MapiRecipient(emailAddress, addressType, displayName, recipientType, this.size(), isUnicode ? 1 : 0, codePage);

		addMapiRecipient(newRecipient);
		if (messageItem != null && isContain)
		{
			messageItem.onRecipientTypeChanged(newRecipient.getRecipientType());
		}
	}

	/** 
	 Adds a new recipient to the message.
	 
	 @param recipient MapiRecipient added to the message.
	*/
	public final void addMapiRecipient(MapiRecipient recipient)
	{
		ArgumentValidator.checkNotNull(recipient, StringDecoder.decode(new byte[]{}));

		// link the recipient to the owning message
		if (messageItem != null)
		{
			recipient.setMessageItem(messageItem);
		}

		super.addItem(recipient);
	}

	/** 
	 <p>Insert a new recipient to the message in a specified index location.</p>
	 
	 @param index Zero-based index of the recipient.
	 @param recipient MapiRecipient added to the message.
	*/
	public final void insertMapiRecipient(int index, MapiRecipient recipient)
	{
		// link the recipient to the owning message
		if (messageItem != null)
		{
			recipient.setMessageItem(messageItem);
		}

		super.insertItem(index, recipient);
	}

	final void copyTo(MapiRecipientCollection target)
	{
		for (MapiRecipient recipient : this)
		{
			MapiRecipient newRecipient = recipient.copyRecipient();
			target.addMapiRecipient(newRecipient);
		}
	}
}
