package com.aspose.email;

/**
 * <p>A conversation of an Exchange mailbox: its messages in the folder and in the whole mailbox.</p>
 */
public class ExchangeConversation
{
	/**
	 * Each value comes in a pair: the plain field holds the folder's value, and the global one
	 * holds the whole mailbox's. Keep the two in step when adding members.
	 */
	private String conversationId;
	private String conversationTopic;
	/**
	 * The collections are final and made here, so they are never null. They have no setters, so
	 * callers fill the instance the getters return.
	 */
	private final com.aspose.email.system.collections.specialized.StringCollection categories = new com.aspose.email.system.collections.specialized.StringCollection();
	private final com.aspose.email.system.collections.specialized.StringCollection globalCategories = new com.aspose.email.system.collections.specialized.StringCollection();
	private final com.aspose.email.system.collections.specialized.StringCollection itemClasses = new com.aspose.email.system.collections.specialized.StringCollection();
	private final com.aspose.email.system.collections.specialized.StringCollection globalItemClasses = new com.aspose.email.system.collections.specialized.StringCollection();
	private final com.aspose.email.system.collections.specialized.StringCollection uniqueRecipients = new com.aspose.email.system.collections.specialized.StringCollection();
	private final com.aspose.email.system.collections.specialized.StringCollection globalUniqueRecipients = new com.aspose.email.system.collections.specialized.StringCollection();
	private final com.aspose.email.system.collections.specialized.StringCollection uniqueSenders = new com.aspose.email.system.collections.specialized.StringCollection();
	private final com.aspose.email.system.collections.specialized.StringCollection globalUniqueSenders = new com.aspose.email.system.collections.specialized.StringCollection();
	private final com.aspose.email.system.collections.specialized.StringCollection uniqueUnreadSenders = new com.aspose.email.system.collections.specialized.StringCollection();
	private final com.aspose.email.system.collections.specialized.StringCollection globalUniqueUnreadSenders = new com.aspose.email.system.collections.specialized.StringCollection();
	private final com.aspose.email.system.collections.specialized.StringCollection itemIds = new com.aspose.email.system.collections.specialized.StringCollection();
	private final com.aspose.email.system.collections.specialized.StringCollection globalItemIds = new com.aspose.email.system.collections.specialized.StringCollection();
	/**
	 * -1 marks "not set", which is different from any real status. The global status and both
	 * importance fields use the same rule.
	 */
	private int flagStatus = -1;
	private int globalFlagStatus = -1;
	/**
	 * Defaults to false, so an unset value cannot be told from a real false.
	 */
	private boolean hasAttachments;
	private boolean globalHasAttachments;
	private int importance = -1;
	private int globalImportance = -1;
	/**
	 * Null until set. The getters return the stored Date itself, so changing it changes this
	 * conversation.
	 */
	private java.util.Date lastDeliveryTime;
	private java.util.Date globalLastDeliveryTime;
	/**
	 * Counts default to 0, so unlike flagStatus an unset count reads the same as zero.
	 */
	private int messageCount;
	private int globalMessageCount;
	/**
	 * int sizes top out at 2,147,483,647; larger values do not fit.
	 */
	private int size;
	private int globalSize;
	private int unreadCount;
	private int globalUnreadCount;

	/**
	 * Initializes a new instance of the {@link ExchangeConversation} class.
	 */
	public ExchangeConversation()
	{
	}

	/**
	 * Gets the conversation id.
	 */
	public final String getConversationId()
	{
		return this.conversationId;
	}

	/**
	 * Sets the conversation id.
	 */
	public final void setConversationId(String value)
	{
		this.conversationId = value;
	}

	/**
	 * Gets the conversation topic.
	 */
	public final String getConversationTopic()
	{
		return this.conversationTopic;
	}

	/**
	 * Sets the conversation topic.
	 */
	public final void setConversationTopic(String value)
	{
		this.conversationTopic = value;
	}

	/**
	 * Gets the categories.
	 */
	public final com.aspose.email.system.collections.specialized.StringCollection getCategories()
	{
		// Returns the live collection, not a copy, so adding to it changes this conversation.
		return this.categories;
	}

	/**
	 * Gets the global categories.
	 */
	public final com.aspose.email.system.collections.specialized.StringCollection getGlobalCategories()
	{
		return this.globalCategories;
	}

	/**
	 * Gets the item classes.
	 */
	public final com.aspose.email.system.collections.specialized.StringCollection getItemClasses()
	{
		return this.itemClasses;
	}

	/**
	 * Gets the global item classes.
	 */
	public final com.aspose.email.system.collections.specialized.StringCollection getGlobalItemClasses()
	{
		return this.globalItemClasses;
	}

	/**
	 * Gets the unique recipients.
	 */
	public final com.aspose.email.system.collections.specialized.StringCollection getUniqueRecipients()
	{
		return this.uniqueRecipients;
	}

	/**
	 * Gets the global unique recipients.
	 */
	public final com.aspose.email.system.collections.specialized.StringCollection getGlobalUniqueRecipients()
	{
		return this.globalUniqueRecipients;
	}

	/**
	 * Gets the unique senders.
	 */
	public final com.aspose.email.system.collections.specialized.StringCollection getUniqueSenders()
	{
		return this.uniqueSenders;
	}

	/**
	 * Gets the global unique senders.
	 */
	public final com.aspose.email.system.collections.specialized.StringCollection getGlobalUniqueSenders()
	{
		return this.globalUniqueSenders;
	}

	/**
	 * Gets the unique unread senders.
	 */
	public final com.aspose.email.system.collections.specialized.StringCollection getUniqueUnreadSenders()
	{
		return this.uniqueUnreadSenders;
	}

	/**
	 * Gets the global unique unread senders.
	 */
	public final com.aspose.email.system.collections.specialized.StringCollection getGlobalUniqueUnreadSenders()
	{
		return this.globalUniqueUnreadSenders;
	}

	/**
	 * Gets the item ids.
	 */
	public final com.aspose.email.system.collections.specialized.StringCollection getItemIds()
	{
		return this.itemIds;
	}

	/**
	 * Gets the global item ids.
	 */
	public final com.aspose.email.system.collections.specialized.StringCollection getGlobalItemIds()
	{
		return this.globalItemIds;
	}

	/**
	 * Gets the flag status.
	 */
	public final int getFlagStatus()
	{
		return this.flagStatus;
	}

	/**
	 * Sets the flag status.
	 */
	public final void setFlagStatus(int value)
	{
		// No range check is done, so any int is stored, -1 included, which reads as "not set".
		this.flagStatus = value;
	}

	/**
	 * Gets the global flag status.
	 */
	public final int getGlobalFlagStatus()
	{
		return this.globalFlagStatus;
	}

	/**
	 * Sets the global flag status.
	 */
	public final void setGlobalFlagStatus(int value)
	{
		this.globalFlagStatus = value;
	}

	/**
	 * Gets the has attachments.
	 */
	public final boolean isHasAttachments()
	{
		return this.hasAttachments;
	}

	/**
	 * Sets the has attachments.
	 */
	public final void setHasAttachments(boolean value)
	{
		this.hasAttachments = value;
	}

	/**
	 * Gets the global has attachments.
	 */
	public final boolean isGlobalHasAttachments()
	{
		return this.globalHasAttachments;
	}

	/**
	 * Sets the global has attachments.
	 */
	public final void setGlobalHasAttachments(boolean value)
	{
		this.globalHasAttachments = value;
	}

	/**
	 * Gets the importance.
	 */
	public final int getImportance()
	{
		return this.importance;
	}

	/**
	 * Sets the importance.
	 */
	public final void setImportance(int value)
	{
		this.importance = value;
	}

	/**
	 * Gets the global importance.
	 */
	public final int getGlobalImportance()
	{
		return this.globalImportance;
	}

	/**
	 * Sets the global importance.
	 */
	public final void setGlobalImportance(int value)
	{
		this.globalImportance = value;
	}

	/**
	 * Gets the last delivery time.
	 */
	public final java.util.Date getLastDeliveryTime()
	{
		return this.lastDeliveryTime;
	}

	/**
	 * Sets the last delivery time.
	 */
	public final void setLastDeliveryTime(java.util.Date value)
	{
		this.lastDeliveryTime = value;
	}

	/**
	 * Gets the global last delivery time.
	 */
	public final java.util.Date getGlobalLastDeliveryTime()
	{
		return this.globalLastDeliveryTime;
	}

	/**
	 * Sets the global last delivery time.
	 */
	public final void setGlobalLastDeliveryTime(java.util.Date value)
	{
		this.globalLastDeliveryTime = value;
	}

	/**
	 * Gets the message count.
	 */
	public final int getMessageCount()
	{
		return this.messageCount;
	}

	/**
	 * Sets the message count.
	 */
	public final void setMessageCount(int value)
	{
		// Not checked against the unread count or the global count; negative values are stored
		// too.
		this.messageCount = value;
	}

	/**
	 * Gets the global message count.
	 */
	public final int getGlobalMessageCount()
	{
		return this.globalMessageCount;
	}

	/**
	 * Sets the global message count.
	 */
	public final void setGlobalMessageCount(int value)
	{
		this.globalMessageCount = value;
	}

	/**
	 * Gets the size.
	 */
	public final int getSize()
	{
		return this.size;
	}

	/**
	 * Sets the size.
	 */
	public final void setSize(int value)
	{
		// Stored as given, with no check against the global size.
		this.size = value;
	}

	/**
	 * Gets the global size.
	 */
	public final int getGlobalSize()
	{
		return this.globalSize;
	}

	/**
	 * Sets the global size.
	 */
	public final void setGlobalSize(int value)
	{
		this.globalSize = value;
	}

	/**
	 * Gets the unread count.
	 */
	public final int getUnreadCount()
	{
		return this.unreadCount;
	}

	/**
	 * Sets the unread count.
	 */
	public final void setUnreadCount(int value)
	{
		this.unreadCount = value;
	}

	/**
	 * Gets the global unread count.
	 */
	public final int getGlobalUnreadCount()
	{
		return this.globalUnreadCount;
	}

	/**
	 * Sets the global unread count.
	 */
	public final void setGlobalUnreadCount(int value)
	{
		this.globalUnreadCount = value;
	}

}
