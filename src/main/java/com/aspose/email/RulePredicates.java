package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * Represents the conditions and exceptions of an Inbox rule.
 */
public class RulePredicates
{
	/**
	 * The collections are created with the object and never replaced, so their getters never
	 * return null. Callers fill them in place.
	 */
	private final List<String> categories = new List<String>();
	private final List<String> containsBodyStrings = new List<String>();
	private final List<String> containsHeaderStrings = new List<String>();
	private final List<String> containsRecipientStrings = new List<String>();
	private final List<String> containsSenderStrings = new List<String>();
	private final List<String> containsSubjectOrBodyStrings = new List<String>();
	private final List<String> containsSubjectStrings = new List<String>();
	private final List<String> fromConnectedAccounts = new List<String>();
	private final List<String> itemClasses = new List<String>();
	private final List<String> messageClassifications = new List<String>();
	private final MailAddressCollection fromAddresses = new MailAddressCollection();
	private final MailAddressCollection sentToAddresses = new MailAddressCollection();
	/**
	 * -1 is the default, meaning no condition on that property.
	 */
	private int flaggedForAction = -1;
	private int importance = -1;
	private int sensitivity = -1;
	/**
	 * 0 sets no bit, so no boolean condition applies until flags are set.
	 */
	private int rulePredicateFlags;
	/**
	 * The ranges stay null until set.
	 */
	private DateRange withinDateRange;
	private SizeRange withinSizeRange;

	/**
	 * Gets the categories.
	 */
	public final List<String> getCategories()
	{
		return categories;
	}

	/**
	 * Gets the strings the body contains.
	 */
	public final List<String> containsBodyStrings()
	{
		return containsBodyStrings;
	}

	/**
	 * Gets the strings the headers contain.
	 */
	public final List<String> containsHeaderStrings()
	{
		return containsHeaderStrings;
	}

	/**
	 * Gets the strings a recipient contains.
	 */
	public final List<String> containsRecipientStrings()
	{
		return containsRecipientStrings;
	}

	/**
	 * Gets the strings the sender contains.
	 */
	public final List<String> containsSenderStrings()
	{
		return containsSenderStrings;
	}

	/**
	 * Gets the strings the subject or the body contains.
	 */
	public final List<String> containsSubjectOrBodyStrings()
	{
		return containsSubjectOrBodyStrings;
	}

	/**
	 * Gets the strings the subject contains.
	 */
	public final List<String> containsSubjectStrings()
	{
		return containsSubjectStrings;
	}

	/**
	 * Gets the connected accounts the message came from.
	 */
	public final List<String> getFromConnectedAccounts()
	{
		return fromConnectedAccounts;
	}

	/**
	 * Gets the item classes.
	 */
	public final List<String> getItemClasses()
	{
		return itemClasses;
	}

	/**
	 * Gets the message classifications.
	 */
	public final List<String> getMessageClassifications()
	{
		return messageClassifications;
	}

	/**
	 * Gets the addresses the message came from.
	 */
	public final MailAddressCollection getFromAddresses()
	{
		return fromAddresses;
	}

	/**
	 * Sets the addresses the message came from.
	 */
	public final void setFromAddresses(MailAddressCollection value)
	{
		// The existing collection is refilled rather than replaced, so a reference taken earlier
		// from the getter sees the new addresses. Null leaves it empty.
		fromAddresses.clear();
		if (value != null)
		{
			for (MailAddress address : value)
				fromAddresses.addMailAddress(address);
		}
	}

	/**
	 * Gets the addresses the message was sent to.
	 */
	public final MailAddressCollection getSentToAddresses()
	{
		return sentToAddresses;
	}

	/**
	 * Gets the follow-up action the message is flagged for (-1: none).
	 */
	public final int getFlaggedForAction()
	{
		return flaggedForAction;
	}

	/**
	 * Sets the follow-up action the message is flagged for (-1: none).
	 */
	public final void setFlaggedForAction(int value)
	{
		flaggedForAction = value;
	}

	/**
	 * Gets the importance of the message (-1: any).
	 */
	public final int getImportance()
	{
		return importance;
	}

	/**
	 * Sets the importance of the message (-1: any).
	 */
	public final void setImportance(int value)
	{
		importance = value;
	}

	/**
	 * Gets the sensitivity of the message (-1: any).
	 */
	public final int getSensitivity()
	{
		return sensitivity;
	}

	/**
	 * Sets the sensitivity of the message (-1: any).
	 */
	public final void setSensitivity(int value)
	{
		sensitivity = value;
	}

	/**
	 * Gets the flags of the boolean conditions (each condition sets one bit for true and another for false).
	 */
	public final int getRulePredicateFlags()
	{
		return rulePredicateFlags;
	}

	/**
	 * Sets the flags of the boolean conditions (each condition sets one bit for true and another for false).
	 */
	public final void setRulePredicateFlags(int value)
	{
		rulePredicateFlags = value;
	}

	/**
	 * Gets the range of dates the message was received within.
	 */
	public final DateRange getWithinDateRange()
	{
		return withinDateRange;
	}

	/**
	 * Sets the range of dates the message was received within.
	 */
	public final void setWithinDateRange(DateRange value)
	{
		withinDateRange = value;
	}

	/**
	 * Gets the range of sizes the message is within.
	 */
	public final SizeRange getWithinSizeRange()
	{
		return withinSizeRange;
	}

	/**
	 * Sets the range of sizes the message is within.
	 */
	public final void setWithinSizeRange(SizeRange value)
	{
		withinSizeRange = value;
	}
}
