/*
 * Models one conversation as JAXB reads it from or writes it to XML, with every field bound
 * directly. Most values come in pairs, one plain and one with a Global prefix, each with its own
 * getter and setter and no code linking the two. Scalars use wrapper types so that null marks an
 * element that was absent. A conversation may also hold child conversations of the same type in a
 * list.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.datatype.XMLGregorianCalendar;
import java.util.ArrayList;
import java.util.List;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Conversation")
public class ConversationType
{
	/**
	 * Categories, recipients and senders are each held in a single ArrayOfStringsType wrapper, not
	 * a Java list; null means the element was absent.
	 */
	@XmlElement(name = "Categories")
	protected ArrayOfStringsType categories;
	/**
	 * Repeated child elements, each a full ConversationType, so the structure can nest to any
	 * depth.
	 */
	@XmlElement(name = "Conversation")
	protected List<ConversationType> conversation;
	/**
	 * The id is a ConversationIdType wrapping a string, unlike the ItemIdType used for item ids
	 * further down.
	 */
	@XmlElement(name = "ConversationId")
	protected ConversationIdType conversationId;
	@XmlElement(name = "ConversationTopic")
	protected String conversationTopic;
	@XmlElement(name = "FlagStatus")
	protected FlagStatusType flagStatus;
	@XmlElement(name = "GlobalCategories")
	protected ArrayOfStringsType globalCategories;
	@XmlElement(name = "GlobalFlagStatus")
	protected FlagStatusType globalFlagStatus;
	/**
	 * Boolean rather than boolean keeps null, true and false distinct; unboxing a null into a
	 * boolean throws NullPointerException.
	 */
	@XmlElement(name = "GlobalHasAttachments")
	protected Boolean globalHasAttachments;
	@XmlElement(name = "GlobalImportance")
	protected ImportanceChoicesType globalImportance;
	@XmlElement(name = "GlobalItemClasses")
	protected GlobalItemClassesType globalItemClasses;
	/**
	 * GlobalItemIds has its own wrapper type, separate from the ItemIdType held by itemIds.
	 */
	@XmlElement(name = "GlobalItemIds")
	protected GlobalItemIdsType globalItemIds;
	/**
	 * XML date-time kept as an XMLGregorianCalendar and null when absent; call
	 * toGregorianCalendar() to convert it for date arithmetic.
	 */
	@XmlElement(name = "GlobalLastDeliveryTime")
	protected XMLGregorianCalendar globalLastDeliveryTime;
	/**
	 * Integer wrapper: null means the element was absent, which is not the same as a count of 0.
	 */
	@XmlElement(name = "GlobalMessageCount")
	protected Integer globalMessageCount;
	/**
	 * Held as an Integer like the counts, so a value above Integer.MAX_VALUE cannot be stored.
	 */
	@XmlElement(name = "GlobalSize")
	protected Integer globalSize;
	@XmlElement(name = "GlobalUniqueRecipients")
	protected ArrayOfStringsType globalUniqueRecipients;
	@XmlElement(name = "GlobalUniqueSenders")
	protected ArrayOfStringsType globalUniqueSenders;
	@XmlElement(name = "GlobalUniqueUnreadSenders")
	protected ArrayOfStringsType globalUniqueUnreadSenders;
	@XmlElement(name = "GlobalUnreadCount")
	protected Integer globalUnreadCount;
	@XmlElement(name = "HasAttachments")
	protected Boolean hasAttachments;
	@XmlElement(name = "Importance")
	protected ImportanceChoicesType importance;
	@XmlElement(name = "ItemClasses")
	protected ItemClassesType itemClasses;
	@XmlElement(name = "ItemIds")
	protected ItemIdType itemIds;
	@XmlElement(name = "LastDeliveryTime")
	protected XMLGregorianCalendar lastDeliveryTime;
	@XmlElement(name = "MessageCount")
	protected Integer messageCount;
	@XmlElement(name = "Size")
	protected Integer size;
	@XmlElement(name = "UniqueRecipients")
	protected ArrayOfStringsType uniqueRecipients;
	@XmlElement(name = "UniqueSenders")
	protected ArrayOfStringsType uniqueSenders;
	@XmlElement(name = "UniqueUnreadSenders")
	protected ArrayOfStringsType uniqueUnreadSenders;
	/**
	 * Set separately from messageCount; the class keeps no relation between the two counts.
	 */
	@XmlElement(name = "UnreadCount")
	protected Integer unreadCount;

	public ArrayOfStringsType getCategories()
	{
		return categories;
	}

	public void setCategories(ArrayOfStringsType value)
	{
		this.categories = value;
	}

	public List<ConversationType> getConversation()
	{
		// Creates the list on the first read, so this getter never returns null and callers may
		// add children straight to the returned list.
		if (conversation == null)
			conversation = new ArrayList<ConversationType>();
		// Returns the live list, not a copy, so changes made through it change this conversation.
		return this.conversation;
	}

	public void setConversation(List<ConversationType> value)
	{
		// Replaces the list reference as given. Null is accepted, and the next getConversation
		// call then starts a fresh empty list.
		this.conversation = value;
	}

	public ConversationIdType getConversationId()
	{
		return conversationId;
	}

	public void setConversationId(ConversationIdType value)
	{
		// Replaces the id object outright; the previous one is dropped, not merged.
		this.conversationId = value;
	}

	public String getConversationTopic()
	{
		return conversationTopic;
	}

	public void setConversationTopic(String value)
	{
		this.conversationTopic = value;
	}

	public FlagStatusType getFlagStatus()
	{
		return flagStatus;
	}

	public void setFlagStatus(FlagStatusType value)
	{
		this.flagStatus = value;
	}

	public ArrayOfStringsType getGlobalCategories()
	{
		return globalCategories;
	}

	public void setGlobalCategories(ArrayOfStringsType value)
	{
		this.globalCategories = value;
	}

	public FlagStatusType getGlobalFlagStatus()
	{
		return globalFlagStatus;
	}

	public void setGlobalFlagStatus(FlagStatusType value)
	{
		this.globalFlagStatus = value;
	}

	public Boolean isGlobalHasAttachments()
	{
		// May return null when the element was absent, so compare with Boolean.TRUE instead of
		// unboxing.
		return globalHasAttachments;
	}

	public void setGlobalHasAttachments(Boolean value)
	{
		this.globalHasAttachments = value;
	}

	public ImportanceChoicesType getGlobalImportance()
	{
		return globalImportance;
	}

	public void setGlobalImportance(ImportanceChoicesType value)
	{
		this.globalImportance = value;
	}

	public GlobalItemClassesType getGlobalItemClasses()
	{
		return globalItemClasses;
	}

	public void setGlobalItemClasses(GlobalItemClassesType value)
	{
		this.globalItemClasses = value;
	}

	public GlobalItemIdsType getGlobalItemIds()
	{
		return globalItemIds;
	}

	public void setGlobalItemIds(GlobalItemIdsType value)
	{
		this.globalItemIds = value;
	}

	/**
	 * Returns the stored calendar object itself, so changing it changes this conversation's value.
	 */
	public XMLGregorianCalendar getGlobalLastDeliveryTime()
	{
		return globalLastDeliveryTime;
	}

	public void setGlobalLastDeliveryTime(XMLGregorianCalendar value)
	{
		this.globalLastDeliveryTime = value;
	}

	public Integer getGlobalMessageCount()
	{
		return globalMessageCount;
	}

	public void setGlobalMessageCount(Integer value)
	{
		this.globalMessageCount = value;
	}

	public Integer getGlobalSize()
	{
		return globalSize;
	}

	public void setGlobalSize(Integer value)
	{
		this.globalSize = value;
	}

	public ArrayOfStringsType getGlobalUniqueRecipients()
	{
		return globalUniqueRecipients;
	}

	public void setGlobalUniqueRecipients(ArrayOfStringsType value)
	{
		this.globalUniqueRecipients = value;
	}

	public ArrayOfStringsType getGlobalUniqueSenders()
	{
		return globalUniqueSenders;
	}

	public void setGlobalUniqueSenders(ArrayOfStringsType value)
	{
		this.globalUniqueSenders = value;
	}

	public ArrayOfStringsType getGlobalUniqueUnreadSenders()
	{
		return globalUniqueUnreadSenders;
	}

	public void setGlobalUniqueUnreadSenders(ArrayOfStringsType value)
	{
		this.globalUniqueUnreadSenders = value;
	}

	public Integer getGlobalUnreadCount()
	{
		return globalUnreadCount;
	}

	public void setGlobalUnreadCount(Integer value)
	{
		this.globalUnreadCount = value;
	}

	public Boolean isHasAttachments()
	{
		// Follows the same null rule as isGlobalHasAttachments.
		return hasAttachments;
	}

	public void setHasAttachments(Boolean value)
	{
		this.hasAttachments = value;
	}

	public ImportanceChoicesType getImportance()
	{
		return importance;
	}

	public void setImportance(ImportanceChoicesType value)
	{
		this.importance = value;
	}

	public ItemClassesType getItemClasses()
	{
		return itemClasses;
	}

	public void setItemClasses(ItemClassesType value)
	{
		this.itemClasses = value;
	}

	public ItemIdType getItemIds()
	{
		return itemIds;
	}

	public void setItemIds(ItemIdType value)
	{
		this.itemIds = value;
	}

	public XMLGregorianCalendar getLastDeliveryTime()
	{
		return lastDeliveryTime;
	}

	public void setLastDeliveryTime(XMLGregorianCalendar value)
	{
		this.lastDeliveryTime = value;
	}

	public Integer getMessageCount()
	{
		return messageCount;
	}

	public void setMessageCount(Integer value)
	{
		this.messageCount = value;
	}

	/**
	 * Returns null, not 0, when no size was given.
	 */
	public Integer getSize()
	{
		return size;
	}

	public void setSize(Integer value)
	{
		this.size = value;
	}

	public ArrayOfStringsType getUniqueRecipients()
	{
		return uniqueRecipients;
	}

	public void setUniqueRecipients(ArrayOfStringsType value)
	{
		this.uniqueRecipients = value;
	}

	public ArrayOfStringsType getUniqueSenders()
	{
		return uniqueSenders;
	}

	public void setUniqueSenders(ArrayOfStringsType value)
	{
		this.uniqueSenders = value;
	}

	public ArrayOfStringsType getUniqueUnreadSenders()
	{
		return uniqueUnreadSenders;
	}

	public void setUniqueUnreadSenders(ArrayOfStringsType value)
	{
		this.uniqueUnreadSenders = value;
	}

	public Integer getUnreadCount()
	{
		return unreadCount;
	}

	/**
	 * Stores the value as given, null included; no range check is made, so a negative count is
	 * kept as is.
	 */
	public void setUnreadCount(Integer value)
	{
		this.unreadCount = value;
	}
}
