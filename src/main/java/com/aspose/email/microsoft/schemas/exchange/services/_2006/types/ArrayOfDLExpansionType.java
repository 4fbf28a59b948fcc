package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;

// The members of an expanded distribution list: the list itself, read as its mailboxes.
public class ArrayOfDLExpansionType extends ArrayList<EmailAddressType>
{
	/**
	 * Returns this list itself, so edits made through it change the object.
	 */
	public List<EmailAddressType> getMailbox()
	{
		return this;
	}
}
