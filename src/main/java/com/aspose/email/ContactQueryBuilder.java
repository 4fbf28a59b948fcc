package com.aspose.email;

/**
 * Provides specific query operations for contacts.
 */
public final class ContactQueryBuilder extends MailQueryBuilder
{
	private final DateComparisonField contactCreationTime = new DateComparisonField(StringDecoder.decode(new byte[]{}), this);
	
	/**
	 * Represents the date and time when the contact was created
	 */
	public DateComparisonField getContactCreationTime()
	{
		
		return contactCreationTime;
	}
	
	
	/**
	 * Represents the display name of the user
	 */
	public StringComparisonField getContactDisplayName()
	{
		return contactDisplayName;
	}
	private final StringComparisonField contactDisplayName = new StringComparisonField(StringDecoder.decode(new byte[]{}), this);

}
