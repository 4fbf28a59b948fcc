package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Conversation")
public class ConversationType
{
	@XmlElement(name = "Categories")
	protected Boolean categories;
	@XmlElement(name = "ConversationId")
	protected Boolean conversationId;
	@XmlElement(name = "ConversationTopic")
	protected String conversationTopic;
	@XmlAnyElement(lax = true)
	protected Object flagStatus;
	@XmlElement(name = "GlobalCategories")
	protected Boolean globalCategories;
	@XmlAnyElement(lax = true)
	protected Object globalFlagStatus;
	@XmlElement(name = "GlobalHasAttachments")
	protected Boolean globalHasAttachments;
	@XmlElement(name = "GlobalImportance")
	protected String globalImportance;
	@XmlElement(name = "GlobalItemClasses")
	protected Boolean globalItemClasses;
	@XmlElement(name = "GlobalItemIds")
	protected Boolean globalItemIds;
	@XmlElement(name = "GlobalLastDeliveryTime")
	protected Boolean globalLastDeliveryTime;
	@XmlElement(name = "GlobalMessageCount")
	protected Boolean globalMessageCount;
	@XmlElement(name = "GlobalSize")
	protected Boolean globalSize;
	@XmlElement(name = "GlobalUniqueRecipients")
	protected Boolean globalUniqueRecipients;
	@XmlElement(name = "GlobalUniqueSenders")
	protected Boolean globalUniqueSenders;
	@XmlElement(name = "GlobalUniqueUnreadSenders")
	protected Boolean globalUniqueUnreadSenders;
	@XmlElement(name = "GlobalUnreadCount")
	protected Boolean globalUnreadCount;
	@XmlElement(name = "HasAttachments")
	protected Boolean hasAttachments;
	@XmlElement(name = "Importance")
	protected String importance;
	@XmlElement(name = "ItemClasses")
	protected Boolean itemClasses;
	@XmlElement(name = "ItemIds")
	protected Boolean itemIds;
	@XmlElement(name = "LastDeliveryTime")
	protected Boolean lastDeliveryTime;
	@XmlElement(name = "MessageCount")
	protected Boolean messageCount;
	@XmlElement(name = "Size")
	protected Boolean size;
	@XmlElement(name = "UniqueRecipients")
	protected Boolean uniqueRecipients;
	@XmlElement(name = "UniqueSenders")
	protected Boolean uniqueSenders;
	@XmlElement(name = "UniqueUnreadSenders")
	protected Boolean uniqueUnreadSenders;
	@XmlElement(name = "UnreadCount")
	protected Boolean unreadCount;

	public Boolean getCategories()
	{
		return categories;
	}

	public void setCategories(Boolean value)
	{
		this.categories = value;
	}

	public Boolean getConversationId()
	{
		return conversationId;
	}

	public void setConversationId(Boolean value)
	{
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

	public Object getFlagStatus()
	{
		return flagStatus;
	}

	public void setFlagStatus(Object value)
	{
		this.flagStatus = value;
	}

	public Boolean getGlobalCategories()
	{
		return globalCategories;
	}

	public void setGlobalCategories(Boolean value)
	{
		this.globalCategories = value;
	}

	public Object getGlobalFlagStatus()
	{
		return globalFlagStatus;
	}

	public void setGlobalFlagStatus(Object value)
	{
		this.globalFlagStatus = value;
	}

	public Boolean isGlobalHasAttachments()
	{
		return globalHasAttachments;
	}

	public void setGlobalHasAttachments(Boolean value)
	{
		this.globalHasAttachments = value;
	}

	public String getGlobalImportance()
	{
		return globalImportance;
	}

	public void setGlobalImportance(String value)
	{
		this.globalImportance = value;
	}

	public Boolean getGlobalItemClasses()
	{
		return globalItemClasses;
	}

	public void setGlobalItemClasses(Boolean value)
	{
		this.globalItemClasses = value;
	}

	public Boolean getGlobalItemIds()
	{
		return globalItemIds;
	}

	public void setGlobalItemIds(Boolean value)
	{
		this.globalItemIds = value;
	}

	public Boolean getGlobalLastDeliveryTime()
	{
		return globalLastDeliveryTime;
	}

	public void setGlobalLastDeliveryTime(Boolean value)
	{
		this.globalLastDeliveryTime = value;
	}

	public Boolean getGlobalMessageCount()
	{
		return globalMessageCount;
	}

	public void setGlobalMessageCount(Boolean value)
	{
		this.globalMessageCount = value;
	}

	public Boolean getGlobalSize()
	{
		return globalSize;
	}

	public void setGlobalSize(Boolean value)
	{
		this.globalSize = value;
	}

	public Boolean getGlobalUniqueRecipients()
	{
		return globalUniqueRecipients;
	}

	public void setGlobalUniqueRecipients(Boolean value)
	{
		this.globalUniqueRecipients = value;
	}

	public Boolean getGlobalUniqueSenders()
	{
		return globalUniqueSenders;
	}

	public void setGlobalUniqueSenders(Boolean value)
	{
		this.globalUniqueSenders = value;
	}

	public Boolean getGlobalUniqueUnreadSenders()
	{
		return globalUniqueUnreadSenders;
	}

	public void setGlobalUniqueUnreadSenders(Boolean value)
	{
		this.globalUniqueUnreadSenders = value;
	}

	public Boolean getGlobalUnreadCount()
	{
		return globalUnreadCount;
	}

	public void setGlobalUnreadCount(Boolean value)
	{
		this.globalUnreadCount = value;
	}

	public Boolean isHasAttachments()
	{
		return hasAttachments;
	}

	public void setHasAttachments(Boolean value)
	{
		this.hasAttachments = value;
	}

	public String getImportance()
	{
		return importance;
	}

	public void setImportance(String value)
	{
		this.importance = value;
	}

	public Boolean getItemClasses()
	{
		return itemClasses;
	}

	public void setItemClasses(Boolean value)
	{
		this.itemClasses = value;
	}

	public Boolean getItemIds()
	{
		return itemIds;
	}

	public void setItemIds(Boolean value)
	{
		this.itemIds = value;
	}

	public Boolean getLastDeliveryTime()
	{
		return lastDeliveryTime;
	}

	public void setLastDeliveryTime(Boolean value)
	{
		this.lastDeliveryTime = value;
	}

	public Boolean getMessageCount()
	{
		return messageCount;
	}

	public void setMessageCount(Boolean value)
	{
		this.messageCount = value;
	}

	public Boolean getSize()
	{
		return size;
	}

	public void setSize(Boolean value)
	{
		this.size = value;
	}

	public Boolean getUniqueRecipients()
	{
		return uniqueRecipients;
	}

	public void setUniqueRecipients(Boolean value)
	{
		this.uniqueRecipients = value;
	}

	public Boolean getUniqueSenders()
	{
		return uniqueSenders;
	}

	public void setUniqueSenders(Boolean value)
	{
		this.uniqueSenders = value;
	}

	public Boolean getUniqueUnreadSenders()
	{
		return uniqueUnreadSenders;
	}

	public void setUniqueUnreadSenders(Boolean value)
	{
		this.uniqueUnreadSenders = value;
	}

	public Boolean getUnreadCount()
	{
		return unreadCount;
	}

	public void setUnreadCount(Boolean value)
	{
		this.unreadCount = value;
	}
}
